/*
 * Defines a closed set of two weighting types as fixed instances, each pairing its attribute token
 * with an integer code. The codes serve as indices into WeightingTypes, and getType and equals use
 * the code only.
 */
package com.ibm.iminer.resultapi.cluster;

import java.io.Serializable;

/**
 * <code>IDMWeightingType</code> represents how the values of a clustering field are weighted
 * against each other, as given by the x-weightingType attribute of a ClusteringField:<br>
 *
 * <ul>
 * 	<li>probabilistic: a value weighs more the rarer it is</li>
 * 	<li>informationTheoretic: a value weighs by its information content</li>
 * </ul>
 *
 * A field without the attribute has no weighting type.
 */
public class IDMWeightingType implements Serializable {
  /**
   * getType returns these codes, and WeightingTypes is indexed by them. A new type needs a new
   * code, a new instance and an array slot at that same position.
   */
  public static final int PROBABILISTIC = 0;
  public static final int INFORMATION_THEORETIC = 1;

  private String
    name;
  private int
    number;

  /**
   * The constructor is private, so the two constants below are the only instances this class
   * creates.
   */
  private IDMWeightingType(String name, int number) {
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
    if (!(o instanceof IDMWeightingType)) {
      return false;
    }
    return (this.number == ((IDMWeightingType)o).number);
  }

  /**
   * Returns the token of the x-weightingType attribute.
   */
  public String toString() {
    return this.name;
  }

  /**
   * Static initializers run in textual order, so both instances exist before WeightingTypes below
   * is filled. The array therefore never holds null.
   */
  public static final IDMWeightingType
    PROBABILISTIC_TYPE = new IDMWeightingType( "probabilistic", IDMWeightingType.PROBABILISTIC ),
    INFORMATION_THEORETIC_TYPE = new IDMWeightingType( "informationTheoretic", IDMWeightingType.INFORMATION_THEORETIC );

  /**
   * The order follows the codes 0 and 1, so WeightingTypes[t.getType()] is t.
   */
  public static final IDMWeightingType WeightingTypes[] = {
    IDMWeightingType.PROBABILISTIC_TYPE,
    IDMWeightingType.INFORMATION_THEORETIC_TYPE
  };
}
