/*
 * Defines a fixed set of matrix kinds as shared constants, each pairing a name with an integer
 * code. The constructor is private, so callers use ANY_TYPE, DIAGONAL_TYPE or SYMMETRIC_TYPE.
 * IDMMatrix.setMatrixType(String) matches the given text against toString of each entry in
 * MatrixTypes.
 */
package com.ibm.iminer.resultapi;

import java.io.Serializable;

/**
 * <code>IDMMatrixType</code> represents the type of matrix.<br>
 *
 * A matrix can either be general (IDMMatrixType.ANY),
 * or diagonal (IDMMatrixType.DIAGONAL) or symmetric (IDMMatrixType.SYMMETRIC)
 * matrix.<br>
 *
 */
public class IDMMatrixType implements Serializable {
    public static final int ANY = 0;
    public static final int DIAGONAL = 1;
    public static final int SYMMETRIC = 2;
    /**
     * UNKNOWN and the three sparse codes are package-private, and no instance carries them, so
     * getType never returns them.
     */
    static final int UNKNOWN = 6;
    static final int SPARSE_ANY = 3;
    static final int SPARSE_DIAGONAL = 4;
    static final int SPARSE_SYMMETRIC = 5;

    private int
        number;
    private String
        name;

  private IDMMatrixType(String name, int number) {
    this.name = name;
    this.number = number;
  }

    public int getType() {
        return this.number;
    }

    public boolean equals(Object o) {
        if (!( o instanceof IDMMatrixType )) {
            return false;
        }
        return (this.number == ((IDMMatrixType)o).number);
    }

  public String toString() {
    return this.name;
  }

    public static final IDMMatrixType ANY_TYPE =
        new IDMMatrixType("any", IDMMatrixType.ANY),
        DIAGONAL_TYPE =
        new IDMMatrixType("diagonal", IDMMatrixType.DIAGONAL),
        SYMMETRIC_TYPE =
        new IDMMatrixType("symmetric", IDMMatrixType.SYMMETRIC);

    /**
     * Entries follow code order, so MatrixTypes[n].getType() equals n.
     */
    public static final IDMMatrixType MatrixTypes[] = {
	IDMMatrixType.ANY_TYPE,
	IDMMatrixType.DIAGONAL_TYPE,
	IDMMatrixType.SYMMETRIC_TYPE
    };
}
