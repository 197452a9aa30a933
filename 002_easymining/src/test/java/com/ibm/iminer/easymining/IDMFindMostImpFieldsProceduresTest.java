/*
 * Calls findMostImpFields and findMostImpFieldsSN through ProcedureRunner on the FMIF customers.
 * It then reads each importance view with one query that lists the fields by descending importance
 * and sums the importances. A categorical target leaves a model in IDMMX.ClassifModels, and the SN
 * variant takes its field set from the settings stored in the setup.
 */
package com.ibm.iminer.easymining;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.SQLException;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.db2.ProcedureRunner;

/**
 * findMostImpFields builds a classification model for a categorical target, a regression
 * model for a numeric one, and shows the importance of each field in a view of the model's name.
 */
class IDMFindMostImpFieldsProceduresTest
{
   @BeforeAll
   static void createTable() throws SQLException
   {
      StandInSql.customers("FMIF");
      StandInSql.run("DELETE FROM IDMMX.ClasSettings WHERE ID = 'FMIF.SET'",
                     "INSERT INTO IDMMX.ClasSettings VALUES ('FMIF.SET', IDMMX.DM_ClasSettings()..DM_useClasDataSpec(IDMMX.DM_MiningData()"
                     + "..DM_defMiningData('FMIF.CUSTOMERS')..DM_genDataSpec()..DM_remDataSpecFld('ID')))");
   }

   private static Object[] call(String pvMethod, String... pvArgs) throws Exception
   {
      return ProcedureRunner.call("IDMFindMostImpFieldsProcedures", pvMethod, pvArgs);
   }

   /** The fields of the view, the most important first, and the sum of the importances rounded. */
   private static List<String> importance(String pvView) throws SQLException
   {
      // LISTAGG folds the view into one row, ordered by importance with ties broken by name.
      // Rounding the sum to six places keeps float error from hiding an exact total of 1.
      return StandInSql.rows("SELECT LISTAGG(FIELDNAME, ',') WITHIN GROUP (ORDER BY IMPORTANCE DESC, FIELDNAME),"
                             + " ROUND(SUM(IMPORTANCE), 6) FROM " + pvView);
   }

   @Test
   void ranksTheFieldsForCategoricalAndNumericTargets() throws Exception
   {
      call("findMostImpFields", "FMIF.RISK", "FMIF.CUSTOMERS", "RISK");
      // All four non-target fields, ID included, get an importance, and the importances add up to
      // 1.
      assertEquals(List.of("CAR,AGE,ID,INCOME|1"), importance("FMIF.RISK"));
      // A categorical target stores exactly one classification model under the view's name.
      assertEquals(List.of("1"), StandInSql.rows("SELECT COUNT(*) FROM IDMMX.ClassifModels WHERE MODELNAME = 'FMIF.RISK'"));
      // the income follows the age
      call("findMostImpFields", "FMIF.INCOME", "FMIF.CUSTOMERS", "INCOME");
      // With the numeric INCOME as target, AGE ranks first and RISK becomes an input field.
      assertEquals(List.of("AGE,RISK,CAR,ID|1"), importance("FMIF.INCOME"));

      call("findMostImpFieldsSN", "FMIF.SN", "FMIF.CUSTOMERS", "RISK", "FMIF.SET");
      // FMIF.SET removes ID, so only three fields remain, and their importances still sum to 1.
      assertEquals(List.of("CAR,AGE,INCOME|1"), importance("FMIF.SN"));
   }

   @Test
   void refusesAnEmptyTargetName() throws Exception
   {
      // An empty target name is refused with 9008 before anything in the table matters.
      SQLException lvEx = assertThrows(SQLException.class, () -> call("findMostImpFields", "FMIF.BAD", "FMIF.CUSTOMERS", ""));
      assertEquals("38M01", lvEx.getSQLState());
      assertEquals(9008, lvEx.getErrorCode());
      assertEquals("IDM9008E The target column parameter has not been specified.", lvEx.getMessage());
   }
}
