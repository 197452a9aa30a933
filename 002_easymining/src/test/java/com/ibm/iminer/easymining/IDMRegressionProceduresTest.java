/*
 * Exercises the regression procedures in sequence on eight sales rows. buildRegModel comes first,
 * then applyRegModel and testRegModel on that model, and the two exports write into a JUnit
 * temporary directory. buildRegView follows for a DATE target, and last come the SN variants,
 * which use the stored REG.SET settings. Later calls use the models and views that earlier calls
 * leave under their names, so the order inside the test matters. A second test walks through bad
 * argument sets, each expecting its code.
 */
package com.ibm.iminer.easymining;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.SQLException;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.db2.ProcedureRunner;

/**
 * The regression procedures, run as DB2 runs them, on sales whose amount is 3 + 2 X (+ 5 for
 * the kind b; one row 1 more) and whose date is 2005-01-01 + 2 X days. The kind's column has a
 * delimited name, which the scoring view must hand on as it is.
 */
class IDMRegressionProceduresTest
{
   @BeforeAll
   static void createTable() throws SQLException
   {
      StandInSql.freshSchema("REG");
      // "Kind" is quoted so the column keeps its mixed-case name. The row X = 4 holds 12 where the
      // formula gives 11. The settings drop AMOUNT and make SOLD the target.
      StandInSql.run("CREATE TABLE REG.SALES(X DOUBLE, \"Kind\" VARCHAR(5), AMOUNT DOUBLE, SOLD DATE)",
                     "INSERT INTO REG.SALES VALUES (1, 'a', 5, DATE '2005-01-03'), (2, 'b', 12, DATE '2005-01-05'),"
                     + " (3, 'a', 9, DATE '2005-01-07'), (4, 'a', 12, DATE '2005-01-09'), (5, 'b', 18, DATE '2005-01-11'),"
                     + " (6, 'b', 20, DATE '2005-01-13'), (7, 'a', 17, DATE '2005-01-15'), (8, 'b', 24, DATE '2005-01-17')",
                     "DELETE FROM IDMMX.RegSettings WHERE ID = 'REG.SET'",
                     "INSERT INTO IDMMX.RegSettings VALUES ('REG.SET', IDMMX.DM_RegSettings()..DM_useRegDataSpec("
                     + "IDMMX.DM_MiningData()..DM_defMiningData('REG.SALES')..DM_genDataSpec()..DM_remDataSpecFld('AMOUNT'))"
                     + "..DM_setRegTarget('SOLD'))");
   }

   /**
    * Thin wrapper naming this procedure class; the returned array holds any output parameters.
    */
   private static Object[] call(String pvMethod, String... pvArgs) throws Exception
   {
      return ProcedureRunner.call("IDMRegressionProcedures", pvMethod, pvArgs);
   }

   @Test
   void buildsTestsAppliesAndExportsRegressionModels(@TempDir Path pvDir) throws Exception
   {
      call("buildRegModel", "REG.LINE", "REG.SALES", "AMOUNT");
      // The last two arguments name the prediction and standard deviation columns of REG.SCORED.
      // The check below counts all eight rows above a STD_DEV of 0.3, exactly one of them off by
      // more than 0.5 (X = 4), and a single distinct STD_DEV.
      call("applyRegModel", "REG.LINE", "REG.SALES", "REG.SCORED", "PRED", "STD_DEV");
      // the fit misses the row X = 4 by nearly 1, the others by less; one residual deviation for all
      assertEquals(List.of("8|1|1"), StandInSql.rows("SELECT COUNT(*), SUM(CASE WHEN ABS(PRED - AMOUNT) > 0.5 THEN 1 END),"
                                                    + " COUNT(DISTINCT STD_DEV) FROM REG.SCORED WHERE STD_DEV > 0.3"));
      // without the kind, X (and the date, which follows it) explain the amount
      call("buildRegModel", "REG.NOKIND", "REG.SALES", "AMOUNT", "DM_remDataSpecFld('Kind')");
      // 'Kind' is removed by its exact case; X and SOLD remain, and the query keeps the model's
      // field order.
      assertEquals(List.of("X", "SOLD"), StandInSql.rows("SELECT FIELDNAME FROM TABLE(IDMMX.DM_getFields((SELECT MODEL"
                                                       + " FROM IDMMX.RegressionModels WHERE MODELNAME = 'REG.NOKIND'))) AS F"));

      // testRegModel stores its result under REG.RESULT, which exportRegTestResult reads next.
      call("testRegModel", "REG.LINE", "REG.SALES", "REG.RESULT");
      Path lvResult = pvDir.resolve("result.xml");
      call("exportRegTestResult", "REG.RESULT", lvResult.toString());
      String lvText = Files.readString(lvResult);
      // The XML reports 8 records and an rmse starting with 0.3, in line with the deviation seen
      // above.
      assertTrue(lvText.contains("records=\"8\"") && lvText.contains("rmse=\"0.3"), lvText);
      Path lvModel = pvDir.resolve("line.pmml");
      call("exportRegModel", "REG.LINE", lvModel.toString());
      // The exported PMML must contain a RegressionModel element.
      assertTrue(Files.readString(lvModel).contains("<RegressionModel"));

      // a date target: the view of buildRegView has a DATE column, applyRegModel gives one when asked
      call("buildRegView", "REG.VIEW", "REG.SALES", "SOLD");
      // The join with INFORMATION_SCHEMA counts a row only if PRED_VALUE has type DATE and lies
      // within one day of SOLD; all 8 rows must pass.
      assertEquals(List.of("8|DATE"), StandInSql.rows("SELECT COUNT(*), MAX(DATA_TYPE) FROM REG.VIEW, INFORMATION_SCHEMA.COLUMNS"
         + " WHERE TABLE_SCHEMA = 'REG' AND TABLE_NAME = 'VIEW' AND COLUMN_NAME = 'PRED_VALUE' AND DATEDIFF(DAY, PRED_VALUE, SOLD) IN (0, 1)"));
      // The model comes from buildRegView, so it is stored under the view's name REG.VIEW.
      call("applyRegModel", "REG.VIEW", "REG.SALES", "REG.DATES", "PRED", "DATE", "");
      assertEquals(List.of("8"), StandInSql.rows("SELECT COUNT(*) FROM REG.DATES WHERE DATEDIFF(DAY, PRED, SOLD) IN (0, 1)"));

      call("buildRegModelSN", "REG.SN", "REG.SALES", "REG.SET");
      call("buildRegViewSN", "REG.VIEWSN", "REG.SALES", "REG.SET");
      // The SN model predicts SOLD as a number equal to the days since 0001-01-01 plus one, within
      // 0.01, for all eight rows.
      assertEquals(List.of("8"), StandInSql.rows("SELECT COUNT(*) FROM REG.VIEWSN WHERE ABS(PRED_VALUE - DATEDIFF(DAY, DATE '0001-01-01', SOLD) - 1) < 0.01"));
   }

   @Test
   void refusesBadArgumentsWithTheCodesMessages() throws Exception
   {
      // The codes are 9050 for an unknown target column, 9051 for an empty prediction column name,
      // 9052 for a prediction column X that the table already has, and 9017 for exporting a model
      // that does not exist.
      String[][] lvCalls = {   // method, error code, arguments
         { "buildRegModel", "9050", "REG.BAD", "REG.SALES", "NO_COLUMN" },
         { "applyRegModel", "9051", "REG.NO_MODEL", "REG.SALES", "REG.OUT", "", "SD" },
         { "applyRegModel", "9052", "REG.NO_MODEL", "REG.SALES", "REG.OUT", "X", "SD" },
         { "exportRegModel", "9017", "REG.NO_MODEL", "no_model.pmml" },
      };
      for (String[] lvCall : lvCalls) {
         // Drops the method name and the code, leaving only the procedure's arguments.
         String[] lvArgs = java.util.Arrays.copyOfRange(lvCall, 2, lvCall.length);
         // The method name is the failure text, so a call that does not throw shows which method
         // it was.
         SQLException lvEx = assertThrows(SQLException.class, () -> call(lvCall[0], lvArgs), lvCall[0]);
         assertEquals("38M01", lvEx.getSQLState(), lvEx.getMessage());
         assertEquals(Integer.parseInt(lvCall[1]), lvEx.getErrorCode(), lvEx.getMessage());
      }
   }
}
