package com.ibm.iminer.resultapi.pmmlsupport;

import com.ibm.iminer.resultapi.IDMDataField;
import com.ibm.iminer.resultapi.IDMMiningField;
import com.ibm.iminer.resultapi.IDMMissingValueType;
import com.ibm.iminer.resultapi.IDMOutlierType;
import com.ibm.iminer.resultapi.IDMRtIncorrectValueException;
import com.ibm.iminer.resultapi.IDMRtNoDataFoundException;
import com.ibm.iminer.resultapi.IDMUsageType;
import com.ibm.iminer.util.IDMLocaleManager;
import com.ibm.iminer.util.IDMUtilities;

import org.xml.sax.Attributes;

/**
 * A factory class for creating MiningField objects.
 *
 **/
public class IDMMiningFieldFactory
	extends IDMPMMLObjectFactory
{
	/**
	 * Created up front so IDMMiningSchemaFactory can collect this object right after startElement
	 * reads the attributes, before endElement attaches the DataField to the same object.
	 */
	private IDMMiningField miningField = new IDMMiningField();

	/**
	 * Creates a factory for the specified element name.
	 */
	public
		IDMMiningFieldFactory(IDMPMMLParser pmmlParser, String pName)
	{
		super( pmmlParser, pName);
	}
	
	/**
	 * @return the IDMMiningField object 
	 */
	public IDMMiningField getMiningField()
	{
		return miningField ;
	}

	// SAX parsing methods.

	// ContentHandler methods.
	
  /**
   * Receives notification of the start of an element.
   * <p>
   * The implementation reads the MiningField attributes, or pushes a generic
   * factory on the stack for any other element.
   */
  public void startElement( 
  	String 		uri,
  	String 		localName,
  	String 		name,
  	Attributes 	attrs)
  {
  	IDMPMMLParser pmmlParser = getPMMLParser();
	
  	// Only this factory's own element carries MiningField attributes; any other element gets a
  	// generic factory pushed as the current factory.
  	if ( name.equals( getName())) {
  		// Retrieve the attribute names and values found.
  		int len = attrs.getLength();
  		
  		for (int idx = 0; idx < len; idx++) {
  			String attribName = attrs.getQName(idx);

  			// Attributes are matched by qualified name and exact case, so "Name" or a prefixed
  			// name is ignored like any unknown attribute.
  			if ( attribName.equals( "name")) {
  				miningField.setName( attrs.getValue(idx));
  			}
  			else if ( attribName.equals( "lowValue")) {
  				// A non-numeric value throws NumberFormatException, which is not stored with the
  				// parser and is not turned into a warning.
  				miningField.setLowValue( Double.parseDouble( attrs.getValue(idx).trim()));
  			}
  			else if ( attribName.equals( "highValue")) {
  				miningField.setHighValue( Double.parseDouble( attrs.getValue(idx).trim()));
  			}
  			else if ( attribName.equals( "outliers")) {
  				boolean matchFound = false;
  				String value = attrs.getValue(idx);
  				// Exact, case-sensitive match against each type's toString; the first match wins.
  				for (int i = 0; i < IDMOutlierType.outlierTypes.length; i++) {
  					if ( value.equals( IDMOutlierType.outlierTypes[i].toString())) {
			  			miningField.setOutlierTreatmentMethod( IDMOutlierType.outlierTypes[i]);
  						matchFound = true;
			  			break;
  					}
  				}
  				// An unknown outlier value does not stop parsing: a warning is added and the field
  				// falls back to ASIS_TYPE, which the last message insert names.
  				if ( !matchFound ) {
		  			// Nothing we can do about the error except to warn the user via a WARNING
		  			// and then set a default value.
  					Object[] msgInsert = { "MiningField",
  						"outliers",
  						value,
  						IDMOutlierType.ASIS_TYPE.toString()};
  					
  					int lineNumber   = -1;
  					int columnNumber = -1;
  					
  					if ( pmmlParser.getLocator() != null)
  					{
	  					lineNumber = pmmlParser.getLocator().getLineNumber();
  						columnNumber = pmmlParser.getLocator().getColumnNumber();
  					}

  					// The message bundle class is loaded by name on first use and cached in the
  					// static field, so later warnings reuse it.
  					pmmlParser.addWarnings( IDMUtilities.format( 
  						IDMLocaleManager.getResourceBundle( errorMessagesBundleClass == null ? (errorMessagesBundleClass = loadClass("IDMErrorMessagesResourceBundle") ) : errorMessagesBundleClass).getString("attr_value_invalid_warning_html"),
  						msgInsert));

		  			miningField.setOutlierTreatmentMethod( IDMOutlierType.ASIS_TYPE );
  				}
  			}
  			else if ( attribName.equals( "usageType")) {

  				boolean matchFound = false;
  				String value = attrs.getValue(idx);

  				for (int i = 0; i < IDMUsageType.usageTypes.length; i++) {
  					if ( value.equals( IDMUsageType.usageTypes[i].toString())) {
			  			miningField.setUsageType( IDMUsageType.usageTypes[i]);
  						matchFound = true;
			  			break;
  					}
  				}
  				// An unknown usage type gives a warning and falls back to ACTIVE_TYPE instead of
  				// failing.
  				if ( !matchFound ) {
		  			// Nothing we can do about the error except to warn the user via a WARNING
		  			// and then set a default value.
  					Object[] msgInsert = { "MiningField",
  						"usageType",
  						value,
  						IDMUsageType.ACTIVE_TYPE.toString()};
  					
  					int lineNumber   = -1;
  					int columnNumber = -1;
  					
  					if ( pmmlParser.getLocator() != null)
  					{
	  					lineNumber = pmmlParser.getLocator().getLineNumber();
  						columnNumber = pmmlParser.getLocator().getColumnNumber();
  					}

  					pmmlParser.addWarnings( IDMUtilities.format( 
  						IDMLocaleManager.getResourceBundle( errorMessagesBundleClass == null ? (errorMessagesBundleClass = loadClass("IDMErrorMessagesResourceBundle") ) : errorMessagesBundleClass).getString("attr_value_invalid_warning_html"),
  						msgInsert));

		  			miningField.setUsageType( IDMUsageType.ACTIVE_TYPE);
  				}
  			}
  			else if ( attribName.equals( "missingValueReplacement")) {
  				miningField.setMissingValueReplacement( attrs.getValue(idx) );
  			}
  			else if ( attribName.equals( "missingValueTreatment")) {
  				
  				boolean matchFound = false;
  				String value = attrs.getValue(idx);
  				
  				for (int i = 0; i < IDMMissingValueType.missingValueTypes.length; i++) {
  					if ( value.equals( IDMMissingValueType.missingValueTypes[i].toString())) {
			  			miningField.setMissingValueTreatment( IDMMissingValueType.missingValueTypes[i]);
  						matchFound = true;
			  			break;
  					}
  				}
  				// An unknown missing-value treatment gives a warning and falls back to
  				// IDMMissingValueType.ASIS_TYPE.
  				if ( !matchFound ) {
		  			// Nothing we can do about the error except to warn the user via a WARNING
		  			// and then set a default value.
  					Object[] msgInsert = { "MiningField",
  						"missingValueTreatment",
  						value,
  						IDMMissingValueType.ASIS_TYPE.toString()};
  					
  					int lineNumber   = -1;
  					int columnNumber = -1;
  					
  					if ( pmmlParser.getLocator() != null)
  					{
	  					lineNumber = pmmlParser.getLocator().getLineNumber();
  						columnNumber = pmmlParser.getLocator().getColumnNumber();
  					}

  					pmmlParser.addWarnings( IDMUtilities.format( 
  						IDMLocaleManager.getResourceBundle( errorMessagesBundleClass == null ? (errorMessagesBundleClass = loadClass("IDMErrorMessagesResourceBundle") ) : errorMessagesBundleClass).getString("attr_value_invalid_warning_html"),
  						msgInsert));

		  			miningField.setMissingValueTreatment( IDMMissingValueType.ASIS_TYPE );
  				}
  			}
  			else if ( attribName.equals( "x-importance")) {
  				String inStr = attrs.getValue(idx);
  				double value = Double.parseDouble( inStr.trim() );
  				// The accepted range is 0.0 to 1.0 inclusive: 0.0 and 1.0 pass, while 1.5 or -0.1
  				// ends parsing with an exception.
  				if ( value < 0.0 || value > 1.0) {
  					// Nothing we can do about the error but to throw an exception
  					// back to the user.
  					Object[] msgInsert = { "MiningField", "x-importance", inStr };
  					int lineNumber   = -1;
  					int columnNumber = -1;
  					if ( pmmlParser.getLocator() != null) {
	  					lineNumber = pmmlParser.getLocator().getLineNumber();
  						columnNumber = pmmlParser.getLocator().getColumnNumber();
  					}
  					IDMRtIncorrectValueException ex = new IDMRtIncorrectValueException( 
  						lineNumber,
  						columnNumber,
  						"attr_value_invalid",
  						msgInsert);
  						
  					// Stored with the parser as well as thrown, the same way as every other fatal
  					// parse error in these factories.
  					pmmlParser.storeException( ex );
  					
  					throw ex;
  				}
  				miningField.setImportance( value );
  			}
  		}
  		
  		// Error checking.
  		if ( miningField.getName() == null) {
			// Nothing we can do about the error but to throw an exception
			// back to the user.
  			Object[] msgInsert = { "MiningField", "name" };
  			   
  			// Checked only after the loop because "name" may appear at any position among the
  			// attributes. A MiningField without a name is fatal.
  			IDMRtNoDataFoundException ex = new IDMRtNoDataFoundException( 
  				"required_attr_missing",
  				msgInsert);
  					
			pmmlParser.storeException( ex );
  					
  			throw ex;
  		}
  	}
  	else {
  		// An element that isn't of this type. Assume it is an extension
  		// element specific to an extension model.
  		getPMMLParser().pushCurrentFactory( new IDMPMMLObjectFactory( getPMMLParser(), name));
  	}
  }	// startElement
  
  /**
   * Receives notification of the end of an element.
   * <p>
   * The implementation resolves the matching DataField object.
   */
  public void endElement( 
  	String 		uri,
  	String 		localName,
  	String 		name)
  {
  	// The DataField is resolved at the end tag by exact name match, so the parser's DataFields
  	// must already be loaded when MiningField closes.
  	if ( name.equals( getName())) {
  	  	IDMPMMLParser pmmlParser = getPMMLParser();
  		IDMDataField dataFields[] = pmmlParser.getDataFields();
  			  			
  		boolean matchFound = false;
  		String msgPart1 = miningField.getName();
  		for (int idx = 0; idx < dataFields.length; idx++) {
  			// The name cannot be null here, because startElement throws when it is missing.
  			if ( msgPart1.equals( dataFields[idx].getName()) ) {
  				miningField.setDataField( dataFields[idx] );
  				matchFound = true;
  				break;
  			}
  		}
  		// A MiningField that names no known DataField is fatal.
  		if ( !matchFound ) {
  			Object[] msgInsert = { "DataField", "name", miningField.getName()};

  			IDMRtNoDataFoundException ex = new IDMRtNoDataFoundException( 
  				"tag_with_attr_name_missing",
  				msgInsert);
  					
			pmmlParser.storeException( ex );
  					
  			throw ex;
  		}
  	}
  }


		private static Class errorMessagesBundleClass;

	  /**
	   * ClassNotFoundException is rethrown as NoClassDefFoundError, an unchecked Error, so callers
	   * need no catch clause. The class name is used exactly as given.
	   */
	  static Class loadClass(String className)
	  {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	  }

}
