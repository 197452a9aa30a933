/*
 * Builds a matrix object from SAX events for a matrix element and its child Array or MatCell
 * elements. startElement records the element's own size, default and kind attributes. For each
 * child it starts a dedicated child factory, keeps the object that factory yields, and pushes the
 * factory onto the parser so it receives the child's events. endElement then derives sizes from
 * the collected children according to the kind, checks them against the attributes, warns or
 * throws through the parser, and fills a new IDMMatrix, which getMatrix returns afterwards.
 */
package com.ibm.iminer.resultapi.pmmlsupport;

import com.ibm.iminer.resultapi.IDMArray;
import com.ibm.iminer.resultapi.IDMMatCell;
import com.ibm.iminer.resultapi.IDMMatrix;
import com.ibm.iminer.resultapi.IDMMatrixType;
import com.ibm.iminer.resultapi.IDMResultAPILocator;
import com.ibm.iminer.resultapi.IDMRtIncorrectDataException;
import com.ibm.iminer.resultapi.IDMRtNoDataFoundException;
import com.ibm.iminer.util.IDMLocaleManager;
import com.ibm.iminer.util.IDMUtilities;

import java.util.ResourceBundle;
import java.util.Vector;

import org.xml.sax.Attributes;

/**
 * Creation of an IDMMatrix object from XML content.
 *
 */
public class IDMMatrixFactory extends IDMPMMLObjectFactory {

    /**
     * Null until endElement finishes for the matrix tag, so getMatrix returns null before that
     * point or when endElement threw.
     */
    private IDMMatrix matrix	= null;

	/**
	 * Stays ANY_TYPE when the kind attribute is missing or unrecognised; it selects both the size
	 * rules and the fill layout used in endElement.
	 */
	private IDMMatrixType kind = IDMMatrixType.ANY_TYPE;
	/**
	 * Integer.MIN_VALUE+4 marks a size attribute that was never read; endElement compares against
	 * this exact value in several places, so they must stay in step.
	 */
	private int nbRows = Integer.MIN_VALUE+4;
	private int nbCols = Integer.MIN_VALUE+4;
	/**
	 * NaN means the default attribute was absent; the size checks in endElement treat a NaN
	 * default as missing.
	 */
	private double diagDefault=Double.NaN;
	private double offDiagDefault=Double.NaN;
	
	/**
	 * Position of the matrix start tag, captured there so size warnings raised at the end tag
	 * still point to where the attributes were written.
	 */
	private IDMResultAPILocator attributesLocator = null;
	/**
	 * Created lazily on the first child; null means no Array or MatCell appeared, which endElement
	 * uses to choose between child-derived and attribute sizes. Elements are kept in document
	 * order, and for Array that order gives the row index.
	 */
	private Vector allArrays = null;
	private Vector allMatCells = null;
	
	public IDMMatrixFactory(IDMPMMLParser parser, String tag) {
		super(parser, tag);
	}
	/**
	 * Returns the matrix built by endElement, or null if the end tag has not been processed yet.
	 */
	public IDMMatrix getMatrix(){
		return matrix;
	}
	/**
	 * Store the relevant attributes of the Matrix object.
	 * 
	 * @see IDMPMMLObjectFactory#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
	 * @param namespaceURI		Is the Namespace URI, or the empty string if the element has no Namespace URI or if Namespace processing is not being performed.
	 * @param localName			Is the local name (without prefix), or the empty string if Namespace processing is not being performed.
	 * @param rawName 			Is the raw XML 1.0 name (with prefix), or the empty string if raw names are not available.
	 * @param atts				Is the attributes attached to the element. If there are no attributes, it shall be an empty Attributes object.
	 */
	public void startElement(String namespaceURI, String localName, String rawName, Attributes atts) {
		
		IDMPMMLParser parser = getPMMLParser();
		
		// Only the factory's own tag carries matrix attributes; child tags are dispatched to their
		// own factories below.
		if (rawName.equals(getName())) {
		
			// get the attributes and remember locator
			int n = atts.getLength();
			for (int i = 0; i < n; i++) {
				
				String qName = atts.getQName(i);
				
				// Both the long and the short attribute names are accepted. Values are trimmed
				// before parsing, and a non-numeric value makes parseInt or parseDouble throw
				// NumberFormatException out of this method.
				if (qName.equals("numberOfRows") || qName.equals("nbRows")) {
					nbRows = Integer.parseInt(atts.getValue(i).trim());
				}
				else if (qName.equals("numberOfCols")|| qName.equals("nbCols")) {
					nbCols = Integer.parseInt(atts.getValue(i).trim());
				}	
				else if (qName.equals("diagDefault")) {
					diagDefault = Double.parseDouble(atts.getValue(i).trim());
				}
				else if (qName.equals("offDiagDefault")) {
					offDiagDefault = Double.parseDouble(atts.getValue(i).trim());	
				}
				else if (qName.equals("kind")) {
					
					// Search the right kind of matrix.
					boolean knownType = false;
					// The kind value is matched exactly against each type's toString, without
					// trimming; for example, a value with a trailing space falls back to ANY_TYPE.
					String att = atts.getValue(i);
					for (int idx=0; idx < IDMMatrixType.MatrixTypes.length; idx++) {
						if (att.equals(IDMMatrixType.MatrixTypes[idx].toString())) {
							kind = IDMMatrixType.MatrixTypes[idx];
							knownType = true;
							break;
						}
					}
		
					// If no kind could be found for the attribute, use any type by default
					if (! knownType) {
						kind = IDMMatrixType.ANY_TYPE;
					}
				}
			}
			
			// update resultAPILocator for further use of it
			if (parser.getLocator() != null)
				attributesLocator = new IDMResultAPILocator(parser.getLocator().getLineNumber(), parser.getLocator().getColumnNumber());
			else
				attributesLocator = new IDMResultAPILocator(-1, -1);
		
		} else if (rawName.equals("Array")) {

	        // The child factory receives this start event itself before being pushed, so it sees
	        // its own attributes; after the push, the parser routes the Array's content and end
	        // tag to it.
	        IDMArrayFactory f = new IDMArrayFactory(parser, rawName);
	        f.startElement(namespaceURI, localName, rawName, atts);
	        if(allArrays == null) allArrays = new Vector();
	        // The array object is collected at the start tag; endElement later reads its number of
	        // values and its real values.
	        allArrays.add(f.getArray());
	        parser.pushCurrentFactory(f);
	        
		} else if (rawName.equals("MatCell")) {
			
	        // Same pattern as Array: each MatCell factory is started, its cell is kept for
	        // endElement, and the factory is pushed.
	        IDMMatCellFactory f = new IDMMatCellFactory(parser, rawName);
	        f.startElement(namespaceURI, localName, rawName, atts);
	        if(allMatCells == null) allMatCells = new Vector();
	        allMatCells.add(f.getMatCell());
	        parser.pushCurrentFactory(f);
	        
		} else {
			// To ignore the content of any other element
			getPMMLParser().pushCurrentFactory(new IDMPMMLObjectFactory(parser, rawName));
		}
	}
	
	/**
	 * Placed all the stored attributes as well as the contain arrays in the IDMMatrix created.
	 * 
	 * @see IDMPMMLObjectFactory#endElement(java.lang.String, java.lang.String, java.lang.String)
	 * 
	 * @param namespaceURI		Is the Namespace URI, or the empty string if the element has no Namespace URI or if Namespace processing is not being performed.
	 * @param localName			Is the local name (without prefix), or the empty string if Namespace processing is not being performed.
	 * @param rawName 			Is the raw XML 1.0 name (with prefix), or the empty string if raw names are not available.
	 */
	public void endElement(String namespaceURI, String localName, String rawName) {
		
		// Check that no required parameter is missing before creating the object.
		if (rawName.equals(getName())) {
			
			// nbRows2 and nbCols2 hold the sizes implied by the children, or by the attributes
			// when there are no children; 0 means nothing could be derived.
			IDMPMMLParser parser = getPMMLParser();
			int nbRows2 = 0;
			int nbCols2 = 0;
			// A diagonal matrix takes its size from exactly one Array; for example, an Array of 4
			// values gives 4 by 4.
			if (kind.equals(IDMMatrixType.DIAGONAL_TYPE)) {
				if (allArrays != null && allArrays.size() == 1) {
					nbRows2 = ((IDMArray)allArrays.get(0)).getNumber();
					nbCols2 = nbRows2;
					
					// Off-diagonal entries of a diagonal matrix must be zero, so any other given
					// value is reported as a warning and replaced by 0.0.
					if ((Double.isNaN(offDiagDefault)== false) && (offDiagDefault != 0.0)) {
						ResourceBundle err = IDMLocaleManager.getResourceBundle(errorMessagesResourceBundleClass == null
                                ? (errorMessagesResourceBundleClass=classForName("IDMErrorMessagesResourceBundle")) : errorMessagesResourceBundleClass);
						parser.addWarnings(IDMUtilities.format(err.getString("attr_value_invalid_or_html"), new Object[] {"Matrix","offDiagDefault", Double.toString(offDiagDefault), "kind",kind.toString()}));
						offDiagDefault = 0.0;
					}
				} else if ((nbRows == (Integer.MIN_VALUE+4))
						|| (nbCols == (Integer.MIN_VALUE+4))
						|| (Double.isNaN(diagDefault))
						|| (Double.isNaN(offDiagDefault))) {
					
					// Definition of tags and attributes required for a Diagonal Matrix with no Arrays.
					ResourceBundle err = IDMLocaleManager.getResourceBundle(errorMessagesResourceBundleClass == null
                            ? (errorMessagesResourceBundleClass=classForName("IDMErrorMessagesResourceBundle")) : errorMessagesResourceBundleClass);
					// Without a single Array, all four size and default attributes must be
					// present; otherwise the missing Array is reported.
					Object[] argTag = {"Matrix", "Array"};
					String msg = IDMUtilities.format(err.getString("required_tag_in_tag_missing"), argTag);
					String html_msg = IDMUtilities
							.format(err.getString("required_tag_in_tag_missing_html"),
									argTag);
					IDMRtNoDataFoundException e = new IDMRtNoDataFoundException(msg, html_msg);
					// The exception is stored on the parser before being thrown, so the parser
					// keeps a record of it even if the throw is caught higher up.
					parser.storeException(e);
	        		throw e;
				} else {
					nbRows2 = nbRows;
					nbCols2 = nbCols;
				}
				
			} else if (kind.equals(IDMMatrixType.SYMMETRIC_TYPE)) {
				
				if (allArrays != null) {
					// Rows are counted from the Arrays and columns come from the longest Array;
					// for example, Arrays of 1, 2 and 3 values give 3 rows and 3 columns.
					nbRows2 = allArrays.size();
					nbCols2 = ((IDMArray)allArrays.get(0)).getNumber();
					for (int i = 0; i < allArrays.size(); i++){
						if (((IDMArray)allArrays.get(i)).getNumber() > nbCols2) {
							nbCols2 = ((IDMArray)allArrays.get(i)).getNumber();
						}
					}
				} else if (allMatCells != null) {
					// MatCell positions are 1-based, so the largest row and column seen give the
					// size; for example, cells at (2,3) and (4,1) give 4 rows and 3 columns.
					nbRows2 = ((IDMMatCell)allMatCells.get(0)).getRow();
					nbCols2 = ((IDMMatCell)allMatCells.get(0)).getColumn();
										
					for (int i = 0; i < allMatCells.size(); i++){
						if (((IDMMatCell)allMatCells.get(i)).getRow() > nbRows2) {
							nbRows2 = ((IDMMatCell)allMatCells.get(i)).getRow();
						}
						if (((IDMMatCell)allMatCells.get(i)).getColumn() > nbCols2) {
							nbCols2 = ((IDMMatCell)allMatCells.get(i)).getColumn();
						}
					}
				
				} else if ((nbRows == (Integer.MIN_VALUE+4))
						|| (nbCols == (Integer.MIN_VALUE+4))
						|| (Double.isNaN(diagDefault))
						|| (Double.isNaN(offDiagDefault))) {
					
					// Definition of tags and attributes required for a Symmetric Matrix with no Arrays.
					ResourceBundle err = IDMLocaleManager.getResourceBundle(errorMessagesResourceBundleClass == null
                            ? (errorMessagesResourceBundleClass=classForName("IDMErrorMessagesResourceBundle")) : errorMessagesResourceBundleClass);
					Object[] argTag = {"Matrix", "Array"};
					String msg = IDMUtilities.format(err.getString("required_tag_in_tag_missing"), argTag);
					String html_msg = IDMUtilities
							.format(err.getString("required_tag_in_tag_missing_html"),
									argTag);
					IDMRtNoDataFoundException e = new IDMRtNoDataFoundException(msg, html_msg);
					parser.storeException(e);
	        		throw e;
				} else {
					nbRows2 = nbRows;
					nbCols2 = nbCols;
				}
				
			} else if (kind.equals(IDMMatrixType.ANY_TYPE)) {
				// The general kind derives sizes from children the same way as the symmetric kind;
				// only the fallback to attributes differs below.
				if (allArrays != null) {
					nbRows2 = allArrays.size();
					nbCols2 = ((IDMArray)allArrays.get(0)).getNumber();
					for (int i = 0; i < allArrays.size(); i++){
						if (((IDMArray)allArrays.get(i)).getNumber() > nbCols2) {
							nbCols2 = ((IDMArray)allArrays.get(i)).getNumber();
						}
					}
				} else if (allMatCells != null) {
					nbRows2 = ((IDMMatCell)allMatCells.get(0)).getRow();
					nbCols2 = ((IDMMatCell)allMatCells.get(0)).getColumn();
										
					for (int i = 0; i < allMatCells.size(); i++){
						if (((IDMMatCell)allMatCells.get(i)).getRow() > nbRows2) {
							nbRows2 = ((IDMMatCell)allMatCells.get(i)).getRow();
						}
						if (((IDMMatCell)allMatCells.get(i)).getColumn() > nbCols2) {
							nbCols2 = ((IDMMatCell)allMatCells.get(i)).getColumn();
						}
					}
				} else if ((nbRows == (Integer.MIN_VALUE+4))
						|| (nbCols == (Integer.MIN_VALUE+4))) {
					
					ResourceBundle err = IDMLocaleManager.getResourceBundle(errorMessagesResourceBundleClass == null
                            ? (errorMessagesResourceBundleClass=classForName("IDMErrorMessagesResourceBundle")) : errorMessagesResourceBundleClass);
					Object[] argTag = {"Matrix", "Array"};
					String msg = IDMUtilities.format(err.getString("required_tag_in_tag_missing"), argTag);
					String html_msg = IDMUtilities
							.format(err.getString("required_tag_in_tag_missing_html"),
									argTag);
					IDMRtNoDataFoundException e = new IDMRtNoDataFoundException(msg, html_msg);
					parser.storeException(e);
	        		throw e;
				} else {
					// Without children, attribute sizes are taken when a square matrix has both
					// defaults or a non-square one has offDiagDefault. Otherwise the derived sizes
					// stay 0, and the checks below keep the attribute values as read.
					if((nbRows == nbCols) && (!Double.isNaN(diagDefault)) && (!Double.isNaN(offDiagDefault))) {
						nbRows2 = nbRows;
						nbCols2 = nbCols;
					} else if ((nbRows != nbCols) && (!Double.isNaN(offDiagDefault))) {
						nbRows2 = nbRows;
						nbCols2 = nbCols;
					}
				}
			}
			// Fails only when a size attribute is missing and nothing could be derived for it; &&
			// binds tighter than ||, so each side pairs an attribute with its own derived size.
			if (nbRows == (Integer.MIN_VALUE+4) && nbRows2 == 0 || (nbCols == (Integer.MIN_VALUE+4) && nbCols2 == 0)){
				ResourceBundle err = IDMLocaleManager.getResourceBundle(errorMessagesResourceBundleClass == null
                        ? (errorMessagesResourceBundleClass=classForName("IDMErrorMessagesResourceBundle")) : errorMessagesResourceBundleClass);
				Object[] argTag = {"Matrix", "Array"};
				String msg = IDMUtilities.format(err.getString("required_tag_in_tag_missing"), argTag);
				String html_msg = IDMUtilities
						.format(err.getString("required_tag_in_tag_missing_html"), argTag);
				IDMRtNoDataFoundException e = new IDMRtNoDataFoundException(msg, html_msg);
				parser.storeException(e);
        		throw e;
			}
			// A missing attribute takes the derived size.
			if (nbRows == (Integer.MIN_VALUE+4)) {
				nbRows = nbRows2;
			}
			if  (nbCols == (Integer.MIN_VALUE+4)) {
				nbCols = nbCols2;
			}
			
			// An attribute smaller than the content is raised to fit it, with a warning at the
			// start-tag position; for example, numberOfRows 2 with 3 Arrays warns and becomes 3. A
			// larger attribute is kept as given.
			if (nbRows < nbRows2) {
				int lnumber = -1;
				int cnumber = -1;
				if (attributesLocator != null) {
					lnumber = attributesLocator.getLineNumber();
					cnumber = attributesLocator.getColumnNumber();
				}
				ResourceBundle err =IDMLocaleManager.getResourceBundle(errorMessagesResourceBundleClass == null
	                    ? (errorMessagesResourceBundleClass=classForName("IDMErrorMessagesResourceBundle")) : errorMessagesResourceBundleClass);
				parser.addWarnings(IDMUtilities.format(err.getString("PMML_size_#data_wrong_html"), 
						new Object[] {new Integer(lnumber), new Integer(cnumber), "Matrix",
						"numberOfRows", Integer.toString(nbRows),
						Integer.toString(nbRows2)}));
				nbRows = nbRows2;
			}
			// Same widening for columns, compared against the longest Array or the largest MatCell
			// column.
			if (nbCols < nbCols2) {
				int lnumber = -1;
				int cnumber = -1;
				if (attributesLocator != null) {
					lnumber = attributesLocator.getLineNumber();
					cnumber = attributesLocator.getColumnNumber();
				}
				ResourceBundle err = IDMLocaleManager.getResourceBundle(errorMessagesResourceBundleClass == null
                        ? (errorMessagesResourceBundleClass=classForName("IDMErrorMessagesResourceBundle")) : errorMessagesResourceBundleClass);
				parser.addWarnings(IDMUtilities.format(err.getString("PMML_size_#data_wrong_html"), 
						new Object[] {new Integer(lnumber), new Integer(cnumber), "Matrix",
						"numberOfCols", Integer.toString(nbCols),
						Integer.toString(nbCols2)}));
				nbCols = nbCols2;
			}
			// Diagonal and symmetric matrices must be square after widening; otherwise an
			// incorrect-data exception is stored and thrown, positioned at the end tag rather than
			// the start tag.
			if ((kind.equals(IDMMatrixType.DIAGONAL_TYPE)) || (kind.equals(IDMMatrixType.SYMMETRIC_TYPE))) {
				if (nbCols != nbRows) {
					ResourceBundle err = IDMLocaleManager.getResourceBundle(errorMessagesResourceBundleClass == null
                            ? (errorMessagesResourceBundleClass=classForName("IDMErrorMessagesResourceBundle")) : errorMessagesResourceBundleClass);
					Object[] argTag = {Integer.toString(nbRows), Integer.toString(nbCols)};
					String msg = IDMUtilities.format(err.getString("Matrix_#data_wrong"), argTag);
					String html_msg = IDMUtilities
							.format(err.getString("Matrix_#data_wrong_html"),
									argTag);
					int lnumber = -1;
					int cnumber = -1;
					if (parser.getLocator() != null){
						lnumber = parser.getLocator().getLineNumber();
						cnumber = parser.getLocator().getColumnNumber();
					}
					IDMRtIncorrectDataException e = new IDMRtIncorrectDataException(lnumber, cnumber, msg, html_msg);
					parser.storeException(e);
	        		throw e;
				}
			}
			// The matrix is created with the reconciled sizes and both defaults before any child
			// value is written into it.
			matrix = new IDMMatrix(nbRows, nbCols, diagDefault, offDiagDefault);
			if (kind.equals(IDMMatrixType.DIAGONAL_TYPE)) {
				if (allArrays != null) {
					IDMArray arrayTmp = (IDMArray)allArrays.get(0);
					// Value i of the single Array goes to cell (i,i).
					for (int i = 0; i < (arrayTmp.getNumber()); i++) {
						matrix.setValue(i, i, arrayTmp.getRealArray()[i]);
					}
				}
			} else if (kind.equals(IDMMatrixType.SYMMETRIC_TYPE)) {
				
				if (allArrays != null) {
					int j = 0;
					int i = 0;
					IDMArray arrayTmp = null;
					try {					
						// Row i comes from the i-th Array and each value is mirrored to (j,i), so
						// a triangular layout fills both halves; for example, the second Array's
						// first value lands at (1,0) and (0,1).
						for (i = 0; i < (allArrays.size()); i++) {
							arrayTmp = (IDMArray)allArrays.get(i);
							for (j = 0; j < (arrayTmp.getNumber()); j++) {
								matrix.setValue(i, j, arrayTmp.getRealArray()[j]);
								matrix.setValue(j, i, matrix.getValue(i, j));
							}
						}	
					} catch (Exception e) {
						ResourceBundle err = IDMLocaleManager.getResourceBundle(errorMessagesResourceBundleClass == null
	                            ? (errorMessagesResourceBundleClass=classForName("IDMErrorMessagesResourceBundle")) : errorMessagesResourceBundleClass);
						// Any failure while filling is reported as invalid data, naming the string
						// form of the entry at the current column index j.
						Object[] argTag = {"Matrix", arrayTmp.getStringArray()[j]};
						String msg = IDMUtilities.format(err.getString("required_data_invalid"), argTag);
						String html_msg = IDMUtilities
								.format(err.getString("required_data_invalid_html"),
										argTag);
						int lnumber = -1;
						int cnumber = -1;
						if (parser.getLocator() != null){
							lnumber = parser.getLocator().getLineNumber();
							cnumber = parser.getLocator().getColumnNumber();
						}
						IDMRtIncorrectDataException ee = new IDMRtIncorrectDataException(lnumber, cnumber, msg, html_msg);
						parser.storeException(ee);
		        		throw ee;
					}
				} else if (allMatCells != null) {
					for (int i = 0; i < (allMatCells.size()); i++) {
						// MatCell indices are shifted from 1-based to 0-based; each value is
						// written at (row,column) and again at (column,row).
						matrix.setValue(((IDMMatCell)allMatCells.get(i)).getRow() - 1,
								((IDMMatCell)allMatCells.get(i)).getColumn() - 1,
								((IDMMatCell)allMatCells.get(i)).getValue());
						matrix.setValue(((IDMMatCell)allMatCells.get(i)).getColumn() - 1,
								((IDMMatCell)allMatCells.get(i)).getRow() - 1,
								((IDMMatCell)allMatCells.get(i)).getValue());
					}
				}
			} else if (kind.equals(IDMMatrixType.ANY_TYPE)) {
				if (allArrays != null) {
					for (int i = 0; i < (allArrays.size()); i++) {
						IDMArray arrayTmp = (IDMArray)allArrays.get(i);
						for (int j = 0; j < (arrayTmp.getNumber()); j++) {
							// Rows follow Array order and columns follow value order; a shorter
							// Array leaves the rest of its row untouched.
							matrix.setValue(i, j, arrayTmp.getRealArray()[j]);
						}
					}
				} else if (allMatCells != null) {
					for (int i = 0; i < (allMatCells.size()); i++) {
						// Only the listed cells are written, each shifted from 1-based to 0-based
						// indices.
						matrix.setValue(((IDMMatCell)allMatCells.get(i)).getRow() - 1,
								((IDMMatCell)allMatCells.get(i)).getColumn() - 1,
								((IDMMatCell)allMatCells.get(i)).getValue());
					}
				}
				
			}
			// Records the final sizes, kind and defaults on the matrix, including an
			// offDiagDefault that may have been reset to 0.0 for a diagonal matrix.
			matrix.setNumberOfRows(nbRows);
			matrix.setNumberOfCols(nbCols);
			matrix.setMatrixType(kind);
			matrix.setDiagDefault(diagDefault);
			matrix.setOffDiagDefault(offDiagDefault);
		}
	}
	
    /**
     * Loaded on the first warning or error that needs a message, then shared by all instances
     * through this static field.
     */
    static Class errorMessagesResourceBundleClass;

	/**
	 * Turns a ClassNotFoundException into NoClassDefFoundError, so a missing message bundle class
	 * surfaces as an Error rather than a checked exception.
	 */
	static Class classForName(String className) {
	    try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
	        throw new NoClassDefFoundError(e.getMessage());
        }
	}

}
