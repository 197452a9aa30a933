package com.ibm.iminer.resultapi.pmmlsupport.classification;

import com.ibm.iminer.resultapi.IDMAccuracyData;
import com.ibm.iminer.resultapi.IDMDataField;
import com.ibm.iminer.resultapi.IDMFieldFieldCorrelation;
import com.ibm.iminer.resultapi.IDMLiftData;
import com.ibm.iminer.resultapi.IDMMatrix;
import com.ibm.iminer.resultapi.IDMQualityData;
import com.ibm.iminer.resultapi.IDMRtIncorrectValueException;
import com.ibm.iminer.resultapi.IDMRtNoDataFoundException;
import com.ibm.iminer.resultapi.IDMValue;
import com.ibm.iminer.resultapi.classification.IDMConfusionMatrix;
import com.ibm.iminer.resultapi.classification.IDMConfusionMatrixType;
import com.ibm.iminer.resultapi.pmmlsupport.IDMFieldIntroFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMMatrixFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLObjectFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLParser;
import com.ibm.iminer.resultapi.pmmlsupport.IDMQualityDataFactory;
import com.ibm.iminer.util.IDMLocaleManager;
import com.ibm.iminer.util.IDMUtilities;

import java.util.ResourceBundle;

import org.xml.sax.Attributes;

/**
 * IDMTreeModelExtensionFactory is inherited from IDMPMMLObjectFactory.
 */
public class IDMTreeModelExtensionFactory extends IDMPMMLObjectFactory
{
    /* matrixFactory stores methods, variables and objects that are contained in a Matrix object
     * qualityDataFactory stores methods, variables and objects that are contained in a QualityData object
     * fieldIntroFactory stores methods, variables and objects that are contained in a FieldIntro object
     */
    private IDMMatrixFactory matrixFactory = null;
    private IDMQualityDataFactory qualityDataFactory = null;
    private IDMFieldIntroFactory fieldIntroFactory = null;
    private IDMTreeValidationModelFactory treeValidationModelFactory = null;
    /**
     * Built when X-ConfusionMatrix ends, from the Matrix nested in it.
     */
    private IDMConfusionMatrix confusionMatrix = null;
    /**
     * Kept when X-ConfusionMatrix has no x-type attribute.
     */
    private IDMConfusionMatrixType confusionMatrixType = IDMConfusionMatrixType.ACCURATE_TYPE;
    private IDMMatrix costMatrix = null;
    /**
     * NaN until an x-meanError attribute is read. rmsError behaves the same with x-rmsError.
     */
    private double meanError = Double.NaN;
    private double rmsError = Double.NaN;
    /**
     * Taken from qualityDataFactory. Lift and accuracy display values are filled in during
     * endElement.
     */
    private IDMQualityData qualityData = null;
    private IDMQualityData validationQualityData = null;
    private IDMFieldFieldCorrelation fieldCorrelations[] = null;
    private IDMConfusionMatrix validationConfusionMatrix = null;
    // Error message bundle class, resolved lazily by name
    static Class errorMessagesBundleClass;

    /**
     * Creates a factory for the given parser and tag name.
     */
    public IDMTreeModelExtensionFactory(IDMPMMLParser pmmlParser, String tagName)
    {
        super(pmmlParser, tagName);
    }

    /**
     * Returns the confusion matrix of the induction data set.
     */
    public IDMConfusionMatrix getConfusionMatrix()
    {
        return confusionMatrix;
    }

    /**
     * Returns the confusion matrix of the test data set used during model validation.
     */
    public IDMConfusionMatrix getValidationConfusionMatrix()
    {
        return validationConfusionMatrix;
    }

    /**
     * Returns the cost matrix.
     */
    public IDMMatrix getCostMatrix()
    {
        return costMatrix;    
    }

    /**
     * Returns the mean error of the model that is to be built.
     * @return	Mean error of the model
     */
    public double getMeanError()
    {
        return meanError;
    }

    /**
     * Returns the root mean square error of the model.
     * @return	Root mean square error of the model
     */
    public double getRmsError()
    {
        return rmsError;
    }

    /**
     * Quality data that contains general mining information of the model and lift data
     * is returned after building the model.
     * @return	Quality data for displaying the lift, accuracy and cumulative percentages of the model
     */
    public IDMQualityData getQualityData()
    {
        return qualityData;
    }

    /**
     * Returns the quality data that results from validating the model. The quality data results
     * from running the model against the test data.
     * @return	Quality data for displaying the lift, accuracy and cumulative percentages of the model
     */
    public IDMQualityData getValidationQualityData()
    {
        return validationQualityData;
    }

    /**
     * Returns the field correlations that are present in the extension model.
     * @return	Object of IDMFieldFieldCorrelation class
     */
    public IDMFieldFieldCorrelation[] getFieldCorrelations()
    {
         return fieldCorrelations;
    }

    /**
     * Creates the ConfusionMatrix, CostMatrix, MeanError and RmsError of a tree model and 
     * retrieves the correlation coefficients between every pair of input fields.
     * @param uri           URI
     * @param localName     Name of the tag containing the element being started
     *                      (Name of the element in this case) 
     * @param qName         Name of the element being started
     * @param attribute     Element's attributes
     */
    public void startElement(String uri, String localName, String qName, Attributes attribute)
    {
        IDMPMMLParser pmmlParser = getPMMLParser();
        // The element this factory is named after is neither handled nor pushed here. Only its
        // descendants are.
        if(!qName.equals(getName()))
        {
            if(qName.equals("X-TreeModelExtension"))
            {
                // Values are trimmed before parsing. A missing attribute leaves the error at NaN.
                int i = attribute.getLength();
                for(int j = 0; j < i; j++)
                {
                    String s = attribute.getQName(j);
                    if(s.equals("x-meanError"))
                        meanError = Double.parseDouble((attribute.getValue(j)).trim());
                    else if(s.equals("x-rmsError"))
                        rmsError = Double.parseDouble((attribute.getValue(j)).trim());
                }
                // Pushed so nested elements and the end tag return to this factory.
                pmmlParser.pushCurrentFactory(this);
            }
            else if(qName.equals("X-ConfusionMatrix"))
            {
                int i = attribute.getLength();
                for(int j = 0; j < i; j++)
                {
                    String s = attribute.getQName(j);
                    // x-type must equal the string form of one of the known confusion matrix
                    // types, otherwise parsing fails and the offending value is reported.
                    if(s.equals("x-type"))
                    {
                        boolean flag = false;
                        String s1 = attribute.getValue(j);
                        for(int k = 0; k < IDMConfusionMatrixType.ConfusionMatrixTypes.length; k++)
                        {
                            if(s1.equals(IDMConfusionMatrixType.ConfusionMatrixTypes[k].toString()))
                            {
                                flag = true;
                                confusionMatrixType = IDMConfusionMatrixType.ConfusionMatrixTypes[k];
                                break;
                            }
                        }

                        if(!flag)
                        {
                            Object aobj[] = {
                                "X-ConfusionMatrix", "x-type", s1
                            };
                            // Line and column stay -1 without a locator.
                            int l = -1, i1 = -1;
                            if(pmmlParser.getLocator() != null)
                            {
                                l = pmmlParser.getLocator().getLineNumber();
                                i1 = pmmlParser.getLocator().getColumnNumber();
                            }
                            IDMRtIncorrectValueException r = new IDMRtIncorrectValueException(l, i1, "attr_value_invalid", aobj);
                            pmmlParser.storeException(r);
                            throw r;
                        }
                    }
                }
                // Pushed so the nested Matrix and the end of X-ConfusionMatrix are handled by this
                // factory.
                pmmlParser.pushCurrentFactory(this);
            }
            else if(qName.equals("X-CostMatrix"))
                pmmlParser.pushCurrentFactory(this);
            else if(qName.equals("Matrix"))
            {
                // matrixFactory keeps only the most recently started Matrix. The confusion and
                // cost matrices each read it when their own element ends.
                matrixFactory = new IDMMatrixFactory(pmmlParser, qName);
                matrixFactory.startElement(uri, localName, qName, attribute);
                pmmlParser.pushCurrentFactory(matrixFactory);
            }
            else if(qName.equals("X-Quality"))
            {
                qualityDataFactory = new IDMQualityDataFactory(pmmlParser, qName);
                qualityDataFactory.startElement(uri, localName, qName, attribute);
                pmmlParser.pushCurrentFactory(qualityDataFactory);
            }
            else if(qName.equals("X-Correlations"))
            {
                fieldIntroFactory = new IDMFieldIntroFactory(pmmlParser, qName);
                fieldIntroFactory.startElement(uri, localName, qName, attribute);
                pmmlParser.pushCurrentFactory(fieldIntroFactory);
            }
            else if(qName.equals("X-TreeValidationResult"))
            {
                // Its validation confusion matrix and quality data are copied out in endElement.
                treeValidationModelFactory = new IDMTreeValidationModelFactory(pmmlParser, qName);
                treeValidationModelFactory.startElement(uri, localName, qName, attribute);
                pmmlParser.pushCurrentFactory(treeValidationModelFactory);
            }
            else
                getPMMLParser().pushCurrentFactory(new IDMPMMLObjectFactory(getPMMLParser(), qName));

        }
    }

    /**
     * Ends the element.
     * Where the target value and target display value of lift or accuracy data are the same,
     * the display value is taken from the matching IDMValue in the range of the target field.
     * @param uri           URI
     * @param localName     Name of the tag containing the element being ended
     *                      (Name of the element in this case) 
     * @param qName         Name of the element being ended
     */
    public void endElement(String uri, String localName, String qName)
    {
        IDMPMMLParser pmmlParser = getPMMLParser();
        // A confusion matrix needs a nested Matrix. This error carries no line or column.
        if(qName.equals("X-ConfusionMatrix"))	{
            if(matrixFactory == null || matrixFactory.getMatrix() == null)
            {
                ResourceBundle resourcebundle = IDMLocaleManager.getResourceBundle(errorMessagesBundleClass == null
                        ? (errorMessagesBundleClass = loadClass("IDMErrorMessagesResourceBundle"))
                        : errorMessagesBundleClass);
                Object aobj[] = {
                    "X-ConfusionMatrix", "Matrix"
                };
                String s = IDMUtilities.format(resourcebundle.getString("required_tag_in_tag_missing"), aobj);
                String s1 = IDMUtilities.format(resourcebundle.getString("required_tag_in_tag_missing_html"), aobj);
                IDMRtNoDataFoundException no_data_exception = new IDMRtNoDataFoundException(s, s1);
                pmmlParser.storeException(no_data_exception);
                throw no_data_exception;
            }
            confusionMatrix = new IDMConfusionMatrix(matrixFactory.getMatrix());
            // The type comes from x-type, or stays the accurate type by default.
            confusionMatrix.setConfusionMatrixType(confusionMatrixType);
        }
		else if(qName.equals("X-CostMatrix"))
        {
            if(matrixFactory == null || matrixFactory.getMatrix() == null)
            {
                ResourceBundle resourcebundle1 = IDMLocaleManager.getResourceBundle(errorMessagesBundleClass == null
                        ? (errorMessagesBundleClass = loadClass("IDMErrorMessagesResourceBundle"))
                        : errorMessagesBundleClass);
                Object aobj1[] = {
                    "X-CostMatrix", "Matrix"
                };
                String s2 = IDMUtilities.format(resourcebundle1.getString("required_tag_in_tag_missing"), aobj1);
                String s3 = IDMUtilities.format(resourcebundle1.getString("required_tag_in_tag_missing_html"), aobj1);
                IDMRtNoDataFoundException no_data_exception1 = new IDMRtNoDataFoundException(s2, s3);
                pmmlParser.storeException(no_data_exception1);
                throw no_data_exception1;  
            }
            // The Matrix itself becomes the cost matrix, with no wrapper.
            costMatrix = matrixFactory.getMatrix();
        }

        // This block and the ones below run on every endElement call once an X-Quality element has
        // started, not only when X-Quality ends.
        if(qualityDataFactory != null)
        {
            qualityData = qualityDataFactory.getQualityData();
            IDMLiftData aliftData[] = qualityData.getLiftData();
            if(aliftData != null)
            {
                for(int i = 0; i < aliftData.length; i++)
                {
                    // Every lift entry must name its target value, otherwise parsing fails with
                    // line and column where known.
                    if(aliftData[i].getTargetFieldValue() == null)
                    {
                        ResourceBundle resourcebundle = IDMLocaleManager.getResourceBundle(errorMessagesBundleClass == null
                                ? (errorMessagesBundleClass = loadClass("IDMErrorMessagesResourceBundle"))
                                : errorMessagesBundleClass);
                        int l = -1, j1 = -1;
                        if(pmmlParser.getLocator() != null)
                        {
                            l = pmmlParser.getLocator().getLineNumber();
                            j1 = pmmlParser.getLocator().getColumnNumber();
                        }
                        Object aobj[] = {
                            "X-LiftData", "x-targetFieldValue"
                        };
                        String s = IDMUtilities.format(resourcebundle.getString("required_attr_missing"), aobj);
                        String s1 = IDMUtilities.format(resourcebundle.getString("required_attr_missing_html"), aobj);
                        IDMRtNoDataFoundException no_data_exception2 = new IDMRtNoDataFoundException(l, j1, s, s1);
                        pmmlParser.storeException(no_data_exception2);
                        throw no_data_exception2;
                    }
                    if(aliftData[i].getTargetFieldValue() != null)
                    {
                        // A display value equal to the raw value means no label was given. The
                        // target DataField's range is searched for a String value that matches,
                        // and its display value is used. Only the first field with the target name
                        // is searched.
                        if(aliftData[i].getTargetFieldDisplayValue().equals(aliftData[i].getTargetFieldValue()))
                        {
                            // The target field name comes from the quality data, not from the
                            // model.
                            IDMDataField adatafield[] = pmmlParser.getDataFields();
                            String s4 = qualityData.getTargetField();
                            for(int k = 0; k < adatafield.length; k++)
                            {
                                if(adatafield[k].getName().equals(s4))
                                {
                                    Object aobj1[] = adatafield[k].getRange();
                                    for(int l1 = 0; l1 < aobj1.length; l1++)
                                    {
                                        if(aobj1[l1] instanceof IDMValue)
                                        {
                                            IDMValue idmvalue = (IDMValue)aobj1[l1];
                                            if(idmvalue.getValue() instanceof String)
                                                if(((String)idmvalue.getValue()).equals(aliftData[i].getTargetFieldValue()))
                                                {
                                                    // This break ends only the range loop. The break
                                                    // after the loop ends the field loop.
                                                    aliftData[i].setTargetFieldDisplayValue(idmvalue.getDisplayValue());
                                                    break;
                                                }
                                        }
                                    }

                                    break;
                                }
                            }

                        }
                    }
                }

                // The lift data are extended by IDMQualityData.addOptimumRandomLiftData, and the
                // result replaces them on qualityData.
                IDMLiftData oldLiftData[] = aliftData;
                aliftData = IDMQualityData.addOptimumRandomLiftData(oldLiftData, 6);
                qualityData.setLiftData(aliftData);
            }

            // Accuracy entries get the same display-value lookup as lift entries, but an entry
            // with no target value is skipped rather than rejected.
            IDMAccuracyData aaccuracyData[] = qualityData.getAccuracyData();
            if(aaccuracyData != null)
            {
                for(int j = 0; j < aaccuracyData.length; j++)
                {
                    if(aaccuracyData[j].getTargetFieldValue() != null)
                    {
                        if(aaccuracyData[j].getTargetFieldDisplayValue().equals(aaccuracyData[j].getTargetFieldValue()))
                        {
                            IDMDataField adatafield1[] = pmmlParser.getDataFields();
                            String s5 = qualityData.getTargetField();
                            for(int i1 = 0; i1 < adatafield1.length; i1++)
                            {
                                if(adatafield1[i1].getName().equals(s5))
                                {
                                    Object aobj2[] = adatafield1[i1].getRange();
                                    for(int i2 = 0; i2 < aobj2.length; i2++)
                                    {
                                        if(aobj2[i2] instanceof IDMValue)
                                        {
                                            IDMValue idmvalue1 = (IDMValue)aobj2[i2];
                                            if(idmvalue1.getValue() instanceof String)
                                                if(((String)idmvalue1.getValue()).equals(aaccuracyData[j].getTargetFieldValue()))
                                                {
                                                    aaccuracyData[j].setTargetFieldDisplayValue(idmvalue1.getDisplayValue());
                                                    break;
                                                }
                                        }
                                    }

                                    break;
                                }
                            }

                        }
                    }
                }

                // Display values were changed in place, and the same array is set back.
                qualityData.setAccuracyData(aaccuracyData);
            }
        }
        // Correlations and validation results are copied again on every call, so the getters
        // reflect the latest state of those factories.
        if(fieldIntroFactory != null)
            fieldCorrelations = fieldIntroFactory.getFieldCorrelations();
        if(treeValidationModelFactory != null)
        {
            validationConfusionMatrix = treeValidationModelFactory.getValidationConfusionMatrix();
            validationQualityData = treeValidationModelFactory.getValidationQualityData();
        }
    }

    /**
     * Turns a missing class into an unchecked NoClassDefFoundError. The name goes to Class.forName
     * unchanged.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
