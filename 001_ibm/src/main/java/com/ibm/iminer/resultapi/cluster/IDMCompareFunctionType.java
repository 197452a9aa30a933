/*
 * Defines the five compare functions as fixed singleton instances, each pairing its attribute
 * token with a code from 0 to 4. CompareFunctionTypes turns a code back into its instance, and
 * equality uses the code.
 */
package com.ibm.iminer.resultapi.cluster;

import java.io.Serializable;

/**
 * <code>IDMCompareFunctionType</code> represents the function that compares the value of a field
 * in a record with the value of the field in a cluster:<br>
 *
 * <ul>
 * 	<li>absDiff</li>
 * 	<li>gaussSim</li>
 * 	<li>delta</li>
 * 	<li>equal</li>
 * 	<li>table</li>
 * </ul>
 */
public class IDMCompareFunctionType implements Serializable {
  /**
   * The codes double as indexes into CompareFunctionTypes, so TABLE, which is 4, selects
   * TABLE_TYPE.
   */
  public static final int ABSDIFF = 0;
  public static final int GAUSSSIM = 1;
  public static final int DELTA = 2;
  public static final int EQUAL = 3;
  public static final int TABLE = 4;

  private String
    name;
  private int
    number;

  /**
   * The constructor is private, so the five constants below are the only instances this class
   * creates.
   */
  private IDMCompareFunctionType(String name, int number) {
    this.name = name;
    this.number = number;
  }

  /**
   * Returns the code from 0 to 4, usable as an index into CompareFunctionTypes.
   */
  public int getType() {
    return this.number;
  }

  /**
   * Equality uses the numeric code alone, not the name.
   */
  public boolean equals(Object o) {
    // A null or an object of another class returns false before the cast is reached.
    if (!(o instanceof IDMCompareFunctionType)) {
      return false;
    }
    return (this.number == ((IDMCompareFunctionType)o).number);
  }

  /**
   * Returns the token of the compareFunction attribute, such as "absDiff".
   */
  public String toString() {
    // GAUSSSIM_TYPE gives "gaussSim" with its capital S kept, so matching tokens against this text
    // is case-sensitive.
    return this.name;
  }

  /**
   * These must stay declared above CompareFunctionTypes, because static fields initialize in
   * textual order and the array would otherwise hold nulls.
   */
  public static final IDMCompareFunctionType
    ABSDIFF_TYPE = new IDMCompareFunctionType( "absDiff", IDMCompareFunctionType.ABSDIFF ),
    GAUSSSIM_TYPE = new IDMCompareFunctionType( "gaussSim", IDMCompareFunctionType.GAUSSSIM ),
    DELTA_TYPE = new IDMCompareFunctionType( "delta", IDMCompareFunctionType.DELTA ),
    EQUAL_TYPE = new IDMCompareFunctionType( "equal", IDMCompareFunctionType.EQUAL ),
    TABLE_TYPE = new IDMCompareFunctionType( "table", IDMCompareFunctionType.TABLE );

  /**
   * The order follows the codes 0 to 4, so CompareFunctionTypes[t.getType()] is t.
   */
  public static final IDMCompareFunctionType CompareFunctionTypes[] = {
    IDMCompareFunctionType.ABSDIFF_TYPE,
    IDMCompareFunctionType.GAUSSSIM_TYPE,
    IDMCompareFunctionType.DELTA_TYPE,
    IDMCompareFunctionType.EQUAL_TYPE,
    IDMCompareFunctionType.TABLE_TYPE
  };
}
