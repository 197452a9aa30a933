/*
 * Checks the association rule procedures by calling them through ProcedureRunner, by class and
 * method name with text arguments, and then reading the stored models back with SQL. The shared
 * setup runs once for both tests. It builds a sales table of six baskets, a two-column copy of
 * that table, and a rule settings row named RULE.SET. One test builds the same model three ways
 * and expects the same six pair rules each time, then builds a longer model and exports a PMML
 * file. The other test checks that a group column that is no mining field is refused with
 * DB2-style error codes.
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
 * The association rules procedures, run as DB2 runs them, on six shopping baskets, as a
 * table of two columns (basket, item) and as one with a price besides.
 */
class IDMRuleProceduresTest
{
   @BeforeAll
   static void createTables() throws SQLException
   {
      StandInSql.freshSchema("RULE");
      // IDMMX.RuleSettings is not in the RULE schema, so freshSchema leaves it alone and the row
      // from an earlier run is still there. Deleting RULE.SET first keeps the INSERT from meeting
      // that old row.
      StandInSql.run("CREATE TABLE RULE.SALES(TID INTEGER, ITEM VARCHAR(10), PRICE DOUBLE)",
                     "INSERT INTO RULE.SALES VALUES (1, 'bread', 2), (1, 'butter', 3), (1, 'milk', 1), (2, 'bread', 2),"
                     + " (2, 'butter', 3), (3, 'bread', 2), (3, 'milk', 1), (4, 'butter', 3), (4, 'milk', 1),"
                     + " (5, 'bread', 2), (5, 'butter', 3), (5, 'milk', 1), (6, 'bread', 2), (6, 'jam', 4)",
                     "CREATE TABLE RULE.BASKETS AS SELECT TID, ITEM FROM RULE.SALES",
                     "DELETE FROM IDMMX.RuleSettings WHERE ID = 'RULE.SET'",
                     "INSERT INTO IDMMX.RuleSettings VALUES ('RULE.SET', IDMMX.DM_RuleSettings()..DM_useRuleDataSpec("
                     + "IDMMX.DM_MiningData()..DM_defMiningData('RULE.SALES')..DM_genDataSpec())"
                     + "..DM_setGroup('TID')..DM_setItemFld('ITEM')..DM_setMinSupport(40)..DM_setMinConf(60)..DM_setMaxLen(2))");
   }

   private static Object[] call(String pvMethod, String... pvArgs) throws Exception
   {
      return ProcedureRunner.call("IDMRuleProcedures", pvMethod, pvArgs);
   }

   /** The rules of a model: "BODYTEXT => HEAD|SUPPORT|CONFIDENCE". */
   private static List<String> rules(String pvModel) throws SQLException
   {
      // ROUND keeps the texts short enough to compare with fixed strings. There is no ORDER BY, so
      // every comparison also fixes the order in which DM_getRules gives the rules.
      return StandInSql.rows("SELECT BODYTEXT || ' => ' || HEAD, ROUND(SUPPORT, 2), ROUND(CONFIDENCE, 2) FROM TABLE(IDMMX.DM_getRules("
                             + "(SELECT MODEL FROM IDMMX.RuleModels WHERE MODELNAME = ?))) AS R", pvModel);
   }

   @Test
   void buildsAndExportsRuleModels(@TempDir Path pvDir) throws Exception
   {
      // 6 baskets: bread in 5, butter in 4, milk in 4; bread and butter together in 3 ...
      List<String> lvPairs = List.of("butter => bread|0.5|0.75", "butter => milk|0.5|0.75", "milk => bread|0.5|0.75",
                                     "milk => butter|0.5|0.75", "bread => butter|0.5|0.6", "bread => milk|0.5|0.6");
      // The 40, 60 and 2 match the RULE.SET settings: minimum support in percent, minimum
      // confidence in percent and maximum rule length. bread => butter has a confidence of 3/5 =
      // 0.6, right at the bound, and is kept. Jam is in only 1 of the 6 baskets (0.17), so no rule
      // has it.
      call("buildRuleModel", "RULE.TWO_COLUMNS", "RULE.BASKETS", "TID", "40", "60", "2");
      assertEquals(lvPairs, rules("RULE.TWO_COLUMNS"));
      // RULE.SALES also has a PRICE column. The extra argument names ITEM as the item field, and
      // the rules must be the same as for the two-column table.
      call("buildRuleModel", "RULE.ITEM_COLUMN", "RULE.SALES", "TID", "40", "60", "2", "DM_setItemFld('ITEM')");
      assertEquals(lvPairs, rules("RULE.ITEM_COLUMN"));
      // This variant takes its parameters from the settings row RULE.SET instead of from the
      // arguments.
      call("buildRuleModelSN", "RULE.SN", "RULE.SALES", "RULE.SET");
      assertEquals(lvPairs, rules("RULE.SN"));
      // rules of three items: bread, butter and milk are together in 2 of the 6 baskets
      call("buildRuleModel", "RULE.LONG", "RULE.BASKETS", "TID", "30", "60", "3");
      // Butter and milk share 3 baskets, so the confidence is 2/3 = 0.67. contains is used because
      // the model also holds other rules.
      assertTrue(rules("RULE.LONG").contains("butter AND milk => bread|0.33|0.67"), rules("RULE.LONG").toString());

      Path lvModel = pvDir.resolve("rules.pmml");
      call("exportRuleModel", "RULE.TWO_COLUMNS", lvModel.toString());
      String lvPmml = Files.readString(lvModel);
      // The export of RULE.TWO_COLUMNS must count the same six rules as the list above.
      assertTrue(lvPmml.startsWith("<?xml") && lvPmml.contains("<AssociationModel") && lvPmml.contains("numberOfRules=\"6\""), lvPmml);
   }

   @Test
   void refusesAGroupColumnThatIsNoMiningField() throws Exception
   {
      // the group column must be a field of the data specification, not only a column
      for (String[] lvCall : new String[][] { { "NO_COLUMN", "" }, { "TID", "DM_remDataSpecFld('TID')" } }) {
         // The first case names a column that does not exist. The second keeps TID as a column but
         // removes it from the data specification through the extra argument.
         SQLException lvEx = assertThrows(SQLException.class,
            () -> call("buildRuleModel", "RULE.BAD", "RULE.SALES", lvCall[0], "40", "60", "2", lvCall[1]));
         assertEquals("38M01", lvEx.getSQLState(), lvEx.getMessage());
         assertEquals(9070, lvEx.getErrorCode(), lvEx.getMessage());
      }
   }
}
