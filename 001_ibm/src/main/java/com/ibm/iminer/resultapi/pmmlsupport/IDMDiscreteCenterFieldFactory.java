package com.ibm.iminer.resultapi.pmmlsupport;

import com.ibm.iminer.resultapi.IDMDataField;
import com.ibm.iminer.resultapi.IDMDiscreteCenterField;
import com.ibm.iminer.resultapi.IDMRtIncorrectValueException;
import com.ibm.iminer.resultapi.IDMRtNoDataFoundException;

import org.xml.sax.Attributes;

/**
 * Factory for the PMML NormDiscrete element
 *  
 */
public class IDMDiscreteCenterFieldFactory extends IDMPMMLObjectFactory {
    
	/**
	 * Created in the constructor, so getDiscreteCenterField never returns null.
	 */
	private IDMDiscreteCenterField discreteCenterField = null;

	/**
	 * Create a new discrete center field.
	 * 
	 * @param parser the parser controlling the creation of the discrete center
	 *            field
	 */
	public IDMDiscreteCenterFieldFactory(IDMPMMLParser parser, String name) {
		super(parser, name);
		this.discreteCenterField = new IDMDiscreteCenterField();
	}

	/**
	 * Returns the discrete center field of the parsed PMML file.
	 * 
	 * @return the discrete center field of the parsed PMML file
	 */
	public IDMDiscreteCenterField getDiscreteCenterField() {
		return discreteCenterField;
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

		// Only the NormDiscrete element's own attributes are read; any child goes to a generic
		// factory.
		if (name.equals(getName())) {

			// NormDiscrete element
			IDMPMMLParser parser = getPMMLParser();

			// Parse attributes
			String fieldName = null;
			int attsLength = atts.getLength();
			for (int i = 0; i < attsLength; i++) {
				String attsQName = atts.getQName(i);
				if (attsQName.equals("field")) {
					// The field must already be a DataField known to the parser. For example,
					// field="age" with no DataField named "age" fails with attr_value_invalid.
					IDMDataField[] dataFields = parser.getDataFields();
					boolean found = false;
					fieldName = atts.getValue(i);
					for (int j = 0; j < dataFields.length; j++) {
						// The match is exact and case-sensitive; data is copied from the first
						// match.
						if (fieldName.equals(dataFields[j].getName())) {
							discreteCenterField
									.copyDataFieldData(dataFields[j]);
							found = true;
							break;
						}
					}
					if (!found) {
						// field invalid
						Object[] args = { "NormDiscrete", "field", fieldName };
						int lineNumber = -1;
						int columnNumber = -1;
						if (parser.getLocator() != null) {
							lineNumber = parser.getLocator().getLineNumber();
							columnNumber = parser.getLocator()
									.getColumnNumber();
						}
						IDMRtIncorrectValueException e = new IDMRtIncorrectValueException(
								lineNumber, columnNumber,
								"attr_value_invalid", args);
						parser.storeException(e);
						throw e;
					}
				} else if (attsQName.equals("method")) {
					// Only "indicator" or "thermometer" is accepted, case-sensitive. Without a
					// method attribute, none is set here.
					if (atts.getValue(i).equals("indicator")
							|| atts.getValue(i).equals("thermometer"))
						discreteCenterField.setMethod(atts.getValue(i));
					else {
						// method invalid
						Object[] args = { "NormDiscrete", "method",
								atts.getValue(i) };
						int lineNumber = -1;
						int columnNumber = -1;
						if (parser.getLocator() != null) {
							lineNumber = parser.getLocator().getLineNumber();
							columnNumber = parser.getLocator()
									.getColumnNumber();
						}
						IDMRtIncorrectValueException e = new IDMRtIncorrectValueException(
								lineNumber, columnNumber,
								"attr_value_invalid", args);
						parser.storeException(e);
						throw e;
					}
				} else if (attsQName.equals("value")) {
					// Any string is accepted, including an empty one; only a missing value fails
					// below.
					discreteCenterField.setValue(atts.getValue(i));
				}
			}

			// Check required attributes
			if (fieldName == null) {
				// The errors for a missing field or value carry no position, unlike the
				// invalid-value errors.
				Object[] args = { "NormDiscrete", "field" };
				IDMRtNoDataFoundException e = new IDMRtNoDataFoundException(
						"required_attr_missing", args);
				parser.storeException(e);
				throw e;
			}
			if (discreteCenterField.getValue() == null) {
				Object[] args = { "NormDiscrete", "value" };
				IDMRtNoDataFoundException e = new IDMRtNoDataFoundException(
						"required_attr_missing", args);
				parser.storeException(e);
				throw e;
			}
		} else {
			getPMMLParser().pushCurrentFactory(
					new IDMPMMLObjectFactory(getPMMLParser(), name));
		}
	}
}
