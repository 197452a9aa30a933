/*
 * Signals corrupted PMML input as a distinct subtype of IDMResultAPIException. Each constructor
 * passes its arguments unchanged to the matching superclass constructor, from a bare message up to
 * major and minor error codes with extra information.
 */
package com.ibm.iminer.resultapi;

public class IDMCorruptedPMMLException extends IDMResultAPIException
{
    public IDMCorruptedPMMLException()
    {
    }
    
    public IDMCorruptedPMMLException(String message)
    {
        super(message);
    }
    
    public IDMCorruptedPMMLException(String mainExplanatoryMessage, String additionalInfo)
    {
        super(mainExplanatoryMessage, additionalInfo);
    }

    public IDMCorruptedPMMLException(int majorErrorCode, int minorErrorCode, String mainExplanatoryMessage, String additionalInfo)
    {
        super(majorErrorCode, minorErrorCode, mainExplanatoryMessage, additionalInfo);
    }
}
