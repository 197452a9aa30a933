/*
 * Gathers the DerivedField children of a transformation dictionary as IDMDerivedField objects and,
 * at an end tag, drops those that have no name or whose name matches a data field the parser
 * already knows. Each DerivedField start tag gets its own derived field factory, which receives
 * the start tag and becomes the current factory, while the field it produces is kept in the
 * vector. getDerivedField copies the vector into an array.
 */
package com.ibm.iminer.resultapi.pmmlsupport;

import com.ibm.iminer.resultapi.IDMDataField;
import com.ibm.iminer.resultapi.IDMDerivedField;
import com.ibm.iminer.resultapi.IDMResultAPILocator;

import java.util.Vector;

import org.xml.sax.Attributes;

public class IDMTransformationDictionaryFactory extends IDMPMMLObjectFactory
{
    /**
     * Position of the latest DerivedField start tag, or -1 and -1 when the parser has no locator;
     * it is overwritten for every DerivedField.
     */
    private IDMResultAPILocator derivedFieldLocator = null;
    private Vector derivedValuesVector = null;   //vector of derived fields, returned as an array of IDMDerivedFields
	

     public IDMTransformationDictionaryFactory(IDMPMMLParser parser, String name)
    {
        super(parser, name);

    }


	public IDMDerivedField[] getDerivedField() {
        // The result is null when no DerivedField start tag was seen, and an empty array when
        // every field was later removed.
        if (derivedValuesVector != null) {
        	IDMDerivedField derivedFieldArray[] = new IDMDerivedField[derivedValuesVector.size()];
        	derivedValuesVector.toArray(derivedFieldArray);
            return derivedFieldArray;  
        }
        return null;   	
    }

    
    public void startElement(String uri,
    			     String localName,
    			     String qName,
    			     Attributes attributes)
    {
        IDMPMMLParser parser = getPMMLParser();
        if (!qName.equals(getName()) ) {
            if (qName.equals("DerivedField")) {
                if (parser.getLocator() != null) {
                    derivedFieldLocator = 
                        new IDMResultAPILocator(
                            parser.getLocator().getLineNumber(), 
                            parser.getLocator().getColumnNumber());
                }
                else {
                    derivedFieldLocator = 
                        new IDMResultAPILocator(-1,-1);
                }

        		IDMDerivedFieldFactory derivedField =
        		    new IDMDerivedFieldFactory(parser, qName);
        		derivedField.startElement(uri,localName,qName,attributes);
        		// The vector is created lazily, so it stays null until the first DerivedField.
        		if (derivedValuesVector == null) {
                    derivedValuesVector = new Vector();
                }
                derivedValuesVector.add(derivedField.getDerivedField());
        		parser.pushCurrentFactory(derivedField);

            }      			    
	           	
	        else {
	            IDMPMMLObjectFactory factory = 
	                new IDMPMMLObjectFactory(parser, qName);
	            parser.pushCurrentFactory(factory);
            }
        }
    } 

     /***
       * A derived field with the same name as an already known data field may
       * exist in the TransformationDictionary. Such duplicates, and derived
       * fields without a name, are removed from derivedValuesVector.
       ***/
    public void endElement(String uri,
			   String localName,
			   String qName) {
    IDMPMMLParser parser = getPMMLParser();
	if (derivedValuesVector != null) {
	    for (int i=0; i<derivedValuesVector.size(); i++) {
		String derivedName = ((IDMDerivedField)derivedValuesVector.get(i)).getName();		
            if (derivedName != null) {
	    		IDMDataField[] dataFields = parser.getDataFields();    		
    			int foundPosition = -1;
    			// Linear search that compares data field names by exact, case-sensitive equality
    			// and stops at the first match.
    			for (int j=0; j<dataFields.length; j++) {
    			    if (derivedName.equals(dataFields[j].getName() ) ) {
    					foundPosition = j;
    					break;
    			    }
    			}
			if (foundPosition > -1) {
			    // Decrementing i after a removal rechecks the element that shifted into slot i.
			    // Example: removing index 1 of [a, b, c] moves c to index 1, which is visited
			    // next.
			    derivedValuesVector.remove(i) ;
			    i--;
			}
            } else {      // derivedName == null
            	derivedValuesVector.remove(i);
            	i--;
            }
	    } 
	}
	
    }
}
