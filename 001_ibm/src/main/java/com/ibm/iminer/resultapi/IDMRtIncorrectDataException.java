/*
 * A runtime exception for incorrect data whose constructors forward unchanged to
 * IDMRtResultAPIException, so messages and locations behave as they do there.
 */
package com.ibm.iminer.resultapi;

public class IDMRtIncorrectDataException extends com.ibm.iminer.resultapi.IDMRtResultAPIException
{
    /**
     * Leaves line and column at -1, so no location prefix appears.
     */
    public IDMRtIncorrectDataException()
    {
    }
    public IDMRtIncorrectDataException(String s)
    {
        super(s);
    }
    public IDMRtIncorrectDataException(String aMessage, String aPresentationMessage)
    {
        super(aMessage, aPresentationMessage);
    }
    public IDMRtIncorrectDataException(int aLineNumber, int aColumnNumber, String aMessage, String aPresentationMessage)
    {
        super(aLineNumber, aColumnNumber, aMessage, aPresentationMessage);
    }
    public IDMRtIncorrectDataException(String s, Object aobj[])
    {
        super(s, aobj);
    }
    /**
     * The line and column kept here let getPresentationMessage put the location in front of the
     * message.
     */
    public IDMRtIncorrectDataException(int aLineNumber, int aColumnNumber, String s, Object aobj[])
    {
        super(aLineNumber, aColumnNumber, s, aobj);
    }
}
