package com.ibm.datamining.visualization.contributions;

import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * This interface represents the menu bar of the main visualizer. It contains
 * different menus associated with a view (menus, toolbars, context menus,
 * actions, etc.).
 * 
 */
public interface IMenuBarDescription {

    /**
     * Creates a <code>JMenuBar</code> without listeners.
     * 
     * @return a <code>JMenuBar</code> without listeners
     */
    public JMenuBar createJMenuBar();

    /**
     * Create a <code>IMenuDescription</code> with the given name
     * 
     * @param name the name of the menu
     * 
     * @return a <code>IMenuDescription</code> 
     */
    public IMenuDescription createMenu(String name);
    
	/**
	 * Get all the <code>JMenuItem</code>s defined by these menus.
	 * 
	 * @return the <code>JMenuItem</code>s defined by these menus
	 */
	public JMenuItem[] getAllMenuItems();

	/**
	 * Adds the given menu
	 * 
	 * @param menu
	 *            the menu to add
	 */
	public void add(IMenuDescription menu);

	/**
	 * Insert the given menu at the given offset
	 * 
	 * @param offset
	 *            where to add the menu
	 * @param menu
	 *            the menu to add
	 */
	public void insertMenu(int offset, IMenuDescription menu);

	/**
	 * Returns the menu description at the given offset.
	 * 
	 * @param offset
	 *            the offset
	 * 
	 * @return the menu description at the given offset
	 */
	public IMenuDescription getMenuAt(int offset);

	/**
	 * Get the offset of the given menu.
	 * 
	 * @param menu
	 *            the menu
	 * 
	 * @return an int denoting the position
	 */
	public int getIndexOf(IMenuDescription menu);

	/**
	 * Get the menu description of the given name.
	 * 
	 * @param name the name of the menu
	 * 
	 * @return the menu
	 */
	public IMenuDescription getMenu(String name);

	/**
	 * Returns the number of <code>IMenuDescription</code>s in the menu bar.
	 * 
	 * @return the number of <code>IMenuDescription</code>s in the menu bar
	 */
	public int countMenus();

    /**
     * Returns all <code>IMenuDescription</code>s owned by this
     * <code>IMenuBarDescription</code>.
     * 
     * @return all <code>IMenuDescription</code>s owned by this
     *         <code>IMenuBarDescription</code>.
     */
	public IMenuDescription[] getMenus();
}
