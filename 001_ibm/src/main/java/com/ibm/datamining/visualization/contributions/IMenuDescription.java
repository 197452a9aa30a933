package com.ibm.datamining.visualization.contributions;

import java.awt.Component;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * A description for a {@link JMenu}. Menu item descriptions are not yet
 * created
 * 
 */
public interface IMenuDescription {

    /**
     * Creates a <code>JMenu</code> without listeners.
     * 
     * @return the <code>JMenu</code>
     */
    public JMenu createJMenu();

    /**
     * Get the name of the menu.
     * 
     * @return the name of the menu
     */
    public String getName();

    /**
     * Returns the number of items in this menu
     * 
     * @return the number of items in this menu
     */
    public int countItems();

    /**
     * Returns true if menu has zero entries
     * 
     * @return true in case there are no items
     */
    public boolean isEmpty();

    /**
     * Removes all items from this menu. Hence, the menu description will be
     * empty.
     */
    public void removeAll();

    /**
     * Returns the <code>Component</code>s of this menu
     * 
     * @return the <code>Component</code>s of this menu
     */
    public Component[] getComponents();

    /**
     * Returns the first <code>Component</code> of this menu
     * 
     * @return the first <code>Component</code> of this menu
     */
    public Component getFirstComponent();

    /**
     * Returns the last <code>Component</code> of this menu
     * 
     * @return the last <code>Component</code> of this menu
     */
    public Component getLastComponent();

    /**
     * Returns the <code>Action</code> that is inserted at <code>position</code>
     * 
     * @param position
     *            the position
     * 
     * @return the <code>Action</code> that is inserted at <code>position</code>
     */
    public Action getActionAt(int position);

    /**
     * Returns the <code>Component</code> that is inserted at
     * <code>position</code>
     * 
     * @param position
     *            the position
     * 
     * @return the <code>Component</code> that is inserted at
     *         <code>position</code>
     */
    public Component getComponentAt(int position);

    /**
     * Returns the <code>JMenuItem</code> that is inserted at
     * <code>position</code>
     * 
     * @param position
     *            the position
     * 
     * @return the <code>JMenuItem</code> that is inserted at
     *         <code>position</code>
     */
    public JMenuItem getMenuItemAt(int position);

    /**
     * Returns <code>true</code> if <code>position</code> is a separator
     * 
     * @param position
     *            the position
     * 
     * @return <code>true</code> if <code>position</code> is a separator
     */
    public boolean isSeparator(int position);

    /**
     * Returns the position of <code>component</code> in this menu description
     * 
     * @param component
     *            the component
     * 
     * @return the position of <code>component</code> in this menu description
     */
    public int getIndexOf(Component component);

    /**
     * Adds a separator at the end of this menu description
     */
    public void addSeparator();

    /**
     * Adds a component at the end of this menu description
     * 
     * @param component
     *            the component to add
     */
    public void add(Component component);

    /**
     * Adds an action at the end of this menu description
     * 
     * @param action
     *            the action to add
     * 
     * @return the JMenuItem that has been created and added to the menu
     */
    public JMenuItem add(Action action);

    /**
     * Insert a separator at <code>position</code>
     * 
     * @param position
     *            the position
     */
    public void insertSeparatorAt(int position);

    /**
     * Insert <code>component</code> at <code>position</code>
     * 
     * @param position
     *            the position
     * @param component
     *            the component to insert
     */
    public void insertAt(int position, Component component);

    /**
     * Insert <code>action</code> at <code>position</code>
     * 
     * @param position
     *            the position
     * @param action
     *            the action to insert
     * 
     * @return the JMenuItem that has been created and inserted
     */
    public JMenuItem insertAt(int position, Action action);

    /**
     * Remove <code>component</code> from the menu description
     * 
     * @param component
     *            the component to remove
     * @return true if removed, false otherwise
     */
    public boolean remove(Component component);

    /**
     * Remove <code>action</code> from the menu description
     * 
     * @param action
     *            the action to remove
     * @return true if removed, false otherwise
     */
    public boolean remove(Action action);

    /**
     * Remove the component at <code>position</code> from the menu description
     * 
     * @param position
     *            the position
     * 
     * @return the removed <code>Component</code>
     */
    public Component remove(int position);

    /**
     * Remove useless separators from the menu description
     */
    public void removeUselessSeparators();
}
