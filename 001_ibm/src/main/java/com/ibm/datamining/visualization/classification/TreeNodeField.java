package com.ibm.datamining.visualization.classification;

import com.ibm.datamining.visualization.data.IField;

/**
 * This class associates a node of a tree and a field used with
 * this particular node.
 * 
 */
public final class TreeNodeField {
	
	/**
	 * Set only by the constructor and never changed, so the pairing of node and field is fixed per
	 * instance.
	 */
	private ITreeNode treeNode;
	private IField field;
	
	/**
	 * Creates a new <code>TreeNodeField</code> object
	 * 
	 * @param treeNode the node to associate to the specified <code>field</code>
	 * @param field the field associated to the specified <code>treeNode</code>
	 */
	public TreeNodeField(ITreeNode treeNode, IField field){
		// No null check is made; either getter may return null.
		this.treeNode = treeNode;
		this.field = field;
	}
	
	/**
	 * Returns the node 
	 * 
	 * @return the node 
	 */
	public ITreeNode getTreeNode() {
		return treeNode;
	}
	
	/**
	 * Returns the field associated to the node 
	 * 
	 * @return the field associated to the node 
	 */
	public IField getField() {
		return field;
	}
}
