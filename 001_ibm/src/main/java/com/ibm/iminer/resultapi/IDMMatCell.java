/*
 * Holds one matrix cell's 1-based row, its column and its numeric value. Each has a sentinel that
 * means not set.
 */
package com.ibm.iminer.resultapi;

import java.io.Serializable;

/**
 * <code>IDMMatCell</code> holds one cell of a matrix, as given by a MatCell element. Row and
 * column are the numbers written in the PMML, which count from 1.
 */
public class IDMMatCell implements Serializable {

    /**
     * -2147483644 marks a row or column that has not been set.
     */
    private int row = -2147483644;
    private int column = -2147483644;
    /**
     * NaN marks an unset value. Test it with Double.isNaN, since NaN == NaN is false.
     */
    private double value = Double.NaN;

    public IDMMatCell() {
    }

    public int getRow() {
        return row;
    }

    /**
     * There is no range check. A caller indexing a 0-based array must subtract 1, so row 1 maps to
     * index 0.
     */
    public void setRow(int row) {
        this.row = row;
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
