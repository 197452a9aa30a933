/*
 * Checks how failed procedure calls surface: ProcedureRunner.call runs a procedure method by class
 * and method name, and a refusal comes back as an SQLException with SQLSTATE 38M01, a numeric code
 * and the message text. The first test then reads that same message back through getLastError and
 * from the IDMMX error table joined to its call ids. The second clears the static cvVersion and
 * restores it in finally, so later tests that share this static state see it unchanged.
 */
package com.ibm.iminer.easymining;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.SQLException;
import java.util.List;

import org.junit.jupiter.api.Test;

import stubs.db2.ProcedureRunner;

/** A call on a table that does not exist, or without a name, is refused with the code's message. */
class IDMErrorsTest
{
   @Test
   void missingTableIsRefusedAndRecorded() throws Exception
   {
      // freshSchema leaves ERRS without tables, so ERRS.MISSING cannot exist whatever earlier runs
      // left behind.
      StandInSql.freshSchema("ERRS");
      SQLException lvEx = assertThrows(SQLException.class, () -> ProcedureRunner.call("IDMPreprocessingProcedures",
         "splitData", "ERRS.MISSING", "ERRS.TRAIN", "ERRS.TEST", "50"));
      assertEquals("38M01", lvEx.getSQLState());
      assertEquals(9080, lvEx.getErrorCode());
      assertTrue(lvEx.getMessage().contains("The table/view \"ERRS.MISSING\" does not exist"), lvEx.getMessage());

      // getLastError is keyed by the model name the failing call used, and its "?" output
      // parameter comes back as the only element of the result array, which must equal the
      // exception's message exactly.
      assertArrayEquals(new Object[] { lvEx.getMessage() },
                        ProcedureRunner.call("IDMUtilityProcedures", "getLastError", "ERRS.MISSING", "?"));
      // The error row is found through CALLIDS by model name; the recorded procedure name is
      // SplitData, with a capital S.
      assertEquals(List.of("SplitData|E|9080|38M01|" + lvEx.getMessage()),
                   StandInSql.rows("SELECT E.PROCNAME, E.RC, E.EXCID, E.SQLSTATE, E.MESSAGE FROM IDMMX.ERRORTABLE E, IDMMX.CALLIDS C"
                                   + " WHERE E.CALLID = C.CALLID AND C.MODELNAME = 'ERRS.MISSING'"));
   }

   @Test
   void missingNameBeforeAnyConnectionIsRefusedWithTheCodesMessage()
   {
      // as in a new process: the version is only read when connecting
      String lvVersion = IDMEasyMiningProcedures.cvVersion;
      IDMEasyMiningProcedures.cvVersion = null;
      try {
         SQLException lvEx = assertThrows(SQLException.class, () -> ProcedureRunner.call("IDMUtilityProcedures", "cancelTask", ""));
         assertEquals("38M01", lvEx.getSQLState());
         assertEquals(9002, lvEx.getErrorCode());
      }
      finally {
         // Restoring in finally keeps the static field intact for later tests even when an
         // assertion above fails.
         IDMEasyMiningProcedures.cvVersion = lvVersion;
      }
   }
}
