package com.ibm.iminer.easymining;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Class implementing Find Deviations functionality.
 * The following form of Find Deviations (FD) is supported:
 * <pre>
 *   CONNECT TO &lt;dbName&gtbs;
 *   CALL FindDeviations(&lt;viewName&gt;, &lt;inputTable&gt;)
 *   CALL FindDeviations(&lt;viewName&gt;, &lt;inputTable&gt;, &lt;Clustering settings&gt>)
 *   CALL FindDeviationsSN(&lt;viewName&gt;, &lt;inputTable&gt;, &lt;Symbolic Name formula&gt>)
 * </pre>
 * <ul>
 * <li> &lt;viewName&gt; is the name of the view which will be created.
 *   It contains the same columns as the input table, plus two additional
 *   columns.
 * <li> &lt;inputTable&gt; the table, which will be searched for deviations.
 * <li> &lt;Clustering settings&gt; Settings that will be passed to the clustering
 *   algorithm that is used. See the description of IMINER.BuildClusteringModel.
 * <li> &lt;Symbolic Name formula&gt;: A formula for creating symbolic names
 *   for the deviations.
 * </ul>
 *
 * Regarding the view that is created: It contains all records of the views
 * input table, where for each row the following information has been added:
 * ' - The deviation degree of the row. A numerical value indicating how
 *   much a certain record deviates from the patterns found in the input
 *   table's data.
 * ' - An attribute that assigns the records to one of the segments
 *   that were identified. 
 * <br>
 * Find Deviations is implemented using the Clustering component.
 * The deviation degree of a given record is computed by dividing the total
 * number of records by the size of the cluster the record is assigned to.
 * For example, a record in a cluster containing 2% of all records has
 * a deviation degree of 50.
 */

public class IDMFindDeviationsProcedures extends IDMEasyMiningProcedures
{
   // Maximum number of clusters requested from the clustering algorithm
   private static int cvDevDetectMaxNbClusters = 1000;

   /////////////////////////////////////////////////////////////////////
   //
   //         INTERFACE
   //
   /////////////////////////////////////////////////////////////////////
   /**
    * Creates the deviations view for the given input table.
    * @param viewName name of the view which will be created. It will contain
    *   all records of the input table. For each record a cluster identifier
    *   is assigned. This cluster
    *   identifier denotes the most similar characteristic profile (segment).
    *   The  view will in addition contain an outlier degree for each record.
    * @param inputTable specified in the current schema
    * @exception SQLException if a database error occurs
    * @exception Exception for other errors
    */
   public static void findDeviations (String viewName,
                                      String inputTable
   ) throws SQLException, Exception
   {
      writeDebugMsg ("Calling: FindDeviations(" + viewName + ", " + inputTable + ")");
      findDeviationsAux(viewName, inputTable,"", "");
   }

   /**
    * Creates the deviations view for the given input table.
    * @param viewName name of the view which will be created. It will contain
    *   all records of the input table. For each record a cluster identifier
    *   is assigned. This cluster
    *   identifier denotes the most similar characteristic profile (segment).
    *   The  view will in addition contain an outlier degree for each record.
    * @param inputTable specified in the current schema
    * @param params clustering settings, which will be passed to the clustering
    * algorithm. See the description of method
    * IMINER.BuildClusteringModel()for details. A DM_setMaxNumClus setting
    * is always appended to these settings.
    * @exception SQLException if a database error occurs
    * @exception Exception for other errors
    */
   public static void findDeviations (String viewName,
                                      String inputTable,
                                      String params
   ) throws SQLException, Exception
   {
      writeDebugMsg ("Calling: FindDeviations(" + viewName + ", " + inputTable + ", " + params + ")");
      findDeviationsAux(viewName, inputTable,params, "");
   }

   /**
    * Creates the deviations view for the given input table. It contains
    * and additional attribute with symbolic names.
    * @param viewName name of the view which will be created. It will contain
    *   all records of the input table. For each record a cluster identifier
    *   is assigned. This cluster
    *   identifier denotes the most similar characteristic profile (segment).
    *   The  view will in addition contain an outlier degree for each record.
    * @param inputTable specified in the current schema
    * @param snFormula A formula for creating symbolic names for the
    * clusters.
    * @exception SQLException if a database error occurs
    * @exception Exception for other errors
    */
   public static void findDeviationsSN(String viewName,
                                       String inputTable,
                                       String snFormula
   ) throws SQLException, Exception
   {
      writeDebugMsg("Calling: FindDeviationsSN(" + viewName + ", " + inputTable + ", " + snFormula + ")");
      findDeviationsAux(viewName, inputTable,"",snFormula);
   }


   /////////////////////////////////////////////////////////////////////
   //
   //         PRIVATE METHODS
   //
   /////////////////////////////////////////////////////////////////////
   /**
    * Creates the deviations view for the given input table.
    * @param viewName name of the view which will be created. It will contain
    *   all records of the input table. For each record a cluster identifier
    *   is assigned. This cluster
    *   identifier denotes the most similar characteristic profile (segment).
    *   The  view will in addition contain an outlier degree for each record.
    * @param inputTable specified in the current schema
    * @param params clustering settings, which will be passed to the clustering
    * algorithm. See the description of method
    * IMINER.BuildClusteringModel()for details. A DM_setMaxNumClus setting
    * is always appended to these settings.
    * @param snParams symbolic naming schema or empty string
    * @exception SQLException if a database error occurs
    * @exception Exception for other errors
    */
   private static void findDeviationsAux (String viewName,
                                          String inputTable,
                                          String params,
                                          String snParams
   ) throws SQLException, Exception
   {
      String callId = null;
      Statement stmt = null;
      ResultSet rs = null;

      String procName = "";
      // An empty formula selects the plain procedure name. This name is used both for storing
      // error messages and for finalCleanup, so the SN variant reports under its own name.
      if (snParams.equals(""))
        procName = "FindDeviations";
      else
        procName = "FindDeviationsSN";

      try
      {
         // The call id is created before any validation, so an error raised by the checks below
         // can still be stored under it and cleaned up in finally.
         callId = createCallId(viewName, cvViewName);

         // Check for null or empty string value
         inputTableSpecified (inputTable);

         Connection con = getConnection();

         // Retrieve the input table's metadata and qualify parameters
         String schemaName[] = new String[1];
         String tableName[] = new String[1];
         // The one-element arrays receive the schema and table parts of the qualified name, which
         // the metadata lookup needs separately.
         inputTable = qualifiedName(inputTable, schemaName, tableName);

         IDMTableMetaData ivm = new IDMTableMetaData(con, schemaName[0], tableName[0]);

         // From here on viewName is the qualified name. The model name, the dropped and created
         // view, and the quoted model-name literals below all use this form.
         viewName = qualifiedName (viewName);

         // Check that the input table does not contain the cluster id column
         if (ivm.containsColumn(cvClusterIdColumn))
         {
            IDMErrorMessage msg;
            msg = new IDMErrorMessage("There is already a column with the name \"" + cvClusterIdColumn +
               "\" in the input table \"" + inputTable + "\".", 
               IDMErrorMessage.cvColumnAlreadyInInputTable,
               cvSQLStateError,
               cvClusterIdColumn, inputTable);
            msg.throwSQLException();
         }

         // Check that the input table does not contain the deviation degree column
         if (ivm.containsColumn(cvDevDegreeColumn))
         {
            IDMErrorMessage msg;
            msg = new IDMErrorMessage("There is already a column with the name \"" + cvDevDegreeColumn +
               "\" in the input table \"" + inputTable + "\".", 
               IDMErrorMessage.cvColumnAlreadyInInputTable,
               cvSQLStateError,
               cvDevDegreeColumn, inputTable);
            msg.throwSQLException();
         }

         // The clustering parameters
         String sep = "";
         // Null settings are treated as empty. The separator is only needed when user settings
         // exist; e.g. "X(1)" becomes "X(1), DM_setMaxNumClus(1000)", and an empty string becomes
         // "DM_setMaxNumClus(1000)".
         if (params == null)
            params = "";
         else if (!params.equals(""))
            sep = ", ";

         // Build the clustering model
         writeDebugMsg ("Deviation Detection: Building the clustering model ...");
         // The model is stored under viewName. Both branches below, and the final view, look it up
         // in IDMMX.ClusterModels by this name.
         buildModel (callId,
            cvCluster, viewName, "FindDeviations",
            inputTable, null,
            params + sep +
            "DM_setMaxNumClus(" +  cvDevDetectMaxNbClusters + ")",
            null, snParams);
     
         // Compute the cluster sizes
         String sqlStmt = null;
         stmt = con.createStatement();

         String clusterFunctionQuery = "";

         // There are two ways to get the cluster sizes. Here the model is applied and its result
         // is counted. The other branch reads the sizes kept in the model through DM_getClusters.
         if (isVersion81())
         {      
            // Apply the model to the input data
            writeDebugMsg("Deviation Detection: Applying the clustering model ...");
            // This writes an intermediate result under viewName with a column cvClusterIdColumn.
            // It is grouped below and then dropped before the final view of the same name is
            // created.
            IDMClusterProcedures.applyClusModelAux (callId, false, viewName, inputTable, viewName,
               cvClusterIdColumn,
               null, null);

            con = getConnection();

            // Retrieve the numbers of records per segment
            int clusSizes[] = new int[cvDevDetectMaxNbClusters + 1];
            int nbRecords = 0;
            int numDevDegrees = 0; // the actual number of segments
            for (int i = 0; i <= cvDevDetectMaxNbClusters; ++i)
               clusSizes[i] = 0;
      
            String query = "select " + cvClusterIdColumn + ", count(*) as CLUSTERSIZE " +
               "from " + viewName +
               " group by " + cvClusterIdColumn;

            writeDebugMsg("Clus sizes stmt: \n" + query);
            rs = stmt.executeQuery(query);
            int cluster;
            // GROUP BY yields only clusters that received rows, so slots of empty clusters stay 0.
            // nbRecords ends as the total of counted rows.
            while (rs.next()) // for each non empty segment ...
            {
               cluster = rs.getInt(1);

               clusSizes[cluster] = rs.getInt(2);
               nbRecords += clusSizes[cluster];
            }

            // This builds a VALUES table of (degree, cluster id). Example: 500 rows with cluster 0
            // of size 10 and cluster 3 of size 490 gives "values (500.0/10, 0), (500.0/490, 3)".
            // The ".0" makes SQL divide as decimal, so 500/490 is not cut to 1.
            String segmentsQuery = "DevDegrees(DEV_DEGREE, " + cvClusterIdColumn + ") as ( values";
            boolean first = true; // tells if this is the first cluster for which we
            // add its deviation degree to the values clause
            int i = 0;

            // Add deviation degrees to values clause
            for (; i <= cvDevDetectMaxNbClusters; i++)
            {
               // Empty clusters are left out, which also keeps a zero divisor out of the VALUES
               // clause.
               if (clusSizes[i] > 0)
               {
                  segmentsQuery = segmentsQuery +  
                     (first ? " (" : ", (") + nbRecords + ".0/" + clusSizes[i] + 
                     ", " + i + ")";
                  first = false;
               }
            }
            segmentsQuery = segmentsQuery + ")";
            clusterFunctionQuery = segmentsQuery;
         } 
         else // V8.2
         {
            // The total number of records in the input table
            String sqlText = "TotalSize(totalSize) as ( select sum(size) from table(IDMMX.DM_getClusters((select MODEL from IDMMX.ClusterModels where ModelName = '" + escapeQuotes(viewName) + "'))) as C " +
               "), DevDegrees(DEV_DEGREE, " + cvClusterIdColumn + ") as ( " +
               "select (totalSize*1.0)/SIZE as DEV_DEGREE, ID  from table(IDMMX.DM_getClusters((select MODEL from IDMMX.ClusterModels where ModelName = '" + escapeQuotes(viewName) + "'))) as C, TotalSize " + 
               ") \n";
            clusterFunctionQuery = sqlText;
         }
              
         writeDebugMsg("Deviations degree view:\n" + clusterFunctionQuery); 

         // The textual representation of all columns in the input table
         String inputColumns = ivm.createColumnsList("T.", 
            modelInputFields (cvCluster, viewName, null, stmt, null), 
            null);

         // The textual representation of all columns in the input table including
         // a preceding prefix
         String selColumns = ivm.createColumnsList ("T.");

         writeDebugMsg("Dropping the deviations view: " + viewName + ":");
         // CREATE VIEW fails if the name is taken. In the applied-model branch this also removes
         // the intermediate result written under the same name.
         IDMUtilityProcedures.dropTableOrView (stmt, viewName, false);

         // Create the view scoring each input record with the model
         writeDebugMsg ("Deviation Detection: Creating the deviations view ...");
             // ScoreView scores every input row with the model named viewName. The text of
             // clusterFunctionQuery follows the comma and supplies DevDegrees as the second common
             // table expression.
             sqlStmt = "CREATE VIEW " + nameWithQuotes (viewName) + " as\n" +
               "WITH ScoreView AS ( \n" +
               "SELECT " + selColumns + ", \n" + 
               cvModelingSchema + ".DM_getClusterId(" + 
               cvModelingSchema + ".DM_applyClusModel( M.MODEL,\n" +
               cvModelingSchema + ".DM_impApplData(\n" +
               "rec2xml( 1.0, 'COLATTVAL', '', " +
               inputColumns + ") ) ) ) as " +
               cvClusterIdColumn + " \n" +
               "FROM " + inputTable + " T, " + 
               " IDMMX.ClusterModels M WHERE M.MODELNAME='" + escapeQuotes(viewName) + "'),\n" +
               clusterFunctionQuery +
               "SELECT " + selColumns;

         sqlStmt = sqlStmt + ",\n D." +
            cvClusterIdColumn + " as " + cvClusterIdColumn + 
            ", D.DEV_DEGREE  as " + cvDevDegreeColumn; 

         // This is an inner join, so a row keeps its place in the view only if its cluster id has
         // a DevDegrees entry.
         sqlStmt = sqlStmt + " FROM ScoreView T, DevDegrees D  where T." + 
            cvClusterIdColumn + " = D." + cvClusterIdColumn ;

         writeDebugMsg ("Create result view string: \n" + sqlStmt);

         stmt.executeUpdate (sqlStmt);
      }
      catch (SQLException ex)
      {
         // The message is recorded under the call id, then the original exception is rethrown so
         // the caller still sees it.
         IDMUtilityProcedures.storeSQLMessage (callId, viewName, procName, ex);
         throw ex;
      }
      catch (Exception e)
      {
         IDMUtilityProcedures.storeExceptionMessage(callId, viewName, procName, e);
         throw(e);
      }
      finally
      {
         // The result set is closed before its statement. finalCleanup runs after both, on success
         // and on failure.
         if (rs != null)
         {
            writeDebugMsg ("Closing the resultset");
            rs.close();
         }
         if (stmt != null)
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
      // Example: A'B becomes A''B, so the quote does not end the surrounding SQL literal.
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


   public static void main(String args[]) throws Exception
   {
      // Runs as a standalone program with debug output rather than as a stored procedure call.
      cvStoredProcCall = false;
      cvDebug = true;
      try 
      {
         Class.forName("com.ibm.db2.jcc.DB2Driver");
      } 
      catch (Exception e)
      {
         e.printStackTrace();
      }

      String inputTable = ""; 
      try
      {
         // With no arguments built-in defaults are used. Exactly four arguments give URL, user,
         // password and table. Any other count only prints the usage text.
         if (args.length == 0)
         {
            inputTable = "DEMO.HEART";
            cvDBUrl = "jdbc:db2://localhost:50000/fvt";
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

         writeDebugMsg("Calling deviation detection on the table " + inputTable);

         String viewName = "DEVIATIONS";

         findDeviations(viewName, inputTable, "");
      } 
      catch (Exception e)
      {
         e.printStackTrace();
         writeDebugMsg("Error msg: " + e.getMessage());
      }
   }
}
