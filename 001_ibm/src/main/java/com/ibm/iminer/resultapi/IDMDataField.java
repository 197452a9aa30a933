package com.ibm.iminer.resultapi;

import java.io.Serializable;

/**
 * A data type for capturing attribute information. This will be returned in a
 * mining model result. It encompasses such general properties as name,
 * display name, data type, optype, legal values, and whether the field is
 * continuous or discrete
 */
public class IDMDataField implements Serializable {
    /**
     * the name of the field
     */
    private String fieldName = null;

    /**
     * display name of the field
     */
    private String displayName = null;

    /**
     * optype of the field
     */
    private IDMOpType opType = null;

    /**
     * type of the field
     */
    private IDMDataType dataType = null;

    /**
     * whether the field is discrete
     */
    private boolean isDiscrete = false;

    /**
     * whether the field is numeric
     */
    private boolean isNumeric = false;

    /**
     * (PMML) whether the field is cyclic
     */
    private boolean isCyclic = false;

    /**
     * (PMML) list of values the field can take on
     */
    private Object[] range = null;

    /**
     * (PMML) name of the taxonomy that derives the field
     */
    private String taxonomy = null;

    /**
     * Every field starts as null or false, so getRange, getOpType and getDataType return null
     * until they are set.
     */
    public IDMDataField() {
    }

    /**
     * Get the name of the data field
     * 
     * @return the name of the data field
     */
    public String getName() {
        // Returns the stored name without falling back to the display name. Either may be null on
        // its own.
        return fieldName;
    }

    /**
     * Set the name of the field
     * 
     * @param s
     *            the name of the field
     */
    public void setName(String s) {
        this.fieldName = s;
    }

    /**
     * Get the English display name of the data field
     * 
     * @return the display name of the data field
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Set the English display name of the data field
     * 
     * @param s
     *            the display name of the field
     */
    public void setDisplayName(String s) {
        this.displayName = s;
    }

    /**
     * Get the optype of the data field
     * 
     * @return the optype of the data field
     */
    public IDMOpType getOpType() {
        return opType;
    }

    /**
     * Set the optype of the data field
     * 
     * @param o
     *            the optype of the field
     */
    public void setOpType(IDMOpType o) {
        this.opType = o;
    }

    /**
     * Get the data type of a field
     * 
     * @return the field's data type
     */
    public IDMDataType getDataType() {
        return dataType;
    }

    /**
     * Set the data type of the field
     * 
     * @param s
     *            the field's data type
     */
    public void setDataType(IDMDataType s) {
        this.dataType = s;
    }

    /**
     * Whether the field is discrete
     * 
     * @return <code>true</code> if the field is discrete. <code>false</code>
     *         otherwise.
     */
    public boolean isDiscrete() {
        return isDiscrete;
    }

    /**
     * set the value of discrete field
     * 
     * @param b
     *            the value of discrete field
     */
    public void setDiscrete(boolean b) {
        this.isDiscrete = b;
    }

    /**
     * Whether the field is numeric
     * 
     * @return <code>true</code> if the field is numeric. <code>false</code>
     *         otherwise.
     */
    public boolean isNumeric() {
        return isNumeric;
    }

    /**
     * Sets the value of numeric field
     * 
     * @param b
     *            the value of the numeric field
     */
    public void setNumeric(boolean b) {
        this.isNumeric = b;
    }

    /**
     * (PMML2.0) Whether the field is cyclic. This is not applicable to MiME
     * models.
     * 
     * @return <code>true</code> if the field is cyclic. <code>false</code>
     *         otherwise.
     */
    public boolean isCyclic() {
        return isCyclic;
    }

    /**
     * (PMML2.0) set the value of cyclic field
     * 
     * @param b
     *            the value of cyclic field
     */
    public void setCyclic(boolean b) {
        this.isCyclic = b;
    }

    /**
     * (PMML2.0) Gets the valid values of the field
     * 
     * @return the valid values of the field
     */
    public Object[] getRange() {
        // Returns the array this object holds, so changes the caller makes to its elements show
        // through here.
        return range;
    }

    /**
     * (PMML2.0) Sets the valid values of the field
     * 
     * @param o
     *            the valid values of the field
     */
    public void setRange(Object[] o) {
        // Keeps the caller's array reference. Later changes the caller makes to that array show up
        // in getRange.
        this.range = o;
    }

    /**
     * (PMML2.0) Gets the name of the field's associated taxonomy
     * 
     * @return the name of the field's taxonomy
     */
    public String getTaxonomyName() {
        return taxonomy;
    }

    /**
     * (PMML2.0) Sets the name of the field's associated taxonomy. This is not
     * applicable to MiME models.
     * 
     * @param s
     *            the name of the taxonomy the field belongs to
     */
    public void setTaxonomyName(String s) {
        this.taxonomy = s;
    }

}
