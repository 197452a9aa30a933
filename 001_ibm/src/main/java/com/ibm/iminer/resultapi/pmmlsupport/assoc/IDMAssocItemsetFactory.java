/*
 * Builds one IDMAssocItemset in two phases. At its start tag it reads id, support and
 * numberOfItems and records where that tag sits, and for each ItemRef or AssocItemRef child it
 * only stores the itemRef text and its position. At the closing AssocItemset or Itemset tag it
 * resolves every stored reference through the table given by setAssocItemsHash, so that table must
 * be set before then. numberOfItems is then filled in or reconciled with the real count, and text
 * from Extension children is attached through one shared IDMExtensionAsStringFactory.
 */
package com.ibm.iminer.resultapi.pmmlsupport.assoc;

import com.ibm.iminer.resultapi.IDMResultAPILocator;
import com.ibm.iminer.resultapi.IDMRtIncorrectValueException;
import com.ibm.iminer.resultapi.IDMRtNoDataFoundException;
import com.ibm.iminer.resultapi.assoc.IDMAssocItem;
import com.ibm.iminer.resultapi.assoc.IDMAssocItemset;
import com.ibm.iminer.resultapi.assoc.IDMAssociationModel;
import com.ibm.iminer.resultapi.pmmlsupport.IDMExtensionAsStringFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLObjectFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLParser;
import com.ibm.iminer.util.IDMLocaleManager;
import com.ibm.iminer.util.IDMUtilities;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import org.xml.sax.Attributes;

/**
 *
 *
 * Factory to create IDMAssocItemset objects. Calculation results and their associated properties are
 * read for the <code>Itemset</code> element.
 *
 */

public class IDMAssocItemsetFactory extends IDMPMMLObjectFactory
{
	/**
	 * Position of the itemset's start tag, kept so that a numberOfItems mismatch found at the
	 * closing tag can be reported against the start tag.
	 */
	private IDMResultAPILocator attributesLocator = null;
	private IDMExtensionAsStringFactory extensionFactory = null;

	private IDMAssocItemset assocItemset = new IDMAssocItemset();

	/**
	 * Parallel lists: entry i of the locator list is the position of the ItemRef that gave
	 * reference i, used when that reference cannot be resolved.
	 */
	private ArrayList assocItemsList = new ArrayList();
	private ArrayList assocItemsLocatorList = new ArrayList();

	private Hashtable assocItemsHash;									// set via setter below
	private Vector allAssocItems;

	public IDMAssocItemsetFactory(IDMPMMLParser pmmlParser, String expectedType)
	{
		super(pmmlParser,expectedType);
	}

	public void setAssocItems(Vector assocItems)
	{
		this.allAssocItems = assocItems;
	}

	public void setAssocItemsHash(Hashtable assocItemsHash)
	{
		this.assocItemsHash = assocItemsHash;
	}

	public IDMAssocItemset getAssocItemset()
	{
		return assocItemset;
	}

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
					assocItemset.setId(attrs.getValue(i));
				}
				else if (attrName.equals("support"))
				{
					assocItemset.setSupport(Double.parseDouble(attrs.getValue(i).trim()));
				}
				else if (attrName.equals("numberOfItems"))
				{
					assocItemset.setNumberOfItems(Integer.parseInt(attrs.getValue(i).trim()));
				}
			}

			// The parser's locator may be null, in which case -1,-1 is stored as an unknown
			// position.
			if (pmmlParser.getLocator() != null)
				attributesLocator = new IDMResultAPILocator(pmmlParser.getLocator().getLineNumber(),pmmlParser.getLocator().getColumnNumber());
			else attributesLocator = new IDMResultAPILocator(-1,-1);

			if (assocItemset.getId() == null)
			{
				Object[] args = {"AssocItemset","id"};
				IDMRtNoDataFoundException me = new IDMRtNoDataFoundException("required_attr_missing",args);
				pmmlParser.storeException(me);
				throw(me);
			}

			assocItemset.setAssociationModel((IDMAssociationModel) pmmlParser.getModel());

		}
		else if (qName.equals("AssocItemRef") || qName.equals("ItemRef"))
		{
			int attrNo = attrs.getLength();

			for (int i = 0; i < attrNo; i++)
			{
				String attrName = attrs.getQName(i);
				if (attrName.equals("itemRef"))
				{
					assocItemsList.add(attrs.getValue(i));
					IDMResultAPILocator tmpLocation = null;
					if (pmmlParser.getLocator() != null)
						tmpLocation = new IDMResultAPILocator(pmmlParser.getLocator().getLineNumber(),pmmlParser.getLocator().getColumnNumber());
					else tmpLocation = new IDMResultAPILocator(-1,-1);

					assocItemsLocatorList.add(tmpLocation);
				}
			}

			// The same factory is pushed again rather than a default one; endElement ignores the
			// ItemRef close because it only acts on AssocItemset or Itemset.
			pmmlParser.pushCurrentFactory(this);
		}
		else if (qName.equals("Extension"))
		{
			// One extension factory is created lazily and reused for every Extension child; its
			// result is read once, at the closing tag.
			if (extensionFactory == null)
				extensionFactory = new IDMExtensionAsStringFactory(pmmlParser,qName);
			extensionFactory.startElement(namespaceURI,localName,qName,attrs);
			pmmlParser.pushCurrentFactory(extensionFactory);
		}
		else
		{
			pmmlParser.pushCurrentFactory(new IDMPMMLObjectFactory(pmmlParser,qName));
		}

	}

	public void endElement(String namespaceURI,String localName,String qName)
	{
		if (qName.equals("AssocItemset")
		 || qName.equals("Itemset"))
		{
			IDMPMMLParser pmmlParser = getPMMLParser();

			// References are resolved in document order, so items keeps the order of the ItemRef
			// elements; the first unknown id throws, reported at that ItemRef's own position.
			IDMAssocItem[] items = new IDMAssocItem[assocItemsList.size()];
			IDMAssocItem tmpItem;
			for (int i = 0; i < items.length; i++)
			{
				tmpItem = (IDMAssocItem)assocItemsHash.get(assocItemsList.get(i));
				if (tmpItem == null)
				{
					Object[] args = {"ItemRef","itemRef",assocItemsList.get(i)};
					IDMResultAPILocator tmpLocation = (IDMResultAPILocator) assocItemsLocatorList.get(i);
					IDMRtIncorrectValueException me = new IDMRtIncorrectValueException(tmpLocation.getLineNumber(),tmpLocation.getColumnNumber(),"attr_value_invalid",args);
					pmmlParser.storeException(me);
					throw(me);
				}
				else
				{
					items[i] = tmpItem;
				}
			}

			assocItemset.setItems(items);

			// only add a warning if an attribute numberOfItems is available (-2147483644 marks an unset value)
			if (assocItemset.getNumberOfItems() == -2147483644)
			{
				// Without the attribute, the count is simply taken from the resolved references.
				assocItemset.setNumberOfItems(items.length);
			}
			else if (assocItemset.getNumberOfItems() != items.length)
			{
				// Example: numberOfItems="3" with two ItemRefs gives a warning holding the start
				// tag's row and column, the attribute name, 3 and 2, and the count is then
				// corrected to 2. A mismatch never stops parsing.
				int row = -1;
				int column = -1;
				if (attributesLocator != null)
				{
					row = attributesLocator.getLineNumber();
					column = attributesLocator.getColumnNumber();
				}
				// The resource bundle class is loaded on first use and cached in the static field;
				// if it cannot be found, loadClass turns the failure into NoClassDefFoundError.
				pmmlParser.addWarnings(IDMUtilities.format(IDMLocaleManager.getResourceBundle(errorMessagesResourceBundleClass == null ? 
																																(errorMessagesResourceBundleClass = loadClass("IDMErrorMessagesResourceBundle")) : 
																																errorMessagesResourceBundleClass).getString("PMML_size_#data_wrong_html"),new Object[]{new Integer(row),new Integer(column),"AssocItemset","numberOfItems",Integer.toString(assocItemset.getNumberOfItems()),Integer.toString(items.length)}));
				assocItemset.setNumberOfItems(items.length);
			}

			if (extensionFactory != null)
				assocItemset.setExtension(extensionFactory.getExtension());

		}
	}

                // cached class of the error message resource bundle
                private static java.lang.Class errorMessagesResourceBundleClass;
                
                private static java.lang.Class loadClass (java.lang.String className){
                    try {
                        return (java.lang.Class.forName(className));
                    } catch(java.lang.ClassNotFoundException classNotFoundException) {
                        throw(new java.lang.NoClassDefFoundError(classNotFoundException.getMessage()));
                    } 
                }
}
