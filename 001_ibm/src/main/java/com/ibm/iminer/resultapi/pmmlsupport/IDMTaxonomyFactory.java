/*
 * Records whether an element with this factory's name was opened, and hands every other element to
 * a generic factory pushed as current.
 */
package com.ibm.iminer.resultapi.pmmlsupport;

import org.xml.sax.Attributes;

public class IDMTaxonomyFactory extends IDMPMMLObjectFactory
{
    private boolean hasTaxonomy = false;
    
    public IDMTaxonomyFactory(IDMPMMLParser parser, String name)
    {
        super(parser, name);
    }

    public boolean hasTaxonomy()
    {
        return hasTaxonomy;
    }
    
    public void startElement(String uri,
    			     String localName,
    			     String qName,
    			     Attributes attributes)
    {
        IDMPMMLParser parser = getPMMLParser();
   	IDMPMMLObjectFactory factory = null;	

   	if (qName.equals(getName()) ) {
	    // Once set, hasTaxonomy stays true; nothing here resets it.
	    hasTaxonomy = true;
	    int count = attributes.getLength();
	    for (int i = 0; i < count; i++) {
		if (attributes.getQName(i).equals("name")) {
		    // the taxonomy name is read but not used
		    attributes.getValue(i);
		}
            }
	}
	else {
	    factory = new IDMPMMLObjectFactory(parser, qName);
	    parser.pushCurrentFactory(factory);
	}
    }
}
