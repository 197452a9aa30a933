/*
 * Builds a classification or regression model for one column of a table and then scores the same
 * table with it, tagging each row as training or validation data. The public overloads only log
 * their arguments and hand off to predictColumnAux. They differ only in whether they pass caller
 * options or a sample number option. predictColumnAux validates the input, reads the table
 * metadata and rejects tables that already hold a result column. It then picks the model type from
 * whether the target is categorical and calls buildModel, on version 8.1 testModel, and then
 * applyModel, in that order. Static settings inherited from IDMEasyMiningProcedures, such as the
 * version flags and the connection values that main sets for a standalone run, steer the generated
 * SQL.
 */
package com.ibm.iminer.easymining;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * <p>
 *
 * This class contains additional methods for the Easy Mining API.  It is an extension to the IDMEasyMiningProcedures class.
 *
 */
public class IDMPredictColumnProcedures extends IDMEasyMiningProcedures {

    // the name of the cost matrix table associated with a prediction model. This table is only used
    // for prediction models for categorical columns
    public static String    getCostMatrixTableName(String modelName) {
        // Appends "_CM" to the name exactly as given, so "MYMODEL" yields "MYMODEL_CM".
        // predictColumnAux passes the model name after qualifiedName has been applied, so the
        // suffix follows that qualified form.
        return (new StringBuffer().append(modelName).append("_CM").toString());
    }

// public methods

    /**
     *
     * The method <code>predictColumn</code> builds a prediction model for predicting the values in a
     * particular column of a database table or view and applies it to the same data.
     * If the target column is categorical a classification model is built, otherwise a regression model.
     * The input data is divided into a training and a validation part; the result of applying the model
     * marks each row as training or validation data.
     * <p>
     * For categorical target columns a cost matrix table is created. It has the same name as the model,
     * but with the string <code>'_CM'</code> appended to it.
     * <p>
     *
     * If the input parameters <code>inputTable</code> or <code>targetColumn</code> are missing exceptions of type
     * <code> java.sql.SQLException</code> are thrown.
     *
     * @param  modelName       The name of the model to be produced and stored. The name of the cost matrix
     *                         table is derived from this parameter as described above.
     * @param  inputTable      The name of the table or view, which is used to build the prediction model, i.e. for
     *                         training the model, as well as for validating it.
     *                         If the name contains the &quot;.&quot; character it is assumed that it is qualified
     *                         with a schema name.
     * @param    targetColumn The name of the column whose values are predicted.
     * @exception SQLException If a parameter is missing, the target column is not contained in the input table,
     * the input table already contains one of the result columns, the target column has too few or too many
     * distinct values, or an error occurs in the database.
     * @exception Exception If any other error occurs.
     *
     */
      public static void predictColumn(String modelName,
                                       String inputTable,
                                       String targetColumn) throws SQLException, Exception {

         // Only logs the call. The empty strings passed below mean the model is built with the
         // method's own options alone and is reported under the name PredictColumn.
         writeDebugMsg("Calling: PredictColumn(" + modelName
                         + ", " + inputTable + ", " + ", " + targetColumn + ")");
         predictColumnAux(modelName, inputTable, targetColumn, "", "");
    }


    /**
     *
     * This method is a version of the <code>predictColumn( )</code> method, which allows to
     * additionally specify <code>DM_</code> function options for the procedure. These options allow to
     * modify properties of the model to be built.
     * The options <code>DM_setClasTarget</code> and <code>DM_setRegTarget</code> are set by the method itself.
     * <p>
     *
     * If the input parameters <code>inputTable</code> or <code>targetColumn</code> are missing exceptions of type
     * <code> java.sql.SQLException</code> are thrown.
     *
     * @param  modelName       The name of the model to be produced and stored.
     * @param  inputTable      The name of the table or view, which is used to build and validate the prediction model.
     * @param    targetColumn The name of the column whose values are predicted.
     * @param    options A String specifying additional options. It may be null, in which case it is ignored.
     *
     * @exception SQLException If a parameter is missing, the target column is not contained in the input table,
     * the input table already contains one of the result columns, the target column has too few or too many
     * distinct values, or an error occurs in the database.
     * @exception Exception If any other error occurs.
     *
     */
      public static void predictColumn(String modelName,
                                       String inputTable,
                                       String targetColumn,
                                       String options) throws SQLException, Exception {

         // A null options value is accepted here, because predictColumnAux turns it into the empty
         // string before use.
         writeDebugMsg("Calling: PredictColumn(" + modelName
                         + ", " + inputTable + ", " + ", "
                         + targetColumn  + ", " + options + ")");
         // options is forwarded unchanged. predictColumnAux appends its own where clause and the
         // DM_setClasTarget or DM_setRegTarget option after the caller's text.
         predictColumnAux(modelName, inputTable, targetColumn, options, "");
    }


    /**
     *
     * This method is a version of the <code>predictColumn( )</code> method that passes the
     * sample number &quot;snOption&quot; on to the building of the model.
     * <p>
     * If the input parameters <code>inputTable</code> or <code>targetColumn</code> are missing exceptions of type
     * <code> java.sql.SQLException</code> are thrown.
     *
     * @param  modelName       The name of the model to be produced and stored.
     * @param  inputTable      The name of the table or view, which is used to build and validate the prediction model.
     * @param    targetColumn The name of the column whose values are predicted.
     * @param    snOption The sample number option used when building the model.
     * @exception SQLException If a parameter is missing, the target column is not contained in the input table,
     * the input table already contains one of the result columns, the target column has too few or too many
     * distinct values, or an error occurs in the database.
     * @exception Exception If any other error occurs.
     *
     */
      public static void predictColumnSN(String modelName,
                                         String inputTable,
                                         String targetColumn,
                                         String snOption )  throws SQLException, Exception {

         // A non-empty snOption makes predictColumnAux report stored errors and cleanup under
         // PredictColumnSN. An empty one falls back to PredictColumn.
         writeDebugMsg("Calling: PredictColumn(" + modelName
                            + ", " + inputTable + ", " + ", " + targetColumn
                            + ", " + snOption + ")");
         predictColumnAux(modelName, inputTable, targetColumn, "", snOption);
    }




// private methods

            /**
             * private method, where all the work is done, Used to implement the public predictColumn( )  methods
             */
    private static void predictColumnAux(String modelName,
                                         String inputTable,
                                         String targetColumn,
                                         String options,
                                         String snOption) throws SQLException, Exception {
        // Stays null until createCallId succeeds. The catch and finally blocks pass it on as it
        // is, so they also run for failures that happen before an identifier exists.
        String      callId = null;            // the unique identifier of this call to the procedure
        Statement   stmt = null;              // SQL statement
        ResultSet   rs = null;
        // snOption must be non-null, because equals is called on it before the try block. The
        // overloads pass the empty string when there is no sample number. The chosen name labels
        // stored errors and the final cleanup.
        String methodName = (snOption.equals("") ?"PredictColumn":"PredictColumnSN");

        try {
            // create a unique identifier for this call to the stored procedure used in all the trace/debug messages
            callId = createCallId(modelName, cvViewName);
            // separator is ", " only when the caller gave non-empty options. For a caller string
            // A, options + separator + the built options therefore reads "A, " followed by them,
            // and with no caller options it has no leading comma.
            String separator = "";
            if (options == null) {
                options = "";
            } else {
                if (!options.equals("")) {
                    separator  = ", ";
                }
            }
            // Both presence checks run before a connection is obtained, so a missing table or
            // target column fails without touching the database.
            inputTableSpecified(inputTable);
            targetColumnSpecified(targetColumn);

            Connection   conn = getConnection();

            // The one-element arrays act as output holders. qualifiedName fills in the schema and
            // table parts while returning the qualified name, and those parts feed the metadata
            // lookup below.
            String [] schemaLen = new String[1];
            String [] tableLen = new String[1];
            String originalInputTableName = qualifiedName(inputTable,schemaLen,tableLen);
            writeDebugMsg("Schema:" + schemaLen[0] + " Table: " + tableLen[0]);

            // get the meta-data of the input table
            IDMTableMetaData md = new IDMTableMetaData(conn, schemaLen[0], tableLen[0], modelName, options);
            // The metadata above received the model name as passed. From here on, the cost matrix
            // name, build, apply, error storage and cleanup all use the qualified name.
            modelName = qualifiedName(modelName);
            // get the meta-data of the target column
            IDMColumnMetaData cMetaTarget = md.getColumnWithAlias(targetColumn, true);
            // A null lookup result stops the call with the target-not-in-table error before any
            // statement is created.
            if (cMetaTarget == null) {
                (new IDMErrorMessage("The target column \"" + targetColumn + "\" is not contained in the table \""
                                     + originalInputTableName + "\".",
                                     IDMErrorMessage.cvTargetColumnNotInTable,
                                     cvSQLStateError, targetColumn, originalInputTableName)).throwSQLException();
            }

            // sanity check:
            // for version 8.1 the target column must be a categorical column.
            if (isVersion81() && !cMetaTarget.isCategorical()) {
                // Under version 8.1 only classification is allowed, so a non-categorical target is
                // rejected here instead of reaching the regression branch.
                throw new SQLException("The target column \"" + targetColumn
                                           + "\" is not categorical." + " For this version only categorical columns"
                                           + " are supported as target fields.");
            }

            // various other sanity checks on the input table
            if (md.containsColumn(cvPredictionColumn)) {
                (new IDMErrorMessage("There is already a column with the name \"" + cvPredictionColumn
                                     + "\" in the input table \""
                                     + originalInputTableName + "\".",
                                     IDMErrorMessage.cvColumnAlreadyInInputTable,
                                     cvSQLStateError, cvPredictionColumn, originalInputTableName)).throwSQLException();
            }

            // Each result column that the scoring options later name with "as" is checked in turn.
            // Any one already present aborts the call before a model is built.
            if (md.containsColumn(cvConfidenceColumn)) {
                (new IDMErrorMessage("There is already a column with the name \"" + cvConfidenceColumn
                                     + "\" in the input table \""
                                     + originalInputTableName + "\".",
                                     IDMErrorMessage.cvColumnAlreadyInInputTable,
                                     cvSQLStateError, cvConfidenceColumn, originalInputTableName)).throwSQLException();
            }
            // The standard-deviation column is checked for classification targets too, because
            // version 8.2 classification scoring also emits it as a null column.
            if (md.containsColumn(cvPredStdDevColumn)) {
                (new IDMErrorMessage("There is already a column with the name \"" + cvPredStdDevColumn
                                     + "\" in the input table \""
                                     + originalInputTableName + "\".",
                                     IDMErrorMessage.cvColumnAlreadyInInputTable,
                                     cvSQLStateError, cvPredStdDevColumn, originalInputTableName)).throwSQLException();
            }

            if (md.containsColumn(cvDataSetColumn)) {
                (new IDMErrorMessage("There is already a column with the name \"" + cvDataSetColumn
                                     + "\" in the input table \""
                                     + originalInputTableName + "\".",
                                     IDMErrorMessage.cvColumnAlreadyInInputTable,
                                     cvSQLStateError, cvDataSetColumn, originalInputTableName)).throwSQLException();
            }

            // the where clause used for defining each of the training and test data
            String trainWhereExpr = "DM_setWhereClause('" + md.getSampleSearchCondition(50, false, true) + "')";
            // Both conditions use 50 percent and differ only in the second flag. The first becomes
            // the training where clause in the build options and the second the test clause. The
            // third flag is true here but false in the CASE expressions used for scoring.
            String testWhereExpr = "DM_setWhereClause('" + md.getSampleSearchCondition(50, true, true) + "')";

            // create the statement used for the queries
            stmt = conn.createStatement();

            // if the target column is categorical we build a classification model
            if (cMetaTarget.isCategorical()) {

                // create the cost matrix
                String costMatrixName = createCostMatrix(stmt, originalInputTableName, cMetaTarget,
                                                         getCostMatrixTableName(modelName));

                // set the additional options for the classification model
                String clasOptions = trainWhereExpr + ", " + "DM_setClasTarget('" + targetColumn.replaceAll("'", "''") + "')" + ", " + costMatrixName;

                // find out the number of different target values.
                String numTargetValuesQuery
                    = "with targetValues(val) as (select distinct \"" + cMetaTarget.getName() + "\" from " + nameWithQuotes(originalInputTableName)
                      + " where not \"" + cMetaTarget.getName() + "\" is NULL)\n " + "select count(*) from targetValues";

                // The query counts distinct non-NULL target values through a common table
                // expression. The column name comes from the metadata and is double-quoted, while
                // the table name goes through nameWithQuotes.
                writeDebugMsg("Number of distinct target values query: \n" + numTargetValuesQuery );
                // This query reuses the statement created above, and rs stays open until the
                // finally block closes it.
                rs = stmt.executeQuery(numTargetValuesQuery);

                // get the result of the query: it has only one row containing one result
                int rowCount = 0;
                // If no row comes back, rowCount stays 0 and the next check rejects the target as
                // trivial.
                if (rs.next()) {
                    // With 2 distinct values both checks pass. 0 or 1 fails the first check, and
                    // anything above cvMaxNbTargetValues fails the second. Both run before
                    // buildModel, so no model is stored for a rejected target, although the cost
                    // matrix has already been created.
                    rowCount = rs.getInt(1);
                    writeDebugMsg("Number of distinct target values: " + rowCount);
                }

                // 0.  Sanity check: at least 2 different values have to exist.
                if (rowCount <= 1) {
                    (new IDMErrorMessage("The target column \"" + targetColumn + "\" contains 0 or 1 non-NULL values only."
                                         + " The prediction model would be trivial in this case. \""
                                         + originalInputTableName + "\".",
                                         IDMErrorMessage.cvTargetColumn0or1ValuesOnly,
                                         cvSQLStateError, targetColumn, originalInputTableName)).throwSQLException();
                }

                // 1. Sanity check: check the number of values in the target column. If more than <code>cvMaxNbTargetValues</code>
                //    values are contained in the table, we abort the mining.

                if (rowCount > cvMaxNbTargetValues) {
                    (new IDMErrorMessage("The target column \"" + targetColumn
                                         + "\" contains contains " + rowCount + " distinct values,"
                                         + " which is likely too much for building a model with a reasonable quality.",
                                         IDMErrorMessage.cvTargetColumnTooManyValues,
                                         cvSQLStateError, targetColumn, (new Integer(rowCount)).toString(), (new Integer(cvMaxNbTargetValues)).toString())).throwSQLException();
                }


                // now actually build the model by executing the iminer API build model call
                buildModel(callId, cvClassif, modelName, methodName,
                           originalInputTableName, md,
                           options + separator + clasOptions, (isVersion81()?null:".." + testWhereExpr), snOption);

                // test the model right here
                if (isVersion81()) testModel(  callId,  "Classif", modelName, originalInputTableName, modelName, "PredictColumn", testWhereExpr);

                // now apply the model to the input data
                String scoreOptions =  "case when "
                    + md.getSampleSearchCondition(50, false, false) + " then '" + cvDataSetTrainingValue
                    + "' else '" + cvDataSetValidationValue
                    + "' end as " + cvDataSetColumn + ", "
                    + cvModelingSchema + ".DM_getPredClass( scoreResult ) as " + cvPredictionColumn
                    + ", " + cvModelingSchema + ".DM_getConfidence( scoreResult ) as " + cvConfidenceColumn +
                    (isVersion82()
                     ? ", cast(null as DOUBLE) as " + cvPredStdDevColumn : "")
                    + "\n";

                // Scoring runs only after a successful build and, on 8.1, after testModel. For 8.1
                // the build gets null as its test argument, while later versions pass ".."
                // followed by the test clause instead. scoreOptions labels each row with a CASE on
                // the same 50-percent condition used for training and takes the class and the
                // confidence from scoreResult. On 8.2 it also adds a null DOUBLE
                // standard-deviation column.
                applyModel(callId, "Classif", modelName, originalInputTableName,
                           md, modelName, scoreOptions);
            } else {
                // set the additional options for the regression model
                String regOptions = trainWhereExpr + ", " + "DM_setRegTarget('" + targetColumn.replaceAll("'", "''") + "')";
                // Regression follows the classification path without the cost matrix or the
                // distinct-value checks. The target is set through DM_setRegTarget with single
                // quotes in the name doubled. As above, 8.1 builds without the test argument and
                // runs testModel afterwards.
                buildModel(callId, cvRegression, modelName, methodName, originalInputTableName, md, options + separator + regOptions, (isVersion81()?null:".." + testWhereExpr), snOption);
                if (isVersion81()) testModel(  callId,  "Regression", modelName, originalInputTableName, modelName,  "PredictColumn", testWhereExpr);
                // now apply the model to the input data. The confidence column is just null for a regression model.
                String predVal = cvModelingSchema + ".DM_getPredValue( scoreResult )";

                // DATE, TIME and TIMESTAMP targets are predicted as numbers, so the prediction is converted back
                // into the type of the column. For timestamps the fractional part is mapped to the seconds of the day.
                String predExpr = predVal;
                // The branches compare the exact SQL type string. Any other type uses the
                // predicted value unchanged.
                String colType = cMetaTarget.getSqlType();
                if (colType.equals("TIME")) {
                    // For TIME, the number is read as seconds after midnight with the fraction
                    // dropped, so a prediction of 3661.8 becomes 01:01:01.
                    predExpr = "time('00:00:00') + integer(" + predVal + ") seconds";
                } else if (colType.equals("DATE")) {
                    // For DATE, only the integer part reaches date(), so any fraction of a day is
                    // lost.
                    predExpr = "date(integer(" + predVal + "))";
                } else if (colType.equals("TIMESTAMP")) {
                    // For TIMESTAMP, the integer part gives the date at midnight, and the fraction
                    // times 86400 gives whole seconds added on top. A fraction of .25 yields 21600
                    // seconds, that is 06:00:00.
                    predExpr = "timestamp(date(integer(" + predVal + ")), time('00:00:00'))"
                        + " + " + "integer((" + predVal + " - integer(" + predVal + ")) *86400) seconds";
                }

                 // Unlike classification, the confidence column here is always a null DOUBLE and
                 // the standard-deviation column always carries DM_getPredStdDev, whatever the
                 // version flag.
                 String scoreOptions =  "case when "
                    + md.getSampleSearchCondition(50, false, false) + " then '" + cvDataSetTrainingValue
                    + "' else '" + cvDataSetValidationValue
                    + "' end as " + cvDataSetColumn + ", "
                    + predExpr + " as " + cvPredictionColumn
                    + ", " + " cast(null as DOUBLE) as " + cvConfidenceColumn + ", "
                    + cvModelingSchema + ".DM_getPredStdDev( scoreResult ) as " + cvPredStdDevColumn
                    + "\n";
                applyModel(callId, "Regression", modelName, originalInputTableName, md, modelName, scoreOptions);
            }

        } catch (SQLException exc)   {   // finalize
            // The SQLException clause must come before the general one. Each clause stores the
            // failure under callId and the model name, then rethrows the original exception so the
            // caller still receives it.
            IDMUtilityProcedures.storeSQLMessage(callId, modelName, methodName, exc);
            throw exc;
        } catch (Exception  exc)    {
            IDMUtilityProcedures.storeExceptionMessage(callId, modelName, methodName, exc);
            throw exc;
        } finally {
            // Resources are closed in reverse order of creation, and finalCleanup runs last on
            // success and on failure alike. rs is non-null only if the categorical count query
            // ran.
            if (rs != null) {
               writeDebugMsg("Closing the resultset");
               rs.close();
            }
            if (stmt != null) {
                writeDebugMsg("Closing the statement");
                stmt.close();
            }
            finalCleanup(modelName, callId, methodName);
        }
    }

   /**
     * The method <code>main</code> is the main of this class.
     * An invocation with no arguments uses built-in connection settings. If called with four arguments, the first argument
     * is interpreted as the database URL, the second argument as the userid, the third
     * as the password and the fourth as the input table. Any other number of arguments prints the usage.
     * The test then predicts the column <code>AGE</code> of the table <code>BANK.BANKCUSTOMERS</code>.
     *
     * Of course when applying this test to other tables or databases the hard coded values have to be adjusted.
     * @param <code>args</code> is an array of arguments to be passed
     * as API parameters to the methods.
     */
    public static void main (String[] args) throws Exception {
        cvStoredProcCall = false;
        cvDebug=true;
        try {
            // A failure to load the driver class is only printed. Execution continues, and any
            // connection problem appears later inside predictColumn.
            Class.forName("COM.ibm.db2.jdbc.net.DB2Driver");
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        try {
            String inputTable;
            // With no arguments, the built-in connection settings are used, and exactly four
            // arguments replace them. Any other count prints the usage and returns without calling
            // predictColumn.
            if (args.length == 0) {
                inputTable    = "DEMO.HEART";
                cvDBUrl = "jdbc:db2//localhost/modeling";
                cvUserid = "db2admin";
                cvPassword = "<password>";
            } else if (args.length != 4) {
                writeDebugMsg("Usage:");
                writeDebugMsg("[<db-url> <userid> <password> <inputTable>");
                return;
            } else {
                cvDBUrl    = args[0];
                cvUserid   = args[1];
                cvPassword = args[2];
                inputTable = args[3];
           }

           // For the no-argument case this replaces the database URL set above, so this later
           // value is the one in effect.
           if (args.length == 0)
               cvDBUrl    = "jdbc:db2//localhost/fvt";
           String modelName = "TEST";

           // Predicts AGE of BANK.BANKCUSTOMERS under the model name TEST. If AGE is categorical,
           // the cost matrix table name is derived from TEST as well.
           predictColumn(modelName, "BANK.BANKCUSTOMERS", "AGE");
        }
        catch (Exception exc) {
            // Any failure, including the exception rethrown by predictColumnAux, is printed here
            // rather than propagated.
            exc.printStackTrace();
            writeDebugMsg("Error msg: " + exc.getMessage());
        }
    }

}
