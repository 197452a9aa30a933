package com.ibm.iminer.resultapi.pmmlsupport.cluster;

import com.ibm.iminer.resultapi.IDMArray;
import com.ibm.iminer.resultapi.IDMResultAPILocator;
import com.ibm.iminer.resultapi.IDMRtIncorrectValueException;
import com.ibm.iminer.resultapi.IDMRtNoDataFoundException;
import com.ibm.iminer.resultapi.pmmlsupport.IDMArrayFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLObjectFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLParser;
import com.ibm.iminer.util.IDMLocaleManager;
import com.ibm.iminer.util.IDMUtilities;

import java.util.ResourceBundle;

import org.xml.sax.Attributes;

/**
 * A factory for a &lt;X-FieldQuality&gt; tag in a PMML file.
 */
public class IDMFieldQualityFactory extends IDMPMMLObjectFactory {

	/**
	 * Empty object for when Array hasn't been made yet.
	 */
	private IDMArray array = null;

	/**
	 * Empty object for when Locator hasn't been made yet.
	 */
	private IDMResultAPILocator arrayLocator = null;
	
	/**
	 * Store the Condorcet Values.
	 */
	private double[] condorcetValues;

	private StringBuffer content = new StringBuffer();

	/**
	 * Constructor.
	 * 
	 * @param parser
	 *            The PMML parser with which this factory works.. Must not be
	 *            null.
	 * @param tagName
	 * 			  The name of the tag.
	 */
	public IDMFieldQualityFactory(IDMPMMLParser parser, String tagName) {
		super(parser, tagName);
	}

	/**
	 * Return the Condorcet Values that have been parsed
	 * @return the condorcetValues
	 */
	public double[] getCondorcetValues() {
		return condorcetValues;
	}


	/**
	 * Only child tags are handled here; the start of this factory's own tag is ignored. An Array
	 * child gets a dedicated factory, which is started with this same event and then pushed so it
	 * receives the nested events. Any other child gets a generic factory so its content is
	 * consumed and has no effect here.
	 */
	public void startElement(String namespaceURI, String sName, String qName,
			Attributes attributes) {

		IDMPMMLObjectFactory factory;

		IDMPMMLParser parser = this.getPMMLParser();

		if (!qName.equals(this.getName())) {
			if (qName.equals("Array")) {
				this.array = new IDMArray();
				factory = new IDMArrayFactory(parser, qName);
				factory.startElement(namespaceURI, sName, qName, attributes);
				this.array = ((IDMArrayFactory) factory).getArray();
				
				// Size the Condorcet Values array to the length of the Array
				this.condorcetValues = new double[this.array.getNumber()];
				// Set up the locator based on the current parse location
				if (parser.getLocator() != null) {
					// The position is taken when the Array opens, so a type error raised later in
					// endElement points at the Array and not at the closing tag.
					this.arrayLocator = new IDMResultAPILocator(parser
							.getLocator().getLineNumber(), parser.getLocator()
							.getColumnNumber());
				} else {
					// A line and column of -1 mark an unknown position when the parser has no
					// locator.
					this.arrayLocator = new IDMResultAPILocator(-1, -1);
				}
				
				parser.pushCurrentFactory(factory);
			} else {
				factory = new IDMPMMLObjectFactory(this.getPMMLParser(), qName);
				this.getPMMLParser().pushCurrentFactory(factory);
			}
		}

	}

	/**
	 * Requires an Array child. If none was seen, the exception is stored on the parser and then
	 * thrown.
	 */
	public void endElement(String namespaceURI, String sName, String qName) {

		IDMPMMLParser parser = this.getPMMLParser();

		if (this.array == null) {
			ResourceBundle resourceBundle = IDMLocaleManager
					.getResourceBundle(cachedErrorMessagesBundleClass != null ? cachedErrorMessagesBundleClass
							: (cachedErrorMessagesBundleClass = classForName("IDMErrorMessagesResourceBundle")));
			Object[] args = {"X-FieldQuality", "Array"};
			String message = IDMUtilities.format(resourceBundle.getString(
					"required_tag_in_tag_missing"), args);
			String html = IDMUtilities.format(resourceBundle.getString(
					"required_tag_in_tag_missing_html"), args);
			IDMRtNoDataFoundException e = new IDMRtNoDataFoundException(
					message, html);
			parser.storeException(e);
			throw e;
		}
		// Only an array of type "real" is accepted. Its values replace the array that was sized in
		// startElement.
		if (this.array.getType().equals("real")) {
			this.condorcetValues = this.array.getRealArray();
		} else {
			ResourceBundle resourceBundle = IDMLocaleManager
					.getResourceBundle(cachedErrorMessagesBundleClass != null ? cachedErrorMessagesBundleClass
							: (cachedErrorMessagesBundleClass = classForName("IDMErrorMessagesResourceBundle")));
			Object[] args = {"X-FieldQuality", "Array", "type",
					array.getType()};
			String message = IDMUtilities.format(resourceBundle.getString(
					"attr_value_in_tag_invalid"), args);
			String html = IDMUtilities.format(resourceBundle.getString(
					"attr_value_in_tag_invalid_html"), args);
			int lineNumber = -1;
			int columnNumber = -1;
			if (this.arrayLocator != null) {
				lineNumber = this.arrayLocator.getLineNumber();
				columnNumber = this.arrayLocator.getColumnNumber();
			}
			IDMRtIncorrectValueException e = new IDMRtIncorrectValueException(
					lineNumber, columnNumber, message, html);
			parser.storeException(e);
			throw e;
		}
	}
    /**
     * The ClassNotFoundException is wrapped in NoClassDefFoundError, an unchecked Error, so
     * callers need no throws clause.
     */
    static Class classForName(String clazz) {
        try {
            return Class.forName(clazz);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    /**
     * This is filled on the first error message and stays null until then.
     */
    static Class cachedErrorMessagesBundleClass;
}
