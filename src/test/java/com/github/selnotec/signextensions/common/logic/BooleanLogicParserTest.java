/*
 * Exercises BooleanLogicParser's helpers and its parse result: finding a matching parenthesis,
 * splitting an expression into top-level tokens, rejecting malformed input, printing the parsed
 * tree and evaluating it. Evaluation inputs come from a table of every true/false assignment to
 * the five variables A to E, built once in the constructor.
 */
package com.github.selnotec.signextensions.common.logic;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import junit.framework.TestCase;

import org.junit.Test;

public class BooleanLogicParserTest extends TestCase {

	List<Map<String, Boolean>> mappingList = new ArrayList<Map<String, Boolean>>();

	public BooleanLogicParserTest() {
		// i runs from 0 to 31, and bit k of i, masked by the rounded power of two, gives the k-th
		// letter. For example, i = 6 (binary 00110) sets B and C true and A, D and E false.
		for(long i = 0; i < Math.pow(2, 5); i++) {
			Map<String, Boolean> mapping = new TreeMap<String, Boolean>();
			long A = (i) & Math.round(Math.pow(2, 0));
			long B = (i) & Math.round(Math.pow(2, 1));
			long C = (i) & Math.round(Math.pow(2, 2));
			long D = (i) & Math.round(Math.pow(2, 3));
			long E = (i) & Math.round(Math.pow(2, 4));
			mapping.put("A", A != 0);
			mapping.put("B", B != 0);
			mapping.put("C", C != 0);
			mapping.put("D", D != 0);
			mapping.put("E", E != 0);
			mappingList.add(mapping);
		}
	}
	
	@Test
	public void testGetClosingParentheses() {
		try {
			// Each expected value is the index of the parenthesis that closes the one at index 0.
			// In "((A&B))|C" the inner pair spans 1 to 5, so the outer one closes at 6.
			assertEquals(4, BooleanLogicParser.getClosingParentheses("(A&B)|C"));
			assertEquals(6, BooleanLogicParser.getClosingParentheses("((A&B))|C"));
			assertEquals(8, BooleanLogicParser.getClosingParentheses("((A&(B)))|C"));
			assertEquals(14, BooleanLogicParser.getClosingParentheses("(((A&(B)))|(C))"));
		} catch(IllegalSyntaxException e) {
			fail("Unexpected exception");
		}

		// Input that does not start with '(' is an argument error, kept apart from the syntax
		// error raised for an unbalanced string in the next case.
		try {
			BooleanLogicParser.getClosingParentheses("A");
			fail("Expected exception.");
		} catch(IllegalArgumentException e) {
		} catch(IllegalSyntaxException e) {
			fail("Expected different exception.");
		}

		try {
			assertEquals(14, BooleanLogicParser.getClosingParentheses("(((A&(B)))|(C)"));
			fail("Expected exception.");
		} catch(IllegalSyntaxException e) {
		}
	}
	
	@Test
	public void testTokenize() throws IllegalArgumentException, IllegalSyntaxException {
		// Splitting happens only at top-level operators, so parenthesised groups and negations
		// stay whole. When the whole input is a single negation, as in "!A" or "!((A&B)|C)", it
		// splits into "!" and its operand.
		List<String> tokens = BooleanLogicParser.tokenize("(A&B)|(C&D)&!E");
		assertEquals("(A&B)", tokens.get(0));
		assertEquals("|", tokens.get(1));
		assertEquals("(C&D)", tokens.get(2));
		assertEquals("&", tokens.get(3));
		assertEquals("!E", tokens.get(4));

		tokens = BooleanLogicParser.tokenize("A&B");
		assertEquals("A", tokens.get(0));
		assertEquals("&", tokens.get(1));
		assertEquals("B", tokens.get(2));

		tokens = BooleanLogicParser.tokenize("A&!B");
		assertEquals("A", tokens.get(0));
		assertEquals("&", tokens.get(1));
		assertEquals("!B", tokens.get(2));

		tokens = BooleanLogicParser.tokenize("!A&!B");
		assertEquals("!A", tokens.get(0));
		assertEquals("&", tokens.get(1));
		assertEquals("!B", tokens.get(2));

		tokens = BooleanLogicParser.tokenize("!A");
		assertEquals("!", tokens.get(0));
		assertEquals("A", tokens.get(1));

		tokens = BooleanLogicParser.tokenize("!(A&B)|C");
		assertEquals("!(A&B)", tokens.get(0));
		assertEquals("|", tokens.get(1));
		assertEquals("C", tokens.get(2));
		
		tokens = BooleanLogicParser.tokenize("!((A&B)|C)");
		assertEquals("!", tokens.get(0));
		assertEquals("((A&B)|C)", tokens.get(1));
	}

	@Test
	public void testParseErrors() {
		try {
			BooleanLogicParser.parse("(A&C)&").toString();
			fail("Expected exception");
		} catch(IllegalSyntaxException e) {
		}

		try {
			BooleanLogicParser.parse("(A&B)=!C").toString();
			fail("Expected exception");
		} catch(IllegalSyntaxException e) {
		}
	}

	@Test
	public void testParse() throws IllegalSyntaxException {
		// Redundant outer parentheses are dropped, while the operands of a binary operation keep
		// theirs in the printed form.
		assertEquals("A&C", BooleanLogicParser.parse("(A&C)").toString());
		assertEquals("(A&C)|(D&E)", BooleanLogicParser.parse("(A&C)|(D&E)").toString());
		assertEquals("(A&C)|!F", BooleanLogicParser.parse("(A&C)|!F").toString());
		assertEquals("(A&C)|!(D&E)", BooleanLogicParser.parse("(A&C)|!(D&E)").toString());
	}

	// TODO: Test the order of operations
	
	@Test
	public void testEvaluate() throws IllegalSyntaxException, UndefinedVariableException {
		LogicNode root = BooleanLogicParser.parse("A&B");
		// Indices 0 to 3 cover the four combinations of A (bit 0) and B (bit 1), with C, D and E
		// false; index 3 is the one with both set.
		assertFalse(root.evaluate(mappingList.get(0)));
		assertFalse(root.evaluate(mappingList.get(1)));
		assertFalse(root.evaluate(mappingList.get(2)));
		assertTrue(root.evaluate(mappingList.get(3)));

		root = BooleanLogicParser.parse("A|B");
		assertFalse(root.evaluate(mappingList.get(0)));
		assertTrue(root.evaluate(mappingList.get(1)));
		assertTrue(root.evaluate(mappingList.get(2)));
		assertTrue(root.evaluate(mappingList.get(3)));

		root = BooleanLogicParser.parse("A|!B");
		assertTrue(root.evaluate(mappingList.get(0)));
		assertTrue(root.evaluate(mappingList.get(1)));
		assertFalse(root.evaluate(mappingList.get(2)));
		assertTrue(root.evaluate(mappingList.get(3)));
	}
}
