package com.ibm.iminer.resultapi.pmmlsupport;

import com.ibm.iminer.resultapi.IDMCorruptedPMMLException;
import com.ibm.iminer.resultapi.IDMIncorrectDataException;
import com.ibm.iminer.resultapi.IDMIncorrectValueException;
import com.ibm.iminer.resultapi.IDMModel;
import com.ibm.iminer.resultapi.IDMModelLoader;
import com.ibm.iminer.resultapi.IDMNoDataFoundException;
import com.ibm.iminer.resultapi.IDMParserException;
import com.ibm.iminer.resultapi.IDMRedirectionInputStream;
import com.ibm.iminer.resultapi.IDMResultAPIException;
import com.ibm.iminer.resultapi.IDMResultAPILocator;
import com.ibm.iminer.resultapi.IDMRtCorruptedPMMLException;
import com.ibm.iminer.resultapi.IDMRtIncorrectDataException;
import com.ibm.iminer.resultapi.IDMRtIncorrectValueException;
import com.ibm.iminer.resultapi.IDMRtNoDataFoundException;
import com.ibm.iminer.resultapi.IDMRtParserException;
import com.ibm.iminer.resultapi.IDMRtResultAPIException;
import com.ibm.iminer.resultapi.IDMSAXException;
import com.ibm.iminer.util.IDMLocaleManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.zip.GZIPOutputStream;

import org.apache.xerces.parsers.SAXParser;
import org.apache.xerces.xni.Augmentations;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * This class implements a XML parsing method.
 */
public class IDMPMMLModelLoader implements IDMModelLoader {
    
    /**
     * This is a class version of the XML Encoding string as read from the
     * XMLDecl element. The getXMLDeclEncoding() method of IDMModel returns this
     * string.
     */
    transient String xmlEncoding = null;

    /* (non-Javadoc)
     * @see com.ibm.iminer.resultapi.IDMModelLoader#loadModel(java.io.InputStream, java.util.Hashtable)
     */
    public IDMModel loadModel(InputStream is, Hashtable parms)
            throws IOException, IDMResultAPIException {
        // Call loadModel with parameter encoding as null
        return loadModel(is, null, parms, false);
    }

    /* (non-Javadoc)
     * @see com.ibm.iminer.resultapi.IDMModelLoader#loadModel(java.io.InputStream, java.lang.String, java.util.Hashtable)
     */
    public IDMModel loadModel(InputStream is, String encoding,
            Hashtable parms) throws IOException, IDMResultAPIException {
        // Call loadModel with parameter storeCompressedXmlInModelObject as default false
        return loadModel( is, encoding, parms, false );
    }

    /* (non-Javadoc)
     * @see com.ibm.iminer.resultapi.IDMModelLoader#loadModel(java.io.InputStream, java.lang.String, java.util.Hashtable, boolean)
     */
    public IDMModel loadModel(InputStream is, String encoding,
            Hashtable parms, boolean storeCompressedXmlInModelObject )
            throws IOException, IDMResultAPIException {
        // Register the message bundles for this method
        IDMLocaleManager.registerResourceBundle(errorMessagesBundleClass != null ? errorMessagesBundleClass : (errorMessagesBundleClass = classForName("IDMErrorMessagesResourceBundle")),
                (errorMessagesBundleClass != null ? errorMessagesBundleClass : (errorMessagesBundleClass = classForName("IDMErrorMessagesResourceBundle")))
                         .getName());
        IDMLocaleManager.registerResourceBundle(visualizerStringsBundleClass != null ? visualizerStringsBundleClass : (visualizerStringsBundleClass = classForName("IDMStringsForVisualizerResourceBundle")),
                (visualizerStringsBundleClass != null ? visualizerStringsBundleClass : (visualizerStringsBundleClass = classForName("IDMStringsForVisualizerResourceBundle")))
                         .getName());

        ResourceBundle msgBundle = IDMLocaleManager.getResourceBundle(errorMessagesBundleClass != null ? errorMessagesBundleClass : (errorMessagesBundleClass = classForName("IDMErrorMessagesResourceBundle")));
        
        // Only the exact string "yes" under read_quality_data_only selects quality-only parsing. A
        // null parms table, a missing key or any other value, including "YES", gives the full
        // parse.
        boolean readQualityDataOnly = false;
        if(parms!=null){
            readQualityDataOnly = "yes".equals(parms.get("read_quality_data_only")) ? true : false;
        }

        // Create IDMPMMLParser 
        IDMPMMLParser pmmlParser;
        // The quality parser is used through the IDMPMMLParser type, so the handler wiring and the
        // exception mapping below work the same in both modes.
        if(readQualityDataOnly){
            pmmlParser = new IDMPMMLQualityParser( storeCompressedXmlInModelObject );
        }else{
            pmmlParser = new IDMPMMLParser( storeCompressedXmlInModelObject );
        }

        // Create the XML reader - the parse event generator. It records the
        // encoding found in the XML declaration.
        XMLReader xmlReader;
        try {
            // This anonymous Xerces subclass records the encoding from the XML declaration.
            // super.xmlDecl runs first so Xerces still processes the declaration. Nothing else
            // assigns xmlEncoding, so a document without a declaration leaves it at its earlier
            // value.
            xmlReader = new SAXParser() {
                public void xmlDecl(String versionStr, String encodingStr, String standaloneStr, Augmentations augments) {
                    super.xmlDecl(versionStr, encodingStr, standaloneStr, augments);
                    IDMPMMLModelLoader.this.xmlEncoding = encodingStr;
                }
            };
        } catch (Exception e) {
            // The text of the construction failure is appended to both the plain and the HTML
            // message.
            throw new IDMParserException(msgBundle
                    .getString("cannot_initialize_parser")
                    + e.toString(), msgBundle
                    .getString("cannot_initialize_parser_html")
                    + e.toString());
        }
        // Connect reader to IDMPMMLParser object
        xmlReader.setContentHandler(pmmlParser);
        // Specify the error handler to the IDMPMMLParser object
        xmlReader.setErrorHandler(pmmlParser);

        // This is filled only after a complete parse. In quality mode it is never handed to the
        // model.
        byte [] compressedXMLInPutStream = null;
        try {
            // Create IDMRedirectionInputStream that will input from InputStream and
            // output to GZIPOutputStream
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Closing the gzip stream below writes its trailer. The byte array must be taken after
            // that close, or the stored archive would be incomplete.
            GZIPOutputStream gZipOutputStream = new GZIPOutputStream( byteArrayOutputStream );
            // The gzip copy is taken from the raw input stream, before any Reader decodes it, so
            // the stored bytes stay in the document's own encoding. Lines 271 to 274 record that
            // encoding.
            IDMRedirectionInputStream redirectionInputStream = new IDMRedirectionInputStream(is, gZipOutputStream);

            // Set the Apache allow-java-encodings feature. If this is not set to
            // true, an exception with the message "encoding not recognized." is
            // thrown if any encoding other than
            // UTF-8 or UTF-16 is specified in the xml file (with whatever case).
            // See definition of XML Encoding Declaration in XML 1.0.
            xmlReader.setFeature("http://apache.org/xml/features/allow-java-encodings", true);
            // Namespaces are reported. External general and parameter entities and the external
            // DTD are not loaded, so the parse reads only the given stream.
            xmlReader.setFeature("http://xml.org/sax/features/namespaces", true);
            xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            xmlReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

            // Start the parse of the input stream. Handlers specified above will
            // receive events.

            long t1, t2;

            t1 = System.currentTimeMillis();

            InputSource is1;
            // With no encoding, Xerces reads bytes and detects the charset from a byte order mark
            // or the XML declaration. With one, the InputStreamReader decodes the input and the
            // declared encoding does not govern the parse. An unknown charset name throws
            // UnsupportedEncodingException, an IOException that leaves this method as it is.
            if (encoding == null) {
                is1 = new InputSource(redirectionInputStream);
            } else {
                is1 = new InputSource(new InputStreamReader(
                        redirectionInputStream, encoding));
            }

            xmlReader.parse(is1);

            t2 = System.currentTimeMillis();

            System.out.println("Parsed in " + (t2 - t1) + "ms");

            // The gzip stream is closed before toByteArray so that the trailer is included.
            gZipOutputStream.close();
            byteArrayOutputStream.flush();
            compressedXMLInPutStream = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.close();
        } catch(IDMRtCorruptedPMMLException e){
            // The details come from the exception stored in pmmlParser, not from e. This catch
            // handles runtime exceptions that escape the handler unwrapped. The SAXException catch
            // below handles the same kinds when they arrive wrapped.
            IDMRtResultAPIException te = pmmlParser.getException();
            // Parser detected corruption in the PMML
            throw new IDMCorruptedPMMLException(te.getLineNumber(), te
                    .getColumnNumber(), te.getMessage(), te
                    .getPresentationMessage());
        }catch(IDMRtNoDataFoundException e){
            IDMRtResultAPIException te = pmmlParser.getException();
            // Data not found in the PMML
            throw new IDMNoDataFoundException(te.getLineNumber(), te
                    .getColumnNumber(), te.getMessage(), te
                    .getPresentationMessage());
        }catch(IDMRtIncorrectDataException e){
            IDMRtResultAPIException te = pmmlParser.getException();
            // Data found in PMML is incorrect
            throw new IDMIncorrectDataException(te.getLineNumber(), te
                    .getColumnNumber(), te.getMessage(), te
                    .getPresentationMessage());
        }catch(IDMRtIncorrectValueException e){
            IDMRtResultAPIException te = pmmlParser.getException();
            // Value found in PMML is incorrect
            throw new IDMIncorrectValueException(te.getLineNumber(), te
                    .getColumnNumber(), te.getMessage(), te
                    .getPresentationMessage());
        }catch(IDMRtParserException e){
            IDMRtResultAPIException te = pmmlParser.getException();
            // Throw an IDMParserException
            throw new IDMParserException(te.getLineNumber(), te
                    .getColumnNumber(), te.getMessage(), te
                    .getPresentationMessage());
        } catch (SAXException e) {
            // Exception was thrown during processing of the input stream.
            // The exception raised by the parser is stored in pmmlParser;
            // re-throw the matching checked exception.
            IDMRtResultAPIException te = pmmlParser.getException();
            // A stored exception is mapped to the matching checked exception by its runtime type.
            if(te!=null){
                if(te instanceof IDMRtCorruptedPMMLException){
                    // Parser detected corruption in the PMML
                    throw new IDMCorruptedPMMLException(te.getLineNumber(), te
                            .getColumnNumber(), te.getMessage(), te
                            .getPresentationMessage());
                }else if(te instanceof IDMRtNoDataFoundException){
                    // Data not found in the PMML
                    throw new IDMNoDataFoundException(te.getLineNumber(), te
                            .getColumnNumber(), te.getMessage(), te
                            .getPresentationMessage());
                }else if(te instanceof IDMRtIncorrectDataException){
                    // Data found in PMML is incorrect
                    throw new IDMIncorrectDataException(te.getLineNumber(), te
                            .getColumnNumber(), te.getMessage(), te
                            .getPresentationMessage());
                }else if(te instanceof IDMRtIncorrectValueException){
                    // Value found in PMML is incorrect
                    throw new IDMIncorrectValueException(te.getLineNumber(), te
                            .getColumnNumber(), te.getMessage(), te
                            .getPresentationMessage());
                }else if(te instanceof IDMRtParserException){
                    // Throw an IDMParserException
                    throw new IDMParserException(te.getLineNumber(), te
                            .getColumnNumber(), te.getMessage(), te
                            .getPresentationMessage());
                }
            }else{
                // The parser stored no exception of its own
                te = null;
                // With no parser exception, the position comes from the document locator if there
                // is one.
                IDMResultAPILocator l = null;
                if (pmmlParser.getLocator() != null) {
                    l = new IDMResultAPILocator(pmmlParser.getLocator()
                            .getLineNumber(), pmmlParser.getLocator()
                            .getColumnNumber());
                } else {
                    // -1, -1 marks an unknown position.
                    l = new IDMResultAPILocator(-1, -1);
                }
                throw new IDMSAXException(l.getLineNumber(), l.getColumnNumber(),
                        e.getException().toString(), e.getException().toString());
            }
        }
        
        // This may be null. In that case nothing is copied and the caller receives null.
        IDMModel returnModel = pmmlParser.getFirstModel();
        if(returnModel != null){
            // In quality mode each part is copied only when the parser produced it. Taxonomy,
            // derived fields, other models and the compressed XML are not set.
            if(readQualityDataOnly){
                if(pmmlParser.getPMML()!=null)
                    returnModel.setPMMLVersion(pmmlParser.getPMML().getVersion());
                if(pmmlParser.getHeader()!=null)
                    returnModel.setHeader(pmmlParser.getHeader());
                if(pmmlParser.getDataFields()!=null)
                    returnModel.setDataFields(pmmlParser.getDataFields());
                
                returnModel.setWarnings(pmmlParser.getWarnings());
                
                returnModel.setModelType(pmmlParser.getModelType());
            }else{
                // In the full mode getPMML() is dereferenced without a check.
                returnModel.setPMMLVersion(pmmlParser.getPMML().getVersion());
                returnModel.setHeader(pmmlParser.getHeader());
                returnModel.setDataFields(pmmlParser.getDataFields());
                returnModel.setTaxonomyIndicator(pmmlParser.hasTaxonomy());
                // Keep local derived fields of the model if it has any
                if(returnModel.getDerivedFields()==null){
                    // No local derives have been loaded into the first model
                    returnModel.setDerivedFields(pmmlParser.getDerivedFields());
                }
                // Set all other models.
                returnModel.setAllOtherModels(pmmlParser.getOtherAllModels());
                // Set warnings
                returnModel.setWarnings(pmmlParser.getWarnings());

                // The compressed copy is stored together with the encoding its bytes are in.
                returnModel.setModelType(pmmlParser.getModelType());
                // Save the compressed XML of the input stream in the model
                returnModel.storeCompressedXMLFile(compressedXMLInPutStream);
                // An encoding given by the caller takes precedence over the declared one. With
                // neither, null is stored, and IDMPMMLModelWriter then reads the stored copy as
                // UTF-8.
                if(encoding == null) {
                    returnModel.setEncodingOfStoredXMLFile(xmlEncoding);
                } else {
                    returnModel.setEncodingOfStoredXMLFile(encoding);
                }
                // Set the xmlEncoding string as received from the XMLDecl element in the model.
                returnModel.setXMLDeclEncoding(xmlEncoding);
            }
        }
        return returnModel;
    }


    // Resource bundle classes, loaded by name on first use.
    static Class errorMessagesBundleClass;
    static Class visualizerStringsBundleClass;
    /**
     * A missing class becomes NoClassDefFoundError, an Error, so it escapes the checked exceptions
     * that loadModel declares. The name is passed to Class.forName exactly as written.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
