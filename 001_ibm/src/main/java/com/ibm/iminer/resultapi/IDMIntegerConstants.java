package com.ibm.iminer.resultapi;

/**
 * A constant interface
 */
public interface IDMIntegerConstants {

    /** Holds the value of "Not a number" (MIN_VALUE+4) */
    public static final int NaN = Integer.MIN_VALUE + 4;

}
