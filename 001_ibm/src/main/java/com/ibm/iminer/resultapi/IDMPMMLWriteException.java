package com.ibm.iminer.resultapi;

/**
             * To be thrown when a model cannot be written out as PMML.
             */
public class IDMPMMLWriteException extends IDMResultAPIException {
    public IDMPMMLWriteException() {
    }

    public IDMPMMLWriteException(String str) {
        super(str);
    }

    /**
     * Unlike the parsing exceptions, this class has no line and column constructor.
     */
    public IDMPMMLWriteException(String str, String context) {
        super(str, context);
    }

}
