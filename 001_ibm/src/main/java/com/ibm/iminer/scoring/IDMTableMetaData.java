/*
 * Defines how a table's column metadata is loaded through a JDBC connection and then read back as
 * parallel per-column arrays or a map keyed by column name.
 */
package com.ibm.iminer.scoring;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;

public interface IDMTableMetaData
{
	void setTableInformation (Connection conn, String tCatalog, String tSchemaNamePattern, String tNamePattern, String colNamePattern) throws SQLException;
	
	String[] getColumnNames();
	String[] getColumnTypeNames();
	int[] getColumnSizes();
	int[] getColumnScale();
	int[] getColumnDataTypes();
	boolean[] getColumnNulls();
		
	Hashtable getColumnMap();

}
