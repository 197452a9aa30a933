/*
 * Trains and applies prediction models for whether a column of an input table holds one chosen
 * value. The public predictColValue and predictColValueSN overloads fill in empty defaults and all
 * forward to predictColValueAux. That method validates the inputs and builds a view that adds a
 * two-label target column and, outside version 8.1, a 0/1 numeric target. It then creates a cost
 * matrix, builds and tests a classification model and, on 8.2, a regression model over that view,
 * and finally applies the models to the input table. Errors are recorded under the call id before
 * being rethrown, and the finally block always runs cleanup.
 */
package com.ibm.iminer.easymining;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class IDMPredictColValueProcedures extends IDMEasyMiningProcedures
{	
	/**
	 * The cost matrix table is named after the model with an "_CM" suffix, e.g. "PREDICT_DISEASED"
	 * gives "PREDICT_DISEASED_CM".
	 */
	public static String getCostMatrixTableName(String pModelName) {
		return pModelName+"_CM";
	}

	/**
	 * The view holding the derived target columns uses a "_TV" suffix, e.g. "PREDICT_DISEASED_TV".
	 */
	public static String getTargetViewName(String pModelName) {
		return pModelName+"_TV";
	}

	/**
	 * Doubles every single quote so the value can sit inside SQL quotes, e.g. O'Brien becomes
	 * 'O''Brien'.
	 */
	private static String sqlStringLiteral(String value) {
		return "'" + value.replace("'", "''") + "'";
	}

	/**
	 * Trims the value and returns it unquoted, e.g. " 1.5 " gives 1.5. Text such as "abc" makes
	 * the BigDecimal constructor throw NumberFormatException before it is placed in SQL.
	 */
	private static String sqlNumericLiteral(String value) {
		String v = value.trim();
		new BigDecimal(v);
		return v;
	}

	/**
	 * Runs with no extra excluded columns and no algorithm specs, so predictColValueAux reports
	 * under the name "PredictColValue".
	 */
	public static void predictColValue( String pModelName, String pInputTable, 
			String pTargetColumn, String pTargetValue) 
	throws SQLException, Exception
	{
		writeDebugMsg("Calling: PredictColValue("+pModelName+", "+pInputTable+", "+
				", "+pTargetColumn+", "+pTargetValue+")");
		predictColValueAux( pModelName, pInputTable, pTargetColumn, pTargetValue, "", "", "" );
	}


	/**
	 * The extra excluded columns string is put in front of the classification spec list.
	 */
	public static void predictColValue( String pModelName, String pInputTable, 
			String pTargetColumn, String pTargetValue, String pExtraExcludedColumns) 
	throws SQLException, Exception
	{
		writeDebugMsg("Calling: PredictColValue("+pModelName+", "+pInputTable+", "+
				", "+pTargetColumn+", "+pTargetValue+", "+pExtraExcludedColumns+")");
		predictColValueAux( pModelName, pInputTable, pTargetColumn, pTargetValue, pExtraExcludedColumns, "", "" );
	}


	/**
	 * Passing non-empty algorithm specs makes predictColValueAux report under "PredictColValueSN"
	 * and add the derived target fields to the data specs.
	 */
	public static void predictColValueSN( String pModelName, String pInputTable, 
			String pTargetColumn, String pTargetValue, String pClassifAlgoSpec, 
			String pRegressAlgoSpec) 
	throws SQLException, Exception
	{
		writeDebugMsg("Calling: PredictColValue("+pModelName+", "+pInputTable+", "+
				", "+pTargetColumn+", "+pTargetValue+", "+pClassifAlgoSpec+", "+
				pRegressAlgoSpec+")");
		predictColValueAux( pModelName, pInputTable, pTargetColumn, pTargetValue, "", pClassifAlgoSpec, pRegressAlgoSpec );
	}

	/**
	 * Uses a classification spec only; the regression spec stays empty.
	 */
	public static void predictColValueSN( String pModelName, String pInputTable, 
			String pTargetColumn, String pTargetValue, String pClassifAlgoSpec) 
	throws SQLException, Exception
	{
		predictColValueAux( pModelName, pInputTable, pTargetColumn, pTargetValue, "", pClassifAlgoSpec, "" );
	}


	/**
	 * Validates the table, builds the target view, then builds, tests and applies the models. The
	 * steps must run in this order, because each one reads objects that the one before it created.
	 */
	private static void predictColValueAux( String pModelName, String pInputTable, 
			String pTargetColumn, String pTargetValue, 
			String pExtraExcludedColumns, String pClassifAlgoSpec, 
			String pRegressAlgoSpec) 
	throws SQLException, Exception
	{
		String callId = null;
		Statement stmt = null;
		ResultSet rs = null;
		String functionName = pClassifAlgoSpec.equals("") && pRegressAlgoSpec.equals("") 
		? "PredictColValue" : "PredictColValueSN";
		try {
			callId = createCallId(pModelName, cvViewName);
			// The comma is set only when extra excluded columns are given, so the joined spec list
			// at the buildModel call never starts with a stray ", ".
			String comma = "";
			if(pExtraExcludedColumns==null) {
				pExtraExcludedColumns = "";
			}
			else if(!pExtraExcludedColumns.equals(""))
				comma = ", ";
			inputTableSpecified(pInputTable);
			targetColumnSpecified( pTargetColumn );
			targetValueSpecified(pTargetValue);
			Connection con = getConnection();
			String sAux[] = new String[1];
			String tAux[] = new String[1];
			// sAux and tAux are out-parameters that receive the schema and the bare table name of
			// the input table.
			String qualifiedInputTable = qualifiedName(pInputTable, sAux, tAux);
			writeDebugMsg("Table Schema:"+sAux[0]+" Table: "+tAux[0]);
			pModelName = qualifiedName(pModelName);
			IDMTableMetaData tableMetaData = new IDMTableMetaData(con, 
					sAux[0], tAux[0], pModelName, pExtraExcludedColumns);
			IDMColumnMetaData colMetaData = 
				tableMetaData.getColumnWithAlias(pTargetColumn, true);
			// A target column that is missing from the table metadata is reported through
			// IDMErrorMessage as an SQL error with its own message code.
			if(colMetaData == null)
				new IDMErrorMessage("The target column \""+pTargetColumn+
						"\" is not contained in the table \""+qualifiedInputTable+
						"\".", IDMErrorMessage.cvTargetColumnNotInTable, cvSQLStateError, 
						pTargetColumn, qualifiedInputTable).throwSQLException();
			// Categorical targets are compared as quoted strings and all other targets as
			// validated numbers. So value 1 on a numeric column gives "= 1", and on a categorical
			// column gives "= '1'".
			String targetLiteral = (colMetaData.isCategorical()) ? 
					sqlStringLiteral(pTargetValue) : sqlNumericLiteral(pTargetValue);
			String sql = "select * from "+
			nameWithQuotes(qualifiedInputTable)+
			" where "+"\""+colMetaData.getName()+"\" = "+targetLiteral+" fetch first 1 row only";
			writeDebugMsg("Check target value query: \n"+sql);
			stmt = con.createStatement();
			rs = stmt.executeQuery(sql);
			// A value that never occurs would leave no positive rows to learn from, so at least
			// one matching row is required.
			if(!rs.next()) {
				new IDMErrorMessage("The target column \""+pTargetColumn+
						"\" does not contain the target value \""+pTargetValue+"\".", 
						IDMErrorMessage.cvTargetValueNotInTargetColumn, cvSQLStateError, 
						pTargetColumn, pTargetValue).throwSQLException();
			}
			else
				writeDebugMsg("The target value occurs in the target column.");
			sql = "select * from "+
			nameWithQuotes(qualifiedInputTable)+
			" where "+"\""+colMetaData.getName()+"\" <> "+targetLiteral+" fetch first 1 row only";
			writeDebugMsg("Check existence of another value in target column: \n"+sql);
			rs = stmt.executeQuery(sql);
			// The "<>" comparison skips NULLs, so a column holding only the target value and NULLs
			// ends up here too.
			if(!rs.next()) {
				new IDMErrorMessage("The target column \""+pTargetColumn+
						"\" contains 0 or 1 non-NULL values only. The" +
						" prediction model would be trivial in this case.", 
						IDMErrorMessage.cvTargetColumn0or1ValuesOnly, cvSQLStateError, 
						pTargetColumn).throwSQLException();
			}
			else
				writeDebugMsg("The target column conatins other values.");
			// The apply step writes output columns with these four names, so none of them may
			// already exist in the input table.
			if(tableMetaData.containsColumn(cvTargetValueColumn))
				new IDMErrorMessage("There is already a column with the name \""+
						cvTargetValueColumn+"\" in the input table \""+
						qualifiedInputTable+"\".", IDMErrorMessage.cvColumnAlreadyInInputTable,
						cvSQLStateError, cvTargetValueColumn, qualifiedInputTable).throwSQLException();
			if(tableMetaData.containsColumn(cvPredValueColumn))
				new IDMErrorMessage("There is already a column with the name \""+
						cvPredValueColumn+"\" in the input table \""+
						qualifiedInputTable+"\".", IDMErrorMessage.cvColumnAlreadyInInputTable,
						cvSQLStateError, cvPredValueColumn, qualifiedInputTable).throwSQLException();
			if(tableMetaData.containsColumn(cvConfidenceColumn))
				new IDMErrorMessage("There is already a column with the name \""+
						cvConfidenceColumn+"\" in the input table \""+
						qualifiedInputTable+"\".", IDMErrorMessage.cvColumnAlreadyInInputTable,
						cvSQLStateError, cvConfidenceColumn, qualifiedInputTable).throwSQLException();
			if(tableMetaData.containsColumn(cvDataSetColumn))
				new IDMErrorMessage("There is already a column with the name \""+
						cvDataSetColumn+"\" in the input table \""+
						qualifiedInputTable+"\".", IDMErrorMessage.cvColumnAlreadyInInputTable,
						cvSQLStateError, cvDataSetColumn, qualifiedInputTable).throwSQLException();
			String targetViewName = getTargetViewName(pModelName);
			String newTargetColumn = tableMetaData.newColumnName(pTargetColumn,1);
			String newRegTargetColumn = tableMetaData.newColumnName(pTargetColumn,2);
			// With column DISEASED and value 1 the labels are "DISEASED=1" and "DISEASED<>1". They
			// are used both in the view's case expression and later to read the predicted class.
			String labelTrue = pTargetColumn+"="+pTargetValue;
			String labelFalse = pTargetColumn+"<>"+pTargetValue;
			// The numeric 0/1 target for the regression model is only added for versions other than 8.1
			String regTargetColumn = (isVersion81())?"":", case when \""+colMetaData.getName()+"\" = "+targetLiteral
			+ " then 1 else 0 end as \""+newRegTargetColumn+"\"";
			String createViewStmt =
				"create view "+
				nameWithQuotes(targetViewName)+
				" as select "+
				nameWithQuotes(qualifiedInputTable)+
				".* ,"+
				" case when \""+colMetaData.getName()+"\" = "+targetLiteral+
				" then "+sqlStringLiteral(labelTrue)+" else "+sqlStringLiteral(labelFalse)+" end as \""+
				newTargetColumn+"\""+
				regTargetColumn+
				" from "+nameWithQuotes(qualifiedInputTable);
			writeDebugMsg("Dropping the view with the new targetColumn: "+
					targetViewName+":");
			// Any earlier view with this name is dropped first, so the create statement does not
			// fail when the procedure is run again for the same model.
			IDMUtilityProcedures.dropTableOrView(stmt, targetViewName, false);
			writeDebugMsg("Creating the view with the new targetColumn: "+createViewStmt);
			stmt.executeUpdate(createViewStmt);
			sAux = new String[1];
			tAux = new String[1];
			String qualifiedTargetView = qualifiedName(targetViewName, sAux, tAux);
			writeDebugMsg("Target View Schema:"+sAux[0]+" Target View: "+tAux[0]);
			// Metadata is read again from the new view so that the derived target columns can be
			// found, including by createCostMatrix.
			IDMTableMetaData viewMetaData = new IDMTableMetaData(con, sAux[0], tAux[0]);
			String costMatrixSpec = createCostMatrix(stmt, qualifiedTargetView, 
					viewMetaData.getColumn(newTargetColumn), getCostMatrixTableName(pModelName));
			String classifDataSpec = "";
			String regressDataSpec = "";
			if(pClassifAlgoSpec != null && !pClassifAlgoSpec.equals("")) {
				classifDataSpec = " DM_addDataSpecFld('"+newTargetColumn+"')"+
				", DM_setFldType('"+newTargetColumn+"', 0)"+ 
				", ";
			}
			else {
				// With no classification spec, the numeric 0/1 column is taken out of the
				// classifier's inputs, because it would give away the answer.
				classifDataSpec = " DM_remDataSpecFld('"+newRegTargetColumn+"')"+
				", ";
			}
			// The original target column is always removed, and training is limited to the rows
			// that match the sample condition with the second flag set to false.
			String classifAlgoSpecFull = classifDataSpec+
			"DM_remDataSpecFld('"+pTargetColumn+"')"+
			", DM_setClasTarget('"+
			newTargetColumn+"')"+
			", DM_setWhereClause('"+
			tableMetaData.getSampleSearchCondition(50.0, false, true)+"')"+
			costMatrixSpec;
			if(pRegressAlgoSpec != null && !pRegressAlgoSpec.equals("")) {
				regressDataSpec = " DM_addDataSpecFld('"+newRegTargetColumn+"')"+
				", DM_setFldType('"+newRegTargetColumn+"', 1)"+ 
				", ";
			}
			else {
				// With no regression spec, both the original target and the string label column
				// are removed from the regression inputs.
				regressDataSpec = " DM_remDataSpecFld('"+pTargetColumn+"')"+
				", DM_remDataSpecFld('"+newTargetColumn+"')"+
				", ";		
			}
			String regressAlgoSpecFull = regressDataSpec+
			"DM_setRegTarget('"+
			newRegTargetColumn+"')"+
			", DM_setWhereClause('"+
			tableMetaData.getSampleSearchCondition(50.0, false, true)+"')";
			// The test clause passes true as the second flag, the reverse of the training clauses,
			// so it picks a different part of the 50 percent split.
			String testWhereClause = "DM_setWhereClause('"+
			tableMetaData.getSampleSearchCondition(50.0, true, true)+"')";
			// Outside 8.1 the test clause goes to buildModel with a ".." prefix; on 8.1 it passes
			// null and runs a separate testModel step.
			buildModel( callId, cvClassif, pModelName, functionName, 
					qualifiedTargetView, viewMetaData, pExtraExcludedColumns+comma+
					classifAlgoSpecFull, 
					(isVersion81())?null:".."+testWhereClause, 
							pClassifAlgoSpec );
			if(isVersion81()) {
				testModel( callId, cvClassif, pModelName, qualifiedTargetView, 
						pModelName, functionName, testWhereClause );
			}
			if(isVersion82()) {
				buildModel( callId, cvRegression, pModelName, functionName, 
						qualifiedTargetView, viewMetaData, pExtraExcludedColumns+comma+
						regressAlgoSpecFull, 
						".."+testWhereClause, 
						pRegressAlgoSpec );
			}
			// The confidence column always gives the probability of the target value. If the
			// predicted label is the false label with confidence 0.8, the output is 1 - 0.8 = 0.2.
			// Rows are also tagged as training or validation by the same sample condition.
			String afterApplyOutput = 
				"case when "+tableMetaData.getSampleSearchCondition(50.0, false, false)+
				" then '"+cvDataSetTrainingValue+"' else '"+cvDataSetValidationValue+
				"' end as "+cvDataSetColumn+
				", "+targetLiteral+" as "+cvTargetValueColumn+", "+
				"case when "+cvModelingSchema+".DM_getPredClass( scoreResult ) = "+sqlStringLiteral(labelTrue)+
				" then "+cvModelingSchema+".DM_getConfidence( scoreResult )"+
				" else 1 - "+cvModelingSchema+".DM_getConfidence( scoreResult ) end as "+
				cvConfidenceColumn+"\n";
			if(isVersion81()) {
				applyModel( callId, "Classif", pModelName, qualifiedInputTable, 
						tableMetaData, pModelName, afterApplyOutput );
			}
			else {
				// When two models are applied, the regression score is read from scoreResult2 and
				// written to the predicted value column.
				afterApplyOutput += ", "+cvModelingSchema+".DM_getPredValue( scoreResult2 ) "+
				" as "+cvPredValueColumn+"\n";
				apply2Models( callId, cvClassif, cvRegression,
						pModelName, qualifiedInputTable,
						tableMetaData, pModelName, afterApplyOutput );
			}
		} catch( SQLException e ) {
			// The error is stored under the call id and function name, then rethrown so the caller
			// still sees it.
			IDMUtilityProcedures.storeSQLMessage( callId, pModelName, functionName, e );
			throw e;
		} catch( Exception e ) {
			IDMUtilityProcedures.storeExceptionMessage( callId, pModelName, functionName, e );
			throw e;
		} finally {
			if(rs != null) {
				writeDebugMsg("Closing the resultset");
				rs.close();
			}
			if(stmt != null) {
				writeDebugMsg("Closing the statement");
				stmt.close();
			}
			// Runs after the result set and statement are closed, on both success and failure.
			finalCleanup(pModelName, callId, functionName);
		}

	}


	public static void main(String[] args) throws Exception {
		// Sets the procedure to run standalone with debug output, outside a stored procedure call.
		cvStoredProcCall = false;
		cvDebug = true;
		try {
			// Loads the DB2 JDBC driver class. A failure here is only printed, and getConnection
			// later reports whether a connection can be made.
			Class.forName("com.ibm.db2.jcc.DB2Driver");	    
		} catch (Exception e) {
			e.printStackTrace();	    
		}
		try {
			String inputTableName;
			// With no arguments, a built-in demo table and local connection settings are used.
			// With exactly four arguments, the URL, credentials and table come from the command
			// line. Any other count prints usage and returns.
			if(args.length==0) {
				inputTableName="DEMO.HEART";
				cvUserid = "db2admin";
				cvPassword = "PASSWORD_PLACEHOLDER";
			}
			else if(args.length==4){
				cvDBUrl = args[0];
				cvUserid = args[1];
				cvPassword = args[2];
				inputTableName = args[3];
			}
			else
			{
				writeDebugMsg("Usage:");
				writeDebugMsg("[<db-url> <userid> <password> <inputTable>");
				return;
			}
			if (args.length == 0)
				cvDBUrl = "jdbc:db2://localhost:50000/fvt";
			writeDebugMsg("Calling predict column value "+inputTableName);
			if (args.length == 0)
				cvDBUrl = "jdbc:db2//localhost/fvt";
			// Predicts whether DISEASED equals 1 and stores the models under PREDICT_DISEASED.
			predictColValue("PREDICT_DISEASED", inputTableName, "DISEASED", "1");
		} catch (Exception e) {
			e.printStackTrace();	    
			writeDebugMsg("Error msg: "+e.getMessage());
		}

	}

}
