package com.ibm.iminer.resultapi.classification;

import com.ibm.datamining.visualization.classification.IPredicate;
import com.ibm.datamining.visualization.classification.ISimplePredicate;
import com.ibm.iminer.resultapi.IDMMiningField;
import com.ibm.iminer.util.IDMLocaleManager;

import java.io.Serializable;
import java.text.Format;
import java.text.NumberFormat;
import java.util.ResourceBundle;

/**
 *  This class describes a predicate, consisting of 
 *  a field, a comparison operator and the value used
 *  for comparison. Example: (X < 37)
 *  
 */

public class IDMPredicate 
       extends IDMAbstractPredicate
                                          implements 
                                               Serializable, 
                                               ISimplePredicate

{

  
  /**
   * The bundle class is resolved on first use and cached in the static resourceBundleClass. The
   * operator strings below are read once per instance at construction, so a missing key makes the
   * constructor throw MissingResourceException.
   */
  private ResourceBundle resourceBundle = IDMLocaleManager.getResourceBundle(resourceBundleClass == null ? (resourceBundleClass = classForName("IDMStringsForVisualizerResourceBundle")) : resourceBundleClass);
 /**
  * The string used for the equal comparison operator
  */
  public final String STRING_EQUAL_OPERATOR = resourceBundle.getString("equal");
  
 /**
  * The string used for the not equal comparison operator
  */
  public final  String STRING_NOT_EQUAL_OPERATOR = resourceBundle.getString("notEqual");

 /**
  * The string used for the less than comparison operator
  */
  public final  String STRING_LESS_THAN_OPERATOR = resourceBundle.getString("lessThan");
    
 /**
  * The string used for the less or equal comparison
  * operator
  */
  public final  String STRING_LESS_OR_EQUAL_OPERATOR = resourceBundle.getString("lessOrEqual");
    
 /**
  * The string used for the greater than comparison
  * operatore
  */
  public final  String STRING_GREATER_THAN_OPERATOR = resourceBundle.getString("greaterThan");
    
 /**
  * The string used for the greater or equal comparison
  * operator
  */
  public final  String STRING_GREATER_OR_EQUAL_OPERATOR = resourceBundle.getString("greaterOrEqual");

  private IDMMiningField miningField = null;
  private Object value = null;
  /**
   * An unpopulated predicate keeps this initial operator until setOperator is called, and
   * getPresentationString then returns "error".
   */
  private int myOperator = -2147483644;
  
 /**
  * Constructs a new, empty SimplePredicate.
  * Use setter methods to populate it with
  * life.
  */
  public IDMPredicate()
  {
    
  }
  
 /**
  * Constructs a new Predicate for compareing
  * the given field with the given value using
  * the given operator.
  *
  * @param miningField the field of this predicate
  * @param operator a number indicating the operator
  * used for comparison (! the numbers must correspond
  * to the values used in ISimplePredicate.
  * @param value the value for comparison
	*/
  public IDMPredicate(IDMMiningField miningField, int operator, Object value)
  {
    this.miningField = miningField;
    this.myOperator = operator;
    this.value = value;
  }
  

 /**
  * Returns the MiningField for this predicate, 
  * if available.
  *
  * @return miningField or null if not available
  * 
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
    // Throws NullPointerException if no mining field has been set.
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
  * Returns the value used for comparison in this
  * predicate.
  *
  * @return the value of this predicate
  */
  public Object getValue()
  {
    return this.value;
  }

 /**
  * Sets the value used for comparison in this
  * predicate. 
  * If you want to compare a numerical value
  * call this method with a numerical string.
  * Note, that this has to agree with the
  * fields definition.
  *
  * @param value the value used in this predicate
  */
  public void setValue(String value)
  {
    // A null argument throws here. The parse order matters: Integer first, then Double, otherwise
    // the trimmed string. For example, " 12 " becomes Integer 12, "12.5" becomes Double 12.5 and
    // "abc" stays "abc". "NaN" and "Infinity" parse as Double.
    value = value.trim();
    this.value = null;
  
    /* try to identify */
    try
    {
      this.value = new Integer(
                      Integer.parseInt(value)
                   );
    }
    catch(NumberFormatException ex)
    {     
    }
    
    if(this.value == null)
    {
      try
      {
        this.value = new Double(
                          Double.parseDouble(value)
                     );
      }
      catch(NumberFormatException ex)
      {     
      }
    }

    if(this.value == null)
    {
      this.value = value;
    }
    
  }


 /**
  * This method generates an appropriate string representing
  * this predicate for presentation, e.g. (x < 12.64)
  *
  * @return the visualization string for this predicate
  */
  public String getPresentationString()
  {
    // The field is refreshed with whatever bundle IDMLocaleManager returns now. The comparison
    // operator strings still come from the bundle read at construction.
    resourceBundle = IDMLocaleManager.getResourceBundle(resourceBundleClass == null ? (resourceBundleClass = classForName("IDMStringsForVisualizerResourceBundle")) : resourceBundleClass);
    String isMissingOperator = resourceBundle.getString("isMissingOperator");
    String isNotMissingOperator = resourceBundle.getString("isNotMissingOperator");
   /* 
    * handle the "missing data" cases first
    */
    if( this.myOperator == 15 )
    {
      // The missing and not-missing operators take no value, so they return before any value
      // formatting.
      return new StringBuffer().append(this.miningField.getDisplayName())
                               .append(" ")
                               .append(isMissingOperator)
                               .toString();
    }
    else if( this.myOperator == 16 )
    {
      return new StringBuffer().append(this.miningField.getDisplayName())
                               .append(" ")
                               .append(isNotMissingOperator)
                               .toString();
    }

   /*
    * value as string
    */
    Format format = null;
    String valueString = null;    
    boolean isNumber = false;

    // NumberFormat uses the default locale, with grouping and at most three fraction digits. For
    // example, 12345.6789 becomes "12,345.679" in an English locale.
    format = NumberFormat.getInstance();
        
    isNumber = this.value != null && this.value instanceof Number;
    // NaN and infinite Doubles, which setValue produces from "NaN" or "Infinity", go through
    // String.valueOf and print as "NaN" or "Infinity".
    if (this.value instanceof Double)
    {
      Double temp = (Double)this.value;
      if (temp.isNaN() || temp.isInfinite())
      {
       /* 
        * Although it is not really a 'number' it needs to be formated as a string.
        */
        isNumber = false;
      }
    }
    if (isNumber)
    {
      valueString = format.format(this.value); 
    }
    else
    {
      // A null value prints as "null".
      valueString = String.valueOf(this.value);
    }
    
    // Operators 1 to 6 map to equal, not equal, less than, less or equal, greater than and greater
    // or equal. Any other number yields "error". A null mining field throws NullPointerException.
    switch(this.myOperator)
    {
      case 1:
        return new StringBuffer().append(this.miningField.getDisplayName())
                                 .append(" ")
                                 .append(STRING_EQUAL_OPERATOR)
                                 .append(" ")
                                 .append(valueString)
                                 .toString();      
        
      case 2:
        return new StringBuffer().append(this.miningField.getDisplayName())
                                 .append(" ")
                                 .append(STRING_NOT_EQUAL_OPERATOR)
                                 .append(" ")
                                 .append(valueString)
                                 .toString(); 
         
      case 3:
        return new StringBuffer().append(this.miningField.getDisplayName())
                                 .append(" ")
                                 .append(STRING_LESS_THAN_OPERATOR)
                                 .append(" ")
                                 .append(valueString)
                                 .toString();
                        
      case 4:
        return new StringBuffer().append(this.miningField.getDisplayName())
                                 .append(" ")
                                 .append(STRING_LESS_OR_EQUAL_OPERATOR)
                                 .append(" ")
                                 .append(valueString)
                                 .toString();

      case 5:
        return new StringBuffer().append(this.miningField.getDisplayName())
                                 .append(" ")
                                 .append(STRING_GREATER_THAN_OPERATOR)
                                 .append(" ")
                                 .append(valueString)
                                 .toString();
               
      case 6:
        return new StringBuffer().append(this.miningField.getDisplayName())
                                 .append(" ")
                                 .append(STRING_GREATER_OR_EQUAL_OPERATOR)
                                 .append(" ")
                                 .append(valueString)
                                 .toString();
        
      case 15:
        return new StringBuffer().append(this.miningField.getDisplayName())
                                 .append(" ")
                                 .append(isMissingOperator)
                                 .toString();
           
       default:
         return "error";  
    } // end switch
  } // end getPresentationString()
  
 
 /**
  * This method generates a predicate that is the logical opposite
  * of this predicate.
  * 
  * @return this predicates inverse	
  */	
  public IPredicate invert()
  {
    // Each operator maps to its logical complement: less than pairs with greater or equal, and
    // less or equal with greater than. Unknown operators are kept unchanged. The new predicate
    // shares this one's field and value objects.
    int op = this.myOperator;
    
    // generate invers operator
    switch(this.myOperator)
    {
      case 1:
        op = 2;
        break;
      case 2:
        op = 1;
        break;
      case 3:
        op = 6;
        break;
      case 4:
        op = 5;
        break;
      case 5:
        op = 4;
        break;
      case 6:
        op = 3;
        break;
      case 15:
        op = 16;
        break;
     case 16:
        op = 15;
        break;
    }
    
    return new IDMPredicate(this.miningField, op, this.value);
  }

	
  static Class resourceBundleClass;
  /**
   * ClassNotFoundException becomes NoClassDefFoundError, so a missing bundle class surfaces as an
   * Error during field initialization.
   */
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
