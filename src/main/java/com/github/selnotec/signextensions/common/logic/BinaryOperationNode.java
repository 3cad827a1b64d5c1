/*
 * Shared base for two-child operators: it holds the left and right subtrees, which subclasses read
 * through the final getters.
 */
package com.github.selnotec.signextensions.common.logic;

public abstract class BinaryOperationNode extends LogicNode
{
	private LogicNode left;
	private LogicNode right;

	BinaryOperationNode(LogicNode left, LogicNode right) throws IllegalSyntaxException
	{
		// A null side is reported as a syntax error, so every constructed node has two children.
		if (left != null && right != null)
		{
			this.left = left;
			this.right = right;
		}
		else {
			throw new IllegalSyntaxException("Left and Right nodes must be non-null");
		}
	}

	protected final LogicNode getLeftNode()
	{
		return left;
	}

	protected final LogicNode getRightNode()
	{
		return right;
	}
}
