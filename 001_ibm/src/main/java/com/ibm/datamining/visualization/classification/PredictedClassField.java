package com.ibm.datamining.visualization.classification;

import com.ibm.datamining.visualization.data.IField;

/**
 * This class associates a predicted class and a field used to predict.
 * 
 */
public final class PredictedClassField {
	
	/**
	 * Set only by the constructor, with no setters, so an instance never changes once built.
	 */
	private Object predictedClass;
	private IField field;
	
	/**
	 * Creates a new <code>PredictedClassField</code> object.
	 * 
	 * @param predictedClass the predicted class (an <code>Object</code> that
	 * returns the target value or a group that defines a set of target values.
	 * @param field the field associated to this predicted class
	 */
	public PredictedClassField(Object predictedClass, IField field){
		// Arguments are stored without a null check; the getters return exactly what was passed,
		// null included.
		this.predictedClass = predictedClass;
		this.field = field;
	}
	
	/**
	 * Returns the predicted class by this tree
	 * 
	 * @return the predicted class by this tree
	 */
	public Object getPredictedClass() {
		return predictedClass;
	}
	
	/**
	 * Returns the field used to predict <code>predictedClass</code>
	 * 
	 * @return the field used to predict <code>predictedClass</code>
	 */
	public IField getField() {
		return field;
	}
}
