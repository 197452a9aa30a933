/*
 * Reads the quantileValue and quantileLimit attributes of a Quantile element into one IDMQuantile,
 * and rejects the element when either value is still NaN afterwards. Nested elements get a generic
 * factory pushed as current.
 */
package com.ibm.iminer.resultapi.pmmlsupport;

import com.ibm.iminer.resultapi.IDMQuantile;
import com.ibm.iminer.resultapi.IDMRtNoDataFoundException;

import org.xml.sax.Attributes;

public class IDMQuantileFactory extends IDMPMMLObjectFactory
{
    /**
     * Created together with the factory, so getQuantile returns the same object before and after
     * the start tag.
     */
    private IDMQuantile quantile = new IDMQuantile();
    
    public IDMQuantileFactory(IDMPMMLParser parser, String name)
    {
        super(parser, name);
    }
    
    public IDMQuantile getQuantile()
    {
        return quantile;
    }
    public void startElement(String uri,
    			     String localName,
    			     String qName,
    			     Attributes attributes)
    {
        if (qName.equals(getName()) ) {
	    IDMPMMLParser parser = getPMMLParser();
  	    int count = attributes.getLength();
  	    
	    for (int i = 0; i < count; i++) {
  	        String name = attributes.getQName(i);
  	        if (name.equals("quantileValue")) {
  	            // Values are trimmed before parsing; text that is not a number makes
  	            // Double.parseDouble throw NumberFormatException.
  	            quantile.setValue(Double.parseDouble(attributes.getValue(i).trim()));
  	        }
  	        else if (name.equals("quantileLimit")) {
  	            quantile.setLimit(Double.parseDouble(attributes.getValue(i).trim()));
  	        }
  	    }
  	    
  	    // A NaN here is reported as a missing attribute, including an attribute whose text parses
  	    // to NaN. The exception is stored on the parser and then thrown, so quantileLimit is not
  	    // checked in that case.
  	    if (Double.isNaN(quantile.getValue())) {
  	        Object[] attrNamesAndValues = new Object[] { 
  	            "Quantile", 
  	            "quantileValue"
  	        };
  	        IDMRtNoDataFoundException rt = 
  	            new IDMRtNoDataFoundException("required_attr_missing", attrNamesAndValues);
  	        parser.storeException(rt);
  	        throw rt;
  	    }
  	    
  	    if (Double.isNaN(quantile.getLimit())) {
  	        Object[] attrNamesAndValues = new Object[] { 
  	            "Quantile", 
  	            "quantileLimit"
  	        };
  	        IDMRtNoDataFoundException rt = 
  	            new IDMRtNoDataFoundException("required_attr_missing", attrNamesAndValues);
  	        parser.storeException(rt);
  	        throw rt;
  	    }
	} else {
	    IDMPMMLObjectFactory factory = 
	        new IDMPMMLObjectFactory(getPMMLParser(), qName);
	    getPMMLParser().pushCurrentFactory(factory);
	}
    }
}
