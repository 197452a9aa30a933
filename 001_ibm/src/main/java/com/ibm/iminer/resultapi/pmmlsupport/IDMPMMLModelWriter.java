/*
 * Writes a PMML model to an output stream. When the model is not dirty and the input and output
 * encodings match, the XML bytes are copied straight through. Otherwise the XML is re-parsed by a
 * Xerces SAX reader whose content, error and lexical events go to a write parser chosen from the
 * model's class, and that parser writes the output. The output passes through a redirection stream
 * into both the caller's stream and a gzip buffer, and after a successful parse the compressed
 * bytes and the output encoding are stored back in the model.
 */
package com.ibm.iminer.resultapi.pmmlsupport;

import com.ibm.iminer.resultapi.IDMModel;
import com.ibm.iminer.resultapi.IDMModelWriter;
import com.ibm.iminer.resultapi.IDMPMMLWriteException;
import com.ibm.iminer.resultapi.IDMParserException;
import com.ibm.iminer.resultapi.IDMRedirectionOutputStream;
import com.ibm.iminer.resultapi.IDMSAXException;
import com.ibm.iminer.util.IDMLocaleManager;
import com.ibm.iminer.util.IDMUtilities;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ResourceBundle;
import java.util.zip.GZIPOutputStream;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;

/**
 * This class implements a XML parsing method.
 */
public class IDMPMMLModelWriter implements IDMModelWriter {

    /**
     * Loaded by name through reflection in writeModel; the instance is used through the XMLReader
     * interface.
     */
    private static final String DEFAULT_PARSER_NAME = "org.apache.xerces.parsers.SAXParser";
    /** Property identifier: lexical handler. */
    protected static final String LEXICAL_HANDLER_PROPERTY_ID = "http://xml.org/sax/properties/lexical-handler";
    
    /**
     * Model class names tested in this order with isAssignableFrom, so the first match wins. A
     * class missing from the classpath only fails the write when the tests reach it, and then it
     * surfaces as write_not_allowed.
     */
    private static final String CLUSTERINGMODEL = "com.ibm.iminer.resultapi.cluster.IDMClusteringModel";
    private static final String TREECLASSIFICATIONMODEL = "com.ibm.iminer.resultapi.classification.IDMTreeClassificationModel";
    private static final String ASSOCIATIONMODEL = "com.ibm.iminer.resultapi.assoc.IDMAssociationModel";
    private static final String REGRESSIONMODEL = "com.ibm.iminer.resultapi.regression.IDMRegressionModel";
    
    /**
     * Write parser class names; regression models use this general write parser rather than one of
     * the type-specific subclasses below.
     */
    private static final String PMMLMODELWRITER = "com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLWriteParser";
    private static final String PMMLCLUSTERINGMODELWRITER = "com.ibm.iminer.resultapi.pmmlsupport.cluster.IDMPMMLClusteringWriteParser";
    private static final String PMMLTREECLASSIFICATIONMODELWRITER = "com.ibm.iminer.resultapi.pmmlsupport.classification.IDMPMMLTreeClassificationWriteParser";
    private static final String PMMLASSOCIATIONMODELWRITER = "com.ibm.iminer.resultapi.pmmlsupport.assoc.IDMPMMLAssociationWriteParser";
    
    
    // Resource bundle classes, loaded by name on first use.
    static Class errorMessagesBundleClass;
    /**
     * Both bundle class fields are static and filled on first use by the check-then-assign
     * expressions in this class, so each lookup by name normally happens once per class load.
     */
    static Class visualizerStringsBundleClass;
    /**
     * A missing class is turned into NoClassDefFoundError, an Error that callers of the
     * checked-exception methods will not catch.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Registers both message bundles under their class names before any writeModel call, so later
     * getResourceBundle lookups can find them.
     */
    public IDMPMMLModelWriter() {
        // Register the message bundles
        IDMLocaleManager.registerResourceBundle(errorMessagesBundleClass != null ? errorMessagesBundleClass : (errorMessagesBundleClass = classForName("IDMErrorMessagesResourceBundle")),
                (errorMessagesBundleClass != null ? errorMessagesBundleClass : (errorMessagesBundleClass = classForName("IDMErrorMessagesResourceBundle")))
                         .getName());
        IDMLocaleManager.registerResourceBundle(visualizerStringsBundleClass != null ? visualizerStringsBundleClass : (visualizerStringsBundleClass = classForName("IDMStringsForVisualizerResourceBundle")),
                (visualizerStringsBundleClass != null ? visualizerStringsBundleClass : (visualizerStringsBundleClass = classForName("IDMStringsForVisualizerResourceBundle")))
                         .getName());
        // Load the error message bundle now; it is used later for errors.
        IDMLocaleManager.getResourceBundle(errorMessagesBundleClass != null ? errorMessagesBundleClass : (errorMessagesBundleClass = classForName("IDMErrorMessagesResourceBundle")));
    }

    /* (non-Javadoc)
     * @see com.ibm.iminer.resultapi.IDMModelWriter#writeModel(com.ibm.iminer.resultapi.IDMModel, java.io.OutputStream, java.lang.String, boolean)
     */
    public void writeModel(IDMModel model, OutputStream os, String outputEncoding, boolean pretty_print )
            throws IOException, IDMParserException, IDMSAXException, IDMPMMLWriteException {
        // Write the model from the XML of its input that is stored in the model.
        InputStream is = model.getXMLFileContentAsInputStream();
        // May be null; the other writeModel then treats the stored XML as UTF-8.
        String encodingOfStoredXMLFile = model.getEncodingOfStoredXMLFile();
        // Without stored XML there is nothing to re-parse or copy, so the write fails with
        // IDMPMMLWriteException instead of writing an empty stream.
        if( is != null) {
            this.writeModel(model, is, encodingOfStoredXMLFile, os, outputEncoding, pretty_print);
        } else {
            // There is no stored XML available in the model. The operation cannot be performed.
            ResourceBundle msgBundle = IDMLocaleManager.getResourceBundle(errorMessagesBundleClass != null ? errorMessagesBundleClass : (errorMessagesBundleClass = classForName("IDMErrorMessagesResourceBundle")));
            // Only reached when the model holds no stored XML; no bytes have been written to os at
            // this point.
            throw new IDMPMMLWriteException(msgBundle.getString("no_input_stream"),
                    msgBundle.getString("no_input_stream_html"));
        }
    }
    
    /* (non-Javadoc)
     * @see com.ibm.iminer.resultapi.IDMModelWriter#writeModel(com.ibm.iminer.resultapi.IDMModel, java.io.InputStream, java.lang.String, java.io.OutputStream, java.lang.String, boolean)
     */
    public void writeModel(IDMModel model, InputStream is, String inputEncoding,
            OutputStream os, String outputEncoding, boolean pretty_print )
            throws IOException, IDMParserException, IDMSAXException, IDMPMMLWriteException {
        // Defaults chain: a null input encoding becomes UTF-8, and a null output encoding takes
        // the input one, so passing null for both copies or writes UTF-8.
        if (inputEncoding == null)
            inputEncoding = "UTF-8";

        if (outputEncoding == null)
            outputEncoding = inputEncoding;

        // An unchanged model in the same encoding is copied as it is
        if ((model.isDirty() == false) && (inputEncoding.equalsIgnoreCase(outputEncoding))) {
            // The comparison ignores case, so "utf-8" and "UTF-8" take this path. Bytes are copied
            // raw in 16384-byte chunks until read returns -1; neither stream is closed and the
            // model's stored XML is left as it was.
            byte[] bArray = new byte[16384]; // 2^14 bytes 
            int bytesRead = is.read(bArray);
            while(bytesRead>=0){
                os.write(bArray, 0, bytesRead);
                bytesRead = is.read(bArray);
            }
            return;
        }

        // Get the error message bundle
        ResourceBundle msgBundle = IDMLocaleManager.getResourceBundle(errorMessagesBundleClass != null ? errorMessagesBundleClass : (errorMessagesBundleClass = classForName("IDMErrorMessagesResourceBundle")));

        XMLReader xmlParser;

        try {
            // Any failure to load or create the parser, including a wrong class, becomes
            // IDMParserException with the cause's text appended.
            Class cls = Class.forName(DEFAULT_PARSER_NAME);
            xmlParser = (XMLReader)cls.newInstance();
            cls = null;
        } catch (Exception e) {
            throw new IDMParserException(msgBundle
                    .getString("cannot_initialize_parser")
                    + e.toString(), msgBundle
                    .getString("cannot_initialize_parser_html")
                    + e.toString());
        }

        IDMPMMLWriteParser pmmlParser;
        // Instantiation failures and unknown model classes all map to the same write_not_allowed
        // message, so the caller cannot tell them apart.
        try {
            // Check model type and act accordingly
            if(Class.forName(CLUSTERINGMODEL).isAssignableFrom( model.getClass())){
                // Clustering Model
                pmmlParser = (IDMPMMLWriteParser)Class.forName(PMMLCLUSTERINGMODELWRITER).newInstance();
            }else if(Class.forName(TREECLASSIFICATIONMODEL).isAssignableFrom( model.getClass())){
                // TreeClassificationModel Model
                pmmlParser = (IDMPMMLWriteParser)Class.forName(PMMLTREECLASSIFICATIONMODELWRITER).newInstance();
            }else if(Class.forName(ASSOCIATIONMODEL).isAssignableFrom( model.getClass())){
                // AssociationModel Model
                pmmlParser = (IDMPMMLWriteParser)Class.forName(PMMLASSOCIATIONMODELWRITER).newInstance();
            } else if(Class.forName(REGRESSIONMODEL).isAssignableFrom( model.getClass())){
                // Regression Model
                pmmlParser = (IDMPMMLWriteParser) Class.forName(PMMLMODELWRITER).newInstance();
            } else {
                // Export not Allowed
                throw new IDMPMMLWriteException(msgBundle
                        .getString("write_not_allowed"), msgBundle
                        .getString("write_not_allowed_html"));
            }
        } catch (ClassNotFoundException e){
            // Export not Allowed
            throw new IDMPMMLWriteException(msgBundle
                    .getString("write_not_allowed"), msgBundle
                    .getString("write_not_allowed_html"));
        } catch (IllegalAccessException e){
            // Export not Allowed
            throw new IDMPMMLWriteException(msgBundle
                    .getString("write_not_allowed"), msgBundle
                    .getString("write_not_allowed_html"));
        } catch (InstantiationException e){
            // Export not Allowed
            throw new IDMPMMLWriteException(msgBundle
                    .getString("write_not_allowed"), msgBundle
                    .getString("write_not_allowed_html"));
        } 

        // Create IDMRedirectionOutputStream that will output both to OutputStream and
        // GZIPOutputStream
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Everything the write parser emits goes both to os and into this gzip buffer, so the
        // model can keep a compressed copy of exactly what was written.
        GZIPOutputStream gZipOutputStream = new GZIPOutputStream( byteArrayOutputStream );
        IDMRedirectionOutputStream redirectionOutputStream = new IDMRedirectionOutputStream( os, gZipOutputStream );
        // Must run before parse so that the handler events know the model, the target stream, the
        // output encoding and the pretty-print flag.
        pmmlParser.setParameters( model, redirectionOutputStream, outputEncoding, pretty_print);

        // Set content and error handlers
        xmlParser.setContentHandler(pmmlParser);
        xmlParser.setErrorHandler(pmmlParser);
        
        try {
            // Routes lexical events to the write parser as well. If the reader rejects the
            // property, the exception is ignored and parsing goes on without those events.
            xmlParser.setProperty(LEXICAL_HANDLER_PROPERTY_ID, pmmlParser);
        } catch (SAXException e) {
            // ignore
        }

        try {
            // Set the Apache allow-java-encodings feature. If this is not set to
            // true, an exception with the message "encoding not recognized." is
            // thrown if any encoding other than
            // UTF-8 or UTF-16 is specified in the xml file (with whatever case).
            // See definition of XML Encoding Declaration in XML 1.0.
            xmlParser.setFeature("http://apache.org/xml/features/allow-java-encodings", true);
            
            // Namespaces on; external general and parameter entities and the external DTD are off,
            // so the parse reads only the given stream.
            xmlParser.setFeature("http://xml.org/sax/features/namespaces", true);
            xmlParser.setFeature("http://xml.org/sax/features/external-general-entities", false);
            xmlParser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            xmlParser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

            // Start the parse of the input stream. Handlers specified above will
            // receive events.

            long t1, t2;

            t1 = System.currentTimeMillis();

            // The InputStreamReader decodes with inputEncoding, so the bytes are decoded by that
            // charset rather than by whatever the XML declaration names.
            xmlParser.parse(new InputSource(new InputStreamReader(is,
                    inputEncoding)));

            t2 = System.currentTimeMillis();

            // Timing is printed to standard output on every successful write.
            System.out.println("Parsed in " + (t2 - t1) + "ms");

            // The gzip stream must be closed before toByteArray so the trailer is written; reading
            // the buffer earlier would store an incomplete archive.
            gZipOutputStream.close();
            byteArrayOutputStream.flush();
            // The compressed copy and its encoding are replaced only after a parse without
            // exceptions; on failure the model keeps its old stored XML, though os may already
            // hold partial output.
            model.storeCompressedXMLFile( byteArrayOutputStream.toByteArray() );
            model.setEncodingOfStoredXMLFile(outputEncoding);
            byteArrayOutputStream.close();
        } catch (SAXParseException e) {
            Object[] msgArgs = new Object[] { getLocationString(e), e.getMessage() };
            String dialogMsg = IDMUtilities.format(msgBundle.getString("parse_fatal"), msgArgs);
            String htmlMsg = IDMUtilities.format(msgBundle.getString("parse_fatal_html"), msgArgs);
            throw new IDMParserException(dialogMsg, htmlMsg);
        } catch (SAXException e) {
            // Any other SAX failure is wrapped with its message only, with no location.
            throw new IDMSAXException(e.getMessage());
        }

    }

    /**
     * Returns a string of the location.
     */
    private String getLocationString(SAXParseException ex) {

        StringBuffer str = new StringBuffer();

        String systemId = ex.getSystemId();
        if (systemId != null) {
            // Only the part after the last '/' is kept; with no system id the string starts with
            // the colon, as in ":12:5".
            int index = systemId.lastIndexOf('/');
            if (index != -1)
                systemId = systemId.substring(index + 1);
            str.append(systemId);
        }
        str.append(':');
        str.append(ex.getLineNumber());
        str.append(':');
        str.append(ex.getColumnNumber());

        return str.toString();
    }
}
