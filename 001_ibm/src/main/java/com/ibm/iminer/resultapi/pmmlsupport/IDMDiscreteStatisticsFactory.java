package com.ibm.iminer.resultapi.pmmlsupport;

import com.ibm.iminer.resultapi.IDMArray;
import com.ibm.iminer.resultapi.IDMDiscreteStatistics;

import org.xml.sax.Attributes;

/**
 * Factory for the PMML DiscrStats element
 *  
 */
public class IDMDiscreteStatisticsFactory extends IDMPMMLObjectFactory {
    
	private IDMDiscreteStatistics discreteStatistics;

	/**
	 * Only two Array children are kept; a third overwrites this one.
	 */
	private IDMArray firstArray;

	private IDMArray secondArray;

	/**
	 * Create a new discrete statistics factory.
	 * 
	 * @param parser the parser controlling the creation of this discrete
	 *            statistics
	 */
	public IDMDiscreteStatisticsFactory(IDMPMMLParser parser, String name) {
		super(parser, name);
		discreteStatistics = new IDMDiscreteStatistics();
	}

	/**
	 * Returns the discrete statistics of the parsed PMML file.
	 * 
	 * @return the discrete statistics of the parsed PMML file
	 */
	public IDMDiscreteStatistics getDiscreteStatistics() {
		return discreteStatistics;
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
			// DiscreteStatistics element

			// Parse attributes
			int attsLength = atts.getLength();
			for (int i = 0; i < attsLength; i++) {
				String attsQName = atts.getQName(i);
				// modalValue is optional and other attributes are ignored.
				if (attsQName.equals("modalValue"))
					discreteStatistics.setModalValue(atts.getValue(i));
			}
		} else if (name.equals("Array")) {
			// Array element
			IDMArrayFactory factory = new IDMArrayFactory(parser, name);
			factory.startElement(uri, localName, name, atts);
			// The first Array is read as values or frequencies depending on its type; the second
			// is read only as frequencies.
			if (firstArray == null)
				firstArray = factory.getArray();
			else
				secondArray = factory.getArray();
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
		// A string array followed by an int array gives values and frequencies. When both are int,
		// the second replaces the first's frequencies.
		if (name.equals(getName())) {
			// set required parameters
			if (firstArray != null) {
				if (firstArray.getType().equals("string"))
					discreteStatistics.setStringValues(firstArray
							.getStringArray());
				else if (firstArray.getType().equals("int"))
					discreteStatistics.setFrequencies(firstArray.getIntArray());
			}
			if (secondArray != null) {
				if (secondArray.getType().equals("int"))
					discreteStatistics
							.setFrequencies(secondArray.getIntArray());
			}
		}
	}
}
