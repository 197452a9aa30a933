package com.ibm.iminer.resultapi.assoc;

import com.ibm.iminer.resultapi.IDMModel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

/**
 * The class of the frequent itemset defines an itemset model. The itemset model
 * is a collection of objects of itemsets.
 */
public class IDMAssociationModel extends IDMModel implements Serializable {
	
	/**
	 * Items and itemsets are keyed by their getId(). Rules sit in a set that relies on
	 * IDMAssocRule's id-based equals and hashCode.
	 */
	private HashMap items = new HashMap();
	private HashMap itemSets = new HashMap();
	private HashSet rules = new HashSet();
	private IDMAssocStatistics assocStatistics;

	public IDMAssociationModel() {
		super();
    }

	/**
	 * 
	 * @return Statistical information about the model.
	 */
	public final IDMAssocStatistics getAssocStatistics() {
		return assocStatistics;
	}

	/**
	 * @param statistics
	 *            Statistical information about the model
	 */
	public final void setAssocStatistics(IDMAssocStatistics statistics) {
		assocStatistics = statistics;
	}

    /**
     * 
     * @return number number of objects
     */
    public final int getItemsCount() {
        return items.size();
    }
    
	/**
	   * @return array of objects
	   */
	  public final IDMAssocItem[] getItems() {
		// Builds a new array on each call, in HashMap iteration order, which is unspecified. An
		// empty model gives a zero-length array.
		IDMAssocItem[] array = new IDMAssocItem[items.size()];
		items.values().toArray(array);
		return array;
	}

	/**
	 * @param x
	 *            the array of objects to set
	 */
	public final void setItems(IDMAssocItem[] x) {
		// Adds to the existing items rather than replacing them. An entry whose id is already
		// present overwrites it, so with duplicate ids the last one in the array wins.
		for (int i = 0; i < x.length; ++i) {
			items.put(x[i].getId(), x[i]);
		}
	}
	
	/**
	 * 
	 * @return whether the given item is part of model. 
	 */
    public boolean contains(IDMAssocItem item){
        // A null item yields false rather than an exception.
        return item != null && items.containsKey(item.getId());
      }

    /**
     * 
     * @return whether the item with the given ID is part of model. 
     */
    public boolean containsItem(String itemID){
        return items.containsKey(itemID);
      }

    
    /**
	 * Removes the association item from this model.
	 * 
	 *@param item The item to remove
	 */
    public void remove(IDMAssocItem item){
        removeItem(item.getId());
    }
    
    /**
	 * Removes the association item from this model.
	 * 
	 *@param itemId  The unique identifier of the item to remove
	 */
    public void removeItem(String itemId){
    	// Marks the model dirty and fires a change even when no item had that id.
    	items.remove(itemId);
    	
    	markDirty();
    	fireModelDataHaveChanged();
    }
    
    /**
     * Removes all items that are not part of any itemset from this model.
     */
    public void removeUnusedItems(){
    	// Starts from every item and strikes out each one referenced by some itemset; what remains
    	// is unused.
    	HashSet itemSet = new HashSet(items.values());
    	Iterator it = itemSets.values().iterator();
    	while (it.hasNext()){
    		IDMAssocItemset itemset = (IDMAssocItemset)it.next();
    		// This local items shadows the field: it is the itemset's own array.
    		IDMAssocItem[] items = itemset.getItems();
    		if (items == null) {
    			continue;
    		}
    		for (int i = 0; i < items.length; i++) {
    			itemSet.remove(items[i]);
			}
    	}
    	// When nothing is unused, return without touching notification or the dirty flag.
    	if (itemSet.isEmpty()){
    		return;
    	}
    	
    	// Each remove call marks the model dirty and fires a change. Notification is off for the
    	// loop and turned back on after it.
    	enableModelDataChangeNotification(false);
    	for (Iterator iter = itemSet.iterator(); iter.hasNext();) {
			remove((IDMAssocItem) iter.next());
		}
    	enableModelDataChangeNotification(true);
    }

    /**
     * 
     * @return number number of objects
     */
    public final int getItemSetsCount() {
        return itemSets.size();
    }
    
	/**
	   * @return array of objects
	   */
	  public final IDMAssocItemset[] getItemSets() {
		  IDMAssocItemset[] array = new IDMAssocItemset[itemSets.size()];
		  itemSets.values().toArray(array);
		return array;
	}

	/**
	 * @param x
	 *            the array of objects to set
	 */
	public final void setItemSets(IDMAssocItemset[] x) {
		// Same as setItems: merges by id, and the last duplicate wins.
		for (int i = 0; i < x.length; ++i) {
			itemSets.put(x[i].getId(), x[i]);
		}
	}
	
	/**
	 * 
	 * @return whether the given item set is part of model. 
	 */
    public boolean contains(IDMAssocItemset itemset){
        return itemSets.containsKey(itemset.getId());
      }

    /**
     * 
     * @return whether the item set with the given ID is part of model. 
     */
    public boolean containsItemSet(String key){
        return itemSets.containsKey(key);
      }

    
    /**
	 * Removes the association item set from this model.
	 * 
	 *@param itemset The item set to remove
	 */
    public void remove(IDMAssocItemset itemset){
        removeItemSet(itemset.getId());
    }
    
    /**
	 * Removes the association item set from this model.
	 * 
	 *@param key  The unique identifier of the item set to remove
	 */
    public void removeItemSet(String key){
    	// Marks the model dirty and notifies even if the key was absent.
    	itemSets.remove(key);
    	
    	markDirty();
    	fireModelDataHaveChanged();
    }
    
    
    /**
     * @return number number of objects
     */
    public final int getRulesCount() {
        return rules.size();
    }
    
	/**
	 * @return array of objects
	 */
	public final IDMAssocRule[] getRules() {
		IDMAssocRule[] array = new IDMAssocRule[rules.size()];
		rules.toArray(array);
		return array;
	} // getRules()

	/**
	 * @param x
	 *            the array of objects to set
	 */
	public final void setRules(IDMAssocRule[] x) {
		// Unlike setItems and setItemSets, this replaces all rules. Rules with the same antecedent
		// and consequent ids collapse to one.
		rules.clear();
		for (int i = 0; i < x.length; ++i) {
			rules.add(x[i]);
		}
	}
	
    /**
	 * Removes the association rule from this model.
	 * 
	 *@param rule The rule to remove
	 */
    public void remove(IDMAssocRule rule){
        rules.remove(rule);
        
    	markDirty();
    	fireModelDataHaveChanged();
    }
	


	/* (non-Javadoc)
	 * @see com.ibm.iminer.resultapi.IDMModel#setStatistics()
	 */
	protected void setStatistics() {
		// Resets to a fresh IDMAssocStatistics whose fields are all unset.
		setAssocStatistics(new IDMAssocStatistics());
	}

}
