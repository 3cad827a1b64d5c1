package com.github.selnotec.signextensions.common.logic;

import java.util.Map;

/**
 * Logic tree node
 */
public abstract class LogicNode {
	/**
	 * Evaluates logic node based on input parameters and return result
	 * @return Node result
	 * @throws UndefinedVariableException on a variable without a mapping
	 */
	public abstract boolean evaluate(Map<String, Boolean> variableMappings) throws UndefinedVariableException;

	/**
	 * Abstract so every node type prints its own expression form. Operator nodes build theirs from
	 * their children's output.
	 */
	@Override
	public abstract String toString();
}
