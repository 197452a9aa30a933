/*
 * Checks the utility procedures for mining runs, each of which is recorded as a row of
 * IDMMX.CALLIDS under its model name. The tests cover cancelling, stopping, terminating and
 * cleaning up runs, the four forms of getLastError, and the trace file and auto-commit values.
 * Each test starts from a fresh UTIL schema holding a two-row table, with no CALLIDS rows for UTIL
 * names, because freshSchema deletes them. startRun plays a run begun elsewhere, and terminated
 * reads back its flag. A "?" argument marks an output parameter whose value comes back, in order,
 * in the array that call returns.
 */
package com.ibm.iminer.easymining;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.SQLException;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import stubs.db2.ProcedureRunner;

/** The utility procedures, run as DB2 runs them. */
class IDMUtilityProceduresTest
{
   /**
    * This runs before every test and not once for the class, because the tests add CALLIDS rows
    * and create or drop UTIL objects. splitData, for example, writes UTIL.TRAIN and UTIL.TEST.
    */
   @BeforeEach
   void freshSchema() throws SQLException
   {
      StandInSql.freshSchema("UTIL");
      StandInSql.run("CREATE TABLE UTIL.DATA(ID INTEGER NOT NULL PRIMARY KEY, AGE INTEGER)",
                     "INSERT INTO UTIL.DATA VALUES (1, 30), (2, 40)");
   }

   /** A mining run that another session has started and not yet ended. */
   private static void startRun(String pvName) throws SQLException
   {
      // Only the name, a fresh CALLID and the start time are set. namesWithoutARunAreRefused shows
      // that the procedures treat such a row as a run still going on.
      StandInSql.execute("INSERT INTO IDMMX.CALLIDS(MODELNAME, CALLID, STARTTIME) VALUES (?, generate_unique(), current timestamp)",
                         pvName);
   }

   private static String terminated(String pvName) throws SQLException
   {
      // Throws IndexOutOfBoundsException when no row has the name. The flag comes back as text, so
      // a terminated run reads "1".
      return StandInSql.rows("SELECT TERMINATED FROM IDMMX.CALLIDS WHERE MODELNAME = ?", pvName).get(0);
   }

   private static Object[] call(String pvMethod, String... pvArgs) throws Exception
   {
      return ProcedureRunner.call("IDMUtilityProcedures", pvMethod, pvArgs);
   }

   @Test
   void cancelsStopsTerminatesAndCleansUpRuns() throws Exception
   {
      startRun("UTIL.M1");
      call("cancelTask", "UTIL.M1");
      // cancelTask marks the run's progress row as CANCELLED. The row is found by joining on
      // CALLID.
      assertEquals(List.of("CANCELLED"), StandInSql.rows("SELECT P.STATUS FROM IDMMX.PROGRESSTABLE P, IDMMX.CALLIDS C"
                                                        + " WHERE P.CALLID = C.CALLID AND C.MODELNAME = 'UTIL.M1'"));
      call("setTaskStopped", "UTIL.M1");
      assertEquals("1", terminated("UTIL.M1"));
      // This line only checks that no exception is thrown; the status is not read again.
      call("cancelTask", "UTIL.M1");    // a terminated run is left alone

      startRun("UTIL.M2");
      call("setTaskTerminated", "UTIL.M2");
      assertEquals("1", terminated("UTIL.M2"));

      // the objects that a run of the name leaves
      StandInSql.run("INSERT INTO IDMMX.MiningData VALUES ('UTIL.M2', IDMMX.DM_MiningData()..DM_defMiningData('UTIL.DATA'))",
                     "INSERT INTO IDMMX.LogicalDataSpecs SELECT ID, MININGDATA..DM_genDataSpec() FROM IDMMX.MiningData WHERE ID = 'UTIL.M2'",
                     "INSERT INTO IDMMX.ClusTasks SELECT ID, IDMMX.DM_ClusBldTask()..DM_defClusBldTask(MININGDATA, IDMMX.DM_ClusSettings())"
                     + " FROM IDMMX.MiningData WHERE ID = 'UTIL.M2'",
                     "CREATE VIEW UTIL.M2 AS SELECT * FROM UTIL.DATA",
                     "CREATE TABLE UTIL.M2_IDMFRTMP(ID INTEGER)",
                     "CREATE VIEW UTIL.M2_TV AS SELECT * FROM UTIL.DATA");
      // Before this call, the name UTIL.M2 has rows in three IDMMX tables, a view of the same
      // name, and objects with the suffixes _IDMFRTMP and _TV.
      call("cleanupTask", "UTIL.M2");
      // One row of three counts, joined by "|", so "0|0|0" means that all three tables are cleared
      // for the name.
      assertEquals(List.of("0|0|0"), StandInSql.rows("SELECT (SELECT COUNT(*) FROM IDMMX.MiningData WHERE ID = 'UTIL.M2'),"
         + " (SELECT COUNT(*) FROM IDMMX.LogicalDataSpecs WHERE ID = 'UTIL.M2'), (SELECT COUNT(*) FROM IDMMX.ClusTasks WHERE ID = 'UTIL.M2')"));
      assertEquals(List.of("DATA"), StandInSql.rows("SELECT TABLE_NAME FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = 'UTIL'"));
      // Cleaning up keeps the CALLIDS row, which still reads as terminated.
      assertEquals("1", terminated("UTIL.M2"));
   }

   @Test
   void getLastErrorInItsFourFormsAfterAFailedCall() throws Exception
   {
      // The fifth argument names a column that UTIL.DATA lacks, so the call fails. The message
      // quotes the name.
      SQLException lvEx = assertThrows(SQLException.class, () -> ProcedureRunner.call("IDMPreprocessingProcedures",
         "splitData", "UTIL.DATA", "UTIL.TRAIN", "UTIL.TEST", "50", "NO_COLUMN"));
      // The code 9082 is boxed as an Integer, so the array equality holds only if getLastError
      // returns an Integer as well.
      Object[] lvFull = { lvEx.getMessage(), 9082, "38M01" };
      assertTrue(lvEx.getMessage().contains("\"NO_COLUMN\""), lvEx.getMessage());
      // With one "?" only the message comes back. With three, the message, the error code and the
      // SQLSTATE come back.
      assertArrayEquals(new Object[] { lvEx.getMessage() }, call("getLastError", "?"));
      assertArrayEquals(lvFull, call("getLastError", "?", "?", "?"));
      // splitData records its run under the input table's name, so UTIL.DATA selects the error of
      // that failed call.
      assertArrayEquals(new Object[] { lvEx.getMessage() }, call("getLastError", "UTIL.DATA", "?"));
      assertArrayEquals(lvFull, call("getLastError", "UTIL.DATA", "?", "?", "?"));

      // a run of the name that ends well drops the messages of its earlier run
      ProcedureRunner.call("IDMPreprocessingProcedures", "splitData", "UTIL.DATA", "UTIL.TRAIN", "UTIL.TEST", "50");
      // After the successful run, the message and SQLSTATE are null and the code is 0.
      assertArrayEquals(new Object[] { null, 0, null }, call("getLastError", "UTIL.DATA", "?", "?", "?"));
   }

   @Test
   void namesWithoutARunAreRefused() throws Exception
   {
      for (String lvMethod : new String[] { "cancelTask", "setTaskTerminated" }) {
         SQLException lvEx = assertThrows(SQLException.class, () -> call(lvMethod, "UTIL.NEVER_STARTED"));
         assertEquals("38M01", lvEx.getSQLState());
         assertEquals(9081, lvEx.getErrorCode());
      }
      // getLastError for an unknown name also fails, with 9081. The SQLSTATE is not checked here.
      SQLException lvEx = assertThrows(SQLException.class, () -> call("getLastError", "UTIL.NEVER_STARTED", "?"));
      assertEquals(9081, lvEx.getErrorCode());
      // A CALLIDS row for UTIL.DATA looks like another session's unfinished split, so splitData
      // refuses to start.
      startRun("UTIL.DATA");
      lvEx = assertThrows(SQLException.class, () -> ProcedureRunner.call("IDMPreprocessingProcedures",
         "splitData", "UTIL.DATA", "UTIL.TRAIN", "UTIL.TEST", "50"));
      assertEquals(9010, lvEx.getErrorCode(), lvEx.getMessage());   // a run of the name is still going on
   }

   @Test
   void traceFileAndAutoCommit() throws Exception
   {
      // With no trace file set, the output is null.
      assertArrayEquals(new Object[] { null }, call("getTraceFile", "?"));
      // The cast matters: assertArrayEquals compares with equals, and Integer 1 would not equal
      // the Short that getAutoCommit returns.
      assertArrayEquals(new Object[] { (short) 1 }, call("getAutoCommit", "?"));
   }
}
