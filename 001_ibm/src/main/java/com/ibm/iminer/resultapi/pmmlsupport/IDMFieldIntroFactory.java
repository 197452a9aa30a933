/*
 * Turns a PMML X-FieldIntro element into an array of pairwise field correlations. While the
 * element is open, startElement hands its Array child to an IDMArrayFactory and its Matrix child
 * to an IDMMatrixFactory, and pushes a plain IDMPMMLObjectFactory for any other child. When the
 * element's own closing tag reaches endElement, the array supplies the field names and the matrix
 * supplies the values. The matrix must be square, match the name count and be symmetric. Each
 * error is passed to parser.storeException before it is thrown.
 */
package com.ibm.iminer.resultapi.pmmlsupport;

import com.ibm.iminer.resultapi.IDMFieldFieldCorrelation;
import com.ibm.iminer.resultapi.IDMMatrix;
import com.ibm.iminer.resultapi.IDMMatrixType;
import com.ibm.iminer.resultapi.IDMRtIncorrectDataException;
import com.ibm.iminer.resultapi.IDMRtIncorrectValueException;
import com.ibm.iminer.resultapi.IDMRtNoDataFoundException;
import com.ibm.iminer.util.IDMLocaleManager;
import com.ibm.iminer.util.IDMUtilities;

import java.util.ResourceBundle;
import java.util.Vector;

import org.xml.sax.Attributes;

/**
 * represents a factory for PMML X-FieldIntro element
 */

public class IDMFieldIntroFactory extends IDMPMMLObjectFactory {

    /**
     * Set when a Matrix child starts; endElement requires it to be non-null when the element
     * closes.
     */
    private IDMMatrixFactory matrixFactory;

    /**
     * Set when an Array child starts; its string array supplies the names for both the rows and
     * the columns of the matrix.
     */
    private IDMArrayFactory arrayFactory;

    /**
     * Null until endElement handles this element's closing tag, so getFieldCorrelations returns
     * null until then.
     */
    private IDMFieldFieldCorrelation[] fieldCorrelations = null;

    /**
     * Created only when the first valid pair is found, or at the end as an empty vector, so an
     * element with no usable values still yields a zero-length array.
     */
    private Vector fieldCorrelationsVector = null;

    /**
     * creates a factory for X-FieldIntro element with the given name_
     * @param  parser  the parser that will handle this factory
     * @param  name_  name of the element
     */
    public IDMFieldIntroFactory(IDMPMMLParser parser, String name_) {
        super(parser, name_);
    }

    /**
     * returns field correlations
     * @return Field Correlations array
     */
    public IDMFieldFieldCorrelation[] getFieldCorrelations() {
        return fieldCorrelations;
    }

    /**
     * The element's own start tag carries nothing to read, so it returns at once; only child tags
     * do any work.
     */
    public void startElement(String uri_, String localName_, String qName_, Attributes attrs_) {
        IDMPMMLParser parser = getPMMLParser();

        int lineNum = -1;
        int column = -1;

        if (parser.getLocator() != null) {
            lineNum = parser.getLocator().getLineNumber();
            column = parser.getLocator().getColumnNumber();
        }

        //localize the messages
        final String ERROR_MESSAGES_BUNDLE_CLASS_NAME =
            "IDMErrorMessagesResourceBundle";
        ResourceBundle errorMsgBundle =
            IDMLocaleManager.getResourceBundle(((IDMFieldIntroFactory.errorMessagesBundleClass == null) ? (IDMFieldIntroFactory.errorMessagesBundleClass =
            classForName(ERROR_MESSAGES_BUNDLE_CLASS_NAME)) : IDMFieldIntroFactory.errorMessagesBundleClass));

        if (qName_.equals(this.getName())) {
            return;
        } else if (qName_.equals("Array")) {
            // The new factory is given the child's start tag directly so it can read the child's
            // attributes, and is then pushed as the current factory for the rest of that child.
            arrayFactory = new IDMArrayFactory(parser, qName_);
            arrayFactory.startElement(uri_, localName_, qName_, attrs_);
            parser.pushCurrentFactory(arrayFactory);
        } else if (qName_.equals("Matrix")) {
            matrixFactory = new IDMMatrixFactory(parser, qName_);
            matrixFactory.startElement(uri_, localName_, qName_, attrs_);
            parser.pushCurrentFactory(matrixFactory);
        } else {
            // Any other child goes to a generic factory, so its content never reaches this
            // factory's handlers.
            getPMMLParser().pushCurrentFactory(new IDMPMMLObjectFactory(getPMMLParser(),
                                                                        qName_));
        }

    }

    public void endElement(String uri, String localName, String qName) {
        IDMPMMLParser parser = getPMMLParser();

        // The values stay -1 when the parser has no locator, so the exception then carries no
        // position.
        int lineNum = -1;
        int column = -1;

        if (parser.getLocator() != null) {
            lineNum = parser.getLocator().getLineNumber();
            column = parser.getLocator().getColumnNumber();
        }

        ResourceBundle errorMsgBundle =
            IDMLocaleManager.getResourceBundle((IDMFieldIntroFactory.errorMessagesBundleClass ==
                                                null) ? (IDMFieldIntroFactory.errorMessagesBundleClass =
                                                         classForName("IDMErrorMessagesResourceBundle")) :
                                               IDMFieldIntroFactory.errorMessagesBundleClass);

        //get error message if relevant
        String errorMsg = null;
        String errorMsgHTML = null;
        Object[] insertArgs = null;
        String insertArg1, insertArg2;

        if (qName.equals(this.getName())) {

            // When both children are missing, only Array is named in the message, because it is
            // tested first.
            if (arrayFactory == null || matrixFactory == null) {
                if (arrayFactory == null) {
                    insertArg1 = "X-Correlations";
                    insertArg2 = "Array";
                    insertArgs = new Object[] { insertArg1, insertArg2 };
                } else if (matrixFactory == null) {
                    insertArg1 = "X-Correlations";
                    insertArg2 = "Matrix";
                    insertArgs = new Object[] { insertArg1, insertArg2 };
                }

                errorMsg =
                        IDMUtilities.format(errorMsgBundle.getString("required_tag_in_tag_missing"),
                                            insertArgs);

                errorMsgHTML =
                        IDMUtilities.format(errorMsgBundle.getString("required_tag_in_tag_missing_html"),
                                            insertArgs);
                IDMRtNoDataFoundException exc =
                    new IDMRtNoDataFoundException(lineNum, column, errorMsg,
                                                  errorMsgHTML);
                // The exception is recorded on the parser before it is thrown, so the parser keeps
                // it even if a caller catches the throw.
                parser.storeException(exc);
                throw exc;
            }

            String[] varNames = arrayFactory.getArray().getStringArray();
            // The matrix rows and columns must each equal the number of names; for example, 3
            // names with a 3x4 matrix fail the size check below.
            IDMMatrix corrsMatrix = matrixFactory.getMatrix();

            //check sizes
            if ((varNames.length != corrsMatrix.getNumberOfRows()) ||
                (varNames.length != corrsMatrix.getNumberOfCols())) {
                // incorrect matrix sizes
                insertArg1 = "X-Correlations";
                insertArg2 = "Array";
                String insertArg3 = "Matrix";
                insertArgs = new Object[] { insertArg1, insertArg2, insertArg3 };

                errorMsg =
                        IDMUtilities.format(errorMsgBundle.getString("sizes_invalid"),
                                            insertArgs);
                errorMsgHTML =
                        IDMUtilities.format(errorMsgBundle.getString("sizes_invalid_html"),
                                            insertArgs);
                IDMRtIncorrectDataException e = null;
                e = new IDMRtIncorrectDataException(lineNum, column, errorMsg,
                                                    errorMsgHTML);
                parser.storeException(e);
                throw e;
            }

            //check matrix type
            if (corrsMatrix.getMatrixType() != IDMMatrixType.SYMMETRIC_TYPE) {

                insertArg1 = "Matrix";

                insertArg2 = "kind";

                insertArgs =
                        new Object[] { insertArg1, insertArg2, corrsMatrix.getMatrixType() };

                errorMsg =
                        IDMUtilities.format(errorMsgBundle.getString("PMML_type_of_data_wrong"),
                                            insertArgs);

                errorMsgHTML =
                        IDMUtilities.format(errorMsgBundle.getString("PMML_type_of_data_wrong_html"),
                                            insertArgs);

                IDMRtIncorrectValueException e = new IDMRtIncorrectValueException(lineNum, column, errorMsg, errorMsgHTML);
                parser.storeException(e);
                throw e;
            }

            // The loop reads only the strict upper triangle (c > r), which the symmetric-type
            // check above makes enough. For 3 names it visits (0,1), (0,2) and (1,2), so each pair
            // appears once and the diagonal is never read.
            for (int r = 0; r < varNames.length; r++) {
                for (int c = r + 1; c < varNames.length; c++) {
                    double corr = corrsMatrix.getValue(r, c);
                    // A NaN cell means the pair has no correlation, so no entry is made for it.
                    if (!Double.isNaN(corr)) {
                        // A value outside [-1, 1] is still reported, but as NaN; for example, 1.5
                        // becomes NaN while -0.4 is kept.
                        if (corr < -1 || corr > 1) {
                            corr = Double.NaN;
                        }
                        if (fieldCorrelationsVector == null) {
                            fieldCorrelationsVector =
                                    new Vector<IDMFieldFieldCorrelation>();
                        }
                        fieldCorrelationsVector.add(new IDMFieldFieldCorrelation(varNames[r],
                                                                                 varNames[c],
                                                                                 corr));
                    }
                }
            }

            // no correlations were found, so end up with an empty array
            if (fieldCorrelationsVector == null) {
                fieldCorrelationsVector =
                        new Vector<IDMFieldFieldCorrelation>();
            }

            // The array keeps the loop's row-major order of the pairs.
            fieldCorrelations =
                    new IDMFieldFieldCorrelation[fieldCorrelationsVector.size()];

            fieldCorrelationsVector.toArray(fieldCorrelations);

        }

        return;
    }

    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked error, so the callers need no
     * checked-exception handling.
     */
    static Class classForName(String name_) {
        try {
            return Class.forName(name_);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Loaded on first use by the ternaries in startElement and endElement, then reused by every
     * later lookup of the error bundle.
     */
    static Class errorMessagesBundleClass;

}
