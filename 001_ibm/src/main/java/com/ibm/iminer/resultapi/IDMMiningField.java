package com.ibm.iminer.resultapi;

import java.io.Serializable;

/**
 * <code>IDMMiningField</code> represents one field of a model.
 *
 * It references the <code>IDMDataField</code> the field is based on.
 *
 */
public class IDMMiningField implements Serializable {

  private String
    fieldName = null;

  /**
   * Outlier treatment and usage start with non-null defaults, and their setters accept null.
   */
  private IDMOutlierType
    outlierTreatments = IDMOutlierType.ASIS_TYPE;

  private IDMUsageType
    usageType = IDMUsageType.ACTIVE_TYPE;

  /**
   * NaN marks each of these values as unset.
   */
  private double
    lowValue = Double.NaN,
    highValue = Double.NaN,
    importance = Double.NaN;

  /**
   * Starts as null rather than ASIS_TYPE, unlike the outlier treatment above.
   */
  private IDMMissingValueType
    missingValueTreatment = null;

  private String
    missingValueReplacement = null;

  /**
   * Stays null until setDataField is called. getDisplayName depends on it being set.
   */
  private IDMDataField dataField = null;
  private IDMUnivariateStatistics univariateStatistics = null;

  /**
   * Default constructor.
   */
  public IDMMiningField() {
  }
  
  /**
   * Returns name of the field.
   *
   * @return name
   */
  public String getName() {
    return this.fieldName;
  }

  /**
   * Sets name of the field.
   *
   * @param name
   */
  public void setName( String name ) {
    this.fieldName = name;
  }

  /**
   * Returns the outlier treatment method.
   *
   * @return the outlier treatment type
   */
  public IDMOutlierType getOutlierTreatmentMethod() {
    return this.outlierTreatments;
  }

  /**
   * Set the outlier treatment method.
   *
   * @param outlierTreatmentType
   */
  public void setOutlierTreatmentMethod(IDMOutlierType outlierTreatmentType) {
    this.outlierTreatments = outlierTreatmentType;
  }

  /**
   * Returns usage type of field.
   *
   * @return the usage type
   */
  public IDMUsageType getUsageType() {
    return this.usageType;
  }

  /**
   * Set usage type of field.
   *
   * @param usageType
   */
  public void setUsageType( IDMUsageType usageType ) {
    this.usageType = usageType;
  }

  /**
   * Returns the low value.
   *
   * @return low value
   */
  public double getLowValue() {
    return this.lowValue;
  }

  /**
   * Set the low value.
   *
   * @param lowValue
   */
  public void setLowValue( double lowValue ) {
    this.lowValue = lowValue;
  }

  /**
   * Returns replacement for missing value
   *
   * @return replacement
   */
  public String getMissingValueReplacement() {
    return this.missingValueReplacement;
  }

  /**
   * Set replacement value for missing value treatment.
   *
   * @param missingValueReplacement
   */
  public void setMissingValueReplacement( String missingValueReplacement ) {
    this.missingValueReplacement = missingValueReplacement;
  }


  /**
   * Returns the missing value treatment method
   *
   * @return missingValueTreatment
   */
  public IDMMissingValueType getMissingValueTreatment() {
    return this.missingValueTreatment;
  }

  /**
   * Set missing value treatment method
   *
   * @param missingValueTreatment
   */
  public void setMissingValueTreatment( IDMMissingValueType missingValueTreatment ) {
    this.missingValueTreatment = missingValueTreatment;
  }
  
  /**
   * Checks the low value against NaN.
   *
   * @return true, if the low value is NaN.
   */
  public boolean hasLowValue() {
    return Double.isNaN(this.lowValue);
  }

  /**
   * Returns the high value.
   *
   * @return high value
   */
  public double getHighValue() {
    return this.highValue;
  }

  /**
   * Set the high value.
   *
   * @param highValue
   */
  public void setHighValue( double highValue ) {
    this.highValue = highValue;
  }

  /**
   * Checks the high value against NaN.
   *
   * @return true, if the high value is NaN.
   */
  public boolean hasHighValue() {
    return Double.isNaN(this.highValue);
  }

  /**
   * Returns importance for this field.
   *
   * @return importance
   */
  public double getImportance() {
    return this.importance;
  }

  /**
   * Set importance for this field.
   *
   * @param importance
   */
  public void setImportance( double importance ) {
    this.importance = importance;
  }

  /**
   * Checks the importance against NaN.
   *
   * @return true, if the importance is NaN.
   */
  public boolean hasImportance() {
    return Double.isNaN(this.importance);
  }

  /**
   * Returns the IDMDataField this MiningField is based on.
   *
   * @return data field
   */
  public IDMDataField getDataField() {
    return this.dataField;
  }

  /**
   * Set the IDMDataField this MiningField is based on.
   *
   * @param dataField
   */
  public void setDataField( IDMDataField dataField ) {
    this.dataField = dataField;
  }

  /**
   * Returns a univariate statistic for this field.
   *
   * @return univariate statistics
   */
  public IDMUnivariateStatistics getUnivariateStatistics() {
    return this.univariateStatistics;
  }

  /**
   * Set for this field a univariate statistic.
   *
   * @param univariateStatistic
   */
  public void setUnivariateStatistic( IDMUnivariateStatistics univariateStatistic ) {
    this.univariateStatistics = univariateStatistic;
  }

  /**
   * Returns the display name of the IDMDataField this MiningField is based on.
   *
   * @return displayName of the DataField this MiningField is based on.
   */
  public String getDisplayName() {
    // Throws NullPointerException if setDataField has not been called with a non-null field.
    return this.dataField.getDisplayName();
  }
  
  }
