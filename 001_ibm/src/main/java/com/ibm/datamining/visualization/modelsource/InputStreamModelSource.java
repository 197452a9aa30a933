package com.ibm.datamining.visualization.modelsource;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Model source based on input stream.
 * Separate preferences streams may optionally be supplied.
 */
public class InputStreamModelSource extends ModelSource {
	/**
	 * The streams are held as given and handed out by the open methods. Nothing here opens, resets
	 * or closes them.
	 */
	private InputStream modelInputStream;
	private InputStream preferencesInputStream;
	private OutputStream modelOutputStream;
	private OutputStream preferencesOutputStream;
	private String description;

    /**
     * Create a new model source for reading a predictive model from a given input stream.
     * @param inputStream
     */
    public InputStreamModelSource(InputStream inputStream) {
    	this(inputStream, null);
    }
    
    /**
     * Create a new model source for reading/writing predictive model from a given input stream.
     * @param iStream
     * @param oStream
     */
    public InputStreamModelSource(InputStream iStream, OutputStream oStream) {
    	this(iStream, null, oStream, null);
    }

    public InputStreamModelSource(InputStream modelIS, InputStream prefsIS, OutputStream modelOS, OutputStream prefsOS) {
    	modelInputStream = modelIS;
    	preferencesInputStream = prefsIS;
    	modelOutputStream = modelOS;
    	preferencesOutputStream = prefsOS;
    }

    /**
     * Return predictive model input stream.
     * @return input stream of predictive model.
     * @exception IOException is ignored
     * @exception SecurityException is ignored
     */
    public InputStream openStream() throws IOException, SecurityException {
    	// Every call returns the same stream object, so a second read starts where the first
    	// stopped.
    	return modelInputStream;
    }

    /**
     * Return predictive model output stream.
     * @return output stream of predictive model.
     * @exception IOException is ignored
     * @exception SecurityException is ignored
     */
    public OutputStream openOutputStream() throws IOException, SecurityException {
        return modelOutputStream;
    }
    
    public InputStream openPreferencesInputStream() throws IOException, SecurityException {
        return preferencesInputStream;
    }
        
    public OutputStream openPreferencesOutputStream() throws IOException, SecurityException {
        return preferencesOutputStream;
    }
    
    /**
     * True only when both preferences directions were supplied. One alone still counts as no
     * separate stream.
     */
    public boolean hasSeparatePreferencesStream() {
    	return preferencesInputStream != null && preferencesOutputStream != null;

    }
	    
    public boolean canWrite() {
    	// Writing needs at least the model output stream.
    	return  modelOutputStream != null && (!hasSeparatePreferencesStream() || preferencesOutputStream != null);
    }
    
	public String getDescription() {
		// Without an explicit description, this falls back to the input stream's toString. It is
		// null if both are missing.
		if (description == null && modelInputStream != null) {
			return modelInputStream.toString();
		}
		return description;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
		
    public boolean equals(Object obj) {
        if (!(obj instanceof InputStreamModelSource)) return false;
        InputStreamModelSource other = (InputStreamModelSource)obj;
        
        // Identity comparison: two sources are equal only when they wrap the very same four stream
        // objects.
        return modelInputStream == other.modelInputStream &&
        		preferencesInputStream == other.preferencesInputStream &&
        		modelOutputStream == other.modelOutputStream &&
        		preferencesOutputStream == other.preferencesOutputStream;
    }
    
    public int hashCode() {
        // Hashing the model input stream alone stays consistent with equals, since equal sources
        // share that stream.
        return modelInputStream == null ? 0 : modelInputStream.hashCode();
    }
}
