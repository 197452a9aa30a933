package com.ibm.datamining.visualization.association;

import com.ibm.datamining.visualization.IVisualizer;

/**
 * This interface defines the association visualizer
 * 
 */
public interface IAssociationVisualizer extends IVisualizer {

	/**
	 * Identifier of the rules view
	 * 
	 */
	public static final String RULES_VIEW_ID = "rules";

	/**
	 * Identifier of the item sets view
	 * 
	 */
	public static final String ITEMSETS_VIEW_ID = "itemSets";

	/**
	 * Identifier of the graphical view
	 * 
	 */
	public static final String GRAPHICAL_VIEW_ID = "graphical";

	
	
	/**
	 * Identifier of the statistic view
	 * 
	 */
	public static final String STATISTIC_VIEW_ID = "statistic";

}
