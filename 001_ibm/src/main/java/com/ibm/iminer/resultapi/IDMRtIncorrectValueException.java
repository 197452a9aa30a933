/*
 * A runtime exception for an incorrect value; every constructor passes its arguments directly to
 * the IDMRtResultAPIException constructor with the same parameters.
 */
package com.ibm.iminer.resultapi;

public class IDMRtIncorrectValueException extends com.ibm.iminer.resultapi.IDMRtResultAPIException
{
    public IDMRtIncorrectValueException()
    {
    }
    public IDMRtIncorrectValueException(String aString)
    {
        super(aString);
    }
    public IDMRtIncorrectValueException(String aMessage, String aPresentationMessage)
    {
        super(aMessage, aPresentationMessage);
    }
    public IDMRtIncorrectValueException(int aLineNumber, int aColumnNumber, String aMessage, String aPresentationMessage)
    {
        super(aLineNumber, aColumnNumber, aMessage, aPresentationMessage);
    }
    /**
     * aString is looked up as a resource-bundle key, and aobj fills its placeholders in both the
     * detail and the HTML presentation message.
     */
    public IDMRtIncorrectValueException(String aString, Object aobj[])
    {
        super(aString, aobj);
    }
    public IDMRtIncorrectValueException(int aLineNumber, int aColumnNumber, String aString, Object aobj[])
    {
        super(aLineNumber, aColumnNumber, aString, aobj);
    }
}
