/*
 * Serializable holder for a model's accuracy results for one target field value. It keeps the
 * overall accuracy quality and R squared, plus per-bin arrays of record counts, summed predicted
 * values, errors and squared deviations, relative chi-square values and bin boundaries. It
 * computes nothing: every value is set and read through plain accessors.
 */
package com.ibm.iminer.resultapi;

import java.io.Serializable;

public class IDMAccuracyData implements Serializable
{
  private String targetFieldValue;
  private String targetFieldDisplayValue;
  private double accuracyQuality;
  private double rSquared;
  private int[] recordsPerBin;
  private double[] sumPredValPerBin;
  private double[] boundaryValues;
  private double[] sumPredErrPerBin;
  private double[] sumSqrDevPerBin;
  private double[] relChiSqrPerBin;
  
  public IDMAccuracyData() {}

  /**
   * Falls back to the raw target value when no display value was set, so it returns null only when
   * both are unset.
   */
  public String getTargetFieldDisplayValue()
  {
    if (targetFieldDisplayValue != null)
      return targetFieldDisplayValue;
    return targetFieldValue;
  }

  public String getTargetFieldValue()
  {
    return targetFieldValue;
  }

  public double getAccuracyQuality()
  {
    return accuracyQuality;
  }

  public double[] getBoundaryValues()
  {
    return boundaryValues;
  }

  public int[] getRecordsPerBin()
  {
    return recordsPerBin;
  }

  public double[] getRelChiSqrPerBin()
  {
    return relChiSqrPerBin;
  }

  public double getRSquared()
  {
    return rSquared;
  }

  public double[] getSumPredErrPerBin()
  {
    return sumPredErrPerBin;
  }

  public double[] getSumPredValPerBin()
  {
    return sumPredValPerBin;
  }

  public double[] getSumSqrDevPerBin()
  {
    return sumSqrDevPerBin;
  }

  public void setTargetFieldDisplayValue(String value)
  {
    targetFieldDisplayValue = value;
  }

  public void setTargetFieldValue(String value)
  {
    targetFieldValue = value;
  }

  public void setAccuracyQuality(double q)
  {
    accuracyQuality = q;
  }

  /**
   * Array setters keep the caller's array itself, and the getters return that same array, so a
   * later change on either side is seen by both.
   */
  public void setBoundaryValues(double[] vals)
  {
    boundaryValues = vals;
  }

  public void setRecordsPerBin(int[] vals)
  {
    recordsPerBin = vals;
  }

  public void setRelChiSqrPerBin(double[] vals)
  {
    relChiSqrPerBin = vals;
  }

  public void setRSquared(double r)
  {
    rSquared = r;
  }

  public void setSumPredErrPerBin(double[] vals)
  {
    sumPredErrPerBin = vals;
  }

  public void setSumPredValPerBin(double[] vals)
  {
    sumPredValPerBin = vals;
  }

  public void setSumSqrDevPerBin(double[] vals)
  {
    sumSqrDevPerBin = vals;
  }
}
