package com.ibm.iminer.resultapi;

import com.ibm.iminer.util.IDMLocaleManager;
import com.ibm.iminer.util.IDMUtilities;

import java.util.ResourceBundle;

/**
 * Unchecked counterpart of IDMResultAPIException with the same -1 location convention. The
 * Object[] constructors build both messages from the error resource bundle.
 */
public class IDMRtResultAPIException extends RuntimeException
{
    /**
     * The line where this error occurred. -1 indicates unknown line.
     */
    private int lineNumber;

    /**
     * The column where this error occurred. -1 indicates unknown column.
     */
    private int columnNumber;

    /**
     * A presentation message. If the value is null then the message delivered to
     * <code>getMessage()</code> is presented.
     */
    private String presentationMessage;

    /**
     * Creates a new instance of <code>IDMRtResultAPIException</code>.
     */
    public IDMRtResultAPIException()
    {
        this.lineNumber = -1;
        this.columnNumber = -1;
        this.presentationMessage = null;
    }

    /**
     * Creates a new instance of <code>IDMRtResultAPIException</code> with the specified detail message.
     * @param aMessage the detail message.
     */
    public IDMRtResultAPIException(String aMessage)
    {
        super(aMessage);

        this.lineNumber = -1;
        this.columnNumber = -1;
        this.presentationMessage = null;
    }

    /**
     * Creates a new instance of <code>IDMRtResultAPIException</code> with the specified detail message
     * and presentation message.
     * @param aMessage the detail message.
     * @param aPresentationMessage the presentation message.
     */
    public IDMRtResultAPIException(String aMessage, String aPresentationMessage)
    {
        super(aMessage);

        this.lineNumber = -1;
        this.columnNumber = -1;
        this.presentationMessage = aPresentationMessage;
    }

    /**
     * Creates a new instance of <code>IDMRtResultAPIException</code> with the specified location,
     * detail message and presentation message.
     * @param aLineNumber the line number, -1 if unknown.
     * @param aColumnNumber the column number, -1 if unknown.
     * @param aMessage the detail message.
     * @param aPresentationMessage the presentation message.
     */
    public IDMRtResultAPIException(int aLineNumber, int aColumnNumber, String aMessage, String aPresentationMessage)
    {
        super(aMessage);

        this.lineNumber = aLineNumber;
        this.columnNumber = aColumnNumber;
        this.presentationMessage = aPresentationMessage;
    }

    /**
     * Creates a new instance of <code>IDMRtResultAPIException</code> whose messages are looked up
     * in the error messages resource bundle.
     * @param aMessageKey the resource bundle key of the message.
     * @param someMessageArguments the arguments used to format the message.
     */
    public IDMRtResultAPIException(String aMessageKey, Object[] someMessageArguments)
    {
        // The detail message uses the key as given, and the presentation message uses the key plus
        // _html. For example, key bad_value reads bad_value and bad_value_html. If either key is
        // missing, ResourceBundle throws MissingResourceException.
        super(IDMRtResultAPIException.createMessage(aMessageKey, someMessageArguments));
        this.lineNumber = -1;
        this.columnNumber = -1;

        // save the presentation message as well which will come from the HTML data in the resource bundle
        StringBuffer key = new StringBuffer(aMessageKey);
        key.append("_html");
        String fmsg = IDMRtResultAPIException.createMessage(key.toString(), someMessageArguments);
        this.presentationMessage = fmsg;
    }

    /**
     * Creates a new instance of <code>IDMRtResultAPIException</code> with the specified location, whose
     * messages are looked up in the error messages resource bundle.
     * @param aLineNumber the line number, -1 if unknown.
     * @param aColumnNumber the column number, -1 if unknown.
     * @param aMessageKey the resource bundle key of the message.
     * @param someMessageArguments the arguments used to format the message.
     */
    public IDMRtResultAPIException(int aLineNumber, int aColumnNumber, String aMessageKey, Object[] someMessageArguments)
    {
        super(IDMRtResultAPIException.createMessage(aMessageKey, someMessageArguments));

        this.lineNumber = aLineNumber;
        this.columnNumber = aColumnNumber;

        // save the presentation message as well which will come from the HTML data in the resource bundle
        StringBuffer key = new StringBuffer(aMessageKey);
        key.append("_html");
        String fmsg = IDMRtResultAPIException.createMessage(key.toString(), someMessageArguments);
        this.presentationMessage = fmsg;
    }

    /**
     * Return the line number where the exception occurred. -1 if unknown.
     */
    public int getLineNumber()
    {
        return lineNumber;
    }

    /**
     * Return the column number where the exception occurred. -1 if unknown.
     */
    public int getColumnNumber()
    {
        return columnNumber;
    }

    /**
     * Return the presentation message for this object, prefixed with the location if it is known,
     * or the detail message if there is no presentation message.
     * @return the presentation message, or the detail message if there is none.
     */
    public String getPresentationMessage()
    {
        if (presentationMessage != null)
        {
            // return the presentation message with the location
            if ((getLineNumber() != -1) && (getColumnNumber() != -1))
            {
                // The bundle class is resolved by name on first use and cached in
                // errorMessagesBundleClass for later calls.
                ResourceBundle resource = IDMLocaleManager.getResourceBundle((errorMessagesBundleClass == null) ? errorMessagesBundleClass = IDMRtResultAPIException.classForName("IDMErrorMessagesResourceBundle") : errorMessagesBundleClass);
                Object args[] =
                { new Integer(getLineNumber()), new Integer(getColumnNumber()) };
                // location_html is formatted with the line and column as Integers, and the
                // presentation text follows it directly. The key must exist in the bundle.
                return (IDMUtilities.format(resource.getString("location_html"), args) + presentationMessage);
            }
            // return the simple message;
            else
                return presentationMessage;
        }
        else
            return getMessage();
    }

    /**
     * The resource bundle class that we create and get strings from;
     */
    static Class errorMessagesBundleClass;

    /**
     * @param aKey the key to be used to look up strings in the resource bundle
     * @param someArguments any arguments that are used in the string that's created from the key in the resource bundle
     * @return a formatted string that can safely be displayed
     */
    private static String createMessage(String aKey, Object someArguments[])
    {
        // Uses the same cached bundle class as getPresentationMessage.
        ResourceBundle errorMessages = IDMLocaleManager.getResourceBundle((errorMessagesBundleClass == null) ? errorMessagesBundleClass = IDMRtResultAPIException.classForName("IDMErrorMessagesResourceBundle") : errorMessagesBundleClass);
        // get the message from the resource bundle
        String unformattedMessage = errorMessages.getString(aKey);
        // With null arguments no formatting happens, so any placeholders stay in the text as
        // written.
        String formattedMessage = unformattedMessage;
        // if there are any message arguments
        if (someArguments != null)
        {
            // A formatting failure does not propagate. The message becomes the format_failed text,
            // a space, then the raw message from the bundle.
            try
            {
                // format the message with the given arguments
                formattedMessage = IDMUtilities.format(unformattedMessage, someArguments);
            }
            catch (Exception e)
            {
                // put an error into our message and add the unformatted message as well
                formattedMessage = (errorMessages.getString("format_failed")) + " " + errorMessages.getString(aKey);
            }
        }
        // return the formatted message
        return formattedMessage;
    }

    /**
     * Converts the specified name into a Class object.
     */
    static Class classForName(String name)
    {
        try
        {
            // The name is unqualified, so the class is looked up under exactly that name.
            return Class.forName(name);
        }
        catch (ClassNotFoundException e)
        {
            // Rethrown as an Error, so no checked exception escapes the constructors, and catch
            // (Exception) does not stop it.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
