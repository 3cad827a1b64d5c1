/*
 * Checked exception that the logic parser and node constructors throw for malformed expressions;
 * placement shows its message to the player.
 */
package com.github.selnotec.signextensions.common.logic;

public class IllegalSyntaxException extends Exception
{
	private static final long serialVersionUID = 1L;

	public IllegalSyntaxException()
	{
		super();
	}

	public IllegalSyntaxException(String message)
	{
		super(message);
	}

	public IllegalSyntaxException(Throwable cause)
	{
		super(cause);
	}

	public IllegalSyntaxException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
