package com.ibm.datamining.visualization.classification;

/**
 * This interface represents compound predicates made of several predicates
 * combined by a boolean operator
 * 
 */
public interface ICompoundPredicate extends IPredicate{

	/**
	 * Values returned by getBooleanOperator. Callers compare them as plain ints, so renumbering
	 * one changes how existing predicates are read.
	 */
	public static final int OR_OPERATOR = 1;
	public static final int AND_OPERATOR = 2;
	public static final int XOR_OPERATOR = 3;
	public static final int CASCADE_OPERATOR = 4;
	public static final int SURROGATE_OPERATOR = 5;

	/**
	 * Returns the boolean operator beetween the different predicates
	 * 
	 * @return the boolean operator beetween the different predicates
	 */
	public int getBooleanOperator();

	/**
	 * Returns the predicates that have to be used to express this predicate
	 * 
	 * @return the predicates that have to be used to express this predicate
	 */
	public IPredicate[] getPredicates();
}
