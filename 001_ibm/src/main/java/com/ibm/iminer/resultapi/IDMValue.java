/*
 * Models one Value element of a data field: a Double or String value, an optional display text and
 * a validity property. A caller fills it through setValue with a flag that says whether the field
 * is numeric. Callers read it back through getValue or getDisplayValue, and getDisplayValue falls
 * back to the value's own text. toString delegates to getDisplayValue, so printing shows the same
 * text.
 */
package com.ibm.iminer.resultapi;

import java.io.Serializable;

/**
 * <code>IDMValue</code> represents one value of a data field, as given by a Value element:
 * the value itself, the text to display for it and its property (valid, invalid or missing).<br>
 *
 * The value is a <code>Double</code> for a numeric field and a <code>String</code> otherwise.
 */
public class IDMValue implements Serializable {

    /**
     * the value, a Double or a String; null until set
     */
    protected Object value = null;

    /**
     * the text shown for the value; null means the value's own text is shown
     */
    protected String displayValue = null;

    /**
     * the property of the value
     */
    protected IDMValueType valueType = IDMValueType.VALID_TYPE;

    /**
     * Constructs an empty valid value. Use the setters to fill it.
     */
    public IDMValue() {
    }

    /**
     * Constructs an empty value of the given property.
     *
     * @param valueType the property of the value
     */
    public IDMValue(IDMValueType valueType) {
        // The value and the display text stay null, so getDisplayValue returns null until one of
        // them is set.
        this.valueType = valueType;
    }

    /**
     * Constructs a value.
     *
     * @param valueType the property of the value
     * @param value the value, a Double or a String
     * @param displayValue the text shown for the value
     */
    public IDMValue(IDMValueType valueType, Object value, String displayValue) {
        this.valueType = valueType;
        this.value = value;
        this.displayValue = displayValue;
    }

    /**
     * Returns the value, a Double for a numeric field and a String otherwise.
     *
     * @return the value or null if not set
     */
    public Object getValue() {
        return value;
    }

    /**
     * Sets the value from its text. A numeric value is stored as a Double, so "3" becomes 3.0;
     * text that does not parse as a number throws NumberFormatException.
     *
     * @param value the text of the value
     * @param isNumeric whether the value belongs to a numeric field
     */
    public void setValue(String value, boolean isNumeric) {
        if (isNumeric) {
            // The value must not be null here. Trimming first lets " 3.5 " parse to 3.5. Text such
            // as "abc" throws NumberFormatException before the assignment, so the old value stays
            // in place.
            this.value = new Double(Double.parseDouble(value.trim()));
        } else {
            // Non-numeric text is kept exactly as given, spaces included.
            this.value = value;
        }
    }

    /**
     * Returns the text shown for the value. Without a display value of its own, this is the
     * text of the value, or null if no value is set.
     *
     * @return the display value
     */
    public String getDisplayValue() {
        if (displayValue != null) {
            return displayValue;
        }
        // Example: after setValue("3", true) with no display value, this returns "3.0", the
        // Double's text, not the "3" that was read.
        return (value == null) ? null : value.toString();
    }

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    public IDMValueType getValueType() {
        return valueType;
    }

    public void setValueType(IDMValueType valueType) {
        // There is no null check, so passing null here makes getValueType return null instead of
        // the valid default.
        this.valueType = valueType;
    }

    /**
     * Returns the display value.
     */
    public String toString() {
        return getDisplayValue();
    }
}
