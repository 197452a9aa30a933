package com.ibm.iminer.resultapi;

/**
             * This class represents a particular category of a field along with the probability
             * attached to that category.
             */
public class IDMProbability {
}
