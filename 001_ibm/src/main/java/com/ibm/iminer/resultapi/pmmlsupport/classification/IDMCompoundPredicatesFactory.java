/*
 * Builds a tree of compound predicates while SAX events arrive. Each CompoundPredicate start tag
 * creates a predicate, checks its booleanOperator, and attaches it either as the result or as a
 * child of the current predicate, which it then becomes. Leaf predicates are handed to their own
 * factories and added to the current predicate at once. currentPredicate works as a cursor that
 * endElement moves back up through getParent, so nesting needs no stack of its own. Every error is
 * stored on the parser before it is thrown.
 */
package com.ibm.iminer.resultapi.pmmlsupport.classification;

import com.ibm.iminer.resultapi.IDMRtIncorrectValueException;
import com.ibm.iminer.resultapi.IDMRtNoDataFoundException;
import com.ibm.iminer.resultapi.classification.IDMCompoundPredicate;
import com.ibm.iminer.resultapi.classification.IDMFalsePredicate;
import com.ibm.iminer.resultapi.classification.IDMTruePredicate;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLObjectFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLParser;

import org.xml.sax.Attributes;

/**
 * A simple customized SAX2 event handler factory to build a 'CompoundPredicate' PMML object
 * together with all predicates nested in it, CompoundPredicates included.<br>
 *
 * The factory pushes itself for every CompoundPredicate it starts, its own element included, so
 * the caller must not push it. Nested compound predicates are linked to the enclosing one through
 * their parent.
 */
public class IDMCompoundPredicatesFactory extends IDMPMMLObjectFactory {

    /**
     * The boolean operator tokens. The operator code of the token at position i is i + 1, as
     * numbered in ICompoundPredicate.
     */
    private static final String[] OPERATOR_NAMES = { "or", "and", "xor", "cascade", "surrogate" };

    // The outermost compound predicate, the one returned by getCompoundPredicate.
    private IDMCompoundPredicate compoundPredicate = null;
    // The compound predicate whose children are being read.
    private IDMCompoundPredicate currentPredicate = null;

    /**
     * Constructs a new IDMCompoundPredicatesFactory.
     *
     * @param parser The parent PMML parser
     *
     * @param objectName The name of the PMML object being built
     */
    public IDMCompoundPredicatesFactory(IDMPMMLParser parser, String objectName) {
        super(parser, objectName);
    }

    /**
     * Returns the compound predicate that is being built. It exists once the start tag has been
     * read and is complete once the end tag has been read.
     *
     * @return The CompoundPredicate object that is being built by this factory
     */
    public IDMCompoundPredicate getCompoundPredicate() {
        return compoundPredicate;
    }

    /**
     * Starts a compound predicate, or a predicate nested in the current one.
     *
     * @exception com.ibm.iminer.resultapi.IDMRtIncorrectValueException for an unknown operator
     *
     * @exception com.ibm.iminer.resultapi.IDMRtNoDataFoundException for a missing operator
     */
    public void startElement(String namespaceURI, String localName, String qualifiedName, Attributes attributes) {

        IDMPMMLParser parser = getPMMLParser();

        if (qualifiedName.equals(getName())) {
            IDMCompoundPredicate predicate = new IDMCompoundPredicate();
            String booleanOperator = null;
            int attributesSize = attributes.getLength();
            // Every attribute is scanned by qualified name; attributes other than booleanOperator
            // are ignored.
            for (int i = 0; i < attributesSize; i++) {
                if (attributes.getQName(i).equals("booleanOperator")) {
                    booleanOperator = attributes.getValue(i);
                    // This is a case-sensitive linear search. For example, "xor" is found at index
                    // 2 and sets code 3. An unknown token leaves the operator as the new predicate
                    // had it.
                    for (int j = 0; j < OPERATOR_NAMES.length; j++) {
                        if (booleanOperator.equals(OPERATOR_NAMES[j])) {
                            predicate.setBooleanOperator(j + 1);
                            break;
                        }
                    }
                }
            }

            // This is checked before the operator code, so an absent attribute is reported as
            // missing rather than invalid.
            if (booleanOperator == null) {
                Object[] args = {getName(), "booleanOperator"};
                IDMRtNoDataFoundException e = new IDMRtNoDataFoundException("required_attr_missing", args);
                parser.storeException(e);
                throw e;
            }
            // At this point a token was present, since the null case threw above. The error
            // carries the document position when the parser has a locator, and -1 for line and
            // column otherwise.
            if (predicate.getBooleanOperator() == -2147483644) {
                Object[] args = {getName(), "booleanOperator", booleanOperator};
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

            // With no current predicate this is the outermost element, and it becomes the result.
            // Otherwise the new predicate is linked both ways, to its enclosing predicate as
            // parent and as child.
            if (currentPredicate == null) {
                compoundPredicate = predicate;
            }
            else {
                predicate.setParent(currentPredicate);
                currentPredicate.addPredicate(predicate);
            }
            // The predicate is made current before its children arrive, so they attach to it.
            currentPredicate = predicate;
            // Pushed for each CompoundPredicate, so each end tag comes back here.
            parser.pushCurrentFactory(this);
        }
        else if (qualifiedName.equals("Predicate") || qualifiedName.equals("SimplePredicate")) {
            // The leaf factory is created after its start event has already arrived, so the event
            // is passed to it directly. The factory is pushed afterwards so the rest of the
            // element goes to it.
            IDMPredicateFactory predicateFactory = new IDMPredicateFactory(parser, qualifiedName);
            predicateFactory.startElement(namespaceURI, localName, qualifiedName, attributes);
            // The predicate is added before its end tag, while its field is still unresolved.
            // IDMPredicateFactory completes that same object in place when the end tag arrives.
            currentPredicate.addPredicate(predicateFactory.getPredicate());
            parser.pushCurrentFactory(predicateFactory);
        }
        else if (qualifiedName.equals("SimpleSetPredicate")) {
            IDMSimpleSetPredicateFactory simpleSetPredicateFactory = new IDMSimpleSetPredicateFactory(parser, qualifiedName);
            simpleSetPredicateFactory.startElement(namespaceURI, localName, qualifiedName, attributes);
            currentPredicate.addPredicate(simpleSetPredicateFactory.getSimpleSetPredicate());
            parser.pushCurrentFactory(simpleSetPredicateFactory);
        }
        else if (qualifiedName.equals("True")) {
            // True and False carry nothing to read. A plain factory is pushed so their end tags
            // and any children are consumed without touching this factory's state.
            currentPredicate.addPredicate(new IDMTruePredicate());
            parser.pushCurrentFactory(new IDMPMMLObjectFactory(parser, qualifiedName));
        }
        else if (qualifiedName.equals("False")) {
            currentPredicate.addPredicate(new IDMFalsePredicate());
            parser.pushCurrentFactory(new IDMPMMLObjectFactory(parser, qualifiedName));
        }
        else {
            // Optional children such as Extension are read and ignored.
            parser.pushCurrentFactory(new IDMPMMLObjectFactory(parser, qualifiedName));
        }
    } // startElement

    /**
     * Ends a compound predicate: the enclosing one, if any, becomes current again.
     */
    public void endElement(String namespaceURI, String localName, String qualifiedName) {
        // Only this element's own end tags move the cursor. After the outermost end tag, the
        // cursor takes that predicate's parent, which is never set here.
        if (qualifiedName.equals(getName())) {
            currentPredicate = currentPredicate.getParent();
        }
    } // endElement
} // IDMCompoundPredicatesFactory
