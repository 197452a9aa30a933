package com.ibm.iminer.resultapi.regression;

import com.ibm.iminer.resultapi.IDMMaxError;
import com.ibm.iminer.resultapi.IDMMeanOfPredictedField;
import com.ibm.iminer.resultapi.IDMQuantileLabel;

/**
 * This class deals with all the output related to the Neural Network algorithm.
 */
public class IDMNeuralRegressionModel extends IDMRegressionModel
{
	/**
	 * Returned as is by getQuantileLabel, so it is null until assigned and callers share the same
	 * object.
	 */
	private IDMQuantileLabel QuantileLabel;
	private IDMMeanOfPredictedField MeanOfPredictedField;
	/**
	 * Unlike the RBF model's plain double, the maximum error here is an object, so an unset value
	 * reads as null.
	 */
	private IDMMaxError MaxError;


	/**
	 The  label displays additional information about the quantiles that are retrieved. The default quantile label is to display quartiles.
	 @see com.ibm.iminer.resultapi.IDMQuantileLabel
	/**/
	public IDMQuantileLabel getQuantileLabel() { return QuantileLabel;};

	/**
	 Contains an array  (in Vector format) of the mean values of the predicted field(s) that were Null.
	 @see com.ibm.iminer.resultapi.IDMMeanOfPredictedField
	/**/	
	public IDMMeanOfPredictedField getMeanOfPredictedField() { return MeanOfPredictedField;};
	
	/**
	 The absolute value of the maximum error. This field is labeled Max Error in the learning task tool and the results viewer.	 
	/**/
	public IDMMaxError getMaxError() { return MaxError;};

}
