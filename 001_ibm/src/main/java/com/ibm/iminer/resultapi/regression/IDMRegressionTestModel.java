package com.ibm.iminer.resultapi.regression;

/**
 This class deals with all the output related to the regression model testing results.
* @see com.ibm.iminer.resultapi.regression.IDMRegressionModel
/**/
public class IDMRegressionTestModel extends IDMRegressionModel
{

}
