package com.ibm.datamining.visualization.association;

/**
 * This interface provides the information about items detected when looking for
 * association rules
 * 
 */
public interface IAssociationItem {

	/**
	 * An <code>Object</code> that uniquely identify the item
	 * 
	 * @return An <code>Object</code> that uniquely identify the item.
	 */
	public Object getID();

	/**
	 * Gets the value of this association value. You may get this value
	 * converted to something displayable with <code>getDisplayableValue</code>.
	 * 
	 * @return the value of this association value as a <code>String</code>.
	 * 
	 * @see #getDisplayableValue
	 */
	public String getValue();

	/**
	 * If the value is coded, gets the clear value that describes this value.
	 * 
	 * @return the description of a coded value as a <code>String</code> or
	 *         null if no description is available.
	 */
	public String getMappedValue();

	/**
	 * Gets a displayable representation of the value. According to the
	 * localization, it may be different from the representation used to create
	 * the model.
	 * 
	 * @return A displayable representation of <code>getValue()</code>
	 */
	public String getDisplayableValue();
}
