package com.ibm.iminer.resultapi;

/**
 * <code>IDMMeanOfPredictedField</code> represents the mean of the predicted field.
 */
public class IDMMeanOfPredictedField {

}
