/*
 * Collects JDBC metadata about one table or view and uses it to generate SQL fragments for the
 * mining procedures. That metadata is the table type, its primary key columns, its unique index
 * columns and per-column details. The constructor reads everything once through DatabaseMetaData
 * and stores it in hashtables and vectors keyed by column or index name. Only
 * determineAliasesMiningTypes changes the stored column objects afterwards, and it must run after
 * construction: it writes MiningData and LogicalDataSpecs rows for a model ID, then reads aliases
 * and field types back. The remaining methods turn the stored columns into an XML literal, a
 * VALUES list, a quoted column list, fresh unique column names or a sampling predicate.
 */
package com.ibm.iminer.easymining;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Nothing refreshes the stored metadata after the constructor, so columns added to the table later
 * are not seen by any method here.
 */
class IDMTableMetaData extends IDMEasyMiningProcedures {

  /**
   * True only when the table's metadata row reports the type VIEW; stays false if the constructor
   * returns early on a null connection.
   */
  private boolean ivIsView;
  private String ivSchema;
  private String ivName;
  /**
   * Maps column name to IDMColumnMetaData; Hashtable enumeration order is unspecified, so every
   * generated list follows that order rather than the table's column order.
   */
  private Hashtable ivColumnsMetaData;
  /**
   * Maps unique index name to a Vector of its column names, filled in the order the index-info
   * rows arrive.
   */
  private Hashtable ivUniqueKeys;
  /**
   * Primary key column names as returned by getPrimaryKeys; empty when the table has no primary
   * key.
   */
  private Vector ivPrimaryKeys;
  
  /**
   * Maximum allowed length of a UDF argument
   */
  private static int cvHashUdfArgumentSize = 1024;
  
  /**
   * Maximum value of the hashcode method
   */
  private static int cvMaxHashValue = 65536;

  /**
   * Checks if a table or view exists in the database
   * 
   * @return true if the table or view was found in the database, false 
   *        otherwise
   */  
  static boolean tableExists(Connection iConn, String iSchema,
      String iName) throws SQLException, Exception {

    if (iConn == null) return false;
    DatabaseMetaData iDBMetaData = iConn.getMetaData();
    // A null schema falls back to the connection's user name, upper-cased before it is used as the
    // schema pattern.
    if (iSchema == null) iSchema = iDBMetaData.getUserName().toUpperCase();
    // getTables treats schema and name as LIKE patterns, so a name containing _ or % can match
    // other tables too; any returned row counts as existing.
    ResultSet iRsTableEx = iDBMetaData.getTables(null, iSchema, iName, null);
    try {
      return iRsTableEx.next();
    } finally {      
      iRsTableEx.close();
    }
  }
  
  /**
   * Gets the type of a table in the database
   * 
   * @return The type of the table or null if the table does not exist 
   */  
  protected static String getTableType(Connection iConn, 
      String iSchema, String iName) throws SQLException, Exception {

    String iAnswer = null;
    if (iConn == null) return null;
    DatabaseMetaData iDBMetaData = iConn.getMetaData();
    if (iSchema == null) iSchema = iDBMetaData.getUserName().toUpperCase();
    ResultSet iRsTableEx = iDBMetaData.getTables(null, iSchema, iName, null);
    try {
      // Column 4 of a getTables row is TABLE_TYPE, such as TABLE or VIEW; only the first matching
      // row is used.
      if (iRsTableEx.next()) iAnswer = iRsTableEx.getString(4);
    } finally {
      iRsTableEx.close();
    }
    return iAnswer;
  }
  
  /**
   * Reads the table type, primary keys, unique indexes and columns in that order, and throws an
   * SQLException through IDMErrorMessage when no table or view matches. With a null connection it
   * returns at once and leaves every field null.
   */
  IDMTableMetaData(Connection iConn, String iSchema, String iName) throws SQLException, Exception {

    if (iConn == null) return;
    DatabaseMetaData iDBMetaData = iConn.getMetaData();
    if (iSchema == null) iSchema = iDBMetaData.getUserName().toUpperCase();
    ResultSet iRsTableEx = iDBMetaData.getTables(null, iSchema, iName, null);
    try {    
      if (iRsTableEx.next()) ivIsView = iRsTableEx.getString(4).equals("VIEW");
      else {
        iRsTableEx.close();
        (new IDMErrorMessage("The table/view \"" + iSchema + "." +
                             iName + "\" does not exist",
                             IDMErrorMessage.cvTableOrViewNotExists, 
                             cvSQLStateError, iSchema + "." + iName)).throwSQLException();
      }
    } finally {      
      iRsTableEx.close();
    }
    // The schema is stored after the default was applied, so ivSchema is not null once a table was
    // found.
    ivSchema = iSchema;
    ivName      = iName;
    ivColumnsMetaData = new Hashtable();
    ivUniqueKeys     = new Hashtable();
    ivPrimaryKeys = new Vector();
    ResultSet iRsPrimaryKeys = iDBMetaData.getPrimaryKeys(null, iSchema, iName);
    IDMEasyMiningProcedures.writeDebugMsg("Primary keys");
    // In getPrimaryKeys rows, column 4 is COLUMN_NAME and column 5 is KEY_SEQ; only the column
    // name is kept, the rest goes to the debug log.
    while (iRsPrimaryKeys.next()) {
      String iCatalog = iRsPrimaryKeys.getString(2);
      String iTableSchema = iRsPrimaryKeys.getString(3);
      String iColumnName = iRsPrimaryKeys.getString(4);
      int iKeySeq = iRsPrimaryKeys.getInt(5);
      String iOut = iCatalog + "." + iTableSchema + " " + iColumnName + "-" + iKeySeq;
      IDMEasyMiningProcedures.writeDebugMsg(iOut);
      ivPrimaryKeys.add(iColumnName);
    }
    IDMEasyMiningProcedures.writeDebugMsg("End Primary keys");
    iRsPrimaryKeys.close();
    // Only unique indexes are requested, and approximate=false asks the driver for accurate rather
    // than possibly cached statistics.
    boolean iUnique = true;
    boolean iApproximate = false;
    ResultSet iRsIndexKeys = iDBMetaData.getIndexInfo(null, iSchema, iName, 
        iUnique, iApproximate);
    IDMEasyMiningProcedures.writeDebugMsg("Unique index keys");
    // In getIndexInfo rows, column 6 is INDEX_NAME, 8 is ORDINAL_POSITION and 9 is COLUMN_NAME.
    while (iRsIndexKeys.next()) {
      String iCatalog = iRsIndexKeys.getString(2);
      String iTableSchema = iRsIndexKeys.getString(3);
      String iIndexName = iRsIndexKeys.getString(6);
      String iColumnName = iRsIndexKeys.getString(9);
      int iOrdinalPosition = iRsIndexKeys.getInt(8);
      String iOut = iIndexName + ": " + iCatalog + "." + iTableSchema + " " + iColumnName + "-" + iOrdinalPosition;      
      IDMEasyMiningProcedures.writeDebugMsg(iOut);
      // Rows of type tableIndexStatistic carry a null INDEX_NAME and describe no index, so they
      // are skipped before the Hashtable lookup, which rejects a null key.
      if (iIndexName == null) continue;
      // Columns of a multi-column index arrive as separate rows and are appended to the same
      // Vector; the put is harmless when that Vector was already stored.
      Vector iIndexColumns = (Vector) ivUniqueKeys.get(iIndexName);
      if (iIndexColumns != null) iIndexColumns.add(iColumnName);
      else {
        iIndexColumns = new Vector();
        iIndexColumns.add(iColumnName);
      }
      ivUniqueKeys.put(iIndexName, iIndexColumns);      
    }    
    IDMEasyMiningProcedures.writeDebugMsg("End unique index keys");
    iRsIndexKeys.close();
    ResultSet iRsColumnsMetaData = iDBMetaData.getColumns(null, iSchema, 
        iName, null);
    IDMEasyMiningProcedures.writeDebugMsg("Columns meta data");
    // The getColumns fields used are 4 COLUMN_NAME, 6 TYPE_NAME, 7 COLUMN_SIZE and 18 IS_NULLABLE.
    // Only "YES" counts as nullable, so "NO" and the empty unknown value both give false.
    while (iRsColumnsMetaData.next()) {
      String iCatalog = iRsColumnsMetaData.getString(2);
      String iTableSchema = iRsColumnsMetaData.getString(3);
      String iColumnName = iRsColumnsMetaData.getString(4);
      String iDataType  = iRsColumnsMetaData.getString(5);
      String iTypeName  = iRsColumnsMetaData.getString(6);
      int iColumnSize = iRsColumnsMetaData.getInt(7);
      boolean iNullable = iRsColumnsMetaData.getString(18).equals("YES");
      String iOut = iCatalog + " " + iTableSchema + " " + iColumnName + " " + iDataType + " " + iTypeName +
                    " " + iColumnSize + " " + iNullable;  
      IDMEasyMiningProcedures.writeDebugMsg(iOut);
      IDMColumnMetaData iColumnMetaData = new IDMColumnMetaData(iColumnName,
              iTypeName, iColumnSize, iTypeName, iNullable);
      // A duplicate column name would replace the earlier entry, as the Hashtable holds one object
      // per name.
      ivColumnsMetaData.put(iColumnName, iColumnMetaData);
    } 
    IDMEasyMiningProcedures.writeDebugMsg("End Columns meta data");
    iRsColumnsMetaData.close();
  }

  IDMTableMetaData(Connection iConn, String iSchema, String iName,
                   String iModelId, String iOptionalParameters) throws SQLException, Exception {
    // Columns must be loaded first, because the alias and mining type lookups in
    // determineAliasesMiningTypes search ivColumnsMetaData and use ivSchema and ivName.
    this(iConn, iSchema, iName);
    determineAliasesMiningTypes(iConn, iModelId, iOptionalParameters);
  }

/**
 * This method finds the aliases and mining types of the columns and sets them
 * in the IDMColumnMetaData objects.
 */
  public void determineAliasesMiningTypes(Connection iConn, String iModelId, String iOptionalParameters) 
      throws SQLException, Exception {

    ResultSet iRsAliases = null;
    ResultSet iRsFieldCount = null;
    ResultSet iRsFieldDetail = null;
    PreparedStatement iStatement = null;
    PreparedStatement iCountStatement = null;
    try {
      IDMEasyMiningProcedures.writeDebugMsg("\nDetermining the field aliases:");
      String iDummy = null;
      // Every statement below binds this qualified ID, so the MiningData and LogicalDataSpecs rows
      // for the model share one key.
      String iQualifiedModelId = IDMEasyMiningProcedures.qualifiedName(iModelId);
      // Decompose the optional parameters
      Vector iMiningMethod = new Vector();
      Vector iLogicalDataSpecMethod = new Vector();
      // Splits the optional parameters into mining-data method calls and logical-data-spec method
      // calls held in the two Vectors, which buildMethodCalls then consumes batch by batch.
      decomposeOptionalParameters(IDMEasyMiningProcedures.cvRule, 
        iOptionalParameters, iMiningMethod, iLogicalDataSpecMethod,
        null, null, null, null);
      StringBuffer iMiningDataMethods = new StringBuffer(50);
      StringBuffer iLogicalDataSpecMethods = new StringBuffer(50);
      // Fills the buffers from the first cvMaxNbMethodCalls optional parameters; iFinished tells
      // whether all of them fit, otherwise the loop below applies the rest in further batches.
      boolean iFinished = buildMethodCalls(IDMEasyMiningProcedures.cvMaxNbMethodCalls, 
        iMiningMethod, iLogicalDataSpecMethod, null, null, iMiningDataMethods, 
        iLogicalDataSpecMethods, null, null);
      writeDebugMsg("Decomposition of the first " + IDMEasyMiningProcedures.cvMaxNbMethodCalls + " optional parameters:");
      writeDebugMsg("Mining data method calls: " + iMiningDataMethods.toString());
      writeDebugMsg("Logical data spec method calls: " + iLogicalDataSpecMethods.toString());
      String iDelete = "delete from " + cvModelingSchema + 
          ".MiningData " + "where ID = ?";
      String iDelete2 = "delete from " + cvModelingSchema + 
          ".LogicalDataSpecs " + "where ID = ?";
      writeDebugMsg("Delete mining data statement: " + iDelete);    
      // Existing rows for the model are deleted first so that only the rows built now exist for
      // this ID when it is read back below.
      executeUpdateForId(iConn, iDelete, iQualifiedModelId, 1);
      writeDebugMsg("Delete logical data spec statement: " + iDelete2);
      executeUpdateForId(iConn, iDelete2, iQualifiedModelId, 1);
      // The mining data value is built from the table's qualified name, with the first batch of
      // method calls appended directly after the DM_defMiningData call.
      String iDataString = 
        "INSERT INTO " + cvModelingSchema + ".MiningData(ID, MININGDATA)\n" + 
        "VALUES(\n?, " + cvModelingSchema + 
        ".DM_MiningData()..DM_defMiningData('" + ivSchema + "." + ivName + 
        "')" + iMiningDataMethods.toString() + ")";
      writeDebugMsg("Insert mining data statement:\n" + iDataString);
      int iNbRowsAffected = executeUpdateForId(iConn, iDataString, iQualifiedModelId, 1);
      boolean iLogicalDataSpecInTable = false;
      // The data spec is derived from the mining data, so it is generated now only if the mining
      // data is complete or there are data spec calls in this batch; otherwise generation waits
      // for a later pass.
      if (iFinished == true || !iLogicalDataSpecMethods.toString().equals("")) {
        iLogicalDataSpecInTable = true;
        String iMiningDataString = 
          "INSERT INTO " + cvModelingSchema + 
          ".LogicalDataSpecs(ID, DATASPEC)\n" + 
          "SELECT ID, MININGDATA..DM_genDataSpec()" +  
          iLogicalDataSpecMethods.toString() + "\nFROM " + cvModelingSchema +
          ".MiningData\n WHERE ID = ?"; 
        writeDebugMsg("Insert logical data spec statement:\n " + iMiningDataString);
        iNbRowsAffected = executeUpdateForId(iConn, iMiningDataString, iQualifiedModelId, 1);
      }
      // Each pass clears both buffers and refills them with the next batch; the loop ends on the
      // pass where buildMethodCalls reports all options included.
      while (iFinished == false) {
        iFinished = 
          buildMethodCalls(IDMEasyMiningProcedures.cvMaxNbMethodCalls, 
            iMiningMethod, iLogicalDataSpecMethod, null, null, 
            iMiningDataMethods.delete(0, iMiningDataMethods.length()),
            iLogicalDataSpecMethods.delete(0, iLogicalDataSpecMethods.length()), 
            null, null);
        if (iFinished == true) writeDebugMsg("All options included");
        writeDebugMsg("\nDecomposition of the next " +
          IDMEasyMiningProcedures.cvMaxNbMethodCalls + " optional parameters:");
        writeDebugMsg("Mining data method calls: " + iMiningDataMethods.toString());
        // The subselect reads the current value for the ID and applies the batch to it, so the
        // statement has two ID placeholders, bound by executeUpdateForId with a count of 2.
        String iMiningDataString = "update " + cvModelingSchema + ".MiningData \n" + 
          "set MININGDATA = \n(\nselect MININGDATA" + iMiningDataMethods.toString() + " \n" + 
          "from " + cvModelingSchema + ".MiningData where ID = ?\n" +
          ")\n" + "where ID = ?\n";
        writeDebugMsg("Update mining data string:\n" + iMiningDataString);
        iNbRowsAffected = executeUpdateForId(iConn, iMiningDataString, iQualifiedModelId, 2);
        // On the final pass this condition always holds, so when the loop ends a LogicalDataSpecs
        // row has always been inserted or updated for the ID.
        if (iFinished == true || !iLogicalDataSpecMethods.toString().equals("")) {
          iMiningDataString = null;
          // The flag records whether a LogicalDataSpecs row exists yet: if so it is updated in
          // place, otherwise it is derived from the now extended mining data.
          if (iLogicalDataSpecInTable == true) {
            iMiningDataString = "update " + cvModelingSchema + ".LogicalDataSpecs \n" + 
            "set DATASPEC = \n(\nselect DATASPEC" + iLogicalDataSpecMethods.toString() + " \n" + 
            "from " + cvModelingSchema + ".LogicalDataSpecs where ID = ?\n" +
            ")\n" + "where ID = ?\n";
            writeDebugMsg("Update logical data spec statement:\n" + iMiningDataString);
            iNbRowsAffected = executeUpdateForId(iConn, iMiningDataString, iQualifiedModelId, 2);
          }
          else {
            iLogicalDataSpecInTable = true;
            iMiningDataString = 
            "INSERT INTO " + cvModelingSchema + 
            ".LogicalDataSpecs(ID, DATASPEC)\n" + 
            "SELECT ID, MININGDATA..DM_genDataSpec()" +  
            iLogicalDataSpecMethods.toString() + "\nFROM " + cvModelingSchema +
            ".MiningData\n WHERE ID = ?"; 
            writeDebugMsg("Insert logical data spec statement:\n" + iMiningDataString);
            iNbRowsAffected = executeUpdateForId(iConn, iMiningDataString, iQualifiedModelId, 1);
          }
        }
      } 
      // dm_getfields lists each source column with its alias from the stored mining data; aliases
      // are attached to matching columns, and rows for unknown names are ignored.
      String iGetNames = 
        "SELECT colname, alias FROM TABLE (idmmx.dm_getfields((" + 
        "SELECT miningdata FROM " + cvModelingSchema + ".MININGDATA WHERE ID=" +
         "?)))t";
      writeDebugMsg("Determining the aliases of the columns:\n " + iGetNames);
      iStatement = iConn.prepareStatement(iGetNames);
      iStatement.setString(1, iQualifiedModelId);
      iRsAliases = iStatement.executeQuery();
      while (iRsAliases.next()) {
        String iColumnName = iRsAliases.getString(1);
        String iAliasName  = iRsAliases.getString(2);
        writeDebugMsg("Alias name for \"" + iColumnName + 
          ": \"" + iAliasName + "\"");
        IDMColumnMetaData iColumnMetaData = getColumn(iColumnName);
        if (iColumnMetaData != null) iColumnMetaData.setAliasName(iAliasName);
      }
      String iColumnNames = 
        "select DATASPEC..DM_getNumFields()\nfrom " + cvModelingSchema +
        ".LogicalDataSpecs \nwhere ID = ?";
      writeDebugMsg("Determining the number of fields: \n" + iColumnNames);
      iCountStatement = iConn.prepareStatement(iColumnNames);
      iCountStatement.setString(1, iQualifiedModelId);
      iRsFieldCount = iCountStatement.executeQuery();
      // Stays 0 when no row is returned, so no field details are queried
      int iFieldCount = 0; 
      if (iRsFieldCount.next()) {
        iFieldCount = iRsFieldCount.getInt(1);
      }
      // Fields are numbered 1 to iFieldCount; one prepared statement is reused, with the index
      // bound to both placeholders and the ID to the third.
      if (iFieldCount > 0) {
        String iGetMiningType = 
          "SELECT DATASPEC..DM_getFldName(CAST(? AS INTEGER)), " + 
          "DATASPEC..DM_getFldType(DATASPEC..DM_getFldName(CAST(? AS INTEGER)))" +
          " FROM " + cvModelingSchema + 
          ".LogicalDataSpecs WHERE ID = ?";
        writeDebugMsg("Logical data spec fields query:\n" + iGetMiningType);
        PreparedStatement iPreparedStatement = iConn.prepareStatement(iGetMiningType);
        iPreparedStatement.setString(3, iQualifiedModelId);
        for (int i = 1; i <= iFieldCount; i++) {
          iPreparedStatement.setInt(1, i);
          iPreparedStatement.setInt(2, i);
          iRsFieldDetail = iPreparedStatement.executeQuery();
          if (iRsFieldDetail.next()) {
            String iFieldName = iRsFieldDetail.getString(1);
            short iType = iRsFieldDetail.getShort(2);
            String iOut = iFieldName + " : " + (new Integer(iType)).toString();
            writeDebugMsg("Lds field with type: " + iOut);
            // Data spec fields are named by alias, not by column name, so the lookup goes through
            // the aliases set above; a field with no matching alias is skipped.
            IDMColumnMetaData iColumnMetaData = getColumnWithAlias(iFieldName, false);
            if (iColumnMetaData != null) iColumnMetaData.setMiningType(iType);
          }
          iRsFieldDetail.close();
        }
        iPreparedStatement.close();
      }
    }
    finally {
      // Each resource is closed only if it was created, since an exception part way through can
      // leave any of them null.
      if (iRsAliases != null) {
        writeDebugMsg("Closing the result set 1");
        iRsAliases.close();
      }
      if (iRsFieldCount != null) {
        writeDebugMsg("Closing the result set 2");
        iRsFieldCount.close();
      }
      if (iRsFieldDetail != null) {
        writeDebugMsg("Closing the result set 3");
        iRsFieldDetail.close();
      }
      if (iStatement != null) {
        writeDebugMsg("Closing the statement");
        iStatement.close();
      }
      if (iCountStatement != null) {
        iCountStatement.close();
      }
    }
  }

  /**
   * Binds the same ID to parameters 1 through aIdCount, runs the update and returns the affected
   * row count; the statement is closed even when execution fails.
   */
  private static int executeUpdateForId(Connection aConn, String aSql, String aId,
      int aIdCount) throws SQLException {
    PreparedStatement iPs = aConn.prepareStatement(aSql);
    try {
      for (int i = 1; i <= aIdCount; i++) iPs.setString(i, aId);
      return iPs.executeUpdate();
    } finally {
      iPs.close();
    }
  }
    
  public boolean isView() {
    return ivIsView;
  }
  
  public String getSchena() {
    return ivSchema;
  }
  
  public String getName() {
    return ivName;
  }
  
  /**
   * Returns the live Hashtable, not a copy, so changes made by a caller alter this object's state.
   */
  public Hashtable getColumnsMetaData() {
    return ivColumnsMetaData;
  }
  
  public Vector getPrimaryKeys() {
    return ivPrimaryKeys;
  }
  
  public Hashtable getUniqueKeys() {
    return ivUniqueKeys;
  }
  
  String createColumnsXMLString() {
    return createColumnsXMLString(null, null);
  }
  
  /**
   * Builds a single-quoted SQL string literal of Column elements, one per line, each with the name
   * and the getSqlMMType value as attributes. With no column passing the filters the result is
   * just two quotes.
   */
  String createColumnsXMLString(Vector includedNamesSet, Vector excludedNamesSet) {
    String iXML = "'";
    for (Enumeration iColumns = ivColumnsMetaData.elements();iColumns.hasMoreElements(); ) {
      IDMColumnMetaData iColumnMetaData = (IDMColumnMetaData) iColumns.nextElement();
      String iName = iColumnMetaData.getName();
      String iType = iColumnMetaData.getSqlMMType();
      // A non-null include set limits output to its names; the exclude set is applied on top, so a
      // name in both is left out.
      if (includedNamesSet != null && !includedNamesSet.contains(iName))
        continue;
      if (excludedNamesSet == null || !excludedNamesSet.contains(iName)) {
        // There is no newline before the first element, which is detected by the text still being
        // only the opening quote.
        String iSpacer = iXML.equals("'") ? "" : "\n";
        iXML = iXML + iSpacer + "<Column  name=\"" + iName + "\"  sqlType=\"" + iType + "\"/>";
      } 
    }
    iXML = iXML + "'";
    return iXML;
  }
  
  /**
   * Produces a VALUES clause with one single-column row per column name, e.g. values ('A'), ('B');
   * with no columns only "values " is returned.
   */
  String createColumnsValuesString() {
    String iList = "values ";
    String iSpacer = "('";
    String iClose = "')";
    for (Enumeration iColumns = ivColumnsMetaData.elements();iColumns.hasMoreElements(); ) {
      IDMColumnMetaData iColumnMetaData = (IDMColumnMetaData) iColumns.nextElement();
      String iName = iColumnMetaData.getName();
      iList = iList + iSpacer + iName + iClose;
      iSpacer = ", ('";
    }
    return iList;
  }

  String createColumnsList(String iPrefix) {
    return createColumnsList(iPrefix, null, null);
  }

  /**
   * Joins double-quoted column names with commas, each preceded by iPrefix, e.g. prefix t. gives
   * t."A",t."B"; returns an empty string when no column passes the filters.
   */
  String createColumnsList(String iPrefix, Vector includedNamesSet, Vector excludedNamesSet) {
    String iList = "";
    for (Enumeration iColumns = ivColumnsMetaData.elements();iColumns.hasMoreElements(); ) {
      IDMColumnMetaData iColumnMetaData = (IDMColumnMetaData) iColumns.nextElement();
      String iName = iColumnMetaData.getName();
      if (includedNamesSet != null && !includedNamesSet.contains(iName))
        continue;
      if (excludedNamesSet == null || !excludedNamesSet.contains(iName)) {
        String iSpacer = iList.equals("") ? "" : ",";
        iList = iList + iSpacer + iPrefix + "\"" + iName + "\"";
      } 
    }
    return iList;
  }

  public boolean containsColumn(String iColumnName) {
    return ivColumnsMetaData.containsKey(iColumnName);
  }
  
  /**
   * Stops at the first column whose alias equals aAliasName; with aMiningTypeMandatory the answer
   * depends only on whether that column has a mining type. aAliasName must not be null.
   */
  public boolean containsColumnWithAlias(String aAliasName, boolean aMiningTypeMandatory) {
    for (Enumeration iColumns = ivColumnsMetaData.elements(); iColumns.hasMoreElements(); ) {
      IDMColumnMetaData iColumnMetaData = (IDMColumnMetaData) iColumns.nextElement();
      if (aAliasName.equals(iColumnMetaData.getAliasName())) {
        if (aMiningTypeMandatory)
          return (iColumnMetaData.getMiningType() != null);
        return true;
      } 
    }
    return false;
  } 
  
  /**
   * Same search as containsColumnWithAlias, returning the column instead of a flag, or null when
   * none matches or the match lacks a required mining type.
   */
  public IDMColumnMetaData getColumnWithAlias(String aAliasName, boolean aMiningTypeMandatory) {
    for (Enumeration iColumns = ivColumnsMetaData.elements(); iColumns.hasMoreElements(); ) {
      IDMColumnMetaData iColumnMetaData = (IDMColumnMetaData) iColumns.nextElement();
      if (aAliasName.equals(iColumnMetaData.getAliasName())) {
        if (aMiningTypeMandatory) {
          if (iColumnMetaData.getMiningType() != null)
            return iColumnMetaData;
          return null;
        }
        return iColumnMetaData;
      } 
    } 
    return null;
  } 
  
  /**
   * Looks up by exact column name, so an alias does not match here.
   */
  public IDMColumnMetaData getColumn(String iColumnName) {
    return (IDMColumnMetaData) ivColumnsMetaData.get(iColumnName);
  }
  
  /**
   * Returns whichever column the Hashtable enumerates first; the table must have at least one
   * column, as nextElement throws on an empty enumeration.
   */
  public String getAColumnName() {
    Enumeration iColumns = ivColumnsMetaData.elements();
    IDMColumnMetaData iColumnMetaData = (IDMColumnMetaData) iColumns.nextElement();
    return iColumnMetaData.getName();
  }

  /**
   * Returns aBaseName if it is neither a column name nor an alias; otherwise tries suffixes 1 to
   * 9, then 10 to 99, then 100 to 999, and returns the num-th free candidate. E.g. with X and X1
   * taken and num 2, X2 counts as the first free one and X3 is returned.
   */
  public String newColumnName(String aBaseName, int num) {
    if (!ivColumnsMetaData.containsKey(aBaseName) && !containsColumnWithAlias(aBaseName, false))
      return aBaseName; 
    int cnt = 0;
    String iName = "";
    int aPrefixLength = aBaseName.length();
    // The prefix is cut to 127, 126 and 125 characters for one, two and three digit suffixes, so a
    // generated name is at most 128 characters long.
    String iPrefix = aBaseName.substring(0, Math.min(127, aPrefixLength));
    int i = 1;
    while (i <= 9) {
      iName = iPrefix + i;
      if (!ivColumnsMetaData.containsKey(iName) && 
          !containsColumnWithAlias(iName, false)) {
        ++cnt;
        if (cnt == num)
          return iName; 
      } 
      ++i;
    } 
    iPrefix = aBaseName.substring(0, Math.min(126, aPrefixLength));
    for (i = 10; i <= 99; i++) {
      iName = iPrefix + i;
      if (!ivColumnsMetaData.containsKey(iName) && 
          !containsColumnWithAlias(iName, false)) {
        ++cnt;
        if (cnt == num)
          return iName; 
      } 
    } 
    iPrefix = aBaseName.substring(0, Math.min(125, aPrefixLength));
    for (i = 100; i <= 999; i++) {
      iName = iPrefix + i;
      if (!ivColumnsMetaData.containsKey(iName) && 
          !containsColumnWithAlias(iName, false)) {
        ++cnt;
        if (cnt == num)
          return iName; 
      } 
    } 
    return iName;
  }
  
  /**
   * Builds a WHERE condition selecting about aPercentage percent of rows; aCaptureSample gives the
   * complementary condition, so the two results split the table. aExtraQuotes doubles the quote
   * characters so the text can sit inside another SQL string literal.
   */
  public String getSampleSearchCondition(double aPercentage, boolean aCaptureSample, boolean aExtraQuotes)
      throws Exception {
    String iCondition = null;
    // Out-of-range percentages are clamped and then turned into a fraction, e.g. 150 becomes 1.0
    // and 25 becomes 0.25.
    double iPercentage = Math.max(Math.min(aPercentage, 100.0D), 0.0D);
    iPercentage /= 100.0D;
    String iQuote = "'";
    if (aExtraQuotes)
      iQuote = "''"; 
    // The hash-based condition is only built when isVersion82 returns true; otherwise the rand
    // fallback at the end is used.
    if (IDMEasyMiningProcedures.isVersion82()) {
      Hashtable iHTKeys = null;
      // The loop runs once and serves as a block to break out of. Primary key columns win, then
      // the first non-empty unique index in Hashtable order; if neither exists, iHTKeys stays
      // null.
      for (;;) {
        if (this.ivPrimaryKeys != null && this.ivPrimaryKeys.size() > 0) {
          iHTKeys = new Hashtable(this.ivPrimaryKeys.size());
          for (Enumeration iColumns = this.ivPrimaryKeys.elements(); iColumns.hasMoreElements(); ) {
            String iName = (String)iColumns.nextElement();
            iHTKeys.put(iName, getColumn(iName));
          } 
          break;
        } 
        if (this.ivUniqueKeys == null || this.ivUniqueKeys.size() <= 0)
          break; 
        // Use the first non-empty unique key
        boolean iFound = false;
        Vector iColumn = null;
        Enumeration iColumns = this.ivUniqueKeys.elements();
        while (iColumns.hasMoreElements()) {
          iColumn = (Vector)iColumns.nextElement();
          if (iColumn != null && 
            iColumn.size() > 0) {
            iFound = true;
            break;
          } 
        } 
        if (!iFound)
          break; 
        iHTKeys = new Hashtable(iColumn.size());
        Enumeration iNames = iColumn.elements();
        while (iNames.hasMoreElements()) {
          String iName = (String)iNames.nextElement();
          iHTKeys.put(iName, getColumn(iName));
        } 
        break;
      } 
      // With no key at all every column is hashed, so identical rows fall on the same side of the
      // split.
      if (iHTKeys == null)
        iHTKeys = this.ivColumnsMetaData; 
      int iCurrentSize = 0;
      Vector iHashCalls = new Vector();
      String iUDFArgument = null;
      for (Enumeration iColumns = iHTKeys.elements(); iColumns.hasMoreElements(); ) {
        IDMColumnMetaData iColumn = (IDMColumnMetaData)iColumns.nextElement();
        // Columns wider than cvHashUdfArgumentSize characters cannot fit in any argument and are
        // left out of the hash.
        if (iColumn.getCharSize() > IDMTableMetaData.cvHashUdfArgumentSize)
          continue; 
        // Columns are packed into arguments of at most cvHashUdfArgumentSize characters, and a
        // column that does not fit closes the current argument as one hash call. E.g. sizes 600,
        // 500 and 300 give two calls: 600 alone, since 500 exceeds the remaining 424, then 500
        // with 300.
        if (iColumn.getCharSize() > IDMTableMetaData.cvHashUdfArgumentSize - iCurrentSize) {
          iHashCalls.add("IDMMX.Hlp_GetHashCode(" + iUDFArgument + ")");
          iUDFArgument = null;
          iCurrentSize = 0;
        } 
        iCurrentSize += iColumn.getCharSize();
        String iSpecific = null;
        // Nullable columns are wrapped in a CASE that substitutes the literal nUlL, because
        // concatenating a null value would make the whole argument null.
        if (iColumn.isNullable()) {
          iSpecific = "case when \"" + iColumn.getName() + "\" is null then " + iQuote + "nUlL" + iQuote + " else char(\"" + iColumn.getName() + "\") end";
        } else if (iColumn.getSqlType().equals("CHAR") || iColumn.getSqlType().equals("VARCHAR") || iColumn.getSqlType().equals("LONG VARCHAR")) {
          iSpecific = "\"" + iColumn.getName() + "\"";
        } else {
          iSpecific = "char(\"" + iColumn.getName() + "\")";
        } 
        if (iUDFArgument == null) {
          iUDFArgument = iSpecific;
          continue;
        } 
        iUDFArgument = iUDFArgument + " || \n" + iSpecific;
      } 
      if (iUDFArgument != null)
        iHashCalls.add("IDMMX.Hlp_GetHashCode(" + iUDFArgument + ")"); 
      if (iHashCalls.size() >= 1) {
        // For n hash calls each threshold is p to the power 1/n times the hash range, so with
        // independent hashes the AND of n tests passes for a fraction p of rows. E.g. p 0.25 with
        // 2 calls gives 0.5 * 65536 = 32768.
        double iMax = Math.pow(iPercentage, 1.0D / iHashCalls.size()) * IDMTableMetaData.cvMaxHashValue;
        String iOperator = null;
        String iRight = null;
        // The capture form negates each test and joins them with OR, which by De Morgan's law is
        // exactly the negation of the AND form.
        if (aCaptureSample) {
          iOperator = "\n or \n";
          iRight = " > " + iMax;
        } else {
          iOperator = "\n and \n";
          iRight = " <= " + iMax;
        } 
        Enumeration iEnum = iHashCalls.elements();
        while (iEnum.hasMoreElements()) {
          String iUDFExpression = (String)iEnum.nextElement();
          String iExpression = iUDFExpression + iRight;
          if (iCondition == null) {
            iCondition = iExpression;
            continue;
          } 
          iCondition = iCondition + iOperator + iExpression;
        } 
      } else {
        writeDebugMsg("No hash columns/calls could be determined.");
      } 
    } 
    // Used when no hash call was built: rand(1) is compared with the fraction, so which rows are
    // chosen does not depend on key values.
    if (iCondition == null)
      if (!aCaptureSample) {
        iCondition = "rand(1) <= " + iPercentage;
      } else {
        iCondition = "rand(1) > " + iPercentage;
      }  
    return iCondition;
  }
}
