package com.ibm.iminer.resultapi;

import java.io.Serializable;

/**
 * The counts of the number of samples including legal, illegal, and missing
 * values.
 * <p>
 * For example, if the data set has 100 samples in it and the target value is
 * age, the following combinations would give the indicated results:
 * <li>
 * <ul>
 * Invalid Values in the Data Set Missing Values in the Data Set Total number
 * returns total=100, inval=0, missing=0
 * </ul>
 * <ul>
 * 2 Invalid Values in the Data Set 0 Missing Values in the Data Set Total
 * number returns total=100, inval=2, missing=0
 * </ul>
 * <ul>
 * 2 Invalid Values in the Data Set 2 Missing Values in the Data Set Total
 * number returns total=100, inval=2, missing=2
 * </ul>
 * </li>
 */
public class IDMCounts implements Serializable {

    /**
     * Integer.MIN_VALUE + 4 is the "not provided" marker, the same value as
     * IDMIntegerConstants.NaN. All three counts start with it, so a new instance reports no counts
     * until the setters run.
     */
    private int totalFrequency = Integer.MIN_VALUE + 4;

    private int missingFrequency = Integer.MIN_VALUE + 4;

    private int invalidFrequency = Integer.MIN_VALUE + 4;

    public IDMCounts() {
    }

    /**
     * Gets the totalFrequency which is the sum of all valid, invalid, and
     * missing values.
     * 
     * @return the totalFrequency which is the sum of all valid, invalid, and
     *         missing values.
     */
    public int getTotalFrequency() {
        return totalFrequency;
    }

    /**
     * Sets the totalFrequency which is the sum of all valid, invalid, and
     * missing values.
     * 
     * @param totalFrequency
     *            the totalFrequency which is the sum of all valid, invalid, and
     *            missing values.
     */
    public void setTotalFrequency(int totalFrequency) {
        // Nothing is checked here. Passing Integer.MIN_VALUE + 4 marks the total as not provided
        // again, and a total smaller than invalid plus missing is also accepted.
        this.totalFrequency = totalFrequency;
    }

    /**
     * Whether the totalFrequency which is the count of all values was provided.
     * 
     * @return <code>true</code> if totalFrequency is provided.
     *         <code>false</code> otherwise.
     */
    public boolean hasTotalFrequency() {
        // A count is provided exactly when it differs from the marker. A real count of zero reads
        // as provided.
        return totalFrequency != Integer.MIN_VALUE + 4;
    }

    /**
     * Gets the frequency for the missingValue which is the number of samples
     * with missing values in the data set.
     * 
     * @return the frequency for the missingValue which is the number of samples
     *         with missing values in the data set.
     */
    public int getMissingFrequency() {
        return missingFrequency;
    }

    /**
     * Sets the frequency for the missingValue which is the number of samples
     * with missing values in the data set.
     * 
     * @param missingFrequency
     *            the frequency for the missingValue which is the number of
     *            samples with missing values in the data set.
     */
    public void setMissingFrequency(int missingFrequency) {
        this.missingFrequency = missingFrequency;
    }

    /**
     * Whether the missingFrequency which is the number of samples with missing
     * values in the data set was provided.
     * 
     * @return <code>true</code> if missingFrequency is provided.
     *         <code>false</code> otherwise.
     */
    public boolean hasMissingFrequency() {
        // Same marker test as the total. A missing count of 0 still counts as provided.
        return missingFrequency != Integer.MIN_VALUE + 4;
    }

    /**
     * Gets the frequency for the invalidValue which is the number of samples
     * with invalid values in the data set.
     * 
     * @return the frequency for the invalidValue which is the number of samples
     *         with invalid values in the data set.
     */
    public int getInvalidFrequency() {
        return invalidFrequency;
    }

    /**
     * Sets the frequency for the invalidValue which is the number of samples
     * with invalid values in the data set.
     * 
     * @param invalidFrequency
     *            the frequency for the invalidValue which is the number of
     *            samples with invalid values in the data set.
     */
    public void setInvalidFrequency(int invalidFrequency) {
        this.invalidFrequency = invalidFrequency;
    }

    /**
     * Whether the invalidFrequency which is the number of samples with invalid
     * values in the data set was provided.
     * 
     * @return <code>true</code> if invalidFrequency is provided.
     *         <code>false</code> otherwise.
     */
    public boolean hasInvalidFrequency() {
        // Same marker test as the total. An invalid count of 0 still counts as provided.
        return invalidFrequency != Integer.MIN_VALUE + 4;
    }

    /**
     * Prints only the counts that were provided, always in the order total, invalid, missing, one
     * line each with the given prefix. Prints nothing if none were set.
     */
    protected void printCounts(String prefix) {
        if (hasTotalFrequency())
            System.out.println(prefix + "Total Frequencies "
                    + getTotalFrequency());
        if (hasInvalidFrequency())
            System.out.println(prefix + "Invalid Frequencies "
                    + getInvalidFrequency());
        if (hasMissingFrequency())
            System.out.println(prefix + "Missing Frequencies "
                    + getMissingFrequency());
    }

}
