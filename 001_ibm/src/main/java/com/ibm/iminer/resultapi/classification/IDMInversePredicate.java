/*
 * Wraps another predicate to negate it for display. The presentation string is the wrapped
 * predicate's string inside "not (...)". Inverting simply unwraps, so the negation of a negation
 * collapses back to the original predicate.
 */
package com.ibm.iminer.resultapi.classification;

import com.ibm.datamining.visualization.classification.IInversePredicate;
import com.ibm.datamining.visualization.classification.IPredicate;

import java.io.Serializable;

public class IDMInversePredicate extends IDMAbstractPredicate
                                            implements    Serializable,
                                                          IInversePredicate
{ 

  private IDMAbstractPredicate predicate;

  /** 
   * @param predicate - predicate to invert
   */
  public IDMInversePredicate(IDMAbstractPredicate predicate)
  {
    this.predicate = predicate; 
  }

  public String getPresentationString()
  {
    try
    {
      StringBuffer b = new StringBuffer();  

      b.append("not (").append(this.predicate.getPresentationString()).append(")");     

      return b.toString();  
    }
    catch(Exception ex)
    {
      // Any exception, for example from a null wrapped predicate, gives an empty string instead of
      // propagating.
      return "";
    }
  }

  public IPredicate getInversedPredicate()
  { 
    return this.predicate; 
  }

  public IPredicate invert() 
  { 
    // Returns the same wrapped instance, with no copy, so inverting this object yields exactly the
    // predicate passed to the constructor.
    return this.predicate; 
  }
}
