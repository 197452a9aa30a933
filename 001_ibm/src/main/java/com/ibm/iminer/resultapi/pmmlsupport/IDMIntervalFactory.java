/*
 * Builds an IDMInterval from the attributes of a PMML Interval start tag and checks it right away.
 * The closure must match one of IDMIntervalType.intervalTypes, at least one margin must be
 * present, and when both are present the left margin may not exceed the right. Each failure is
 * passed to parser.storeException and then thrown from startElement. Child tags are handed to a
 * plain IDMPMMLObjectFactory, so only the Interval element's own attributes shape the result.
 */
package com.ibm.iminer.resultapi.pmmlsupport;

import com.ibm.iminer.resultapi.IDMInterval;
import com.ibm.iminer.resultapi.IDMIntervalType;
import com.ibm.iminer.resultapi.IDMRtIncorrectValueException;
import com.ibm.iminer.resultapi.IDMRtNoDataFoundException;
import com.ibm.iminer.util.IDMLocaleManager;
import com.ibm.iminer.util.IDMUtilities;

import java.util.ResourceBundle;

import org.xml.sax.Attributes;

/**
 * represents a factory for PMML Interval element
 */

public class IDMIntervalFactory extends IDMPMMLObjectFactory {

    /**
     * Filled in place by startElement; callers read it through getInterval once the start tag has
     * been processed.
     */
    private IDMInterval interval = new IDMInterval();

    /**
     * creates a factory for Interval element with the given name
     * @param  parser  the parser that will handle this factory
     * @param  name_  name of the element
     */
    public IDMIntervalFactory(IDMPMMLParser parser, String name_) {
        super(parser, name_);
    }

    /**
     * returns Interval structure with left and right margin
     * @return interval
     */
    public IDMInterval getInterval() {
        return interval;
    }

    /**
     * All parsing and checks run on the element's own start tag, so any error is raised before any
     * children are seen.
     */
    public void startElement(String uri_, String localName_, String qName_, Attributes attrs_) {

        if (qName_.equals(this.getName())) {
            IDMPMMLParser parser = getPMMLParser();

            // Attributes are read in document order; unknown attribute names are ignored.
            for (int j = 0, n = attrs_.getLength(); j < n; j++) {
                String attrLabel = attrs_.getQName(j);
                if (attrLabel.equals("leftMargin")) {
                    // Margins are trimmed before parsing, so " 2.5 " reads as 2.5; a value that is
                    // not a number makes Double.parseDouble throw NumberFormatException.
                    interval.setLeftMargin(Double.parseDouble(attrs_.getValue(j).trim()));
                } else if (attrLabel.equals("rightMargin")) {
                    interval.setRightMargin(Double.parseDouble(attrs_.getValue(j).trim()));
                } else if (attrLabel.equals("closure")) {
                    boolean invalidClosure = true;
                    String closureStr = attrs_.getValue(j);
                    // The closure string must equal the toString of one of the interval types
                    // exactly, with no trimming and with case kept; the first match wins.
                    for (int i = 0; i < IDMIntervalType.intervalTypes.length; i++) {
                        if (closureStr.equals(IDMIntervalType.intervalTypes[i].toString())) {
                            interval.setIntervalType(IDMIntervalType.intervalTypes[i]);
                            invalidClosure = false;
                            break;
                        }
                    }
                    if (invalidClosure) {
                        Object[] args = new Object[3];
                        args[0] = "Interval";
                        args[1] = "closure";
                        args[2] = closureStr;

                        int lineNum = -1;
                        int column = -1;
                        if (parser.getLocator() != null) {
                            lineNum = parser.getLocator().getLineNumber();
                            column = parser.getLocator().getColumnNumber();
                        }
                        // This exception is built from a message key and arguments, while the
                        // later checks format their text from the bundle themselves.
                        IDMRtIncorrectValueException exc =
                            new IDMRtIncorrectValueException(lineNum, column,
                                                             "attr_value_invalid",
                                                             args);
                        parser.storeException(exc);
                        throw exc;
                    }
                }
            }
            // The check runs after all attributes are read, so a closure that appears after the
            // margins still counts; a null type means no closure was given.
            if (interval.getIntervalType() == null) {
                Object[] args = new Object[2];
                args[0] = "Interval";
                args[1] = "closure";
                IDMRtNoDataFoundException exc =
                    new IDMRtNoDataFoundException("required_attr_missing",
                                                  args);
                parser.storeException(exc);
                throw exc;
            }
            // One margin is enough, so an interval open on one side, such as only leftMargin="0",
            // passes.
            if (!(interval.hasLeftMargin() || interval.hasRightMargin())) {

                ResourceBundle errorMsgBundle =
                    IDMLocaleManager.getResourceBundle((IDMIntervalFactory.errorMessagesBundleClass ==
                                                        null) ? (IDMIntervalFactory.errorMessagesBundleClass =
                                                                 classForName("IDMErrorMessagesResourceBundle")) :
                                                       IDMIntervalFactory.errorMessagesBundleClass);

                Object[] args = new Object[3];
                args[0] = "Interval";
                args[1] = "leftMargin";
                args[2] = "rightMargin";

                String errorMsg =
                    IDMUtilities.format(errorMsgBundle.getString("required_attr_missing_or"),
                                        args);
                String errorMsgHTML =
                    IDMUtilities.format(errorMsgBundle.getString("required_attr_missing_or_html"),
                                        args);

                int lineNum = -1;
                int column = -1;

                if (parser.getLocator() != null) {
                    lineNum = parser.getLocator().getLineNumber();
                    column = parser.getLocator().getColumnNumber();
                }

                IDMRtNoDataFoundException exc =
                    new IDMRtNoDataFoundException(lineNum, column,
                                                  errorMsg, errorMsgHTML);
                parser.storeException(exc);
                throw exc;
            }
            // Equal margins pass, for example 5 and 5; only left 7 with right 3 fails.
            if (interval.hasLeftMargin() &&
                interval.hasRightMargin() &&
                interval.getLeftMargin() > interval.getRightMargin()) {

                ResourceBundle errorMsgBundle =
                    IDMLocaleManager.getResourceBundle((IDMIntervalFactory.errorMessagesBundleClass ==
                                                        null) ? (IDMIntervalFactory.errorMessagesBundleClass =
                                                                 classForName("IDMErrorMessagesResourceBundle")) :
                                                       IDMIntervalFactory.errorMessagesBundleClass);

                Object[] args = new Object[5];
                args[0] = "Interval";
                args[1] = "leftMargin";
                args[2] = Double.toString(interval.getLeftMargin());
                args[3] = "rightMargin";
                args[4] = Double.toString(interval.getRightMargin());

                String errorMsg =
                    IDMUtilities.format(errorMsgBundle.getString("attr_value_invalid_or"),
                                        args);
                String errorMsgHTML =
                    IDMUtilities.format(errorMsgBundle.getString("attr_value_invalid_or_html"),
                                        args);

                int lineNum = -1;
                int column = -1;

                if (parser.getLocator() != null) {
                    lineNum = parser.getLocator().getLineNumber();
                    column = parser.getLocator().getColumnNumber();
                }

                IDMRtIncorrectValueException exc =
                    new IDMRtIncorrectValueException(lineNum, column,
                                                     errorMsg, errorMsgHTML);
                parser.storeException(exc);
                throw exc;
            }
        } else {
            // Children of Interval are given to a generic factory and add nothing to the interval.
            getPMMLParser().pushCurrentFactory(new IDMPMMLObjectFactory(getPMMLParser(),
                                                                        qName_));
        }
    }

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError, so bundle loading needs no checked
     * exception.
     */
    static Class classForName(String name_) {
        try {
            return Class.forName(name_);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Cached on first use by the error branches, so each later lookup of the error bundle reuses
     * this class.
     */
    static Class errorMessagesBundleClass;

}
