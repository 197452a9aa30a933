package com.ibm.iminer.resultapi.classification;

import com.ibm.datamining.visualization.classification.IPredicate;
import com.ibm.datamining.visualization.classification.ISimplePredicate;
import com.ibm.iminer.resultapi.IDMMiningField;
import com.ibm.iminer.resultapi.IDMValue;
import com.ibm.iminer.util.IDMLocaleManager;

import java.io.Serializable;
import java.util.ResourceBundle;

/**
 *  This class describes a simple set predicate. 
 *  I.e. a predicate that compares a certain field
 *  to a list of single values.
 */
public class IDMSimpleSetPredicate 
            extends IDMAbstractPredicate 
            implements Serializable, ISimplePredicate
{
  
  /**
   * This uses the same cached bundle lookup as IDMPredicate but with this class's own static
   * field. All five strings are fixed at construction.
   */
  private ResourceBundle resourceBundle = IDMLocaleManager.getResourceBundle(resourceBundleClass == null ? (resourceBundleClass = classForName("IDMStringsForVisualizerResourceBundle")) : resourceBundleClass);
  public final String STRING_IS_IN_OPERATOR = resourceBundle.getString("isInOperator");
  public final String STRING_IS_NOT_IN_OPERATOR = resourceBundle.getString("isNotInOperator");
  public final String STRING_OPEN_BRACKET = resourceBundle.getString("openBracket");
  public final String STRING_CLOSE_BRACKET = resourceBundle.getString("closeBracket");
  public final String STRING_ELEMENT_SEPERATOR = resourceBundle.getString("elementSeperator");
  
  private IDMMiningField miningField = null;
  private int myOperator = -2147483644;
  private String[] set = null;
  private String[] displaySet = null;
  
 /**
  *  Constructs a New, unpopulated SimpleSetPredicate.
  *  Use Setter methods to fill this object.
  */
  public IDMSimpleSetPredicate()
  {
    
  }

 /**
  * Constructs a new predicate with the given field, 
  * operator and set. See ISimplePredicate for valid
  * operator types.
	*
  * @param miningField the field of this predicate.
  * @param operator comparison operator used for this predicate
  * @param set the set of values to compare to.
  */
  public IDMSimpleSetPredicate(IDMMiningField miningField, int operator, String[] set)
  {
    this.miningField = miningField;
    this.myOperator = operator;
    this.set = set;
    // The display set is derived from the field's range, so the field must be assigned before this
    // call.
    this.displaySet = getDisplaySet(set);
  }
  
 /**
  * Returns the MiningField for this predicate, 
  * if available.
  *
  * @return miningField or null if not available
  */	
  public IDMMiningField getMiningField()
  {
    return this.miningField;           
  }

 /**
  * Returns the name of this predicates field.
  *
  * @return name of the field.
  */
  public String getFieldName()
  {
    return getMiningField().getName();
  }

 /**
  * Sets the MiningField for this predicate. 
  *
  * @param miningField the MiningField for this predicate 
  */	
  public void setMiningField(IDMMiningField miningField)
  {
    this.miningField = miningField; 
  }

 /**
  * Returns the comparison operator for this
  * Predicate.
  * See ISimplePredicate for valid operator
  * types.
  *
  * @return comparison operator of this predicate.
  */
  public int getComparisonOperator()
  {
    return this.myOperator;
  }
 
 /**
  * Sets the comparison operator for this Predicate.
  * See ISimplePredicate for valid operator types.
  *
  * @param operator comparsion operator of this predicate. 
  */
  public void setOperator(int operator)
  {
    this.myOperator = operator; 
  }
 
 /**
  * Returns the set used for comparison in this
  * predicate.
  *
  * @return the set of values used in this predicate
  */
  public String[] getSet()
  {
    return this.set;
  }
  
 /**
  * Sets the set used for comparison in this
  * predicate.
  * 
  * @param set - the set used in this predicate.
  */
  public void setSet(String[] set)
  {
    this.set = set;
    // Requires the mining field to be set already. setMiningField does not recompute the display
    // set.
    this.displaySet = getDisplaySet(set);
  }
  
 /**
  * Returns the value used in this predicate.
  * In our case, the value is the set used for
  * comparison.
  *
  * @return the set used for comparison in this
  * predicate
	*/
  public Object getValue()
  {
    return getSet();
  }

 /**
  * This method generates an appropriate string representing
  * this predicate for presentation, e.g. {x is in (1,3,5)}.
	*
  * @return the visualization string for this predicate
  */
  public String getPresentationString()
  {
    StringBuffer b = new StringBuffer();
    String op = null;
    
    // use the right operator
    switch(this.myOperator)
    {
      // Only 10 (is in) and 11 (is not in) are recognised. Any other operator leaves op null,
      // which prints as "null".
      case 10:
        op = STRING_IS_IN_OPERATOR;
        break;
      case 11:
        op = STRING_IS_NOT_IN_OPERATOR;
        break;
    }
    
    // generate the predicate string
    b.append(
              new StringBuffer().append(this.miningField.getDisplayName())
                               .append(" ").append(op).append(" ").toString()
            );
    
    // Brackets and separators surround display values only. For example, display values A and B
    // render as the field, the operator, the open bracket, A, the separator, B and the close
    // bracket.
    if( this.displaySet.length > 0 )
      b.append(STRING_OPEN_BRACKET);

    // generate the set string
    for(int i=0; i<this.displaySet.length; i++)
    {
      b.append(this.displaySet[i]);
      
      if(i < this.displaySet.length - 1)
        b.append(STRING_ELEMENT_SEPERATOR);
    }

    if(this.displaySet.length > 0)
      b.append(STRING_CLOSE_BRACKET);
    
    return b.toString();
  }
  
 /**
  * Helper method for getting the display
  * set of the given regular value set.
	*/
  private String[] getDisplaySet(String[] regularSet)
  {
    String[] displaySet = new String[0];
    
    // An empty set yields an empty array.
    if(regularSet.length > 0)
    {
      displaySet = new String[regularSet.length];
      
      for(int i=0; i<set.length; i++)
      {
        // Every range entry is scanned, and the last match gives the display value. An element
        // with no match stays null and prints as "null". Double range values are compared by
        // parsing the element, so "2" matches 2.0, while a non-numeric element throws
        // NumberFormatException.
        Object[] range = miningField.getDataField().getRange();

        IDMValue v = null;
        
        // find a display value for the given regular
        // value
        for(int j=0; j<range.length; j++)
        {
          if(range[j] instanceof IDMValue)
          {
            v = (IDMValue)range[j];
            
            if((v.getValue()) instanceof Double)
            {
              if( ((Double)v.getValue()).equals(Double.valueOf(regularSet[i])) )
              {
                displaySet[i] = v.getDisplayValue();
              }
            }
            if((v.getValue()) instanceof String)
            {
              if( ((String)v.getValue()).equals(regularSet[i]) )
              {
                displaySet[i] = v.getDisplayValue();
              }
            }
          } // end if
        } // end for
      }
    }
    
    return displaySet;
  }
  
 /**
  * This method generates a predicate that is the logical opposite
  * of this predicate.
  * 
  * @return this predicates inverse	
	*/	
  public IPredicate invert()
  {
    // Swaps 10 and 11 and keeps other operators. The new predicate shares the set array and field,
    // and recomputes its display set.
    int myNegOp = this.myOperator;
    
    switch(this.myOperator)
    {
      case 10:
        myNegOp = 11;
        break;
      case 11:
        myNegOp = 10;
        break;        
    }

    return new IDMSimpleSetPredicate(this.miningField, myNegOp, this.set);
  }


  static Class resourceBundleClass;
  static Class classForName(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch(ClassNotFoundException ex)
    {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }  
}
