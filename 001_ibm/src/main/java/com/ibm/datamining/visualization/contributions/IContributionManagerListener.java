package com.ibm.datamining.visualization.contributions;

/**
 * A listener object for a {@link IContributionManager}. The
 * <code>IContributionManager</code> notifies its listeners when it needs to
 * update the menu bar or the tool bar.
 * 
 */
public interface IContributionManagerListener {

	/**
	 * Invoked by the contribution manager to indicate the menu bar needs to be
	 * updated.
	 * 
	 * @param menu
	 *            the menu bar
	 */
	public void menuBarUpdated(IMenuBarDescription menu);

	/**
	 * Invoked by the contribution manager to indicate the tool bar needs to be
	 * updated.
	 * 
	 * @param tool
	 *            the tool bar
	 */
	public void toolBarUpdated(IToolBarDescription tool);

	/**
	 * Invoked by the contribution manager to indicate the context menu bar is
	 * about to be shown.
	 * 
	 * @param menu
	 *            the context menu bar
	 */
	public void contextMenuAboutToShow(IMenuDescription menu);
}
