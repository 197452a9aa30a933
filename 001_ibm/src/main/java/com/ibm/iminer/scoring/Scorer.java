/*
 * Holds a loaded model's scoring type and active-field signature, which subclasses fill from a
 * PMML stream. initModelMetadata finds the PMML loader class by name at run time and maps the
 * loader's type code to classification, clustering or regression. It then builds a
 * LogicalDataSpecification from the active mining fields. The field accessors delegate to that
 * signature and return empty arrays or false while nothing is loaded. The result identifier and
 * model type constants are the values SQLGenerator's methods switch on to pick apply and getter
 * functions, and resetModelMetadata returns the object to the unloaded state.
 */
package com.ibm.iminer.scoring;

import com.ibm.iminer.resultapi.IDMDataField;
import com.ibm.iminer.resultapi.IDMMiningField;
import com.ibm.iminer.resultapi.IDMModel;
import com.ibm.iminer.resultapi.IDMModelLoader;
import com.ibm.iminer.resultapi.IDMModelType;
import com.ibm.iminer.resultapi.IDMOpType;
import com.ibm.iminer.resultapi.IDMResultAPIException;
import com.ibm.iminer.resultapi.IDMUsageType;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;

public abstract class Scorer {
	// Value to be used for all output columns
	public static final int CONFIDENCE = 1;
	public static final int CLUSTER_ID = 2;
	public static final int CLUSTER_QUALITY = 4;
	public static final int CLUSTER_SCORE = 8;
	public static final int PREDICTED_CLASS = 16;
	public static final int PREDICTED_VALUE = 32;
	public static final int RBF_REGION_ID = 64;
	
	// value to be used for model types
	public static final int CLASSIFICATION_TYPE = 1;
	public static final int CLUSTERING_TYPE = 2;
	public static final int REGRESSION_TYPE = 3;
	public static final int UNDEFINED_TYPE = -1; 
	// internal values for possible models
	protected static final int IDM_CLF_TREE_RESULT = 4;
	protected static final int IDM_CLF_TREE_TEST_RESULT = 5;
	protected static final int IDM_CLF_TREE_APPL_RESULT = 6;
	protected static final int IDM_CLF_NEURAL_RESULT = 7;
	protected static final int IDM_CLF_NEURAL_TEST_RESULT = 8;
	protected static final int IDM_CLF_NEURAL_APPL_RESULT = 9;
	protected static final int IDM_CLUS_DEMO_RESULT = 10;
	protected static final int IDM_CLUS_DEMO_TEST_RESULT = 11;
	protected static final int IDM_CLUS_DEMO_APPL_RESULT = 12;
	protected static final int IDM_CLUS_NEURAL_RESULT = 13;
	protected static final int IDM_CLUS_NEURAL_TEST_RESULT = 14;
	protected static final int IDM_CLUS_NEURAL_APPL_RESULT = 15;
	protected static final int IDM_PRE_RESULT = 16;
	protected static final int IDM_PRE_TEST_RESULT = 17;
	protected static final int IDM_PRE_NEURAL_RESULT = 18;
	protected static final int IDM_PRE_NEURAL_TEST_RESULT = 19;
	protected static final int IDM_STAT_LINEAR_REGRESSION_RESULT = 24;
	protected static final int IDM_STAT_POLYNOMIAL_REGRESSION_RESULT = 30;
	protected static final int IDM_STAT_LOGISTIC_REGRESSION_RESULT = 31;
	protected static final int IDM_PROBE_REGRESSION_RESULT = 32;
	protected static final int IDM_PROBE_REGRESSION_TEST_RESULT = 33;
	protected static final int IDM_PROBE_REGRESSION_APPL_RESULT = 34;
	protected static final int IDM_TREE_REGRESSION_RESULT = 35;
	protected static final int IDM_TREE_REGRESSION_TEST_RESULT = 36;
	protected static final int IDM_TREE_REGRESSION_APPL_RESULT = 37; 
	
	protected static final String DEFAULT_SCORING_SCHEMA = "IDMMX";	
	protected static final String TMP_TABLE_NAME_PREFIX = "IMINERSC_TMP";
	protected static final String DEFAULT_CLUSTERING_TABLE_NAME = "CLUSTERMODELS";
	protected static final String DEFAULT_REGRESSION_TABLE_NAME = "REGRESSIONMODELS";
	protected static final String DEFAULT_CLASSIFICATION_TABLE_NAME = "CLASSIFMODELS";
	protected static final String DEFAULT_MODEL_NAME = "IMINERSC_MODEL";
	protected static final String DEFAULT_MODEL_COLUMN_NAME = "MODEL";
	protected static final String DEFAULT_ID_COLUMN_NAME = "MODELNAME";
	
	// Strings used in diagnostic messages.
	protected static final String CLUSTER_ID_STR = "cluster ID";
	protected static final String CLUSTER_QUALITY_STR = "cluster quality";
	protected static final String CLUSTER_SCORE_STR = "cluster score";
	protected static final String PREDICTED_CLASS_STR = "predicted class";
	protected static final String PREDICTED_VALUE_STR = "predicted value";
	protected static final String RBF_REGION_ID_STR = "RBF region ID";
	protected static final String CONFIDENCE_STR = "confidence";
	protected static final String CLASSIFICATION_STR = "classification";
	protected static final String CLUSTERING_STR = "clustering";
	protected static final String REGRESSION_STR = "regression";
	
	// class name of the PMML model loader, loaded reflectively
	private static final String PMML_MODEL_LOADER = "com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLModelLoader";
	
	/*
	 * the type of the model which will dertermine all type-specific actions in this abstract class.
	 *  possible values are -1, 1, 2, and 3 which stand for UNDEFINED, CLASSIFICATION, CLUSTERING, and REGRESSION, respectively
	 */
	private int modelType = UNDEFINED_TYPE;
	/*
	 fields to be used for creating model tables, type correspond the model at hand.
	For categoricals, type = 0, and for numericals, it is 1. fields 
	and type arrays should agree in order, that is: type[i] = 0 or 1, if fields[i] is a cat or num 
	*/
	private LogicalDataSpecification modelSignature = null;
 
	/**
	 * Filled only when initModelMetadata needs a localized message for a failure.
	 */
	private ResourceBundle resourceBundle = null;
	
	
	/**
	 * @return Returns the modelType.
	 */
	public int getModelType() {
		return modelType;
	}
	
	/**
	 * @param aModelType The modelType to set.
	 */
	protected void setModelType(int aModelType) {
		// Resetting first means an out-of-range argument leaves UNDEFINED_TYPE rather than the
		// previous type.
		modelType = UNDEFINED_TYPE;
		if (aModelType >= CLASSIFICATION_TYPE && aModelType <= REGRESSION_TYPE) {
			modelType = aModelType;
		}
	}
	
	/**
	 * Returns the identifiers that getScoringStatementWithInsert turns into getter calls for the
	 * current type. An undefined type gives an empty array.
	 */
	public int[] getResultIdentifiers() {
		if (modelType == CLUSTERING_TYPE) {
			return new int[] {CLUSTER_ID, CLUSTER_QUALITY, CLUSTER_SCORE};
		}
		if (modelType == CLASSIFICATION_TYPE) {
			return new int[] {PREDICTED_CLASS, CONFIDENCE};
		}
		if (modelType == REGRESSION_TYPE) {
			return new int[] {PREDICTED_VALUE, RBF_REGION_ID};
		}
		return new int[0];
	}
	
	public String[] getFieldNames() {
		 // Every signature accessor falls back to an empty array or false until a model has been
		 // loaded.
		 if (modelSignature != null) return modelSignature.getFieldNames(); 
		 return new String[0];
	}
	
	public String[] getCategoricalFields() {
		if (modelSignature != null) return modelSignature.getCategoricalFields();
		return new String[0];
	}
	
	public String[] getNumericalFields() {
		if (modelSignature != null) return modelSignature.getNumericalFields();
		return new String[0];
	}
	
	public boolean isCategoricalField(String fieldName) {
		if (modelSignature != null) return modelSignature.isCategoricalField(fieldName);
		return false;
	}
	
	public boolean isNumericalField(String fieldName) {
		if (modelSignature != null) return modelSignature.isNumericalField(fieldName);
		return false;
	}

	public boolean isField(String fieldName) {
		if (modelSignature != null) return modelSignature.isField(fieldName);
		return false;
	}

	/**
	 * Get a pmml parser and create an internal model from the supplied pmml stream, get necessary information about the model such as field names, types, etc.
	 * @param inStream stream with the pmml content
	 * @param encoding encoding of the pmml content
	 * @throws ModelException in case of a failure
	 */
	protected void initModelMetadata(InputStream inStream, String encoding) throws ModelException {
		// errorFlag separates failures that end in an Error from the loader's own exception, which
		// is thrown as a ModelException straight away.
		MessageFormat format = null;
		Object[] args = null;
		String msg = "";
		boolean errorFlag = false;
		
		try {
			// A missing class, inaccessible constructor or failed instantiation each land in the
			// matching catch below.
			Class pmmlModelLoaderClass = Class.forName(PMML_MODEL_LOADER);
 
			IDMModelLoader modelLoader = (IDMModelLoader) pmmlModelLoaderClass.newInstance();
			
			IDMModel genericModel = modelLoader.loadModel(inStream, encoding, null, true);
			
			// get the modelType
			IDMModelType mt = genericModel.getModelType();
			// Sets the field directly rather than through setModelType. Any unlisted loader code
			// leaves UNDEFINED_TYPE, which makes getResultIdentifiers return an empty array.
			switch(mt.getType()) {
				case 0:
					modelType = CLUSTERING_TYPE;
					break;
				case 2:
				case 8:
					modelType = CLASSIFICATION_TYPE;
					break;
				case 4:
				case 5:
				case 6:
				case 7:
					modelType = REGRESSION_TYPE;
					break;
				default:
					modelType = UNDEFINED_TYPE;
					break;
			}
			
			// get the active fields
			IDMDataField[] dataFields = genericModel.getDataFields();
			
			// Maps every data field name to its op type, so active mining fields can look their
			// type up by name.
			Hashtable fieldToTypeTable = new Hashtable();
			
			if (dataFields != null) {
				for (int i=0; i<dataFields.length; i++) {
 					// numeric categorical fields are treated as continuous
 					if (dataFields[i].getOpType() == IDMOpType.CATEGORICAL_TYPE && dataFields[i].isNumeric()) {
						fieldToTypeTable.put(dataFields[i].getName(), IDMOpType.CONTINUOUS_TYPE);
					} else {
						fieldToTypeTable.put(dataFields[i].getName(), dataFields[i].getOpType());
					}
				}
			}
			
			HashMap activeFields = new HashMap();
			IDMMiningField[] miningFields = genericModel.getMiningFields();
			if (miningFields != null) {
				for (int i=0; i<miningFields.length; i++) {
					// collect only active fields
					if (miningFields[i].getUsageType() == IDMUsageType.ACTIVE_TYPE) {
						// A mining field with no matching data field gets a null type here.
						activeFields.put(miningFields[i].getName(), fieldToTypeTable.get(miningFields[i].getName()));
					}
				}
			}
			
			// construct the arrays
			int size = activeFields.size();
			String[] fieldArray = new String[size];
			int[] typeArray = new int[size];
			Iterator i = null;
			Map.Entry e = null;
			// process activeFields map in its iteration order
			int cntr = 0;
			for (i = activeFields.entrySet().iterator(); i.hasNext(); ) {
				e = (Map.Entry) i.next();
				fieldArray[cntr] = (String) e.getKey();
				IDMOpType opType =  (IDMOpType) e.getValue();
				// A null or any other op type matches neither branch, so the slot keeps the int
				// default 0 and counts as CATEGORICAL.
				if (opType == IDMOpType.CATEGORICAL_TYPE || opType == IDMOpType.ORDINAL_TYPE)
					typeArray[cntr] = SQLGenerator.CATEGORICAL;
				else if (opType == IDMOpType.CONTINUOUS_TYPE)
					typeArray[cntr] = SQLGenerator.NUMERICAL;
				cntr += 1;
			}
			
			// initialize model signature
			modelSignature = new LogicalDataSpecification(fieldArray, typeArray);
		} catch (IDMResultAPIException e) {
			// Parser failures are reported as a recoverable ModelException, with the loader's
			// message on a new line after the localized text.
			resourceBundle = ResourceBundle.getBundle(ScoringResourceBundle.class.getName());
			msg = resourceBundle.getString("model_pmml_corrupted");
			msg = new StringBuffer().append(msg).append("\n").append(e.getMessage()).toString();
			throw new ModelException(msg);
		} catch (ClassNotFoundException e) {
			// Reflection failures set errorFlag, so the method ends with an Error instead of a
			// ModelException.
			errorFlag = true;
			resourceBundle = ResourceBundle.getBundle(ScoringResourceBundle.class.getName());
			msg = new StringBuffer().append(resourceBundle.getString("error_cannot_find_pmml_parser_class")).append(resourceBundle.getString("error_program_terminated")).toString();
		} catch (IllegalAccessException e) {
			errorFlag = true;
			resourceBundle = ResourceBundle.getBundle(ScoringResourceBundle.class.getName());
			msg = new StringBuffer().append(resourceBundle.getString("error_cannot_access_pmml_parser_class")).append(resourceBundle.getString("error_program_terminated")).toString();
		} catch (InstantiationException e) {
			errorFlag = true;
			resourceBundle = ResourceBundle.getBundle(ScoringResourceBundle.class.getName());
			msg = new StringBuffer().append(resourceBundle.getString("error_cannot_instantiate_pmml_parser_class")).append(resourceBundle.getString("error_program_terminated")).toString();
		} catch (IOException e) {
			errorFlag = true;
			// The stack trace is printed before the localized message is chosen, and the I/O
			// detail is not part of the message.
			e.printStackTrace();
			resourceBundle = ResourceBundle.getBundle(ScoringResourceBundle.class.getName());
			msg = resourceBundle.getString("model_io_exception");
		} catch (Exception e) {
			// Catches everything else, including runtime exceptions from the loader or the
			// signature construction.
			errorFlag = true;
			resourceBundle = ResourceBundle.getBundle(ScoringResourceBundle.class.getName());
			msg = new StringBuffer().append(resourceBundle.getString("error_unexpected_error")).append(" ").append(resourceBundle.getString("error_program_terminated")).toString();
		}
		// for serious errors Error is thrown and un-normal termination of the program is forced 		
		if (errorFlag) throw new Error(msg);
		// for expected errors, a ModelException is thrown that will be caught properly by the client
		if (msg != null && !msg.equals("")) throw new ModelException(msg);
	}
	
	/**
	 * Clears both the type and the signature so the accessors behave as before loading. The
	 * resource bundle is kept.
	 */
	protected void resetModelMetadata() {
		modelType = UNDEFINED_TYPE;
		modelSignature = null;
	}
	
	protected void finalize() throws IOException {
		// Do nothing.	
	}
	
}
