package com.ibm.iminer.resultapi.classification;

/**
 * This is a basic Neural Classification Model.
 */

public class IDMNeuralClassificationModel extends IDMClassificationModel{


}
