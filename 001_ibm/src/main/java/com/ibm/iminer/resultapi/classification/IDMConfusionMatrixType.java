/*
 * Defines a fixed set of two confusion matrix types, accurate with number 0 and estimated with
 * number 1, each carrying a name and a number.
 */
package com.ibm.iminer.resultapi.classification;

import java.io.Serializable;

/**
 * This class represents different types of a Confusion Matrix.
 * 
 * (Values are: ACCURATE and ESTIMATED)
 */
public class IDMConfusionMatrixType implements Serializable {
    public static final int ACCURATE = 0;
    public static final int ESTIMATED = 1;

    public static final IDMConfusionMatrixType ACCURATE_TYPE = new IDMConfusionMatrixType("accurate", ACCURATE);
    public static final IDMConfusionMatrixType ESTIMATED_TYPE = new IDMConfusionMatrixType("estimated", ESTIMATED);

    /**
     * Lists both types so that callers can look one up by name, as IDMConfusionMatrix does.
     */
    public static final IDMConfusionMatrixType[] ConfusionMatrixTypes = {ACCURATE_TYPE, ESTIMATED_TYPE};

    private String name;
    private int number;

    /**
     * The constructor is private, so this class itself creates only the two constants above.
     */
    private IDMConfusionMatrixType(String name, int number) {
        this.name = name;
        this.number = number;
    }

    public int getType() {
        return this.number;
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object obj) {
        // Two types are equal when their numbers match; names are not compared.
        if (!(obj instanceof IDMConfusionMatrixType))
            return false;
        IDMConfusionMatrixType dmType = (IDMConfusionMatrixType) obj;
        return this.number == dmType.number;
    }

    /**
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // The name returned here is the text that setConfusionMatrixType(String) matches against.
        return name;
    }

}
