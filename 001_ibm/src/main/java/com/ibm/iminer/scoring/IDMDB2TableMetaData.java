/*
 * Gathers column metadata for a table. JDBC DatabaseMetaData.getColumns lists the columns and
 * their SQL type codes, and for each column a prepared query on the DB2 catalog view
 * SYSCAT.COLUMNS adds the type name, type schema, length, scale and nullability. Each result
 * becomes an IDMColumnMetaData stored in a Hashtable keyed by column name, which is then flattened
 * into parallel arrays that the getters return. setTableInformation must run before the getters
 * are useful, and each call discards the previous results first.
 */
package com.ibm.iminer.scoring;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class IDMDB2TableMetaData implements IDMTableMetaData
{

	private Connection connection;
	private String catalog;
	private String schemaNamePattern;
	private String tableNamePattern;
	
	private DatabaseMetaData dbMetaData;
	private ResultSet columnSet;
	private Hashtable columns = new Hashtable();
	
	String columnNames[] = null;
	String typeNames[] = null;
	int dataTypes[] = null;
	int columnSizes[] = null;
	int columnScales[] = null;
	boolean isNullable[] = null;
	
	/**
	 * With a null connection only the reset runs, so the getters return null arrays and the map is
	 * empty.
	 */
	public void setTableInformation (Connection conn, String tCatalog, String tSchemaNamePattern, String tNamePattern, String colNamePattern) throws SQLException
	{
		this.connection = conn;
		this.catalog = tCatalog;
		this.schemaNamePattern = tSchemaNamePattern;
		this.tableNamePattern = tNamePattern;
			
		resetColumnMetaData();

		if (connection != null)
		{
			dbMetaData = connection.getMetaData();
			columnSet = dbMetaData.getColumns(catalog, schemaNamePattern, tableNamePattern, colNamePattern);
			
			//retrieval of the column details specific to DB2
			StringBuffer query = new StringBuffer();
			// COLNAME is always parameter 1; the schema and table filters, when their patterns are
			// non-empty, become parameters 2 and 3 in that order.
			query.append("SELECT COLNAME, TYPENAME, TYPESCHEMA, LENGTH, SCALE, NULLS FROM SYSCAT.COLUMNS WHERE COLNAME=?");
			if (schemaNamePattern != null && !schemaNamePattern.equals(""))
				query.append(" AND TABSCHEMA LIKE ?");
			if (tableNamePattern != null && !tableNamePattern.equals("")) 
				query.append(" AND TABNAME LIKE ?");
						
			PreparedStatement prepStat = connection.prepareStatement(query.toString());
			try {
			// Numbering starts at 2 because parameter 1 is bound again for every column inside the
			// loop.
			int paramIndex = 2;
			if (schemaNamePattern != null && !schemaNamePattern.equals(""))
				prepStat.setString(paramIndex++, "%" + schemaNamePattern + "%");
			if (tableNamePattern != null && !tableNamePattern.equals(""))
				prepStat.setString(paramIndex++, tableNamePattern);
						
			while (columnSet.next())
			{
				String colName = columnSet.getString("COLUMN_NAME");
				int dataType = columnSet.getInt("DATA_TYPE");

				// One prepared statement serves every column; only the column name changes between
				// executions.
				prepStat.setString(1, colName);				
				ResultSet	columnMetaData = prepStat.executeQuery();
				// Only the first catalog row is used, and a column with no catalog row is left out
				// of both the map and the arrays.
				if (columnMetaData.next()) 
				{
					String typeName = columnMetaData.getString("TYPENAME");
					String typeSchema = columnMetaData.getString("TYPESCHEMA");
					int colLength = columnMetaData.getInt("LENGTH");
					int colScale = columnMetaData.getInt("SCALE");
					String nullable = columnMetaData.getString("NULLS");
				
					IDMColumnMetaData newColumn = new IDMColumnMetaData();
					newColumn.setName(colName);
					// Built-in types in schema SYSIBM keep their bare name; other types are
					// qualified as "SCHEMA.TYPE" with the schema trimmed.
					if (typeSchema.trim().equals("SYSIBM"))
						newColumn.setTypeName(typeName);
					else
						newColumn.setTypeName(new StringBuffer().append(typeSchema.trim()).append(".").append(typeName).toString());
					newColumn.setDataType(dataType);
					newColumn.setSize(colLength);
					newColumn.setScale(colScale);					
					// A NULLS value of "Y" in any case means nullable; every other value means not
					// nullable.
					if (nullable.equalsIgnoreCase("Y"))
						newColumn.setNullable(Boolean.TRUE);
					else
						newColumn.setNullable(Boolean.FALSE);					
						
					// Keys are column names, so a later column with the same name replaces the
					// earlier entry.
					columns.put(colName, newColumn);																	
				}							
			}
									
			} finally { prepStat.close(); }
			// All six arrays are sized from the map and filled at the same index, so index i
			// describes one column in every array; the order follows Hashtable iteration, not the
			// order getColumns returned.
			if (columns != null)
			{
				int index = 0;
				int size = columns.size();
				columnNames = new String[size];
				dataTypes = new int[size];
				typeNames = new String[size];
				columnSizes = new int[size];
				columnScales = new int[size];
				isNullable = new boolean[size];
				
				Iterator i = columns.entrySet().iterator();
				while (i.hasNext())
				{		
					Map.Entry entry = (Map.Entry )i.next();
					columnNames[index] = (String)(entry.getKey());
					
					IDMColumnMetaData column = (IDMColumnMetaData)entry.getValue();
					dataTypes[index] = column.getDataType();
					typeNames[index] = column.getTypeName();
					columnSizes[index] = column.getSize();
					columnScales[index] = column.getScale();
					isNullable[index] = column.isNullable();
																
					index++;
				}
			}				
		}
	}
	
	/**
	 * The getters return the arrays held in the fields, not copies.
	 */
	public String[] getColumnNames()
	{
		return columnNames;
	}
	public String[] getColumnTypeNames()
	{
		return typeNames;
	}
	public int[] getColumnSizes()
	{
		return columnSizes;
	}
	public int[] getColumnDataTypes()
	{
		return dataTypes;
	}
	public int[] getColumnScale()
	{
		return columnScales;
	}
	public boolean[] getColumnNulls()
	{
		return isNullable;
	}
	
	public Hashtable getColumnMap()
	{
		return columns;
	}
	
	/**
	 * The map is cleared rather than replaced, so a Hashtable obtained earlier from getColumnMap
	 * is emptied as well.
	 */
	private void resetColumnMetaData() 
	{
		columnNames = null;
		typeNames = null;
		columnSizes = null;
		columnScales = null;
		isNullable = null;
		dataTypes = null;
		
		columns.clear();
	}

}
