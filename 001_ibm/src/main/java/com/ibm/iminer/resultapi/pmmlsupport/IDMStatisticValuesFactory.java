/*
 * Collects the Array children of a statistics element and, at an end tag, assigns them to the
 * sums, sums of squares and frequencies of one IDMStatisticValues object. Each Array start tag
 * gets its own array factory, which receives the start tag, has its array recorded, and then
 * becomes the current factory.
 */
package com.ibm.iminer.resultapi.pmmlsupport;

import com.ibm.iminer.resultapi.IDMArray;
import com.ibm.iminer.resultapi.IDMStatisticValues;

import java.util.Vector;

import org.xml.sax.Attributes;

public class IDMStatisticValuesFactory extends IDMPMMLObjectFactory
{
    private IDMStatisticValues statisticValues = new IDMStatisticValues();
    /**
     * Arrays in start-tag order, each taken from its array factory right after that factory has
     * seen the start tag.
     */
    private Vector arrays = new Vector();
    
    public IDMStatisticValuesFactory(IDMPMMLParser parser, String name)
    {
        super(parser, name);
    }
    
    public IDMStatisticValues getStatisticValues()
    {
        return statisticValues;
    }

    public void startElement(String uri,
    			     String localName,
    			     String qName,
    			     Attributes attributes)
    {
        IDMPMMLParser parser = getPMMLParser();
        
        // The element's own start tag is ignored; only its children are dispatched.
        if (!qName.equals(getName()) ) {
	    if (qName.equals("Array")) {
	        IDMArrayFactory arrayFactory = 
	            new IDMArrayFactory(parser, qName);
	        arrayFactory.startElement(uri,localName,qName,attributes);
	        IDMArray array = arrayFactory.getArray();
	        arrays.add(array);
	        parser.pushCurrentFactory(arrayFactory);
	    }
	    else {
	        IDMPMMLObjectFactory factory = 
	            new IDMPMMLObjectFactory(parser, qName);
	        parser.pushCurrentFactory(factory);
	    }
	}
    }
    
    public void endElement(String uri,
    			   String localName,
    			   String qName)
    {
        int size = arrays.size();
        for(int i = 0; i < size; i++) {
            IDMArray array = (IDMArray)arrays.get(i);
            String type = array.getType();
            // The first real array becomes the sum of values, and every later real array
            // overwrites the sum of squared values. An int array sets the frequencies, with the
            // last one winning, and other types are ignored. Example: real, real, int gives sums,
            // squared sums, frequencies.
            if (type.equals("real")) {
                if (statisticValues.getSumOfValues() == null) {
                    statisticValues.setSumOfValues(array.getRealArray());
                }
                else {
                    statisticValues.setSumOfSquaredValues(array.getRealArray());
                }
            }
            else if (type.equals("int")) {
                statisticValues.setFrequencies(array.getIntArray());
            }
        }
    }
}
