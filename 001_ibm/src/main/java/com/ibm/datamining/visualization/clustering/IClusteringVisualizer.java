package com.ibm.datamining.visualization.clustering;

import com.ibm.datamining.visualization.IVisualizer;

/**
 * This interface defines the clustering visualizer
 * 
 */
public interface IClusteringVisualizer extends IVisualizer{

	/**
	 * Identifier of the graphic view id
	 * 
	 */
	public static final String GRAPHICAL_VIEW_ID = "graphical";

	/**
	 * Identifier of the textual view id
	 * 
	 */
	public static final String TEXTUAL_VIEW_ID = "textual";

	/**
	 * Identifier of the detailed view id
	 * 
	 */
	public static final String DETAILED_VIEW_ID = "detailed";
}
