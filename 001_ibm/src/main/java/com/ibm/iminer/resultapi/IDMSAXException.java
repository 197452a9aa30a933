package com.ibm.iminer.resultapi;

import com.ibm.iminer.util.IDMLocaleManager;
import com.ibm.iminer.util.IDMUtilities;

import java.util.ResourceBundle;

/**
 * Checked exception that adds a location prefix to the presentation message, which the base
 * IDMResultAPIException does not.
 */
public class IDMSAXException extends com.ibm.iminer.resultapi.IDMResultAPIException
{
    /**
     * Creates a new instance of <code>IDMSAXException</code>.
     */
    public IDMSAXException()
    {
        super();
    }
    /**
     * Creates a new instance of <code>IDMSAXException</code> with the specified detail message.
     * @param aMessage the detail message.
     */
    public IDMSAXException(String aMessage)
    {
        super(aMessage);
    }

    /**
     * Creates a new instance of <code>IDMSAXException</code> with the specified detail message
     * and presentation message.
     * @param aMessage the detail message.
     * @param aPresentationMessage the presentation message.
     */
    public IDMSAXException(String aMessage, String aPresentationMessage)
    {
        super(aMessage, aPresentationMessage);
    }

    /**
     * Creates a new instance of <code>IDMSAXException</code> with the specified location,
     * detail message and presentation message.
     * @param aLineNumber the line number, -1 if unknown.
     * @param aColumnNumber the column number, -1 if unknown.
     * @param aMessage the detail message.
     * @param aPresentationMessage the presentation message.
     */
    public IDMSAXException(int aLineNumber, int aColumnNumber, String aMessage, String aPresentationMessage)
    {
        super(aLineNumber, aColumnNumber, aMessage, aPresentationMessage);
    }

    /**
     * Return the presentation message for this object.  This override will add the locations of the error to the message.
     * @return the presentation message, prefixed with the location if it is known.
     */
    public String getPresentationMessage()
    {
        // The superclass already falls back to the detail message, so the prefix also applies when
        // only a detail message exists.
        if (super.getPresentationMessage() != null)
        {
            // Both positions must be known, so -1 in either one means no prefix.
            if (getLineNumber() != -1 && getColumnNumber() != -1)
            {
                // return the presentation message with the location from the SAX exception
                ResourceBundle resource = IDMLocaleManager.getResourceBundle((errorMessagesBundleClass == null) ? errorMessagesBundleClass = IDMSAXException.classForName("IDMErrorMessagesResourceBundle") : errorMessagesBundleClass);

                Object[] args = new Object[]
                { new Integer(getLineNumber()), new Integer(getColumnNumber()) }
                ;
                // Requires the location_html key. This class caches its own bundle class, separate
                // from the one in IDMRtResultAPIException.
                return IDMUtilities.format(resource.getString("location_html"), args) + super.getPresentationMessage();
            }
            else
            {
                // return the simple message;
                return super.getPresentationMessage();
            }
        }
        else
            return getMessage();
    }

    /**
     * The resource bundle class that we create and get strings from;
     */
    static Class errorMessagesBundleClass = null;

    /**
     * Converts the specified name into a Class object.
     */
    static Class classForName(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e)
        {
            // Rethrown as an Error, so callers need not declare it.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
