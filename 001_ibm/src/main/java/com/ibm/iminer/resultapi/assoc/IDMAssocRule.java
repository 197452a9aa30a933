/*
 * Holds one association rule that links an antecedent itemset to a consequent itemset, together
 * with its support, confidence, free-form extension text and owning model. Support and confidence
 * start as NaN until their setters are called. Equality and hashing both rest on the ids of the
 * two itemsets, so rules behave consistently as members of hash collections such as the rule set
 * of IDMAssociationModel.
 */
package com.ibm.iminer.resultapi.assoc;

import java.io.Serializable;

/**
 *  The class contains the represents an IDMAssocRule. 
 *  
 * This class represents a rule of the form A1-->An.
 */
public class IDMAssocRule implements Serializable{
    private double support;
    private double confidence;
    private IDMAssocItemset antecedent;
    private IDMAssocItemset consequent;
    private String extension;
    private IDMAssociationModel model;

    /**
     * All fields start unset, so the antecedent and consequent must be set before equals, hashCode
     * or toString is used.
     */
    public IDMAssocRule(){        
        super();
        support = Double.NaN;
        confidence = Double.NaN;
        antecedent = null;
        consequent = null;
        extension = null;
        model = null;
    }

    public double getSupport() {    
        return support;
    }

    public void setSupport(double support) {    
        this.support = support;
    }

    public double getConfidence() {    
        return confidence;
    }

    public void setConfidence(double confid) {    
        confidence = confid;
    }
    
    public final IDMAssocItemset getAntecedent() {    
        return antecedent;
    }

    public void setAntecedent(IDMAssocItemset itemSet) {    
         antecedent = itemSet;
    }
    
    public final IDMAssocItemset getConsequent() {    
        return consequent;
    }

    public void setConsequent(IDMAssocItemset itemSet) {    
        consequent = itemSet;
    }
    
    public String getExtension() {
         return extension;
     }
     
     public void setExtension(String ext) {
         extension = ext;
     }
     
    public IDMAssociationModel getAssociationModel() {    
        return model;
    }

    public void setAssociationModel(IDMAssociationModel model) {    
        this.model = model;
    }
    
    /**
     * Two rules are equal when their antecedents and consequents are equal, and for itemsets that
     * means equal ids; the argument is cast directly to IDMAssocRule.
     */
    public boolean equals(Object obj)
    {
    	IDMAssocRule other = (IDMAssocRule) obj;
    	return antecedent.equals(other.antecedent) && consequent.equals(other.consequent);
    }
    
    /**
     * The hash comes from the text form, so rules that are equal by itemset ids also get the same
     * hash.
     */
    public int hashCode()
    {
    	return toString().hashCode();
    }

    /**
     * Joins the two itemset ids with =>, so an antecedent with id 3 and a consequent with id 7
     * give 3=>7.
     */
    public String toString(){
        StringBuffer presentationBuff = new StringBuffer();
        presentationBuff.append(antecedent.getId()).append("=>").append(consequent.getId());
        return presentationBuff.toString();
    }

}
