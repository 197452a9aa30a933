package com.ibm.datamining.visualization.data;

/**
 * This interface defines numeric interval.
 */
public interface IInterval {
/**
 * This values specifies how left limit and
 * right limit of interval should be treated. 
 */
public static final int OPEN_CLOSED = 0;
/**
 * The first word names the left limit and the second the right, so CLOSED_OPEN means the left
 * limit is included and the right excluded, as in [a, b).
 */
public static final int OPEN_OPEN = 1;
public static final int CLOSED_OPEN = 2;
public static final int CLOSED_CLOSED = 3;

/**
 * Gets left limit of interval.
 * @return left limit of interval.
 */
public Object getLeftLimit();
/**
 * Gets right limit of interval.
 * @return right limit of interval.
 */
public Object getRightLimit();

/**
 * Returns how interval limits should be interpreted.
 * Possible value are: OPEN_OPEN, OPEN_CLOSED, CLOSED_OPEN, CLOSED_CLOSED
 * @return interval type.
 */
public double getType();

}
