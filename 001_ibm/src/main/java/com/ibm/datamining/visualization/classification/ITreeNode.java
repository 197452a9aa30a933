package com.ibm.datamining.visualization.classification;

/**
 * This interface represents a node in a tree
 * 
 */
public interface ITreeNode {
    
	/**
	 * Returns an <code>Object</code> that uniquely identifies this node.
	 * 
	 * @return the node id
	 */
	public Object getID();
	
	/**
	 * Returns the parent of this node or null if it has no parent
	 * 
	 * @return the parent of this node or null if it has no parent
	 */
	public ITreeNode getParent();
	
	/**
	 * Returns an array of <code>ITreeNode</code> representing a path from the
	 * root of the tree to this node or null if the node is root.
	 * 
	 * @return an array of <code>ITreeNode</code> 
	 */
	public ITreeNode[] getAncestors();
	
	/**
	 * Returns a children array of <code>ITreeNode</code>.
	 * This array may be empty if this node is a leaf
	 * 
	 * @return a children array of <code>ITreeNode</code>
	 */
	public ITreeNode[] getChildren();
	
	/**
	 * Returns true if this node is a leaf
	 * 
	 * @return true if this node is a leaf
	 */
	public boolean isLeaf();
	
	/**
	 * Returns true if this node has been pruned
	 * 
	 * @return true if this node has been pruned
	 */
	public boolean isPruned();
	
	/**
	 * Set the pruned status for this node
	 * 
	 * @param pruned the new pruned status
	 */
	public void setPruned(boolean pruned);
	
	/**
	 * Returns the level of this node
	 * 
	 * @return the level of this node
	 */
	public int getLevel();
	
	/**
	 * Returns the prediction associated to this node
	 * which is a mode of the distribution of the target values
	 * that are assigned to the node.
	 *
	 * @return Can return a <code>String</code> or a <code>Number</code>
	 */
	public Object getPrediction();
	
	/**
	 * Returns the predicate that has to returns true
	 * to enter this node. Returns null if no predicate
	 * is associated to it (for the root node)
	 * 
	 * @return the predicate that has to returns true
	 * to enter this node.
	 */
	public IPredicate getPredicate();
	
	/**
	 * Returns an array of <code>IPredicate</code>s that describes the decision
	 * path from the root of the tree to this node.
	 * 
	 * @return an array of <code>IPredicate</code>s 
	 */
	public IPredicate[] getDecisionPath();
	
	/**
	 * Returns the number of records affected to this node
	 * 
	 * @return the number of records affected to this node
	 */
	public int getSize();
	
	/**
     * Returns an array of <code>int</code> representing the distribution
     * of the target values for these records.
     * 
     * @return an array of <code>int</code> representing the distribution
     * of the target values for these records.
	 */
    public int[] getTargetDistribution();
}
