package com.ibm.iminer.resultapi.regression;

import com.ibm.iminer.resultapi.IDMRegions;

/**
 This class deals with all the output related to the RBF Network algorithm.
/**/
public class IDMRBFRegressionModel extends IDMRegressionModel
{
	/**
	 * Returned as is by getRegions; null until assigned.
	 */
	private IDMRegions ivRegions;

	private double AverageError;
	/**
	 * A plain double here, so an unset maximum error reads 0.0 rather than null as in the neural
	 * model.
	 */
	private double MaxError;
	private double NormalizedError;

	/** 
	 The Regions object describing the connections between the neurons in the model.	
	 @see com.ibm.iminer.resultapi.IDMRegions
	/**/
	public IDMRegions getRegions() { return ivRegions;};

	/**
	 The sum of the difference between the predicted and actual values of all of the training records. This value is the full sum for all the records, not the mean.
	/**/
	public double getAverageError() { return AverageError;};

	
	/**
	 The absolute value of the maximum error between the predicted value and the target value.
	/**/
	public double getMaxError() { return MaxError;};

	/**
	 The normalized error of the model.
	/**/
	public double getNormalizedError() { return NormalizedError;};
}
