package com.ibm.iminer.resultapi.classification;

import com.ibm.iminer.resultapi.IDMCounts;
import com.ibm.iminer.resultapi.IDMMiningField;
import com.ibm.iminer.resultapi.IDMNumericInfo;
import com.ibm.iminer.resultapi.IDMOpType;
import com.ibm.iminer.resultapi.IDMPartition;
import com.ibm.iminer.resultapi.IDMPartitionFieldStatistics;
import com.ibm.iminer.resultapi.IDMStatisticValues;
import com.ibm.iminer.resultapi.IDMValue;
import com.ibm.iminer.resultapi.IDMValueType;

import java.io.Serializable;
import java.util.Vector;

/**
 * The objects of this class will be the nodes of a tree classification model. Nodes of this class are organized in a
 * tree structure and refer to the model they belong to.<br>
 * Another feature of tree nodes is them having a predicate indicating how records relate with the node.<br>
 * Finally, each node has a score (or prediction) for the objective-field. If the objective-field is categorical, the
 * score will hold a <code>String</code>. If the objective-field is numeric, the score will hold a <code>Double</code>
 * object.<br>
 * The tree nodes can have an extra vector with score-distributions.
 */

public class IDMTreeNode extends IDMPartition implements Serializable
{

    // marker for an unknown int value
    private static final int UNKNOWN_INT = -2147483644;

    // predicate of this node:
    private IDMAbstractPredicate predicate = null;

    // scoreDistribution on this node:
    private Vector<IDMScoreDistribution> scoreDistributionsVector = null;

    // score on this node:
    private IDMValue score = null;

    // number of records on this node: 
    private int recordCount = UNKNOWN_INT;

    // description of the node:
    private String id = null;

    // indicator for the node being pruned:
    private boolean isPruned = false;

    // indicator for the node being pruned by algorithm:
    private boolean isPrunedByAlgorithm = false;

    // node has not children:
    private boolean isLeaf = false;

    private Vector children;

    private IDMTreeNode parent;

    private IDMTreeClassificationModel model = null;

    /**
     * Returns the score on this node.
     * 
     * @return the score
     */
    public IDMValue getScore()
    {
        return score;
    }

    /**
     * Sets the score on this node.
     * 
     * @param value
     *            the score as a string
     * @param field
     *            the objective-field of the model
     */
    public void setScore(String value,IDMMiningField field)
    {
        // Categorical scores reuse the matching range value of the objective field, so the score
        // is the same instance as the range entry. This assumes every range value holds a String.
        if (field.getDataField().getOpType().equals(IDMOpType.CATEGORICAL_TYPE)){
            IDMValue val=null;
            Object[] rep=field.getDataField().getRange();
            boolean idx=false;
            for (int i=0;i<rep.length;i++){
                val=(IDMValue)rep[i];
                if (value.equals((String)val.getValue())){
                    score=val;
                    idx=true;
                    break;
                }
            }
            // A value outside the field's range still becomes a valid score, built with the string
            // as both value and display text.
            if (!idx){
               score=new IDMValue(IDMValueType.VALID_TYPE,value,value);
            }
        }else{
            String valueVal=null;
            // Numeric scores are parsed from the string, so a non-numeric or null value throws
            // here. For example, "3" is stored as 3.0 with display text "3.0".
            Double dscore=new Double(Double.parseDouble(value));
            score=new IDMValue(IDMValueType.VALID_TYPE,dscore,dscore.toString());
        }
    }

    /**
     * Returns the number of records on this node.
     * 
     * @return the number of records on this node
     */
    public int getRecordCount()
    {
        return recordCount;
    }

    /**
     * Sets the number of records on this node.
     * 
     * @param value
     *            the number of records on this node
     */
    public void setRecordCount(int value)
    {
        recordCount = value;
    }

    /**
     * Returns the predicate of this node.
     * 
     * @return the predicate of this node
     */
    public IDMAbstractPredicate getPredicate()
    {
        return predicate;
    }

    /**
     * Sets the predicate of this node.
     * 
     * @param value
     *            the predicate of this node
     */
    public void setPredicate(IDMAbstractPredicate value)
    {
        predicate = value;
    }

    /**
     * Returns the score-distributions on this node.
     * 
     * @return the score-distribution
     */
    public IDMScoreDistribution[] getScoreDistributions()
    {
        // Returns null, not an empty array, when no distribution was ever added.
        IDMScoreDistribution[] array1 = null;
        if (scoreDistributionsVector != null)
        {
            array1 = new IDMScoreDistribution[scoreDistributionsVector.size()];
            scoreDistributionsVector.toArray(array1);
        }
        return array1;
    }

    /**
     * Adds a score distribution to the end of the vector.
     * 
     * @param value
     *            the new score-distribution object
     */
    public void addScoreDistribution(IDMScoreDistribution value)
    {
        if (scoreDistributionsVector == null)
        {
            scoreDistributionsVector = new Vector();
        }
        scoreDistributionsVector.add(value);
    }

    /**
     * Returns the parent of this node.
     * 
     * @return the parent o this node.
     */
    public IDMTreeNode getParent()
    {
        return parent;
    }

    /**
     * Sets the parent of this node.
     * 
     * @param value
     *            the parent of this node.
     */
    public void setParent(IDMTreeNode value)
    {
        parent = value;
    }

    /**
     * Returns the child vector of this node.
     * 
     * @return the child vector
     */
    public Vector getChildren()
    {
        return children;
    }

    /**
     * Adds a child to this node.
     * 
     * @param value
     *            new child
     */
    public void addChild(IDMTreeNode value)
    {
        if (children == null)
        {
            children = new Vector();
        }
        children.add(value);
    }

    /**
     * Returns the node id.
     * 
     * @return the node id
     */
    public String getId()
    {
        return id;
    }

    /**
     * Sets the node id.
     * 
     * @param value
     *            node id
     */
    public void setId(String value)
    {
        // A null id throws here.
        id = new String(value);
    }


	// ---------------------------------------------------------------------------------------------------------------------
  // method for updating tree node partition fields statistics.
  // for each node that don't have partition values inherits child partition field statistics (one object per field)
  // statistic values are cumulative.
  public void setPartitionFieldStatistics(IDMMiningField[] miningFields)
  {
  	//cumulate childs
		if(children != null)
		{
			// Children are filled in first, so a parent below can build on statistics its children
			// only just derived. The effect spreads bottom-up through the whole subtree.
			for(int j = 0; j < children.size(); j++)
				((IDMTreeNode)children.get(j)).setPartitionFieldStatistics(miningFields);
  	}
		
		// ------------------------------------------------------------------------------------------
		// only node that dont have partition values but have children can calculate them form the childs
		if((getPartitionFieldStatistics() != null) || (children == null))
			return;
	
		// ------------------------------------------------------------------------------------------
		// only nodes that their children have partition values can calculate them form the childs
		boolean childOk = true;
		// If any child lacks statistics, this node gets none, and so neither can any ancestor of
		// it.
		for(int j = 0; j < children.size(); j++)
			if(	((IDMTreeNode)children.get(j)).getPartitionFieldStatistics() == null )
			{
				childOk = false;
				break;
		  }
		if(!childOk)
			return;
		
		// ------------------------------------------------------------------------
		// i will calculate for any field the partition values		
		IDMPartition firstChild = (IDMTreeNode)children.get(0);
		// ----------------------------------------------------------------------------------
		// create the array to contain the cumulative partition fields values
		Vector fieldPartitionFieldValues = new Vector();
		// The field list and its order come from the first child. A field present only in other
		// children is not aggregated.
		for(int fieldLevel = 0; fieldLevel < firstChild.getPartitionFieldStatistics().length; fieldLevel++)
		{	
			// get the field to be calculate form it...
			String fieldName = firstChild.getPartitionFieldStatistics()[fieldLevel].getFieldName();
			IDMPartitionFieldStatistics partitionFieldStatistics = new IDMPartitionFieldStatistics();
			partitionFieldStatistics.setFieldName(fieldName);
      // If no mining field has this name, the field reference stays unset.
      for(int j = 0; j < miningFields.length; j++)
      	if(fieldName.equals(miningFields[j].getName()))
      	{
      		partitionFieldStatistics.setField(miningFields[j]);
      		break;
      	}

			// --------------------------------------------------------------------------------
      // create an object to hold the calculations
      IDMStatisticValues iDMstatisticValues = new IDMStatisticValues();
			int[] frequency = null;
			double[] sumOfValues = null;
			double[] sumOfSquaredValues = null;
			IDMCounts iDMcounts = null;
			
			// UNKNOWN_INT marks a count that no child supplied. It switches to 0 only once a child
			// with counts reports that frequency.
			int totalFrequency = UNKNOWN_INT;
			int missingFrequency	= UNKNOWN_INT;
			int invalidFrequency = UNKNOWN_INT;
			
			IDMNumericInfo iDMnumericInfo = null;   
			// NaN marks a numeric value that is not present. meanSum turns into a running sum only
			// if the first child with numeric info has a mean.
			double minimum=Double.NaN, maximum=Double.NaN, meanSum=Double.NaN;
			int meanCount=0;
      // --------------------------------------------------------------------------------
      // for each child the minimum of the minimas and the max of the maxs.
      // the frequencies are cumulative
			for(int i=0; i<children.size(); i++)
      {
      	// -----------------------------------------------------------------------------------------------------
      	String valueString, freqString; 
      	// get the field statistics from i-th child
      	for(int j = 0; j < ((IDMTreeNode)children.get(i)).getPartitionFieldStatistics().length; j++)
      	{
      		IDMPartitionFieldStatistics iDMpartitionFieldStatisticsOfChild = ((IDMTreeNode)children.get(i)).getPartitionFieldStatistics()[j];
      		// Children are matched by field name, not position. The break at the end means only
      		// the first match in each child counts.
      		if(!(iDMpartitionFieldStatisticsOfChild.getFieldName().equals(fieldName)))
      			continue;
      	
	      	
					// for any field calculate partition values
					// frequencies:
					// they are cumulative
					int n = iDMpartitionFieldStatisticsOfChild.getStatisticValues().getFrequencies().length;	      	
					// Arrays are sized from the first child with a non-empty frequency array. Each
					// later child adds into them index by index.
					if((frequency==null) && (n > 0))
					{
						frequency = new int[n];
						// Sums are only accumulated if that first child carried them.
						if(iDMpartitionFieldStatisticsOfChild.getStatisticValues().getSumOfValues() != null)
							sumOfValues = new double[n];
						if(iDMpartitionFieldStatisticsOfChild.getStatisticValues().getSumOfSquaredValues() != null)
							sumOfSquaredValues = new double[n]; 
					}
					
					for(int k = 0; k < n; k++)
					{	
						if(frequency != null)
							frequency[k] += iDMpartitionFieldStatisticsOfChild.getStatisticValues().getFrequencies()[k];
						if(sumOfValues != null)
		     			sumOfValues[k] += iDMpartitionFieldStatisticsOfChild.getStatisticValues().getSumOfValues()[k];
						if(sumOfSquaredValues != null)
							sumOfSquaredValues[k] += iDMpartitionFieldStatisticsOfChild.getStatisticValues().getSumOfSquaredValues()[k];
					}
					// Counts: cumulative
					if((iDMcounts == null) && (iDMpartitionFieldStatisticsOfChild.getCounts() != null))
					{
						// The counts object is created from the first child that has counts. Only
						// the frequencies that child reports are tracked.
						iDMcounts = new IDMCounts();
						if(iDMpartitionFieldStatisticsOfChild.getCounts().hasTotalFrequency())
							totalFrequency = 0; 
						if(iDMpartitionFieldStatisticsOfChild.getCounts().hasInvalidFrequency())
							invalidFrequency = 0; 
						if(iDMpartitionFieldStatisticsOfChild.getCounts().hasMissingFrequency())
							missingFrequency = 0;
						  
					}

					// cumulate
					if((totalFrequency != UNKNOWN_INT) && (iDMpartitionFieldStatisticsOfChild.getCounts() != null))
						totalFrequency   		+= iDMpartitionFieldStatisticsOfChild.getCounts().getTotalFrequency();
					if((missingFrequency != UNKNOWN_INT) && (iDMpartitionFieldStatisticsOfChild.getCounts() != null))
						missingFrequency 		+= iDMpartitionFieldStatisticsOfChild.getCounts().getMissingFrequency();
					if((invalidFrequency != UNKNOWN_INT) && (iDMpartitionFieldStatisticsOfChild.getCounts() != null))
						invalidFrequency 	+= iDMpartitionFieldStatisticsOfChild.getCounts().getInvalidFrequency();

					// minimum, maximum and mean: cumulative
					if((iDMnumericInfo == null) && (iDMpartitionFieldStatisticsOfChild.getNumericInfo() != null))
					{
						iDMnumericInfo = new IDMNumericInfo();
						if(iDMpartitionFieldStatisticsOfChild.getNumericInfo().hasMinimum())
							minimum = iDMpartitionFieldStatisticsOfChild.getNumericInfo().getMinimum();
						      
						if(iDMpartitionFieldStatisticsOfChild.getNumericInfo().hasMaximum())
							maximum = iDMpartitionFieldStatisticsOfChild.getNumericInfo().getMaximum();
						      
						// the mean of this child is added below
						if(iDMpartitionFieldStatisticsOfChild.getNumericInfo().hasMean())
						{
							// The mean is the plain average of child means, not weighted by
							// records. For example, child means 2 and 4 give 3 whatever the child
							// sizes.
							meanSum = 0;
							meanCount = 0;
						}
						      
					}
					// calc
					if(!Double.isNaN(minimum) && (iDMpartitionFieldStatisticsOfChild.getNumericInfo() != null) && (minimum > iDMpartitionFieldStatisticsOfChild.getNumericInfo().getMinimum()))
						minimum = iDMpartitionFieldStatisticsOfChild.getNumericInfo().getMinimum();
					
					if(!Double.isNaN(maximum) && (iDMpartitionFieldStatisticsOfChild.getNumericInfo() != null) && (maximum < iDMpartitionFieldStatisticsOfChild.getNumericInfo().getMaximum()))
						maximum = iDMpartitionFieldStatisticsOfChild.getNumericInfo().getMaximum();

					if(!Double.isNaN(meanSum) && (iDMpartitionFieldStatisticsOfChild.getNumericInfo() != null))
					{
						meanSum += iDMpartitionFieldStatisticsOfChild.getNumericInfo().getMean();
						++meanCount;
					}
					break;
      	} // for j


      } // for i - child

      // --------------------------------------------------------------------------------------------
      // save the values calculated for this field
			if(frequency != null)
	      iDMstatisticValues.setFrequencies(frequency);
			if(sumOfValues != null)
				iDMstatisticValues.setSumOfValues(sumOfValues);
			if(sumOfSquaredValues != null)
				iDMstatisticValues.setSumOfSquaredValues(sumOfSquaredValues);
     	partitionFieldStatistics.setStatisticValues(iDMstatisticValues);
     	
     	// The counts object exists whenever any of these frequencies is known, because they only
     	// leave UNKNOWN_INT after it is created.
     	if(totalFrequency != UNKNOWN_INT) 
     		iDMcounts.setTotalFrequency(totalFrequency); 
     	if(missingFrequency != UNKNOWN_INT)
     		iDMcounts.setMissingFrequency(missingFrequency);
     	if(invalidFrequency != UNKNOWN_INT)
     		iDMcounts.setInvalidFrequency(invalidFrequency);
     		
     	if(iDMcounts != null)
     		partitionFieldStatistics.setCounts(iDMcounts);
					
			// A non-NaN minimum, maximum or mean implies the numeric info object was created with
			// it.
			if(!Double.isNaN(minimum)) 
				iDMnumericInfo.setMinimum(minimum);
			if(!Double.isNaN(maximum))
				iDMnumericInfo.setMaximum(maximum);
			
			// meanCount is at least 1 here, since meanSum stops being NaN only together with an
			// added mean.
			if(!Double.isNaN(meanSum))
				iDMnumericInfo.setMean(meanSum / meanCount);
			
      if(iDMnumericInfo != null)
     	  partitionFieldStatistics.setNumericInfo(iDMnumericInfo);

      // add in the i-th position so fields are incremental
			fieldPartitionFieldValues.add(fieldLevel, partitionFieldStatistics);
			
		} // for f- field

		IDMPartitionFieldStatistics  [] iDMpartitionFieldStatistics = new IDMPartitionFieldStatistics[fieldPartitionFieldValues.size()];
		fieldPartitionFieldValues.toArray(iDMpartitionFieldStatistics);
		// This calls the array overload, which stores the result. After this the node counts as
		// having statistics for its parent's pass.
		setPartitionFieldStatistics(iDMpartitionFieldStatistics);						
		
		return;
  }

  // ---------------------------------------------------------------------------------------------------------------------
  public void printNode()
  {
  	System.out.print("Id: " + getId());
  	System.out.print("    Score: " + getScore());
  	System.out.print("   RecordCount: " + getRecordCount());
    // isPruned also reports nodes under a pruned ancestor.
    if(isPruned())
    	System.out.print("   node is pruned");
    if(isPrunedByAlgorithm())
      System.out.println(" by algorithm.");
    else
    	System.out.println();
		if(isLeaf())
			System.out.println("Node is leaf!");
  	// Every printed node needs a predicate, or this throws.
  	System.out.print("Predicates: " + getPredicate().getPresentationString());
    System.out.println();

  	// getScoreDistributions builds a new array on each call.
  	if(scoreDistributionsVector != null)
  		for(int i = 0; (i < scoreDistributionsVector.size()) && (getScoreDistributions()[i] != null) ; ++i)
  			getScoreDistributions()[i].printScoreDistribution("");
 		
  	System.out.println();

  	// Prints the subtree depth-first, each node before its children.
  	if(children != null)
	  	for(int i = 0; i < children.size(); ++i)
	  		((IDMTreeNode)children.get(i)).printNode();

  }
  
	
	/**
	 * Copies the name, size and field statistics of another partition onto this node.
	 */
	public void setPartition(IDMPartition iDMPartition)
	{
    setName(iDMPartition.getName());
    setSize(iDMPartition.getSize());
    setPartitionFieldStatistics(iDMPartition.getPartitionFieldStatistics());
	}

	public IDMTreeClassificationModel getTreeClassificationModel()
	{
		return(model);
	}

	public void setTreeClassificationModel(IDMTreeClassificationModel model)
	{
		this.model = model;
	}
	
	/**
	 * A node counts as pruned if it or any ancestor has its own flag set. This walks up to the
	 * root, so cost grows with depth.
	 */
	public boolean isPruned()
  {
		boolean pruned = isPruned;
		IDMTreeNode parent = getParent();
		while(parent != null) 
		{
			pruned |= parent.isPruned;
			parent = parent.getParent();
		}
		
  return pruned;	
  }
  
  /**
   * This only acts when the flag actually changes. A pruned node becomes a leaf, and unpruning
   * clears the leaf flag.
   */
  public void setPruned(boolean value)
  {
		if(value != isPruned)
		{
			isPruned = value;
			
			isLeaf = value;

			// The model must be set before pruning, or this throws. Any existing confusion matrix
			// is then marked as estimated.
			IDMConfusionMatrix confusionMatrix = getTreeClassificationModel().getConfusionMatrix();
    		if(confusionMatrix != null)
				confusionMatrix.setConfusionMatrixType(IDMConfusionMatrixType.ESTIMATED_TYPE);
    		
			// Only this node's flag changes. Descendants still read as pruned through the ancestor
			// walk in isPruned.
			model.markDirty();
			model.fireModelDataHaveChanged();
		}
  }
  
	/**
	 * Sets the flag on the whole subtree, but only this node's leaf flag. Unlike setPruned, it
	 * does not touch the confusion matrix and does not notify the model.
	 */
	public void setPrunedCalledFromFactory(boolean value)
  {
		// The check compares only this node's own flag, so a subtree with mixed flags is only
		// rewritten when this node differs.
		if(value != isPruned)
		{
			setOnlyPrunedIndicator(value);
			isLeaf = value;
		}
  }
  
  public boolean isPrunedByAlgorithm()
  {
    return isPrunedByAlgorithm;
  }
  
  public void setPrunedByAlgorithm(boolean value)
  {
  	isPrunedByAlgorithm = value;
  }
  
  public boolean isLeaf()
  {
  	return isLeaf;
  }

  public void setLeaf(boolean value)
  {
  	isLeaf = value;
  }
  
  // sets the pruned indicator on this node and all its descendants
  private void setOnlyPrunedIndicator(boolean value)
  {
  	isPruned = value;
  	if (children!=null){
  	    for(int i = 0; i < children.size(); i++)
  	    	((IDMTreeNode)children.get(i)).setOnlyPrunedIndicator(value);
  	}
  }
}
