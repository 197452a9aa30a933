package com.ibm.iminer.resultapi.pmmlsupport;

import com.ibm.iminer.resultapi.IDMDataField;
import com.ibm.iminer.resultapi.IDMDataType;
import com.ibm.iminer.resultapi.IDMDateInterval;
import com.ibm.iminer.resultapi.IDMInterval;
import com.ibm.iminer.resultapi.IDMOpType;
import com.ibm.iminer.resultapi.IDMRtIncorrectValueException;
import com.ibm.iminer.resultapi.IDMRtNoDataFoundException;
import com.ibm.iminer.resultapi.IDMValue;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;

/**
 * Factory for the PMML DataField element
 *  
 */
public class IDMDataFieldFactory extends IDMPMMLObjectFactory {
    
	/**
	 * Created in the constructor and handed out by getDataField while parsing continues; later
	 * steps keep changing this object.
	 */
	private IDMDataField dataField;

	/**
	 * Holds IDMValue and IDMInterval entries in document order; endElement may replace the
	 * intervals.
	 */
	private ArrayList rangeList;

	private String dataTypeAsString = null;

	/**
	 * Stays null without a dataType attribute, and the field then gets new IDMDataType(0).
	 */
	IDMDataType dataType;

	/**
	 * Create a new data field factory.
	 * 
	 * @param parser the parser controlling the creation of this data field
	 */
	public IDMDataFieldFactory(IDMPMMLParser parser, String name) {
		super(parser, name);
		rangeList = new ArrayList();
		dataField = new IDMDataField();
	}

	/**
	 * Returns the data field of the parsed file.
	 * 
	 * @return the data field of the parsed file
	 */
	public IDMDataField getDataField() {
		return dataField;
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
			// DataField element

			Locator locator = parser.getLocator();
			// Parse attributes
			int attsLength = atts.getLength();
			for (int i = 0; i < attsLength; i++) {
				String attsQName = atts.getQName(i);
				if (attsQName.equals("name"))
					dataField.setName(atts.getValue(i));
				else if (attsQName.equals("displayName"))
					dataField.setDisplayName(atts.getValue(i));
				else if (attsQName.equals("optype")) {
					String atValue = atts.getValue(i);
					boolean found = false;
					// The match is exact and case-sensitive against each opTypes entry's
					// toString().
					for (int j = 0; j < IDMOpType.opTypes.length; j++) {
						if (atValue.equals(IDMOpType.opTypes[j].toString())) {
							dataField.setOpType(IDMOpType.opTypes[j]);
							found = true;
							break;
						}
					}
					if (!found) {
						// OpType invalid
						Object[] args = { "DataField", "optype", atValue };
						IDMRtIncorrectValueException e = new IDMRtIncorrectValueException(
								locator.getLineNumber(),
								locator.getColumnNumber(),
								"attr_value_invalid", args);
						parser.storeException(e);
						throw e;
					}
					// Attributes are handled in document order. An x-isNumeric after optype
					// overrides the numeric flag set here, and one before it is overwritten by
					// case 1 or 2. Case 0 leaves numeric unchanged.
					switch (dataField.getOpType().getType()) {
					case 0:
						dataField.setDiscrete(true);
						break;
					case 1:
						dataField.setDiscrete(true);
						dataField.setNumeric(false);
						break;
					case 2:
						dataField.setDiscrete(false);
						dataField.setNumeric(true);
						break;
					}
				} else if (attsQName.equals("isCyclic")) {
					// Only the exact string "1" means true; "true" or "yes" gives false.
					dataField
							.setCyclic(atts.getValue(i).equals("1") ? true
									: false);
				} else if (attsQName.equals("x-isNumeric")) {
					dataField.setNumeric(atts.getValue(i).equals("1") ? true
							: false);
				} else if (attsQName.equals("taxonomy"))
					dataField.setTaxonomyName(atts.getValue(i));
				else if (attsQName.equals("dataType"))
					dataTypeAsString = atts.getValue(i);
			}

			// Check required attributes
			if (dataField.getName() == null) {
				// The required checks run after the loop, so attribute order does not matter for
				// them.
				Object[] args = { "DataField", "name" };
				IDMRtNoDataFoundException e = new IDMRtNoDataFoundException(
						locator.getLineNumber(), locator.getColumnNumber(),
						"required_attr_missing", args);
				parser.storeException(e);
				throw e;
			}
			if (dataField.getOpType() == null) {
				Object[] args = { "DataField", "optype" };
				IDMRtNoDataFoundException e = new IDMRtNoDataFoundException(
						locator.getLineNumber(), locator.getColumnNumber(),
						"required_attr_missing", args);
				parser.storeException(e);
				throw e;
			}

			// The display name falls back to the name, so it is never null afterwards.
			if (dataField.getDisplayName() == null) {
				dataField.setDisplayName(dataField.getName());
			}

			// A dataType that IDMDataType rejects is reported as attr_value_invalid, with the
			// exception message as the value.
			try {
				if (dataTypeAsString != null)
					dataType = new IDMDataType(dataTypeAsString);
				if (dataType != null)
					dataField.setDataType(dataType);
				else
					dataField.setDataType(new IDMDataType(0));
			} catch (IllegalArgumentException e) {

					Object[] args = { "DataField",
							"dataType",
							e.getMessage() };
					IDMRtIncorrectValueException ex = new IDMRtIncorrectValueException(
							locator.getLineNumber(), 
							locator.getColumnNumber(),
							"attr_value_invalid",
							args);
					parser.storeException(ex);
					throw ex;				
			}

		} else if (name.equals("Value")) {
			// Value element
			IDMValueFactory factory = new IDMValueFactory(parser, name);
			// The field is set before startElement runs on the value factory.
			factory.setDataField(dataField);
			factory.startElement(uri, localName, name, atts);
			rangeList.add(factory.getValue());
			parser.pushCurrentFactory(factory);
		} else if (name.equals("Interval")) {
			// Interval element
			IDMIntervalFactory factory = new IDMIntervalFactory(parser, name);
			factory.startElement(uri, localName, name, atts);
			rangeList.add(factory.getInterval());
			parser.pushCurrentFactory(factory);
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
		// Only continuous fields with a non-zero data type have their intervals wrapped as
		// IDMDateInterval; Value entries stay as they are.
		if (dataField.getOpType().equals(IDMOpType.CONTINUOUS_TYPE)
				&& dataField.getDataType().getType() != 0
				&& rangeList != null) {
			for (int i = 0; i < rangeList.size(); i++) {
				if (rangeList.get(i) instanceof IDMInterval) {
					IDMInterval interval = (IDMInterval) rangeList.get(i);
					IDMDateInterval dateInterval = new IDMDateInterval(interval,
							dataField.getDataType());
					rangeList.set(i, dateInterval);
				} else if (rangeList.get(i) instanceof IDMValue) {
					IDMValue value = (IDMValue) rangeList.get(i);
				}

			}
		}
		// The range is an Object[] mixing values and intervals in document order.
		dataField.setRange(rangeList.toArray());
		// A continuous field with at least one range entry ends up both discrete and numeric.
		if (dataField.getOpType().equals(IDMOpType.CONTINUOUS_TYPE)
				&& dataField.getRange().length > 0) {
			dataField.setNumeric(false);
			dataField.setDiscrete(true);
			dataField.setNumeric(true);
		}
	}
}
