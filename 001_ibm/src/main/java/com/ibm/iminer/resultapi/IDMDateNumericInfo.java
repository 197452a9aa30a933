package com.ibm.iminer.resultapi;

import java.io.Serializable;
import java.util.Date;

/**
 * Holds the numeric calculated statistics extended to deal with dates
 */
public class IDMDateNumericInfo extends IDMNumericInfo implements Serializable {

    /**
     * the maximum value as a date
     */
    private Date maximumAsDate = null;

    /**
     * the minimum as a date
     */
    private Date minimumAsDate = null;

    /**
     * the mean value as a date
     */
    private Date meanAsDate = null;

    /**
     * the median as a date
     */
    private Date medianAsDate = null;

    /**
     * Constructs a new IDMDateNumericInfo instance using the given IDMNumericInfo
     * values
     * 
     * @param info
     *            the statistics
     * @param dataType
     *            the data type of the numeric values
     */
    public IDMDateNumericInfo(IDMNumericInfo info, IDMDataType dataType) {
        // Copies every statistic from info. The dates are computed once from those values and are
        // not refreshed if the numeric fields change later.
        super();

        maximum = info.getMaximum();
        minimum = info.getMinimum();
        mean = info.getMean();
        median = info.getMedian();
        interQuartileRange = info.getInterQuartileRange();
        quantiles = info.getQuantiles();
        standardDeviation = info.getStandardDeviation();

        // Only maximum, minimum, mean and median get a date form. interQuartileRange, quantiles
        // and standardDeviation stay numeric.
        maximumAsDate = dataType.getDate(maximum);
        minimumAsDate = dataType.getDate(minimum);
        meanAsDate = dataType.getDate(mean);
        medianAsDate = dataType.getDate(median);
    }

    /**
     * Gets the minimum value
     * 
     * @return the minimumAsDate
     */
    public Date getMinimumAsDate() {
        return minimumAsDate;
    }

    /**
     * Gets the maximum value
     * 
     * @return the maximum
     */
    public Date getMaximumAsDate() {
        return maximumAsDate;
    }

    /**
     * Gets the mean value
     * 
     * @return the mean
     */
    public Date getMeanAsDate() {
        return meanAsDate;
    }

    /**
     * Gets the median value
     * 
     * @return the median
     */
    public Date getMedianAsDate() {
        return medianAsDate;
    }

}
