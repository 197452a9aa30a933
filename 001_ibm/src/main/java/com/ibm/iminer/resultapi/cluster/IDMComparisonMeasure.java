/*
 * Holds a clustering model's comparison measure as plain properties. These are the kind, optional
 * bounds, the fields' default compare function, and the aggregation function's name with its
 * parameter array. Nothing here checks values; the bounds use NaN and the other properties use
 * null for not given.
 */
package com.ibm.iminer.resultapi.cluster;

import java.io.Serializable;

/**
 * <code>IDMComparisonMeasure</code> describes how a clustering model measures the distance or
 * similarity between a record and a cluster, as given by a ComparisonMeasure element: its kind
 * ("distance" or "similarity"), its range, the default compare function of the fields and the
 * function ("euclidean", "minkowski", ...) that aggregates the field comparisons, with that
 * function's parameters if it takes any.
 */
public class IDMComparisonMeasure implements Serializable {

    /**
     * The kind stays a raw string, such as "distance" or "similarity", and no enumeration checks
     * it.
     */
    private String kind = null;
    /**
     * NaN marks a bound that is not given.
     */
    private double minimum = Double.NaN;
    private double maximum = Double.NaN;
    private IDMCompareFunctionType compareFunction = null;
    /**
     * Kept as the raw function name. The parameter array matters only for a function such as
     * "minkowski" that takes parameters.
     */
    private String aggregationFunction = null;
    /**
     * Stays null when the aggregation function takes no parameters or none were given.
     */
    private double[] aggregationFunctionParameters = null;

    public IDMComparisonMeasure() {
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public double getMinimum() {
        return minimum;
    }

    /**
     * There is no check that the minimum stays below the maximum, and either bound may remain NaN.
     */
    public void setMinimum(double minimum) {
        this.minimum = minimum;
    }

    public double getMaximum() {
        return maximum;
    }

    public void setMaximum(double maximum) {
        this.maximum = maximum;
    }

    /**
     * Returns the compare function that fields without one of their own use, or null.
     */
    public IDMCompareFunctionType getCompareFunction() {
        return compareFunction;
    }

    public void setCompareFunction(IDMCompareFunctionType compareFunction) {
        this.compareFunction = compareFunction;
    }

    public String getAggregationFunction() {
        return aggregationFunction;
    }

    public void setAggregationFunction(String aggregationFunction) {
        this.aggregationFunction = aggregationFunction;
    }

    public double[] getAggregationFunctionParameters() {
        return aggregationFunctionParameters;
    }

    public void setAggregationFunctionParameters(double[] parameters) {
        this.aggregationFunctionParameters = parameters;
    }
}
