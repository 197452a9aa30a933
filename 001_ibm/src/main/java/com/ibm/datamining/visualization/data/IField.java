package com.ibm.datamining.visualization.data;

/**
 * This Interface defines a Field in the Mining Model data dictionary.  
 * The IField interface does not maintain the field's value. 
 * A field is bound to a data column in a DataSource that provides actual field values.
 */
public interface IField {

    /**
     * Usage type codes returned by getUsageType. Callers compare the raw int, so these values must
     * stay equal to the numbers listed in that method's documentation.
     */
    int ACTIVE = 0; // 0
    int PREDICTED = 1; // 1
    int SUPPLEMENTARY = 2; // 2 
    int GROUP = 3;  // 3
	
	/**
	 * The field name
	 * @return String
	 */
	public String getName();
	
	/**
	 * The field display name
	 * @return String
	 */
	public String getDisplayName();
		
	/**
	 * Field usage type:
	 *  ACTIVE (0) | PREDICTED (1) | SUPPLEMENTARY (2) | GROUP (3)
	 * @return int
	 */
	public int getUsageType();
		
	/**
	 * If true it means that the field is visible and therefore visualizable; if false it means that the field is private (e.g. unneeded auxiliary field needed for model scoring only) 
	 * @return boolean
	 */
	public boolean isVisible();
	
	/**
	 * Returns true if this is a discretized field 
	 * @return boolean
	 */
	public boolean isDiscrete();
	
	/**
	 * Returns true if this is a continuous field (which can have numeric or date/time values)
	 * @return boolean
	 */
	public boolean isNumeric();
	
	public Object[] getValues();
}
