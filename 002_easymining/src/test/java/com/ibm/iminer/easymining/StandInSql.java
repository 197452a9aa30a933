/*
 * Runs SQL for the tests against the database behind the URL jdbc:db2:test, which Db2Driver
 * accepts by its jdbc:db2: prefix. Each helper opens its own connection through DriverManager and
 * closes it before returning, so nothing is shared between calls. freshSchema and customers build
 * on run and execute, and rows returns query results as texts that are easy to compare.
 */
package com.ibm.iminer.easymining;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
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
         // The statements run one by one on one Statement. The first failure ends the call, and
         // the statements before it stay done.
         for (String lvSql : pvStatements)
            lvStmt.execute(lvSql);
      }
   }

   /** Runs one statement with the values of its parameters. */
   static void execute(String pvStatement, Object... pvValues) throws SQLException
   {
      try (Connection lvCon = DriverManager.getConnection("jdbc:db2:test");
           PreparedStatement lvStmt = prepare(lvCon, pvStatement, pvValues)) {
         lvStmt.execute();
      }
   }

   private static PreparedStatement prepare(Connection pvCon, String pvStatement, Object... pvValues) throws SQLException
   {
      PreparedStatement lvStmt = pvCon.prepareStatement(pvStatement);
      // Parameters are numbered from 1, so the value at index i fills the (i + 1)th "?".
      for (int i = 0; i < pvValues.length; i++)
         lvStmt.setObject(i + 1, pvValues[i]);
      return lvStmt;
   }

   /** The rows of a query with the values of its parameters, each row its columns' texts joined by "|". */
   static List<String> rows(String pvQuery, Object... pvValues) throws SQLException
   {
      List<String> lvRows = new ArrayList<>();
      try (Connection lvCon = DriverManager.getConnection("jdbc:db2:test");
           PreparedStatement lvStmt = prepare(lvCon, pvQuery, pvValues);
           ResultSet lvRs = lvStmt.executeQuery()) {
         int lvCount = lvRs.getMetaData().getColumnCount();
         while (lvRs.next()) {
            StringBuilder lvRow = new StringBuilder();
            for (int i = 1; i <= lvCount; i++)
               lvRow.append(i > 1 ? "|" : "").append(lvRs.getString(i));
            lvRows.add(lvRow.toString());
         }
      }
      // A query with no rows gives an empty list. Rows keep the order in which the query returns
      // them.
      return lvRows;
   }

   /**
    * A fresh schema with the table CUSTOMERS: 16 customers (key ID) whose RISK is mostly high
    * under 35 years of AGE, with a CAR and an INCOME that grows with the age.
    */
   static void customers(String pvSchema) throws SQLException
   {
      freshSchema(pvSchema);
      // Worked split: 5 of the 6 customers under 35 are high risk (only the 33-year-old is low),
      // against 3 of the 10 aged 35 or more.
      run("CREATE TABLE " + pvSchema + ".CUSTOMERS(ID INTEGER NOT NULL PRIMARY KEY, AGE INTEGER, CAR VARCHAR(10),"
          + " INCOME DOUBLE, RISK CHAR(4))",
          "INSERT INTO " + pvSchema + ".CUSTOMERS VALUES (1, 22, 'van', 20, 'high'), (2, 45, 'sedan', 50, 'low'),"
          + " (3, 35, 'sports', 40, 'high'), (4, 28, 'sedan', 30, 'high'), (5, 52, 'van', 60, 'low'),"
          + " (6, 61, 'sports', 70, 'high'), (7, 19, 'sedan', 15, 'high'), (8, 40, 'van', 45, 'low'),"
          + " (9, 33, 'sedan', 38, 'low'), (10, 57, 'sedan', 66, 'low'), (11, 25, 'van', 27, 'high'),"
          + " (12, 48, 'van', 55, 'low'), (13, 30, 'van', 33, 'high'), (14, 50, 'sedan', 58, 'low'),"
          + " (15, 44, 'sports', 49, 'high'), (16, 38, 'van', 43, 'low')");
   }

   /** A fresh schema of the test's own (its objects of earlier runs are dropped). */
   static void freshSchema(String pvSchema) throws SQLException
   {
      // CASCADE drops every object left in the schema by earlier runs before the schema is made
      // again.
      run("DROP SCHEMA IF EXISTS " + pvSchema + " CASCADE", "CREATE SCHEMA " + pvSchema);
      // CALLIDS lives in IDMMX, which survives the drop, so the runs of the schema's names are
      // deleted here. For UTIL the pattern is 'UTIL.%', which matches UTIL.M1 but not UTILX.M1.
      execute("DELETE FROM IDMMX.CALLIDS WHERE MODELNAME LIKE ?", pvSchema + ".%");
   }
}
