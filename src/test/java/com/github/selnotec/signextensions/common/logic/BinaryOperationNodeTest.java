/*
 * Supplies constant-valued leaf nodes that the other logic tests combine. It also checks that the
 * shared binary-node constructor refuses a null operand on either side and keeps the two operands
 * it is given.
 */
package com.github.selnotec.signextensions.common.logic;

import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

public class BinaryOperationNodeTest {

	// All true node class
	static class TrueNode extends LogicNode {
		@Override
		public boolean evaluate(Map<String, Boolean> variableMappings) throws IllegalStateException {
			// Rejecting null means a parent node that fails to pass its mapping down to its
			// children makes the test throw; an empty map is enough to pass.
			if(variableMappings == null) {
				throw new IllegalStateException("Must have variable mappings.");
			}
			return true;
		}

		@Override
		public String toString() {
			return "TrueNode";
		}
	}

	// All false node class
	static class FalseNode extends LogicNode {
		@Override
		public boolean evaluate(Map<String, Boolean> variableMappings) throws IllegalStateException {
			if(variableMappings == null) {
				throw new IllegalStateException("Must have variable mappings.");
			}
			return false;
		}

		@Override
		public String toString() {
			return "FalseNode";
		}
	}

	/**
	 * A concrete subclass with stub evaluate and toString, used so the constructor inherited from
	 * BinaryOperationNode can be called; as an inner class it needs an enclosing test instance.
	 */
	class TestBinaryOperationNode extends BinaryOperationNode {
		TestBinaryOperationNode(LogicNode left, LogicNode right) throws IllegalSyntaxException {
			super(left, right);
		}
		
		@Override
		public boolean evaluate(Map<String, Boolean> variableMappings) throws IllegalStateException {
			return false;
		}
		
		@Override
		public String toString() {
			return null;
		}
	}

	@Test
	public void testConstructor() {
		try {
			new TestBinaryOperationNode(null, null);
			Assert.fail("Expected an exception");
		} catch(IllegalSyntaxException e) {}

		try {
			new TestBinaryOperationNode(null, new TrueNode());
			Assert.fail("Expected an exception");
		} catch(IllegalSyntaxException e) {}

		try {
			new TestBinaryOperationNode(new TrueNode(), null);
			Assert.fail("Expected an exception");
		} catch(IllegalSyntaxException e) {}

		// With two non-null operands, construction must succeed and the getters must return the
		// left and right nodes in that order.
		try {
			LogicNode left = new TrueNode();
			LogicNode right = new TrueNode();

			BinaryOperationNode node = new TestBinaryOperationNode(left, right);
			Assert.assertEquals(left, node.getLeftNode());
			Assert.assertEquals(right, node.getRightNode());
		} catch(IllegalSyntaxException e) {
			Assert.fail("Expected no exception.");
		}
	}
	
}
