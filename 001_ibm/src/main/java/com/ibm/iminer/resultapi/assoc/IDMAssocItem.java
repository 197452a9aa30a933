/*
 * Represents one association item identified by a string id, with its value, mapped value,
 * optional weight and a reference to its model. The item's identity lies wholly in the id, because
 * equals and hashCode delegate to it. Two items with the same id are therefore interchangeable as
 * keys.
 */
package com.ibm.iminer.resultapi.assoc;

import java.io.Serializable;

/**
 *  The class represents an IDMAssocItem. 
 *  
 *  This class represents an item, a single value of the source data that itemsets and rules
 *  are built from.
 *  
 */
public class IDMAssocItem implements Serializable{
    /**
     * The id is the only field used by equals and hashCode, and IDMAssociationModel keys its
     * item map by it. Change it only while the item is in no hashed collection.
     */
    private String id;
    private String value;
    private String mappedValue;
    private double weight;
    private IDMAssociationModel model;

    public IDMAssocItem(){
        super();
        id = null;
        value = null;
        mappedValue = null;
        // NaN marks the weight as not set; the writer then leaves the attribute out.
        weight = Double.NaN;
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
     * Returns the same key as getId, as an Object.
     * @return the key for this element
     */
    public final Object getID() {
        return id;
    }

    /**
     * Sets a key that is unique among all IDMAssocItem elements from the local
     * Association model.
     * @param id the new key for this element
     */
    public final void setId(String id) {
        // The id is not checked here, so keeping it unique within the model is left to the caller.
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getMappedValue() {
        return mappedValue;
    }

    public void setMappedValue(String mappedValue) {
        this.mappedValue = mappedValue;
    }

    /**
     * Returns NaN when no weight was set, so test with Double.isNaN rather than ==.
     */
    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    /**
     * Only stores the reference. Nothing here adds the item to the model or checks its id.
     */
    public void setAssociationModel(IDMAssociationModel model) {
        this.model = model;
    }

    public boolean equals(Object obj)
    {
        // Two items are equal exactly when their ids are equal.
        return id.equals(((IDMAssocItem)obj).getId());
    }

    /**
     * Hashes the same id that equals compares, so equal items always land in the same bucket.
     */
    public int hashCode()
    {
        return id.hashCode();
    }
}
