package com.ibm.iminer.resultapi.pmmlsupport;

import com.ibm.iminer.resultapi.IDMPMML;
import com.ibm.iminer.resultapi.IDMRtNoDataFoundException;

import org.xml.sax.Attributes;

/**
 * A factory class for creating the top-level PMML object with version
 * information.
 *
 **/
public class IDMPMMLFactory
	extends IDMPMMLObjectFactory
{
	/**
	 * Returned by getPMML once the version has been read from the root element.
	 */
	private IDMPMML pmml = new IDMPMML();

	/**
	 * Creates a factory for the specified element name.
	 */
	public
		IDMPMMLFactory(IDMPMMLParser pmmlParser, String pName)
	{
		super( pmmlParser, pName);
	}

	/**
	 * @return the IDMPMML object
	 */
	public
		IDMPMML getPMML()
	{
		return pmml;
	}

	// SAX parsing methods.

	// ContentHandler methods.

	/**
	 * Receives notification of the start of an element.
	 * Elements other than this factory's own are ignored.
	 */
	public void startElement( String uri, String localName, String name, Attributes attrs)
	{
		IDMPMMLParser pmmlParser = getPMMLParser();

		// Other elements are ignored here, and no factory is pushed for them.
		if ( name.equals( getName()))
		{
			// Retrieve the attribute names and values found.
			int len = attrs.getLength();

			for (int idx = 0; idx < len; idx++)
			{
				String attribName = attrs.getQName(idx);

				// If version appears more than once, the last value wins.
				if ( attribName.equals( "version")){
					pmml.setVersion( attrs.getValue(idx));
				}
			}
			
			// Checked after all attributes are read. A missing version is fatal, is stored with
			// the parser and is thrown; an empty string still passes.
			if ( pmml.getVersion() == null)
			{
				Object[] msgInsert = { "PMML", "version" };

				IDMRtNoDataFoundException ex = new IDMRtNoDataFoundException( 
					"required_attr_missing",
					msgInsert);
						
				pmmlParser.storeException( ex );
						
				throw ex;
			}
		}
	}	// ContentHandler.startElement()
}
