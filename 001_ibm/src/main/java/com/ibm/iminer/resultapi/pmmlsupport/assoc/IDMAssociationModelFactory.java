package com.ibm.iminer.resultapi.pmmlsupport.assoc;

import com.ibm.iminer.resultapi.IDMModel;
import com.ibm.iminer.resultapi.IDMResultAPILocator;
import com.ibm.iminer.resultapi.IDMRtNoDataFoundException;
import com.ibm.iminer.resultapi.assoc.IDMAssocItem;
import com.ibm.iminer.resultapi.assoc.IDMAssocItemset;
import com.ibm.iminer.resultapi.assoc.IDMAssocRule;
import com.ibm.iminer.resultapi.assoc.IDMAssociationModel;
import com.ibm.iminer.resultapi.pmmlsupport.IDMMiningSchemaFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMModelFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLObjectFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLParser;
import com.ibm.iminer.util.IDMLocaleManager;
import com.ibm.iminer.util.IDMUtilities;

import java.util.Hashtable;
import java.util.Vector;

import org.xml.sax.Attributes;

/**
 *<code>IDMAssociationModelFactory</code> is the factory responsible
 *for creating the fragments corresponding to the Mining Models tags.
 *It uses the factories for various fragments in the model.
 *@see com.ibm.iminer.resultapi.assoc.IDMAssociationModel
 */
public class IDMAssociationModelFactory 
    extends IDMPMMLObjectFactory
    implements IDMModelFactory
{
    // <static fields>
    /**
     *Cached class of the error messages resource bundle, loaded on first use.
     */
    static Class errorMessagesBundleClass;
    // </static fields>
    
    // <non-static fields>
    /**
     *Reference to the mining model created by this object.
     */
    private IDMAssociationModel          associationModel;
    
    private IDMMiningSchemaFactory       miningSchemaFactory;
    private IDMAssocStatisticsFactory    assocStatisticsFactory = null;
    
    private IDMResultAPILocator          attributesLocator = null;
    
    private Vector                       assocItems = null;
    private Hashtable                    assocItemsHash = new Hashtable();
    private Vector                       assocItemsets = null;
    private Hashtable                    assocItemsetsHash = new Hashtable();
    
    private Vector                       assocRules = null;
    // </non-static fields>
	
    // <non-static methods>
    public IDMAssociationModelFactory()
    {
	// With a null parser, setPMMLParser must be called before parsing, since startElement reads
	// the parser's locator and PMML version.
	this((IDMPMMLParser)null, (String)null);
    }
	
    public IDMAssociationModelFactory(IDMPMMLParser pmmlParser, String name)
    {
	super(pmmlParser, name);
	// Create the model.
	associationModel = new IDMAssociationModel();
	// Keeps the setters called while parsing from firing change notifications; endElement of the
	// model element turns them back on.
	associationModel.enableModelDataChangeNotification(false);  
	
	// Create single instances of the factories for the various fragments.
	miningSchemaFactory = new IDMMiningSchemaFactory(pmmlParser, "MiningSchema");   	
    }
	
    /**
     * Only the mining schema factory outlives a single element. Every other factory is created per
     * element with the parser current at that moment.
     */
    public void setPMMLParser(IDMPMMLParser pmmlParser)
    {
	super.setPMMLParser(pmmlParser);
	// Set the new PMML parser to all factories created by this object.
	miningSchemaFactory.setPMMLParser(pmmlParser);	
    }
    
    /**
     *Creates a factory for a model extension.
     *This factory can be set for the model. The <code>startElement()</code>
     *method of this factory is called when the parser gets and
     *an Extension fragment under a Models fragment.
     */
    public IDMPMMLObjectFactory createExtensionFactory(IDMPMMLParser pmmlParser, 
						       String name)
    {
	return new IDMPMMLObjectFactory(pmmlParser, name);
    }
	
    public IDMModel getModel()
    {
	return associationModel;
    }
    
    public void startElement(String uri, String localName,
			     String name, Attributes attributes)
    {
	IDMPMMLParser              pmmlParser = getPMMLParser();
	
	// Only the model's own element matches this factory's name; every other name is a child. Each
	// child branch pushes the factory that handled it, while the model element pushes nothing.
	if( name.equals( getName() ) )
	{  // The top element.
	    // Parse the attributes.
	    int std = attributes.getLength();
	    for(int i = 0; i<std; i++)
	    {
		String attrName = attributes.getQName(i);
		if( attrName.equals("modelName") )  
		{
		    associationModel.setModelName( attributes.getValue(i));
		}
		else if( attrName.equals("functionName") ) 
		{
		    associationModel.setFunctionName( attributes.getValue(i) );
		}
		else if( attrName.equals("algorithmName") ) 
		{
		    associationModel.setAlgorithmName( attributes.getValue(i) );
		}
	    }
        
	    // The locators may or may not be given.
	    if( pmmlParser.getLocator() != null)
		attributesLocator = new IDMResultAPILocator( pmmlParser.getLocator().getLineNumber(),
						       pmmlParser.getLocator().getColumnNumber() );
	    else
		attributesLocator = new IDMResultAPILocator(-1, -1);
	    
	    String actualPMMLVersion = pmmlParser.getPMML().getVersion();
	    if(     actualPMMLVersion.equals("1.0")
		    || actualPMMLVersion.equals("1.1") )
	    {
		// Do not parse any more attributes. 
	    }
	    else
	    { // PMML 2.0 or above.
		// From PMML 2.0 the statistics come from the model element's attributes. An
		// AssocInputStats child parsed later still replaces them.
		assocStatisticsFactory = new IDMAssocStatisticsFactory(pmmlParser, attributes);
		associationModel.setAssocStatistics( assocStatisticsFactory.getAssocStatistics() );
	    }
	} 
	else if(name.equals( "MiningSchema" ))
	{
	    // Pass the element to the factory.
	    miningSchemaFactory.startElement(uri, localName, name, attributes);
	    // push the factory.
	    pmmlParser.pushCurrentFactory(miningSchemaFactory);
	}
	else if( name.equals("AssocInputStats") )
	{
	    // Each AssocInputStats element replaces any statistics set before, so the last one parsed
	    // wins.
	    assocStatisticsFactory = new IDMAssocStatisticsFactory( pmmlParser , name);
	    assocStatisticsFactory.startElement(uri, localName, name, attributes);
	    // Set the new statisctics to the model.
	    associationModel.setAssocStatistics( assocStatisticsFactory.getAssocStatistics() );
	    // push the factory.
	    pmmlParser.pushCurrentFactory(assocStatisticsFactory);
	}
	else if( name.equals("AssocItem") || name.equals("Item") )
	{
	      // The attributes of the AssocItem fragment and the Item fragment
	      // are the same but the fragment's names differ.
	    // if the new vector has not been created yet, create it.
	    if(assocItems == null)
		assocItems = new Vector();
            
	    // create a factory.
	    IDMAssocItemFactory assocItemFactory =
		new IDMAssocItemFactory(pmmlParser, name);
            
	    // Parse the element.
	    assocItemFactory.startElement(uri, localName, name, attributes);
            
	    // Get the new item from the factory.
	    IDMAssocItem item = assocItemFactory.getAssocItem();
            
	    // Add the new item to the vector with items.
	    assocItems.add(item);
	    // Add the new item to the hashtable with items.
	    assocItemsHash.put(item.getId(), item);
	    // push the factory.
	    pmmlParser.pushCurrentFactory(assocItemFactory);
	}
	else if( name.equals("AssocItemset") || name.equals("Itemset"))
	{
		// if the new vector has not been created yet, create it.
		if(assocItemsets == null)
			assocItemsets = new Vector();

		// create a factory.
		IDMAssocItemsetFactory assocItemsetFactory =
		new IDMAssocItemsetFactory(pmmlParser, name);
	
		// Parse the element.
		assocItemsetFactory.startElement(uri, localName, name, attributes);
		// The items are handed over after the itemset's start tag is parsed, but before its
		// children arrive. If no item element came before, the vector passed is null.
		assocItemsetFactory.setAssocItems(assocItems);
		// The hashtable holds one item per id, the last one parsed, while the vector keeps every
		// item in document order.
		assocItemsetFactory.setAssocItemsHash(assocItemsHash);

		// Get the new itemset from the factory.
		IDMAssocItemset itemset = assocItemsetFactory.getAssocItemset();
	
		// Add the new item to the vector with itemsets.
		assocItemsets.add(itemset);
		// Add the new item to the hashtable with itemsets.
		assocItemsetsHash.put(itemset.getId(), itemset);
		// push the factory.
		pmmlParser.pushCurrentFactory(assocItemsetFactory);
	}
	else if( name.equals("AssocRule") || name.equals("AssociationRule"))
	{
		// if the new vector has not been created yet, create it.
		if(assocRules == null)
			assocRules = new Vector();

		// create a factory.
		IDMAssocRuleFactory assocRuleFactory =
		new IDMAssocRuleFactory(pmmlParser, name);
	    
		// Unlike itemsets, the rule factory gets the itemsets before its start tag is parsed. If
		// no itemset has been parsed yet, a null vector is passed.
		assocRuleFactory.setAssocItemsets(assocItemsets);
		assocRuleFactory.setAssocItemsetsHash(assocItemsetsHash);

		// Parse the element.
		assocRuleFactory.startElement(uri, localName, name, attributes);
	
		// Add the new rule to the vector with asscociations rules.
		assocRules.add( assocRuleFactory.getAssocRule() );
		// push the factory.
		pmmlParser.pushCurrentFactory(assocRuleFactory);
	}
	else
	{
		// Unknown element. Create a factory for it.
		pmmlParser.pushCurrentFactory(new IDMPMMLObjectFactory(pmmlParser, name));
	}
    
    }
    
    public void endElement(String uri, String localName,
			   String name)
    {
	IDMPMMLParser              pmmlParser = getPMMLParser();
	
	if( name.equals( getName() ) )
	{
	    // MiningSchema is mandatory only from PMML 2.0. Each missing-tag exception is stored on
	    // the parser before it is thrown.
	    String actualPMMLVersion = pmmlParser.getPMML().getVersion();
	    if(     actualPMMLVersion.equals("1.0")
		    || actualPMMLVersion.equals("1.1") )
	    { // Do not check the mining schema. 
	    }
	    else
	    { // PMML 2.0 or above.         
		// Check the mandatory fragments.
		if( associationModel.getMiningFields() == null )
		{
		    Object params[] = { "MiningSchema" };
		    IDMRtNoDataFoundException x =
			new IDMRtNoDataFoundException("required_tag_missing", params); 
		    pmmlParser.storeException(x);
		    throw x;
		}
	    }

	    // For PMML 2.0 and above the statistics factory is always created from the model element's
	    // attributes. So this can only fail for 1.0 and 1.1 documents without an AssocInputStats
	    // child.
	    if( assocStatisticsFactory == null)
	    {
		Object params[] = { "AssocInputStats" };
		IDMRtNoDataFoundException x =
		    new IDMRtNoDataFoundException("required_tag_missing", params); 
		pmmlParser.storeException(x);
		throw x;
	    }

    	    // Arrays are set only when at least one element of the kind was parsed; otherwise the
    	    // model's setter is never called.
    	    if(assocItems != null)
	    {	
		// Convert the vector of items to array.
		IDMAssocItem[] itemsArray = new IDMAssocItem[assocItems.size()];
		assocItems.toArray(itemsArray);
		// Set the whole array to the model.
		associationModel.setItems(itemsArray);
	    }

	    if(assocItemsets != null)
	    {	
		// Convert the vector of itemsets to array.
		IDMAssocItemset[] itemsetsArray = new IDMAssocItemset[assocItemsets.size()];
		assocItemsets.toArray(itemsetsArray);
		// Set the whole array to the model.
		associationModel.setItemSets(itemsetsArray);
	    }

	    if(assocRules != null)
	    {	
		// Convert the vector of rules to array.
		IDMAssocRule[] rulesArray = new IDMAssocRule[assocRules.size()];
		assocRules.toArray(rulesArray);
		// Set the whole array to the model.
		associationModel.setRules(rulesArray);
	    }
	    
	    // Checks for the assocInputStats tag.
	    int  numOfItemsets = associationModel.getAssocStatistics().getNumberOfItemsets();
	    // Compares the declared itemset count with the number parsed. A declared -2147483644 is
	    // exempt only when some itemsets were parsed. With none parsed, any nonzero value raises
	    // the warning, that one included. For example, declared 5 with 3 parsed gives a warning
	    // naming 5 and 3, and the count is then set to 3.
	    if(     (assocItemsets == null && numOfItemsets != 0)
		    || (assocItemsets != null && numOfItemsets != -2147483644 && numOfItemsets != assocItemsets.size()) )
	    {
		// Position of the model's start tag as recorded there, or -1, -1 when the parser had no
		// locator.
		int		line = -1, col = -1;
		if(attributesLocator != null)
		{
		    line = attributesLocator.getLineNumber();
		    col = attributesLocator.getColumnNumber();
		}
		
		Object[]	params = null;	      
		// The bundle class is loaded once and cached in the static field for later warnings.
		if(errorMessagesBundleClass == null)
		    errorMessagesBundleClass = loadClass("IDMErrorMessagesResourceBundle");
		String		warning = IDMLocaleManager.getResourceBundle(errorMessagesBundleClass).getString("PMML_size_#data_wrong_html");
		if(assocItemsets != null)
		    params = new Object[] { new Integer(line), new Integer(col), "AssociationModel",
					    "numberOfItemsets", Integer.toString( associationModel.getAssocStatistics().getNumberOfItemsets() ),
					    Integer.toString( assocItemsets.size() ) };
		else
		    params = new Object[] { new Integer(line), new Integer(col), "AssociationModel",
					    "numberOfItemsets", Integer.toString( associationModel.getAssocStatistics().getNumberOfItemsets() ),
					    Integer.toString( 0 ) };		
		pmmlParser.addWarnings( IDMUtilities.format(warning, params) );
		
		// Fix the wrong values in the model.
		if(assocItemsets != null)
		    associationModel.getAssocStatistics().setNumberOfItemsets( assocItemsets.size() );
		else
		    associationModel.getAssocStatistics().setNumberOfItemsets( 0 );
	    }
	    
	    int  numOfRules = associationModel.getAssocStatistics().getNumberOfRules();
	    // Same check for rules: declared 7 with no rule elements warns with 7 and 0 and resets the
	    // count to 0.
	    if(     (assocRules == null && numOfRules != 0)
		    || (assocRules != null && numOfRules != -2147483644 && numOfRules != assocRules.size()) )
	    { 
		int		line = -1, col = -1;
		if(attributesLocator != null)  {
		    line = attributesLocator.getLineNumber();
		    col = attributesLocator.getColumnNumber();
		}
		
		Object[]	params = null;
		if(errorMessagesBundleClass == null)
		    errorMessagesBundleClass = loadClass("IDMErrorMessagesResourceBundle");
		String		warning = IDMLocaleManager.getResourceBundle(errorMessagesBundleClass).getString("PMML_size_#data_wrong_html");
		if(assocRules != null)
		    params = new Object[] { new Integer(line), new Integer(col), "AssociationModel",
					    "numberOfRules", Integer.toString( associationModel.getAssocStatistics().getNumberOfRules() ),
					    Integer.toString( assocRules.size() ) };
		else
		    params = new Object[] { new Integer(line), new Integer(col), "AssociationModel",
					    "numberOfRules", Integer.toString( associationModel.getAssocStatistics().getNumberOfRules() ),
					    Integer.toString( 0 ) };		
		pmmlParser.addWarnings( IDMUtilities.format(warning, params) );
		
		// Fix the wrong values in the model.
		if(assocRules != null)
		    associationModel.getAssocStatistics().setNumberOfRules( assocRules.size() );
		else
		    associationModel.getAssocStatistics().setNumberOfRules( 0 );
	    }
	    
	    // Notifications were switched off in the constructor so the setters during parsing fire
	    // none. They come back on only here, once the model is complete. If a required-tag
	    // exception is thrown above, they stay off.
	    associationModel.enableModelDataChangeNotification(true);  
	}
    }
    // </non-static methods>

  static Class loadClass(String name){
    try{
      return Class.forName(name);
    } catch(ClassNotFoundException e){
      // A missing bundle class is reported as an Error rather than a checked exception.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


}
