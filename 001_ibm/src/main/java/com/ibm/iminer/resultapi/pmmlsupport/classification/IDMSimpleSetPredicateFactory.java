package com.ibm.iminer.resultapi.pmmlsupport.classification;

import com.ibm.iminer.resultapi.IDMArray;
import com.ibm.iminer.resultapi.IDMDerivedField;
import com.ibm.iminer.resultapi.IDMResultAPILocator;
import com.ibm.iminer.resultapi.IDMRtIncorrectValueException;
import com.ibm.iminer.resultapi.IDMRtNoDataFoundException;
import com.ibm.iminer.resultapi.classification.IDMSimpleSetPredicate;
import com.ibm.iminer.resultapi.pmmlsupport.IDMArrayFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLObjectFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLParser;
import com.ibm.iminer.util.IDMLocaleManager;
import com.ibm.iminer.util.IDMUtilities;

import java.util.ResourceBundle;

import org.xml.sax.Attributes;

/**
 * A simple customized SAX2 event handler factory to build 'SimpleSetPredicate' PMML object.
 *
 */
public class IDMSimpleSetPredicateFactory extends IDMPMMLObjectFactory {

    /**
     * The field name is captured at the start tag but only resolved at the end tag. The nested
     * Array element is parsed in between.
     */
    private IDMSimpleSetPredicate predicate = null;
    private String fieldName = null;
    private IDMArray array = null;
    private IDMResultAPILocator arrayLocator = null;
    private StringBuffer content = new StringBuffer();

    /**
     * Constructs a new IDMSimpleSetPredicateFactory.
     *
     * @param parser The parent PMML parser
     *
     * @param objectName The name of the PMML object being built
     */
    public IDMSimpleSetPredicateFactory(IDMPMMLParser parser, String objectName) {
        super(parser, objectName);
        this.predicate = new IDMSimpleSetPredicate();
    }

    /**
     * Returns the SimpleSetPredicate that is being built.
     *
     * @return The SimpleSetPredicate object that is being built by this factory
     */
    public IDMSimpleSetPredicate getSimpleSetPredicate() {
        return predicate;
    }

    /**
     * Receive notification of the beginning of an element.  This method is called for all elements.
     *
     * @param namespaceURI The Namespace URI, or the empty string if the element has no Namespace URI or
     * if Namespace processing is not being performed.
     *
     * @param localName The local name (without prefix), or the empty string if Namespace processing is
     * not being performed.
     *
     * @param qualifiedName The qualified name (with prefix), or the empty string if qualified names are
     * not available.
     *
     * @param attributes The attributes attached to the element.  If there are no attributes, it shall
     * be an empty Attributes object.
     *
     * @exception com.ibm.iminer.resultapi.IDMRtIncorrectValueException exception
     *
     * @exception com.ibm.iminer.resultapi.IDMRtNoDataFoundException exception
     */
    public void startElement(String namespaceURI, String localName, String qualifiedName, Attributes attributes) {

        IDMPMMLParser parser = getPMMLParser();

        if (qualifiedName.equals(getName())) {
            String booleanOperator = null;
            int attributesSize = attributes.getLength();
            for (int i = 0; i < attributesSize; i++) {
                String attribute = attributes.getQName(i);
                if (attribute.equals("booleanOperator")) {
                    booleanOperator = attributes.getValue(i);
                    // Matching is case-sensitive. Any other operator text leaves the operator
                    // unset, and that case is reported below as an invalid value.
                    if (booleanOperator.equals("isIn")) {
                        predicate.setOperator(10);
                    }
                    else if (booleanOperator.equals("isNotIn")) {
                        predicate.setOperator(11);
                    }
                }
                else if (attribute.equals("field")) {
                    fieldName = attributes.getValue(i);
                }
            }

            // The field check comes first, so a tag missing both attributes reports field.
            if (fieldName == null) {
                Object[] args = {"SimpleSetPredicate", "field"};
                IDMRtNoDataFoundException e = new IDMRtNoDataFoundException("required_attr_missing", args);
                parser.storeException(e);
                throw e;
            }

            // This relies on the predicate's operator still holding the sentinel when neither isIn
            // nor isNotIn was matched.
            if (predicate.getComparisonOperator() == -2147483644) {
                if (booleanOperator == null) {
                    Object[] args = {"SimpleSetPredicate", "booleanOperator"};
                    IDMRtNoDataFoundException e = new IDMRtNoDataFoundException("required_attr_missing", args);
                    parser.storeException(e);
                    throw e;
                }
                else {
                    Object[] args = {"SimpleSetPredicate", "booleanOperator", booleanOperator};
                    int lineNumber = -1;
                    int columnNumber = -1;

                    if (parser.getLocator() != null) {
                        lineNumber = parser.getLocator().getLineNumber();
                        columnNumber = parser.getLocator().getColumnNumber();
                    }

                    IDMRtIncorrectValueException e = new IDMRtIncorrectValueException(lineNumber,
                                                                                      columnNumber, "attr_value_invalid",
                                                                                      args);
                    parser.storeException(e);
                    throw e;
                }
            }
        }
        else if (qualifiedName.equals("Array")) {
            array = new IDMArray();
            IDMArrayFactory arrayFactory = new IDMArrayFactory(parser, qualifiedName);
            // The factory is created after the Array start tag has already arrived, so that event
            // is forwarded to it by hand.
            arrayFactory.startElement(namespaceURI, localName, qualifiedName, attributes);
            // The array is taken at its start tag. The null check in endElement only detects a
            // missing Array child.
            array = arrayFactory.getArray();

            // Save the Array location.
            if (parser.getLocator() != null) {
                // The Array's position is kept as -1, -1 when the parser has no locator.
                arrayLocator = new IDMResultAPILocator(parser.getLocator().getLineNumber(),
                                                       parser.getLocator().getColumnNumber());
            }
            else {
                arrayLocator = new IDMResultAPILocator(-1, -1);
            }

            // Make the Array factory the current one.
            parser.pushCurrentFactory(arrayFactory);

        }
        else {

            // These would mostly be optional extension tags like Extension. This
            // is not a generic solution for arbitrary tags which do have sub element
            // tags and attributes.
            parser.pushCurrentFactory(new IDMPMMLObjectFactory(getPMMLParser(), qualifiedName));
        }
    } // startElement

    /**
     * Receive notification of the end of an element.  This method is called for all elements.
     * Validate the field and derived field name given in the attributes of SimpleSetPredicate.
     *
     * @param namespaceURI The Namespace URI, or the empty string if the element has no Namespace URI or
     * if Namespace processing is not being performed.
     *
     * @param localName The local name (without prefix), or the empty string if Namespace processing is
     * not being performed.
     *
     * @param qualifiedName The qualified name (with prefix), or the empty string if qualified names are
     * not available.
     *
     * @exception com.ibm.iminer.resultapi.IDMRtNoDataFoundException exception
     */
    public void endElement(String namespaceURI, String localName, String qualifiedName) {

        // Only the closing SimpleSetPredicate tag is handled here. Child end tags go to the
        // factories pushed in startElement.
        if (qualifiedName.equals(getName())) {

            IDMPMMLParser parser = getPMMLParser();

            // A name is first looked up among the model's mining fields and only then among the
            // derived fields.
            if (parser.getModel().getMiningFields(fieldName) == null) {

                // Only mining fields and derived fields can be referred to in the predicate.
                if (parser.getDerivedFields() == null) {
                    Object[] args = {"MiningField", "name", fieldName};
                    IDMRtNoDataFoundException e = new IDMRtNoDataFoundException("required_tag_with_attr_name_missing",
                                                                                args);
                    parser.storeException(e);
                    throw e;
                }

                IDMDerivedField[] derivedFields = parser.getDerivedFields();
                boolean fieldFound = false;
                int j = 0;
                // On a match the loop breaks with j at that entry, and j is used below. The first
                // derived field with the name wins.
                for (; j < derivedFields.length; j++)
                    if (fieldName.equals(derivedFields[j].getName())) {
                        fieldFound = true;
                        break;
                    }

                if (fieldFound == false) {
                    Object[] args = {"MiningField", "name", fieldName};
                    IDMRtNoDataFoundException e = new IDMRtNoDataFoundException("required_tag_with_attr_name_missing",
                                                                                args);
                    parser.storeException(e);
                    throw e;
                }

                // A derived field contributes its underlying mining field, not itself.
                predicate.setMiningField(derivedFields[j].getMiningField());
            }
            else {
                predicate.setMiningField(parser.getModel().getMiningFields(fieldName));
            }

            // Check for presence of Array.
            if (array == null) {
                // The resource bundle class is looked up by name on first use and cached in the
                // static field below.
                ResourceBundle bundle = IDMLocaleManager.getResourceBundle(class$IDMErrorMessagesResourceBundle == null ? (class$IDMErrorMessagesResourceBundle = class$("IDMErrorMessagesResourceBundle")) : class$IDMErrorMessagesResourceBundle);

                Object[] args = {"SimpleSetPredicate", "Array"};
                // The message is formatted here in both text and HTML forms, unlike the key-based
                // exceptions above.
                String text = IDMUtilities.format(bundle.getString("required_tag_in_tag_missing"), args);
                String html = IDMUtilities.format(bundle.getString("required_tag_in_tag_missing_html"), args);
                IDMRtNoDataFoundException e = new IDMRtNoDataFoundException(text, html);
                parser.storeException(e);
                throw e;
            }

            // The set is stored as strings regardless of the field's type.
            predicate.setSet(array.getStringArray());
        }

    } // endElement

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, so a missing class surfaces as an
     * unchecked error.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * This field stays null until the first missing-Array error needs the bundle class.
     */
    static Class class$IDMErrorMessagesResourceBundle;
} // IDMSimpleSetPredicateFactory
