/*
 * Defines the four mining-field usage types as fixed singleton instances, each pairing an
 * attribute token with an integer code from 0 to 3. The usageTypes array turns a code back into
 * its instance. Instances compare by code, and deserialization maps back onto the same singletons.
 */
package com.ibm.iminer.resultapi;

import java.io.Serializable;

/**
 * <code>IDMUsageType</code> represents the usage of a mining field in a model:<br>
 *
 * <ul>
 * 	<li>active</li>
 * 	<li>predicted</li>
 * 	<li>supplementary</li>
 * 	<li>group</li>
 * </ul>
 *
 * The codes agree with the usage type codes of the visualizer's field interface.
 */
public class IDMUsageType implements Serializable {
  /**
   * These codes double as indexes into usageTypes, so a new type needs the next free code and a
   * matching slot in the array.
   */
  public static final int ACTIVE = 0;
  public static final int PREDICTED = 1;
  public static final int SUPPLEMENTARY = 2;
  public static final int GROUP = 3;

  private String
    name;
  private int
    number;

  /**
   * The constructor is private, so the four constants below are the only instances this class
   * creates. Callers compare usage types with ==.
   */
  private IDMUsageType(String name, int number) {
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
    if (!(o instanceof IDMUsageType)) {
      return false;
    }
    return (this.number == ((IDMUsageType)o).number);
  }

  /**
   * Replaces a deserialized copy with the matching constant, so == keeps working.
   */
  private Object readResolve() {
    // Indexes by the stored code, so a stream holding code 1 resolves to PREDICTED_TYPE. A code
    // outside 0 to 3 throws ArrayIndexOutOfBoundsException.
    return usageTypes[this.number];
  }

  /**
   * Returns the token of the usageType attribute of a MiningField element, such as "active".
   */
  public String toString() {
    return this.name;
  }

  /**
   * These must stay declared above usageTypes, because static fields initialize in textual order
   * and the array would otherwise capture nulls.
   */
  public static final IDMUsageType
    ACTIVE_TYPE = new IDMUsageType( "active", IDMUsageType.ACTIVE ),
    PREDICTED_TYPE = new IDMUsageType( "predicted", IDMUsageType.PREDICTED ),
    SUPPLEMENTARY_TYPE = new IDMUsageType( "supplementary", IDMUsageType.SUPPLEMENTARY ),
    GROUP_TYPE = new IDMUsageType( "group", IDMUsageType.GROUP );

  /**
   * The order follows the codes 0 to 3, so usageTypes[t.getType()] is t.
   */
  public static final IDMUsageType usageTypes[] = {
    IDMUsageType.ACTIVE_TYPE,
    IDMUsageType.PREDICTED_TYPE,
    IDMUsageType.SUPPLEMENTARY_TYPE,
    IDMUsageType.GROUP_TYPE
  };
}
