/*
 * Checks AndNode against the constant leaves from BinaryOperationNodeTest. It covers the result
 * for all four true/false operand pairs and the text form, where a nested binary operand is
 * wrapped in parentheses.
 */
package com.github.selnotec.signextensions.common.logic;

import java.util.Map;
import java.util.TreeMap;

import org.junit.Assert;
import org.junit.Test;

public class AndNodeTest {

	@Test
	public void testEvaluate() throws IllegalSyntaxException, UndefinedVariableException {
		// An empty map is passed rather than null, because TrueNode and FalseNode throw
		// IllegalStateException on a null map even though they read no variables.
		Map<String, Boolean> variableMappings = new TreeMap<String, Boolean>();

		LogicNode node0 = new AndNode(new BinaryOperationNodeTest.FalseNode(), new BinaryOperationNodeTest.FalseNode());
		LogicNode node1 = new AndNode(new BinaryOperationNodeTest.FalseNode(), new BinaryOperationNodeTest.TrueNode());
		LogicNode node2 = new AndNode(new BinaryOperationNodeTest.TrueNode(), new BinaryOperationNodeTest.FalseNode());
		LogicNode node3 = new AndNode(new BinaryOperationNodeTest.TrueNode(), new BinaryOperationNodeTest.TrueNode());
		
		Assert.assertFalse(node0.evaluate(variableMappings));
		Assert.assertFalse(node1.evaluate(variableMappings));
		Assert.assertFalse(node2.evaluate(variableMappings));
		Assert.assertTrue(node3.evaluate(variableMappings));
	}

	@Test
	public void testToString() throws IllegalSyntaxException {
		LogicNode node = new AndNode(new BinaryOperationNodeTest.FalseNode(), new BinaryOperationNodeTest.TrueNode());
		Assert.assertEquals("FalseNode&TrueNode", node.toString());

		LogicNode left = new AndNode(new BinaryOperationNodeTest.FalseNode(), new BinaryOperationNodeTest.TrueNode());
		LogicNode right = new BinaryOperationNodeTest.TrueNode();
		
		// Nesting an AND as the left operand makes toString put it in parentheses, while the bare
		// TrueNode on the right stays unwrapped.
		node = new AndNode(left, right);
		Assert.assertEquals("(FalseNode&TrueNode)&TrueNode", node.toString());
	}

}
