package com.ibm.iminer.resultapi;

/**
	 * This class represents the PCA Model
	 */
public class IDMPCAModel extends IDMStatisticModel {
}
