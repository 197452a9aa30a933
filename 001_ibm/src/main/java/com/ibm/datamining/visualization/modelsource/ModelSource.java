/*
 * Base type for the places a predictive model is read from and written to. Subclasses supply the
 * model streams, the writability check, a description and their own identity; preference streams
 * default to null and hasSeparatePreferencesStream to false. A per-instance Hashtable holds
 * arbitrary properties, one of which is the format. getResourceBundle gives subclasses localized
 * labels through a bundle class cached in a static field.
 */
package com.ibm.datamining.visualization.modelsource;

import com.ibm.iminer.util.IDMLocaleManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;
import java.util.ResourceBundle;

public abstract class ModelSource {
	/**
	 * Hashtable rejects null keys and values, so calling setProperty with either one throws
	 * NullPointerException.
	 */
	private Hashtable properties = new Hashtable();
	
	private static final String FORMAT_KEY = "format";
	
	public void setProperty(Object key, Object value) {
		properties.put(key, value);
	}
	
	public Object getProperty(Object key) {
		return properties.get(key);
	}
	
	public abstract InputStream openStream() throws IOException, SecurityException;
	
	public abstract OutputStream openOutputStream() throws IOException, SecurityException;
		
	public InputStream openPreferencesInputStream() throws IOException, SecurityException {
		return null;
	}
	
	public OutputStream openPreferencesOutputStream() throws IOException, SecurityException {
		return null;
	}
	
	public abstract boolean canWrite();
	
	public boolean hasSeparatePreferencesStream() {
		return false;
	}
	
	public void setReadyToWrite() {
		// NOOP; Subclasses may re-implement.
	}
	
	/**
	 * Reads the value stored under "format", which must be an Integer; -1 means that no format was
	 * set.
	 */
	public int getFormat() {
		Integer res = (Integer)getProperty(FORMAT_KEY);
		return res == null ? -1 : res.intValue();
	}
	
	public void setFormat(Object format) {
		setProperty(FORMAT_KEY, format);
	}
	
	public abstract String getDescription();
	
	ResourceBundle getResourceBundle() {
		// The bundle class is looked up once and cached in the static field. A missing class
		// surfaces as NoClassDefFoundError. It is registered on first use, as IDMPMMLModelLoader
		// registers its bundles, so that it follows locale changes.
		Class bundleClass = generalResourceBundleClass != null ? generalResourceBundleClass :
				(generalResourceBundleClass = classForName("IDMGeneralResourceBundle"));
		if (IDMLocaleManager.getResourceBundle(bundleClass) == null)
			IDMLocaleManager.registerResourceBundle(bundleClass, bundleClass.getName());
		return IDMLocaleManager.getResourceBundle(generalResourceBundleClass != null ? 
				generalResourceBundleClass : 
				(generalResourceBundleClass = classForName("IDMGeneralResourceBundle")));
	}
	
	public abstract boolean equals(Object obj);
	
	public abstract int hashCode();
	
	/**
	 * Shared by every ModelSource and filled on the first call to getResourceBundle.
	 */
	static Class generalResourceBundleClass;
	
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}	
}
