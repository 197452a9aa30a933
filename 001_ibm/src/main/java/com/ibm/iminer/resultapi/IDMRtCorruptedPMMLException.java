/*
 * A runtime exception for corrupted PMML, a kind of IDMRtPMMLException. Each constructor passes
 * its arguments unchanged to the matching superclass constructor, so location and message handling
 * come from IDMRtResultAPIException.
 */
package com.ibm.iminer.resultapi;

public class IDMRtCorruptedPMMLException extends com.ibm.iminer.resultapi.IDMRtPMMLException
{
    public IDMRtCorruptedPMMLException()
    {
    }
    public IDMRtCorruptedPMMLException(String s)
    {
        super(s);
    }
    public IDMRtCorruptedPMMLException(String aMessage, String aPresentationMessage)
    {
        super(aMessage, aPresentationMessage);
    }
    public IDMRtCorruptedPMMLException(int aLineNumber, int aColumnNumber, String aMessage, String aPresentationMessage)
    {
        super(aLineNumber, aColumnNumber, aMessage, aPresentationMessage);
    }
    /**
     * Here s is a resource-bundle key and aobj its format arguments; the base class builds the
     * detail message and an HTML presentation message from s plus "_html".
     */
    public IDMRtCorruptedPMMLException(String s, Object aobj[])
    {
        super(s, aobj);
    }
    public IDMRtCorruptedPMMLException(int aLineNumber, int aColumnNumber, String s, Object aobj[])
    {
        super(aLineNumber, aColumnNumber, s, aobj);
    }
}
