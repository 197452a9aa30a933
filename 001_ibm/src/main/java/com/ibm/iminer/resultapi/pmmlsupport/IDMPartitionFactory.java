package com.ibm.iminer.resultapi.pmmlsupport;

import com.ibm.iminer.resultapi.IDMPartition;
import com.ibm.iminer.resultapi.IDMPartitionFieldStatistics;
import com.ibm.iminer.resultapi.IDMResultAPILocator;
import com.ibm.iminer.resultapi.IDMRtIncorrectValueException;
import com.ibm.iminer.resultapi.IDMRtNoDataFoundException;
import com.ibm.iminer.util.IDMLocaleManager;
import com.ibm.iminer.util.IDMUtilities;

import java.util.ArrayList;
import java.util.ResourceBundle;

import org.xml.sax.Attributes;

/**
 * Class IDMPartitionFactory implements the Partition element in a PMML document.
 */

public class IDMPartitionFactory extends IDMPMMLObjectFactory {
	
	/** Store partition information from schema */
	
	private IDMPartition			partition = new IDMPartition();
	
	/** Store locator information from parser */
	
	private IDMResultAPILocator	attributesLocator = null;	
	
	/** Store the partition field statistics until they get written out to the partition  */
	
	private ArrayList				list = new ArrayList();
	
	/**
	* Constructor for this class.
	* @param parser the PMML parser.
	*/	
	
	public IDMPartitionFactory(IDMPMMLParser parser, String name) {
		super(parser, name);
	}
	
	/**
	* Returns the constructed Partition object.
	* @return the Partion object.
	*/	
	
	public IDMPartition getPartition() {
		return partition;
	}
	
	/** Instantiates the Partition object.
	* @param uri the uri of the element currently being parsed.
	* @param localName the name of the XML element without any namespace prefix.
	* @param qName the name of the XML element with the namespace prefix (if defined).
	* @param atts the XML element's attributes.
	*/	
	
	public void startElement(String uri,String localName,String qName,Attributes atts) {
	   IDMPMMLParser				parser = getPMMLParser();
	   IDMPMMLObjectFactory			partitionFieldStatisticsFactory;
	   int							length;
	   String							attrName;
	   
	   // The factory receives its own start tag, matched on the name given to the constructor, and
	   // the start tags of its children while it is on top of the stack.
	   if(qName.equals(getName())) {
		   
			// Deal with attributes first.
			
			length = atts.getLength();
			for(int i = 0; i < length; i++) {
				attrName = atts.getQName(i);
				if(attrName.equals("name")) {
					partition.setName(atts.getValue(i));
				}else if(attrName.equals("size")) {
					// Surrounding whitespace is trimmed, so " 12 " gives 12. A non-numeric value
					// throws NumberFormatException.
					partition.setSize(Integer.parseInt(atts.getValue(i).trim()));
				}
			}
			
			// The position of the Partition tag is kept for the size check in endElement. It is
			// -1, -1 when the parser has no locator.
			if(parser.getLocator() != null)
				attributesLocator = new IDMResultAPILocator(parser.getLocator().getLineNumber(), parser.getLocator().getColumnNumber());
			else
				attributesLocator = new IDMResultAPILocator(-1, -1);
			
			if(partition.getName() == null)
			{
				Object[] messageArguments = new Object[2];
				messageArguments[0] = "Partition";					
				messageArguments[1] = "name";			
				
				IDMRtNoDataFoundException	lge = new IDMRtNoDataFoundException("required_attr_missing", messageArguments);	
				// As with the size check below, the exception is stored on the parser as well as
				// thrown.
				parser.storeException(lge);
				throw lge;
			}
		}else if(qName.equals("PartitionFieldStats"))
			{
			
				partitionFieldStatisticsFactory = new IDMPartitionFieldStatisticsFactory(parser, qName);
				partitionFieldStatisticsFactory.startElement(uri, localName, qName, atts);
				// Statistics are collected in document order. The first one supplies the size when
				// no size attribute was given.
				list.add(((IDMPartitionFieldStatisticsFactory)partitionFieldStatisticsFactory).getPartitionFieldStatistics());
				parser.pushCurrentFactory(partitionFieldStatisticsFactory);
			}else
				parser.pushCurrentFactory(new IDMPMMLObjectFactory(parser, qName));
	}

	/** Stores the Partition information parsed from the Partition element in the PMML file.
	* @param uri the Uri of the element currently being parsed.
	* @param localName the name of the XML element without any namespace prefix.
	* @param qName the name of the XML element with the namespace prefix (if defined).
	*/	
	
	public void endElement(String uri,String localName,String qName) {
		
		IDMPMMLParser						parser;
		IDMPartitionFieldStatistics [] 	partitionFieldStatisticsSet = null;
		ResourceBundle		 			rb;
		int								size;
		String							msg;
		String							htmlMsg;
		int								lineNumber;
		int								columnNumber;
		
		// This matches the literal name Partition, not the name passed to the constructor.
		if(qName.equals("Partition")) {
			parser = getPMMLParser();
			
			if(list != null) {
				// With no PartitionFieldStats children, an empty array is set.
				partitionFieldStatisticsSet = new IDMPartitionFieldStatistics[list.size()];
				list.toArray(partitionFieldStatisticsSet);
				partition.setPartitionFieldStatistics(partitionFieldStatisticsSet);
			}
			
			// Make sure that if no size attribute exists, we use the count from the counts information
			
			if(partitionFieldStatisticsSet != null)
			{
				
				// The code reads this size value as meaning no size attribute was given. With no
				// size and a first totalFreq of 500, the size becomes 500, and a later entry with
				// 480 then fails the check below. Without any statistics the size stays as it was.
				if(partition.getSize() == -2147483644 && partitionFieldStatisticsSet.length > 0)
					partition.setSize(partitionFieldStatisticsSet[0].getCounts().getTotalFrequency());
				
				// Now verify that each of the field statistics counts matches the total number of records
				
				size = partition.getSize();
				for(int i = 0; i < partitionFieldStatisticsSet.length; i++) {
					// Every entry, including the first, must have a total frequency equal to the
					// size. The first mismatch is thrown.
					if(partitionFieldStatisticsSet[i].getCounts().getTotalFrequency() != size) {
						rb = IDMLocaleManager.getResourceBundle(IDMPMMLParser.classForName("IDMErrorMessagesResourceBundle"));
						Object[] messageArguments = new Object[6];
						messageArguments[0] = "Partition";					// Element
						messageArguments[1] = "size";					// Attribute
						messageArguments[2] = Integer.toString(size);	// Conflicting size value
						messageArguments[3] = "Counts"; 					// Element
						messageArguments[4] = "totalFreq";				// Attribute
						messageArguments[5] = Integer.toString(partitionFieldStatisticsSet[i].getCounts().getTotalFrequency());
					
						msg = IDMUtilities.format(rb.getString("attr_value_invalid_and"), messageArguments);
						htmlMsg = IDMUtilities.format(rb.getString("attr_value_invalid_and_html"), messageArguments);
						
						lineNumber = -1;
						columnNumber = -1;
						if(attributesLocator != null) {
							lineNumber = attributesLocator.getLineNumber();
							columnNumber = attributesLocator.getColumnNumber();
						}
				
						IDMRtIncorrectValueException	iv = new IDMRtIncorrectValueException(lineNumber, columnNumber, msg, htmlMsg);
						parser.storeException(iv);
						throw iv;
					}
				}
			}
		}
	}
}
