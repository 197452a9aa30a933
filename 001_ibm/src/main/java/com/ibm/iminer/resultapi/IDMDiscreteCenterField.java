/*
 * Holds the value and the mapping method of a field derived from one discrete value. Both are
 * plain properties that the setters fill and the getters read back.
 */
package com.ibm.iminer.resultapi;

import java.io.Serializable;

/**
 * <code>IDMDiscreteCenterField</code> is a field derived from one value of a discrete field, as
 * given by a NormDiscrete element: the value and the method ("indicator" or "thermometer") that
 * maps the field to a number.
 */
public class IDMDiscreteCenterField extends IDMCenterField
 implements Serializable
{

    /**
     * Both properties start as null and stay null until their setters are called.
     */
    public IDMDiscreteCenterField()
    {
        method = null;
        value = null;
    }

    public String getMethod()
    {
        return method;
    }

    public void setMethod(String method)
    {
        this.method = method;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    private String method;
    private String value;
}
