package com.ibm.iminer.resultapi;

/**
 * Exception thrown when IDMValue representation of a String value is
 * incorrect during the construction of the schema model.
 */
public class IDMIncorrectValueException extends IDMResultAPIException {

    /**
     * Construct a IDMIncorrectValueException
     */
    public IDMIncorrectValueException() {
        super();
    }

    /**
     * Constructs a IDMIncorrectValueException with a message
     * 
     * @param s
     *            the exception message
     */
    public IDMIncorrectValueException(String s) {
        super(s);
    }

    /**
     * Constructs a IDMIncorrectValueException with a message and subcode
     * 
     * @param msg
     *            the exception message
     * @param subCode
     *            the exception subcode
     */
    public IDMIncorrectValueException(String msg, String subCode) {
        super(msg, subCode);
    }

    public IDMIncorrectValueException(int errorNumber, int errorLevel, String msg, String subCode) {
        // Passes the error number, error level, message and subcode unchanged to
        // IDMResultAPIException, and adds no state of its own.
        super(errorNumber, errorLevel, msg, subCode);
    }

}
