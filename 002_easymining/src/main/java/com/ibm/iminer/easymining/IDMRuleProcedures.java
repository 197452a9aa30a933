package com.ibm.iminer.easymining;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Class providing procedures for building rule models
 */
public class IDMRuleProcedures extends IDMEasyMiningProcedures {

    /**
     * <pre>
     * This procedure builds an association rule model. The input table for this procedure must have the following format:
     * Column 1: A grouping id or transaction id which determines which input records belong together.
     * Column 2: An item (as text).
     * </pre>
     * @param modelName
     *            the name of the model to be generated.
     * @param inputTable
     *            the name of the data table with the items.
     * @param groupColumn
     *            the name of the column to be used for grouping.
     * @param minSupport
     *            defines the minimum support required to accept a rule.
     * @param minConf
     *            defines the minimum confidence required to accept a rule.
     * @param maxLen
     *            defines the maximum rule length.
     * @exception SQLException
     *             if an error in the SQL statement occurs.
     * @exception Exception
     *             if some other error occurs.
     */
    public static void buildRuleModel(String modelName, String inputTable, String groupColumn, double minSupport,
            double minConf, int maxLen) throws SQLException, Exception {

        // An empty optParams means only the generated group, item and threshold settings are
        // passed.
        buildRuleModel(modelName, inputTable, groupColumn, minSupport, minConf, maxLen, "");
    }

    /**
     * <pre>
     * This procedure builds an association rule model. The input table for this procedure must have the following format:
     * Column 1: A grouping id or transaction id which determines which input records belong together.
     * Column 2: An item (as text).
     * </pre>
     * @param modelName
     *            the name of the model to be generated.
     * @param inputTable
     *            the name of the data table with the items.
     * @param groupColumn
     *            the name of the column to be used for grouping.
     * @param minSupport
     *            defines the minimum support required to accept a rule.
     * @param minConf
     *            defines the minimum confidence required to accept a rule.
     * @param maxLen
     *            defines the maximum rule length.
     * @param optParams
     *            additional parameters.
     * @exception SQLException
     *             if an error in the SQL statement occurs.
     * @exception Exception
     *             if some other error occurs.
     */
    public static void buildRuleModel(String modelName, String inputTable, String groupColumn, double minSupport,
            double minConf, int maxLen, String optParams) throws SQLException, Exception {

        writeDebugMsg("Calling: BuildRuleModel(" + modelName + ", " + inputTable + ", " + groupColumn + ", "
                + minSupport + ", " + minConf + ", " + maxLen + ", " + optParams + ")");

        // callId stays null if createCallId throws, and the handlers and finalCleanup still
        // receive it in that case.
        String callId = null;
        String procedureName = "BuildRuleModel";
        try {
            // Generate a call id and pass it to IDMEasyMiningModel.buildModel
            callId = createCallId(modelName, cvModelName);
            // Obtain the connection
            String params = "";
            // A null optParams becomes "" so that toUpperCase and the concatenation below cannot
            // fail. The ", " separator is used only when caller options exist, to divide them from
            // the generated ones.
            if (optParams == null)
                optParams = "";
            else if (!optParams.equals(""))
                params = ", ";

            // The input table is checked before a connection is obtained.
            inputTableSpecified(inputTable);
            Connection connection = getConnection();

            String[] schema = new String[1];
            String[] table = new String[1];
            // The one-element arrays act as out parameters for the schema and table parts. The
            // returned qualified name is used in messages and passed to buildModel.
            String tableName = qualifiedName(inputTable, schema, table);
            writeDebugMsg("Schema:" + schema[0] + " Table: " + table[0]);

            IDMTableMetaData tmd = new IDMTableMetaData(connection, schema[0], table[0], modelName, optParams);
            // validate Group column
            if (groupColumn == null || groupColumn.equals("")) {
                if (isVersion81()) {
                    throw new SQLException("The group column has not been specified.");
                } else {
                    // Outside version 8.1 an empty group column becomes null, so no DM_setGroup is
                    // emitted.
                    groupColumn = null;
                }
            } else {
                // The group column must match a column alias of the input table; otherwise an
                // SQLException with cvGroupColumnNotInTable is raised.
                if (tmd.containsColumnWithAlias(groupColumn, true) == false) {
                    new IDMErrorMessage("The group column \"" + groupColumn + "\" is not contained in the table \""
                            + tableName + "\".", IDMErrorMessage.cvGroupColumnNotInTable, cvSQLStateError, groupColumn, tableName)
                            .throwSQLException();
                }
            }

            // This is a case-insensitive substring search. When the caller already sets the item
            // field in optParams, auto-detection is skipped, so DM_setItemFld is never emitted
            // twice.
            boolean itemSpecified = (optParams.toUpperCase().indexOf("DM_SETITEMFLD") >= 0);

            // get the item column name
            String itemColName = null;
            Hashtable columns = tmd.getColumnsMetaData();
            if (!itemSpecified) {
                // With exactly two columns, the item column is the one whose alias differs from
                // the group column. The alias is compared, but the real column name is what gets
                // passed on.
                if (columns.size() == 2) {
                    Enumeration e = columns.elements();
                    while (e.hasMoreElements()) {
                        IDMColumnMetaData column = (IDMColumnMetaData) e.nextElement();
                        if (column.getAliasName().equals(groupColumn))
                            continue;
                        itemColName = column.getName();
                    }
                } else {
                    // With more than two columns, only version 8.1 fails here. Otherwise the item
                    // column stays null and no DM_setItemFld is added.
                    if (isVersion81()) {
                        String error = "The item column cannot be determined as the table \"" + tableName
                                + "\" has more than two columns.";
                        throw new SQLException(error);
                    }
                }

            }

            // build the model

            String inputTableParams = "";
            if (groupColumn != null)
                inputTableParams = inputTableParams + "DM_setGroup('" + groupColumn + "')";
            if (!itemSpecified && itemColName != null) {
                inputTableParams = inputTableParams + " DM_setItemFld('" + itemColName + "')";
            }

            // The rule parameters are assembled in a fixed order: caller options, separator, group
            // and item settings, then thresholds. A threshold of zero or less leaves its call out.
            // For example, optParams "", group "TID", item "ITEM", minSupport 0.05, minConf 0 and
            // maxLen 3 give "DM_setGroup('TID') DM_setItemFld('ITEM'), DM_setMinSupport(0.05),
            // DM_setMaxLen(3) ".
            String ruleParams = inputTableParams
                    + (minSupport > 0 ? ", DM_setMinSupport(" + minSupport + ")" : "")
                    + (minConf > 0 ? ", DM_setMinConf(" + minConf + ")" : "")
                    + (maxLen > 0 ? ", DM_setMaxLen(" + maxLen + ") " : "");
            if (ruleParams.startsWith(", "))
                ruleParams = ruleParams.substring(2);
            if (ruleParams.equals(""))
                params = "";
            buildModel(callId, cvRule, modelName, procedureName, tableName, tmd, optParams + params + ruleParams,
                    null, null);

        } catch (SQLException e) {
            // The failure is recorded under the call id and then rethrown, so the caller still
            // sees the original exception.
            IDMUtilityProcedures.storeSQLMessage(callId, modelName, procedureName, e);
            throw e;
        } catch (Exception e) {
            IDMUtilityProcedures.storeExceptionMessage(callId, modelName, procedureName, e);
            throw e;
        } finally {
            // Cleanup runs on success and on every failure path.
            finalCleanup(modelName, callId, procedureName);
        }
    }

    /**
     * <pre>
     * This procedure builds an association rule model. 
     * The value of params must specify where the items are stored.
     * </pre>
     * @param modelName
     *            the name of the model to be generated.
     * @param inputTable
     *            the name of the data table with the items.
     * @param params
     *            additional parameters.
     * @exception SQLException
     *             if an error in the SQL statement occurs.
     * @exception Exception
     *             if some other error occurs.
     */
    public static void buildRuleModelSN(String modelName, String inputTable, String params) throws SQLException,
            Exception {

        Statement stmt = null;
        String callId = null;

        String procedureName = "BuildRuleModelSN";
        try {

            writeDebugMsg("Calling: BuildRuleModel(" + modelName + ", " + inputTable + ", " + params + ")");

            // Generate a call id and pass it to IDMEasyMiningModel.buildModel
            callId = createCallId(modelName, cvModelName);
            inputTableSpecified(inputTable);
            // Here the input table is passed unqualified and without table metadata. The caller's
            // params go in a different argument position than in buildRuleModel, and no group,
            // item or threshold settings are added.
            buildModel(callId, cvRule, modelName, procedureName, inputTable, null, null, null, params);

        } catch (SQLException e) {
            IDMUtilityProcedures.storeSQLMessage(callId, modelName, procedureName, e);
            throw e;
        } catch (Exception e) {
            IDMUtilityProcedures.storeExceptionMessage(callId, modelName, procedureName, e);
            throw e;
        } finally {
            if (stmt != null) {
                writeDebugMsg("Closing the statement");
                stmt.close();
            }

            finalCleanup(modelName, callId, procedureName);
        }

    }

    /**
     * Exports a rule model to a file.
     * 
     * @param modelName
     *            the name of the model to be exported.
     * @param fileName
     *            the name of the file to be written to.
     * @exception SQLException
     *             if an error in the SQL statement occurs.
     * @exception Exception
     *             if some other error occurs.
     */
    public static void exportRuleModel(String modelName, String fileName) throws SQLException, Exception {

        String callId = null;
        String procedureName = "ExportRuleModel";
        try {

            writeDebugMsg("Calling: ExportRuleModel(" + modelName + ", " + fileName + ")");

            // Generate a call id and pass it to exportModel
            callId = createCallId(modelName, cvModelName);
            // The file name is checked before any export work starts.
            exportFileNameSpecified(fileName);
            exportModel(callId, cvRule, modelName, fileName);

        } catch (SQLException e) {
            IDMUtilityProcedures.storeSQLMessage(callId, modelName, procedureName, e);
            throw e;
        } catch (Exception e) {
            IDMUtilityProcedures.storeExceptionMessage(callId, modelName, procedureName, e);
            throw e;
        } finally {
            finalCleanup(modelName, callId, procedureName);
        }
    }

    /**
     * <pre> 
     * For debugging purposes only. Creates a rule model.
     *  The usage is as follows:
     * java IDMRuleProcedures &lt;db-url&gt;  &lt;userid&gt; &lt;password&gt; &lt;table name&gt; &lt;group column&gt; &lt;optional parameters&gt; &lt;model name&gt;
     * or without parameters, where the model, user and table from the sample database are used.
     * </pre>
     * @param args
     *            the parameters for model generation.
     * @exception Exception
     *             if some error occurs.
     */
    public static void main(String[] args) throws Exception {

        int[] errorCode = new int[1];
        String[] errorMessages = new String[1];

        // This runs outside a stored procedure with debug output switched on.
        cvStoredProcCall = false;
        cvDebug = true;

        try {
            // A driver loading failure is only printed, and execution continues.
            Class.forName("COM.ibm.db2.jdbc.net.DB2Driver");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String tableName;
        String groupColumn;
        String parameters;
        String modelName;

        try {
            // With no arguments the built-in sample values are used. Exactly seven arguments are
            // required otherwise, and any other count prints the usage and returns.
            if (args.length == 0) {
                tableName = "SAMPLE.ASSOC_VIEW";
                groupColumn = "Transaction number";
                parameters = "";
                modelName = "SAMPLE.ASSOC_MODEL";
                cvDBUrl = "jdbc:db2//localhost/modeling";
                cvUserid = "db2admin";
                cvPassword = "<PASSWORD>";
            } else if (args.length == 7) {
                cvDBUrl = args[0];
                cvUserid = args[1];
                cvPassword = args[2];
                tableName = args[3];
                groupColumn = args[4];
                parameters = args[5];
                modelName = args[6];
            } else {
                writeDebugMsg("Usage:");
                writeDebugMsg("[<db-url> <userid> <password> <table name > <item column> <optional parameters> <modelName>");
                return;
            }
            writeDebugMsg("Parameters:");
            writeDebugMsg("table name: " + tableName);
            writeDebugMsg("group column: " + groupColumn);
            writeDebugMsg("opt params: " + parameters);
            writeDebugMsg("model name: " + modelName + "\n\n");
            writeDebugMsg("\nbuilding the model:\n");
            buildRuleModel(modelName, tableName, groupColumn, -1, 10, 3, parameters);
        } catch (Exception e) {
            e.printStackTrace();
            writeDebugMsg("Error code:" + errorCode[0]);
            writeDebugMsg("Error msg: " + e.getMessage());
            writeDebugMsg("Error code:" + errorCode[0]);
            writeDebugMsg("Error msg: " + errorMessages[0]);
        }
    }

}
