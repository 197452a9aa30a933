package com.ibm.iminer.resultapi;

public interface IDMModelLoader {

    //extra options that can be passed in to improve performance, if the
    //caller has the required knowledge ahead of time
    //if using options, the caller should check that the options it passed in
    //were indeed supported/recognized by the loader

    public static final String READ_QUALITY_DATA_ONLY_KEY ="read_quality_data_only";
    /**
     * Values for READ_QUALITY_DATA_ONLY_KEY, given as strings. A loader may not recognise the key,
     * so callers must check that it was honoured.
     */
    public static final String  READ_QUALITY_DATA_ONLY_VALUE_YES="yes";
    public static final String  READ_QUALITY_DATA_ONLY_VALUE_NO="no";

    public IDMModel loadModel(java.io.InputStream in,
                               java.util.Hashtable options)
            throws java.io.IOException, IDMResultAPIException;

    public IDMModel loadModel(java.io.InputStream in,
                               String xmldeclEncoding,
                               java.util.Hashtable options)
            throws java.io.IOException, IDMResultAPIException;

    public IDMModel loadModel(java.io.InputStream in,
                               String xmldeclEncoding,
                               java.util.Hashtable options,
                               boolean readReduced)
            throws java.io.IOException, IDMResultAPIException;
}
