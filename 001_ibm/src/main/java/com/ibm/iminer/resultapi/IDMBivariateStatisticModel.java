/*
 * Adds nothing to IDMStatisticModel; it only gives bivariate models a type of their own.
 */
package com.ibm.iminer.resultapi;

public class IDMBivariateStatisticModel extends IDMStatisticModel
{
}
