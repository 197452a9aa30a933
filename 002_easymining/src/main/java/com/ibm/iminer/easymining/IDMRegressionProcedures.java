package com.ibm.iminer.easymining;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Static regression entry points over the shared base procedures. Each procedure creates a call
 * id, validates its arguments and delegates with cvRegression. On failure it stores the message
 * and rethrows the same exception. It always runs finalCleanup.
 */
public class IDMRegressionProcedures extends IDMEasyMiningProcedures {

    /*
     * The Build Regression Model procedure specifies first the model name, then
     * the input table name and finally the target column name.
     * 
     * @param modelName The model name.
     * 
     * @param inputTable The input table name. It may be of the form [schema.] +
     * table name.
     * 
     * @param targetColumn The name of the target column. The column name must
     * not contain any period. If the target column name contains a period, it
     * must be quoted by double quotation marks: "Target.Column".
     * 
     * @throws SQLException
     * 
     * @see #buildRegModel(String, String, String, String)
     */
    public static void buildRegModel(String modelName, String inputTable,
            String targetColumn) throws SQLException, Exception {
        buildRegModel(modelName, inputTable, targetColumn, "");
    }

    /*
     * The Build Regression Model procedure specifies first the model name, then
     * the input table name and finally the target column name.
     * 
     * @param modelName The model name.
     * 
     * @param inputTable The input table name. It may be of the form [schema.] +
     * table name.
     * 
     * @param targetColumn The name of the target column. The column name must
     * not contain any period. If the target column name contains a period, it
     * must be quoted by double quotation marks: "Target.Column".
     * 
     * @param options Additional modeling parameters. The default is an empty
     * string.
     */
    public static void buildRegModel(String modelName, String inputTable,
            String targetColumn, String options) throws SQLException, Exception {
        writeDebugMsg("Calling: BuildRegModel(" + modelName + ", " + inputTable
                + ", " + targetColumn + ", " + options + ")");
        // The metadata array is an out-parameter whose content this caller discards.
        buildRegModelAux(modelName, "BuildRegModel", inputTable, targetColumn,
                options, new IDMTableMetaData[1]);
    }

    /**
     * Shared by buildRegModel and buildRegView. procName is passed through so that stored messages
     * and cleanup carry the caller's procedure name.
     */
    public static void buildRegModelAux(String modelName, String procName,
            String inputTable, String targetColumn, String options,
            IDMTableMetaData[] pTableMetaData) throws SQLException, Exception {
        String qualifiedTable;
        String[] schema = new String[1];
        String[] table = new String[1];
        Connection aCon;
        String callId = null;
        IDMTableMetaData tableMetaData;
        String separator = "";
        // A null options value is treated as empty. The separator is set only for non-empty
        // options, so the generated clause never starts with a comma. With options "X" and target
        // T the result is "X, DM_setRegTarget('T') ", and with empty options it is
        // "DM_setRegTarget('T') ".
        if (options == null)
            options = "";
        else if (!options.equals(""))
            separator = ", ";
        try {
            // callId starts as null, so if createCallId throws, the catch blocks and finalCleanup
            // receive null.
            callId = createCallId(modelName, cvModelName);
            inputTableSpecified(inputTable);
            targetColumnSpecified(targetColumn);
            aCon = getConnection();
            // Fills schema[0] and table[0] as out-parameters and returns the qualified table name
            // used in messages and in the build.
            qualifiedTable = qualifiedName(inputTable, schema, table);
            writeDebugMsg("Schema:" + schema[0] + " Table: " + table[0]);
            tableMetaData = new IDMTableMetaData(aCon, schema[0], table[0],
                    modelName, options);
            // The metadata is handed back through the one-element array before the target check.
            // buildRegView reads slot 0 afterwards to get the SQL type of the target column.
            pTableMetaData[0] = tableMetaData;
            if (tableMetaData.containsColumnWithAlias(targetColumn, true) == false)
                new IDMErrorMessage("The target column \"" + targetColumn
                        + "\" is not contained in the table \""
                        + qualifiedTable + "\".",
                        IDMErrorMessage.cvTargetColumnNotInTable,
                        IDMEasyMiningProcedures.cvSQLStateError, targetColumn,
                        qualifiedTable).throwSQLException();
            buildModel(
                    callId,
                    cvRegression,
                    modelName,
                    procName,
                    qualifiedTable,
                    tableMetaData,
                    options + separator + "DM_setRegTarget('"
                            + targetColumn.replace("'", "''")
                            + "') ", null, null);
        } catch (SQLException ex) {
            // The message is recorded under the call id, and the original exception is then
            // rethrown unchanged to the caller.
            IDMUtilityProcedures.storeSQLMessage(callId, modelName, procName,
                    ex);
            throw ex;
        } catch (Exception ex) {
            IDMUtilityProcedures.storeExceptionMessage(callId, modelName,
                    procName, ex);
            throw ex;
        } finally {
            // Runs after success and after failure alike.
            finalCleanup(modelName, callId, procName);
        }
    }

    /*
     * The Build Regression Model procedure specifies first the model name, then
     * the input table name and finally the options. There is no need
     * to specify the column name for the predicted value as it is contained in
     * the table that the algorithm delivers as optional result
     * 
     * @param modelName The model name.
     * 
     * @param inputTable The input table name. It may be of the form [schema.] +
     * table name.
     * 
     * @param options Additional modeling parameters. Besides the options
     * DM_setDataDef, DM_setMiningFunction and DM_setOutColPrefix a name of the
     * model starting with the symbol "#" must be specified.
     * The default is an empty string.
     * 
     * @throws SQLException
     */
    public static void buildRegModelSN(String modelName, String inputTable,
            String options) throws SQLException, Exception {
        buildRegModelSNAux(modelName, "BuildRegModelSN", inputTable, options);
    }

    /**
     * Unlike buildRegModelAux, no table metadata is read and no target column is checked. The
     * options string goes to buildModel as the last argument.
     */
    public static void buildRegModelSNAux(String modelName, String procName,
            String inputTable, String options) throws SQLException, Exception {
        String callId = null;
        Statement aStat = null;
        try {
            writeDebugMsg("Calling: BuildRegModel(" + modelName + ", "
                    + inputTable + ", " + options + ")");
            callId = createCallId(modelName, cvModelName);
            inputTableSpecified(inputTable);
            // Here the raw inputTable is passed, not a qualified name.
            buildModel(callId, cvRegression, modelName, procName, inputTable,
                    null, null, null, options);
        } catch (SQLException ex) {
            IDMUtilityProcedures.storeSQLMessage(callId, modelName, procName,
                    ex);
            throw ex;
        } catch (Exception ex) {
            IDMUtilityProcedures.storeExceptionMessage(callId, modelName,
                    procName, ex);
            throw ex;
        } finally {
            if (aStat != null) {
                writeDebugMsg("Closing the statement");
                aStat.close();
            }
            finalCleanup(modelName, callId, procName);
        }
    }

    /*
     * The Test Regression Model procedure specifies first the model name, then
     * the input table name and finally the name of a table for saving the test
     * result.
     * 
     * @param modelName The model name.
     * 
     * @param inputTable The input table name. It may be of the form [schema.] +
     * table name.
     * 
     * @param testResultName The name of a table for saving the test result. It
     * may be of the form [schema.] + table name.
     */
    public static void testRegModel(String modelName, String inputTable,
            String testResultName) throws SQLException, Exception {
        String callId = null;
        String procName = "TestRegModel";
        try {
            writeDebugMsg("Calling: TestRegModel(" + modelName + ", "
                    + inputTable + ", " + testResultName + ")");
            callId = createCallId(modelName, cvModelName);
            inputTableSpecified(inputTable);
            testResultNameSpecified(testResultName);
            testModel(callId, cvRegression, modelName, inputTable,
                    testResultName, procName, "");
        } catch (SQLException ex) {
            IDMUtilityProcedures.storeSQLMessage(callId, modelName, procName,
                    ex);
            throw ex;
        } catch (Exception ex) {
            IDMUtilityProcedures.storeExceptionMessage(callId, modelName,
                    procName, ex);
            throw ex;
        } finally {
            finalCleanup(modelName, callId, procName);
        }
    }

    /*
     * The Apply Regression Model procedure specifies first the model name, then
     * the input table name and finally the names of the column for the
     * predicted value and the column name for the standard deviation. This
     * method is for applying a regression model on an existing input table by
     * generating an additional column with the prediction value and an
     * additional column with the standard deviation. The column names for the
     * two additional columns must not yet exist. This method should be used to
     * generate client-side views based on a regression model. If no value is
     * specified for the name of the column for the standard deviation, then no
     * standard deviations are generated.
     * 
     * @param modelName The model name.
     * 
     * @param inputTable The table on which the model should be applied.
     * 
     * @param outputView The view that shall be generated.
     * 
     * @param predValueColumn The column name for the predicted value.
     * 
     * @param stdDevColumn The column name for the standard deviation. If no
     * value is specified for the name of the column for the standard deviation,
     * then no standard deviations are generated.
     * 
     * @see #applyRegModel(String, String, String, String, String, String)
     */
    public static void applyRegModel(String modelName, String inputTable,
            String outputView, String predValueColumn, String stdDevColumn)
            throws SQLException, Exception {
        // DOUBLE is the default type and involves no conversion of the predicted value.
        applyRegModel(modelName, inputTable, outputView, predValueColumn,
                "DOUBLE", stdDevColumn);
    }

    /*
     * The Apply Regression Model procedure specifies first the model name, then
     * the input table name, the output view name, the column for the predicted
     * value, the type of the predicted value and finally the column name for
     * the standard deviation. This method is for applying a regression
     * model on an existing input table by generating an additional column with
     * the prediction value and an additional column with the standard
     * deviation. The column names for the two additional columns must not yet
     * exist. This method should be used to generate client-side views based on
     * a regression model. If no value is specified for the name of the column
     * for the standard deviation, then no standard deviations are generated.
     * 
     * @param modelName The model name.
     * 
     * @param inputTable The table on which the model should be applied.
     * 
     * @param outputView The view that shall be generated.
     * 
     * @param predValueColumn The column name for the predicted value.
     * 
     * @param valueType The SQL type of the predicted value. Valid values are:
     * DOUBLE, TIME, DATE and TIMESTAMP. DOUBLE is the default type. In case of
     * any other type than DOUBLE, the predicted value generated by the model is
     * converted to that type using the following rules: For TIME type, a TIME
     * value is generated with the number of seconds since midnight equivalent
     * to the predicted value. For DATE type, a DATE value is generated from the
     * integral part of the predicted value. For TIMESTAMP type, a TIMESTAMP
     * value is generated. The DATE result equivalent to the integral part of
     * the predicted value contributes the day; the decimal part of the value
     * contributes to 1/86400th of a day since midnight.
     * 
     * @param stdDevColumn The column name for the standard deviation. If no
     * value is specified for the name of the column for the standard deviation,
     * then no standard deviations are generated.
     * 
     * @throws SQLException
     */
    public static void applyRegModel(String modelName, String inputTable,
            String outputView, String predValueColumn, String valueType,
            String stdDevColumn) throws SQLException, Exception {
        String callId = null;
        String qualifiedInput;
        String[] schema = new String[1];
        String[] table = new String[1];
        Connection aCon;
        IDMTableMetaData tableMetaData;
        String procName = "ApplyRegModel";
        String qualifiedOutput;

        try {
            writeDebugMsg("Calling: ApplyRegModel(" + modelName + ", "
                    + inputTable + ", " + outputView + ", " + predValueColumn
                    + ", " + stdDevColumn + ")");
            callId = createCallId(modelName, cvModelName);
            inputTableSpecified(inputTable);
            outputViewSpecified(outputView);

            aCon = getConnection();
            qualifiedInput = qualifiedName(inputTable, schema, table);
            // The input table is described without model name or options, since only its columns
            // are checked here.
            tableMetaData = new IDMTableMetaData(aCon, schema[0], table[0]);

            qualifiedOutput = qualifiedName(outputView);

            // The predicted value column is mandatory. The standard deviation column is optional.
            if (predValueColumn == null || predValueColumn.equals(""))
                new IDMErrorMessage(
                        "The predicted value column parameter has not been specified.",
                        IDMErrorMessage.cvPredValueColumnNotSpecified,
                        IDMEasyMiningProcedures.cvSQLStateError).throwSQLException();
            // The generated columns must not clash with existing input columns, or the view would
            // hold duplicate names.
            if (tableMetaData.containsColumn(predValueColumn))
                new IDMErrorMessage("There is already a column with the name \""
                        + predValueColumn
                        + "\" in the input table \""
                        + qualifiedInput
                        + "\".",
                        IDMErrorMessage.cvColumnAlreadyInInputTable,
                        IDMEasyMiningProcedures.cvSQLStateError,
                        predValueColumn, qualifiedInput).throwSQLException();
            // A null or empty stdDevColumn means no standard deviation column is generated.
            boolean stdDevExists = (stdDevColumn != null)
                    && !stdDevColumn.equals("");
            if (stdDevExists && tableMetaData.containsColumn(stdDevColumn))
                new IDMErrorMessage("There is already a column with the name \""
                        + stdDevColumn
                        + "\" in the input table \""
                        + qualifiedInput
                        + "\".",
                        IDMErrorMessage.cvColumnAlreadyInInputTable,
                        IDMEasyMiningProcedures.cvSQLStateError, stdDevColumn,
                        qualifiedInput).throwSQLException();

            // scoreResult is the name the generated select list refers to for the score of each
            // row.
            String getPredValueExpr = cvModelingSchema
                    + ".DM_getPredValue( scoreResult )";

            String getPredValueReturn = getPredValueExpr;
            // valueType is compared case-sensitively. Any value other than TIME, DATE or
            // TIMESTAMP, including DOUBLE, leaves the raw predicted value unconverted. A null
            // valueType throws a NullPointerException here.
            if (valueType.equals("TIME"))
                getPredValueReturn = "time('00:00:00') + integer("
                        + getPredValueExpr + ") seconds";
            else if (valueType.equals("DATE"))
                getPredValueReturn = "date(integer(" + getPredValueExpr + "))";
            else if (valueType.equals("TIMESTAMP"))
                getPredValueReturn = "timestamp(date(integer("
                        + getPredValueExpr + ")), time('00:00:00')) + "
                        + "integer((" + getPredValueExpr + " - integer("
                        + getPredValueExpr + ")) *86400) seconds";

            // The column names become delimited identifiers, so embedded double quotes are
            // doubled. For example, my"col is written as "my""col". Because the names are
            // delimited, they keep their exact case.
            String selectList = getPredValueReturn + " as \""
                    + predValueColumn.replace("\"", "\"\"")
                    + "\""
                    + (stdDevExists ? ",\n" + cvModelingSchema
                            + ".DM_getPredStdDev( scoreResult ) as \""
                            + stdDevColumn.replace("\"", "\"\"") + "\"\n" : "\n");
            applyModel(callId, true, cvRegression, modelName, qualifiedInput,
                    tableMetaData, qualifiedOutput, selectList);
        } catch (SQLException ex) {
            IDMUtilityProcedures.storeSQLMessage(callId, modelName, procName,
                    ex);
            throw ex;
        } catch (Exception ex) {
            IDMUtilityProcedures.storeExceptionMessage(callId, modelName,
                    procName, ex);
            throw ex;
        } finally {
            finalCleanup(modelName, callId, procName);
        }
    }

    /*
     * The ExportRegModel procedure specifies first the model name and then the
     * file name. It extracts the model internal information to the specified
     * file.
     * 
     * @param modelName The model name.
     * 
     * @param fileName Name of the file where the model data will be exported.
     * It may be of the form [path] + file name.
     * 
     * @throws SQLException
     */
    public static void exportRegModel(String modelName, String fileName)
            throws SQLException, Exception {
        String callId = null;
        String procName = "ExportRegModel";

        try {
            writeDebugMsg("Calling: ExportRegModel(" + modelName + ", "
                    + fileName + ")");
            callId = createCallId(modelName, cvModelName);
            exportFileNameSpecified(fileName);
            exportModel(callId, cvRegression, modelName, fileName);
        } catch (SQLException ex) {
            IDMUtilityProcedures.storeSQLMessage(callId, modelName, procName,
                    ex);
            throw ex;
        } catch (Exception ex) {
            IDMUtilityProcedures.storeExceptionMessage(callId, modelName,
                    procName, ex);
            throw ex;
        } finally {
            finalCleanup(modelName, callId, procName);
        }
    }

    /*
     * The ExportRegTestResult procedure specifies first the name of the table
     * that contains the test result and then the file name. It extracts the
     * test result contained in the specified table to the specified file.
     * 
     * @param modelName The table for the test result.
     * 
     * @param fileName Name of the file where the test result data will be
     * exported. It may be of the form [path] + file name.
     * 
     * @throws SQLException
     */
    public static void exportRegTestResult(String modelName, String fileName)
            throws SQLException, Exception {
        String callId = null;
        String procName = "ExportRegTestResult";

        try {
            writeDebugMsg("Calling: ExportRegTestResult(" + modelName + ", "
                    + fileName + ")");
            // cvTestResultName is used here because the name given identifies a test result table,
            // not a model.
            callId = createCallId(modelName, cvTestResultName);
            exportFileNameSpecified(fileName);
            exportTestResult(callId, cvRegression, modelName, fileName);
        } catch (SQLException ex) {
            IDMUtilityProcedures.storeSQLMessage(callId, modelName, procName,
                    ex);
            throw ex;
        } catch (Exception ex) {
            IDMUtilityProcedures.storeExceptionMessage(callId, modelName,
                    procName, ex);
            throw ex;
        } finally {
            finalCleanup(modelName, callId, procName);
        }
    }

    /*
     * The BuildRegView procedure specifies first the view name, then the input
     * table name and finally the target column name.
     * 
     * @param viewName The view name. The views are always created in the
     * modeling schema. No schema may be specified.
     * 
     * @param inputTable The input table name. It may be of the form [schema.] +
     * table name.
     * 
     * @param targetColumn The name of the target column.
     * 
     * @throws SQLException.
     */
    public static void buildRegView(String viewName, String inputTable,
            String targetColumn) throws SQLException, Exception {
        buildRegView(viewName, inputTable, targetColumn, "");
    }

    /*
     * The BuildRegView procedure specifies first the view name, then the input
     * table name and finally the target column name.
     * 
     * @param viewName The view name. The views are always created in the
     * modeling schema. No schema may be specified.
     * 
     * @param inputTable The input table name. It may be of the form [schema.] +
     * table name.
     * 
     * @param targetColumn The name of the target column.
     * 
     * @param options Additional algorithm parameters.
     * 
     * @throws SQLException.
     */
    public static void buildRegView(String viewName, String inputTable,
            String targetColumn, String options) throws SQLException, Exception {
        IDMTableMetaData[] tableMetaData;

        writeDebugMsg("Calling: BuildRegView(" + viewName + ", " + inputTable
                + ", " + targetColumn + ", " + options + ")");
        // One-element array filled by buildRegModelAux with the metadata of the input table.
        tableMetaData = new IDMTableMetaData[1];
        buildRegModelAux(viewName, "BuildRegView", inputTable, targetColumn,
                options, tableMetaData);
        // The view name serves as both the model name and the output view name. The prediction
        // type follows the SQL type of the target column, so a DATE target produces DATE
        // predictions. If buildRegModelAux throws, this line is never reached.
        applyRegModel(viewName, inputTable, viewName, cvPredValueColumn,
                tableMetaData[0].getColumnWithAlias(targetColumn, true).getSqlType(),
                cvPredStdDevColumn);
    }

    /*
     * The BuildRegViewSN procedure specifies first the view name, then the
     * input table name and finally the options.
     * 
     * @param viewName The view name. The views are always created in the
     * modeling schema. No schema may be specified.
     * 
     * @param inputTable The input table name. It may be of the form [schema.] +
     * table name.
     * 
     * @param options Additional algorithm parameters.
     * 
     * @throws SQLException.
     */
    public static void buildRegViewSN(String viewName, String inputTable,
            String options) throws SQLException, Exception {
        writeDebugMsg("Calling: BuildRegViewSN(" + viewName + ", " + inputTable
                + ", " + options + ")");
        buildRegModelSNAux(viewName, "BuildRegViewSN", inputTable, options);
        // Without a target column the column type is unknown, so the five-argument overload
        // applies the DOUBLE default.
        applyRegModel(viewName, inputTable, viewName, cvPredValueColumn,
				cvPredStdDevColumn);
    }

    /**
     * Command-line driver that runs outside a stored procedure with debug output on. It either
     * takes defaults or exactly seven arguments.
     */
    public static void main(String[] args) throws Exception {
        String inputTable;
        String targetColumn;
        String modelName;
        int[] errorCodes = new int[1];
        String[] errorStates = new String[1];
        String[] errorMessages = new String[1];
        cvStoredProcCall = false;
        cvDebug = true;
        try {
            // Loads the DB2 JDBC driver. A failure is only printed, and the run continues.
            Class
                    .forName("com.ibm.db2.jcc.DB2Driver");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            String options ="";
        	// With no arguments, built-in defaults are used. Any count other than zero or seven
        	// prints the usage text and returns.
        	if (args.length == 0) {
                inputTable = "SAMPLE.HEART";
                targetColumn = "HEART_RATE";
                modelName = "SAMPLE.HEART_MODEL";

                cvDBUrl = "jdbc:db2//localhost/modeling";
                cvUserid = "db2admin";
                cvPassword = "<password>";
            } else if (args.length == 7) {
                cvDBUrl = args[0];
                cvUserid = args[1];
                cvPassword = args[2];
                inputTable = args[3];
                targetColumn = args[4];
                String optionsXX = args[5];
                modelName = args[6];
            } else {
                writeDebugMsg("Usage:");
                writeDebugMsg("[<db-url> <userid> <password> <table name > <target column> <optional parameters> <modelName>");
                return;
            }
            if (args.length == 0)
                cvDBUrl = "jdbc:db2://localhost:50000/fvt";       
            writeDebugMsg("building the regression view:");
            buildRegView("TEST", "SAMPLE.TIMETEST", "DATUM");
            return;
        } catch (SQLException sqlExc) {
            sqlExc.printStackTrace();
            errorMessages[0] = sqlExc.getMessage();
            writeDebugMsg("Error code:" + sqlExc.getErrorCode());
            writeDebugMsg("Error msg: " + sqlExc.getMessage());
            writeDebugMsg("SQL State: "+ sqlExc.getSQLState());
        } catch (Exception ex) {
            ex.printStackTrace();
            writeDebugMsg("Error code:" + errorCodes[0]);
            writeDebugMsg("Error msg: " + ex.getMessage());
        }
        // Reached only after an exception was caught, because the successful path returns inside
        // the try block.
        writeDebugMsg("Error code:" + errorCodes[0]);
        writeDebugMsg("Error msg: " + errorMessages[0]);
    }

}
