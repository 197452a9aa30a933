/*
 * Builds an explanation for why rows of a table have a chosen value in one column. It checks that
 * value against the data and creates a view that turns the target into a two-valued label. It then
 * builds a classification tree model and a rule model over that view, and publishes a view named
 * after the model that merges tree leaves and association rules. The public entry points all
 * delegate to explainColValueAux, which owns the JDBC statement for the whole run. It records
 * failures before rethrowing and always ends with finalCleanup.
 */
package com.ibm.iminer.easymining;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class IDMExplainColValueProcedures extends IDMEasyMiningProcedures {

    /**
     * Appends "_CM" to the model name, so model "SAMPLE.TEST" gets the cost matrix table
     * "SAMPLE.TEST_CM".
     */
    public static String getCostMatrixTableName(String modelName) {
    	return modelName + "_CM";
    }

    /**
     * Appends "_TV" to the model name; the view holding the derived two-valued target column gets
     * this name.
     */
    public static String getTargetViewName(String modelName) {
    	return modelName + "_TV";
    }

    /**
     * Doubles single quotes so the value can sit inside an SQL string literal: O'Brien becomes
     * O''Brien. Null passes through as null.
     */
    private static String escapeLiteral(String value) {
    	return value == null ? null : value.replace("'", "''");
    }
        
	/**
	 * Variant with no input column list and no side support columns, so the procedure name
	 * resolves to ExplainColValue.
	 */
	public static void explainColValue(String modelName, String inputTableName, String targetName,
	     String targetValue, short maxDepth) throws SQLException, Exception {
	    writeDebugMsg("Calling: ExplainColValue(" + modelName + ", " + inputTableName + ", " +
	    		", " + targetName + ", "+ targetValue + ", " + maxDepth + ")");
        explainColValueAux(modelName, inputTableName, targetName, targetValue, maxDepth, "", "", "");
	}
	
    /**
     * Passes the caller's input columns on, and leaves both side-column lists empty.
     */
    public static void explainColValue(String modelName, String inputTableName, String targetName,
		     String targetValue, short maxDepth, String inputColumns) throws SQLException, Exception {
		    writeDebugMsg("Calling: ExplainColValue(" + modelName + ", " + inputTableName + ", " +
		    		", " + targetName + ", "+ targetValue + ", " + maxDepth + ", " + inputColumns + ")");
	        explainColValueAux(modelName, inputTableName, targetName, targetValue, maxDepth, inputColumns, "", "");
		}
    
    
    /**
     * The inputColumns argument is passed as the classification side columns and mandatoryColumns
     * as the rule side columns, while the input column list stays empty. Because at least one side
     * list is usually non-empty, procName becomes ExplainColValueSN.
     */
    public static void explainColValueSN(String modelName, String inputTableName, String targetName,
		     String targetValue, short maxDepth, String inputColumns, String mandatoryColumns) throws SQLException, Exception {
		    writeDebugMsg("Calling: ExplainColValue(" + modelName + ", " + inputTableName + ", " +
		    		", " + targetName + ", "+ targetValue + ", " + maxDepth + ", " + inputColumns + ", "+ mandatoryColumns + ")");
	        explainColValueAux(modelName, inputTableName, targetName, targetValue, maxDepth, "", inputColumns, mandatoryColumns);
		}
    
    
	// side support columns are used by model building but not part of the model
	private static void explainColValueAux(String modelName, String inputTableName, String targetName,
		String targetValue, short maxDepth, String inputColumns, 
		String classifSideCols, String ruleSideCols) throws SQLException, Exception {
		
        // Declared outside the try so the finally block can close them whatever step fails.
        Statement stm = null;
        ResultSet tmpRS = null;
		String callId = null;
		String procName = "";
		
		// Throws NullPointerException if classifSideCols is null, so callers must pass "" rather
		// than null.
		if (classifSideCols.equals("") && ruleSideCols.equals("")) 
			procName = "ExplainColValue";
		else procName = "ExplainColValueSN";
		
		try {
			// The call id ties together both buildModel calls, the stored error messages and
			// finalCleanup.
			callId = createCallId(modelName, cvViewName);
			
			// handle defaults
	        String cs;
	        // cs is the separator placed between the caller's columns and the generated
	        // specification. For "A, B" it is ", ", giving "A, B, " + spec. For null or "" it is
	        // empty, so the spec starts the list.
	        if(inputColumns == null) {
	            cs = "";
	            inputColumns = "";
	        } else if(inputColumns.equals("")) 
	            cs = "";
	        else 
	            cs = ", ";
	        
			// Argument checks run before any metadata lookup or SQL.
			inputTableSpecified(inputTableName);
			targetColumnSpecified(targetName);
			targetValueSpecified(targetValue);

	        Connection conn = getConnection();

			// find out schema and table name
	        String schemaName1[] = new String[1];
	        String tableName1[] = new String[1];
	        // The one-element arrays act as out-parameters that receive the schema and table parts
	        // of the qualified name.
	        inputTableName = qualifiedName(inputTableName, schemaName1, tableName1);
	        writeDebugMsg("Table Schema:" + schemaName1[0] + " Table: " + tableName1[0]);
	        modelName = qualifiedName(modelName);
	        
			// create meta data class for the table
	        IDMTableMetaData md = new IDMTableMetaData(conn, schemaName1[0], tableName1[0], modelName, inputColumns);
	        // Looks up the target column among the table's columns. A null result is reported as a
	        // target-column error before handle is used.
	        IDMColumnMetaData handle = md.getColumnWithAlias(targetName, true);
	        
	        // handle = null если не находит колонки. Mетод в IDMTableMetaData.
			if (handle == null)
				new IDMErrorMessage(
					"The target column \"" + targetName + "\" is not contained in the table \"" +
					inputTableName + "\".",
					IDMErrorMessage.cvTargetColumnNotInTable,
					cvSQLStateError, targetName, inputTableName)
					.throwSQLException();
			
			String targetLiteral; // creating string for queries
			// Categorical values are compared as quoted string literals; any other column gets the
			// value inserted unquoted.
			if (handle.isCategorical())
				targetLiteral = "'" + escapeLiteral(targetValue) + "'";
			else {
				// Parsing only rejects non-numeric text before it is placed unquoted in SQL. The
				// trimmed number is discarded.
				try {
					new java.math.BigDecimal(targetValue.trim());
				} catch (NumberFormatException nfe) {
					new IDMErrorMessage(
						"The target column \"" + targetName + "\" does not contain the target value \"" + targetValue + "\".",
						IDMErrorMessage.cvTargetValueNotInTargetColumn,
						cvSQLStateError, targetName, targetValue)
						.throwSQLException();
				}
				// The original, untrimmed text is used in the queries.
				targetLiteral = targetValue;
			}

			// check whether the target value occurs in the target column
			String chkStmt = "select * from " + nameWithQuotes(inputTableName) +
				" where \"" + handle.getName() + "\" = " + targetLiteral +
				" fetch first 1 row only";
			
			// The first probe requires at least one row equal to the target value.
			writeDebugMsg("Check target value query: \n" + chkStmt);
			
			stm = conn.createStatement();
			tmpRS = stm.executeQuery(chkStmt);
			
			if(!tmpRS.next())
				new IDMErrorMessage(
					"The target column \"" + targetName + "\" does not contain the target value \"" + targetValue + "\".",
					IDMErrorMessage.cvTargetValueNotInTargetColumn,
					cvSQLStateError, targetName, targetValue)
					.throwSQLException();
			
			else writeDebugMsg("The target value occurs in the target column.");
			
			// check whether the targetColumn contains other values
	        chkStmt = "select * from " + nameWithQuotes(inputTableName) +
		        " where \"" + handle.getName() + "\" <> " + targetLiteral +
		        " fetch first 1 row only";
			
			writeDebugMsg("Check existence of another value in target column: \n" + chkStmt);
			// Running a new query on the same Statement closes the previous ResultSet per JDBC, so
			// tmpRS always refers to the latest result.
			tmpRS = stm.executeQuery(chkStmt);
			
			// SQL "<>" never matches NULL. A column holding only the target value and NULLs is
			// therefore rejected as having at most one non-NULL value.
			if(!tmpRS.next())
				new IDMErrorMessage(
					"The target column \"" + targetName + 
					"\" contains 0 or 1 non-NULL values only. The prediction model would be trivial in this case.",
					IDMErrorMessage.cvTargetColumn0or1ValuesOnly,
					cvSQLStateError, targetName)
					.throwSQLException();
			else 
				writeDebugMsg("The target column conatins other values.");

			// create view for the new target column
			String targetViewName = getTargetViewName(modelName);
			// The derived name is used for the label column, the classification target and the
			// rule head filter.
			String newTargetName = md.newColumnName(targetName, 1);
			// With target BANKCARD and value YES, the two labels are "BANKCARD=YES" and
			// "BANKCARD<>YES".
			String targetEq = targetName + "=" + targetValue;
			String targetNeq = targetName + "<>" + targetValue;
			// The view keeps every input column and adds the label. Rows whose target is NULL fail
			// the CASE test and get the "<>" label.
			String viewStatement = "create view " + nameWithQuotes(targetViewName)
		        + " as select " + nameWithQuotes(inputTableName) + ".* , case when \"" + handle.getName() + "\" = "
		        + targetLiteral
		        + " then '" + escapeLiteral(targetEq)
		        + "' else '" + escapeLiteral(targetNeq)
		        + "' end as \"" + newTargetName + "\""
		+" from " + nameWithQuotes(inputTableName);
			
			// drop an existing view of the same name before creating it
			writeDebugMsg("Dropping the view with the new targetColumn: " + targetViewName + ":");
			// Removes any earlier view of this name so the create statement does not clash.
			IDMUtilityProcedures.dropTableOrView(stm, targetViewName, false);
			writeDebugMsg("Creating the view with the new targetColumn: "+ viewStatement);

	        stm.executeUpdate(viewStatement);

	        // create meta data class for the view
	        String schemaName2[] = new String[1];
	        String tableName2[] = new String[1];
			// Only the out-parameters matter here; the returned name is not used.
			qualifiedName(targetViewName, schemaName2, tableName2);
			writeDebugMsg("Target View Schema:" + schemaName2[0] + " Target View: " + tableName2[0]);
	        // Metadata is read from the new view so it includes the derived label column.
	        IDMTableMetaData md2 = new IDMTableMetaData(conn, schemaName2[0], tableName2[0]);

	        // create cost matrix --- create CM table
	        String setup = createCostMatrix(stm, targetViewName, md2.getColumn(newTargetName),
	        							getCostMatrixTableName(modelName), "");

	        // create classification model
	        // Note that the target column will be side support column
			String prefix = "";
	        // With classification side columns, the label column is first added to the data
	        // specification and given a field type.
	        if(classifSideCols != null && !classifSideCols.equals(""))
	        	prefix = "DM_addDataSpecFld('" + newTargetName + "'), "
	        		+ "DM_setFldType('" + newTargetName + "', 0), ";
	        
	        // The original target is removed as an input because it fully determines the label. A
	        // positive maxDepth adds one level, so 3 becomes MaxDth 4.
	        String classifSpec = prefix
	        	+ "DM_remDataSpecFld('" + targetName + "'), "
	        	+ "DM_setClasTarget('" + newTargetName + "'), "
	        	+ (maxDepth > 0 ? ", DM_setTreeClasPar( 'MaxDth', " + (maxDepth+1) + "), " : ", ")
	        	+ setup;
	        
			// Both models share callId and modelName. The explanation view later finds them by
			// that name in ClassifModels and RuleModels.
			buildModel (
					callId,  // for transaction
					cvClassif, // algo type
					modelName, // name of the final model
					procName,
					targetViewName, // view for the new target column
					md2, // meta data for the target view 
					inputColumns + cs + classifSpec, // input columns + settings used to build the model
					null, // in case of no test data 
					classifSideCols // sn columns
			);
			
	        // create rule model
	        prefix = "";
	        // Same handling of the label column as for the classification model, but driven by the
	        // rule side columns.
	        if(ruleSideCols != null && !ruleSideCols.equals("")) 
	            prefix = " DM_addDataSpecFld('" + newTargetName + "'), "
	            + "DM_setFldType('" + newTargetName + "', 0), ";

	        // For rules, maxDepth + 1 becomes the maximum rule length, and the power option sets
	        // the lift threshold to 1.0.
	        String ruleSpec = prefix
	         + " DM_remDataSpecFld('" + targetName + "')"
	         + (maxDepth>0 ? ", DM_setMaxLen(" + (maxDepth+1) + "), " : ", ")
	         + ", DM_setPowerOptions('-lift 1.0')";
	        
	        buildModel (
	        		callId, // for transaction 
					cvRule, // algo type
					modelName, // name of the final model
					procName, 
					targetViewName, // view for the new target column
					md2, // meta data for the target view 
					inputColumns + cs + ruleSpec, // input columns + settings used to build the model
					null, // in case of no test data 
					ruleSideCols // sn columns
			);

			// create explanation view
			String classLeafCond = "where CLASS = '" + escapeLiteral(targetEq) + "'";
	        // Rows marked 'C' are tree leaves predicting the "=" label. Their support is leaf SIZE
	        // times CONFIDENCE over the root node size, in percent: size 50, confidence 0.8 and
	        // root 200 give 20. Rows marked 'A' are rules whose head is the label column set to
	        // the "=" label.
	        viewStatement = "create view " + nameWithQuotes(modelName) + " as \n"
			+"\twith nbRecords(val) as ( \n" +
			"   select size \n" +
			"   from table(IDMMX.DM_getTreeRules((select MODEL from IDMMX.ClassifModels \n" +
			"                                     where ModelName = '" + escapeLiteral(modelName) + "'))) as C \n" +
			"   where NodeID = '1' \n"+
			") \n" +
			" select 'C' as " + cvOriginColumn + ", varchar(CLASS,512) as " + cvTargetColumn + ", varchar(CONDITION,2048)  as " + cvExplanationColumn + ", \n"+
			" (SIZE*CONFIDENCE/nbRecords.val)*100 as " + cvSupportColumn + 
				", CONFIDENCE*100 as " + cvConfidenceColumn + "\n" + 
			" from table(IDMMX.DM_getTreeRules((select MODEL from IDMMX.ClassifModels \n" + 
			"          \t\t\t\t\t\t\twhere ModelName = '" + escapeLiteral(modelName) + "'))) as R, nbRecords \n" +
			classLeafCond + " and ISLEAF = 1\n"+
			" union\n " +
			" select 'A' as " + cvOriginColumn + ", '" + escapeLiteral(targetEq) + "' as "+ cvTargetColumn + ", varchar(BODYTEXT,2048)  as " + cvExplanationColumn + ", \n" +
			" SUPPORT*100 as " + cvSupportColumn + ", CONFIDENCE*100 as "+ cvConfidenceColumn + " \n" +
			" from table(IDMMX.DM_getRules((select MODEL from IDMMX.RuleModels " +
			"where ModelName = '" + escapeLiteral(modelName) + "'))) as R \n"+
			" where R.HEAD = '" + escapeLiteral(newTargetName + " = " + targetEq) + "'";
	        writeDebugMsg("Dropping the explanations view: " + modelName + ":");
	        // The view takes the model's own name, so an existing object with that name is dropped
	        // first.
	        IDMUtilityProcedures.dropTableOrView(stm, modelName, false);
	        writeDebugMsg("Create the explanations view: \n" + viewStatement);
	        stm.executeUpdate(viewStatement);
		} catch (SQLException sqle) {
			// The error is recorded under the call id and procedure name, then rethrown to the
			// caller unchanged.
			IDMUtilityProcedures.storeSQLMessage(callId, modelName, procName, sqle);
			throw sqle;
		} catch (Exception e) {
			IDMUtilityProcedures.storeExceptionMessage(callId, modelName, procName, e);
			throw e;
		} finally {

	        // Closed in the finally block so handles are released on both success and failure.
	        if(tmpRS != null) {
	        	writeDebugMsg("Closing the resultset");
	            tmpRS.close();
	        }
	        if(stm != null) {
	        	writeDebugMsg("Closing the statement");
	            stm.close();
	        }
	        // Runs on every path, after the statement is closed.
	        finalCleanup(modelName, callId, procName);
		}
	}// end explain value

	// Units Tests
	public static void main(String[] args) throws Exception {
		
		// These shared static fields are read by the procedure helpers, so they are set before any
		// call.
		cvStoredProcCall = false;
		cvDebug = true;

		try {
		    // A failure to load the DB2 JDBC driver is only printed; execution continues and fails
		    // later when connecting.
		    Class.forName("com.ibm.db2.jcc.DB2Driver");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
	        String inputTableName;

	        // No arguments uses built-in defaults. Exactly four gives URL, user, password and
	        // table. Any other count prints the usage and stops.
	        if(args.length == 0) {
	        	// without arguments the default table and credentials are used
	        	inputTableName = "SAMPLE.HEART";
	        	cvUserid = "db2admin";
	        	cvPassword = "<password>";
			    
	        } else if(args.length == 4) {
	            cvDBUrl = args[0];
	            cvUserid = args[1];
	            cvPassword = args[2];
	            inputTableName = args[3];
			    
	        } else {
			    writeDebugMsg("Usage:");
			    writeDebugMsg("[<db-url> <userid> <password> <inputTable>");
			    return;
	        }

		// database url used for the test run
		if (args.length == 0)
			cvDBUrl = "jdbc:db2://localhost:50000/fvt";
			
		// Call the stored procedure
		explainColValue("SAMPLE.TEST", inputTableName, "BANKCARD", "YES", (short) 3);
		} catch (Exception e) {
			  e.printStackTrace();  
			  writeDebugMsg("Error msg: " + e.getMessage());
			  
	    }
	}
	

}
