package com.ibm.iminer.resultapi;

import java.io.Serializable;

/**
 * <code>IDMMatrix</code> is a generic 2D array for storing different types
 * of matrices.<br>
 *
 * Different types of matrices are either the general (IDMMatrixType.ANY_TYPE)
 * matrix or diagonal (IDMMatrixType.DIAGONAL_TYPE) or symmetric
 * (IDMMatrixType.SYMMETRIC_TYPE) matrix.<br>
 *
 * <h4>Accessing the Elements of a Matrix</h4>
 *
 * Elements of a matrix can be accessed by an "offset" of rows and columns.<br>
 *
 * Example:<br>
 *
 * Consider the IDMMatrix::setValue method and the IDMMatrix::getValue
 * method respectively: These methods always take the:<br>
 * <ul>
 * 	<li>row-offset</li>
 * 	<li>the column-offset</li>
 * </ul>
 *
 */
public class IDMMatrix implements Serializable {

  /**
   * The constructor never changes this type, so every cell is stored whatever the type is.
   */
  private IDMMatrixType matrixType = IDMMatrixType.ANY_TYPE;
  /**
   * Integer.MIN_VALUE + 4 marks a count that has not been set. hasNumberOfRows and hasNumberOfCols
   * compare against this value.
   */
  private int numberOfRows = Integer.MIN_VALUE + 4,
              numberOfCols = Integer.MIN_VALUE + 4;
  private double diagDefault = Double.NaN,
         offDiagDefault = Double.NaN;
  private double matrix[][] = null;

  /**
   * Constructor of <code>IDMMatrix</code>.
   *
   * Constructs an instance of <code>IDMMatrix</code>.<br>
   *
   * It also initializes the matrices default values.
   *
   * @param rows
   * @param cols
   * @param diagDefault
   * @param offDiagDefault
   */
  public IDMMatrix(int rows, int cols, double diagDefault, double offDiagDefault) {

    // The array is created before the loops so that setValue has cells to fill. A negative rows or
    // cols throws NegativeArraySizeException.
    this.matrix = new double[rows][cols];
    
    // Every cell gets offDiagDefault first. The diagonal is overwritten next, but only for a
    // square matrix. With defaults 1 and 0, a 2x2 matrix becomes [[1,0],[0,1]], while a 2x3 matrix
    // keeps all six cells at 0.
    for (int rowIndex = 0; rowIndex < rows; rowIndex++) {
      for (int colIndex = 0; colIndex < cols; colIndex++) {
        this.setValue(rowIndex, colIndex, offDiagDefault);
      }
    }
    if (rows == cols) {
      for ( int diagIndex = 0; diagIndex < rows; diagIndex++) {
        this.setValue(diagIndex, diagIndex, diagDefault);
      }
    }
    // The counts are stored after filling. The count setters later change only these fields, never
    // the array size.
    this.numberOfRows = rows;
    this.numberOfCols = cols;
    this.diagDefault = diagDefault;
    this.offDiagDefault = offDiagDefault;
  }

  /**
   * Retrieves the type of matrices.<br>
   *
   * @return matrix type.
   */
  public IDMMatrixType getMatrixType() {
    return this.matrixType;
  }

  /**
   * sets the IDMMatrixType of the matrix.<br>
   *
   * The kind parameter is ignored if it is not one of:<br>
   * 
   * <ul>
   * 	<li>any</li>
   * 	<li>diagonal</li>
   *  <li>symmetric</li>
   * </ul>
   *
   */
  public void setMatrixType( String kind ) {
    // An unknown or null kind leaves the current type unchanged.
    for( int index = 0; index < IDMMatrixType.MatrixTypes.length; index++) {
      if( IDMMatrixType.MatrixTypes[index].toString().equals(kind)) {
        setMatrixType( IDMMatrixType.MatrixTypes[index]);
      }
    }
  }

  /**
   * sets the IDMMatrixType of the matrix.<br>
   *
   * @param kind corresponds to one of:
   *   <ul>
   *     <li>IDMMatrixType.ANY_TYPE</li>
   *     <li>IDMMatrixType.DIAGONAL_TYPE</li>
   *     <li>IDMMatrixType.SYMMETRIC_TYPE</li>
   *   </ul>
   *
   * @see com.ibm.iminer.resultapi.IDMMatrixType
   */
  public void setMatrixType( IDMMatrixType kind ) {
    this.matrixType = kind;
  }

  /**
   * Retrieves the number of rows.
   *
   * @return number of rows.
   */
  public int getNumberOfRows() {
    return this.numberOfRows;
  }

  /**
   * Set the number of rows.
   *
   * @param nrRows
   */
  public void setNumberOfRows( int nrRows ) {
    this.numberOfRows = nrRows;
  }

  /**
   * Checks whether the number of rows has been set.
   *
   * @return true if the number of rows has been set, false otherwise.
   */
  public boolean hasNumberOfRows() {
    return this.numberOfRows != (Integer.MIN_VALUE + 4);
  }

  /**
   * Retrieves the number of columns.
   *
   * @return number of columns
   */
  public int getNumberOfCols() {
    return this.numberOfCols;
  }

  /**
   * Set the number of columns.
   *
   * @param cols
   */
  public void setNumberOfCols(int cols) {
    this.numberOfCols = cols;
  }

  /**
   * Checks whether the number of columns has been set.
   *
   * @return true if the number of columns has been set, false otherwise.
   */
  public boolean hasNumberOfCols() {
    return this.numberOfCols != (Integer.MIN_VALUE + 4);
  }

  /**
   * Retrieves the default diagonal element of the matrix.
   *
   * @return default diagonal element
   */
  public double getDiagDefault() {
    return this.diagDefault;
  }

  /**
   * Sets the diagDefault value.
   *
   * @param defaultValue
   */
  public void setDiagDefault( double defaultValue ) {
    this.diagDefault = defaultValue;
  }

  /**
   * Checks the diagonal default value against NaN.
   *
   * @return true, if the diagonal default value is NaN.
   */
  public boolean hasDiagDefault() {
    return Double.isNaN(this.diagDefault);
  }

  /**
   * Retrieves the default off-diagonal element of the matrix.
   *
   * @return default off-diagonal element
   */
  public double getOffDiagDefault() {
    return this.offDiagDefault;
  }

  /**
   * Sets the offDiagDefault value.
   *
   * @param defaultValue
   */
  public void setOffDiagDefault(double defaultValue) {
    this.offDiagDefault = defaultValue;
  }

  /**
   * Checks the off-diagonal default value against NaN.
   *
   * @return true, if the off-diagonal default value is NaN.
   */
  public boolean hasOffDiagDefault() {
    return Double.isNaN(this.offDiagDefault);
  }

  /**
   * prints the matrix to stdout, each line prefixed with the given string.
   */
  public void print(String pa){

    System.out.println(
      new StringBuffer()
        .append(pa)
        .append("kind: ").append( getMatrixType() )
        .append("  nbRows: ").append( getNumberOfRows() )
        .append("  nbCols: ").append( getNumberOfCols() )
        .append("  diagDefault: ").append( getDiagDefault() )
        .append("  offDiagDefault: ").append( getOffDiagDefault() )
        .toString()
    );
    // The loops use the stored counts, not the array size. A count set larger than the array makes
    // getValue throw ArrayIndexOutOfBoundsException.
    for ( int i1 = 0; i1 < getNumberOfRows(); i1++ ) {
      System.out.print( pa );
      for ( int i2 = 0; i2 < getNumberOfCols(); i2++ ) {
        System.out.print(
          new StringBuffer()
		.append(getValue( i1, i2 ))
		.append(" ")
		.toString()
        );
      }
      System.out.println();
    }
    System.out.println();
  }

  /**
   * Retrieves the matrix value of an element of the matrix.<br>
   *
   * @param rowOffset is the row offset.<br>
   * @param colOffset is the column offset.
   *
   * @return matrix value.
   */
  public double getValue( int rowOffset, int colOffset ) {
    // Offsets are zero-based. An offset outside the array throws ArrayIndexOutOfBoundsException.
    return matrix[rowOffset][colOffset];
  }

  /**
   * Retrieves the matrix value as integer of an element of the matrix.<br>
   *
   * @param rowOffset is the row offset.<br>
   * @param colOffset is the column offset.
   *
   * @return matrix value.
   */
  public int getIntValue( int rowOffset, int colOffset ) {
    // The cast truncates toward zero, so -2.7 gives -2. NaN gives 0, and values beyond the int
    // range give Integer.MIN_VALUE or Integer.MAX_VALUE.
    return (int) matrix[rowOffset][colOffset];
  }

  /**
   * set a value at a certain position in matrix
   */
  public void setValue( int rowOffset, int colOffset, double value ) {
    matrix[rowOffset][colOffset] = value;
  }
  }
