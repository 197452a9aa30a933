package com.ibm.datamining.visualization;

import com.ibm.datamining.visualization.contributions.IContributionManager;

import java.awt.Component;
import java.beans.PropertyChangeListener;

/**
 * A mining view item is displayed by the visualizer and represents one
 * visualization of the mining result, i.e. a visualizer may have several views.
 * 
 */
public interface IMiningView {

	/**
     * Identifies the current selection
     * 
     * @see #getSelection()
     * @see #setSelection
     */
    public static final String SELECTION_PROPERTY = "selection";
    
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
     * Returns the visualizer that manages this view item
     * 
     * @return the visualizer that manages this view item
     */
    public IVisualizer getVisualizer();
    
    /**
     * Returns the main view component
     * 
     * @return the main view component
     */
    public Component getViewComponent();
    
    /**
     * Returns the legend component
     * 
     * @return the legend component
     */
    public Component getLegendComponent();
    
    /**
     * Returns the contribution manager for this view item
     * 
     * @return the contribution manager for this view item
     */
    public IContributionManager getContributionManager();
    
    /**
     * Returns the current selection. The selection is either an array of domain
     * objects or an array of <code>IVisualizer</code> or
     * <code>IMiningView</code>.
     * <p>
     * See the visualizer documentation to know which kind of object it returns.
     * If selection is empty, an empty array of {@link IVisualizer} or an empty
     * array of {@link IMiningView} should be returned.
     * </p>
     * 
     * @return an array of selected objects
     */
    public Object[] getSelection();
    
    /**
     * Sets the selection. The selection is one of the object types described in
     * the {@link #getSelection} method.
     * 
     * @param selection
     *            the selected element
     */
    public void setSelection(Object[] selection);
}
