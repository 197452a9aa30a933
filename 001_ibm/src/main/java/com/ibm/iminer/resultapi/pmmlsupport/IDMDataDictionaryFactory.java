package com.ibm.iminer.resultapi.pmmlsupport;

import com.ibm.iminer.resultapi.IDMDataField;
import com.ibm.iminer.resultapi.IDMResultAPILocator;
import com.ibm.iminer.resultapi.IDMRtIncorrectValueException;
import com.ibm.iminer.resultapi.IDMRtNoDataFoundException;
import com.ibm.iminer.util.IDMLocaleManager;
import com.ibm.iminer.util.IDMUtilities;

import java.util.Vector;

import org.xml.sax.Attributes;

/**
 * Factory for the PMML DataDictionary element
 */
public class IDMDataDictionaryFactory extends IDMPMMLObjectFactory {
    
	/**
	 * DataField objects in document order. Each is the same object its factory keeps filling until
	 * the DataField end tag.
	 */
	private Vector dataFields;

	private int numberOfDataFields;

	/**
	 * Position of the DataDictionary start tag, kept for the numberOfFields warning issued at the
	 * end tag.
	 */
	private IDMResultAPILocator attributesLocator = null;

	/**
	 * Set by any Taxonomy child, even one that then fails the name check.
	 */
	private boolean hasTaxonomy;

	// Class of the error message resource bundle, loaded on first use
	static Class _resourceBundleClass;

	/**
	 * Create a new data dictionary factory.
	 * 
	 * @param parser the parser controlling the creation of this data dictionary
	 */
	public IDMDataDictionaryFactory(IDMPMMLParser parser, String name) {
		super(parser, name);
        dataFields = new Vector();
        // Marks that no numberOfFields attribute has been parsed
        numberOfDataFields = -2147483644;
        attributesLocator = null;
		hasTaxonomy = false;
	}

	/**
	 * Returns the expected number of data fields in the parsed data dictionary.
	 * 
	 * @return the expected number of data fields in the parsed data dictionary
	 */
	public int getNumberOfDataFields() {
		// After a DataDictionary end tag with a count mismatch, this returns the actual number of
		// fields instead of the declared one.
		return numberOfDataFields;
	}

	/**
	 * Returns the data fields of the parsed data dictionary.
	 * 
	 * @return the data fields of the parsed data dictionary
	 */
	public IDMDataField[] getDataFields() {
		// A fresh array on each call, so fields added later don't appear in it.
		IDMDataField[] dataFieldsArray = new IDMDataField[dataFields.size()];
		dataFields.toArray(dataFieldsArray);
		return dataFieldsArray;
	}

	/**
	 * Indicates whether the data dictionary defines any taxonomies.
	 * 
	 * @return whether the data dictionary defines any taxonomies
	 */
	public boolean hasTaxonomy() {
		return hasTaxonomy;
	}

	/**
	 * Receive notification of the start of an element.
	 * 
	 * @param uri the namespace associated with the element
	 * @param localName the local name of the element
	 * @param name the QName of the element
	 * @param atts the attributes specified in the element
	 */
	public void startElement(String uri, String localName, String name,
			Attributes atts) {
		IDMPMMLParser parser = getPMMLParser();

		if (name.equals(getName())) {
			// DataDictionary element
			// Parse numberOfFields attribute
			int attsLength = atts.getLength();
			// A non-numeric numberOfFields makes Integer.parseInt throw NumberFormatException,
			// which is neither stored on the parser nor caught here.
			for (int i = 0; i < attsLength; i++) {
				String attsQName = atts.getQName(i);
				if (attsQName.equals("numberOfFields"))
					numberOfDataFields = Integer.parseInt(atts.getValue(i)
							.trim());
			}
			// The position is captured now because the locator has moved on by the time the end
			// tag is handled.
			if (parser.getLocator() != null)
				attributesLocator = new IDMResultAPILocator(parser.getLocator()
						.getLineNumber(), parser.getLocator().getColumnNumber());
			else
				attributesLocator = new IDMResultAPILocator(-1,-1);
		} else if (name.equals("DataField")) {
			// DataField
			IDMDataFieldFactory factory = new IDMDataFieldFactory(parser, name);
			// The attributes are parsed first, because the name for the duplicate check comes from
			// the factory.
			factory.startElement(uri, localName, name, atts);
			
			// Check whether name attribute is unique within the data dictionary
			boolean duplicate = false;
			// The field factory throws when name is missing, so this is never null here.
			String dataFieldName = factory.getDataField().getName();

			// The match is exact and case-sensitive.
			for (int i = 0; i < dataFields.size(); i++)
				if (((IDMDataField) dataFields.get(i)).getName().equals(
						dataFieldName)) {
					duplicate = true;
					break;
				}
			if (duplicate) {
				Object[] args = { "DataField", "name", dataFieldName };
				int row = -1;
				int col = -1;
				if (parser.getLocator() != null) {
					row = parser.getLocator().getLineNumber();
					col = parser.getLocator().getColumnNumber();
				}
				
				IDMRtIncorrectValueException e = new IDMRtIncorrectValueException(
						row, col, "attr_value_not_unique", args);
				// Errors are stored on the parser and then thrown. Every check in these factories
				// does both.
				parser.storeException(e);
				throw e;
			}

			// The field is added only after the check, so the first field with a name is kept and
			// the duplicate is never listed.
			dataFields.add(factory.getDataField());
			parser.pushCurrentFactory(factory);
		} else if (name.equals("Taxonomy")) {
			// Taxonomy
			hasTaxonomy = true;
			boolean nameFound = false;
			
			int attsLength = atts.getLength();
			for (int i = 0; i < attsLength; i++) {
				String attsQName = atts.getQName(i);
				// Only the presence of name is checked; any value, even empty, passes.
				if (attsQName.equals("name")) nameFound = true;
			}
			if (!nameFound) {
				Object[] args = { "Taxonomy", "name" };
				IDMRtNoDataFoundException e = new IDMRtNoDataFoundException(
						"required_attr_missing", args);
				parser.storeException(e);
				throw e;
			}

			parser.pushCurrentFactory(new IDMPMMLObjectFactory(parser, name));
		} else {
			parser.pushCurrentFactory(new IDMPMMLObjectFactory(parser, name));
		}
	}

	/**
	 * Receive notification of the end of an element.
	 * 
	 * @param uri the namespace associated with the element
	 * @param localName the local name of the element
	 * @param name the QName of the element
	 */
	public void endElement(String uri, String localName, String name) {
		// The element name is fixed here, while startElement compares against getName().
		if (name.equals("DataDictionary")) {
			IDMPMMLParser parser = getPMMLParser();
			
			// Check whether data dictionary contains data fields
			if (dataFields.size() == 0) {
				Object[] args = { "DataField" };
				IDMRtNoDataFoundException e = new IDMRtNoDataFoundException(
						"required_tag_missing", args);
				parser.storeException(e);
				throw e;
			}

			// Check whether expected number of data fields corresponds to
			// actual number in data dictionary
			if (numberOfDataFields != -2147483644
					&& numberOfDataFields != dataFields.size()) {
				int row = -1;
				int col = -1;
				if (attributesLocator != null) {
					row = attributesLocator.getLineNumber();
					col = attributesLocator.getColumnNumber();
				}
				
				parser.addWarnings(IDMUtilities.format(IDMLocaleManager
						.getResourceBundle(
								_resourceBundleClass == null ? (_resourceBundleClass = classForName("IDMErrorMessagesResourceBundle")) : _resourceBundleClass)
						.getString("PMML_size_#data_wrong_html"), new Object[] {
						new Integer(row), new Integer(col), "DataDictionary",
						"numberOfFields", Integer.toString(numberOfDataFields),
						Integer.toString(dataFields.size()) }));

				// Set the number of data fields to the correct value
				numberOfDataFields = dataFields.size();
			}
		}
	}

	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError, which handlers catching Exception do
	 * not intercept.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
