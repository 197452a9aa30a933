package com.ibm.iminer.easymining;

import java.io.FileOutputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
IDMUtilityProcedures Class

Implements utility procedures for Easy Mining.
The procedures are :
1) CancelTask
2) SetTaskTerminated
3) SetTaskStopped
4) CleanupTask
5) GetLastError
6) GetTraceFile
7) SetTraceFile
8) SetAutoCommit
9) GetAutoCommit
*/
public class IDMUtilityProcedures extends IDMEasyMiningProcedures 
{
	
	/**
	Checks if a valid model or view name is specified.
	*/
	protected static void modelViewNameSpecified(String modelOrViewName)
		throws SQLException, Exception {
		// Check if the model name has been specified.
		if (modelOrViewName == null || modelOrViewName.equals("")) {
			(new IDMErrorMessage(
				"The model or view name parameter has not been specified.",
				IDMErrorMessage.cvModelViewNameNotSpecified,
				cvSQLStateError)).throwSQLException();
		}
	}

	/**
	This SQLJ procedure cancels the EMP that generates the specified table or view.

	@param modelOrViewName The name of the model that is to be built or the name of the view that is to be scored or tested.
	If name is not fully qualified, the procedure will attempt to qualify it using the default schema for the database connection.
	@exception SQLException Thrown if <I>modelOrViewName</I> is not valid or it does not denote an EMP execution that has been started.
	@exception Exception Thrown by Java.
	@see IDMClusterProcedures#cluster IDMClusterProcedures.cluster
	@see IDMClasPredictionProcedures#classify IDMClasPredictionProcedures.classify
	@see IDMClasTestingProcedures#testClassification IDMClasTestingProcedures.testClassification
	@see IDMRegPredictionProcedures#regress IDMRegPredictionProcedures.regress
	@see IDMRegTestingProcedures#testRegression IDMRegTestingProcedures.testRegression
	@see IDMFindRulesProcedures#findRules IDMFindRulesProcedures.findRules
	@see IDMRuleScoringProcedures#scoreWithRules IDMRuleScoringProcedures.scoreWithRules
	@see IDMUtilityProcedures#getLastError IDMUtilityProcedures.getLastError
	*/
	public static void cancelTask(String modelOrViewName) 
		throws SQLException, Exception {
		// Declared outside the try so the catch blocks can record the error under the call id once
		// it is known, and the finally block can close whatever was opened.
		Statement stmt = null;
		PreparedStatement pstmt = null;
		ResultSet rset = null;
		String callId = null;
		try {
		
			// Write a message to the trace if tracing is turned on.
			writeDebugMsg("Calling: CancelTask("+modelOrViewName+")");

			// Check if the model name has been specified.
			modelViewNameSpecified(modelOrViewName);

			stmt = getConnection().createStatement();

			writeDebugMsg("Trying to cancel the task for the model \"" + modelOrViewName + "\"");

			// Qualify the model/view name
			modelOrViewName = qualifiedName(modelOrViewName);

			// We need to get the callid of this emp execution
			// so that we can insert a message if there is a problem.
			String queryCallId =  "select CALLID, TERMINATED from "+cvCallIdsTable+
				" where MODELNAME = ? with UR";
			writeDebugMsg("Callid select statement:\n"+queryCallId);
			// "with UR" is DB2's uncommitted-read isolation. The CALLIDS row is read without
			// waiting on locks held by other transactions, and it may reflect changes that are not
			// yet committed.
			pstmt = stmt.getConnection().prepareStatement(queryCallId);
			pstmt.setString(1, modelOrViewName);
			rset = pstmt.executeQuery();
			// If we find a call id, then just use it. 
			boolean terminate = false;
			if (rset.next()) {
				// The string below is actually a BINARY value. They need to specify a value of X'..'.
				callId = "x'"+rset.getString(1)+"'"; 
				// Any nonzero TERMINATED value skips the cancel call and only writes a trace
				// message.
				terminate = rset.getInt(2) == 0; // only a task that has not terminated yet is cancelled
				
			} else {
				// We cannot find this model or view in the callids table,
				// so no EMP has been started for it.
				IDMErrorMessage idmMsg =
					new IDMErrorMessage("No Easy Mining Procedure having \""+modelOrViewName+"\" as the value of the first parameter has been started.",
						IDMErrorMessage.cvNoEMPStartedForModelOrView, 
						cvSQLStateError, modelOrViewName);
				idmMsg.throwSQLException();		
			}

			// Make the cancel task call.
			if (terminate)
			{
				// callId is already an x'..' hexadecimal literal, so it is concatenated without
				// quotes. The progress table name, by contrast, is passed as a quoted string.
				String taskCall = "call "+cvModelingSchema+".DM_cancelTask('"+cvProgressTable+"', "+callId+")";
				writeDebugMsg("Cancel task call: \n"+taskCall);
				stmt.execute(taskCall);
			}
			else
			{
				writeDebugMsg("The task has terminated already.");
			}
		}
		catch (SQLException ex) { 
			// callId is still null if the failure came before the CALLIDS lookup. storeSQLMessage
			// then looks it up by model or view name.
			storeSQLMessage(callId, modelOrViewName, "cancelTask", ex);
			throw ex;
		} catch (Exception ex) {
			storeExceptionMessage(callId, modelOrViewName, "cancelTask", ex);
			throw ex;
		} finally {
			if (rset != null) {
				writeDebugMsg("Closing the resultset.");
				rset.close();
			}
			if (pstmt != null) {
				pstmt.close();
			}
			if (stmt != null) {
				writeDebugMsg("Closing the statement");
				stmt.close();
			}
			// finalCleanup runs on every path, after the result set and statements are closed.
			finalCleanup();
		}
	}
    
    /**
	This SQLJ procedure marks the task associated with the specified model or view as terminated,
	if it has not been marked so already.
	 @param modelOrViewName The name of the model that is to be built or the name of the view that is to be scored or tested.
	If name is not fully qualified, the procedure will attempt to qualify it using the default schema for the database connection.
	@exception SQLException Thrown if <I>modelOrViewName</I> is not valid or it does not denote an EMP execution that has been started.
	@exception Exception Thrown by Java.
	@see IDMClusterProcedures#cluster IDMClusterProcedures.cluster
	@see IDMClasPredictionProcedures#classify IDMClasPredictionProcedures.classify
	@see IDMClasTestingProcedures#testClassification IDMClasTestingProcedures.testClassification
	@see IDMRegPredictionProcedures#regress IDMRegPredictionProcedures.regress
	@see IDMRegTestingProcedures#testRegression IDMRegTestingProcedures.testRegression
	@see IDMFindRulesProcedures#findRules IDMFindRulesProcedures.findRules
	@see IDMRuleScoringProcedures#scoreWithRules IDMRuleScoringProcedures.scoreWithRules
	@see IDMUtilityProcedures#getLastError IDMUtilityProcedures.getLastError
     */
    public static void setTaskTerminated(String modelOrViewName) 
        throws SQLException, Exception {
         
        // Write a message to the trace if tracing is turned on.
        writeDebugMsg("Calling: SetTaskTerminated("+modelOrViewName+")");
        // setTaskTerminated and setTaskStopped get identical behaviour from terminateCleanupTask;
        // only the procedure name recorded with errors differs.
        terminateCleanupTask(modelOrViewName,"setTaskTerminated"); 
    
    }
    
    
        /**
	This SQLJ procedure marks the task associated with the specified model or view as terminated,
	if it has not been marked so already.
	@param modelOrViewName The name of the model that is to be built or the name of the view that is to be scored and tested.
	If name is not fully qualified, the procedure will attempt to qualify it using the default schema for the database connection.
	@exception SQLException Thrown if <I>modelOrViewName</I> is not valid or it does not denote an EMP execution that has been started.
	@exception Exception Thrown by Java.
	@see IDMClusterProcedures#cluster IDMClusterProcedures.cluster
	@see IDMClasPredictionProcedures#classify IDMClasPredictionProcedures.classify
	@see IDMClasTestingProcedures#testClassification IDMClasTestingProcedures.testClassification
	@see IDMRegPredictionProcedures#regress IDMRegPredictionProcedures.regress
	@see IDMRegTestingProcedures#testRegression IDMRegTestingProcedures.testRegression
	@see IDMFindRulesProcedures#findRules IDMFindRulesProcedures.findRules
	@see IDMRuleScoringProcedures#scoreWithRules IDMRuleScoringProcedures.scoreWithRules
     */
    
      public static void setTaskStopped(String modelOrViewName) 
        throws SQLException, Exception {
         
        // Write a message to the trace if tracing is turned on.
        writeDebugMsg("Calling: SetTaskStopped("+modelOrViewName+")");
        terminateCleanupTask(modelOrViewName,"setTaskStopped"); 
    
    }
        
    
        /**
	This SQLJ procedure marks the task associated with the specified model or view as terminated,
	removes the entries with this name from the IDMMX mining data, data specification, model, test result
	and task tables, and drops the tables and views associated with the task (for instance
	sample, rule and cost matrix tables).
	@param modelOrViewName The name of the model that is to be built or the name of the view that is to be scored and tested.
	If name is not fully qualified, the procedure will attempt to qualify it using the default schema for the database connection.
	@exception SQLException Thrown if <I>modelOrViewName</I> is not valid or it does not denote an EMP execution that has been started.
	@exception Exception Thrown by Java.
	@see IDMClusterProcedures#cluster IDMClusterProcedures.cluster
	@see IDMClasPredictionProcedures#classify IDMClasPredictionProcedures.classify
	@see IDMClasTestingProcedures#testClassification IDMClasTestingProcedures.testClassification
	@see IDMRegPredictionProcedures#regress IDMRegPredictionProcedures.regress
	@see IDMRegTestingProcedures#testRegression IDMRegTestingProcedures.testRegression
	@see IDMFindRulesProcedures#findRules IDMFindRulesProcedures.findRules
	@see IDMRuleScoringProcedures#scoreWithRules IDMRuleScoringProcedures.scoreWithRules
     */
    
     public static void cleanupTask(String modelOrViewName) 
        throws SQLException, Exception 
    {
         
        // Write a message to the trace if tracing is turned on.
        writeDebugMsg("Calling: CleanupTask("+modelOrViewName+")");
        terminateCleanupTask(modelOrViewName,"cleanupTask"); 
    
    }
    
    /**
     * @param stmt  - Statement object
     * @param tableOrView name of the table or view to be dropped
     * @param tableFlag true: It's a table, else it's a view.
     */
    public static void dropTableOrView(Statement stmt,String tableOrView,boolean tableFlag ) throws SQLException, Exception {
        // A null statement or a null name makes this a no-op, with no trace message.
        if(stmt!=null && tableOrView!=null){
            // the type of the touple (table or view) is indicated by a trailing space
            String type = tableFlag ? "table " : "view ";
            String notType = tableFlag ? "view " : "table"; // both have the same length
            String[] tableSchemaName = new String[1];
            String[] tableName = new String[1];
            qualifiedName (tableOrView, tableSchemaName,tableName);
            // The reported type is matched by substring against "TABLE" or "VIEW". The trailing
            // space in type is trimmed only for this test.
            String tableOrViewInfo = IDMTableMetaData.getTableType(stmt.getConnection(),tableSchemaName[0],tableName[0]);
            writeDebugMsg(tableOrView+" is of type: "+tableOrViewInfo+".");
            // Nothing is dropped when the object is missing or is of the other kind; both cases
            // only write a trace message. A name can therefore be passed once as a table and once
            // as a view, and only the matching object is dropped.
            if(tableOrViewInfo==null)
                writeDebugMsg("The "+type+tableOrView+" does not exist.");
            else if (tableOrViewInfo.indexOf(type.trim().toUpperCase())<0 )
                    writeDebugMsg("The "+type+tableOrView+" to be dropped is a "+notType+".");
            else {
                // type keeps its trailing space here, giving for example "drop table " followed by
                // the quoted name.
                String dropStatement = "drop " + type + nameWithQuotes(tableOrView);
                writeDebugMsg("Dropping the "+type+tableOrView+": "+dropStatement);
                stmt.executeUpdate(dropStatement);
            }
        }
    }
    
    /**
     * Execute the statement and output a debug message before.
     * @param stmt
     * @param statement
     * @param msg
     * @throws SQLException
     * @throws Exception
     */
    private static void executeUpdate(Statement stmt,String statement,String msg) throws SQLException, Exception{
        // Overload for complete statements that have no parameter markers.
        writeDebugMsg(msg + "\n" + statement);
        stmt.executeUpdate(statement);
    }

    /**
     * Overload for statements with exactly one parameter marker, which is bound to name. The
     * prepared statement is closed even when the update fails.
     */
    private static void executeUpdate(Statement stmt,String statement,String name,String msg) throws SQLException, Exception{
        writeDebugMsg(msg + "\n" + statement);
        PreparedStatement pstmt = stmt.getConnection().prepareStatement(statement);
        try {
            pstmt.setString(1, name);
            pstmt.executeUpdate();
        } finally {
            pstmt.close();
        }
    }

    
        /**
         * flagtoSet both names the procedure in stored error records and selects the work. Any
         * value marks a call that is not yet terminated as terminated. Only "cleanupTask" also
         * deletes the IDMMX entries and drops the related tables and views. The other two names
         * behave identically.
         */
        private static void terminateCleanupTask(String modelOrViewName,String flagtoSet) 
        throws SQLException, Exception {
        ResultSet rset = null;
        Statement stmt = null;
        PreparedStatement pstmt = null;
        String callId = null;
        try {
            modelViewNameSpecified(modelOrViewName);
            modelOrViewName = qualifiedName(modelOrViewName);

            stmt = getConnection().createStatement();
       
            String queryCallId =  "select CALLID, TERMINATED from "+cvCallIdsTable+
                    " where MODELNAME = ?";
            writeDebugMsg("Determine if procedure has terminated with the statement:\n"+queryCallId);
            pstmt = stmt.getConnection().prepareStatement(queryCallId);
            pstmt.setString(1, modelOrViewName);
            rset = pstmt.executeQuery();
            String terminated = "";
            
            // if we fail to find the model/view name, no EMP has been started for it.
            if (rset.next()) {
                callId = "x'" + rset.getString(1) + "'";
                terminated = rset.getString(2); // this is returned as a string
            } else {
                IDMErrorMessage idmMsg = new IDMErrorMessage("No Easy Mining Procedure having \"" + modelOrViewName + "\" as the value of the first parameter has been started.",
                    IDMErrorMessage.cvNoEMPStartedForModelOrView,
                    cvSQLStateError, modelOrViewName);
                idmMsg.throwSQLException();
            }
            // Only the exact string "0" counts as not terminated. Any other TERMINATED value
            // leaves the call as it is.
            if(terminated.equals("0")) // not marked as terminated yet
                markCallAsTerminated(modelOrViewName, callId);
            
            // Each delete matches on the qualified name. A delete that finds no rows changes
            // nothing, so objects never created under this name do not stop the cleanup.
            if(flagtoSet.equals("cleanupTask")) {
                int numberOfRows = 0;
                
                // remove the model from the mining data tables
                String removeTrainingDataStmt = "delete from IDMMX.MiningData where ID = ?";
                executeUpdate(stmt, removeTrainingDataStmt, modelOrViewName,
                  "Removing the mining data with the id "+modelOrViewName+":");
                
                // remove the model from the logical model tables
                String removeLogModelStmt = "delete from IDMMX.LogicalDataSpecs where ID = ?";
                executeUpdate(stmt, removeLogModelStmt, modelOrViewName,
                  "Removing the logical data specs with the id "+modelOrViewName+":");
                
                // remove the model from all the miningfacility model tables
                // put the statements for rule model at the end
                // 1. classification
                String classifTableName = "IDMMX.ClassifModels";
                String removeInfoTableEntry = "delete from " + classifTableName +
                         " where modelName = ?";
                executeUpdate(stmt, removeInfoTableEntry, modelOrViewName,
                  "Removing the classification model with the name "+modelOrViewName+":");
                
                // remove clas test result
                String  removeClasTestResults = "delete from IDMMX.ClasTestResults where ID = ?";
                executeUpdate(stmt, removeClasTestResults, modelOrViewName,
                  "Removing the classification test result with the name "+modelOrViewName+":");
                
                // 2. clustering
                String clusterTableName = "IDMMX.ClusterModels";
                String removeClusterInfoTableEntry = "delete from " + clusterTableName +
                        " where modelName = ?";
                executeUpdate(stmt, removeClusterInfoTableEntry, modelOrViewName,
                  "Removing the clustering model with the name "+modelOrViewName+":");
                
                // 3. regression
                
                if(isVersion82())
                {
                    String regressTableName = "IDMMX.RegressionModels";
                    String removeRegInfoTableEntry = "delete from " + regressTableName +
                                 " where modelName = ?";
                    executeUpdate(stmt, removeRegInfoTableEntry, modelOrViewName,
                      "Removing the regression model with the name "+modelOrViewName+":");
                    
                    // remove reg test result
                    
                    String removeRegTestResults = "delete from IDMMX.RegTestResults where ID = ?";
                    executeUpdate(stmt, removeRegTestResults, modelOrViewName,
                      "Removing the regression test result with the name "+modelOrViewName+":");
                    
                }
                // 4. rules
                String ruleModelTableName = "IDMMX.RuleModels";
                String removeRuleInfoTableEntry = "delete from " + ruleModelTableName +
                         " where modelName = ?";
                executeUpdate(stmt, removeRuleInfoTableEntry, modelOrViewName,
                  "Removing the rule model with the name "+modelOrViewName+":");
                
                // remove all the tasks in IDMMX
                String removeClasTasks = "delete from IDMMX.ClasTasks where ID = ?";
                executeUpdate(stmt, removeClasTasks, modelOrViewName,
                  "Removing the classification task with the name "+modelOrViewName+":");
                
                String removeClasTestTasks = "delete from IDMMX.ClasTestTasks where ID = ?";
                executeUpdate(stmt, removeClasTestTasks, modelOrViewName,
                  "Removing the classification test task with the name "+modelOrViewName+":");
                
                String removeClusTasks = "delete from IDMMX.ClusTasks where ID = ?";
                executeUpdate(stmt, removeClusTasks, modelOrViewName,
                  "Removing the clustering task with the name "+modelOrViewName+":");
                
                if(isVersion82()) {
                    String removeRegTasks = "delete from IDMMX.RegTasks where ID = ?";
                    executeUpdate(stmt, removeRegTasks, modelOrViewName,
                      "Removing the regression task with the name "+modelOrViewName+":");
                    
                    String removeRegTestTasks = "delete from IDMMX.RegTestTasks where ID = ?";
                    executeUpdate(stmt, removeRegTestTasks, modelOrViewName,
                     "Removing the regression test task with the name "+modelOrViewName+":");
                }
                
                String removeRuleTasks = "delete from IDMMX.RuleTasks where ID = ?";
                executeUpdate(stmt, removeRuleTasks, modelOrViewName,
                      "Removing the rule task with the name "+modelOrViewName+":");
                
                // remove all the tables and views associated with this model name
                dropTableOrView(stmt,modelOrViewName, true);
                dropTableOrView(stmt,modelOrViewName, false);
                
                // The names of the auxiliary tables and views come from getters in the classes
                // that create them, so any change to their naming is followed here.
                dropTableOrView(stmt,IDMClusterTableProcedures.getSampleTableName(modelOrViewName), true);
                dropTableOrView(stmt,IDMFindRulesProcedures.getGroupIdsSampleTableName(modelOrViewName), true);
                dropTableOrView(stmt,IDMFindRulesProcedures.getTempTableName(modelOrViewName), true);
                dropTableOrView(stmt,IDMFindRulesProcedures.getItemsTableName(modelOrViewName), true);
                dropTableOrView(stmt,IDMFindRulesProcedures.getItemSetsTableName(modelOrViewName), true);
                dropTableOrView(stmt,IDMFindRulesProcedures.getRuleBodiesTableName(modelOrViewName), true);
                dropTableOrView(stmt,IDMFindRulesProcedures.getRuleItemSetsTableName(modelOrViewName), true);
                dropTableOrView(stmt,IDMFindRulesProcedures.getRulesAuxTableName(modelOrViewName), true);
                
                dropTableOrView(stmt,IDMPredictColumnProcedures.getCostMatrixTableName(modelOrViewName), true);
                dropTableOrView(stmt,IDMPredictColValueProcedures.getCostMatrixTableName(modelOrViewName), true);
                
                dropTableOrView(stmt,IDMPredictColValueProcedures.getTargetViewName(modelOrViewName), false);
                
                if(isVersion82())
                {
                    dropTableOrView(stmt,IDMExplainColValueProcedures.getCostMatrixTableName(modelOrViewName), true);
                    dropTableOrView(stmt,IDMExplainColValueProcedures.getTargetViewName(modelOrViewName), false);
                    dropTableOrView(stmt,IDMFindMostImpFieldsProcedures.getCostMatrixTableName(modelOrViewName), true);
                }
            }    
        } 
        catch (SQLException ex) { 
            // Errors are recorded under the name passed in flagtoSet, so they show which of the
            // three procedures failed.
            storeSQLMessage(callId, modelOrViewName, flagtoSet, ex);
            throw ex;
        } catch (Exception ex) {
            storeExceptionMessage(callId, modelOrViewName, flagtoSet, ex);
            throw ex;
        } finally {
            if (rset != null) {
                writeDebugMsg("Closing the resultset.");
                rset.close();
            }
            if (pstmt != null) {
                pstmt.close();
            }
            if (stmt != null) {
                writeDebugMsg("Closing the statement.");
                stmt.close();
            }
            finalCleanup();
        }
    }
         
    /**
     * Cleans up the progress information table.
     * @param callId // the callid for which the progress info should be deleted
     * @throws Exception
     * @throws SQLException
     */
    static void cleanUpProgressTable(String callId) throws Exception, SQLException {
        Statement stmt = null;
        try {
            stmt = getConnection().createStatement();
            // callId is concatenated unquoted, so it must already be a literal, such as the x'..'
            // form this class builds from the CALLIDS table.
            String progressCleanUp = "delete from " + cvProgressTable + " where CALLID = "+callId;
            writeDebugMsg("Progress Table CleanUp Statement: \n" + progressCleanUp);
            stmt.executeUpdate(progressCleanUp);

        } finally {
            if (stmt != null) {
                writeDebugMsg("Closing the statement");
                stmt.close();
            }
        }
    }
	
	/**
	Inserts the text of an SQLException into the error table, takes out the "ibm driver..." part if it's there
	*/
	public static void storeSQLMessage(String callId,
		String modelViewName, String entPtName, SQLException ex)
		throws Exception {
		// Get the callid if we do not have one.
		if (callId == null) {
			// Without a call id, the id is looked up by model or view name, so errors raised
			// before the CALLIDS lookup can still be recorded.
			callId = getCallId(modelViewName);
		}

		// If the first part of the message is enclosed in
		// [IBM][CLI Driver] ... we want to eliminate it.

		// Look for the IBM[CLI Driver] part of the message.
		String strOld = ex.getMessage();
		writeDebugMsg("Old message: "+strOld);
		int nStart = strOld.indexOf("[IBM][CLI Driver]");
		writeDebugMsg("Begin index: "+nStart);
		// If we find it, then look for the next "]" after it.
		// Assume that there is no nesting of [ ].
		if (nStart >= 0) {
			// The tag "[IBM][CLI Driver]" is 17 characters long, so searching from nStart+20 skips
			// the tag's own closing bracket and finds the bracket that closes the next bracketed
			// part. For "[IBM][CLI Driver][DB2/NT] SQL0204N ..." with nStart 0, nEnd is 24 and
			// substring(26) keeps "SQL0204N ...". Both the bracket and the space after it are
			// dropped.
			int nEnd = strOld.indexOf("]", nStart+20);
			// If we find the "]" then set the new string to be 
			// what is in front of the [IBM...etc. plus what appears 
			// after the "] " thereby removing the IBM[CLI driver] part.
			if (nEnd > 0) {
				// When the tag is stripped, the rewritten exception is stored and thrown from
				// here. It replaces the caller's exception, so the caller's own rethrow is never
				// reached. The SQLState and error code are carried over unchanged.
				String strNew =
					strOld.substring(0, nStart)+strOld.substring(nEnd+2);
				// Create a new SQLException with the new message.
				SQLException exNew =
					new SQLException(strNew, ex.getSQLState(), ex.getErrorCode());
				writeDebugMsg("Old message: "+strOld);
				writeDebugMsg("New message: "+strNew);
				storeErrorMessage(callId, entPtName, exNew.getMessage(), 
					exNew.getErrorCode(), exNew.getSQLState());
				
				// Now throw the new SQLException.
				throw exNew;
			}
		}
		// Reached only when no driver tag was found, or no closing bracket followed it. The
		// message is stored unchanged and the method returns normally, so the caller rethrows the
		// original exception.
		storeErrorMessage(callId, entPtName, ex.getMessage(), 
			ex.getErrorCode(), ex.getSQLState());
	}

	/**
	Inserts an Exception into the error table.
	*/
	public static void storeExceptionMessage(String callId,
		String modelViewName, String entPtName, Exception ex)
		throws Exception {
		// Get the callid if we do not have one.
		if (callId == null) {
			callId = getCallId(modelViewName);
		}
		storeErrorMessage(callId, entPtName, 
			ex.getMessage(), 0, null);
	}
	
	/**
	Inserts a message into the error table.
	If the message cannot be inserted into the table, 
	no exception is thrown. Only a message is output to the console.
	*/
	public static void storeErrorMessage
		(String callId, String procName, String message,
			int excId, String sqlState)
		throws Exception {
		Statement stmt = null;
		try {
			// Get connection
			stmt = getConnection().createStatement();

			String rc;

			// Only the warning SQLState gives RC 'W'. Any other state is recorded as 'E',
			// including the null passed for non-SQL exceptions. getLastError skips only 'I' rows,
			// so it returns both kinds.
			if (cvSQLStateWarning.equals(sqlState)) {
				rc = "'W'";
			}
			else {
				rc = "'E'";
			}

			// Insert an error condition into the table.
			String insertStmt =
				"insert into "+cvErrorTable+
				"(CALLID, TIMESTMP, COMPNAME, PROCNAME, "+
				"MESSAGE, RC, EXCID, SQLSTATE) values "+
				"("+callId+", current timestamp,"+
				"'Easy Mining Procedures', '"+procName+"', '"+
				IDMErrorMessage.insertQuotes(message) + "', "+
				rc+", "+excId+", '"+sqlState+"')";
			writeDebugMsg("Message insert statement :\n "+insertStmt);
			stmt.executeUpdate(insertStmt);
		} catch (SQLException ex) {
			ex.printStackTrace();
			writeDebugMsg("Error code:"+ex.getErrorCode());
			writeDebugMsg("Error msg: "+ex.getMessage());
			writeDebugMsg("SQL State: "+ex.getSQLState());
		} catch (Exception ex) {
			ex.printStackTrace();
			writeDebugMsg("Error msg: "+ex.getMessage());
		} finally {
			try {
				if (stmt != null) {
					writeDebugMsg("Closing the statement");
					stmt.close();
				}
			} catch (SQLException ex) {
				ex.printStackTrace();
				writeDebugMsg("Error code:"+ex.getErrorCode());
				writeDebugMsg("Error msg: "+ex.getMessage());
				writeDebugMsg("SQL State: "+ex.getSQLState());
			}
		}
	}

	/**
	This method extracts the error text of the last message.
	@param errorTextStr As output, the text of the last message generated.
	
	@see IDMClusterProcedures#cluster IDMClusterProcedures.cluster
	@see IDMClasPredictionProcedures#classify IDMClasPredictionProcedures.classify
	@see IDMClasTestingProcedures#testClassification IDMClasTestingProcedures.testClassification
	@see IDMRegPredictionProcedures#regress IDMRegPredictionProcedures.regress
	@see IDMRegTestingProcedures#testRegression IDMRegTestingProcedures.testRegression
	@see IDMFindRulesProcedures#findRules IDMFindRulesProcedures.findRules
	@see IDMRuleScoringProcedures#scoreWithRules IDMRuleScoringProcedures.scoreWithRules
	 */
	public static void getLastError(String[] errorTextStr) //input
				throws SQLException, Exception {
		
		// A null model name makes the search cover the messages of all calls.
		getLastError(null, errorTextStr, null, null);
	}

	/**
	This method extracts the error text, the exception id and the
	sqlstate of the last message.
	@param errorTextStr As output, the text of the last message generated.
	@param excId As output, the exception id of the last message generated.
	@param sqlStateStr As output, the xopen sqlstate of the last message generated.
	
	@see IDMClusterProcedures#cluster IDMClusterProcedures.cluster
	@see IDMClasPredictionProcedures#classify IDMClasPredictionProcedures.classify
	@see IDMClasTestingProcedures#testClassification IDMClasTestingProcedures.testClassification
	@see IDMRegPredictionProcedures#regress IDMRegPredictionProcedures.regress
	@see IDMRegTestingProcedures#testRegression IDMRegTestingProcedures.testRegression
	@see IDMFindRulesProcedures#findRules IDMFindRulesProcedures.findRules
	@see IDMRuleScoringProcedures#scoreWithRules IDMRuleScoringProcedures.scoreWithRules
	*/
	public static void getLastError(String[] errorTextStr, //input
			int[] excId, String[] sqlStateStr)
			throws SQLException, Exception {

		getLastError(null, errorTextStr, excId, sqlStateStr);
	}
	
	
	/**
	last error for the specified modelOrViewName.
	@param modelOrViewName the model or view name (can be a not-qualified name).  You can find the
	potential errors for the specified modelOrViewName.  If modelOrViewName is null, the last
	error returned is the last one in all the errors for all possible models or views.
	@exception SQLException If the model or view name is not found in the CALLIDS table.
	@exception Exception Java errors
	*/
	public static void getLastError(String modelOrViewName,
		String[] errorTextStr) throws SQLException, Exception {
		getLastError(modelOrViewName, errorTextStr, null, null);
	}

	/**
	This method extracts the error text, the exception id and the
	sqlstate of the last message under the model name.
	<p /> If the model/view name is omitted, then the last
	message of any model or view is returned.
	@param modelOrViewName If supplied, the text of the last message
	that was issued under this model name is returned.
	If the model name is not supplied, then the text of the last
	message is returned.
	@param errorTextStr On output, the text of the last message
	is returned in this parameter. This value is NULL
	if no message has been found.
	@exception SQLException If the model or view name is not found in the CALLIDS table.
	@exception Exception Java errors
*/
public static void getLastError(String modelOrViewName,
		String[] errorTextStr,
		int[] excId, String[] sqlStateStr)
		throws SQLException, Exception {
		Statement stmt = null;
		PreparedStatement pstmt = null;
		ResultSet rset = null;

		try {

			// Write a message to the trace if tracing is turned on.
			writeDebugMsg("Calling: GetLastError(...)");

			// Get connection
			stmt = getConnection().createStatement();

			// See if the user has specified a model name first.
			// If the model name has been specified, 
			// then we need to get the callid for the model
			// and then just look for a message with that callid.
			String lastCallid = null;
			// A null name skips the CALLIDS lookup and searches all calls. A name that is given
			// but not found raises the "no procedure started" error instead of returning nothing.
			if (modelOrViewName != null) {
				// Qualify the model/view name
				modelOrViewName = qualifiedName(modelOrViewName);
				String ridQuery = "select CALLID from "+cvCallIdsTable+
					" where MODELNAME = ? with UR";
				writeDebugMsg("Callid select statement:\n"+ridQuery);
				pstmt = stmt.getConnection().prepareStatement(ridQuery);
				pstmt.setString(1, modelOrViewName);
				rset = pstmt.executeQuery();
				// If we find a call id, then just use it. 
				if (rset.next()) {
					// The string below is actually a BINARY value. We need to specify
					// x to indicate that the value is a HEX value.
					lastCallid = "x'"+rset.getString(1)+"'"; 
					writeDebugMsg("Callid: "+lastCallid);
				} else {
					// If we cannot find it in the callids table, then raise an SQLException
					IDMErrorMessage idmMsg =
						new IDMErrorMessage("No Easy Mining Procedure having \""+modelOrViewName+"\" as the value of the first parameter has been started.",
							IDMErrorMessage.cvNoEMPStartedForModelOrView, 
							cvSQLStateError, modelOrViewName);
					idmMsg.throwSQLException();
				}
			}
			// Select the latest non-informational message,
			// restricted to the callid if one has been found.
			String strMsgQuery = 
				"select MESSAGE, EXCID, SQLSTATE from "+cvErrorTable+
				" where RC <> 'I' and TIMESTMP = (select max(TIMESTMP) from "+cvErrorTable+
				" where RC <> 'I' "+
				(lastCallid != null? " and CALLID = "+lastCallid : "")+
				")"+
				(lastCallid != null? " and CALLID = "+lastCallid : "");
			writeDebugMsg("Message query.\n "+strMsgQuery);
			rset = stmt.executeQuery(strMsgQuery);
			if (rset.next()) {
				// errorTextStr must hold at least one element. excId and sqlStateStr may be null;
				// they are then left out.
				errorTextStr[0] = rset.getString(1);
				if (excId != null) excId[0] = rset.getInt(2);
				if (sqlStateStr != null) sqlStateStr[0] = rset.getString(3);
			} else {
				// With no matching message, the outputs are reset to null and 0 rather than left
				// holding earlier values.
				errorTextStr[0] = null;
				if (excId != null) excId[0] = 0;
				if (sqlStateStr != null) sqlStateStr[0] = null;
			}
		} finally {
			if (rset != null) {
				writeDebugMsg("Closing the resultset.");
				rset.close();
			}
			if (pstmt != null) {
				pstmt.close();
			}
			if (stmt != null) {
				writeDebugMsg("Closing the statement");
				stmt.close();
			}
			finalCleanup();
		}
	}
	
	
	/*
	------------
	Trace Procedures
	------------
	*/
        
	static void setTraceFile(String traceFileStr) throws Exception {
		try {
	
			// If the filename is blank, then we want to turn tracing off.
			if (traceFileStr == null || traceFileStr.equals("")) { 
				// An empty or null name turns tracing off. cvTraceFile still takes that value, so
				// getTraceFile returns it afterwards.
				cvDebug = false;
			} else {//  If it is not blank, then turn tracing on.
				// Open the file once to check that it can be written.
				cvTraceStream = new FileOutputStream(traceFileStr, true);
				cvTraceStream.close();
				cvTraceStream = null;
				cvDebug = true;
			}
			cvTraceFile = traceFileStr;
	
		} catch (Exception ex){
			// Write the exception to the system out for now.
			ex.printStackTrace();
			storeExceptionMessage(null, null, "setTraceFile", ex);
			throw ex;
		}
	}

	/**
	Obtains the name of the trace file.
	
	@param traceFileStr Output parameter used to return the name of the 
	current trace file.
	*/
	public static void getTraceFile(String[] traceFileStr) {// output
		traceFileStr[0] = cvTraceFile;
	}

	
	/*
	------------
	Autocommit Procedures
	------------
	*/

	static void setAutoCommit(short inAutoCommit)// input
		throws Exception
	{
		String autoCommitStr;
		// Any nonzero input is stored as "1".
		if (inAutoCommit == 0) 
			autoCommitStr = "0";
		else 
			autoCommitStr = "1";
            
                // System properties are shared by the whole JVM, so this setting applies to every
                // procedure running in it, not just to this call.
                System.setProperty(cvAutoCommitProp, autoCommitStr); 
        }


	public static void getAutoCommit(short[] autocommitStr)// output
		throws Exception
	{
            String prop = System.getProperty(cvAutoCommitProp); 
            // An unset property reads as 1. setAutoCommit only writes "0" or "1", which
            // Short.valueOf parses; any other text set elsewhere makes it throw
            // NumberFormatException.
            autocommitStr[0] = ( prop == null ? (short)1 : Short.valueOf(prop).shortValue());
            return;
                 
	}
	
	public static void main(String[] args) throws Exception
	{
            int[] excId = new int[1];
            String[] errorTextStr = new String[1];
            String[] sqlStateStr = new String[1];
            String[] modelviewnamestring = new String[1];
            String[] tracefile = new String[1];
            
            cvStoredProcCall = false;
            // Tracing is forced on so that the messages written through writeDebugMsg below,
            // including the usage text, are produced.
            cvDebug = true; // set tracing on for testing
            
            String modelname = null;
            
            try {
                // A missing DB2 JCC driver class is only printed, and execution continues.
                Class.forName("com.ibm.db2.jcc.DB2Driver");
                } catch (Exception e) {
                    e.printStackTrace();
            }
            
            try {
                     short[] ac = new short[1]; 
                     getAutoCommit(ac); 

                    // With no arguments, built-in connection defaults and a built-in model name
                    // are used. Exactly four arguments are taken as URL, user id, password and
                    // model name, in that order. Any other count writes the usage text and
                    // returns.
                    if (args.length == 0) {
                    modelname = "DEMO.HEART_MODEL";
                    cvDBUrl = "jdbc:db2//localhost/modeling";
                    cvUserid ="db2admin";
                    cvPassword="<password>";
                    } else if (args.length == 4) {
                    cvDBUrl = args[0];
                    cvUserid = args[1];
                    cvPassword = args[2];
                    modelname = args[3];
                    } else {
                        writeDebugMsg("Usage:");
                        writeDebugMsg("[<db-url> <userid> <password> <modelName>");
                        return;
                    } 
        } catch (Exception ex) {
            ex.printStackTrace();
            writeDebugMsg("Error msg: "+ ex.getMessage());
        }
        }
} // IDMUtilityProcedures
