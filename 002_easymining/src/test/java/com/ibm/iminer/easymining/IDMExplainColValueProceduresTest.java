/*
 * Runs explainColValue and explainColValueSN through ProcedureRunner on the customer table that
 * StandInSql.customers builds in schema EXPL, and compares the rows of the resulting view after
 * sorting them by origin and text. The setup stores one classification settings object and one
 * rule settings object, which the SN variant names by ID, while the plain variant generates its
 * own data spec. Each call also leaves a target view with suffix _TV and a rule model under the
 * view's name, and the tests query both.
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
 * explainColValue explains one value of a column by the leaves of a decision tree (ORIGIN
 * 'C') and by association rules (ORIGIN 'A') whose head is that value.
 */
class IDMExplainColValueProceduresTest
{
   @BeforeAll
   static void createTable() throws SQLException
   {
      StandInSql.customers("EXPL");
      // Deleting before inserting lets the setup run again on a database that still holds settings
      // with these IDs. The classification spec drops ID and AGE; the rule spec also drops INCOME.
      StandInSql.run("DELETE FROM IDMMX.ClasSettings WHERE ID = 'EXPL.CSET'",
                     "DELETE FROM IDMMX.RuleSettings WHERE ID = 'EXPL.RSET'",
                     "INSERT INTO IDMMX.ClasSettings VALUES ('EXPL.CSET', IDMMX.DM_ClasSettings()..DM_useClasDataSpec(IDMMX.DM_MiningData()"
                     + "..DM_defMiningData('EXPL.CUSTOMERS')..DM_genDataSpec()..DM_remDataSpecFld('ID')..DM_remDataSpecFld('AGE')))",
                     "INSERT INTO IDMMX.RuleSettings VALUES ('EXPL.RSET', IDMMX.DM_RuleSettings()..DM_useRuleDataSpec(IDMMX.DM_MiningData()"
                     + "..DM_defMiningData('EXPL.CUSTOMERS')..DM_genDataSpec()..DM_remDataSpecFld('ID')..DM_remDataSpecFld('AGE')"
                     + "..DM_remDataSpecFld('INCOME')))");
   }

   private static Object[] call(String pvMethod, String... pvArgs) throws Exception
   {
      // Passes the method name and string arguments to ProcedureRunner for this class; the
      // returned array holds any output parameters.
      return ProcedureRunner.call("IDMExplainColValueProcedures", pvMethod, pvArgs);
   }

   private static List<String> explanations(String pvView) throws SQLException
   {
      // Sorting by ORIGIN and then EXPLANATION makes the list stable, with rule rows 'A' ahead of
      // tree rows 'C'; each row's columns come back joined by "|".
      return StandInSql.rows("SELECT * FROM " + pvView + " ORDER BY ORIGIN, EXPLANATION");
   }

   @Test
   void explainsAValueByTreeLeavesAndRules() throws Exception
   {
      // the young and the sports car drivers have a high risk
      call("explainColValue", "EXPL.HIGH", "EXPL.CUSTOMERS", "RISK", "high", "3");
      // One rule and two tree leaves explain RISK=high; the tree condition quotes the categorical
      // value 'sports', while the rule writes it bare.
      assertEquals(List.of("A|RISK=high|CAR = sports|18.75|100.0", "C|RISK=high|AGE <= 31.5|31.25|100.0",
                           "C|RISK=high|AGE > 31.5 AND CAR = 'sports'|18.75|100.0"), explanations("EXPL.HIGH"));
      // The target view labels the explained value RISK=high in RISK1, and eight customers carry
      // that label.
      assertEquals(List.of("RISK=high|8"), StandInSql.rows("SELECT MIN(RISK1), COUNT(*) FROM EXPL.HIGH_TV WHERE RISK1 = 'RISK=high'"));

      // the settings of the tree leave out the age, those of the rules the age and the income
      call("explainColValueSN", "EXPL.SN", "EXPL.CUSTOMERS", "RISK", "high", "3", "EXPL.CSET", "EXPL.RSET");
      // With AGE gone from the tree's spec, INCOME takes its place in both leaves. The rule stays
      // the same because the rule spec already leaves out AGE and INCOME.
      assertEquals(List.of("A|RISK=high|CAR = sports|18.75|100.0", "C|RISK=high|INCOME <= 35.5|31.25|100.0",
                           "C|RISK=high|INCOME > 35.5 AND CAR = 'sports'|18.75|100.0"), explanations("EXPL.SN"));
      // The rule model holds only CAR and the derived RISK1, which shows that the SN call used
      // EXPL.RSET instead of a generated spec.
      assertEquals(List.of("CAR", "RISK1"), StandInSql.rows("SELECT FIELDNAME FROM TABLE(IDMMX.DM_getFields((SELECT MODEL"
                                                            + " FROM IDMMX.RuleModels WHERE MODELNAME = 'EXPL.SN'))) AS F ORDER BY 1"));
   }

   @Test
   void refusesAValueThatTheColumnDoesNotHold() throws Exception
   {
      SQLException lvEx = assertThrows(SQLException.class,
                                       () -> call("explainColValue", "EXPL.BAD", "EXPL.CUSTOMERS", "RISK", "medium", "3"));
      assertEquals("38M01", lvEx.getSQLState());
      assertEquals(9067, lvEx.getErrorCode());
      // The whole message is compared, so any change to its wording or quoting breaks this test.
      assertEquals("IDM9067E The target column \"RISK\" does not contain the target value \"medium\".", lvEx.getMessage());
   }
}
