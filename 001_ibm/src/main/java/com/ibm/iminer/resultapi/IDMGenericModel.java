package com.ibm.iminer.resultapi;

import java.io.Serializable;

/**
 * Represents an abstract mining model.
 */
public class IDMGenericModel extends IDMModel implements Serializable {

}
