package com.ibm.iminer.scoring;

import com.ibm.iminer.scoringapi.IDMJScoringInterface;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Class for scoring a single record using a predictive model in the
 * Predictive Model Markup Language (PMML) format. The model can be a
 * classification, clustering or regression model.
 * <p>
 * Models are loaded using one of the openModel() methods and then
 * scored using the score() method.
 * <p>
 * Which result methods can be used is determined by the type
 * of model, which can be one of classification, clustering or
 * regression. For example, getPredictedValue() and getRBFRegionID()
 * are the only results which can be obtained from a regression model.
 */
public class RecordScorer extends Scorer {

	/** String representing the result of scoring a record. */
	private String result = "";
 
	/** Field representing the confidence associated with the classification
	 * of a record (classification model only). */
	private double confidence = Double.NaN;

	/** Field representing the predicted class for a record (classification
	 * model only). */
	private String predictedClass = "";
	
	/** Field representing the cluster ID for a record (clustering model only). */
	private int clusterID = -1;
	
	/** Field representing the cluster quality for a record (clustering model only). */
	private double clusterQuality = Double.NaN;
	
	/** Field representing the cluster score for a record (clustering model only). */
	private double clusterScore = Double.NaN;
	
	/** Field representing the predicted value for a record (regression model only). */
	private double predictedValue = Double.NaN;
	
	/** Field representing the RBF region ID for a record (regression model only). */
	private int RBFRegionID = -1;
	
	/** Path and file name of the PMML file holding, or to be loaded with, 
	 * the model to be used in the scoring operation.*/
	private String modelFile = "";
	
	/** PMML encoding, as read from the XML declaration of the model. */
	private String pmmlEncoding = "";
	
	/** Flag set to true when the model has been loaded into memory. */
	private boolean isModelLoaded = false;
	
	/** PMML model to be used in the scoring operation */
	private String pmmlModel = "";
	
	/** Binary model to be used in the scoring operation, loaded from
	 * a database table */
	private byte[] headedModel = {};
	
	/** The resource bundle holding the strings to be used in error messages. */
	private ResourceBundle resourceBundle =
			ResourceBundle.getBundle(
					(scoringResourceBundleClass == null
							? (scoringResourceBundleClass = classForName("com.ibm.iminer.scoring.ScoringResourceBundle"))
							: scoringResourceBundleClass).getName());
    
	/** Scoring interface from Java to native code. */
	private IDMJScoringInterface jniScoringInterface;
	
	/** Cluster ID result tag */
	private static final String RES_CLUSTER_ID1 = "ClusID1";
	
	/** Cluster quality result tag */
	private static final String RES_CLUSTER_QUALITY1 = "Q1";
	
	/** Cluster score result tag */
	private static final String RES_CLUSTER_SCORE1 = "Score1";
	
	/** Classification result tag */
	private static final String RES_CLASS_ID = "ClassId";
	
	/** Confidence result tag */
	private static final String RES_CONFIDENCE = "Confidence";
	
	/** Predicted value result tag */
	private static final String RES_PRED_VAL = "predVal";
	
	/** RBF region ID result tag */
	private static final String RES_REGION_ID = "RegionID";
	
	static {
		// Installed library locations tried, in this order, when "idmsjni" is not on
		// java.library.path: 32-bit Unix, 32-bit AIX, 64-bit Unix, 64-bit AIX.
		String idmsjniLib_unix = "/opt/IMinerX/V8.2/lib/libidmsjni.so";
		String idmsjniLib_unix64 = "/opt/IMinerX/V8.2/lib64/libidmsjni.so";
		String idmsjniLib_aix = "/usr/opt/IMinerX/V8.2/lib/libidmsjni.so";
		String idmsjniLib_aix64 = "/usr/opt/IMinerX/V8.2/lib64/libidmsjni.so";		
	
	        // Try the library path first, then the known installation locations
	        try {
	        	// The library path is tried first. Each UnsatisfiedLinkError falls through to the
	        	// next fixed location.
	        	System.loadLibrary("idmsjni");
	        } catch (UnsatisfiedLinkError loadLibraryError) {
	        	try {
	        		System.load(idmsjniLib_unix);
	        	} catch (UnsatisfiedLinkError unixError) {
	        		try {
	        			System.load(idmsjniLib_aix);
	        		} catch (UnsatisfiedLinkError aixError) {
	        			try {
	        				System.load(idmsjniLib_unix64);	        				
	        			} catch (UnsatisfiedLinkError unix64Error) {
	        				try {
	        					System.load(idmsjniLib_aix64);	        					
	        				} catch(UnsatisfiedLinkError aix64Error) {
	        					// When every attempt fails, the error is only printed and not
	        					// rethrown, so the class still finishes initializing.
	        					System.out.println("Please use a 32-bit JVM together with 32-bit Single Record Scorer");
	        					System.out.println("    or use a 64-bit JVM together with 64-bit Single Record Scorer.");
	        					aix64Error.printStackTrace();
	        				}
	        			} 
	        		}
	        	}
	        }
	}
	
/**
 * Constructor for RecordScorer.
 */
public RecordScorer() {
	// reset() creates and initializes the native interface, so every constructor needs it before
	// any model can be opened.
	super();
	reset();		
}

/**
 * Constructor for RecordScorer taking the file name argument for the PMML model.
 * Invokes the openModel() method.
 * @param modelFile path and file name of the PMML model.
 * @throws ModelException if the model cannot be read or the model is invalid.
 */
public RecordScorer(String modelFile) throws ModelException {
	super();
	reset();
	openModel(modelFile);
}

/**
 * Opens a model stored in a database table, in the same way as openModel(Connection, String,
 * String, String, String).
 */
public RecordScorer(Connection dBConnection, String tableName, String keyColumn, String modelColumn, String modelKey) throws ModelException, SQLException {
	super();
	reset();
	openModel(dBConnection, tableName, keyColumn, modelColumn, modelKey);
}

/**
 * Returns the value of the <em>confidence</em> result field resulting
 * from the last scoring operation. Valid only if the model used for the scoring
 * is a classification model; otherwise, a ResultException is thrown.
 * @return  double the confidence associated with the classification of the
 * record by the last scoring operation.
 * @throws ResultException if the type of model is not that of a classification model.
 */
public synchronized double getConfidence() throws ResultException {
	// model type 1: classification
	if (this.getModelType() != 1) {
		throw new ResultException(getResultExceptionMessage("confidence"));
	}
	// NaN means "not parsed since the last reset". The value is parsed lazily from the result XML.
	// If the tag is missing it stays NaN and is parsed again on each call.
	if (new Double(confidence).isNaN()) {
		confidence = getDoubleResult(result, RES_CONFIDENCE);
	}
	return confidence;
}

/**
 * Returns the value of the <em>clusterId</em> result field resulting
 * from the last scoring operation. Valid only if the model used for the scoring
 * is a clustering model; otherwise, a ResultException is thrown.
 * @return int the cluster ID associated with the last scoring operation's record
 * @throws ResultException if the type of model is not that of a clustering model.
 */
public synchronized int getClusterID() throws ResultException {
	// model type 2: clustering
	if (this.getModelType() != 2) {
		throw new ResultException(getResultExceptionMessage("cluster ID"));
	}
	// -1 is the "not yet parsed" marker. A real result of -1 is simply parsed again on each call,
	// with the same outcome.
	if (clusterID == -1) {
		clusterID = getIntResult(result, RES_CLUSTER_ID1);
	}
	return clusterID;
}

/**
 * Returns the value of the <em>clusterQuality</em> result field resulting
 * from the last scoring operation. Valid only if the model used for the scoring
 * is a clustering model; otherwise, a ResultException is thrown.
 * @return double the cluster quality associated with the last scoring operation's record
 * @throws ResultException if the type of model is not that of a clustering model.
 */
public synchronized double getClusterQuality() throws ResultException {
	if (this.getModelType() != 2) {
		throw new ResultException(getResultExceptionMessage("cluster quality"));
	}
	if (new Double(clusterQuality).isNaN()) {
		clusterQuality = getDoubleResult(result, RES_CLUSTER_QUALITY1);
	}
	return clusterQuality;
}

/**
 * Returns the value of the <em>clusterScore</em> result field resulting
 * from the last scoring operation. Valid only if the model used for the scoring
 * is a clustering model; otherwise, a ResultException is thrown.
 * @return double the cluster score associated with the last scoring operation's record
 * @throws ResultException if the type of model is not that of a clustering model.
 */
public synchronized double getClusterScore() throws ResultException {
	if (this.getModelType() != 2) {
		throw new ResultException(getResultExceptionMessage("cluster score"));
	}
	if (new Double(clusterScore).isNaN()) {
		clusterScore = getDoubleResult(result, RES_CLUSTER_SCORE1);
	}
	return clusterScore;
}

/**
 * Returns the value of the <em>classId</em> result field resulting
 * from the last scoring operation. Valid only if the model used for the scoring
 * is a classification model; otherwise, a ResultException is thrown.
 * @return String the predicted class resulting from a scoring operation
 * @throws ResultException if the type of model is not that of a classification model.
 */
public synchronized String getPredictedClass() throws ResultException {
	if (this.getModelType() != 1) {
		throw new ResultException(getResultExceptionMessage("predicted class"));
	}
	// Empty means "not parsed yet". With no result from a successful score, the empty string is
	// returned.
	if (!result.equals("") && predictedClass.equals("")) {
		predictedClass = getXMLElementValue(result,RES_CLASS_ID);
	}
	return predictedClass;
}

/**
 * Returns the value of the <em>predictedValue</em> result field resulting
 * from the last scoring operation. Valid only if the model used for the scoring
 * is a regression model; otherwise, a ResultException is thrown.
 * @return double the predicted value associated with the last scoring operation's record
 * @throws ResultException if the type of model is not that of a regression model.
 */
public synchronized double getPredictedValue() throws ResultException {
	// model type 3: regression
	if (this.getModelType() != 3) {
		throw new ResultException(getResultExceptionMessage("predicted value"));
	}
	if (new Double(predictedValue).isNaN()) {
		predictedValue = getDoubleResult(result, RES_PRED_VAL);
	}
	return predictedValue;
}

/**
 * Returns the value of the <em>rbfRegionId</em> result field resulting
 * from the last scoring operation. Valid only if the model used for the scoring
 * is a regression model; otherwise, a ResultException is thrown.
 * @return int the RBF region ID associated with the last scoring operation's record
 * @throws ResultException if the type of model is not that of a regression model.
 */
public synchronized int getRBFRegionID() throws ResultException {
	if (this.getModelType() != 3) {
		throw new ResultException(getResultExceptionMessage("RBF region ID"));
	}
	if (RBFRegionID == -1) {
		RBFRegionID = getIntResult(result, RES_REGION_ID);
	}
	return RBFRegionID; 
}

/**
 * Opens the model stored in the given file.
 * @throws ModelException if the model cannot be read or the model is invalid.
 */
public synchronized void openModel(String theModelFile) throws ModelException {
	// Arguments are checked before reset(), so a rejected path leaves the currently loaded model
	// in place.
	if (theModelFile == null || theModelFile.equals("")) {
		throw new ModelException(resourceBundle.getString("model_pathname_null"));
	}
	// reset() replaces the native interface and clears isModelLoaded. The new model goes into a
	// fresh native instance.
	reset();
	modelFile = theModelFile;

	// The PMML text is read and its XML declaration checked before the native load. A failure in
	// either step leaves isModelLoaded false.
	readPMMLModelFromFile();
	loadModel();
}

/**
 * Loads a model from the row whose keyColumn equals modelKey. Every locator argument must be
 * non-null and non-empty.
 */
public synchronized void openModel(Connection dBConnection, String tableName, String keyColumn, String modelColumn, String modelKey) throws ModelException, SQLException {
	if (tableName == null || tableName.equals("") || keyColumn == null || keyColumn.equals("") || 
			modelColumn == null || modelColumn.equals("") || modelKey == null  || modelKey.equals("") || dBConnection == null) {
		// Checked before reset(), so invalid arguments leave the current model usable.
		throw new ModelException(resourceBundle.getString("model_locator_null"));
	}
	reset();
	modelFile = "";
	// Must run first: readPMMLModelFromDatabase takes the model type from bytes 8 and 9 of
	// headedModel.
	headedModel = readBinaryModelFromDatabase(dBConnection, tableName, keyColumn, modelColumn, modelKey);
	pmmlModel = readPMMLModelFromDatabase(dBConnection, tableName, keyColumn, modelColumn, modelKey);
	
	
	// loadModel passes headedModel to the native side only when modelFile is empty.
	loadModel();
}

	/**
	 * Opens the model stored in the given file.
	 * @param theModelFile Path and file name of the PMML model.
	 * @throws ModelException if the model cannot be read or the model is invalid.
	 */
	public synchronized void setModelFile(String theModelFile) throws ModelException {
		openModel(theModelFile);
	}

/** 
 * Performs the scoring of the supplied record using the currently loaded
 * model. The client must understand the relationships between the 
 * different field names, their meaning and their valid values in the
 * supplied record {@link Map}.
 * 
 * <p>
 * <b>Example</b> 
 * <br>
 * This example shows how to score a record by supplying its field values:
 * <pre>
 * RecordScorer scorer = new RecordScorer();
 * // Open a model file named "/home/user1/LOANAPP.xml"
 * scorer.openModel("/home/user1/LOANAPP.xml");
 * // Build a record called "myRecord" with a Map object
 * // Put inside the Map each record field name and its value. 
 * String fieldName;
 * Object fieldValue; 
 * Map myRecord = new HashMap();
 * 
 * fieldName = "Age";
 * fieldValue = new Integer(35);
 * myRecord.put(fieldName, fieldValue);
 * 
 * fieldName = "Yearly_Income";
 * fieldValue = new Double(33400.25);
 * myRecord.put(fieldName, fieldValue);
 * 
 * fieldName = "Gender";
 * fieldValue = "M";
 * myRecord.put(fieldName, fieldValue);
 * 
 * fieldName = "Smoker";
 * fieldValue = "No";
 * myRecord.put(fieldName, fieldValue);
 * 
 * fieldName = "Blood_Pressure";
 * fieldValue = "normal";
 * myRecord.put(fieldName, fieldValue);				
 * 
 * // Score the record
 * scorer.score(myRecord);
 * </pre>
 * 
 *
 * @param record record represented by 
 * a {@link Map}; in the Map, key is
 * the String Object giving the name of the field and value is a 
 * 	<code>Double</code> or <code>Integer</code> or 
 * <code>String</code> Object giving the value of the field in the 
 * case of numerical and categorical fields, respectively.
 * 
 * @throws RecordException if the record is null or empty
 * @throws RecordException if the record does not contain any known 
 * fields (i.e.no fields included in the PMML definition document)
 * @throws RecordException if the record contains any inconsistent
 * field value
 * @throws ModelException if no model is being loaded in the scoring
 * object
 * @throws ModelException if the model is declared invalid because
 * of any error in the PMML definition document. 
 * @throws ModelException if the scoring in native code fails.
 */
public synchronized void score(Map record) throws RecordException, ModelException {
	// Loads lazily when the last open or reset left no model loaded. loadModel throws on failure,
	// so scoring never reaches the native call without a model.
	if (!isModelLoaded) {
		loadModel();
	}
	
	validateScorer();
	
	// A null or empty map is rejected before any XML is built.
	if (record == null || record.size() == 0) {
		throw new RecordException(resourceBundle.getString("record_unspecified"));
	}
	String xmlRecord = getXMLRecord(record);
	
	// Empty XML means no known field had a non-null value.
	if (xmlRecord == null || xmlRecord.equals("")) {
		throw new RecordException(resourceBundle.getString("record_no_known_fields"));
	}
	// Cleared before the native call. If scoring fails, the getters return the sentinels instead
	// of the previous record's values.
	resetResultFields();
	checkScoringInterface();
	int rc = jniScoringInterface.scoreRecord(xmlRecord);
	if (rc != 0) {
		throw new ModelException(jniScoringInterface.getErrorMsg());
	}
	
	// Getters parse this string on demand. setResult turns null into "".
	setResult(jniScoringInterface.getResult());
}

	// Private methods

	/**
	 * Resets all result fields and forces reloading of the model at next scoring operation. 
	 */
	private synchronized void reset() {
		// Each reset discards the old native interface and its loaded model.
		jniScoringInterface = null;
		jniScoringInterface = new IDMJScoringInterface();
		
			int rc = jniScoringInterface.init();
			if (rc != 0) {
				// Thrown as an unchecked Error, so it propagates out of the constructors and
				// openModel without being declared.
				throw new Error(resourceBundle.getString("error_jni_dll"));
			}
			
		isModelLoaded = false;

		resetResultFields();
	}
	
	/**
	 * Resets the result fields.
	 */
	private synchronized void resetResultFields() {
		result = "";
		clusterID = -1;
		clusterQuality = Double.NaN;
		clusterScore = Double.NaN;
		predictedClass = "";
		confidence = Double.NaN;
		predictedValue = Double.NaN;
		RBFRegionID = -1;
		
	}

	/**
	 * Loads a model into the scoring object.
	 */
	private synchronized void loadModel() throws ModelException {
		checkScoringInterface();
		int rc = 0;
		// A non-empty modelFile always wins. The binary model is used only when no file path is
		// set.
		if (!modelFile.equals("")) {
			rc = jniScoringInterface.loadModel(modelFile);			
		} else {
			rc = jniScoringInterface.loadHeadedModel(headedModel);
		}
		if (rc != 0) {
			throw new ModelException(jniScoringInterface.getErrorMsg());
		}
		
		isModelLoaded = true;
	}

	/**
	 * Checks that the underlying interface to the native scoring mechanism is still valid.
	 * @throws Error if the interface is null. 
	 */
	private synchronized void checkScoringInterface() {
		if (jniScoringInterface == null) {
			throw new Error(resourceBundle.getString("error_unexpected_error"));
		}
	}
	
	/**
	 * Returns the BLOB from the first row whose keyColumn equals modelKey. Table and column names
	 * go into the statement text as given; only the key value is bound.
	 */
	private synchronized byte[] readBinaryModelFromDatabase(Connection dBConnection, String tableName, String keyColumn, String modelColumn, String modelKey) throws ModelException, SQLException {
		byte[] binaryModel = {};

		StringBuffer query = new StringBuffer();
		
		query.append("SELECT ").append(modelColumn);
		query.append(" FROM ").append(tableName);
		query.append(" WHERE ").append(keyColumn).append("=?");
		
		PreparedStatement stat;
		ResultSet modelSet;
		try {
			stat = dBConnection.prepareStatement(query.toString());
			stat.setString(1, modelKey);
			modelSet = stat.executeQuery();
			// No matching row gives a ModelException. Extra matching rows are ignored.
			if (!modelSet.next()) {
				throw new ModelException(resourceBundle.getString("model_not_found_in_table"));
			}
			
			Blob blob = modelSet.getBlob(1);

			// Get the byte array of the extracted model
			binaryModel = blob.getBytes(1, (int)blob.length());

		} catch (SQLException sqle) {
			throw sqle;
		}
		
		return binaryModel;
	}
	
	/**
	 * Returns "" when no binary model was read. Otherwise it asks the database to export the model
	 * as PMML text.
	 */
	private synchronized String readPMMLModelFromDatabase(Connection dBConnection, String tableName, String keyColumn, String modelColumn, String modelKey) throws ModelException, SQLException {
		String model = "";

		if (headedModel.length != 0) {
			// The model type is stored in bytes 8 and 9 of the binary model
			int typeOfModel = (256*headedModel[8] + headedModel[9]);
			System.out.println("Model Type: " + typeOfModel);
			
			String typePrefix;
			
			// Only these codes are accepted. Any other code gives a ModelException before any
			// query is issued.
			switch (typeOfModel) {
			case 0x04:
			case 0x07:
				typePrefix = "CLAS";
				break;
			case 0x0A:
			case 0x0D:
				typePrefix = "CLUS";
				break;
			case 0x10:
			case 0x12:
			case 0x18:
			case 0x1E:
			case 0x1F:
			case 0x20:
			case 0x23:
				typePrefix = "REG";
				break;

			default:
				throw new ModelException(resourceBundle.getString("modeltype_unknown"));
			}
			
			StringBuffer query = new StringBuffer();
			
			// For "CLUS" and column M this yields "SELECT IDMMX.DM_EXPCLUSMODEL(M) FROM <table>
			// WHERE <key>=?".
			query.append("SELECT IDMMX.DM_EXP").append(typePrefix).append("MODEL(").append(modelColumn).append(")");
			query.append(" FROM ").append(tableName);
			query.append(" WHERE ").append(keyColumn).append("=?");
			
			PreparedStatement stat;
			ResultSet modelSet;
			try {
				stat = dBConnection.prepareStatement(query.toString());
				stat.setString(1, modelKey);
				modelSet = stat.executeQuery();
				if (!modelSet.next()) {
					throw new ModelException(resourceBundle.getString("model_not_found_in_table"));
				}
				
				Clob clob = modelSet.getClob(1);
				model = clob.getSubString(1, (int)clob.length());
				
				// The encoding is taken from the CLOB's own XML declaration, and metadata is then
				// read with it.
				readPMMLEncoding(new StringReader(model), modelKey, false);
				
				initModelMetadata(clob.getAsciiStream(), pmmlEncoding);
				
			} catch (SQLException sqle) {
				throw sqle;
			}
		}
		
		
		
		return model;
	}
	
	/**
	 * Opens the file whose name is in the instance variable <code>modelFile</code>, reads it and stores its
	 * content in the instance variable <code>pmmlModel</code>.
	 * @throws ModelException if any type of exception occurs when reading the PMML file.
	 */
	protected synchronized void readPMMLModelFromFile() throws ModelException {
		// The file is opened three times in turn: to read the encoding, to read metadata, and to
		// read the full text.
		Object[] args = null;
		MessageFormat format = null;
		String msg = "";
		
		// Check model pathname
		if (modelFile == null || modelFile.equals("")) {
			msg = resourceBundle.getString("model_pathname_null");
			throw new ModelException(msg);	
		}
				
		try {
			readPMMLEncoding(new FileReader(modelFile), modelFile, true);
			if (pmmlEncoding.equals("")) { // no PMML encoding determined. Throw ModelException
				msg = resourceBundle.getString("model_pathname_null");
				throw new ModelException(msg);				
			}
			
			FileInputStream fis = new FileInputStream(modelFile);
			initModelMetadata(fis, pmmlEncoding);

			pmmlModel = loadPMMLFile(modelFile);

		}
		catch (FileNotFoundException e) {
			format = new MessageFormat(resourceBundle.getString("model_file_not_found_exception"));
			args = new Object[1];
			args[0] = modelFile;
			msg = format.format(args).toString();
			throw new ModelException(msg);
		}
		catch (IOException e) {
			format = new MessageFormat(resourceBundle.getString("model_io_exception"));
			args = new Object[1];
			args[0] = modelFile;
			msg = format.format(args).toString();
			throw new ModelException(msg);
		}
	}

	/**
	 * Reads up to the first "?>" and sets pmmlEncoding from the declaration. Without a
	 * declaration, or with an unquoted encoding value, it throws a ModelException. The reader is
	 * closed when the declaration end or end of stream is reached.
	 */
	protected void readPMMLEncoding(Reader reader, String fileOrModelName, boolean isFile) throws ModelException {
		pmmlEncoding = "";
		
    	boolean xmlError = false;
    	StringBuffer xmlDecl = new StringBuffer();
    	int ch = -1;
    	int prevch = -1;
    	boolean xmlDeclFound = false;
    	
    	try {
    		
    		// Read the XML declaration, if present, and determine whether a specific encoding is specified
			while(true){
				ch = reader.read();
				
				if (ch != -1) {
					xmlDecl.append((char)ch);
				}
				
				// Reading stops at the first "?>". For example, '<?xml version="1.0"
				// encoding="ISO-8859-1"?>' is read in full and nothing after it.
				if (prevch == '?' && ch == '>') { // the XML declaration has been fully read
					xmlDeclFound = true;
				}
				prevch = ch;	
				
				if (ch == -1 || xmlDeclFound == true) {
					reader.close();
					break; // while(true)
				}
			}
			
    	} catch(Exception e){
    		// A read failure is only printed. Without a complete declaration it then ends in the
    		// ModelException below.
    		e.printStackTrace();
    	}
		
		if (!xmlDeclFound) {
			xmlError = true;
		} else { // Determine which encoding is specified in the XML declaration		
			int encodingStart = xmlDecl.toString().indexOf("encoding");
	        // No encoding attribute means UTF-8.
	        if (encodingStart == -1) { // No encoding specified in the XML declaration. Default UTF-8 assumed.
	        	pmmlEncoding = "UTF-8";
	        } else { // an encoding is specified
	            // Only double-quoted values are recognized; encoding='x' is treated as an error.
	            int quoteStart = xmlDecl.toString().indexOf('\"', encodingStart);
	            //no opening quote, error
	            if (quoteStart == -1) {
	           		xmlError = true;
	           	} else { //there is an opening quote
	           		int quoteEnd = xmlDecl.toString().indexOf('\"', quoteStart + 1);
	           		// no closing quote, error
	           		if (quoteEnd == -1) {
	           			xmlError = true;
	           		} else {
	           			pmmlEncoding = xmlDecl.toString().substring(quoteStart + 1, quoteEnd);
	           		}
	           	}
	        }
		}
		
		if (xmlError) {
			MessageFormat format = isFile ?
				new MessageFormat(resourceBundle.getString("model_xml_file_corrupted")) :
				new MessageFormat(resourceBundle.getString("model_xml_file_corrupted"));
			Object[] args = new Object[1];
			args[0] = fileOrModelName;
			String msg = format.format(args).toString();
			msg += "\n" + resourceBundle.getString("model_pmml_format_expected");
			throw new ModelException(msg);
		}
	}
	
	/**
	 * Reads the specified PMML file and returns its content, with a non UTF-8
	 * encoding statement changed to UTF-8.
	 * @param pathname the pathname of the PMML file holding the model.
	 * @return String the content of the PMML file.
	 * @throws FileNotFoundException
	 * @throws IOException
	 * @throws ModelException
	 */
	private String loadPMMLFile(String pathname) throws FileNotFoundException, IOException, ModelException {
		// Decodes the file with its declared encoding. A non-UTF-8 encoding name is then rewritten
		// to UTF-8, because the returned text is already decoded.
		String result="";
		
		if (pathname == null || pathname.equals("")) {
			return result;
		}
		
		StringBuffer xmlStr = new StringBuffer();

		if (pmmlEncoding == null || pmmlEncoding.equals("")) {
			readPMMLEncoding(new FileReader(pathname), pathname, true);
		}
		
		if (!pmmlEncoding.equals("")) {
			InputStreamReader isr = new InputStreamReader(
					new FileInputStream(pathname), pmmlEncoding);
			int ch = -1;
	
			do {
				ch = isr.read();
				if (ch != -1) {
					xmlStr.append((char)ch);
				}
			} while (ch != -1);
			
			if (!pmmlEncoding.equals("UTF-8")) {
				// Modify the encoding statement to a UTF-8 encoding
				int replaceStart = xmlStr.toString().indexOf(pmmlEncoding);
				int replaceEnd = replaceStart+pmmlEncoding.length();
				xmlStr.replace(replaceStart, replaceEnd,"UTF-8");
			}
	
			isr.close();	
			result = xmlStr.toString();
		}
		
		return result;
	}
	
	/**
	 * Generates a record, in XML format, from an input user-specified {@link Map}.
	 * Only the fields included in the PMML definition document are taken into account.
	 * All other fields are ignored.
	 *
	 * @param record record represented by a {@link Map} holding in each of its entries
	 * a String Object for the name of the field and a <code>Double</code> or <code>Integer</code>
	 * or <code>String</code> Object for the values of the field in the case of numerical
	 * and categorical fields, respectively.
	 * @return String record in XML format to be used in a scoring process.
	 * @throws RecordException if the record contains inconsistent field values
	 */
	private synchronized String getXMLRecord(Map record) throws RecordException {
		// Builds '<row><column name="Age">35</column>...</row>'. Model fields missing from the map
		// are added with null="true". The result is "" when no known field has a non-null value.
		StringBuffer xmlStr = new StringBuffer();
		
		// Field names and categorical values may contain XML special characters
		String xmlName = "";
		String xmlValue = "";
		
		boolean columnNotNullFound = false;
		if (record != null) {
			Map.Entry entry;
			String name = "";
			Object value = null;
			StringBuffer column = new StringBuffer();
			StringBuffer columnList = new StringBuffer();
			String msg = "";
			
			Hashtable specifiedFields = createSpecifiedFields();
			
			Iterator recordIterator = record.entrySet().iterator();		
			while (recordIterator.hasNext()) {
				entry = (Map.Entry)recordIterator.next();
				name = (String)entry.getKey();
				value = entry.getValue();
				
				// Exclude the following fields: fields not specified, i.e. not included
				// in the PMML model definition document
				if (name != null && !name.equals("") && specifiedFields.get(name) != null) {
					
					// Update the list recording that a field with this name is specified in the supplied record.
					// This is used later to mark the fields not specified. These fields are to be treated
					// as missing values.
					specifiedFields.put(name, Boolean.TRUE);
					
					column.delete(0, column.length());
					
					xmlName = xmlCharacterReplacement(name);
					column.append("<column name=\"").append(xmlName).append("\"");
						
					// Check if field is null-valued
					if (value == null) {
						// A null value is sent as missing. It does not count toward
						// columnNotNullFound.
						column.append(" null=\"true\"/>");
					} else {
						column.append(">");
						// Check if field is categorical
						if (isCategoricalField(name)) {
							// Categorical values are escaped. Numeric values are written as
							// Numbers or re-parsed as Double; for example, the string "35" becomes
							// "35.0" and "abc" gives a RecordException.
							xmlValue = xmlCharacterReplacement(value.toString());
							column.append(xmlValue);	
						} else if (value instanceof Number) {
							column.append(value.toString());
						} else { // value is not a Number; parse its string form
							try {
								Double val = new Double(value.toString());
								column.append(val.toString());
							} catch(NumberFormatException nfe) {
								MessageFormat format = new MessageFormat(
										resourceBundle.getString("record_wrong_numerical_value"));
								Object[] args = new Object[1];
								args[0] = name;
								msg = format.format(args).toString();
								msg += "\n" + resourceBundle.getString("record_numerical_field_type");
								throw new RecordException(msg);
							}
						}
						column.append("</column>");
						columnNotNullFound = true;
					}
				
					columnList.append(column.toString());
				}
			}
			
			// If the record contains at least one field value
			if (columnNotNullFound) {
				// Treat all fields not specified in the supplied record as missing values
				Iterator specifiedIterator = specifiedFields.entrySet().iterator();
				while (specifiedIterator.hasNext()) {
					entry = (Map.Entry)specifiedIterator.next();
					// Identity comparison works because only the Boolean.TRUE and Boolean.FALSE
					// constants are ever stored.
					if ((Boolean)entry.getValue() == Boolean.FALSE) {
						columnList.append("<column name=\"").append((String)entry.getKey()).append("\"");
						columnList.append(" null=\"true\"/>");
					}
				}
				xmlStr.append("<row>");
				xmlStr.append(columnList.toString());
				xmlStr.append("</row>");
			} else {
				xmlStr.delete(0, xmlStr.length());
			}
		}
		
		return xmlStr.toString();
	}
	
	/**
	 * Generates a dummy record, in XML format.
	 * Only the fields present in the PMML definition document are listed.
	 *
	 * @return String the dummy record in XML format to be scored using a PMML model.
	 */
	private synchronized String getDummyXMLRecord() {
		// Every model field is listed as null. Field names are written without escaping.
		StringBuffer xmlStr = new StringBuffer();
		
		xmlStr.append("<row>");
		
		String[] fieldNames = getFieldNames();
		if (fieldNames != null) {
			for (int i = 0; i < fieldNames.length; i++) {
				xmlStr.append("<column name=\"").append(fieldNames[i]).append("\" null=\"true\"/>");
			}
		}
		
		xmlStr.append("</row>");
		
		return xmlStr.toString();
	}
	
	/**
	 * Creates a hash table of all possible field names.
	 * The keys are the field names (taken from the PMML model definition document)
	 * and the values are set to FALSE. A value is set to TRUE when the field
	 * is found in a supplied record.
	 * @return Hashtable mapping fields known to the model to record fields. 
	 */
	private synchronized Hashtable createSpecifiedFields() {
		// Every model field starts as Boolean.FALSE. getXMLRecord sets a field to TRUE once the
		// record supplies it.
		Hashtable specifiedFields = new Hashtable();
		
		String[] fields = getFieldNames();
		for (int i = 0; i < fields.length; i++) {
			specifiedFields.put(fields[i], Boolean.FALSE);
		}
		
		return specifiedFields;
	}
	
	/**
	 * Returns the string representation of an exception notifying that a result field was
	 * expected but not calculated, in that the type of model did not calculate it.
	 * @param resultField the field that should have been computed but was not.
	 * @return String the string representation of the result exception.
	 */
	private String getResultExceptionMessage(String resultField) {
		// Builds three lines: the field not computed, the actual model type, and the fields that
		// type does compute. An unknown type leaves the type argument null and the list empty.
		MessageFormat format = new MessageFormat(resourceBundle.getString("result_field_not_computed"));
		Object[] args = new Object[1];
		args[0] = resultField;
		
		StringBuffer msg = new StringBuffer(format.format(args).toString());
		
		format = new MessageFormat(resourceBundle.getString("result_actual_model_type"));
		args = new Object[1];
		
		MessageFormat computedFormat = 
			new MessageFormat(resourceBundle.getString("result_computed_result_fields"));
		Object[] computedArgs = new Object[1];
		
		StringBuffer computedFields = new StringBuffer();
		
		switch (this.getModelType()) {
			case 1:
			args[0] = "classification";
			computedFields.append("predicted class").append(", ").append("confidence");
			break;
			case 2:
			args[0] = "clustering";
			computedFields.append("cluster ID").append(", ").append("cluster quality").append(", ").append("cluster score");
			break;
			case 3:
			args[0] = "regression";
			computedFields.append("predicted value").append(", ").append("RBF region ID");
			break;

			default:
			break;
		}
		
		computedArgs[0] = computedFields.toString();
		
		msg.append("\n").append(format.format(args).toString());
		msg.append("\n").append(computedFormat.format(computedArgs).toString());

		return msg.toString();
	}

	/**
	 * Sets the result of the last scoring operation.
	 * @param theResult the result string of the scoring operation.
	 */
	private synchronized void setResult(String theResult) {
		// Mapping null to "" keeps the equals("") checks in the getters from failing.
		result = (theResult == null) ? "" : theResult;
	}
 
	/**
	 * Gets the result of the last scoring operation.
	 * @return String the result of the last scoring operation
	 */
	protected String getResult() {
		return result;
	}
	
	/**
	 * Returns the text between the first "<aTag>" and the first "</aTag>", or "" if either is
	 * missing or out of order. A start tag with attributes is not matched.
	 */
	private String getXMLElementValue(String aString, String aTag) {
		String value = "";
		
		if (aString != null && !aString.equals("") &&
				aTag != null && !aTag.equals("")) {
		
			int indexStartTag = aString.indexOf(
				new StringBuffer().append("<").append(aTag).append(">").toString());
	        int indexEndTag = aString.indexOf(
	        	new StringBuffer().append("</").append(aTag).append(">").toString());

	        if (indexStartTag != -1 && indexEndTag != -1 && indexStartTag < indexEndTag) {       	
		        // The offset of 2 skips "<" and ">". For "<ClassId>A</ClassId>" (7-letter tag) the
		        // value starts at index 9.
		        value = aString.substring(indexStartTag + aTag.length() + 2, indexEndTag);
	        }
		}
		
		return value;
	}
	
	private int getIntResult(String result, String aTag) {
	    // -1 when the result is empty or the tag is absent.
	    int value = -1;
	    
	    if (!result.equals("")) {	       
	        String res = getXMLElementValue(result, aTag);
	       
	        if (!res.equals("")) {    
				try {    	
					value = (new Integer(res)).intValue();
				} catch(NumberFormatException e) {	
					// Unparsable text is thrown as an unchecked Error, not as a ResultException.
					throw new Error(resourceBundle.getString("result_number_format_exception"));
				}
			}
	    }
	   
	    return value;
	}
	
	private double getDoubleResult(String result, String aTag) {
		// NaN when the result is empty or the tag is absent.
		double value = Double.NaN;
	    
		if (!result.equals("")) {	       
			String res = getXMLElementValue(result, aTag);
		       
			if (!res.equals("")) {    
				try {    	
					value = (new Double(res)).doubleValue();
				} catch(NumberFormatException e) {	
					throw new Error(resourceBundle.getString("result_number_format_exception"));
				}
			}
		}
		   
		return value;
	}
	
	/**
	 * Replaces characters '<', '>', '&', '\'','\"' in a string by their 
	 * XML char. reference.
	 * @param str a string
	 * 
	 * @return the same string with its characters '<', '>', '&', '\'','\"'
	 * replaced by their XML char. reference.
	 */
	private String xmlCharacterReplacement(String str) {
		// For example, 'R&D <x>' becomes 'R&amp;D &lt;x&gt;'.
		StringBuffer buf = new StringBuffer(str);
		int start = -1;
		
		//replace '&' first in order to not interfere with replaced ones
		Vector v = new Vector();
		// "&" is escaped first so the "&" of entities added later is not escaped again.
		while ((start = buf.toString().indexOf("&", start + 1)) != -1) {
			v.add(new Integer(start));
		}
		
		// replace from the end so that earlier positions stay valid
		for (int i=v.size()-1; i>=0; i--) {
			buf.replace(((Integer)v.elementAt(i)).intValue(), ((Integer)v.elementAt(i)).intValue()+1, "&amp;");
		}
		
		// These loops end because no replacement text contains the character it replaces.
		while ((start = buf.toString().indexOf("<")) != -1) {
			buf.replace(start, start+1, "&lt;");
		}
		
		while ((start = buf.toString().indexOf(">")) != -1) {
			buf.replace(start, start+1, "&gt;");
		}

		while ((start = buf.toString().indexOf("\"")) != -1) {
			buf.replace(start, start+1, "&quot;");
		}
		
		while ((start = buf.toString().indexOf("'")) != -1) {
			buf.replace(start, start+1, "&apos;");
		}
		
		return buf.toString();
	}
	
	/**
	 * Validates the state of the scorer before a scoring operation.
	 * @throws ModelException if no model is being loaded in the scoring object.
	 */
	private synchronized void validateScorer() throws ModelException {
		if (!isModelLoaded) {
			throw new ModelException(resourceBundle.getString("model_not_loaded"));
		}
	}

/**
 * Caches the bundle class looked up in the resourceBundle field initializer.
 */
static Class scoringResourceBundleClass;



    /**
     * Turns the checked ClassNotFoundException into an unchecked error so it can be called from a
     * field initializer.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException cause) {    
            throw new NoClassDefFoundError(cause.getMessage());
        }
    }
    
}
