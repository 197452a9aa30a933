package com.ibm.iminer.resultapi;

/**
             * To be thrown when required data is not found during parsing.
             */
public class IDMNoDataFoundException extends IDMResultAPIException {
    public IDMNoDataFoundException() {
    }

    public IDMNoDataFoundException(String str) {
        super(str);
    }

    public IDMNoDataFoundException(String str, String context) {
        super(str, context);
    }

    /**
     * lineNo and colNo give the position in the parsed input, and context is passed on unchanged.
     */
    public IDMNoDataFoundException(int lineNo, int colNo, String str,
                                    String context) {
        super(lineNo, colNo, str, context);
    }
}
