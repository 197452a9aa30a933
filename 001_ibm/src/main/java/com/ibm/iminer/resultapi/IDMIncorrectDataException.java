package com.ibm.iminer.resultapi;

/**
 * Exception thrown when an incorrect data field is encountered during the
 * building of the schema model.
 */
public class IDMIncorrectDataException extends IDMResultAPIException {

    /**
     * Construct a IDMIncorrectDataException
     */
    public IDMIncorrectDataException() {
        super();
    }

    /**
     * Construct a IDMIncorrectDataException with the provided message
     * 
     * @param msg
     *            the exception message
     */
    public IDMIncorrectDataException(String msg) {
        super(msg);
    }

    /**
     * Construct a IDMIncorrectDataException with the provided message and
     * subcode
     * 
     * @param msg
     *            the exception message
     * @param subCode
     *            the exception subcode
     */
    public IDMIncorrectDataException(String msg, String subCode) {
        super(msg, subCode);
    }

    /**
     * Passes the error number, error level, message and subcode unchanged to
     * IDMResultAPIException, and adds no state of its own.
     */
    public IDMIncorrectDataException(int errorNumber, int errorLevel, String msg, String subCode) {
        super(errorNumber, errorLevel, msg, subCode);
    }

}
