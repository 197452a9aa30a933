package com.ibm.iminer.resultapi.regression;

import com.ibm.iminer.resultapi.IDMEquation;
import com.ibm.iminer.resultapi.IDMProbability;
import com.ibm.iminer.resultapi.IDMStandardError;
import com.ibm.iminer.resultapi.IDMStatLinRegANOVA;
import com.ibm.iminer.resultapi.IDMStatLinRegTable;

/**
 This class deals with all the output related to the Polynomial Regression algorithm.
 @see com.ibm.iminer.resultapi.regression.IDMRegressionModel
/**/
public class IDMPolyRegressionModel extends IDMRegressionModel
{
	private IDMEquation Equation;
	private double AdjustedRSquared;
	/**
	 * Primitive statistics default to 0.0 when unset, so an R-squared of zero cannot be told apart
	 * from a missing value.
	 */
	private double RSquared;
	/**
	 * Object-valued results such as this table stay null until assigned; getters hand back the
	 * stored reference, not a copy.
	 */
	private IDMStatLinRegANOVA LinRegANOVA;
	private IDMProbability DurbinWatsonProbability;
	/**
	 * Exposed through getStandardError; the getter's comment describes it as the root mean square
	 * of the residuals.
	 */
	private IDMStandardError StandardError; // same as Residual StdError
	/**
	 * Also defaults to 0.0 when unset, which is not a usable confidence level, so callers should
	 * not treat zero as a real setting.
	 */
	private double ConfidenceLevel;
	private IDMStatLinRegTable RegressionTable;


	/**
	  The R-squared statistic is a number between 0 and 1. An R-square of 0 means that the independent variables completely do not model the dependent variable; A R-square value that is greater than this indicates model is better. 
	/**/
	public double getRSquared() {return RSquared;};

	/**
	 The equation that is formed for the model in the classical form. 
	 @see com.ibm.iminer.resultapi.IDMEquation
	/**/
	public IDMEquation getEquation() {return Equation;};
	
	/**
	 The adjusted R-squared.
	/**/
	public double getAdjustedRSquared() {return AdjustedRSquared;};

	/**
	The root mean square of all of the residuals.	
	 @see com.ibm.iminer.resultapi.IDMStandardError
	/**/
	public IDMStandardError getStandardError() {return StandardError;};

	/**
	  The value to determine whether autocorrelation in the residual errors is present. If the Durbin-Watson value is close to 2, you can assume that there is no autocorrelation. To determine when a Durbin-Watson value is sufficiently small to indicate that autocorrelation exists, you look up the value in a set of statistical tables to determine the chance of getting that result by mere happenstance.	 
	/**/
	public IDMProbability getDurbinWatsonProbability() {return DurbinWatsonProbability;};

	/**
	 The confidence level used to determine the predicted value for the Regression algorithm.
	/**/
	public double getConfidenceLevel() {return ConfidenceLevel;};

	/**
	 The sum of squares, degrees of freedom, mean of the sum of squares, the F statistic and the significance level for the Total, Model and Residual  values.
	 @see com.ibm.iminer.resultapi.IDMStatLinRegANOVA
	/**/
	public IDMStatLinRegANOVA getLinRegANOVA() {return LinRegANOVA;};

	/**
	 The coefficients and significance level used in the computation of each variable.
	 @see com.ibm.iminer.resultapi.IDMStatLinRegTable
	/**/
	public IDMStatLinRegTable getRegressionTable() {return RegressionTable;};
	
}
