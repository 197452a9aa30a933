package com.ibm.iminer.resultapi;

import java.io.Serializable;

public class IDMResultAPIWarnings implements Serializable
{
																								
	private StringBuffer in = new StringBuffer();
    /**
     * Writes the warning message.
     * @param message the warning message.
     */
    public void write(String message)
    {
    	// Each message ends in a newline, so the buffer holds one warning per line.
    	in.append(message+"\n");
    }

    /**
     * Returns any warnings that have been written to the source.
     * May be empty if <code>write()</code> was not called.
     * @return StringBuffer the warnings as a StringBuffer.
     */
    public StringBuffer getWarnings()
    {
		// Returns the live buffer, not a copy, so clearWarnings also empties what callers hold.
		return in;
    }

    /**
     * Clears any accumulated warnings.
     */
    public void clearWarnings()
    {
		if (in.length() > 0)
			in.delete(0,in.length());
    }

}
