package com.ibm.iminer.resultapi;

/**
 * Instances exist only as the three constants below. Equals compares the number alone, so types
 * with the same number are equal.
 */
public final class IDMOpType implements java.io.Serializable {
    private String name;
    private int number;

    // add any new model type as a new int
    public final static int CATEGORICAL = 0;// field has discrete (non-numeric)
    // values
    public final static int ORDINAL = 1;// field has discrete (non-numeric)
    // values with an implied ordering
    public final static int CONTINUOUS = 2;// field has numeric values
    // where the ordering is well understood
    // one instance for each type
    public final static IDMOpType CATEGORICAL_TYPE = new IDMOpType("categorical",
                                                                                             CATEGORICAL);

    public final static IDMOpType ORDINAL_TYPE = new IDMOpType("ordinal",
                                                                                 ORDINAL);

    public final static IDMOpType CONTINUOUS_TYPE = new IDMOpType(
                                                                                    "continuous",
                                                                                    CONTINUOUS);

    //enumeration of all types supported
    public final static IDMOpType[] opTypes = { CATEGORICAL_TYPE, ORDINAL_TYPE,
                    CONTINUOUS_TYPE   };

    //do not call from outside the class
    private IDMOpType(String tname, int t) {
        // opTypes lists the types in number order, so opTypes[t].getType() equals t for t from 0
        // to 2.
        name = tname;
        number = t;
    }

    //use this method to extract the int type
    // better to switch on original int type since it's faster
    public int getType() {
        return number;
    }

    public boolean equals(Object other) {
        if (!(other instanceof IDMOpType))
            return false;
        return number == ((IDMOpType) other).number;
    }

    public String toString() {
        // Returns the lower-case name given at construction, such as "ordinal".
        return this.name;
    }
}
