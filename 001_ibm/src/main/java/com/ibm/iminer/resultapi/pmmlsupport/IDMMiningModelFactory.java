package com.ibm.iminer.resultapi.pmmlsupport;

import com.ibm.iminer.resultapi.IDMModel;

import org.xml.sax.Attributes;

/**
 * A factory class for creating the super MiningModel and the extension
 * model (ie; IDMRegressionModel, IDMDecisionTree, etc.) objects.
 *
 **/
public class IDMMiningModelFactory
	extends IDMPMMLObjectFactory
	implements IDMModelFactory
{
    /**
     * getFactoryName returns this name only when modelType is "regression".
     */
    private static final String REGRESSION_FACTORY_NAME = "com.ibm.iminer.resultapi.pmmlsupport.regression.IDMRegressionModelFactory";

	// SAX parsing element attributes.
	private String modelType;

	// Factory name for the model type; stays null for unknown types.
	private String factoryName;
	/**
	 * Creates a factory for the specified element name.
	 */
	public
		IDMMiningModelFactory()
	{
		// A factory built this way has no parser and no element name. The parser is supplied later
		// through setPMMLParser.
		this( null, null);
	}

	public
		IDMMiningModelFactory(IDMPMMLParser pmmlParser, String pName)
	{
		super( pmmlParser, pName);
	}

  /**
   * @return null, since no mining model exists yet.
   */
  public IDMModel
    getModel()
  {
  	return null;
  }
    
  /**
   * Sets the PMML parser.
   */
  public void setPMMLParser( IDMPMMLParser pmmlParser)
  {
  	super.setPMMLParser( pmmlParser);
  }
  
  public IDMPMMLObjectFactory createExtensionFactory( IDMPMMLParser pmmlParser, String name)
  {
  	// Returns a plain generic factory, so extension elements build no Result API objects.
  	return new IDMPMMLObjectFactory( pmmlParser, name);
  }
  
  public String getFactoryName()
  {
  	return factoryName;
  }

  // SAX parsing methods.

  // ContentHandler methods

  /**
   * Receives notification of the start of an element.
   */
  public void startElement( 
  	String 		pUri,
  	String 		pLocalName,
  	String 		pName,
  	Attributes 	pAttrs)
  {
  	IDMPMMLParser pmmlParser = getPMMLParser();

  	if ( pName.equals( getName()))
  	{
  		// Retrieve the attribute names and values found.
  		int len = pAttrs.getLength();
  		for (int idx = 0; idx < len; idx++)
  		{
  			String name = pAttrs.getQName(idx);
  			// If modelType appears more than once, the last value wins.
  			if ( name.equals( "modelType"))
  				modelType = pAttrs.getValue( idx);
  		}
  		// Only the exact, lowercase "regression" sets a factory name. Any other model type leaves
  		// factoryName null.
  		if ( "regression".equals( modelType))
  			factoryName = REGRESSION_FACTORY_NAME;
  	}
  	else
  	{
  		// An element that isn't of this type. Assume it is an extension
  		// element specific to an extension model.
  		pmmlParser.pushCurrentFactory( new IDMPMMLObjectFactory( pmmlParser, pName));
  	}
  }	// ContentHandler.startElement()
}
