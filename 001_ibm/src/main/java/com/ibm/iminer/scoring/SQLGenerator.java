/*
 * Builds SQL text that applies a stored mining model to table rows through user-defined functions.
 * The layers nest from the outside in: getScoringStatementWithInsert builds the INSERT column list
 * and the final SELECT, and delegates to getScoringCommonTableExpression. That method wraps
 * getApplyModel, which calls getDMApplDataTableScorer to nest the field-to-column pairs. Every
 * method is static and keeps no state. Each returns an empty string instead of throwing when a
 * required argument is missing, so callers must check for that. The correlation name "t" chosen in
 * getApplyModel is what qualifies every input column, both in the select list and inside the
 * nested call.
 */
package com.ibm.iminer.scoring;

import java.util.Iterator;
import java.util.Map;

/**
 * This class generates scoring queries on behalf of scoring engine.
 * It has some public static fields as parameters provided by client.
 */

public class SQLGenerator {
	// Model file, query, and PMML
	public static final int 	MODEL_FILE = 0;
	public static final int 	MODEL_QUERY = 1;
	public static final int		MODEL_PMML = 2;
	
	// Mapping between field name and column name, mapping between field name and its value
	public static final int FIELD_COLUMN_MAPPING = 0;
	public static final int FIELD_VALUE_MAPPING = 1;

	// Categorical and numeric
	public static final int CATEGORICAL = 0;
	public static final int NUMERICAL = 1;
	
	// Default names for common table expression and scoring result, respectively.
	public static final String DEFAULT_CTE_NAME = "ResultView";
	public static final String DEFAULT_SCORING_RESULT_NAME =  "Result";

	/**
	 * This method is used to create the nested DM_applData call passed to the apply model UDFs.
	 * 
	 * @param udfSchemaName udf schema name, if null, to be omitted.
	 * @param fieldColumnMapping a mapping which maps from schema to data instances.
	 * @param tableCorrelationName correlation name of the table or common table expression, if specified, to be prepended to all column names by this method, can be null.
	 * @return the SQL for DM_applData
	 */
	public static String getDMApplDataTableScorer(String udfSchemaName, Map fieldColumnMapping, String tableCorrelationName) {
		// Builds one DM_applData call per usable mapping entry, each wrapping the previous one.
		// Example: with schema S, correlation name t and mapping A->X then B->Y, the result is
		// S.DM_applData(S.DM_applData('A',t.X),'B',t.Y). The nesting order follows the map's
		// iteration order.
		StringBuffer sb = new StringBuffer();
		StringBuffer tmpResult = new StringBuffer();
		StringBuffer udfName = new StringBuffer();
		
		// The schema qualifier is repeated on every nested call, because udfName is reused for
		// each wrap.
		if (udfSchemaName != null) {
			udfName.append(udfSchemaName).append(".").append("DM_applData(");
		} else {
			udfName.append("DM_applData(");
		}
		
		// A null mapping, or one with no usable entries, leaves the buffer empty, so the method
		// returns an empty string.
		if (fieldColumnMapping != null) {
			String colPrefix = "";
			// The prefix is added only for a non-empty correlation name; otherwise column names
			// are emitted unqualified.
			if(tableCorrelationName != null && !tableCorrelationName.equals("")) 
				colPrefix = new StringBuffer().append(tableCorrelationName).append(".").toString();
			Iterator i = null;
			Map.Entry e = null;
			String fieldName = null;
			String columnName = null;
			boolean isFirstElement = true;
			for (i = fieldColumnMapping.entrySet().iterator(); i.hasNext(); ) {
				e = (Map.Entry) i.next();
				fieldName = (String) e.getKey();
				columnName = (String) e.getValue();
				columnName = new StringBuffer().append(colPrefix).append(columnName).toString();
				// Entries with an empty field or column name are skipped silently. Only the field
				// name is escaped, because it is emitted as a quoted string literal, while the
				// column name is emitted as a bare expression.
				if (fieldName != null && !fieldName.equals("") && columnName != null && !columnName.equals("")) {
					fieldName = escapeLiteral(fieldName);
					// The first usable pair opens the innermost call; isFirstElement stays true
					// until one entry passes the check above.
					if (isFirstElement) {
						sb.append(udfName.toString()).append("'").append(fieldName).append("',").append(columnName).append(")");
						isFirstElement = false;
					}
					else {
						// wrap the calls built so far into a new DM_applData call
						tmpResult = new StringBuffer(sb.toString());
						sb.delete(0, sb.length());
						// Example: if sb holds S.DM_applData('A',t.X), the next pair B->Y turns it
						// into S.DM_applData(S.DM_applData('A',t.X),'B',t.Y).
						sb.append(udfName.toString()).append(tmpResult.toString()).append(",'").append(fieldName).append("',").append(columnName).append(")");
					}
				}
			}	
		}

		return sb.toString();
	}
	
	/**
	 * Doubles single quotes so that the value can be placed inside an SQL string literal.
	 */
	private static String escapeLiteral(String value) {
		// Example: O'Brien becomes O''Brien. The input must not be null; the only caller has
		// already checked that.
		StringBuffer buf = new StringBuffer();
		for (int k = 0; k < value.length(); k++) {
			char c = value.charAt(k);
			if (c == '\'') buf.append('\'');
			buf.append(c);
		}
		return buf.toString();
	}
	
	/**
	 * This method is used to create one of DM_applyClasModel, DM_applyClusModel and DM_applyRegModel.
	 * 
	 * @param modelType one of the constants speciting the type of the model at hand
	 * @param inputTableName input table name that contains the records to be scored, must not be null
	 * @param selectedColumns they are the columns to be included in the select list, could be null
	 * @param udfSchemaName schema name, if null, to be omitted
	 * @param fieldColumnMapping a mapping which maps from schema to data instances, must not be null
	 * @param modelTableName model table name, which contains models that will be applied to data records, must not be null
	 * @param modelColumnName column name for model, must not be null
	 * @param modelTableWhereClause simple where clause to limit row to one (more) models, must not be null
	 * @return a string containing the SQL for the representation of one of DM_applyClasModel, DM_applyClusModel and DM_applyRegModel.
	 */
	public static String getApplyModel(int modelType,
									   String inputTableName, 
									   String[] selectedColumns,
									   String udfSchemaName, 
									   Map fieldColumnMapping,
									   String modelTableName, 
									   String modelColumnName,
									   String modelTableWhereClause) 
	{
		// Produces SELECT <columns>, <apply UDF>(<model column>, <DM_applData nest>) FROM <input>
		// AS t, <model table> WHERE <clause>.
		StringBuffer sb = new StringBuffer();
		String applyUDFName = "";
		if (udfSchemaName != null) {
			applyUDFName = new StringBuffer().append(udfSchemaName).append(".").toString();
		}

		// Selects the apply function by model type and appends it to the optional schema prefix.
		// Any other type adds no function name.
		switch (modelType) {
			case Scorer.CLASSIFICATION_TYPE:
				applyUDFName = new StringBuffer().append(applyUDFName).append("DM_applyClasModel").toString();
				break;
			case Scorer.CLUSTERING_TYPE:
				applyUDFName = new StringBuffer().append(applyUDFName).append("DM_applyClusModel").toString();
				break;
			case Scorer.REGRESSION_TYPE:
				applyUDFName = new StringBuffer().append(applyUDFName).append("DM_applyRegModel").toString();
				break;
		}

		// Required arguments are checked only after the name is chosen. If any check fails, the
		// still-empty buffer is returned rather than an exception being thrown.
		if (applyUDFName.equals("") ||
			inputTableName == null || inputTableName.equals("") || 
			fieldColumnMapping == null || 
			modelTableName == null || modelTableName.equals("") ||
			modelColumnName == null || modelColumnName.equals("") || 
			modelTableWhereClause == null || modelTableWhereClause.equals("")) 
		{
			return sb.toString();
		}
		
		// The alias "t" qualifies both the carried-over columns and the columns inside the
		// DM_applData nest. The model table is joined without an alias, so the model column and
		// the where clause refer to it unqualified.
		String tableCorrelationName = "t";
		
		StringBuffer selectedColumnList = new StringBuffer();
		// Null or empty entries are dropped. Each kept column is followed by ", " so that the
		// apply call can be appended directly after the last one.
		if (selectedColumns != null) {
			for (int i = 0; i < selectedColumns.length; i++) {
				if (selectedColumns[i] == null || selectedColumns[i].equals("")) continue;
				selectedColumnList.append(tableCorrelationName).append(".").append(selectedColumns[i]).append(", ");
			}
		}
		
		sb.append("SELECT ");

		sb.append(selectedColumnList.toString());
		
		// Example: for classification with columns {ID}, schema S, model column MODEL and mapping
		// A->X, the select list becomes "SELECT t.ID,
		// S.DM_applyClasModel(MODEL,S.DM_applData('A',t.X))".
		sb.append(applyUDFName).append("(").append(modelColumnName).append(",");  
		sb.append(SQLGenerator.getDMApplDataTableScorer(udfSchemaName, fieldColumnMapping, tableCorrelationName)).append(")");
		
		sb.append("\nFROM ").append(inputTableName).append(" AS ").append(tableCorrelationName);
		// The comma join pairs every input row with every model row, so the where clause is what
		// limits scoring to the intended model or models.
		sb.append(",").append(modelTableName);

		sb.append("\nWHERE ").append(modelTableWhereClause);

		return sb.toString();
	}

	/**
	 * This method is used to create a common table expression that contains resulting information for a particular query.
	 * 
	 * @param modelType Type of the model that will get scored
	 * @param inputTableName Table name that contains records to be scored, must not be null
	 * @param commonTableExpName Common table expression name, if empty or null, set to defautl value
	 * @param commonTableExpColumns Array of columns to be added to resulting common table expression
	 * @param scoringResultName Name to be used for column that has DM_ScoringResult value, if empty or null, set to default
	 * @param udfSchemaName Schema name of UDFs, if null, to be omitted
	 * @param fieldColumnMapping Mapping between model and data instances, must not be null
	 * @param modelTableName Table name which keeps model instances, must not be null
	 * @param modelColumnName Column name for the model instances, must not be null
	 * @param modelTableWhereClause simple where clause to limit row to one (more) models, must not be null
	 * @return the SQL for common table expression
	 */
	public static String getScoringCommonTableExpression(int modelType, 
														 String inputTableName, 
														 String commonTableExpName,
														 String[] commonTableExpColumns,
														 String scoringResultName, 
														 String udfSchemaName,
														 Map fieldColumnMapping,
														 String modelTableName, 
														 String modelColumnName,
														 String modelTableWhereClause
												 ) 
	{
		// Wraps the getApplyModel query as WITH <name>(<columns>,<result>) AS (...). The result
		// column receives the apply UDF's output.
		StringBuffer sb = new StringBuffer();
		
		// The same required arguments as getApplyModel are checked here, so a missing one gives an
		// empty string before any text is built.
		if (inputTableName == null || inputTableName.equals("") || 
			fieldColumnMapping == null || 
			modelTableName == null || modelTableName.equals("") ||
			modelColumnName == null || modelColumnName.equals("") || 
			modelTableWhereClause == null || modelTableWhereClause.equals("")) 
		{
			return sb.toString();
		}	
		
		// These will be used if corresponding strings are empty or null. 
		String cteName = commonTableExpName;
		if (cteName == null || cteName.equals("")) {
			cteName = SQLGenerator.DEFAULT_CTE_NAME;
		}
		String resultName = scoringResultName;
		if (resultName == null || resultName.equals("")) {
			resultName = SQLGenerator.DEFAULT_SCORING_RESULT_NAME;
		}
		
		// The CTE column list must line up with the SELECT produced by getApplyModel: the given
		// columns in the same order, then one column for the apply result. Example: columns {ID}
		// and the default result name give "ResultView(ID,Result)".
		StringBuffer cteCols = new StringBuffer();
		
		if (commonTableExpColumns != null) {
			for (int i = 0; i < commonTableExpColumns.length; i++) {
				cteCols.append(commonTableExpColumns[i]).append(",");
			}
		}
		cteCols.append(resultName);

		sb.append("WITH ").append(cteName);
		sb.append("(").append(cteCols).append(") AS ");
		sb.append("\n(\n");
		// Gets the same column array as the header, so the inner select list and the CTE column
		// list are built from one source.
		sb.append(SQLGenerator.getApplyModel(modelType,
											 inputTableName, 
											 commonTableExpColumns,
											 udfSchemaName, 
											 fieldColumnMapping, 
											 modelTableName, 
											 modelColumnName,
											 modelTableWhereClause));	
		sb.append("\n)");
		
		return sb.toString();
	}
	
	/**
	 * This method is used to create a statement to insert data resulting from a scoring query.
	 * 
	 * @param modelType type of the model
	 * @param inputTableName table name which keeps records to be scored, must not be null
	 * @param outputTableName table name for result data to be inserted into, must not be null
	 * @param commonTableExpName common table expression name, if empty or null, default value is to be used
	 * @param scoringResultName common table expression column name to hold scoring information for all fields
	 * @param udfSchemaName schema name of the udfs
	 * @param fieldColumnMapping mapping between the model field names and data instance (columns in inputTableName). Must not be null.
	 * @param outputMapping mapping between input columns to be carried over and output columns, can be null
	 * @param resultFieldColumnMap mapping between result identifiers (conf, cid, cq, cs, pc, pv, rid) and output columns, must not be null
	 * @param modelTableName model table name, which keeps the model instances to be used for scoring, must not be null
	 * @param modelColumnName column name for the model in the mode table, must not be null
	 * @param modelTableWhereClause a simple where clause which is used to filter results to only one model, must not be null
	 * @return the SQL for the insert statement, or an empty string if a required argument is missing
	 */
	public static String getScoringStatementWithInsert(int modelType,
										  			   String inputTableName,
										 			   String outputTableName,
										 			   String commonTableExpName,
										 			   String scoringResultName,
										 			   String udfSchemaName,
										 			   Map fieldColumnMapping,
										 			   Map outputMapping,
										 			   Map resultFieldColumnMap,
										 			   String modelTableName,
										 			   String modelColumnName,
										 			   String modelTableWhereClause
											   ) 
	{
		// Produces INSERT INTO <output> (<columns>), followed by the CTE and then SELECT <carried
		// columns, getter calls> FROM <cte>. Both column lists must end up with the same count and
		// order.
		StringBuffer sb = new StringBuffer();
		
		// Beyond the CTE requirements, the output table name and the result map are also required
		// here; if any is missing, an empty string is returned.
		if (inputTableName == null || inputTableName.equals("") || 
			outputTableName == null || outputTableName.equals("") ||
			fieldColumnMapping == null || 
			resultFieldColumnMap == null || 			
			modelTableName == null || modelTableName.equals("") ||
			modelColumnName == null || modelColumnName.equals("") || 
			modelTableWhereClause == null || modelTableWhereClause.equals("")) 
		{
			return sb.toString();
		}	
		
		// These will be used if corresponding string are empty or null. 
		String cteName = commonTableExpName;
		if (cteName == null || cteName.equals("")) {
			cteName = SQLGenerator.DEFAULT_CTE_NAME;
		}
		String resultName = scoringResultName;
		if (resultName == null || resultName.equals("")) {
			resultName = SQLGenerator.DEFAULT_SCORING_RESULT_NAME;
		}
		
		StringBuffer outputCols = new StringBuffer();
		StringBuffer selectedCols = new StringBuffer();
		
		Iterator i = null;
		Map.Entry e = null;		
		
		String[] cteColumns = null;
		String[] outputColumns = null;
		
		// Each key is an input column carried through the CTE, and each value is the output column
		// it lands in. Both arrays and both buffers are filled in one pass in the map's iteration
		// order, so they stay aligned position by position.
		if (outputMapping != null) {
			int size = outputMapping.size();
			cteColumns = new String[size];
			outputColumns = new String[size];
			int j = 0;
			for (i = outputMapping.entrySet().iterator(); i.hasNext(); ) {
				e = (Map.Entry) i.next();
				cteColumns[j] = (String) e.getKey();
				selectedCols.append(cteColumns[j]).append(",");
				outputColumns[j] = (String) e.getValue();
				outputCols.append(outputColumns[j]).append(",");
				j++;
			}
		}
		
		// mapping between result ids to column names
		e = null;
		// Result map keys must be Integer result identifiers from Scorer, or the cast below throws
		// ClassCastException. Values are output column names.
		int key = 0;
		String value = "";
		String udfPrefix = (udfSchemaName != null) ? udfSchemaName + "." : "";
		for (i = resultFieldColumnMap.entrySet().iterator(); i.hasNext(); ) {
			e = (Map.Entry) i.next();
			key = ((Integer) e.getKey()).intValue();
			value = (String) e.getValue();
			// The length is remembered so the check after the switch can tell whether this
			// identifier produced a getter call.
			int selectedLength = selectedCols.length();
			// Only identifiers that belong to the model type produce a call. Example: CLUSTER_ID
			// on a classification model adds nothing, and its output column is skipped too.
			switch(modelType) {
				case Scorer.CLASSIFICATION_TYPE:
					if (key == Scorer.PREDICTED_CLASS) {
						selectedCols.append(udfPrefix).append("DM_getPredClass(").append(resultName).append(")").append(",");
					} else if (key == Scorer.CONFIDENCE) {
						selectedCols.append(udfPrefix).append("DM_getConfidence(").append(resultName).append(")").append(",");
					} break;
				case Scorer.CLUSTERING_TYPE:
					if (key == Scorer.CLUSTER_ID) {
						selectedCols.append(udfPrefix).append("DM_getClusterID(").append(resultName).append(")").append(",");
					} else if (key == Scorer.CLUSTER_QUALITY) {
						selectedCols.append(udfPrefix).append("DM_getQuality(").append(resultName).append(")").append(",");
					} else if (key == Scorer.CLUSTER_SCORE) {
						selectedCols.append(udfPrefix).append("DM_getClusScore(").append(resultName).append(")").append(",");
					} break;
				case Scorer.REGRESSION_TYPE:
					if (key == Scorer.PREDICTED_VALUE) {
						selectedCols.append(udfPrefix).append("DM_getPredValue(").append(resultName).append(")").append(",");
					} else if (key == Scorer.RBF_REGION_ID) { 
						selectedCols.append(udfPrefix).append("DM_getRBFRegionID(").append(resultName).append(")").append(",");
					} break;
				default:
					break;
			}
			// outputCols for all modes, only for ids that added a selected column.
			if (selectedCols.length() > selectedLength) outputCols.append(value).append(",");
		}
		
		// The trailing comma is cut off. At least one column must have been collected; with none,
		// substring(0, -1) throws StringIndexOutOfBoundsException.
		sb.append("INSERT INTO ").append(outputTableName).append(" (").append(outputCols.substring(0, outputCols.length() - 1)).append(")");
		
		// The raw CTE name is passed on, and the callee applies the same default. This keeps the
		// CTE name equal to cteName used in FROM below. resultName is already defaulted, so the
		// getter calls and the CTE result column share one name.
		sb.append("\n").append(SQLGenerator.getScoringCommonTableExpression(modelType, 
																  			inputTableName, 
																  			commonTableExpName,
																  			cteColumns,
																  			resultName, 
																  			udfSchemaName,
																  			fieldColumnMapping,
																  			modelTableName, 
																  			modelColumnName,
																  			modelTableWhereClause));
		// Example: a carried column ID and a predicted-class entry give "SELECT
		// ID,S.DM_getPredClass(Result)" followed by "FROM ResultView".
		sb.append("\nSELECT ").append(selectedCols.substring(0, selectedCols.length() - 1));
		sb.append("\nFROM ").append(cteName);
		
		return sb.toString();
	}
}
