package com.ibm.iminer.resultapi;

import java.io.Serializable;

/**
 * <code>IDMIntervalType</code> represents the kind of an interval definition.
 *
 * Left and Right margins of an interval can be open or closed. A closed
 * margin means that the value which is set for the margin belongs to
 * the interval.
 */
public class IDMIntervalType implements Serializable {
  public static final int OPENCLOSED = 0;
  public static final int OPENOPEN = 1;
  public static final int CLOSEDOPEN = 2;
  public static final int CLOSEDCLOSED = 3;

  private int
    number;
  private String
    name;

  /**
   * The constructor is private, so the four constants below are the only instances this class
   * creates.
   */
  private IDMIntervalType(String name, int number) {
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
    if (!( o instanceof IDMIntervalType )) {
      return false;
    }
    return (this.number == ((IDMIntervalType)o).number);
  }

  public String toString() {
    return this.name;
  }

  /**
   * These names are what IDMInterval.setIntervalType(String) matches against, with case counting.
   */
  public static final IDMIntervalType OPENCLOSED_TYPE =
                                new IDMIntervalType("openClosed", IDMIntervalType.OPENCLOSED),
                                OPENOPEN_TYPE =
                                new IDMIntervalType("openOpen", IDMIntervalType.OPENOPEN),
                                CLOSEDOPEN_TYPE =
                                new IDMIntervalType("closedOpen", IDMIntervalType.CLOSEDOPEN),
                                CLOSEDCLOSED_TYPE =
                                new IDMIntervalType("closedClosed", IDMIntervalType.CLOSEDCLOSED);

  /**
   * The order follows the codes 0 to 3, so intervalTypes[t.getType()] is t.
   */
  public static final IDMIntervalType intervalTypes[] = {
      IDMIntervalType.OPENCLOSED_TYPE,
      IDMIntervalType.OPENOPEN_TYPE,
      IDMIntervalType.CLOSEDOPEN_TYPE,
      IDMIntervalType.CLOSEDCLOSED_TYPE
    };
}
