/*
 * Holds one quantile as a limit and a value, both starting as NaN so that hasLimit and hasValue
 * can tell unset fields from set ones; printQuantile prints only the fields that are set.
 */
package com.ibm.iminer.resultapi;

import java.io.Serializable;

public class IDMQuantile implements Serializable
{
    private double limit;
    private double value;

    public IDMQuantile()
    {
        limit = Double.NaN;
        value = Double.NaN;
    }

    public double getLimit()
    {
        return limit;
    }

    public void setLimit(double aLimit)
    {
        limit = aLimit;
    }

    /**
     * Any non-NaN limit counts as set, including zero.
     */
    public boolean hasLimit()
    {
        if(!Double.isNaN(limit))
            return true;
        else
            return false;
    }

    public double getValue()
    {
        return value;
    }

    public void setValue(double aValue)
    {
        value = aValue;
    }

    public boolean hasValue()
    {
        if(!Double.isNaN(value))
            return true;
        else
            return false;
    }

    /**
     * The prefix s is printed before each label, and no newline is written, so the caller must end
     * the line.
     */
    protected void printQuantile(String s)
    {
        System.out.print(s + "Quantile  ");
        if(hasLimit())
            System.out.print(s + "Limit " + getLimit());
        if(hasValue())
            System.out.print(s + "Value " + getValue());
    }
}
