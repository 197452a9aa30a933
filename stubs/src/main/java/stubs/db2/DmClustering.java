// Stand-in for the clustering function of DB2's mining extension: builds a clustering model from
// the training rows by leader clustering on similarity and writes it as a PMML ClusteringModel.
package stubs.db2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Leader clustering. The similarity of a record and a cluster centre is 1 - d, where d is the mean
 * over the fields of the record that are not missing of the field distances: |x - c| / range for
 * a numerical field (range = largest - smallest training value; 1 when all are equal), 0 or 1
 * (equal or not) for a categorical one. The records are read once in order: a record joins the
 * most similar centre when the similarity is at least the threshold SimThr (or when MaxNumClus
 * clusters exist already), else it is the centre of a new cluster. Then every record is counted
 * in its nearest cluster, as scoring gives it. Cluster ids are 0..n-1 in the order the clusters
 * were made.
 * <p>
 * The PMML holds d as a cityBlock distance: a numerical field is compared by absDiff with the
 * field weight 1 / (n range), a categorical field through its value code (MapValues; a value not
 * seen in training has the code -1) by delta with the weight 1 / n. A missing value of a centre
 * is the mean (numerical) or the most frequent value (categorical) of the field.
 */
final class DmClustering
{
   /** SimThr when the settings give none. */
   static final double DEFAULT_SIM_THR = 0.5;

   private DmClustering()
   {
   }

   /**
    * Builds the PMML of a clustering model from the rows (one value per field, null for missing)
    * with the parameters of the settings (DM_ClusSettings: maxNumClus, Par SimThr).
    */
   static String buildPmml(String pvModelName, String[] pvNames, boolean[] pvNumerical, List<Object[]> pvRows,
                           DmObject pvSettings)
   {
      double lvSimThr = DEFAULT_SIM_THR;
      for (Element lvPar : pvSettings.elements("Par"))
         if (lvPar.getAttribute("name").equalsIgnoreCase("SimThr"))
            lvSimThr = Double.parseDouble(lvPar.getAttribute("value"));
      String lvMax = pvSettings.get("maxNumClus");
      return buildPmml(pvModelName, pvNames, pvNumerical, pvRows, lvSimThr, lvMax == null ? 0 : Integer.parseInt(lvMax));
   }

   /** Builds the PMML of a clustering model; pvMaxNumClus 0 or less is no limit. */
   static String buildPmml(String pvModelName, String[] pvNames, boolean[] pvNumerical, List<Object[]> pvRows,
                           double pvSimThr, int pvMaxNumClus)
   {
      int n = pvNames.length;
      List<Map<String, Integer>> lvCodes = new ArrayList<>();
      List<double[]> lvRecords = new ArrayList<>();
      for (int i = 0; i < n; i++)
         lvCodes.add(new LinkedHashMap<>());
      for (Object[] lvRow : pvRows) {
         double[] lvRecord = new double[n];
         boolean lvAny = false;
         for (int i = 0; i < n; i++) {
            lvRecord[i] = pvNumerical[i] ? number(lvRow[i]) : code(lvCodes.get(i), lvRow[i]);
            lvAny |= !Double.isNaN(lvRecord[i]);
         }
         if (lvAny)
            lvRecords.add(lvRecord);
      }

      // field weights and the values that stand for a centre's missing value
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
            if (!pvNumerical[i])
               lvFreq[(int) v]++;
         }
         double lvRange = pvNumerical[i] && lvCount > 0 && lvMax > lvMin ? lvMax - lvMin : 1;
         lvWeight[i] = 1 / (n * lvRange);
         if (pvNumerical[i])
            lvFill[i] = lvCount > 0 ? lvSum / lvCount : 0;
         else {
            int lvMode = 0;
            for (int c = 1; c < lvFreq.length; c++)
               if (lvFreq[c] > lvFreq[lvMode])
                  lvMode = c;
            lvFill[i] = lvFreq.length > 0 ? lvMode : -1;
         }
      }

      // pass 1: the leaders
      List<double[]> lvCentres = new ArrayList<>();
      for (double[] lvRecord : lvRecords) {
         int lvNearest = nearest(lvCentres, lvRecord, lvWeight, pvNumerical);
         boolean lvRoom = pvMaxNumClus <= 0 || lvCentres.size() < pvMaxNumClus;
         if (lvNearest < 0 || (lvRoom && 1 - distance(lvRecord, lvCentres.get(lvNearest), lvWeight, pvNumerical) < pvSimThr)) {
            double[] lvCentre = lvRecord.clone();
            for (int i = 0; i < n; i++)
               if (Double.isNaN(lvCentre[i]))
                  lvCentre[i] = lvFill[i];
            lvCentres.add(lvCentre);
         }
      }
      // pass 2: the sizes as scoring assigns the records
      int[] lvSizes = new int[lvCentres.size()];
      for (double[] lvRecord : lvRecords)
         lvSizes[nearest(lvCentres, lvRecord, lvWeight, pvNumerical)]++;

      return pmml(pvModelName, pvNames, pvNumerical, lvCodes, lvWeight, lvCentres, lvSizes);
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

   /** A numerical value as a double, NaN when it is missing or not a number. */
   private static double number(Object pvValue)
   {
      if (pvValue instanceof Number)
         return ((Number) pvValue).doubleValue();
      if (pvValue == null)
         return Double.NaN;
      try {
         return Double.parseDouble(pvValue.toString().trim());
      } catch (NumberFormatException ex) {
         return Double.NaN;
      }
   }

   /** The code of a categorical value (its place among the values seen), NaN when it is missing. */
   private static double code(Map<String, Integer> pvCodes, Object pvValue)
   {
      if (pvValue == null)
         return Double.NaN;
      String lvText = pvValue.toString();
      Integer lvCode = pvCodes.get(lvText);
      if (lvCode == null) {
         lvCode = pvCodes.size();
         pvCodes.put(lvText, lvCode);
      }
      return lvCode;
   }

   private static String pmml(String pvModelName, String[] pvNames, boolean[] pvNumerical, List<Map<String, Integer>> pvCodes,
                              double[] pvWeight, List<double[]> pvCentres, int[] pvSizes)
   {
      int n = pvNames.length;
      StringBuilder lvOut = new StringBuilder();
      lvOut.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<PMML version=\"4.4\" xmlns=\"http://www.dmg.org/PMML-4_4\">\n")
           .append("  <Header description=\"clustering model of the DB2 stand-in\"/>\n")
           .append("  <DataDictionary numberOfFields=\"").append(n).append("\">\n");
      for (int i = 0; i < n; i++)
         lvOut.append("    <DataField name=\"").append(escape(pvNames[i]))
              .append(pvNumerical[i] ? "\" optype=\"continuous\" dataType=\"double\"/>\n" : "\" optype=\"categorical\" dataType=\"string\"/>\n");
      lvOut.append("  </DataDictionary>\n  <ClusteringModel modelName=\"").append(escape(pvModelName))
           .append("\" functionName=\"clustering\" algorithmName=\"leader clustering\" modelClass=\"centerBased\" numberOfClusters=\"")
           .append(pvCentres.size()).append("\">\n    <MiningSchema>\n");
      for (String lvName : pvNames)
         lvOut.append("      <MiningField name=\"").append(escape(lvName)).append("\"/>\n");
      lvOut.append("    </MiningSchema>\n    <LocalTransformations>\n");
      for (int i = 0; i < n; i++) {
         if (pvNumerical[i])
            continue;
         lvOut.append("      <DerivedField name=\"").append(escape(codeField(pvNames[i])))
              .append("\" optype=\"continuous\" dataType=\"double\">\n")
              .append("        <MapValues outputColumn=\"code\" dataType=\"double\" defaultValue=\"-1\">\n")
              .append("          <FieldColumnPair field=\"").append(escape(pvNames[i])).append("\" column=\"value\"/>\n")
              .append("          <InlineTable>\n");
         for (Map.Entry<String, Integer> lvCode : pvCodes.get(i).entrySet())
            lvOut.append("            <row><value>").append(escape(lvCode.getKey())).append("</value><code>")
                 .append(lvCode.getValue()).append("</code></row>\n");
         lvOut.append("          </InlineTable>\n        </MapValues>\n      </DerivedField>\n");
      }
      lvOut.append("    </LocalTransformations>\n    <ComparisonMeasure kind=\"distance\"><cityBlock/></ComparisonMeasure>\n");
      for (int i = 0; i < n; i++)
         lvOut.append("    <ClusteringField field=\"").append(escape(pvNumerical[i] ? pvNames[i] : codeField(pvNames[i])))
              .append("\" compareFunction=\"").append(pvNumerical[i] ? "absDiff" : "delta")
              .append("\" fieldWeight=\"").append(pvWeight[i]).append("\"/>\n");
      for (int c = 0; c < pvCentres.size(); c++) {
         lvOut.append("    <Cluster name=\"").append(c).append("\" size=\"").append(pvSizes[c])
              .append("\"><Array n=\"").append(n).append("\" type=\"real\">");
         for (int i = 0; i < n; i++)
            lvOut.append(i > 0 ? " " : "").append(pvCentres.get(c)[i]);
         lvOut.append("</Array></Cluster>\n");
      }
      return lvOut.append("  </ClusteringModel>\n</PMML>\n").toString();
   }

   /** The name of the derived field that holds the value code of a categorical field. */
   private static String codeField(String pvName)
   {
      return "code(" + pvName + ")";
   }

   /** The text with the XML special characters escaped, for attribute values and element text. */
   static String escape(String pvText)
   {
      return pvText.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
   }
}
