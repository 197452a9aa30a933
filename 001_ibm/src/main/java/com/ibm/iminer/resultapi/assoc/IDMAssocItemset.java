package com.ibm.iminer.resultapi.assoc;

import java.io.Serializable;

/**
 *  The class contains the represents an IDMAssocItemset. 
 *  
 *  This class represents an Itemset that can be found in the source data.
 *  
 */
public class IDMAssocItemset implements Serializable{
    /**
     * The id is the only field used by equals and hashCode, and IDMAssociationModel keys its
     * itemset map by it. Change it only while the itemset is in no hashed collection.
     */
    private String id;
    private double support;
    private int numberOfItems;
    private IDMAssocItem[] assocItems;
    private String extension;
    private IDMAssociationModel model;

    public IDMAssocItemset(){
        super();
        extension = null;
        // NaN marks support as not set. Test it with Double.isNaN, since NaN is unequal to every
        // value, itself included.
        support = Double.NaN;
        id = null;
        numberOfItems = -2147483644;
        assocItems = null;
        model = null;
    }
    
    public IDMAssocItemset(String itemsetID) {
        super();
        extension = null;
        support = Double.NaN;
        id = itemsetID;	
        numberOfItems = -2147483644;
        assocItems = null;
        model = null;
    }
    
    /**
     * The key that uniquely identifies this element
     * @return the key for this element
     */
    public final String getId() {
    	return id;
    }
    
    /**
     * Sets a key that is unique among all IDMAssocItemset elements from the local
     * Association model.
     * @param id the new key for this element
     */
    public final void setId(String id) {
    	this.id = id;
    }
    
    public double getSupport() {    
        return support;
    }

    public void setSupport(double support) {    
        this.support = support;
    }

    public int getNumberOfItems() {    
        return numberOfItems;
    }

    public void setNumberOfItems(int count) {    
        this.numberOfItems = count;
    }

    public IDMAssocItem[] getItems() {    
        // Returns the stored array itself, so writes into it change this itemset. It stays null
        // until setItems is called.
        return assocItems;
    }

    public void setItems(IDMAssocItem[] itemsToBeSet) {    
        assocItems  = itemsToBeSet;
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
    
    public boolean equals(Object obj)
    {
    	// Two itemsets are equal exactly when their ids are equal.
    	return id.equals(((IDMAssocItemset)obj).getId());
    }
    
    public int hashCode()
    {
    	return id.hashCode();
    }
}
