/*
 * Extends field statistics with one slot for discrete statistics and one for continuous
 * statistics, each set and read on its own; both start null, and nothing here requires that only
 * one of them be set.
 */
package com.ibm.iminer.resultapi;

public class IDMUnivariateStatistics extends com.ibm.iminer.resultapi.IDMFieldStatistics 
{
	private com.ibm.iminer.resultapi.IDMDiscreteStatistics discreteStatistics;
	private com.ibm.iminer.resultapi.IDMContinuousStatistics continuousStatistics;

	public com.ibm.iminer.resultapi.IDMDiscreteStatistics getDiscreteStatistics()
	{
		return discreteStatistics;
	}

	public void setDiscreteStatistics(com.ibm.iminer.resultapi.IDMDiscreteStatistics discreteStatistics)
	{
    	this.discreteStatistics = discreteStatistics;
	}

	public com.ibm.iminer.resultapi.IDMContinuousStatistics getContinuousStatistics()
	{
		return continuousStatistics;
	}

	public void setContinuousStatistics(com.ibm.iminer.resultapi.IDMContinuousStatistics continuousStatistics)
	{
    	this.continuousStatistics = continuousStatistics;
	}
  
}
