package com.ibm.iminer.resultapi;

/**
 * <code>IDMMaxError</code> represents the maximum error.
 */
public class IDMMaxError {

}
