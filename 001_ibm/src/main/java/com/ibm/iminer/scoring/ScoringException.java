/*
 * Declares a checked exception for scoring failures, with or without a detail message.
 */
package com.ibm.iminer.scoring;

public class ScoringException extends Exception {

	/**
	 * Constructor for ScoringException.
	 */
	public ScoringException() {
		super();
	}

	/**
	 * Constructor for ScoringException.
	 * @param s the detail message
	 */
	public ScoringException(String s) {
		super(s);
	}

}
