/*
 * Holds the summary figures of an association run: transaction counts and sizes, the minimum
 * support, minimum confidence and length limit, and the numbers of items, itemsets and rules. It
 * is a plain value holder, and each setter stores its argument unchanged without any range check.
 */
package com.ibm.iminer.resultapi.assoc;

import java.io.Serializable;

/**
 * The class contains the statistical data of an IDMAssociationModel. 
 */
public class IDMAssocStatistics implements Serializable {
	private int numberOfTransactions;
	private int maxNumberOfItemsPerTA;
	private double avgNumberOfItemsPerTA;
    private double minimumSupport;
    private double minimumConfidence;
    private int lengthLimit;
    private int numberOfItems;
    private int numberOfItemsets;
    private int numberOfRules;
    
    /**
     * Each count starts at -2147483644 and the average and both minimums start at NaN. A getter
     * called before its setter returns one of these values rather than zero. Code that reads the
     * figures should check for them before using them in arithmetic.
     */
    public IDMAssocStatistics() {
    	super();
    	numberOfTransactions = -2147483644;
    	maxNumberOfItemsPerTA = -2147483644;
    	avgNumberOfItemsPerTA = Double.NaN;
    	minimumSupport = Double.NaN;
    	minimumConfidence = Double.NaN;
    	lengthLimit = -2147483644;
    	this.numberOfItems = -2147483644;
    	this.numberOfItemsets = -2147483644;
    	this.numberOfRules = -2147483644;
    }
    
    public int getNumberOfTransactions() {    
        return numberOfTransactions;
    }

    public void setNumberOfTransactions(int nbr) {    
        numberOfTransactions = nbr;
    }
    
    public int getMaxNumberOfItemsPerTA() {    
        return maxNumberOfItemsPerTA;
    }

    public void setMaxNumberOfItemsPerTA(int nbr) {    
        maxNumberOfItemsPerTA = nbr;
    }

    /**
     * The average is kept as a double so that fractional values survive, for example 10 items over
     * 4 transactions gives 2.5.
     */
    public double getAvgNumberOfItemsPerTA() {    
        return avgNumberOfItemsPerTA;
    }

    public void setAvgNumberOfItemsPerTA(double avg) {    
        avgNumberOfItemsPerTA = avg;
    }
    
    
    public double getMinimumSupport() {
        return minimumSupport;
    }

    /**
     * The value is stored as given; nothing checks that it lies between 0 and 1 or matches the
     * support of any rule.
     */
    public void setMinimumSupport(double suppValue) {    
        minimumSupport = suppValue;
    }
     
    public double getMinimumConfidence() {    
        return minimumConfidence;
    }

    public void setMinimumConfidence(double confidenceValue) {    
             minimumConfidence = confidenceValue;
        }
      
    public int getLengthLimit() {
        return lengthLimit;
    }
    
    public void setLengthLimit(int modelSetting) {
        lengthLimit = modelSetting;
    }
    
    /**
     * Only stores the count; it is not derived from, or checked against, the items actually held
     * by the model.
     */
    public void setNumberOfItems(int nbr){
        numberOfItems = nbr;
    }

    public int getNumberOfItems(){
        return numberOfItems;
    }
    
    public void setNumberOfItemsets(int nbr){
        numberOfItemsets = nbr;
    }
    
    public int getNumberOfItemsets() {    
        return numberOfItemsets;
    }

    /**
     * Stored independently of the rule set, so it can differ from the number of rules the model
     * currently holds.
     */
    public void setNumberOfRules(int nbr){
        numberOfRules = nbr;
    }
    
    public int getNumberOfRules() {    
        return numberOfRules;
    }

}
