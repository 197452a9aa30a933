/*
 * Runs the classification procedures through ProcedureRunner on twelve customers and checks the
 * tree leaves, the exported test result, the scored table, the PMML export and the views.
 * createTable makes a fresh schema and stores settings CLAS.SET with tree depth 2, which the SN
 * variants read by name. Models built early in the first test are used by the later steps, so
 * those steps must stay in order. The second test gives each call one bad argument and expects
 * SQLState 38M01 with the listed error code.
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
 * The classification procedures, run as DB2 runs them, on customers whose risk is high when
 * they are younger than 30 or drive a sports car.
 */
class IDMClassifProceduresTest
{
   @BeforeAll
   static void createTable() throws SQLException
   {
      StandInSql.freshSchema("CLAS");
      // Rows 1, 3, 4, 6, 7 and 11 are high risk (young or a sports car), and the other six are
      // low.
      StandInSql.run("CREATE TABLE CLAS.CUSTOMERS(ID INTEGER NOT NULL PRIMARY KEY, AGE INTEGER, CAR VARCHAR(10), RISK CHAR(4))",
                     "INSERT INTO CLAS.CUSTOMERS VALUES (1, 22, 'van', 'high'), (2, 45, 'sedan', 'low'), (3, 35, 'sports', 'high'),"
                     + " (4, 28, 'sedan', 'high'), (5, 52, 'van', 'low'), (6, 61, 'sports', 'high'), (7, 19, 'sedan', 'high'),"
                     + " (8, 40, 'van', 'low'), (9, 33, 'sedan', 'low'), (10, 57, 'sedan', 'low'), (11, 25, 'van', 'high'),"
                     + " (12, 48, 'van', 'low')",
                     "DELETE FROM IDMMX.ClasSettings WHERE ID = 'CLAS.SET'",
                     "INSERT INTO IDMMX.ClasSettings VALUES ('CLAS.SET', IDMMX.DM_ClasSettings()..DM_useClasDataSpec("
                     + "IDMMX.DM_MiningData()..DM_defMiningData('CLAS.CUSTOMERS')..DM_genDataSpec()..DM_remDataSpecFld('ID'))"
                     + "..DM_setClasTarget('RISK')..DM_setTreeClasPar('MaxDth', 2))");
   }

   private static Object[] call(String pvMethod, String... pvArgs) throws Exception
   {
      // Runs one static procedure of IDMClassifProcedures with the given string arguments.
      return ProcedureRunner.call("IDMClassifProcedures", pvMethod, pvArgs);
   }

   /** The leaves of a model's tree: "CLASS|CONFIDENCE|SIZE". */
   private static List<String> leaves(String pvModel) throws SQLException
   {
      // Only leaf nodes are listed, in node id order, so the list is stable for comparison.
      return StandInSql.rows("SELECT CLASS, CONFIDENCE, SIZE FROM TABLE(IDMMX.DM_getTreeRules((SELECT MODEL FROM IDMMX.ClassifModels"
                             + " WHERE MODELNAME = ?))) AS R WHERE ISLEAF = 1 ORDER BY NODEID", pvModel);
   }

   @Test
   void buildsTestsAppliesAndExportsClassificationModels(@TempDir Path pvDir) throws Exception
   {
      call("buildClasModel", "CLAS.TREE", "CLAS.CUSTOMERS", "RISK");
      // The full tree has pure leaves: four young customers, two sports cars and six lows.
      assertEquals(List.of("high|1.0|4", "high|1.0|2", "low|1.0|6"), leaves("CLAS.TREE"));
      // a tree of two levels: the older customers are one leaf
      call("buildClasModel", "CLAS.FLAT", "CLAS.CUSTOMERS", "RISK", "DM_setTreeClasPar('MaxDth', 2)");
      // At depth 2 only one split fits. The four young customers stay high, and the other eight
      // form one leaf with 6 lows in 8, a confidence of 0.75.
      assertEquals(List.of("high|1.0|4", "low|0.75|8"), leaves("CLAS.FLAT"));
      call("buildClasModelSN", "CLAS.SN", "CLAS.CUSTOMERS", "CLAS.SET");
      // CLAS.SET also limits the depth to 2, so the SN build must equal the explicit call.
      assertEquals(leaves("CLAS.FLAT"), leaves("CLAS.SN"));

      call("testClasModel", "CLAS.TREE", "CLAS.CUSTOMERS", "CLAS.RESULT");
      Path lvResult = pvDir.resolve("result.xml");
      call("exportClasTestResult", "CLAS.RESULT", lvResult.toString());
      String lvText = Files.readString(lvResult);
      // The tree gets all 12 rows right, so the export shows accuracy 1.0 and the six lows on the
      // diagonal.
      assertTrue(lvText.contains("records=\"12\"") && lvText.contains("accuracy=\"1.0\"")
                 && lvText.contains("<Cell actual=\"low\" count=\"6\" predicted=\"low\"/>"), lvText);

      call("applyClasModel", "CLAS.TREE", "CLAS.CUSTOMERS", "CLAS.SCORED", "PRED", "CONF");
      // SUM adds 1 for each row predicted correctly with confidence 1, so all 12 rows must count.
      assertEquals(List.of("12|12"), StandInSql.rows("SELECT COUNT(*), SUM(CASE WHEN PRED = RISK AND CONF = 1 THEN 1 END) FROM CLAS.SCORED"));

      Path lvModel = pvDir.resolve("tree.pmml");
      call("exportClasModel", "CLAS.TREE", lvModel.toString());
      String lvPmml = Files.readString(lvModel);
      // The stored tree exports as PMML with RISK as the predicted field.
      assertTrue(lvPmml.startsWith("<?xml") && lvPmml.contains("<TreeModel") && lvPmml.contains("name=\"RISK\" usageType=\"predicted\""));

      call("buildClasView", "CLAS.VIEW", "CLAS.CUSTOMERS", "RISK");
      // The view's default columns are PRED_CLASS and CONFIDENCE, and all 12 rows are correct with
      // confidence 1.
      assertEquals(List.of("12"), StandInSql.rows("SELECT COUNT(*) FROM CLAS.VIEW WHERE PRED_CLASS = RISK AND CONFIDENCE = 1"));
      call("buildClasViewSN", "CLAS.VIEWSN", "CLAS.CUSTOMERS", "CLAS.SET");
      // With CLAS.SET's depth of 2 the view shows the same two leaves as CLAS.FLAT: four high rows
      // at 1.0 and eight low rows at 0.75.
      assertEquals(List.of("high|1.0|4", "low|0.75|8"), StandInSql.rows(
         "SELECT PRED_CLASS, CONFIDENCE, COUNT(*) FROM CLAS.VIEWSN GROUP BY PRED_CLASS, CONFIDENCE ORDER BY 1"));
   }

   @Test
   void refusesBadArgumentsWithTheCodesMessages() throws Exception
   {
      // Built under its own name so the apply call with a bad column has an existing model,
      // whichever test runs first.
      call("buildClasModel", "CLAS.TREE2", "CLAS.CUSTOMERS", "RISK");
      // Each row holds one fault: an unknown target column, the misspelt settings method
      // DM_setTreeClasPars, the existing column AGE named as the confidence column, a model that
      // does not exist, or a test result that does not exist.
      String[][] lvCalls = {   // method, error code, arguments
         { "buildClasModel", "9050", "CLAS.BAD", "CLAS.CUSTOMERS", "NO_COLUMN" },
         { "buildClasModel", "9013", "CLAS.BAD", "CLAS.CUSTOMERS", "RISK", "DM_setTreeClasPars('MaxDth', 2)" },
         { "applyClasModel", "9052", "CLAS.TREE2", "CLAS.CUSTOMERS", "CLAS.OUT", "PRED", "AGE" },
         { "applyClasModel", "9017", "CLAS.NO_MODEL", "CLAS.CUSTOMERS", "CLAS.OUT", "PRED", "CONF" },
         { "testClasModel", "9017", "CLAS.NO_MODEL", "CLAS.CUSTOMERS", "CLAS.RESULT" },
         { "exportClasTestResult", "9019", "CLAS.NO_RESULT", "no_result.xml" },
      };
      for (String[] lvCall : lvCalls) {
         // Everything after the method name and the error code is the argument list.
         String[] lvArgs = java.util.Arrays.copyOfRange(lvCall, 2, lvCall.length);
         SQLException lvEx = assertThrows(SQLException.class, () -> call(lvCall[0], lvArgs), lvCall[0]);
         // Every refusal shares SQLState 38M01, and only the error code tells them apart.
         assertEquals("38M01", lvEx.getSQLState(), lvEx.getMessage());
         assertEquals(Integer.parseInt(lvCall[1]), lvEx.getErrorCode(), lvEx.getMessage());
      }
   }
}
