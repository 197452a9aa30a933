/*
 * A model subclass that carries nothing but one IDMQualityData object; the field starts null and
 * stays null until setQualityData is called.
 */
package com.ibm.iminer.resultapi;

import java.io.Serializable;

public class IDMQualityOnlyModel extends com.ibm.iminer.resultapi.IDMModel implements IDMQualityModel, Serializable 
{
	//Variables for storing the parameters
	private IDMQualityData qualityData = null;

	public IDMQualityOnlyModel()
	{
		super();
	}

	public com.ibm.iminer.resultapi.IDMQualityData getQualityData()
	{
		return qualityData;
	}

	public void setQualityData(IDMQualityData qualityData)
	{
    	this.qualityData = qualityData;
	}

}
