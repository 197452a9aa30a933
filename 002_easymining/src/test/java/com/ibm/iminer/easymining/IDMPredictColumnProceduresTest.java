/*
 * Runs predictColumn and predictColumnSN through ProcedureRunner on the PCOL customers and
 * inspects the scored views. Each view has DATA_SET, PREDICTION, CONFIDENCE and PRED_STD_DEV
 * columns: confidence is filled for a categorical target and the standard deviation for a numeric
 * one. The tree's root size, read through DM_getTreeRules, ties the model to the rows marked
 * TRAINING. The setup stores regression settings that only the SN call uses.
 */
package com.ibm.iminer.easymining;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.SQLException;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.db2.ProcedureRunner;

/**
 * predictColumn builds a model on about half of the customers, marked TRAINING, and scores
 * all of them into a view: a classification model for the risk, a regression model for the income.
 */
class IDMPredictColumnProceduresTest
{
   @BeforeAll
   static void createTable() throws SQLException
   {
      StandInSql.customers("PCOL");
      StandInSql.run("DELETE FROM IDMMX.RegSettings WHERE ID = 'PCOL.SET'",
                     "INSERT INTO IDMMX.RegSettings VALUES ('PCOL.SET', IDMMX.DM_RegSettings()..DM_useRegDataSpec(IDMMX.DM_MiningData()"
                     + "..DM_defMiningData('PCOL.CUSTOMERS')..DM_genDataSpec()..DM_remDataSpecFld('ID')..DM_remDataSpecFld('RISK')))");
   }

   private static Object[] call(String pvMethod, String... pvArgs) throws Exception
   {
      // Thin wrapper naming this procedure class for ProcedureRunner.
      return ProcedureRunner.call("IDMPredictColumnProcedures", pvMethod, pvArgs);
   }

   @Test
   void predictsCategoricalAndNumericColumns() throws Exception
   {
      call("predictColumn", "PCOL.RISK", "PCOL.CUSTOMERS", "RISK");
      // All 16 rows are scored and split across two DATA_SET values. A categorical target keeps
      // CONFIDENCE in (0, 1] and leaves PRED_STD_DEV null, so its count is 0.
      assertEquals(List.of("16|2|TRUE|0"), StandInSql.rows("SELECT COUNT(*), COUNT(DISTINCT DATA_SET),"
         + " MIN(CONFIDENCE) > 0 AND MAX(CONFIDENCE) <= 1 AND COUNT(PREDICTION) = 16, COUNT(PRED_STD_DEV) FROM PCOL.RISK"));
      // the tree is grown on the rows marked TRAINING (its root holds them all) and fits them
      List<String> lvRoot = StandInSql.rows("SELECT SIZE FROM TABLE(IDMMX.DM_getTreeRules((SELECT MODEL FROM IDMMX.ClassifModels"
                                            + " WHERE MODELNAME = 'PCOL.RISK'))) AS R ORDER BY NODEID FETCH FIRST 1 ROW ONLY");
      // The root node, first by NODEID, holds every training row, so its SIZE must equal the count
      // of TRAINING rows and also the count of correct predictions among them.
      assertEquals(List.of(lvRoot.get(0) + "|" + lvRoot.get(0)), StandInSql.rows("SELECT COUNT(*), SUM(CASE WHEN PREDICTION = RISK"
                                                                          + " THEN 1 END) FROM PCOL.RISK WHERE DATA_SET = 'TRAINING'"));

      call("predictColumn", "PCOL.INCOME", "PCOL.CUSTOMERS", "INCOME");
      // For the numeric income, CONFIDENCE stays null, a single standard deviation is shared by
      // all rows, and no training row misses its income by more than that deviation.
      assertEquals(List.of("16|0|1|0"), StandInSql.rows("SELECT COUNT(*), COUNT(CONFIDENCE), COUNT(DISTINCT PRED_STD_DEV),"
         + " SUM(CASE WHEN DATA_SET = 'TRAINING' AND ABS(PREDICTION - INCOME) > PRED_STD_DEV THEN 1 ELSE 0 END) FROM PCOL.INCOME"));

      // the settings leave out the key and the risk
      call("predictColumnSN", "PCOL.SN", "PCOL.CUSTOMERS", "INCOME", "PCOL.SET");
      // PCOL.SET removes ID and RISK, and INCOME is the target, so only AGE and CAR remain.
      assertEquals(List.of("AGE", "CAR"), StandInSql.rows("SELECT FIELDNAME FROM TABLE(IDMMX.DM_getFields((SELECT MODEL"
                                                         + " FROM IDMMX.RegressionModels WHERE MODELNAME = 'PCOL.SN'))) AS F"));
      // The stored DESCRIPTION names PredictColumnSN. Joining to the single model row keeps the
      // count at 16, with every view row having a positive standard deviation.
      assertEquals(List.of("PredictColumnSN|16"), StandInSql.rows("SELECT MAX(DESCRIPTION), COUNT(*) FROM IDMMX.RegressionModels M,"
                                                                  + " PCOL.SN V WHERE M.MODELNAME = 'PCOL.SN' AND V.PRED_STD_DEV > 0"));
   }

   @Test
   void refusesATableThatHasAResultColumn() throws Exception
   {
      // PREDICTION is a column name the result view adds, so this table is refused with 9052 even
      // though the target is KIND.
      StandInSql.run("CREATE TABLE PCOL.SCORED(ID INTEGER, PREDICTION CHAR(1), KIND CHAR(1))",
                     "INSERT INTO PCOL.SCORED VALUES (1, 'a', 'x'), (2, 'b', 'y')");
      SQLException lvEx = assertThrows(SQLException.class, () -> call("predictColumn", "PCOL.BAD", "PCOL.SCORED", "KIND"));
      assertEquals("38M01", lvEx.getSQLState());
      assertEquals(9052, lvEx.getErrorCode());
      assertTrue(lvEx.getMessage().contains("already a column with the name \"PREDICTION\""), lvEx.getMessage());
   }
}
