// Stand-in for the JDBC objects of the DB2 driver: wraps H2's connection, statements, result
// sets and database metadata so that the code sees DB2's syntax and DB2's answers.
package stubs.db2;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * One handler per wrapped object. What it changes:
 * <ul>
 * <li>SQL text given to prepareStatement, prepareCall, execute, executeQuery, executeUpdate and
 *     addBatch is rewritten by {@link Db2Sql};</li>
 * <li>getString of a BINARY / VARBINARY column gives hex digits (as DB2 does for FOR BIT DATA);</li>
 * <li>DatabaseMetaData: getTables gives the table types TABLE and VIEW, getColumns the DB2 type
 *     names and the decimal sizes of the integer types, getUserName and getURL the DB2 ones;</li>
 * <li>a CREATE TABLE or VIEW in a schema that does not exist creates the schema first;</li>
 * <li>errors: a duplicate key gets the code -803, a deadlock or lock timeout -911, an unknown
 *     table, view or schema the SQLSTATE 42704 with the code -204.</li>
 * </ul>
 * Everything else goes to H2 unchanged. Statements, result sets and metadata handed out are
 * wrapped too, and their getConnection gives the wrapped connection.
 */
final class Db2Jdbc implements InvocationHandler
{
   /** System property: if true, each statement is printed to System.err (and its H2 form if rewritten). */
   static final String TRACE_PROPERTY = "stubs.db2.trace";

   private static final Set<String> cvSqlMethods = new HashSet<>(Arrays.asList(
      "prepareStatement", "prepareCall", "nativeSQL", "execute", "executeQuery", "executeUpdate",
      "executeLargeUpdate", "addBatch"));

   private final Object ivDelegate;
   private final Connection[] ivConnection;  // the wrapped connection (set once it exists)
   private final String ivUser;
   private final String ivUrl;
   private final String ivMetaKind;          // "getTables" / "getColumns" for metadata result sets

   private Db2Jdbc(Object pvDelegate, Connection[] pvConnection, String pvUser, String pvUrl, String pvMetaKind)
   {
      ivDelegate = pvDelegate;
      ivConnection = pvConnection;
      ivUser = pvUser;
      ivUrl = pvUrl;
      ivMetaKind = pvMetaKind;
   }

   /** Wraps a raw H2 connection of the given DB2 user, opened for the given URL. */
   static Connection connection(Connection pvRaw, String pvUser, String pvUrl)
   {
      Connection[] lvHolder = new Connection[1];
      lvHolder[0] = (Connection) Proxy.newProxyInstance(Db2Jdbc.class.getClassLoader(),
         new Class<?>[] { Connection.class }, new Db2Jdbc(pvRaw, lvHolder, pvUser, pvUrl, null));
      return lvHolder[0];
   }

   @Override
   public Object invoke(Object pvProxy, Method pvMethod, Object[] pvArgs) throws Throwable
   {
      String lvName = pvMethod.getName();
      if (pvArgs != null && pvArgs.length > 0 && pvArgs[0] instanceof String && cvSqlMethods.contains(lvName)
          && (ivDelegate instanceof Connection || ivDelegate instanceof Statement))
      {
         String lvSql = (String) pvArgs[0];
         // A syntax error found by Db2Sql.rewrite reaches the caller as an
         // IllegalArgumentException, not as an SQLException, which is what the DB2 driver throws
         // for bad SQL.
         pvArgs[0] = Db2Sql.rewrite(lvSql);
         if (Boolean.getBoolean(TRACE_PROPERTY))
            System.err.println("[db2] " + lvSql + (lvSql.equals(pvArgs[0]) ? "" : "\n[h2]  " + pvArgs[0]));
      }
      if (lvName.equals("getConnection") && !(ivDelegate instanceof Connection))
         return ivConnection[0];
      if (ivDelegate instanceof DatabaseMetaData) {
         if (lvName.equals("getUserName"))
            return ivUser;
         if (lvName.equals("getURL"))
            return ivUrl;
      }
      Object lvResult;
      try {
         lvResult = pvMethod.invoke(ivDelegate, pvArgs);
      } catch (InvocationTargetException ex) {
         if (!createdImplicitSchema(ex.getCause(), pvArgs))
            throw ex.getCause() instanceof SQLException ? translate((SQLException) ex.getCause()) : ex.getCause();
         try {
            lvResult = pvMethod.invoke(ivDelegate, pvArgs);
         } catch (InvocationTargetException ex2) {
            throw ex2.getCause() instanceof SQLException ? translate((SQLException) ex2.getCause()) : ex2.getCause();
         }
      }
      if (ivDelegate instanceof ResultSet && lvResult != null
          && (lvName.equals("getString") || lvName.equals("getInt") || lvName.equals("getObject")))
         return adapt((ResultSet) ivDelegate, lvName, pvArgs[0], lvResult);
      return wrap(lvResult, ivDelegate instanceof DatabaseMetaData ? lvName : null);
   }

   /**
    * DB2 creates the schema of a new table or view implicitly, H2 wants it first: when a CREATE
    * statement fails for want of its schema, the schema is created and true returned (to run the
    * statement again).
    */
   private boolean createdImplicitSchema(Throwable pvError, Object[] pvArgs) throws SQLException
   {
      java.util.regex.Matcher lvSchema = java.util.regex.Pattern.compile("Schema \"([^\"]+)\" not found")
         .matcher(String.valueOf(pvError.getMessage()));
      if (!(pvError instanceof SQLException)
          || ((SQLException) pvError).getErrorCode() != org.h2.api.ErrorCode.SCHEMA_NOT_FOUND_1
          || !(ivDelegate instanceof Connection || ivDelegate instanceof Statement)
          || !((String) pvArgs[0]).trim().regionMatches(true, 0, "create", 0, 6) || !lvSchema.find())
         return false;
      Connection lvRaw = ivDelegate instanceof Connection ? (Connection) ivDelegate : ((Statement) ivDelegate).getConnection();
      try (Statement lvStmt = lvRaw.createStatement()) {
         lvStmt.execute("CREATE SCHEMA IF NOT EXISTS \"" + lvSchema.group(1).replace("\"", "\"\"") + "\"");
      }
      return true;
   }

   /** Wraps JDBC objects handed out by the wrapped one. */
   private Object wrap(Object pvResult, String pvMetaKind)
   {
      // Only statements, result sets and database metadata are wrapped. A ResultSetMetaData comes
      // straight from H2, so its getColumnTypeName gives H2 names such as CHARACTER VARYING, where
      // the DB2 driver gives VARCHAR.
      Class<?> lvType = pvResult instanceof CallableStatement ? CallableStatement.class
                        : pvResult instanceof PreparedStatement ? PreparedStatement.class
                        : pvResult instanceof Statement ? Statement.class
                        : pvResult instanceof ResultSet ? ResultSet.class
                        : pvResult instanceof DatabaseMetaData ? DatabaseMetaData.class : null;
      if (lvType == null || Proxy.isProxyClass(pvResult.getClass()))
         return pvResult;
      return Proxy.newProxyInstance(Db2Jdbc.class.getClassLoader(), new Class<?>[] { lvType },
                                    new Db2Jdbc(pvResult, ivConnection, ivUser, ivUrl, pvMetaKind));
   }

   /** Adapts a value read from a result set to what DB2 answers. */
   private Object adapt(ResultSet pvRs, String pvMethod, Object pvColumn, Object pvValue) throws SQLException
   {
      int lvIndex = pvColumn instanceof Integer ? (Integer) pvColumn : pvRs.findColumn((String) pvColumn);
      String lvLabel = pvRs.getMetaData().getColumnLabel(lvIndex).toUpperCase(Locale.ROOT);
      if ("getTables".equals(ivMetaKind) && lvLabel.equals("TABLE_TYPE") && "BASE TABLE".equals(pvValue))
         return "TABLE";
      if ("getColumns".equals(ivMetaKind) && lvLabel.equals("TYPE_NAME"))
         return db2TypeName((String) pvValue);
      if ("getColumns".equals(ivMetaKind) && lvLabel.equals("COLUMN_SIZE")) {
         String lvType = pvRs.getString("TYPE_NAME");
         int lvSize = lvType.equals("INTEGER") ? 10 : lvType.equals("SMALLINT") ? 5 : lvType.equals("BIGINT") ? 19 : -1;
         if (lvSize > 0)
            return pvMethod.equals("getString") ? String.valueOf(lvSize) : (Object) lvSize;
      }
      if (pvMethod.equals("getString")) {
         int lvType = pvRs.getMetaData().getColumnType(lvIndex);
         if (lvType == Types.BINARY || lvType == Types.VARBINARY)
            return hex(pvRs.getBytes(lvIndex));
      }
      return pvValue;
   }

   /** The DB2 name of an H2 data type name. */
   static String db2TypeName(String pvH2Name)
   {
      switch (pvH2Name) {
         case "CHARACTER": return "CHAR";
         case "CHARACTER VARYING": return "VARCHAR";
         case "NUMERIC": return "DECIMAL";
         case "DOUBLE PRECISION": return "DOUBLE";
         case "TINYINT": return "SMALLINT";
         case "BINARY": return "CHAR () FOR BIT DATA";
         case "BINARY VARYING": return "VARCHAR () FOR BIT DATA";
         case "CHARACTER LARGE OBJECT": return "CLOB";
         case "BINARY LARGE OBJECT": return "BLOB";
         default: return pvH2Name;
      }
   }

   /** Upper case hex digits of the bytes; null stays null. */
   static String hex(byte[] pvBytes)
   {
      if (pvBytes == null)
         return null;
      StringBuilder lvOut = new StringBuilder(pvBytes.length * 2);
      for (byte b : pvBytes)
         lvOut.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16)))
              .append(Character.toUpperCase(Character.forDigit(b & 0xF, 16)));
      return lvOut.toString();
   }

   /** Gives an H2 error the code and SQLSTATE that DB2 gives for it. */
   static SQLException translate(SQLException pvEx)
   {
      int lvCode;
      String lvState;
      switch (pvEx.getErrorCode()) {
         case org.h2.api.ErrorCode.DUPLICATE_KEY_1:
            lvCode = -803;
            lvState = "23505";
            break;
         case org.h2.api.ErrorCode.DEADLOCK_1:
         case org.h2.api.ErrorCode.LOCK_TIMEOUT_1:
            lvCode = -911;
            lvState = "40001";
            break;
         case org.h2.api.ErrorCode.TABLE_OR_VIEW_NOT_FOUND_1:
         case org.h2.api.ErrorCode.TABLE_OR_VIEW_NOT_FOUND_WITH_CANDIDATES_2:
         case org.h2.api.ErrorCode.TABLE_OR_VIEW_NOT_FOUND_DATABASE_EMPTY_1:
         case org.h2.api.ErrorCode.VIEW_NOT_FOUND_1:
         case org.h2.api.ErrorCode.SCHEMA_NOT_FOUND_1:
            lvCode = -204;
            lvState = "42704";
            break;
         // Any other error keeps H2's positive error code and its SQLSTATE. The DB2 driver instead
         // gives the negative SQLCODE from getErrorCode.
         default:
            return pvEx;
      }
      SQLException lvNew = new SQLException(pvEx.getMessage(), lvState, lvCode, pvEx);
      lvNew.setStackTrace(pvEx.getStackTrace());
      return lvNew;
   }
}
