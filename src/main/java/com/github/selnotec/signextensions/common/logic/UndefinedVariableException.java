package com.github.selnotec.signextensions.common.logic;

/**
 * Checked exception for a variable that has no mapping when an expression is evaluated.
 */
public class UndefinedVariableException extends Exception
{
	private static final long serialVersionUID = 1L;

	public UndefinedVariableException(String message)
	{
		super(message);
	}
}
