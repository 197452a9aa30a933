package com.ibm.datamining.visualization.contributions;

/**
 * The contribution manager is attached to the visualizer and its empty
 * workbench. It contains the menu bar and the tool bars for each 'entity'
 * according to the activation of views.
 * 
 */
public interface IContributionManager {

	/**
	 * Adds a listener for changes to this manager.
	 * 
	 * @param listener
	 *            the listener
	 */
	public void addListener(IContributionManagerListener listener);

	/**
	 * Removes a listener.
	 * 
	 * @param listener
	 *            a listener
	 */
	public void removeListener(IContributionManagerListener listener);

	/**
	 * Returns the main menu bar description
	 * 
	 * @return the main menu bar description
	 */
	public IMenuBarDescription getMenuBarDescription();

	/**
	 * Force update of menu bar
	 */
	public void updateMenuBarDescription();

	/**
	 * Returns the tool bar description
	 * 
	 * @return the tool bar description
	 */
	public IToolBarDescription getToolBarDescription();

	/**
	 * Force update of tool bar
	 */
	public void updateToolBarDescription();

}
