package com.ibm.datamining.visualization.classification;

import com.ibm.datamining.visualization.IModel;
import com.ibm.datamining.visualization.data.IField;

/**
 * This interface defines the basic methods that classification trees have
 * in common.
 * 
 */
public interface IClassificationModel extends IModel {

	/**
	 * Returns the field that should be predicted
	 * 
	 * @return the field that should be predicted
	 */
	public IField getPredictedField();

	/**
	 * Returns the fields used for prediction
	 * 
	 * @return the fields used for prediction
	 */
	public IField[] getFields();

	/**
	 * Returns the number of the fields used for prediction
	 * 
	 * @return the number of the fields used for prediction
	 */
	public int getNumberOfFields();

	/**
	 * Returns the available target values
	 * 
	 * @return the available target values
	 */
	public Object[] getTargetValues();

}
