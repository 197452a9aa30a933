/*
 * Holds the results of a clustering model and tracks cluster renames. Beyond the plain properties,
 * the state that matters is the two cluster arrays and modelChanges. modelChanges is a table from
 * the name each renamed cluster had in the stored PMML to its latest name. renameCluster updates
 * all three together: it folds repeated renames into one entry and renames every matching cluster
 * and its partition in both arrays. It then calls markDirty and fireModelDataHaveChanged. The
 * arrays must be set before renaming, or the clusters in them keep the old name.
 */
package com.ibm.iminer.resultapi.cluster;

import com.ibm.iminer.resultapi.IDMMatrix;
import com.ibm.iminer.resultapi.IDMModel;
import com.ibm.iminer.resultapi.IDMUnivariateStatistics;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 * The class of the clustering model contains the results of a clustering model: its class
 * ("centerBased" or "distributionBased"), the clusters, the comparison measure, the global
 * statistics of the fields and the similarities between the clusters.<br>
 *
 * The clusters come in two lists: the clusters for application, one per Cluster element, and
 * the clusters for the visualizer, read from the Extension of those Cluster elements that have
 * one. Both number their clusters from 1 in document order.<br>
 *
 * Clusters renamed through renameCluster are recorded in the model changes, which the PMML
 * writer uses to write the new names.
 */
public class IDMClusteringModel extends IDMModel implements Serializable {

    private String modelClass = null;
    /**
     * Integer.MIN_VALUE+4 marks the number of clusters as not given.
     */
    private int numberOfClusters = Integer.MIN_VALUE + 4;
    /**
     * NaN marks the threshold and the Condorcet value as not given.
     */
    private double similarityThreshold = Double.NaN;
    private double condorcetValue = Double.NaN;
    private IDMComparisonMeasure comparisonMeasure = null;
    private IDMUnivariateStatistics[] globalFieldStatistics = null;
    private IDMCluster[] clustersForApplication = null;
    private IDMCluster[] clustersForVisualizer = null;
    private IDMMatrix clusterSimilarities = null;
    /**
     * Maps the name a renamed cluster has in the stored PMML to its new name.
     */
    private Hashtable modelChanges = new Hashtable();

    public IDMClusteringModel() {
        super();
    }

    public String getModelClass() {
        return modelClass;
    }

    public void setModelClass(String modelClass) {
        this.modelClass = modelClass;
    }

    public int getNumberOfClusters() {
        return numberOfClusters;
    }

    public void setNumberOfClusters(int numberOfClusters) {
        this.numberOfClusters = numberOfClusters;
    }

    public double getSimilarityThreshold() {
        return similarityThreshold;
    }

    public void setSimilarityThreshold(double similarityThreshold) {
        this.similarityThreshold = similarityThreshold;
    }

    /**
     * Returns the quality (Condorcet value) of the whole model.
     */
    public double getCondorcetValue() {
        return condorcetValue;
    }

    public void setCondorcetValue(double condorcetValue) {
        this.condorcetValue = condorcetValue;
    }

    public IDMComparisonMeasure getComparisonMeasure() {
        return comparisonMeasure;
    }

    public void setComparisonMeasure(IDMComparisonMeasure comparisonMeasure) {
        this.comparisonMeasure = comparisonMeasure;
    }

    public final IDMUnivariateStatistics[] getGlobalFieldStatistics() {
        return globalFieldStatistics;
    }

    public final void setGlobalFieldStatistics(IDMUnivariateStatistics[] statistics) {
        this.globalFieldStatistics = statistics;
    }

    public IDMCluster[] getClustersForApplication() {
        return clustersForApplication;
    }

    public void setClustersForApplication(IDMCluster[] clusters) {
        this.clustersForApplication = clusters;
    }

    public IDMCluster[] getClustersForVisualizer() {
        return clustersForVisualizer;
    }

    public void setClustersForVisualizer(IDMCluster[] clusters) {
        this.clustersForVisualizer = clusters;
    }

    /**
     * Returns the similarities between the clusters for the visualizer, row and column i being
     * the cluster at position i of that list.
     */
    public IDMMatrix getClusterSimilarities() {
        return clusterSimilarities;
    }

    public void setClusterSimilarities(IDMMatrix similarities) {
        this.clusterSimilarities = similarities;
    }

    /**
     * Returns the clusters renamed since the model was read, as a table from the name in the
     * stored PMML to the new name.
     */
    public Hashtable getModelChanges() {
        // Returns the live table, not a copy. Entries a caller adds or removes change what
        // renameCluster finds when it looks up earlier renames.
        return modelChanges;
    }

    /**
     * Renames a cluster of this model. Every cluster of the model that carries the cluster's
     * current name, in both cluster lists, takes the new name, and the change is recorded in the
     * model changes under the name the cluster has in the stored PMML. Renaming a cluster twice
     * keeps one entry; renaming it back to its stored name removes the entry.
     *
     * @param cluster a cluster of this model
     * @param newName the new name
     */
    public void renameCluster(IDMCluster cluster, String newName) {
        String oldName = cluster.getName();
        // Nothing happens when the cluster has no name, not even one from its partition, or when
        // the name is unchanged. In those cases neither markDirty nor the change event fires.
        if (oldName == null || oldName.equals(newName)) {
            return;
        }
        // The key is the name in the stored PMML, so look for an earlier rename to oldName.
        String storedName = oldName;
        // Hashtable has no reverse lookup, so the loop scans the values. It stops at the first
        // entry whose new name is oldName.
        for (Iterator it = modelChanges.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            if (oldName.equals(entry.getValue())) {
                storedName = (String) entry.getKey();
                break;
            }
        }
        // Trace: renaming "A" to "B" stores A→B. Renaming "B" to "C" finds key A and stores A→C.
        // Renaming "C" to "A" finds key A, which equals the new name, so the entry is removed.
        if (storedName.equals(newName)) {
            modelChanges.remove(storedName);
        } else {
            modelChanges.put(storedName, newName);
        }

        // Matches by current name, not by identity. Every cluster in either list that shares
        // oldName is renamed, including clusters other than the one passed.
        renameClusters(clustersForApplication, oldName, newName);
        renameClusters(clustersForVisualizer, oldName, newName);
        // The cluster may belong to neither list yet; it is renamed all the same.
        renameClusters(new IDMCluster[] { cluster }, oldName, newName);

        // Both inherited calls run only after a real rename has been recorded.
        markDirty();
        fireModelDataHaveChanged();
    }

    /**
     * Gives the new name to each cluster named oldName, and to its partition.
     */
    private static void renameClusters(IDMCluster[] clusters, String oldName, String newName) {
        // A cluster list that has not been set yet is skipped.
        if (clusters == null) {
            return;
        }
        for (int i = 0; i < clusters.length; i++) {
            // Matching uses getName, so a cluster named only through its partition matches too.
            // Once renamed, the passed cluster no longer matches oldName, so the third call
            // renames it only if neither list held it.
            if (oldName.equals(clusters[i].getName())) {
                // Both the partition and the cluster take newName, so getName returns it whether
                // or not the cluster had a name of its own.
                if (clusters[i].getPartition() != null) {
                    clusters[i].getPartition().setName(newName);
                }
                clusters[i].setName(newName);
            }
        }
    }
}
