package com.ibm.iminer.resultapi;

/**
 * Represents an abstract factor analysis model.
 */
public class IDMFactorAnalysis extends IDMStatisticModel {
}
