package com.ibm.datamining.visualization;

/**
 * This interface defines the basic behaviors of a model that is provided to the
 * visualizers.
 * 
 */
public interface IModel {
    
	/**
	 * Returns the name of the model
	 * 
	 * @return the name of the model
	 */
    public String getName();
}
