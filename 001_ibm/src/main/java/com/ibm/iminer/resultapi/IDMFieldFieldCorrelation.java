package com.ibm.iminer.resultapi;

import java.io.Serializable;

/**
 * Represents a field-field correlation value. The field name is not always
 * matching the display name.
 */
public class IDMFieldFieldCorrelation implements Serializable {

    /**
     * the name of field 1
     */
    private String field1;

    /**
     * the name of field 2
     */
    private String field2;

    /**
     * the display name of field 1
     */
    private String field1DisplayName;

    /**
     * the display name of field 2
     */
    private String field2DisplayName;

    /**
     * the correlation value between field1 and field2
     */
    private double correlation;

    /**
     * Creates a new IDMFieldFieldCorrelation instance
     * 
     * @param field1
     *            the name of field 1
     * @param field2
     *            the name of field 2
     * @param correlation
     *            the correlation between the fields
     */
    public IDMFieldFieldCorrelation(String field1, String field2,
            double correlation) {
        // The first display name starts equal to the field name, while the second stays null. Both
        // getters fall back to the field name, so both return the same thing until a display name
        // is set.
        this.field1 = field1;
        this.field1DisplayName = field1;
        this.field2 = field2;
        this.correlation = correlation;
    }

    /**
     * returns the name of field 1
     * 
     * @return the name of field 1
     */
    public String getField1() {
        return field1;
    }

    /**
     * returns the display name of field 1
     * 
     * @return the display name of field 1
     */
    public String getField1DisplayName() {
        // Returns the field name when no display name is set, including after
        // setField1DisplayName(null).
        if (field1DisplayName != null)
            return field1DisplayName;
        else
            return field1;
    }

    /**
     * Sets the display name of field 1
     * 
     * @param field1DisplayName
     *            The field1DisplayName to set.
     */
    public void setField1DisplayName(String field1DisplayName) {
        this.field1DisplayName = field1DisplayName;
    }

    /**
     * returns the name of field 2
     * 
     * @return the name of field 2
     */
    public String getField2() {
        return field2;
    }

    /**
     * returns the display name of field 2
     * 
     * @return the display name of field 2
     */
    public String getField2DisplayName() {
        // Returns the second field name when no display name was set for it.
        if (field2DisplayName != null)
            return field2DisplayName;
        else
            return field2;
    }

    /**
     * Sets the display name of field 2
     * 
     * @param field2DisplayName
     *            The field2DisplayName to set.
     */
    public void setField2DisplayName(String field2DisplayName) {
        this.field2DisplayName = field2DisplayName;
    }

    /**
     * returns the correlation value between field1 and field2
     * 
     * @return the correlation value between field1 and field2
     */
    public double getCorrelation() {
        return correlation;
    }
}
