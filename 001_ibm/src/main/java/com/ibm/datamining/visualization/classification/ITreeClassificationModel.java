package com.ibm.datamining.visualization.classification;

/**
 * This interface represents a classification model represented in the tree form
 * 
 */
public interface ITreeClassificationModel extends IClassificationModel{
	
	/**
	 * Returns the node corresponding to the specified <code>Object</code>
	 * 
	 * @param id <code>Object</code> associated to the node
	 * 
	 * @return the node corresponding to the specified <code>Object</code>
	 */
	public ITreeNode getNode(Object id);
	
	/**
	 * Returns the root node of this tree
	 * 
	 * @return the root node of this tree
	 */
	public ITreeNode getRootNode();
	
	/**
	 * Returns the nodes of this tree
	 * 
	 * @return the nodes of this tree
	 */
	public ITreeNode[] getNodes();
}
