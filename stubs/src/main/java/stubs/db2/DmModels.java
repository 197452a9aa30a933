// Stand-in for the model types of DB2's mining extension (IDMMX.DM_ClasModel, DM_RegressionModel,
// DM_ClusteringModel, DM_RuleModel) and what all mining functions share: the build and test
// procedure shape (task row, training rows, settings, progress table and cancellation, model row),
// DM_exp<F>Model and DM_get<F>MdlSpec.
package stubs.db2;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

import stubs.idmsjni.HeadedModel;

/**
 * A model is a headed BLOB (stubs.idmsjni.HeadedModel: type code, then PMML) in a BLOB column of
 * a model table. A mining function's build procedure
 * {@code DM_build<F>Model(taskTab, taskCol, idCol, id, callId, modelTab, modelCol, nameCol, name)}
 * hands its arguments to {@link #build}, which reads the task, the settings and the training rows
 * ({@link Training}), runs the function's {@link Builder} and stores the model under the name
 * (replacing an older one). A test procedure {@code DM_test<F>ModelT(...)} does the same through
 * {@link #test}. Both write the run's row of the progress table named by the task (CALLID,
 * TIMESTMP, STATUS) and stop with SQLSTATE 57014 when DM_cancelTask has set it to CANCELLED.
 */
public final class DmModels
{
   /** Builds a model from the training data; returns the headed BLOB (HeadedModel.wrap). */
   interface Builder
   {
      byte[] build(Training pvTraining, Progress pvProgress) throws SQLException;
   }

   /** Tests a model on the rows of the test data; returns the text of the test result. */
   interface Tester
   {
      String test(byte[] pvModel, List<Map<String, Object>> pvRecords, Progress pvProgress) throws SQLException;
   }

   /**
    * The training data of a build: the fields of the data specification (names, numerical or
    * categorical), the index of the target field (-1 if the settings name none) and the rows. A
    * row holds one value per field: a Double for a numerical field (dates, times and timestamps
    * as {@link #number}), a trimmed String for a categorical one, null when missing.
    */
   static final class Training
   {
      final Connection con;
      final DmObject settings;
      final String table;
      final String modelName;
      final List<String> names = new ArrayList<>();
      boolean[] numerical;
      int target = -1;
      final List<Object[]> rows = new ArrayList<>();

      Training(Connection pvCon, DmObject pvSettings, String pvTable, String pvModelName)
      {
         con = pvCon;
         settings = pvSettings;
         table = pvTable;
         modelName = pvModelName;
      }

      /** The parameter of DM_setTreeClasPar / DM_setDClusPar, or the default if it is not set. */
      double par(String pvName, double pvDefault)
      {
         for (Element lvPar : settings.elements("Par"))
            if (lvPar.getAttribute("name").equalsIgnoreCase(pvName))
               return Double.parseDouble(lvPar.getAttribute("value"));
         return pvDefault;
      }

      /** An option of the settings (attribute target, maxNumClus, costMatTable ...), or null. */
      String option(String pvName)
      {
         return settings.get(pvName);
      }

      /** The index of the field, -1 if the data specification has none of the name. */
      int index(String pvName)
      {
         return names.indexOf(pvName);
      }
   }

   /** The progress row of a run; {@link #step} records a step and stops a cancelled run. */
   static final class Progress
   {
      private final Connection ivCon;
      private final String ivTable;
      private final byte[] ivCallId;

      Progress(Connection pvCon, String pvTable, byte[] pvCallId) throws SQLException
      {
         ivCon = pvCon;
         ivTable = name(pvTable == null ? "IDMMX.PROGRESSTABLE" : pvTable);
         ivCallId = pvCallId;
         if (ivCallId != null) {
            check();
            try (PreparedStatement lvStmt = ivCon.prepareStatement(
                    "INSERT INTO " + ivTable + "(CALLID, TIMESTMP, STATUS) VALUES (?, CURRENT_TIMESTAMP, 'STARTED')")) {
               lvStmt.setBytes(1, ivCallId);
               lvStmt.executeUpdate();
            }
         }
      }

      /** Records the step; throws SQLSTATE 57014 if the run has been cancelled. */
      void step(String pvStatus) throws SQLException
      {
         if (ivCallId == null)
            return;
         check();
         try (PreparedStatement lvStmt = ivCon.prepareStatement(
                 "UPDATE " + ivTable + " SET STATUS = ?, TIMESTMP = CURRENT_TIMESTAMP WHERE CALLID = ?")) {
            lvStmt.setString(1, pvStatus);
            lvStmt.setBytes(2, ivCallId);
            lvStmt.executeUpdate();
         }
      }

      private void check() throws SQLException
      {
         try (PreparedStatement lvStmt = ivCon.prepareStatement(
                 "SELECT COUNT(*) FROM " + ivTable + " WHERE CALLID = ? AND STATUS = 'CANCELLED'")) {
            lvStmt.setBytes(1, ivCallId);
            try (ResultSet lvRs = lvStmt.executeQuery()) {
               lvRs.next();
               if (lvRs.getInt(1) > 0)
                  throw new SQLException("The mining run has been cancelled.", "57014", -952);
            }
         }
      }
   }

   private DmModels()
   {
   }

   /**
    * The body of a procedure DM_build<F>Model: reads the task of type pvTaskType (a DM_<F>BldTask)
    * from pvTaskTab.pvTaskCol where pvIdCol = pvId, reads its training data, builds the model and
    * stores it in pvModelTab (pvNameCol = pvName, pvModelCol = the model).
    */
   static void build(Connection pvCon, String pvTaskTab, String pvTaskCol, String pvIdCol, String pvId, byte[] pvCallId,
                     String pvModelTab, String pvModelCol, String pvNameCol, String pvName, String pvTaskType,
                     Builder pvBuilder) throws SQLException
   {
      DmObject lvTask = DmObject.parse(read(pvCon, pvTaskTab, pvTaskCol, pvIdCol, pvId, "task"), pvTaskType);
      Progress lvProgress = new Progress(pvCon, lvTask.get("progTab"), pvCallId);
      DmObject lvData = lvTask.child("TrnData");
      DmObject lvSettings = lvTask.child("Settings");
      if (lvData == null || lvSettings == null)
         throw new SQLException("The task \"" + pvId + "\" holds no training data or no settings.", "38M00", -443);
      lvProgress.step("READING DATA");
      Training lvTraining = training(pvCon, lvData, lvSettings, pvName);
      lvProgress.step("BUILDING MODEL");
      byte[] lvModel = pvBuilder.build(lvTraining, lvProgress);
      lvProgress.step("STORING MODEL");
      store(pvCon, pvModelTab, pvModelCol, pvNameCol, pvName, lvModel);
      lvProgress.step("FINISHED");
   }

   /**
    * The body of a procedure DM_test<F>ModelT: reads the test task (a DM_<F>TestTask), the model it
    * names and the rows of its test data (each row its columns by name: numbers, dates and times as
    * JDBC gives them, text trimmed), tests the model and stores the result in pvResultTab
    * (pvResultIdCol = pvResultId, pvResultCol = the result).
    */
   static void test(Connection pvCon, String pvTaskTab, String pvTaskCol, String pvIdCol, String pvId, byte[] pvCallId,
                    String pvResultTab, String pvResultCol, String pvResultIdCol, String pvResultId, String pvTaskType,
                    Tester pvTester) throws SQLException
   {
      DmObject lvTask = DmObject.parse(read(pvCon, pvTaskTab, pvTaskCol, pvIdCol, pvId, "test task"), pvTaskType);
      Progress lvProgress = new Progress(pvCon, lvTask.get("progTab"), pvCallId);
      byte[] lvModel = model(pvCon, lvTask.get("modelTable"), lvTask.get("modelColumn"), lvTask.get("keyColumn"),
                             lvTask.get("modelName"));
      DmObject lvData = lvTask.child("TestData");
      if (lvData == null)
         throw new SQLException("The test task \"" + pvId + "\" holds no test data.", "38M00", -443);
      lvProgress.step("READING DATA");
      List<Map<String, Object>> lvRecords = new ArrayList<>();
      try (Statement lvStmt = pvCon.createStatement();
           ResultSet lvRs = lvStmt.executeQuery(DmMiningData.selectStatement(lvData.toString()))) {
         ResultSetMetaData lvMeta = lvRs.getMetaData();
         while (lvRs.next()) {
            Map<String, Object> lvRecord = new LinkedHashMap<>();
            for (int i = 1; i <= lvMeta.getColumnCount(); i++) {
               Object lvValue = lvRs.getObject(i);
               lvRecord.put(lvMeta.getColumnLabel(i), lvValue instanceof String ? ((String) lvValue).trim() : lvValue);
            }
            lvRecords.add(lvRecord);
         }
      }
      lvProgress.step("TESTING MODEL");
      String lvResult = pvTester.test(lvModel, lvRecords, lvProgress);
      lvProgress.step("STORING RESULT");
      String lvTab = name(pvResultTab);
      try (PreparedStatement lvDelete = pvCon.prepareStatement(
              "DELETE FROM " + lvTab + " WHERE " + name(pvResultIdCol) + " = ?");
           PreparedStatement lvInsert = pvCon.prepareStatement(
              "INSERT INTO " + lvTab + "(" + name(pvResultIdCol) + ", " + name(pvResultCol) + ") VALUES (?, ?)")) {
         lvDelete.setString(1, pvResultId);
         lvDelete.executeUpdate();
         lvInsert.setString(1, pvResultId);
         lvInsert.setString(2, lvResult);
         lvInsert.executeUpdate();
      }
      lvProgress.step("FINISHED");
   }

   /** Reads the training data: the fields of the settings' data specification (or of all columns) and the rows. */
   private static Training training(Connection pvCon, DmObject pvData, DmObject pvSettings, String pvModelName)
      throws SQLException
   {
      String lvLds = pvSettings.child("DataSpec") != null ? pvSettings.child("DataSpec").toString()
                     : DmMiningData.DM_genDataSpec(pvCon, pvData.toString());
      Training lvTraining = new Training(pvCon, pvSettings, pvData.get("table"), pvModelName);
      List<Element> lvFields = DmObject.parse(lvLds, DmLogicalDataSpec.TYPE).elements("Field");
      lvTraining.numerical = new boolean[lvFields.size()];
      for (Element lvField : lvFields) {
         lvTraining.numerical[lvTraining.names.size()] = !"0".equals(lvField.getAttribute("type"));
         lvTraining.names.add(lvField.getAttribute("name"));
      }
      String lvTarget = pvSettings.get("target");
      if (lvTarget != null) {
         lvTraining.target = lvTraining.index(lvTarget);
         if (lvTraining.target < 0)
            throw new SQLException("The target field \"" + lvTarget + "\" is not in the logical data specification.",
                                   "38M00", -443);
      }
      try (Statement lvStmt = pvCon.createStatement();
           ResultSet lvRs = lvStmt.executeQuery(DmMiningData.selectStatement(pvData.toString()))) {
         int[] lvColumns = new int[lvTraining.names.size()];
         for (int i = 0; i < lvColumns.length; i++) {
            try {
               lvColumns[i] = lvRs.findColumn(lvTraining.names.get(i));
            } catch (SQLException ex) {
               throw new SQLException("The field \"" + lvTraining.names.get(i) + "\" is not a column of \""
                                      + lvTraining.table + "\".", "42703", -206);
            }
         }
         while (lvRs.next()) {
            Object[] lvRow = new Object[lvColumns.length];
            for (int i = 0; i < lvColumns.length; i++)
               lvRow[i] = lvTraining.numerical[i] ? number(lvRs.getObject(lvColumns[i])) : category(lvRs.getString(lvColumns[i]));
            lvTraining.rows.add(lvRow);
         }
      }
      return lvTraining;
   }

   /** Reads the model BLOB of the row pvKeyCol = pvKey of pvTab (column pvCol). */
   static byte[] model(Connection pvCon, String pvTab, String pvCol, String pvKeyCol, String pvKey) throws SQLException
   {
      try (PreparedStatement lvStmt = pvCon.prepareStatement(
              "SELECT " + name(pvCol) + " FROM " + name(pvTab) + " WHERE " + name(pvKeyCol) + " = ?")) {
         lvStmt.setString(1, pvKey);
         try (ResultSet lvRs = lvStmt.executeQuery()) {
            if (!lvRs.next() || lvRs.getBytes(1) == null)
               throw new SQLException("The model \"" + pvKey + "\" is not in the table " + pvTab + ".", "02000", 100);
            return lvRs.getBytes(1);
         }
      }
   }

   /** Stores the model under the name, replacing an older model of the name. */
   static void store(Connection pvCon, String pvModelTab, String pvModelCol, String pvNameCol, String pvName,
                     byte[] pvModel) throws SQLException
   {
      String lvTab = name(pvModelTab);
      try (PreparedStatement lvDelete = pvCon.prepareStatement("DELETE FROM " + lvTab + " WHERE " + name(pvNameCol) + " = ?");
           PreparedStatement lvInsert = pvCon.prepareStatement(
              "INSERT INTO " + lvTab + "(" + name(pvNameCol) + ", " + name(pvModelCol) + ") VALUES (?, ?)")) {
         lvDelete.setString(1, pvName);
         lvDelete.executeUpdate();
         lvInsert.setString(1, pvName);
         lvInsert.setBytes(2, pvModel);
         lvInsert.executeUpdate();
      }
   }

   private static String read(Connection pvCon, String pvTab, String pvCol, String pvIdCol, String pvId, String pvWhat)
      throws SQLException
   {
      try (PreparedStatement lvStmt = pvCon.prepareStatement(
              "SELECT " + name(pvCol) + " FROM " + name(pvTab) + " WHERE " + name(pvIdCol) + " = ?")) {
         lvStmt.setString(1, pvId);
         try (ResultSet lvRs = lvStmt.executeQuery()) {
            if (!lvRs.next() || lvRs.getString(1) == null)
               throw new SQLException("The " + pvWhat + " \"" + pvId + "\" is not in the table " + pvTab + ".", "02000", 100);
            return lvRs.getString(1);
         }
      }
   }

   /** A table or column name given to a procedure, checked to be a plain (qualified) name. */
   static String name(String pvName) throws SQLException
   {
      if (pvName == null || !pvName.matches("[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)?"))
         throw new SQLException("\"" + pvName + "\" is not a table or column name.", "42602", -113);
      return pvName;
   }

   /**
    * The value of a numerical field: a number as it is; a date (or its text yyyy-mm-dd) as DB2's
    * DAYS, so that DATE(n) gives the date back; a time (hh:mm:ss) as its seconds after midnight;
    * a timestamp as DAYS plus the fraction of its day. Null and text that is none of these give null.
    */
   static Double number(Object pvValue)
   {
      if (pvValue == null)
         return null;
      if (pvValue instanceof Number)
         return ((Number) pvValue).doubleValue();
      if (pvValue instanceof java.sql.Date)
         return days(((java.sql.Date) pvValue).toLocalDate());
      if (pvValue instanceof LocalDate)
         return days((LocalDate) pvValue);
      if (pvValue instanceof java.sql.Time)
         return (double) ((java.sql.Time) pvValue).toLocalTime().toSecondOfDay();
      if (pvValue instanceof LocalTime)
         return ((LocalTime) pvValue).toNanoOfDay() / 1e9;
      if (pvValue instanceof java.sql.Timestamp)
         return days(((java.sql.Timestamp) pvValue).toLocalDateTime());
      if (pvValue instanceof LocalDateTime)
         return days((LocalDateTime) pvValue);
      String lvText = pvValue.toString().trim();
      try {
         return Double.valueOf(lvText);
      } catch (NumberFormatException ex) {
         // not a number: a date, time or timestamp text?
      }
      try {
         if (lvText.length() == 10)
            return days(LocalDate.parse(lvText));
         if (lvText.length() > 10 && lvText.charAt(4) == '-')
            return number(Db2Functions.TIMESTAMP(org.h2.value.ValueVarchar.get(lvText)));
         return number(Db2Functions.TIME(org.h2.value.ValueVarchar.get(lvText)));
      } catch (RuntimeException ex) {
         return null;
      }
   }

   private static double days(LocalDate pvDate)
   {
      return ChronoUnit.DAYS.between(LocalDate.of(1, 1, 1), pvDate) + 1;
   }

   private static double days(LocalDateTime pvTime)
   {
      return days(pvTime.toLocalDate()) + pvTime.toLocalTime().toNanoOfDay() / 86400e9;
   }

   /** The value of a categorical field: the text trimmed; null and empty text give null. */
   static String category(Object pvValue)
   {
      String lvText = pvValue == null ? null : pvValue.toString().trim();
      return lvText == null || lvText.isEmpty() ? null : lvText;
   }

   // ---- routines of all model types ----

   /** DM_expClasModel(model): the PMML of the model (a CLOB). */
   public static String DM_expClasModel(byte[] pvModel)
   {
      return pvModel == null ? null : HeadedModel.pmml(pvModel);
   }

   /** DM_expRegModel(model): the PMML of the model (a CLOB). */
   public static String DM_expRegModel(byte[] pvModel)
   {
      return DM_expClasModel(pvModel);
   }

   /** DM_expClusModel(model): the PMML of the model (a CLOB). */
   public static String DM_expClusModel(byte[] pvModel)
   {
      return DM_expClasModel(pvModel);
   }

   /** DM_expRuleModel(model): the PMML of the model (a CLOB). */
   public static String DM_expRuleModel(byte[] pvModel)
   {
      return DM_expClasModel(pvModel);
   }

   /** DM_getClasMdlSpec(model): the logical data specification of the model's fields (target included). */
   public static String DM_getClasMdlSpec(byte[] pvModel) throws SQLException
   {
      if (pvModel == null)
         return null;
      String lvLds = DmLogicalDataSpec.create();
      for (String[] lvField : DmPmml.fields(pvModel))
         lvLds = DmLogicalDataSpec.DM_addDataSpecFld(lvLds, lvField[0], Integer.parseInt(lvField[1]));
      return lvLds;
   }

   /** DM_getRegMdlSpec(model): the logical data specification of the model's fields (target included). */
   public static String DM_getRegMdlSpec(byte[] pvModel) throws SQLException
   {
      return DM_getClasMdlSpec(pvModel);
   }

   /** DM_getClusMdlSpec(model): the logical data specification of the model's fields. */
   public static String DM_getClusMdlSpec(byte[] pvModel) throws SQLException
   {
      return DM_getClasMdlSpec(pvModel);
   }
}
