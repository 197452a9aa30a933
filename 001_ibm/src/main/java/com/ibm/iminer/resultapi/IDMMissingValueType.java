/*
 * Defines the five missing-value treatments as shared constants, each pairing a name such as
 * "asMean" with a code from 0 to 4. The private constructor limits instances to these constants.
 * IDMMiningField holds one of them, and its field stays null until it is set.
 */
package com.ibm.iminer.resultapi;

import java.io.Serializable;

/**
 * <code>IDMMissingValueType</code> represents the mode of missing value
 * treatment:<br>
 * 
 * <ul>
 * 	<li>asIs</li>
 * 	<li>asMean</li>
 * 	<li>asMode</li>
 * 	<li>asMedian</li>
 * 	<li>asValue</li>
 * </ul>
 */
public class IDMMissingValueType implements Serializable {
  public static final int ASIS = 0;
  public static final int ASMEAN = 1;
  public static final int ASMODE = 2;
  public static final int ASMEDIAN = 3;
  public static final int ASVALUE = 4;

  private String
    name;
  private int
    number;

  private IDMMissingValueType(String name, int number) {
    this.name = name;
    this.number = number;
  }

  public int getType() {
    return this.number;
  }

  public boolean equals(Object o) {
    if (!(o instanceof IDMMissingValueType)) {
      return false;
    }
    // Equality depends on the code number alone, so distinct objects with the same code compare
    // equal, for example a deserialized copy and its constant.
    return (this.number == ((IDMMissingValueType)o).number);
  }

  public String toString() {
    return this.name;
  }

  public static final IDMMissingValueType
    ASIS_TYPE = new IDMMissingValueType( "asIs", IDMMissingValueType.ASIS ),
    ASMEAN_TYPE = new IDMMissingValueType( "asMean", IDMMissingValueType.ASMEAN),
    ASMODE_TYPE = new IDMMissingValueType( "asMode", IDMMissingValueType.ASMODE),
    ASMEDIAN_TYPE = new IDMMissingValueType( "asMedian", IDMMissingValueType.ASMEDIAN),
    ASVALUE_TYPE = new IDMMissingValueType( "asValue", IDMMissingValueType.ASVALUE);


  /**
   * Entries follow code order, so missingValueTypes[n].getType() equals n.
   */
  public static final IDMMissingValueType missingValueTypes[] = {
    IDMMissingValueType.ASIS_TYPE,
    IDMMissingValueType.ASMEAN_TYPE,
    IDMMissingValueType.ASMODE_TYPE,
    IDMMissingValueType.ASMEDIAN_TYPE,
    IDMMissingValueType.ASVALUE_TYPE
  };

}
