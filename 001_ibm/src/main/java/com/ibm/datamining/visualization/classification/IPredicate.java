package com.ibm.datamining.visualization.classification;

/**
 * This interface is the common base of all predicates
 *
 */
public interface IPredicate {
	
	/**
	 * Returns a string representation for this predicate
	 * 
	 * @return a string representation for this predicate
	 */
	public String getPresentationString();
	
	/**
	 * Returns the inverse of this predicate
	 * 
	 * @return the inverse of this predicate
	 */
	public IPredicate invert();

}
