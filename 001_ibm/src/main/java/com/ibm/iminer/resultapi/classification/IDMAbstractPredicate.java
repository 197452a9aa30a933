/*
 * Base type for predicates that can render themselves as text and build their logical inverse.
 */
package com.ibm.iminer.resultapi.classification;

import com.ibm.datamining.visualization.classification.IPredicate;

import java.io.Serializable;

public abstract class IDMAbstractPredicate implements Serializable, IPredicate {
	public abstract String getPresentationString();
	public abstract IPredicate invert();
}
