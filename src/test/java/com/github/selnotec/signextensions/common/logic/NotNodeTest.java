/*
 * Checks that NotNode refuses a null child, inverts its child's result and prints as "!" before
 * the child. Parentheses are added when the child is a binary operation.
 */
package com.github.selnotec.signextensions.common.logic;

import java.util.Map;
import java.util.TreeMap;

import junit.framework.TestCase;

import org.junit.Test;

public class NotNodeTest extends TestCase {

	@Test
	public void testConstructor() {
		try {
			new NotNode(null);
			fail("Expected exception.");
		} catch (IllegalSyntaxException e) {
		}
		
		try {
			new NotNode(new BinaryOperationNodeTest.FalseNode());
		} catch (IllegalSyntaxException e) {
			fail("Not expecteing exception");
		}
	}
	
	@Test
	public void testEvaluate() throws IllegalSyntaxException, UndefinedVariableException {
		// An empty map is used rather than null, since the constant leaves throw on a null map.
		Map<String, Boolean> variableMappings = new TreeMap<String, Boolean>();
		LogicNode notFalse = new NotNode(new BinaryOperationNodeTest.FalseNode());
		LogicNode notTrue = new NotNode(new BinaryOperationNodeTest.TrueNode());
		assertTrue(notFalse.evaluate(variableMappings));
		assertFalse(notTrue.evaluate(variableMappings));
	}
	
	@Test
	public void testToString() throws IllegalSyntaxException {
		LogicNode node = new NotNode(new BinaryOperationNodeTest.FalseNode());
		assertEquals("!FalseNode", node.toString());

		// With an AND child, the parentheses show that the negation applies to the whole
		// conjunction.
		node = new NotNode(new AndNode(new BinaryOperationNodeTest.FalseNode(), new BinaryOperationNodeTest.TrueNode()));
		assertEquals("!(FalseNode&TrueNode)", node.toString());
	}
}
