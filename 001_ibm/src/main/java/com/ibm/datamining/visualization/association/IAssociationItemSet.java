package com.ibm.datamining.visualization.association;

/**
 * This interface provides the information about a {@link IAssociationItemSet}
 * detected when looking for association rules.
 * 
 */
public interface IAssociationItemSet {

	/**
	 * An <code>Object</code> that uniquely identify the
	 * <code>IAssociationItemSet</code>.
	 * 
	 * @return An <code>Object</code> that uniquely identify the
	 *         <code>IAssociationItemSet</code>
	 */
	public Object getID();

	/**
	 * Returns true if the item set is currently visible
	 * 
	 * @return true if the item set is currently visible
	 * 
	 */
	public boolean isVisible();

	/**
	 * Returns the size of this item set
	 * 
	 * @return the size of this item set
	 */
	public int getSize();

	/**
	 * Returns the support for this item set. It is the number of times the
	 * item(s) occurred divided by the total number of data points.
	 * 
	 * @return the support for this item set.
	 */
	public double getSupport();

	/**
	 * Returns an array of {@link IAssociationItem} representing the items the
	 * item set is made of.
	 * 
	 * @return the array of {@link IAssociationItem} representing the items the
	 *         item set is made of.
	 */
	public IAssociationItem[] getItems();
}
