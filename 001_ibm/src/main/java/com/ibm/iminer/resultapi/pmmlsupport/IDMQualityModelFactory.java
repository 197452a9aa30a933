/*
 * Builds a quality-only model from PMML parse events. The opening model element supplies a model
 * name and an x-type, and an X-Quality element is handed to a quality data factory. At this
 * factory's own closing tag the collected quality data is finished and attached to the model: the
 * model name and data usage are copied in, tree-model lift entries are checked for a target value,
 * display strings of target values are restored from the parser's data field ranges, and the lift
 * data is extended. getModel returns the same model object throughout, so it should be read after
 * endElement has run.
 */
package com.ibm.iminer.resultapi.pmmlsupport;

import com.ibm.iminer.resultapi.IDMAccuracyData;
import com.ibm.iminer.resultapi.IDMDataField;
import com.ibm.iminer.resultapi.IDMLiftData;
import com.ibm.iminer.resultapi.IDMModel;
import com.ibm.iminer.resultapi.IDMModelType;
import com.ibm.iminer.resultapi.IDMQualityData;
import com.ibm.iminer.resultapi.IDMQualityOnlyModel;
import com.ibm.iminer.resultapi.IDMRtNoDataFoundException;
import com.ibm.iminer.resultapi.IDMValue;
import com.ibm.iminer.util.IDMLocaleManager;
import com.ibm.iminer.util.IDMUtilities;

import java.util.ResourceBundle;

import org.xml.sax.Attributes;

public class IDMQualityModelFactory extends IDMPMMLObjectFactory implements IDMModelFactory {
    /**
     * Set only when an X-Quality start tag is seen; while it is null, endElement does nothing with
     * quality data.
     */
    private IDMQualityDataFactory qualityDataFactory = null;
    private IDMQualityData qualityData = null;
    private IDMQualityOnlyModel qualityModel;
    /**
     * These two are read from the attributes of the opening X-QualityDataOnly, TreeModel or
     * MiningModel element and are applied only in endElement.
     */
    private String qualityModelName;
    private String xType;
    /**
     * Cache for the result of loadClass, filled the first time a tree lift entry lacks a target
     * value and reused afterwards.
     */
    static Class errorMessagesResourceBundleClass;


    public IDMQualityModelFactory() {
	// Passes a null parser and a null name up to the superclass.
	this(null,null);
    }

    public IDMQualityModelFactory(IDMPMMLParser parser, String name) {
	super(parser, name);
	qualityModel = new IDMQualityOnlyModel();
    }

    public IDMModel getModel() {
	return (IDMModel)qualityModel;
    }
    /**
     * Extensions get a plain factory bound to the given parser and name, with no quality-specific
     * handling.
     */
    public IDMPMMLObjectFactory createExtensionFactory(IDMPMMLParser parser, String name) {
	IDMPMMLObjectFactory factory = new IDMPMMLObjectFactory(parser, name);
	return factory;
    }

    public void startElement(String uri, String localName, String qName, Attributes attributes) {
	IDMPMMLParser parser = getPMMLParser();

	// Model wrapper elements only contribute attributes; returning here pushes no factory, so this
	// one stays current for their children.
	if (qName.equals("X-QualityDataOnly") || qName.equals("TreeModel") || qName.equals("MiningModel")){
	    int count = attributes.getLength();
	    String name;
	    for (int i = 0; i < count; i++) { 
		name = attributes.getQName(i);
		if (name.equals("modelName")) {
		    qualityModelName = attributes.getValue(i);
		}
		else if (name.equals("x-type")) { 
		    xType = attributes.getValue(i);
		}
	    }
	    return;
	}
	
  	if (qName.equals("Extension")) {
	    // Pushing this factory itself keeps the children of an extension handled by the same
	    // branches below.
	    parser.pushCurrentFactory(this);
  	}
	else if (qName.equals("X-Quality")) {
  	    qualityDataFactory = new IDMQualityDataFactory(parser, qName);
  	    // The start tag is forwarded so the new factory sees the X-Quality attributes before it
  	    // becomes current.
  	    qualityDataFactory.startElement(uri,localName,qName,attributes);
  	    parser.pushCurrentFactory(qualityDataFactory);
  	}
	else{
 	    // Any other element gets a generic factory as the current factory for its content.
 	    IDMPMMLObjectFactory factory = 
		new IDMPMMLObjectFactory(getPMMLParser(), qName);
 	    getPMMLParser().pushCurrentFactory(factory);
 	}
    }
        
    public void endElement(String uri, String localName, String qName) {
	// Only this factory's own closing tag finishes the model, and only if an X-Quality element was
	// parsed.
	if (qName.equals(getName()) ) {
	    IDMPMMLParser parser = getPMMLParser();
	    if (qualityDataFactory != null) {
		qualityData = qualityDataFactory.getQualityData();	
		// A name already present in the quality data wins over the modelName attribute.
		if ((qualityData.getModelName() == null) && (qualityModelName != null)) 
		    qualityData.setModelName(qualityModelName);
		
		// data usage: 2 = training, 1 = validation
		if (xType != null)
		    {
			// Any x-type other than these two leaves the data usage unchanged.
			if (xType.equals("training")) 
			    qualityData.setDataUsage(2);
			else if (xType.equals("validation"))
			    qualityData.setDataUsage(1);			
		    }
		qualityModel.setQualityData(qualityData);
		IDMLiftData[] liftData = qualityData.getLiftData(); 

		if (liftData != null){
		    IDMModelType modelType = qualityModel.getModelType();
		    if (modelType.equals(IDMModelType.TREE_TYPE)){
			// every lift data of a tree model needs a target field value
			for(int i=0; i<liftData.length; i++){
			    Object value = liftData[i].getTargetFieldValue();
			    // The exception is stored on the parser before it is thrown, and its line and
			    // column stay -1 when the parser has no locator.
			    if (value == null){
				ResourceBundle msgutil =
				IDMLocaleManager.getResourceBundle(errorMessagesResourceBundleClass == null ? (errorMessagesResourceBundleClass = loadClass("IDMErrorMessagesResourceBundle")) : errorMessagesResourceBundleClass);
				int line = -1;
				int col = -1;
				if (parser.getLocator() != null) {
				    line = parser.getLocator().getLineNumber();
				    col = parser.getLocator().getColumnNumber();
				}				
				Object[] attrNamesAndValues = new Object[] {  "X-LiftData", "x-targetFieldValue" };
				String message = IDMUtilities.format(msgutil.getString("required_attr_missing"), attrNamesAndValues);
				String html_message = IDMUtilities.format(msgutil.getString("required_attr_missing_html"), attrNamesAndValues);
				IDMRtNoDataFoundException rt = new IDMRtNoDataFoundException(line, col, message, html_message);
				parser.storeException(rt);
				throw rt;
			    }
			}
		    }
		    for (int i=0; i<liftData.length; i++) {
			Object temp = liftData[i].getTargetFieldValue();
			if (temp != null) {
			    String tempString = liftData[i].getTargetFieldDisplayValue();
			    // A display value equal to the stored value means no separate display text was
			    // kept, so the target field's range in the parser's data fields is searched for a
			    // string value equal to it, and that entry's display value is copied over.
			    // Example: value and display both "1" with a range entry of value "1" and display
			    // "Yes" gives display "Yes".
			    if (tempString.equals(liftData[i].getTargetFieldValue())) {
				// OK, we have probably transformed a string to a number
				// Therefore, we must look up the original string value 
				IDMDataField[] schema = parser.getDataFields();
				String fieldName = qualityData.getTargetField();
				for (int j=0; j<schema.length; j++) {
				    if (schema[j].getName().equals(fieldName)) {
					Object[] range = schema[j].getRange();
					for (int k=0; k<range.length; k++) {	
					    if (range[k] instanceof IDMValue) {
						IDMValue rangeValue = (IDMValue)range[k];
						if (rangeValue.getValue() instanceof String ) {
						    String text = (String) rangeValue.getValue();
						    if (text.equals(liftData[i].getTargetFieldValue())) {
							liftData[i].setTargetFieldDisplayValue(rangeValue.getDisplayValue());
							// Stops at the first matching range entry; the outer break below stops
							// at the first data field with the target name.
							break;
						    }
						}
					    }
					}	
					break;
				    }
				}
			    }
			}
		    }
		    // The extended array returned here replaces the stored lift data.
		    liftData = IDMQualityData.addOptimumRandomLiftData(liftData, 6);
		    qualityData.setLiftData(liftData);
		}		
		// if there is a target field value that needs to be updated, do it here 
		if (qualityData.getAccuracyData() != null) {
		    IDMAccuracyData[] accuracyData = qualityData.getAccuracyData();
		    for (int i=0; i<accuracyData.length; i++) {
			Object temp = accuracyData[i].getTargetFieldValue();
			if (temp != null) {
			    String tempString = accuracyData[i].getTargetFieldDisplayValue();
			    // Same display value lookup as for lift data, applied to each accuracy entry that
			    // has a target value.
			    if (tempString.equals(accuracyData[i].getTargetFieldValue())) {
				// OK, we have probably transformed a string to a number
				// Therefore, we must look up the original string value 
				IDMDataField[] schema = parser.getDataFields();
				String fieldName = qualityData.getTargetField();
				for (int j=0; j<schema.length; j++) {
				    if (schema[j].getName().equals(fieldName)) {
					Object[] range = schema[j].getRange();
					for (int k=0; k<range.length; k++) {	
					    if (range[k] instanceof IDMValue) {
						IDMValue rangeValue = (IDMValue)range[k];
						if (rangeValue.getValue() instanceof String ) {
						    String text = (String) rangeValue.getValue();
						    if (text.equals(accuracyData[i].getTargetFieldValue())) {
							accuracyData[i].setTargetFieldDisplayValue(rangeValue.getDisplayValue());
							break;
						    }
						}
					    }
					}	
					break;
				    }
				}
			    }
			}
		    }
		    qualityData.setAccuracyData(accuracyData);
		}
	    }		    
	}	    	
    }    
    /**
     * Resolves a class by name and rethrows a ClassNotFoundException as a NoClassDefFoundError
     * with the same message.
     */
    static Class loadClass(String className) {
	Class clazz;
	try {
	    clazz = Class.forName(className);
	}
	catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
	return clazz;
    }
}
