/*
 * Calls splitData through ProcedureRunner on a 100-row table and checks the training and test
 * views it writes. Together the views must hold each ID exactly once, and the test share must
 * follow the percentage argument. An optional stratification column balances the training sample
 * across that column's values. The last test walks through bad argument sets, each expecting its
 * own error code.
 */
package com.ibm.iminer.easymining;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.db2.ProcedureRunner;

/** splitData, run as DB2 runs the procedure, on a table of 100 rows. */
class IDMPreprocessingProceduresTest
{
   @BeforeAll
   static void createTable() throws SQLException
   {
      StandInSql.freshSchema("SPLIT");
      StandInSql.run("CREATE TABLE SPLIT.CUSTOMERS(ID INTEGER NOT NULL PRIMARY KEY, KIND CHAR(1), INCOME DOUBLE)");
      // IDs run from 1 to 100, with KIND A for even and B for odd IDs, so each kind has 50 rows;
      // INCOME is 10.5 times the ID.
      for (int i = 1; i <= 100; i++)
         StandInSql.execute("INSERT INTO SPLIT.CUSTOMERS VALUES (?, ?, ?)", i, i % 2 == 0 ? "A" : "B", i * 10.5);
   }

   private static List<Integer> ids(String pvView) throws SQLException
   {
      // Each row of the view holds only an ID, so the row string parses straight to an integer.
      List<Integer> lvIds = new ArrayList<>();
      for (String lvRow : StandInSql.rows("SELECT ID FROM " + pvView))
         lvIds.add(Integer.valueOf(lvRow));
      return lvIds;
   }

   /** The training and the test view together hold every row once. */
   private static void assertComplementary(List<Integer> pvTraining, List<Integer> pvTest)
   {
      // 100 distinct IDs across both views, together with 100 rows in total, means no ID is
      // duplicated or missing.
      TreeSet<Integer> lvAll = new TreeSet<>(pvTraining);
      lvAll.addAll(pvTest);
      assertEquals(100, lvAll.size());
      assertEquals(100, pvTraining.size() + pvTest.size());
   }

   @Test
   void splitsPlainAndStratified() throws Exception
   {
      // The fourth argument is the test percentage, so about 25 of the 100 rows should land in
      // SPLIT.TEST.
      ProcedureRunner.call("IDMPreprocessingProcedures", "splitData", "SPLIT.CUSTOMERS", "SPLIT.TRAIN", "SPLIT.TEST", "25");
      List<Integer> lvTraining = ids("SPLIT.TRAIN");
      List<Integer> lvTest = ids("SPLIT.TEST");
      assertComplementary(lvTraining, lvTest);
      // The split is sampled, so the count is only bounded loosely, between 11 and 39.
      assertTrue(lvTest.size() > 10 && lvTest.size() < 40, "about 25 test rows: " + lvTest.size());

      // both kinds have 50 rows, so the stratified training sample is the plain one
      ProcedureRunner.call("IDMPreprocessingProcedures", "splitData", "SPLIT.CUSTOMERS", "SPLIT.TRAIN", "SPLIT.TEST", "25", "KIND");
      // The second call reuses the view names, so the earlier views are replaced rather than added
      // to.
      assertComplementary(ids("SPLIT.TRAIN"), ids("SPLIT.TEST"));
      // This equality holds only because splitData draws the same training rows on each call.
      assertEquals(new TreeSet<>(lvTraining), new TreeSet<>(ids("SPLIT.TRAIN")));
   }

   @Test
   void stratifiedSampleTakesEqualSharesOfUnequalStrata() throws Exception
   {
      // IDs 1 to 20 get 'R' and 21 to 100 get 'F', giving strata of 20 and 80 rows.
      StandInSql.run("CREATE TABLE SPLIT.SKEWED AS SELECT ID, CASE WHEN ID <= 20 THEN 'R' ELSE 'F' END AS KIND FROM SPLIT.CUSTOMERS");
      ProcedureRunner.call("IDMPreprocessingProcedures", "splitData", "SPLIT.SKEWED", "SPLIT.S_TRAIN", "SPLIT.S_TEST", "50", "KIND");
      int lvRare = StandInSql.rows("SELECT ID FROM SPLIT.S_TRAIN WHERE KIND = 'R'").size();
      int lvFrequent = StandInSql.rows("SELECT ID FROM SPLIT.S_TRAIN WHERE KIND = 'F'").size();
      // Equal shares mean the training sample holds about as many rare rows as frequent ones, not
      // 20:80; the bounds leave room for sampling spread.
      assertTrue(lvRare > 3 && lvFrequent > 3 && Math.abs(lvRare - lvFrequent) < 8, lvRare + " rare, " + lvFrequent + " frequent");
      // No ID may appear in both the training and the test view.
      assertTrue(StandInSql.rows("SELECT ID FROM SPLIT.S_TRAIN INTERSECT SELECT ID FROM SPLIT.S_TEST").isEmpty());
   }

   @Test
   void refusesBadArgumentsWithTheCodesMessages() throws Exception
   {
      // Each row holds the table, training view, test view, percentage, stratification column
      // (null for none) and the expected code. The codes are 9083 for an empty training name, 9084
      // for an empty test name, 9085 for a percentage of 150 and 9082 for an unknown column.
      String[][] lvCalls = {
         { "SPLIT.CUSTOMERS", "", "SPLIT.TEST", "50", null, "9083" },
         { "SPLIT.CUSTOMERS", "SPLIT.TRAIN", "", "50", null, "9084" },
         { "SPLIT.CUSTOMERS", "SPLIT.TRAIN", "SPLIT.TEST", "150", null, "9085" },
         { "SPLIT.CUSTOMERS", "SPLIT.TRAIN", "SPLIT.TEST", "50", "NO_COLUMN", "9082" },
      };
      for (String[] lvCall : lvCalls) {
         SQLException lvEx = assertThrows(SQLException.class, () -> ProcedureRunner.call(
            "IDMPreprocessingProcedures", "splitData", lvCall[0], lvCall[1], lvCall[2], lvCall[3], lvCall[4]));
         assertEquals("38M01", lvEx.getSQLState());
         // The message is passed as the failure text, so a wrong code shows what was actually
         // raised.
         assertEquals(Integer.parseInt(lvCall[5]), lvEx.getErrorCode(), lvEx.getMessage());
      }
   }
}
