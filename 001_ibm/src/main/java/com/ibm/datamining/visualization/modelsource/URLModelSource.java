/*
 * Reads a predictive model from a URL, taking the stream straight from URL.openStream; equality
 * and hashing follow the URL.
 */
package com.ibm.datamining.visualization.modelsource;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class URLModelSource extends ModelSource {
    
    private URL url;

    public URLModelSource(URL url) {
        this.url = url;
    }

    public URL getURL() {
        return this.url;
    }
    
    public InputStream openStream() throws IOException, SecurityException {
    	return this.url.openStream();
    }

    public OutputStream openOutputStream() throws IOException, SecurityException {
        // Writes through the URL connection's output stream, which throws if the protocol does not
        // support output; canWrite reports false whatever the URL is.
        return this.url.openConnection().getOutputStream();
    }
    
    public boolean canWrite() {
    	return false;
    }
    
	/**
	 * Joins the localized "url_file" label with the full URL text.
	 */
	public String getDescription() {
		String description = getResourceBundle().getString("url_file");
		description += " ";
		description += url.toString();
		return description;
	}
	
	public String toString() {
		String name = this.getClass().getName();
		name += ": ";
		name += url.toString();
		return name;
	}
		
	public boolean equals(Object obj) {
        if (obj != null && obj instanceof URLModelSource) {
        	return url.equals(((URLModelSource)obj).url);
        }
    	return false;
	}
	
	public int hashCode() {
		return url.hashCode();
	}

}
