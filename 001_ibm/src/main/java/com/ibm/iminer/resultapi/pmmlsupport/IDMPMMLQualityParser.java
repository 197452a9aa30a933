package com.ibm.iminer.resultapi.pmmlsupport;

import com.ibm.iminer.resultapi.IDMModel;
import com.ibm.iminer.resultapi.IDMModelType;
import com.ibm.iminer.resultapi.IDMQualityData;

import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;

/** Implements a SAX parser and factory for reading and instantiating PMML documents
 * for the purpose of extracting model quality information from the file. As the file 
 * is parsed, factory objects instantiate the model quality data that is part of the 
 * <code>IDMModel</code> and <code>IDMResultObject</code>. 
 *
 *  	
 * @see IDMPMMLParser
 * 
 */

public class IDMPMMLQualityParser extends IDMPMMLParser {
    	
    	/** Stores the locator of the parser. */
    	
    private Locator        locator;
    
    /** Stores the model for which model quality data will be returned. */
    
    private IDMModel       qualityModel;
	
    /** Stores the factory that instantiates the model objects. */
    
    private IDMPMMLObjectFactory			modelFactory;
    
    /** Stores the number of fields in the data dictionary. */
    
    private int             				numberOfDataFields = -2147483644;
    
    /** Defines the class name of the factory used to instantiate models. */

    private static final String QUALITY_MODEL_FACTORY_NAME = "com.ibm.iminer.resultapi.pmmlsupport.IDMQualityModelFactory";
    
    /** Stores the instance of the object that instantiates quality lift data. */

    private IDMLiftDataFactory liftDataFactory = null;	
    
    /** Stores the miscellaneous quality data. */
    
    private IDMQualityData     qualityData  = null;
    
    /** Stores the name of the model for which quality data will be retrieved. */
    
    private String             qualityModelName;
    
    /** Stores the name of the target field for which quality data will be retrieved. */
    
    private String             targetField;
    
    /** Stores the value of the quality measure. */
    
    private double             modelQuality;
    
    /** Stores the value of the quality reliability measure. */
    
    private double             reliabilityQuality;
    
    /** Stores the collection of lift data objects that will be instantiated. */
    
    private Vector 			   allLiftDatas = null;

/**
* Implements the default constructor for this class. 
*/

   public IDMPMMLQualityParser() {
      super();
   }

   public IDMPMMLQualityParser(boolean validate) {
	   super(validate);
   }
   
/** Returns the model containing the desired model quality data. Returns null if a model 
 * object was not successfully parsed and instantiated. 
 * 
 *  @return the model quality data requested.
 */

   public IDMModel getFirstModel(){
      // Each X-QualityDataOnly, TreeModel or MiningModel element replaces this model, so with
      // several model elements only the last one parsed is returned, unless setModel is called
      // afterwards.
      return qualityModel;
   }
   
   public void setModel(IDMModel model) {
	   qualityModel = model;
   }

/** Instantiates the appropriate factory object depending on the XML element name being processed. 
 * 
 * @param uri the uri of the XML element currently being parsed.
 * @param localName the name of the XML element without any namespace prefix.
 * @param qName the name of the XML element with the namespace prefix (if defined).
 * @param atts the XML element's attributes.
 */

   public void startElement(String uri, String localName, String qName, Attributes atts) {

		IDMPMMLObjectFactory		currentFactory;
		IDMHeaderFactory			headerFactory;
		IDMPMMLFactory				pmmlFactory;
		
			//
			// Get the factory object at the top of the current factory stack to process 
			// the element being parsed.
			//
   		
   		if(factoryStack.isEmpty())	{
   			// An empty stack means the element sits at the top level, so it is dispatched here by
   			// name.
   			currentFactory = null;
   		}else{
			currentFactory = (IDMPMMLObjectFactory)factoryStack.peek();
   		}
		
		// While a factory is on the stack, nested start tags go to it instead of the name checks
		// below.
		if(currentFactory != null) {
			
			//
			// If we have a non-null factory object, use its logic to process the element.
			//
		
			currentFactory.startElement(uri, localName, qName, atts);
		}else{
			// Names are matched on qName, so a prefixed name such as pmml:Header does not match
			// any branch and gets the generic factory.
			if(qName.equals("PMML"))
			{
				//
				// Construct this factory to extract the general PMML information.
				//
				
				pmmlFactory = new IDMPMMLFactory(this,qName);
				pmmlFactory.startElement(uri,localName,qName,atts);
				// The PMML factory is not pushed, so Header, DataDictionary and model elements
				// inside PMML still reach this top-level dispatch.
				pmml = pmmlFactory.getPMML();
			
			}else if(qName.equals("Header"))
			    {

				headerFactory = new IDMHeaderFactory(this, qName);
				headerFactory.startElement(uri, localName, qName, atts);
				// The header is taken right after the start tag, and the factory is then pushed so
				// the Header's nested elements go to it.
				header = headerFactory.getHeader();
			
				//
				// Store it so we can indicate that the caller can now
				// process the header start element.
				//
			
				pushCurrentFactory(headerFactory);
			}else if(qName.equals("DataDictionary"))
					{
					dataDictionaryFactory = new IDMDataDictionaryFactory(this, qName);
					dataDictionaryFactory.startElement(uri, localName, qName, atts);
					// The count is read right after the start tag, so it reflects only what the
					// factory knows from that tag.
					numberOfDataFields = dataDictionaryFactory.getNumberOfDataFields();
					
					// Pushed so the elements nested in DataDictionary are handled by this factory.
					pushCurrentFactory(dataDictionaryFactory);
					
					}else if(qName.equals("Extension"))
							{
							
							//
							// Extension elements are ignored.
							//
							
							}else if(qName.equals("X-QualityDataOnly") || qName.equals("TreeModel") ||
									 qName.equals("MiningModel"))
							{
    							
    								//
    								// Process the Model element so that it can be sent to the handler.
    								//
    								
									try {
    									
										//
										// Construct the appropriate factory for reading the file.
										//
    									
										modelFactory = (IDMPMMLObjectFactory)Class.forName(QUALITY_MODEL_FACTORY_NAME).newInstance();
    									
										// Parser and element name are set before startElement so
										// the factory has both while it reads the attributes.
										modelFactory.setPMMLParser(this);
										modelFactory.setName(qName);
										modelFactory.startElement(uri, localName, qName, atts);
	
										//
										// Get the model object.
										//
	
										qualityModel = ((IDMModelFactory)modelFactory).getModel();
	    								
										//
										// Assign the type of model.
										//
	    								
										if(qName.equals("TreeModel"))
											modelType = IDMModelType.TREE_TYPE;
										else if(qName.equals("MiningModel"))
											modelType = IDMModelType.REGRESSION_TYPE;
											 else
											 	modelType = IDMModelType.QUALITY_ONLY_TYPE;
										// A null model from the factory fails on this call. Data
										// fields are attached below only when a DataDictionary
										// came earlier in the document.
										qualityModel.setModelType(modelType);
	    								
										//
										// Assign the data dictionary to the model.
										//
	    								
										if(this.getDataFields() != null)
											qualityModel.setDataFields(this.getDataFields());
	    								
										//
										// Save the model factory so we know to call the model quality
										// factory and process the endElement().
										//
	
										pushCurrentFactory(modelFactory);
									}catch(Exception e) {
										// Any exception in this block, including a failed class
										// load, becomes an Error that keeps only the exception's
										// toString text.
										throw new Error(e.toString());
									}
    							}else
    							{
    								//
    								// All other elements are handled by a generic factory.
    								//
    								
    								pushCurrentFactory(new IDMPMMLObjectFactory(this, qName));
    							}
		}
   }
}
