/*
 * A data field that also records an index into a center vector, starting at 0.
 */
package com.ibm.iminer.resultapi;

import java.io.Serializable;

public class IDMCenterField extends IDMDataField
 implements Serializable
{

    public IDMCenterField()
    {
        centerVectorIndex = 0;
    }

    public int getCenterVectorIndex()
    {
        return centerVectorIndex;
    }

    public void setCenterVectorIndex(int index)
    {
        centerVectorIndex = index;
    }

    /**
     * Copies the nine descriptive attributes of another data field onto this one and leaves
     * centerVectorIndex unchanged, so the index can be set before or after the copy.
     */
    public void copyDataFieldData(IDMDataField dataField)
    {
        setName(dataField.getName());
        setDisplayName(dataField.getDisplayName());
        setOpType(dataField.getOpType());
        setDataType(dataField.getDataType());
        setRange(dataField.getRange());
        setTaxonomyName(dataField.getTaxonomyName());
        setCyclic(dataField.isCyclic());
        setDiscrete(dataField.isDiscrete());
        setNumeric(dataField.isNumeric());
    }

    private int centerVectorIndex;
}
