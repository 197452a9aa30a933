package com.ibm.iminer.easymining;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Test support: runs SQL against the DB2 stand-in (the database the procedures reach through
 * jdbc:default:connection), to create the tests' tables and to read what the procedures left.
 */
final class StandInSql
{
   private StandInSql()
   {
   }

   /** Runs the statements in order. */
   static void run(String... pvStatements) throws SQLException
   {
      try (Connection lvCon = DriverManager.getConnection("jdbc:db2:test");
           Statement lvStmt = lvCon.createStatement()) {
         for (String lvSql : pvStatements)
            lvStmt.execute(lvSql);
      }
   }

   /** The rows of a query, each row its columns' texts joined by "|". */
   static List<String> rows(String pvQuery) throws SQLException
   {
      List<String> lvRows = new ArrayList<>();
      try (Connection lvCon = DriverManager.getConnection("jdbc:db2:test");
           Statement lvStmt = lvCon.createStatement();
           ResultSet lvRs = lvStmt.executeQuery(pvQuery)) {
         int lvCount = lvRs.getMetaData().getColumnCount();
         while (lvRs.next()) {
            StringBuilder lvRow = new StringBuilder();
            for (int i = 1; i <= lvCount; i++)
               lvRow.append(i > 1 ? "|" : "").append(lvRs.getString(i));
            lvRows.add(lvRow.toString());
         }
      }
      return lvRows;
   }

   /** A fresh schema of the test's own (its objects of earlier runs are dropped). */
   static void freshSchema(String pvSchema) throws SQLException
   {
      run("DROP SCHEMA IF EXISTS " + pvSchema + " CASCADE", "CREATE SCHEMA " + pvSchema,
          "DELETE FROM IDMMX.CALLIDS WHERE MODELNAME LIKE '" + pvSchema + ".%'");
   }
}
