package com.ibm.datamining.visualization.classification;

/**
 * This interface represents a simple comparison predicate between
 * a field and a constant
 *
 */
public interface ISimplePredicate extends IPredicate{
	
	/**
	 * Values returned by getComparisonOperator. The numbers skip 7 to 9 and 12 to 14, so code must
	 * not treat them as contiguous or use them as array indexes.
	 */
	public static final int EQUAL_OPERATOR = 1;
	public static final int NOT_EQUAL_OPERATOR = 2;
	public static final int LESS_THAN_OPERATOR = 3;
	public static final int LESS_OR_EQUAL_OPERATOR = 4;
	public static final int GREATER_THAN_OPERATOR = 5;
	public static final int GREATER_OR_EQUAL_OPERATOR = 6;
	public static final int IS_IN_OPERATOR = 10;
	public static final int IS_NOT_IN_OPERATOR = 11;
	public static final int IS_MISSING_OPERATOR = 15;
	public static final int IS_NOT_MISSING_OPERATOR = 16;
	
	/**
	 * Returns the name of the field used by this predicate
	 * 
	 * @return the name of the field used by this predicate
	 */
	public String getFieldName();
	
	/**
	 * Returns the predicate operator
	 * 
	 * @return the predicate operator
	 */
	public int getComparisonOperator();
	
	/**
	 * Returns the value of the predicate
	 * 
	 * @return the value of the predicate
	 */
	public Object getValue();
	
}
