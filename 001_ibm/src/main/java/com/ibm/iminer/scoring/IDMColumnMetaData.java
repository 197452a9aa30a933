/*
 * Holds one column's metadata as a plain mutable bean. Its setters and getters store and return
 * the values unchanged.
 */
package com.ibm.iminer.scoring;

/**
 * Describes one column of a database table as the scoring classes need it: its name, its type
 * name as written in a CREATE TABLE statement (qualified by its schema for a user-defined type),
 * its JDBC type, its size and scale and whether it may hold nulls.
 */
public class IDMColumnMetaData
{
	private String name;
	private String typeName;
	private int dataType;
	private int size;
	private int scale;
	/**
	 * A column counts as nullable until setNullable says otherwise.
	 */
	private Boolean nullable = Boolean.TRUE;

	public void setName(String name)
	{
		this.name = name;
	}

	public String getTypeName()
	{
		return typeName;
	}

	public void setTypeName(String typeName)
	{
		this.typeName = typeName;
	}

	/**
	 * Returns the JDBC type of the column, one of the java.sql.Types codes.
	 */
	public int getDataType()
	{
		return dataType;
	}

	public void setDataType(int dataType)
	{
		this.dataType = dataType;
	}

	public int getSize()
	{
		return size;
	}

	public void setSize(int size)
	{
		this.size = size;
	}

	public int getScale()
	{
		return scale;
	}

	public void setScale(int scale)
	{
		this.scale = scale;
	}

	public boolean isNullable()
	{
		// The stored flag is unboxed, so after setNullable(null) this throws NullPointerException.
		return nullable.booleanValue();
	}

	public void setNullable(Boolean nullable)
	{
		this.nullable = nullable;
	}
}
