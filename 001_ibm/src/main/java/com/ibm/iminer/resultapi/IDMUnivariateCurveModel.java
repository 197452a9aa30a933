/*
 * Adds nothing to IDMStatisticModel beyond being a distinct type.
 */
package com.ibm.iminer.resultapi;

public class IDMUnivariateCurveModel extends com.ibm.iminer.resultapi.IDMStatisticModel 
{
}
