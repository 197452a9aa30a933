/*
 * An empty class with only a no-argument constructor and no state.
 */
package com.ibm.iminer.resultapi;

public class IDMQuantileLabel
{
	
	public IDMQuantileLabel()
	{
		
	}
	

}
