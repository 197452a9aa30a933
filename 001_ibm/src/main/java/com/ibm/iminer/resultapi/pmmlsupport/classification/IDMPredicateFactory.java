/*
 * Builds one simple comparison predicate in two steps. The start tag reads and validates the
 * field, operator and value attributes. The end tag resolves the field name to a mining field,
 * searching the model first and then the parser's derived fields. Between the two steps the
 * predicate exists without a field, so a compound predicate that adds it early sees it completed
 * in place. Every error is stored on the parser before it is thrown.
 */
package com.ibm.iminer.resultapi.pmmlsupport.classification;

import com.ibm.iminer.resultapi.IDMDerivedField;
import com.ibm.iminer.resultapi.IDMRtIncorrectValueException;
import com.ibm.iminer.resultapi.IDMRtNoDataFoundException;
import com.ibm.iminer.resultapi.classification.IDMPredicate;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLObjectFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLParser;

import org.xml.sax.Attributes;

/**
 * A simple customized SAX2 event handler factory to build a 'SimplePredicate' PMML object, or a
 * 'Predicate' object of PMML 1.x, which has the same attributes.
 *
 */
public class IDMPredicateFactory extends IDMPMMLObjectFactory {

    /**
     * The operator tokens of the operator attribute. The operator code of the token at position i
     * is OPERATOR_CODES[i], as numbered in ISimplePredicate.
     */
    private static final String[] OPERATOR_NAMES = {
        "equal", "notEqual", "lessThan", "lessOrEqual", "greaterThan", "greaterOrEqual",
        "isMissing", "isNotMissing"
    };
    /**
     * Parallel to OPERATOR_NAMES: isMissing at index 6 maps to code 15, not 7. The value check in
     * startElement relies on codes 15 and 16.
     */
    private static final int[] OPERATOR_CODES = { 1, 2, 3, 4, 5, 6, 15, 16 };

    /**
     * The field name is captured at the start tag but only resolved at the end tag, like in the
     * SimpleSetPredicate factory.
     */
    private IDMPredicate predicate = null;
    /**
     * fieldName is set only by the field attribute. endElement uses it without a null check, so it
     * relies on the start tag having succeeded.
     */
    private String fieldName = null;

    /**
     * Constructs a new IDMPredicateFactory.
     *
     * @param parser The parent PMML parser
     *
     * @param objectName The name of the PMML object being built
     */
    public IDMPredicateFactory(IDMPMMLParser parser, String objectName) {
        super(parser, objectName);
        // The predicate is created along with the factory, so getPredicate never returns null,
        // even before the start tag.
        this.predicate = new IDMPredicate();
    }

    /**
     * Returns the predicate that is being built. It is complete once the end tag has been read.
     *
     * @return The predicate object that is being built by this factory
     */
    public IDMPredicate getPredicate() {
        return predicate;
    }

    /**
     * Reads the field, operator and value attributes of the predicate. The value is required
     * unless the operator is isMissing or isNotMissing.
     *
     * @exception com.ibm.iminer.resultapi.IDMRtIncorrectValueException for an unknown operator
     *
     * @exception com.ibm.iminer.resultapi.IDMRtNoDataFoundException for a missing attribute
     */
    public void startElement(String namespaceURI, String localName, String qualifiedName, Attributes attributes) {

        IDMPMMLParser parser = getPMMLParser();

        // Only this element's own start tag is read here; any other start tag belongs to a child.
        if (qualifiedName.equals(getName())) {
            String operator = null;
            String value = null;
            int attributesSize = attributes.getLength();
            for (int i = 0; i < attributesSize; i++) {
                String attribute = attributes.getQName(i);
                if (attribute.equals("field")) {
                    fieldName = attributes.getValue(i);
                }
                else if (attribute.equals("operator")) {
                    operator = attributes.getValue(i);
                    // Matching is case-sensitive; an unknown token leaves the operator unset.
                    for (int j = 0; j < OPERATOR_NAMES.length; j++) {
                        // For example, "lessOrEqual" is found at index 3 and sets code 4.
                        if (operator.equals(OPERATOR_NAMES[j])) {
                            predicate.setOperator(OPERATOR_CODES[j]);
                            break;
                        }
                    }
                }
                else if (attribute.equals("value")) {
                    value = attributes.getValue(i);
                }
            }

            // The field is checked first, so an element lacking several attributes reports field.
            if (fieldName == null) {
                Object[] args = {getName(), "field"};
                IDMRtNoDataFoundException e = new IDMRtNoDataFoundException("required_attr_missing", args);
                parser.storeException(e);
                throw e;
            }

            // This runs after all attributes have been read. Inside it, a null token is reported
            // as a missing attribute, and a present token as an invalid value.
            if (predicate.getComparisonOperator() == -2147483644) {
                if (operator == null) {
                    Object[] args = {getName(), "operator"};
                    IDMRtNoDataFoundException e = new IDMRtNoDataFoundException("required_attr_missing", args);
                    parser.storeException(e);
                    throw e;
                }
                else {
                    // The position comes from the parser's locator when it has one; otherwise line
                    // and column are both -1.
                    Object[] args = {getName(), "operator", operator};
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

            // A given value is always stored, even with isMissing or isNotMissing.
            if (value != null) {
                predicate.setValue(value);
            }
            else if (predicate.getComparisonOperator() != 15 && predicate.getComparisonOperator() != 16) {
                Object[] args = {getName(), "value"};
                IDMRtNoDataFoundException e = new IDMRtNoDataFoundException("required_attr_missing", args);
                parser.storeException(e);
                throw e;
            }
        }
        else {
            // Optional children such as Extension are read and ignored.
            parser.pushCurrentFactory(new IDMPMMLObjectFactory(parser, qualifiedName));
        }
    } // startElement

    /**
     * Resolves the field of the predicate: a mining field of the model or, failing that, the
     * mining field underlying a derived field.
     *
     * @exception com.ibm.iminer.resultapi.IDMRtNoDataFoundException if neither names the field
     */
    public void endElement(String namespaceURI, String localName, String qualifiedName) {

        // Resolution waits for the end tag, and only this element's own end tag triggers it.
        if (qualifiedName.equals(getName())) {

            IDMPMMLParser parser = getPMMLParser();

            // Mining fields are consulted first, so a mining field hides a derived field of the
            // same name.
            if (parser.getModel().getMiningFields(fieldName) != null) {
                predicate.setMiningField(parser.getModel().getMiningFields(fieldName));
                return;
            }

            IDMDerivedField[] derivedFields = parser.getDerivedFields();
            if (derivedFields != null) {
                for (int j = 0; j < derivedFields.length; j++) {
                    // The first derived field whose name matches exactly wins.
                    if (fieldName.equals(derivedFields[j].getName())) {
                        // A derived field contributes its underlying mining field, not itself.
                        predicate.setMiningField(derivedFields[j].getMiningField());
                        return;
                    }
                }
            }

            // When neither source knows the name, the error reports a missing MiningField with
            // that name and gives no locator position.
            Object[] args = {"MiningField", "name", fieldName};
            IDMRtNoDataFoundException e = new IDMRtNoDataFoundException("required_tag_with_attr_name_missing",
                                                                        args);
            parser.storeException(e);
            throw e;
        }
    } // endElement
} // IDMPredicateFactory
