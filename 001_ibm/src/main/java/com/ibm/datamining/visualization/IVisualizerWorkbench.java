package com.ibm.datamining.visualization;

import com.ibm.datamining.visualization.contributions.IContributionManager;

import java.awt.Component;
import java.beans.PropertyChangeListener;

import javax.swing.JToolBar;

/**
 * This interface defines the behavior of the visualizer workbench. <code>
 * An IVisualizerWorkbench may be associated with several IVisualizer objects.
 * In this case, when a new IVisualizer is added to the workbench, the 
 * previous IVisualizer is closed. There must be only one IVisualizer
 * instance to a workbench at a time.
 *<code>
 * The workbench is responsible for building all the controls of the
 * application.
 * 
 */
public interface IVisualizerWorkbench {
    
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
	 * Returns the visualizer attached to this workbench
	 * 
	 * @return the visualizer attached to this workbench
	 */
    public IVisualizer getVisualizer();
    
    /**
     * Returns the main component of this workbench
     * 
     * @return the main component of this workbench
     */
    public Component getMainComponent();
    
    /**
     * Returns the main toolBar for this workbench
     * 
     * @return the main toolBar for this workbench
     */
    public JToolBar getToolBar();
    
    /**
     * Returns the status bar for this workbench
     * 
     * @return the status bar for this workbench
     */
    public Component getStatusBar();
   
    /**
     * Returns the contribution manager for this workbench
     * 
     * @return the contribution manager for this workbench.
     */
    public IContributionManager getContributionManager();

}
