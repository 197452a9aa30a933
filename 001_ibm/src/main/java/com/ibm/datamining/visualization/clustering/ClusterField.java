package com.ibm.datamining.visualization.clustering;

import com.ibm.datamining.visualization.data.IField;

/**
 * This class binds a cluster and a field
 * 
 */
public final class ClusterField {
	
	/**
	 * Set only by the constructor and never reassigned, so the pairing is fixed.
	 */
	private ICluster cluster;
	private IField field;
	
	/**
	 * Creates a new <code>ClusterField</code> object.
	 * 
	 * @param cluster the cluster that defines this <code>ClusterField</code>
	 * @param field the field that defines this <code>ClusterField</code>
	 */
	public ClusterField(ICluster cluster, IField field){
		// Stored as given, without a null check.
		this.cluster = cluster;
		this.field = field;
	}
	
	/**
	 * Returns the associated cluster
	 * 
	 * @return the associated cluster
	 */
	public ICluster getCluster() {
		return cluster;
	}
	
	/**
	 * Returns the associated field
	 * 
	 * @return the associated field
	 */
	public IField getField() {
		return field;
	}
}
