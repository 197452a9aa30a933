package com.ibm.iminer.resultapi.pmmlsupport.classification;

import com.ibm.iminer.resultapi.IDMMiningField;
import com.ibm.iminer.resultapi.IDMRtIncorrectValueException;
import com.ibm.iminer.resultapi.IDMRtNoDataFoundException;
import com.ibm.iminer.resultapi.classification.IDMScoreDistribution;
import com.ibm.iminer.resultapi.classification.IDMTreeClassificationModel;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLObjectFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLParser;

import org.xml.sax.Attributes;

/**
 * A simple customized SAX2 event handler factory to build 'ScoreDistribution' PMML object.
 *
 */
public class IDMScoreDistributionFactory extends IDMPMMLObjectFactory {

    // The current ScoreDistribution object being built.
    private IDMScoreDistribution scoreDistribution = null;

    /**
     * Constructs a new IDMScoreDistributionFactory.
     *
     * @param parser The parent PMML parser
     *
     * @param objectName The name of the PMML object being built
     */
    public IDMScoreDistributionFactory(IDMPMMLParser parser, String objectName) {
        super(parser, objectName);
        // Each factory builds exactly one ScoreDistribution, which getScoreDistribution hands out
        // once parsing of the tag is done.
        this.scoreDistribution = new IDMScoreDistribution();
    }

    /**
     * Returns the ScoreDistribution that is being built.
     *
     * @return The ScoreDistribution object that is being built by this factory.
     */
    public IDMScoreDistribution getScoreDistribution() {
        return scoreDistribution;
    }

    /**
     * Receive notification of the beginning of an element.  This method is called for all elements.
     * Parse the attributes and set the ScoreDistribution attributes.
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

        // The parser's model must be an IDMTreeClassificationModel when a ScoreDistribution tag
        // arrives, or the cast below throws ClassCastException.
        IDMPMMLParser parser = getPMMLParser();

        // If this handler corresponds to a ScoreDistribution tag, process the attributes.
        if (qualifiedName.equals(getName())) {

            // Retrieve the target field from the parent TreeClassificationModel object.
            IDMMiningField targetField = ((IDMTreeClassificationModel)(parser.getModel())).getTargetField();

            // Sentinel value used to indicate whether the x-recordCount attribute was set or not.
            int visualMiningRecordCount = -2147483644;
            // Attributes are read in document order; a repeated attribute keeps its last value.
            int attributesSize = attributes.getLength();
            for (int i = 0; i < attributesSize; i++) {
                String attribute = attributes.getQName(i);
                if (attribute.equals("recordCount")) {
                    try {
                        // Value of recordCount can include fractions, so
                        // use Double.parseDouble() to get the value.
                        double doubleRecordCount = Double.parseDouble((attributes.getValue(i)).trim());

                        // Round the value to the nearest integer before storing it.
                        scoreDistribution.setRecordCount((int)Math.round(doubleRecordCount));
                    }
                    catch (NumberFormatException e) {
                        // The offending text goes into the message arguments so the report shows
                        // what failed to parse.
                        Object[] args = {"ScoreDistribution", "recordCount",  attributes.getValue(i)};
                        int lineNumber = -1;
                        int columnNumber = -1;

                        // Without a locator the position is reported as -1, -1.
                        if (parser.getLocator() != null) {
                            lineNumber = parser.getLocator().getLineNumber();
                            columnNumber = parser.getLocator().getColumnNumber();
                        }

                        IDMRtIncorrectValueException e2 = new IDMRtIncorrectValueException(lineNumber,
                                                                                            columnNumber, "attr_type_invalid",
                                                                                            args);
                        // The exception is recorded on the parser before it is thrown, so the
                        // parser keeps it even if a caller catches the throw.
                        parser.storeException(e2);
                        throw e2;
                    }
                }

                // Check for the extension attribute x-recordCount.
                if (attribute.equals("x-recordCount")) {
                    // This must be a whole number for Integer.parseInt; "12.5" throws
                    // NumberFormatException, which is not turned into
                    // IDMRtIncorrectValueException.
                    visualMiningRecordCount = Integer.parseInt((attributes.getValue(i)).trim());
                }
                else if (attribute.equals("value")) {
                    scoreDistribution.setValue(attributes.getValue(i), targetField);
                }

            } // for

            // Check for presence of the required attribute value.
            if (scoreDistribution.getValue() == null) {
                // The value check runs before the recordCount check, so a tag missing both reports
                // value first.
                Object[] args = {"ScoreDistribution", "value"};
                IDMRtNoDataFoundException e = new IDMRtNoDataFoundException("required_attr_missing", args);
                parser.storeException(e);
                throw e;
            }

            // Check for presence of the x-recordCount value.
            if (visualMiningRecordCount != -2147483644) {
                // Applied after the loop, so x-recordCount overrides recordCount whichever comes
                // first in the tag. An x-recordCount equal to the sentinel counts as absent.
                scoreDistribution.setRecordCount(visualMiningRecordCount);
            }

            // Check for presence of the required attribute recordCount. The attribute
            // x-recordCount is treated as synonym to recordCount.
            if (scoreDistribution.getRecordCount() == -2147483644) {
                // This check depends on getRecordCount returning the same sentinel when no count
                // was set.
                Object[] args = {"ScoreDistribution", "recordCount"};
                IDMRtNoDataFoundException e = new IDMRtNoDataFoundException("required_attr_missing", args);
                parser.storeException(e);
                throw e;
            }
        }
    } // startElement

} // IDMScoreDistributionFactory
