package com.ibm.datamining.visualization.contributions;

import java.awt.Component;

/**
 * A description for a JToolBar.
 */
public interface IToolBarDescription {

    /**
     * Add a component to the toolbar description.
     * 
     * @param toolBarComponent
     *            the component to add
     */
    public void add(Component toolBarComponent);

    /**
     * Remove <code>toolBarComponent</code> from the toolbar description
     * 
     * @param toolBarComponent
     *            the toolbar component
     * 
     * @return true if the component have been removed
     */
    public boolean remove(Component toolBarComponent);

    /**
     * Adds a separator at the end of this tool bar description
     */
    public void addSeparator();

    /**
     * Insert an element at index <code>i</code>
     * 
     * @param i
     *            the index
     * 
     * @param toolBarComponent
     *            the component to add
     */
    public void insertAt(int i, Component toolBarComponent);

    /**
     * Returns the component at index <code>i</code>
     * 
     * @param i
     *            the index
     * 
     * @return the component with the given index
     */
    public Component getComponentAt(int i);

    /**
     * Returns the index of the given component
     * 
     * @param toolbarComponent
     *            the component to search for
     * 
     * @return the index of the given component
     */
    public int getIndexOf(Component toolbarComponent);

    /**
     * Returns the number of components in this tool bar description.
     * 
     * @return the number of components in this tool bar description
     */
    public int countComponents();

    /**
     * Creates a separator with no listener
     * 
     * @return a <code>Component</code> representing a separator
     */
    public Component createSeparator();

}
