package com.ibm.iminer.resultapi;

/**
 *  Top level exception for the IMM API. Exception messages produced by methods in this API should be instances of this class or its subclasses.
 *
 */
public class IDMResultAPIException extends Exception
{
    /**
     * -1 in either position means unknown. Only the four-argument constructor sets other values.
     */
    private int lineNumber;
    private int columnNumber;
    private String presentationMessage;

    /**
     * Creates a new instance of <code>IDMResultAPIException</code>.
     *
     */
    public IDMResultAPIException()
    {
        lineNumber = -1;
        columnNumber = -1;
        presentationMessage = null;
    }

    /**
     * Creates a new instance of <code>IDMResultAPIException</code> with the specified detail message.
     * @param message The detail message.
     */
    public IDMResultAPIException(String message)
    {
        super(message);
        lineNumber = -1;
        columnNumber = -1;
        presentationMessage = null;
    }
    
    /**
     * Creates a new instance of <code>IDMResultAPIException</code> with the specified detail message
     * and presentation message.
     * @param aMessage the detail message.
     * @param aPresentationMessage the presentation message.
     */
    public IDMResultAPIException(String aMessage, String aPresentationMessage)
    {
        super(aMessage);

        lineNumber = -1;
        columnNumber = -1;
        presentationMessage = aPresentationMessage;
    }
    
    /**
     * Creates a new instance of <code>IDMResultAPIException</code> with the specified location,
     * detail message and presentation message.
     * @param aLineNumber the line number, -1 if unknown.
     * @param aColumnNumber the column number, -1 if unknown.
     * @param aMessage the detail message.
     * @param aPresentationMessage the presentation message.
     */
    public IDMResultAPIException(int aLineNumber, int aColumnNumber, String aMessage, String aPresentationMessage)
    {
        super(aMessage);

        lineNumber = aLineNumber;
        columnNumber = aColumnNumber;
        presentationMessage = aPresentationMessage;
    }

    /**
     * Return the line number where the exception occurred. -1 if unknown.
     */
    public int getLineNumber()
    {
        return lineNumber;
    }

    /**
     * Return the column number where the exception occurred. -1 if unknown.
     */
    public int getColumnNumber()
    {
        return columnNumber;
    }

    /**
     * Return the presentation message for this object, or the detail message if none was set.
     * @return the presentation message, or the detail message if there is none.
     */
    public String getPresentationMessage()
    {
        // Unlike IDMRtResultAPIException, no location is prefixed here, even when line and column
        // are known. With neither message set, this returns null.
        if (presentationMessage != null)
            return presentationMessage;

        else
            return getMessage();
    }
}
