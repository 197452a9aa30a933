package com.ibm.iminer.resultapi;

/**
             * This class represents an outlier treatment which can have one of three values.
             */

public class IDMOutlierType implements java.io.Serializable {

    // add any new model type as a new int
    public final static int ASIS = 0;
    public final static int ASMISSINGVALUES = 1;
    /**
     * outlierTypes lists the constants in this number order, so outlierTypes[t].getType() equals
     * t. A new value should keep that order.
     */
    public final static int ASEXTREMEVALUES = 2;

    //one instance for each type
    public final static IDMOutlierType ASIS_TYPE
        = new IDMOutlierType("asIs", ASIS);
    public final static IDMOutlierType ASMISSINGVALUES_TYPE
        = new IDMOutlierType("asMissingValues", ASMISSINGVALUES);
    public final static IDMOutlierType ASEXTREMEVALUES_TYPE
        = new IDMOutlierType("asExtremeValues", ASEXTREMEVALUES);
    
    //enumeration of all types supported
    public final static IDMOutlierType[] outlierTypes = {
        ASIS_TYPE,
        ASMISSINGVALUES_TYPE,
        ASEXTREMEVALUES_TYPE
    };

    private String name;
    private int number;

    //do not call from outside the class
    private IDMOutlierType(String tname, int t) {
        // Private, so only the three constants exist. Equals compares the number alone.
        name=tname;
        number=t;
    }

    //use this method to extract the int type
    // better to switch on original int type since it's faster
    public int getType() {
        return number;
    }

    public boolean equals(Object other) {
        if (!(other instanceof IDMOutlierType)) return false;
        return number == ((IDMOutlierType)other).number;
    }

    // return the name of the particular outlier type
    public String toString(){return name;}
}
