/*
 * Declares the classification visualizer's view identifiers, the strings passed to the inherited
 * setActiveView and getView.
 */
package com.ibm.datamining.visualization.classification;

import com.ibm.datamining.visualization.IVisualizer;

/**
 * This interface defines the classification visualizer
 * 
 */
public interface IClassificationVisualizer extends IVisualizer {

	/**
	 * Identifier of the classification view
	 * 
	 */
	public static final String CLASSIFICATION_VIEW_ID = "classification";
        
	public static final String DETAILED_VIEW_ID = "detailed";
	public static final String QUALITY_VIEW_ID = "quality";
	/**
	 * Its name lacks the ID suffix the other view identifiers carry, so refer to it by this exact
	 * name.
	 */
	public static final String CONFUSION_MATRIX_VIEW = "confusion_matrix";
	public static final String GAINS_VIEW_ID = "gains";
	public static final String FIELD_IMPORTANCE_VIEW_ID = "importance";
        /**
         * All nine identifiers in this interface are distinct strings, so a lookup by id picks out
         * exactly one view.
         */
        public static final String TREE_VIEW_ID = "tree";
        public static final String TREE_NAVIGATOR_VIEW_ID = "treeNavigator";
        public static final String TREE_NODE_DISTRIBUTION_VIEW_ID = "treeNodeDistribution";
}
