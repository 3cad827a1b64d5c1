/*
 * Boolean OR node of a parsed logic tree, built from the three-token form "x|y".
 */
package com.github.selnotec.signextensions.common.logic;

import java.util.Map;

public class OrNode extends BinaryOperationNode
{
	OrNode(LogicNode left, LogicNode right) throws IllegalSyntaxException
	{
		super(left, right);
	}

	@Override
	public final boolean evaluate(Map<String, Boolean> variableMappings) throws UndefinedVariableException
	{
		// || short-circuits, so a true left side skips the right subtree, and an undefined
		// variable there goes unreported.
		return getLeftNode().evaluate(variableMappings) || getRightNode().evaluate(variableMappings);
	}
	
	@Override
	public final String toString()
	{
		String result = "";
		
		// Only binary children are parenthesized, as the parser needs one operator per level;
		// Or(And(A,B),Not(C)) prints "(A&B)|!C".
		if (getLeftNode() instanceof BinaryOperationNode)
		{
			result += "(";
		}
		result += getLeftNode().toString();
		if (getLeftNode() instanceof BinaryOperationNode)
		{
			result += ")";
		}

		result += "|";

		if (getRightNode() instanceof BinaryOperationNode)
		{
			result += "(";
		}
		result += getRightNode().toString();
		if (getRightNode() instanceof BinaryOperationNode)
		{
			result += ")";
		}
		
		return result;
	}
}
