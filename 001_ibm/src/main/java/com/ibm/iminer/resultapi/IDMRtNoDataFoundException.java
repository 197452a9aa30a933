/*
 * A runtime exception raised when no data is found. Each constructor delegates straight to
 * IDMRtResultAPIException, which supplies location and presentation-message handling.
 */
package com.ibm.iminer.resultapi;

public class IDMRtNoDataFoundException extends com.ibm.iminer.resultapi.IDMRtResultAPIException
{
    public IDMRtNoDataFoundException()
    {
    }
    public IDMRtNoDataFoundException(String aString)
    {
        super(aString);
    }
    public IDMRtNoDataFoundException(String aMessage, String aPresentationMessage)
    {
        super(aMessage, aPresentationMessage);
    }
    public IDMRtNoDataFoundException(int aLineNumber, int aColumnNumber, String aMessage, String aPresentationMessage)
    {
        super(aLineNumber, aColumnNumber, aMessage, aPresentationMessage);
    }
    /**
     * aString serves as a resource-bundle key rather than literal text; aobj supplies the format
     * arguments.
     */
    public IDMRtNoDataFoundException(String aString, Object aobj[])
    {
        super(aString, aobj);
    }
    public IDMRtNoDataFoundException(int aLineNumber, int aColumnNumber, String aString, Object aobj[])
    {
        super(aLineNumber, aColumnNumber, aString, aobj);
    }
}
