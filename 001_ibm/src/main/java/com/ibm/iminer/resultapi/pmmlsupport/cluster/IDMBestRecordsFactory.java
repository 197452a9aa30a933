package com.ibm.iminer.resultapi.pmmlsupport.cluster;

import com.ibm.iminer.resultapi.IDMRtNoDataFoundException;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLObjectFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLParser;

import org.xml.sax.Attributes;

/**
 * Implements an IDMObjectFactory object for a BestRecords element in a PMML file.<BR>
 * This class returns a best-records string.
 * This class assumes that a 
 * BestRecords element is nested inside a Cluster Extension element. 
 */
public class IDMBestRecordsFactory 
			extends IDMPMMLObjectFactory {

	/**
	 * This stays null until the first characters() event, and endElement treats null as missing
	 * content.
	 */
	private StringBuffer content = null;
    /**
     * Constructs an IDMBestRecordsFactory object using the specified
     * parser and name.
     * @param pmmlParserIn the parser object.
     * @param nameIn the name.
     */
    public IDMBestRecordsFactory(IDMPMMLParser pmmlParserIn, String
                                      nameIn) {
        // Call superclass constructor
        super(pmmlParserIn, nameIn);
    }

    /**
     * Getter for the Best Record element String.
     * @return the BestRecords string.
     */
    public String getBestRecords() {
        // Call this only after character data has arrived, because content is null before the
        // first characters() event.
        return content.toString();
    }
	
	   /**
     * Receives an event when the start of an element is encountered.
     */
    public void startElement(
      String namespaceURI, String localName,
      String qName, Attributes attributes) {

        // Get parser
        IDMPMMLParser pmmlParser = getPMMLParser();
        if (qName.equals(this.getName())) {
            // Do nothing(this is already in the correct factory 
        	// for this element)
        } else {
            // Push down a new object factory to handle the 
            // different element nested inside
            getPMMLParser().pushCurrentFactory
              (new IDMPMMLObjectFactory(this.getPMMLParser(), qName));
        }
    }    

    /**
     *  Collects the character contents of the BestRecords element. 
     */
	public void characters(char[] ch, int start, int length)
	{
		if (content == null)
		    content = new StringBuffer();
		// SAX may split one text node across several characters() calls, so the chunks are
		// appended rather than replaced.
		content.append(ch, start, length);
	}
	
	/**
     * Receives an event when the end of an element is encountered.
     */
    public void endElement(
      String namespaceURI,      String localName,      String qName) {

        // Get parser
        IDMPMMLParser pmmlParser = getPMMLParser();
        // An element with no text at all is rejected. The exception is stored on the parser first
        // and then thrown.
        if (content == null) {
            // The BestRecords element must have content
            Object objects[] = {"X-DataSample"};
            IDMRtNoDataFoundException e = new IDMRtNoDataFoundException("required_data_missing",
                                                objects);
            pmmlParser.storeException(e);
            throw(e);
        }
    }    
}
