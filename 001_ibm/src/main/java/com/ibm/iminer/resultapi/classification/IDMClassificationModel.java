/*
 * Collects the inspection results of a classification model. These include the target field and
 * its class labels, training and validation confusion matrices, a cost matrix, the active fields,
 * the predicted classes with their partitions, per-field statistics, and quality data with lift
 * charts. Most members are plain accessors. The others derive labels from the target field's
 * range, fill the active fields one at a time, find a partition by class value, and filter lift
 * data. setNumberOfActiveFields must run before addActiveFields, and when quality data is present
 * the target field must be set before lift data is read.
 */
package com.ibm.iminer.resultapi.classification;

import com.ibm.iminer.resultapi.IDMInterval;
import com.ibm.iminer.resultapi.IDMLiftData;
import com.ibm.iminer.resultapi.IDMMatrix;
import com.ibm.iminer.resultapi.IDMMiningField;
import com.ibm.iminer.resultapi.IDMModel;
import com.ibm.iminer.resultapi.IDMPartition;
import com.ibm.iminer.resultapi.IDMQualityData;
import com.ibm.iminer.resultapi.IDMQualityModel;
import com.ibm.iminer.resultapi.IDMUnivariateStatistics;
import com.ibm.iminer.resultapi.IDMUsageType;
import com.ibm.iminer.resultapi.IDMValue;

import java.io.Serializable;
import java.util.Vector;

/**
 * The class of the classification model contains an inspection of the results of a classification
 * model.
 */
public class IDMClassificationModel extends IDMModel implements IDMQualityModel, Serializable {
  /**
   * Holds one display string per entry of the target field's range, in range order; only
   * setTargetFieldAndLabels fills it.
   */
  private String[] labels = null;
  private IDMMiningField targetField = null;
  private IDMConfusionMatrix confusionMatrix = null;
  private IDMConfusionMatrix validationConfusionMatrix = null;
  private IDMMatrix costMatrix = null;
  private int numberOfActiveFields = 0;
  /**
   * Marks the next free slot in activeFields and is reset to 0 whenever a new array is allocated.
   */
  private int currentIndex = 0;
  private IDMMiningField[] activeFields = null;
  // These are the raw data for the predictions.
  private IDMValue[] predictedClasses = null;
  private IDMValue[] additionalClasses = null;
  private IDMUnivariateStatistics[] globalFieldStatistics = null;
  private IDMPartition[] partitionsForPredictedClasses = null;
  
  /**
   * Defaults to training; setType stores any string unchanged.
   */
  private String type = "training";
  
  private IDMQualityData qualityData = null;
  private IDMQualityData validationQualityData = null;
	private boolean isModelWithValidation = false;
  
  public IDMClassificationModel() {
    super();
    
  }
  
 public final String[] getLabels() {
    return labels;
  }
  
  public final IDMMiningField getTargetField() {
      return targetField;
  }
  
  /**
   * Acts only when the field's usage type is PREDICTED_TYPE; any other field leaves both the
   * target and the labels unchanged. Labels get one slot per range entry. IDMValue entries use
   * their display value, IDMInterval entries use their presentation string, and any other entry
   * stays null.
   */
  public final void setTargetFieldAndLabels(IDMMiningField x) {
    if(x.getUsageType() == IDMUsageType.PREDICTED_TYPE) {
      targetField = new IDMMiningField();
      targetField = x;
      labels = new String[x.getDataField().getRange().length];
      for(int i=0;i<x.getDataField().getRange().length;i++) {
        if(x.getDataField().getRange()[i] instanceof IDMValue) { 
          labels[i] =  ((IDMValue)(x.getDataField().getRange()[i])).getDisplayValue();
        } else if(x.getDataField().getRange()[i] instanceof IDMInterval) { 
          labels[i] =  ((IDMInterval)(x.getDataField().getRange()[i])).getPresentationString();
        }
      }
    } 
}



	public String getType() {
		return type;
	}

	public void setType(String string) {
		type = string;
	}

	/**
	 * Get the confusion matrix.
	 */
	public final IDMConfusionMatrix getConfusionMatrix() {
		return confusionMatrix;
	}

	public final void setConfusionMatrix(IDMConfusionMatrix x) {
		confusionMatrix = x;
	}
	
	public final IDMConfusionMatrix getValidationConfusionMatrix() {
		return validationConfusionMatrix;
	}

	public final void setValidationConfusionMatrix(IDMConfusionMatrix matrix) {
		validationConfusionMatrix = matrix;
	}


	public final IDMMatrix getCostMatrix() {
		return costMatrix;
	}

	public final void setCostMatrix(IDMMatrix x) {
		costMatrix = x;
	}

  /**
   * Only a positive count takes effect: it allocates a fresh, empty array of that size and
   * restarts filling at index 0, which discards any earlier fields. A count of zero or below
   * leaves everything as it was.
   */
  public final void setNumberOfActiveFields(int numberOfActiveFields1) {
    if(numberOfActiveFields1 > 0) {
      numberOfActiveFields = numberOfActiveFields1;
      activeFields = new IDMMiningField[numberOfActiveFields];
      currentIndex = 0;
    } 
    
  }

  /**
   * Ignores a null field, and also any call made before an array has been allocated. Each accepted
   * field goes into the next slot, so calling this more often than the count given to
   * setNumberOfActiveFields throws ArrayIndexOutOfBoundsException, while fewer calls leave
   * trailing null slots.
   */
  public final void addActiveFields(IDMMiningField x) {
    if(x != null && activeFields != null) {
      activeFields[currentIndex] = x;
      currentIndex++;
    }
  }
  
  public final IDMMiningField[] getActiveFields() {
    return activeFields;
  }
  
  /* (non-Javadoc)
	 * @see com.ibm.iminer.resultapi.IDMModel#setStatistics()
	 */
	public void setStatistics() {
		// nop
	}
  
  public final IDMUnivariateStatistics[] getGlobalFieldStatistics() {
    return globalFieldStatistics;
  }

  public final void setGlobalFieldStatistics(IDMUnivariateStatistics[] x) {
    globalFieldStatistics = x;
  }
  
  public final IDMValue[] getPredictedClasses() {
    return predictedClasses;
  }

  /**
   * Stores a copy of the array, so later changes to the caller's array do not affect the model,
   * although the IDMValue objects themselves are shared. A null argument throws
   * NullPointerException.
   */
  public final void setPredictedClasses(IDMValue[] predictedValues) {
   	predictedClasses = new IDMValue[predictedValues.length];
   	System.arraycopy(predictedValues, 0, predictedClasses, 0, predictedValues.length);
  }

	/**
	 * Follows the same copying rule as setPredictedClasses: the array is copied and its elements
	 * are shared.
	 */
	public final void setAdditionalClasses(IDMValue[] classes) {
	 	additionalClasses = new IDMValue[classes.length];
	   	System.arraycopy(classes, 0, additionalClasses, 0, classes.length);
	}

	public final IDMValue[] getAdditionalClasses() {
		return additionalClasses;
	}

  public final IDMPartition[] getPartitionsForPredictedClasses() {
    return partitionsForPredictedClasses;
  }

  /**
   * Runs a linear search for the first partition whose name equals the value's getValue() result.
   * It returns null when the value is null, when there are no partitions, or when no name matches.
   */
  public final IDMPartition getPartitionForPredictedClass(IDMValue predictedValue) {
    if(predictedValue != null && partitionsForPredictedClasses != null) {
      for(int i=0;i<partitionsForPredictedClasses.length;i++) {
        if(partitionsForPredictedClasses[i].getName().equals(predictedValue.getValue())) {
          return partitionsForPredictedClasses[i];
        }
      }
      return null;
    } else {
      return null;
    }
    
  }

  public final void setPartitionsForPredictedClasses(IDMPartition[] x) {
    partitionsForPredictedClasses = x;
  }
  
  public final IDMQualityData getQualityData() {
    return qualityData;
  }
  
  public final void setQualityData(IDMQualityData x) {
    qualityData = x;
  }


  public final IDMQualityData getValidationQualityData() {
	return validationQualityData;
  }

  public final void setValidationQualityData(IDMQualityData data) {
	validationQualityData = data;
  }
  
  
  /**
   * Returns all Lift Chart data objects.
   */
  public final IDMLiftData[] getAllLiftData() {
    // Lift data is returned only when the quality data was computed for this model's target field.
    // If there is no quality data, or it names a different target, the result is null.
    if(qualityData == null || !qualityData.getTargetField().equals(targetField.getName())) {
      return null;
    } else {
      return qualityData.getLiftData();
    }
  }

  /**
   * only return those liftData objects, where the predictedValue of the
   * targetField has a specified targetValue.
   * @param targetValue
   */
  public final IDMLiftData[] getLiftData(String targetValue) {
    Vector v = new Vector();
    if(qualityData == null || !qualityData.getTargetField().equals(targetField.getName())) {
      return null;
    } else {
      // A null lift array from the quality data falls through to the empty result below.
      IDMLiftData[] liftData = qualityData.getLiftData();
      if(liftData != null) {
        for(int i=0;i<liftData.length;i++) {
          // Keeps only the entries whose target field value equals targetValue. For example,
          // entries with values yes, no and yes filtered by yes give two entries.
          if(liftData[i].getTargetFieldValue().equals(targetValue)) {
            v.add(liftData[i]);
          }
        }
      }
    }
    // When nothing matches, the method returns null rather than an empty array, just as it does
    // when quality data is missing.
    if(v.size()>0) {
      IDMLiftData[] returnValue = new IDMLiftData[v.size()];
      v.toArray(returnValue);
      return returnValue;
    }
    return null;
  }

	public final boolean isModelWithValidation() {
		return isModelWithValidation;
	}

	public final void setModelWithValidation(boolean b) {
		isModelWithValidation = b;
	}
}
