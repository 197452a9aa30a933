package com.ibm.datamining.visualization;

import java.awt.Window;

/**
 * This class defines the dockable window that will contain the 
 * {@link IVisualizerWorkbench}
 * 
 */
public interface IVisualizerWorkbenchWindow {
    
    /**
     * Returns the main window
     * 
     * @return the main window
     */
    public Window getWindow();

}
