// Stand-in for the task types of DB2's mining extension (IDMMX.DM_<F>BldTask, DM_ClasTestTask,
// DM_RegTestTask) and their routines: the constructors, DM_def<F>BldTask, DM_get<F>TrnData,
// DM_get<F>ValData, DM_get<F>Settings, DM_setProgTab, DM_setErrorTab, DM_def<F>TestTask,
// DM_get<F>TestData.
package stubs.db2;

import java.sql.SQLException;

/**
 * A build task holds the training data (slot TrnData), the validation data (ValData, classification
 * and regression only) and the settings (Settings), and the names of the progress and error
 * tables as attributes progTab / errorTab:
 * {@code <DM_ClasBldTask progTab=".." errorTab=".."><TrnData>..</TrnData><Settings>..</Settings></DM_ClasBldTask>}.
 * A test task holds the test data (TestData) and where the model is (attributes modelTable,
 * modelColumn, keyColumn, modelName). Methods given a null value return null.
 */
public final class DmTasks
{
   private DmTasks()
   {
   }

   public static String DM_ClasBldTask()
   {
      return DmObject.create("DM_ClasBldTask").toString();
   }

   public static String DM_RegBldTask()
   {
      return DmObject.create("DM_RegBldTask").toString();
   }

   public static String DM_ClusBldTask()
   {
      return DmObject.create("DM_ClusBldTask").toString();
   }

   public static String DM_RuleBldTask()
   {
      return DmObject.create("DM_RuleBldTask").toString();
   }

   public static String DM_ClasTestTask()
   {
      return DmObject.create("DM_ClasTestTask").toString();
   }

   public static String DM_RegTestTask()
   {
      return DmObject.create("DM_RegTestTask").toString();
   }

   /** task..DM_defClasBldTask(trainingData, validationData, settings). */
   public static String DM_defClasBldTask(String pvTask, String pvData, String pvValData, String pvSettings) throws SQLException
   {
      return define(pvTask, "DM_ClasBldTask", pvData, pvValData, pvSettings, DmSettings.CLAS);
   }

   /** task..DM_defRegBldTask(trainingData, validationData, settings). */
   public static String DM_defRegBldTask(String pvTask, String pvData, String pvValData, String pvSettings) throws SQLException
   {
      return define(pvTask, "DM_RegBldTask", pvData, pvValData, pvSettings, DmSettings.REG);
   }

   /** task..DM_defClusBldTask(trainingData, settings). */
   public static String DM_defClusBldTask(String pvTask, String pvData, String pvSettings) throws SQLException
   {
      return define(pvTask, "DM_ClusBldTask", pvData, null, pvSettings, DmSettings.CLUS);
   }

   /** task..DM_defRuleBldTask(trainingData, settings). */
   public static String DM_defRuleBldTask(String pvTask, String pvData, String pvSettings) throws SQLException
   {
      return define(pvTask, "DM_RuleBldTask", pvData, null, pvSettings, DmSettings.RULE);
   }

   public static String DM_getClasTrnData(String pvTask) throws SQLException
   {
      return slot(pvTask, "DM_ClasBldTask", "TrnData");
   }

   public static String DM_getRegTrnData(String pvTask) throws SQLException
   {
      return slot(pvTask, "DM_RegBldTask", "TrnData");
   }

   public static String DM_getClusTrnData(String pvTask) throws SQLException
   {
      return slot(pvTask, "DM_ClusBldTask", "TrnData");
   }

   public static String DM_getRuleTrnData(String pvTask) throws SQLException
   {
      return slot(pvTask, "DM_RuleBldTask", "TrnData");
   }

   public static String DM_getClasValData(String pvTask) throws SQLException
   {
      return slot(pvTask, "DM_ClasBldTask", "ValData");
   }

   public static String DM_getRegValData(String pvTask) throws SQLException
   {
      return slot(pvTask, "DM_RegBldTask", "ValData");
   }

   public static String DM_getClasSettings(String pvTask) throws SQLException
   {
      return slot(pvTask, "DM_ClasBldTask", "Settings");
   }

   public static String DM_getRegSettings(String pvTask) throws SQLException
   {
      return slot(pvTask, "DM_RegBldTask", "Settings");
   }

   public static String DM_getClusSettings(String pvTask) throws SQLException
   {
      return slot(pvTask, "DM_ClusBldTask", "Settings");
   }

   public static String DM_getRuleSettings(String pvTask) throws SQLException
   {
      return slot(pvTask, "DM_RuleBldTask", "Settings");
   }

   /** task..DM_setProgTab(table): the table that receives the progress of the run (any task type). */
   public static String DM_setProgTab(String pvTask, String pvTable) throws SQLException
   {
      DmObject lvTask = DmObject.parse(pvTask, null);
      return lvTask == null ? null : lvTask.set("progTab", pvTable).toString();
   }

   /** task..DM_setErrorTab(table): the table that receives the errors of the run (any task type). */
   public static String DM_setErrorTab(String pvTask, String pvTable) throws SQLException
   {
      DmObject lvTask = DmObject.parse(pvTask, null);
      return lvTask == null ? null : lvTask.set("errorTab", pvTable).toString();
   }

   /** task..DM_defClasTestTask(testData, modelTable, modelColumn, keyColumn, modelName). */
   public static String DM_defClasTestTask(String pvTask, String pvData, String pvModelTable, String pvModelColumn,
                                           String pvKeyColumn, String pvModelName) throws SQLException
   {
      return defineTest(pvTask, "DM_ClasTestTask", pvData, pvModelTable, pvModelColumn, pvKeyColumn, pvModelName);
   }

   /** task..DM_defRegTestTask(testData, modelTable, modelColumn, keyColumn, modelName). */
   public static String DM_defRegTestTask(String pvTask, String pvData, String pvModelTable, String pvModelColumn,
                                          String pvKeyColumn, String pvModelName) throws SQLException
   {
      return defineTest(pvTask, "DM_RegTestTask", pvData, pvModelTable, pvModelColumn, pvKeyColumn, pvModelName);
   }

   public static String DM_getClasTestData(String pvTask) throws SQLException
   {
      return slot(pvTask, "DM_ClasTestTask", "TestData");
   }

   public static String DM_getRegTestData(String pvTask) throws SQLException
   {
      return slot(pvTask, "DM_RegTestTask", "TestData");
   }

   private static String define(String pvTask, String pvType, String pvData, String pvValData, String pvSettings,
                                String pvSettingsType) throws SQLException
   {
      DmObject lvTask = DmObject.parse(pvTask, pvType);
      if (lvTask == null)
         return null;
      if (pvData == null || pvSettings == null)
         throw new SQLException("The task " + pvType + " needs training data and settings.", "38M00", -443);
      return lvTask.setChild("TrnData", DmObject.parse(pvData, DmMiningData.TYPE))
                   .setChild("ValData", DmObject.parse(pvValData, DmMiningData.TYPE))
                   .setChild("Settings", DmObject.parse(pvSettings, pvSettingsType)).toString();
   }

   private static String defineTest(String pvTask, String pvType, String pvData, String pvModelTable,
                                    String pvModelColumn, String pvKeyColumn, String pvModelName) throws SQLException
   {
      DmObject lvTask = DmObject.parse(pvTask, pvType);
      if (lvTask == null)
         return null;
      return lvTask.setChild("TestData", DmObject.parse(pvData, DmMiningData.TYPE)).set("modelTable", pvModelTable)
                   .set("modelColumn", pvModelColumn).set("keyColumn", pvKeyColumn).set("modelName", pvModelName).toString();
   }

   private static String slot(String pvTask, String pvType, String pvSlot) throws SQLException
   {
      DmObject lvTask = DmObject.parse(pvTask, pvType);
      if (lvTask == null)
         return null;
      DmObject lvValue = lvTask.child(pvSlot);
      return lvValue == null ? null : lvValue.toString();
   }
}
