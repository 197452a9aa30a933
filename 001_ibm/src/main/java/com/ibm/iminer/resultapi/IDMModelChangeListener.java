package com.ibm.iminer.resultapi;

/**
             * This class is implemented by any class the needs to be notified 
               *when an object changes one of its values.
             * An example of this might be model visualization.
             */
public interface IDMModelChangeListener extends java.util.EventListener {

    /**
     * Called by fireModelDataHaveChanged, but only while notifications are enabled.
     */
    public abstract void modelDataHaveChanged(IDMModel model);


    /**
     * Called by fireModelWasSaved, whatever the notification setting.
     */
    public abstract void modelWasSaved(IDMModel model);
}
