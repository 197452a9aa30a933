/*
 * Keeps a set of field names, each tagged with mining type CATEGORICAL or NUMERICAL. Names sit in
 * a Vector that keeps insertion order, while a Hashtable maps each name to its type; the queries
 * scan the Vector in order and look up each type in the map.
 */
package com.ibm.iminer.scoring;

import java.util.Hashtable;
import java.util.Vector;

class LogicalDataSpecification 
{
	/**
	 * Field mining types
	 */
	static final int CATEGORICAL = 0;
	static final int NUMERICAL = 1;
	
	/**
	 * Definitions of logical data
	 */
	private Vector fieldNames = new Vector();
	Hashtable fieldToTypeMap = new Hashtable();

	/*
	 * Constructors
	 */
	public LogicalDataSpecification()
	{
	}
	/**
	 * Arrays are paired by index; a null array or unequal lengths leave the specification empty,
	 * and unlike addField no check is made for duplicates, empty names or type values.
	 */
	public LogicalDataSpecification(String[] fieldArray, int[] miningTypeArray)
	{
		if(fieldArray == null || miningTypeArray == null || fieldArray.length != miningTypeArray.length)
		{
			return;
		}
		for(int i = 0;i < fieldArray.length;i++)
		{
			fieldNames.add(fieldArray[i]);
			fieldToTypeMap.put(fieldArray[i], new Integer(miningTypeArray[i]));				
		}		
	}
	
	/*
	 * Mutator methods
	 */
	public void addField(String fieldName, int miningType)
	{
		// Invalid input is ignored silently: null, empty or already present names, and any type
		// other than 0 or 1.
		if(fieldName == null || ("").equals(fieldName) || fieldNames.contains(fieldName))
		{
			return;
		}
		if(miningType != CATEGORICAL && miningType != NUMERICAL)
		{
			return;
		}
		fieldNames.add(fieldName);
		fieldToTypeMap.put(fieldName, new Integer(miningType));		
	}
	
	public void removeField(String fieldName)
	{
		if(fieldName == null)
		{
			return;
		}
		fieldNames.remove(fieldName);
		fieldToTypeMap.remove(fieldName);
	}
	
	/*
	 * Accessor methods			
	 */
	public String[] getFieldNames()
	{
		String[] resultArray = new String[fieldNames.size()];
		fieldNames.copyInto(resultArray);
		return resultArray;
	}
	/**
	 * Returns -1 for an unknown name, a value that matches neither mining type.
	 */
	public int getMiningType(String fieldName)
	{
		int result = -1;
		Integer type = (Integer)fieldToTypeMap.get(fieldName);
		if(type != null)
		{
			result = type.intValue();	
		}
		return result;
	}
	
	public String[] getCategoricalFields()
	{
		Vector categoricalFields = new Vector();
		// Results keep insertion order; for fields "a" (0), "b" (1), "c" (0) this yields ["a",
		// "c"].
		for(int i = 0;i < fieldNames.size();i++)
		{
			Integer type = (Integer)fieldToTypeMap.get((String)fieldNames.elementAt(i));
			if(type != null && type.intValue() == CATEGORICAL) 
			{
				categoricalFields.add(fieldNames.elementAt(i));
			}			
		}	
		String[] resultArray = new String[categoricalFields.size()];
		categoricalFields.copyInto(resultArray);
		return resultArray;
	}	
	
	public String[] getNumericalFields()
	{
		Vector numericalFields = new Vector();
		for(int i = 0;i < fieldNames.size();i++)
		{
			Integer type = (Integer)fieldToTypeMap.get((String)fieldNames.elementAt(i));
			if(type != null && type.intValue() == NUMERICAL) 
			{
				numericalFields.add(fieldNames.elementAt(i));
			}			
		}	
		String[] resultArray = new String[numericalFields.size()];
		numericalFields.copyInto(resultArray);
		return resultArray;
	}
	
	/**
	 * An unknown name gives false here and in isCategoricalField.
	 */
	public boolean isNumericalField(String fieldName)
	{
		boolean result = false;
		if(this.getMiningType(fieldName) == NUMERICAL)
		{
			result = true;	
		}
		return result;			
	}
	
	public boolean isCategoricalField(String fieldName)
	{
		boolean result = false;
		if(this.getMiningType(fieldName) == CATEGORICAL)
		{
			result = true;	
		}
		return result;			
	}

	public boolean isField(String fieldName)
	{
		boolean result = false;
		if(fieldToTypeMap.get(fieldName) != null)
		{
			result = true;	
		}
		return result;			
	}
}
