/*
 * Serializable holder for a continuous field's statistics: its intervals, its summary values, and
 * the sums of values and of squares.
 */
package com.ibm.iminer.resultapi;

import java.io.Serializable;

public class IDMContinuousStatistics
 implements Serializable
{

    /**
     * 0.0 / 0.0 is NaN, which marks both sums as not set. The has methods test for NaN, so passing
     * NaN to a setter marks that sum as unset again.
     */
    public IDMContinuousStatistics()
    {
        totalValuesSum = (0.0D / 0.0D);
        totalSquaresSum = (0.0D / 0.0D);
    }

    public IDMInterval[] getIntervals()
    {
        return intervals;
    }

    public void setIntervals(IDMInterval ivals[])
    {
        intervals = ivals;
    }

    public double getTotalValuesSum()
    {
        return totalValuesSum;
    }

    public void setTotalValuesSum(double tvs)
    {
        totalValuesSum = tvs;
    }

    public boolean hasTotalValuesSum()
    {
        return !Double.isNaN(totalValuesSum);
    }

    public double getTotalSquaresSum()
    {
        return totalSquaresSum;
    }

    public void setTotalSquaresSum(double sqs)
    {
    	totalSquaresSum = sqs;
    }

    public boolean hasTotalSquaresSum()
    {
        return !Double.isNaN(totalSquaresSum);
    }

    public IDMStatisticValues getStatisticValues()
    {
        return statValues;
    }

    public void setStatisticValues(IDMStatisticValues value)
    {
        statValues = value;
    }

    private IDMInterval intervals[];
    private double totalValuesSum;
    private double totalSquaresSum;
    private IDMStatisticValues statValues;
}
