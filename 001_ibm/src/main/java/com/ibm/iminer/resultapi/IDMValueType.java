/*
 * Defines the three value properties valid, invalid and missing as fixed singleton instances with
 * codes 0 to 2. Instances compare by code, and valueTypes turns a code back into its instance.
 */
package com.ibm.iminer.resultapi;

import java.io.Serializable;

/**
 * <code>IDMValueType</code> represents the property of a value of a data field:<br>
 *
 * <ul>
 * 	<li>valid</li>
 * 	<li>invalid</li>
 * 	<li>missing</li>
 * </ul>
 */
public class IDMValueType implements Serializable {
  /**
   * The codes double as indexes into valueTypes, so MISSING, which is 2, selects MISSING_TYPE.
   */
  public static final int VALID = 0;
  public static final int INVALID = 1;
  public static final int MISSING = 2;

  private String
    name;
  private int
    number;

  /**
   * The constructor is private, so the three constants below are the only instances this class
   * creates.
   */
  private IDMValueType(String name, int number) {
    this.name = name;
    this.number = number;
  }

  public int getType() {
    return this.number;
  }

  /**
   * Equality uses the numeric code alone, not the name.
   */
  public boolean equals(Object o) {
    // A null or an object of another class yields false before the cast, so the cast never fails.
    if (!(o instanceof IDMValueType)) {
      return false;
    }
    return (this.number == ((IDMValueType)o).number);
  }

  /**
   * Returns the token of the property attribute of a Value element, such as "valid".
   */
  public String toString() {
    return this.name;
  }

  /**
   * These must stay declared above valueTypes, because static fields initialize in textual order
   * and the array would otherwise hold nulls.
   */
  public static final IDMValueType
    VALID_TYPE = new IDMValueType( "valid", IDMValueType.VALID ),
    INVALID_TYPE = new IDMValueType( "invalid", IDMValueType.INVALID ),
    MISSING_TYPE = new IDMValueType( "missing", IDMValueType.MISSING );

  /**
   * The order follows the codes 0 to 2, so valueTypes[t.getType()] is t.
   */
  public static final IDMValueType valueTypes[] = {
    IDMValueType.VALID_TYPE,
    IDMValueType.INVALID_TYPE,
    IDMValueType.MISSING_TYPE
  };
}
