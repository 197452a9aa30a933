package com.ibm.datamining.visualization.regression;

import com.ibm.datamining.visualization.IModel;
import com.ibm.datamining.visualization.data.IField;

/**
 * This interface represents a Regression Model.
 */
public interface IRegressionModel extends IModel {
	
	/**
	 * Returns predicted field of the model.
	 * @return predicted field
	 */
	public IField getPredictedField();
	
	/**
	 * Returns a collection of IField objects that are represented in the model.
	 * IField objects represent input and predicted field in the model.
	 * @return model fields
	 */
	public IField[] getFields();

	/**
	 * Returns number of model fields.
	 * A model field is either input field, predicted field or group field.
	 * @return number of model fields
	 */
	public int getNumberOfFields();
}
