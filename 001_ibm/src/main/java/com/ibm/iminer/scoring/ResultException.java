package com.ibm.iminer.scoring;

/**
 * Exception for invalid access to result fields.
 * This exception signals an access to a result field which has not been
 * computed by the last scoring operation, because it does not apply
 * to the type of the current model.
 */
public class ResultException extends Exception {
  /**
   * Default constructor.
   */
  public ResultException() {
    super();
  }
  
  /**
   * Constructor taking a string argument exception.
   * @param s the string description of the exception.
   */
  public ResultException(String s) {
    // RecordScorer builds the message naming the requested field, the model type, and the fields
    // it computes.
    super(s);
  }
}
