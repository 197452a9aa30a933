package com.ibm.iminer.easymining;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Class implementing Find Most Important Fields functionality.
 * The following form of Find Most Important Fields (FMIF) is supported:
 * <pre>
 *   CONNECT TO &lt;dbName&gtbs;
 *   CALL FindMostImpFields(&lt;viewName&gt;, &lt;inputTable&gt;, &lt;targetColumn&gt;)
 *   CALL FindMostImpFields(&lt;viewName&gt;, &lt;inputTable&gt;, &lt;targetColumn&gt;, &lt;settings&gt;)
 * </pre>
 * <ul>
 * <li> &lt;viewName&gt; is the name of the view which will be created. It
 *   contains a column FIELDNAME and a column IMPORTANCE. Each record
 *   contains the name of a column and an associated metric indicating the
 *   importance of this column.
 * <li> &lt;inputTable&gt; the table, which will be used as training data.
 * <li> &lt;targetColumn&gt; the column for which the most influential fields
 *   shall be found.
 * <li> &lt;settings&gt: see IMINER.BuildClassificationModel for details
 * </ul>
 */

public class IDMFindMostImpFieldsProcedures extends IDMEasyMiningProcedures
{
   /**
    * Returns the name of the table name with the cost matrix
    * for a given model.
    * @param modelName name of the model. Must be a valid Classification
    *   model.
    */
   static String getCostMatrixTableName (String modelName)
   {
      // The name is derived by suffix, e.g. "S.V" gives "S.V_CM". It is called with the qualified
      // view name, so the table lands next to the view.
      return (modelName + "_CM");
   }

   /////////////////////////////////////////////////////////////////////
   //
   //         INTERFACE
   //
   /////////////////////////////////////////////////////////////////////
   
   /**
    * Creates the field importance view for the given input table.
    * The Classification
    * or Regression algorithm is automatically selected depending on whether
    * the given target column is categorical (CLAS) or numeric (REG).
    * @param viewName name of the view which will be created. It will contain
    *   column FIELDNAME and a metric indicating the importance of the column
    *   of the column.
    * @param inputTable specified in the current schema
    * @param target name of the target column
    * @exception SQLException if a database error occurs
    * @exception Exception for other errors
    */
   public static void findMostImpFields(String viewName,
                                        String inputTable,
                                        String target
   ) throws SQLException, Exception
   {
      writeDebugMsg("Calling: FindMostImpFields(" + viewName + ", " + inputTable +
        ", " + ", " + target + ")");
      findMostImpFieldsAux(viewName, inputTable, target,"","");
   }

   /**
    * Creates the field importance view for the given input table.
    * The Classification
    * or Regression algorithm is automatically selected depending on whether
    * the given target column is categorical (CLAS) or numeric (REG).
    * @param viewName name of the view which will be created. It will contain
    *   a column FIELDNAME and a metric indicating the importance of the column
    *   of the column.
    * @param inputTable specified in the current schema
    * @param target name of the target column
    * @param params settings, which will be passed to the classification or
    *   regression algorithm. See the description of method
    *   IMINER.BuildClassificationModel() or IMINER.BuildRegressionModel for details.
    * @exception SQLException if a database error occurs
    * @exception Exception for other errors
    */
   public static void findMostImpFields(String viewName,
                                        String inputTable,
                                        String target,
                                        String params
   ) throws SQLException, Exception
   {
      writeDebugMsg("Calling: FindMostImpFields(" + viewName + ", " + inputTable +
        ", " + ", " + target + ", " + params + ")");
      findMostImpFieldsAux(viewName, inputTable, target,params,"");
   }

   /**
    * Creates the field importance view for the given input table, using
    * a symbolic naming formula.
    * The Classification
    * or Regression algorithm is automatically selected depending on whether
    * the given target column is categorical (CLAS) or numeric (REG).
    * @param viewName name of the view which will be created. It will contain
    *   a column FIELDNAME and a metric indicating the importance of the column
    *   of the column.
    * @param inputTable specified in the current schema
    * @param target name of the target column
    * @param snFormulat A formula for creating symbolic names.
    * @exception SQLException if a database error occurs
    * @exception Exception for other errors
    */
   public static void findMostImpFieldsSN(String viewName,
                                          String inputTable,
                                          String target,
                                          String snFormulat
   ) throws SQLException, Exception
   {
      writeDebugMsg("Calling: FindMostImpFields(" + viewName + ", " + inputTable +
        ", " + ", " + target + ", " + snFormulat + ")");
      findMostImpFieldsAux(viewName, inputTable, target,"",snFormulat);
   }

   /////////////////////////////////////////////////////////////////////
   //
   //         PRIVATE METHODS
   //
   /////////////////////////////////////////////////////////////////////
   
   /**
    * Creates the field importance view
    * for the given input table; for a categorical target a table with
    * cost values is created as well.
    * The Classification
    * or Regression algorithm is automatically selected depending on whether
    * the given target column is categorical (CLAS) or numeric (REG).
    * @param viewName name of the view which will be created. It will contain
    *   column FIELDNAME and a metric indicating the importance of the column
    *   of the column.
    * @param inputTable specified in the current schema
    * @param target name of the target column
    * @param params settings, which will be passed to the classification or
    *   regression algorithm. See the description of method
    *   IMINER.BuildClassificationModel() or IMINER.BuildRegressionModel for details.
    * @param snParams symboloc naming schema or empty string
    * @exception SQLException if a database error occurs
    * @exception Exception for other errors
    */
   private static void findMostImpFieldsAux (String viewName,
                                             String inputTable,
                                             String target,
                                             String params,
                                             String snParams
   ) throws SQLException, Exception
   {
      String callId = null;
      Statement stmt = null;
      String procName = "";
      // An empty formula selects the plain procedure name. Messages and finalCleanup use this
      // name.
      if (snParams.equals(""))
        procName = "FindMostImpFields";
      else
        procName = "FindMostImpFieldsSN";

      try
      {
         callId = createCallId (viewName, cvViewName);

         String sep = "";
         // Null settings are treated as empty. A separator is added only when user settings exist,
         // so the appended target setting never starts the list with a comma.
         if (params == null)
            params = "";
         else if (!params.equals(""))
            sep = ", ";

         // Check input table specified
         inputTableSpecified (inputTable);
         // Check that a target column is specified
         targetColumnSpecified (target);
   
         Connection con = getConnection();

         // Retrieve the input table's metadata and qualify parameters
         String schemaName[] = new String[1];
         String tableName[] = new String[1];
         inputTable = qualifiedName (inputTable, schemaName, tableName);
         writeDebugMsg ("Schema:" + schemaName[0] + " Table: " + tableName[0]);
         // This receives viewName before it is qualified below.
         IDMTableMetaData ivm = new IDMTableMetaData (con, schemaName[0], tableName[0],
            viewName, params);

         viewName = qualifiedName (viewName);

         // Check if the column is in the input table
         IDMColumnMetaData tcol = ivm.getColumnWithAlias (target, true);
         if (tcol == null)
         {
            IDMErrorMessage msg;
            msg = new IDMErrorMessage("The target column \"" + target + 
               "\" is not contained in the table \"" + inputTable + "\".", 
               IDMErrorMessage.cvTargetColumnNotInTable,
               cvSQLStateError,
               target, inputTable);
            msg.throwSQLException();
         }

         stmt = con.createStatement();

         String sqlStmt = null;
         // A categorical target leads to a classification model with a cost matrix. Any other
         // target leads to regression without one.
         if (tcol.isCategorical()) // Classification
         {
            String clasTarget = null;
            // Create the cost matrix
            String costMatrixStr =
              createCostMatrix (stmt,
                                inputTable,
                                tcol,
                                getCostMatrixTableName (viewName));

            // Example: settings "A(1)" and target DISEASED give "A(1),
            // DM_setClasTarget('DISEASED'), " followed by the cost matrix text.
            clasTarget =
               " DM_setClasTarget('" + escapeQuotes(target) + "')" +
               ", " + costMatrixStr; 
            // Build the Classification model and the view containing the most
            // important fields
            buildModel (callId,
            cvClassif, viewName, procName,
            inputTable, ivm,
            params + sep + clasTarget, null, snParams);
            // The model is found by its name, viewName, in IDMMX.ClassifModels. DM_getFields
            // yields one row per field with its importance.
            sqlStmt =
            "create view " + nameWithQuotes (viewName) +
            " as select FIELDNAME, IMPORTANCE " +
            "from table(IDMMX.DM_getFields(" +
            "(select MODEL from IDMMX.ClassifModels " +
            "where ModelName = '" + escapeQuotes(viewName) + "'))) as M";
         }
         else
         {
             // Same as the classification branch, but the model is read from
             // IDMMX.RegressionModels and no cost matrix is created.
             String regTarget =
               " DM_setRegTarget('" + escapeQuotes(target) + "')";
            buildModel (callId,
               cvRegression, viewName, procName,
               inputTable, ivm,
               params + sep + regTarget, null, snParams);
            sqlStmt = "create view " + nameWithQuotes (viewName) +
               " as select FIELDNAME, IMPORTANCE " +
               "from table(IDMMX.DM_getFields(" +
               "(select MODEL from IDMMX.RegressionModels " +
               "where ModelName = '" + escapeQuotes(viewName) + "'))) as M";
         } // REG


         // Drop the importance view if it already exists
         IDMUtilityProcedures.dropTableOrView (stmt, viewName, false);
         // The view is dropped first because CREATE VIEW fails on an existing name.
         writeDebugMsg ("Creating the result view " + viewName + ":\n " + sqlStmt);
         stmt.executeUpdate(sqlStmt);
      }
      catch (SQLException sqe)
      {
         // The message is recorded under the call id, then the original exception is rethrown to
         // the caller.
         IDMUtilityProcedures.storeSQLMessage (callId, viewName, procName, sqe);
         throw (sqe);
      }
      catch (Exception e)
      {
         IDMUtilityProcedures.storeExceptionMessage (callId, viewName, procName, e);
         throw (e);
      }
      finally
      {
         // finalCleanup runs on success and on failure, after the statement is closed.
         if (stmt !=null)
         {
            writeDebugMsg ("Closing the statement");
            stmt.close();
         }
         // If the call was successful then this merely frees some names. Otherwise, this
         // is essential - any objects created for the failing call will be dropped, and
         // it will generate a proper call result message.
         finalCleanup (viewName, callId, procName);
      } 
   } // method

   /**
    * Doubles the single quotes of a value embedded in an SQL string literal.
    */
   private static String escapeQuotes (String value)
   {
      // Example: A'B becomes A''B, so a quote in a name does not end the SQL literal.
      StringBuffer buf = new StringBuffer();
      for (int i = 0; i < value.length(); i++)
      {
         char c = value.charAt(i);
         if (c == '\'')
            buf.append('\'');
         buf.append(c);
      }
      return buf.toString();
   }

   /////////////////////////////////////////////////////////////////////
   //
   //         OTHER METHODS
   //
   /////////////////////////////////////////////////////////////////////
   


   public static void main(String args[]) throws Exception // java.lang.Exception
   {
      cvStoredProcCall = false;
      cvDebug = true;
      try 
      {
         Class.forName("COM.ibm.db2.jdbc.net.DB2Driver");
      } 
      catch (Exception e)
      {
         e.printStackTrace();
      }

      String inputTable = ""; 
      try
      {
         // With no arguments built-in defaults are used. Four arguments give URL, user, password
         // and table. Any other count prints usage.
         if (args.length == 0)
         {
            inputTable = "DEMO.HEART";
            cvDBUrl = "jdbc:db2//dbhost.example/im820"; 
            cvUserid = "db2admin";
            cvPassword = "<password>";
         }
         else if (args.length == 4)
         {
            cvDBUrl = args[0];
            cvUserid = args[1];
            cvPassword = args[2];
            inputTable = args[3];
         }
         else
         {
            writeDebugMsg("Usage:");
            writeDebugMsg("[<db-url> <userid> <password> <inputTable>");
            return;
         }

         writeDebugMsg ("Finding most important fields for " + inputTable);

         String viewNameClas = "MOSTIMPFIELDS_CLAS";
         String viewNameReg = "MOSTIMPFIELDS_REG";

         // Two calls with different targets. The column kind of each target decides which branch
         // runs.
         findMostImpFields (viewNameClas, inputTable, "DISEASED");
         findMostImpFields (viewNameReg, inputTable, "CHOLESTEROL");
      } 
      catch (Exception e)
      {
         e.printStackTrace();
         writeDebugMsg("Error msg: " + e.getMessage());
      }
   }
}
