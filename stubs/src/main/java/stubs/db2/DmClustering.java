// Stand-in for the clustering of DB2's mining extension: DM_buildClusModel (leader clustering on
// similarity), DM_applyClusModel, DM_getClusterID, DM_getQuality, DM_getClusScore, DM_getClusConf
// and DM_getClusters.
package stubs.db2;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.h2.tools.SimpleResultSet;
import org.h2.value.Value;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import stubs.idmsjni.HeadedModel;
import stubs.idmsjni.PMMLScorer;

/**
 * Leader clustering. The similarity of a record and a cluster centre is 1 - d, where d is the mean
 * over the fields of the record that are not missing of the field distances: |x - c| / range for
 * a numerical field (range = largest - smallest training value; 1 when all are equal), 0 or 1
 * (equal or not) for a categorical one. The records are read once in order: a record joins the
 * most similar centre when the similarity is at least SimThr (DM_setDClusPar, default 0.5) or
 * when MaxNumClus clusters (DM_setMaxNumClus, default no limit) exist already, else it is the
 * centre of a new cluster. Then every record is counted in its nearest cluster, as scoring gives
 * it. The cluster ids are 0..n-1 in the order the clusters were made.
 * <p>
 * The PMML is a center-based ClusteringModel that holds d as a cityBlock distance: a numerical
 * field is compared by absDiff with the field weight 1 / (n range), a categorical field through
 * the code of its value (a MapValues field; a value not seen in training has the code -1) by delta
 * with the weight 1 / n. A missing value of a centre is the field's mean (numerical) or most
 * frequent value (categorical). Scoring (stubs.idmsjni.PMMLScorer) gives the nearest cluster,
 * its distance d as the score, 1 / (1 + d) as the quality and d2 / (d + d2), d2 the distance to
 * the second nearest centre, as the confidence.
 */
public final class DmClustering
{
   static final String TASK = "DM_ClusBldTask";
   static final String RESULT = "DM_ClusResult";

   /** SimThr when the settings give none. */
   static final double DEFAULT_SIM_THR = 0.5;

   private DmClustering()
   {
   }

   /** CALL DM_buildClusModel(taskTab, taskCol, idCol, id, callId, modelTab, modelCol, nameCol, name). */
   public static void DM_buildClusModel(Connection pvCon, String pvTaskTab, String pvTaskCol, String pvIdCol, String pvId,
                                        byte[] pvCallId, String pvModelTab, String pvModelCol, String pvNameCol,
                                        String pvName) throws SQLException
   {
      DmModels.build(pvCon, pvTaskTab, pvTaskCol, pvIdCol, pvId, pvCallId, pvModelTab, pvModelCol, pvNameCol, pvName,
                     TASK, DmClustering::leader);
   }

   private static byte[] leader(DmModels.Training pvData, DmModels.Progress pvProgress) throws SQLException
   {
      String lvMax = pvData.option("maxNumClus");
      return HeadedModel.wrap(HeadedModel.CLUSTERING, pmml(pvData, pvData.par("SimThr", DEFAULT_SIM_THR),
                                                           lvMax == null ? 0 : Integer.parseInt(lvMax)));
   }

   /** The PMML of the clustering model of the training data; pvMaxNumClus 0 or less is no limit. */
   static String pmml(DmModels.Training pvData, double pvSimThr, int pvMaxNumClus) throws SQLException
   {
      int n = pvData.names.size();
      boolean[] lvNumerical = pvData.numerical;
      List<Map<String, Integer>> lvCodes = new ArrayList<>();
      for (int i = 0; i < n; i++)
         lvCodes.add(new LinkedHashMap<>());
      List<double[]> lvRecords = new ArrayList<>();
      for (Object[] lvRow : pvData.rows) {
         double[] lvRecord = new double[n];
         boolean lvAny = false;
         for (int i = 0; i < n; i++) {
            lvRecord[i] = lvRow[i] == null ? Double.NaN
                          : lvNumerical[i] ? (Double) lvRow[i] : code(lvCodes.get(i), (String) lvRow[i]);
            lvAny |= !Double.isNaN(lvRecord[i]);
         }
         if (lvAny)
            lvRecords.add(lvRecord);
      }
      if (lvRecords.isEmpty())
         throw new SQLException("The training data of \"" + pvData.modelName + "\" holds no row with a value.", "38M00", -443);

      // the field weights, and the values that stand for a missing value of a centre
      double[] lvWeight = new double[n];
      double[] lvFill = new double[n];
      for (int i = 0; i < n; i++) {
         double lvMin = Double.POSITIVE_INFINITY, lvMax = Double.NEGATIVE_INFINITY, lvSum = 0;
         int lvCount = 0;
         int[] lvFreq = new int[lvCodes.get(i).size()];
         for (double[] lvRecord : lvRecords) {
            double v = lvRecord[i];
            if (Double.isNaN(v))
               continue;
            lvMin = Math.min(lvMin, v);
            lvMax = Math.max(lvMax, v);
            lvSum += v;
            lvCount++;
            if (!lvNumerical[i])
               lvFreq[(int) v]++;
         }
         lvWeight[i] = 1.0 / n / (lvNumerical[i] && lvMax > lvMin ? lvMax - lvMin : 1);
         int lvMode = 0;
         for (int c = 1; c < lvFreq.length; c++)
            if (lvFreq[c] > lvFreq[lvMode])
               lvMode = c;
         lvFill[i] = lvNumerical[i] ? (lvCount > 0 ? lvSum / lvCount : 0) : lvFreq.length > 0 ? lvMode : -1;
      }

      // pass 1: the leaders
      List<double[]> lvCentres = new ArrayList<>();
      for (double[] lvRecord : lvRecords) {
         int lvNearest = nearest(lvCentres, lvRecord, lvWeight, lvNumerical);
         boolean lvRoom = pvMaxNumClus <= 0 || lvCentres.size() < pvMaxNumClus;
         if (lvNearest < 0 || (lvRoom && 1 - distance(lvRecord, lvCentres.get(lvNearest), lvWeight, lvNumerical) < pvSimThr)) {
            double[] lvCentre = lvRecord.clone();
            for (int i = 0; i < n; i++)
               if (Double.isNaN(lvCentre[i]))
                  lvCentre[i] = lvFill[i];
            lvCentres.add(lvCentre);
         }
      }
      // pass 2: the sizes as scoring assigns the records; a cluster that gets none is left out
      int[] lvSizes = new int[lvCentres.size()];
      for (double[] lvRecord : lvRecords)
         lvSizes[nearest(lvCentres, lvRecord, lvWeight, lvNumerical)]++;

      Document lvDoc = DmPmml.create(pvData, "clustering model of the DB2 stand-in", null);
      Element lvModel = DmPmml.model(lvDoc, "ClusteringModel", "clustering", pvData.modelName, pvData, null);
      lvModel.setAttribute("algorithmName", "leader clustering");
      lvModel.setAttribute("modelClass", "centerBased");
      Element lvTransformations = DmPmml.add(lvModel, "LocalTransformations");
      for (int i = 0; i < n; i++) {
         if (lvNumerical[i])
            continue;
         Element lvDerived = DmPmml.add(lvTransformations, "DerivedField");
         lvDerived.setAttribute("name", codeField(pvData.names.get(i)));
         lvDerived.setAttribute("optype", "continuous");
         lvDerived.setAttribute("dataType", "double");
         Element lvMap = DmPmml.add(lvDerived, "MapValues");
         lvMap.setAttribute("outputColumn", "code");
         lvMap.setAttribute("dataType", "double");
         lvMap.setAttribute("defaultValue", "-1");
         Element lvPair = DmPmml.add(lvMap, "FieldColumnPair");
         lvPair.setAttribute("field", pvData.names.get(i));
         lvPair.setAttribute("column", "value");
         Element lvTable = DmPmml.add(lvMap, "InlineTable");
         for (Map.Entry<String, Integer> lvCode : lvCodes.get(i).entrySet()) {
            Element lvRow = DmPmml.add(lvTable, "row");
            DmPmml.add(lvRow, "value").setTextContent(lvCode.getKey());
            DmPmml.add(lvRow, "code").setTextContent(String.valueOf(lvCode.getValue()));
         }
      }
      Element lvMeasure = DmPmml.add(lvModel, "ComparisonMeasure");
      lvMeasure.setAttribute("kind", "distance");
      DmPmml.add(lvMeasure, "cityBlock");
      for (int i = 0; i < n; i++) {
         Element lvField = DmPmml.add(lvModel, "ClusteringField");
         lvField.setAttribute("field", lvNumerical[i] ? pvData.names.get(i) : codeField(pvData.names.get(i)));
         lvField.setAttribute("compareFunction", lvNumerical[i] ? "absDiff" : "delta");
         lvField.setAttribute("fieldWeight", String.valueOf(lvWeight[i]));
      }
      int lvId = 0;
      for (int c = 0; c < lvCentres.size(); c++) {
         if (lvSizes[c] == 0)
            continue;
         Element lvCluster = DmPmml.add(lvModel, "Cluster");
         lvCluster.setAttribute("name", String.valueOf(lvId++));
         lvCluster.setAttribute("size", String.valueOf(lvSizes[c]));
         Element lvArray = DmPmml.add(lvCluster, "Array");
         lvArray.setAttribute("n", String.valueOf(n));
         lvArray.setAttribute("type", "real");
         StringBuilder lvValues = new StringBuilder();
         for (int i = 0; i < n; i++)
            lvValues.append(i > 0 ? " " : "").append(DmPmml.number(lvCentres.get(c)[i]));
         lvArray.setTextContent(lvValues.toString());
      }
      lvModel.setAttribute("numberOfClusters", String.valueOf(lvId));
      return DmPmml.text(lvDoc);
   }

   /** The code of a categorical value: its place among the values seen so far. */
   private static int code(Map<String, Integer> pvCodes, String pvValue)
   {
      Integer lvCode = pvCodes.get(pvValue);
      if (lvCode == null) {
         lvCode = pvCodes.size();
         pvCodes.put(pvValue, lvCode);
      }
      return lvCode;
   }

   /** The distance d of a record and a centre: the mean field distance over the record's known values. */
   static double distance(double[] pvRecord, double[] pvCentre, double[] pvWeight, boolean[] pvNumerical)
   {
      double lvSum = 0;
      int lvKnown = 0;
      for (int i = 0; i < pvRecord.length; i++) {
         if (Double.isNaN(pvRecord[i]))
            continue;
         lvKnown++;
         lvSum += pvWeight[i] * (pvNumerical[i] ? Math.abs(pvRecord[i] - pvCentre[i]) : pvRecord[i] == pvCentre[i] ? 0 : 1);
      }
      return lvKnown == 0 ? 0 : lvSum * pvRecord.length / lvKnown;
   }

   /** The index of the nearest centre (the first of equally near ones), -1 when there is none. */
   private static int nearest(List<double[]> pvCentres, double[] pvRecord, double[] pvWeight, boolean[] pvNumerical)
   {
      int lvBest = -1;
      double lvBestDistance = 0;
      for (int c = 0; c < pvCentres.size(); c++) {
         double lvDistance = distance(pvRecord, pvCentres.get(c), pvWeight, pvNumerical);
         if (lvBest < 0 || lvDistance < lvBestDistance) {
            lvBest = c;
            lvBestDistance = lvDistance;
         }
      }
      return lvBest;
   }

   /** The name of the derived field that holds the value code of a categorical field. */
   private static String codeField(String pvName)
   {
      return "code(" + pvName + ")";
   }

   /** DM_applyClusModel(model, data): the cluster of the record (ClusID1, Q1, Score1, Confidence). */
   public static String DM_applyClusModel(byte[] pvModel, String pvData) throws SQLException
   {
      DmObject lvResult = DmApplication.apply(pvModel, pvData, HeadedModel.CLUSTERING, RESULT);
      return lvResult == null ? null : lvResult.toString();
   }

   /** DM_getClusterID(result) (also spelt DM_getClusterId): the id 0..n-1 of the cluster. */
   public static Integer DM_getClusterID(String pvResult) throws SQLException
   {
      String lvId = DmApplication.result(pvResult, PMMLScorer.CLUSTER_ID);
      return lvId == null ? null : Integer.valueOf(lvId);
   }

   /** DM_getQuality(result): 1 / (1 + d) for the distance d to the cluster's centre. */
   public static Double DM_getQuality(String pvResult) throws SQLException
   {
      return DmApplication.resultNumber(pvResult, PMMLScorer.QUALITY);
   }

   /** DM_getClusScore(result): the distance d to the cluster's centre. */
   public static Double DM_getClusScore(String pvResult) throws SQLException
   {
      return DmApplication.resultNumber(pvResult, PMMLScorer.SCORE);
   }

   /** DM_getClusConf(result): d2 / (d + d2) for the distance d2 to the second nearest centre (1 with one cluster). */
   public static Double DM_getClusConf(String pvResult) throws SQLException
   {
      return DmApplication.resultNumber(pvResult, PMMLScorer.CONFIDENCE);
   }

   /** DM_getClusters(model): table function with one row per cluster, ID its id, SIZE its training records. */
   public static ResultSet DM_getClusters(Connection pvCon, Value pvModel) throws SQLException
   {
      SimpleResultSet lvRs = new SimpleResultSet();
      lvRs.addColumn("ID", Types.INTEGER, 10, 0);
      lvRs.addColumn("SIZE", Types.INTEGER, 10, 0);
      if (pvCon.getMetaData().getURL().startsWith("jdbc:columnlist:") || pvModel == null
          || pvModel == org.h2.value.ValueNull.INSTANCE)
         return lvRs;
      Element lvModel = DmPmml.modelElement(DmPmml.parse(pvModel.getBytes()));
      if (!lvModel.getTagName().equals("ClusteringModel"))
         throw new SQLException("The model is not a clustering model.", "42821", -408);
      List<Element> lvClusters = DmPmml.children(lvModel, "Cluster");
      for (int c = 0; c < lvClusters.size(); c++)
         lvRs.addRow(c, Integer.valueOf(lvClusters.get(c).getAttribute("size")));
      return lvRs;
   }
}
