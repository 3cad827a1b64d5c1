/*
 * Turns sign text into a LogicNode tree by recursive descent over a flat token list. parse
 * tokenizes one nesting level and then recurses into each operand. tokenize splits off whole
 * parenthesized groups, single-character operators and runs of letters, using
 * getClosingParentheses to find where a group ends, and joins each "!" to the token after it. Each
 * level must be a single operand, a "!" plus an operand, or operand, operator, operand, so a chain
 * such as "A&B|C" needs parentheses.
 */
package com.github.selnotec.signextensions.common.logic;

import java.util.ArrayList;
import java.util.List;

public class BooleanLogicParser
{
	// Prevent instantiation
	protected BooleanLogicParser()
	{
		// Only the static methods are usable; any construction, including through a subclass,
		// throws.
		throw new UnsupportedOperationException();
	}

	/**
	 * Parses a boolean logic expression and returns a LogicNode
	 * @param booleanLogic Logic to parse
	 * @return Logic tree from input
	 * @throws IllegalSyntaxException on invalid input
	 */
	public static LogicNode parse(String booleanLogic) throws IllegalSyntaxException {
		if (booleanLogic.length() == 0) {
			throw new IllegalSyntaxException("Invalid logic statement. Empty string.");
		}
		// Spaces are rejected, so a caller that allows spacing must strip it first, as processSign
		// does.
		if (booleanLogic.contains(" ")) {
			throw new IllegalSyntaxException("Invalid logic statement.  Cannot contain spaces.");
		}

		LogicNode result;
		List<String> tokens = BooleanLogicParser.tokenize(booleanLogic);

		if (tokens.size() == 1)
		{
			String token = tokens.get(0);
			// A lone token starting with "(" is a whole group, so "(A)" is stripped to "A" and
			// parsed again; any other lone token must be a letters-only variable name.
			if (token.startsWith("(") && getClosingParentheses(token) == token.length()-1)
			{
				result = parse(token.substring(1, token.length()-1));
			}
			else
			{
				result = new VariableNode(tokens.get(0));
			}
		}
		else if (tokens.size() == 2 && tokens.get(0).compareTo("!") == 0)
		{
			// Two tokens remain only when tokenize left a "!" unmerged, e.g. "!A" gives ["!",
			// "A"]; other pairs, such as "A(B)", fall through to "Too many tokens."
			result = new NotNode(parse(tokens.get(1)));
		}
		else if (tokens.size() == 3)
		{
			if (tokens.get(1).compareTo("&") == 0)
			{
				LogicNode left = parse(tokens.get(0));
				LogicNode right = parse(tokens.get(2));
				result = new AndNode(left, right);
			}
			else if (tokens.get(1).compareTo("|") == 0)
			{
				LogicNode left = parse(tokens.get(0));
				LogicNode right = parse(tokens.get(2));
				result = new OrNode(left, right);
			}
			else
			{
				// A middle token that is not & or | lands here, e.g. "A(B)C" gives "Unknown
				// operator '(B)'".
				throw new IllegalSyntaxException("Unknown operator '" + tokens.get(1) + "'");
			}
		}
		else
		{
			// Four or more tokens are rejected; "A&B&C" has five and must be written as "(A&B)&C".
			throw new IllegalSyntaxException("Too many tokens.");
		}

		return result;
	}

	static int getClosingParentheses(String booleanLogic) throws IllegalSyntaxException
	{
		if (!booleanLogic.startsWith("("))
		{
			// A missing leading "(" raises an unchecked IllegalArgumentException rather than a
			// syntax error.
			throw new IllegalArgumentException("parseParentheses argument must start with a parentheses");
		}

		int open = 0;
		int close = 0;

		int i;
		boolean done = false;
		// Counts "(" and ")" and stops after the ")" that balances the first "("; i has already
		// moved one past it, hence i-1. For "(A)|B" the loop ends with i=3 and returns 2.
		for (i = 0; i < booleanLogic.length() && !done; i++) {
			if (booleanLogic.charAt(i) == '(')
			{
				open++;
			}
			else if (booleanLogic.charAt(i) == ')')
			{
				close++;
				if (open == close)
				{
					done = true;
				}
			}
		}

		// Input that runs out before balancing, e.g. "((A)" with two opens and one close, is a
		// syntax error.
		if (open != close) {
			throw new IllegalSyntaxException("No matching closing parentheses. \"" + booleanLogic + "\"");
		}

		return i-1;
	}

	static List<String> tokenize(String booleanLogic) throws IllegalSyntaxException
	{
		if (booleanLogic.length() == 0)
		{
			throw new IllegalArgumentException("tokenize cannot except an empty string.");
		}

		String remainingBooleanLogic = booleanLogic;
		List<String> result = new ArrayList<String>();
		// Each pass takes one token off the front, and the loop ends when no text remains.
		do {
			// Parentheses token
			if (remainingBooleanLogic.charAt(0) == '(')
			{
				int closing = getClosingParentheses(remainingBooleanLogic);
				result.add(remainingBooleanLogic.substring(0, closing+1));
				remainingBooleanLogic = remainingBooleanLogic.substring(closing+1);
			}
			// Operator
			else if (remainingBooleanLogic.matches("^[&|!].*$"))
			{
				result.add(String.valueOf(remainingBooleanLogic.charAt(0)));
				remainingBooleanLogic = remainingBooleanLogic.substring(1);
			}
			// Variable
			else if (remainingBooleanLogic.matches("^[a-zA-Z]+.*"))
			{
				// Assume variable
				int nonLetter = BooleanLogicParser.findFirstNonLetter(remainingBooleanLogic);
				if (nonLetter == -1)
				{
					result.add(remainingBooleanLogic);
					remainingBooleanLogic = "";
				}
				else
				{
					result.add(remainingBooleanLogic.substring(0, nonLetter));
					remainingBooleanLogic = remainingBooleanLogic.substring(nonLetter);
				}
			}
			// Syntax error
			else {
				// Digits, an unmatched ")" and every other character end up here, e.g. "A1" fails
				// at "1".
				throw new IllegalSyntaxException("Unable to parse token. '" + remainingBooleanLogic + "'");
			}
		} while (remainingBooleanLogic.length() > 0);

		// Merge a NOT operator with the token that follows it, from the last one back
		for (int i = result.size()-1; i >= 0; i--)
		{
			// Walking backward turns "!!A" into ["!", "!A"]: the second "!" merges first, and the
			// first "!" then stays separate because only two tokens remain.
			if (result.get(i).compareTo("!") == 0)
			{
				if (i == result.size()-1) {
					throw new IllegalSyntaxException("The not operator cannot be at the end of a token. '" + booleanLogic + "'");
				}
				// Merging a two-token list would leave one token such as "!A", which parse would
				// treat as a variable name and reject.
				if (result.size() == 2)
				{
					// Let parse() handle it :(
				}
				else
				{
					result.set(i, result.get(i) + result.get(i+1));
					result.remove(i+1);
				}
			}
		}

		return result;
	}

	private static int findFirstNonLetter(String input)
	{
		for (int i = 0; i < input.length(); i++) {
			// Letters are ASCII a-z and A-Z only; the result is -1 when the whole input is
			// letters.
			if (!String.valueOf(input.charAt(i)).matches("^[a-zA-Z]$"))
			{
				return i;
			}
		}
		return -1;
	}
}
