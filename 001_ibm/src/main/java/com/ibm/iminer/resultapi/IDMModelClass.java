package com.ibm.iminer.resultapi;

/**
             * This class represents a particular cluster or segment in a clustering or segmentation model.
             */

public class IDMModelClass {
}
