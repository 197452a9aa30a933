package com.ibm.iminer.resultapi;

/**
 * An empty representation of a factor analysis equation.
 */
public class IDMEquation {

    /**
     * Constructs an empty instance of IDMEquation
     */
    public IDMEquation() {
    }

}
