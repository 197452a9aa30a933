package com.ibm.iminer.resultapi;

import java.io.Serializable;
import java.util.Date;

/**
 * Represents a class of IDMValue that has data type information for converting
 * digital values in the database to date objects.
 */
public class IDMDateValue extends IDMValue implements Serializable {

    /**
     * the date value as a date
     */
    private Date valueAsDate = null;

    /**
     * the data type of the value
     */
    private IDMDataType dataType = null;

    /**
     * Constructs a new IDMDateValue instance from an IDMValue and
     * IDMdataType
     * 
     * @param value
     *            the IDMValue
     * @param dataType
     *            the data type of the value
     */
    public IDMDateValue(IDMValue value, IDMDataType dataType) {
        super();
        this.value = value.getValue();
        // dataType is dereferenced whenever the value holds a Double, and again in toString.
        this.dataType = dataType;
        displayValue = value.getDisplayValue();
        valueType = value.getValueType();
        // Only Double values are converted. Any other value type leaves valueAsDate null.
        if (value.getValue() instanceof Double) {
            valueAsDate = dataType.getDate(((Double)value.getValue())
                    .doubleValue());
        }
    }

    /**
     * Gets the value as a date
     * 
     * @return valueAsDate
     */
    public Date getValueAsDate() {
        return valueAsDate;
    }

    /**
     * Gets the data type of the value.
     * 
     * @return the data type of the value.
     */
    public final IDMDataType getDataType() {
        return dataType;
    }

    /**
     * Formats with the default locale's DateFormat style that matches the type: date, date and
     * time, or time only.
     */
    public String toString() {
        if (valueAsDate == null) {
            return super.toString();
        }
        switch (dataType.getType()) {
            case IDMDataType.TYPE_DATE:
                return java.text.DateFormat.getDateInstance().format(
                        getValueAsDate());
            case IDMDataType.TYPE_DATE_TIME:
                return java.text.DateFormat.getDateTimeInstance().format(
                        getValueAsDate());
            case IDMDataType.TYPE_TIME:
                return java.text.DateFormat.getTimeInstance().format(
                        getValueAsDate());
            case IDMDataType.TYPE_STRING:
                return getValueAsDate().toString();
        }
        return getValueAsDate().toString();
    }

}
