package com.ibm.iminer.resultapi.pmmlsupport;

import com.ibm.iminer.resultapi.IDMDataField;
import com.ibm.iminer.resultapi.IDMRtNoDataFoundException;
import com.ibm.iminer.resultapi.IDMValue;
import com.ibm.iminer.resultapi.IDMValueType;
import com.ibm.iminer.util.IDMLocaleManager;
import com.ibm.iminer.util.IDMUtilities;

import org.xml.sax.Attributes;

/**
 *
 *
 * Factory to create IDMValue objects. Values and their associated properties are
 * read for the <code>Value</code> element.
 *
 */
public class IDMValueFactory extends IDMPMMLObjectFactory
{
	private IDMValue value = new IDMValue();
	private com.ibm.iminer.resultapi.IDMDataField dataField;			// information field of the associated data field

	public IDMValueFactory(IDMPMMLParser pmmlParser, String expectedType)
	{
		super(pmmlParser,expectedType);
	}

	public IDMValue getValue()
	{
		return value;
	}

	/**
	 * When the surrounding data field is parsed, this method is used to tell
	 * the IDMValueFactory the data field in which the Value object is contained. This
	 * information is necessary because for a numeric data field the value has to be
	 * converted to a double. If no data field is available, all values are interpreted
	 * as strings.
	 *
	 */
	public void setDataField(com.ibm.iminer.resultapi.IDMDataField dataField)
	{
		this.dataField = dataField;
	}

	/**
	 * Handles only this factory's own element. Any other start tag gets a default factory pushed,
	 * so its content is consumed here without effect. Attribute order does not matter because the
	 * required value is checked after the loop.
	 */
	public void startElement(String namespaceURI,String localName,String qName,Attributes attrs)
	{
		if (qName.equals(getName()))
		{
			IDMPMMLParser pmmlParser = getPMMLParser();

			int attrNo = attrs.getLength();

			for (int i = 0; i < attrNo; i++)
			{
				String attrName = attrs.getQName(i);
				if (attrName.equals("value"))
				{
					// setDataField must run before this start tag. Otherwise, or without a data
					// field, the value is stored as a string even for a numeric field.
					if (dataField != null)
						value.setValue(attrs.getValue(i),dataField.isNumeric());
					else value.setValue(attrs.getValue(i),false);
				}
				else if (attrName.equals("displayValue"))
				{
					value.setDisplayValue(attrs.getValue(i));
				}
				else if (attrName.equals("property"))
				{
					final IDMValueType[] tmp = IDMValueType.valueTypes;
					String attrVal = attrs.getValue(i);
					boolean found = false;

					for (int j = 0; j < tmp.length; j++)
					{
						if (attrVal.equals(tmp[j].toString()))
						{
							value.setValueType(tmp[j]);
							found = true;
							break;
						}
					}

					// An unknown property does not stop parsing. A warning is added with the
					// position, or -1/-1 without a locator, and the type falls back to VALID_TYPE.
					if (!found)
					{
						Object[] args = {"Value","property",attrVal,IDMValueType.VALID_TYPE.toString()};
						int line = -1;
						int column = -1;
						if (pmmlParser.getLocator() != null)
						{
							line = pmmlParser.getLocator().getLineNumber();
							column = pmmlParser.getLocator().getColumnNumber();
						}
						// The bundle class is loaded on first use and then kept in the static
						// field.
						pmmlParser.addWarnings(IDMUtilities.format(IDMLocaleManager.getResourceBundle(errorMessagesResourceBundleClass == null ? 
																															(errorMessagesResourceBundleClass = loadClass("IDMErrorMessagesResourceBundle")) : 
																															errorMessagesResourceBundleClass).getString("attr_value_invalid_warning_html"),args));
						value.setValueType(IDMValueType.VALID_TYPE);
					}
				}
			}

			if (value.getValue() == null)
			{
				Object[] args = {"Value","value"};

				IDMRtNoDataFoundException e = new IDMRtNoDataFoundException("required_attr_missing",  args);
				// The exception is stored on the parser before it is thrown, so the error is
				// recorded even if a caller catches it.
				pmmlParser.storeException(e);
				throw(e);
			}
		}
		else
		{
			// push an empty default factory onto the stack
			getPMMLParser().pushCurrentFactory(new IDMPMMLObjectFactory(null,qName));
		}
	}

                // cached class of the error message resource bundle
                private static java.lang.Class errorMessagesResourceBundleClass;
                
                /**
                 * A missing class becomes a NoClassDefFoundError. That is an Error, so handlers
                 * for Exception will not catch it.
                 */
                private static java.lang.Class loadClass (java.lang.String className){
                    try {
                        return (java.lang.Class.forName(className));
                    } catch(java.lang.ClassNotFoundException classNotFoundException) {
                        throw(new java.lang.NoClassDefFoundError(classNotFoundException.getMessage()));
                    } 
                }
}
