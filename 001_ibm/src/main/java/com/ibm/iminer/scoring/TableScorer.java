/*
 * Scores an input table with a mining model stored in a column of a model table and writes the
 * results into an output table through one SQL statement built by SQLGenerator. Setting a
 * connection and a model query first parses the query into table, column and WHERE parts. Once
 * both are present, the model column's type and CLOB are read to fix the model type (1
 * classification, 2 clustering, 3 regression) and load its metadata in the superclass. score()
 * then prepares the output table according to the population type and fills in default input and
 * output mappings when none were set. It validates all settings, maps result-field codes to the
 * output columns that exist, and runs the statement. Every metadata lookup splits a "schema.table"
 * name at its first dot and upper-cases both parts, while generated DDL and DML use the name
 * exactly as given.
 */
package com.ibm.iminer.scoring;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

/**
 * This class provides functionality to perform table scoring
 * using any of the supported IBM DB2 Intelligent Miner models
 * (i.e. classification, clustering, and regression).
 * <p>
 * Table scoring is the process of applying a model
 * to a table to produce predictions or classifications based on the
 * existing data values in the table.  Scoring is invoked
 * when a model is applied to a table, and produces as
 * its result another table that contains predicted values
 * and/or metadata describing the origin and characteristics of
 * those values (e.g. for classification problems, the name of
 * a predicted class would appear along with a value indicating
 * the model's confidence in that prediction).  The term <i>model</i> as
 * used here refers to the repository of data mining
 * knowledge that is produced when data is inducted with
 * DB2 Intelligent Miner.
 * <p>
 * This class requires the existence of a table to which the model
 * is applied.
 * <p>
 * <b>Important</b>: When no input mapping is set, only columns of the
 * following datatypes are mapped to model fields by default:
 * <p><table border=1 cellpadding=3 cellspacing=0>
 * <tr><th>Numeric fields</th><th>Categorical fields</th></tr>
 * <tr>
 * <td><ul><li>INTEGER</li></td><td><ul><li>CHAR(n)</li></td>
 * <tr>
 * <td><ul><li>SMALLINT</li></td><td><ul><li>VARCHAR(n)</li></td>
 * <tr>
 * <td><ul><li>BIGINT</li></td><td><ul><li>LONG VARCHAR</li></td>
 * <tr>
 * <td><ul><li>DOUBLE</li></td><td><ul><li>DATE</li></td>
 * <tr>
 * <td><ul><li>REAL</li></td><td><ul><li>TIME</li></td>
 * <tr>
 * <td><ul><li>DECIMAL</li></td><td><ul><li>TIMESTAMP</li></td>
 * <tr>
 * <td></td><td><ul><li>INTEGER</li></td>
 * </table>
 * <p>
 * <b>Example</b>:
 * <pre>
 * <font color=black>
 * <i>//A user has created and saved a model that they want to use
 * //for expanding and deploying.  In order to perform the same
 * //expansion/deployment as was done in DB2 Intelligent Miner,
 * //they must provide the exact same mapping information manually inputted
 * //to DB2 Intelligent Miner.  This assumes that the user
 * //has saved the input column mapping as a Serialized Java hash table 
 * //in a file named "inputmap.txt"</i>
 *   
 *   &nbsp;
 *   &nbsp;  //<i>add the scoring jar file to the ClassPath</i>
 *   &nbsp;  ClassPath = ClassPath + scoring.jar;
 *   &nbsp;
 *   &nbsp;  //<i>input the information for your DB2 Universal Database</i>
 *   &nbsp;  String database   = <font color=blue>"DatabaseName"</font>;
 *   &nbsp;  String server     = <font color=blue>"IP/DNS address of server"</font>;
 *   &nbsp;  String port       = <font color=blue>"port number"</font>;
 *   &nbsp;  String userId     = <font color=blue>"user ID"</font>;
 *   &nbsp;  String pwd        = <font color=blue>"password"</font>;
 *   &nbsp;
 *   &nbsp;  //<i>this file contains the input mapping that was manually entered
 *   &nbsp;  //in DB2 Intelligent Miner</i>
 *   &nbsp;  String inputMapFile = <font color=blue>"inputmap.txt"</font>;
 *   &nbsp;
 *   &nbsp;  //<i>specify the name of the input table</i>
 *   &nbsp;  String inputTable  = <font color=blue>"inputTable"</font>;
 *   &nbsp;
 *   &nbsp;  //<i>specify the name of the output table</i>
 *   &nbsp;  String outputTable =  <font color=blue>"outputTable"</font>;
 *   &nbsp;
 *   &nbsp;  //<i>initialize db client and retrieve input mapping file</i>
 *   &nbsp;  //<i>DBClient is a user's own connection object -- the
 *   &nbsp;  //real implementation depends on the user's database access needs</i>
 *   &nbsp;  DBClient dbc = new DBClient(database, server, port, 
 *   &nbsp;                                                inputMapFile, userId, pwd);
 *   &nbsp;
 *   &nbsp;  //<i>create TableScorer object for model represented by modelQuery</i>
 *   &nbsp;  //<i>DBClient class provides connection to DB2 data source</i>
 *   &nbsp;  TableScorer scorer 
 *   &nbsp;    = new TableScorer(dbc, modelQuery, inputTable, outputTable);
 *   &nbsp;
 *   &nbsp;  //<i>create a map object representing the mapping declarations
 *   &nbsp;  //in mapfile</i>
 *   &nbsp;  FileInputStream fis 
 *   &nbsp;    = new FileInputStream(mapfile);
 *   &nbsp;  ObjectInputStream ois 
 *   &nbsp;    = new ObjectInputStream(fis);
 *   &nbsp;  Map map = (Map)ois.readObject();
 *   &nbsp;
 *   &nbsp;  //<i>specify a custom input mapping from the data fields
 *   &nbsp;  //to the input columns of the table being scored</i>
 *   &nbsp;  scorer.setInputMapping(map);
 *   &nbsp;
 *   &nbsp;  //<i>specify a custom output mapping
 *   &nbsp;  //to the ouput columns of the table being scored</i>
 *   &nbsp;  scorer.setOutputMapping(map);
 *   &nbsp;
 *   &nbsp;  //<i>perform table scoring</i>
 *   &nbsp;  scorer.score();
 *   &nbsp;
 *   &nbsp;  //<i>scoring is complete -- the results are in the table
 *   &nbsp;  //and can be accessed from there</i>
 * 
 * </font>
 * </pre>
 *
 * @see com.ibm.iminer.scoring.TableScorerException
 * @see com.ibm.iminer.scoring.ModelException
 *
 */

public class TableScorer extends Scorer
{
   /**
    * Keep the output table and delete its rows (or create it if it
    * does not exist) during the current scoring operation.
    * Use this in a call to {@link #setPopulationType(int)}
    * to specify this option.
    */
   public static final int REPLACE_TABLE  = 0;

   /**
    * Drop the table and create a new canonical one during
    * this scoring operation.  Use this in a call to 
    * {@link #setPopulationType(int)}
    * to specify this option.
    */
   public static final int DROP_TABLE     = 1;
   
   /**
    * Default name of column containing model confidence in its prediction
    * during classification.
    * @see #setConfidenceColumn(String columnname)
    * @see #getConfidenceColumn()
    */
   public static final String DEFAULT_CONFIDENCE_COLUMN
                                                    = "CONFIDENCE";
   
   /**
    * Default name of column containing the ID of the predicted cluster
    * in the case of scoring using a model produced by clustering.
    * @see #setClusterIDColumn(String columnname)
    * @see #getClusterIDColumn()
    */
   public static final String DEFAULT_CLUSTER_ID_COLUMN      
                                                    = "CLUSTER_ID";
   
   /**
    * Default name of column containing metadata describing the 
    * quality of the predicted cluster
    * in the case of scoring using a model produced by clustering.
    * @see #setClusterQualityColumn(String columnname)
    * @see #getClusterQualityColumn()
    */
   public static final String DEFAULT_CLUSTER_QUALITY_COLUMN 
                                                    = "CLUSTER_QUALITY";
   
   /**
    * Default name of column containing the score produced by the model
    * in the case of scoring using a model produced by clustering.
    * @see #setClusterScoreColumn(String columnname)
    * @see #getClusterScoreColumn()
    */
   public static final String DEFAULT_CLUSTER_SCORE_COLUMN   
                                                    = "CLUSTER_SCORE";
   
   /**
    * Default name of column containing the predicted class name during
    * classification.
    * @see #setPredictedClassColumn(String columnname)
    * @see #getPredictedClassColumn()
    */
   public static final String DEFAULT_PREDICTED_CLASS_COLUMN 
                                                    = "PREDICTED_CLASS";
   
   /**
    * Default name of column containing the predicted value during
    * regression.
    * Value is "PREDICTED_VALUE".
    * @see #setPredictedValueColumn(String columnname)
    * @see #getPredictedValueColumn()
    */
   public static final String DEFAULT_PREDICTED_VALUE_COLUMN  
                                                    = "PREDICTED_VALUE";
   
   /**
    * Default name of column containing the RBF region ID produced
    * during regression.
    * @see #setRBFRegionIDColumn(String columnname)
    * @see #getRBFRegionIDColumn()
    */
   public static final String DEFAULT_RBF_REGION_ID_COLUMN
                                                    = "RBF_REGION_ID"; 
   
   /**
    * Population type for this object -- can be one of REPLACE_TABLE
    * or DROP_TABLE.  The default is DROP_TABLE
    * @see #getPopulationType()
    * @see #setPopulationType(int poptype)
    */
   private int    populationType = DROP_TABLE;

   /**
    * Name of table to be populated with output column values
    * from the scoring operation
    * @see #setOutputTable(String tablename)
    * @see #getOutputTable()
    */
   private String outputTable    = "";

   /**
    * Name of table to be scored
    * @see #getInputTable()
    * @see #setInputTable(String tablename)
    * 
    */
   private String inputTable     = "";

   /**
    * Search condition for selecting rows from the input table.
    * @see #setSearchCondition(String aSearchCondition)
    * @see #getSearchCondition()
    */
   private String searchCondition = "";

   /**
    * Mapping of input table columns to output table columns.
    * If this map is not set by the user, then at scoring time a default
    * output mapping will be derived that matches column names and types
    * of the input table to those of the output table.
    * @see #getOutputMapping()
    * @see #setOutputMapping(java.util.Map mappingTableIn)
    */
   private Map    outputMapping = null;
   /**
    * True only while the caller has supplied a non-null output map. score() checks this flag, not
    * the map, so a default mapping that score() generates leaves the flag false and is rebuilt
    * from metadata on every call.
    */
   private boolean isOutputMappingSet;
   
   /**
    * Mapping of input table columns to model fields.
    * If this map is not set by the user, then at scoring time a default
    * input mapping will be derived that matches column names to model fields.
    * @see #getInputMapping()
    * @see #setInputMapping(java.util.Map inputMap)
    */
   private Map    inputMapping = null;
   /**
    * True only while the caller has supplied a non-null input map. As with the output flag, a
    * default map generated by score() does not set it, so each score() derives the input mapping
    * again from current table metadata.
    */
   private boolean isInputMappingSet;

   /**
    * User-modifiable column name for the "confidence" in a classification 
    * prediction.
    * During classification, the value in this column will
    * be populated with the confidence of the model in the predicted classe's
    * name.  In order to make this column name user-configurable without modifying
    * the output mapping, the user need only set this column's name to some
    * name other than this default using the appropriate accessor method.
    * @see #DEFAULT_CONFIDENCE_COLUMN
    * @see #setConfidenceColumn(String columnname)
    * @see #getConfidenceColumn()
    **/
   private String confidenceColumn        = DEFAULT_CONFIDENCE_COLUMN;
   
   /**
    * User-editable column name for the "Cluster ID" column during
    * a clusterer-based scoring operation.
    * In order to make this column name user-configurable without modifying
    * the output mapping, the user need only set this column's name to something
    * other than its default value using the appropriate accessor method.
    * @see #DEFAULT_CLUSTER_ID_COLUMN
    * @see #setClusterIDColumn(String columnname)
    * @see #getClusterIDColumn()
    **/
   private String clusterIDColumn         = DEFAULT_CLUSTER_ID_COLUMN;
   
   /**
    * User-editable column name for the "Cluster Quality" column during
    * a clusterer-based scoring operation.
    * In order to make this column name user-configurable without modifying
    * the output mapping, the user need only set this column's name to something
    * other than its default value using the appropriate accessor method.
    * @see #DEFAULT_CLUSTER_QUALITY_COLUMN
    * @see #setClusterQualityColumn(String columnname)
    * @see #getClusterQualityColumn()
    **/
   private String clusterQualityColumn    = DEFAULT_CLUSTER_QUALITY_COLUMN;
   
   /**
    * User-editable column name for the "Cluster Score" column during
    * a clusterer-based scoring operation.
    * In order to make this column name user-configurable without modifying
    * the output mapping, the user need only set this column's name to something
    * other than its default value using the appropriate accessor method.
    * @see #DEFAULT_CLUSTER_SCORE_COLUMN
    * @see #setClusterScoreColumn(String columnname)
    * @see #getClusterScoreColumn()
    **/
   private String clusterScoreColumn      = DEFAULT_CLUSTER_SCORE_COLUMN;
   
   /**
    * User-editable column name for the "Predicted Class" column during
    * a classifier-based scoring operation.
    * In order to make this column name user-configurable without modifying
    * the output mapping, the user need only set this column's name to something
    * other than its default value using the appropriate accessor method.
    * @see #DEFAULT_PREDICTED_CLASS_COLUMN
    * @see #setPredictedClassColumn(String columnname)
    * @see #getPredictedClassColumn()
    **/
   private String predictedClassColumn    = DEFAULT_PREDICTED_CLASS_COLUMN;
   
   /**
    * User-editable column name for the "Predicted Value" column during
    * a regressor-based scoring operation.
    * In order to make this column name user-configurable without modifying
    * the output mapping, the user need only set this column's name to something
    * other than its default value using the appropriate accessor method.
    * @see #DEFAULT_PREDICTED_VALUE_COLUMN
    * @see #setPredictedValueColumn(String columnname)
    * @see #getPredictedValueColumn()
    **/
   private String predictedValueColumn    = DEFAULT_PREDICTED_VALUE_COLUMN;
   
   /**
    * User-editable column name for the "RBF Region ID" column during
    * a regressor-based scoring operation.
    * In order to make this column name user-configurable without modifying
    * the output mapping, the user need only set this column's name to something
    * other than its default value using the appropriate accessor method.
    * @see #DEFAULT_RBF_REGION_ID_COLUMN
    * @see #setRBFRegionIDColumn(String columnname)
    * @see #getRBFRegionIDColumn()
    **/
   private String RBFRegionIDColumn       = DEFAULT_RBF_REGION_ID_COLUMN;

   /**
    * Connection this object will use to communicate with the table being scored
    * @see #setConnection(java.sql.Connection connection)
    */
   private transient Connection connection = null;
   
   /**
    * Model table query describing the model being used
    * @see #setModelQuery(String modelQuery)
    */
   private String modelQuery = "";
   
   /**
    * Holds the FROM token of the last successfully parsed model query, possibly "schema.table".
    * Only parseModelQuery assigns it, and initModel and validateObject both require it to be
    * non-empty.
    */
   private String modelTableName = "";
   /**
    * Holds the token after SELECT. It is upper-cased when it narrows the model metadata lookup and
    * when it is placed inside the model SELECT.
    */
   private String modelColumnName = "";
   /**
    * Holds everything after WHERE, re-joined with single spaces and ending in a space, e.g. "ID =
    * 5 ". It is appended verbatim to the model SELECT.
    */
   private String modelTableSearchCondition = "";
   /**
    * Set once initModel has read the model, which stops setConnection and score() from reading it
    * again. setModelQuery clears it so that a new query is always re-read.
    */
   private boolean isModelInit = false;

   //Just a resource bundle to get the message strings
   private ResourceBundle resourceBundle = ResourceBundle.getBundle((scoringResourceBundleClass == null ? (scoringResourceBundleClass = classForName("com.ibm.iminer.scoring.ScoringResourceBundle")) : scoringResourceBundleClass).getName());

   /**
    * Creates an instance of <code>TableScorer</code>.  
    * A <code>TableScorerException</code> will be thrown by the
    * scorer during scoring
    * if the fields required to perform scoring are not set.
    * For these fields, see {@link com.ibm.iminer.scoring.TableScorer}.
    */
   public TableScorer()
   {
      // Both mappings start unset, so score() derives defaults unless setInputMapping or
      // setOutputMapping supplies a non-null map first.
      isInputMappingSet = false;
      isOutputMappingSet = false;
   }
   
   /**
    * Creates an instance of <code>TableScorer</code> and assigns
    * the values passed to the fields of the created object which
    * represent the connection, model, input table name, and output table name
    * to use in the scoring operation.
    * <p>
    * Performs pre-scoring initialization by parsing the model query
    * and getting a stream onto the model to perform scoring.  Also obtains
    * and saves the model's type.
    * <p>
    * This constructor sets the input and output mappings
    * to be used in scoring to unset, meaning that the scorer takes the default route
    * for mapping input and output columns (i.e. it matches the column names).
    * @param connection  connection to the database holding the tables and the model
    * @param modelQuery  query of the form <code>SELECT column FROM table WHERE condition</code>
    *                    locating the model
    * @param inputTable  name of the table to be scored
    * @param outputTable name of the table to receive the scoring results
    * @exception ModelException			when the model query cannot be parsed or
    *		the model cannot be resolved
    * @exception SQLException when a database error occurs
    */
   public TableScorer(Connection connection, String modelQuery, String inputTable, String outputTable)
      throws ModelException, SQLException
   {
      //init member vars
      setConnection(connection);
      // The connection is already stored, so this call reads the model immediately. A malformed
      // query or an unreadable model therefore makes the constructor throw. The earlier
      // setConnection call read nothing because no query was set yet.
      setModelQuery(modelQuery);
      // Null or empty table names are stored as "", and validateObject reports them at score time
      // instead of failing here.
      setInputTable(inputTable);
      setOutputTable(outputTable);
	   
      isInputMappingSet = false;
      isOutputMappingSet = false; 
   }
   
   /**
    * Gets the current population type.  Will return
    * either <code>REPLACE_TABLE</code> or <code>DROP_TABLE</code>.
    * @see #setPopulationType(int poptype)
    */
   public int getPopulationType() 
   { 
      return populationType; 
   }

   /**
    * Sets the current population type which specifies
    * how the table should be treated prior to scoring to the table.
    * Use one of <code>REPLACE_TABLE</code> or <code>DROP_TABLE</code>;
    * other values are ignored.
    * @param poptype one of <code>REPLACE_TABLE</code> or <code>DROP_TABLE</code>
    * @see #getPopulationType()
    */
   public void setPopulationType(int poptype)
   {
      // Any other value, e.g. 5, is ignored silently and the previous population type stays in
      // effect, which is DROP_TABLE by default.
      if((poptype == DROP_TABLE) || (poptype == REPLACE_TABLE))
      {
         populationType = poptype;
      }
   }

   /**
    * Gets the name of the input table
    * @see #setInputTable(String tablename)
    */
   public String getInputTable() 
   { 
      return inputTable; 
   }
   
   /**
    * Sets the name of the input table.
    * @param tablename the name of table to which the model must be 
    * applied during scoring.  This table must exist in the 
    * connected-to database prior to
    * scoring.  If <code>null</code> is input for this parameter, then
    * an empty <code>String</code> ("") will be used to represent the name of the table.
    * @see #getInputTable()
    */
   public void setInputTable(String tablename) 
   {
      // Null and "" both collapse to "", so getInputTable never returns null. The name may include
      // a schema as "schema.table".
      if((tablename != null) &&
         !tablename.equals(""))
      {
         inputTable = tablename; 
      }
      else
      {
         inputTable = "";
      }
   }

   /**
    * Gets the name of the output table
    * @see #setOutputTable(String tablename)
    */
   public String getOutputTable() 
   { 
      return outputTable; 
   }

   /**
    * Sets the name of the output table to be populated by scoring.  
    * This table does not need to
    * exist at the time of scoring; if it does not exist, then that
    * table will be created for the user.
    * @param tablename the name of table in which the results of scoring
    * on this model will be placed.  If <code>null</code> is input for this 
    * parameter, then an empty <code>String</code> ("") will be used to represent the 
    * table data will be dumped to.
    * @see #getOutputTable()
    */
   public void setOutputTable(String tablename)
   {
      // As with the input table, null becomes "". The name is used verbatim in DROP TABLE, DELETE
      // FROM and CREATE TABLE statements and upper-cased only for metadata lookups.
      if((tablename != null) &&
         !tablename.equals(""))
      {
         this.outputTable = tablename; 
      }
      else
      {
         this.outputTable = "";
      }
   }

   /**
    * Gets the current mapping of input table columns
    * to the columns of the output table into which the scoring results
    * are placed.
    * If there is no map currently set, then this method returns null.
    * @see #setOutputMapping(java.util.Map mappingTableIn)
    */
   public Map getOutputMapping() 
   { 
      // After score() has run without a caller-set map, this returns the default mapping generated
      // there, or null if none could be derived.
      return outputMapping;
   }
      
   /**
    * Sets the mapping of input table columns
    * to the columns of the output table.
    * @param mappingTableIn map to be used during scoring.  This object may be null,
    * meaning that at scoring time a default mapping will be generated.
    * @see #getOutputMapping()
    */
   public void setOutputMapping(Map mappingTableIn)
   {
      outputMapping = mappingTableIn; 
      // A null map clears the flag, so the next score() derives a fresh default. A non-null map is
      // used as given, even when it is empty, because validateObject rejects only null.
      if (outputMapping != null )
    	  isOutputMappingSet = true;
      else 
    	  isOutputMappingSet = false;
   }

   /**
    * Gets the current mapping of input table columns to model fields.
    * If there is currently no map set, then this method returns null.
    * @see #setInputMapping(java.util.Map mappingTableIn)
    */
   public Map getInputMapping()
   { 
      // After score() without a caller-set map, this returns the generated default mapping instead
      // of null.
      return inputMapping; 
   }
   
   /**
    * Sets the mapping of input table columns to model fields.
    * If null is given, a default mapping that matches column names
    * to model fields is generated at scoring time.
    * @see #getInputMapping()
    */
   public void setInputMapping(Map mappingTableIn)
   {
      inputMapping = mappingTableIn; 
      // A non-null map skips default generation completely, even an empty one. Null lets score()
      // match input column names to model field names.
      if (inputMapping != null)
    	  isInputMappingSet = true;
      else
    	  isInputMappingSet = false;
   }

   /**
    * Returns "" when every row of the input table is to be scored.
    */
   public String getSearchCondition()
   {
     return searchCondition;
   }

   /**
    * Null or "" means no filter. Any other text is placed verbatim after WHERE in a subquery over
    * the input table when score() builds its statement, so it must be a valid predicate on that
    * table's columns.
    */
   public void setSearchCondition(String aSearchCondition)
   {
     if ((aSearchCondition != null) &&
         !aSearchCondition.equals(""))
     {
       searchCondition = aSearchCondition;
     }
     else
     {
       searchCondition = "";
     }
   }

   /**
    * Parses the model query, which must be of the form
    * <code>SELECT column FROM table WHERE condition</code>, and, if a
    * connection is set, performs pre-scoring initialization by getting
    * a stream onto the model to perform scoring.
    * @exception SQLException  when a database error occurs
    * @exception ModelException means that the query could not be parsed
    * or the model was not resolvable
    */
   public void setModelQuery(String modelQuery) throws ModelException, SQLException
   {
      String msg = "";  //general anonymous string object to hold errors for placement in exceptions
      // The query is parsed before anything is stored. On failure the previous query, its parsed
      // parts and isModelInit all stay as they were, and only the exception results.
      if (parseModelQuery(modelQuery)) {
         this.modelQuery = modelQuery;
         // Marking the model unread first means the new query is always read, either right here
         // when a connection exists or later by setConnection or score().
         isModelInit = false;
         if (connection != null)
         {
        	 // If initModel throws, isModelInit stays false while the new query and its parts
        	 // remain stored, so a later score() tries to read the model again.
        	 initModel();
        	 isModelInit = true;
         }
      }
      else
      {
    	// A non-empty but malformed query gets a message that quotes it and states the expected
    	// format. Null or "" gets the separate missing-model message instead.
    	if ((modelQuery != null) && !modelQuery.equals("")) {
        msg = resourceBundle.getString("model_incorrect_query");
        MessageFormat form= new MessageFormat(resourceBundle.getString("model_specified_query"));
        msg += "\n" + form.format(new Object[] {modelQuery}).toString();
        msg += "\n" + resourceBundle.getString("model_expected_query_format");
    	}
    	else
    	{
            msg = resourceBundle.getString("model_pathname_null");
    	}
         throw new ModelException(msg);
      }
   }

   /**
    * Runs scoring in a fixed order: read the model if still needed, prepare the output table,
    * derive unset mappings, validate, map result fields to output columns, then execute one
    * statement. The output table must be prepared before the mappings are derived. Both the
    * default output mapping and the result-field map read the output table's metadata, and the
    * result-field map returns null when that table does not exist.
    */
   public void score() throws TableScorerException, SQLException, ModelException
   {
      String stat = "";
            
      // Reads the model here when no setter managed to, e.g. after an earlier read failed. Without
      // a set query, initModel throws ModelException before any table is touched. Without a
      // connection it throws SQLException.
      if (!isModelInit)
      {
    	  initModel();
    	  isModelInit = true;
      }
      
      // Begin our scoring preparations...

      // DROP_TABLE always recreates the output table; REPLACE_TABLE creates it
      // if it doesn't exist and otherwise empties it
      if ( populationType == DROP_TABLE )
      {
         // With DROP_TABLE, any existing output table is discarded with its rows and extra
         // columns, then rebuilt from the input table's key columns plus the result columns for
         // the model type. generateCanonicalOutputTable drops once more itself, and that second
         // DROP hits a missing table, which dropOutputTable ignores.
         dropOutputTable();
         generateCanonicalOutputTable();
      }
      else if ( populationType == REPLACE_TABLE )
      {
    	  // With REPLACE_TABLE, a missing table is created canonically. An existing one keeps its
    	  // definition and only loses its rows, so a custom column layout survives between runs as
    	  // long as its result column names match the configured ones.
    	  if ( outputTableExists() == false )
    	  {
    		  generateCanonicalOutputTable();
    	  }
    	  else
    	  {
    		  deleteOutputTable();
    	  }
      }
      
      // If mappings weren't set by the user, set them to the defaults
      if(!isInputMappingSet)
      {
         // This mapping is regenerated on every call because the flag stays false. If no input
         // column qualifies, the result is null and the validation below rejects the run.
         inputMapping =generateDefaultInputMapping();
      }
      if(!isOutputMappingSet)
      {
         // The result is null when any relevant input column is missing from the output table or
         // differs from it in JDBC type, and validation then fails.
         outputMapping =generateDefaultOutputMapping();
      }         
      
      // check connection, tables, model query and mappings
      String validationMsg = validateObject(); 
      // validateObject returns "" when everything is in place. Otherwise its message holds one
      // line or block per problem, and all of them are reported together in a single exception.
      if(validationMsg != null && !validationMsg.equals(""))
      {
         throw new TableScorerException(validationMsg);
      }

      // Now, perform scoring
      Map resultFieldColumnMap = generateResultFieldColumnMap();
      // Null typically means the output table has none of the result columns configured for this
      // model type. An example is a REPLACE_TABLE target created with different result column
      // names.
      if (resultFieldColumnMap == null)
      {
         throw new TableScorerException(resourceBundle.getString("validation_cannot_map_result_to_output_cols"));
      }
      
      // only the rows of the input table that satisfy the search condition are scored
      String scoredRows = searchCondition.equals("") ? inputTable : "(SELECT * FROM " + inputTable + " WHERE " + searchCondition + ")";
      // Example: inputTable "S.IN" with searchCondition "REGION = 'E'" passes the source "(SELECT
      // * FROM S.IN WHERE REGION = 'E')". With no condition, the bare table name is passed. The
      // fixed string arguments, both mappings, the result-field map and the three parsed
      // model-query parts are all handed to SQLGenerator.
      stat = SQLGenerator.getScoringStatementWithInsert(getModelType(), scoredRows, outputTable, "ResultView", "Result", "IDMMX", inputMapping, outputMapping, resultFieldColumnMap, modelTableName, modelColumnName, modelTableSearchCondition);
      Statement dbStat = connection.createStatement();
      // The whole scoring runs as this single update on the caller's connection. No commit is
      // issued here, so the connection's auto-commit setting decides when the results become
      // permanent.
      dbStat.executeUpdate(stat);
   }

   /**
    * Stores the passed connection and, if a model query is already set
    * and the model is not yet initialized, initializes the model.
    * @param connection active Connection to a data source for which
    * the code using this API is providing a JDBC Connection
    * @see #getConnection()
    */
   public void setConnection(Connection connection) throws SQLException, ModelException
   {
     // Replacing the connection after the model was read does not read the model again. The model
     // type and metadata obtained through the earlier connection are kept until setModelQuery is
     // called.
     this.connection = connection;

     // A query set before any connection existed is resolved as soon as a connection arrives. When
     // no query is set yet, nothing is read.
     if (!isModelInit && (modelQuery != null) && !modelQuery.equals(""))
     {
       initModel();
       isModelInit = true;
     }
     
     return;
   }
   
   /**
    * Gets the <code>Connection</code> to the data source being used for scoring.
    * @see #setConnection(java.sql.Connection connection)
    */
   public Connection getConnection() 
   { 
      return connection; 
   }
   
   /**
    * Returns the current user-editable column name for "Cluster ID"
    * produced during clustering
    * @see #DEFAULT_CLUSTER_ID_COLUMN
    * @see #setClusterIDColumn(String columnname)
    **/
   public String getClusterIDColumn()
   { 
      // The configured name is used as the column name in canonical CREATE TABLE statements and is
      // looked up exactly, case included, among the output table's columns.
      return clusterIDColumn; 
   }
   
   /**
    * Returns the current user-editable column name for the
    * "Cluster Quality" produced during a clustering-based 
    * scoring operation.
    * @see #DEFAULT_CLUSTER_QUALITY_COLUMN
    * @see #setClusterQualityColumn(String columnname)
    **/
   public String getClusterQualityColumn()
   { 
      return clusterQualityColumn; 
   }
   
   /**
    * Returns the current user-editable column name for the
    * "Cluster Score" produced during a clustering-based
    * scoring operation.
    * @see #DEFAULT_CLUSTER_SCORE_COLUMN
    * @see #setClusterScoreColumn(String columnname)
    **/
   public String getClusterScoreColumn()
   { 
      return clusterScoreColumn; 
   }
   
   /**
    * Returns the current user-editable column name for the 
    * "Predicted Class" produced by classifier-based scoring.
    * @see #DEFAULT_PREDICTED_CLASS_COLUMN
    * @see #setPredictedClassColumn(String columnname)
    **/
   public String getPredictedClassColumn()
   { 
      return predictedClassColumn; 
   }
   
   /**
    * Returns the current user-editable column name for the
    * "Predicted Value" produced by regression-based scoring.
    * @see #DEFAULT_PREDICTED_VALUE_COLUMN
    * @see #setPredictedValueColumn(String columnname)
    **/
   public String getPredictedValueColumn()
   { 
      return predictedValueColumn; 
   }
   
   /**
    * Returns the current user-editable column name for the
    * "RBF Region ID" produced by regression-based scoring.
    * @see #DEFAULT_RBF_REGION_ID_COLUMN
    * @see #setRBFRegionIDColumn(String columnname)
    **/
   public String getRBFRegionIDColumn()
   { 
      return RBFRegionIDColumn; 
   }
   
   /**
    * Returns the current user-editable column name for "confidence"
    * produced by classifier-based scoring.
    * @see #DEFAULT_CONFIDENCE_COLUMN
    * @see #setConfidenceColumn(String columnname)
    **/
   public String getConfidenceColumn()
   { 
      return confidenceColumn; 
   }

   /**
    * Sets the user-editable column name for "Cluster ID"
    * produced during clustering
    * @param columnname the name to which the "Cluster ID" column
    * name should be changed
    * @see #DEFAULT_CLUSTER_ID_COLUMN
    * @see #getClusterIDColumn()
    **/
   public void setClusterIDColumn(String columnname)
   { 
      // Null or "" restores the default, so a result column name is never empty. The same rule
      // holds for every result column setter below.
      if((columnname != null) && 
         !columnname.equals(""))
      {
         this.clusterIDColumn = columnname; 
      }
      else
      {
         this.clusterIDColumn = DEFAULT_CLUSTER_ID_COLUMN;
      }
   }
   
   /**
    * Sets the user-editable column name for the
    * "Cluster Quality" produced during a clustering-based 
    * scoring operation.
    * @param columnname the name to which the "Cluster Quality" column
    * name should be changed
    * @see #DEFAULT_CLUSTER_QUALITY_COLUMN
    * @see #getClusterQualityColumn()
    **/
   public void setClusterQualityColumn(String columnname)
   { 
      if((columnname != null) && 
         !columnname.equals(""))
      {
         this.clusterQualityColumn = columnname; 
      }
      else
      {
         this.clusterQualityColumn = DEFAULT_CLUSTER_QUALITY_COLUMN;
      }
   }
   
   /**
    * Sets the user-editable column name for the
    * "Cluster Score" produced during a clustering-based
    * scoring operation.
    * @param columnname the name to which the "Cluster Score" column
    * name should be changed
    * @see #DEFAULT_CLUSTER_SCORE_COLUMN
    * @see #getClusterScoreColumn()
    **/
   public void setClusterScoreColumn(String columnname)
   { 
      if((columnname != null) && 
         !columnname.equals(""))
      {
         this.clusterScoreColumn = columnname; 
      }
      else
      {
         this.clusterScoreColumn = DEFAULT_CLUSTER_SCORE_COLUMN;
      }
   }
   
   /**
    * Sets the user-editable column name for the 
    * "Predicted Class" produced by classifier-based scoring.
    * @param columnname the name to which the "Predicted Class" column
    * name should be changed
    * @see #DEFAULT_PREDICTED_CLASS_COLUMN
    * @see #getPredictedClassColumn()
    **/
   public void setPredictedClassColumn(String columnname)
   { 
      if((columnname != null) && 
         !columnname.equals(""))
      {
         this.predictedClassColumn = columnname; 
      }
      else
      {
         this.predictedClassColumn = DEFAULT_PREDICTED_CLASS_COLUMN;
      }
   }
   
   /**
    * Sets the user-editable column name for the
    * "Predicted Value" produced by regression-based scoring.
    * @param columnname the name to which the "Predicted Value" column
    * name should be changed
    * @see #DEFAULT_PREDICTED_VALUE_COLUMN
    * @see #getPredictedValueColumn()
    **/
   public void setPredictedValueColumn(String columnname)
   { 
      if((columnname != null) && 
         !columnname.equals(""))
      {
         this.predictedValueColumn = columnname; 
      }
      else
      {
         this.predictedValueColumn = DEFAULT_PREDICTED_VALUE_COLUMN;
      }
   }
   
   /**
    * Sets the user-editable column name for the
    * "RBF Region ID" produced by regression-based scoring.
    * @param columnname the name to which the "RBF Region ID" column
    * name should be changed
    * @see #DEFAULT_RBF_REGION_ID_COLUMN
    * @see #getRBFRegionIDColumn()
    **/
   public void setRBFRegionIDColumn(String columnname)
   { 
      if((columnname != null) && 
         !columnname.equals(""))
      {
         this.RBFRegionIDColumn = columnname; 
      }
      else
      {
         this.RBFRegionIDColumn = DEFAULT_RBF_REGION_ID_COLUMN;
      }
   }
   
   /**
    * Sets the user-editable column name for "confidence"
    * produced by classifier-based scoring.
    * @param columnname the name to which the "Confidence" column
    * name should be changed
    * @see #DEFAULT_CONFIDENCE_COLUMN
    * @see #getConfidenceColumn()
    **/
   public void setConfidenceColumn(String columnname)
   { 
      if((columnname != null) && 
         !columnname.equals(""))
      {
         this.confidenceColumn = columnname; 
      }
      else
      {
         this.confidenceColumn = DEFAULT_CONFIDENCE_COLUMN;
      }
   }

   /**
    * Throws for a null or closed connection. Every database helper calls this first; some let the
    * exception propagate, and others turn it into an empty or false result.
    */
   protected void validateConnection() throws SQLException
   {
	   // Check to see if connection is null or closed
	   if (connection == null || connection.isClosed())
	   {
		   throw new SQLException(resourceBundle.getString("validation_connection_null_or_closed"));
	   }
   }
   
   /**
    * Collects every missing or invalid setting into one newline-separated message instead of
    * stopping at the first, and returns "" when all checks pass. Example: a closed connection and
    * an empty output table name give the invalid-connection message, a newline, then the
    * missing-output-table message.
    */
   protected String validateObject()
   {
      StringBuffer sb = new StringBuffer();
      boolean newLine = false;
      
      try
      {
         // Any failure, including an exception from isClosed itself, is reported only as an
         // invalid connection.
         validateConnection();
      }
      catch (Exception e)
      {
         sb.append(resourceBundle.getString("validation_connection_not_valid"));
         newLine = true;
      }
      
      if ((inputTable == null) ||
          inputTable.equals(""))
      {
         if (newLine)
            sb.append("\n");
            
         sb.append(resourceBundle.getString("validation_no_input_table"));
         newLine = true;
      }
      if ((outputTable == null) ||
          outputTable.equals(""))
      {
         if (newLine)
            sb.append("\n");
            
         sb.append(resourceBundle.getString("validation_no_output_table"));
         newLine = true;
      }
      if ((modelQuery == null) ||
          modelQuery.equals(""))
      {
         if (newLine)
            sb.append("\n");
            
         sb.append(resourceBundle.getString("validation_no_model_query"));
         newLine = true;
      }
      // The three parsed query parts are checked separately, and each failing part adds a
      // four-line block quoting the query and the expected format. A never-parsed query therefore
      // contributes three such blocks.
      if ((modelTableName == null) ||
          modelTableName.equals(""))
      {
         if (newLine)
            sb.append("\n");
            
         sb.append(resourceBundle.getString("validation_error_model_query")).append("\n");
         sb.append(resourceBundle.getString("validation_model_query_expected_format")).append("\n");
         sb.append(new MessageFormat(resourceBundle.getString("validation_actual_model_query")).format(new Object[] {modelQuery}).toString()).append("\n");
         sb.append(resourceBundle.getString("validation_cannot_read_model_table"));
         newLine = true;
      }
      if ((modelColumnName == null) ||
          modelColumnName.equals(""))
      {
         if (newLine)
            sb.append("\n");
            
         sb.append(resourceBundle.getString("validation_error_model_query")).append("\n");
         sb.append(resourceBundle.getString("validation_model_query_expected_format")).append("\n");
         sb.append(new MessageFormat(resourceBundle.getString("validation_actual_model_query")).format(new Object[] {modelQuery}).toString()).append("\n");
         sb.append(resourceBundle.getString("validation_cannot_read_model_column"));
         newLine = true;
      }
      if ((modelTableSearchCondition == null) ||
          modelTableSearchCondition.equals(""))
      {
         if (newLine)
            sb.append("\n");
            
         sb.append(resourceBundle.getString("validation_error_model_query")).append("\n");
         sb.append(resourceBundle.getString("validation_model_query_expected_format")).append("\n");
         sb.append(new MessageFormat(resourceBundle.getString("validation_actual_model_query")).format(new Object[] {modelQuery}).toString()).append("\n");
         sb.append(resourceBundle.getString("validation_cannot_read_model_where_clause"));
         newLine = true;
      }
      // Only null counts as missing, so an empty map supplied by the caller passes this check.
      if (inputMapping == null)
      {
         if (newLine)
            sb.append("\n");
            
         sb.append(resourceBundle.getString("validation_no_input_mapping"));
         newLine = true;
      }
      if (outputMapping == null)
      {
         if (newLine)
            sb.append("\n");
            
         sb.append(resourceBundle.getString("validation_no_output_mapping"));
         newLine = true;
      }
      
      return sb.toString();
   }
   
   /*
    * Returns the mapping the scorer will take when
    * mapping input column names to fields in the model
    * being used to perform scoring.  Currently, the generated
    * mapped offers a tautological mapping based on names of fields.
    *
    * @see #setInputMapping(java.util.Map inputMap)
    */
   private Map generateDefaultInputMapping()
   {
      // Builds an identity map from column name to the same name for each input column that is a
      // model field and whose JDBC type suits that field's kind. It requires the model to be read,
      // and field membership and kind are decided by the superclass methods isField and
      // isCategoricalField. Returns null when nothing qualifies, when prerequisites are missing,
      // or when metadata cannot be read.
      HashMap mapping = new HashMap();
      
      // Must have a good connection, an input table, and a table model
      if ((isModelInit) &&
          (inputTable != null) &&
          (!inputTable.equals("")) &&
          (getFieldNames().length > 0))
      {
         try
         {
            validateConnection();
            
            String schemaName = null;
            String tableName = null;
            
            // Example: "sales.cust" splits at the first dot into schema "sales" and table "cust",
            // looked up as SALES and CUST. Without a dot the schema stays null, so JDBC does not
            // narrow the lookup by schema.
            int pointIndex = inputTable.indexOf(".");
         
            if (pointIndex != -1)
            {
               schemaName = inputTable.substring(0, pointIndex);
               tableName = inputTable.substring(pointIndex+1,inputTable.length());
            }
            else
               tableName = inputTable;

            DatabaseMetaData dbMetaData = connection.getMetaData();
            
            // A null column pattern returns every column of the table. Names come back in the
            // catalog's stored case and serve as both key and value of the mapping.
            ResultSet columnSet = dbMetaData.getColumns(connection.getCatalog(), (schemaName == null) ? null : schemaName.toUpperCase(), tableName.toUpperCase(), null);
            while (columnSet.next())
            {
               String columnName = columnSet.getString("COLUMN_NAME");
               int dataType = columnSet.getInt("DATA_TYPE");
               
               if ( isField(columnName) )
               {
                  // INTEGER is accepted for both categorical and numeric fields. Other mismatches,
                  // e.g. a DECIMAL column for a categorical field or a VARCHAR column for a
                  // numeric one, are skipped rather than rejected.
                  if ( isCategoricalField(columnName) )
                  {
                	  // categorical fields can be VARCHAR, LONG VARCHAR, CHAR, DATE, TIME, TIMESTAMP, INTEGER
                      if ((dataType == Types.VARCHAR) ||
                          (dataType == Types.LONGVARCHAR) ||
                          (dataType == Types.CHAR) ||
                          (dataType == Types.DATE) ||
                          (dataType == Types.TIME) ||
                          (dataType == Types.TIMESTAMP) ||
                          (dataType == Types.INTEGER))
                     {
                         mapping.put(columnName, columnName);
                     }
                  }
                  else
                  {
                     // other fields can be INTEGER, SMALLINT, BIGINT, DOUBLE, REAL, DECIMAL
                     if (   (dataType == Types.INTEGER) ||
                            (dataType == Types.SMALLINT) ||
                            (dataType == Types.BIGINT) ||
                            (dataType == Types.DOUBLE) ||
                            (dataType == Types.REAL) ||
                            (dataType == Types.DECIMAL)  )
                     {
                        mapping.put(columnName, columnName);                        
                     }
                  }
               }
            }
         }
         catch (SQLException e)
         {
            // Make no mapping...
            mapping.clear();
         }
      }
      
      // If no data in mapping, make it null
      if ( mapping.size() == 0 )
         mapping = null;
      
      return mapping;
   }

   /*
    * Returns the mapping the scorer will take when
    * mapping input table columns to output table columns.
    * Currently, the generated mapping is a tautological mapping
    * based on column names and datatypes.
    *
    * @see #setOutputMapping(java.util.Map)
    */
   private Map generateDefaultOutputMapping()
   {
      // Builds an identity mapping of input columns to carry into the output table. When the input
      // table has a primary key only its key columns are considered, otherwise all columns. Every
      // considered column must exist in the output table with the same JDBC type, and a single
      // miss empties the whole mapping so that null is returned.
      HashMap mapping = new HashMap();
      
      // Must have an input table and an output table
      if ((inputTable != null) &&
          (!inputTable.equals("")) &&
          (outputTable != null) &&
          (!outputTable.equals("")))
      {
         try
         {
            validateConnection();
            
            String inSchema = null;
            String inTable = "";
            String outSchema = null;
            String outTable = "";
            
            // Both names are split the same way as in the input mapping: schema before the first
            // dot, table after it, with a null schema when there is no dot.
            int pointIndex = inputTable.indexOf(".");
         
            if (pointIndex != -1)
            {
               inSchema = inputTable.substring(0, pointIndex);
               inTable = inputTable.substring(pointIndex+1,inputTable.length());
            }
            else
               inTable = inputTable;

            pointIndex = outputTable.indexOf(".");
            if (pointIndex != -1)
            {
               outSchema = outputTable.substring(0, pointIndex);
               outTable = outputTable.substring(pointIndex+1,outputTable.length());
            }
            else
               outTable = outputTable;

            DatabaseMetaData dbMetaData = connection.getMetaData();
            
            // Both tables' columns are loaded into name-to-JDBC-type tables, so the comparison
            // below is an exact, case-sensitive name lookup plus an integer type check.
            ResultSet inColumnSet = dbMetaData.getColumns(connection.getCatalog(), (inSchema == null) ? null : inSchema.toUpperCase(), inTable.toUpperCase(), null);
            Hashtable inputColumns = new Hashtable();
            while (inColumnSet.next())
               inputColumns.put(inColumnSet.getString("COLUMN_NAME"), new Integer(inColumnSet.getInt("DATA_TYPE")));
            
            ResultSet outColumnSet = dbMetaData.getColumns(connection.getCatalog(), (outSchema == null) ? null : outSchema.toUpperCase(), outTable.toUpperCase(), null);
            Hashtable outputColumns = new Hashtable();
            while (outColumnSet.next())
               outputColumns.put(outColumnSet.getString("COLUMN_NAME"), new Integer(outColumnSet.getInt("DATA_TYPE")));
            
            // Get the good names now...  If a table has a primary key, then
            // the default mapping will contain those columns that match both
            // that column name and datatype...otherwise, the default mapping will
            // scan the entire table.
            ResultSet inPrimaryKeys = dbMetaData.getPrimaryKeys(connection.getCatalog(), (inSchema == null) ? null : inSchema.toUpperCase(), inTable.toUpperCase());
            Hashtable relevantColumns = new Hashtable();
            
            while (inPrimaryKeys.next())
            {
               String name = inPrimaryKeys.getString("COLUMN_NAME");
               // Each key column's type comes from the input columns loaded above, not from the
               // primary-key result set.
               relevantColumns.put(name, inputColumns.get(name));
            }
            
            // If there was no primary key...well, we just check everything.
            if (relevantColumns.size() == 0)
               relevantColumns = inputColumns;
               
            // Now, check for column names and datatypes...
            boolean ok = true;
            Iterator i = relevantColumns.entrySet().iterator();
            
            // The loop stops at the first mismatch. Example: key columns ID INTEGER and CODE CHAR
            // against an output table with ID INTEGER and CODE VARCHAR set ok to false. Any
            // partial entry such as ID to ID is then discarded.
            while (i.hasNext() && ok)
            {
               Map.Entry entry = (Map.Entry) i.next();
               String relevantColumn = (String) entry.getKey();
               int relevantType = ((Integer) entry.getValue()).intValue();
               Integer type;
               
               if ((type = (Integer) outputColumns.get(relevantColumn)) != null)
               {
                  if (type.intValue() == relevantType)
                  {
                     mapping.put(relevantColumn, relevantColumn);
                  }
                  else
                  {
                     ok = false;//input/output types don't match
                  }
               }
               else
               {
            	   ok = false; //output doesn't contain a relevant column
               }
            }
            
            if (!ok)
               mapping.clear();
         }
         catch (SQLException e)
         {
            // Make no mapping...
            mapping.clear();
         }
         
      }
      
      // If no data in mapping, set it to null
      if ( mapping.size() == 0 )
         mapping = null;
      
      return mapping;
   }

   /*
    * Generates a table designed to accept scoring results without specifying any
    * mapping to it.  For every primary key column of the input table (or every column,
    * if there is no primary key), creates a column in the output table of precisely
    * the same datatype, and also creates those columns needed by scoring to place
    * result data (e.g. for classification, a column for "predicted class" and "confidence").
    * 
    */
   private void generateCanonicalOutputTable() 
      throws SQLException, TableScorerException
   {
      // Creates the output table from scratch. It copies the input table's key columns (all
      // columns if there is no key) with their type names, sizes and nullability, then adds the
      // result columns for the model type. A missing model or table name raises
      // TableScorerException naming the first missing piece, checking the input table, then the
      // output table, then the model. SQLExceptions propagate unchanged.
      if ((isModelInit) &&
          (inputTable != null) &&
          (!inputTable.equals("")) &&
          (outputTable != null) &&
          (!outputTable.equals("")))
      {
         try
         {
            validateConnection();
            
            String inSchema = null;
            String inTable = "";
            String outSchema = null;
            String outTable = "";
            
            int pointIndex = inputTable.indexOf(".");
         
            if (pointIndex != -1)
            {
               inSchema = inputTable.substring(0, pointIndex);
               inTable = inputTable.substring(pointIndex+1,inputTable.length());
            }
            else
               inTable = inputTable;

            pointIndex = outputTable.indexOf(".");
            if (pointIndex != -1)
            {
               outSchema = outputTable.substring(0, pointIndex);
               outTable = outputTable.substring(pointIndex+1,outputTable.length());
            }
            else
               outTable = outputTable;

            // IDM specific classes are used to scan the database.
            IDMTableMetaData tableMetaData = new IDMDB2TableMetaData();
            // This metadata supplies per-column type name, size, scale and nullability. These are
            // needed to re-declare each column, and a plain name-to-JDBC-type map would not carry
            // them.
            tableMetaData.setTableInformation(connection, connection.getCatalog(), (inSchema == null) ? null : inSchema.toUpperCase(), inTable.toUpperCase(), null);
            Hashtable inputColumns = tableMetaData.getColumnMap();
            
            // If the input table has a primary key, then only the key columns
            // are copied to the canonical output table; otherwise,
            // all of the table's columns are copied.
            DatabaseMetaData dbMetaData = connection.getMetaData();
            ResultSet inPrimaryKeys = dbMetaData.getPrimaryKeys(connection.getCatalog(), (inSchema == null) ? null : inSchema.toUpperCase(), inTable.toUpperCase());
            Hashtable outputColumns = new Hashtable();
            
            while (inPrimaryKeys.next())
            {
               String name = inPrimaryKeys.getString("COLUMN_NAME");
               // Key columns are taken from the map built above, so their values are
               // IDMColumnMetaData objects, matching the cast in the loop below.
               outputColumns.put(name, inputColumns.get(name));
            }
            
            // If there was no primary key...well, we just check everything.
            if (outputColumns.size() == 0)
               outputColumns = inputColumns;
            
            // Get rid of the old one, if necc.
            dropOutputTable();
            
             // Make our CREATE TABLE statement
            StringBuffer createSql = new StringBuffer();
            // The output name is written exactly as given, schema prefix included, while the
            // metadata lookups used upper-cased parts.
            createSql.append("CREATE TABLE ").append(outputTable).append(" (");
            Map.Entry entry = null;
            
            // Add all of the output columns
            Iterator i = outputColumns.entrySet().iterator();
            // Each copied column ends with a comma because the model-specific columns always
            // follow, and the last of those closes the list without one. Column order follows
            // Hashtable iteration, so it need not match the input table.
            while (i.hasNext())
            {
              entry = (Map.Entry) i.next();
              String columnName = (String) entry.getKey();
              IDMColumnMetaData col = (IDMColumnMetaData) entry.getValue();

              String typeName = col.getTypeName();
              int dataType = col.getDataType();
              int columnSize = col.getSize();
              int columnScale = col.getScale();
              boolean columnNullable = col.isNullable();
  
              createSql.append(columnName).append(" ").append(typeName);
  
              // append the size (and scale) for types that need one
              switch(dataType)
              {
                // Long types are declared without a length. VARBINARY, CHAR and VARCHAR get their
                // size, e.g. VARCHAR(20). DECIMAL gets precision and scale, e.g. DECIMAL(10,2).
                // Types such as INTEGER, DOUBLE or DATE take the bare type name.
                case Types.LONGVARBINARY:
                case Types.LONGVARCHAR:
                  break;
                case Types.VARBINARY:
                case Types.CHAR:
                case Types.VARCHAR:
                  createSql.append("(").append(columnSize).append(")");
                  break;
                case Types.DECIMAL:
                  createSql.append("(").append(columnSize)
                                       .append(",")
                                       .append(columnScale)
                                       .append(")");
                  break;
               // LOB columns get a length only when the reported type name is exactly BLOB or
               // CLOB. Any other type name reported for those JDBC types is written without one.
               case Types.BLOB:
               case Types.CLOB:
						if(typeName.equals("BLOB") || 
						   typeName.equals("CLOB"))
						{
							createSql.append("(").append(columnSize).append(")");
						}												
                  break;
                default:
                  break;
                }
  
              // Take care of null constraints
              if (!columnNullable)
                createSql.append(" NOT NULL");
                
              createSql.append(",");              
            }

            // Add the scoring-specific columns
            switch (getModelType())
            {
              // The codes are those set by initModel: 1 classification, 2 clustering, 3
              // regression. Column names come from the configurable fields, so renaming them
              // before score() changes the created table. Example for classification with key ID
              // INTEGER NOT NULL: "CREATE TABLE OUT (ID INTEGER NOT NULL,PREDICTED_CLASS
              // VARCHAR(100),CONFIDENCE DOUBLE)".
              case 1: // classification
                createSql.append(predictedClassColumn).append(" VARCHAR(100),");
                createSql.append(confidenceColumn).append(" DOUBLE");
                break;
              case 2: // clustering
                createSql.append(clusterIDColumn).append(" INTEGER,");
                createSql.append(clusterQualityColumn).append(" DOUBLE,");
                createSql.append(clusterScoreColumn).append(" DOUBLE");
                break;
              case 3: // regression
                createSql.append(predictedValueColumn).append(" DOUBLE,");
                createSql.append(RBFRegionIDColumn).append(" INTEGER");
                break;
              default:
                // An unknown model type is reported before CREATE runs, but after the output table
                // has already been dropped above.
                throw new TableScorerException(resourceBundle.getString("validation_undefined_model_type"));
            }
                                      
            createSql.append(")");
            
             Statement stat = connection.createStatement();
             // The DDL runs on the caller's connection. Any SQLException, e.g. from a type name
             // the database rejects, reaches score() unchanged through the rethrow below.
             stat.execute(createSql.toString());
         }
         catch (SQLException e)
         {
            throw e;
         }
      }
      else
      {
         // Reports only the first missing piece, checking the input table, then the output table,
         // and otherwise the unread model.
         String msg = "";
         
         if ((inputTable == null) ||
             inputTable.equals(""))
            msg = resourceBundle.getString("validation_no_input_table");
         else
         {
            if ((outputTable == null) ||
               outputTable.equals(""))
               msg = resourceBundle.getString("validation_no_output_table");
            else
               msg = resourceBundle.getString("validation_model_not_initialized");
         }
         
         throw new TableScorerException(msg);
      }
      
      return;
   }

   
   /**
    * Maps integer result-field codes to the output columns that receive them, for use by
    * SQLGenerator. A code is added only when the output table has a column whose name equals the
    * configured name exactly. The lookup is case-sensitive, so a configured name must match the
    * case stored in the catalog. Returns null when the model type is -1, the output table is
    * absent, no configured column exists, or metadata cannot be read.
    */
   private Map generateResultFieldColumnMap()
   {
      HashMap map = new HashMap();
      
      // Must have a model type and an existing output table
      if ((getModelType() != -1) &&
          (outputTableExists()))
      {
         try
         {
            validateConnection();
            
            String schema = null;
            String table = "";
            
            // The output name is split at its first dot, and both parts are upper-cased for the
            // column lookup, as in the other helpers.
            int pointIndex = outputTable.indexOf(".");
            if (pointIndex != -1)
            {
               schema = outputTable.substring(0, pointIndex);
               table = outputTable.substring(pointIndex+1,outputTable.length());
            }
            else
               table = outputTable;

            DatabaseMetaData dbMetaData = connection.getMetaData();
            ResultSet set = dbMetaData.getColumns(connection.getCatalog(), (schema == null) ? null : schema.toUpperCase(), table.toUpperCase(), null);

            // An empty column list, e.g. when the lookup matches no table, leaves the map empty so
            // that null is returned.
            if (set.next())
            {
               Hashtable outputColumns = new Hashtable();
               do
               {
                  outputColumns.put(set.getString("COLUMN_NAME"), new Integer(set.getInt("DATA_TYPE")));
               }
               while (set.next());
               
               // keys are the result field codes expected by SQLGenerator
               switch (getModelType())
               {
                  // Example: a clustering output table with CLUSTER_ID and CLUSTER_SCORE but no
                  // CLUSTER_QUALITY yields {2 to CLUSTER_ID, 8 to CLUSTER_SCORE}. Missing result
                  // columns are left out rather than treated as errors. The codes are distinct
                  // powers of two used only as map keys here.
                  case 2: // clustering
                     if (outputColumns.get(getClusterIDColumn()) != null)
                        map.put(new Integer(2), getClusterIDColumn());
                     if (outputColumns.get(getClusterQualityColumn()) != null)
                        map.put(new Integer(4), getClusterQualityColumn());
                     if (outputColumns.get(getClusterScoreColumn()) != null)
                        map.put(new Integer(8), getClusterScoreColumn());
                     break;
                  // Classification contributes codes 16 and 1, regression contributes 32 and 64,
                  // and any other model type clears the map.
                  case 1: // classification
                     if (outputColumns.get(getPredictedClassColumn()) != null)
                        map.put(new Integer(16), getPredictedClassColumn());
                     if (outputColumns.get(getConfidenceColumn()) != null)
                        map.put(new Integer(1), getConfidenceColumn());
                     break;
                  case 3: // regression
                     if (outputColumns.get(getPredictedValueColumn()) != null)
                        map.put(new Integer(32), getPredictedValueColumn());
                     if (outputColumns.get(getRBFRegionIDColumn()) != null)
                        map.put(new Integer(64), getRBFRegionIDColumn());
                     break;
                  default:
                     map.clear();
                     break;
               }
            }
            else
               map.clear();
         }
         catch (SQLException e)
         {
            // Make no mapping...
            map.clear();
         }
         
      }
      else
         map.clear();
      
      // If no data in mapping, set it to null
      if ( map.size() == 0 )
         map = null;
      
      return map;
   }
   
   /**
    * Reads the model named by the parsed query. It checks the model column's type to set the model
    * type, selects the model as a CLOB through a function named after that type, and passes the
    * CLOB's ASCII stream to initModelMetadata in the superclass. The query and all three parsed
    * parts must be non-empty, or ModelException is thrown before any database access.
    */
   protected void initModel() throws ModelException, SQLException
   {
	   String msg = ""; // general anonymous string object to hold errors for
						// placement in exceptions

	   if ((modelQuery == null) || modelQuery.equals("") || (modelTableName == null) || modelTableName.equals("") || (modelColumnName == null) || modelColumnName.equals("") || (modelTableSearchCondition == null) || modelTableSearchCondition.equals(""))
	   {
		   throw new ModelException(resourceBundle.getString("model_undefined_model_query"));
	   }

	   try
	   {
		   // Get the data type of the column in the table
		   // Throw an exception right now if
		   // a) the column is not a DB2 UDT
		   // b) the column is anything other than a DM_ClasModel, DM_ClusteringModel or DM_RegressionModel

		   String typeName = "";

		   validateConnection();

		   String schema = null;
		   String table = "";

		   // Example: "s.models" gives schema S and table MODELS for the lookup. Without a dot the
		   // schema stays null.
		   int pointIndex = modelTableName.indexOf(".");
		   if (pointIndex != -1)
		   {
			   schema = modelTableName.substring(0, pointIndex);
			   table = modelTableName.substring(pointIndex + 1, modelTableName.length());
		   }
		   else
			   table = modelTableName;

		   String[] typeNames = null;
		   
		   try
		   {
		      IDMTableMetaData tableMetaData = new IDMDB2TableMetaData();
              // The lookup is narrowed to the model column, upper-cased, so the first returned
              // type name is that column's type.
              tableMetaData.setTableInformation(connection, connection.getCatalog(), (schema == null) ? null : schema.toUpperCase(), table.toUpperCase(), modelColumnName.toUpperCase());
              typeNames = tableMetaData.getColumnTypeNames();
		   }
		   catch (SQLException e)
		   {
		      throw new java.lang.Error("error_cannot_get_metadata_from_db");
		   }

		   // Null type names mean the table or column was not found. The message quotes the query
		   // and states the expected format.
		   if (typeNames == null)
		   {
			   msg = resourceBundle.getString("model_cannot_find_model_with_model_query");
			   MessageFormat form= new MessageFormat(resourceBundle.getString("model_specified_query"));
			   msg += "\n" + form.format(new Object[] {modelQuery}).toString();
			   msg += "\n" + resourceBundle.getString("model_expected_query_format");

			   throw new ModelException(msg);
		   }
		   
		   typeName = typeNames[0];

		   String typePrefix = "";
		   
		   if (typeName != null)
		   {
			   // Strip out the schema name now...  Just make sure that they're
			   // all intelligent miner udts
			   pointIndex = typeName.indexOf(".");
			   // The type name may carry a schema, e.g. "S.DM_ClasModel". Everything up to and
			   // including the first dot is dropped before the case-insensitive comparison.
			   if (pointIndex != -1)
			   {
				   typeName = typeName.substring(pointIndex + 1, typeName.length());
			   }

			   // The type code set here drives every later branch on getModelType(). The prefix
			   // chooses the function used in the model SELECT below.
			   if (typeName.equalsIgnoreCase("DM_ClusteringModel"))
			   {
				   setModelType(2); // clustering
				   typePrefix = "Clus"; // Needed to build the select
										// statement for the model
			   }
			   else if (typeName.equalsIgnoreCase("DM_ClasModel"))
			   {
				   setModelType(1); // classification
				   typePrefix = "Clas"; // Needed to build the select
										// statement for the model
			   }
			   else if (typeName.equalsIgnoreCase("DM_RegressionModel"))
			   {
				   setModelType(3); // regression
				   typePrefix = "Reg"; // Needed to build the select statement
									   // for the model
			   }
			   else
			   {
				   // This model udt is not supported.  Throw an exception
				   msg = new MessageFormat(resourceBundle.getString("model_unsupported_udt_for_model")).format(new Object[] {typeName}).toString();
				   msg += "\n" + resourceBundle.getString("model_supported_udt_for_model");

				   // Any other type name is rejected with a message naming it and listing the
				   // supported ones. The model type is not changed by this branch.
				   throw new ModelException(msg);
			   }
		   }

		   StringBuffer query = new StringBuffer();
		   // Example: a classification model in column m of table s.models with condition "ID = 5
		   // " gives "SELECT IDMMX.DM_EXPCLASMODEL(M) FROM S.MODELS WHERE ID = 5 ". Column and
		   // table are upper-cased, and the condition is kept verbatim.
		   query.append("SELECT IDMMX.DM_EXP").append(typePrefix.toUpperCase()).append("MODEL(");
		   query.append(modelColumnName.toUpperCase()).append(")");
		   query.append(" FROM ").append(modelTableName.toUpperCase());
		   query.append(" WHERE ").append(modelTableSearchCondition);

		   InputStream modelStream = null;

		   try
		   {
			   Statement stat = connection.createStatement();
			   // The query will be issued like this:
			   // SELECT IDMMX.DM_EXP<mining function>MODEL(modelColumnName) FROM
			   // modelTableName WHERE modelTableSearchCondition

			   ResultSet modelSet = stat.executeQuery(query.toString());
			   // Only the first returned row is used, so further rows matching the condition are
			   // ignored. No row at all raises ModelException quoting the query.
			   if (modelSet.next())
			   {
				   // clob in lob table...
				   Clob clob = modelSet.getClob(1);
				   // The CLOB content is taken as an ASCII byte stream, which must stay open until
				   // initModelMetadata has consumed it below.
				   modelStream = clob.getAsciiStream();
				   
					try
					{
						// the character stream is opened and closed without being read
						Reader reader = clob.getCharacterStream();
						reader.close();
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
			   }
			   else
			   {
				   msg = resourceBundle.getString("model_cannot_find_model_with_model_query");
				   MessageFormat form= new MessageFormat(resourceBundle.getString("model_specified_query"));
				   msg += "\n" + form.format(new Object[] {modelQuery}).toString();
				   msg += "\n" + resourceBundle.getString("model_expected_query_format");

				   throw new ModelException(msg);
			   }
		   }
		   catch (SQLException e)
		   {
			   throw e;
		   }

		   // Raised when the query returned a row but no stream was obtained from it.
		   if (modelStream == null)
		   {
			   throw new ModelException(resourceBundle.getString("model_specified_model_is_null"));
		   }

		   try
		   {
			   // Null is passed as the second argument. An IOException while closing the stream is
			   // only printed, so the model still counts as read.
			   initModelMetadata(modelStream, null);
			   isModelInit = true;
			   modelStream.close();
		   }
		   catch (ModelException e)
		   {
			   throw e;
		   }
		   catch (IOException e)
		   {
			   e.printStackTrace();
		   }

	   }
	   catch (SQLException e)
	   {
		   throw e;
	   }

	   return;
   }
   
   /**
    * Splits the query on spaces and expects "SELECT column FROM table WHERE condition", matching
    * keywords case-insensitively. Example: "select M from S.MODELS where ID = 5" gives column "M",
    * table "S.MODELS" and condition "ID = 5 ". Returns false for null, "", a wrong keyword or any
    * missing part, and the stored fields change only on success.
    */
   private boolean parseModelQuery(String modelQuery)
   {
      boolean errorFlag = false;
      String tmpModelTableName = "";   
	  String tmpModelColumnName = "";   
	  String tmpModelTableSearchCondition = "";   
	     
      if ((modelQuery != null) && !modelQuery.equals("")) {
    	  
		  // Only the space character separates tokens, and runs of spaces count as one. A line
		  // break or tab next to a keyword therefore joins it to its neighbour, e.g. "M\nFROM",
		  // and the parse fails.
		  StringTokenizer tok = new StringTokenizer(modelQuery, " ");
		  String token = "";
		
		  if (tok.hasMoreTokens()) {
			  token = tok.nextToken();
		  }
		  else {
			  token = "";	  
		  }
		
		  if (token.equalsIgnoreCase("SELECT"))
		  {
			 if (tok.hasMoreTokens()) {
	  			  token = tok.nextToken();
			 } else {
				 token = "";	  
			 }
				 
			 // The column token is taken as it stands. A column expression containing spaces would
			 // be split, and its next piece would fail the FROM check.
			 if (!token.equals("")) {
				 tmpModelColumnName = token;   
			 } else {
				errorFlag = true;
			 }					
		
			 if (tok.hasMoreTokens()) {
					  token = tok.nextToken();	  
			 } else {
				token = "";	  
			 }
			
		  	 // Once errorFlag is set, the later keyword checks are skipped, and the enclosing else
		  	 // branches keep it set.
		  	 if (!errorFlag && token.equalsIgnoreCase("FROM")) {		
				 if (tok.hasMoreTokens()) {
	  			 	token = tok.nextToken(); 
		 		 } else {
					token = "";	  
		 		 }
			 
		 		if (!token.equals("")) {
			 		tmpModelTableName = token;   
		 		} else {
					errorFlag = true;
		 		}					
		
		 		if (tok.hasMoreTokens()) {
					  token = tok.nextToken();	  
		 		} else {
					token = "";	  
		 		}
			 
		 		 if (!errorFlag && token.equalsIgnoreCase("WHERE")) {	
					 while (tok.hasMoreTokens())
					 {
	  			 		// Condition tokens are re-joined with one space each plus a trailing
	  			 		// space, so "ID  =  5" becomes "ID = 5 ". This also happens to spaces
	  			 		// inside quoted literals.
	  			 		tmpModelTableSearchCondition += (tok.nextToken() + " " );
					 }
		 		 } else {
					errorFlag = true;
		 		 }
		 	 } else {
				errorFlag = true;
		 	 }
		  } else {
			errorFlag = true;
		  }
	  }
	     
	  if (errorFlag != true) {
	  	 // A bare "SELECT M FROM T WHERE" leaves the condition empty and is rejected here, even
	  	 // though every keyword matched.
	  	 if ((tmpModelTableName.equals("")) || (tmpModelColumnName.equals("")) || (tmpModelTableSearchCondition.equals(""))) {
		    errorFlag = true;
	     } else {
	     	modelTableName = tmpModelTableName;
	     	modelColumnName = tmpModelColumnName;
	     	modelTableSearchCondition = tmpModelTableSearchCondition;
	     }
	  }
	     
	  return !errorFlag;
   }
   
   /**
    * Returns true when getTables finds at least one table matching the upper-cased name parts. An
    * empty name gives false, and so does any SQLException, including one for a null or closed
    * connection.
    */
   private boolean outputTableExists()
   {
      boolean result = false;
   
      if (outputTable != null && !outputTable.equals(""))
      {
         try
         {
        	validateConnection();
            
            String outSchema = null;
            String outTable = "";
            
            int pointIndex = outputTable.indexOf(".");
            if (pointIndex != -1)
            {
               outSchema = outputTable.substring(0, pointIndex);
               outTable = outputTable.substring(pointIndex+1,outputTable.length());
            }
            else
               outTable = outputTable;
            
            DatabaseMetaData dbMetaData = connection.getMetaData();
            // A null type filter means views and other table types also count as existing.
            ResultSet tableSet = dbMetaData.getTables(connection.getCatalog(), (outSchema == null) ? null : outSchema.toUpperCase(), outTable.toUpperCase(), null);
            
            //
            // If getTables returned a row, then the table
            // exists.
            //
            if (tableSet.next())
            {
               result = true;
            }
            else
            {
               result = false;
            }
         }
         catch (SQLException e)
         {            
            result = false;
         }
      }
      
      return result;
   }

   /**
    * Drops the output table by its name as given. A table that does not exist is not an error, so
    * this can run unconditionally before creation. An empty name raises TableScorerException, and
    * an invalid connection raises SQLException.
    */
   private void dropOutputTable() throws TableScorerException, SQLException
   {
      if ((outputTable != null) &&
         !outputTable.equals(""))
      {
    	 validateConnection();
         StringBuffer dropStat = 
            new StringBuffer().append("DROP TABLE ")
                              .append(outputTable);

         
         Statement stat = connection.createStatement();
       
         try
         {
            stat.execute(dropStat.toString());
         }
         catch (SQLException e)
         {
            // If the table does not exist, then there is nothing to drop
            // Continue if this is error is SQLSTATE 42704 (the name is
            // not defined in the catalog) or if this is error is
            // SQLSTATE 42S02 (Table not found)
            if (e.getSQLState().equals("42704") ||
                e.getSQLState().equals("42S02"))
                  ; // throw away the exception
            else
               throw e;
         }
      }
      else
         throw new TableScorerException(resourceBundle.getString("validation_no_output_table"));
      
      return;
   }

   /**
    * Empties the output table while keeping its definition, as REPLACE_TABLE requires. The no-rows
    * SQLSTATE from deleting an already empty table is ignored, and every other SQLException
    * propagates.
    */
   private void deleteOutputTable() throws SQLException, TableScorerException
   {
	  if ((outputTable != null) &&
	       !outputTable.equals(""))
      {
    	  validateConnection();
    	  StringBuffer deleteStat = 
    		  new StringBuffer().append("DELETE FROM ")
 	            .append(outputTable);
    	  
    	  Statement stat = connection.createStatement();
    	  
    	  try
    	  {
    		  stat.executeUpdate(deleteStat.toString());
    	  }
    	  catch (SQLException e)
    	  {
    		  // If the table was empty, then there is nothing to delete
    		  // Continue if this is error is SQLSTATE 02000 (no rows found)
    		  if (e.getSQLState().equals("02000"))
    	        ; // throw away the exception
    		  else
    	        throw e;
    	  }
      }
	  else
	     throw new TableScorerException(resourceBundle.getString("validation_no_output_table"));

	  return;
   }
   
   /**
    * Caches the bundle Class across instances. The resourceBundle field initializer of the first
    * TableScorer fills it, and later instances reuse it.
    */
   static Class scoringResourceBundleClass;

   /**
    * A missing class surfaces as NoClassDefFoundError while a scorer is being constructed, not as
    * a checked exception.
    */
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
