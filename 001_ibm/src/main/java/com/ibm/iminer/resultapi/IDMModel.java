package com.ibm.iminer.resultapi;

/**
 * This abstract class represents some of the elements that are common to all of
 * the different model types. These elements are gathered into this abstract
 * class to avoid the repetition that would otherwise occur.
 */
public abstract class IDMModel implements java.io.Serializable {

    //compressed storage of the XML File, if it was stored compressed
    private transient byte[] storedXMLFile=null;
    /**
     * Transient like the fields around it, so a deserialized model has no stored file and no
     * encodings.
     */
    private transient String storedEncodingOfXMLFile=null;
    //encoding (indicated in the XML declaration) that the user prefers to use
    // when writing this file
    private transient String preferredEncoding=null;

    private String modelName = null;
    private String functionName = null;
    private String algorithmName = null;
    private String version = null;
    private IDMHeader header = null;
    private IDMDataField[] dataFields = null;
    private IDMDerivedField[] derivedFields = null;

    //indicates whether the model contains taxonomy information
    private boolean hasTaxonomy = false;
    private IDMModel[] allOtherModels = null;
    private IDMMiningField[] miningFields = null;
    private IDMModelType currentModelType = null;
    private IDMResultAPIWarnings warnings = null;

    //flag storing the dirty state of the model
    protected boolean isDirty = false;

    //list of listeners of changes in the model
    protected java.util.Vector modelChangeListenersList = new java.util.Vector();

    //this allows the caller to disable notifications to listeners
    //when, for example, they are changing several things.
    private boolean listenersDataChangeNotificationEnabled = true;

    /**
             * Returns the PMML version for a model
             */
    public String getPMMLVersion() {
        return version;
    }

    /**
             * Set the PMML version for a model
             */
    public void setPMMLVersion(String newVersion) {
        version = newVersion;
    }

    /**
             * Returns true if the version PMML of the parsed file 
				 * is 2.0 or above, false otherwise.
             */
    public boolean isPMMLVersion20() {
    	// Any version other than "1.0" or "1.1" counts as 2.0 or later, even an unrecognised one.
    	// The version must be set first, or this throws NullPointerException.
    	if ((version.equals("1.0")) || (version.equals("1.1")))
    	{
    		return false;
    	}
    	else
    	{
    		return true;
    	}
    }
    

    /**
             * Returns the header for a model
             */
    public IDMHeader getHeader() {
        return header;
    }

    /**
             * Set the header for a model
             */
    public void setHeader(IDMHeader newHeader) {
        header = newHeader;
    }

    /**
             * Returns the model type for a model
             */
    public IDMModelType getModelType() {
        return currentModelType;
    }

    /**
             * Set the model type for a model
             */
    public void setModelType(IDMModelType newType) {
        currentModelType = newType;
    }

    /**
             * Returns the model name for a model
             */
    public String getModelName() {
        return modelName;
    }

    /**
             * Set the model name for a model
             */
    public void setModelName(String newName) {
        modelName = newName;
    }

    /**
             * Returns the function name for a model
             */
    public String getFunctionName() {
        return functionName;
    }

    /**
             * Set the function name for a model
             */
    public void setFunctionName(String newName) {
        functionName = newName;
    }

    /**
             * Returns the algorithm name for a model
             */
    public String getAlgorithmName() {
        return algorithmName;
    }

    /**
             * Set the algorithm name for a model
             */
    public void setAlgorithmName(String newName) {
        algorithmName = newName;
    }

    public IDMMiningField[] getMiningFields() {
        return miningFields;
    }

    public void setMiningFields(IDMMiningField[] newfields) {
        miningFields = newfields;
    }

    /**
             * Get the stored information about a particular field.
             * The name passed in should correspond to the name in one of
             * the IDMMiningField entries returned by the method 'getMiningFields'.
             */
    public IDMMiningField getMiningFields(String fieldName) {
        int i;

        // Requires a non-null array from setMiningFields and a non-null fieldName. Returns the
        // first entry whose name matches, or null if none does.
        for (i = 0; i < miningFields.length; ++i)
            if (fieldName.equals(miningFields[i].getName()))
                return miningFields[i];

        return null;
    }

    public IDMDataField[] getDataFields() {
        return dataFields;
    }

    /**
             * Set the data fields for a model
             */
    public void setDataFields(IDMDataField[] newFields) {

        dataFields = newFields;
    }

    /**
             * Returns the derived fields for a model
             */
    public IDMDerivedField[] getDerivedFields() {
        return derivedFields;
    }

    /**
             * Sets the derived fields for a model
             */
    public void setDerivedFields(IDMDerivedField[] newFields) {
        derivedFields = newFields;
    }

    //utility method to add a new derived field to the array of existing derived
    // fields.
    //note that this is not very efficient so if you have large number of fields
    // should use setDerivedFields
    public void addDerivedField(IDMDerivedField newField) {
        int i;

        // A null field is ignored and the array is left unchanged.
        if (newField == null)
            return;

        int len = 0;

        // With no existing array the result is a one-element array.
        if (derivedFields != null)
            len = derivedFields.length;

        len++;

        // Every call copies the whole array into a new one that is one slot longer. Adding n
        // fields one at a time therefore costs on the order of n squared copies.
        IDMDerivedField[] temp = new IDMDerivedField[len];

        for (i = 0; i < len - 1; ++i)
            temp[i] = derivedFields[i];

        temp[len - 1] = newField;

        derivedFields = temp;
    }

    public void setTaxonomyIndicator(boolean containsTaxonomy) {
        hasTaxonomy = containsTaxonomy;
    }

    public boolean hasTaxonomy() {
        return hasTaxonomy;
    }

    // This method allows the application to store in each model the info of 
    // all the other models contained in the PMML file
    public void setAllOtherModels(IDMModel[] allOtherModels) {
        this.allOtherModels = allOtherModels;
    }

    public IDMModel[] getAllOtherModels() {
        return allOtherModels;
    }

    public IDMResultAPIWarnings getWarnings() {
        return warnings;
    }

    public void setWarnings(IDMResultAPIWarnings warnings) {
        this.warnings = warnings;
    }

    /**
     * Store the XML file for later use
     * The XML file is compressed to save memory
     */
    public void storeUncompressedXMLFile(byte[] xmlFile) {
        try {
            //compress the byte array received before storing it
            java.io.ByteArrayOutputStream bOut
                    = new java.io.ByteArrayOutputStream();
            java.util.zip.GZIPOutputStream
                    gzip = new java.util.zip.GZIPOutputStream(bOut);
            gzip.write(xmlFile);
            // Closing the GZIP stream writes its trailer into bOut. It must happen before
            // toByteArray, or the stored data would be cut short.
            gzip.close();
            bOut.flush();
            storedXMLFile = bOut.toByteArray();
            bOut.close();
        } catch (Exception e) {
            // On any failure a previously stored file is discarded, so later reads return null
            // rather than old content.
            storedXMLFile = null;
        }
    }

    public void storeCompressedXMLFile(byte[] xmlFile) {
        // The array must already hold GZIP data. It is kept by reference, not checked, and bad
        // data only shows up when read back.
        storedXMLFile = xmlFile;
    }

    public byte[] getXMLFileContent() {
        // Returns null if nothing is stored or the data is not valid GZIP. Nothing is stored after
        // deserialization, since the field is transient.
        try {
            java.util.zip.GZIPInputStream
                    gzip = new java.util.zip.GZIPInputStream(
                            new java.io.ByteArrayInputStream(storedXMLFile));
            java.io.ByteArrayOutputStream bOut
                    = new java.io.ByteArrayOutputStream();
            int b;

            // Reads one byte at a time until read returns -1 at end of stream.
            while ((b = gzip.read()) >= 0)
                bOut.write(b);

            gzip.close();
            bOut.flush();
            byte[] content = bOut.toByteArray();
            bOut.close();
            return content;
        } catch (Exception e) {
            return null;
        }
    }

    public java.io.InputStream getXMLFileContentAsInputStream() {
        try {
            // Each call returns a new stream over the same stored bytes, and the caller closes it.
            // The GZIP header is read here, so missing or bad data gives null.
            return new java.util.zip.GZIPInputStream(
                    new java.io.ByteArrayInputStream(storedXMLFile));
        } catch (Exception e) {
            return null;
        }
    }

    public String getEncodingOfStoredXMLFile() {
        return storedEncodingOfXMLFile;
    }

    public void setEncodingOfStoredXMLFile(String encoding) {
        storedEncodingOfXMLFile = encoding;
    }

    /**
     * Kept apart from the encoding of the stored file.
     */
    public void setXMLDeclEncoding(String encoding) {
        preferredEncoding = encoding;
    }

    public String getXMLDeclEncoding() {
        return preferredEncoding;
    }

    /**
     * Only markDirty and markClean change this flag; the setters in this class never touch it.
     */
    public boolean isDirty() {
        return isDirty;
    }

    public void markClean() {
        isDirty = false;
    }

    public void markDirty() {
        isDirty = true;
    }

    //subscribe a listener for any changes to the data stored in the model
    public void addModelChangeListener(IDMModelChangeListener listener) {
        modelChangeListenersList.add(listener);
    }

    //unsubscribe a listener from receiving notifications
    public void removeModelChangeListener(IDMModelChangeListener listener) {
        // Removes only the first occurrence if the same listener was added more than once.
        modelChangeListenersList.remove(listener);
    }

    //sends a notification to listeners that the data in the model have changed
    public void fireModelDataHaveChanged() {
        // Changes made while disabled are not queued. Re-enabling sends one notification in their
        // place.
        if (listenersDataChangeNotificationEnabled == false)
            return; //disabled

        // Listeners are called in the order they were added, and a listener added twice is called
        // twice.
        for (int i = 0; i < modelChangeListenersList.size(); ++i) {
            ((IDMModelChangeListener) modelChangeListenersList.get(i)).
                    modelDataHaveChanged(this);
        }
    }

    /**
                        * Invoke if a model was written out to a PMML file.
                        */
    public void fireModelWasSaved() {
        // Sent even while data-change notifications are disabled.
        for (int i = 0; i < modelChangeListenersList.size(); ++i) {
            ((IDMModelChangeListener) modelChangeListenersList.get(i)).
                    modelWasSaved(this);
        }
    }

    //the caller can turn off or on notifications
    //by default the notification remains on.
    public void enableModelDataChangeNotification(boolean status) {
        // Setting the current state again does nothing, so a repeated enable call sends no extra
        // notification.
        if (listenersDataChangeNotificationEnabled != status) {
            listenersDataChangeNotificationEnabled = status;

            //if the caller turned on the notifications, we inform the listeners
            //of any changes that may have occurred while they were disabled
            if (status == true)
                fireModelDataHaveChanged();
        }
    }
}
