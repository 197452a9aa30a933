/*
 * Builds one IDMAssocRule from the attributes of its start tag, resolving the antecedent and
 * consequent ids straight away through the table given by setAssocItemsetsHash, so that table must
 * be set before the start tag arrives and every referenced itemset must already be in it. Support,
 * confidence, antecedent and consequent are all required. Extension children go to one lazily
 * created IDMExtensionAsStringFactory whose result is attached at the rule's closing tag; any
 * other child goes to a plain IDMPMMLObjectFactory.
 */
package com.ibm.iminer.resultapi.pmmlsupport.assoc;

import com.ibm.iminer.resultapi.IDMRtIncorrectValueException;
import com.ibm.iminer.resultapi.IDMRtNoDataFoundException;
import com.ibm.iminer.resultapi.assoc.IDMAssocItemset;
import com.ibm.iminer.resultapi.assoc.IDMAssocRule;
import com.ibm.iminer.resultapi.assoc.IDMAssociationModel;
import com.ibm.iminer.resultapi.pmmlsupport.IDMExtensionAsStringFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLObjectFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLParser;

import java.util.Hashtable;
import java.util.Vector;

import org.xml.sax.Attributes;

/**
 *
 *
 * Factory to create IDMAssocRule objects. Calculation results and their associated properties are
 * read for the <code>Rule</code> element.
 *
 */

public class IDMAssocRuleFactory extends IDMPMMLObjectFactory
{
	private IDMExtensionAsStringFactory extensionFactory = null;

	private IDMAssocRule assocRule = new IDMAssocRule();
	private IDMAssocItemset assocItemsets[] = null;

	private Hashtable assocItemsetsHash;								// set via setter below
	private Vector allAssocItemsets;

	public IDMAssocRuleFactory(IDMPMMLParser pmmlParser, String expectedType)
	{
		super(pmmlParser,expectedType);
		extensionFactory = null;
	}

	public void setAssocItemsets(Vector assocItemsets)
	{
		this.allAssocItemsets = assocItemsets;
	}

	public void setAssocItemsetsHash(Hashtable assocItemsetsHash)
	{
		this.assocItemsetsHash = assocItemsetsHash;
	}

	public IDMAssocRule getAssocRule()
	{
		return assocRule;
	}

	/**
	 * Attributes are handled in document order and an unknown id throws at once, before later
	 * attributes are read; each failure is passed to storeException and then thrown.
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
				if (attrName.equals("support"))
				{
					// Whitespace is trimmed before parsing; non-numeric text throws
					// NumberFormatException.
					assocRule.setSupport(Double.parseDouble(attrs.getValue(i).trim()));
				}
				else if (attrName.equals("confidence"))
				{
					assocRule.setConfidence(Double.parseDouble(attrs.getValue(i).trim()));
				}
				else if (attrName.equals("antecedent"))
				{
					IDMAssocItemset assocItemset;
					// An id absent from the table throws IDMRtIncorrectValueException without a
					// position, unlike the itemset references, which carry their ItemRef location.
					assocItemset = (IDMAssocItemset)assocItemsetsHash.get(attrs.getValue(i));
					if (assocItemset == null)
					{
						Object[] args = {"AssocRule","antecedent",attrs.getValue(i)};
						IDMRtIncorrectValueException me = new IDMRtIncorrectValueException("attr_value_invalid",args);
						pmmlParser.storeException(me);
						throw(me);
					}
					else
					{
						assocRule.setAntecedent(assocItemset);
					}
				}
				else if (attrName.equals("consequent"))
				{
					IDMAssocItemset assocItemset;
					assocItemset = (IDMAssocItemset)assocItemsetsHash.get(attrs.getValue(i));
					if (assocItemset == null)
					{
						Object[] args = {"AssocRule","consequent",attrs.getValue(i)};
						IDMRtIncorrectValueException me = new IDMRtIncorrectValueException("attr_value_invalid",args);
						pmmlParser.storeException(me);
						throw(me);
					}
					else
					{
						assocRule.setConsequent(assocItemset);
					}
				}
			}

			// A support still NaN after the loop is treated as missing. Checks run support,
			// confidence, antecedent, consequent, and only the first gap is thrown; for example, a
			// rule lacking both confidence and consequent reports only confidence.
			if (Double.isNaN(assocRule.getSupport()))
			{
				Object[] args = {"AssocRule","support"};
				IDMRtNoDataFoundException me = new IDMRtNoDataFoundException("required_attr_missing",args);
				pmmlParser.storeException(me);
				throw(me);
			}
			if (Double.isNaN(assocRule.getConfidence()))
			{
				Object[] args = {"AssocRule","confidence"};
				IDMRtNoDataFoundException me = new IDMRtNoDataFoundException("required_attr_missing",args);
				pmmlParser.storeException(me);
				throw(me);
			}
			if (assocRule.getAntecedent() == null)
			{
				Object[] args = {"AssocRule","antecedent"};
				IDMRtNoDataFoundException me = new IDMRtNoDataFoundException("required_attr_missing",args);
				pmmlParser.storeException(me);
				throw(me);
			}
			if (assocRule.getConsequent() == null)
			{
				Object[] args = {"AssocRule","consequent"};
				IDMRtNoDataFoundException me = new IDMRtNoDataFoundException("required_attr_missing",args);
				pmmlParser.storeException(me);
				throw(me);
			}

			// The cast requires the parser's current model to be an IDMAssociationModel; otherwise
			// ClassCastException is thrown.
			assocRule.setAssociationModel((IDMAssociationModel) pmmlParser.getModel());

		}
		else if (qName.equals("Extension"))
		{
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
		// Only the rule's own closing tag attaches the extension, so it includes every Extension
		// child read before it; other closing tags are ignored.
		if (qName.equals(getName()))
		{
			if (extensionFactory != null)
				assocRule.setExtension(extensionFactory.getExtension());
		}
	}
}
