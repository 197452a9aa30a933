/*
 * Runtime exception for PMML problems, extended here by IDMRtCorruptedPMMLException; its
 * constructors forward unchanged to IDMRtResultAPIException.
 */
package com.ibm.iminer.resultapi;

public class IDMRtPMMLException extends com.ibm.iminer.resultapi.IDMRtResultAPIException
{
    public IDMRtPMMLException()
    {
    }
    public IDMRtPMMLException(String aString)
    {
        super(aString);
    }
    public IDMRtPMMLException(String aMessage, String aPresentationMessage)
    {
        super(aMessage, aPresentationMessage);
    }
    public IDMRtPMMLException(int aLineNumber, int aColumnNumber, String aMessage, String aPresentationMessage)
    {
        super(aLineNumber, aColumnNumber, aMessage, aPresentationMessage);
    }
    /**
     * aString is a resource-bundle key; a missing key fails at lookup inside the base class.
     */
    public IDMRtPMMLException(String aString, Object aobj[])
    {
        super(aString, aobj);
    }
    public IDMRtPMMLException(int aLineNumber, int aColumnNumber, String aString, Object aobj[])
    {
        super(aLineNumber, aColumnNumber, aString, aobj);
    }
}
