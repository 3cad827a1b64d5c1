/*
 * Negation node that wraps one subtree; the parser builds it from a "!" token and the operand
 * after it.
 */
package com.github.selnotec.signextensions.common.logic;

import java.util.Map;

/**
 * Not operator node
 *
 */
public class NotNode extends LogicNode {
	private LogicNode childNode;

	protected NotNode(LogicNode childNode) throws IllegalSyntaxException {
		// A null child is rejected as a syntax error, so evaluate never dereferences null.
		if (childNode == null) {
			throw new IllegalSyntaxException("The NOT operator requires a child node.");
		}
		this.childNode = childNode;
	}

	@Override
	public final boolean evaluate(Map<String, Boolean> variableMappings) throws UndefinedVariableException {
		return !childNode.evaluate(variableMappings);
	}

	@Override
	public final String toString()
	{
		String result = "!";
		// Binary children need parentheses to parse back the same: Not(And(A,B)) prints "!(A&B)",
		// while "!A&B" would parse as (!A)&B.
		if (childNode instanceof BinaryOperationNode)
		{
			result += "(";
		}
		result += childNode.toString();
		if (childNode instanceof BinaryOperationNode)
		{
			result += ")";
		}
		return result;
	}
}
