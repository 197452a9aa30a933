/*
 * Records a line and a column of a parsed document in a serializable object with no setters, so
 * the position outlives the parse.
 */
package com.ibm.iminer.resultapi;

import java.io.Serializable;

/**
 * <code>IDMResultAPILocator</code> keeps a position in a parsed document, so that an error or a
 * warning found later can still name the place it belongs to. -1 marks an unknown line or column.
 */
public class IDMResultAPILocator implements Serializable {

    /**
     * Both fields are fixed by the constructor and never change afterwards. A value of -1 in
     * either means that coordinate was not known.
     */
    private int lineNumber;
    private int columnNumber;

    /**
     * Constructs a locator for the given position.
     *
     * @param lineNumber the line number, or -1 if unknown
     * @param columnNumber the column number, or -1 if unknown
     */
    public IDMResultAPILocator(int lineNumber, int columnNumber) {
        this.lineNumber = lineNumber;
        this.columnNumber = columnNumber;
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public int getColumnNumber() {
        return columnNumber;
    }
}
