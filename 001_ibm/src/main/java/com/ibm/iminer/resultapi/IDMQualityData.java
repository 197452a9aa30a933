package com.ibm.iminer.resultapi;

import java.io.Serializable;

/**
 * Quality results for one model on one data set: two quality values, lift and accuracy arrays and
 * an optional confusion matrix. Getters return the stored arrays and objects, not copies, so
 * changes by a caller show through.
 */
public class IDMQualityData implements Serializable 
{
	//Variables for storing the parameters
	private String modelName;
	private String targetField;
	/**
	 * The only constructor overwrites both qualities, so NaN remains only when the caller passes
	 * it.
	 */
	private double modelQuality = Double.NaN;
	private double reliabilityQuality = Double.NaN;
	private int dataUsage;
	private String dataName;
	private String whereClause;
	// The actual data
	private com.ibm.iminer.resultapi.IDMLiftData[] liftDataArray;
    private com.ibm.iminer.resultapi.IDMAccuracyData[] accuracyDataArray;
    private com.ibm.iminer.resultapi.classification.IDMConfusionMatrix confusionMatrix;

	// data usage values
	public final static int TRAINING = 2;
	public final static int VALIDATION = 3;
	public final static int TEST = 1;

	// values used to indicate what optimum and random lift data needed to be added
	public final static int ADD_OPTIMUM = 2;
	public final static int ADD_RANDOM = 4;


	public IDMQualityData(String modelName, String targetField, int dataUsage, double modelQuality, double reliabilityQuality)
	{
    	this.modelName = modelName;
		this.targetField = targetField;
		this.modelQuality = modelQuality;
		this.reliabilityQuality = reliabilityQuality;
		this.dataUsage = dataUsage;
	}

	/**
	 * Returns the IDMConfusionMatrix object for the model.
	 * @return the IDMConfusionMatrix object for the model.
	 */
	public com.ibm.iminer.resultapi.classification.IDMConfusionMatrix getConfusionMatrix()
	{
		return confusionMatrix;
	}

	/**
	 * Returns the IDMLiftData for the model.
	 * @return the lift data for the model.
	 */
	public com.ibm.iminer.resultapi.IDMLiftData[] getLiftData()
	{
		return liftDataArray;
	}

	/**
	 * Returns the IDMAccuracyData for the model.
	 * @return the accuracy data for the model.
	 */
	public com.ibm.iminer.resultapi.IDMAccuracyData[] getAccuracyData()
	{
		return accuracyDataArray;
	}

	/**
	 * Sets the IDMConfusionMatrix data object for the model
	 * @param confusionMatrix the IDMConfusionMatrix object for the model
	 */
	public void setConfusionMatrix(com.ibm.iminer.resultapi.classification.IDMConfusionMatrix confusionMatrix)
	{
		this.confusionMatrix = confusionMatrix;
	}

	/**
	 * Sets the IDMLiftData for the model
	 * @param liftData the IDMLiftData object for the model
	 */
	public void setLiftData(com.ibm.iminer.resultapi.IDMLiftData[] liftData)
	{
		this.liftDataArray = liftData;
	}

	/**
	 * Sets the IDMAccuracyData for the model
	 * @param accuracyData the IDMAccuracyData object for the model
	 */
	public void setAccuracyData(com.ibm.iminer.resultapi.IDMAccuracyData[] accuracyData)
	{
		this.accuracyDataArray = accuracyData;
	}

    /**
     * Set the modelName attribute of the IDMQualityData object
     * 
     * @param aModelName The new modelName value
     */
    public void setModelName(String aModelName)
    {
        modelName = aModelName;
    }

    /**
     * Returns the model name of the associated model
     * @return the model name of the associated model    
     */
    public String getModelName()
    {
    	return modelName;
    }

    /**
     * Returns the model quality data value .
     * @return the model quality data value     
     */
	public double getModelQuality()
	{
		return modelQuality;
	}

    /**
     * Returns the reliability quality data value .
     * @return the reliability quality data value     
     */
	public double getReliabilityQuality()
	{
		return reliabilityQuality;
	}

    /**
     * Returns the target field name for the associated model
     * 
     * @return the target field name for the associated model
     */
    public String getTargetField()
    {
        return targetField;
    }

	/**
	 * Sets the data usage.
	 * @param dataUsage the data usage .
	 */
	public void setDataUsage(int dataUsage)
	{
		this.dataUsage = dataUsage;
	}

	/**
	 * Returns the data usage.
	 * @return the data usage .     
	 */
	public int getDataUsage()
	{
		return dataUsage;
	}

    /**
     * Set the dataName attribute of the IDMQualityData object
     * 
     * @param  dataName  The new dataName value
     */
    public void setDataName(String dataName)
    {
        this.dataName = dataName;
    }

    /**
     * Returns the data name used to build the model quality data
     * 
     * @return the data name used to build the model quality data    
     */
    public String getDataName()
    {
		return this.dataName;
    }

    /**
     * Set the where Clause attribute of the IDMQualityData object
     * @param  whereClause  The new where Clause value
     */
    public void setWhereClause(String whereClause)
    {
        this.whereClause = whereClause;
    }

    /**
     * Returns the where Clause used to build the model quality data
     * 
     * @return the where Clause  used to build the model quality data
     */
    public String getWhereClause()
    {
		return this.whereClause;
    }

    /**
     * Adds optimum and/or random lift values to the given lift data where they are missing.
     * @return the given lift data array
     */
	public static com.ibm.iminer.resultapi.IDMLiftData[] addOptimumRandomLiftData(com.ibm.iminer.resultapi.IDMLiftData[] liftDataArray, int optimumRandomInfo)
	{
		// Each element is changed in place, and the returned array is the one passed in. A null
		// array or element throws NullPointerException.
		for (int index=0; index<liftDataArray.length; index++)
		{
			com.ibm.iminer.resultapi.IDMLiftData liftData = liftDataArray[index];

			// if add optimum
			if ((optimumRandomInfo & ADD_OPTIMUM) != 0)
			{
				// if optimum has not been calculated
    			if (liftData.getXOptimumLiftValues() == null)
    			{
    				// get the number of positive values
    				double accumulator = 0;
    				// Only reached when no optimum x values exist, so curves already present are
    				// kept and never recomputed.
    				double[] yLiftValues = liftData.getYLiftValues();
    				for (int yindex=0; yindex<yLiftValues.length; yindex++)
    				{
    					accumulator += yLiftValues[yindex];
    				}
					// XOptimum is from 0 to total of postives to max of xValues
					int postiveTotal = new Double(accumulator).intValue();
					// The y total is truncated to an int. Example: y {3.0, 2.0, 1.5} with x ending
					// in 100 gives x {0, 6, 100} and y {0, 6, 0}. An empty x array throws
					// ArrayIndexOutOfBoundsException.
					liftData.setXOptimumLiftValues(new int[] {0, postiveTotal, liftData.getXLiftValues()[liftData.getXLiftValues().length-1]});

					// YOptimum is 0, the number of positives, then 0
					liftData.setYOptimumLiftValues(new double[] {0.0D, postiveTotal, 0.0D});
					
					// These boundaries are fixed and do not depend on the data.
					liftData.setOptimumBoundaryValues(new double[] {1.0D, 1.0D, 0.0D});
   				}
 			}

			// if add random
			if ((optimumRandomInfo & ADD_RANDOM) != 0)
			{
				// if random has not been calculated
    			if (liftData.getXRandomLiftValues() == null)
    			{
					// The random line runs from 0 to the last x value, so x must not be empty.
					int[] xRandomLiftValues = new int[] {0, liftData.getXLiftValues()[liftData.getXLiftValues().length-1]};
					liftData.setXRandomLiftValues(xRandomLiftValues);

					// get the total yvalues
					double[] yRandomLiftValues = new double[] {0.0, 0.0};
					double[] yLiftValues = liftData.getYLiftValues();
					for (int yindex=0; yindex<yLiftValues.length; yindex++)
					{
						// Unlike the optimum, this total is not truncated. With the example above,
						// y becomes {0, 6.5}.
						yRandomLiftValues[1] += yLiftValues[yindex];
					}
					// The boundary is the total over the last x: 6.5 / 100 = 0.065. A last x of 0
					// gives infinity, or NaN when the total is also 0, instead of throwing.
					liftData.setYRandomLiftValues(yRandomLiftValues);

					// boundary values are 0 and the y total divided by the x maximum
					liftData.setRandomBoundaryValues(new double[] {0.0, yRandomLiftValues[1]/xRandomLiftValues[1]});
				}
			}
		}

        return liftDataArray;
	}

    /**
     * Prints this data to System.out in IMM XML format.
     */
    public void printAsXML()
    {
    	// Requires liftDataArray to be set. A null array throws only after the opening lines are
    	// printed.
    	System.out.println("<Extension>");
    	System.out.print("<X-Quality ");
    	System.out.print("x-targetField=\"" + targetField + "\"" + " ");
    	// Any dataUsage other than TRAINING or VALIDATION prints as test.
    	String dataUsageText = "test";
    	if (dataUsage == IDMQualityData.TRAINING)
    		dataUsageText = "training";
    	else if (dataUsage == IDMQualityData.VALIDATION)
    		dataUsageText = "validation";
    	System.out.println("x-dataUsage=\"" + dataUsageText + "\"" + " ");
    	// A null dataName or whereClause prints as the text null.
    	System.out.println("x-dataName=\"" + dataName + "\"" + " ");
    	System.out.println("x-whereClause=\"" + whereClause + "\"" + ">");

    	for (int index=0; index<liftDataArray.length; index++)
    	{
    		liftDataArray[index].printAsXML();
    	}

        System.out.println("</X-Quality>");
    	System.out.println("</Extension>");
    }
}
