/*
 * Finds clustering parameters by trial on a random sample of the input, then builds and applies
 * the final clustering model on the full input. The public entry points only log their arguments
 * and delegate to clusterTableAux. That method checks the size percentages and copies about a
 * fifth of the input view into a temporary table. It then builds a model on that sample again and
 * again, reading back cluster sizes to raise the similarity threshold or lower the cluster cap.
 * After at most cvClusTabMaxNbIterations rounds it builds and applies the model on the full view
 * with the last parameters, even when no fit was found, and only then raises the failure; the
 * finally block drops the sample, closes the statement and calls finalCleanup.
 */
package com.ibm.iminer.easymining;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
  This class defines procedures for automatically identifying clusters in some distinguished records of a table
  (using the ClusterTable procedure).
  */  
public class IDMClusterTableProcedures extends IDMEasyMiningProcedures {
    
    // Constants ####################################################################################################
   
    private static int cvClusTabMaxNbIterations = 10;       
 
    /**
     * Appends a fixed suffix to the given name. clusterTableAux passes the already qualified
     * clusters name, so the sample name depends only on the result name, and the pre-drop step in
     * clusterTableAux can remove a leftover table from an earlier run under the same name.
     */
    public static String getSampleTableName(String pvSQLMiningViewName)
    {
        return pvSQLMiningViewName + "_IDMCTTMP";
    }
  
    /**
	* Automatically identifies clusters in an input table (using a clustering model).
    * @param pvClustersTableSchemaAndName name of the clustering model and of the result table
    * @param pvInputTableSchemaAndName name of the input table
    * @param pvMinClusterSize the minimum size (as a percent of the number of individuals) that a cluster can have
    * @param pvMaxClusterSize the maximum size (as a percent of the number of individuals) that a cluster can have
    */
    public static void clusterTable(String pvClustersTableSchemaAndName, String pvInputTableSchemaAndName, double pvMinClusterSize, double pvMaxClusterSize) 
                throws java.sql.SQLException, java.lang.Exception {
        writeDebugMsg("Calling: ClusterTable(" + pvClustersTableSchemaAndName + ", " + pvInputTableSchemaAndName + ", " + pvMinClusterSize + ", " + pvMaxClusterSize +  ")");   
        // Empty strings for both the extra parameters and the SN option select the ClusterTable
        // procedure name and the plain generated build options.
        clusterTableAux(pvClustersTableSchemaAndName,pvInputTableSchemaAndName, pvMinClusterSize, pvMaxClusterSize, "", "");                                       
    } 
     
     /**
	* Automatically identifies clusters in an input table (using a clustering model).
    * @param pvClustersTableSchemaAndName name of the clustering model and of the result table
    * @param pvInputTableSchemaAndName name of the input table
    * @param pvMinClusterSize the minimum size (as a percent of the number of individuals) that a cluster can have
    * @param pvMaxClusterSize the maximum size (as a percent of the number of individuals) that a cluster can have
	* @param pvExtraParams additional parameters are set in this string
    */
    public static void clusterTable(String pvClustersTableSchemaAndName, String pvInputTableSchemaAndName, double pvMinClusterSize, double pvMaxClusterSize, String pvExtraParams) 
                throws java.sql.SQLException, java.lang.Exception {
        writeDebugMsg("Calling: ClusterTable(" + pvClustersTableSchemaAndName + ", " + pvInputTableSchemaAndName + ", " + pvMinClusterSize + ", " + pvMaxClusterSize + ", " + pvExtraParams + ")");   
        // An empty SN option keeps the procedure name ClusterTable; the extra parameters are
        // placed in front of the generated threshold and cluster-cap options of every build.
        clusterTableAux(pvClustersTableSchemaAndName, pvInputTableSchemaAndName, pvMinClusterSize, pvMaxClusterSize, pvExtraParams, "");                                       
    } 
     
    /**
	* Automatically identifies clusters in an input table (using a clustering model).
    * @param pvClustersTableSchemaAndName name of the clustering model and of the result table
    * @param pvInputTableSchemaAndName name of the input table
    * @param pvMinClusterSize the minimum size (as a percent of the number of individuals) that a cluster can have
    * @param pvMaxClusterSize the maximum size (as a percent of the number of individuals) that a cluster can have
	* @param pvSNParams clustering option passed to the model build
    */
    public static void clusterTableSN(String pvClustersTableSchemaAndName, String pvInputTableSchemaAndName, double pvMinClusterSize, double pvMaxClusterSize, String pvSNParams) 
                throws java.sql.SQLException, java.lang.Exception {
        writeDebugMsg("Calling: ClusterTableSN(" + pvClustersTableSchemaAndName + ", " + pvInputTableSchemaAndName + ", " + pvMinClusterSize + ", " + pvMaxClusterSize + ", " + pvSNParams + ")");   
        // A non-empty pvSNParams switches the recorded procedure name to ClusterTableSN inside
        // clusterTableAux and is passed to every build; an empty string behaves exactly like
        // clusterTable without extra parameters.
        clusterTableAux(pvClustersTableSchemaAndName, pvInputTableSchemaAndName, pvMinClusterSize, pvMaxClusterSize, "", pvSNParams);                                       
    } 
   
    /**
    * Common method for clusterTable(...) and clusterTableSN(...)  
	* @param pvSNOption clustering option, or "" for the default option
	*/
    private static void clusterTableAux(String pvClustersTableSchemaAndName, final String pvInputTableSchemaAndName, final double pvMinClusterSize, final double pvMaxClusterSize, String pvExtraParams, String pvSNOption) throws java.sql.SQLException, java.lang.Exception {

        // These locals are declared before the try so the catch and finally blocks can use them;
        // vvDropSampleTableStmt stays null until the leftover sample table has been dropped, and
        // finally uses that to decide whether to drop the sample again.
        String vvCallId = null;
        Statement vvStmt = null;
        String vvSampleTableSchemaAndName = null;
        String vvDropSampleTableStmt = null;
		// Only the SN option decides the procedure name passed to each build; this runs before the
		// try, so a null pvSNOption throws NullPointerException with no message stored and no
		// cleanup.
		final String vvProcName = pvSNOption.equals("") ? "ClusterTable" : "ClusterTableSN";
 
        try {
            // The call id is passed to every build and apply and to the error and cleanup
            // routines, so their records belong to this run.
            vvCallId = createCallId(pvClustersTableSchemaAndName, cvViewName);           
            inputTableSpecified(pvInputTableSchemaAndName);
    
            Connection vvConn = getConnection();
  
            String vvColNames[] = new String [1];
            String vvAliasColumnNames[] = new String [1];
  
            // The one-element arrays are handed to qualifiedName and are not read again in this
            // method; the returned name is the view that is both sampled and finally clustered.
            String vvSQLMiningView = qualifiedName(pvInputTableSchemaAndName, vvColNames, vvAliasColumnNames);             
            // From here on the parameter holds the qualified name, used as model name, as result
            // table name and as the base of the sample table name.
            pvClustersTableSchemaAndName = qualifiedName(pvClustersTableSchemaAndName);
            
            // Check parameters ############################################################################

            // check min < max            
            if (pvMinClusterSize >= pvMaxClusterSize) 
                new IDMErrorMessage("The value \"" + pvMinClusterSize + "\" for the minimal cluster size is not a smaller than the value \"" + pvMaxClusterSize + "\"for the maximal cluster size.", IDMErrorMessage.cvMinClusterSizeNotSmallerMaxClusterSize, cvSQLStateError, String.valueOf(pvMinClusterSize), String.valueOf(pvMaxClusterSize)).throwSQLException();    
            
            // check min
            if (pvMinClusterSize < 0) 
                new IDMErrorMessage("The value \"" + pvMinClusterSize + "\"for the minimal cluster size is not a positive percent value.", IDMErrorMessage.cvMinClusterSizeNotPositivePercentValue, cvSQLStateError, String.valueOf(pvMinClusterSize)).throwSQLException();
            
            // A minimum above 50 percent leaves room for only one cluster, so it is rejected; with
            // the checks above, a valid minimum lies in 0..50 and below the maximum.
            if (pvMinClusterSize > 50 || pvMinClusterSize > 100) 
                new IDMErrorMessage("As the value \"" + pvMinClusterSize + "\" for the minimal cluster size is greater of 50, the result would be one cluster only.", IDMErrorMessage.cvMinClusterSizeGreater50, cvSQLStateError, String.valueOf(pvMinClusterSize)).throwSQLException();
            
            // check max
            if (pvMaxClusterSize < 0 || pvMaxClusterSize > 100) 
                new IDMErrorMessage("The value \"" + pvMaxClusterSize + "\" for the maximal cluster size is not a positive percent value.", IDMErrorMessage.cvMaxClusterSizeNotPositivePercentValue, cvSQLStateError, String.valueOf(pvMaxClusterSize)).throwSQLException();
            
            // With the range check above, the maximum must lie in 1..100. For example min 5 and
            // max 30 pass every check, min 30 and max 20 fail the first, and min 0.2 with max 0.5
            // fail here.
            if (pvMaxClusterSize < 1) 
                new IDMErrorMessage("The value \"" + pvMaxClusterSize + "\" for the maximal cluster size is not greater than 1. With a maximal cluster size smaller than 1 too many clusters would be computed.", IDMErrorMessage.cvMaxClusterSizeNotGreater1, cvSQLStateError, String.valueOf(pvMaxClusterSize)).throwSQLException();
            
            // Compose extra parameters
            String vvOpt1 = "";
            // vvOpt1 becomes a comma only when caller options exist, so the generated options are
            // appended either alone or after them; for example "X" yields "X, DM_setDClusPar(...),
            // DM_setMaxNumClus(...)". A null pvExtraParams is treated like an empty one.
            if (pvExtraParams == null)
                pvExtraParams = "";
            else {
              if (!pvExtraParams.equals(""))
                vvOpt1 = ", ";
            }
            
            writeDebugMsg("Cluster Table: Creating the sample of the input table...");
            
            vvSampleTableSchemaAndName = getSampleTableName(pvClustersTableSchemaAndName);
            
            // The sample is created with the same columns as the input view, so the same build
            // options fit both the sample and the final full-view build.
            final String vvCreateSampleTableStmt = "create table " + nameWithQuotes(vvSampleTableSchemaAndName) + " like " + nameWithQuotes(vvSQLMiningView) + " not logged initially";
            // rand is called with a constant seed argument, and a row is kept when its value is
            // below 0.2, which gives about one fifth of the rows of the view.
            final String vvInsertSampleTableStmt = "insert into " + nameWithQuotes(vvSampleTableSchemaAndName) + " select * from " + nameWithQuotes(vvSQLMiningView) + " where rand(1) < 0.2"; 
                        
            /*
             Algorithm ###################################################################

              1. copy about 20 percent of the input table into a sample table.
              2. cluster the sample table with the current similarity threshold and maximum number of clusters
              3. if maxSize > pvMaxClusterSize * sampleSize / 100:
                     simThr += 0.1; goto 2
                 else if minSize < pvMinClusterSize * sampleSize / 100:
                     maxNbClusters = nbClusters - nbNiches; goto 2
              4. cluster the input table with (SimilarityTreshold=simThr, Maximum clusters=maxNbClusters)
              5. apply the clustering model on the input table
              */
            
            vvStmt = vvConn.createStatement();
            
            // drop sample table
            int i = 0;            
            writeDebugMsg("Dropping the temporary table " + vvSampleTableSchemaAndName + ":");
            // Removes any table left under the sample name, so the create below does not clash
            // with it.
            IDMUtilityProcedures.dropTableOrView(vvStmt, vvSampleTableSchemaAndName, true);
            // Set only after the pre-drop has run, so a failure before this point leaves finally
            // with nothing to drop.
            vvDropSampleTableStmt = "drop table " + nameWithQuotes(vvSampleTableSchemaAndName);
            
            // create sample table
            writeDebugMsg("Creating the temporary table " + vvSampleTableSchemaAndName + ":\n " + vvCreateSampleTableStmt);
            vvStmt.executeUpdate(vvCreateSampleTableStmt);                        
            
            // populate sample table
            writeDebugMsg("Populating the temporary table " + vvSampleTableSchemaAndName + ":\n " + vvInsertSampleTableStmt);
            vvStmt.executeUpdate(vvInsertSampleTableStmt);
                        
            // vvFound and vvEnd are 0/1 flags that end the search on success or on giving up; vvNb
            // counts rounds against cvClusTabMaxNbIterations.
            int vvFound = 0;
            int vvEnd = 0;
            int vvNb = 0;
            
            // Upper bound for raising the threshold in the update step.
            double vvMaximumSimilarityThreshold = 0.99;            
            
            // The search starts at threshold 0.5; the old values let a round that gives up go back
            // to the previous round's parameters.
            double vvSimThr = 0.5;
            double vvOldSimThr = 0;
            
            // The starting cap is the most clusters that could each hold the minimum share; for
            // example min 5 gives (int)(100/5) = 20 and min 7 gives 14. A minimum of 0 passes 0.
            int vvMaximumNbClusters = (pvMinClusterSize > 0) ? (int)(100.0 / pvMinClusterSize) : 0;
            int vvOldMaximumNbClusters = 0;
           
            int vvMaxSize = 0;
            int vvMinSize = 0;
            // -1 marks the size limits as not yet computed; they are set once from the first
            // round's sample total and then stay fixed.
            int vvMaxSizeLimit = -1;
            int vvMinSizeLimit = -1;
                
            String vvClusterSizesStmt = "";
            
            ResultSet vvRs = null;
                        
            // Each round builds one model, reads its cluster sizes, and then either stops or
            // changes exactly one parameter for the next round.
            while (vvFound == 0 && vvEnd == 0 && vvNb < cvClusTabMaxNbIterations) {
              
                vvNb++;
              
                writeDebugMsg("\nCluster Table: Iteration " + vvNb);

                writeDebugMsg("Cluster Table: Similarity Threshold: " + vvSimThr);
                writeDebugMsg("Cluster Table: Max Nb Clusters: " + vvMaximumNbClusters + "\n");
                
                writeDebugMsg("Cluster Table: Creating the clustering model on the sample table ...");
                
                // Every round builds under the same model name on the sample table, using the
                // current threshold and cluster cap.
                buildModel(vvCallId,      
                            cvCluster,           // data mining operation
                            pvClustersTableSchemaAndName,   // schema-qualified name of the clustering model
                            vvProcName,       // name of the calling procedure
                            vvSampleTableSchemaAndName,        // schema-qualified name of the input table
                            null,               // no data base connection has to be established
                            pvExtraParams + vvOpt1 + "DM_setDClusPar('SimThr'," + vvSimThr + "), DM_setMaxNumClus(" + vvMaximumNbClusters + ")",
                            null,               // no names for the output column and its alias are specified
                            pvSNOption);
                            

                // The version check chooses how sizes are found: by applying the model to the
                // sample and counting rows per cluster id, or by reading the SIZE values kept in
                // the stored model.
                if (isVersion81()) {
                
                    writeDebugMsg("Cluster Table: Applying the clustering model on the sample table ...");                                                 
                                            
                    // Writes each sample row's cluster id into the clusters table under
                    // cvClusterIdColumn; the counting query below groups that table by cluster id.
                    IDMClusterProcedures.applyClusModelAux(vvCallId, 
                                                    false,
                                                    pvClustersTableSchemaAndName,               
                                                    vvSampleTableSchemaAndName,                
                                                    pvClustersTableSchemaAndName,            
                                                    cvClusterIdColumn,         
                                                    null,    
                                                    null);        
                                                    
                    vvConn.commit(); 
                    
                    // compute cluster sizes                                                     
                    vvClusterSizesStmt = "with clusterSizes(" + cvClusterIdColumn + ", SIZE) as " + 
                                    "(select " + cvClusterIdColumn + ", count(*) as SIZE from " + pvClustersTableSchemaAndName + " group by " + cvClusterIdColumn + ") " +                                       
                                    "select * from clusterSizes order by SIZE asc";  
                }
                else {
                                        
                    // Single quotes in the model name are doubled so the name stays a valid SQL
                    // string literal inside the query.
                    vvClusterSizesStmt = "select ID as " + cvClusterIdColumn + ", SIZE from " + 
                              "table(IDMMX.DM_getClusters((select MODEL from IDMMX.ClusterModels " + 
                              "where ModelName = '" + pvClustersTableSchemaAndName.replace("'", "''") + "'))) as C order by SIZE asc";                                                                                                                                
                }                
                              
                writeDebugMsg("Computing the cluster sizes with:\n " + vvClusterSizesStmt);

                // Both queries return cluster id and size in ascending size order, and the niche
                // count below depends on that order.
                vvRs = vvStmt.executeQuery(vvClusterSizesStmt);
                
                // get results
                int vvOldMinSize = vvMinSize;
                // The previous maximum is kept so the stop test can see an oversized largest
                // cluster grow further; -1 marks this round's minimum and maximum as unset.
                int vvOldMaxSize = vvMaxSize;
                vvMinSize = -1;
                vvMaxSize = -1;

                int vvNbIndividuals = 0;
                int vvNbClusters = 0;
                int vvNbNiches = 0;
                
                int vvClusterSize;
                
                while (vvRs.next()) {
                    
                    vvClusterSize = vvRs.getInt(2);
                    
                    if (vvClusterSize < vvMinSize || vvMinSize == -1) {
                        vvMinSize = vvClusterSize;
                    }
                    
                    if (vvClusterSize > vvMaxSize) {
                        vvMaxSize = vvClusterSize;
                    }          
                    
                    // The sum of all cluster sizes is the number of sample rows that were
                    // clustered, which sets the limits in the first round.
                    vvNbIndividuals += vvClusterSize;
                    
                    // Empty clusters add nothing to the totals and are not counted as clusters.
                    if (vvClusterSize > 0) {
                        vvNbClusters++;
                    }
                    
                    // Niches are the smallest clusters. Because sizes arrive in ascending order,
                    // the first time the running total passes the minimum limit, the clusters seen
                    // so far become the niche count. For example, with limit 40 and sizes 10, 15,
                    // 20, 200, the totals are 10, 25, 45, so there are 3 niches. This is skipped
                    // in the first round, while the limit is still -1.
                    if (vvNbNiches <= 0 && vvMinSizeLimit > 0) { // only first count niches      
                      if (vvNbIndividuals > vvMinSizeLimit) {
                        vvNbNiches = vvNbClusters;
                      }
                  }

                } // end while
                
                vvRs.close();
                
                // The limits are computed only in the first round, from that round's total; for
                // example 1000 sample rows with min 5 and max 30 give a minimum limit of 50 rows
                // and a maximum limit of 300 rows.
                if (vvMaxSizeLimit < 0) {   
                    // initialize size limits for stopping
                    vvMaxSizeLimit = (int)((pvMaxClusterSize * vvNbIndividuals) / 100);    
                    vvMinSizeLimit = (int)((pvMinClusterSize * vvNbIndividuals) / 100);                    
                     
                    // In the first round the loop did not count niches, so one niche is assumed
                    // when the smallest cluster is below the minimum limit.
                    if (vvMinSize < vvMinSizeLimit) {
                      vvNbNiches = 1;
                    }          
                }
                
                writeDebugMsg("\nCluster Table: Results of iteration " + vvNb);
                writeDebugMsg("Cluster Table: Similarity Threshold: " + vvSimThr);
                writeDebugMsg("Cluster Table: Max Nb Clusters: " + vvMaximumNbClusters);
                writeDebugMsg("Cluster Table: New nb Clusters: " + vvNbClusters);  
                writeDebugMsg("Cluster Table: New nb Niches: " + vvNbNiches);  
                writeDebugMsg("Cluster Table: New minimum cluster size: " + vvMinSize + " (" + (vvMinSize * 100.0 / (vvNbIndividuals * 1.0)) + " %)");
                writeDebugMsg("Cluster Table: New maximum cluster size: " + vvMaxSize + " (" + (vvMaxSize * 100.0 / (vvNbIndividuals * 1.0)) + " %)\n");
                  
                // check if solution has been found
                if ((vvMinSize >= vvMinSizeLimit) && (vvMaxSize <= vvMaxSizeLimit)) {
                    // Success needs every cluster size inside both limits; the update below is
                    // then skipped and the loop ends with the current parameters.
                    vvFound = 1;                  
                }                
                
                // check if a solution can be found
                if (vvNb > 1) {
                  
                  // From the second round on, the search gives up when the largest cluster was
                  // already over its limit and still grew, or when the threshold has passed 0.9.
                  // The previous round's threshold and cap are then restored for the final build.
                  if ((vvOldMaxSize > vvMaxSizeLimit && vvMaxSize > vvOldMaxSize) || vvSimThr > 0.9) {
                    vvEnd = 1;
                    vvSimThr = vvOldSimThr;
                    vvMaximumNbClusters = vvOldMaximumNbClusters;
                    writeDebugMsg("Cluster Table: No solution found for the given parameters.");
                  }
                }
              
                if (vvEnd == 0 && vvFound == 0) {
              
                  // update parameters
                  vvOldSimThr = vvSimThr;
                  vvOldMaximumNbClusters = vvMaximumNbClusters;
                  
                  // Oversized clusters are handled first by raising the threshold by 0.1, up to
                  // 0.99. Only when the largest cluster fits is the cap lowered to the non-niche
                  // cluster count; for example 12 clusters with 3 niches give a cap of 9.
                  if (vvMaxSize > vvMaxSizeLimit) {
                    vvSimThr =  Math.min(vvSimThr + 0.1, vvMaximumSimilarityThreshold);
                  }
                  else {
                    if (vvMinSize < vvMinSizeLimit) {                    
                        vvMaximumNbClusters = vvNbClusters - vvNbNiches;
                    }                             
                  }
                }
                
            } // end while              
              
            writeDebugMsg("Cluster Table: Finally creating the clustering model ...\n");
                
            // The final model is built on the full view with the last parameters, whether the
            // search succeeded, gave up with restored parameters, or used up all its rounds.
            buildModel(vvCallId,      
                cvCluster,           // data mining operation
                pvClustersTableSchemaAndName,   // schema-qualified name of the clustering model
                vvProcName,       // name of the calling procedure
                vvSQLMiningView,        // schema-qualified name of the input table
                null,               // no data base connection has to be established
                pvExtraParams + vvOpt1 + "DM_setDClusPar('SimThr'," + vvSimThr + "), DM_setMaxNumClus(" + vvMaximumNbClusters + ")",
                null,               // no names for the output column and its alias are specified
                pvSNOption);
                
            writeDebugMsg("Cluster Table: Finally aplying the clustering model ...");
                      
            // Unlike the sample applies, the final apply also fills the quality and confidence
            // columns in the clusters table.
            IDMClusterProcedures.applyClusModelAux(vvCallId, 
                                            false,
                                            pvClustersTableSchemaAndName,               
                                            vvSQLMiningView,                
                                            pvClustersTableSchemaAndName,            
                                            cvClusterIdColumn, 
                                            cvQualityColumn,
                                            cvConfidenceColumn);                      
             
            // The failure is raised only after the final model has been built and applied, so the
            // result table exists even when the size constraints were not met.
            if (vvEnd != 0 || vvFound == 0) {                
                new IDMErrorMessage("A clustering model with the given constraints could not be found.", IDMErrorMessage.cvClusterModelNotFound, cvSQLStateError).throwSQLException();
            }
            else {              
                writeDebugMsg("\nCluster Table: A solution has been found after " + vvNb + " iterations with the following parameters.");
                writeDebugMsg("Similarity Threshold: " + vvSimThr);
                writeDebugMsg("Max Nb Clusters: " + vvMaximumNbClusters + "\n");                                  
            }
      
        } // end try         
        catch (java.sql.SQLException ex) {
            // Both handlers record the failure under the call id and the clusters name, then
            // rethrow the same exception to the caller.
            IDMUtilityProcedures.storeSQLMessage(vvCallId, pvClustersTableSchemaAndName, "ClusterTable", ex);        
            throw ex;
        }        
        catch (java.lang.Exception ex) {
            IDMUtilityProcedures.storeExceptionMessage(vvCallId, pvClustersTableSchemaAndName, "ClusterTable", ex);    
            throw ex;
        }
        finally {          
            // The sample is dropped only if the pre-drop step was reached. An error with code
            // -204, which this code treats as the table not existing, is logged and not thrown.
            if (vvDropSampleTableStmt!= null) {
                try {
                  writeDebugMsg("Dropping the temporary table " + vvSampleTableSchemaAndName + ":\n " + vvDropSampleTableStmt);
                  vvStmt.executeUpdate(vvDropSampleTableStmt);
                }
                catch (SQLException e) {                    
                  if (e.getErrorCode() != -204) {
                    throw e;
                  }
                
                  writeDebugMsg("The table " + vvSampleTableSchemaAndName + "\" does not exist,");
                }                 
            }                                     
            
            // The statement is closed after the sample drop, which still needs it.
            if (vvStmt != null) {
                writeDebugMsg("Closing the statement");
                vvStmt.close();
            }
            
            // Runs on every exit path, after the sample is dropped and the statement closed.
            finalCleanup(pvClustersTableSchemaAndName, vvCallId, "BuildRuleModel");
        }
    }

    
    // Testing ############################################################################################
   
    /**
	  * You can use this method for testing directly in your local environment
	  */
    public static void main(String[] args) throws Exception {

          // Sets the shared flags for a local run outside a stored procedure, with debug output
          // on.
          IDMEasyMiningProcedures.cvStoredProcCall = false;
          IDMEasyMiningProcedures.cvDebug = true;
          
          try {
            // A failure to load the driver is only printed, and the run goes on.
            Class.forName("COM.ibm.db2.jdbc.net.DB2Driver");
          }
          catch (Exception ex) {
            ex.printStackTrace();
          }
          
          try {
            String vvSQLMiningView = null;
  
            // With no arguments, built-in connection settings and input table are used; exactly
            // four arguments give URL, user, password and table; any other count prints usage and
            // returns.
            if (args.length == 0) {
              vvSQLMiningView = "DEMO.HEART";
              cvDBUrl = "jdbc:db2//localhost/im820";
              cvUserid = "db2admin";
              cvPassword = "<password>";
            }
            else if (args.length == 4) {
               cvDBUrl = args[0];
               cvUserid = args[1];
               cvPassword = args[2];
               vvSQLMiningView = args[3];          
            }
            else {        
              writeDebugMsg("Usage:");
              writeDebugMsg("[<db-url> <userid> <password> <inputTable>");
              return;
            }
                    
            String vvInputTable = vvSQLMiningView; 
             
            // With no arguments, the URL set above is replaced here, so this second value is the
            // one used.
            if (args.length == 0)
                cvDBUrl = "jdbc:db2//localhost/modeling";       
            
            writeDebugMsg("Calling cluster table for  " + vvInputTable);    
            // Clusters the input into heart_CLUSTERS, with each cluster required to hold between 5
            // and 30 percent of the rows.
            clusterTable("heart_CLUSTERS", vvInputTable, 5, 30);
          } 
          catch (Exception e) {
              e.printStackTrace();
              writeDebugMsg("Error msg: " + e.getMessage());
          }  
          
  } // end main
  
} // end class
// IDMClusterTableProcedures
