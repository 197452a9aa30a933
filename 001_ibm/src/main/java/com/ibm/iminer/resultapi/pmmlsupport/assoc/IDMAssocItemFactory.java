/*
 * Builds one IDMAssocItem from the attributes of the element this factory expects, and hands any
 * other element it sees to a plain IDMPMMLObjectFactory. The item's id and value are required,
 * mappedValue and weight are optional, and the finished item is tied to the parser's current
 * model.
 */
package com.ibm.iminer.resultapi.pmmlsupport.assoc;

import com.ibm.iminer.resultapi.IDMRtNoDataFoundException;
import com.ibm.iminer.resultapi.assoc.IDMAssocItem;
import com.ibm.iminer.resultapi.assoc.IDMAssociationModel;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLObjectFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLParser;

import org.xml.sax.Attributes;

/**
 *
 *
 * Factory to create AssocItem objects. Calculation results and their associated properties are
 * read for the <code>Item</code> element.
 *
 */

public class IDMAssocItemFactory extends IDMPMMLObjectFactory
{
	private IDMAssocItem assocItem = new IDMAssocItem();

	public IDMAssocItemFactory(IDMPMMLParser pmmlParser, String expectedType)
	{
		super(pmmlParser,expectedType);
	}

	public IDMAssocItem getAssocItem()
	{
		return assocItem;
	}

	/**
	 * Unknown attribute names are ignored. A missing id is reported before a missing value, so
	 * only the first gap is thrown; each error is first passed to storeException on the parser and
	 * then thrown.
	 */
	public void startElement(String namespaceURI,String localName,String qName,Attributes attrs)
	{
		IDMPMMLParser pmmlParser = getPMMLParser();

		if (qName.equals(getName()))
		{

			int attrNo = attrs.getLength();

			for (int i = 0; i < attrNo; i++)
			{
				String attrName = attrs.getQName(i);
				if (attrName.equals("id"))
				{
					assocItem.setId(attrs.getValue(i));
				}
				else if (attrName.equals("value"))
				{
					assocItem.setValue(attrs.getValue(i));
				}
				else if (attrName.equals("mappedValue"))
				{
					assocItem.setMappedValue(attrs.getValue(i));
				}
				else if (attrName.equals("weight"))
				{
					// Whitespace is trimmed first, so " 0.5 " reads as 0.5; text that is not a
					// number throws NumberFormatException.
					assocItem.setWeight(Double.parseDouble(attrs.getValue(i).trim()));
				}
			}

			if (assocItem.getId() == null)
			{
				Object[] args = {"AssocItem","id"};
				IDMRtNoDataFoundException me = new IDMRtNoDataFoundException("required_attr_missing",args);
				pmmlParser.storeException(me);
				throw(me);
			}
			if (assocItem.getValue() == null)
			{
				Object[] args = {"AssocItem","value"};
				IDMRtNoDataFoundException me = new IDMRtNoDataFoundException("required_attr_missing",args);
				pmmlParser.storeException(me);
				throw(me);
			}

			assocItem.setAssociationModel((IDMAssociationModel) pmmlParser.getModel());

		}
		else
		{
			pmmlParser.pushCurrentFactory(new IDMPMMLObjectFactory(pmmlParser,qName));
		}
	}
}
