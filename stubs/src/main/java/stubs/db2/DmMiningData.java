// Stand-in for the structured type IDMMX.DM_MiningData of DB2's mining extension and its
// routines: the constructor, DM_defMiningData, DM_setWhereClause, DM_genDataSpec, DM_getFields
// (also its form for a model).
package stubs.db2;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.h2.tools.SimpleResultSet;
import org.h2.value.Value;

/**
 * A mining data value names the table or view whose rows are mined and an optional search
 * condition: {@code <DM_MiningData table="S.T" where="..."/>}. Every column is a field whose
 * alias is the column name. Methods given a null value return null.
 */
public final class DmMiningData
{
   static final String TYPE = "DM_MiningData";

   private DmMiningData()
   {
   }

   /** DM_MiningData(): a mining data value that names no table yet. */
   public static String DM_MiningData()
   {
      return DmObject.create(TYPE).toString();
   }

   /** md..DM_defMiningData('S.T'): the mining data of the table or view S.T. */
   public static String DM_defMiningData(String pvMiningData, String pvTable) throws SQLException
   {
      DmObject lvMd = DmObject.parse(pvMiningData, TYPE);
      return lvMd == null ? null : lvMd.set("table", pvTable).set("where", null).toString();
   }

   /** md..DM_setWhereClause(cond): only the rows that meet cond; a second call replaces the first. */
   public static String DM_setWhereClause(String pvMiningData, String pvCondition) throws SQLException
   {
      DmObject lvMd = DmObject.parse(pvMiningData, TYPE);
      return lvMd == null ? null : lvMd.set("where", pvCondition).toString();
   }

   /**
    * md..DM_genDataSpec(): a logical data specification with one field per column; numbers,
    * dates and times are numerical fields, the other columns categorical ones.
    */
   public static String DM_genDataSpec(Connection pvCon, String pvMiningData) throws SQLException
   {
      DmObject lvMd = DmObject.parse(pvMiningData, TYPE);
      if (lvMd == null)
         return null;
      String lvLds = DmLogicalDataSpec.create();
      for (String[] lvColumn : columns(pvCon, lvMd.get("table")))
         lvLds = DmLogicalDataSpec.DM_addDataSpecFld(lvLds, lvColumn[0], isNumerical(Integer.parseInt(lvColumn[1])) ? 1 : 0);
      return lvLds;
   }

   /**
    * DM_getFields(md): table function with one row per field of the mining data, COLNAME the
    * column, ALIAS its field name. DM_getFields(model) (a model BLOB): one row per active field of
    * the model, FIELDNAME its name, IMPORTANCE its importance. The columns are fixed before the
    * argument is known, so both forms give all four, COLNAME and ALIAS / FIELDNAME the field's name.
    */
   public static ResultSet DM_getFields(Connection pvCon, Value pvValue) throws SQLException
   {
      SimpleResultSet lvRs = new SimpleResultSet();
      lvRs.addColumn("COLNAME", Types.VARCHAR, 128, 0);
      lvRs.addColumn("ALIAS", Types.VARCHAR, 128, 0);
      lvRs.addColumn("FIELDNAME", Types.VARCHAR, 128, 0);
      lvRs.addColumn("IMPORTANCE", Types.DOUBLE, 17, 0);
      if (pvCon.getMetaData().getURL().startsWith("jdbc:columnlist:") || pvValue == null
          || pvValue == org.h2.value.ValueNull.INSTANCE)
         return lvRs;
      if (pvValue.getValueType() == Value.BLOB || pvValue.getValueType() == Value.VARBINARY) {
         for (String[] lvField : DmPmml.fields(pvValue.getBytesNoCopy()))
            if (lvField[2].equals("active"))
               lvRs.addRow(lvField[0], lvField[0], lvField[0], lvField[3] == null ? null : Double.valueOf(lvField[3]));
         return lvRs;
      }
      DmObject lvMd = DmObject.parse(pvValue.getString(), TYPE);
      for (String[] lvColumn : columns(pvCon, lvMd.get("table")))
         lvRs.addRow(lvColumn[0], lvColumn[0], lvColumn[0], null);
      return lvRs;
   }

   /** The query that reads the rows of the mining data (its table and condition). */
   static String selectStatement(String pvMiningData) throws SQLException
   {
      DmObject lvMd = DmObject.parse(pvMiningData, TYPE);
      String lvWhere = lvMd.get("where");
      return "SELECT * FROM " + quotedName(lvMd.get("table")) + (lvWhere == null ? "" : " WHERE " + lvWhere);
   }

   /** The columns of a table or view "S.T" (or "T" in the current schema): name and java.sql.Types code. */
   static List<String[]> columns(Connection pvCon, String pvTable) throws SQLException
   {
      if (pvTable == null)
         throw new SQLException("The mining data names no table.", "42704", -204);
      int lvDot = pvTable.indexOf('.');
      String lvSchema = lvDot > 0 ? pvTable.substring(0, lvDot) : pvCon.getSchema();
      String lvName = pvTable.substring(lvDot + 1);
      List<String[]> lvColumns = columns(pvCon, lvSchema, lvName);
      if (lvColumns.isEmpty())
         throw new SQLException("\"" + pvTable + "\" is an undefined name.", "42704", -204);
      return lvColumns;
   }

   private static List<String[]> columns(Connection pvCon, String pvSchema, String pvName) throws SQLException
   {
      List<String[]> lvColumns = new ArrayList<>();
      try (PreparedStatement lvStmt = pvCon.prepareStatement(
              "SELECT C.COLUMN_NAME, C.DATA_TYPE FROM INFORMATION_SCHEMA.COLUMNS C"
              + " WHERE C.TABLE_SCHEMA = ? AND C.TABLE_NAME = ? ORDER BY C.ORDINAL_POSITION")) {
         lvStmt.setString(1, pvSchema);
         lvStmt.setString(2, pvName);
         try (ResultSet lvRs = lvStmt.executeQuery()) {
            while (lvRs.next())
               lvColumns.add(new String[] { lvRs.getString(1), String.valueOf(sqlType(lvRs.getString(2))) });
         }
      }
      return lvColumns;
   }

   private static int sqlType(String pvH2TypeName)
   {
      switch (pvH2TypeName) {
         case "SMALLINT": case "TINYINT": return Types.SMALLINT;
         case "INTEGER": return Types.INTEGER;
         case "BIGINT": return Types.BIGINT;
         case "NUMERIC": case "DECFLOAT": return Types.DECIMAL;
         case "REAL": return Types.REAL;
         case "DOUBLE PRECISION": return Types.DOUBLE;
         case "DATE": return Types.DATE;
         case "TIME": return Types.TIME;
         case "TIMESTAMP": return Types.TIMESTAMP;
         default: return Types.VARCHAR;
      }
   }

   private static boolean isNumerical(int pvType)
   {
      return pvType != Types.VARCHAR;
   }

   /** "S.T" as "S"."T". */
   static String quotedName(String pvName)
   {
      int lvDot = pvName.indexOf('.');
      String lvTable = "\"" + pvName.substring(lvDot + 1).replace("\"", "\"\"") + "\"";
      return lvDot > 0 ? "\"" + pvName.substring(0, lvDot).replace("\"", "\"\"") + "\"." + lvTable : lvTable;
   }
}
