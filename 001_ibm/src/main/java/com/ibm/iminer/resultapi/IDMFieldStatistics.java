package com.ibm.iminer.resultapi;

import java.io.Serializable;

/**
 * Associates statistics with a value in a discrete field. E.g., 26 "Male"s
 * using IDMCounts and mean and std deviation of "Female"s using
 * IDMNumericInfo.
 */
public abstract class IDMFieldStatistics implements Serializable {

    /**
     * the name of the field in the record
     */
    private String fieldName = null;

    /**
     * all the information regarding the mining field of which this statistic is
     * a part
     */
    private IDMMiningField miningField = null;

    /**
     * counts of the number of samples including legal, illegal, and missing
     * values for the value.
     */
    private IDMCounts counts = null;

    /**
     * mean, std. deviation, median, quartiles, minimum, and maximum of the
     * target value.
     */
    private IDMNumericInfo numericInfo = null;

    /**
     * The value for these statistics
     */
    private IDMValue value = null;

    /**
     * The field, name, counts, numeric info and value all start null. fieldName and miningField
     * are set on their own, and nothing keeps them consistent with each other.
     */
    public IDMFieldStatistics() {
    }

    /**
     * Gets the mining field for which the model was created.
     * 
     * @return the mining field for which the model was created.
     */
    public IDMMiningField getField() {
        return miningField;
    }

    /**
     * Sets the mining field for which the model was created.
     * 
     * @param miningField
     *            the mining field for which the model was created.
     */
    public void setField(IDMMiningField miningField) {
        this.miningField = miningField;
    }

    /**
     * Gets the counts of the number of samples including legal, illegal, and
     * missing values associated with the value.
     * 
     * @return the counts of the number of samples including legal, illegal, and
     *         missing values.
     */
    public IDMCounts getCounts() {
        return counts;
    }

    /**
     * Sets the counts of the number of samples including legal, illegal, and
     * missing values.
     * 
     * @param counts
     *            the counts of the number of samples including legal, illegal,
     *            and missing values associated with the value.
     */
    public void setCounts(IDMCounts counts) {
        this.counts = counts;
    }

    /**
     * Gets the mean, std. deviation, median, quartiles, minimum, and maximum of
     * the target value.
     * 
     * @return the mean, std. deviation, median, quartiles, minimum, and maximum
     *         of the target value.
     */
    public IDMNumericInfo getNumericInfo() {
        return numericInfo;
    }

    /**
     * Sets the mean, std. deviation, median, quartiles, minimum, and maximum of
     * the target value.
     * 
     * @param info
     *            the mean, std. deviation, median, quartiles, minimum, and
     *            maximum of the target value associated with the value.
     */
    public void setNumericInfo(IDMNumericInfo info) {
        this.numericInfo = info;
    }

    /**
     * Gets the name of the discrete field
     * 
     * @return the name of the discrete field
     */
    public String getFieldName() {
        return fieldName;
    }

    /**
     * Sets the name of the discrete field
     * 
     * @param fieldName
     *            the name of the discrete field
     */
    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    /**
     * Gets the value for the statistics
     * 
     * @return the value
     */
    public IDMValue getValue() {
        return value;
    }

    /**
     * Sets the value for the statistics
     * 
     * @param value
     *            the value
     */
    public void setValue(IDMValue value) {
        this.value = value;
    }

    /**
     * Prints the field name first, then the numeric info, then the counts, all with the same
     * prefix. Null parts are skipped, and the counts print only the frequencies that were
     * provided.
     */
    protected void printFieldStatistics(String prefix) {
        System.out.println(prefix + getFieldName());
        if (getNumericInfo() != null)
            getNumericInfo().printNumericInfo(prefix);
        if (getCounts() != null)
            getCounts().printCounts(prefix);
    }

}
