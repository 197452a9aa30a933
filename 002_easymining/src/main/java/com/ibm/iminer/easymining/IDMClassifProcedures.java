/*
 * Provides the classification mining procedures (build, test, apply and export of a model) as
 * static methods that check their arguments and then hand off to inherited generic workers, tagged
 * with cvClassif. Each public procedure has the same shape. It creates a call id from the model
 * name and validates its inputs. It then calls the inherited worker, and on failure records the
 * message with storeSQLMessage or storeExceptionMessage before rethrowing; finalCleanup runs in a
 * finally block either way. The all-in-one View methods build a model and then apply it, producing
 * an output view with the same name as the model. main drives buildClasModel from the command line
 * outside a stored-procedure call.
 */
package com.ibm.iminer.easymining;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import static com.ibm.iminer.easymining.IDMUtilityProcedures.storeExceptionMessage;
import static com.ibm.iminer.easymining.IDMUtilityProcedures.storeSQLMessage;

/**
 * Inherits the connection, name qualification, validation and generic build/test/apply/export
 * workers from IDMEasyMiningProcedures, and adds only classification-specific checks and SQL
 * fragments.
 */
public class IDMClassifProcedures extends IDMEasyMiningProcedures
{

// doubles single quotes so that the value can be placed inside an SQL string literal
private static String escapeSQLStringContent( String aValue )
{
   // Example: O'Brien becomes O''Brien, which stays a single literal inside '...'. A null value is
   // returned as null instead of throwing.
   return ( aValue == null ) ? null : aValue.replace( "'", "''" );
}

// doubles double quotes so that the value can be placed inside a delimited SQL identifier
private static String escapeSQLDelimitedName( String aValue )
{
   // Example: a"b becomes a""b, so wrapping it in double quotes yields the identifier "a""b"
   // rather than ending the name early.
   return ( aValue == null ) ? null : aValue.replace( "\"", "\"\"" );
}

// PUBLIC METHODS

// build model 


public static void buildClasModel ( String  aModelName,
						     String  aTableName,
						     String  aTargetColumnName
                                           ) throws SQLException, Exception
{
   // An empty parameter string means that only the target setter is sent as model settings in
   // buildClasModelAux.
   buildClasModel( aModelName, aTableName, aTargetColumnName, "");
}



public static void buildClasModel ( String  aModelName,
						     String  aTableName,
						     String  aTargetColumnName,
                                                     String  aParameters
                                           ) throws SQLException, Exception
{
   // The procedure name, not the Java method name, is what gets recorded with any stored error
   // message and passed to finalCleanup.
   String lMethodName = "BuildClasModel";
      
   writeDebugMsg( "Calling: BuildClasModel(" + aModelName 
                                      + ", " + aTableName
                                      + ", " + aTargetColumnName
                                      + ", " + aParameters
					+ ")");
   // Shares its worker with buildClasView. The two differ only in the procedure name reported for
   // errors and cleanup.
   buildClasModelAux( aModelName, lMethodName, aTableName, aTargetColumnName, aParameters );

   return;
}




/**
 * Builds a model for a named target column. It qualifies the table, checks that the target exists
 * in the table metadata, and appends a target setter to the caller's settings before calling
 * buildModel.
 */
public static void buildClasModelAux ( String  aModelName,
                                String  aCallingProcName,
			        String  aTableName,
			        String  aTargetColumnName,
                                String  aParameters
                              ) throws SQLException, Exception
{
   String    lCallId=null;
   String    lSplitParameter = "";

   try
   {
      // The call id is created first because both catch blocks and the finally block use it. If
      // createCallId itself throws, they receive a null id.
      lCallId = createCallId( aModelName, cvModelName );

      // Null parameters are normalised to an empty string, and the ", " separator is used only
      // when there is text to separate. Example: "DM_setTreeClasPar('MaxDth', 10)" with target
      // DISEASED becomes "DM_setTreeClasPar('MaxDth', 10), DM_setClasTarget('DISEASED') ", while
      // an empty value gives just "DM_setClasTarget('DISEASED') ".
      if ( aParameters == null )
         aParameters = "";
      else
         if ( ! aParameters.equals("") )
           lSplitParameter = ", ";

      inputTableSpecified( aTableName );
      targetColumnSpecified( aTargetColumnName );

      Connection         lConnection;
      lConnection = getConnection();

      // These one-element arrays act as out-parameters: qualifiedName fills them with the schema
      // and table parts and returns the full qualified name.
      String[] lSchemaName = new String[1];
      String[] lTableName = new String[1];
      String lQualifiedInputTableName =  qualifiedName( aTableName, lSchemaName, lTableName);
      writeDebugMsg( "Schema:"+ lSchemaName[0] +" Table: "+ lTableName[0]);

      IDMTableMetaData lTableMetaData = new IDMTableMetaData( lConnection, lSchemaName[0], lTableName[0], aModelName, aParameters );

      // The target is checked against the metadata before any model work starts. A missing column
      // fails with cvTargetColumnNotInTable and the SQL state cvSQLStateError, naming both the
      // column and the qualified table.
      if ( ! lTableMetaData.containsColumnWithAlias( aTargetColumnName, true ) )
      {
         new IDMErrorMessage(	"The target column \"" + aTargetColumnName
		       + "\" is not contained in the table \"" + lQualifiedInputTableName 
		       + "\".",
                       IDMErrorMessage.cvTargetColumnNotInTable,
                       cvSQLStateError,
                       aTargetColumnName,
		       lQualifiedInputTableName
                     ).throwSQLException();
      }

      // The target name is placed inside a quoted string literal within the settings text, so it
      // is escaped to keep a quote in the column name from ending that literal.
      buildModel(        lCallId,
                         cvClassif,
                         aModelName,
                         aCallingProcName,
                         lQualifiedInputTableName,
                         lTableMetaData,
        		     aParameters + lSplitParameter + "DM_setClasTarget('" + escapeSQLStringContent( aTargetColumnName ) + "') ",
                                null,
                                null);
   }
   catch ( SQLException TheExc )
   {
      // The message is stored against the call id and procedure name, and the same exception is
      // then rethrown so the caller still sees the original failure.
      storeSQLMessage( lCallId, aModelName, aCallingProcName, TheExc );

      throw TheExc;
   }
   catch ( Exception TheExc )
   {
      storeExceptionMessage( lCallId, aModelName, aCallingProcName, TheExc );

      throw TheExc;
   }
   finally
   {
      // Runs on both success and failure, possibly with a null call id if the failure happened in
      // createCallId.
      finalCleanup( aModelName, lCallId, aCallingProcName );
   }

   return;
}



public static void buildClasModelSN ( String  aModelName,
                                      String  aTableName,
                                      String  aParameters
                                    ) throws SQLException, Exception
{
   String lMethodName = "BuildClasModelSN";

   writeDebugMsg( "Calling: BuildClasModelSN(" + aModelName 
                                      + ", " + aTableName
                                      + ", " + aParameters
					+ ")");
   buildClasModelSNAux( aModelName, lMethodName, aTableName, aParameters );

   return;
}

/**
 * Does no target-column check and reads no metadata. The table name goes to buildModel
 * unqualified, with null metadata, and the caller's parameters are passed in the last argument
 * slot rather than as settings text.
 */
public static void buildClasModelSNAux ( String  aModelName,
                                  String  aCallingProcName,
			          String  aTableName,
                                  String  aParameters
                                ) throws SQLException, Exception
{
   String    lCallId=null;
   Statement lStatement=null;

   try
   {
      // The call id comes first for the same reason as in buildClasModelAux: the handlers below
      // depend on it.
      lCallId = createCallId( aModelName, cvModelName );

      inputTableSpecified( aTableName );

      buildModel(        lCallId,
                         cvClassif,
                         aModelName,
                         aCallingProcName,
                         aTableName,
                         null,
                         null,
                         null,
                         aParameters );
   }
   catch ( SQLException TheExc )
   {
      storeSQLMessage( lCallId, aModelName, aCallingProcName, TheExc );

      throw TheExc;
   }
   catch ( Exception TheExc )
   {
      storeExceptionMessage( lCallId, aModelName, aCallingProcName, TheExc );

      throw TheExc;
   }
   finally
   {
      // close SQL statement in case it hasn't been closed yet:
      if (lStatement != null) {
          writeDebugMsg("Closing the statement");
          lStatement.close();
      }

      // Cleanup uses the calling procedure's name, so BuildClasModelSN and BuildClasViewSN clean
      // up under their own names.
      finalCleanup( aModelName, lCallId, aCallingProcName );
   }

   return;
}






// test model 


public static void testClasModel ( String  aModelName,
			  	      String  aTableName,
			  	      String  aTestResultName
                                     ) throws SQLException, Exception
{
   // Initialised to null so the catch and finally blocks compile and still run if createCallId
   // fails.
   String lCallId=null;
   String lMethodName = "TestClasModel";

   try
   {
      writeDebugMsg( "Calling: TestClasModel(" + aModelName 
                                      + ", " + aTableName
                                      + ", " + aTestResultName
					+ ")");
      lCallId = createCallId( aModelName, cvModelName );

      inputTableSpecified( aTableName );
      // Both the input table and the result name must be given before testModel is reached.
      testResultNameSpecified( aTestResultName );

      // This procedure's own name is passed as the calling procedure, and an empty string fills
      // the last argument.
      testModel( 	 lCallId,
                     cvClassif,
                     aModelName,
                     aTableName,
                     aTestResultName,
                     lMethodName,
                     ""
                  );
   }
   catch ( SQLException TheExc )
   {
      storeSQLMessage( lCallId, aModelName, lMethodName, TheExc );

      throw TheExc;
   }
   catch ( Exception TheExc )
   {
      storeExceptionMessage( lCallId, aModelName, lMethodName, TheExc );

      throw TheExc;
   }
   finally
   {
      finalCleanup( aModelName, lCallId, lMethodName );
   }

   return;
}


// apply model 
public static void applyClasModel ( String  aModelName,
			   	       String  aInputTableViewName,
			    	       String  aOutputViewName,
				       String  aPredictedValueColumnName,
				       String  aConfidenceColumnName
                                      ) throws SQLException, Exception
{
   String lCallId=null;
   String lMethodName = "ApplyClasModel";

   try
   {
      writeDebugMsg( "Calling: ApplyClasModel(" + aModelName 
                                      + ", " + aInputTableViewName
                                      + ", " + aOutputViewName
                                      + ", " + aPredictedValueColumnName
                                      + aConfidenceColumnName 
					+ ")");
      lCallId = createCallId( aModelName, cvModelName );

      inputTableSpecified( aInputTableViewName );
      outputViewSpecified( aOutputViewName );

      Connection                lConnection;
      IDMTableMetaData          lTableMetaData;
      String                    lQualifiedInputTableName;
      String                    lQualifiedOutputViewName;

      lConnection = getConnection();

      {
         String[] sName = new String[1];
         String[] tName = new String[1];
         lQualifiedInputTableName =  qualifiedName( aInputTableViewName, sName, tName );
         // Uses the three-argument metadata constructor, without a model name or parameters,
         // because it is only used here to look up existing column names.
         lTableMetaData = new IDMTableMetaData( lConnection, sName[0], tName[0]);
      }

      // The output view only needs its qualified name, so the overload without out-parameters is
      // used.
      lQualifiedOutputViewName = qualifiedName( aOutputViewName ); 

      // The predicted-value column is mandatory and a null or empty name is rejected. The
      // confidence column below is optional.
      if ( aPredictedValueColumnName == null ||
           aPredictedValueColumnName.equals( "" ) )
         (new IDMErrorMessage	( "The predicted value column "
                                      + "parameter has not "
                                      + "been specified.",
                          IDMErrorMessage.cvPredValueColumnNotSpecified,
                          cvSQLStateError
                        ) ).throwSQLException();

      // A new column whose name matches an existing input column is rejected with
      // cvColumnAlreadyInInputTable, naming both the column and the table.
      if ( lTableMetaData.containsColumn( aPredictedValueColumnName ) )
      {
         (new IDMErrorMessage	( "There is already a column with the name " 
                                      + "\"" + aPredictedValueColumnName + "\""
				      + " in the input table "
                                      + "\"" + lQualifiedInputTableName + "\"" 
				      + ".", 
                          IDMErrorMessage.cvColumnAlreadyInInputTable,
                          cvSQLStateError,
                          aPredictedValueColumnName,
			  lQualifiedInputTableName 
                        ) ).throwSQLException();
      }


      // The confidence name is checked for collisions and added to the select list only when it is
      // non-null and non-empty.
      boolean lConfidenceColumnSpecified = ( aConfidenceColumnName != null ) &&
                                          ( ! aConfidenceColumnName.equals( "" ) );
      if ( lConfidenceColumnSpecified && lTableMetaData.containsColumn( aConfidenceColumnName ) )
      {
         (new IDMErrorMessage	( "There is already a column with the name " 
                                      + "\"" + aConfidenceColumnName + "\""
				      + " in the input table "
                                      + "\"" + lQualifiedInputTableName + "\"" 
				      + ".", 
                          IDMErrorMessage.cvColumnAlreadyInInputTable,
                          cvSQLStateError,
                          aConfidenceColumnName,
			  lQualifiedInputTableName 
                        ) ).throwSQLException();
      }

      // Example with modeling schema S, predicted name PRED and confidence name CONF:
      // S.DM_getPredClass( scoreResult ) as "PRED", a newline, then S.DM_getConfidence(
      // scoreResult ) as "CONF" and a newline. Without a confidence name, the list is only the
      // first expression followed by a newline. Names are escaped as delimited identifiers.
      String lSelectList = 
                      cvModelingSchema + ".DM_getPredClass( scoreResult ) as \"" 
                           + escapeSQLDelimitedName( aPredictedValueColumnName ) + "\""
             + 
                      ( lConfidenceColumnSpecified ?  
                                   ",\n" + cvModelingSchema + ".DM_getConfidence( scoreResult ) as \"" 
                                   + escapeSQLDelimitedName( aConfidenceColumnName ) + "\"\n" 
                              : 
                              "\n"
                      );

      // The input table, metadata, output view name and select list built above all go to the
      // inherited applyModel, with cvClassif as the mining type.
      applyModel(        lCallId,
                         true,
                         cvClassif,
                         aModelName,
                         lQualifiedInputTableName,
                         lTableMetaData,
                         lQualifiedOutputViewName,
                         lSelectList
                 );
   }
   catch ( SQLException TheExc )
   {
      storeSQLMessage( lCallId, aModelName, lMethodName, TheExc );

      throw TheExc;
   }
   catch ( Exception TheExc )
   {
      storeExceptionMessage( lCallId, aModelName, lMethodName, TheExc );

      throw TheExc;
   }
   finally
   {
      finalCleanup( aModelName, lCallId, lMethodName );
   }

   return;
}



// export model
public static void exportClasModel ( String  aModelName,
			   	      String  aFileName
                                     ) throws SQLException, Exception
{
   String lCallId=null;
   String lMethodName = "ExportClasModel";

   try
   {
      writeDebugMsg( "Calling: ExportClasModel(" + aModelName 
                                      + ", " + aFileName
					+ ")");
      // The call id is created with cvModelName, whereas exportClasTestResult uses
      // cvTestResultName for its id.
      lCallId = createCallId( aModelName, cvModelName );

      // The file name is validated before exportModel is reached.
      exportFileNameSpecified( aFileName );

      exportModel( lCallId, cvClassif, aModelName, aFileName );
   }
   catch ( SQLException TheExc )
   {
      storeSQLMessage( lCallId, aModelName, lMethodName, TheExc );

      throw TheExc;
   }
   catch ( Exception TheExc )
   {
      storeExceptionMessage( lCallId, aModelName, lMethodName, TheExc );

      throw TheExc;
   }
   finally
   {
      finalCleanup( aModelName, lCallId, lMethodName );
   }

   return;
}


// export test result
public static void exportClasTestResult ( String  aModelName,
			   	      String  aFileName
                                     ) throws SQLException, Exception
{
   String lCallId=null;
   String lMethodName = "ExportClasTestResult";

   try
   {
      writeDebugMsg( "Calling: ExportClasTestResult(" + aModelName 
                                      + ", " + aFileName
					+ ")");
      // The id is keyed with cvTestResultName because the object being exported is the test
      // result, even though the name is passed in as aModelName.
      lCallId = createCallId( aModelName, cvTestResultName );

      exportFileNameSpecified( aFileName );

      exportTestResult( lCallId, cvClassif, aModelName, aFileName );
   }
   catch ( SQLException TheExc )
   {
      storeSQLMessage( lCallId, aModelName, lMethodName, TheExc );

      throw TheExc;
   }
   catch ( Exception TheExc )
   {
      storeExceptionMessage( lCallId, aModelName, lMethodName, TheExc );

      throw TheExc;
   }
   finally
   {
      finalCleanup( aModelName, lCallId, lMethodName );
   }

   return;
}





// the following methods are all-in-one methods:





// interactive modeling


public static void buildClasView ( String  aModelName,
						      String  aTableName,
						      String  aTargetColumnName
                                           ) throws SQLException, Exception
{
   buildClasView( aModelName, aTableName, aTargetColumnName, "");
}



public static void buildClasView ( String  aModelName,
						     String  aTableName,
						     String  aTargetColumnName,
                                                     String  aParameters
                                           ) throws SQLException, Exception
{
   String lMethodName = "BuildClasView";
      
   writeDebugMsg( "Calling: BuildClasView(" + aModelName 
                                      + ", " + aTableName
                                      + ", " + aTargetColumnName
                                      + ", " + aParameters
					+ ")");
   // Builds through the shared worker under the BuildClasView name. An exception there propagates,
   // so the apply step below runs only after a successful build.
   buildClasModelAux( aModelName, lMethodName, aTableName, aTargetColumnName, aParameters );

   // Applies the new model to the same input table and creates an output view named after the
   // model, with fixed column names cvPredClassColumn and cvConfidenceColumn. The apply step
   // creates its own call id and runs its own cleanup.
   applyClasModel( aModelName, aTableName, aModelName, cvPredClassColumn, cvConfidenceColumn );

   return;
}


public static void buildClasViewSN ( String  aModelName,
                                      String  aTableName,
                                      String  aParameters
                                    ) throws SQLException, Exception
{
   String lMethodName = "BuildClasViewSN";

   writeDebugMsg( "Calling: BuildClasViewSN(" + aModelName 
                                      + ", " + aTableName
                                      + ", " + aParameters
					+ ")");
   // Same sequence as buildClasView, but the build skips the target check and passes the
   // parameters through unchanged.
   buildClasModelSNAux( aModelName, lMethodName, aTableName, aParameters );

   applyClasModel( aModelName, aTableName, aModelName, cvPredClassColumn, cvConfidenceColumn );

   return;
}




public static void main (String args[]) throws Exception {

    int[] lErrorCode = new int[1];
    String[] lErrorMsg = new String[1];
    String[] lSQLState = new String[1];
    String   lModelName;
    String   lTableName;
    String   lTargetColumn;
    String   lParameters;

    // Marks the run as outside a stored-procedure call and turns on debug output so that
    // writeDebugMsg reports progress.
    cvStoredProcCall = false;
    cvDebug=true;

    // Load DB2 JDBC Driver:
    try {
      // A failure to load the driver class is only printed, and execution continues.
      Class.forName("com.ibm.db2.jcc.DB2Driver");
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
        // get parameter values from command line:
        if (args.length==0) {
            // no arguments: use hard coded parameter values
            lTableName="SAMPLE.HEART";
            lTargetColumn="DISEASED";
            lParameters="DM_setTreeClasPar('MaxDth', 10) DM_setTreeClasPar('MaxPur', 90) DM_setTreeClasPar('MinRec', 5)";
            lModelName="SAMPLE.HEART_MODEL";
            cvDBUrl="jdbc:db2//localhost/modeling";
            cvUserid="db2admin";
            cvPassword="PASSWORD_PLACEHOLDER";
        }
        else if (args.length == 7)
        {
            cvDBUrl=args[0];
            cvUserid=args[1];
            cvPassword=args[2];
            lTableName=args[3];
            lTargetColumn=args[4];
            lParameters=args[5];
            lModelName=args[6];
        }
        else 
        {
            writeDebugMsg("Usage:");
            writeDebugMsg("[<db-url> <userid> <password> <table name > <target column> <optional parameters> <modelName>");
            return;
        }
        if (args.length == 0)
            cvDBUrl = "jdbc:db2://localhost:50000/fvt";
        writeDebugMsg("building the classification model:");
        // Uses the four-argument build so the command-line parameters are merged with the target
        // setter.
        buildClasModel(lModelName, lTableName, lTargetColumn, lParameters);
        // A successful build returns here, so the trailing error lines run only after an exception
        // has been caught.
        return;

    }  catch (SQLException sqlex) {
         sqlex.printStackTrace();
         // Only the SQLException path fills lErrorMsg. After a general exception, the trailing
         // message line prints null.
         lErrorMsg[0] = sqlex.getMessage(); 
         writeDebugMsg("Error code:"+sqlex.getErrorCode());
         writeDebugMsg("Error msg: "+sqlex.getMessage());
         writeDebugMsg("SQL State: "+sqlex.getSQLState());
     }  catch (Exception ex) {
         ex.printStackTrace();
         writeDebugMsg("Error code:"+lErrorCode[0]);
         writeDebugMsg("Error msg: "+ex.getMessage());
     }
     // lErrorCode is never assigned, so this line always prints 0.
     writeDebugMsg("Error code:"+lErrorCode[0]);
     writeDebugMsg("Error msg: "+lErrorMsg[0]);
}






}
