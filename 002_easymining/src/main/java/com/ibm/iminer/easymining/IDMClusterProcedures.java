/*
 * Cluster-model stored procedures that build, apply and export a model, or build and apply it in
 * one call. Each top-level procedure creates a call id, checks its inputs, and delegates to the
 * inherited buildModel, applyModel or exportModel. On failure it stores the SQL or general
 * exception message against the call id, model and procedure name, then rethrows. finalCleanup
 * runs in every case. The view procedures chain a build with applyClusModel, and main runs the
 * whole sequence from the command line.
 */
package com.ibm.iminer.easymining;

 /**
 *  This class contains Java implementations of the public cluster stored procedures.
 */

public class IDMClusterProcedures extends IDMEasyMiningProcedures {

  /**
   * The two-argument form forwards an empty option string, so it behaves like the three-argument
   * call with no options.
   */
  public static void buildClusModel(String modelName, String inputTable)
      throws java.sql.SQLException, Exception {
      buildClusModel(modelName, inputTable, "");
  }
    
  public static void buildClusModel(String modelName, String inputTable, String optParams)
      throws java.sql.SQLException, Exception {
    writeDebugMsg("Calling: BuildClusModel("+modelName+", "+inputTable+", "+optParams+")");

    // The fixed name "BuildClusModel" tags stored messages and cleanup; buildClusView reuses the
    // same helper under its own procedure name.
    buildClusModelAux(modelName, "BuildClusModel", inputTable, optParams);
  }

  public static void buildClusModelAux(String modelName, String procName, String inputTable, String optParams)
      throws java.sql.SQLException, Exception {
    // callId starts as null so the catch and finally blocks can still run if createCallId itself
    // throws; they then receive a null id.
    String callId = null;

    try { 
      callId = createCallId(modelName, cvModelName);

      inputTableSpecified(inputTable);

      // The options go in the seventh argument and the other extras are null; the SN variant
      // passes its options in the ninth slot instead.
      buildModel(callId, cvCluster, modelName, procName, inputTable, 
                 null, optParams, null, null);
    }
    catch (java.sql.SQLException e) {
      // The message is recorded first, then the original exception is rethrown so the caller still
      // sees the failure.
      IDMUtilityProcedures.storeSQLMessage(callId, modelName, procName, e);

      throw e;
    }
    catch (Exception e) {
      // SQLException is caught above because it is a subclass of Exception; this branch handles
      // every other exception type.
      IDMUtilityProcedures.storeExceptionMessage(callId, modelName, procName, e);

      throw e; 
    }
    finally { 
      // Runs on success and on failure alike, after any message has been stored.
      finalCleanup(modelName, callId, procName);
    }
  }

  public static void buildClusModelSN(String modelName, String inputTable, 
                                      String optParams)

      throws java.sql.SQLException, Exception {
    writeDebugMsg("Calling: BuildClusModelSN("+modelName+", "+inputTable+
                  ", "+optParams+")");
    
    buildClusModelSNAux(modelName, "BuildClusModelSN", inputTable, optParams);
  }

  public static void buildClusModelSNAux(String modelName, String procName, 
                                         String inputTable, String optParams)
      throws java.sql.SQLException, Exception {
    java.sql.Statement statement = null;
    String callId = null;

    try { 
      callId = createCallId(modelName, cvModelName);

      inputTableSpecified(inputTable);

      // Unlike buildClusModelAux, the options travel in the last buildModel argument while the
      // seventh slot stays null.
      buildModel(callId, cvCluster, modelName, procName, inputTable, 
                 null, null, null, optParams);
    }
    catch (java.sql.SQLException e) {
      IDMUtilityProcedures.storeSQLMessage(callId, modelName, procName, e);

      throw e;
    }
    catch (Exception e) {
      IDMUtilityProcedures.storeExceptionMessage(callId, modelName, procName, e);

      throw e; 
    }
    finally { 
      if ( statement != null ) {
        writeDebugMsg("Closing the statement");

        statement.close();
      }

      finalCleanup(modelName, callId, procName);
    }
  }

  public static void applyClusModel( String modelName, 
                                     String inputTable,
                                     String outputView,
                                     String clusterIdColumn,
                                     String qualityColumn,
                                     String confidenceColumn 
                                     ) 
    throws java.sql.SQLException, Exception {

    String callId = null;
    // The procedure name is fixed here because this entry point has no Aux wrapper that takes one.
    String procName = "ApplyClusModel";

    try { 
      writeDebugMsg("Calling: ApplyClusModel("+
                    modelName+", "+inputTable+", "+outputView+", "+
                    clusterIdColumn+", "+
                    qualityColumn+", "+confidenceColumn+")");

      // The call id is created inside the try, so a failure while creating it or during validation
      // is still stored and cleaned up.
      callId = createCallId(modelName, cvModelName);

      inputTableSpecified(inputTable);

      // Both names are validated before any table metadata is read.
      outputViewSpecified(outputView);

      // createView is true here; the Aux method is public and takes the call id and this flag so
      // that other callers can supply their own.
      applyClusModelAux(callId, true, modelName, inputTable, outputView,
                        clusterIdColumn, qualityColumn, confidenceColumn);
    }
    catch (java.sql.SQLException e) {
      IDMUtilityProcedures.storeSQLMessage(callId, modelName, procName, e); 

      throw e;
    }
    catch (Exception e) {
      IDMUtilityProcedures.storeExceptionMessage(callId, modelName, procName, e); 

      throw e; 
    }
    finally {
      finalCleanup(modelName, callId, procName);
    }
  }

  public static void applyClusModelAux( String callId,
                                        boolean createView,
                                        String modelName, 
                                        String inputTable,
                                        String outputView,
                                        String clusterIdColumn,
                                        String qualityColumn,
                                        String confidenceColumn 
                                        ) 
    throws java.sql.SQLException, Exception {

    java.sql.Connection connection = getConnection();
    // The one-element arrays let qualifiedName return the schema and table parts alongside the
    // qualified name; the metadata lookup needs those parts.
    String[] schema = new String[1];
    String[] table = new String[1];
    String inputTableQualName = qualifiedName(inputTable, schema, table);
    IDMTableMetaData itmd = new IDMTableMetaData(connection, schema[0], table[0]);
    String outputViewQualName = qualifiedName(outputView);

    /* Verify the given column names */
    if ((clusterIdColumn == null)||(clusterIdColumn.equals(""))) {
      (new IDMErrorMessage("The cluster id column parameter has not been specified.",
        IDMErrorMessage.cvClusterIdColumnNotSpecified,
        cvSQLStateError)).throwSQLException(); 
    }

    // The cluster id column is required, and a name that already exists in the input table is
    // rejected with the qualified table name in the error.
    if (itmd.containsColumn(clusterIdColumn)) {
      (new IDMErrorMessage("There is already a column with the name \""+clusterIdColumn+
                           "\" in the input table \""+inputTableQualName+"\".",
                           IDMErrorMessage.cvColumnAlreadyInInputTable,
                           cvSQLStateError, clusterIdColumn, 
                           inputTableQualName)).throwSQLException();
    }

    // The quality and confidence columns are optional: null or empty means the column is omitted
    // and its clash check is skipped.
    boolean qualityWasSpecified = 
      (qualityColumn != null) && !qualityColumn.equals("");

    if (qualityWasSpecified && itmd.containsColumn(qualityColumn)) {
      (new IDMErrorMessage("There is already a column with the name \""+qualityColumn+
                           "\" in the input table \""+inputTableQualName+"\".",
                           IDMErrorMessage.cvColumnAlreadyInInputTable,
                           cvSQLStateError, qualityColumn, 
                           inputTableQualName)).throwSQLException();
    }

    boolean confidenceWasSpecified = 
      (confidenceColumn != null) && !confidenceColumn.equals("");

    if (confidenceWasSpecified && itmd.containsColumn(confidenceColumn)) { 
      (new IDMErrorMessage("There is already a column with the name \""+confidenceColumn+
                           "\" in the input table \""+inputTableQualName+"\".",
                           IDMErrorMessage.cvColumnAlreadyInInputTable,
                           cvSQLStateError, confidenceColumn, 
                           inputTableQualName)).throwSQLException();
    }

    // Builds the select list that applyModel adds to the output. For example, with cluster id CID,
    // quality Q and an empty confidence, it yields `<schema>.DM_getClusterId( scoreResult ) as
    // "CID",\n<schema>.DM_getQuality( scoreResult ) as "Q" \n`. Every expression reads the same
    // scoreResult.
    String appendedColumns = cvModelingSchema+".DM_getClusterId( scoreResult ) as "+
      delimitedIdentifier(clusterIdColumn) + (qualityWasSpecified ?
                              (",\n"+
                               cvModelingSchema+".DM_getQuality( scoreResult ) as "+
                               delimitedIdentifier(qualityColumn)) : " ") +
      (confidenceWasSpecified ? (",\n"+
                                 cvModelingSchema+".DM_getClusConf( scoreResult ) as "+
                                 delimitedIdentifier(confidenceColumn)+"\n") : " \n");

    // applyModel receives the qualified names and the input metadata that was already read, rather
    // than the raw names.
    applyModel(callId, createView, cvCluster, modelName, inputTableQualName, itmd, 
               outputViewQualName, appendedColumns);
  }

  /**
   * Wraps the name in double quotes and doubles any embedded quote; for example, a"b becomes
   * "a""b". Callers pass only names that were checked to be non-null and non-empty.
   */
  private static String delimitedIdentifier(String name) {
    StringBuffer buffer = new StringBuffer("\"");
    for (int i = 0; i < name.length(); i++) {
      char c = name.charAt(i);
      buffer.append(c);
      if (c == '"') {
        buffer.append('"');
      }
    }
    return buffer.append('"').toString();
  }

  public static void exportClusModel(String modelName, String fileName)
    throws java.sql.SQLException, Exception {
    String callId = null;
    String procName = "ExportClusModel";

    try { 
      writeDebugMsg("Calling: ExportClusModel("+modelName+", "+fileName+")");

      callId = createCallId(modelName, cvModelName);

      // The export file name is checked after the call id exists, so a missing name is still
      // recorded under that id.
      exportFileNameSpecified(fileName);

      exportModel(callId, cvCluster, modelName, fileName);
    }
    catch (java.sql.SQLException e) {
      IDMUtilityProcedures.storeSQLMessage(callId, modelName, procName, e); 

      throw e;
    }
    catch (Exception e) {
      IDMUtilityProcedures.storeExceptionMessage(callId, modelName, procName, e); 

      throw e; 
    }
    finally { 
      finalCleanup(modelName, callId, procName); 
    }
  }
  
  public static void buildClusView(String modelName, String inputTable)
      throws java.sql.SQLException, Exception {
      // An empty option string means no optional parameters, as in the two-argument
      // buildClusModel.
      buildClusView(modelName, inputTable, "");
  }

  public static void buildClusView(String modelName, String inputTable,
                                   String optParams)
      throws java.sql.SQLException, Exception {
    writeDebugMsg("Calling: BuildClusView("+modelName+", "+
                  inputTable+", "+optParams+")");

    // Builds under the name "BuildClusView". If the build throws, the apply step below is never
    // reached.
    buildClusModelAux(modelName, "BuildClusView", inputTable, optParams);

    // applyClusModel makes its own call id and logs under "ApplyClusModel". The output view takes
    // the model's name and uses the default column names.
    applyClusModel(modelName, inputTable, modelName, cvClusterIdColumn, 
                   cvQualityColumn, cvConfidenceColumn);
  }

  public static void buildClusViewSN( String modelName, 
                                      String inputTable,
                                      String optParams
                                       )
      throws java.sql.SQLException, Exception {
    writeDebugMsg("Calling: BuildClusViewSN("+modelName+", "+
                  inputTable+", "+optParams+")");

    // Same build-then-apply chain as buildClusView, but the options go through the SN build
    // helper.
    buildClusModelSNAux( modelName, "BuildClusViewSN", inputTable, optParams );

    applyClusModel( modelName, inputTable, modelName, cvClusterIdColumn, 
                    cvQualityColumn, cvConfidenceColumn );
  }

  public static void main(String argv[])
      throws Exception {
    String table;
    String options;
    String name;
    int[] errorCode = new int[1];
    String[] errorMessage = new String[1]; 

    // These inherited static flags are set for a standalone run before any procedure is called.
    IDMClusterProcedures.cvStoredProcCall = false;
    IDMClusterProcedures.cvDebug = true;

    try {
      // A failure to load the driver class is only printed, and the run continues.
      Class.forName("COM.ibm.db2.jdbc.net.DB2Driver");
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }

    try {
      // No arguments selects the built-in defaults, and exactly six arguments supply the
      // connection and run parameters. Any other count prints usage and returns.
      if (argv.length == 0) {
	table = "SAMPLE.HEART";
	options = "";
	name = "SAMPLE.HEART_MODEL";
        cvDBUrl = "jdbc:db2//localhost/modeling";
        cvUserid = "db2admin";
        cvPassword = "<password>";
      }
      else if (argv.length == 6) {
        cvDBUrl = argv[0];
        cvUserid = argv[1];
        cvPassword = argv[2];
        table = argv[3];
        options = argv[4];
	name = argv[5];
      }
      else {
	writeDebugMsg("Usage:");
	writeDebugMsg("[<db-url> <userid> <password> <table name > " + 
                      "<optional parameters> <modelName>");
	return;
      }

      writeDebugMsg("Parameters:");
      writeDebugMsg("table name: " + table);
      writeDebugMsg("opt params: " + options);
      writeDebugMsg("model name: " + name + "\n\n");

      writeDebugMsg("\nbuilding the model OS:\n");

      // The steps run in order: build, apply, export, then build-and-apply as a view, all against
      // the same model name.
      buildClusModel(name, table, options);

      writeDebugMsg("\nApplying the model:\n");

      // The apply output view is named after the model with "_apply" added.
      applyClusModel(name, table, name + "_apply", "clusterId", "score", 
                     "confidence");

      writeDebugMsg("Exporting the model:");

      exportClusModel(name, "e:\\temp\\classmodel.pmml");

      // This rebuilds the model under the same name and then creates a view named after the model
      // itself.
      buildClusView(name, table, options);
    }
    catch (Exception ex) {
      // Any exception stops the remaining steps; its stack trace and message are printed.
      ex.printStackTrace();

      writeDebugMsg("Error code:" + errorCode[0]);
      writeDebugMsg("Error msg: " + ex.getMessage());

    }

    writeDebugMsg("Error code:" + errorCode[0]);
    writeDebugMsg("Error msg: " + errorMessage[0]);
  }
}
