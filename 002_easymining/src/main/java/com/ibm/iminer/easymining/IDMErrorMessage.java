/*
 * Builds the text of an error or warning for the mining procedures and raises it as a JDBC
 * exception. Each instance holds an error code, an SQL state, up to five argument strings and an
 * optional literal message, and the constructors set every argument they are not given to null.
 * throwSQLException always ends by throwing: unless isVersion81() returns true, it first asks the
 * database function IDMMX.Hlp_GetErrorMsg for the message text, with the arguments escaped by
 * insertQuotes. It then throws an SQLWarning when the state equals cvSQLStateWarning and an
 * SQLException otherwise.
 */
package com.ibm.iminer.easymining;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;

/**
 * The helper class IDMErrorMessage generates an error message and makes the message available to the main procedure, 
 * the procedure which represents the SQL stored procedure for the Easy Mining Procedures.
 *
 */
public class IDMErrorMessage extends IDMEasyMiningProcedures
{
    // string ids
    static int cvModelNameNotSpecified                 = 9001;
    /**
     * Each code is sent as the message ID to IDMMX.Hlp_GetErrorMsg in throwSQLException, and it
     * also becomes the vendor code of the thrown exception.
     */
    static int cvModelViewNameNotSpecified             = 9002;
    static int cvViewNameNotSpecified                  = 9003;
    static int cvInputTableOrViewNotSpecified          = 9004;
    static int cvOutputViewNotSpecified                = 9005;
    static int cvTestResultNameNotSpecified      	   = 9006;
    static int cvExportFileNameNotSpecified      	   = 9007;
    static int cvTargetColumnNotSpecified       	   = 9008;
    static int cvTargetValueNotSpecified        	   = 9009;
    static int cvMiningRunForModelStillRunning         = 9010; 
    static int cvCallIdCannotBeDeterminedForModelOrView= 9011;
    static int cvEmptyParameterNameInOptionalParams    = 9012;
    static int cvParameterNameNotKnown                 = 9013;
    static int cvUnablancedParanthesesInOptionalParams = 9014;
    static int cvCommaInParamNameOfOptionalParams      = 9015;
    static int cvOptionalParamsSuffixCouldNotBeInterpreted = 9016;
    static int cvModelNotExistsInModelsTable		   = 9017;
    static int cvSettingsNotExistsInSettingsTable 	   = 9018;
    static int cvTestResultNotExistsInTestResultTable  = 9019;
    static int cvTargetColumnNotInTable  			   = 9050;
    static int cvPredValueColumnNotSpecified  		   = 9051;
    static int cvColumnAlreadyInInputTable  		   = 9052;
    static int cvClusterIdColumnNotSpecified  		   = 9060;
    static int cvMinClusterSizeNotSmallerMaxClusterSize= 9061;
    static int cvMinClusterSizeNotPositivePercentValue = 9062;
    static int cvMinClusterSizeGreater50               = 9063;
    static int cvMaxClusterSizeNotPositivePercentValue = 9064;
    static int cvMaxClusterSizeNotGreater1             = 9065;
    static int cvClusterModelNotFound	               = 9066;
    static int cvTargetValueNotInTargetColumn          = 9067;	
    static int cvGroupColumnNotInTable 				   = 9070;	
    static int cvNbRulesNotPositiveNumber   		   = 9071;
    static int cvMinConfidenceNotPositivePercentValue  = 9072;
    static int cvRuleModelNotFound	                   = 9073;
    static int cvTargetColumn0or1ValuesOnly            = 9074;
    static int cvTargetColumnTooManyValues     		   = 9075;	
    static int cvTableOrViewNotExists                  = 9080;
    static int cvNoEMPStartedForModelOrView            = 9081;
    static int cvStratSampleColumnNotInTable           = 9082;
    static int cvTrainingViewNotSpecified              = 9083; 
    static int cvTestViewNotSpecified                  = 9084;
    static int cvTestSampleSizeNotPositivePercentValue = 9085;	

    // instance variables
    int ivErrorCode;
    /**
     * Must not be null, because throwSQLException calls equals on it twice; a value equal to
     * cvSQLStateWarning turns the result into a warning.
     */
    String ivSQLState;
    /**
     * A null argument is sent to the database as the empty literal ''. throwSQLException also
     * writes the message into the first null argument, so these fields change during that call.
     */
    String ivArg1;
    String ivArg2;
    String ivArg3;
    String ivArg4;
    String ivArg5;
    /**
     * Null in every constructor without a message parameter; throwSQLException then falls back to
     * a fixed English sentence.
     */
    String ivMessage;
  

    
    /** 
     * Constructor with a user defined message.
     */
    IDMErrorMessage(String ivMessage, int pvErrorCode, String pvSQLState, String pvArg1, String pvArg2, String pvArg3, String pvArg4, String pvArg5)
    {
        // Even with a literal message, the database lookup still runs and can replace the text;
        // the message only travels as one of the arguments.
        ivErrorCode = pvErrorCode;
        ivSQLState= pvSQLState;
        ivArg1=pvArg1;
        ivArg2=pvArg2;
        ivArg3=pvArg3;
        ivArg4=pvArg4;
        ivArg5=pvArg5;
        this.ivMessage=ivMessage;
    }

    /**
     * Shorter overloads leave the trailing arguments null, so they leave more free slots for the
     * message in throwSQLException.
     */
    IDMErrorMessage(String ivMessage, int pvErrorCode, String pvSQLState, String pvArg1, String pvArg2, String pvArg3, String pvArg4)
    {
        ivErrorCode = pvErrorCode;
        ivSQLState= pvSQLState;
        ivArg1=pvArg1;
        ivArg2=pvArg2;
        ivArg3=pvArg3;
        ivArg4=pvArg4;
        ivArg5=null;
        this.ivMessage=ivMessage;
    }
    

    IDMErrorMessage(String ivMessage, int pvErrorCode, String pvSQLState, String pvArg1, String pvArg2, String pvArg3)
    {
       ivErrorCode = pvErrorCode;
       ivSQLState= pvSQLState;
       ivArg1=pvArg1;
       ivArg2=pvArg2;
       ivArg3=pvArg3;
       ivArg4=null;
       ivArg5=null;
       this.ivMessage=ivMessage;
    }

    IDMErrorMessage(String ivMessage, int pvErrorCode, String pvSQLState, String pvArg1, String pvArg2)
    {
        ivErrorCode = pvErrorCode;
        ivSQLState= pvSQLState;
        ivArg1=pvArg1;
        ivArg2=pvArg2;
        ivArg3=null;
        ivArg4=null;
        ivArg5=null;
        this.ivMessage=ivMessage;
    }

    IDMErrorMessage(String ivMessage, int pvErrorCode, String pvSQLState, String pvArg1)
    {
        ivErrorCode = pvErrorCode;
        ivSQLState= pvSQLState;
        ivArg1=pvArg1;
        ivArg2=null;
        ivArg3=null;
        ivArg4=null;
        ivArg5=null;
        this.ivMessage=ivMessage;
    }

    IDMErrorMessage(String ivMessage, int pvErrorCode, String pvSQLState)
    {
        ivErrorCode = pvErrorCode;
        ivSQLState= pvSQLState;
        ivArg1=null;
        ivArg2=null;
        ivArg3=null;
        ivArg4=null;
        ivArg5=null;
        this.ivMessage=ivMessage;
    }
    
    

    /**
     * Constructor with message-table data for the error message and additional parameters.
     * The message text is fetched from the database by calling the function
     * <b>IDMMX.Hlp_GetErrorMsg()</b>.
     * 
     * @param pvErrorCode Integer with unique ID for the error text.
     * @param pvSQLState  SQL state; a warning is issued if it equals cvSQLStateWarning, otherwise an error.
     * @param pvArg1 1. Additional information to the error message text.
     * @param pvArg2 2. Additional information to the error message text.
     * @param pvArg3 3. Additional information to the error message text.
     * @param pvArg4 4. Additional information to the error message text.
     * @param pvArg5 5. Additional information to the error message text.
     */
    IDMErrorMessage(int pvErrorCode, String pvSQLState, String pvArg1, String pvArg2, String pvArg3, String pvArg4, String pvArg5)
    {
        // The message is null here, so the fallback text becomes the argument that
        // throwSQLException fills in.
        ivErrorCode = pvErrorCode;
        ivSQLState= pvSQLState;
        ivArg1=pvArg1;
        ivArg2=pvArg2;
        ivArg3=pvArg3;
        ivArg4=pvArg4;
        ivArg5=pvArg5;
        ivMessage=null;
    }
    
    IDMErrorMessage(int pvErrorCode, String pvSQLState, String pvArg1, String pvArg2, String pvArg3, String pvArg4)
    {
        ivErrorCode = pvErrorCode;
        ivSQLState= pvSQLState;
        ivArg1=pvArg1;
        ivArg2=pvArg2;
        ivArg3=pvArg3;
        ivArg4=pvArg4;
        ivArg5=null;
        ivMessage=null;
    }

    IDMErrorMessage(int pvErrorCode, String pvSQLState, String pvArg1, String pvArg2, String pvArg3)
    {
        ivErrorCode = pvErrorCode;
        ivSQLState= pvSQLState;
        ivArg1=pvArg1;
        ivArg2=pvArg2;
        ivArg3=pvArg3;
        ivArg4=null;
        ivArg5=null;
        ivMessage=null;
    }

    IDMErrorMessage(int pvErrorCode, String pvSQLState, String pvArg1, String pvArg2)
    {
        ivErrorCode = pvErrorCode;
        ivSQLState= pvSQLState;
        ivArg1=pvArg1;
        ivArg2=pvArg2;
        ivArg3=null;
        ivArg4=null;
        ivArg5=null;
        ivMessage=null;
    }
    

    IDMErrorMessage(int pvErrorCode, String pvSQLState, String pvArg1)
    {
        ivErrorCode = pvErrorCode;
        ivSQLState= pvSQLState;
        ivArg1=pvArg1;
        ivArg2=null;
        ivArg3=null;
        ivArg4=null;
        ivArg5=null;
        ivMessage=null;
    }

    IDMErrorMessage(int pvErrorCode, String pvSQLState)
    {
        ivErrorCode = pvErrorCode;
        ivSQLState= pvSQLState;
        ivArg1=null;
        ivArg2=null;
        ivArg3=null;
        ivArg4=null;
        ivArg5=null;
        ivMessage=null;
    }    
    

    /**
     * Doubles every single quote in the string so that it can be used inside an SQL string literal.
     * @param pvStr The string to escape.
     * @return Return the string with the quotes doubled.
     */
    static String insertQuotes(String pvStr)
    {
       // A null pvStr makes the StringBuffer constructor throw NullPointerException, so
       // throwSQLException only calls this for non-null arguments.
       StringBuffer lvSb = new StringBuffer(pvStr);
       int lvSbLen = lvSb.length();
       for (int i = 0; i < lvSbLen; i++)
       {
           if (lvSb.charAt(i) == '\'')
           {
               // Inserting at i shifts the found quote to i+1. The length grows by one, and the
               // extra i++ steps past the pair so that the same quote is not doubled again. For
               // example, "ein'quote" finds a quote at index 3, becomes "ein''quote" with length
               // 10, and resumes at index 5.
               lvSb.insert(i, '\'');
               lvSbLen++;
               i++;
           }
       }
       return (lvSb.toString());
    }    

    /**
     * throws an SQLException with an error message from the respective function of the database. The arguments can be inserted into the error text.
     */
    void throwSQLException() throws SQLException, Exception {
    
        String lvMsg = null;
        
        ResultSet lvRs = null;
        Statement lvStatement = null;
        
        // The message is chosen in three steps: the instance message, then the default sentence,
        // then whatever the database returns.
        lvMsg = ivMessage;
        if (lvMsg==null)
           lvMsg = "An error occurred inside the Easy Mining Procedures";
        
        // When isVersion81() is true, the lookup is skipped and the local message is thrown as it
        // is.
        if (isVersion81()==false) {
          try {

              // the message is not given to the database as separate parameter but inserted into the first free {argi}.
              if (ivArg1==null) 
                  ivArg1 = lvMsg;
              else if (ivArg2==null) 
                ivArg2 = lvMsg;
              else if (ivArg3==null) 
                ivArg3 = lvMsg;
              else if (ivArg4==null) 
                ivArg4 = lvMsg;
              else if (ivArg5==null) 
                ivArg5 = lvMsg;

              // The database function receives -1 for an error and 1 for a warning, and it gets
              // the same distinction that the final throw uses.
              int lvMsgType = -1;
              if(ivSQLState.equals(cvSQLStateWarning))
                  lvMsgType=1;
              // For example, code 9001 with ivArg1 "M'1" and no message gives values(
              // IDMMX.Hlp_GetErrorMsg(SMALLINT(-1), 9001, 'M''1', 'An error occurred inside the
              // Easy Mining Procedures', '', '', '')). Here the default sentence filled ivArg2.
              String lvQuery = "values( IDMMX.Hlp_GetErrorMsg(SMALLINT("+ lvMsgType + "), "+ivErrorCode
                             + ", "  
                             + (ivArg1==null ? "''" : "'"+IDMErrorMessage.insertQuotes(ivArg1)+"'") + ", "
                             + (ivArg2==null ? "''" : "'"+IDMErrorMessage.insertQuotes(ivArg2)+"'") + ", "
                             + (ivArg3==null ? "''" : "'"+IDMErrorMessage.insertQuotes(ivArg3)+"'") + ", "
                             + (ivArg4==null ? "''" : "'"+IDMErrorMessage.insertQuotes(ivArg4)+"'") + ", "
                             + (ivArg5==null ? "''" : "'"+IDMErrorMessage.insertQuotes(ivArg5)+"'") + "))";
            
              // Uses the connection supplied by the superclass, so the lookup runs in the same
              // database session as the procedure.
              lvStatement = getConnection().createStatement();
              writeDebugMsg("Error message query: "+ lvQuery );
              lvRs = lvStatement.executeQuery(lvQuery);
              // Only the first column of the first row is read. If there is no row, lvMsg keeps
              // the local text.
              if (lvRs.next()) 
              {
                lvMsg =lvRs.getString(1);
              } 
              else
              {
                  writeDebugMsg("No error message has been found with the id "+ivErrorCode+". The English message text is taken instead.");
              }
          }
          catch (SQLException e1)
          {
            // Failures of the lookup are only printed, so the caller still receives the intended
            // error, carrying the local text.
            e1.printStackTrace();
          }
          catch (Exception e2)
          {
            e2.printStackTrace();
          }
          finally {

              // Both resources are closed here whether the query succeeded or not. The closing
              // happens before the exception below is thrown.
              if (lvRs != null ) {
                  writeDebugMsg("Closing the resultset.");
               lvRs.close();
              }
    
              if (lvStatement != null) {
                  writeDebugMsg("Closing the statement.");
              lvStatement.close();
              }
              
          } 
        }
        
        // SQLWarning extends SQLException, so both branches satisfy the throws clause. Either way
        // the SQL state and the error code are passed on unchanged.
        if (ivSQLState.equals(cvSQLStateWarning))   
        {   
            writeDebugMsg("Issuing a warning.");         
            throw(new SQLWarning(lvMsg, ivSQLState, ivErrorCode));        
        }
        else
        {   
            writeDebugMsg("Issuing an error.");    
            throw(new SQLException(lvMsg, ivSQLState, ivErrorCode));  
        }
        
        
    } // end method throwSQLException
    
    /**
     * Prints insertQuotes results for strings with no quote, one quote, two adjacent quotes and
     * several separate quotes.
     */
    public static void main(String[] args)
    {
      System.out.println(IDMErrorMessage.insertQuotes("ohne quotes"));
      System.out.println(IDMErrorMessage.insertQuotes("ein'quote"));
      System.out.println(IDMErrorMessage.insertQuotes("zwei''quotes"));
      System.out.println(IDMErrorMessage.insertQuotes("meh'rere'quo'tes"));
    }
    
} // end Class
