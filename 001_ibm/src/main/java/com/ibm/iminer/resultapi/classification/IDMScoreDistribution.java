package com.ibm.iminer.resultapi.classification;

import com.ibm.iminer.resultapi.IDMMiningField;
import com.ibm.iminer.resultapi.IDMOpType;
import com.ibm.iminer.resultapi.IDMValue;
import com.ibm.iminer.resultapi.IDMValueType;

import java.io.Serializable;

public class IDMScoreDistribution implements Serializable
{ 
  private IDMValue value = null;
  /**
   * Stays at this initial value until setRecordCount is called.
   */
  private int recordCount = -2147483644;
  
  /**
   * Creates a new empty Score Distribution object,
   * use setter methods to populate it with life.
   */
  public IDMScoreDistribution()
  {
    
  }
   
 /**
  * Retrieves the value for which this score distribution
  * was generated.
  *
  * @return value used to calculate this score distributions
  * support and confidence
  */  
  public IDMValue getValue()
  {
    return this.value;
  }  
  
 /**
  * Sets the value for which this score distribution was 
  * generated.
	*
  * @param value parameter taken to calculate this score 
  * distributions support and confidence
  * @param miningField the field the value belongs to
  */
  public void setValue(String value, IDMMiningField miningField)
  {
    // For categorical fields the string is matched against the field's range so the existing
    // IDMValue is reused. Range entries must be IDMValue holding a String, or the casts throw. An
    // unmatched string becomes a new value using the string as both value and display text.
    if (miningField.getDataField().getOpType().equals(IDMOpType.CATEGORICAL_TYPE))
    {
      Object valueRange[] = miningField.getDataField().getRange();
      IDMValue valueObject = null;
      boolean found = false;
      for (int i=0; i<valueRange.length; i++)
      {
        valueObject = (IDMValue)valueRange[i]; 
        String string = (String)valueObject.getValue();
        if (value.equals(string))
        {
          this.value = valueObject;
          found = true;
          break;
        }
      }
      if (!found)
      {
        this.value = new IDMValue(IDMValueType.VALID_TYPE, value, value);
      }
    }
    else
    {
      // Non-categorical values must parse as a double or NumberFormatException is thrown. For
      // example, "3" is stored as 3.0 with display text "3.0".
      Double doubleValue = new Double(Double.parseDouble(value));
      this.value = new IDMValue(IDMValueType.VALID_TYPE, doubleValue, doubleValue.toString());
    }
  }
  
 /**
  * Returns the number of records that supports
  * this value.
  *
  * @return number of records supporting this value
	*/
  public int getRecordCount()
  {
    return this.recordCount;
  }
  
 /**
  * Sets the number of records that support this
  * value.
	*
  * @param recordCount number of records supporting
  * this distribution value.
  */
  public void setRecordCount(int recordCount)
  {
    this.recordCount = recordCount;
  }
  
 /**
  * Print contents of this score distribution to
  * System.out ...
  * 
  * @param prefix indentation for formatted
  * logging.
  */
  public void printScoreDistribution(String prefix)
  {
    System.out.println(prefix+"ScoreDistribution: "+
                       "Value: "+ getValue()+
                       "   recordCount "+getRecordCount()
                       );
  
  }
  
}
