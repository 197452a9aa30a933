package com.ibm.iminer.resultapi.pmmlsupport;

import com.ibm.iminer.resultapi.IDMDataField;
import com.ibm.iminer.resultapi.IDMDerivedField;
import com.ibm.iminer.resultapi.IDMHeader;
import com.ibm.iminer.resultapi.IDMModel;
import com.ibm.iminer.resultapi.IDMModelType;
import com.ibm.iminer.resultapi.IDMPMML;
import com.ibm.iminer.resultapi.IDMResultAPIWarnings;
import com.ibm.iminer.resultapi.IDMRtParserException;
import com.ibm.iminer.resultapi.IDMRtResultAPIException;
import com.ibm.iminer.util.IDMLocaleManager;
import com.ibm.iminer.util.IDMUtilities;

import java.util.ResourceBundle;
import java.util.Stack;
import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This class uses SAX to parse a PMML file. 
 */
public class IDMPMMLParser extends DefaultHandler
{
    /**
     * Factory classes are loaded by name at parse time, so moving or renaming one of them fails
     * only when a matching element is parsed.
     */
    private static final String MININGMODEL_FACTORY_NAME = "com.ibm.iminer.resultapi.pmmlsupport.IDMMiningModelFactory";

    private static final String CLUSTERING_FACTORY_NAME = "com.ibm.iminer.resultapi.pmmlsupport.cluster.IDMClusteringModelFactory";

    /**
     * Associationmodel.IDMAssociationModelFactory 
     */
    private static final String ASSOCIATION_FACTORY_NAME = "com.ibm.iminer.resultapi.pmmlsupport.assoc.IDMAssociationModelFactory";

    /**
     * TreeMode.IDMTreeClassificationModelFactory 
     */
    private static final String TREECLASSIFICATION_FACTORY_NAME = "com.ibm.iminer.resultapi.pmmlsupport.classification.IDMTreeClassificationModelFactory";
    
    /**
     * Regressionmodel.
     */
    public static final String REGRESSION_FACTORY_NAME ="com.ibm.iminer.resultapi.pmmlsupport.regression.IDMRegressionModelFactory"; 

    /**
     * Generic model
     */
    private static final String GENERICMODEL_FACTORY_NAME = "com.ibm.iminer.resultapi.pmmlsupport.IDMGenericModelFactory"; 
    
	/**
	 * The factory of the innermost open element is on top. Entries are IDMPMMLObjectFactory
	 * instances and are popped once per endElement.
	 */
	protected Stack factoryStack = new Stack();

    private Locator locator;

    /**
     * Every push must be matched by exactly one end event, because endElement pops once per
     * element.
     */
    public void pushCurrentFactory(IDMPMMLObjectFactory factory)
    {
        factoryStack.push(factory);
    }

    // Members to be used by the constructed result model objects
    protected IDMPMML pmml;
    protected IDMHeader header;
    protected IDMModelType modelType = null;
    /**
     * The model most recently started, also settable through setModel; firstModel keeps the first
     * one.
     */
    private IDMModel actualModel;
    private IDMModel firstModel;
    private Vector allOtherModels;
    // dataDictionaryFactory is initialized in the DataDictionary element's
    // startElement and is used in the DataDictionary element's endElement:
    protected IDMDataDictionaryFactory dataDictionaryFactory;
    // transformationDictionaryFactory is initialized in the
    // TransformationDictionary element's startElement and is used in the
    // TransformationDictionary element's endElement:
    private IDMTransformationDictionaryFactory transformationDictionaryFactory;
    private IDMDerivedField[] derivedFields;

    // Members used for intermediate parsing
    private boolean pmmlExtensionFactoryCreated = false;
    /**
     * Holds the latest model's factory, or after the first top-level Extension following a model,
     * its extension factory; it is never reset between models.
     */
    private IDMPMMLObjectFactory modelFactory;
    // The size of the datadictionary is initiated in the dataDictionaryFactory
    // startElement
    private int numberOfDataFields = -2147483644;
    private boolean hasTaxonomy = false;

    /**
     * Accumulates warning and error messages across the whole parse; nothing here clears it.
     */
    private IDMResultAPIWarnings warnings = new IDMResultAPIWarnings();
    
    // For storing any IDMRtResultAPIException that might be thrown.
    // This is so that once an exception is thrown it will be kept if
    // more SAX events generate SAXParseExceptions.
    private IDMRtResultAPIException exception = null;
    
    /**
     * A Boolean switch to indicate whether the parser should construct a
     * generic model or a model of the type indicated.
     * If this is a generic model, the parser should construct this by using
     * the corresponding generic model factory classes. It is set to false by
     * default.
     */
    private boolean isGenericModel = false;
 
    /**
     * Default constructor.
     */
    public IDMPMMLParser()
    {
        // isGenericModel stays false, so the type-specific factories are used where one exists.
        super();
    }

    /**
     * Constructor
     * @param isGenericModel
     * whether a generic model should be constructed
     */
    public IDMPMMLParser(boolean isGenericModel)
    {
        // When true, every recognised model element is built with the generic model factory
        // instead of its own factory.
        this.isGenericModel = isGenericModel;
    }
    
    /**
     * Return the parsed PMML result model.
     */
    public IDMPMML getPMML()
    {
        return pmml;
    }

    /**
     * Return the parsed PMML result model header. This method is for internal
     * use only.
     */
    public IDMHeader getHeader()
    {
        return header;
    }

    /**
     * Return the parsed PMML result model type. This method is for internal use
     * only.
     */
    public IDMModelType getModelType()
    {
        return modelType;
    }

    /**
     * Return the parsed PMML result model model.
     */
    public IDMModel getFirstModel()
    {
        return firstModel;
    }

    /**
     * For internal use only. Return the model currently being built.
     */
    public IDMModel getModel()
    {
        return actualModel;
    }

    /**
     * For internal use only. Set the model object currently being built.
     */
    public void setModel(IDMModel model)
    {
        this.actualModel = model;
    }

    /**
     * Return all models which are not the first one.
     * For internal use only.
     */
    public IDMModel[] getOtherAllModels()
    {
        // Only valid once a PMML element has started, since allOtherModels is created there; the
        // array keeps document order.
        IDMModel[] result = new IDMModel[allOtherModels.size()];
        allOtherModels.toArray(result);
        return result;
    }

    /**
     * Return the parsed PMML result model data fields.
     */
    public IDMDataField[] getDataFields() 
    {
        // Never throws: before a DataDictionary has started, or on any failure, it returns an
        // empty array instead.
        try
        {
            return dataDictionaryFactory.getDataFields();
        } catch (Exception e)
        {
            // don't throw exception here
            return new IDMDataField[0];
        }
    }

    /**
     * This flag determines if Taxonomy was defined in this xml file.
     * Return true if the xml file has taxonomy, otherwise false.
     */
    public boolean hasTaxonomy()
    {
        return hasTaxonomy;
    }

    /**
     * Return the derivedFields.
     */
    public IDMDerivedField[] getDerivedFields()
    {
        return derivedFields;
    }

    /**
     * Set the Document locator. This method is for internal use only.
     */
    public void setDocumentLocator(Locator locator)
    {
        super.setDocumentLocator(locator);
        // Kept so it can be read back through getLocator while the document is being parsed.
        this.locator = locator;
    }

    /**
     * Get the Document locator.
     */
    public Locator getLocator()
    {
        return locator;
    }
    
    /**
     * The boolean switch to indicate whether a generic model should be 
     * constructed.
     * @return true if a generic model should be constructed
     */
    public boolean isGenericModel(){
        return isGenericModel;
    }
    /**
     * Start of XML input.
     */
    public void startDocument()
    {
    }

    /**
     * Called at the beginning of an element. <br>
     * If the element is a supported PMML tag, the appropriate factory class
     * will be assigned to build the corresponding result model object.<br>
     * If there is no supported PMML tag, a general result model object factory
     * will be used. This object permits extracting of model data from files
     * with other tags, however, the model data will be provided as Generic
     * Model Objects which are similar to PMML elements and attributes, not
     * as specific Java Objects.<br>
     * Throws an Error if a model factory cannot be created or used.
     */
    public void startElement(String uri, String localName, String qName,
            Attributes attributes)
    {
        IDMPMMLObjectFactory currentFactory;
        // Once any factory is on the stack, every nested element, however deep, goes to that
        // factory; only elements with no open factory reach the dispatch below. Each branch must
        // therefore push exactly one factory (none for PMML), so that the matching endElement pop
        // stays in step with the document.
        if (factoryStack.isEmpty())
            currentFactory = null;
        else
            currentFactory = (IDMPMMLObjectFactory) factoryStack.peek();

        if (currentFactory != null)
            currentFactory.startElement(uri, localName, qName, attributes);
        else if (qName.equals("PMML"))
        {
            IDMPMMLFactory PMMLFactory;
            // The PMML factory is not pushed, so the PMML element's own children are dispatched
            // here one by one.
            PMMLFactory = new IDMPMMLFactory(this, qName);
            PMMLFactory.startElement(uri, localName, qName, attributes);
            pmml = PMMLFactory.getPMML();
            // Created only here, so getOtherAllModels and the model branches need a PMML element
            // to have started first.
            allOtherModels = new Vector();
        } else if (qName.equals("Header"))
        {
            IDMHeaderFactory headerFactory;
            headerFactory = new IDMHeaderFactory(this, qName);
            headerFactory.startElement(uri, localName, qName, attributes);
            header = headerFactory.getHeader();

            // Pushed so that the header's children go to its factory until the Header end pops it.
            pushCurrentFactory(headerFactory);
        } else if (qName.equals("DataDictionary"))
        {
            dataDictionaryFactory = new IDMDataDictionaryFactory(this, qName);
            dataDictionaryFactory.startElement(uri, localName, qName,
                    attributes);
            // Read right after the start event, so the count comes from the DataDictionary
            // element's own attributes.
            numberOfDataFields = dataDictionaryFactory.getNumberOfDataFields();
            pushCurrentFactory(dataDictionaryFactory);
        } else if (qName.equals("TransformationDictionary"))
        {
            transformationDictionaryFactory = new IDMTransformationDictionaryFactory(
                    this, qName);
            transformationDictionaryFactory.startElement(uri, localName, qName,
                    attributes);
            pushCurrentFactory(transformationDictionaryFactory);
        } else if (qName.equals("Extension"))
        {
            // Only a top-level Extension gets here. Before any model, it gets a plain object
            // factory that takes in its subtree. After a model, the first such Extension swaps
            // modelFactory for the model's extension factory, and every later one reuses that same
            // factory.
            if (!pmmlExtensionFactoryCreated)
            {
                if (modelFactory != null)
                {
                    // The cast assumes the current model factory is an IDMModelFactory; the result
                    // replaces modelFactory, so a later Extension is handed to the extension
                    // factory rather than the model factory.
                    modelFactory = ((IDMModelFactory) modelFactory)
                            .createExtensionFactory(this, qName);
                    pmmlExtensionFactoryCreated = true;
                } else
                {
                    pushCurrentFactory(new IDMPMMLObjectFactory(this, qName));
                }
            }
            if (modelFactory != null)
            {
                modelFactory.startElement(uri, localName, qName, attributes);
                pushCurrentFactory(modelFactory);
            }
        } else if (qName.equals("ClusteringModel"))
        {
            // The type is taken from the first model element only, so a file with several models
            // reports the kind of the first one.
            if (modelType == null)
                modelType = IDMModelType.CLUSTERING_TYPE;

            if (!isGenericModel)
            {
                try
                {
                    modelFactory = (IDMPMMLObjectFactory) (Class.forName(
                            CLUSTERING_FACTORY_NAME).newInstance());
                    modelFactory.setPMMLParser(this);
                    modelFactory.setName(qName);
                    modelFactory.startElement(uri, localName, qName, attributes);

                    actualModel = ((IDMModelFactory) modelFactory).getModel();
                    // Models are kept in document order: the first becomes firstModel and each
                    // later one is appended to allOtherModels, which the PMML branch must already
                    // have created.
                    if (firstModel == null)
                    {
                        firstModel = actualModel;
                    } else
                    {
                        allOtherModels.add(actualModel);
                    }
                    pushCurrentFactory(modelFactory);
                } catch (Exception e)
                {
                    // Any failure in loading, creating or starting the factory ends parsing with
                    // an Error that carries only the exception's text.
                    throw new java.lang.Error(e.toString());
                }
            }
            else
            {
                try
                {
                    modelFactory = (IDMPMMLObjectFactory) (Class.forName(
                            GENERICMODEL_FACTORY_NAME).newInstance());
                    modelFactory.setPMMLParser(this);
                    modelFactory.setName(qName);
                    modelFactory.startElement(uri, localName, qName, attributes);

                    actualModel = ((IDMModelFactory) modelFactory).getModel();
                    if (firstModel == null)
                    {
                        firstModel = actualModel;
                    } else
                    {
                        allOtherModels.add(actualModel);
                    }
                    pushCurrentFactory(modelFactory);
                } catch (Exception e)
                {
                    throw new java.lang.Error(e.toString());
                }
            }
        } else if (qName.equals("AssociationModel"))
        {
            if (modelType == null)
                modelType = IDMModelType.ASSOCIATION_TYPE;
            
            if (!isGenericModel)
            {
                try
                {
                    modelFactory = (IDMPMMLObjectFactory) (Class.forName(
                            ASSOCIATION_FACTORY_NAME).newInstance());
                    modelFactory.setPMMLParser(this);
                    modelFactory.setName(qName);
                    modelFactory.startElement(uri, localName, qName, attributes);

                    actualModel = ((IDMModelFactory) modelFactory).getModel();
                    if (firstModel == null)
                    {
                        firstModel = actualModel;
                    } else
                    {
                        allOtherModels.add(actualModel);
                    }
                    pushCurrentFactory(modelFactory);
                } catch (Exception e)
                {
                    throw new java.lang.Error(e.toString());
                }
            }
            else
            {
                try
                {
                    modelFactory = (IDMPMMLObjectFactory) (Class.forName(
                            GENERICMODEL_FACTORY_NAME).newInstance());
                    modelFactory.setPMMLParser(this);
                    modelFactory.setName(qName);
                    modelFactory.startElement(uri, localName, qName, attributes);

                    actualModel = ((IDMModelFactory) modelFactory).getModel();
                    if (firstModel == null)
                    {
                        firstModel = actualModel;
                    } else
                    {
                        allOtherModels.add(actualModel);
                    }
                    pushCurrentFactory(modelFactory);
                } catch (Exception e)
                {
                    throw new java.lang.Error(e.toString());
                }
            }
        } else if (qName.equals("TreeModel"))
        {
            if (modelType == null)
                modelType = IDMModelType.TREE_TYPE;
            
            if(!isGenericModel)
            {
                try
                {
                    modelFactory = (IDMPMMLObjectFactory) (Class.forName(
                            TREECLASSIFICATION_FACTORY_NAME).newInstance());
                    modelFactory.setPMMLParser(this);
                    modelFactory.setName(qName);
                    modelFactory.startElement(uri, localName, qName, attributes);
    
                    actualModel = ((IDMModelFactory) modelFactory).getModel();
                    if (firstModel == null)
                    {
                        firstModel = actualModel;
                    } else
                    {
                        allOtherModels.add(actualModel);
                    }
                    pushCurrentFactory(modelFactory);
                } catch (Exception e)
                {
                    throw new java.lang.Error(e.toString());
                }
            }
            else
            {
                try
                {
                    modelFactory = (IDMPMMLObjectFactory) (Class.forName(
                            GENERICMODEL_FACTORY_NAME).newInstance());
                    modelFactory.setPMMLParser(this);
                    modelFactory.setName(qName);
                    modelFactory.startElement(uri, localName, qName, attributes);

                    actualModel = ((IDMModelFactory) modelFactory).getModel();
                    if (firstModel == null)
                    {
                        firstModel = actualModel;
                    } else
                    {
                        allOtherModels.add(actualModel);
                    }
                    pushCurrentFactory(modelFactory);
                } catch (Exception e)
                {
                    throw new java.lang.Error(e.toString());
                }
            }
        } else if (qName.equals("RBFModel"))
        {
            if (modelType == null)
                modelType = IDMModelType.RBF_TYPE;
            
            // Outside generic mode this model type gets no model object: a plain factory takes in
            // its subtree, and firstModel, actualModel and modelFactory are left as they were.
            if (!isGenericModel) 
            {
                pushCurrentFactory(new IDMPMMLObjectFactory(this, qName));
            }
            else
            {
                try
                {
                    modelFactory = (IDMPMMLObjectFactory) (Class.forName(
                            GENERICMODEL_FACTORY_NAME).newInstance());
                    modelFactory.setPMMLParser(this);
                    modelFactory.setName(qName);
                    modelFactory.startElement(uri, localName, qName, attributes);
    
                    actualModel = ((IDMModelFactory) modelFactory).getModel();
                    if (firstModel == null)
                    {
                        firstModel = actualModel;
                    } else
                    {
                        allOtherModels.add(actualModel);
                    }
                    pushCurrentFactory(modelFactory);
                } catch (Exception e)
                {
                    throw new java.lang.Error(e.toString());
                }
            }
        } else if (qName.equals("RegressionModel"))
        {
            if (modelType == null)
            {
                modelType = IDMModelType.REGRESSION_TYPE;
            }
            
            if (!isGenericModel)
            {
                pushCurrentFactory(new IDMPMMLObjectFactory(this, qName));
            }
            else
            {
                try
                {
                    modelFactory = (IDMPMMLObjectFactory) (Class.forName(
                            GENERICMODEL_FACTORY_NAME).newInstance());
                    modelFactory.setPMMLParser(this);
                    modelFactory.setName(qName);
                    modelFactory.startElement(uri, localName, qName, attributes);
   
                    actualModel = ((IDMModelFactory) modelFactory).getModel();
                    if (firstModel == null)
                    {
                        firstModel = actualModel;
                    } else
                    {
                        allOtherModels.add(actualModel);
                    }
                    pushCurrentFactory(modelFactory);
                } catch (Exception e)
                {
                    throw new java.lang.Error(e.toString());
                }
            }
        }else if (qName.equals("MiningModel"))
        {
            if (modelType == null) 
            {
                modelType = IDMModelType.REGRESSION_TYPE;
            }
            
            if (!isGenericModel)
            {

                try
                {
                    modelFactory = (IDMPMMLObjectFactory) (Class.forName(
                            MININGMODEL_FACTORY_NAME).newInstance());
                    modelFactory.setPMMLParser(this);
                    modelFactory.setName(qName);
                    modelFactory.startElement(uri, localName, qName, attributes);

                    // the mining model factory may name a more specific factory to use instead
                    if (modelFactory.getFactoryName() != null)
                    {
                        modelFactory = (IDMPMMLObjectFactory) (Class.forName(
                                modelFactory.getFactoryName()).newInstance());
                        modelFactory.setPMMLParser(this);
                        modelFactory.setName(qName);
                        modelFactory.startElement(uri, localName, qName,
                                attributes);

                        actualModel = ((IDMModelFactory) modelFactory).getModel();
                        if (firstModel == null)
                        {
                            firstModel = actualModel;
                        } else
                        {
                            allOtherModels.add(actualModel);
                        }
                        pushCurrentFactory(modelFactory);

                    } else
                        pushCurrentFactory(new IDMPMMLObjectFactory(this, qName));

                } catch (Exception e)
                {
                    throw new java.lang.Error(e.toString());
                }

                
            }
            else
            {
                try
                { 
                    modelFactory = (IDMPMMLObjectFactory) (Class.forName(
                            GENERICMODEL_FACTORY_NAME).newInstance());
                
                    modelFactory.setPMMLParser(this);
                    modelFactory.setName(qName);
                    modelFactory.startElement(uri, localName, qName, attributes);

                    actualModel = ((IDMModelFactory) modelFactory).getModel();
                    if (firstModel == null)
                    {
                        firstModel = actualModel;
                    } else
                    {
                        allOtherModels.add(actualModel);
                    }
                    pushCurrentFactory(modelFactory);
                }
                catch(Exception e)
                {
                    throw new java.lang.Error(e.toString());
                }
            }
        }        
        else if (qName.equals("GeneralRegressionModel"))

        {
            if (modelType == null)
                modelType = IDMModelType.GENERAL_REGRESSION_TYPE;

            if (modelType == null)
            {
                modelType = IDMModelType.REGRESSION_TYPE;
            }
            
            if (!isGenericModel)
            {
                pushCurrentFactory(new IDMPMMLObjectFactory(this, qName));
            }
            else
            {
                try
                {                   
                    modelFactory = (IDMPMMLObjectFactory)(Class.forName(
                            GENERICMODEL_FACTORY_NAME).newInstance());
                    modelFactory.setPMMLParser(this);
                    modelFactory.setName(qName);
                    modelFactory.startElement(uri, localName, qName, attributes);
   
                    actualModel = ((IDMModelFactory)modelFactory).getModel();
                    if (firstModel == null)
                    {
                        firstModel = actualModel;
                    } else
                    {
                        allOtherModels.add(actualModel);
                    }
                    pushCurrentFactory(modelFactory);
    
                }catch(Exception e)
                {
                    throw new java.lang.Error(e.toString());
                }
                
            }
            
        }else if (qName.equals("NeuralNetwork"))

        {
            String functionName = "";
            // look for function name attribute
            for (int i = 0,length = attributes.getLength(); i < length; i++)
                if (attributes.getQName(i).equals("functionName"))
                {
                    functionName = attributes.getValue(i);
                    break;
                }
            if (modelType == null)
                if (functionName.equals("classification"))
                    modelType = IDMModelType.NEURAL_CLASSIFICATION_TYPE;
                else if (functionName.equals("regression"))
                    modelType = IDMModelType.NEURAL_PREDICTION_TYPE;
                else
                    modelType = IDMModelType.NEURAL_NETWORK_TYPE;
            if (!isGenericModel)
                pushCurrentFactory(new IDMPMMLObjectFactory(this, qName));
            else
            {
                try
                {                   
                    modelFactory = (IDMPMMLObjectFactory)(Class.forName(
                            GENERICMODEL_FACTORY_NAME).newInstance());
                    modelFactory.setPMMLParser(this);
                    modelFactory.setName(qName);
                    modelFactory.startElement(uri, localName, qName, attributes);
   
                    actualModel = ((IDMModelFactory)modelFactory).getModel();
                    if (firstModel == null)
                    {
                        firstModel = actualModel;
                    } else
                    {
                        allOtherModels.add(actualModel);
                    }
                    pushCurrentFactory(modelFactory);
    
                }catch(Exception e)
                {
                    throw new java.lang.Error(e.toString());
                }
                
            }
        }         	
        else
            pushCurrentFactory(new IDMPMMLObjectFactory(this, qName));
    }

    /**
     * Called at the end of an element. In this method, the factory for this
     * element is popped off the stack.
     */
    public void endElement(String uri, String name, String qName)
            throws SAXException
    {
        if (!factoryStack.isEmpty())
            ((IDMPMMLObjectFactory) factoryStack.pop()).endElement(uri, name,
                    qName);

        // Refreshed after every end event, so once the dictionary factories exist these reflect
        // their latest state, including while their own elements are still open.
        if (dataDictionaryFactory != null)
            hasTaxonomy = dataDictionaryFactory.hasTaxonomy();

        if (transformationDictionaryFactory != null)
            derivedFields = transformationDictionaryFactory.getDerivedField();
    }

    public void characters(char[] buf, int offset, int len) throws SAXException
    {
        // Text goes to the innermost open factory; text with no open factory, such as text
        // directly inside PMML, is dropped.
        if (!factoryStack.isEmpty())
            ((IDMPMMLObjectFactory) factoryStack.peek()).characters(buf,
                    offset, len);
    }

    /**
     * Whitespace reported as ignorable is not forwarded to any factory.
     */
    public void ignorableWhitespace(char[] arg0, int arg1, int arg2)
    {
    }

    /**
     * Cached class of the resource bundle holding the error messages.
     */
    static Class errorMessagesBundleClass;

    /**
     * A warning exception occured during parsing, in another
     * words, the parsed XML does not match the DTD specifications.
     *
     * @param exception
     * An exception occured during parsing.
     */
    public void warning(SAXParseException exception)
    {
        // perform any special handling of the warning
        ResourceBundle _resBundle = IDMLocaleManager
                .getResourceBundle((errorMessagesBundleClass != null) ? errorMessagesBundleClass : (errorMessagesBundleClass = classForName("IDMErrorMessagesResourceBundle")));

        // Warnings and non-fatal errors are only recorded; parsing goes on, and '<' in the parser
        // text becomes &lt; so the HTML message stays well formed.
        String parse_warning = IDMUtilities.format(_resBundle.getString("parse_warning_html"), new Object[]
                                                                                                          { getLocationString(exception), replaceText(exception.getMessage(),"<","&lt;") });
   
        addWarnings(parse_warning);
    }

    /**
     * A error occured during parsing, in another
     * words, the parsed XML does not match the DTD specifications.
     *
     * @param exception
     * An exception occured during parsing.
     */
    public void error(SAXParseException exception)
    {
        // perform any special handling of the error
        ResourceBundle _resBundle = IDMLocaleManager
                .getResourceBundle((errorMessagesBundleClass != null) ? errorMessagesBundleClass : (errorMessagesBundleClass = classForName("IDMErrorMessagesResourceBundle")));
        
        // Same handling as warning: recorded and parsing continues, using the error template
        // instead.
        String parse_error = IDMUtilities.format(_resBundle.getString("parse_error_html"), new Object[]
                                                                                                       { getLocationString(exception), replaceText(exception.getMessage(),"<","&lt;") });

        addWarnings(parse_error);
    }

    /**
     * A fatal exception occured during parsing, in another
     * words, the parsed XML does not match the DTD specifications.
     *
     * @param exception
     * An exception occured during parsing.
     *
     * @throws IDMRtParserException
     * a validation error message.
     */
    public void fatalError(SAXParseException exception) throws SAXException
    {
        // perform any special handling of the error
        ResourceBundle _resBundle = IDMLocaleManager
                .getResourceBundle((errorMessagesBundleClass != null) ? errorMessagesBundleClass : (errorMessagesBundleClass = classForName("IDMErrorMessagesResourceBundle")));
        // Two forms of the message: the plain one keeps the parser text as is, the HTML one
        // escapes '<'.
        String errorMessage = IDMUtilities.format(_resBundle
                .getString("parse_fatal"), new Object[] {
                 getLocationString(exception), exception.getMessage() });
        String errorMessageHtml = IDMUtilities.format(_resBundle
                .getString("parse_fatal_html"), new Object[] {
                 getLocationString(exception), replaceText(exception.getMessage(),"<","&lt;") });
        
        IDMRtParserException ex = new IDMRtParserException(errorMessage, errorMessageHtml);
        // Stored before throwing, so the caller can still read it through getException after the
        // parse has aborted.
        storeException(ex);
        throw ex;
    }
    
    public IDMRtResultAPIException getException()
    {
        return exception;
    }
    public void storeException(IDMRtResultAPIException ex)
    {
        exception = ex;
    }
    
    public IDMResultAPIWarnings getWarnings()
    {
        return warnings;
    }
    
    public void addWarnings(String message)
    {
        warnings.write(message);
    }
    
    private String getLocationString(SAXParseException ex) {
        StringBuffer str = new StringBuffer();

        String systemId = ex.getSystemId();
        if (systemId != null) {
            // Only the last path segment of the system id is kept. For example, systemId
            // "file:/data/model.xml", line 12 and column 5 give "model.xml12:5"; with no system id
            // the result is "12:5".
            int index = systemId.lastIndexOf('/');
            if (index != -1)
                systemId = systemId.substring(index + 1);
            str.append(systemId);
        }
        str.append(ex.getLineNumber());
        str.append(':');
        str.append(ex.getColumnNumber());

        return str.toString();

    } // getLocationString(SAXParseException):String
    
    private String replaceText(String in, String searchString, String replace)
    {
        //search for all occurrences of searchString and replace them
        StringBuffer out = new StringBuffer();
        int start = 0;
        int foundAt = in.indexOf(searchString, start);
        // Each match is copied over as the replacement. For example, "a<b<c" with "<" and "&lt;"
        // gives "a&lt;b&lt;c"; text with no match comes back unchanged.
        while (foundAt >= 0)
        {
            //append chars up to location of searchString
            out.append(in.substring(start, foundAt)).append(replace);
            //set start to start of next possible character to append
            start = foundAt + searchString.length();
            //look for next occurrence of searchString
            foundAt = in.indexOf(searchString, start);
        }
        //append the rest of the chars after the last occurrence of searchString
        if (start < in.length())
        {
            //append chars from start to end of in
            out.append(in.substring(start));
        }
        
        return out.toString();
    }
    
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        } catch (ClassNotFoundException ex)
        {
            // Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with
            // the same message, so the handlers need no try block.
            Error error = new NoClassDefFoundError(ex.getMessage());
            throw error;
        }
    }    

}
