/*
 * Reads the input statistics of an association model into one IDMAssocStatistics and checks that
 * numberOfTransactions, minimumSupport and minimumConfidence are present. It works in two ways: as
 * a pushed factory, where the attributes are read at the start tag and checked at the
 * AssocInputStats closing tag, or through the Attributes constructor, which reads and checks at
 * once. Both ways share setAttributesOfAssocStatistics and checkAttributesOfAssocStatistics.
 */
package com.ibm.iminer.resultapi.pmmlsupport.assoc;

import com.ibm.iminer.resultapi.IDMRtNoDataFoundException;
import com.ibm.iminer.resultapi.assoc.IDMAssocStatistics;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLObjectFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLParser;

import org.xml.sax.Attributes;

/**
 *
 *
 * Factory to create IDMAssocStatistics objects. Calculation results and their associated properties are
 * read for the <code>AssocInputStats</code> element.
 *
 */

public class IDMAssocStatisticsFactory extends IDMPMMLObjectFactory
{
	private IDMAssocStatistics assocStatistics = new IDMAssocStatistics();

	public IDMAssocStatisticsFactory(IDMPMMLParser pmmlParser, String expectedType)
	{
		super(pmmlParser,expectedType);
	}

	/**
	 * Passes null as the expected name and validates immediately, so a missing required attribute
	 * makes the constructor itself throw.
	 */
	public IDMAssocStatisticsFactory(IDMPMMLParser pmmlParser, Attributes attrs)
	{
		super(pmmlParser,null);
		setAttributesOfAssocStatistics(attrs);
		checkAttributesOfAssocStatistics();
	}

	public IDMAssocStatistics getAssocStatistics()
	{
		return assocStatistics;
	}

	public void startElement(String namespaceURI,String localName,String qName,Attributes attrs)
	{
		IDMPMMLParser pmmlParser = getPMMLParser();

		if (qName.equals(getName()))
		{
			setAttributesOfAssocStatistics(attrs);
		}
		else
		{
			pmmlParser.pushCurrentFactory(new IDMPMMLObjectFactory(pmmlParser,qName));
		}
	}

	public void endElement(String namespaceURI,String localName,String qName)
	{
		// The check runs on the literal name AssocInputStats rather than getName(), so it fires
		// only when the closing tag has exactly that name.
		if (qName.equals("AssocInputStats"))
		{
			checkAttributesOfAssocStatistics();
		}
	}

	/**
	 * Unrecognised attribute names are ignored and the rest are optional here. Values are trimmed
	 * before parsing, so " 1000 " becomes 1000; non-numeric text, or an integer too large for an
	 * int, throws NumberFormatException.
	 */
	private void setAttributesOfAssocStatistics(Attributes attrs)
	{
		int attrNo = attrs.getLength();

		for (int i = 0; i < attrNo; i++)
		{
			String attrName = attrs.getQName(i);
			if (attrName.equals("numberOfTransactions"))
			{
				assocStatistics.setNumberOfTransactions(Integer.parseInt(attrs.getValue(i).trim()));
			}
			else if (attrName.equals("maxNumberOfItemsPerTA"))
			{
				assocStatistics.setMaxNumberOfItemsPerTA(Integer.parseInt(attrs.getValue(i).trim()));
			}
			else if (attrName.equals("avgNumberOfItemsPerTA"))
			{
				assocStatistics.setAvgNumberOfItemsPerTA(Double.parseDouble(attrs.getValue(i).trim()));
			}
			else if (attrName.equals("minimumSupport"))
			{
				assocStatistics.setMinimumSupport(Double.parseDouble(attrs.getValue(i).trim()));
			}
			else if (attrName.equals("minimumConfidence"))
			{
				assocStatistics.setMinimumConfidence(Double.parseDouble(attrs.getValue(i).trim()));
			}
			else if (attrName.equals("lengthLimit"))
			{
				assocStatistics.setLengthLimit(Integer.parseInt(attrs.getValue(i).trim()));
			}
			else if (attrName.equals("numberOfItems"))
			{
				assocStatistics.setNumberOfItems(Integer.parseInt(attrs.getValue(i).trim()));
			}
			else if (attrName.equals("numberOfItemsets"))
			{
				assocStatistics.setNumberOfItemsets(Integer.parseInt(attrs.getValue(i).trim()));
			}
			else if (attrName.equals("numberOfRules"))
			{
				assocStatistics.setNumberOfRules(Integer.parseInt(attrs.getValue(i).trim()));
			}
		}
	}

	/**
	 * Missing integers are recognised by the sentinel and missing doubles by NaN. Only the first
	 * missing attribute is thrown, after being passed to storeException, and each error names
	 * AssociationModel as the element.
	 */
	private void checkAttributesOfAssocStatistics()
	{
		IDMPMMLParser pmmlParser = getPMMLParser();

		// -2147483644 marks an unset value
		if (assocStatistics.getNumberOfTransactions() == -2147483644)
		{
			Object[] args = {"AssociationModel","numberOfTransactions"};
			IDMRtNoDataFoundException me = new IDMRtNoDataFoundException("required_attr_missing",args);
			pmmlParser.storeException(me);
			throw(me);
		}
		if (Double.isNaN(assocStatistics.getMinimumSupport()))
		{
			Object[] args = {"AssociationModel","minimumSupport"};
			IDMRtNoDataFoundException me = new IDMRtNoDataFoundException("required_attr_missing",args);
			pmmlParser.storeException(me);
			throw(me);
		}
		if (Double.isNaN(assocStatistics.getMinimumConfidence()))
		{
			Object[] args = {"AssociationModel","minimumConfidence"};
			IDMRtNoDataFoundException me = new IDMRtNoDataFoundException("required_attr_missing",args);
			pmmlParser.storeException(me);
			throw(me);
		}
	}
}
