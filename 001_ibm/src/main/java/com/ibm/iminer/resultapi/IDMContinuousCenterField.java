/*
 * A center field for a continuous field, adding a HashMap of field mapping data that starts as
 * null.
 */
package com.ibm.iminer.resultapi;

import java.io.Serializable;
import java.util.HashMap;

public class IDMContinuousCenterField extends IDMCenterField
 implements Serializable
{

    public IDMContinuousCenterField()
    {
        continuousFieldMapping = null;
    }

    public HashMap getContinuousFieldMapping()
    {
        return continuousFieldMapping;
    }

    public void setContinuousFieldMap(HashMap contMap)
    {
        continuousFieldMapping = contMap;
    }

    /**
     * Package-private, so other classes in this package can set it directly as well as through
     * setContinuousFieldMap.
     */
    HashMap continuousFieldMapping;
}
