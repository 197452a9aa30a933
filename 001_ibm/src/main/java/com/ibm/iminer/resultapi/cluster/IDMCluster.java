/*
 * Holds the results of one cluster, from its name and size through its quality values, partition,
 * covariances and center vector, along with a reference to its model. Name and size fall back to
 * the linked partition when the cluster has none of its own. A cluster read with only a partition
 * can therefore still answer both. Everything else is plain storage, with sentinels for unset
 * numbers.
 */
package com.ibm.iminer.resultapi.cluster;

import com.ibm.iminer.resultapi.IDMMatrix;
import com.ibm.iminer.resultapi.IDMPartition;

import java.io.Serializable;

/**
 * <code>IDMCluster</code> represents one cluster of a clustering model, as given by a Cluster
 * element: its name, size, position in the model, quality (Condorcet value) overall and per
 * field, a sample of its best records, its partition statistics, its covariances and the
 * center vector of a center-based model.
 */
public class IDMCluster implements Serializable {

    /**
     * -2147483644 marks a size or index that has not been set.
     */
    private static final int UNKNOWN_INT = -2147483644;

    private String name = null;
    /**
     * Both size and index start at UNKNOWN_INT, which equals Integer.MIN_VALUE + 4, the same
     * sentinel IDMClusteringModel uses for its cluster count.
     */
    private int size = UNKNOWN_INT;
    private int index = UNKNOWN_INT;
    private double condorcetValue = Double.NaN;
    private double[] condorcetValues = null;
    private String bestRecords = null;
    private IDMPartition partition = null;
    private IDMMatrix covariances = null;
    private double[] centerVector = null;
    private IDMClusteringModel clusteringModel = null;

    public IDMCluster() {
    }

    /**
     * Returns the name of the cluster. Without a name of its own, the cluster goes by the name
     * of its partition.
     *
     * @return the name, or null if neither is set
     */
    public String getName() {
        // Example: a cluster with no name whose partition is named "Segment 2" returns "Segment
        // 2". An explicit name, once set, always wins over the partition's.
        if (name == null && partition != null) {
            return partition.getName();
        }
        return name;
    }

    /**
     * Sets the name as read from the PMML. To rename a cluster of a loaded model so that the
     * change is written back, use IDMClusteringModel.renameCluster.
     */
    public void setName(String name) {
        // Setting null brings back the partition's name through getName.
        this.name = name;
    }

    /**
     * Returns the number of records in the cluster. Without a size of its own, the cluster has
     * the size of its partition.
     *
     * @return the size, or -2147483644 if neither is set
     */
    public int getSize() {
        // Example: with the size never set and a partition of size 120, this returns 120. A size
        // that was set, even 0, is returned as is, since only the sentinel triggers the fallback.
        if (size == UNKNOWN_INT && partition != null) {
            return partition.getSize();
        }
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Returns the position of the cluster in the model, counting from 1.
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public double getCondorcetValue() {
        return condorcetValue;
    }

    public void setCondorcetValue(double condorcetValue) {
        this.condorcetValue = condorcetValue;
    }

    /**
     * Returns the Condorcet value of each field in this cluster.
     */
    public double[] getCondorcetValues() {
        // Returns the stored array itself, so changes a caller makes to it show in the cluster.
        return condorcetValues;
    }

    public void setCondorcetValues(double[] condorcetValues) {
        this.condorcetValues = condorcetValues;
    }

    public String getBestRecords() {
        return bestRecords;
    }

    public void setBestRecords(String bestRecords) {
        this.bestRecords = bestRecords;
    }

    public IDMPartition getPartition() {
        return partition;
    }

    public void setPartition(IDMPartition partition) {
        this.partition = partition;
    }

    public IDMMatrix getCovariances() {
        return covariances;
    }

    public void setCovariances(IDMMatrix covariances) {
        this.covariances = covariances;
    }

    public double[] getCenterVector() {
        return centerVector;
    }

    public void setCenterVector(double[] centerVector) {
        this.centerVector = centerVector;
    }

    public IDMClusteringModel getClusteringModel() {
        return clusteringModel;
    }

    /**
     * Only stores the reference. The model's own cluster lists are not updated here.
     */
    public void setClusteringModel(IDMClusteringModel clusteringModel) {
        this.clusteringModel = clusteringModel;
    }
}
