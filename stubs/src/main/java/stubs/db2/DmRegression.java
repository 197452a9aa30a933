// Stand-in for the regression of DB2's mining extension: DM_buildRegModel (least squares),
// DM_testRegModelT, DM_applyRegModel, DM_getPredValue, DM_getPredStdDev, DM_getRBFRegionID and
// DM_expRegTestRes.
package stubs.db2;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import stubs.idmsjni.HeadedModel;
import stubs.idmsjni.PMMLScorer;

/**
 * The regression model is the least squares fit of the numerical target on the other fields:
 * a numerical field enters with one coefficient, a categorical one with a coefficient per value
 * other than its first (sorted) value. Rows missing a value are left out. A term that adds
 * nothing to the terms before it (collinear) gets the coefficient 0. The PMML is a
 * RegressionModel; its Extension residualStdDev holds the residual standard deviation
 * sqrt(SSE / (n - terms - 1)), which scoring gives as PRED_STD_DEV. The importance of a field is
 * the share of |coefficient| * (standard deviation of its term) summed over its terms. A record
 * scored without a value of a field takes the field's training mean (or most frequent value).
 */
public final class DmRegression
{
   static final String TASK = "DM_RegBldTask";
   static final String RESULT = "DM_RegResult";
   /** The result tag of the residual standard deviation. */
   static final String STD_DEV = "PredStdDev";

   private DmRegression()
   {
   }

   /** CALL DM_buildRegModel(taskTab, taskCol, idCol, id, callId, modelTab, modelCol, nameCol, name). */
   public static void DM_buildRegModel(Connection pvCon, String pvTaskTab, String pvTaskCol, String pvIdCol, String pvId,
                                       byte[] pvCallId, String pvModelTab, String pvModelCol, String pvNameCol,
                                       String pvName) throws SQLException
   {
      DmModels.build(pvCon, pvTaskTab, pvTaskCol, pvIdCol, pvId, pvCallId, pvModelTab, pvModelCol, pvNameCol, pvName,
                     TASK, DmRegression::leastSquares);
   }

   private static byte[] leastSquares(DmModels.Training pvData, DmModels.Progress pvProgress) throws SQLException
   {
      int lvTarget = pvData.target;
      if (lvTarget < 0)
         throw new SQLException("The regression settings name no target field (DM_setRegTarget).", "38M00", -443);
      if (!pvData.numerical[lvTarget])
         throw new SQLException("The target field \"" + pvData.names.get(lvTarget) + "\" of a regression must be numerical.",
                                "38M00", -443);
      List<Object[]> lvRows = new ArrayList<>();
      for (Object[] lvRow : pvData.rows) {
         boolean lvComplete = true;
         for (Object lvValue : lvRow)
            lvComplete &= lvValue != null;
         if (lvComplete)
            lvRows.add(lvRow);
      }
      int n = lvRows.size();
      if (n == 0)
         throw new SQLException("The training data of \"" + pvData.modelName + "\" holds no row with a value in every field.",
                                "38M00", -443);
      // the terms: {field index, value} (value null for a numerical field)
      List<Object[]> lvTerms = new ArrayList<>();
      for (int f = 0; f < pvData.names.size(); f++) {
         if (f == lvTarget)
            continue;
         if (pvData.numerical[f])
            lvTerms.add(new Object[] { f, null });
         else {
            java.util.TreeSet<String> lvValues = new java.util.TreeSet<>();
            for (Object[] lvRow : lvRows)
               lvValues.add((String) lvRow[f]);
            lvValues.pollFirst();
            for (String lvValue : lvValues)
               lvTerms.add(new Object[] { f, lvValue });
         }
      }
      int p = lvTerms.size();
      // the centred values of the terms (columns 0..p-1) and of the target (column p)
      double[][] lvX = new double[n][p + 1];
      double[] lvMean = new double[p + 1];
      for (int r = 0; r < n; r++) {
         Object[] lvRow = lvRows.get(r);
         for (int k = 0; k < p; k++) {
            Object[] lvTerm = lvTerms.get(k);
            Object lvValue = lvRow[(Integer) lvTerm[0]];
            lvX[r][k] = lvTerm[1] == null ? (Double) lvValue : lvTerm[1].equals(lvValue) ? 1 : 0;
         }
         lvX[r][p] = (Double) lvRow[lvTarget];
         for (int k = 0; k <= p; k++)
            lvMean[k] += lvX[r][k] / n;
      }
      double[][] lvA = new double[p + 1][p + 1];
      for (double[] lvRow : lvX)
         for (int i = 0; i <= p; i++)
            for (int j = 0; j <= p; j++)
               lvA[i][j] += (lvRow[i] - lvMean[i]) * (lvRow[j] - lvMean[j]);
      double[] lvSquares = new double[p + 1];
      for (int k = 0; k <= p; k++)
         lvSquares[k] = lvA[k][k];
      pvProgress.step("BUILDING MODEL");
      // sweep the terms in; a term whose remaining sum of squares is (nearly) 0 stays out
      boolean[] lvIn = new boolean[p];
      for (int k = 0; k < p; k++) {
         if (lvA[k][k] <= 1e-10 * lvSquares[k] || lvSquares[k] == 0)
            continue;
         sweep(lvA, k);
         lvIn[k] = true;
      }
      double[] lvCoefficient = new double[p];
      double lvIntercept = lvMean[p];
      int lvUsed = 0;
      for (int k = 0; k < p; k++) {
         if (lvIn[k]) {
            lvCoefficient[k] = lvA[k][p];
            lvUsed++;
         }
         lvIntercept -= lvCoefficient[k] * lvMean[k];
      }
      double lvStdDev = Math.sqrt(Math.max(0, lvA[p][p]) / Math.max(1, n - lvUsed - 1));
      double[] lvImportance = new double[pvData.names.size()];
      double lvSum = 0;
      for (int k = 0; k < p; k++) {
         double lvShare = Math.abs(lvCoefficient[k]) * Math.sqrt(lvSquares[k] / n);
         lvImportance[(Integer) lvTerms.get(k)[0]] += lvShare;
         lvSum += lvShare;
      }
      for (int f = 0; f < lvImportance.length; f++)
         lvImportance[f] = lvSum > 0 ? lvImportance[f] / lvSum : 0;

      Document lvDoc = DmPmml.create(pvData, "Linear regression of " + pvData.modelName, null);
      Element lvModel = DmPmml.model(lvDoc, "RegressionModel", "regression", pvData.modelName, pvData, lvImportance);
      // a record without a value of a field is scored with the field's mean, or its most frequent value
      List<Element> lvFields = DmPmml.children(DmPmml.child(lvModel, "MiningSchema"), "MiningField");
      for (int f = 0; f < pvData.names.size(); f++)
         if (f != lvTarget)
            lvFields.get(f).setAttribute("missingValueReplacement", typical(lvRows, f, pvData.numerical[f]));
      Element lvExtension = lvDoc.createElement("Extension");
      lvExtension.setAttribute("name", "residualStdDev");
      lvExtension.setAttribute("value", String.valueOf(lvStdDev));
      lvModel.insertBefore(lvExtension, lvModel.getFirstChild());
      Element lvTable = DmPmml.add(lvModel, "RegressionTable");
      lvTable.setAttribute("intercept", String.valueOf(lvIntercept));
      for (int k = 0; k < p; k++) {
         Object[] lvTerm = lvTerms.get(k);
         Element lvPredictor = DmPmml.add(lvTable, lvTerm[1] == null ? "NumericPredictor" : "CategoricalPredictor");
         lvPredictor.setAttribute("name", pvData.names.get((Integer) lvTerm[0]));
         if (lvTerm[1] != null)
            lvPredictor.setAttribute("value", (String) lvTerm[1]);
         lvPredictor.setAttribute("coefficient", String.valueOf(lvCoefficient[k]));
      }
      return HeadedModel.wrap(HeadedModel.REGRESSION, DmPmml.text(lvDoc));
   }

   /** The mean of a numerical field over the rows, or the most frequent value of a categorical field. */
   private static String typical(List<Object[]> pvRows, int f, boolean pvNumerical)
   {
      double lvSum = 0;
      Map<Object, Integer> lvCounts = new java.util.TreeMap<>();
      for (Object[] lvRow : pvRows) {
         if (pvNumerical)
            lvSum += (Double) lvRow[f];
         else
            lvCounts.merge(lvRow[f], 1, Integer::sum);
      }
      return pvNumerical ? String.valueOf(lvSum / pvRows.size())
                         : (String) java.util.Collections.max(lvCounts.entrySet(), Map.Entry.comparingByValue()).getKey();
   }

   /** The sweep operator on the symmetric matrix at the pivot k. */
   private static void sweep(double[][] pvA, int k)
   {
      int m = pvA.length;
      double lvPivot = pvA[k][k];
      for (int j = 0; j < m; j++)
         pvA[k][j] /= lvPivot;
      for (int i = 0; i < m; i++) {
         if (i == k)
            continue;
         double lvFactor = pvA[i][k];
         for (int j = 0; j < m; j++)
            pvA[i][j] -= lvFactor * pvA[k][j];
         pvA[i][k] = -lvFactor / lvPivot;
      }
      pvA[k][k] = 1 / lvPivot;
   }

   /** DM_applyRegModel(model, applicationData): the result of scoring the record, with the residual standard deviation. */
   public static String DM_applyRegModel(byte[] pvModel, String pvData) throws SQLException
   {
      DmObject lvResult = DmApplication.apply(pvModel, pvData, HeadedModel.REGRESSION, RESULT);
      if (lvResult == null)
         return null;
      if (lvResult.get(PMMLScorer.PREDICTED_VALUE) != null)
         lvResult.set(STD_DEV, DmApplication.extension(pvModel, "residualStdDev"));
      return lvResult.toString();
   }

   /** DM_getPredValue(result): the predicted value. */
   public static Double DM_getPredValue(String pvResult) throws SQLException
   {
      return DmApplication.resultNumber(pvResult, PMMLScorer.PREDICTED_VALUE);
   }

   /** DM_getPredStdDev(result): the standard deviation of the predicted value. */
   public static Double DM_getPredStdDev(String pvResult) throws SQLException
   {
      return DmApplication.resultNumber(pvResult, STD_DEV);
   }

   /** DM_getRBFRegionID(result): the region of the record (0 for a linear regression). */
   public static Integer DM_getRBFRegionID(String pvResult) throws SQLException
   {
      String lvValue = DmApplication.result(pvResult, PMMLScorer.REGION_ID);
      return lvValue == null ? null : Integer.valueOf(lvValue);
   }

   /**
    * CALL DM_testRegModelT(taskTab, taskCol, idCol, id, callId, resultTab, resultCol, resultIdCol, resultId):
    * scores every test record with a value of the target and stores the number of records scored,
    * the root mean squared error and the mean absolute error:
    * {@code <DM_RegTestResult target=".." records="6" rmse="1.5" mae="1.2"/>}.
    */
   public static void DM_testRegModelT(Connection pvCon, String pvTaskTab, String pvTaskCol, String pvIdCol, String pvId,
                                       byte[] pvCallId, String pvResultTab, String pvResultCol, String pvResultIdCol,
                                       String pvResultId) throws SQLException
   {
      DmModels.test(pvCon, pvTaskTab, pvTaskCol, pvIdCol, pvId, pvCallId, pvResultTab, pvResultCol, pvResultIdCol,
                    pvResultId, "DM_RegTestTask", (lvModel, lvRows, lvProgress) -> {
         String lvTarget = DmClassification.target(lvModel);
         int lvRecords = 0;
         double lvSquares = 0, lvAbsolute = 0;
         for (Map<String, Object> lvRecord : lvRows) {
            Double lvActual = DmModels.number(lvRecord.get(lvTarget));
            Map<String, Object> lvScore = lvActual == null ? null : DmApplication.score(lvModel, HeadedModel.REGRESSION, lvRecord);
            if (lvScore == null)
               continue;
            double lvError = ((Number) lvScore.get(PMMLScorer.PREDICTED_VALUE)).doubleValue() - lvActual;
            lvSquares += lvError * lvError;
            lvAbsolute += Math.abs(lvError);
            lvRecords++;
         }
         return DmObject.create("DM_RegTestResult").set("target", lvTarget).set("records", String.valueOf(lvRecords))
                .set("rmse", lvRecords == 0 ? null : String.valueOf(Math.sqrt(lvSquares / lvRecords)))
                .set("mae", lvRecords == 0 ? null : String.valueOf(lvAbsolute / lvRecords)).toString();
      });
   }

   /** DM_expRegTestRes(result): the test result as an XML document (a CLOB). */
   public static String DM_expRegTestRes(String pvResult) throws SQLException
   {
      DmObject lvResult = DmObject.parse(pvResult, "DM_RegTestResult");
      return lvResult == null ? null : "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + lvResult;
   }
}
