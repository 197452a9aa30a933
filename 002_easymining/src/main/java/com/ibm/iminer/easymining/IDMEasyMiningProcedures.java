/*
 * Drives DB2 mining routines in the IDMMX schema from Java. It opens one shared connection, works
 * out the IM Modeling/Scoring version, and builds SQL that stores build and test tasks, runs the
 * build, test and apply routines, and exports models and test results to files. A run typically
 * reserves a callid with createCallId, then calls buildModel, testModel, applyModelsAux or
 * exportModel, and ends with finalCleanup, which marks the callid terminated and closes the
 * connection and the trace. Option strings are split by decomposeOptionalParameters using
 * method-name sets read once from the catalog, then fed in batches by buildMethodCalls. All state
 * lives in static fields shared by every call in the JVM.
 */
package com.ibm.iminer.easymining;

import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * This class represents stored procedures of the class IDMEasyMiningProcedures of the Easy Mining Procedures package
 * for DB2 Universal Database.
 * 
 */

public abstract class IDMEasyMiningProcedures
{
	/**
	 * Holds only major.minor, such as 8.1 or 8.2, once getConnection has opened a connection. It
	 * stays null before that, which makes isVersion81 and isVersion82 both return false.
	 */
	static String cvVersion                        = null;  // IM Modeling/Scoring version
	/**
	 * Shared by every method here. getConnection reopens it when it is null or closed, and
	 * closeConnection closes it and sets it back to null, so the next call repeats the version and
	 * auto commit setup.
	 */
	static Connection cvCon                        = null;  // persistent connection
                                                                                                      
	static boolean    cvAutoCommit                 = true;
	/**
	 * Name of a Java system property that getConnection reads on each new connection. Unset means
	 * auto commit on, 0 means off, and any other number means on. Text that is not a short number
	 * makes Short.valueOf throw NumberFormatException, and the connection setup stops there.
	 */
	static String     cvAutoCommitProp             = "IDM_AUTOCOMMIT";
	/**
	 * Chooses how getConnection connects. True uses the jdbc:default:connection URL, by which Java
	 * code running as a DB2 routine gets its caller's connection. False uses cvDBUrl, cvUserid and
	 * cvPassword, which must then be set before the first call.
	 */
	static boolean    cvStoredProcCall             = true;   // is true if a stored procedure calls the EMProcedures methods
	static String     cvDBProductName              = null;   // database product name (DB2/zOS, DB2/NT ...)
	static String     cvDBUrl;                               // database connection url
	static String     cvOldDBUrl                   = null;   // last used database connection url
	static String     cvUserid;                              // user id for the database connetion
	static String     cvPassword;                            // password for the database connection
	/**
	 * Gates writeDebugMsg entirely; when false, no trace file is ever opened and every debug
	 * string the callers build is discarded.
	 */
	static boolean    cvDebug                      = false;  // debug messages are written if true
	/**
	 * Prefix for most generated table and routine names. Several statements spell IDMMX literally
	 * and do not read this field, such as the version query, the catalog query, the description
	 * updates and the test result export.
	 */
	static String     cvModelingSchema             = "IDMMX";
	/**
	 * Passed by name to DM_setErrorTab on the last batch of a task. createCallId also deletes a
	 * previous run's rows from it by callid.
	 */
	static String     cvErrorTable                 = "IDMMX.ERRORTABLE";
	/**
	 * Passed to DM_setProgTab, together with the error table, only in the statement that adds the
	 * last batch of option calls to a task.
	 */
	static String     cvProgressTable              = "IDMMX.PROGRESSTABLE";
	/**
	 * Holds a row per qualified model or view name with CALLID, TERMINATED ('0' for a running run,
	 * '1' for a finished one), STARTTIME and ENDTIME. createCallId, getCallId and
	 * markCallAsTerminated all key on that qualified name.
	 */
	static String     cvCallIdsTable               = "IDMMX.CALLIDS";
	/**
	 * Batch size for buildMethodCalls. With 23 option calls, the task is inserted with 10, then
	 * updated with 10 and then with the last 3, and only that final statement appends the progress
	 * and error table calls. It must be positive, because the batch loops in buildModel and
	 * testModel repeat until a batch reports that all calls fit.
	 */
	static int        cvMaxNbMethodCalls           = 10;     // maximum number of mining method calls in an expression string
	
	// data member for mining progress and error table
	
	static Set        cvMiningTaskMethods          = null;
	
	// data members to store all names of method calls for mining data, data spec, and settings
	
	static Set        cvMiningDataMethods          = null;
	/**
	 * Filled by initMethodSets from the catalog, one set per structured type, with the upper-case
	 * names of methods that return their own type. The lookup methods upper-case their argument
	 * before calling contains, so matching ignores the case used in the option string.
	 */
	static Set        cvLogicalDataSpecMethods     = null;
	static Set        cvClasSettingsMethods        = null;   // classifSettings methods
	static Set        cvRegSettingsMethods         = null;
	static Set        cvClusSettingsMethods        = null;
	static Set        cvRuleSettingsMethods        = null;
	/**
	 * Set to true only after the catalog query has been read completely. A failed query leaves it
	 * false, and the next lookup repeats the query with fresh sets.
	 */
	static boolean    cvMethodSetsInitialized      = false;
	
	// names of parameters for the EasyMiningProcedures package
	
	static Set        cvEasyMiningProcsOptions     = null;    // set is empty, because there are no options, yet
	
	// data members for trace
	static String     cvTraceFile                  = null;
	/**
	 * Opened lazily in append mode by writeDebugMsg when cvTraceFile is not empty. closeTrace
	 * closes and clears both this stream and cvTraceWriter, so the next message reopens the file
	 * and writes a new start line.
	 */
	static FileOutputStream cvTraceStream                    = null;
	static PrintWriter cvTraceWriter               = null;
	
	// data members for recognizing whether the model and test result 
	// tables contains the description column
	
	static int         cvModelTablesWithDescriptionColumn = -1; // -1 means it is unknown, whether the model tables
	                                                              // contain the DESCRIPTION column, 0 means no and
	                                                              // positive values mean 1 == yes.
	
	protected static int  cvMaxNbTargetValues    = 10; // maximum number of different target 
	                                                  // values for the mining function calssification
	protected static String cvCostMatrixActualValueColumn    = "ACTUAL";
	/**
	 * The same column names are used to create the cost matrix table and in the DM_setCostMat call
	 * that createCostMatrix returns, so changing one of these values changes both places
	 * consistently.
	 */
	protected static String cvCostMatrixPredictedValueColumn = "PREDICTED";
	protected static String cvCostMatrixWeightColumn        = "WEIGHT";
	
	// names of the input parameter types of this procedure
	
	protected static String     cvModelName                  = "modelName";
	/**
	 * Passed as the second argument of createCallId, which compares against these strings to
	 * choose the message for a null name. Any other kind string raises no message there.
	 */
	protected static String     cvViewName                   = "viewName";
	protected static String     cvInputTable                 = "inputTable";
	protected static String     cvTestResultName             = "testResultName";
	
	// miningFunction names
	
	protected static String cvClassif                     = "Classif";
	/**
	 * These names double as table name stems. Upper-cased and followed by MODELS, they name the
	 * models table, for example IDMMX.CLASSIFMODELS. shortMiningFunctionName turns them into Clas,
	 * Reg, Clus or Rule for routine, task and settings names. All comparisons with them are
	 * case-sensitive.
	 */
	protected static String cvRegression                  = "Regression";
	protected static String cvCluster                     = "Cluster";
	protected static String cvRule                        = "Rule";
	
	// column names of the scoring view, apply clustering view, and insight view
	
	protected static String cvPredClassColumn             = "PRED_CLASS";
	/**
	 * Column and value names for result views; they are protected and therefore visible to
	 * subclasses.
	 */
	protected static String cvConfidenceColumn            = "CONFIDENCE";
	protected static String cvClusterIdColumn             = "CLUSTER_ID";
	protected static String cvQualityColumn               = "QUALITY";
	protected static String cvPredValueColumn             = "PRED_VALUE";
	protected static String cvPredStdDevColumn            = "PRED_STD_DEV";
	protected static String cvDevDegreeColumn             = "DEV_DEGREE";
	protected static String cvPredictionColumn            = "PREDICTION";
	protected static String cvDataSetColumn               = "DATA_SET";
	protected static String cvDataSetTrainingValue        = "TRAINING";
	protected static String cvDataSetValidationValue      = "VALIDATION";
	protected static String cvTargetValueColumn           = "TARGET_VALUE";
	protected static String cvIdColumn                    = "ID";
	protected static String cvOriginColumn                = "ORIGIN";
	protected static String cvTargetColumn                = "TARGET";
	protected static String cvExplanationColumn           = "EXPLANATION";
	protected static String cvSupportColumn               = "SUPPORT";
	
	// SQLStates for errors and warnings
	
	protected static String     cvSQLStateError              = "38M01";
	/**
	 * SQLStates handed to IDMErrorMessage. Every message thrown in this class uses the error
	 * state, not the warning state.
	 */
	protected static String     cvSQLStateWarning            = "01HM0";

	/**
	 * Returns null until getConnection has opened a connection, and afterwards the value
	 * determined for the most recent connection.
	 */
	public static String getVersion()
	{
		return cvVersion;
	}
	

	/**
	 * Determine whether the version of IM Modeling/Scoring is 8.2.
	 * Parameter: 
	 * <UL>
	 * <LI>None
	 * </UL>
	 * Return Values: 
	 * <UL>
	 * <LI>true - if version is 8.2
	 * <LI>false otherwise
	 * </UL>
	 */
	
	protected static boolean isVersion82()
	{
		// Calling equals on the constant keeps a null version from throwing; before any connection
		// has been opened the result is false.
		return "8.2".equals(getVersion());
	}
	
	/**
	 * Determine whether the version of IM Modeling/Scoring is 8.1.
	 * Parameter: 
	 * <UL>
	 * <LI>None
	 * </UL>
	 * Return Values: 
	 * <UL>
	 * <LI>true - if version is 8.1
	 * <LI>false otherwise
	 * </UL>
	 */
	
	protected static boolean isVersion81()
	{
		// Same null handling as isVersion82. createCostMatrix uses this to decide whether it
		// builds a cost matrix table.
		return "8.1".equals(getVersion());
	}
	
		
	/**
	 * Returns if the names for input table or view has been specified.
	 * Parameter: 
	 * <UL>
	 * <LI> inputTableName - name of the input table or view
	 * </UL>
	 * Return Values: 
	 * <UL>
	 * <LI>None
	 * </UL>
	 */
	
	protected static void inputTableSpecified(String inputTableName) throws SQLException,Exception
	{
		// Check given input table 
		
		if (inputTableName == null || inputTableName.equals(""))
		{			
			(new IDMErrorMessage("The input table or view parameter has not been specified.",
				         IDMErrorMessage.cvInputTableOrViewNotSpecified,
				         cvSQLStateError)).throwSQLException();
		}
	}
	
	
	/**
	 * Returns if the name of the output view has been specified.
	 * Parameter: 
	 * <UL>
	 * <LI> outputViewName - name of the output view
	 * </UL>
	 * Return Values: 
	 * <UL>
	 * <LI>None
	 * </UL>
	 */
	
	protected static void outputViewSpecified(String outputViewName) throws SQLException,Exception
	{
		// Check given output view name
		
		if (outputViewName == null || outputViewName.equals(""))
		{			
			(new IDMErrorMessage("The output view parameter has not been specified.",
			                  IDMErrorMessage.cvOutputViewNotSpecified,
			                  cvSQLStateError)).throwSQLException();
		}
	}	
	
	
	/**
	 * Returns if the test result name been specified
	 * Parameter: 
	 * <UL>
	 * <LI> testResultName - name of the test result
	 * </UL>
	 * Return Values: 
	 * <UL>
	 * <LI>None
	 * </UL>
	 */
	
	protected static void testResultNameSpecified(String testResultName) throws SQLException,Exception
	{
		// Check given test result name
		
		if (testResultName == null || testResultName.equals(""))
		{			
			(new IDMErrorMessage("The test result name parameter has not been specified.",
				         IDMErrorMessage.cvTestResultNameNotSpecified,
				         cvSQLStateError)).throwSQLException();
		}
	}	
	
	
	/**
	 * Returns if the name of the file to export to has been specified.
	 * Parameter: 
	 * <UL>
	 * <LI> exportFileName - name of the export file
	 * </UL>
	 * Return Values: 
	 * <UL>
	 * <LI>None
	 * </UL>
	 */
	
	protected static void exportFileNameSpecified(String exportFileName) throws SQLException,Exception
	{
		// Check given export file
		
		if (exportFileName == null || exportFileName.equals(""))
		{			
			(new IDMErrorMessage("The file name parameter has not been specified.",
				         IDMErrorMessage.cvExportFileNameNotSpecified,
				         cvSQLStateError)).throwSQLException();
		}
	}	
	

	/**
	 * Returns if the name of the target column has been specified.
	 * Parameter: 
	 * <UL>
	 * <LI> targetColumnName - name of the target column
	 * </UL>
	 * Return Values: 
	 * <UL>
	 * <LI>None
	 * </UL>
	 */
	
	protected static void targetColumnSpecified(String targetColumnName) throws SQLException,Exception
	{
		// Check given target column
		
		if (targetColumnName == null || targetColumnName.equals(""))
		{			
			(new IDMErrorMessage("The target column parameter has not been specified.",
			                  IDMErrorMessage.cvTargetColumnNotSpecified,
			                  cvSQLStateError)).throwSQLException();
		}
	}	
	

	/**
	 * Returns if the target value has been specified.
	 * Parameter: 
	 * <UL>
	 * <LI> targetValue - target value
	 * </UL>
	 * Return Values: 
	 * <UL>
	 * <LI>None
	 * </UL>
	 */
	
	protected static void targetValueSpecified(String targetValue) throws SQLException,Exception
	{
		// Check given target value
		
		if (targetValue == null || targetValue.equals(""))
		{			
			(new IDMErrorMessage("The target value parameter has not been specified.",
			                  IDMErrorMessage.cvTargetValueNotSpecified,
			                  cvSQLStateError)).throwSQLException();
		}
	}	
	
	
	/**
	 * Returns the name with double quotes around the table and optional schema name
	 * Parameters: 
	 * <UL>
	 * <LI> name - schema and table name
	 * </UL>
	 * Return Values: 
	 * <UL>
	 * <LI>schema and table name with double quotes around them
	 * </UL>
	 */
	
	protected static String nameWithQuotes(String name)
	{
		String quotedName = null;
		
		// Only the first dot splits the name. For s1.t1 the result is "s1"."t1". For a.b.c the
		// schema is a and b.c becomes one quoted table name. A leading dot gives index 0, so the
		// name is treated as unqualified and the dot is dropped. Quoted identifiers keep their
		// case, so callers must pass names in the case stored in the catalog.
		int separatorIndex = name.indexOf('.');  // check if the table is qualified with its schema
		
		// With no dot, indexOf returns -1, so substring(0) yields the whole name.
		String tableName   = name.substring(separatorIndex+1);
		
		// put double quotes around the table name
		
		if (separatorIndex > 0)
		{
            String schemaName  = name.substring(0,separatorIndex);		
			// sqlIdentifier doubles any double quote inside each part, so a quote character in a
			// name stays part of that name instead of ending the identifier.
			quotedName = "\"" + sqlIdentifier(schemaName) + "\".\"" + sqlIdentifier(tableName) + "\"";
		}
		else
		   quotedName = "\"" + sqlIdentifier(tableName) + "\"";
		
		return quotedName;
	}
	
	
	/**
	 * Returns the value with each single quote doubled, so that it can be placed
	 * between single quotes as an SQL string constant.
	 * Parameters: 
	 * <UL>
	 * <LI> value - value of the string constant, may be null
	 * </UL>
	 * Return Values: 
	 * <UL>
	 * <LI>value with doubled single quotes, null if value is null
	 * </UL>
	 */
	
	private static String sqlString(String value)
	{
		// replaceAll takes a regular expression, but a single quote has no special meaning there,
		// so each quote is simply doubled. O'Neil becomes O''Neil, which can sit between single
		// quotes in the generated SQL.
		return (value == null) ? null : value.replaceAll("'", "''");
	}
	
	
	/**
	 * Returns the name with each double quote doubled, so that it can be placed
	 * between double quotes as a delimited SQL identifier.
	 * Parameters: 
	 * <UL>
	 * <LI> name - name of the identifier
	 * </UL>
	 * Return Values: 
	 * <UL>
	 * <LI>name with doubled double quotes
	 * </UL>
	 */
	
	private static String sqlIdentifier(String name)
	{
		// A double quote is likewise literal in both the pattern and the replacement, so a"b
		// becomes a""b. A null name throws NullPointerException, unlike in sqlString.
		return name.replaceAll("\"", "\"\"");
	}
	
	
	/**
	 * Returns if the IDMMX.CLASSIFMODELS contains the DESCRIPTION column.
	 * Parameters: 
	 * <UL>
	 * <LI>con - connection to the database
	 * </UL>
	 * Return Values: 
	 * <UL>
	 * <LI>true  - if the IDMMX.CLASSIFMODELS table has the DESCRIPTION column 
	 * <LI>false - if the IDMMX.CLASSIFMODELS table does not have the DESCRIPTION column
	 * </UL>
	 */
	
	protected static boolean modelTablesContainsDescriptionColumn(Connection con) throws SQLException,Exception
	{
		// do a lookup only if it has not determined whether the
		// CLASSIFMODELS contains the DESCRIPTION column.
		
		if (cvModelTablesWithDescriptionColumn < 0)
		{
			// getConnection resets the cached answer to -1 whenever it opens a new connection, so
			// each database is inspected once per connection.
			writeDebugMsg("\nDetermining if the model and test result tables contain the DESCRIPTION column.");
			
			// Only IDMMX.CLASSIFMODELS is inspected. The answer is then applied to every models
			// table in buildModel and to the test result tables in testModel.
			IDMTableMetaData modelTableMetaData = new IDMTableMetaData(con, "IDMMX", "CLASSIFMODELS");
			
			if (modelTableMetaData.containsColumn("DESCRIPTION"))
		    {
				cvModelTablesWithDescriptionColumn = 1;
				writeDebugMsg("Model and test result tables contain the DESCRIPTION column.\n");
		    }
			else
		    {
				cvModelTablesWithDescriptionColumn = 0;
				writeDebugMsg("Model and test result tables do not contain the DESCRIPTION column.\n");
		    }
		}
		
		// Returns false for 0 and true for 1. The -1 state cannot reach this line, because the
		// branch above always replaces it.
		return cvModelTablesWithDescriptionColumn == 1;
	}
	
	
	/**
	 * Generate a callId for the model or view.
	 * Parameters: 
	 * <UL>
	 * <LI> modelOrViewName     - name of the model or view
	 * <LI> viewOrModelOrString - kind of the name, used for the error message if the name is missing
	 * </UL>
	 * Return Values: 
	 * <UL>
	 * <LI>NewId - New Id, which has just been generated
	 * </UL>
	 */
	
	static String createCallId(String modelOrViewName,String viewOrModelOrString) throws SQLException,Exception
	{
		// Reserves a fresh callid for the qualified name and returns it as a hex literal x'...'
		// that later statements can paste into SQL. It refuses when a row for the name is still
		// marked running. Otherwise it inserts a new row with generate_unique(), removes the
		// previous run's error messages and terminated row, and reads the row back. The statement
		// and the result set are closed in finally, whether or not a message is thrown.
		String newId = null;
		Statement stmt = null;
	    String oldId = null;
	    ResultSet id_cursor = null;
	    
		try
		{
		    //check whether the model name has been specified
			
			if (modelOrViewName == null)
			{
			   // Only a null name is rejected here; an empty string passes on. If the kind matches
			   // none of the four names, no message is thrown, and qualifiedName then fails on the
			   // null name with a NullPointerException.
			   if (viewOrModelOrString.equals(cvModelName))
			   {
			      (new IDMErrorMessage("The model name parameter has not been specified.",
	              IDMErrorMessage.cvModelNameNotSpecified, 
	              cvSQLStateError)).throwSQLException();
			   }
			   else if (viewOrModelOrString.equals(cvViewName))
			   {
			   	   (new IDMErrorMessage("The view name parameter has not been specified.",
		              IDMErrorMessage.cvViewNameNotSpecified, 
		              cvSQLStateError)).throwSQLException();
			   }
         	   else if (viewOrModelOrString.equals(cvInputTable))
		       {
         		   (new IDMErrorMessage("The input table or view parameter has not been specified.",
		              IDMErrorMessage.cvInputTableOrViewNotSpecified, 
		              cvSQLStateError)).throwSQLException();
		       }
		       else if (viewOrModelOrString.equals(cvTestResultName))
		       {
		           (new IDMErrorMessage("The test result name parameter has not been specified.",
		              IDMErrorMessage.cvTestResultNameNotSpecified, 
		              cvSQLStateError)).throwSQLException();
		       }		   
			}
			
			// getConnection opens the shared connection on first use. This one statement serves
			// every query and update below and is closed in finally.
			stmt = getConnection().createStatement();
			
			// The key stored in the callids table is the qualified name. For a connection user U1,
			// the names M and U1.M therefore share one row.
			String qualifiedModelName = qualifiedName(modelOrViewName);
			
			// with UR reads uncommitted rows, so a run whose callid insert has not been committed
			// yet is also seen as existing.
			String idCursorStmt = "select CALLID, TERMINATED"
		               + " from " + cvCallIdsTable 
		               + " where MODELNAME"
		               + " = '" + sqlString(qualifiedModelName) + "'"
		               + " with UR";
	        
			writeDebugMsg("Callid select statement:\n" + idCursorStmt);
			id_cursor = stmt.executeQuery(idCursorStmt);
		    
		    String terminatedFlag = null;
	        
		    if (id_cursor.next())
			{
				// The value is wrapped as x'...' so it can be used directly as a hex constant in
				// the delete of the old error messages below.
				oldId         = "x'" + id_cursor.getString(1) + "'";
				terminatedFlag = id_cursor.getString(2);
				writeDebugMsg("Old callid: " + oldId + ", terminated: " + terminatedFlag );
				
				// '0' marks a run that has not been terminated. Rejecting here stops a second run
				// from starting under a model name whose run is still marked active.
				if (terminatedFlag.equals("0"))
				   (new IDMErrorMessage("A mining run with the model name \"" + qualifiedModelName + "\" is still running.",
	                  IDMErrorMessage.cvMiningRunForModelStillRunning,
	                  cvSQLStateError, qualifiedModelName)).throwSQLException();
			}
		    // Closed before the statement is reused for updates. The finally block closes it
		    // again, which JDBC treats as a no-op for a closed result set.
		    id_cursor.close();
		    
		    String newCallId = null;
		    
		    String insertCallIdStmt = "insert into " + cvCallIdsTable
		                                   + "(MODELNAME, CALLID, STARTTIME) "
			  		 			               + " values (" + "'" + sqlString(qualifiedModelName) + "'"
                                       + ", " + "generate_unique()" + ", current timestamp)";
				                              
				                               
		    writeDebugMsg("Callid insert statement:\n" + insertCallIdStmt);
		    
		    // Try to insert the new callid into the callids table.
		    // An unique index on the modelname guarantees that there cannot be two callids
		    // for the same model and allows only one callid per model.
		    
		    try
		    {
                // The row's CALLID comes from generate_unique(), so two runs never share a value,
                // and STARTTIME records when the run began.
                stmt.executeUpdate(insertCallIdStmt);
            }
		    catch(SQLException sqle)
		    {
                // Error code -803 is reported as a run that is still active for the name, matching
                // the unique index described above. Other error codes are not rethrown here; the
                // select further down then decides whether a callid row exists.
                if (sqle.getErrorCode() == -803)
                {
        			(new IDMErrorMessage("A mining run with the model name \"" + qualifiedModelName + "\" is still running.",
        	                  IDMErrorMessage.cvMiningRunForModelStillRunning,
        	                  cvSQLStateError, qualifiedModelName)).throwSQLException();
        		}
            }
		    
		    // if there was an old callid, delete its error messages and the terminated callid row
		    
		    if (oldId != null )
		    {
            
			    // The old callid literal from the first select picks the rows to delete, so the
			    // previous run's messages are gone before the new run can write its own.
			    String deleteErrorMessagesStmt = "delete from " + cvErrorTable
	                                               + " where CALLID = "
	                                               + oldId;
                writeDebugMsg("Delete error messages statement:\n" + deleteErrorMessagesStmt);
                try
                {
			        stmt.executeUpdate(deleteErrorMessagesStmt);
                }
                catch(SQLException sqle)
                {
        		    writeDebugMsg("Delete error messages msg: " + sqle.getMessage());
        		   
        		    // Error code 100 is tolerated as an empty delete; any other failure ends the
        		    // reservation with that exception.
        		    if (sqle.getErrorCode() != 100)  // 100 means nothing to delete
        		        throw sqle;
			    }
                
			    // Restricted to rows marked terminated, so only the previous run's row is removed
			    // and a row not marked terminated stays.
			    String deleteCallIdStringStmt = "delete from " + cvCallIdsTable 
                                                  + " where MODELNAME"
                                                  + " = '" + sqlString(qualifiedModelName) + "'"
                                                  + " and TERMINATED = '1'";
                
                
                writeDebugMsg("Delete callid statement:\n" + deleteCallIdStringStmt );
                    
                try
            	{ 
			        stmt.executeUpdate(deleteCallIdStringStmt);
			    }
                catch(SQLException sqle)
                {
		           writeDebugMsg("CallId delete msg: " + sqle.getMessage());
	    		   if (sqle.getErrorCode() != 100)  // 100 means nothing to delete
	    		       throw sqle;
                }
		    }
		    
		    writeDebugMsg("Callid select statement:\n" + idCursorStmt);
		    // Repeats the first select to read back the callid. When several rows match, the first
		    // one the database returns is used.
		    id_cursor = stmt.executeQuery(idCursorStmt);
	        
		    if (id_cursor.next())
			{
                String callId = id_cursor.getString(1);
		    	// A null CALLID raises a plain SQLException whose text names the trigger that the
		    	// row is expected to get its value from.
		    	if (callId == null)
			       throw new SQLException ("The callid cannot be determined. Check if the trigger \"IDMMX.CALLID_BEFINS\" is defined.");
                
		    	newCallId = "x'" + callId + "'";
		        writeDebugMsg("Call id: " + newCallId );
			}
			else
		    {
		       (new IDMErrorMessage("The callid cannot be determined for the model or view \"" 
		       		              + qualifiedModelName + ".", 
                  IDMErrorMessage.cvCallIdCannotBeDeterminedForModelOrView, 
                  cvSQLStateError, qualifiedModelName)).throwSQLException();
		    }
		    
		    newId = newCallId;
		}
		finally
		{
			// close the result set
			
		    if (id_cursor != null)
		    {
		    	writeDebugMsg("Closing the resultset.");
		    	id_cursor.close();
		    }
		    
		    // close the statement
			
			if ( stmt != null )
			{
				writeDebugMsg("Closing the statement.");
				stmt.close();
			}
		}

		// return the new callid
				
		return newId;
	}
	
	
	/**
	 * Returns the short mining function name, which is used in the stored procedures
	 * of the mining library.
	 * Parameters: 
	 * <UL>
	 * <LI>miningFunction - mining function name: Classification, Regression, Clustering
	 *                      Sequential Patterns, Insight
	 * </UL>
	 * Return Values: 
	 * <UL>
	 * <LI>shortMiningFunctionName - short mining function name, used by the library
	 * </UL>
	 */
	
	protected static String shortMiningFunctionName(String miningFunction)
	{
	   // Regression becomes Reg, its first three letters; every other name keeps its first four,
	   // so Classif gives Clas, Cluster gives Clus and Rule gives Rule. A name shorter than four
	   // characters throws StringIndexOutOfBoundsException. The result is spliced into names such
	   // as IDMMX.ClasTasks and IDMMX.DM_buildClasModel.
	   String shortMiningFunctionName = null;
		
       // based on the mining function determine the names of the 
       // static methods of the mining library
	
       if ( miningFunction.equals(cvRegression) )
       {
         shortMiningFunctionName = miningFunction.substring(0, 3);
       }
        else
       {
          shortMiningFunctionName = miningFunction.substring(0, 4);
       }
       
       return shortMiningFunctionName; 
	}
	

	/**
	 * Returns, based on the mining function name, if it is a task for the 
	 * prediction functions Classification or Regression.
	 * Parameters: 
	 * <UL>
	 * <LI>miningFunction - mining function name: Classification, Regression, Clustering
	 * </UL>
	 * Return Values: 
	 * <UL>
	 * <LI>true  - if it is a task for Classification or Regression
	 * <LI>false - otherwise
	 * </UL>
	 */
	
	protected static boolean isPredictionFunction(String miningFunction)
	{
		// Only Classif and Regression give true; Cluster, Rule and any other name give false.
		// buildModel uses this to decide whether the build task gets a validation data argument
		// and whether the task update reads validation data back.
		boolean flag;  // false, if it is a clustering task, true, if it is a classif or reg task
		
       // based on the mining function determine the names of the stored procedures
	
       if ( miningFunction.equals(cvRegression) 
    		   ||
    	    miningFunction.equals(cvClassif) )
       {
       	flag = true;
       }
       else
       {
       	flag = false;
       }
       
       return flag; 
	}
	
	
	/**
	 * Returns a callId for subsequent mining data access.
	 * Parameters: 
	 * <UL>
	 * <LI> modelName    - name of the model
	 * </UL>
	 * Return Values: 
	 * <UL>
	 * <LI>callId - callId for all subsequent calls, it is null when no active callId has been stored.
	 * </UL>
	 */
	
	protected static String getCallId(String modelName) throws SQLException,Exception
	{
		// Looks up the model's running callid, whereas createCallId creates one. The result is
		// x'...' for the row with TERMINATED '0'. It is null when the name is null or empty, when
		// no such row exists, or when any exception occurs before a row is read.
		String callId = null;
		Statement stmt = null;
		ResultSet id_cursor = null;
		
		try
		{
			// Returning here still runs the finally block, which finds both resources null and
			// closes nothing.
			if (modelName == null || modelName.equals(""))
				return null;
			
			stmt = getConnection().createStatement();
			
			String qualifiedModelName = qualifiedName(modelName);
			
			String idCursorStmt = "select CALLID from " + cvCallIdsTable
			                        + " where MODELNAME = '" + sqlString(qualifiedModelName) + "'"
			                        + " and TERMINATED = '0' with UR";
			
			writeDebugMsg("Callid select statement:\n" + idCursorStmt);
			id_cursor = stmt.executeQuery(idCursorStmt);
			
			if (id_cursor.next())
			{
				callId = id_cursor.getString(1);
				// Wrapped as x'...' just as createCallId wraps it, so both methods hand out
				// callids in one format.
				callId = "x'" + callId + "'";
				writeDebugMsg("Call id: " + callId);
			}
			else
			{
				writeDebugMsg("The callid cannot be determined for the model name \"" + qualifiedModelName + ".");
			}
		}
		catch (Exception e)
		{
			// errors while fetching the callid are ignored,
			// the callid found so far is returned
		}
		finally
		{
			// The empty catch swallowed any exception from the connection or the query, but an
			// exception thrown while closing here does propagate to the caller.
			if (id_cursor != null)
			{
				writeDebugMsg("Closing the resultset.");
				id_cursor.close();
			}
			
			if ( stmt != null )
			{
				writeDebugMsg("Closing the statement.");
				stmt.close();
			}
		}
		
		return callId;
	}
	
	
	/**
	 * Marks the call of the model or view as terminated in the callids table.
	 * Parameters: 
	 * <UL>
	 * <LI> modelName - name of the model or view
	 * <LI> tableName - name of the table for which the execution stopped
	 * </UL>
	 * Return Values: 
	 * <UL>
	 * <LI>None
	 * </UL>
	 */
	
	static void markCallAsTerminated(String modelName, String tableName) throws SQLException,Exception
	{
		// Sets TERMINATED to '1' and fills ENDTIME for the model's running row. Nothing happens
		// when either name is null or the shared connection is not open. The method never opens a
		// connection, so calling it after closeConnection skips the mark without notice. tableName
		// is only tested for null.
		Statement stmt = null;
		
		try
		{
			if (modelName != null && tableName != null && connectionIsOpen())
			{
				// Qualified the same way as in createCallId, so the update finds the row that
				// method inserted.
				String qualifiedModelName = qualifiedName(modelName);
				writeDebugMsg("Marking the model/view name " + qualifiedModelName + " as terminated.");
				
				stmt = getConnection().createStatement();
				
				// The condition TERMINATED = '0' makes a repeated call update nothing. That case
				// is reported as error code 100 and tolerated below.
				String updateCallIdStmt = "update " + cvCallIdsTable
				                           + " set (TERMINATED, ENDTIME) = ('1', current timestamp) where "
				                           + " MODELNAME = '" + sqlString(qualifiedModelName) + "' and TERMINATED = '0'";
				
				writeDebugMsg("Callid update as terminated statement:\n" + updateCallIdStmt);
				
				try
				{
					stmt.executeUpdate(updateCallIdStmt);
				}
				catch(SQLException sqle)
				{
					writeDebugMsg("Callid update msg: " + sqle.getMessage());
					if (sqle.getErrorCode() != 100)  // 100 means nothing to update
						throw sqle;
				}
			}
		}
		finally
		{
			if ( stmt != null )
			{
				writeDebugMsg("Closing the statement.");
				stmt.close();
			}
		}
	}

	/**
	 * Initializes the method name sets, which are used by several methods
	 * of this class.
	 * Parameters: 
	 * <UL>
	 * <LI>None
	 * </UL>
	 * Return Values: 
	 * <UL>
	 * <LI>None
	 * </UL>
	 */
	
	static void initMethodSets() throws SQLException,Exception
	{
		// Returns at once after the first complete load, so the catalog is queried once per JVM
		// unless a load fails. The sets are not reloaded when getConnection opens a new
		// connection.
		if (cvMethodSetsInitialized)
			return;
		Statement stmt = null;
		ResultSet cursor = null;

		String query = null;
		
		try
		{
            Connection con = getConnection();
			
            // define the sets for storing the method names
		
			cvMiningDataMethods          = new HashSet(6);
			cvLogicalDataSpecMethods     = new HashSet(20);
			cvClasSettingsMethods        = new HashSet(20);
			cvRegSettingsMethods         = new HashSet(20);
			cvClusSettingsMethods        = new HashSet(20);
			cvRuleSettingsMethods        = new HashSet(20);
			
			// Lists the methods of structured types in schema IDMMX whose return type is their own
			// subject type, that is, methods that yield a new value of the same type. Such methods
			// can be chained with '..', which is how decomposeOptionalParameters appends option
			// calls to the generated expressions.
			query =   "select SUBJECT_TYPENAME, ROUTINENAME "	
				 	+ " from SYSIBM.SYSROUTINES R, SYSIBM.SYSDATATYPES T "
				 	+ " where R.RETURN_TYPE = T.TYPEID and T.NAME = R.SUBJECT_TYPENAME "
				 	+ " and R.ROUTINESCHEMA = 'IDMMX' and T.SCHEMA = 'IDMMX' and "
				 	+ " R.SUBJECT_TYPESCHEMA = 'IDMMX' and "
				 	+ " R.METHODIMPLEMENTED= 'Y' and R.METHODPROPERTY = 'I' "
				 	+ " with UR";
			
			stmt = con.createStatement();
			
			cursor = stmt.executeQuery(query);
		    
			// Store the method names in the set
			
			while ( cursor.next() )
			{
				// Trimmed so the stored names compare equal to the trimmed, upper-cased names
				// taken from the option string.
				String typeName = cursor.getString(1).trim();
				String methodName = cursor.getString(2).trim();
				
		        // if the method name starts with DM_  then store it in the
		        // corresponding set
				    
				if (methodName.startsWith("DM_") && !typeName.equals(""))
			    {
					// Type names are compared case-sensitively in upper case, and lookups
					// upper-case their argument, so only methods whose catalog name starts with
					// DM_ in upper case can ever match. Rows of other types are read and ignored.
					if (typeName.equals("DM_MININGDATA"))
					{
						cvMiningDataMethods.add(methodName);
					}
					else if (typeName.equals("DM_LOGICALDATASPEC"))
					{
						cvLogicalDataSpecMethods.add(methodName);
					}
					else if (typeName.equals("DM_CLASSETTINGS"))
					{
						cvClasSettingsMethods.add(methodName);
					}
					else if (typeName.equals("DM_REGSETTINGS"))
					{
						cvRegSettingsMethods.add(methodName);
					}
					else if (typeName.equals("DM_CLUSSETTINGS"))
					{
						cvClusSettingsMethods.add(methodName);
					}
					else if (typeName.equals("DM_RULESETTINGS"))
					{
						cvRuleSettingsMethods.add(methodName);
					} 
			    }
			}
			
			// The listings below only feed the debug trace and change no state.
			writeDebugMsg("Mining Data Methods:");
			writeDebugMsg("Size " + cvMiningDataMethods.size());
			
			Iterator it = cvMiningDataMethods.iterator();
			
			while (it.hasNext())
				writeDebugMsg("    " + it.next().toString());
		 
			writeDebugMsg("Logical Data Spec Methods:");
			it = cvLogicalDataSpecMethods.iterator();
			
			while (it.hasNext())
				writeDebugMsg("    " + it.next().toString());
			
			writeDebugMsg("Clas Settings Methods:");
		 	it = cvClasSettingsMethods.iterator();
		 	
			while (it.hasNext())
				writeDebugMsg("    " + it.next().toString());
			
			writeDebugMsg("Reg Settings Methods:");
		 	it = cvRegSettingsMethods.iterator();
		 	
			while (it.hasNext())
				writeDebugMsg("    " + it.next().toString());
			
			writeDebugMsg("Clus Settings Methods:");
		 	it = cvClusSettingsMethods.iterator();
		 	
			while (it.hasNext())
				writeDebugMsg("    " + it.next().toString());
			
			writeDebugMsg("Rule Settings Methods:");
		 	it = cvRuleSettingsMethods.iterator();
		 	
			while (it.hasNext())
				writeDebugMsg("    " + it.next().toString());
			
			
			// Placed after the listings, so the flag is set only once every set has been filled.
			cvMethodSetsInitialized = true;
		}
		finally
		{
			if (cursor != null)
			{
				writeDebugMsg("Closing the resultset.");
				cursor.close();
			}
			
			if ( stmt != null )
			{
				writeDebugMsg("Closing the statement.");
				stmt.close();
			}
		}
		
	}
	
	
	/**
	 * Returns, if this name or method signature is for a mining task like setProgTab or setErrTab.
	 * Parameters: 
	 * <UL>
	 * <LI>methodSignature - method signature of the mining task call 
	 * </UL>
	 * Return Values: 
	 * <UL>
	 * <LI>true - if the name represents a mining task method
	 * <LI>false - otherwise
	 * </UL>
	 */
	
	static boolean isMiningTaskMethod(String methodSignature) throws SQLException,Exception
	{
	   // The two names are fixed rather than read from the catalog; the set is created on first
	   // use and shared after that. Upper-casing the argument means DM_setProgTab, dm_setprogtab
	   // and DM_SETPROGTAB all match.
	   if (cvMiningTaskMethods == null)
	   {
		  cvMiningTaskMethods = new HashSet(2);
		  cvMiningTaskMethods.add("DM_SETERRORTAB");
		  cvMiningTaskMethods.add("DM_SETPROGTAB");
	   }
	   
       return cvMiningTaskMethods.contains(methodSignature.toUpperCase());
	}
	
	
	/**
	 * Returns, if this name or method signature is for a mining data method
	 * like DM_miningData or DM_genData.
	 * Parameters: 
	 * <UL>
	 * <LI>methodSignature - method signature of the mining data constructor call 
	 * </UL>
	 * Return Values: 
	 * <UL>
	 * <LI>true - if the name represents a mining data method
	 * <LI>false - otherwise
	 * </UL>
	 */
	
	static boolean isMiningDataMethod(String methodSignature) throws SQLException,Exception
	{
       // The first call triggers the catalog query in initMethodSets and may therefore throw
       // SQLException; later calls only consult the cached set.
       initMethodSets();
       return cvMiningDataMethods.contains(methodSignature.toUpperCase());
	}
	
	
	/**
	 * Returns, if this name or method signature is for a data spec method
	 * like DM_UseClasLds or DM_UseLds.
	 * Parameters: 
	 * <UL>
	 * <LI>methodSignature - method signature of the logical data spec constructor call 
	 * </UL>
	 * Return Values: 
	 * <UL>
	 * <LI>true - if the name represents a data spec method
	 * <LI>false - otherwise
	 * </UL>
	 */
	
	static boolean isLogicalDataSpecMethod(String methodSignature) throws SQLException,Exception
	{
       // Same lazy initialization and upper-case comparison as isMiningDataMethod, checked against
       // the data spec method names.
       initMethodSets();
       return cvLogicalDataSpecMethods.contains(methodSignature.toUpperCase());
	}
	
	
	/**
	 * Returns, if this method is a settings method of the mining function. 
	 * Parameters: 
	 * <UL>
	 * <LI>miningFunction    - name of the mining function the settings belong to
	 * <LI>methodSignature - method signature of the settings constructor call 
	 * </UL>
	 * Return Values: 
	 * <UL>
	 * <LI>true - if the methodSignature represents a settings method for the mining function
	 * <LI>false otherwise
	 * </UL>
	 */
	
	static boolean isSettingsMethod(String miningFunction, String methodSignature) throws SQLException,Exception
	{
	   // Chooses the set by the exact mining function name. Any other name, including a different
	   // capitalization such as classif, gives false.
	   boolean flag  = false;
		
	   // if the methods for the settings object have not been fetched
	   // from the database, then execute a query
	   
	   initMethodSets();
	   String methodName = methodSignature.toUpperCase();
	   
	   if (miningFunction.equals(cvClassif))
	   {
	   	  flag = cvClasSettingsMethods.contains(methodName);
	   }
	   else if (miningFunction.equals(cvRegression))
	   {
	   	  flag = cvRegSettingsMethods.contains(methodName);
	   }
	   else if (miningFunction.equals(cvCluster))
	   {
	   	  flag = cvClusSettingsMethods.contains(methodName);
	   }
	   else if (miningFunction.equals(cvRule))
	   {
	   	  flag = cvRuleSettingsMethods.contains(methodName);
	   }
	   
	   return flag;
	}
	
	
	/**
	 * Returns, if this method is a settings method for another mining function.
	 * Parameters: 
	 * <UL>
	 * <LI>miningFunction  - the mining function of the task, for which the settings have been defined
	 * <LI>methodSignature - method signature of the settings constructor call
	 * </UL>
	 * Return Values: 
	 * <UL>
	 * <LI>true  - if the methodSignature is the name of a setting method for a different mining function 
	 * <LI>false - otherwise
	 * </UL>
	 */
	
	static boolean isOtherSettingsMethod(String miningFunction, String methodSignature) throws SQLException,Exception
	{
		// Tests the union of the other three functions' sets. In decomposeOptionalParameters, a
		// name found both in the task's own set and in another set never reaches this test,
		// because the own-settings test runs first. An unknown mining function gives false.
		boolean flag  = false;
		
		// if the methods for the settings object have not been fetched
		// from the database, then execute a query
		   
		initMethodSets();
		String methodName = methodSignature.toUpperCase();
		
		if (miningFunction.equals(cvClassif))
		{
		   flag = cvRegSettingsMethods.contains(methodName)
		          || cvClusSettingsMethods.contains(methodName)
				  || cvRuleSettingsMethods.contains(methodName);
		}
		else if (miningFunction.equals(cvRegression))
		{
		   flag = cvClasSettingsMethods.contains(methodName)
		          || cvClusSettingsMethods.contains(methodName)
				  || cvRuleSettingsMethods.contains(methodName);
		}
		else if (miningFunction.equals(cvCluster))
		{
		   flag = cvClasSettingsMethods.contains(methodName)
                  || cvRegSettingsMethods.contains(methodName)
		          || cvRuleSettingsMethods.contains(methodName);
		}
		else if (miningFunction.equals(cvRule))
		{
		   flag = cvClasSettingsMethods.contains(methodName)
		          || cvRegSettingsMethods.contains(methodName)
                  || cvClusSettingsMethods.contains(methodName);
		}
		
		return flag;
	}
	
	
	/**
	 * Returns, if this name is an option of the Easy Mining Proceudres package
	 * Parameters: 
	 * <UL>
	 * <LI>string - a word in the optional parameter string
	 * </UL>
	 * Return Values: 
	 * <UL>
	 * <LI>true  - if the name represents an Easy Mining Procedures option
	 * <LI>false - otherwise
	 * </UL>
	 */
	
	static boolean isEasyMiningProcsOption(String string)
	{
       // The set is created empty on first use, and no code here adds to it. Every name therefore
       // yields false, so decomposeOptionalParameters requires every parenthesised name to start
       // with DM_.
       if (cvEasyMiningProcsOptions == null)
       {
       	  cvEasyMiningProcsOptions = new HashSet(10);
       	  
       	  // there are no easy mining options
       }
       
       return cvEasyMiningProcsOptions.contains(string);
	}
	
	
	/**
	 * Returns a connection to the database, and - if the connection is first opened -
	 * determines the product name and the version of IM Modeling/Scoring.
	 * Parameters: 
	 * <UL>
	 * <LI> None
	 * </UL>
	 * Return Values: 
	 * <UL>
	 * <LI>Connection
	 * </UL>
	 */
	
	static Connection getConnection()
	       throws SQLException, Exception
	{
		// Opens and configures the shared connection only when it is absent or closed; every later
		// call returns it unchanged. Setup runs only at that opening, so if a step below throws,
		// the connection stays assigned and a later call returns it without repeating the checks.
		Statement stmt = null;
		ResultSet cursor = null;
		
		String query = null;
		
		try
		{
		   // A new connection may reach another database, so the cached answer about DESCRIPTION
		   // columns is discarded right after opening, and the isolation level is set to
		   // uncommitted read to match the with UR clauses used throughout.
		   if (cvCon == null || cvCon.isClosed())  // persistent connection has not been opened yet
		   {
			  // create a default connection
			  
		      if (cvStoredProcCall)
		        cvCon = DriverManager.getConnection("jdbc:default:connection");
		      else
		        cvCon = DriverManager.getConnection(cvDBUrl, cvUserid, cvPassword);
		      
		      cvCon.setTransactionIsolation(Connection.TRANSACTION_READ_UNCOMMITTED);
		      cvModelTablesWithDescriptionColumn = -1;
		      // Get the version of IM Modeling/Scoring by looking at the VERSION table.
		      
		      writeDebugMsg("Determining the version of IM Modeling/Scoring");
		      // tableExists looks for IDMMX.VERSION. If that table is absent, the version is set
		      // to 8.1 further down.
		      boolean versionTableExists = IDMTableMetaData.tableExists(cvCon, "IDMMX", "VERSION");
		      
		      if (versionTableExists)
		      {
		    	  // look up the version in the version table.
		    	  stmt = cvCon.createStatement();	
		    	  // Only the first row is read, and the version string is then cut to major and
		    	  // minor.
		    	  query = "select V_VALUE from IDMMX.VERSION with UR";
		    	  writeDebugMsg("Version query: " + query);
		    	  cursor = stmt.executeQuery(query);
		    	  if (cursor.next())
		    	  {
		    		cvVersion = cursor.getString(1);
		    		writeDebugMsg("Result of version query: " + cvVersion);
		    		int firstDotIndex  = cvVersion.indexOf('.');
		    		int secondDotIndex = cvVersion.indexOf('.', firstDotIndex + 1);
		    		
		    		// Remove all numbers, which are not required after
		    		// the second version number.
		    		// Example: 8.2.0.3 is version 8.2
		    		
		    		if (secondDotIndex > 0)
		    		    cvVersion = cvVersion.substring(0, secondDotIndex);
		    	  }
		    	  else
		    		cvVersion = "8.1";  // if there is no row in the table, then the version is 8.1
		      }
		      
		      // The short-circuit skips cvVersion.equals when the version table is absent, so a
		      // null cvVersion is never dereferenced here. This path ends with the version set to
		      // 8.1, but only after IDMMX.CLASTASKS is found; otherwise an SQLException ends the
		      // setup.
		      if (!versionTableExists || cvVersion.equals("8.1"))
		      {
		    	  // If there is no version table, then the version is 8.1,
		    	  // therefore we require that the 8.1 table exists.
		    	  boolean exists = IDMTableMetaData.tableExists(cvCon, "IDMMX", "CLASTASKS");
		    	  if (!exists)
		    	    throw new SQLException("The database has not been enabled for IM Modeling with the tables option.");
		    	  // This assignment also replaces any value left over from an earlier connection
		    	  // in the case where no version table exists.
		    	  cvVersion = "8.1";
		      }
		      
		      writeDebugMsg("Intelligent Miner Version is " + cvVersion);
		      
		      // check if the caller wants to set auto commit on or off for this connection.
		      // If the caller has not set the property, then autocommit is set on.
		      
		      String autoCommitOptionString  = System.getProperty(cvAutoCommitProp);

		      // Worked values: unset gives 1 and auto commit on, 0 gives off, and 5 or -1 give on.
		      // abc, or a number beyond the short range, throws NumberFormatException.
		      short  autoCommitOptionInt     = (autoCommitOptionString == null) ? 1 : Short.valueOf(autoCommitOptionString).shortValue();
		      boolean autoCommit             = autoCommitOptionInt != 0;
		      // The setting applies to this connection only. No method in this class calls commit
		      // or rollback.
		      cvCon.setAutoCommit(autoCommit);
		      
		      // write debug information
		      
		      if (cvCon.getAutoCommit())
		    	  writeDebugMsg("Auto commit is on");
		      else
		    	  writeDebugMsg("Auto commit is off");
		    		  
		      DatabaseMetaData dbMetaData  = cvCon.getMetaData();
		      // Stored for later use; the remaining metadata is only written to the debug trace.
		      cvDBProductName    = dbMetaData.getDatabaseProductName();
		      
		      writeDebugMsg("Database product name:    " + cvDBProductName);
		      writeDebugMsg("Database product version: " + dbMetaData.getDatabaseProductVersion());
		      writeDebugMsg("JDBC driver name:         " + dbMetaData.getDriverName());
		      writeDebugMsg("JDBC driver version:      " + dbMetaData.getDriverVersion());
		      writeDebugMsg("Connection opened to " + dbMetaData.getURL());
		      
		      // write the isolation level of the connection
		      
		      int     isolationLevel       = cvCon.getTransactionIsolation();
		      // Maps the JDBC isolation constant to a readable name for the trace only. Any level
		      // not listed, such as TRANSACTION_NONE, shows as an empty string.
		      String  isolation_level_name = (isolationLevel == Connection.TRANSACTION_READ_COMMITTED)
		    	                             ? "committed read"
		    	                             : (isolationLevel == Connection.TRANSACTION_READ_UNCOMMITTED)
		    	                               ? "uncommitted read"
		    		                           : (isolationLevel == Connection.TRANSACTION_REPEATABLE_READ)
						                         ? "repeatable read"
						                         : (isolationLevel == Connection.TRANSACTION_SERIALIZABLE)
						                           ? "serializable" : "";
		      writeDebugMsg("Isolation level:          " + isolation_level_name);
		      
		   }
		}
		finally
		{
			// The version cursor and statement are closed here even when the version check throws,
			// while the connection itself stays open in cvCon.
			if (cursor != null)
			{
				writeDebugMsg("Closing the resultset.");
				cursor.close();
			}
			
			if (stmt != null)
			{
				writeDebugMsg("Closing the statement.");
				stmt.close();
			}
		}
		
		return cvCon;
	}
	
	
	/**
	 * Closes the connection to the database.
	 * Parameters: 
	 * <UL>
	 * <LI> None
	 * </UL>
	 * Return Values: 
	 * <UL>
	 * <LI>None
	 * </UL>
	 */
	
    static void closeConnection() throws SQLException, Exception
    {
		// A second call does nothing, because the first call left cvCon null.
		if (cvCon != null && !cvCon.isClosed())
		{
			writeDebugMsg("Closing the connection to " + cvCon.getMetaData().getURL());
			cvCon.close();
            // Cleared after closing, so connectionIsOpen reports false and the next getConnection
            // opens a new connection and repeats the version, auto commit and isolation setup.
            cvCon = null;
		}
	}
	
    
	/**
	 * Returns TRUE if the connection is open.
	 * 
	 * Parameters: 
	 * <UL>
	 * <LI>None
	 * </UL>
	 * Return Values: 
	 * <UL>
	 * <LI>true - if the connection is open
	 * <LI>false - if not
	 * </UL>
	 */
    
    static boolean connectionIsOpen() throws SQLException
    {
        // Checks the shared connection without opening one, unlike getConnection.
        // markCallAsTerminated depends on this so that it does nothing once the connection has
        // been closed.
        return cvCon != null && !cvCon.isClosed();
    }
    
    
	/**
	 * Writes a debug message into a file or if the file is Null to the stdout.
	 * Parameters: 
	 * <UL>
	 * <LI> msg - message to be written to the trace file
	 * </UL>
	 * Return Values: 
	 * <UL>
	 * <LI>None
	 * </UL>
	 */
	
	static void writeDebugMsg(String msg) throws Exception
	{
		// When no trace file is named, the message goes to standard output. Otherwise the file is
		// opened on the first message and reused until closeTrace.
		if (cvDebug)
		{
			if (cvTraceFile == null || cvTraceFile.equals(""))
			{
				System.out.println(msg);
			}
			else
			{
				// If the tracewriter does not exist, then open it.
				if (cvTraceWriter == null)
				{
					// Open the trace file
					cvTraceStream = new FileOutputStream(cvTraceFile, true);
				
					// make a temporary variable for the writer, 
					// otherwise incomplete traces could be written, if called
					// by other threads
					PrintWriter tmpTraceWriter = new PrintWriter(cvTraceStream, true);
					
					// Print new started message
					GregorianCalendar gc = new GregorianCalendar();  // to print out the date
				
					// Print the new started message to the trace file.
					String startDate = gc.get(Calendar.DAY_OF_MONTH) + "."
					                   + (gc.get(Calendar.MONTH) + 1) + "."
					                   + gc.get(Calendar.YEAR)        + ", "
					                   + gc.get(Calendar.HOUR_OF_DAY) + ":"
                                       + ((gc.get(Calendar.MINUTE)>=10) ? "" : "0") 
	                                   + gc.get(Calendar.MINUTE)      + ":"
	                                   + ((gc.get(Calendar.SECOND)>=10) ? "" : "0") + gc.get(Calendar.SECOND);
                    // The stream is opened with append set to true, so earlier traces in the file
                    // are kept and each reopen adds a start line. Calendar.MONTH counts from 0,
                    // hence the +1. Minutes and seconds below 10 get a leading zero; day, month
                    // and hour do not.
                    tmpTraceWriter.println("\n\nNew Trace started at " + startDate);
                    
                    cvTraceWriter = tmpTraceWriter;  // assign it now, because we have written the message
				}
				
				// The writer was created with auto flush, so println flushes each message to the
				// file at once.
				cvTraceWriter.println(msg);
			}
		}
	}
	

	/**
	 * Closes the trace file, after writing the closed messsage with 
	 * the timestamp.
	 * Parameters: 
	 * <UL>
	 * <LI> None
	 * </UL>
	 * Return Values: 
	 * <UL>
	 * <LI>None
	 * </UL>
	 */
	
	static void closeTrace()
	{
		try
		{

			// The close time is formatted like the start line in writeDebugMsg. It is written only
			// when debugging is on, yet the writer and stream are closed either way.
			GregorianCalendar gc = new GregorianCalendar();  // to print out the date
			
			String    closeDate = gc.get(Calendar.DAY_OF_MONTH) + "."
		                        + (gc.get(Calendar.MONTH) + 1) + "."
		                        + gc.get(Calendar.YEAR)        + ", "
		                        + gc.get(Calendar.HOUR_OF_DAY) + ":"
		                        + ((gc.get(Calendar.MINUTE)>=10) ? "" : "0") 
		                        + gc.get(Calendar.MINUTE)      + ":"
		                        + ((gc.get(Calendar.SECOND)>=10) ? "" : "0") + gc.get(Calendar.SECOND);
		    
			if (cvTraceWriter != null)
			{
				writeDebugMsg("Closing the trace at " + closeDate);
				// Closing the PrintWriter also closes the stream beneath it, so the later close on
				// cvTraceStream has no effect. Clearing both fields lets writeDebugMsg reopen the
				// file later.
				cvTraceWriter.close();
				cvTraceWriter = null;
			}
			
			if (cvTraceStream != null)
			{
				cvTraceStream.close();
				cvTraceStream = null;
			}
		}
		catch (Exception e)
		{
			// print an error messagge indicating that closing the trace 
			// file has failed. If this is not possible, then ignore it.
			
			try
			{
				// Any failure while reporting the close failure is swallowed, so closeTrace never
				// throws.
				writeDebugMsg("Closing the trace file failed.");
				writeDebugMsg(e.getMessage());
			}
			catch (Exception ee)
			{				
			}
		}
	}
	
	
	
	/**
	 * Closes the current connection and the trace.
	 * Parameters: 
	 * <UL>
	 * <LI> None
	 * </UL>
	 * Return Values: 
	 * <UL>
	 * <LI>None
	 * </UL>
	 */
	
	static void finalCleanup() throws SQLException, Exception
	{
		// With null names the callid step is skipped, and only the connection and the trace are
		// closed.
		finalCleanup(null, null, null);
	}
	
	/**
	 * If modelName and tableName are not null, marks the call as terminated,
	 * then closes the current connection and the trace.
	 * Parameters: 
	 * <UL>
	 * <LI> modelName  - name of the model for which is the execution stopped
	 * <LI> tableName  - name of the table for which is the execution stopped
	 * <LI> message    - message to be stored
	 * </UL>
	 * Return Values: 
	 * <UL>
	 * <LI>None
	 * </UL>
	 */
	
	static void finalCleanup(String modelName, String tableName, String message)
	       throws SQLException, Exception
	{
		writeDebugMsg("Final Cleanup.");
		
		// mark the Callid as terminated for this model
		
		if (modelName != null && tableName != null)
		{
			// Retries only on error code -911. After ten such failures the loop ends without an
			// exception, and the connection and trace are still closed. Any other SQLException is
			// stored through IDMUtilityProcedures.storeSQLMessage and rethrown, which skips
			// closeConnection and closeTrace.
			int maxTries = 10; // maximum number of tries to mark a call as terminated
			int tries    = 0;
			
			while ( tries < maxTries )
			{
			    try
				{
					tries++;
					writeDebugMsg("Mark call as terminated try " + tries);
					// When the connection is already closed, this call does nothing and still
					// counts as a successful try.
					markCallAsTerminated(modelName, tableName);
					writeDebugMsg("Try " + tries + " was successful.");
					break;
				}
				catch (SQLException sqle2)
				{
					writeDebugMsg("SQL Exception Final Cleanup: " + sqle2.getMessage());
					
					// retry only if we got a deadlock -911 error
					if (sqle2.getErrorCode() != -911) 
					{
						IDMUtilityProcedures.storeSQLMessage(tableName, modelName, message, sqle2);
						throw sqle2;
					}
				}
			}
		}
		
		// Closing comes after the mark, because markCallAsTerminated needs the open connection.
		closeConnection();
		closeTrace();
	}
	
	
	/**
	 * Returns the qualified model name, i.e. if the modelName is <schema>.<table>,
	 * the method returns it unchanged, otherwise it adds the user name to it
	 * and returns the qualified name.
	 * Parameters: 
	 * <UL>
	 * <LI> modelName       - name of the model (or view )
	 * <LI> schemaNamedOut, - output parameter schema name of the table
	 * <LI> tableNameOut    - output parameter table name of the table
	 * </UL>
	 * Return Values: 
	 * <UL>
	 * <LI>qualifiedName - qualified model name
     * </UL>
	 */
	
	static String qualifiedName(String modelName, String[] schemaNameOut, String[] tableNameOut)
	           throws SQLException,Exception
	{
		// integer value to store the separator index
	    
        int separatorIndex = modelName.indexOf('.');  // check if the model table is qualified
                                                      // with its schema
        
        // extract the model name without the separator
        // e.g. if modelName = "IDMMINER.AUTOMOBILES" then extract "AUTOMOBILES"
        
        tableNameOut[0]   = modelName.substring(separatorIndex + 1);
        
        // if modelName = "IDMMINER.AUTOMOBILES" then the schemaName is
        // "IDMMINER"
        
        if (separatorIndex > 0)
        {
            // The schema is taken as written and keeps its original case; only the default schema
            // derived from the user name is upper-cased.
            schemaNameOut[0] = modelName.substring(0, separatorIndex);
        }
        else
        {
            // Worked example with connection user u1: CARS gives U1.CARS, cars gives U1.cars, and
            // .CARS, whose dot is at index 0, also gives U1.CARS. This line may open the shared
            // connection through getConnection.
            schemaNameOut[0] = getConnection().getMetaData().getUserName().toUpperCase();
        }
        
        // produce the qualified name
        
        String qualifiedName  = schemaNameOut[0] + "." + tableNameOut[0];
        
        // Both output arrays need at least one element; index 0 receives the schema and the table
        // respectively.
        return qualifiedName;
	}
	
	
	/**
	 * Returns the qualified model name, i.e. if the modelName is <schema>.<table>,
	 * the method returns it unchanged, otherwise it adds the user name to it
	 * and returns the qualified name.
	 * Parameters: 
	 * <UL>
	 * <LI> modelName - name of the model (or view )
	 * </UL>
	 * Return Values: 
	 * <UL>
	 * <LI>qualifiedName - qualified model name
     * </UL>
	 */
	
	static String qualifiedName(String modelName)
	           throws SQLException,Exception
	{
		// Throw-away arrays receive the parts, so callers that only need the joined name do not
		// have to allocate them.
		return qualifiedName(modelName, new String[1], new String[1]);
	}
	
	
	/**
	 * Splits an optional parameter string - given as a single CLOB to SQL - and splits
	 * the string into its components depending on whether the component is a mining data,
	 * logical data spec, settings, task or other settings method call, or an easy mining option.
	 * The optional parameter string is expected to have the following structure:
	 * <OptionalParametersString> = [ <Function1>(<optional parameters>),...,<FunctionN>(<optional parameters>) ]
	 * Parameters: 
	 * <UL>
	 * <LI> miningFunction             -  mining function of the task
	 * <LI> optionalParameters         -  String that should be split in its parts
	 * <LI> miningDataCalls_           -  Vector that will contain all the mining data statements
	 * <LI> datLDSCalls_   -  Vector that will contain all the data spec statements
	 * <LI> datSettingsCalls_   -  Vector that will contain all the settings statements
	 * <LI> datTaskCalls   -  Vector that will contain all task statements
	 * <LI> datOtherSettingsCalls_   -  Vector that will contain all settings statements
	 *                                  of other mining functions.
	 * <LI> easyMiningOptionsCalls - Vector containing the easy mining options. Each option is 
	 *                               itself a vector, which consists of:
	 *                               <OptionName> <OptionValue>
	 * </UL>
	 * Return Values: 
	 * <UL>
	 * <LI>None
	 * </UL>
	 */
	
	static void decomposeOptionalParameters(String miningFunction,
			                                String optionalParameters,
			                                Vector miningDataCalls_,
			                                Vector datLDSCalls_,
			                                Vector datSettingsCalls_,
			                                Vector datTaskCalls,             
			                                Vector datOtherSettingsCalls_,         // for other functions
			                                Vector easyMiningOptionsCalls)	             
			throws SQLException, Exception
	{
		// Scans the string once, tracking parenthesis depth. A name followed by parentheses
		// becomes one call ..NAME(args) when its matching closing parenthesis brings the depth
		// back to 0. A bare name between commas becomes ..NAME(). Each call goes to the first
		// matching vector in this order: task, mining data, logical data spec, own settings, other
		// settings. An unknown name throws, and a null vector drops calls of its kind without
		// error.
		if (optionalParameters == null) // there are no optional parameters
		   return;
		
		// initialize some variables
		int parenthesisCnt = 0;  // counts the level of parenthesis in the opt param string
		// Marks where the next name begins, just after the comma or closing parenthesis that ended
		// the previous one.
		int startIndex     = 0;
		int nameOfParameterStartIndex = 0;
		// Reset at every opening parenthesis of depth 1, so the initial value matters only before
		// the first call is seen.
		boolean isEasyMiningOption = true;  // shows if it is an optional parameter for Easy Mining Procedures
		String methodName = "";
		Vector easyMiningOption = null;   // vector to store the current easy mining option
		int easyMiningOptionStartIndex = 0;
		// process the string
		
		for (int curIndex=0; curIndex<optionalParameters.length();curIndex++)
		{
			// determine the current character
			char currentChar   = optionalParameters.charAt(curIndex);
			
			// if it is an '(' then the name of the option method has been found.
			
			if ( currentChar == '(' )
		    {
                parenthesisCnt      = parenthesisCnt + 1;
			    
			    // If this is the first '(' then an option method call starts
				
			    if (parenthesisCnt == 1)
			    {
			    	// extract the name of the option method
			    	nameOfParameterStartIndex = startIndex;
			    	// Worked example for DM_a(1,(2)), DM_b: the parenthesis at index 4 yields the
			    	// name DM_a. The comma and inner parentheses at depth 1 or 2 are skipped. The
			    	// closing parenthesis at depth 0 emits ..DM_a(1,(2)). The next comma has only
			    	// a blank before it and is skipped, and the remaining text emits ..DM_b().
			    	methodName  = optionalParameters.substring(nameOfParameterStartIndex, curIndex).trim();
 			    	
			    	// An opening parenthesis with no name before it, as in (5) or a,(5), is
			    	// rejected here.
			    	if (methodName.equals(""))
			    	    (new IDMErrorMessage("Empty parameter name in optional Parameters string.",
			    	    		                   IDMErrorMessage.cvEmptyParameterNameInOptionalParams,
			    	                               cvSQLStateError)).throwSQLException();
			    	
			    	// check if it is an optional parameter that is returned in the easyMiningOptions vector
			    	
			    	isEasyMiningOption = isEasyMiningProcsOption(methodName);
			    	
			    	// An option's value starts right after the parenthesis. Its parts are
			    	// collected at depth-1 commas and at the closing parenthesis.
			    	if (isEasyMiningOption)
			    	{
			    		writeDebugMsg("Specific Easy Mining Procedures option");
			    		easyMiningOption = new Vector();
			    		easyMiningOption.add(methodName);  
			    		easyMiningOptionStartIndex = curIndex+1;
			    	}
			    	else if (!methodName.startsWith("DM_"))
			    	{
			    		(new IDMErrorMessage("The parameter name \"" + methodName + "\" is not known.",
			    		                  IDMErrorMessage.cvParameterNameNotKnown,
			    		                  cvSQLStateError, methodName)).throwSQLException();
			    	}
			    }
		    }
			// if we have found a ')' then store the parameter in a Vector
			
			else if (currentChar == ')')
			{
			    // Depth 0 ends a top-level call. Depth below 0 means a closing parenthesis without
			    // a matching opening one, and the message quotes the string up to that point.
			    parenthesisCnt = parenthesisCnt - 1;
			    
			    // if it was the last ')' for an option method call,
			    // then store the statement in the vector for its kind.
			    
			    if (parenthesisCnt == 0)
			    {
			    	if (isEasyMiningOption)
				    {
			    		// if an easy mining procedures option has been specified, then collect it
			    		// (the option name and its value) in the easyMiningOptionsCalls vector.
			    		
			    		String optionValue = optionalParameters.substring(easyMiningOptionStartIndex, 
			    				                                          curIndex).trim();
			    		writeDebugMsg(optionValue);
			    		easyMiningOption.add(optionValue);
			    		   
			    		if (easyMiningOptionsCalls != null)
			    			easyMiningOptionsCalls.add(easyMiningOption);
				    }
			    	else
			    	{
				    	// collect the option call in the corresponding call vector
			    		
			    		// trim the string to remove leading and trailing whitespaces
			    		
			    		String optionMethodCall  = ".." 
				   	                          + optionalParameters.substring(nameOfParameterStartIndex, curIndex+1).trim();
			    		
			    		// The stored call keeps its full argument text and gets a leading .., so
			    		// it can be appended as a chained method call to an SQL expression of the
			    		// matching type. Task methods are tested first; they come from a fixed
			    		// list and need no catalog query.
			    		if (isMiningTaskMethod(methodName))
			    		{
				   	       	if (datTaskCalls != null)
				   	       		datTaskCalls.add(optionMethodCall);
			    	    }
			    		else if (isMiningDataMethod(methodName))
		     		    {	      
		     		   	   if (miningDataCalls_ != null)
		     		   	      miningDataCalls_.add(optionMethodCall);
		     		    }
		    		    else if (isLogicalDataSpecMethod(methodName))
		    		    {
		    		       if (datLDSCalls_ != null)
		    			      datLDSCalls_.add(optionMethodCall);
		    		    }
		    		    else if (isSettingsMethod(miningFunction, methodName))
		    		    {
		    		       if (datSettingsCalls_ != null)
		    			     datSettingsCalls_.add(optionMethodCall);
		    		    }
			    		else if (isOtherSettingsMethod(miningFunction, methodName))
			    		{
		    		    	 if (datOtherSettingsCalls_ != null)
		    			     datOtherSettingsCalls_.add(optionMethodCall);
			    		}
		    		    else
		    		    {
			    			(new IDMErrorMessage("The parameter name \"" + methodName + "\" is not known.",
 					                      IDMErrorMessage.cvParameterNameNotKnown,
 					                      cvSQLStateError, methodName)).throwSQLException();
		    		    }
			    	}
				      // Text after a closing parenthesis, up to the next comma, counts as part of
				      // the next name, so DM_a(1) x, DM_b treats x as a bare method name.
				      startIndex = curIndex+1;
			    } // end if parenthesis cnt == 0
			    else if (parenthesisCnt < 0)
			    {
			    	(new IDMErrorMessage("Unbalanced parentheses in \"" + optionalParameters.substring(0, curIndex+1)
			    			                  + "\" of the optional parameters string.",
                                IDMErrorMessage.cvUnablancedParanthesesInOptionalParams,
                                cvSQLStateError, optionalParameters.substring(0, curIndex+1))).throwSQLException();
			    }
			}
			// check if there is a , and store the substring in a String s
			else if (currentChar == ',')
			{
				// check if it is a , of the an easy mining option or
				// a , that separates two function calls in the optional parameters string
			
				if (isEasyMiningOption && parenthesisCnt == 1)
				{
			   		// if an easy mining procedures option has been specified, then collect it
				    // (the option name and its value) in the easyMiningOption vector.
		    		
				    String optionValue = optionalParameters.substring(easyMiningOptionStartIndex, 
				    		                                          curIndex).trim();
				    // Inside an easy mining option, each depth-1 comma closes one value, so Opt(a,
				    // b) yields the vector Opt, a, b once the closing parenthesis adds the last
				    // value.
				    writeDebugMsg(optionValue);
				    easyMiningOption.add(optionValue);
				    easyMiningOptionStartIndex = curIndex+1;   // skip the comma
				}
				else if ( parenthesisCnt == 0 )
				{  
	                // If there is a ',' following an empty string, skip
 	      			    if (optionalParameters.substring(startIndex, curIndex).trim().equals(""))
				       startIndex = curIndex+1; // skip the ','
			        else
			        {
				       // trim the string to remove leading and trailing whitespaces
		     		    
				       methodName = optionalParameters.substring(startIndex, curIndex).trim();
				       // A bare name gets empty parentheses appended, so DM_b becomes ..DM_b(), a
				       // call without arguments.
				       String optionMethodCall = ".." + methodName + "()";
				       startIndex   = curIndex+1; // skip the ','
				       
				       if (isMiningTaskMethod(methodName))
		     		    {
			   	       	if (datTaskCalls != null)
			   	       	   datTaskCalls.add(optionMethodCall);	      
		     		    }
		     		    else if (isMiningDataMethod(methodName))
		     		    {	      
		     		   	   if (miningDataCalls_ != null)
		     		          miningDataCalls_.add(optionMethodCall);
		     		    }
		     		    else if (isLogicalDataSpecMethod(methodName))
		     		    {
		     		    	if (datLDSCalls_ != null)
		     		         datLDSCalls_.add(optionMethodCall);
		     		    }
		     		    else if (isSettingsMethod(miningFunction, methodName))
		     		    {
		     		    	if (datSettingsCalls_ != null)
		     		    		datSettingsCalls_.add(optionMethodCall);
		     		    }
		     		    else if (isOtherSettingsMethod(miningFunction, methodName))
		     		   	{
		     		   		if (datOtherSettingsCalls_ != null)
		     		   		   datOtherSettingsCalls_.add(optionMethodCall);
		     		   	}
		     		    else
		     		    {
			    			(new IDMErrorMessage("The parameter name \"" + methodName + "\" is not known.",
		     					   IDMErrorMessage.cvParameterNameNotKnown,
		     					   cvSQLStateError, methodName)).throwSQLException();
		     		    }
			        }
				}
			}
		}
		
		// process the rest of the string, if it is not empty
 	      				       
		if (!optionalParameters.substring(startIndex).trim().equals(""))
		{
	       // A call whose closing parenthesis is absent is not reported as unbalanced. startIndex
	       // still points at its name, so DM_a(1 becomes the name DM_a(1, which no set contains,
	       // and the unknown-parameter message is thrown.
	       methodName  = optionalParameters.substring(startIndex).trim();
	       String optionMethodCall = ".." + methodName + "()";

	       if (isMiningTaskMethod(methodName))
	       {
                if (datTaskCalls != null)
		          datTaskCalls.add(optionMethodCall);	      
	       }
	       else if (isMiningDataMethod(methodName))
	       {	      
	    	   if (miningDataCalls_ != null)
	              miningDataCalls_.add(optionMethodCall);
	       }
	       else if (isLogicalDataSpecMethod(methodName))
	       {
	    	   if (datLDSCalls_ != null)
	               datLDSCalls_.add(optionMethodCall);
	       }
	       else if (isSettingsMethod(miningFunction, methodName))
	       {
	    	   if (datSettingsCalls_ != null)
	               datSettingsCalls_.add(optionMethodCall);
	       }
	       else if (isOtherSettingsMethod(miningFunction, methodName))
	       {
	    	   if (datOtherSettingsCalls_ != null)
	    		   datOtherSettingsCalls_.add(optionMethodCall);
	       }
	       else
	       {
	    	   (new IDMErrorMessage("The parameter name \"" + methodName + "\" is not known.",
				                     IDMErrorMessage.cvParameterNameNotKnown,
				                     cvSQLStateError, methodName)).throwSQLException();
	       }
		} 	
		return;
	}
	
	
	/**
	 * Moves at most maxNbMethodCalls method calls from the call vectors into the
	 * expression strings.
	 * 
	 * Parameters: 
	 * <UL>
	 * <LI> maxNbMethodCalls       -  maximum number of method calls the string can hold
	 * <LI> miningDataCalls        -  calls for miningData objects (e.g. DM_miningData..DM_M2VValues())
	 * <LI> datLDSCalls   -  calls for logical data spec objects
	 * <LI> datSettingsCalls  -  calls for mining function settings objects
	 * <LI> datTaskCalls      -  calls for mining task objects
	 * <LI> currentMiningDataExprString - string for miningData calls, these calls will be added.
	 * <LI> currentDSExprString         - string for logical data spec calls
	 * <LI> currentSettingsExprString   - string for settings calls
	 * <LI> currentTaskExpressionString - string for task calls
	 * </UL>
	 * Return Values: 
	 * <UL>
	 * <LI> true  - if all method calls have been added
	 * <LI> false - if the maximum number of method calls has been reached before
	 * </UL>
	 */
	
	static boolean buildMethodCalls(int  maxNbMethodCalls,
			                     Vector miningDataCalls,
			                     Vector datLDSCalls,
			                     Vector datSettingsCalls,
			                     Vector datTaskCalls,
			                     StringBuffer currentMiningDataExprString,
			                     StringBuffer currentDSExprString,
			                     StringBuffer currentSettingsExprString,
			                     StringBuffer currentTaskExpressionString)
	                  throws Exception
	{
		// Moves calls from the front of each vector, in the order mining data, data spec,
		// settings, task, against one shared limit. Moved calls are removed, so a later call with
		// the same vectors continues where this one stopped. Worked example with limit 10, four
		// data calls, eight settings calls and one task call: the first pass appends 4 data and 6
		// settings calls and returns false; the second appends 2 settings calls and 1 task call
		// and returns true.
		int nbCallsAdded = 0;
		
		// add the mining data calls
		
		while (miningDataCalls != null && miningDataCalls.size() > 0)
		{
			// if there are more method calls added than the maximum specify allows, then
			// return, because the string is not long enough for this optional parameter.
			
			if (nbCallsAdded >= maxNbMethodCalls)
				return false;
			
			// get a single miningData method call, add it to the expression string,
			// and do it again, until the string has reached the maximum
			
			String miningDataCall = (String) miningDataCalls.remove(0);
			// Each call string already starts with .., so plain concatenation chains the calls, as
			// in ..DM_a(1)..DM_b().
			currentMiningDataExprString.append(miningDataCall);
			nbCallsAdded = nbCallsAdded + 1;
		}
		
		// add the logical data spec calls
		
		while (datLDSCalls != null && datLDSCalls.size() > 0)
		{
			if (nbCallsAdded >= maxNbMethodCalls)
				return false;
			
			String currentMethodCall  = (String) datLDSCalls.remove(0);
			currentDSExprString.append(currentMethodCall);
			nbCallsAdded = nbCallsAdded + 1;
		}
		
		
		// add the function settings method calls
		
		while (datSettingsCalls != null && datSettingsCalls.size() > 0)
		{
			if (nbCallsAdded >= maxNbMethodCalls)
				return false;
			
			String currentMethodCall  = (String) datSettingsCalls.remove(0);
			currentSettingsExprString.append(currentMethodCall);
			nbCallsAdded = nbCallsAdded + 1;
		}
		
		// add the task calls
		
		while (datTaskCalls != null && datTaskCalls.size() > 0)
		{
			if (nbCallsAdded >= maxNbMethodCalls)
				return false;
			
			String currentMethodCall  = (String) datTaskCalls.remove(0);
			currentTaskExpressionString.append(currentMethodCall);
			nbCallsAdded = nbCallsAdded + 1;
		}
		
		// Reached only when every vector is empty or null. Exactly 10 calls with limit 10 return
		// true, while an eleventh call makes the check above return false before it is moved.
		return true;
	}
	
	/**
	 * Returns the input field names of the model according to the model's mining function
	 * and the model name.
	 * Parameters: 
	 * <UL>
	 * <LI> miningFunction - Mining function name (e.g. Classification)
	 * <LI> modelName      - qualified name of the model
	 * <LI> modelName2     - alternative name of the model, may be null
	 * <LI> stmt           - statement to execute the queries
	 * <LI> modelNameOut   - output parameter containing the name of the found model, may be null
	 * </UL>
	 * Return Values: 
	 * <UL>
	 * <LI>inputFieldNames - input fields of the model
	 * </UL>
	 */
	
	static Vector modelInputFields(String miningFunction, 
			                               String modelName,
			                               String modelName2,
			                               Statement stmt,
			                               String[] modelNameOut)
	              throws SQLException,Exception
	{
		// Returns the model's input field names in the order the database delivers them, or an
		// empty vector when the model has no fields. A model that does not exist throws. When
		// modelNameOut is given, it receives the name of the matched row.
		ResultSet modelQueryResult = null;  // result set from executing the query string
		ResultSet curRS            = null;  // result set from executing the query string
		String    currentFieldName = null;  // name of the current field 
		int numFieldNames = 0;
		String rowModelName = null;
        
		String models_table =   cvModelingSchema + "."
				                  + miningFunction.toUpperCase() + "MODELS";
		// determine the short name of the stored procedures
		
		String miningFunctionShortName = shortMiningFunctionName(miningFunction);
	   	// One query gets both the stored model name and its field count, using DM_getNumFields on
	   	// the model spec. With an alternative name, both names match, and ordering by name length
	   	// descending puts the longer one first, so U1.M wins over M when both rows exist.
	   	String ModelQueryStmt =     "SELECT MODELNAME, "
	   			                      + cvModelingSchema + ".DM_getNumFields("
		                                  + cvModelingSchema + ".DM_get" + miningFunctionShortName + "MdlSpec" + "(model)) "   						                  
		                                  + "FROM " + models_table 
		                                  + " WHERE MODELNAME"
		                                  + " = '" + sqlString(modelName) + "'"
		                                  + ((modelName2 != null ) 
		                                    ? (" or MODELNAME = '" + sqlString(modelName2) + "' ORDER BY LENGTH(MODELNAME) desc")  
		                                  : ("")) + " with UR";	

       writeDebugMsg("Number of fields query for model name:\n " + ModelQueryStmt );
       
       try
       {
          // determine the number of fields of the model
		 
          modelQueryResult = stmt.executeQuery(ModelQueryStmt);
          
          if ( modelQueryResult.next() )
          {
		 	 // The matched name, not the requested one, is used in the field name query below and
		 	 // returned to the caller, so both steps read the same model.
		 	 rowModelName = modelQueryResult.getString(1);
       	  
       	     if (modelNameOut != null)
       	    	 modelNameOut[0] = rowModelName;
       	     // getInt returns 0 for a null count, which leaves the field list empty.
       	     numFieldNames = modelQueryResult.getInt(2);
          }
          else
          {
        	  // throw an exception, because the model with modelName does not exist
        	  
        	  String messageModelName = (modelName2 == null) ? modelName : modelName2 + " / " + modelName;
        	  (new IDMErrorMessage("A model with the name \"" +  messageModelName + "\" does not exist in the table "  + models_table + ".",
                               IDMErrorMessage.cvModelNotExistsInModelsTable, 
                               cvSQLStateError, messageModelName, models_table)).throwSQLException();
          }
       }
       finally
       {
          if (modelQueryResult != null)
          {
        	  writeDebugMsg("Closing the resultset.");
          	  modelQueryResult.close();
          }
       }
		 
		// If we have determined the number of model fields then collect the names
		// of the model fields in the output vectors
       
       String modelFieldNamesStmt = "";
       String indexValues = "";
       Vector fieldNames = new Vector();
       
       if ( numFieldNames > 0 )
       {
	       // We retrieve the names of the model input fields by invoking the method
	       // .. DM_getFldName(i) for each model input field with a single
	       // SQL statement.
      
           // construct the index list expression, i.e. "values 1, 2, 3,...
      
           for ( int i=1; i<=numFieldNames; i++)
           {
    	      // Worked example: three fields produce the text values 1, 2, 3, which is used below
    	      // as a derived table fieldIds(id) with one row per field index.
    	      if ( indexValues.equals("") )
    		     indexValues = "values ";
    	      else
    		     indexValues = indexValues + ", ";
                
    	      indexValues = indexValues + i;
           }
           
	       // Joining the single model row with the index rows calls DM_getFldName once per index
	       // in one statement. The statement has no ORDER BY.
	       modelFieldNamesStmt = "select  " 
	    		                + cvModelingSchema + ".DM_getFldName(" 
	                            + cvModelingSchema + ".DM_get" + miningFunctionShortName + "MdlSpec" + "(model),id)" 
	                            + "\n" + "FROM " + models_table + "," 
	                            + "\n" + "     (" + indexValues + ") as fieldIds(id)" 
	                            + "\n" + "WHERE MODELNAME = '" + sqlString(rowModelName) + "'"
	                            + " WITH UR";
	       
	       writeDebugMsg("Model fields query:" + "\n" + modelFieldNamesStmt);
	       
	       // This result set is not closed here; JDBC closes a statement's current result when the
	       // statement is executed again or closed.
	       curRS = stmt.executeQuery(modelFieldNamesStmt);
	       
		   // For each model field add the name of the field to an output vector
		   
		   while(curRS.next()) 
		   {
               currentFieldName = curRS.getString(1);
               
               writeDebugMsg("Model field: " + currentFieldName);
               
		       fieldNames.add(currentFieldName);
		   }
	   }
	   
	   // Empty when the count was 0 or negative; applyModelsAux then substitutes one table column.
	   return fieldNames;
	}
	
	
	
	/**
	 * Builds a model with the given name by invoking the stored procedure .._buildModel
	 * Parameters: 
	 * <UL>
	 * <LI> progressId       - string: progress id passed to the build procedure
	 * <LI> miningFunction   - string: mining function name
	 * <LI> modelName        - string: model name
	 * <LI> description      - string: model description, may be null
	 * <LI> dataTable        - string: data table name
	 * <LI> dataTableMetaData - meta data of the data table, may be null
	 * <LI> optionalParams   - string: optional parameter string
	 * <LI> validationTable  - string: validation data method calls (optional)
	 * <LI> settingTableName - string: id of the settings (optional)
	 * </UL>
	 * Return Values: 
	 * <UL>
	 * <LI>None
	 * </UL>
	 */
	
	public static void buildModel(String progressId, 
			                      String miningFunction,
			                      String modelName,
			                      String description,
			                      String dataTable,  
			                      IDMTableMetaData dataTableMetaData,
			                      String optionalParams,
			                      String validationTable, 
			                      String settingTableName)
	       throws SQLException, Exception
	{
		// Builds a model in one run. It checks the optional settings row, qualifies the names and
		// counts the fields of the stored data spec. It then splits the option string, replaces
		// the stored task with one built from the first batch of calls and updates it for each
		// further batch. Finally it calls DM_build<short>Model, sets the description and cleans up
		// the progress table. The statement and both cursors are closed in finally on every path.
		Statement stmt = null;
		ResultSet cursor = null;
		ResultSet settingsExistCursor = null;
		
		try
		{
			writeDebugMsg("Call of " + "buildmodel(" 
					                + miningFunction + ", "
					                + modelName   + ", "
					                + dataTable   + ", "
					                + optionalParams + ", ...)");
			
			// -1 means no settings id was given. Otherwise the query stores 0 or 1, and only 1
			// makes the task use the stored settings.
			int     settingsTableExists  = -1;
			Connection con                = getConnection();
			stmt                          = con.createStatement();

           	String modelsTable   = cvModelingSchema + "."
              		                 + miningFunction.toUpperCase() + "MODELS";
           	String shortMiningFunctionName = shortMiningFunctionName(miningFunction);
           	
           	boolean predictionFunction = isPredictionFunction(miningFunction);
           	
            // A null or empty id skips the settings lookup entirely.
            if (settingTableName != null && !settingTableName.equals(""))
            {
           		// Worked example for Classif and id S1: the query reads IDMMX.ClasSettings and
           		// returns 1 when SETTINGS..DM_expClasSettings() is not null and 0 when it is. No
           		// row at all means the id is unknown, and the method throws.
           		String settingsCursorStmt = "select case when SETTINGS..DM_exp" + shortMiningFunctionName 
           		                              + "Settings()" + " is null then 0 else 1 end from " 
           		                              + cvModelingSchema + "."
			                                  + shortMiningFunctionName + "Settings" + " where ID"
			                                  + " = '" + sqlString(settingTableName) + "'"
			                                  + " with UR";
           		
           		writeDebugMsg("select settings query. " + settingsCursorStmt);
           		
           		settingsExistCursor = stmt.executeQuery(settingsCursorStmt);
           		
           		// If the settings cursor exists, then retrieve the settings
           		
           		if (settingsExistCursor.next())
				{ 
		           	  settingsTableExists = settingsExistCursor.getInt(1);
		           	  writeDebugMsg("Settings exists: \n" + settingsTableExists);
				}
           		else
           		{
           			// This settings table does not exist
           			
           			(new IDMErrorMessage("A " + miningFunction + " settings with the id " 
           		       	               + settingTableName + " does not exist in the table "
           		       	               + cvModelingSchema + "."
			                           + shortMiningFunctionName + "Settings" + ".",
                             IDMErrorMessage.cvSettingsNotExistsInSettingsTable, 
                             cvSQLStateError, settingTableName, 
                             (cvModelingSchema + "." + shortMiningFunctionName + "Settings"))).throwSQLException();
           		}
           	}
            
            // A settings row whose export is null gives 0 here. The task then falls back to the
            // default settings constructor, just as when no id is given.
            boolean usingLogicalData     = (settingsTableExists == 1);
            
			// determine the schema and the table name
	        
	        String[] schemaName      = new String[1];
	        String[] tableName       = new String[1];
	        // Split into schema and table for the metadata object. The joined name is what the
	        // task's DM_defMiningData receives.
	        String qualifiedDataTableName  = qualifiedName(dataTable, schemaName, tableName); 
	        
			writeDebugMsg("Schema:" + schemaName[0] + " Table: " + tableName[0]);
	        
	        // If the metadata object is null, then create the metadata for the data table
	        if (dataTableMetaData == null)
	        {
	        	dataTableMetaData = new IDMTableMetaData(con, schemaName[0], tableName[0]);
	        }
	        
	        String qualifiedModelName = qualifiedName(modelName);
	        
           // The number of fields specifies if the DM_genDataSpec information is used
           // (when the number of fields is 0) or the data spec of the settings
           // is used.
           
           int    numModelInputFields = 0;
           
           // If the tasks contains an associated settings table,
           // determine the number of fields in the settings table
           
           String numFieldsSqlCommand;
           String hasValidationData;
           
           if (usingLogicalData)
           {
              // Reads how many fields the stored settings' data spec defines. Below, that count
              // decides whether this spec or one generated from the data is used.
              numFieldsSqlCommand = "select SETTINGS..DM_get" + shortMiningFunctionName 
				                          + "DataSpec()..DM_getNumFields()"
				                          + " from "  +  cvModelingSchema + "." 
				                              + shortMiningFunctionName + "Settings" 
				                              + " where ID = '" + sqlString(settingTableName) 
				                              +"'";
              
              writeDebugMsg("Num fields query: " + numFieldsSqlCommand);
              cursor = stmt.executeQuery(numFieldsSqlCommand);
              
              // No row leaves the count at 0, which selects the generated data spec.
              if ( cursor.next() )
              {
                 numModelInputFields = cursor.getInt(1);
                 writeDebugMsg("Num fields = " + numModelInputFields);
              }
           }
            
            // First separate the optional parameters into mining data, data spec,
            // settings, task and other settings method calls and easy mining options.
            
           Vector miningDataCalls  = new Vector();
           Vector datLDSCalls     = new Vector();
           Vector datSettingsCalls = new Vector();
           Vector datTaskCalls     = new Vector();
           Vector datOtherSettingsCalls = new Vector();
           Vector easyMiningOptionsCalls = new Vector();
	       
           // Calls for other functions' settings are accepted without error, but they are only
           // written to the debug trace and never reach the task.
           decomposeOptionalParameters(miningFunction, optionalParams,
		             miningDataCalls,
		             datLDSCalls,
		             datSettingsCalls,
		             datTaskCalls,
		             datOtherSettingsCalls,
		             easyMiningOptionsCalls);

           // create buffers for the method call expressions
           
           StringBuffer tmpSettingsExpressionStringBuffer    = new StringBuffer(50);
           StringBuffer tmpLogicalDataSpecExpressionStringBuffer = new StringBuffer(50);
           StringBuffer tmpMiningDataExpressionStringBuffer  = new StringBuffer(50);
           StringBuffer tmpTaskExpressionStringBuffer        = new StringBuffer(50);

            // Process the optional parameter strings as long as there are statements
            // left
            
            boolean flag = buildMethodCalls( cvMaxNbMethodCalls,
            		                        miningDataCalls,
                                            datLDSCalls,
                                            datSettingsCalls,
                                            datTaskCalls,
                                            tmpMiningDataExpressionStringBuffer,
                                            tmpLogicalDataSpecExpressionStringBuffer,
                                            tmpSettingsExpressionStringBuffer,
                                            tmpTaskExpressionStringBuffer);
            // The first batch fills the buffers for the INSERT. flag true means every call fit, so
            // the progress and error tables can be set in that same statement.
            writeDebugMsg("Decomposition of the first " + cvMaxNbMethodCalls + " optional parameters:");
            writeDebugMsg("Mining data method calls: " + tmpMiningDataExpressionStringBuffer.toString());
            writeDebugMsg("Lds method calls:         " + tmpLogicalDataSpecExpressionStringBuffer.toString());
            writeDebugMsg("Settings methods calls:    " + tmpSettingsExpressionStringBuffer.toString());
            writeDebugMsg("Mining task method calls: " + tmpTaskExpressionStringBuffer.toString());
            
            if (!datOtherSettingsCalls.isEmpty())
            {
			   writeDebugMsg("Other settings method call contained in the options string: \n");
			   Iterator it = datOtherSettingsCalls.iterator();
			   
			   while (it.hasNext())
			      writeDebugMsg("    " + it.next().toString());
            }
            
            writeDebugMsg("Bean options:");
            
            // Easy mining options are only traced; nothing in the build reads them.
            for (int i=0;i<easyMiningOptionsCalls.size();i++)
            {
            	Vector elem = (Vector) easyMiningOptionsCalls.get(i);
            	
            	for (int j=0;j<elem.size();j++)
            	   writeDebugMsg(" " + elem.get(j).toString());
            }

            writeDebugMsg("Validation data method calls: " + validationTable);
           
            // Delete the old task of the model from the task table
        
            String deleteTaskStmt = "delete from " + cvModelingSchema + "."  
                                  + shortMiningFunctionName + "Tasks "
                                  + "where ID"
                                  + " = '" + sqlString(qualifiedModelName) + "'";
           
            writeDebugMsg("Delete task string: " + deleteTaskStmt);
            // Removing the old task by qualified model name lets the INSERT below reuse that ID.
            stmt.executeUpdate(deleteTaskStmt);
           
            // Determine if optional validation data was specified.
            
            hasValidationData = "false";
            
          	// validationTable is appended verbatim after the mining data calls in the second data
          	// expression, so it holds chained method calls rather than a table name. Empty or null
          	// means no validation data.
          	if ( validationTable != null && !validationTable.equals("") )
                hasValidationData = "true";
           		
            // The INSERT defines common table expressions. MyData builds
            // DM_MiningData()..DM_defMiningData on the qualified data table, followed by the
            // batched mining data calls. MyData2, present only with validation calls, repeats that
            // expression and appends them. MySettings either selects the stored settings row or
            // constructs default settings through DM_<short>Settings().
            String classTaskInsertStatement = "INSERT INTO " + cvModelingSchema + "."  
                                              + shortMiningFunctionName + "Tasks (ID, TASK)" + "\n"
                                              + "WITH " + " MyData (MyDataCol)" 
                                              + " AS (" +"\n" + "VALUES(" + "\n"
                                              + cvModelingSchema + ".DM_MiningData().."
                                              + "DM_defMiningData(" + "'" + sqlString(qualifiedDataTableName) + "')"
                                              + tmpMiningDataExpressionStringBuffer.toString() + "))" + "\n"
                                              + (hasValidationData.equals("false") 
                                            	 ? "" 
                                                 : (", MyData2 (MyDataCol2)" 
                                                    + " AS (" + "\n" + "VALUES(" + "\n" 
                                                    + cvModelingSchema + ".DM_MiningData().."
                                                    + "DM_defMiningData(" + "'" + sqlString(qualifiedDataTableName) + "')"
                                                    + tmpMiningDataExpressionStringBuffer.toString()
                                                    + validationTable + "))" + "\n")) 
                                              + ", MySettings(Settings) as (" + "\n" 
                                              + (usingLogicalData ? 
                                                 ("select SETTINGS from " 
				                            	     + cvModelingSchema + "." 
				                            	     + shortMiningFunctionName + "Settings" + " where ID = '" 
				                            	     + sqlString(settingTableName) + "'" + "\n") 
				                            	 : ("VALUES(" + cvModelingSchema + ".DM_"
				                            	     + shortMiningFunctionName + "Settings())" + "\n") 
			                            	) 
			                        + ")" + "\n" 
            	                    + "SELECT '" + sqlString(qualifiedModelName) + "'," + "\n" + cvModelingSchema + ".DM_"
            	                    + shortMiningFunctionName + "BldTask().." + "\n" + "DM_def" 
                                    + shortMiningFunctionName + "BldTask(MyDataCol, "
                                    + (!predictionFunction 
                                       ? ""
                                       : ((hasValidationData.equals("false")) 
                                    	  ? ("cast( NULL as " + cvModelingSchema + ".DM_MiningData),\n")
                                    	  : ("MyDataCol2,\n")))
                                           + "Settings..DM_use" + shortMiningFunctionName + "DataSpec(" 
                                           + ((numModelInputFields <= 0)
                                               	? "MyDataCol.. DM_genDataSpec()"
	                                            : ("Settings..DM_get" + shortMiningFunctionName + "DataSpec()"))
	    	                                   + tmpLogicalDataSpecExpressionStringBuffer.toString()
	    	                                   + ")" + "\n"		                                           
	    	                                   + tmpSettingsExpressionStringBuffer.toString() + "\n" + ")"
	    	                                   + tmpTaskExpressionStringBuffer.toString()
	    	                                   + (flag 
	    	                                	  ? "..DM_setProgTab('" + cvProgressTable + "')..DM_setErrorTab('" + cvErrorTable + "')"
                                            	  : ""
	    	                                	  )
	                                           + "\n" 
	    	                                   + " FROM MyData" + (hasValidationData.equals("false") ? "" : ", MyData2")
	    	                                   + ", MySettings";
                                              
           // The SELECT stores, under the qualified model name, DM_def<short>BldTask applied to
           // the training data. For Classif and Regression the next argument is MyDataCol2 or a
           // NULL cast to DM_MiningData. The settings follow with their data spec replaced: the
           // stored spec if it has fields, otherwise one generated from the data, extended by the
           // data spec calls and followed by the settings calls. Task calls, and on the last batch
           // the progress and error tables, are chained onto the task.
           writeDebugMsg("Insert task string: " + classTaskInsertStatement);

           stmt.executeUpdate(classTaskInsertStatement);

           // there are still calls left to built into the same task
           
           while ( !flag )
           {
        	   // Buffers are emptied so each update carries only the calls of its own batch.
        	   tmpMiningDataExpressionStringBuffer.delete(0, tmpMiningDataExpressionStringBuffer.length());
        	   tmpLogicalDataSpecExpressionStringBuffer.delete(0, tmpLogicalDataSpecExpressionStringBuffer.length());
        	   tmpSettingsExpressionStringBuffer.delete(0, tmpSettingsExpressionStringBuffer.length());
        	   tmpTaskExpressionStringBuffer.delete(0, tmpTaskExpressionStringBuffer.length());
        	   
        	   flag = buildMethodCalls(cvMaxNbMethodCalls,
	       	   	   				     miningDataCalls,
                                     datLDSCalls,
                                     datSettingsCalls,
                                     datTaskCalls,
                                     tmpMiningDataExpressionStringBuffer,
                                     tmpLogicalDataSpecExpressionStringBuffer,
                                     tmpSettingsExpressionStringBuffer,
                                     tmpTaskExpressionStringBuffer);
        	   
        	   if ( flag )
        		   writeDebugMsg("All options included");
        	   writeDebugMsg("\nDecomposition of the next " + cvMaxNbMethodCalls + " optional parameters:");
        	   writeDebugMsg("Mining data method calls: " + tmpMiningDataExpressionStringBuffer.toString());
               writeDebugMsg("Lds method calls:         " + tmpLogicalDataSpecExpressionStringBuffer.toString());
               writeDebugMsg("Settings methods call:    " + tmpSettingsExpressionStringBuffer.toString());
        	   writeDebugMsg("Mining task method calls: " + tmpTaskExpressionStringBuffer.toString());
               
        	   // Each further batch rebuilds the task from its stored parts. Training data gets
        	   // the new mining data calls, and for prediction functions so does the validation
        	   // data. The stored settings are wrapped in DM_Use<short>DataSpec only when there
        	   // are data spec calls, then followed by settings and task calls. The scalar
        	   // subquery reads the same row, by ID, that the outer update writes.
        	   String    curExpressionString = "update " + cvModelingSchema + "."  
                   + shortMiningFunctionName + "Tasks " + "\n"
                   + "set TASK = " + "\n"
                   + "(" + "\n"
                   + "select  " + cvModelingSchema + ".DM_" 
                   + shortMiningFunctionName + "BldTask()" + " \n"
		           + "..DM_def" + shortMiningFunctionName + "BldTask" 
                   + "( TASK..DM_get" + shortMiningFunctionName + "TrnData()" 
		           + (tmpMiningDataExpressionStringBuffer.toString().equals("") ? "" 
	        		 : tmpMiningDataExpressionStringBuffer.toString())
	               + ", " + "\n"
	               + (!predictionFunction ? "" 
	            	 : ("TASK..DM_get" + shortMiningFunctionName 
	                    + "ValData()"
	                    + (tmpMiningDataExpressionStringBuffer.toString().equals("") ? "" 
		        		: tmpMiningDataExpressionStringBuffer.toString())
                        + ", " + "\n"))
	    	               + "TASK..DM_get" + shortMiningFunctionName + "Settings()" + 
	    		           (tmpLogicalDataSpecExpressionStringBuffer.toString().equals("") ? ""
		    			   : ("..DM_Use" + shortMiningFunctionName + "DataSpec" 
			                   + "( Task..DM_get" + shortMiningFunctionName + "Settings()..DM_get" 
			                   + shortMiningFunctionName + "DataSpec" 
			                   + "()" 
			                   + tmpLogicalDataSpecExpressionStringBuffer.toString()
	    		               + ")")) + tmpSettingsExpressionStringBuffer.toString() + ") " + "\n" 
	    		           + tmpTaskExpressionStringBuffer.toString()
	                       + ((flag 
	                    		  ? ("..DM_setProgTab('" + cvProgressTable + "')..DM_setErrorTab('" + cvErrorTable + "')")
	                    		  : ("")
	                    		   ))
	                       + "\n" 
	                       + "from " + cvModelingSchema + "."  
	                       + shortMiningFunctionName + "Tasks" 
	                       + " where ID = '" + sqlString(qualifiedModelName) + "'" + "\n" + ")" + "\n" 
	                       + "where ID = '" + sqlString(qualifiedModelName) + "'" + "\n";
        	   
	           writeDebugMsg("Update task string: " + curExpressionString);
	           // Each update runs before the next batch is built, so the stored task accumulates
	           // the calls batch by batch.
	           stmt.executeUpdate(curExpressionString);
           }
            
           // progressId is placed unquoted into the CALL, so the caller must pass it as an SQL
           // literal. The task table and model table, with their column and key names, are passed
           // as strings for the routine to read from and write to.
           String buildModelCallString = "CALL " + cvModelingSchema + ".DM_build" 
    	                                     + shortMiningFunctionName
    	                                     + "Model(" + "'" + cvModelingSchema 
    	                                     + "." + shortMiningFunctionName.toUpperCase() 
    	                                     + "TASKS', 'TASK', 'ID', "
    	                                     + "'" + sqlString(qualifiedModelName) + "', " + progressId 
    	                                     + ", "
    	                                     + "'" + modelsTable + "', 'MODEL', 'MODELNAME', " 
    	                                     + "'" + sqlString(qualifiedModelName) + "')";

           writeDebugMsg("Procedure call: " + buildModelCallString);
           
           // stmt.execute runs the CALL; its boolean result is not examined.
           stmt.execute(buildModelCallString);
           
           // update description field if it has been specified
           // and the models table contains the description column
           
           if (description != null && modelTablesContainsDescriptionColumn(con))
           {
        	   // miningFunction is used as written here, but unquoted identifiers are folded to
        	   // upper case, so IDMMX.ClassifModels names the same table as modelsTable. The
        	   // update runs after the build, because the build routine writes the model row.
        	   String updateDescriptionStmt = "update IDMMX." + miningFunction 
										           + "Models set DESCRIPTION = '" + sqlString(description)
        	                                   + "' where MODELNAME = '" + sqlString(qualifiedModelName) + "'";
					           
			   writeDebugMsg("Add model description statement: \n" + updateDescriptionStmt);
			   
			   stmt.executeUpdate(updateDescriptionStmt);
           }
           
           // remove the mining data, and data spec objects from the progress table
           
           IDMUtilityProcedures.cleanUpProgressTable(progressId);
		}
		finally
		{
			// Each resource is closed only if it was created, so an early failure leaves nothing
			// open except the shared connection.
			if (settingsExistCursor != null)
			{
				writeDebugMsg("Closing the resultset");
				settingsExistCursor.close();
			}
			if (cursor != null)
			{
				writeDebugMsg("Closing the resultset1");
				cursor.close();
			}
			if ( stmt != null )
			{
				writeDebugMsg("Closing the statement");
				stmt.close();
			}
		}
	}
	
	
	/**
	 * Tests a model with the given name by invoking the stored procedure .._testModelT.
	 * Parameters: 
	 * <UL>
	 * <LI> progressId        - string: progress id passed to the test procedure
	 * <LI> miningFunction    - string: mining function name
	 * <LI> testTaskName      - string: name of the test task and of the tested model
	 * <LI> testDataTableName - string: data table name
	 * <LI> newTestResultName - string: name of the test result
	 * <LI> description       - string: test result description, may be null
	 * <LI> optionalParams    - string: optional parameter string
	 * </UL>
	 * Return Values: 
	 * <UL>
	 * <LI>None
	 * </UL>
	 */
	
	public static void testModel(String progressId, 
			                             String miningFunction,
			                             String testTaskName,
			                             String testDataTableName,
			                             String newTestResultName,
			                             String description,
			                             String optionalParams)
	       throws SQLException, Exception
	{
		// Tests an existing model. It resolves the model name and replaces the stored test task
		// with one built from the first batch of mining data calls, then updates it for each
		// further batch. It then calls DM_test<short>ModelT, which writes the result under the
		// qualified result name, and sets the description.
		Statement stmt = null;
		ResultSet cursor = null;
				
		try
		{
			writeDebugMsg("Call of " + "testModel(" 
					                + miningFunction    + ", "
					                + testTaskName      + ", "
					                + testDataTableName + ", "
					                + "....)");
			
			Connection con                = getConnection();
			stmt                          = con.createStatement();

		    // determine the name of the data table
			
           	String[] schemaName      = new String[1];
   	        String[] tableName       = new String[1];
   	        String qualifiedDataTableName  = qualifiedName(testDataTableName, schemaName, tableName); 
   	        
   	        // Create meta data for the input table.
   	        
   	        new IDMTableMetaData(con, schemaName[0], tableName[0]);

           	String qualifiedTestTaskName      = qualifiedName(testTaskName);
           	// Worked example for user U1: testTaskName M gives U1.M, which differs, so M is kept
           	// as an alternative lookup name. U1.M gives itself, and the alternative is null.
           	String modelName                  = qualifiedTestTaskName.equals(testTaskName) ? null : testTaskName; 
           	String qualifiedTestResultName    = qualifiedName(newTestResultName);
           	
            Vector miningDataCalls  = new Vector();
            Vector datLDSCalls     = new Vector();
            Vector datSettingsCalls = new Vector();
            Vector datTaskCalls     = new Vector();
            Vector easyMiningOptionsCalls = new Vector();
	       
            // null for the other-settings vector drops those calls without error.
            decomposeOptionalParameters(miningFunction, optionalParams,
 		             miningDataCalls,
		             datLDSCalls,
		             datSettingsCalls,
		             datTaskCalls,
		             null,  // ignore other settings options in test mode
		             easyMiningOptionsCalls);

            // Settings and data spec calls pass the name checks but are discarded, so only mining
            // data and task calls reach the batching below.
            datSettingsCalls.removeAllElements();
            datLDSCalls.removeAllElements();
            
            // create buffers for the method call expressions
            
            StringBuffer tmpSettingsExpressionStringBuffer    = new StringBuffer(50);
            StringBuffer tmpLogicalDataSpecExpressionStringBuffer = new StringBuffer(50);
            StringBuffer tmpMiningDataExpressionStringBuffer  = new StringBuffer(50);
            StringBuffer tmpTaskExpressionStringBuffer        = new StringBuffer(50);

            // Process the optional parameter strings as long as there are statements
            // left
            
            boolean flag = buildMethodCalls(cvMaxNbMethodCalls,
            		                     miningDataCalls,
                                         datLDSCalls,
                                         datSettingsCalls,
                                         datTaskCalls,
                                         tmpMiningDataExpressionStringBuffer,
                                         tmpLogicalDataSpecExpressionStringBuffer,
                                         tmpSettingsExpressionStringBuffer,
                                         tmpTaskExpressionStringBuffer);
            
            // The data spec and settings buffers stay empty here, because their vectors were
            // cleared above.
            writeDebugMsg("Decomposition of the first " + cvMaxNbMethodCalls + " optional parameters:");
            writeDebugMsg("Mining data method calls: " + tmpMiningDataExpressionStringBuffer.toString());
            writeDebugMsg("Lds method calls:         " + tmpLogicalDataSpecExpressionStringBuffer.toString());
            writeDebugMsg("Settings methods call:    " + tmpSettingsExpressionStringBuffer.toString());
            writeDebugMsg("Mining task method calls: " + tmpTaskExpressionStringBuffer.toString());

            writeDebugMsg("Specific easy mining procedures options:");
            for (int i=0;i<easyMiningOptionsCalls.size();i++)
            {
             	Vector elem = (Vector) easyMiningOptionsCalls.get(i);
            	
             	for (int j=0;j<elem.size();j++)
            	   writeDebugMsg(" " + elem.get(j).toString());
            }
           
           String modelsTable              = cvModelingSchema + "."
                                               + miningFunction.toUpperCase() + "MODELS";
           String shortMiningFunctionName  = shortMiningFunctionName(miningFunction);
           
           // select the name of the model; the qualified name and the given
           // name are both looked up
           
           String selectModelNameStmt = "select MODELNAME"
	           							 + " from " + modelsTable 
	           							 + " where MODELNAME"
	           							 + " = '" + sqlString(qualifiedTestTaskName) + "'"
	           							 + (modelName == null
	           							   ? ""
	           							   : " OR MODELNAME"
	                                         + " = '" + sqlString(modelName) + "'")
	                                     + " order by MODELNAME desc with UR";
           
           // Ordering by MODELNAME descending decides which row wins when both names exist. With
           // U1.M and M, U1.M sorts first because U follows M. With schema A1, the unqualified M
           // sorts before A1.M.
           writeDebugMsg("Model name select statement:\n " + selectModelNameStmt);
           
           String resolvedModelName = null;
           
           cursor = stmt.executeQuery(selectModelNameStmt);
           
           if (cursor.next())
		   {  // we got a model name back
                 resolvedModelName = cursor.getString(1);
		   	     writeDebugMsg("Name of tested model: " + resolvedModelName);
		   }
		   else 
		   {
			  String messageModelName = (modelName == null) ? qualifiedTestTaskName : modelName + " / " + qualifiedTestTaskName;
		      (new IDMErrorMessage("A model with the name \"" +  messageModelName + "\" does not exist in the table "  + modelsTable + ".",
	                 IDMErrorMessage.cvModelNotExistsInModelsTable, 
	                 cvSQLStateError, messageModelName, modelsTable)).throwSQLException();
		   }

           // Test tasks live in a separate table per function, for example IDMMX.ClasTestTasks for
           // Classif.
           String testTaskTableName = cvModelingSchema + "."  
                                        + shortMiningFunctionName + "TestTasks";
           
           // Delete the old test task
          
           String deleteTaskStmt = "delete from " + testTaskTableName 
	               					+ " where ID"
	               					+ " = '" + sqlString(testTaskName) + "'";
           
           writeDebugMsg("Delete task string: " + deleteTaskStmt);
           
           // The test task key is testTaskName as given, not its qualified form, while the model
           // was looked up under both forms.
           stmt.executeUpdate(deleteTaskStmt);
           
           // Insert the task into the task table
        
           String currentExpressionString = 
           "INSERT INTO " + cvModelingSchema + "."  
           + shortMiningFunctionName + "TestTasks (ID, TASK)" + "\n"
           + "WITH " + " MyData (MyDataCol)" 
           + " AS (" +"\n" + "VALUES(" + "\n"
           + cvModelingSchema + ".DM_MiningData().."
           + "DM_defMiningData(" + "'" + sqlString(qualifiedDataTableName) + "')"
           + tmpMiningDataExpressionStringBuffer.toString() + "))" + "\n"
           + "SELECT '" + sqlString(testTaskName) + "'," + "\n" + cvModelingSchema + ".DM_"
           + shortMiningFunctionName + "TestTask().." + "\n" 
           + "DM_def" + shortMiningFunctionName + "TestTask(MyDataCol, '"
           + modelsTable + "', 'MODEL'"
           + ", 'MODELNAME'"
           + ", '" + sqlString(resolvedModelName) + "')"
           + "\n" + (flag 
                     ? ("..DM_setProgTab('" + cvProgressTable + "')..DM_setErrorTab('" + cvErrorTable + "')")
                     : (""))
           + "\n" + "FROM MyData";

           // The stored task is DM_def<short>TestTask over MyData, naming the models table, its
           // MODEL and MODELNAME columns and the resolved model name, so the test routine reads
           // the model itself. Progress and error tables are set here only when all calls fit in
           // the first batch.
           writeDebugMsg("Insert task string: " + currentExpressionString);
           stmt.executeUpdate(currentExpressionString);
           
           // there are still calls left to built into the same task
           
           while ( !flag )
           {
        	   tmpMiningDataExpressionStringBuffer.delete(0, tmpMiningDataExpressionStringBuffer.length());
        	   tmpSettingsExpressionStringBuffer.delete(0, tmpSettingsExpressionStringBuffer.length());
        	   tmpLogicalDataSpecExpressionStringBuffer.delete(0, tmpLogicalDataSpecExpressionStringBuffer.length());
        	   tmpTaskExpressionStringBuffer.delete(0, tmpTaskExpressionStringBuffer.length());
        	   
        	   flag = buildMethodCalls(cvMaxNbMethodCalls,
        		   	                    miningDataCalls,
                                        datLDSCalls,
                                        datSettingsCalls,
                                        datTaskCalls,
                                        tmpMiningDataExpressionStringBuffer,
                                        tmpLogicalDataSpecExpressionStringBuffer,
                                        tmpSettingsExpressionStringBuffer,
                                        tmpTaskExpressionStringBuffer);
        	   
        	   if ( flag )
        		   writeDebugMsg("All options included");
        	   
        	   writeDebugMsg("\nDecomposition of the next " + cvMaxNbMethodCalls + " optional parameters:");
        	   writeDebugMsg("Mining data method calls: " + tmpMiningDataExpressionStringBuffer.toString());
               writeDebugMsg("Lds method calls:         " + tmpLogicalDataSpecExpressionStringBuffer.toString());
               writeDebugMsg("Settings methods call:    " + tmpSettingsExpressionStringBuffer.toString());
        	   writeDebugMsg("Mining task method calls: " + tmpTaskExpressionStringBuffer.toString());

        	   // Further batches rebuild the test task from its stored test data plus the new
        	   // mining data calls, keeping the same models table and resolved model name.
        	   currentExpressionString = 
            "update " + testTaskTableName + " " + "\n"
            + "set TASK = " + "\n"
            + "(" + "\n"
            + "select  " + cvModelingSchema + ".DM_" 
            + shortMiningFunctionName + "TestTask()" + " \n"
            + "..DM_def" + shortMiningFunctionName + "TestTask" 
            + "( TASK..DM_get" + shortMiningFunctionName + "TestData()" 
            + (tmpMiningDataExpressionStringBuffer.toString().equals("") ? "" : tmpMiningDataExpressionStringBuffer.toString())
            + ", \n'" 
            + modelsTable + "', 'MODEL', '"
            + "MODELNAME', '" + sqlString(resolvedModelName) + "')"
            + "\n" + (flag 
            		? ("..DM_setProgTab('" + cvProgressTable + "')..DM_setErrorTab('" + cvErrorTable + "')")
            		  : (""))
            + "\n" + "from " + testTaskTableName + " where ID = '" + sqlString(testTaskName) + "'" + "\n" + ")"  + "\n"
            + "where ID = '" + sqlString(testTaskName) + "'" + "\n";	
        	   
	           writeDebugMsg("Update task string: " + currentExpressionString);
	           stmt.executeUpdate(currentExpressionString);
           }
           
           // Passes the test task table and key, the progress id unquoted, and the test results
           // table with column RESULT, keyed by the qualified result name; for Classif that table
           // is IDMMX.CLASTESTRESULTS.
           String testModelCallString = "CALL " + cvModelingSchema + ".DM_test" 
                                              + shortMiningFunctionName
                                              + "ModelT('"
                                              + cvModelingSchema + "." + shortMiningFunctionName.toUpperCase() 
                                              + "TESTTASKS', 'TASK', 'ID', '" 
                                              + sqlString(testTaskName) + "', " + progressId + ", '"
                                              + cvModelingSchema + "." + shortMiningFunctionName.toUpperCase()
                                              + "TESTRESULTS', 'RESULT', 'ID', '" + sqlString(qualifiedTestResultName) + "')";

           writeDebugMsg("Procedure call: " + testModelCallString);
           
           stmt.execute(testModelCallString);

           // update description field if it has been specified
           // and the models table contains the description column
           
           if (description != null && modelTablesContainsDescriptionColumn(con))
           {
        	   // Keyed by the qualified result name, the same ID the test routine was given.
        	   String updateDescriptionStmt = "update IDMMX." + shortMiningFunctionName 
                                                + "TestResults set DESCRIPTION = '" + sqlString(description)
                                                + "' where ID = '" + sqlString(qualifiedTestResultName) + "'";
			   writeDebugMsg("Add model description statement: \n" + updateDescriptionStmt);
			   
			   stmt.executeUpdate(updateDescriptionStmt);
           }
           
           IDMUtilityProcedures.cleanUpProgressTable(progressId);
		}
		finally
		{
			if (cursor != null)
			{
				writeDebugMsg("Closing the resultset.");
				cursor.close();
			}
			if ( stmt != null )
			{
				writeDebugMsg("Closing the statement");
				stmt.close();
			}
		}
	}
	
	
	/**
	 * Applies a model to a data table to create the view containing the score results.
	 * Parameters: 
	 * <UL>
	 * <LI> miningFunctionName    - function as a string: mining function name
	 * <LI> modelName             - string: name of the model
	 * <LI> inputTable            - string: data table name
	 * <LI> viewName              - string: view name
	 * <LI> extraColumns          - string with columns, which will be added to the result view
	 * </UL>
	 * Return Values: 
	 * <UL>
	 * <LI>None
	 * </UL>
	 */
	
	public static void applyModel(String progressId, 
			                      String miningFunction, 
			                      String modelName, 
			                      String inputTable,
			                      IDMTableMetaData inputTableMetaData,
			                      String viewName, 
			                      String extraColumns)
		   throws SQLException, Exception
	{
		// Scores with one model without replacing attributes by table columns; the shared logic is
		// in applyModelsAux.
		applyModelsAux(progressId, 
				       false,
				       miningFunction,
				       null,
				       modelName,
				       inputTable,
				       inputTableMetaData,
				       viewName,
				       extraColumns);
	}
	
	
	/**
	 * Applies a model to a data table to create the view containing the score results.
	 * Parameters: 
	 * <UL>
	 * <LI> miningFunctionName     - function as a string: mining function name
	 * <LI> replaceAttributes      - flag: true, if the attributes (derived fields)
	 *                               are replaced by the table columns.
	 * <LI> modelName              - string: name of the model
	 * <LI> inputTable             - string: data table name
	 * <LI> viewName               - string: view name
	 * <LI> extraColumns           - string with columns, which will be added to the result view
	 * </UL>
	 * Return Values: 
	 * <UL>
	 * <LI>None
	 * </UL>
	 */
	
	public static void applyModel(String progressId, 
			                      boolean   replaceAttributes,
			                      String miningFunction, 
			                      String modelName, 
			                      String inputTable,
			                      IDMTableMetaData inputTableMetaData,
			                      String viewName, 
			                      String extraColumns)
		   throws SQLException, Exception
	{
		// Same as the overload above, but passes replaceAttributes through, which only affects
		// whether an alternative model name is tried.
		applyModelsAux(progressId, 
				       replaceAttributes,
				       miningFunction,
				       null,
				       modelName,
				       inputTable,
				       inputTableMetaData,
				       viewName,
				       extraColumns);
	}
	
	
	/**
	 * Applies 2 models to a data table to create the view containing the score results.
	 * Parameters: 
	 * <UL>
	 * <LI> miningFunctionName     - function as a string: mining function name
	 * <LI> miningFunctionName2    - function as a string: mining function name 2nd model
	 * <LI> modelName              - string: name of the model
	 * <LI> inputTable            - string: data table name
	 * <LI> viewName               - string: view name
 	 * <LI> extraColumns           - string with columns, which will be added to the result view
	 * </UL>
	 * Return Values: 
	 * <UL>
	 * <LI>None
	 * </UL>
	 */
	
	public static void apply2Models(String progressId,
			                        String miningFunction,
			                        String miningFunction2,
			                        String modelName,
			                        String inputTable,
			                        IDMTableMetaData inputTableMetaData,
			                        String viewName, 
			                        String extraColumns)
		   throws SQLException, Exception
	{
		// The second model is looked up in the models table of miningFunction2 under the qualified
		// form of modelName, so both models must be stored under that one name.
		applyModelsAux(progressId,
				       false,        // do not replace attributes by table columns
				       miningFunction, 
				       miningFunction2,
				       modelName,
				       inputTable,
				       inputTableMetaData,
				       viewName,
				       extraColumns);	
	}
	
	
	/**
	 * Applies a model to a data table to create the view containing the score results.
	 * Parameters: 
	 * <UL>
	 * <LI> miningFunction     - function as a string: mining function name
	 * <LI> miningFunction2    - function as a string: mining function name 2. model, may be null
	 * <LI> replaceAttributes  - flag: true, if the attributes (derived fields)
	 *                           are replaced by the table columns
	 * <LI> modelName          - string: name of the model
	 * <LI> inputTable         - string: data table name
	 * <LI> viewName           - string: view name
 	 * <LI> extraColumns       - string with columns, which will be added to the result view
	 * </UL>
	 * Return Values: 
	 * <UL>
	 * <LI>None
	 * </UL>
	 */
	
	public static void applyModelsAux(String progressId,
			                   boolean   replaceAttributes,
			                   String miningFunction,
			                   String miningFunction2,
			                   String modelName,
			                   String inputTable,
			                   IDMTableMetaData inputTableMetaData,
			                   String viewName, 
			                   String extraColumns)
		   throws SQLException, Exception
	{
		// Creates a scoring view. It collects the model's input field names, drops the view, and
		// recreates it as a select over the input table joined to the models table. Each row is
		// passed to the model through rec2xml and DM_impApplData, and the view exposes the table
		// columns plus extraColumns.
		Statement stmt = null;
		
		try
		{
			String miningModelsTable              = cvModelingSchema + "."
                                                     + miningFunction.toUpperCase() + "MODELS";
			String shortMiningFunctionName  = shortMiningFunctionName(miningFunction);
			
			// Left null for a single model; every part of the statement that mentions M2 is then
			// an empty string.
			String miningModelsTable2             = (miningFunction2 == null)
			        				     ? null
			        				     : cvModelingSchema + "."
                                                     + miningFunction2.toUpperCase() + "MODELS";
			String shortMiningFunctionName2 = (miningFunction2 == null)
			        				     ? null
			        				     : shortMiningFunctionName(miningFunction2);
			
			Connection con                = getConnection();
			stmt                          = con.createStatement();
			
			// If no input table metada object has been provided as an input
			// then create one.
			
           	String[] schemaName      = new String[1];
   	        String[] tableName       = new String[1];
   	        // Split so that metadata can be created when the caller passed none. The joined name
   	        // is quoted later with nameWithQuotes.
   	        String inputTableQualified = qualifiedName(inputTable, schemaName, tableName); 
   	        
   	        if (inputTableMetaData == null)
   	           inputTableMetaData = new IDMTableMetaData(con, schemaName[0], tableName[0]);
           	
           	String qualifiedModelName = qualifiedName(modelName);
           	String qualifiedViewName  = qualifiedName(viewName);
           	// The alternative name is null only when attributes are replaced and the given name
           	// was already qualified. Otherwise the name as given is also tried, which for a
           	// qualified name simply matches the same row twice.
           	String modelName2         = (replaceAttributes && qualifiedModelName.equals(modelName)) ? null : modelName;
            
           	// Collect the model input field names for the view output.
           	
           	String[] qualifiedModelNameOut = new String[1];
	        // qualifiedModelNameOut receives the name of the row actually found, which the view's
	        // WHERE clause uses for M.
	        Vector vectWithModelFieldNames = modelInputFields(miningFunction, qualifiedModelName, 
	        		                                          modelName2, stmt, qualifiedModelNameOut);
			
	        // If the model input fields have not been determined, then pick
	        // one column from the table to replace the missing model input fields.
	        
	        if (vectWithModelFieldNames.isEmpty())
	           vectWithModelFieldNames.add(inputTableMetaData.getAColumnName());
	        
	        // If the model reported no fields, one table column stands in, so rec2xml still gets
	        // at least one argument. Both lists are built with the T. prefix that the view's alias
	        // expects.
	        String modelFieldNameList = inputTableMetaData.createColumnsList("T.", vectWithModelFieldNames, null);
	        String tableColumnsList   = inputTableMetaData.createColumnsList("T.");
	        
	        // drop the result view to make sure that we don't get exceptions because it already exists
	        writeDebugMsg("Dropping the  view: \n" + qualifiedViewName );
	        // Dropping first lets CREATE VIEW succeed when a view with that name already exists.
	        IDMUtilityProcedures.dropTableOrView(stmt, qualifiedViewName, false);
	        
	        String mm_join_part_statement;	        
	        String mm_view2_part_statement;
			        
	        // The second apply expression feeds the same field list to the second model and
	        // produces scoreResult2 next to scoreResult.
	        mm_join_part_statement = (miningFunction2 == null) ? ""
	        		                 : "," + cvModelingSchema + ".DM_apply" 
			                         + shortMiningFunctionName2 + "Model( M2.MODEL,\n" 
			                         + cvModelingSchema + ".DM_impApplData(\n" 
			                         + "rec2xml( 1.0, 'COLATTVAL', '', " + modelFieldNameList
			                         + ") ) ) as scoreResult2\n";
	        
	        mm_view2_part_statement = (miningFunction2 == null)
	                                    ? ""
                                        : ", " + miningModelsTable2 + " M2 \n";
	        
	        // M2 is restricted to the qualified model name, whereas M uses the matched name from
	        // qualifiedModelNameOut. The two differ when only the unqualified name exists.
	        String mm_where_part_statement = (miningFunction2 == null) 
                                ? ""
                                : " AND M2.MODELNAME='" + sqlString(qualifiedModelName) + "'";
	        
            // create the view that performs the scoring
           
	        String createResultViewStmt  = "CREATE VIEW " + nameWithQuotes(qualifiedViewName) + " as" + "\n"
	        	                            + "WITH scoreView AS ( " + "\n"
                                            + "SELECT " + tableColumnsList + ",\n"
	                                        + cvModelingSchema + ".DM_apply" 
	                                        + shortMiningFunctionName + "Model( M.MODEL,\n" 
	                                        + cvModelingSchema + ".DM_impApplData(\n" 
	                                        + "rec2xml( 1.0, 'COLATTVAL', '', " + modelFieldNameList
	                                        + ") ) ) as scoreResult\n" + mm_join_part_statement
                                            + "FROM " + nameWithQuotes(inputTableQualified) + " T, " 
                                            + miningModelsTable + " M " + mm_view2_part_statement
                                            + "WHERE M.MODELNAME='" + sqlString(qualifiedModelNameOut[0]) + "'" + mm_where_part_statement
                                            + ")\n"
                                            + "SELECT " + tableColumnsList + ",\n" + extraColumns
                                            + "FROM scoreView T";
	        	
	        // execute the create view statement
	        
	        writeDebugMsg("Create view string: \n" + createResultViewStmt);
	        // The view quotes its own name and the input table's name, but not the models table.
	        // extraColumns is inserted directly before FROM with no separator, so it must end with
	        // a space or line break. It may refer to scoreResult through the alias T.
	        stmt.executeUpdate(createResultViewStmt);
		}
		finally
		{
			if ( stmt != null )
			{
				writeDebugMsg("Closing the statement");
				stmt.close();
			}
		}
	}
		
	
	/**
	 * Exports a model to a file.
	 * Parameters: 
	 * <UL>
	 * <LI>miningFunction  - string (must be method name)
	 * <LI>modelName       - string with name of the model (qualified or unqualified name)
	 * <LI>fileName        - string: File name
	 * </UL>
	 * Return Values: 
	 * <UL>
	 * <LI>None
	 * </UL>
	 */
	
	public static void exportModel(String progressId, 
			                       String miningFunction,
			                       String modelName,
			                       String fileName)
		   throws SQLException, Exception
	{
		// Writes the model's XML export to fileName. The file is created only when the model row
		// exists; otherwise a message is thrown and no file is touched.
		String exportQueryString    = null;  // SQL export query statement
		Statement stmt = null;
		
		ResultSet outModelResultSet = null;
		
		FileOutputStream fos                   = null;  // file output stream
		PrintWriter      out                   = null;  // file writer for the xml model file name
		
		try
		{
		    Connection con = getConnection();
		    stmt = con.createStatement();
		   
	        // fetch model to be exported

	        String qualifiedModelName = qualifiedName(modelName);
            // Null when the given name is already qualified; otherwise the raw name is also tried.
            String modelName2         = qualifiedModelName.equals(modelName) ? null : modelName;
           	String models_table       = cvModelingSchema + "."
               						    + miningFunction.toUpperCase() + "MODELS";
	        String shortMiningFunctionName = shortMiningFunctionName(miningFunction);  	
			
	        // Ordering by name length descending prefers the qualified name when both rows exist,
	        // as in modelInputFields.
	        exportQueryString           = "SELECT " + cvModelingSchema + ".DM_exp" + shortMiningFunctionName 
 		                                     + "Model(model) FROM "
                                             + models_table + " WHERE MODELNAME = '" 
                                             + sqlString(qualifiedModelName) + "'"
                                             + (modelName2 == null ? "" : (" OR MODELNAME = '" + sqlString(modelName2) + "' ORDER BY LENGTH(MODELNAME) desc ")) +
                                             " with UR";
           
		    writeDebugMsg("Export query:\n " + exportQueryString );
		   
		    outModelResultSet = stmt.executeQuery(exportQueryString);
		    
		    if (outModelResultSet.next())
		    {
			   // create  output file
			   
	    	   fos                   = new FileOutputStream(fileName);
	    	   out                   = new PrintWriter(fos, true);
             
	    	   // write result into the output file
	    	   
               Clob xmlTmp = outModelResultSet.getClob(1);
               // getAsciiStream yields the CLOB as ASCII bytes, InputStreamReader decodes them
               // with the platform default charset, and the PrintWriter encodes them with that
               // charset again.
               Reader xmlCharStream = new InputStreamReader(xmlTmp.getAsciiStream());
	    	   int curChar;
	    	   
	    	   // Copies one character at a time until read returns -1. The text reaches the file
	    	   // when the writer is closed in finally, because auto flush acts only on println.
	    	   for (curChar = xmlCharStream.read();
	    	        curChar >= 0;
	    	        curChar = xmlCharStream.read())
	    	   
	    		   out.write(curChar);
		    }
		    else
		    {	 
	        	  // throw an exception, because the model with modelName does not exist
	        	  String messageModelName = (modelName2 == null) ? qualifiedModelName : modelName2 + " / " + qualifiedModelName;
	        	  (new IDMErrorMessage("A model with the name \"" +  messageModelName + "\" does not exist in the table "  + models_table + ".",
	        			  IDMErrorMessage.cvModelNotExistsInModelsTable, 
	        			  cvSQLStateError, messageModelName, models_table)).throwSQLException();
		    }
		}
		finally
		{
			// close the output writer
			
			if (out != null)
				out.close();
			
			// Closing the writer already closed this stream, so this second close has no effect.
			if (fos != null)
				fos.close();
			
			if ( outModelResultSet != null )
			{
				writeDebugMsg("Closing the resultset.");
				outModelResultSet.close();
			}
			if ( stmt != null )
			{
				writeDebugMsg("Closing the statement");
				stmt.close();
			}
		}
	}
	
	
	/**
	 * Exports a test result to a file.
	 * Parameters: 
	 * <UL>
	 * <LI>miningFunction  - string (must be method name)
	 * <LI>resultName      - string with name of the test result (qualified or unqualified name)
	 * <LI>fileName        - string: File name
	 * </UL>
	 * Return Values: 
	 * <UL>
	 * <LI>None
	 * </UL>
	 */
	
	public static void exportTestResult(String progressId, 
			                             String miningFunction,
			                             String resultName,
			                             String fileName)
		   throws SQLException, Exception
	{
		// Follows the same flow as exportModel, but reads the test results table instead of the
		// models table.
		String exportQueryString    = null;  // SQL export query statement
		Statement stmt = null;
		
		ResultSet outModelResultSet = null;
		
		FileOutputStream fos                   = null;  // file output stream
		PrintWriter      out                   = null;  // file writer for the xml file
		
		try
		{
		    Connection con = getConnection();
		    stmt = con.createStatement();
		   
	        // fetch test result to be exported

	        String qualifiedResultName = qualifiedName(resultName);
            // Holds the unqualified result name when one was given, so it can serve as the
            // alternative ID.
            String modelName2          = qualifiedResultName.equals(resultName) ? null : resultName;
            String shortMiningFunctionName  = shortMiningFunctionName(miningFunction);
            // Named from the short function name, for example IDMMX.CLASTESTRESULTS for Classif or
            // IDMMX.REGTESTRESULTS for Regression.
            String testResultsTable    = cvModelingSchema + "."
                                              + shortMiningFunctionName.toUpperCase() + "TESTRESULTS";
            
			// Unlike exportModel, this orders by ID descending, so string order decides which row
			// wins: U1.R sorts before R, but R sorts before A1.R.
			exportQueryString        = "SELECT IDMMX.DM_exp" + shortMiningFunctionName 
				                             + "TestRes(result) FROM "
				                             + testResultsTable + " WHERE ID" 
				                             + " = '" + sqlString(qualifiedResultName) + "'"
				                             + (modelName2 == null ? "" 
					                           : (" OR ID" 
					                              + " = '" + sqlString(modelName2) + "' ORDER BY ID desc ")) 
                                             + " with UR";
           
		    writeDebugMsg("Export query:\n " + exportQueryString);
		   
		    outModelResultSet           = stmt.executeQuery(exportQueryString);
		    
		    if (outModelResultSet.next())
		    {
			   // create  output file
			   
	    	   fos                   = new FileOutputStream(fileName);
	    	   out                   = new PrintWriter(fos, true);
             
	    	   // write result into the output file
	    	   
               Clob xmlTmp = outModelResultSet.getClob(1);
               Reader xmlCharStream = new InputStreamReader(xmlTmp.getAsciiStream());
	    	   int curChar;
	    	   
	    	   for (curChar = xmlCharStream.read();
	    	        curChar >= 0;
	    	        curChar = xmlCharStream.read())
	    	   
	    		   out.write(curChar);
		    }
		    else
		    {	 
	        	  // throw an exception, because the test result does not exist
	        	  String messageModelName = (modelName2 == null) ? qualifiedResultName : modelName2 + " / " + qualifiedResultName;
	        	  (new IDMErrorMessage("A test result with the name \"" +  resultName + "\" does not exist in the table "  + testResultsTable + ".",
	        			  IDMErrorMessage.cvTestResultNotExistsInTestResultTable, 
	        			  cvSQLStateError, resultName, testResultsTable)).throwSQLException();
		    }
		}
		finally
		{
			// close the output writer
			
			if (out != null)
				out.close();
			
			if (fos != null)
				fos.close();
			
			if ( outModelResultSet != null )
			{
				writeDebugMsg("Closing the resultset.");
				outModelResultSet.close();
			}
			if ( stmt != null )
			{
				writeDebugMsg("Closing the statement");
				stmt.close();
			}
		}
	}
	
	
	/**
	 * Creates a cost matrix table for the given target column to handle
	 * confidence correctly, using the "sqrt" encoding function.
	 * Parameters: 
	 * <UL>
	 * <LI>stmt                      - statement to fetch the values of the target column
	 * <LI>inputTableName            - table, origin of the target values
	 * <LI>targetColumnMetaData      - meta data of the target column
	 * <LI>costMatrixTableName       - name of the costmatrix table to be created and written
	 * </UL>
	 * Return Values: 
	 * <UL>
	 * <LI>DM_setCostMat method call, or an empty string if no cost matrix has been created
	 * </UL>
	 */
	
	protected static String createCostMatrix(Statement stmt, 
			                                 String inputTableName,
			                                 IDMColumnMetaData targetColumnMetaData,
			                                 String costMatrixTableName)
	               throws Exception, SQLException
	{
		// Uses the sqrt encoding, so on any version other than 8.1 this returns an empty string
		// without touching the database.
		return createCostMatrix(stmt, 
				                inputTableName,
				                targetColumnMetaData,
				                costMatrixTableName,
				                "sqrt");
	}
	
	
	/**
	 * Creates a cost matrix table for the given target column to handle
	 * confidence correctly.
	 * Parameters: 
	 * <UL>
	 * <LI>stmt                      - statement to fetch the values of the target column
	 * <LI>inputTableName            - table, origin of the target values
	 * <LI>targetColumnMetaData      - meta data of the target column
	 * <LI>costMatrixTableName       - name of the costmatrix table to be created and written
	 * <LI>targetColumnEncodingFunction - encoding function of the target column.
	 *                                 If it is "sqrt", then the square root of the weights
	 *                                 is used.
	 * </UL>
	 * Return Values: 
	 * <UL>
	 * <LI>DM_setCostMat method call, or an empty string if no cost matrix has been created
	 * </UL>
	 */
	
	protected static String createCostMatrix(Statement stmt, 
			                                 String inputTableName,
			                                 IDMColumnMetaData targetColumnMetaData,
			                                 String costMatrixTableName,
			                                 String targetColumnEncodingFunction)
	               throws Exception, SQLException
	{
		// Stays empty unless a table is built. Version 8.1, or any encoding other than sqrt,
		// builds the table; another version with sqrt skips it, and the caller then chains
		// nothing.
		String resultStringForCostMatrix   = "";
		ResultSet cursor = null;
		
		try
		{
			// Builds the COSTMATRIX table for the target column, only for
			// version 8.1 or for encoding functions other than "sqrt".
			
			if (isVersion81() 
				||
                !targetColumnEncodingFunction.equals("sqrt"))
			{
			
	           	// create the cost matrix table
		
		    	writeDebugMsg("Computing the cost matrix for the table " + inputTableName
		                      + targetColumnMetaData.getName());
				
		    	// determine the counts of the values of the target column.
		    	
		    	String targetColumnName = targetColumnMetaData.getName();
		    	// Groups the input table by the target column and sorts ascending by count, so
		    	// index 0 below holds the rarest value. That ordering makes every generated weight
		    	// at most 1.
		    	String targetCountsStmt = "select \"" + sqlIdentifier(targetColumnName) + "\", count(*) as count from "
		    		                       + nameWithQuotes(inputTableName)
		    		                       + " group by \"" + sqlIdentifier(targetColumnName) 
		    		                       + "\" order by count with UR";
		    	
		    	writeDebugMsg("Target Counts Stmt: " + targetCountsStmt);
		    	
		    	// execute the select statement to fetch the counts for the different class values
		    	
		    	cursor = stmt.executeQuery(targetCountsStmt);
		    	
		    	Vector targetValues = new Vector();
		    	Vector targetCounts = new Vector();
		    	
		    	// fetch the target values as strings and the counts of the class value
		    	
		    	while ( cursor.next() )
		    	{
                    // Values are kept as strings whatever the column type, because they are
                    // written back as string literals.
                    targetValues.add(cursor.getString(1));
                    targetCounts.add(new Integer(cursor.getInt(2)));
		    	}		    		    	
		    	
		        // if the number of target values is bigger than maxNbTargetValues
		        // then throw an exception and don't create a cost matrix
		    	
		        if (targetValues.size() > cvMaxNbTargetValues)
		           throw new SQLException("The target column \""
		        		                    + targetColumnName + "\" contains with " + targetValues.size() 
                                            + " distinct values more than the allowed maximum of "
		                                    + cvMaxNbTargetValues + ".");
		        
		        // if the number of target values is 1, then the prediction task is
		        // trivial and a cost matrix table is worthless.
		        
		        else if (targetValues.size() == 1)
		        {
		           // More than cvMaxNbTargetValues distinct values (10 by default), or a single
		           // value, ends the method with an SQLException before any table is dropped or
		           // created.
		           throw new SQLException("The target column \"" 
				                             + targetColumnName + "\" contains the value \"" 
				                             + targetValues.get(0) + "\" only. Therefore the prediction problem is trivial.");
		        }
		        
		    	// create the statement to create the cost matrix
		    	
		    	String createCostMatrix_stmt = 
		  			"create table " + nameWithQuotes(costMatrixTableName) + "(\n" 
		  			+ cvCostMatrixActualValueColumn + " " + targetColumnMetaData.getLongSqlType() + ",\n"
		  			+ cvCostMatrixPredictedValueColumn + " " + targetColumnMetaData.getLongSqlType() + ",\n"
		    		+ cvCostMatrixWeightColumn    + " DOUBLE)";
		    	
			    // insert the class weights so that the weight of the rare classes
			    // is increased.
			    // weight(i, j) = strataSize(i)/strataSize(j)
				
		    	String insert_stmt = "values ";
			    
				// Worked example with counts A 100 and B 400, sorted A then B: for i 0 and j 1 the
				// weight is 100/400 = 0.25, or 0.5 with sqrt, giving the row ('B', 'A', 0.5). Only
				// pairs with i < j are written, so n values give n(n-1)/2 rows (45 for 10), and
				// neither the diagonal nor the reverse pair is inserted.
				for( int i = 0; i < targetValues.size(); i++ )
			    {
					for( int j = i+1; j < targetValues.size(); j++ )
			        {
			          // create a row with the weight for the (j, i) combination
			    	
			          double weight = ((Integer) targetCounts.get(i)).doubleValue()
					                / ((Integer) targetCounts.get(j)).intValue();
			          
			          // use only the square root of the weight
			          
			          if (targetColumnEncodingFunction.equals("sqrt"))
			              weight = Math.sqrt(weight);

			          // A comma goes before every tuple except the first, which is detected by the
			          // text still being exactly the initial "values ".
			          if (!insert_stmt.equals("values "))
			              insert_stmt = insert_stmt + ", ";

			          insert_stmt = insert_stmt + "('" + sqlString((String) targetValues.get(j)) + "', "
							                            + "'" + sqlString((String) targetValues.get(i)) + "', "
							                            + weight + ")";
	 			  }
				}
		    	
		    	insert_stmt = "insert into " + nameWithQuotes(costMatrixTableName) 
		    	              + "\n" + insert_stmt;
	  			
	    		// create the cost matrix
	    		
	    		writeDebugMsg("Dropping the cost matrix table " + costMatrixTableName);
	    		// The old table is dropped before the CREATE, so a rerun with other target values
	    		// starts from an empty table.
	    		IDMUtilityProcedures.dropTableOrView(stmt, costMatrixTableName, true);
	    		writeDebugMsg("Creating cost matrix table " + costMatrixTableName + ":\n " +
	    				       createCostMatrix_stmt );
	    		
	            // The actual and predicted columns take the target column's full SQL type from
	            // getLongSqlType; the weight column is DOUBLE.
	            stmt.executeUpdate(createCostMatrix_stmt);
	            
	    		// insert the costs
	    		
	    		writeDebugMsg("Populating the cost matrix  table " + costMatrixTableName + ":\n " +
			       insert_stmt );
	    		
	            stmt.executeUpdate(insert_stmt);
	            
	            // The returned text has no leading .., so the caller adds the chaining prefix when
	            // appending it to a settings expression. The table name is embedded as a string
	            // literal, not a quoted identifier.
	            resultStringForCostMatrix  = "DM_setCostMat('" 
			                                      + sqlString(costMatrixTableName) + "', '"
			                                      + cvCostMatrixActualValueColumn + "', '"
			                                      + cvCostMatrixPredictedValueColumn + "', '"
			                                      + cvCostMatrixWeightColumn + "')";
			}
		}
		finally
		{
			// Only the cursor is closed here; the statement belongs to the caller.
			if (cursor != null)
			{
				writeDebugMsg("Closing the resultset.");
				cursor.close();
			}
		}
		
		return resultStringForCostMatrix;
	}
}
