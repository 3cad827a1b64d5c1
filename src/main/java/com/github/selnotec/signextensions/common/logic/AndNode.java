/*
 * Boolean AND node of a parsed logic tree; evaluation combines both subtrees, and printing
 * rebuilds text the parser can read again.
 */
package com.github.selnotec.signextensions.common.logic;

import java.util.Map;

public class AndNode extends BinaryOperationNode
{
	AndNode(LogicNode left, LogicNode right) throws IllegalSyntaxException
	{
		super(left, right);
	}

	@Override
	public final boolean evaluate(Map<String, Boolean> variableMappings) throws UndefinedVariableException
	{
		// Java's && short-circuits, so a false left side skips the right subtree, and an undefined
		// variable there raises no exception.
		return getLeftNode().evaluate(variableMappings) && getRightNode().evaluate(variableMappings);
	}
	
	@Override
	public final String toString()
	{
		String result = "";
		
		// Only binary children get parentheses, because the parser accepts one operator per level;
		// And(Or(A,B),C) prints as "(A|B)&C".
		if (getLeftNode() instanceof BinaryOperationNode)
		{
			result += "(";
		}
		result += getLeftNode().toString();
		if (getLeftNode() instanceof BinaryOperationNode)
		{
			result += ")";
		}

		result += "&";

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
