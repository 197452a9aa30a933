/*
 * A package-private partition subclass holding a region's center coordinates, variances,
 * covariances, region type, weight and parent name. Every getter is private, so these fields can
 * be read only from inside this class.
 */
package com.ibm.iminer.resultapi;

class IDMRegion extends com.ibm.iminer.resultapi.IDMPartition
{
    private IDMArray ivCenterCoordinates;

    private IDMArray ivVariances;

    private IDMArray ivCoVariances;

    private IDMRegionType ivRegionType;

    private double ivWeight;

    private StringBuffer ivParentName;

    private IDMArray getCenterCoordinates()
    {
        return ivCenterCoordinates;
    }

    private IDMArray getVariances()
    {
        return ivVariances;
    }

    private IDMArray getCoVariances()
    {
        return ivCoVariances;
    }

    private com.ibm.iminer.resultapi.IDMRegionType getRegionType()
    {
        return ivRegionType;
    }

    private double getWeight()
    {
        return ivWeight;
    }

    private StringBuffer getParentName()
    {
        return ivParentName;
    }
}
