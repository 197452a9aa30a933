// Stand-in for DB2's command line processor: runs SQL statements (DB2 syntax) against the
// stand-in database, for instance to create and fill a user's own tables.
package stubs.db2;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * {@code java stubs.db2.RunSql [-f file.sql] ["statement" ...]}: runs the statements of the file
 * (each ending with a semicolon at the end of a line) and then those given as arguments, in the
 * default schema of the user (system property stubs.db2.user, default DB2ADMIN). Query results
 * are printed one row a line, the columns separated by tabs. The first failing statement stops
 * the run with its SQLSTATE and exit code 1.
 */
public final class RunSql
{
   private RunSql()
   {
   }

   public static void main(String[] pvArgs) throws Exception
   {
      List<String> lvStatements = new ArrayList<>();
      for (int i = 0; i < pvArgs.length; i++) {
         if (pvArgs[i].equals("-f") && i + 1 < pvArgs.length)
            lvStatements.addAll(Db2Database.statements(new String(Files.readAllBytes(Paths.get(pvArgs[++i])),
                                                                   StandardCharsets.UTF_8)));
         else
            lvStatements.add(pvArgs[i]);
      }
      Db2Driver.register();
      try (Connection lvCon = DriverManager.getConnection("jdbc:db2:local");
           Statement lvStmt = lvCon.createStatement()) {
         for (String lvSql : lvStatements) {
            System.out.println("> " + lvSql);
            if (lvStmt.execute(lvSql)) {
               try (ResultSet lvRs = lvStmt.getResultSet()) {
                  ResultSetMetaData lvMeta = lvRs.getMetaData();
                  // DB2's command line processor also prints column headings and a count of
                  // records selected; here only the rows are printed.
                  while (lvRs.next()) {
                     StringBuilder lvRow = new StringBuilder();
                     for (int c = 1; c <= lvMeta.getColumnCount(); c++)
                        lvRow.append(c > 1 ? "\t" : "").append(lvRs.getString(c));
                     System.out.println(lvRow);
                  }
               }
            } else
               System.out.println(lvStmt.getUpdateCount() + " row(s)");
         }
      } catch (SQLException ex) {
         // DB2's command line processor, without its -s option, goes on after a failing statement;
         // here the run stops.
         System.err.println("SQLSTATE=" + ex.getSQLState() + " SQLCODE=" + ex.getErrorCode() + ": " + ex.getMessage());
         System.exit(1);
      }
   }
}
