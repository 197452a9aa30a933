package com.ibm.iminer.scoring;

/**
 * This exception is thrown if the provided record can not be scored.
 */
public class RecordException extends Exception
{
	/**
	 * Constructor.<p>Creates an exception with no error message.
	 * 
	 */
	public RecordException()
	{
		super();
	}
	
	/**
	 * Constructor.<p>Creates an exception with the specified error message.
	 * 
	 * @param message exception message
	 */
	public RecordException(String message)
	{
		// Checked exception, so callers must catch or declare it; the message is returned by
		// getMessage.
		super(message);
	}
}
