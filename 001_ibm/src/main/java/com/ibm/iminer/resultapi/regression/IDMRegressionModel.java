package com.ibm.iminer.resultapi.regression;

import com.ibm.iminer.resultapi.IDMFieldFieldCorrelation;
import com.ibm.iminer.resultapi.IDMLiftData;
import com.ibm.iminer.resultapi.IDMMiningField;
import com.ibm.iminer.resultapi.IDMModel;
import com.ibm.iminer.resultapi.IDMQualityData;
import com.ibm.iminer.resultapi.IDMQualityModel;
import com.ibm.iminer.resultapi.IDMUnivariateStatistics;

import java.io.Serializable;
import java.util.Vector;

/**
 This class deals with all the output related to a regression model (Polynomial regression, RBF and Regression Neural Networks).
 @see com.ibm.iminer.resultapi.IDMModel
/**/
public class IDMRegressionModel extends IDMModel implements IDMQualityModel, Serializable
{
	/**
		The MiningField of the target column for which this regression model is generated
	/**/
	private IDMMiningField  targetField = null;
	/** 
		The type of model - eg., training, split etc.
	/**/
	private String	   	  type = "training";
	/**
		The descriptive statistics for all the input filter columns.
	/**/
	private IDMUnivariateStatistics[] globalFieldStatistics = null;
	/**
	 * This field contains the IDMQualityData object which
	 * represents the quality information of this model.
     */  
	private  IDMQualityData qualityData = null;
	
	/** 
		The pairwise correlation data between the different filter input columns.
	/**/
	private IDMFieldFieldCorrelation[] fieldCorrelations = null;

	/**
	 * Null until setTargetField is called; the lift getters read its name whenever quality data is
	 * present.
	 */
	public final IDMMiningField getTargetField()
	{
		return targetField;
	}

	public void setTargetField(IDMMiningField mf)
	{
		targetField = mf;
	}
	
	public String getType()
	{
		return type;
	}
	/**
	 * Any string is stored as given, including null; the value starts as "training".
	 */
	public void setType(String mstype)
	{
		type = mstype;
	}
	public void setStatistics()
	{
		//should be implemented separately in different model class
	}

	public final IDMUnivariateStatistics[] getGlobalFieldStatistics()
	{
		return globalFieldStatistics;
	}

	public final void     setGlobalFieldStatistics(IDMUnivariateStatistics[] ustats)
	{
		globalFieldStatistics = ustats;
	}
    /**
     * This is an internal method used by the parser,
     * to set the metric and assessment data for the current model.
     */  
	public final void setQualityData(IDMQualityData ivqpmml)
	{
		qualityData = ivqpmml;
	}
                                                                               

	 /**
     * Returns the name of the field on which
     * the quality statistics were computed.
	 * @return targetFieldName name of the target field that determines the quality of the model
     */  
	public final String getQualityTargetField()
	{
		 // The quality getters return null instead of throwing when no quality data has been set.
		 if (qualityData != null)
			 return qualityData.getTargetField();
		 else
			 return null;
	}

	 /**
	  * This method returns the name of the model from which
	  * the quality statistics were computed.
	  * @return the name of the model object for which this quality model applies.
     */  
	public final String getQualityModelName()
	{
		if (qualityData != null)
			return qualityData.getModelName();
		else
			return null;
	}

	 /**
     * Gets the array of lifts computed for different
     * category labels of the target field. To get the information on the records predicted with a specific category label
	 * use the method getLiftData(String modelTargetValue).
	 * @return Returns the array of IDMLiftData objects as a list of all the LiftData
     */  
	public final IDMLiftData[] getAllLiftData()
	{
		// Lift data is returned only when the quality data was computed for this model's target
		// field, so targetField must be set before calling once qualityData exists.
		if ((qualityData != null) && (qualityData.getTargetField().equals(targetField.getName()))) {
			return qualityData.getLiftData();
		}
		else {
			return null;
		}
	}

			 /**
     * Gets the array of lifts computed for a specific category
     * label of the target field.
	 * @return Returns the array of IDMLiftData objects for the target value passed in, or null if there are none
     */  
	public final IDMLiftData[] getLiftData(String  modelTargetValue)
	{

		// Matches are collected in the order of the quality data's lift array.
		Vector LiftDataVect = new Vector();
		if ((qualityData != null) && (qualityData.getTargetField().equals(targetField.getName()))) 
		{
			IDMLiftData lDataArr[] = qualityData.getLiftData();
			if (lDataArr != null) 
			{
				for (int liftidx = 0; liftidx < lDataArr.length; liftidx++)
				{
					// Every lift entry whose target value equals the argument is kept, not only
					// the first.
					if ((lDataArr[liftidx].getTargetFieldValue().equals(modelTargetValue)) )
					{
						LiftDataVect.add(lDataArr[liftidx]);
					}
				}
			}
		}

		// No quality data, another target field or no match all give null, never an empty array.
		if(LiftDataVect.size()>0)
		{
			IDMLiftData[] rca = new IDMLiftData[LiftDataVect.size()];
			LiftDataVect.toArray(rca);
			return rca;
		}
		return null; 
	 }
	 
	/**
	 * Unlike getAllLiftData, this skips the target field check and may return quality data
	 * computed for another field.
	 */
	public IDMQualityData getQualityData()
	{
       return qualityData;
	}
	
	/**
		Returns information about the correlation between each pair of the filter inputs in the mining model (except for missing value functions).
	 @see com.ibm.iminer.resultapi.IDMFieldFieldCorrelation
	/**/
	public IDMFieldFieldCorrelation[] getFieldCorrelations()
	{
		return fieldCorrelations;
	}

	public void setFieldCorrelations(IDMFieldFieldCorrelation[] fcors)
	{
		fieldCorrelations = fcors;
	}

}
