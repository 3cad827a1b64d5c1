/*
 * Checks which names VariableNode accepts and how it evaluates. The name "Test" is accepted,
 * prints as itself and takes its value from the map. Names containing digits or parentheses,
 * balanced or not, are rejected at construction with IllegalSyntaxException.
 */
package com.github.selnotec.signextensions.common.logic;

import java.util.Map;
import java.util.TreeMap;

import junit.framework.TestCase;

import org.junit.Test;

public class VariableNodeTest extends TestCase {

	/**
	 * Both maps hold only the key "Test", with opposite values, and are filled once in the
	 * constructor.
	 */
	Map<String, Boolean> mappingTrue = new TreeMap<String, Boolean>();
	Map<String, Boolean> mappingFalse = new TreeMap<String, Boolean>();

	public VariableNodeTest() {
		mappingTrue.put("Test", true);
		mappingFalse.put("Test", false);
	}

	@Test
	public void testVariableNode1() throws UndefinedVariableException {
		try {
			VariableNode var = new VariableNode("Test");
			assertEquals("Test", var.toString());
			// The result comes from the map entry for the node's name, which is true in
			// mappingTrue.
			assertTrue(var.evaluate(mappingTrue));
		} catch(IllegalSyntaxException e) {
			fail("'Test' should be a valid variable name.");
		}
	}

	@Test
	public void testVariableNode2() {
		try {
			new VariableNode("(Test)");
			fail("'Test123' should be an invalid variable name.");
		} catch(IllegalSyntaxException e) {
		}
	}

	@Test
	public void testVariableNode3() {
		try {
			new VariableNode("Test123");
			fail("'Test123' should be an invalid variable name.");
		} catch(IllegalSyntaxException e) {
		}
	}

	@Test
	public void testVariableNode4() {
		try {
			new VariableNode("(Test123)");
			fail("'(Test123)' should be an invalid variable name.");
		} catch(IllegalSyntaxException e) {
		}
	}

	@Test
	public void testVariableNode5() {
		try {
			// Unbalanced parentheses fail just as balanced ones do, with or without digits in the
			// name.
			new VariableNode("(Test");
			fail("'(Test' should be an invalid variable name.");
		} catch(IllegalSyntaxException e) {
		}
	}

	@Test
	public void testVariableNode6() {
		try {
			new VariableNode("Test)");
			fail("'Test)' should be an invalid variable name.");
		} catch(IllegalSyntaxException e) {
		}
	}

	@Test
	public void testVariableNode7() {
		try {
			new VariableNode("(Test123");
			fail("'(Test123' should be an invalid variable name.");
		} catch(IllegalSyntaxException e) {
		}
	}

	@Test
	public void testVariableNode8() {
		try {
			new VariableNode("Test123)");
			fail("'Test123)' should be an invalid variable name.");
		} catch(IllegalSyntaxException e) {
		}
	}
}
