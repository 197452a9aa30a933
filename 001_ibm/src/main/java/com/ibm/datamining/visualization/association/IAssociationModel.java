package com.ibm.datamining.visualization.association;

import com.ibm.datamining.visualization.IModel;

/**
 * This interface represents the computed model that comes from the association
 * rules detection.
 * 
 */
public interface IAssociationModel extends IModel {

	/**
	 * Returns the {@link IAssociationRule} objects of the model
	 * 
	 * @return the {@link IAssociationRule} objects of the model
	 */
	public IAssociationRule[] getRules();

	/**
	 * Returns the {@link IAssociationItemSet}s of the model
	 * 
	 * @return the {@link IAssociationItemSet}s of the model
	 */
	public IAssociationItemSet[] getItemSets();

	/**
	 * Returns the {@link IAssociationItem}s of the model
	 * 
	 * @return the {@link IAssociationItem}s of the model
	 */
	public IAssociationItem[] getItems();
}
