package com.ibm.datamining.visualization.classification;

/**
 * This interface represents a simple Boolean predicate returning a constant
 * value (true or false)
 * 
 */
public interface IBooleanPredicate extends IPredicate{

	/**
	 * Returns the value of this predicate
	 * 
	 * @return the value of this predicate
	 */
	public boolean getValue();
}
