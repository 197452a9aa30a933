package com.ibm.datamining.visualization.contributions;

/**
 * This adapter class implements all the
 * {@link IContributionManagerListener} methods as blank method to
 * be easily subclassed
 * 
 */
public class ContributionManagerAdapter implements IContributionManagerListener{

	/**
	 * {@inheritDoc}
	 */
	public void menuBarUpdated(IMenuBarDescription menuBar) {
	}

	/**
	 * {@inheritDoc}
	 */
	public void toolBarUpdated(IToolBarDescription toolBar) {
	}

	/**
	 * {@inheritDoc}
	 */
	public void contextMenuAboutToShow(IMenuDescription contextMenu) {
	}

}
