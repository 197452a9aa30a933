package com.ibm.datamining.visualization.regression;

import com.ibm.datamining.visualization.IVisualizer;

/**
 * This interface represents a Regression Model Visualizer.
 */
public interface IRegressionVisualizer extends IVisualizer {
	/**
	 * Plain string identifiers for the quality, gains/lift and field importance views.
	 */
	String QUALITY_VIEW_ID = "quality";
	String GAINS_VIEW_ID = "gains_lift";
	String FIELD_IMPORTANCE_VIEW_ID = "field_importance";
}
