/*
 * A runtime exception for parser errors, built only by forwarding each constructor's arguments to
 * IDMRtResultAPIException.
 */
package com.ibm.iminer.resultapi;

public class IDMRtParserException extends com.ibm.iminer.resultapi.IDMRtResultAPIException
{
    public IDMRtParserException()
    {
    }
    public IDMRtParserException(String aString)
    {
        super(aString);
    }
    public IDMRtParserException(String aMessage, String aPresentationMessage)
    {
        super(aMessage, aPresentationMessage);
    }
    public IDMRtParserException(int aLineNumber, int aColumnNumber, String aMessage, String aPresentationMessage)
    {
        super(aLineNumber, aColumnNumber, aMessage, aPresentationMessage);
    }
    public IDMRtParserException(String aString, Object aobj[])
    {
        super(aString, aobj);
    }
    /**
     * A real line and column (neither -1) make getPresentationMessage put the location in front of
     * the message.
     */
    public IDMRtParserException(int aLineNumber, int aColumnNumber, String aString, Object aobj[])
    {
        super(aLineNumber, aColumnNumber, aString, aobj);
    }
}
