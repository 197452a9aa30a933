package com.ibm.iminer.util.event;

import java.util.EventListener;

/**
 * The callback passes no locale, so implementers must read the current one themselves.
 */
public interface IDMLocaleChangeListener extends EventListener {
	
	/**
     * Invoked when the locale has changed.
     */
    public abstract void localeHasChanged();

}
