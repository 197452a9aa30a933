package com.ibm.iminer.resultapi;

import java.io.Serializable;

/**
 * <code>IDMInterval</code> represents an interval of values.
 *
 * The interval has a left margin and a right margin value.
 * The IDMIntervalType of the interval determines whether the
 * margin values belong to the interval or not. If the IDMIntervalType
 * is closed for the left margin, then values equaled to the left
 * margin value belong to the interval.
 *
 */
public class IDMInterval implements Serializable {

  /**
   * Both margins start as NaN, which hasLeftMargin and hasRightMargin report as "no margin"; an
   * infinite margin is reported the same way.
   */
  protected double
    leftMargin = Double.NaN,
    rightMargin = Double.NaN;

  /**
   * Stays null unless a constructor or setter assigns it; contains and getPresentationString then
   * treat both sides as open.
   */
  protected IDMIntervalType
    intervalType = null;

  /**
   * Default constructor.
   *
   * For a default IDMInterval, the IDMIntervalType is null
   * and the left- and the right margin are not set.
   */
  public IDMInterval() {
  }

  /**
   * Constructor that sets the type of the interval.
   */
  public IDMInterval(IDMIntervalType intervalType) {
    this.intervalType = intervalType;
  }

  /**
   * Constructor that sets the type of the interval and the left- and
   * the right margin values.
   */
  public IDMInterval(IDMIntervalType intervalType, double leftMargin, double rightMargin) {
    this.intervalType = intervalType;
    this.leftMargin = leftMargin;
    this.rightMargin = rightMargin;
  }

  /**
   * Returns the IDMIntervalType of the interval. May be null.
   */
  public IDMIntervalType getIntervalType() {
    return this.intervalType;
  }

  /**
   * sets the IDMIntervalType of the interval.<br>
   * The type parameter is ignored if it is not valid.<br>
   * Valid types are one of<br>
   *  "openClosed",<br>
   *  "openOpen",<br>
   *  "closedOpen",<br>
   *  "closedClosed"
   *
   * @param type represents the apropoate IDMIntervalType.
   *
   */
  public void setIntervalType( String type ) {
    // An unknown or null type string matches nothing and leaves the current type unchanged. The
    // names are distinct, so at most one entry matches.
    for( int index = 0; index < IDMIntervalType.intervalTypes.length; index++ ) {
      if( IDMIntervalType.intervalTypes[index].toString().equals(type) ) {
        setIntervalType( IDMIntervalType.intervalTypes[index] );
      }
    }
  }
  
  /**
   * sets the IDMIntervalType of the interval.
   *
   * @param ty corresponds to one of:
   *   <ul>
   *     <li>IDMIntervalType.OPENCLOSED_TYPE</li>
   *     <li>IDMIntervalType.OPENOPEN_TYPE</li>
   *     <li>IDMIntervalType.CLOSEDOPEN_TYPE</li>
   *     <li>IDMIntervalType.CLOSEDCLOSED_TYPE</li>
   *   </ul>
   */
  public void setIntervalType( IDMIntervalType ty ) {
    this.intervalType = ty;
  }

  /**
   * Retrieves the left margin value of the interval.
   * The retrieved value is valid only if the left margin has been set.
   */
  public double getLeftMargin() {
    return this.leftMargin;
  }

  /**
   * Sets the left margin of the interval.
   */
  public void setLeftMargin(double leftInterval) {
    this.leftMargin = leftInterval;
  }

  /**
   * Sets the left margin value to infinite.
   */
  public void setLeftMarginInfinit() {
    // Stores negative infinity, so hasLeftMargin returns false afterwards.
    this.leftMargin = Double.NEGATIVE_INFINITY;
  }

  /**
   * Checks whether the interval has a left margin.
   * If the left margin value is set to \"minus infinite\" then
   * the interval has no left margin.
   */
  public boolean hasLeftMargin() {
    // NaN and both infinities all count as having no left margin.
    return (!Double.isNaN(this.leftMargin)) && (!Double.isInfinite(this.leftMargin));
  }

  /**
   * Retrieves the right margin value of the interval.
   * The retrieved value is valid only if the right margin has been set.
   */
  public double getRightMargin() {
    return this.rightMargin;
  }

  /**
   * Sets the right margin of the interval.
   */
  public void setRightMargin(double rightInterval) {
    this.rightMargin = rightInterval;
  }

  /**
   * Sets the right margin value to infinite.
   */
  public void setRightMarginInfinit() {
    // Stores positive infinity, so hasRightMargin returns false
    // afterwards.
    this.rightMargin = Double.POSITIVE_INFINITY;
  }

  /**
   * Checks whether the interval has a right margin.
   * If the right margin value is set to \"plus infinite\" then
   * the interval has no right margin.
   */
  public boolean hasRightMargin() {
    return (!Double.isNaN(this.rightMargin)) && (!Double.isInfinite(this.rightMargin));
  }

  /**
   * Checks whether a value belongs to the interval.
   */
  public boolean contains(double value) {
    // Every comparison with NaN is false, so a margin that is unset
    // fails this test for every value.
    if (value > this.leftMargin && value < this.rightMargin) {
      return true;
    }
    // A value equal to a margin counts only when that side is closed. A null type matches neither
    // branch.
    if (value == this.leftMargin) {
        if (intervalType == IDMIntervalType.CLOSEDOPEN_TYPE ||
	    intervalType == IDMIntervalType.CLOSEDCLOSED_TYPE) {
	  return true;
	}
    }
    if (value == this.rightMargin) {
      if (intervalType == IDMIntervalType.OPENCLOSED_TYPE ||
	  intervalType == IDMIntervalType.CLOSEDCLOSED_TYPE) {
	return true;
      }
    }
    return false;
  }

  /**
   * Compares this IDMInterval with another one.
   *
   * @return true if the parameter represents a semantically equal interval.
   */
  public boolean equals(Object obj) {
    if (!(obj instanceof IDMInterval)) {
      return false;
    }
    IDMInterval is = (IDMInterval)obj;
    // Types are compared by reference, not with IDMIntervalType.equals.
    if( (this.hasLeftMargin() != is.hasLeftMargin())
      || (this.hasRightMargin() != is.hasRightMargin())
      || (this.intervalType != is.intervalType) ) {
      return false;
    }
    // Margin values are compared only on sides that have one. For example, (NaN, 5) equals
    // (-Infinity, 5) when both have the same type.
    if(this.hasLeftMargin()) {
      if( this.leftMargin != is.leftMargin ) {
        return false;
      }
    }
    if(this.hasRightMargin()) {
      if( this.rightMargin != is.rightMargin ) {
        return false;
      }
    }
    return true;
  }

  /**
   * Represents an interval in a human readable form.
   * 
   * Example, a closed open left margin 0 and right margin 4.8 is represented by
   * [0.0,4.8)
   */
  public String getPresentationString() {
    String lm, rm;
    // A null type falls into the else branches and prints round brackets on both sides.
    if (intervalType == IDMIntervalType.CLOSEDOPEN_TYPE ||
        intervalType == IDMIntervalType.CLOSEDCLOSED_TYPE) {
      lm = "[";
    } else {
      lm = "(";
    }
    if (intervalType == IDMIntervalType.OPENCLOSED_TYPE ||
        intervalType == IDMIntervalType.CLOSEDCLOSED_TYPE) {
      rm = "]";
    } else {
      rm = ")";
    }
  
    // Margins are printed as stored, so an unset margin appears as "NaN". For example, closedOpen
    // with 0 and 4.8 gives "[0.0,4.8)".
    return (lm+String.valueOf(leftMargin)+","+String.valueOf(rightMargin)+rm);
  }
}
