/*
 * Predicate that every record satisfies: it displays as "True", its boolean value is true, and
 * inverting it gives a false predicate.
 */
package com.ibm.iminer.resultapi.classification;

import com.ibm.datamining.visualization.classification.IBooleanPredicate;
import com.ibm.datamining.visualization.classification.IPredicate;

import java.io.Serializable;

public class IDMTruePredicate extends IDMAbstractPredicate implements Serializable, IBooleanPredicate
{

    public String getPresentationString()
    {
        return "True";
    }

    /**
     * Each call builds a new IDMFalsePredicate, so two inversions never return the same instance.
     */
    public IPredicate invert()
    {
        return new IDMFalsePredicate();
    }

    public boolean getValue()
    {
        return true;
    }
}
