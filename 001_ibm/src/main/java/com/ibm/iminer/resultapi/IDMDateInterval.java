package com.ibm.iminer.resultapi;

import java.io.Serializable;
import java.util.Date;

/**
 * Represents a class of IDMInterval that has data type information for getting
 * date objects from the digital values in the database.
 */
public class IDMDateInterval extends IDMInterval implements Serializable {

    /**
     * the left margin as a date
     */
    protected Date leftMarginAsDate = null;

    /**
     * the right margin as a date
     */
    protected Date rightMarginAsDate = null;

    /**
     * the data type of the interval
     */
    protected IDMDataType dataType = null;

    /**
     * Constructs a new IDMDateInterval instance from the given IDMInterval and
     * data type values
     * 
     * @param interval
     *            the interval
     * @param dataType
     *            the data type of the variable for which the interval was
     *            calculated
     */
    public IDMDateInterval(IDMInterval interval, IDMDataType dataType) {
        // Copies the interval type and both margins. The given interval itself is not kept.
        // dataType must not be null, because it is dereferenced below.
        super();

        this.dataType = dataType;

        intervalType = interval.getIntervalType();
        leftMargin = interval.getLeftMargin();
        rightMargin = interval.getRightMargin();

        // The dates are computed once, here. NaN margins give the notDefined sentinels, and for
        // TYPE_STRING both dates are null.
        leftMarginAsDate = dataType.getDate(leftMargin);
        rightMarginAsDate = dataType.getDate(rightMargin);
    }

    /**
     * Gets the left margin as a date
     * 
     * @return the left margin as a date
     */
    public Date getLeftMarginAsDate() {
        return leftMarginAsDate;
    }

    /**
     * Gets the right margin as a date
     * 
     * @return the right margin as a date
     */
    public Date getRightMarginAsDate() {
        return rightMarginAsDate;
    }

    /**
     * Gets the data type of the interval.
     * 
     * @return the data type of the interval.
     */
    public final IDMDataType getDataType() {
        return dataType;
    }
}
