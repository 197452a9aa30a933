package com.ibm.iminer.resultapi.pmmlsupport;

import com.ibm.iminer.resultapi.IDMMiningField;
import com.ibm.iminer.resultapi.IDMRtNoDataFoundException;

import java.util.Vector;

import org.xml.sax.Attributes;

/**
 * A factory class for creating a MiningSchema object.
 *
 **/
public class IDMMiningSchemaFactory
	extends IDMPMMLObjectFactory
{
	/**
	 * Holds only the most recently started MiningField factory.
	 */
	private IDMMiningFieldFactory miningFieldFactory = null;
	/**
	 * MiningFields are kept in document order; this is the order handed to the model.
	 */
	private Vector miningFields = new Vector();
  
	/**
	 * Creates a factory for the specified element name.
	 * */
	public
		IDMMiningSchemaFactory(IDMPMMLParser pmmlParser, String pName)
	{
		super( pmmlParser, pName);
	}
	
	public
	 IDMMiningField[] getMiningFields()
	{
		IDMMiningField[] output = new IDMMiningField[ miningFields.size() ];
		miningFields.toArray( output );
		return output;
	}

  // SAX parsing methods.

  // ContentHandler methods.

  /**
   * Receives notification of the start of an element.
   * <p>
   * The receiving element is added to the parser as a child of the fields
   * currently under construction.
   */
  public void startElement( 
  	String 		uri,
  	String 		localName,
  	String 		name,
  	Attributes 	attrs)
  {
  	IDMPMMLParser pmmlParser = getPMMLParser();

  	// The MiningSchema element's own attributes are not read.
  	if ( !name.equals( getName()))
  	{
  		if ( name.equals( "MiningField"))
  		{
  			// Create the MiningField factory and add to list.
  			miningFieldFactory = new IDMMiningFieldFactory( pmmlParser, name);
  			// The start event for MiningField reaches this factory, not the new one, so it is
  			// forwarded by hand. Otherwise the child would never see its attributes.
  			miningFieldFactory.startElement( uri, localName, name, attrs);
  			// Added before the end tag resolves its DataField. The list holds the same object, so
  			// it picks up the DataField later.
  			miningFields.add( miningFieldFactory.getMiningField());
  			// Now push the factory.
  			pmmlParser.pushCurrentFactory( miningFieldFactory);
  		}
  		else
  			getPMMLParser().pushCurrentFactory( new IDMPMMLObjectFactory( pmmlParser, name));
  	}

  }	// startElement

  /**
   * Receives notification of the end of an element.
   * <p>
   * The implementation hands the collected MiningFields to the parser's model.
   */
  public void endElement( 
  	String 		uri,
  	String 		localName,
  	String 		name)
  {
  	if ( name.equals( getName()))
  	{
  	  	IDMPMMLParser pmmlParser = getPMMLParser();

  		// With no MiningField children this is a zero-length array, not null.
  		IDMMiningField miningFields[] = getMiningFields();

  		if ( miningFields == null)
  		{
  			Object[] msgInsert = { "MiningField" };

  			IDMRtNoDataFoundException ex = new IDMRtNoDataFoundException( 
  				"required_tag_missing",
  				msgInsert);
  					
			pmmlParser.storeException( ex );
  					
  			throw ex;
  		}
  		
  		// The parser must already have a model when MiningSchema closes.
  		pmmlParser.getModel().setMiningFields( miningFields );
  	}
  }
}
