/*
 * Declares an empty class that has no fields or methods.
 */
package com.ibm.iminer.resultapi;

public class IDMModelQuality {
}
