// Stand-in for the application data and the scoring of DB2's mining extension: the type
// IDMMX.DM_ApplicationData with DM_impApplData and DM_applData, and the shared part of the
// DM_apply<F>Model functions, which score with the JPMML code of the idmsjni stand-in.
package stubs.db2;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.h2.value.Value;
import org.h2.value.ValueNull;
import org.w3c.dom.Element;

import stubs.idmsjni.HeadedModel;
import stubs.idmsjni.PMMLScorer;

/**
 * Application data (the record to score) is {@code <DM_ApplicationData><column name="AGE">30</column>
 * <column name="CAR" null="true"/></DM_ApplicationData>}: the columns of rec2xml's row, or the
 * name / value pairs of nested DM_applData calls. {@link #apply} scores it with
 * stubs.idmsjni.PMMLScorer and gives the result value {@code <DM_<kind>Result ClassId=".."
 * Confidence=".."/>}, whose attributes are PMMLScorer's result tags (plus those the mining
 * function adds); the DM_get* accessors read them with {@link #result}. Values of the model's
 * numerical fields are read with {@link DmModels#number}, so dates score as they were trained.
 */
public final class DmApplication
{
   static final String TYPE = "DM_ApplicationData";

   /** A model read for scoring: its scorer, its numerical fields and its Extension name / value pairs. */
   private static final class Loaded
   {
      PMMLScorer scorer;
      final Set<String> numerical = new HashSet<>();
      final Map<String, String> extensions = new HashMap<>();
   }

   /** The models read last, by their bytes (a view scores each row with the same model; ByteBuffer compares contents). */
   private static final Map<ByteBuffer, Loaded> cvLoaded = new LinkedHashMap<ByteBuffer, Loaded>(16, 0.75f, true)
   {
      private static final long serialVersionUID = 1L;

      @Override
      protected boolean removeEldestEntry(Map.Entry<ByteBuffer, Loaded> pvEldest)
      {
         return size() > 8;
      }
   };

   private DmApplication()
   {
   }

   /** DM_impApplData(xml): the application data of a row of rec2xml ({@code <row><column name="..">v</column>..</row>}). */
   public static String DM_impApplData(String pvXml) throws SQLException
   {
      if (pvXml == null)
         return null;
      DmObject lvRow = DmObject.parse(pvXml, null);
      DmObject lvData = DmObject.create(TYPE);
      for (Element lvColumn : lvRow.elements("column"))
         column(lvData, lvColumn.getAttribute("name"), "true".equals(lvColumn.getAttribute("null")) ? null : lvColumn.getTextContent());
      return lvData.toString();
   }

   /** DM_applData(name, value): application data of one field. */
   public static String DM_applData(String pvName, Value pvValue) throws SQLException
   {
      return DM_applData(DmObject.create(TYPE).toString(), pvName, pvValue);
   }

   /** DM_applData(data, name, value): the application data with one more field. */
   public static String DM_applData(String pvData, String pvName, Value pvValue) throws SQLException
   {
      DmObject lvData = DmObject.parse(pvData, TYPE);
      if (lvData == null)
         return null;
      return column(lvData, pvName, pvValue == null || pvValue == ValueNull.INSTANCE ? null : pvValue.getString()).toString();
   }

   private static DmObject column(DmObject pvData, String pvName, String pvValue)
   {
      Element lvColumn = pvData.addElement("column");
      lvColumn.setAttribute("name", pvName);
      if (pvValue == null)
         lvColumn.setAttribute("null", "true");
      else
         lvColumn.setTextContent(pvValue);
      return pvData;
   }

   /** The fields of application data: name to text (null for a null value). */
   static Map<String, Object> record(String pvData) throws SQLException
   {
      Map<String, Object> lvRecord = new LinkedHashMap<>();
      for (Element lvColumn : DmObject.parse(pvData, TYPE).elements("column"))
         lvRecord.put(lvColumn.getAttribute("name"), "true".equals(lvColumn.getAttribute("null")) ? null : lvColumn.getTextContent());
      return lvRecord;
   }

   /**
    * The body of DM_apply<F>Model(model, data): scores the application data with the model, which
    * must have the type code pvTypeCode; the result value's type is pvResultType. Null when the
    * model or the data is null; a result without values when the model gives no prediction.
    */
   static DmObject apply(byte[] pvModel, String pvData, int pvTypeCode, String pvResultType) throws SQLException
   {
      if (pvModel == null || pvData == null)
         return null;
      DmObject lvResult = DmObject.create(pvResultType);
      Map<String, Object> lvScores = score(pvModel, pvTypeCode, record(pvData));
      if (lvScores != null)
         for (Map.Entry<String, Object> lvScore : lvScores.entrySet())
            lvResult.set(lvScore.getKey(), String.valueOf(lvScore.getValue()));
      return lvResult;
   }

   /**
    * Scores one record (field name to value: numbers, dates, texts) with the model; returns
    * PMMLScorer's result tags, or null when the model gives no prediction for the record.
    */
   static Map<String, Object> score(byte[] pvModel, int pvTypeCode, Map<String, ?> pvRecord) throws SQLException
   {
      if (HeadedModel.typeCode(pvModel) != pvTypeCode)
         throw new SQLException("The model has the type code " + HeadedModel.typeCode(pvModel) + ", not "
                                + pvTypeCode + " as the function expects.", "42821", -408);
      Loaded lvModel = load(pvModel);
      Map<String, Object> lvRecord = new HashMap<>();
      for (Map.Entry<String, ?> lvField : pvRecord.entrySet())
         lvRecord.put(lvField.getKey(), lvModel.numerical.contains(lvField.getKey()) ? DmModels.number(lvField.getValue())
                                                                                     : DmModels.category(lvField.getValue()));
      try {
         return lvModel.scorer.score(lvRecord);
      } catch (IllegalArgumentException ex) {
         return null;   // no value for any field, or no prediction
      } catch (RuntimeException ex) {
         throw new SQLException("The record cannot be scored: " + ex, "38M00", -443, ex);
      }
   }

   /** The value of an Extension name="pvName" value=".." of the model element, or null. */
   static String extension(byte[] pvModel, String pvName) throws SQLException
   {
      return load(pvModel).extensions.get(pvName);
   }

   private static Loaded load(byte[] pvModel) throws SQLException
   {
      ByteBuffer lvKey = ByteBuffer.wrap(pvModel);
      synchronized (cvLoaded) {
         Loaded lvLoaded = cvLoaded.get(lvKey);
         if (lvLoaded != null)
            return lvLoaded;
      }
      Loaded lvLoaded = new Loaded();
      try {
         lvLoaded.scorer = new PMMLScorer(new ByteArrayInputStream(HeadedModel.pmml(pvModel).getBytes(StandardCharsets.UTF_8)));
      } catch (Exception ex) {
         throw new SQLException("The model cannot be read for scoring: " + ex, "38M00", -443, ex);
      }
      Element lvPmml = DmPmml.parse(pvModel);
      for (Element lvField : DmPmml.children(DmPmml.child(lvPmml, "DataDictionary"), "DataField"))
         if ("continuous".equals(lvField.getAttribute("optype")))
            lvLoaded.numerical.add(lvField.getAttribute("name"));
      for (Element lvExtension : DmPmml.children(DmPmml.modelElement(lvPmml), "Extension"))
         lvLoaded.extensions.put(lvExtension.getAttribute("name"), lvExtension.getAttribute("value"));
      synchronized (cvLoaded) {
         cvLoaded.put(lvKey, lvLoaded);
      }
      return lvLoaded;
   }

   /** The value of a result tag of a DM_apply<F>Model result, null if the result or the tag is null. */
   static String result(String pvResult, String pvTag) throws SQLException
   {
      DmObject lvResult = DmObject.parse(pvResult, null);
      return lvResult == null ? null : lvResult.get(pvTag);
   }

   /** The result tag as a number, or null. */
   static Double resultNumber(String pvResult, String pvTag) throws SQLException
   {
      String lvValue = result(pvResult, pvTag);
      return lvValue == null ? null : Double.valueOf(lvValue);
   }
}
