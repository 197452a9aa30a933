package com.ibm.iminer.scoring;

/**
 * This exception is thrown if the model definition is not valid.
 */
public class ModelException extends Exception
{
	/**
	 * Constructor.<p>Creates an exception with no error message.
	 *
	 */
	public ModelException()
	{
		super();
	}
	
	/**
	 * Constructor.<p>Creates an exception with the specified error message.
	 * 
	 * @param message exception message
	 */
	public ModelException(String message)
	{
		// Checked exception, so callers must catch or declare it; the message is returned by
		// getMessage.
		super(message);
	}
}
