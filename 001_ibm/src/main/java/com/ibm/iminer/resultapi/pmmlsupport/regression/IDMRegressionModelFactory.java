/*
 * Builds an IDMRegressionModel from a regression MiningModel element as SAX events arrive.
 * startElement reads the MiningModel attributes and, when x-type is test, swaps in a test model.
 * For ModelStats, MiningSchema and Extension children it creates a child factory, forwards the
 * start event to it and pushes it on the parser, while any other child gets a generic factory.
 * When this factory's own end tag arrives, endElement requires mining fields, picks the predicted
 * field as the target, copies the global statistics and hands the extension data to
 * setExtensionElements. Change notification on the model stays off from construction until that
 * end step.
 */
package com.ibm.iminer.resultapi.pmmlsupport.regression;

import com.ibm.iminer.resultapi.IDMFieldFieldCorrelation;
import com.ibm.iminer.resultapi.IDMMiningField;
import com.ibm.iminer.resultapi.IDMModel;
import com.ibm.iminer.resultapi.IDMQualityData;
import com.ibm.iminer.resultapi.IDMRtIncorrectValueException;
import com.ibm.iminer.resultapi.IDMRtNoDataFoundException;
import com.ibm.iminer.resultapi.IDMUsageType;
import com.ibm.iminer.resultapi.pmmlsupport.IDMMiningSchemaFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMModelFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMModelStatsFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLObjectFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLParser;
import com.ibm.iminer.resultapi.regression.IDMRegressionModel;
import com.ibm.iminer.resultapi.regression.IDMRegressionTestModel;
import com.ibm.iminer.util.IDMLocaleManager;
import com.ibm.iminer.util.IDMUtilities;

import java.util.ResourceBundle;

import org.xml.sax.Attributes;

/**
 * A factory for a regression &lt;MiningModel&gt; tag in a PMML file.
 */
public class IDMRegressionModelFactory extends IDMPMMLObjectFactory implements
                IDMModelFactory {

        /**
         * The Model to be built.
         */
        private IDMRegressionModel regressionModel = new IDMRegressionModel();
        
        /**
         * A Factory for the Model Statistics
         */
        private IDMModelStatsFactory modelStatsFactory;

        /**
         * A Factory for the MiningSchema
         */
        private IDMMiningSchemaFactory miningSchemaFactory;

        /**
         * A Factory for the Extension
         */
        private IDMRegressionModelExtensionFactory regressionModelExtensionFactory;

        /**
         * Name of the predicted field
         */
        private String targetFieldName;
        
        /**
         * Creates a factory with no parser and no tag name; setPMMLParser can supply the parser
         * later and passes it on to both child factories.
         */
        public IDMRegressionModelFactory() {
                this(null, null);
        }

        /**
         * Constructor.
         * 
         * @param parser
         *            The PMML parser with which this factory works. May be null
         *            to make an IDMRegressionModelFactory with no PMMLParser.
         * @param tagName
         *            The name of the tag that this factory builds from.
         */
        public IDMRegressionModelFactory(IDMPMMLParser parser, String tagName) {
                super(parser, tagName);
                // Notification stays off while the model is filled and is turned back on only in
                // endElement; if this factory's end tag never arrives, it stays off.
                this.regressionModel.enableModelDataChangeNotification(false);
                // Default child factories exist from the start so setPMMLParser always has
                // non-null targets; they are replaced when ModelStats or MiningSchema tags are
                // actually seen.
                this.modelStatsFactory = new IDMModelStatsFactory(parser,
                                "ModelStats");
                this.miningSchemaFactory = new IDMMiningSchemaFactory(parser,
                                "MiningSchema");
        }

        /*
         * (non-Javadoc)
         * 
         * @see com.ibm.iminer.resultapi.pmmlsupport.IDMModelFactory#getModel()
         */
        public IDMModel getModel() {
                // After a MiningModel with x-type test, this returns a different object from the
                // one created in the constructor, so callers must fetch the model only after
                // parsing.
                return this.regressionModel;
        }

        /**
         * Set the PMML parser for this factory and for the <code>ModelStats </code>
         * and <code> MiningSchema </code> factories called by this
         * factory.
         * 
         * @param parser
         *            the PMML parser with which this factory works..
         */
        public void setPMMLParser(IDMPMMLParser parser) {
                // Keeps this factory and both child factories on the same parser.
                super.setPMMLParser(parser);
                this.modelStatsFactory.setPMMLParser(parser);
                this.miningSchemaFactory.setPMMLParser(parser);
        }

        public IDMPMMLObjectFactory createExtensionFactory(IDMPMMLParser parser,
                        String extensionName) {
                return new IDMPMMLObjectFactory(parser, extensionName);
        }

        public void startElement(String namespaceURI, String sName, String qName,
                        Attributes attributes) {
                IDMPMMLParser parser = this.getPMMLParser();
                // No factory is pushed for MiningModel, so this factory goes on receiving the
                // events of its direct children.
                if (qName.equals("MiningModel")) {
                        /*
                         * We're in MiningModels. This information should be OK, so we just
                         * store it away.
                         */
                        int numberOfAttributes = attributes.getLength();
                        String attributeName;
                        for (int i = 0; i < numberOfAttributes; i++) {
                                attributeName = attributes.getQName(i);
                                if (attributeName.equals("modelName")) {
                                        this.regressionModel.setModelName(attributes.getValue(i));
                                } else if (attributeName.equals("functionName")) {
                                        this.regressionModel
                                                        .setFunctionName(attributes.getValue(i));
                                } else if (attributeName.equals("algorithmName")) {
                                        this.regressionModel.setAlgorithmName(attributes
                                                        .getValue(i));
                                } else if (attributeName.equals("x-type")) {
                                		// Only these three values are accepted; any other x-type
                                		// value is ignored and the model keeps its existing type.
                                		if (attributes.getValue(i).equals(
                                				"validation") || attributes.getValue(i).equals(
                                    			"training") || attributes.getValue(i).equals(
                                                "test")) {
                                            this.regressionModel.setType(attributes.getValue(i));
                                        }
                                }
                        }
                        // If the type of the model is TEST, make sure we change the
                        // regressionModel to a TestModel
                        if (this.regressionModel.getType().equals("test")) {
                        	// Only name, function name, algorithm name and type are copied;
                        	// anything else already set on the previous model object is dropped
                        	// with it.
                        	IDMRegressionTestModel tempModel = new IDMRegressionTestModel();
                        	tempModel.setModelName(this.regressionModel.getModelName());
                        	tempModel.setFunctionName(this.regressionModel.getFunctionName());
                        	tempModel.setAlgorithmName(this.regressionModel.getAlgorithmName());
                        	tempModel.setType(this.regressionModel.getType());
                        	this.regressionModel = tempModel;
                        }
                        
                }
                // The Extension tag has multiple possible children.
                else if (qName.equals("Extension")) {
                        // Only the latest extension factory is kept, so the data of an earlier
                        // Extension is moved into the model before it is replaced. For example,
                        // with a first Extension holding X-Quality and a second holding
                        // X-Correlations, the quality data is set here and the correlations at the
                        // end tag.
                        if (regressionModelExtensionFactory != null) {
                        	setExtensionElements(this.regressionModel.getMiningFields());
                        }
                        regressionModelExtensionFactory = new IDMRegressionModelExtensionFactory(
                                        parser, qName);
                        regressionModelExtensionFactory.startElement(namespaceURI, sName,
                                        qName, attributes);
                        // Pushing the factory routes the nested X-Quality and X-Correlations
                        // events to it.
                        parser.pushCurrentFactory(regressionModelExtensionFactory);
                }

                // Other known children are the ModelStats and MiningSchema tags;
                // anything else is handled by a generic factory.
                else if (qName.equals("ModelStats")) {
                        this.modelStatsFactory = new IDMModelStatsFactory(parser, qName);
                        this.modelStatsFactory.startElement(namespaceURI, sName, qName,
                                        attributes);
                        parser.pushCurrentFactory(this.modelStatsFactory);
                }
                else if (qName.equals("MiningSchema")) {
                        this.miningSchemaFactory = new IDMMiningSchemaFactory(parser, qName);
                        this.miningSchemaFactory.startElement(namespaceURI, sName, qName,
                                        attributes);
                        // The model takes whatever array the schema factory holds right after its
                        // start tag; the fields are later read from the model itself.
                        this.regressionModel.setMiningFields(miningSchemaFactory.getMiningFields());
                        parser.pushCurrentFactory(this.miningSchemaFactory);
                } else {
                        parser.pushCurrentFactory(new IDMPMMLObjectFactory(parser, qName));
                }
        }

        public void endElement(String namespaceURI, String sName, String qName) {
                IDMPMMLParser parser = this.getPMMLParser();

                // The finishing work runs only for the end tag whose name matches this factory's
                // tag name.
                if (qName.equals(this.getName())) {
                        /*
                         * We're back in the model tag.
                         */
                	if (this.regressionModel.getMiningFields() == null) {
            			Object[] args = {"MiningSchema"};
                		// The exception is stored on the parser before it is thrown, so the parser
                		// still holds it after the throw unwinds.
                		IDMRtNoDataFoundException e = new IDMRtNoDataFoundException("required_tag_missing", args);
                		parser.storeException(e);
                		throw e;
                	}
                	IDMMiningField[] miningFields = regressionModel.getMiningFields();

                    /*
                     * Go through the miningFields and look t the one with type of
                     * "predicted".  That should be our targetField
                     */
                    for (int i =0; i<miningFields.length; i++) {
                        // If several fields are marked predicted, the last one wins; if none is,
                        // targetFieldName keeps its earlier value, which is null unless set
                        // before.
                        if (miningFields[i].getUsageType().equals(IDMUsageType.PREDICTED_TYPE)) {
                            targetFieldName = miningFields[i].getName();
                        }
                    }
                    
					// The ModelStats statistics become the model's global field statistics.
					if (this.modelStatsFactory != null) {
						this.regressionModel
								.setGlobalFieldStatistics(this.modelStatsFactory
										.getUnivariateStatistics());
					}
					
					/*
					 * Set the regressionModel target field to the miningField that
					 * matches targetFieldName.  targetFieldName was set from the
					 * predicted mining field above.
					 */
					
                	miningFields = regressionModel.getMiningFields();
                	// Turns the target name into a field object; with no match or a null name, no
                	// target field is set.
                	for (int i=0; i<miningFields.length; i++) {
						if (this.targetFieldName != null && this.targetFieldName.equals(miningFields[i].getName())) {
							regressionModel.setTargetField(miningFields[i]);
							break;
						} 
					}
					
					// Handles the last Extension seen; earlier ones were already handled in
					// startElement.
					if (regressionModelExtensionFactory != null) {
						setExtensionElements(miningFields);
                    }
                   
					
					this.regressionModel.enableModelDataChangeNotification(true);
                }
        }

    
    /**
     * Transfers the quality data and field correlations of the extension
     * factory to the model.
     */
    private void setExtensionElements(IDMMiningField[] miningFields) {
        
        // Runs only after an extension factory has been created; the model name and
        // targetFieldName used here must already be set for the checks to mean anything.
        IDMPMMLParser parser = this.getPMMLParser();
        
        if ( regressionModelExtensionFactory.getQualityData() != null ) {
            IDMQualityData qualityData = this.regressionModelExtensionFactory.getQualityData();
            if ( qualityData.getModelName() != null ) {
                // A name mismatch on a non-test model only adds a warning and renames the quality
                // data to the model name. On a test model a mismatch is left as it is.
                if ( !regressionModel.getType().equals("test") && !qualityData.getModelName().equals(regressionModel.getModelName()) ) {
    				Object[] args = {"X-Quality", "x-model",
    						qualityData.getModelName(), regressionModel.getModelName()};
    				int lineNumber = -1;
    				int columnNumber = -1;
    				if (parser.getLocator() != null) {
    					lineNumber = parser.getLocator().getLineNumber();
    					columnNumber = parser.getLocator().getColumnNumber();
    				}
    				ResourceBundle resourceBundle = IDMLocaleManager
    						.getResourceBundle(cachedErrorMessagesBundleClass != null ? cachedErrorMessagesBundleClass
									: (cachedErrorMessagesBundleClass = classForName("IDMErrorMessagesResourceBundle")));
    				String warning = IDMUtilities.format(resourceBundle.getString(
    						"attr_value_invalid_warning_html"), args);
    				parser.addWarnings(warning);
    				qualityData.setModelName(regressionModel.getModelName());
                }
            } else {
                // Quality data without a model name adopts the model's name.
                qualityData.setModelName(regressionModel.getModelName());
            }
            // A target mismatch is fatal, but only when both names are known. For example, quality
            // target "price" against predicted field "income" throws; a null targetFieldName skips
            // the check.
            if ( qualityData.getTargetField() != null && !qualityData.getTargetField().equals(targetFieldName) && targetFieldName != null ) {
                Object[] args = {"X-Quality", "x-targetField",
						qualityData.getTargetField()};
				int lineNumber = -1;
				int columnNumber = -1;
				if (parser.getLocator() != null) {
					lineNumber = parser.getLocator().getLineNumber();
					columnNumber = parser.getLocator().getColumnNumber();
				}

				IDMRtIncorrectValueException e = new IDMRtIncorrectValueException(
						lineNumber, columnNumber, "attr_value_invalid", args);
				parser.storeException(e);
				throw e;
            }
            regressionModel.setQualityData(qualityData);
        }
        
        if ( this.regressionModelExtensionFactory.getFieldCorrelations() != null ) {
            IDMFieldFieldCorrelation[] fieldCorrelations = this.regressionModelExtensionFactory.getFieldCorrelations();
            // Each correlation gets display names from the mining field whose data field name
            // matches; a name with no match keeps whatever display name it already had.
            for ( int i=0; i<fieldCorrelations.length; i++ ) {
                String field1 = fieldCorrelations[i].getField1();
                String field2 = fieldCorrelations[i].getField2();
                
                boolean field1Found = false;
                boolean field2Found = false;
                
                // Look up the display names of both correlated fields.
                for ( int j=0; miningFields != null && j<miningFields.length; j++) {

                        // Both checks run on the same field, so a correlation of a field with
                        // itself is filled from one mining field.
                        if ( miningFields[j].getDataField().getName().equals(field1)) {
                                fieldCorrelations[i].setField1DisplayName(miningFields[j].getDisplayName());
                                field1Found = true;
                        }
                        if ( miningFields[j].getDataField().getName().equals(field2)) {
                                fieldCorrelations[i].setField2DisplayName(miningFields[j].getDisplayName());
                                field2Found = true;
                        }
                    // The scan stops early once both fields are found.
                    if ( field1Found == true && field2Found == true ) {
                        break;
                    }
                }
            }
            // The same array, now with display names filled in, is handed to the model.
            regressionModel.setFieldCorrelations(fieldCorrelations);
        }       
    }
    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so callers need no try
     * block.
     */
    static Class classForName(String clazz) {
        try {
            return Class.forName(clazz);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    /**
     * Filled lazily on first use in setExtensionElements, then reused by later calls.
     */
    static Class cachedErrorMessagesBundleClass;
}
