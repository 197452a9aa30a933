package com.ibm.datamining.visualization.clustering;

import com.ibm.datamining.visualization.IModel;
import com.ibm.datamining.visualization.data.IField;

/**
 * This interface represents the model that have to be provided to the clustering visualizer
 * 
 */
public interface IClusteringModel extends IModel{

	/**
	 * Returns the clusters of this model
	 * 
	 * @return the clusters of this model
	 */
	public ICluster[] getClusters();
	
	/**
	 * Returns the cluster at the given position
	 * 
	 * @param index the given position
	 * 
	 * @return the cluster at the given position
	 */
	public ICluster getCluster(int index);
	
	/**
	 * Returns the number of clusters of this model
	 * 
	 * @return the number of clusters of this model
	 */
	public int getNumberOfClusters();

	/**
	 * Returns the fields used to create this model
	 * 
	 * @return the fields used to create this model
	 */
	public IField[] getFields();

	/**
	 * Returns the number of fields used in this model
	 * 
	 * @return the number of fields used in this model
	 */
	public int getNumberOfFields();
}
