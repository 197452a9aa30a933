package com.ibm.iminer.resultapi.classification;

/**
 * Adds no members and differs from IDMTreeClassificationModel only by its type.
 */
public class IDMTreeClassificationTestModel extends IDMTreeClassificationModel
{
  /**
   * Constructs a new, empty TreeClassificationTestModel.
   * You should set attributes and content of this
   * model over the corresponding setter methods of
   * IDMTreeClassificationModel.
   */
  public IDMTreeClassificationTestModel()
  {

  }

}
