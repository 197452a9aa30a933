/*
 * Reads and writes a predictive model kept in a local file. Each stream is opened inside
 * AccessController.doPrivileged, so the file is reached with this code's own permissions rather
 * than those of its callers. Streams, the writability check and the description all use the one
 * File given at construction. Equality and hashing follow that File, so two sources for the same
 * path are interchangeable.
 */
package com.ibm.datamining.visualization.modelsource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;

public class FileModelSource extends ModelSource {
    
    /**
     * The file behind every stream and check; it is set only in the constructor.
     */
    private File file;

    public FileModelSource(File file) {
        this.file = file;
    }

    public File getFile() {
        return this.file;
    }
    
    /**
     * Each call opens a new FileInputStream, which the caller is responsible for closing.
     */
    public InputStream openStream() throws IOException, SecurityException {

        try {
           return (InputStream)AccessController.doPrivileged(new PrivilegedExceptionAction() {
           	   public Object run() throws Exception {
	                return new FileInputStream(file); 
	           }
	       });
       }  catch (PrivilegedActionException e) {
           // doPrivileged wraps checked exceptions thrown from run, so the cause is unwrapped. An
           // IOException, such as a missing file, is rethrown as is, while any other cause is
           // printed and the method falls through to return null.
           Throwable cause = e.getException();
 
           if (cause instanceof IOException) {
               throw (IOException) cause;
           }
           if (cause instanceof SecurityException) {
               throw (SecurityException) cause;
           }
           cause.printStackTrace();
       }
       return null;
    }

    public OutputStream openOutputStream() throws IOException, SecurityException {
        try {
            return (OutputStream)AccessController.doPrivileged( new PrivilegedExceptionAction() {
            	public Object run() throws Exception {
            		return new FileOutputStream(file);
            	}
            });
        } catch (PrivilegedActionException e) {
            Throwable cause = e.getException();
 
            if (cause instanceof IOException) {
                throw (IOException) cause;
            }
            if (cause instanceof SecurityException) {
                throw (SecurityException) cause;
            }
            cause.printStackTrace();
        }
        return null;
    }
    
    /**
     * Any exception during the check, including a denied permission, is reported as not writable.
     */
    public boolean canWrite() {
        try {
            return ((Boolean)AccessController.doPrivileged( new PrivilegedAction() {
            	public Object run() {
            		return new Boolean(file.canWrite());
            	}
            })).booleanValue();
        } catch (Exception e) {
        }
        return false;
    }
    
	/**
	 * Joins the localized "local_file" label from the shared bundle with the bare file name, so
	 * the directory is not shown.
	 */
	public String getDescription() {
		String description = getResourceBundle().getString("local_file");
		description += " ";
		description += file.getName();
		return description;
	}
	
	public String toString() {
		String name = this.getClass().getName();
		name += ": ";
		name += file.toString();
		return name;
	}
		
	public boolean equals(Object obj) {
        if (obj != null && obj instanceof FileModelSource) {
        	return file.equals(((FileModelSource)obj).file);
        }
    	return false;
	}
	
	public int hashCode() {
		return file.hashCode();
	}

}
