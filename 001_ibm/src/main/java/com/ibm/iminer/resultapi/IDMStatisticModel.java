package com.ibm.iminer.resultapi;

public class IDMStatisticModel extends com.ibm.iminer.resultapi.IDMModel
{
  /**
   * Does nothing at this level, and subclasses may override it.
   */
  public void setStatistics()
  {
    // does nothing at this level
  }

}
