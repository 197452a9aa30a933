/*
 * Holds a frequency array, a sum-of-values array and a sum-of-squared-values array, storing and
 * returning the same array references callers pass, and prints them as three indented rows.
 */
package com.ibm.iminer.resultapi;

import java.io.Serializable;

public class IDMStatisticValues implements Serializable 
{
	private int[] frequencies;
	private double[] sumOfValues;
	private double[] sumOfSquaredValues;

	public int[] getFrequencies()
	{
		return frequencies;
	}


	/**
	 * The array is kept by reference, so later changes the caller makes to it show through the
	 * getter.
	 */
	public void setFrequencies(int[] frequencies)
	{
		this.frequencies =  frequencies;
	}


	public double[] getSumOfValues()
	{
		return sumOfValues;
	}


	public void setSumOfValues(double[] sumOfValues)
	{
		this.sumOfValues = sumOfValues;
	}


	public double[] getSumOfSquaredValues()
	{
		return sumOfSquaredValues;
	}
  
	public void setSumOfSquaredValues(double[] sumOfSquaredValues)
	{
		this.sumOfSquaredValues = sumOfSquaredValues;
	}


    /**
     * A null array prints as an empty row; each value gets two leading spaces, so frequencies {3,
     * 5} print as the indent followed by "  3  5".
     */
    protected void printStatisticValues(String indent)
    {
    	int index;
    	System.out.print(indent);
    	if (frequencies != null)
    	{
    		for (index=0; index<frequencies.length; index++)
    		{
    			System.out.print("  "+frequencies[index]);
    		}
    	}
    	System.out.println();
    	System.out.print(indent);
    	if (sumOfValues != null)
    	{
    		for (index=0; index<sumOfValues.length; index++)
    		{
    			System.out.print("  "+sumOfValues[index]);
    		}
    	}
    	System.out.println();
    	// The third row ends without a newline, so the caller must finish the line.
    	System.out.print(indent);
    	if (sumOfSquaredValues != null)
    	{
    		for (index=0; index<sumOfSquaredValues.length; index++)
    		{
    			System.out.print("  "+sumOfSquaredValues[index]);
    		}
    	}
    }
}
