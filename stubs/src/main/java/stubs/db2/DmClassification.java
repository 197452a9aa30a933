// Stand-in for the classification of DB2's mining extension: DM_buildClasModel (a small decision
// tree), DM_testClasModelT, DM_applyClasModel, DM_getPredClass, DM_getConfidence, DM_getTreeRules
// and DM_expClasTestRes.
package stubs.db2;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import org.h2.tools.SimpleResultSet;
import org.h2.value.Value;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import stubs.idmsjni.HeadedModel;
import stubs.idmsjni.PMMLScorer;

/**
 * The classification model is a binary decision tree grown by the Gini index: a numerical field
 * splits at the middle between two neighbouring values ({@code <=} / {@code >}), a categorical
 * field into one value and the others. A node stays a leaf at the depth MaxDth (the root has the
 * depth 1; default no limit), when a child would hold fewer than MinRec records (default 1), when
 * its largest class holds MaxPur percent of its records or more (default 100), or when no split
 * makes it purer. A record whose split field is missing stays in the node and gets its class. The
 * class of a node is its most frequent one, or with a cost matrix (DM_setCostMat: actual class,
 * predicted class, weight; missing pairs cost 1) the one of the least cost; its confidence is the
 * share of that class among the node's records. The PMML is a TreeModel whose nodes are numbered
 * from 1 (the root) in pre-order.
 */
public final class DmClassification
{
   static final String TASK = "DM_ClasBldTask";
   static final String RESULT = "DM_ClasResult";

   /** A node of the tree while it grows. */
   private static final class TreeNode
   {
      String field;
      String operator;
      String value;
      final List<Object[]> rows;
      final TreeMap<String, Integer> counts = new TreeMap<>();
      String score;
      final List<TreeNode> children = new ArrayList<>();

      TreeNode(List<Object[]> pvRows)
      {
         rows = pvRows;
      }
   }

   /** The best split of a node found so far. */
   private static final class Split
   {
      double gain = 1e-12;
      int field = -1;
      double threshold;
      String value;
   }

   private DmClassification()
   {
   }

   /** CALL DM_buildClasModel(taskTab, taskCol, idCol, id, callId, modelTab, modelCol, nameCol, name). */
   public static void DM_buildClasModel(Connection pvCon, String pvTaskTab, String pvTaskCol, String pvIdCol, String pvId,
                                        byte[] pvCallId, String pvModelTab, String pvModelCol, String pvNameCol,
                                        String pvName) throws SQLException
   {
      DmModels.build(pvCon, pvTaskTab, pvTaskCol, pvIdCol, pvId, pvCallId, pvModelTab, pvModelCol, pvNameCol, pvName,
                     TASK, DmClassification::tree);
   }

   /** Grows the tree and writes its PMML. */
   private static byte[] tree(DmModels.Training pvData, DmModels.Progress pvProgress) throws SQLException
   {
      if (pvData.target < 0)
         throw new SQLException("The classification settings name no target field (DM_setClasTarget).", "38M00", -443);
      int lvTarget = pvData.target;
      List<Object[]> lvRows = new ArrayList<>();
      TreeSet<String> lvClasses = new TreeSet<>();
      for (Object[] lvRow : pvData.rows) {
         if (lvRow[lvTarget] != null) {
            lvRow[lvTarget] = DmModels.category(lvRow[lvTarget] instanceof Double ? DmPmml.number((Double) lvRow[lvTarget])
                                                                                  : lvRow[lvTarget]);
            lvClasses.add((String) lvRow[lvTarget]);
            lvRows.add(lvRow);
         }
      }
      if (lvRows.isEmpty())
         throw new SQLException("The training data of \"" + pvData.modelName + "\" holds no row with a value of the target field.",
                                "38M00", -443);
      Map<String, Map<String, Double>> lvCosts = costs(pvData);
      int lvMaxDepth = (int) pvData.par("MaxDth", 0);
      int lvMinRec = Math.max(1, (int) pvData.par("MinRec", 1));
      double lvMaxPur = pvData.par("MaxPur", 100);
      double[] lvImportance = new double[pvData.names.size()];
      TreeNode lvRoot = new TreeNode(lvRows);
      List<TreeNode> lvOpen = new ArrayList<>();
      List<Integer> lvDepths = new ArrayList<>();
      lvOpen.add(lvRoot);
      lvDepths.add(1);
      while (!lvOpen.isEmpty()) {
         TreeNode lvNode = lvOpen.remove(0);
         int lvDepth = lvDepths.remove(0);
         label(lvNode, lvTarget, lvCosts);
         int lvMost = lvNode.counts.values().stream().max(Integer::compare).get();
         if ((lvMaxDepth > 0 && lvDepth >= lvMaxDepth) || lvNode.rows.size() < 2 * lvMinRec
             || 100.0 * lvMost / lvNode.rows.size() >= lvMaxPur || lvNode.counts.size() < 2)
            continue;
         Split lvSplit = bestSplit(pvData, lvNode, lvMinRec);
         if (lvSplit.field < 0)
            continue;
         lvImportance[lvSplit.field] += lvSplit.gain * lvNode.rows.size();
         split(pvData, lvNode, lvSplit);
         for (TreeNode lvChild : lvNode.children) {
            lvOpen.add(lvChild);
            lvDepths.add(lvDepth + 1);
         }
         pvProgress.step("BUILDING MODEL");
      }
      double lvSum = 0;
      for (double lvValue : lvImportance)
         lvSum += lvValue;
      for (int i = 0; i < lvImportance.length; i++)
         lvImportance[i] = lvSum > 0 ? lvImportance[i] / lvSum : 0;

      Document lvDoc = DmPmml.create(pvData, "Decision tree of " + pvData.modelName, lvClasses);
      Element lvModel = DmPmml.model(lvDoc, "TreeModel", "classification", pvData.modelName, pvData, lvImportance);
      lvModel.setAttribute("splitCharacteristic", "binarySplit");
      lvModel.setAttribute("missingValueStrategy", "lastPrediction");
      lvModel.setAttribute("noTrueChildStrategy", "returnLastPrediction");
      write(lvModel, lvRoot, new int[1]);
      return HeadedModel.wrap(HeadedModel.TREE_CLASSIFICATION, DmPmml.text(lvDoc));
   }

   /** The cost matrix of the settings: actual class to predicted class to weight; empty if none is set. */
   private static Map<String, Map<String, Double>> costs(DmModels.Training pvData) throws SQLException
   {
      Map<String, Map<String, Double>> lvCosts = new TreeMap<>();
      String lvTable = pvData.option("costMatTable");
      if (lvTable == null)
         return lvCosts;
      try (Statement lvStmt = pvData.con.createStatement();
           ResultSet lvRs = lvStmt.executeQuery("SELECT " + DmModels.name(pvData.option("costMatActual")) + ", "
                                                + DmModels.name(pvData.option("costMatPredicted")) + ", "
                                                + DmModels.name(pvData.option("costMatWeight")) + " FROM "
                                                + DmMiningData.quotedName(pvData.option("costMatTable")))) {
         while (lvRs.next())
            lvCosts.computeIfAbsent(DmModels.category(lvRs.getString(1)), k -> new TreeMap<>())
                   .put(DmModels.category(lvRs.getString(2)), lvRs.getDouble(3));
      }
      return lvCosts;
   }

   /** Counts the classes of the node and gives it the class of the least cost (the most frequent without costs). */
   private static void label(TreeNode pvNode, int pvTarget, Map<String, Map<String, Double>> pvCosts)
   {
      for (Object[] lvRow : pvNode.rows)
         pvNode.counts.merge((String) lvRow[pvTarget], 1, Integer::sum);
      double lvBest = Double.MAX_VALUE;
      for (String lvPredicted : pvNode.counts.keySet()) {
         double lvCost = 0;
         for (Map.Entry<String, Integer> lvActual : pvNode.counts.entrySet())
            if (!lvActual.getKey().equals(lvPredicted))
               lvCost += lvActual.getValue() * pvCosts.getOrDefault(lvActual.getKey(), Map.of()).getOrDefault(lvPredicted, 1.0);
         if (lvCost < lvBest) {
            lvBest = lvCost;
            pvNode.score = lvPredicted;
         }
      }
   }

   private static double gini(Map<String, Integer> pvCounts, int pvTotal)
   {
      double lvSum = 1;
      for (int lvCount : pvCounts.values())
         lvSum -= (double) lvCount / pvTotal * lvCount / pvTotal;
      return lvSum;
   }

   /** The split of the largest decrease of the Gini index (records missing the field keep the node's index). */
   private static Split bestSplit(DmModels.Training pvData, TreeNode pvNode, int pvMinRec)
   {
      Split lvBest = new Split();
      int lvTarget = pvData.target;
      int n = pvNode.rows.size();
      double lvGini = gini(pvNode.counts, n);
      for (int f = 0; f < pvData.names.size(); f++) {
         if (f == lvTarget)
            continue;
         int lvField = f;
         List<Object[]> lvKnown = new ArrayList<>();
         TreeMap<String, Integer> lvAll = new TreeMap<>();
         for (Object[] lvRow : pvNode.rows)
            if (lvRow[f] != null) {
               lvKnown.add(lvRow);
               lvAll.merge((String) lvRow[lvTarget], 1, Integer::sum);
            }
         int lvMissing = n - lvKnown.size();
         if (pvData.numerical[f]) {
            lvKnown.sort(Comparator.comparingDouble(r -> (Double) r[lvField]));
            TreeMap<String, Integer> lvLeft = new TreeMap<>();
            for (int i = 0; i < lvKnown.size() - 1; i++) {
               lvLeft.merge((String) lvKnown.get(i)[lvTarget], 1, Integer::sum);
               double lvHere = (Double) lvKnown.get(i)[f], lvNext = (Double) lvKnown.get(i + 1)[f];
               int lvLeftN = i + 1, lvRightN = lvKnown.size() - lvLeftN;
               if (lvHere == lvNext || lvLeftN < pvMinRec || lvRightN < pvMinRec)
                  continue;
               double lvGain = gain(lvGini, n, lvMissing, lvLeft, lvLeftN, lvAll, lvRightN);
               if (lvGain > lvBest.gain) {
                  lvBest.gain = lvGain;
                  lvBest.field = f;
                  lvBest.threshold = (lvHere + lvNext) / 2;
                  lvBest.value = null;
               }
            }
         } else {
            Map<String, TreeMap<String, Integer>> lvByValue = new TreeMap<>();
            for (Object[] lvRow : lvKnown)
               lvByValue.computeIfAbsent((String) lvRow[f], k -> new TreeMap<>()).merge((String) lvRow[lvTarget], 1, Integer::sum);
            for (Map.Entry<String, TreeMap<String, Integer>> lvValue : lvByValue.entrySet()) {
               int lvLeftN = lvValue.getValue().values().stream().mapToInt(Integer::intValue).sum();
               int lvRightN = lvKnown.size() - lvLeftN;
               if (lvLeftN < pvMinRec || lvRightN < pvMinRec)
                  continue;
               double lvGain = gain(lvGini, n, lvMissing, lvValue.getValue(), lvLeftN, lvAll, lvRightN);
               if (lvGain > lvBest.gain) {
                  lvBest.gain = lvGain;
                  lvBest.field = f;
                  lvBest.value = lvValue.getKey();
               }
            }
         }
      }
      return lvBest;
   }

   /** The decrease of the Gini index: the left counts are given, the right ones are all known counts less the left. */
   private static double gain(double pvGini, int n, int pvMissing, Map<String, Integer> pvLeft, int pvLeftN,
                              Map<String, Integer> pvKnown, int pvRightN)
   {
      Map<String, Integer> lvRight = new TreeMap<>(pvKnown);
      for (Map.Entry<String, Integer> lvCount : pvLeft.entrySet())
         lvRight.merge(lvCount.getKey(), -lvCount.getValue(), Integer::sum);
      return pvGini - (pvLeftN * gini(pvLeft, pvLeftN) + pvRightN * gini(lvRight, pvRightN) + pvMissing * pvGini) / n;
   }

   /** Gives the node its two children. */
   private static void split(DmModels.Training pvData, TreeNode pvNode, Split pvSplit)
   {
      List<Object[]> lvLeft = new ArrayList<>(), lvRight = new ArrayList<>();
      for (Object[] lvRow : pvNode.rows) {
         Object lvValue = lvRow[pvSplit.field];
         if (lvValue == null)
            continue;
         boolean lvIsLeft = pvSplit.value == null ? (Double) lvValue <= pvSplit.threshold : pvSplit.value.equals(lvValue);
         (lvIsLeft ? lvLeft : lvRight).add(lvRow);
      }
      String[] lvOperators = pvSplit.value == null ? new String[] { "lessOrEqual", "greaterThan" } : new String[] { "equal", "notEqual" };
      List<List<Object[]>> lvParts = List.of(lvLeft, lvRight);
      for (int i = 0; i < 2; i++) {
         TreeNode lvChild = new TreeNode(lvParts.get(i));
         lvChild.field = pvData.names.get(pvSplit.field);
         lvChild.operator = lvOperators[i];
         lvChild.value = pvSplit.value == null ? DmPmml.number(pvSplit.threshold) : pvSplit.value;
         pvNode.children.add(lvChild);
      }
   }

   /** Writes the node and its children as PMML Nodes, numbered in pre-order. */
   private static void write(Element pvParent, TreeNode pvNode, int[] pvLastId)
   {
      Element lvNode = DmPmml.add(pvParent, "Node");
      lvNode.setAttribute("id", String.valueOf(++pvLastId[0]));
      lvNode.setAttribute("score", pvNode.score);
      lvNode.setAttribute("recordCount", String.valueOf(pvNode.rows.size()));
      if (pvNode.field == null)
         DmPmml.add(lvNode, "True");
      else {
         Element lvPredicate = DmPmml.add(lvNode, "SimplePredicate");
         lvPredicate.setAttribute("field", pvNode.field);
         lvPredicate.setAttribute("operator", pvNode.operator);
         lvPredicate.setAttribute("value", pvNode.value);
      }
      for (Map.Entry<String, Integer> lvCount : pvNode.counts.entrySet()) {
         Element lvDistribution = DmPmml.add(lvNode, "ScoreDistribution");
         lvDistribution.setAttribute("value", lvCount.getKey());
         lvDistribution.setAttribute("recordCount", String.valueOf(lvCount.getValue()));
      }
      for (TreeNode lvChild : pvNode.children)
         write(lvNode, lvChild, pvLastId);
   }

   /**
    * DM_getTreeRules(model): table function with one row per node of the tree: NODEID (the root is
    * '1'), SIZE (its records), CLASS, CONDITION (the predicates from the root, joined by AND; empty
    * for the root), CONFIDENCE (the share of CLASS among its records), ISLEAF (1 or 0).
    */
   public static ResultSet DM_getTreeRules(Connection pvCon, Value pvModel) throws SQLException
   {
      SimpleResultSet lvRs = new SimpleResultSet();
      lvRs.addColumn("NODEID", Types.VARCHAR, 32, 0);
      lvRs.addColumn("SIZE", Types.INTEGER, 10, 0);
      lvRs.addColumn("CLASS", Types.VARCHAR, 512, 0);
      lvRs.addColumn("CONDITION", Types.VARCHAR, 4096, 0);
      lvRs.addColumn("CONFIDENCE", Types.DOUBLE, 17, 0);
      lvRs.addColumn("ISLEAF", Types.SMALLINT, 5, 0);
      if (pvCon.getMetaData().getURL().startsWith("jdbc:columnlist:") || pvModel == null
          || pvModel == org.h2.value.ValueNull.INSTANCE)
         return lvRs;
      Element lvTree = DmPmml.modelElement(DmPmml.parse(pvModel.getBytes()));
      if (!lvTree.getTagName().equals("TreeModel"))
         throw new SQLException("The model is not a decision tree.", "42821", -408);
      rules(lvRs, DmPmml.child(lvTree, "Node"), "");
      return lvRs;
   }

   private static void rules(SimpleResultSet pvRs, Element pvNode, String pvCondition)
   {
      String lvCondition = pvCondition;
      Element lvPredicate = DmPmml.child(pvNode, "SimplePredicate");
      if (lvPredicate != null) {
         String lvOperator = lvPredicate.getAttribute("operator");
         String lvValue = lvPredicate.getAttribute("value");
         String lvText = lvPredicate.getAttribute("field") + " "
                         + (lvOperator.equals("lessOrEqual") ? "<= " + lvValue : lvOperator.equals("greaterThan") ? "> " + lvValue
                            : (lvOperator.equals("equal") ? "= '" : "<> '") + lvValue.replace("'", "''") + "'");
         lvCondition = pvCondition.isEmpty() ? lvText : pvCondition + " AND " + lvText;
      }
      int lvSize = Integer.parseInt(pvNode.getAttribute("recordCount"));
      String lvClass = pvNode.getAttribute("score");
      double lvShare = 0;
      for (Element lvDistribution : DmPmml.children(pvNode, "ScoreDistribution"))
         if (lvDistribution.getAttribute("value").equals(lvClass))
            lvShare = Double.parseDouble(lvDistribution.getAttribute("recordCount")) / lvSize;
      List<Element> lvChildren = DmPmml.children(pvNode, "Node");
      pvRs.addRow(pvNode.getAttribute("id"), lvSize, lvClass, lvCondition, lvShare, lvChildren.isEmpty() ? 1 : 0);
      for (Element lvChild : lvChildren)
         rules(pvRs, lvChild, lvCondition);
   }

   /** DM_applyClasModel(model, applicationData): the result of scoring the record. */
   public static String DM_applyClasModel(byte[] pvModel, String pvData) throws SQLException
   {
      DmObject lvResult = DmApplication.apply(pvModel, pvData, HeadedModel.TREE_CLASSIFICATION, RESULT);
      return lvResult == null ? null : lvResult.toString();
   }

   /** DM_getPredClass(result): the predicted class. */
   public static String DM_getPredClass(String pvResult) throws SQLException
   {
      return DmApplication.result(pvResult, PMMLScorer.CLASS_ID);
   }

   /** DM_getConfidence(result): the confidence of the predicted class. */
   public static Double DM_getConfidence(String pvResult) throws SQLException
   {
      return DmApplication.resultNumber(pvResult, PMMLScorer.CONFIDENCE);
   }

   /**
    * CALL DM_testClasModelT(taskTab, taskCol, idCol, id, callId, resultTab, resultCol, resultIdCol, resultId):
    * scores every test record with a value of the target and stores the number of records, the
    * number of correct predictions, the accuracy and the confusion matrix (a Cell per actual /
    * predicted class pair that occurs): {@code <DM_ClasTestResult model=".." target=".."
    * records="6" correct="5" accuracy="0.833"><Cell actual="a" predicted="b" count="1"/>..</DM_ClasTestResult>}.
    */
   public static void DM_testClasModelT(Connection pvCon, String pvTaskTab, String pvTaskCol, String pvIdCol, String pvId,
                                        byte[] pvCallId, String pvResultTab, String pvResultCol, String pvResultIdCol,
                                        String pvResultId) throws SQLException
   {
      DmModels.test(pvCon, pvTaskTab, pvTaskCol, pvIdCol, pvId, pvCallId, pvResultTab, pvResultCol, pvResultIdCol,
                    pvResultId, "DM_ClasTestTask", (lvModel, lvRows, lvProgress) -> {
         String lvTarget = target(lvModel);
         Map<String, Map<String, Integer>> lvMatrix = new TreeMap<>();
         int lvRecords = 0, lvCorrect = 0;
         for (Map<String, Object> lvRecord : lvRows) {
            Object lvValue = lvRecord.get(lvTarget);
            String lvActual = lvValue instanceof Number ? DmPmml.number(((Number) lvValue).doubleValue()) : DmModels.category(lvValue);
            if (lvActual == null)
               continue;
            Map<String, Object> lvScore = DmApplication.score(lvModel, HeadedModel.TREE_CLASSIFICATION, lvRecord);
            String lvPredicted = lvScore == null ? "" : String.valueOf(lvScore.get(PMMLScorer.CLASS_ID));
            lvMatrix.computeIfAbsent(lvActual, k -> new TreeMap<>()).merge(lvPredicted, 1, Integer::sum);
            lvRecords++;
            lvCorrect += lvActual.equals(lvPredicted) ? 1 : 0;
         }
         DmObject lvResult = DmObject.create("DM_ClasTestResult").set("target", lvTarget)
                             .set("records", String.valueOf(lvRecords)).set("correct", String.valueOf(lvCorrect))
                             .set("accuracy", lvRecords == 0 ? null : String.valueOf((double) lvCorrect / lvRecords));
         for (Map.Entry<String, Map<String, Integer>> lvRow : lvMatrix.entrySet())
            for (Map.Entry<String, Integer> lvCell : lvRow.getValue().entrySet()) {
               Element lvElement = lvResult.addElement("Cell");
               lvElement.setAttribute("actual", lvRow.getKey());
               lvElement.setAttribute("predicted", lvCell.getKey());
               lvElement.setAttribute("count", String.valueOf(lvCell.getValue()));
            }
         return lvResult.toString();
      });
   }

   /** The name of the predicted field of a model. */
   static String target(byte[] pvModel) throws SQLException
   {
      for (String[] lvField : DmPmml.fields(pvModel))
         if (lvField[2].equals("predicted"))
            return lvField[0];
      throw new SQLException("The model has no target field.", "38M00", -443);
   }

   /** DM_expClasTestRes(result): the test result as an XML document (a CLOB). */
   public static String DM_expClasTestRes(String pvResult) throws SQLException
   {
      DmObject lvResult = DmObject.parse(pvResult, "DM_ClasTestResult");
      return lvResult == null ? null : "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + lvResult;
   }
}
