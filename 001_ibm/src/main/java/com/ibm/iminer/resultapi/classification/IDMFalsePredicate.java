/*
 * Predicate that is always false and is shown as False; inverting it gives a true predicate.
 */
package com.ibm.iminer.resultapi.classification;

import com.ibm.datamining.visualization.classification.IPredicate;

import java.io.Serializable;

public class IDMFalsePredicate extends IDMAbstractPredicate implements Serializable {

	public String getPresentationString(){
		return "False";
	}
	
	public IPredicate invert() {
		return new IDMTruePredicate();
	}
	
	public boolean getValue(){
		return false;
	}
}
