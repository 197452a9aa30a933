package com.ibm.iminer.resultapi;

/**
             * To be thrown to use  when the structure of the PMML file being parsed is unsuitable for this parser
             * or when the PMML file contains an error.
             */
public class IDMParserException extends IDMResultAPIException {

    public IDMParserException() {
    }

    public IDMParserException(String str) {
        super(str);
    }

    public IDMParserException(String str, String context) {
        super(str, context);
    }

    /**
     * lineNo and colNo give the position in the parsed input, and context is passed on unchanged.
     */
    public IDMParserException(int lineNo, int colNo, String str,
                                    String context) {
        super(lineNo, colNo, str, context);
    }
}
