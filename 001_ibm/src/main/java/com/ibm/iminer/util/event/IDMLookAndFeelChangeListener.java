package com.ibm.iminer.util.event;

import java.util.EventListener;

/**
 * No argument is passed, so implementers must query the current look and feel.
 */
public interface IDMLookAndFeelChangeListener extends EventListener {
	
	/**
     * Invoked when the look and feel has changed.
     */
    public abstract void lookAndFeelHasChanged();

}
