package com.github.selnotec.signextensions.common.logic;

import java.util.Map;

/**
 * Variable node
 */
public class VariableNode extends LogicNode
{
	/**
	 * Once constructed, always a non-empty run of ASCII letters.
	 */
	private String variable = null;
	
	/**
	 * Constructs a new VariableNode
	 * @param variable Variable name
	 * @throws IllegalSyntaxException on invalid variable name
	 */
	VariableNode(String variable) throws IllegalSyntaxException {
		if (VariableNode.isValid(variable)) {
			this.variable = variable;
		}
		else 
		{
			throw new IllegalSyntaxException("Invalid variable name (" + variable + ")");
		}
	}

	@Override
	public final boolean evaluate(Map<String, Boolean> variableMappings) throws UndefinedVariableException 
	{
		// Lookup is case-sensitive. A missing key and a null value both throw, so every name
		// reached during evaluation needs a mapping.
		Boolean result = variableMappings.get(this.variable);
		if (result == null)
		{
			throw new UndefinedVariableException("Variable '" + this.variable + "' is undefined.");
		}
		return result;
	}
	
	@Override
	public final String toString()
	{
		return this.variable;
	}
	
	/** 
	 * Checks to see if a variable name is valid
	 * @param variable Variable name to check
	 * @return true if valid, otherwise false
	 */
	public static boolean isValid(String variable) {
		// Letters only, so digits, underscores and the empty string fail.
		return variable.matches("^[a-zA-Z]+$");
	}
}
