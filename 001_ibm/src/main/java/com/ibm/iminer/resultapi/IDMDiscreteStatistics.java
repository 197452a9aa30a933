/*
 * Holds the per-value frequencies and the optional value strings of a discrete field as two
 * index-aligned arrays. The arrays are set independently, and the modal value is stored on its
 * own.
 */
package com.ibm.iminer.resultapi;

import java.io.Serializable;

/**
 * <code>IDMDiscreteStatistics</code> holds the statistics of a discrete field, as given by a
 * DiscrStats element: the frequency of each value and, if given, the values themselves.
 * The i-th frequency belongs to the i-th value, or to the i-th range entry of the field when no
 * values are given.
 */
public class IDMDiscreteStatistics implements Serializable {

    /**
     * The setters store the given arrays as they are and check nothing, so keeping the lengths of
     * frequencies and stringValues aligned is up to the caller.
     */
    private int[] frequencies = null;
    private String[] stringValues = null;
    private String modalValue = null;

    public IDMDiscreteStatistics() {
    }

    public int[] getFrequencies() {
        return frequencies;
    }

    public void setFrequencies(int[] frequencies) {
        this.frequencies = frequencies;
    }

    public String[] getStringValues() {
        return stringValues;
    }

    public void setStringValues(String[] stringValues) {
        this.stringValues = stringValues;
    }

    /**
     * Sets the most frequent value of the field.
     */
    public void setModalValue(String modalValue) {
        this.modalValue = modalValue;
    }
}
