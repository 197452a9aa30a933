package com.ibm.datamining.visualization.classification;

/**
 * This interface represents inverse predicates. It represents a predicate that
 * is returning false when the inversed predicate returns true and vice-versa.
 * 
 */
public interface IInversePredicate extends IPredicate{

	/**
	 * Returns the predicate that is inversed by this one
	 * 
	 * @return the predicate that is inversed by this one
	 */
	public IPredicate getInversedPredicate();
}
