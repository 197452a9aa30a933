package com.ibm.iminer.resultapi.pmmlsupport;

import com.ibm.iminer.resultapi.IDMCenterField;
import com.ibm.iminer.resultapi.IDMContinuousCenterField;
import com.ibm.iminer.resultapi.IDMDerivedField;
import com.ibm.iminer.resultapi.IDMDiscreteCenterField;
import com.ibm.iminer.resultapi.IDMOpType;
import com.ibm.iminer.resultapi.IDMRtIncorrectValueException;

import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;

/**
 * Factory for the PMML DerivedField element
 *  
 */
public class IDMDerivedFieldFactory extends IDMPMMLObjectFactory {
    
	/**
	 * Only the most recent NormContinuous, NormDiscrete and Constant child factories are kept;
	 * each new child replaces the previous one.
	 */
	private IDMContinuousCenterFieldFactory contCenterFieldFactory = null;

	private IDMDiscreteCenterFieldFactory discrCenterFieldFactory = null;	

	private IDMConstantFactory constantFactory = null;

	private IDMDerivedField derivedField;

	/**
	 * One counter serves both kinds. For example, NormContinuous, NormDiscrete, NormContinuous get
	 * indexes 0, 1, 2.
	 */
	private int centerFieldIndex = 0;

	private Vector continuousCenterFieldsVector;

	private Vector discreteCenterFieldsVector;

	private String name = null;

	private String displayName = null;


	/**
	 * Create a new derived field factory.
	 * 
	 * @param parser the parser controlling the creation of this derived field
	 */
	public IDMDerivedFieldFactory(IDMPMMLParser parser, String name) {
		super(parser, name);
		
		derivedField = new IDMDerivedField();

	}

	/**
	 * Returns the derived field of the parsed file.
	 * 
	 * @return the derived field of the parsed file
	 */
	public IDMDerivedField getDerivedField() {
		return derivedField;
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

		// Unlike DataField, no attribute is required here and displayName gets no default.
		if (name.equals(getName())) {
			// DerivedField element

			// Parse attributes
			int attsLength = atts.getLength();
			for (int i = 0; i < attsLength; i++) {
				String attsQName = atts.getQName(i);
				if (attsQName.equals("name"))
					derivedField.setName(atts.getValue(i));
				else if (attsQName.equals("displayName"))
					derivedField.setDisplayName(atts.getValue(i));
				else if (attsQName.equals("optype")) {
					String atValue = atts.getValue(i);
					boolean found = false;
					// The match is exact and case-sensitive.
					for (int j = 0; j < IDMOpType.opTypes.length; j++) {
						if (atValue.equals(IDMOpType.opTypes[j].toString())) {
							derivedField.setOpType(IDMOpType.opTypes[j]);
							found = true;
							break;
						}
					}
					if (!found) {
						// OpType invalid
						Locator locator = parser.getLocator();
						Object[] args = { "DerivedField", "optype", atValue };
						IDMRtIncorrectValueException e = new IDMRtIncorrectValueException(
								locator.getLineNumber(),
								locator.getColumnNumber(),
								"attr_value_invalid", args);
						parser.storeException(e);
						throw e;
					}
					switch (derivedField.getOpType().getType()) {
					case 0:
						derivedField.setDiscrete(true);
						break;
					case 1:
						derivedField.setDiscrete(true);
						derivedField.setNumeric(false);
						break;
					case 2:
						derivedField.setDiscrete(false);
						derivedField.setNumeric(true);
						break;
					}
				}
			}
		} else if (name.equals("NormContinuous")) {
			// NormContinuous element

			if (continuousCenterFieldsVector == null) {
				// Created lazily, so the indicator is set on the first NormContinuous only.
				continuousCenterFieldsVector = new Vector();
				derivedField.setNormContinuousIndicator(true);
			}

			contCenterFieldFactory = new IDMContinuousCenterFieldFactory(
					parser, name);
			contCenterFieldFactory.startElement(uri, localName, name, atts);
			IDMCenterField cf = contCenterFieldFactory.getContinuousCenterField();
			// The index is assigned after the attributes are parsed and before any child elements.
			cf.setCenterVectorIndex(centerFieldIndex);
			centerFieldIndex++;
			continuousCenterFieldsVector.add(cf);
			parser.pushCurrentFactory(contCenterFieldFactory);

		}  else if (name.equals("NormDiscrete")) {
			// NormDiscrete element

			if (discreteCenterFieldsVector == null) {
				// Created lazily, so the indicator is set on the first NormDiscrete only.
				discreteCenterFieldsVector = new Vector();
				derivedField.setNormDiscreteIndicator(true);
			}

			discrCenterFieldFactory = new IDMDiscreteCenterFieldFactory(parser,
					name);
			discrCenterFieldFactory.startElement(uri, localName, name, atts);
			IDMCenterField cf = discrCenterFieldFactory.getDiscreteCenterField();
			cf.setCenterVectorIndex(centerFieldIndex);
			centerFieldIndex++;
			discreteCenterFieldsVector.add(cf);
			parser.pushCurrentFactory(discrCenterFieldFactory);

		} else if (name.equals("Constant")) {
			// Constant element
			constantFactory = new IDMConstantFactory(parser, name);
			constantFactory.startElement(uri, localName, name, atts);
			parser.pushCurrentFactory(constantFactory);
		} else if (name.equals("FieldRef")) {
			// For these transformations only a flag is recorded; their content goes to a generic
			// factory and is not kept.
			derivedField.setFieldRefIndicator(true);
			parser.pushCurrentFactory(new IDMPMMLObjectFactory(parser, name));
		} else if (name.equals("Discretize")) {
			derivedField.setDiscretizeIndicator(true);
			parser.pushCurrentFactory(new IDMPMMLObjectFactory(parser, name));
		} else if (name.equals("MapValues")) {
			derivedField.setMapValuesIndicator(true);
			parser.pushCurrentFactory(new IDMPMMLObjectFactory(parser, name));
		} else if (name.equals("Aggregate")) {
			derivedField.setAggregateIndicator(true);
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
	    
	    // The value comes from the last Constant child; with no Constant child, no constant is
	    // set.
	    if (constantFactory != null) {
	        derivedField.setConstant(constantFactory.getValue());
	    }
	    if (continuousCenterFieldsVector != null)
	        derivedField.setContinuousCenterFields((IDMContinuousCenterField[]) continuousCenterFieldsVector
	                .toArray(new IDMContinuousCenterField[continuousCenterFieldsVector.size()]));
	    if (discreteCenterFieldsVector != null)
	        derivedField.setDiscreteCenterFields((IDMDiscreteCenterField[]) discreteCenterFieldsVector
	                .toArray(new IDMDiscreteCenterField[discreteCenterFieldsVector.size()]));
	    
	}
}
