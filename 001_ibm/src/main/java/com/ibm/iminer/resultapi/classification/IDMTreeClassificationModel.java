/*
 * Holds a classification tree's root node along with its error figures, a split setting and field
 * correlations, all as plain settable properties. No setter validates its input, and each getter
 * returns the stored value unchanged.
 */
package com.ibm.iminer.resultapi.classification;

import com.ibm.iminer.resultapi.IDMFieldFieldCorrelation;

import java.io.Serializable;

public class IDMTreeClassificationModel extends IDMClassificationModel
                                        implements Serializable
{
  private IDMTreeNode rootNode;
  /**
   * NaN means no mean error has been set yet. Test it with Double.isNaN, because NaN never
   * compares equal to itself.
   */
  private double meanError = Double.NaN;
  private double rmsError = Double.NaN;
  /**
   * This is the default unless setSplitCharacteristic replaces it, and any string is accepted
   * there.
   */
  private String splitCharacteristic = "multiSplit";
  /**
   * Null until set. The array reference is stored and returned as is, so later changes by the
   * caller show through here.
   */
  private IDMFieldFieldCorrelation[] fieldCorrelations = null;

  /**
   * Returns this trees root node.
   * 
   * @return root node of this tree
   */
  public IDMTreeNode getRootNode()
  {
    return this.rootNode;
  }

  /**
   * Sets the root node for this tree.
   * 
   * @param rootNode        setter for rootNode
   */
  public void setRootNode(IDMTreeNode rootNode)
  {
    this.rootNode = rootNode;
  }

  public double getMeanError()
  {
    return meanError;
  }

  public void setMeanError(double meanError)
  {
    this.meanError = meanError;
  }

  public double getRmsError()
  {
    return rmsError;
  }

  public void setRmsError(double rmsError)
  {
    this.rmsError = rmsError;
  }

  public String getSplitCharacteristic()
  {
    return splitCharacteristic;
  }

  public void setSplitCharacteristic(String splitCharacteristic)
  {
    this.splitCharacteristic = splitCharacteristic;
  }

  public IDMFieldFieldCorrelation[] getFieldCorrelations()
  {
    return fieldCorrelations;
  }

  public void setFieldCorrelations(IDMFieldFieldCorrelation[] fieldCorrelations)
  {
    this.fieldCorrelations = fieldCorrelations;
  }
}
