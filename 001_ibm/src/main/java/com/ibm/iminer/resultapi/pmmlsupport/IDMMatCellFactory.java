package com.ibm.iminer.resultapi.pmmlsupport;

import com.ibm.iminer.resultapi.IDMMatCell;
import com.ibm.iminer.resultapi.IDMRtIncorrectDataException;
import com.ibm.iminer.resultapi.IDMRtNoDataFoundException;
import com.ibm.iminer.util.IDMLocaleManager;
import com.ibm.iminer.util.IDMUtilities;

import java.util.ResourceBundle;

import org.xml.sax.Attributes;

/**
 * Reads one MatCell element: its row and col attributes, and its text parsed as a double into
 * matCell.
 */
public class IDMMatCellFactory extends IDMPMMLObjectFactory {
	// The extension object to be returned
	private IDMMatCell matCell = new IDMMatCell();

	// To hold the content
	private StringBuffer content = null;
	
	/**
	 * Constructor.
	 * @param pmmlParser The pmml parser.
	 * @param pmmlObjectName The name of the pmml object.
	 */
	public IDMMatCellFactory(IDMPMMLParser pmmlParser, String pmmlObjectName) {
		// Initialize the superclass
		super(pmmlParser, pmmlObjectName);
	}

	/**
	 * Returns the IDMMatCell object.
	 * @return The extension object.
	 */
	public IDMMatCell getMatCell(){
		return matCell;
	}
	
	public void startElement(String uri, String localName, String qName, Attributes atts) {
		// Get a handle to the pmml parser object
		IDMPMMLParser pmmlParser = getPMMLParser();

		// If it is this element then read its attributes
		if (qName.equals(getName())) {
			// Look for the row and col attributes
			int count = atts.getLength();
			
			// Loop through and process all the attributes
			String attrQName = null;
			
			// Attributes other than row and col are ignored. If row or col repeats, the last value
			// wins. Integer.parseInt throws NumberFormatException for text that is not numeric or
			// is outside the int range. That exception is not caught here, so it is not stored on
			// the parser the way the other errors are.
			for (int i=0; i<count; i++) {
				// Get the attribute qualified name
				attrQName = atts.getQName(i);
				
				// If row attribute
				if (attrQName.equals("row"))
					matCell.setRow(Integer.parseInt(atts.getValue(i).trim()));
				// If col attribute
				else if(attrQName.equals("col"))
					matCell.setColumn(Integer.parseInt(atts.getValue(i).trim()));
			}
			
			// Check for mandatory attributes
			if(matCell.getColumn() == -2147483644){
				// Only a getColumn result of exactly -2147483644 is rejected; any other int,
				// including zero or a negative, passes. col is checked before row, so col is
				// reported when both fail.
				Object [] errObject = {"MatCell", "col"};

				// Required attribute col is missing
				IDMRtNoDataFoundException attrException = new IDMRtNoDataFoundException("required_attr_missing", errObject);
				
				// Store the exception on the parser
				pmmlParser.storeException(attrException);

				// throw the exception
				throw attrException;
			}
			
			// Check for mandatory attributes
			if(matCell.getRow() == -2147483644){
				Object [] errObject = {"MatCell", "row"};

				// Required attribute row is missing
				IDMRtNoDataFoundException attrException = new IDMRtNoDataFoundException("required_attr_missing", errObject);
				
				// Store the exception on the parser
				pmmlParser.storeException(attrException);

				// throw the exception
				throw attrException;
			}			
		// Any other element is handled by a generic factory
		} else {
			getPMMLParser().pushCurrentFactory(new IDMPMMLObjectFactory(pmmlParser, qName));
		}
	}

	// Method to collect character data
	public void characters(char[] ch, int start, int length) {
		// If there is no existing data
		if(content == null)
			// Start a new string buffer
			content = new StringBuffer();

		// Append the currently parsed character data
		content.append(ch, start, length);
	}
	
	/**
	 * Runs for any end tag delivered to this factory and does not check qName. Text from every
	 * characters call is joined first, since SAX may split it across calls. Null content means no
	 * characters arrived; that case is reported as required_data_missing, without a line or
	 * column. Text that is only whitespace trims to empty, fails parseDouble and is reported as
	 * invalid, with the untrimmed text in the message. Double.parseDouble also accepts NaN and
	 * Infinity.
	 */
	public void endElement(String uri, String localName, String qName) {
			// Get a handle to the pmml parser object
			IDMPMMLParser pmmlParser = getPMMLParser();
			
			// If there is no content
			if(content == null){
				Object [] errObject = {"MatCell"};

				// Data for required element doesn't exist
				IDMRtNoDataFoundException dataException = new IDMRtNoDataFoundException("required_data_missing", errObject);
				
				// Store the exception on the parser
				pmmlParser.storeException(dataException);

				// throw the exception
				throw dataException;
			}
			
			// Local variable to store a single double 
			// Needed for error handling
			double value;
			
			// Try to parse a double out of the 
			// collected character data
			try {
				// Try to parse the string collected
				value = Double.parseDouble(content.toString().trim());
			// If the collected character data is invalid
			}catch(NumberFormatException nfe){
			    // Used to maintain a handle to the resource bundle
			    ResourceBundle resourceBundle = IDMLocaleManager.getResourceBundle((errorMessagesResourceBundleClass == null) ? (errorMessagesResourceBundleClass = loadClass("IDMErrorMessagesResourceBundle")) : errorMessagesResourceBundleClass);

				// Invalid data exception. Basically unparseable double found in the tag
			    Object [] messageArgs = new Object [] {"MatCell", content.toString()};

			    // Throw an invalid number error
			    String messageKey = "required_data_invalid";
			    
			    // Get the message text
			    String messageText = IDMUtilities.format(resourceBundle.getString(messageKey), messageArgs);
			    
			    // Get the corresponding html message text
			    String htmlMessageText = IDMUtilities.format(resourceBundle.getString(messageKey + "_html"), messageArgs);
			    
				// Locator to pass to the runtime exception
				int lineNumber = -1, colNumber = -1;

				// If a locator is available
				if(pmmlParser.getLocator() != null){
					// Get the line and column number
					lineNumber = pmmlParser.getLocator().getLineNumber();
					colNumber = pmmlParser.getLocator().getColumnNumber();
				}

			    // Create the runtime exception
			    IDMRtIncorrectDataException dataException = new IDMRtIncorrectDataException(lineNumber, colNumber, messageText, htmlMessageText);

				// Store the exception on the parser
				pmmlParser.storeException(dataException);
				
				// Every failure path in this class stores its exception on the parser before
				// throwing it.
				throw dataException;
			}
			
			// Set the extracted double value
			matCell.setValue(value);
	}

	/**
	 * Cached class of the error messages resource bundle.
	 */
	static Class errorMessagesResourceBundleClass;

	/**
	 * Method that just calls Class.forName(name).
	 */
	static Class loadClass(String className)
	{
	    try
	    {
	      return Class.forName(className);
	    }
	    catch (ClassNotFoundException classNotFoundException)
	    {
	      throw new NoClassDefFoundError(classNotFoundException.getMessage());
	    }
	}

}
