/*
 * Builds a tree classification model from the SAX events of its PMML model element, handling the
 * element's own attributes itself and handing nested elements to sub-factories. The parser calls
 * startElement and endElement; here the model's attributes are read, and sub-factories are created
 * for ModelStats, MiningSchema, Extension, Node and DerivedField, most of them pushed onto the
 * parser so that their content goes to them. Order matters: MiningSchema must come before Node,
 * because Node processing reads the mining fields to find the active fields and the target field.
 * At the end tag, the predicted classes, the statistics from ModelStats and the extension data are
 * merged into the model, and change notification is switched back on.
 */
package com.ibm.iminer.resultapi.pmmlsupport.classification;

import com.ibm.iminer.resultapi.IDMDataField;
import com.ibm.iminer.resultapi.IDMDerivedField;
import com.ibm.iminer.resultapi.IDMDiscreteStatistics;
import com.ibm.iminer.resultapi.IDMFieldFieldCorrelation;
import com.ibm.iminer.resultapi.IDMMiningField;
import com.ibm.iminer.resultapi.IDMModel;
import com.ibm.iminer.resultapi.IDMOpType;
import com.ibm.iminer.resultapi.IDMQualityData;
import com.ibm.iminer.resultapi.IDMResultAPILocator;
import com.ibm.iminer.resultapi.IDMRtIncorrectValueException;
import com.ibm.iminer.resultapi.IDMRtNoDataFoundException;
import com.ibm.iminer.resultapi.IDMUnivariateStatistics;
import com.ibm.iminer.resultapi.IDMUsageType;
import com.ibm.iminer.resultapi.IDMValue;
import com.ibm.iminer.resultapi.classification.IDMScoreDistribution;
import com.ibm.iminer.resultapi.classification.IDMTreeClassificationModel;
import com.ibm.iminer.resultapi.classification.IDMTreeClassificationTestModel;
import com.ibm.iminer.resultapi.pmmlsupport.IDMDerivedFieldFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMMiningSchemaFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMModelFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMModelStatsFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLObjectFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLParser;

import org.xml.sax.Attributes;

/**
 * IDMTreeClassificationModelFactory is responsible for creation of IDMTreeClassificationModel object from
 * supplied SAX events, combines data from sub-factories
 *
 */
public class IDMTreeClassificationModelFactory extends IDMPMMLObjectFactory implements IDMModelFactory{

    /**
     * The model being filled. It is replaced by a test model when the x-type attribute is test or
     * validation, so callers should read it through getModel only after parsing.
     */
    private IDMTreeClassificationModel treeClassificationModel;
    /**
     * Created in the constructor and replaced each time a ModelStats start tag is seen; endElement
     * reads the statistics from whichever instance came last.
     */
    private IDMModelStatsFactory modelStatsFactory;
    /**
     * Replaced on each MiningSchema tag; its mining fields are copied into the model when the
     * start tag is handled.
     */
    private IDMMiningSchemaFactory miningSchemaFactory;
    /**
     * Created for each Node tag; only its root node is kept.
     */
    private IDMTreeFactory treeFactory;
    /**
     * Stays null until the first Extension tag; when it is non-null at the model's end tag, its
     * confusion matrices, errors and quality data are copied into the model.
     */
    private IDMTreeModelExtensionFactory treeModelExtensionFactory;
    /**
     * Holds the position of the most recent DerivedField start tag, or (-1, -1) when the parser
     * has no locator.
     */
    private IDMResultAPILocator derivedFieldLocator = null;
    
    /**
     * Constructs the IDMTreeClassificationModelFactory.
     */
    public IDMTreeClassificationModelFactory() {
        // Leaves the parser and the element name null, so both must be supplied before parsing;
        // setPMMLParser passes a parser on to the two sub-factories created here.
        this(null, null);
    }
    /**
     * Constructs the IDMTreeClassificationModelFactory with pmml parser and name.
     * @param pmmlParser
     * @param name
     */
    public IDMTreeClassificationModelFactory(IDMPMMLParser pmmlParser, String name) {
        // Model change notification stays off until the model's end tag, so building the model
        // field by field fires no events.
        super(pmmlParser, name);
        treeClassificationModel = new IDMTreeClassificationModel();
        // disable firing model changed notification when importing from PMML
        // it will be enabled in endElement(...)
        treeClassificationModel.enableModelDataChangeNotification(false);

        // Default sub-factories mean that endElement has a statistics factory even when the
        // document has no ModelStats element.
        modelStatsFactory = new IDMModelStatsFactory(pmmlParser, "ModelStats");
        miningSchemaFactory = new IDMMiningSchemaFactory(pmmlParser, "MiningSchema");
    }
    
    /** 
     * Gets the IDMTreeClassificationModel.
     */
    @Override
    public IDMModel getModel(){
        // Returns whichever model object is current, which is the replacement test model once a
        // test or validation x-type has been read.
        return treeClassificationModel;
    }
    
    /**
     * Only the two sub-factories made in the constructor need the new parser; the others are
     * created later with the parser current at that time.
     */
    @Override
    public void setPMMLParser(IDMPMMLParser i_parser){
        super.setPMMLParser(i_parser);
        modelStatsFactory.setPMMLParser(i_parser);
        miningSchemaFactory.setPMMLParser(i_parser);
    }
    /**
     * this method gets the PMMLObjectFactory based on extension contained in the start tag
     * @param i_parser
     * @param i_name
     */
    @Override
    public IDMPMMLObjectFactory createExtensionFactory(IDMPMMLParser i_parser, String i_name){
        
        // Returns a plain factory under the given name, whatever the content of the extension.
        return new IDMPMMLObjectFactory(i_parser, i_name);
    }
    /**
     * 
     *  Used from IDMPMMLParser to notify the factory of a start element event
     *  @param namespaceURI    defines the namespace URI of the current XML element
     *  @param i_localName     names the local name of the current XML element
     *  @param i_qName         defines the qualified name for the current XML element
     *  @param attributes      defines the attribute list for the current XML element
     */
    @Override
    public void startElement(String namespaceURI,
                             String i_localName,
                             String i_qName,
                             Attributes attributes){
        
        // Each recognised child tag gets a new sub-factory built with this parser; the tag name
        // alone selects the branch.
        IDMPMMLParser parser = getPMMLParser();
        // The model's own start tag, matched against the name given at construction, supplies its
        // attributes.
        if ((i_qName).equals(getName())) {

            int attrCount = attributes.getLength();
            for (int i = 0; i < attrCount; i++) {

                String attrName = attributes.getQName(i);
                if (attrName.equals("modelName")) {
                    treeClassificationModel.setModelName(attributes.getValue(i));
                } else if (attrName.equals("functionName")) {
                    treeClassificationModel.setFunctionName(attributes.getValue(i));
                } else if (attrName.equals("algorithmName")) {
                    treeClassificationModel.setAlgorithmName(attributes.getValue(i));
                } else if (attrName.equals("splitCharacteristic")) {
                    // Only binarySplit and multiSplit are kept; any other value, e.g. "other", is
                    // stored as multiSplit.
                    if ((attributes.getValue(i)).equals("binarySplit") ||
                    (attributes.getValue(i)).equals("multiSplit")) {
                        treeClassificationModel.setSplitCharacteristic(attributes.getValue(i));
                    } else {
                        treeClassificationModel.setSplitCharacteristic("multiSplit");
                    }
                } else if (attrName.equals("x-type")) {
                    // Any x-type other than these three is ignored, leaving the model's existing
                    // type in place.
                    if ((attributes.getValue(i)).equals("validation") ||
                            (attributes.getValue(i)).equals("training") ||
                            (attributes.getValue(i)).equals("test")) {
                        treeClassificationModel.setType(attributes.getValue(i));
                    } //if
                } //else
            } //for
            // Test and validation models need the test model subclass, so the five attributes read
            // so far are copied into a new instance that takes the field's place; this must happen
            // before any child element fills the model.
            if (treeClassificationModel.getType().equals("test") ||
                    treeClassificationModel.getType().equals("validation")) {
                IDMTreeClassificationTestModel testTreeClassificationModel = new 
                IDMTreeClassificationTestModel();
                testTreeClassificationModel.setModelName(treeClassificationModel.getModelName());
                testTreeClassificationModel.setFunctionName(treeClassificationModel.getFunctionName());
                testTreeClassificationModel.setAlgorithmName(treeClassificationModel.getAlgorithmName());
                testTreeClassificationModel.setSplitCharacteristic(treeClassificationModel.getSplitCharacteristic());
                testTreeClassificationModel.setType(treeClassificationModel.getType());
                treeClassificationModel = testTreeClassificationModel;
            }
        }
        else if((i_qName).equals("Extension")){
            // A second Extension element replaces the factory, so the data of the previous one is
            // copied into the model first; otherwise it would be lost.
            if(treeModelExtensionFactory !=null){
                this.setExtensionElements(treeClassificationModel.getMiningFields());
            }
            treeModelExtensionFactory = new IDMTreeModelExtensionFactory(parser, i_qName);
            treeModelExtensionFactory.startElement(namespaceURI, i_localName, i_qName, attributes);
            parser.pushCurrentFactory(treeModelExtensionFactory);
        }
        else if ((i_qName).equals("ModelStats")) {
            modelStatsFactory = new IDMModelStatsFactory(parser, i_qName);
            modelStatsFactory.startElement(namespaceURI, i_localName, i_qName, attributes);
            parser.pushCurrentFactory(modelStatsFactory);
        }
        else if ((i_qName).equals("Node")) {            
            // Relies on a MiningSchema element having come earlier; its mining fields were stored
            // in the model when that element started.
            IDMMiningField miningFields[] = treeClassificationModel.getMiningFields();

            int k, numberOfActiveFields = 0;
            for (k = 0; k < miningFields.length; k++) {
                if (miningFields[k].getUsageType() == IDMUsageType.ACTIVE_TYPE) {
                    numberOfActiveFields++;
                }
            }
            // The active-field count is set before the fields are added one by one in the next
            // loop.
            treeClassificationModel.setNumberOfActiveFields(numberOfActiveFields);
           
            // Every predicted-type field calls setTargetFieldAndLabels, so with more than one, the
            // last one found is the target that remains.
            for (k = 0; k < miningFields.length; k++) {
                if (miningFields[k].getUsageType() == IDMUsageType.PREDICTED_TYPE) {
                    treeClassificationModel.setTargetFieldAndLabels(miningFields[k]);
                } else if (miningFields[k].getUsageType() == IDMUsageType.ACTIVE_TYPE) {
                    treeClassificationModel.addActiveFields(miningFields[k]);
                }
            }

            // create classes array for predicted field if it is of categorical type
            // classes array could be incorrectly initialized if node has no distributions
            IDMDataField targetField = treeClassificationModel.getTargetField().getDataField();
            
           if(targetField.getOpType().equals(IDMOpType.CATEGORICAL_TYPE)) {
                
                // The predicted classes come from the target field's data-dictionary range, in
                // range order; an empty range leaves them unset, and endElement then falls back on
                // the root node's score distributions.
                int numValues = targetField.getRange().length;
                if (numValues > 0) {
                    IDMValue values[] = new IDMValue[numValues];
                    for (int j = 0; j < numValues; j++) {
                        try {
                            // A range entry that is not an IDMValue means the target cannot be
                            // treated as discrete; the exception is stored on the parser and also
                            // thrown, which stops the parse.
                            values[j] = (IDMValue) targetField.getRange()[j];
                        } catch(ClassCastException e) {
                            // the field may be continuous in the data dictionary although its op type is categorical
                            Object args[] = new Object[] {"DataField", "name", targetField.getName()};
                            IDMRtIncorrectValueException ex = 
                            new IDMRtIncorrectValueException("predicted_field_not_discrete", args);
                            parser.storeException(ex);
                            throw(ex);
                        } //catch
                    } //for 
                    treeClassificationModel.setPredictedClasses(values);
                } //if              
            } //if
           
            // This tree factory is not pushed onto the parser; its root node is read right after
            // its start tag is handled.
            treeFactory = new IDMTreeFactory(parser, i_qName);
            treeFactory.startElement(namespaceURI, i_localName, i_qName, attributes);
            treeClassificationModel.setRootNode(treeFactory.getRootNode());
        }
        else if ((i_qName).equals("MiningSchema")) {
            // The mining fields are copied into the model right after the start tag is handled,
            // and the factory is then pushed so that it receives the schema's child elements.
            miningSchemaFactory = new IDMMiningSchemaFactory(parser, i_qName);
            miningSchemaFactory.startElement(namespaceURI, i_localName, i_qName, attributes);
            treeClassificationModel.setMiningFields(miningSchemaFactory.getMiningFields());
            parser.pushCurrentFactory(miningSchemaFactory);
        }
        else if ((i_qName).equals("DerivedField")) {
            // The locator position is taken before the sub-factory handles the tag, so it points
            // at this DerivedField start tag.
            if (parser.getLocator() != null) {
                derivedFieldLocator = new IDMResultAPILocator(parser.getLocator().getLineNumber(),
                parser.getLocator().getColumnNumber());
            } //if
            else derivedFieldLocator = new IDMResultAPILocator(-1, -1);

            IDMDerivedFieldFactory derivedFieldFactory = new IDMDerivedFieldFactory(parser, i_qName);

            derivedFieldFactory.startElement(namespaceURI,i_localName,i_qName,attributes);
            parser.pushCurrentFactory(derivedFieldFactory);
            // The derived field is checked against the data dictionary by name only, straight
            // after its start tag.
            addDerivedFields(parser.getDataFields(), derivedFieldFactory.getDerivedField());
        }
        else{// to ignore elements other than known
            // Unknown elements get a generic factory pushed as current, so the parser sends the
            // element's further events there and not to this factory.
            IDMPMMLObjectFactory factory = new IDMPMMLObjectFactory(parser, i_qName);            
            parser.pushCurrentFactory(factory);
        }
    }

    /** 
     * 
     *  Used from IDMPMMLParser to notify the factory of an end element event
     *  @param namespaceURI    defines the namespace URI of the current XML element
     *  @param i_localName     names the local name of the current XML element
     *  @param i_qName         defines the qualified name for the current XML element
     */
    @Override
    public void endElement(String namespaceURI, 
                           String i_localName, 
                           String i_qName){

        // All the merging below happens only at the model's own end tag; end events of child
        // elements go to the factories pushed for them.
        IDMPMMLParser parser = getPMMLParser();

        if ((i_qName).equals(getName())) {

            // A model without a Node element is rejected; the exception is stored on the parser as
            // well as thrown.
            if (treeClassificationModel.getRootNode() == null) {
                Object args[] = new Object[] {"Node"};
                IDMRtNoDataFoundException e = new IDMRtNoDataFoundException("required_tag_missing", args);
                parser.storeException(e);
                throw(e);
            } //if

            IDMDataField targetField = treeClassificationModel.getTargetField().getDataField();
            // When the data-dictionary range gave no classes, the values of the root node's score
            // distributions are used as predicted classes, in their order; if the root has no
            // distributions, the classes stay null.
            if ((targetField.getOpType().equals(IDMOpType.CATEGORICAL_TYPE)) && 
                                           (treeClassificationModel.getPredictedClasses() == null)) {

                IDMScoreDistribution[] scoreDistributions = treeClassificationModel.getRootNode().getScoreDistributions();           
                if (scoreDistributions != null) {
                    int len = scoreDistributions.length;
                    IDMValue[] values = new IDMValue[len];
                    for (int i = 0; i < len; i++) {
                        values[i] = scoreDistributions[i].getValue();
                    }
                    treeClassificationModel.setPredictedClasses(values);
                }
            }
            // ModelStats may report per-class partitions; their count is compared with the number
            // of predicted classes before they are attached.
            if (modelStatsFactory != null) {
                treeClassificationModel.setGlobalFieldStatistics(modelStatsFactory.getUnivariateStatistics());
                if (modelStatsFactory.getStatisticsForPredictedClasses() != null) {
                    if (modelStatsFactory.getStatisticsForPredictedClasses().length != 
                        treeClassificationModel.getPredictedClasses().length) {
                        // More statistics entries than predicted classes is an error. With fewer,
                        // e.g. 3 statistics against a range of 4 classes, the classes are rebuilt
                        // from the root node's distributions below.
                        if (modelStatsFactory.getStatisticsForPredictedClasses().length >= 
                        treeClassificationModel.getPredictedClasses().length) {
                            Object args[] = new Object[] {
                            Integer.toString(treeClassificationModel.getPredictedClasses().length), 
                            Integer.toString(modelStatsFactory.getStatisticsForPredictedClasses().length)
                            };
                            IDMRtNoDataFoundException e = 
                            new IDMRtNoDataFoundException("predicted_classes_size_wrong", args);
                            parser.storeException(e);
                            throw(e);
                        } //if
                        else {
                            // If the root node lists 3 distributions, the predicted classes become
                            // those 3 values and, now that both counts match, the ModelStats
                            // partitions are attached.
                            IDMScoreDistribution[] scoreDistributions = treeClassificationModel.
                            getRootNode().getScoreDistributions();
                                
                            if (scoreDistributions != null) {
                                int len = scoreDistributions.length;
                                IDMValue[] values = new IDMValue[len];
                                for (int i = 0; i < len; i++) {
                                    values[i] = scoreDistributions[i].getValue();
                                }
                                treeClassificationModel.setPredictedClasses(values);
                                if (modelStatsFactory.getStatisticsForPredictedClasses().length == 
                                treeClassificationModel.getPredictedClasses().length) {
                                    treeClassificationModel.setPartitionsForPredictedClasses(
                                    modelStatsFactory.getStatisticsForPredictedClasses());
                                }
                            }
                            // The discrete statistics of the target field are found by name in the
                            // global statistics; the first match is used.
                            IDMUnivariateStatistics[] globalFieldStatistics = 
                            treeClassificationModel.getGlobalFieldStatistics();
                            int partitionsForPredictedClasses = 
                            treeClassificationModel.getPredictedClasses().length;
                            IDMDiscreteStatistics discreteStatistics = null;
                            int targetFieldGlobalStatsIndex = 0;
                            for (int j = 0; j < globalFieldStatistics.length; j++) {
                                if (targetField.getName().equals(globalFieldStatistics[j].getFieldName())) {                        
                                    discreteStatistics = globalFieldStatistics[j].getDiscreteStatistics();
                                    targetFieldGlobalStatsIndex = j;
                                    break;
                                } //if             
                            } //for        
                            // Frequencies past the number of predicted classes must all be zero
                            // before they are cut. Example: 3 classes and frequencies {10, 5, 2,
                            // 0} give {10, 5, 2}; {10, 5, 2, 1} is left as it is.
                            boolean zeros = true; 
                            for (int j = partitionsForPredictedClasses; 
                            j < discreteStatistics.getFrequencies().length; j++) {   
                                if (discreteStatistics.getFrequencies()[j] != 0) {
                                    zeros = false;
                                } //if
                            } //for
                            if (zeros == true && discreteStatistics.getFrequencies().length >= partitionsForPredictedClasses) {
                                int[] newFrequencies = new int[partitionsForPredictedClasses];
                                for (int j = 0; j < newFrequencies.length; j++) {
                                    newFrequencies[j] = discreteStatistics.getFrequencies()[j];                                
                                } //for
                                discreteStatistics.setFrequencies(newFrequencies);
                                globalFieldStatistics[targetFieldGlobalStatsIndex].setDiscreteStatistics(discreteStatistics);  
                            } //if
                            // Range values past the predicted classes become additional classes; a
                            // range of 4 against 3 classes yields range[3]. If the range is
                            // shorter, the negative array size throws, the exception is swallowed,
                            // and no additional classes are set.
                            try {
                                int additionalClassesNumber = targetField.getRange().length -
                                partitionsForPredictedClasses;
                                 IDMValue additionalClasses[] = new IDMValue[additionalClassesNumber];
                                for (int j = 0; j < additionalClassesNumber; j++) {
                                    additionalClasses[j] = (IDMValue)targetField.
                                    getRange()[partitionsForPredictedClasses + j];
                                } //for
                                treeClassificationModel.setAdditionalClasses(additionalClasses);
                            } //try
                            catch(Exception e) {} //catch
                    } //else
                } //if
                else {
                    // When the counts already match, the ModelStats partitions are attached
                    // without any change.
                    treeClassificationModel.setPartitionsForPredictedClasses(
                    modelStatsFactory.getStatisticsForPredictedClasses());
                } //else
            } //if
        } //if
            
            //set mining fields
            IDMMiningField miningFields[] = treeClassificationModel.getMiningFields();

            // Extension data is applied last so that the correlation display names can be looked
            // up in the final mining fields.
            if (treeModelExtensionFactory != null) {
                this.setExtensionElements(miningFields);
            }
            //enable firing model data changed notification
            treeClassificationModel.enableModelDataChangeNotification(true);
        }

    }
    /**
     * this method validates and sets extenders for treeClassificationModelExtension 
     */
    private void setExtensionElements(IDMMiningField[] miningFields){
        // Copies only the values the extension provided: null objects are skipped, and NaN marks a
        // missing mean or RMS error.
        IDMPMMLParser parser = getPMMLParser();
        if (treeModelExtensionFactory.getConfusionMatrix() != null) {
            treeClassificationModel.setConfusionMatrix(treeModelExtensionFactory.getConfusionMatrix());
        }
        if (treeModelExtensionFactory.getCostMatrix() != null) {
            treeClassificationModel.setCostMatrix(treeModelExtensionFactory.getCostMatrix());
        }
        if (treeModelExtensionFactory.getValidationConfusionMatrix() != null) {
            treeClassificationModel.setValidationConfusionMatrix(treeModelExtensionFactory.
            getValidationConfusionMatrix());
        }
        if (!Double.isNaN(treeModelExtensionFactory.getMeanError())) {
            treeClassificationModel.setMeanError(treeModelExtensionFactory.getMeanError());
        }
        if (!Double.isNaN(treeModelExtensionFactory.getRmsError())) {
            treeClassificationModel.setRmsError(treeModelExtensionFactory.getRmsError());
        }
        if (treeModelExtensionFactory.getQualityData() != null) {
            IDMQualityData qualityData = treeModelExtensionFactory.getQualityData();
           
            treeClassificationModel.setQualityData(qualityData);
        }
        if (treeModelExtensionFactory.getValidationQualityData() != null) {
            IDMQualityData validQualityData = treeModelExtensionFactory.getValidationQualityData();           
            // Validation quality data without a model name takes the name of this model.
            if (validQualityData.getModelName() == null) {
                validQualityData.setModelName(treeClassificationModel.getModelName());
            } 
            treeClassificationModel.setValidationQualityData(validQualityData);
        }
        // Either validation artefact alone is enough to mark the model as having validation data.
        if(treeModelExtensionFactory.getValidationConfusionMatrix() != null
            || treeModelExtensionFactory.getValidationQualityData() != null){
            treeClassificationModel.setModelWithValidation(true);
        }
        if (treeModelExtensionFactory.getFieldCorrelations() != null) {
            IDMFieldFieldCorrelation[] correlations = treeModelExtensionFactory.getFieldCorrelations();
            //set display names of fields in field correlation object
            for (int i = 0; i < correlations.length; i++) {
                // The two flags let the search stop as soon as both field names have been matched;
                // a name that matches no mining field keeps its existing display name.
                boolean flag1 = false;
                boolean flag2 = false;
                String field1 = correlations[i].getField1();
                String field2 = correlations[i].getField2();
                for (int j = 0; j < miningFields.length; j++) {
                    if (miningFields[j].getDataField().getName().equals(field1)) {
                        correlations[i].setField1DisplayName(miningFields[j].getDisplayName());
                        flag1 = true; 
                    } 
                    if (miningFields[j].getDataField().getName().equals(field2)) {
                        correlations[i].setField2DisplayName(miningFields[j].getDisplayName());
                        flag2 = true; 
                    } 
                    if (flag1 == true && flag2 == true) break;
                }
            }
            treeClassificationModel.setFieldCorrelations(correlations);
        }            
    }
    
    private void addDerivedFields(IDMDataField[] dataDictionaryFields,IDMDerivedField derivedField){
        
        // A derived field is added to the model only if it is not null, has a name, and its name
        // matches no data-dictionary field; a duplicate name, e.g. a derived field called "age"
        // next to a data field "age", is skipped without notice.
        if (derivedField != null) {
            String name = derivedField.getName();
            if(name == null)
                return;
            int i;
            for (i = 0; i < dataDictionaryFields.length; i++) {
                if (name.equals(dataDictionaryFields[i].getName())) {                                                  
                    return; //do not add derived fields with the identical names to data dictionary
                } //if
            } //for
            treeClassificationModel.addDerivedField(derivedField);
        }
    }
}
