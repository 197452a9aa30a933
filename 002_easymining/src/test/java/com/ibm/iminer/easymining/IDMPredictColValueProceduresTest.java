/*
 * Calls predictColValue and predictColValueSN through ProcedureRunner on the PCV customers. Each
 * call builds a target view with suffix _TV, a classification model and a regression model under
 * the view's name, and a result view with the target value, prediction and confidence for every
 * row. The tests read the models' fields back through DM_getFields. The setup stores
 * classification settings without ID and regression settings without ID and RISK; the SN variant
 * takes both names, or only the classification one.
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
 * predictColValue predicts whether the risk of a customer is high, through a target view
 * (RISK1 the label, RISK2 the 0/1 value), a classification and a regression model.
 */
class IDMPredictColValueProceduresTest
{
   @BeforeAll
   static void createTable() throws SQLException
   {
      StandInSql.customers("PCV");
      StandInSql.run("DELETE FROM IDMMX.ClasSettings WHERE ID = 'PCV.CSET'", "DELETE FROM IDMMX.RegSettings WHERE ID = 'PCV.RSET'",
                     "INSERT INTO IDMMX.ClasSettings VALUES ('PCV.CSET', IDMMX.DM_ClasSettings()..DM_useClasDataSpec(IDMMX.DM_MiningData()"
                     + "..DM_defMiningData('PCV.CUSTOMERS')..DM_genDataSpec()..DM_remDataSpecFld('ID')))",
                     "INSERT INTO IDMMX.RegSettings VALUES ('PCV.RSET', IDMMX.DM_RegSettings()..DM_useRegDataSpec(IDMMX.DM_MiningData()"
                     + "..DM_defMiningData('PCV.CUSTOMERS')..DM_genDataSpec()..DM_remDataSpecFld('ID')..DM_remDataSpecFld('RISK')))");
   }

   private static Object[] call(String pvMethod, String... pvArgs) throws Exception
   {
      // Thin wrapper naming this procedure class; any output parameters come back in the array.
      return ProcedureRunner.call("IDMPredictColValueProcedures", pvMethod, pvArgs);
   }

   private static List<String> fields(String pvModelTable, String pvModel) throws SQLException
   {
      // The model table picks a table, so it is concatenated into the SQL, while the model name is
      // bound as a parameter; sorting the field names makes the comparison independent of model
      // order.
      return StandInSql.rows("SELECT FIELDNAME FROM TABLE(IDMMX.DM_getFields((SELECT MODEL FROM IDMMX." + pvModelTable
                             + " WHERE MODELNAME = ?))) AS F ORDER BY 1", pvModel);
   }

   @Test
   void predictsTheChanceOfATargetValue() throws Exception
   {
      call("predictColValue", "PCV.HIGH", "PCV.CUSTOMERS", "RISK", "high");
      // The 0/1 coding splits the 16 customers eight and eight: RISK=high gets RISK2 = 1, and
      // every other value gets 0 under the label RISK<>high.
      assertEquals(List.of("RISK<>high|0|8", "RISK=high|1|8"),
                   StandInSql.rows("SELECT RISK1, RISK2, COUNT(*) FROM PCV.HIGH_TV GROUP BY RISK1, RISK2 ORDER BY 1"));
      // Without settings, both models take every column except the target, ID included.
      assertEquals(List.of("AGE", "CAR", "ID", "INCOME"), fields("ClassifModels", "PCV.HIGH"));
      assertEquals(List.of("AGE", "CAR", "ID", "INCOME"), fields("RegressionModels", "PCV.HIGH"));
      // every customer gets the chance of a high risk; the tree fits the customers it was grown on
      assertEquals(List.of("16|high|16|16"), StandInSql.rows("SELECT COUNT(*), MAX(TARGET_VALUE), COUNT(PRED_VALUE),"
         + " SUM(CASE WHEN CONFIDENCE BETWEEN 0 AND 1 THEN 1 END) FROM PCV.HIGH"));
      // On training rows the confidence is exactly 1 for high-risk customers and 0 for the others,
      // so no row differs.
      assertEquals(List.of("0"), StandInSql.rows("SELECT COUNT(*) FROM PCV.HIGH WHERE DATA_SET = 'TRAINING'"
                                                 + " AND CONFIDENCE <> CASE WHEN RISK = 'high' THEN 1 ELSE 0 END"));

      // the settings leave out the key (and the risk itself for the regression)
      call("predictColValueSN", "PCV.SN", "PCV.CUSTOMERS", "RISK", "high", "PCV.CSET", "PCV.RSET");
      // ID is gone from both models; the regression model also lacks RISK, as the target is not a
      // model field either way.
      assertEquals(List.of("AGE", "CAR", "INCOME"), fields("ClassifModels", "PCV.SN"));
      assertEquals(List.of("AGE", "CAR", "INCOME"), fields("RegressionModels", "PCV.SN"));
      // All 16 rows still get a prediction with a confidence between 0 and 1.
      assertEquals(List.of("16"), StandInSql.rows("SELECT COUNT(PRED_VALUE) FROM PCV.SN WHERE CONFIDENCE BETWEEN 0 AND 1"));
   }

   @Test
   void predictsAValueWhenTheRegressionModelHasAFieldThatTheClassificationSettingsLeaveOut() throws Exception
   {
      // Only classification settings are passed, so the regression model falls back to every
      // column, ID included, even though the classification model leaves ID out.
      call("predictColValueSN", "PCV.SN5", "PCV.CUSTOMERS", "RISK", "high", "PCV.CSET");
      assertEquals(List.of("AGE", "CAR", "ID", "INCOME"), fields("RegressionModels", "PCV.SN5"));
      // Scoring still covers all 16 rows although the two models use different fields.
      assertEquals(List.of("16"), StandInSql.rows("SELECT COUNT(PRED_VALUE) FROM PCV.SN5"));
   }

   @Test
   void refusesAValueTheColumnDoesNotHold() throws Exception
   {
      SQLException lvEx = assertThrows(SQLException.class,
                                       () -> call("predictColValue", "PCV.BAD", "PCV.CUSTOMERS", "RISK", "medium"));
      assertEquals("38M01", lvEx.getSQLState());
      assertEquals(9067, lvEx.getErrorCode());
      // medium is not a RISK value in the table, so code 9067 is raised with the column and value
      // quoted.
      assertEquals("IDM9067E The target column \"RISK\" does not contain the target value \"medium\".", lvEx.getMessage());
   }
}
