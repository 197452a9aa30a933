package com.ibm.iminer.scoring;

/** An exception class for the table scorer API.
 * 
 */
public class TableScorerException extends Exception {
	/**
	 * Leaves the detail message null.
	 */
	public TableScorerException() {
	}
	/**
	 * str becomes the text returned by getMessage.
	 */
	public TableScorerException(String str) {
		super(str);
	}
}
