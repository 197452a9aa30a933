package com.ibm.iminer.resultapi.pmmlsupport;

import com.ibm.iminer.resultapi.IDMArray;
import com.ibm.iminer.resultapi.IDMResultAPILocator;
import com.ibm.iminer.resultapi.IDMRtIncorrectDataException;
import com.ibm.iminer.resultapi.IDMRtIncorrectValueException;
import com.ibm.iminer.resultapi.IDMRtNoDataFoundException;
import com.ibm.iminer.util.IDMLocaleManager;
import com.ibm.iminer.util.IDMUtilities;

import java.util.ResourceBundle;

import org.xml.sax.Attributes;

/**
 * Reads one X-LiftGraph element: its x-usage attribute and three sections, X-XCoordinates,
 * X-YCoordinates and X-BoundaryValues, each holding an Array. Each Array child is read by its own
 * factory. Its values are taken only when the next section starts or this element ends, through
 * setValues, using the arrayType current at that moment. That step must run before arrayType
 * changes, or the pending array would be stored under the next section. If a section holds several
 * Array children, only the last one is kept. A repeated section overwrites the earlier one.
 */
public class IDMLiftPointsFactory extends IDMPMMLObjectFactory {
	
	// To maintain the attributes locator
	private IDMResultAPILocator attributesLocator = null;
	
	// The factory for reading array values
	private IDMArrayFactory arrayFactory;
	
	// The X coordinates
	private int [] xCoordinates = null;
	
	// The Y coordinates
	private double [] yCoordinates = null;
	
	// The boundary values
	private double [] boundaryValues = null;
	
	// To remember the recently parsed array
	private int arrayType;
	
	// Some constants representing the 3 array types of this element
	private static final int X_COORDINATES_TYPE = 0;
	/**
	 * arrayType starts at 0, so an Array met before any section element is stored as X
	 * coordinates.
	 */
	private static final int Y_COORDINATES_TYPE = 1;
	private static final int BOUNDARY_VALUES_TYPE = 2;
	
	// To remember if X, Y or BV is found
	private boolean xCoordinatesElementFound = false;
	/**
	 * These flags only choose the error message when an array is still null. If the section was
	 * seen, the Array inside it is reported missing. If not, the section itself is reported
	 * missing.
	 */
	private boolean yCoordinatesElementFound = false;
	private boolean boundaryValuesElementFound = false;
	
	// The x-usage of this lift graph element
	private String usage = "model";

	/**
	 * Constructor.
	 * @param pmmlParser The pmml parser.
	 * @param pmmlObjectName The name of the pmml object.
	 */
	public IDMLiftPointsFactory(IDMPMMLParser pmmlParser, String pmmlObjectName) {
		// Call the constructor of the super class
		super(pmmlParser, pmmlObjectName);
	}

	/**
	 * Used to return x-usage of the X-LiftGraph.
	 * @return The usage string.
	 */
	public String getUsage() {
		// Stays model unless a valid x-usage attribute was read.
		return usage;
	}

	/**
	 * Used to return XCoordinates of the X-LiftGraph.
	 * @return The XCoordinates array.
	 */
	public int [] getXCoordinates() {
		// Returns the field itself, not a copy. It is null until an Array under X-XCoordinates has
		// been taken by setValues.
		return xCoordinates;
	}

	/**
	 * Used to return YCoordinates of the X-LiftGraph.
	 * @return The YCoordinates array.
	 */
	public double [] getYCoordinates() {
		// Returns the field itself. It is null until an Array under X-YCoordinates has been taken.
		return yCoordinates;
	}

	/**
	 * Used to return boundaryValues of the X-LiftGraph.
	 * @return The boundaryValues array.
	 */
	public double [] getBoundaryValues() {
		// Returns the field itself. It is null until an Array under X-BoundaryValues has been
		// taken.
		return boundaryValues;
	}

	// Event callback methods...
	public void startElement(String uri, String localName, String qName, Attributes atts) {
		// Get a handle to the pmml parser object
		IDMPMMLParser pmmlParser = getPMMLParser();

		// If it is this element then read its attributes
		if (qName.equals(getName())) {
			// Look for the x-usage attribute
			int count = atts.getLength();
			for (int i=0; i<count; i++) {
				// If x-usage attribute
				if (atts.getQName(i).equals("x-usage")){
					// param indicating if the passed in 
					// attribute value is a valid value
					boolean validAttrValue = false;
					
					// Check against the supported usage values
					String attrValue = atts.getValue(i);

					// Only model, optimum or random are accepted, matched case-sensitively. If
					// x-usage is absent, usage keeps its default of model.
					for(int j=0; j< 3; j++){
						if (attrValue.equals("model")){
							validAttrValue = true;
							usage = attrValue;
							break;
						}else if(attrValue.equals("optimum")){
							validAttrValue = true;
							usage = attrValue;
							break;
						}else if(attrValue.equals("random")){
							validAttrValue = true;
							usage = attrValue;
							break;
						}
					}
					
				    // The throw happens inside the attribute loop. Later attributes are not read,
				    // and attributesLocator is left unset.
				    if(!validAttrValue){						
						// Set the info array 
						Object [] errObj = { "X-LiftGraph", "x-usage", attrValue};
						
						// Locator to pass to the runtime exception
						int lineNumber = -1, colNumber = -1;

						// If a locator is available
						if(pmmlParser.getLocator() != null){
							// Get the line and column number
							lineNumber = pmmlParser.getLocator().getLineNumber();
							colNumber = pmmlParser.getLocator().getColumnNumber();
						}
						// New exception to be thrown
						IDMRtIncorrectValueException attrException;
						
						// Create the exception
						attrException = new IDMRtIncorrectValueException(lineNumber, colNumber,
													"attr_value_invalid", errObj);
						
						// Store the exception on the parser
						pmmlParser.storeException(attrException);

						// throw the exception
						throw attrException;
					}
				}
			}
			
			// Initialize the attributes locator
			if(pmmlParser.getLocator() != null)
				attributesLocator = new IDMResultAPILocator(pmmlParser.getLocator().getLineNumber(),
																pmmlParser.getLocator().getColumnNumber());
			else
				attributesLocator = new IDMResultAPILocator(-1,-1);
		} else if (qName.equals("X-XCoordinates")){
			// If the template got a Array element previously
			if(arrayFactory != null){
				// Set the values
				setValues();
			}
			
			// Set the array type to X coordinates type
			arrayType = X_COORDINATES_TYPE;
			
			// Set the X-Coordinates element found flag 
			xCoordinatesElementFound = true;
			
			// Set the current factory so that we 
			// can get the data in endelement callback
			pmmlParser.pushCurrentFactory(this);
		} else if (qName.equals("X-YCoordinates")){
			// If the template got a Array element previously
			if(arrayFactory != null){
				// Set the values
				setValues();
			}
			
			// Set the array type to Y coordinates type
			arrayType = Y_COORDINATES_TYPE;
			
			// Set the Y-Coordinates element found flag 
			yCoordinatesElementFound = true;
			
			// Set the current factory so that we 
			// can get the data in endelement callback
			pmmlParser.pushCurrentFactory(this);
		} else if (qName.equals("X-BoundaryValues")){
			// If the template got a Array element previously
			if(arrayFactory != null){
				// Set the values
				setValues();
			}
			
			// Set the array type to bondary values type
			arrayType = BOUNDARY_VALUES_TYPE;
			
			// Set the boundaryValues element found flag 
			boundaryValuesElementFound = true;

			// Set the current factory so that we 
			// can get the data in endelement callback
			pmmlParser.pushCurrentFactory(this);
		} else if (qName.equals("Array")){
			// Create and set the new factory to read the Array element
			arrayFactory = new IDMArrayFactory(pmmlParser, qName);
			
			// Call the startElement of the new factory once more
			arrayFactory.startElement(uri, localName, qName, atts);

			// Set the current factory so that we 
			// can get the data in endelement callback
			pmmlParser.pushCurrentFactory(arrayFactory);
		// Any other element is handled by a generic factory
		} else {
			getPMMLParser().pushCurrentFactory(new IDMPMMLObjectFactory(pmmlParser, qName));
		}
	}
	
	/**
	 * Only this element's own end tag does anything here. End tags of the section elements, which
	 * were pushed with this factory, fall through and are ignored. The checks run in a fixed
	 * order: X, then Y, then boundary values, then lengths. Only the first failure is stored on
	 * the parser and thrown.
	 */
	public void endElement(String uri, String localName, String qName) {

		
	    // If it is this element then validate the collected arrays
		if (qName.equals(getName())){
			// Get a handle to the pmml parser object
			IDMPMMLParser pmmlParser = getPMMLParser();
			
		    // If the template got a Array element previously
			if(arrayFactory != null){
				// Set the values
				setValues();
			}

			// Get the current line and column number. 
			// We need this for the exception
			int lineNumber = -1, colNumber = -1;

			// If a locator is available
			if(pmmlParser.getLocator() != null){
				// Get the line and column number
				lineNumber = pmmlParser.getLocator().getLineNumber();
				// Both numbers stay -1 when the parser has no locator.
				colNumber = pmmlParser.getLocator().getColumnNumber();
			}

			// If X coordinates is missing
			if(xCoordinates == null){
			    // Used to maintain a handle to the resource bundle
				ResourceBundle resourceBundle = IDMLocaleManager.getResourceBundle((errorMessagesResourceBundleClass == null) ? (errorMessagesResourceBundleClass = loadClass("IDMErrorMessagesResourceBundle")) : errorMessagesResourceBundleClass);

			    // Message arguments object
			    Object [] messageArgs;
			    
			    // If X-Coordinates element found
			    if(xCoordinatesElementFound){
			    	// Specify that the Array tag is missing
			    	messageArgs = new Object [] {"X-XCoordinates", "Array"};			    		
			    }
			    
			    // If X-Coordinates element not found
			    else
			    	// Specify that the X-XCoordinates tag is missing
			    	messageArgs = new Object[] {"X-LiftGraph", "X-XCoordinates"};
			    
			    // Throw an exception stating that X-XCoordinates tag is missing
			    String messageKey = "required_tag_in_tag_missing";
			    
			    // Get the message text
			    String messageText = IDMUtilities.format(resourceBundle.getString(messageKey), messageArgs);
			    
			    // Get the corresponding html message text
			    String htmlMessageText = IDMUtilities.format(resourceBundle.getString(messageKey + "_html"), messageArgs);

			    // Create the runtime exception
			    IDMRtNoDataFoundException rtException = new 
			        IDMRtNoDataFoundException(lineNumber, colNumber, messageText, htmlMessageText);

			    // Store the exception on the parser
			    pmmlParser.storeException(rtException);

			    // throw the exception
			    throw rtException;
			}

			// If Y coordinates is missing
			if(yCoordinates == null){
			    // Used to maintain a handle to the resource bundle
				ResourceBundle resourceBundle = IDMLocaleManager.getResourceBundle((errorMessagesResourceBundleClass == null) ? (errorMessagesResourceBundleClass = loadClass("IDMErrorMessagesResourceBundle")) : errorMessagesResourceBundleClass);
			    // The same pattern as the X check: if the section was seen, its Array is named as
			    // missing; otherwise the section itself is.
			    Object [] messageArgs;

			    // If Y-Coordinates element found
			    if(yCoordinatesElementFound){
			    	// Specify that the Array tag is missing
			    	messageArgs = new Object [] {"X-YCoordinates", "Array"};			    		
			    }
			    
			    // If Y-Coordinates element not found
			    else
			    	// Specify that the X-YCoordinates tag is missing
			    	messageArgs = new Object[] {"X-LiftGraph", "X-YCoordinates"};
			    
			    // Throw an exception stating that X-YCoordinates tag is missing
			    String messageKey = "required_tag_in_tag_missing";
			    
			    // Get the message text
			    String messageText = IDMUtilities.format(resourceBundle.getString(messageKey), messageArgs);
			    
			    // Get the corresponding html message text
			    String htmlMessageText = IDMUtilities.format(resourceBundle.getString(messageKey + "_html"), messageArgs);

			    // Create the runtime exception
			    IDMRtNoDataFoundException rtException = new 
			        IDMRtNoDataFoundException(lineNumber, colNumber, messageText, htmlMessageText);

			    // Store the exception on the parser
			    pmmlParser.storeException(rtException);

			    // throw the exception
			    throw rtException;
			}

			// If boundaryValues is missing
			if(boundaryValues == null){
			    // Used to maintain a handle to the resource bundle
				ResourceBundle resourceBundle = IDMLocaleManager.getResourceBundle((errorMessagesResourceBundleClass == null) ? (errorMessagesResourceBundleClass = loadClass("IDMErrorMessagesResourceBundle")) : errorMessagesResourceBundleClass);

			    Object [] messageArgs; 
			    
			    // If X-BoundaryValues element found
			    if(boundaryValuesElementFound){
			    	// Specify that the Array tag is missing
			    	messageArgs = new Object [] {"X-BoundaryValues", "Array"};			    		
			    }
			    
			    // If X-BoundaryValues element not found
			    else
			    	// Specify that the X-BoundaryValues tag is missing
			    	messageArgs = new Object[] {"X-LiftGraph", "X-BoundaryValues"};
			    
			    // Throw an exception stating that X-BoundaryValues tag is missing
			    String messageKey = "required_tag_in_tag_missing";
			    
			    // Get the message text
			    String messageText = IDMUtilities.format(resourceBundle.getString(messageKey), messageArgs);
			    
			    // Get the corresponding html message text
			    String htmlMessageText = IDMUtilities.format(resourceBundle.getString(messageKey + "_html"), messageArgs);

			    // Create the runtime exception
			    IDMRtNoDataFoundException rtException = new 
			        IDMRtNoDataFoundException(lineNumber, colNumber, messageText, htmlMessageText);

			    // Store the exception on the parser
			    pmmlParser.storeException(rtException);

			    // throw the exception
			    throw rtException;
			}
			
			// Get the size of the XCoordinates
			int arraySize = xCoordinates.length;

			// If the size of the Y-Coordinates array 
			// or boundaryValues is incorrect
			if(yCoordinates.length != arraySize
	 			|| boundaryValues.length != arraySize){

			    // Used to maintain a handle to the resource bundle
			    ResourceBundle resourceBundle = IDMLocaleManager.getResourceBundle((errorMessagesResourceBundleClass == null) ? (errorMessagesResourceBundleClass = loadClass("IDMErrorMessagesResourceBundle")) : errorMessagesResourceBundleClass);
			    
			    // Message arguments object
			    Object [] messageArgs;
			    
			    // All three arrays must have the length of the X array. When both Y and boundary
			    // values differ, Y is reported. Example: X has 10 entries, Y has 10 and boundary
			    // values has 9, so X-BoundaryValues is named. Three empty arrays pass.
			    if(yCoordinates.length != arraySize)
			    	messageArgs = new Object[] {"X-YCoordinates", "Array", "X-XCoordinates"};			    	
			    else
			    	messageArgs = new Object[] {"X-BoundaryValues", "Array", "X-XCoordinates"};			    	

			    // Throw an exception stating that the array sizes are invalid
			    String messageKey = "array_sizes_invalid";
			    
			    // Get the message text
			    String messageText = IDMUtilities.format(resourceBundle.getString(messageKey), messageArgs);
	
			    // Get the corresponding html message text
			    String htmlMessageText = IDMUtilities.format(resourceBundle.getString(messageKey + "_html"), messageArgs);
	
			    // Create the runtime exception
			    IDMRtIncorrectDataException rtException = new 
			        IDMRtIncorrectDataException(lineNumber, colNumber, messageText, htmlMessageText);
	
			    // Store the exception on the parser
			    pmmlParser.storeException(rtException);
	
			    // throw the exception
			    throw rtException;
			}
		}
	}

	/**
	 * The methods used to set the values.
	 */
	public void setValues(){
		// Get the parsed array
		IDMArray array = arrayFactory.getArray();
		
		// If the parsed array is X-XCoordinates
		if(arrayType == X_COORDINATES_TYPE){
			// Set the X coordinates
			xCoordinates = array.getIntArray();
		// If the parsed array is X-YCoordinates
		}else if(arrayType == Y_COORDINATES_TYPE){
			// Set the Y coordinates
			yCoordinates = array.getRealArray();
		// If the parsed array is X-BoundaryValues
		}else if (arrayType == BOUNDARY_VALUES_TYPE){
			// Set the boundary values
			boundaryValues = array.getRealArray();
		}
		
		// Set the array factory to null
		arrayFactory = null;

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
	      // The class is looked up by this bare name. The callers' conditional stores the result
	      // in errorMessagesResourceBundleClass, so the lookup repeats only while it keeps
	      // failing.
	      return Class.forName(className);
	    }
	    catch (ClassNotFoundException classNotFoundException)
	    {
	      // NoClassDefFoundError is unchecked, so the SAX callbacks can throw it without declaring
	      // it.
	      throw new NoClassDefFoundError(classNotFoundException.getMessage());
	    }
	}

}
