/*
 * Splits one table or view into a training view and a test view by generating and executing CREATE
 * VIEW statements. Their WHERE clauses come from the table metadata's sample search condition. The
 * four-argument splitData only delegates with no stratification column. The five-argument version
 * validates its arguments and qualifies all names. It then builds either a plain or a stratified
 * training query, builds the test query, and drops and recreates each view in turn. Errors are
 * stored under the call identifier and rethrown, cleanup always runs, and main runs one split with
 * built-in settings.
 */
package com.ibm.iminer.easymining;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * <p>
 *
 * This class contains the preprocessing methods of the Easy Mining API.
 *
 */
public class IDMPreprocessingProcedures extends IDMEasyMiningProcedures {

    /**
     * The method <code>splitData</code> divides up a table or view into a training and a test view
     * for building mining models and validating their quality. The views are created by executing
     * &quot;CREATE VIEW...&quot; statements; existing tables or views with these names are dropped first.
     *
     * @param    inputTable     The name of the table or view, which is used.
     * @param    trainingView   the name of the view used for the training sample.
     * @param    testView       the name of the view used for the test sample.
     * @param    testPercent    the size of the test sample in percent, i.e. a value between 0 and 100
     *
     * @exception SQLException If a parameter is invalid or an error occurs in the database.
     * @exception Exception If any other error occurs.
     *
     */
      public static void splitData(String inputTable,
                                   String trainingView,
                                   String testView,
                                   float testPercent) throws SQLException, Exception {
         // Passing null selects the unstratified path, since the stratified one runs only for a
         // non-null, non-empty column name.
         splitData(inputTable, trainingView, testView, testPercent, null);
      }


    /**
     * The method <code>splitData</code> divides up a table or view into a training and a test view
     * for building mining models and validating their quality. If &quot;stratSampleColumn&quot; is neither
     * <code>null</code> nor empty, the training view is a stratified sample along the distinct values of
     * this column. The views are created by executing &quot;CREATE VIEW...&quot; statements; existing
     * tables or views with these names are dropped first.
     *
     * @param    inputTable     The name of the table or view, which is used.
     * @param    trainingView   the name of the view used for the training sample.
     * @param    testView       the name of the view used for the test sample.
     * @param    testPercent    the size of the test sample in percent, i.e. a value between 0 and 100
     * @param    stratSampleColumn   The name of the column used for the stratified sample, or <code>null</code>.
     *
     * @exception SQLException If a parameter is invalid, the stratified sample column is not contained in the
     * input table or an error occurs in the database.
     * @exception Exception If any other error occurs.
     *
     */
      public static void splitData(String    inputTable,
                                   String    trainingView,
                                   String    testView,
                                   float     testPercent,
                                   String    stratSampleColumn
                                   ) throws SQLException, Exception {

        String         callId = null;             // the unique identifier of this call to the procedure
        Statement      stmt = null;               // statement used for the creation of the view
        ResultSet      rs = null;                 // resultset used for computing the frequencies of the stratified sample column
        String         methodName = "SplitData";

        try {
            writeDebugMsg("\n Calling: splitData(" + inputTable + ", " + trainingView + ", " + testView + ", " + testPercent + ", " + stratSampleColumn + ")");
            // The identifier is created from inputTable as passed, before the name is qualified
            // further down.
            callId = createCallId(inputTable, cvInputTable);

            // check the input parameters
            if (trainingView == null || trainingView.equals("")) {
                (new IDMErrorMessage("The training view parameter has not been specified.",
                                         IDMErrorMessage.cvTrainingViewNotSpecified,
                                     cvSQLStateError)).throwSQLException();
            }
            // Null and empty view names are rejected alike, before any connection is obtained.
            if (testView == null || testView.equals("")) {
                (new IDMErrorMessage("The test view parameter has not been specified.",
                                         IDMErrorMessage.cvTestViewNotSpecified,
                                     cvSQLStateError)).throwSQLException();
            }

            // Both ends are accepted. A value of 0 asks for a 100 percent training condition and a
            // value of 100 for a 0 percent one.
            if (testPercent < 0 || testPercent > 100) {
                (new IDMErrorMessage("The value \"" + testPercent + "\" for the size of the test sample is not a positive percent value.",
                                         IDMErrorMessage.cvTestSampleSizeNotPositivePercentValue,
                                     cvSQLStateError, String.valueOf(testPercent))).throwSQLException();
            }

            // start creating the view
            Connection conn = getConnection();
            stmt = conn.createStatement();

            // qualify the input table name and split it into schema and table
            String [] schemaLen = new String[1];
            String [] tableLen = new String[1];
            // inputTable is replaced by its qualified form here, so the later SQL, stored errors
            // and finalCleanup all use the qualified name once this has run.
            inputTable = qualifiedName(inputTable,schemaLen,tableLen);
            writeDebugMsg("Schema:" + schemaLen[0] + " Table: " + tableLen[0]);

            // build the metadata for the input table to derive the sampling criteria
            IDMTableMetaData md = new IDMTableMetaData(conn, schemaLen[0], tableLen[0] );

            // qualify the view names
            trainingView = qualifiedName(trainingView);
            // The view names need no schema and table split. They are used only in the generated
            // statements, the drop calls and the log.
            testView = qualifiedName(testView);

            // the create view statement for the training view
            String builtViewQuery = null;

            // the general approach in case we do stratified sampling is to
            // 1. determine the minimum frequency of any value in the table for column stratSampleColumn.
            // 2. create a query for each of the different values v_1, ... v_n in stratSampleColumn using the
            //    underlying table as basis as follows:
            //          select * from <table> where <sampleCondition> and <stratSampleColumn> = v_i
            //    where the sample percentage for v_i is (100 - testPercent) % scaled by the minimum frequency divided by the frequency of v_i.
            // 3. the training view is the union of these queries.
            if (stratSampleColumn != null && !stratSampleColumn.equals("")) {
                IDMColumnMetaData stratColumMetaData = md.getColumn(stratSampleColumn);
                // A null lookup result aborts with the not-in-table error before the grouping
                // query runs.
                if (stratColumMetaData == null) {
                    (new IDMErrorMessage("The column for \"" + stratSampleColumn + "\" used for creating the stratified sample"
                                             + " is not contained in the table \""
                                             + inputTable + "\".",
                                             IDMErrorMessage.cvStratSampleColumnNotInTable,
                                         cvSQLStateError, stratSampleColumn, inputTable)).throwSQLException();
                }
                // compute the frequencies of all the different values of stratSampleColumn
                // by grouping the table
                String stratSampleFreqQuery = "select " + stratSampleColumn + " , count(*) from " + nameWithQuotes(inputTable) + " group by " + stratSampleColumn;
                writeDebugMsg("Determining the frequencies of the stratified sample column \"" + stratSampleColumn
                                           + "\":\n" + stratSampleFreqQuery);
                // The grouping query uses the column name unquoted in both the select list and
                // GROUP BY, while the table name goes through nameWithQuotes.
                rs = stmt.executeQuery(stratSampleFreqQuery);
                int freqMin = 0;    // the minimum frequency of any of the different entries in the table
                int numColumn = 0;  // the sum of all frequencies
                Vector allValues = new Vector();
                Vector allFreqs = new Vector();
                while(rs.next()) {
                    String lastRead = rs.getString(1);
                    int frequencyInt = rs.getInt(2);
                    // freqMin starts at 0, so the first row always sets it and later rows can only
                    // lower it. Frequencies of 40, 10 and 25 leave freqMin at 10.
                    if (freqMin <= 0 ||  (freqMin > 0 && frequencyInt < freqMin)) {
                        freqMin = frequencyInt;
                    }
                    numColumn = numColumn + frequencyInt;
                    // Values and frequencies are appended in the same order, so index i refers to
                    // the same group in both vectors. A NULL group is stored as a null element.
                    allValues.add(lastRead);
                    allFreqs.add(new Integer(frequencyInt));
                }

                writeDebugMsg("Minimum frequency: " + freqMin);

                // now we create the query for each of the values.
                // numeric values are compared without quotes
                int count = allValues.size();
                String colType = ((IDMColumnMetaData) stratColumMetaData).getSqlType();
                // Only these numeric type names are compared without quotes. Every other type,
                // dates included, gets single quotes with embedded quotes doubled.
                boolean colTypeIsNumeric = (colType.equals("SMALLINT") || colType.equals("INTEGER") || colType.equals("BIGINT")
                                            || colType.equals("DECIMAL") || colType.equals("REAL") || colType.equals("FLOAT") || colType.equals("DOUBLE"));
                String qoute = (colTypeIsNumeric?"":"'");
                for (int i = 0; i < count; ++i) {
                    int tempFreq = ((Integer) (allFreqs.get(i))).intValue();
                    // String.valueOf turns a null group into the text "null". That text is not
                    // used, because the condition below tests the original element for null.
                    String value = String.valueOf(allValues.get(i));
                    if (!colTypeIsNumeric) {
                        value = value.replaceAll("'", "''");
                    }
                    // Each group keeps (100 - testPercent) * freqMin / tempFreq percent. With
                    // testPercent 30 and groups of 10 and 40 rows, the first gets 70 and the
                    // second 17.5, so each contributes 7 rows if the condition keeps that share.
                    // The smallest group always gets the full training share.
                    String viewQuery =  "select * from " + nameWithQuotes(inputTable)  + " where "
                        + md.getSampleSearchCondition((100.0 - testPercent) * freqMin / tempFreq, false, false)
                        + " and  " + stratSampleColumn + (allValues.get(i) == null ? " is null" : " = " + qoute + value + qoute);
                    // The first group's query carries the CREATE VIEW prefix, and each further
                    // query is joined with UNION.
                    if (builtViewQuery == null) {
                        builtViewQuery =  "create view " + nameWithQuotes(trainingView) + " as "
                            + viewQuery;
                    } else {
                        builtViewQuery = builtViewQuery + "\n union \n" + viewQuery;
                    }
                }
            } else {
                // if stratSampleColumn is not specified, the training data view can be generated directly.
                String whereTraining = " where " + md.getSampleSearchCondition(100 - testPercent, false, false);
                builtViewQuery =  "create view " + nameWithQuotes(trainingView) + " as\n "
                    + " select * from " + nameWithQuotes(inputTable) + "\n " + whereTraining;
            }


            // the where clause for the test view
            String whereTest = "where " + md.getSampleSearchCondition(100 - testPercent, true, false);
            // now build the whole query for the test view
            String viewQuery =  "create view " + nameWithQuotes(testView) + " as\n "
                + " select * from " + nameWithQuotes(inputTable) + "\n " + whereTest;

            // Each view is dropped right before its own CREATE VIEW. A failure while creating the
            // training view therefore leaves the existing test view untouched.
            IDMUtilityProcedures.dropTableOrView(stmt, trainingView, false);
            writeDebugMsg("\nCreating training view " + trainingView + ":\n " + builtViewQuery);
            stmt.executeUpdate(builtViewQuery);

            IDMUtilityProcedures.dropTableOrView(stmt, testView, false);
            writeDebugMsg("\nCreating test view " + testView + ":\n " + viewQuery);
            stmt.executeUpdate(viewQuery);

        } catch (SQLException exc)   {   // finalize
            // The stored name is the qualified inputTable once qualification has run. A failure
            // before that stores the name as passed.
            IDMUtilityProcedures.storeSQLMessage(callId, inputTable, methodName, exc);
            throw exc;
        } catch (Exception  exc)    {
            IDMUtilityProcedures.storeExceptionMessage(callId, inputTable, methodName, exc);
            throw exc;
        } finally {
            // rs is set only on the stratified path. It is closed before stmt, and finalCleanup
            // runs last, in the same order on success and on failure.
            if (rs != null) {
                writeDebugMsg("Closing the resultset.");
                rs.close();
            }
            if (stmt != null) {
                writeDebugMsg("Closing the statement");
                stmt.close();
            }

            finalCleanup(inputTable, callId, methodName);
        }
    }

    /**
     * The method <code>main</code> is the main of this class.
     * An invocation with no arguments uses built-in connection settings. If
     * four parameters are provided, these parameters are interpreted as
     * <dl>
     * <dt>&lt;db-url&gt;
     * <dd> interpreted as the database URL.
     * <dt>&lt;userid&gt;
     * <dd> interpreted as the userid.
     * <dt>&lt;password&gt;
     * <dd> interpreted as the password.
     * <dt>&lt;inputTable&gt;
     * <dd> interpreted as the input table.
     * </dl>
     * Any other number of arguments prints the usage. The test then splits a hard coded table
     * into a training and a test view.
     *
     * @param <code>args</code> is an array of arguments to be passed
     * as API parameters to the methods.
     */
    public static void main (String[] args) throws Exception {
        cvStoredProcCall = false;
        cvDebug=true;
        try {
            // A failure to load the driver class is only printed, and execution continues.
            Class.forName("COM.ibm.db2.jdbc.net.DB2Driver");
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        try {
            String inputTable;
            // With no arguments, the built-in settings are used, and exactly four arguments
            // replace them. Any other count prints the usage and returns before any split.
            if (args.length == 0) {
                inputTable    =  "DEMO.HEART";
                cvDBUrl    = "jdbc:db2//dbhost.example/im820";
                cvUserid   = "db2admin";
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
               cvDBUrl    =  "jdbc:db2//dbhost.example/salesdb";
           // inputTable appears only in this log line, and the split itself uses stParam.
           writeDebugMsg("Calling split data " + inputTable);
           String stParam = "DEMO.KM_STAENDE4";
           // Creates stParam_TRAIN and stParam_TEST with a 50 percent test share and no
           // stratification column.
           splitData(stParam, stParam + "_TRAIN", stParam +  "_TEST", 50);
        }
        catch (Exception exc) {
            exc.printStackTrace();
            writeDebugMsg("Error msg: " + exc.getMessage());
        }
    }
}
