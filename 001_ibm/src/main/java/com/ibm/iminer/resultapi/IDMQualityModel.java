/*
 * Declares one accessor through which a model hands out its quality data.
 */
package com.ibm.iminer.resultapi;

public interface IDMQualityModel 
{
	com.ibm.iminer.resultapi.IDMQualityData getQualityData();
}
