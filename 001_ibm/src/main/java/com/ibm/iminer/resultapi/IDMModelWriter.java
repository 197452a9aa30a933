/*
 * Declares one operation that writes a model to a byte stream using a given encoding.
 */
package com.ibm.iminer.resultapi;

public interface IDMModelWriter {

    public void writeModel(IDMModel model, java.io.OutputStream out,
                                String preferredEncoding,
                                 boolean removeFooterFromImpactReport)
                    throws java.io.IOException, IDMResultAPIException;

}
