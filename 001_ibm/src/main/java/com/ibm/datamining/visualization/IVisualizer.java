package com.ibm.datamining.visualization;

import com.ibm.datamining.visualization.contributions.IContributionManager;

import java.beans.PropertyChangeListener;

/**
 * This interface is the topmost generic type for all visualizers. It
 * defines the behavior common to all visualizers.
 * <p>
 * Each visualizer has several views, identified by an id.
 * 
 */
public interface IVisualizer {
    
	/**
	 * Identifies the active view in this visualizer.
	 * 
	 * @see #getActiveView()
	 * @see #setActiveView
	 */
	public static final String ACTIVE_VIEW_PROPERTY = "active_view";
	   
    /**
     * Add a PropertyChangeListener to the listener
     * list. The listener is registered for all properties.
     * The same listener object may be added more than once, and will
     * be called as many times as it is added.
     * If the <code>listener</code> argument is null, no exception is thrown and
     * no action is performed.
     *
     * @param listener  The PropertyChangeListener to be added
     */
    void addPropertyChangeListener(PropertyChangeListener listener);

    /**
     * Remove a PropertyChangeListener from the listener
     * list. This removes a PropertyChangeListener that was registered
     * for all properties.
     * If <code>listener</code> was added more than once to the same event
     * source, it will be notified one less time after being removed.
     * If <code>listener</code> is null, or was never added, no exception is
     * thrown and no action is taken.
     *
     * @param listener  The PropertyChangeListener to be removed
     */
    void removePropertyChangeListener(PropertyChangeListener listener);

    /**
     * Returns the number of view items that are managed by this visualizer
     * 
     * @return the number of view items that are managed by this visualizer
     */
    public int countViews();
    
    /**
     * Returns the active view item
     * 
     * @return the active view item
     */
    public IMiningView getActiveView();
    
    /**
     * Sets the id of the active view item
     * 
     * @param id the id of the active view item
     */
    public void setActiveView(String id);
    
    /**
     * Returns the array of {@link IMiningView}s
     * 
     * @return the array of {@link IMiningView}s
     */
    public IMiningView[] getViews();
    
    /**
     * Returns the {@link IMiningView} at index
     * 
     * @param index the index of the view item
     * 
     * @return the {@link IMiningView} at index
     */
    public IMiningView getViewAt(int index);
    
    /**
     * Returns the view item identified by <code>id</code>
     * 
     * @param id the id of the view item
     * 
     * @return the view item identified by <code>id</code>
     */
    public IMiningView getView(String id);
    
    /**
     * Returns the data model managed by this visualizer
     * 
     * @return the data model managed by this visualizer
     */
    public IModel getModel();
    
    /**
     * Returns the contribution manager for this visualizer.
     * 
     * @return the contribution manager for this visualizer
     */
    public IContributionManager getContributionManager();
}
