// Stand-in for the DB2 database with the mining extension: one embedded H2 database in
// DB2 mode, set up on first use with the IDMMX schema, its catalogue rows and its routines.
package stubs.db2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;

/**
 * The one database that the stand-in driver serves. Its place on disk is the system property
 * {@value #DIR_PROPERTY} (default: the folder stubs-db2 under java.io.tmpdir). On the first
 * connection of a process the script stubs/db2/setup.sql creates what is missing (schema IDMMX
 * with its tables, IDMMX.VERSION 8.2.0, SYSCAT.COLUMNS, the SYSIBM catalogue rows of the option
 * methods), and the routines are registered: every public static method of a routine class
 * becomes an H2 function alias of the same name in the schema the class is listed with.
 */
final class Db2Database
{
   /** System property: the folder of the database files. */
   static final String DIR_PROPERTY = "stubs.db2.dir";

   /** System property: the user (and default schema) of jdbc:default:connection and of connections without a user. */
   static final String USER_PROPERTY = "stubs.db2.user";

   /** The routine classes and the schema of their routines. A routine class has one kind of routine. */
   private static final Object[][] cvRoutineClasses = {
      { "SYSIBM", Db2Functions.class },
      { "IDMMX", DmMiningData.class },
      { "IDMMX", DmLogicalDataSpec.class },
      { "IDMMX", DmSettings.class },
      { "IDMMX", DmTasks.class },
      { "IDMMX", DmHelpers.class },
      { "IDMMX", DmModels.class },
      { "IDMMX", DmApplication.class },
      { "IDMMX", DmClassification.class },
      { "IDMMX", DmRegression.class },
      { "IDMMX", DmClustering.class },
      { "IDMMX", DmRules.class },
   };

   private static final Set<String> cvSetUp = new HashSet<>();

   private Db2Database()
   {
   }

   /** The user name for a connection that names none. */
   static String defaultUser()
   {
      return System.getProperty(USER_PROPERTY, "DB2ADMIN");
   }

   /** The H2 URL of the database. */
   static String h2Url()
   {
      String lvDir = System.getProperty(DIR_PROPERTY);
      File lvFolder = lvDir != null ? new File(lvDir) : new File(System.getProperty("java.io.tmpdir"), "stubs-db2");
      return "jdbc:h2:file:" + new File(lvFolder, "db2").getAbsolutePath() + ";MODE=DB2;DB_CLOSE_DELAY=-1";
   }

   /**
    * Opens a raw H2 connection for the user: the database is set up if this process has not
    * done so yet, and the user's schema is created and made the default schema.
    */
   static Connection open(String pvUser) throws SQLException
   {
      String lvUrl = h2Url();
      Properties lvInfo = new Properties();
      // Every connection works as the H2 administrator whatever the user, so the user only picks
      // the default schema. In DB2 the authorization ID of the connection decides what it may do.
      lvInfo.setProperty("user", "SA");
      lvInfo.setProperty("password", "");
      Connection lvCon = org.h2.Driver.load().connect(lvUrl, lvInfo);
      try {
         synchronized (cvSetUp) {
            if (!cvSetUp.contains(lvUrl)) {
               setUp(lvCon);
               cvSetUp.add(lvUrl);
            }
         }
         String lvSchema = "\"" + pvUser.toUpperCase(Locale.ROOT).replace("\"", "\"\"") + "\"";
         try (Statement lvStmt = lvCon.createStatement()) {
            // Here the user's schema exists from the first connection on. DB2 creates such a
            // schema implicitly only when the first object is created in it.
            lvStmt.execute("CREATE SCHEMA IF NOT EXISTS " + lvSchema);
            lvStmt.execute("SET SCHEMA " + lvSchema);
            lvStmt.execute("SET SCHEMA_SEARCH_PATH " + lvSchema + ", SYSIBM");
         }
         return lvCon;
      } catch (SQLException | RuntimeException ex) {
         lvCon.close();
         throw ex;
      }
   }

   /** Runs the setup script and registers the routines; both leave existing objects alone. */
   private static void setUp(Connection pvCon) throws SQLException
   {
      String lvScript;
      try (InputStream lvIn = Db2Database.class.getResourceAsStream("/stubs/db2/setup.sql")) {
         lvScript = new String(lvIn.readAllBytes(), StandardCharsets.UTF_8);
      } catch (IOException ex) {
         throw new SQLException("The setup script of the database cannot be read: " + ex.getMessage(), ex);
      }
      try (Statement lvStmt = pvCon.createStatement()) {
         for (String lvSql : statements(lvScript))
            lvStmt.execute(lvSql);
         for (Object[] lvEntry : cvRoutineClasses) {
            Class<?> lvClass = (Class<?>) lvEntry[1];
            Set<String> lvDone = new HashSet<>();
            for (Method lvMethod : lvClass.getDeclaredMethods()) {
               int lvMod = lvMethod.getModifiers();
               if (Modifier.isPublic(lvMod) && Modifier.isStatic(lvMod) && lvDone.add(lvMethod.getName()))
                  lvStmt.execute("CREATE ALIAS IF NOT EXISTS " + lvEntry[0] + "." + lvMethod.getName()
                                 + " FOR '" + lvClass.getName() + "." + lvMethod.getName() + "'");
            }
         }
      }
   }

   /** Splits a script into its statements: each ends with a semicolon at the end of a line; "--" lines are comments. */
   static java.util.List<String> statements(String pvScript)
   {
      java.util.List<String> lvList = new java.util.ArrayList<>();
      StringBuilder lvCurrent = new StringBuilder();
      for (String lvLine : pvScript.split("\r?\n")) {
         if (lvLine.trim().startsWith("--"))
            continue;
         String lvTrim = lvLine.stripTrailing();
         if (lvTrim.endsWith(";")) {
            lvCurrent.append(lvTrim, 0, lvTrim.length() - 1);
            if (!lvCurrent.toString().trim().isEmpty())
               lvList.add(lvCurrent.toString().trim());
            lvCurrent.setLength(0);
         } else
            lvCurrent.append(lvLine).append('\n');
      }
      if (!lvCurrent.toString().trim().isEmpty())
         lvList.add(lvCurrent.toString().trim());
      return lvList;
   }
}
