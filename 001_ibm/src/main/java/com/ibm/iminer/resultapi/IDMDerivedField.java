package com.ibm.iminer.resultapi;

import java.io.Serializable;

/**
 * Represents the derived field information for the mining fields in the Model
 * Result. This class is a logical representation of a derived field.
 * <p>
 * There are types of information that may be requested in the Model Result:
 * <ul>
 * <li>Use of the field in the model. The MiningField element outlines this
 * information.
 * <li>Derived field in the model. The LocalTransformations element outlines
 * this information.
 * <li>The definition of the data fields. This information includes the data
 * field type, the OP type, the valid values, and the interval ranges. The
 * DataDictionary element outlines this information.
 * <li>Special information concerning the model from the application.
 * </ul>
 * </p>
 */
public class IDMDerivedField implements Serializable {

    /**
     * the name of the derived field
     */
    private String name = null;

    /**
     * the display name of the derived field
     */
    private String displayName = null;

    /**
     * the optype of the derived field
     */
    private IDMOpType opType = null;

    /**
     * the discreteness of the derived field
     */
    private boolean isDiscrete = false;

    /**
     * the numeric-ness of the derived field
     */
    private boolean isNumeric = false;

    /**
     * whether the derived field has a NormContinuous element
     */
    private boolean hasNormContinuous = false;

    /**
     * whether the derived field has a NormDiscrete element
     */
    private boolean hasNormDiscrete = false;

    /**
     * the center fields of the NormContinuous elements, in document order
     */
    private IDMContinuousCenterField[] continuousCenterFields = null;

    /**
     * the center fields of the NormDiscrete elements, in document order
     */
    private IDMDiscreteCenterField[] discreteCenterFields = null;

    /**
     * the value of the derived field constant
     */
    private IDMValue constant = null;

    /**
     * whether the derived field has a FieldRef element
     */
    private boolean hasFieldRef = false;

    /**
     * whether the derived field has a Discretize element
     */
    private boolean hasDiscretize = false;

    /**
     * whether the derived field has a MapValues element
     */
    private boolean hasMapValues = false;

    /**
     * whether the derived field has an Aggregate element
     */
    private boolean hasAggregate = false;

    /**
     * Constrcut an empty IDMDerivedField
     */
    public IDMDerivedField() {

    }

    /**
     * Gets the name of the derived field
     * 
     * @return the name of the derived field
     */
    public String getName() {
        // Returns the raw name without the display-name fallback that getDisplayName uses.
        return name;
    }

    /**
     * Sets the name of the derived field
     * 
     * @param s
     *            the name of the derived field
     */
    public void setName(String s) {
        this.name = s;
    }

    /**
     * Gets the display name of the derived field
     * 
     * @return the display name of the derived field
     */
    public String getDisplayName() {
        // Falls back to the name when no display name is set. The result is null only when both
        // are null.
        if (displayName != null) {
            return displayName;
        } else {
            return name;
        }
    }

    /**
     * Sets the display name of the derived field
     * 
     * @param s
     *            the display name of the derived field
     */
    public void setDisplayName(String s) {
        this.displayName = s;
    }

    /**
     * Gets the OpType of the derived field
     * 
     * @return the OpType of the derived field
     */
    public IDMOpType getOpType() {
        return opType;
    }

    /**
     * Sets the OpType of the derived field
     * 
     * @param o
     *            the OpType of the derived field
     */
    public void setOpType(IDMOpType o) {
        this.opType = o;
    }

    /**
     * Gets whether the field is discrete
     * 
     * @return <code>true</code> if the derived field is discrete
     *         <code>false</code> otherwise
     */
    public boolean isDiscrete() {
        return isDiscrete;
    }

    /**
     * Sets whether the field is discrete
     * 
     * @param b
     *            <code>true</code> if the derived field is discrete
     */
    public void setDiscrete(boolean b) {
        this.isDiscrete = b;
    }

    /**
     * Gets whether the field is numeric
     * 
     * @return <code>true</code> if the derived field is numeric
     *         <code>false</code> otherwise
     */
    public boolean isNumeric() {
        return isNumeric;
    }

    /**
     * Sets whether the field is numeric
     * 
     * @param b
     *            <code>true</code> if the derived field is numeric
     */
    public void setNumeric(boolean b) {
        this.isNumeric = b;
    }

    /**
     * Sets whether entity has a NormContinuous element
     * 
     * @param b
     *            <code>true</code> if the derived field has a NormContinuous
     *            element
     */
    public void setNormContinuousIndicator(boolean b) {
        // The element indicators are independent flags. Nothing here stops several of them from
        // being true at once.
        this.hasNormContinuous = b;
    }

    /**
     * Gets whether entity has a NormContinuous element
     * 
     * @return <code>true</code> if the derived field has a NormContinuous
     *         element
     */
    public boolean hasNormContinuous() {
        return hasNormContinuous;
    }

    /**
     * Sets whether entity has a NormDiscrete element
     * 
     * @param b
     *            <code>true</code> if the derived field has a NormDiscrete
     *            element
     */
    public void setNormDiscreteIndicator(boolean b) {
        this.hasNormDiscrete = b;
    }

    /**
     * Gets whether entity has a NormDiscrete element
     * 
     * @return <code>true</code> if the derived field has a NormDiscrete
     *         element
     */
    public boolean hasNormDiscrete() {
        return hasNormDiscrete;
    }

    /**
     * Sets the center fields of the NormContinuous elements
     * 
     * @param fields
     *            the center fields, in document order
     */
    public void setContinuousCenterFields(IDMContinuousCenterField[] fields) {
        continuousCenterFields = fields;
    }

    /**
     * Gets the center fields of the NormContinuous elements
     * 
     * @return the center fields, or <code>null</code> without a NormContinuous
     *         element
     */
    public IDMContinuousCenterField[] getContinuousCenterFields() {
        return continuousCenterFields;
    }

    /**
     * Sets the center fields of the NormDiscrete elements
     * 
     * @param fields
     *            the center fields, in document order
     */
    public void setDiscreteCenterFields(IDMDiscreteCenterField[] fields) {
        discreteCenterFields = fields;
    }

    /**
     * Gets the center fields of the NormDiscrete elements
     * 
     * @return the center fields, or <code>null</code> without a NormDiscrete
     *         element
     */
    public IDMDiscreteCenterField[] getDiscreteCenterFields() {
        return discreteCenterFields;
    }

    /**
     * Set the constant value for the derived field named name
     * 
     * @param o
     *            the value for the derived field
     */
    public void setConstant(IDMValue o) {
        // There is no separate flag for the constant. Passing null clears it, and hasConstant then
        // returns false.
        constant = o;
    }

    /**
     * Gets whether the derived field named name has a constant
     * 
     * @return <code>true</code> if the derived field has a constant
     *         <code>false</code> otherwise
     */
    public boolean hasConstant() {
        // Presence is taken only from a non-null constant.
        return constant != null;
    }

    /**
     * Get the constant value for the derived field named name
     * 
     * @return the value for the derived field
     */
    public IDMValue getConstant() {
        return constant;
    }

    /**
     * Sets whether the derived field named name has a FieldRef element
     * 
     * @param b
     *            if the derived field has a FieldRef element
     */
    public void setFieldRefIndicator(boolean b) {
        hasFieldRef = b;
    }

    /**
     * Gets whether the derived field named name has a FieldRef element
     * 
     * @return <code>true</code> if the derived field has a FieldRef element
     *         <code>false</code> otherwise
     */
    public boolean hasFieldRef() {
        return hasFieldRef;
    }

    /**
     * Sets whether the derived field named name has a Discretize element
     * 
     * @param b
     *            if the derived field has a Discretize element
     */
    public void setDiscretizeIndicator(boolean b) {
        hasDiscretize = b;
    }

    /**
     * Gets whether the derived field named name has a Discretize element
     * 
     * @return <code>true</code> if the derived field has a Discretize element
     *         <code>false</code> otherwise
     */
    public boolean hasDiscretize() {
        return hasDiscretize;
    }

    /**
     * Sets whether the derived field named name has a MapValues element
     * 
     * @param b
     *            if the derived field has a MapValues element
     */
    public void setMapValuesIndicator(boolean b) {
        hasMapValues = b;
    }

    /**
     * Gets whether the derived field named name has a MapValues element
     * 
     * @return <code>true</code> if the derived field has a MapValues element
     *         <code>false</code> otherwise
     */
    public boolean hasMapValues() {
        return hasMapValues;
    }

    /**
     * Sets whether the derived field named name has an Aggregate element
     * 
     * @param b
     *            if the derived field has an Aggregate element
     */
    public void setAggregateIndicator(boolean b) {
        hasAggregate = b;
    }

    /**
     * Gets whether the derived field named name has an Aggregate element
     * 
     * @return <code>true</code> if the derived field has an Aggregate element
     *         <code>false</code> otherwise
     */
    public boolean hasAggregate() {
        return hasAggregate;
    }

    /**
     * Returns this derived field as a mining field
     * 
     * @return this derived field as a mining field
     */
    public IDMMiningField getMiningField() {
        // Builds a new mining field and data field on every call.
        IDMMiningField mf = null;
        // With a constant, the mining field name, data field name and display name all come from
        // constant.toString(), not from this field's name.
        if (hasConstant()) {
            mf = new IDMMiningField();
            mf.setName(constant.toString());
            IDMDataField df = new IDMDataField();
            df.setName(constant.toString());
            df.setDisplayName(constant.toString());
            mf.setDataField(df);
        } else {
            mf = new IDMMiningField();
            // Without a constant, getDisplayName is used, so a set display name takes the place of
            // the raw name. Only names are copied; the optype and the discrete and numeric flags
            // are not.
            mf.setName(getDisplayName());
            IDMDataField df = new IDMDataField();
            df.setName(getDisplayName());
            df.setDisplayName(getDisplayName());
            mf.setDataField(df);
        }
        return mf;
    }

}
