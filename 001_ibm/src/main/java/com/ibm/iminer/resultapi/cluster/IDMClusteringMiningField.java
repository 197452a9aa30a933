/*
 * Extends a mining field with the per-field settings of a clustering model, kept as plain
 * properties. The defaults are weight 1, NaN for the similarity scale and quality, and null for
 * the rest. copyMiningFieldData lets this subclass take over a plain mining field by copying its
 * inherited attributes. The clustering settings are left as they are.
 */
package com.ibm.iminer.resultapi.cluster;

import com.ibm.iminer.resultapi.IDMMatrix;
import com.ibm.iminer.resultapi.IDMMiningField;

import java.io.Serializable;

/**
 * <code>IDMClusteringMiningField</code> is a mining field of a clustering model together with
 * what a ClusteringField element says about it: its weight, similarity scale, weighting type,
 * quality, compare function and, for the "table" compare function, the comparisons matrix and
 * the anti-weights.
 */
public class IDMClusteringMiningField extends IDMMiningField implements Serializable {

    /**
     * A field weighs 1 unless the PMML gives another weight.
     */
    private double fieldWeight = 1.0;
    /**
     * NaN marks the similarity scale and the quality as not given.
     */
    private double similarityScale = Double.NaN;
    private double quality = Double.NaN;
    private IDMWeightingType weightingType = null;
    /**
     * Null means the field states no compare function of its own. In that case
     * IDMComparisonMeasure.getCompareFunction holds the model default.
     */
    private IDMCompareFunctionType compareFunction = null;
    /**
     * Meant for the table compare function, together with antiWeights. Both stay null until set.
     */
    private IDMMatrix comparisonsMatrix = null;
    private double[] antiWeights = null;

    public IDMClusteringMiningField() {
        super();
    }

    /**
     * Copies every attribute of a mining field onto this one, so that this field can take the
     * other's place in the model. The clustering attributes keep their values.
     */
    public void copyMiningFieldData(IDMMiningField miningField) {
        // Copies attribute by attribute through the inherited setters. Any attribute added to
        // IDMMiningField needs a matching line here, or the copy drops it.
        setName(miningField.getName());
        setOutlierTreatmentMethod(miningField.getOutlierTreatmentMethod());
        setUsageType(miningField.getUsageType());
        setLowValue(miningField.getLowValue());
        setHighValue(miningField.getHighValue());
        setMissingValueReplacement(miningField.getMissingValueReplacement());
        setMissingValueTreatment(miningField.getMissingValueTreatment());
        setImportance(miningField.getImportance());
        setDataField(miningField.getDataField());
        setUnivariateStatistic(miningField.getUnivariateStatistics());
    }

    /**
     * Defaults to 1.0, so a field without a stated weight counts fully rather than dropping to 0.
     */
    public double getFieldWeight() {
        return fieldWeight;
    }

    public void setFieldWeight(double fieldWeight) {
        this.fieldWeight = fieldWeight;
    }

    /**
     * Holds NaN when no scale is given. Compare with Double.isNaN, since NaN never equals itself.
     */
    public double getSimilarityScale() {
        return similarityScale;
    }

    public void setSimilarityScale(double similarityScale) {
        this.similarityScale = similarityScale;
    }

    public IDMWeightingType getWeightingType() {
        return weightingType;
    }

    /**
     * Stays null until set, because there is no default weighting type.
     */
    public void setWeightingType(IDMWeightingType weightingType) {
        this.weightingType = weightingType;
    }

    public double getQuality() {
        return quality;
    }

    public void setQuality(double quality) {
        this.quality = quality;
    }

    public IDMCompareFunctionType getCompareFunction() {
        return compareFunction;
    }

    public void setCompareFunction(IDMCompareFunctionType compareFunction) {
        this.compareFunction = compareFunction;
    }

    public IDMMatrix getComparisonsMatrix() {
        return comparisonsMatrix;
    }

    public void setComparisonsMatrix(IDMMatrix comparisonsMatrix) {
        this.comparisonsMatrix = comparisonsMatrix;
    }

    public double[] getAntiWeights() {
        return antiWeights;
    }

    public void setAntiWeights(double[] antiWeights) {
        this.antiWeights = antiWeights;
    }
}
