package com.ibm.datamining.visualization.clustering;

/**
 * This interface represents a cluster issued from a cluster model
 * 
 */
public interface ICluster {

	/**
	 * Returns the user defined name. If no name has been set, it may return the
	 * id.
	 * 
	 * @return the user defined name.
	 */
	public String getName();
	
	/**
	 * Returns the id of this cluster
	 * 
	 * @return the id of this cluster
	 */
	public int getID();

	/**
	 * Returns the user defined description
	 * 
	 * @return the user defined description of this cluster.
	 */
	public String getDescription();

	/**
	 * Sets the description for this cluster.
	 * 
	 * @param description the description
	 * 
	 * @see #getDescription()
	 */
	public void setDescription(String description);

	/**
	 * Returns <code>true</code> if this cluster is currently visible
	 * 
	 * @return <code>true</code> if this cluster is currently visible
	 */
	public boolean isVisible();
	
	/**
	 * Returns the cluster size
	 * 
	 * @return the cluster size
	 */
	public int getSize();
	
	/**
	 * Returns the support for this cluster
	 * 
	 * @return the support for this cluster
	 */
	public double getSupport();
	
	
}
