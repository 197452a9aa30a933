package com.ibm.iminer.resultapi;

import java.io.Serializable;

/**
 * <code>IDMLiftData</code> provides an imlementation of the PMMLLiftData element.<br>
 *
 * Represents data for a visual display of one or more <I>lift graph(s)</I><br>
 * A <I>lift graph</I> provides visual information about the predictive quality of a model.<br>
 * <I>lift graph</I> shows how the percentage of responders increases, when 
 * selecting the top x percent predicted to be responders rather than selecting
 * x percent randomly.
 *
 */
public class IDMLiftData implements Serializable {

  /**
   * The model curve arrays are always read by printAsXML. The random and optimum curve arrays are
   * optional and may stay null.
   */
  private String
    targetFieldValue,
    targetFieldDisplayValue;
  private double
    rankingQuality = Double.NaN;
  private int
    xLiftValues[],
    xOptimumLiftValues[],
    xRandomLiftValues[];
  private double
    yLiftValues[],
    yOptimumLiftValues[],
    yRandomLiftValues[],
    boundaryValues[],
    optimumBoundaryValues[],
    randomBoundaryValues[];

  /**
   * Constructor <code>IDMLiftData</code>.<br>
   *
   * Constructs an instance of <code>IDMLiftData</code>.
   */
  public IDMLiftData() {
  }

  /**
   * Retrieves the quality of ranking.<br>
   *
   * In case of not set, the value will be Double.NaN
   *
   * @return ranking quality
   */
  public double getRankingQuality() {
    return rankingQuality;
  }

  /**
   * Retrieves the Target field display name.<br>
   *
   * If it is null, returns the targetFieldValue.<br>
   *
   * In case of not set, the value will be null.
   *
   * @return target field display value
   */
  public String getTargetFieldDisplayValue() {
    // Falls back to the raw target value when no display value is set. The result is null only
    // when both are unset.
    if( targetFieldDisplayValue != null ) {
      return targetFieldDisplayValue;
    }
    return targetFieldValue;
  }

  /**
   * Retrieves the Target field value.<br>
   *
   * In case of not set, the value will be null.
   *
   * @return target field value
   */
  public String getTargetFieldValue() {
    return targetFieldValue;
  }

  /**
   * Set rankingQuality.<br>
   *
   * @param rankingQuality 
   */
  public void setRankingQuality( double rankingQuality ) {
    this.rankingQuality = rankingQuality;
  }

  /**
   * Set targetFieldDisplayValue.<br>
   *
   * @param targetFieldDisplayValue 
   */
  public void
  setTargetFieldDisplayValue( String targetFieldDisplayValue ) {
    this.targetFieldDisplayValue = targetFieldDisplayValue;
  }

  /**
   * Set targetFieldValue.<br>
   *
   * @param targetFieldValue 
   */
  public void setTargetFieldValue( String targetFieldValue ) {
    this.targetFieldValue = targetFieldValue;
  }

  /**
   * Retrieves the BoundaryValues.<br>
   *
   * In case of not set, the value will be null.
   *
   * @return BoundaryValues
   */
  public double[] getBoundaryValues() {
    // Returns the stored array itself, so changes made by the caller show up in this object.
    return this.boundaryValues;
  }

  /**
   * Retrieves the XLiftValues.<br>
   *
   * XLiftValues contents what percentage of data instances are
   * contained in a selected portion.<br>
   *
   * In case of not set, the value will be null.
   *
   * @return XLiftValues
   */
  public int[] getXLiftValues() {
    return this.xLiftValues;
  }

  /**
   * Retrieves the XOptimumLiftValues.<br>
   *
   * In case of not set, the value will be null.
   *
   * @return XOptimumLiftValues
   */
  public int[] getXOptimumLiftValues() {
    return this.xOptimumLiftValues;
  }

  /**
   * Retrieves the YLiftValues.<br>
   *
   * YLiftValues contents cumulative percentage of positive
   * instances inside the selected portion.<br>
   *
   * In case of not set, the value will be null.
   *
   * @return YLiftValues
   */
  public double[] getYLiftValues() {
    return this.yLiftValues;
  }

  /**
   * Retrieves the YOptimumLiftValues.<br>
   *
   * In case of not set, the value will be null.
   *
   * @return YOptimumLiftValues
   */
  public double[] getYOptimumLiftValues() {
    return this.yOptimumLiftValues;
  }

  /**
   * Sets the BoundaryValues.
   *
   * @param boundaryValues
   */
  public void setBoundaryValues( double[] boundaryValues ) {
    // Keeps the caller's array reference without copying it.
    this.boundaryValues = boundaryValues;
  }

  /**
   * Sets the XLiftValues.
   *
   * @param xLiftValues
   */
  public void setXLiftValues( int[] xLiftValues ) {
    this.xLiftValues = xLiftValues;
  }

  /**
   * Sets the XOptimumLiftValues.
   *
   * @param xOptimumLiftValues
   */
  public void setXOptimumLiftValues( int[] xOptimumLiftValues ) {
    this.xOptimumLiftValues = xOptimumLiftValues;
  }

  /**
   * Sets the YLiftValues.
   *
   * @param yLiftValues
   */
  public void setYLiftValues( double[] yLiftValues ) {
    this.yLiftValues = yLiftValues;
  }

  /**
   * Sets the YOptimumLiftValues.
   *
   * @param yOptimumLiftValues
   */
  public void setYOptimumLiftValues( double[] yOptimumLiftValues ) {
    this.yOptimumLiftValues = yOptimumLiftValues;
  }

  /**
   * Sets the OptimumBoundaryValues.
   *
   * @param optimumBoundaryValues
   */
  public void setOptimumBoundaryValues( double [] optimumBoundaryValues ) {
    this.optimumBoundaryValues = optimumBoundaryValues;
  }

  /**
   * Retrieves the OptimumBoundaryValues.<br>
   *
   * In case of not set, the value will be null.
   *
   * @return OptimumBoundaryValues
   */
  public double[] getOptimumBoundaryValues() {
    return this.optimumBoundaryValues;
  }

  /**
   * Retrieves the RandomBoundaryValues.<br>
   *
   * In case of not set, the value will be null.
   *
   * @return RandomBoundaryValues
   */
  public double[] getRandomBoundaryValues() {
    return this.randomBoundaryValues;
  }

  /**
   * Retrieves the XRandomLiftValues.<br>
   *
   * In case of not set, the value will be null.
   *
   * @return XRandomLiftValues
   */
  public int[] getXRandomLiftValues() {
    return this.xRandomLiftValues;
  }

  /**
   * Retrieves the YRandomLiftValues.<br>
   *
   * In case of not set, the value will be null.
   *
   * @return YRandomLiftValues
   */
  public double[] getYRandomLiftValues() {
    return this.yRandomLiftValues;
  }

  /**
   * Sets the RandomBoundaryValues.
   *
   * @param randomBoundaryValues
   */
  public void setRandomBoundaryValues( double[] randomBoundaryValues ) {
    this.randomBoundaryValues = randomBoundaryValues;
  }

  /**
   * Sets the XRandomLiftValues.
   *
   * @param xRandomLiftValues
   */
  public void setXRandomLiftValues( int[] xRandomLiftValues ) {
    this.xRandomLiftValues = xRandomLiftValues;
  }

  /**
   * Sets the YRandomLiftValues.
   *
   * @param yRandomLiftValues
   */
  public void setYRandomLiftValues( double[] yRandomLiftValues ) {
    this.yRandomLiftValues = yRandomLiftValues;
  }

  /**
   * prints all values as xml string to stdout
   */
  public void printAsXML() {
     // Writes to stdout only and returns nothing.
     System.out.print("<X-LiftData ");
     // Values are written as given. An unset string appears as the text null.
     System.out.print( new StringBuffer()
        .append("x-targetFieldValue=\"")
        .append(targetFieldValue)
        .append("\"")
        .append(" ").toString() );


     System.out.print(new StringBuffer()
        .append("x-targetFieldDisplayValue=\"")
        .append(targetFieldDisplayValue)
        .append("\"")
        .append(" ").toString() );

     // The rankingQuality attribute is written only when it is not NaN. Both branches close the
     // start tag with ">" and a newline.
     if (!Double.isNaN( rankingQuality )) {
        System.out.println( new StringBuffer()
           .append("x-rankingQuality=\"")
           .append(rankingQuality)
           .append("\"").append(">").toString() );
     } else {
       System.out.println(">");
    }
     System.out.print("<X-LiftGraph ");
     System.out.println("x-usage=\"model\">");
     System.out.println("<X-XCoordinates>");
     System.out.print("<Array>");

     // The model graph is always written, so xLiftValues, yLiftValues and boundaryValues must all
     // be set first. A null array here throws NullPointerException.
     for( int i = 0; i < xLiftValues.length; i++) {
        // Each value is followed by one space, so {10, 20} is printed as "<Array>10 20 </Array>".
        System.out.print(new StringBuffer()
           .append(xLiftValues[i])
           .append(" ").toString());
     }
     System.out.println("</Array>");
     System.out.println("</X-XCoordinates>");
     System.out.println("<X-YCoordinates>");
     System.out.print("<Array>");

     for( int i = 0; i < yLiftValues.length; i++) {
        System.out.print(new StringBuffer()
           .append(yLiftValues[i])
           .append(" ").toString());
     }

     System.out.println("</Array>");
     System.out.println("</X-YCoordinates>");
     System.out.println("<X-BoundaryValues>");
     System.out.print("<Array>");

     for( int i = 0; i < boundaryValues.length; i++) {
        System.out.print(new StringBuffer()
           .append(boundaryValues[i])
           .append(" ").toString());
     }

     System.out.println("</Array>");
     System.out.println("</X-BoundaryValues>");
     System.out.println("</X-LiftGraph>");

     // The random graph is written only when xRandomLiftValues is set. yRandomLiftValues and
     // randomBoundaryValues are then required as well.
     if ( xRandomLiftValues != null ) {
       System.out.print("<X-LiftGraph ");
       System.out.println("x-usage=\"random\">");
       System.out.println("<X-XCoordinates>");
       System.out.print("<Array>");

       for ( int i = 0; i < xRandomLiftValues.length; i++ ) {
          System.out.print(new StringBuffer()
             .append(xRandomLiftValues[i])
             .append(" ").toString());
       }
       System.out.println("</Array>");
       System.out.println("</X-XCoordinates>");
       System.out.println("<X-YCoordinates>");
       System.out.print("<Array>");

       for ( int i = 0; i < yRandomLiftValues.length; i++ ) {
        System.out.print( new StringBuffer()
           .append(yRandomLiftValues[i])
           .append(" ").toString());
       }

       System.out.println("</Array>");
       System.out.println("</X-YCoordinates>");
       System.out.println("<X-BoundaryValues>");
       System.out.print("<Array>");

       for ( int i = 0; i < randomBoundaryValues.length; i++ ) {
         System.out.print(new StringBuffer()
            .append(randomBoundaryValues[i])
            .append(" ").toString());
       }
       System.out.println("</Array>");
       System.out.println("</X-BoundaryValues>");
       System.out.println("</X-LiftGraph>");
     }

    // The optimum graph is written only when xOptimumLiftValues is set. yOptimumLiftValues and
    // optimumBoundaryValues are then required as well.
    if ( xOptimumLiftValues != null ) {
      System.out.print("<X-LiftGraph ");
      System.out.println("x-usage=\"optimum\">");
      System.out.println("<X-XCoordinates>");
      System.out.print("<Array>");

      for (int i = 0; i < xOptimumLiftValues.length; i++) {
         System.out.print(new StringBuffer()
           .append(xOptimumLiftValues[i])
           .append(" ").toString());
      }

      System.out.println("</Array>");
      System.out.println("</X-XCoordinates>");
      System.out.println("<X-YCoordinates>");
      System.out.print("<Array>");

      for ( int i = 0; i < yOptimumLiftValues.length; i++ ) {
        System.out.print(new StringBuffer()
           .append(yOptimumLiftValues[i])
           .append(" ").toString());
      }

      System.out.println("</Array>");
      System.out.println("</X-YCoordinates>");
      System.out.println("<X-BoundaryValues>");
      System.out.print("<Array>");

      for (int i = 0; i < optimumBoundaryValues.length; i++) {
        System.out.print(new StringBuffer()
           .append(optimumBoundaryValues[i])
           .append(" ").toString());
      }

      System.out.println("</Array>");
      System.out.println("</X-BoundaryValues>");
      System.out.println("</X-LiftGraph>");
    }

    System.out.println("</X-LiftData>");
  }
}
