// Stand-in for the association rules of DB2's mining extension: DM_buildRuleModel (Apriori) and
// DM_getRules.
package stubs.db2;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.h2.tools.SimpleResultSet;
import org.h2.value.Value;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import stubs.idmsjni.HeadedModel;

/**
 * The transactions: with a group field (DM_setGroup) the rows of one group value form one
 * transaction, else every row is one. The items: with an item field (DM_setItemFld) its values,
 * else the texts "field = value" of the other fields that are not null. Apriori finds the
 * itemsets whose support (share of the transactions that hold them) is at least MinSupport
 * percent and that have at most MaxLen items; each such itemset of two items or more gives one
 * rule per item, that item being the head and the others the body, kept when its confidence
 * (support of the itemset / support of the body) is at least MinConf percent and its lift
 * (confidence / support of the head) at least the value of the power option "-lift x".
 */
public final class DmRules
{
   static final String TASK = "DM_RuleBldTask";

   /** The type code of a rules model in its headed BLOB (RecordScorer reads no rules models). */
   static final int TYPE_CODE = 0x06;

   /** MinSupport and MinConf (percent) when the settings give none. */
   static final double DEFAULT_MIN_SUPPORT = 10, DEFAULT_MIN_CONF = 50;

   /** A little less than the thresholds, so that a rule exactly at a threshold is kept. */
   private static final double EPSILON = 1e-9;

   private DmRules()
   {
   }

   /** CALL DM_buildRuleModel(taskTab, taskCol, idCol, id, callId, modelTab, modelCol, nameCol, name). */
   public static void DM_buildRuleModel(Connection pvCon, String pvTaskTab, String pvTaskCol, String pvIdCol, String pvId,
                                        byte[] pvCallId, String pvModelTab, String pvModelCol, String pvNameCol,
                                        String pvName) throws SQLException
   {
      DmModels.build(pvCon, pvTaskTab, pvTaskCol, pvIdCol, pvId, pvCallId, pvModelTab, pvModelCol, pvNameCol, pvName,
                     TASK, DmRules::apriori);
   }

   private static byte[] apriori(DmModels.Training pvData, DmModels.Progress pvProgress) throws SQLException
   {
      return HeadedModel.wrap(TYPE_CODE, pmml(pvData));
   }

   /** The PMML of the rules model of the training data. */
   static String pmml(DmModels.Training pvData) throws SQLException
   {
      String[] lvNames = pvData.names.toArray(new String[0]);
      int lvGroup = field(lvNames, pvData.option("group"));
      int lvItem = field(lvNames, pvData.option("itemFld"));
      double lvMinSupport = number(pvData.option("minSupport"), DEFAULT_MIN_SUPPORT) / 100;
      double lvMinConf = number(pvData.option("minConf"), DEFAULT_MIN_CONF) / 100;
      int lvMaxLen = (int) number(pvData.option("maxLen"), 0);
      double lvMinLift = 0;
      String lvPower = pvData.option("powerOptions");
      String[] lvOptions = lvPower == null ? new String[0] : lvPower.trim().split("\\s+");
      for (int i = 0; i + 1 < lvOptions.length; i++)
         if (lvOptions[i].equalsIgnoreCase("-lift"))
            lvMinLift = Double.parseDouble(lvOptions[i + 1]);

      // the transactions as sets of item texts
      Map<Object, Set<String>> lvTransactions = new LinkedHashMap<>();
      for (Object[] lvRow : pvData.rows) {
         Object lvKey = lvGroup >= 0 ? String.valueOf(lvRow[lvGroup]) : lvTransactions.size();
         Set<String> lvItems = lvTransactions.computeIfAbsent(lvKey, k -> new TreeSet<>());
         for (int i = 0; i < lvNames.length; i++)
            if (lvRow[i] != null && i != lvGroup && (lvItem < 0 || i == lvItem))
               lvItems.add((lvItem >= 0 ? "" : lvNames[i] + " = ") + text(lvRow[i]));
      }
      int lvCount = lvTransactions.size();
      int lvMinCount = Math.max(1, (int) Math.ceil(lvMinSupport * lvCount - EPSILON));

      // the frequent items, numbered in the order of their texts
      Map<String, Integer> lvItemCounts = new HashMap<>();
      for (Set<String> lvItems : lvTransactions.values())
         for (String lvText : lvItems)
            lvItemCounts.merge(lvText, 1, Integer::sum);
      List<String> lvFrequent = new ArrayList<>();
      for (Map.Entry<String, Integer> lvEntry : lvItemCounts.entrySet())
         if (lvEntry.getValue() >= lvMinCount)
            lvFrequent.add(lvEntry.getKey());
      lvFrequent.sort(null);
      Map<String, Integer> lvIndex = new HashMap<>();
      for (String lvText : lvFrequent)
         lvIndex.put(lvText, lvIndex.size());
      List<int[]> lvBaskets = new ArrayList<>();
      for (Set<String> lvItems : lvTransactions.values())
         lvBaskets.add(lvItems.stream().filter(lvIndex::containsKey).mapToInt(lvIndex::get).sorted().toArray());

      // Apriori: the frequent itemsets level by level, with their counts
      Map<List<Integer>, Integer> lvSupport = new HashMap<>();
      List<int[]> lvLevel = new ArrayList<>();
      for (int i = 0; i < lvFrequent.size(); i++) {
         lvLevel.add(new int[] { i });
         lvSupport.put(List.of(i), lvItemCounts.get(lvFrequent.get(i)));
      }
      for (int k = 2; !lvLevel.isEmpty() && (lvMaxLen <= 0 || k <= lvMaxLen); k++) {
         List<int[]> lvNext = new ArrayList<>();
         for (int a = 0; a < lvLevel.size(); a++) {
            for (int b = a + 1; b < lvLevel.size(); b++) {
               int[] lvX = lvLevel.get(a), lvY = lvLevel.get(b);
               if (!Arrays.equals(lvX, 0, k - 2, lvY, 0, k - 2))
                  continue;
               int[] lvCandidate = Arrays.copyOf(lvX, k);
               lvCandidate[k - 1] = lvY[k - 2];
               Arrays.sort(lvCandidate);
               if (!subsetsFrequent(lvCandidate, lvSupport))
                  continue;
               int lvFound = 0;
               for (int[] lvBasket : lvBaskets)
                  if (contains(lvBasket, lvCandidate))
                     lvFound++;
               if (lvFound >= lvMinCount) {
                  lvNext.add(lvCandidate);
                  lvSupport.put(list(lvCandidate), lvFound);
               }
            }
         }
         lvLevel = lvNext;
      }

      // the rules: one head item, the others the body
      List<Rule> lvRules = new ArrayList<>();
      for (Map.Entry<List<Integer>, Integer> lvEntry : lvSupport.entrySet()) {
         List<Integer> lvSet = lvEntry.getKey();
         if (lvSet.size() < 2)
            continue;
         for (Integer lvHead : lvSet) {
            List<Integer> lvBody = new ArrayList<>(lvSet);
            lvBody.remove(lvHead);
            Rule lvRule = new Rule(lvBody, List.of(lvHead), lvEntry.getValue() / (double) lvCount,
                                   lvEntry.getValue() / (double) lvSupport.get(lvBody), lvFrequent);
            lvRule.lift = lvRule.confidence / (lvSupport.get(lvRule.head) / (double) lvCount);
            if (lvRule.confidence >= lvMinConf - EPSILON && lvRule.lift >= lvMinLift - EPSILON)
               lvRules.add(lvRule);
         }
      }
      lvRules.sort(Comparator.comparingDouble((Rule r) -> -r.confidence).thenComparingDouble(r -> -r.support)
                   .thenComparing(r -> r.bodyText).thenComparing(r -> r.headText));
      List<List<Integer>> lvItemsets = new ArrayList<>();
      for (Rule lvRule : lvRules) {
         for (List<Integer> lvSet : List.of(lvRule.body, lvRule.head))
            if (!lvItemsets.contains(lvSet))
               lvItemsets.add(lvSet);
      }

      return pmml(pvData, lvGroup, lvItem, lvCount, lvMinSupport, lvMinConf, lvMaxLen, lvFrequent, lvItemsets,
                  lvSupport, lvRules);
   }

   /** The index of the named field (the same name, else the same name in another case), -1 for null. */
   private static int field(String[] pvNames, String pvName) throws SQLException
   {
      if (pvName == null)
         return -1;
      for (int i = 0; i < pvNames.length; i++)
         if (pvNames[i].equals(pvName))
            return i;
      for (int i = 0; i < pvNames.length; i++)
         if (pvNames[i].equalsIgnoreCase(pvName))
            return i;
      throw new SQLException("The field \"" + pvName + "\" is not in the training data of the rules model.", "38M00", -443);
   }

   /** The text of a value: a number without a fraction when it is integral. */
   private static String text(Object pvValue)
   {
      return pvValue instanceof Double ? DmPmml.number((Double) pvValue) : pvValue.toString();
   }

   private static double number(String pvText, double pvDefault)
   {
      return pvText == null ? pvDefault : Double.parseDouble(pvText);
   }

   private static boolean subsetsFrequent(int[] pvSet, Map<List<Integer>, Integer> pvSupport)
   {
      for (int i = 0; i < pvSet.length; i++) {
         List<Integer> lvSubset = new ArrayList<>(list(pvSet));
         lvSubset.remove(i);
         if (!pvSupport.containsKey(lvSubset))
            return false;
      }
      return true;
   }

   /** True if the sorted basket holds all items of the sorted set. */
   private static boolean contains(int[] pvBasket, int[] pvSet)
   {
      int j = 0;
      for (int i = 0; i < pvBasket.length && j < pvSet.length; i++)
         if (pvBasket[i] == pvSet[j])
            j++;
      return j == pvSet.length;
   }

   private static List<Integer> list(int[] pvSet)
   {
      List<Integer> lvList = new ArrayList<>();
      for (int lvItem : pvSet)
         lvList.add(lvItem);
      return lvList;
   }

   /** A rule: body and head itemsets (item numbers), their texts, support, confidence and lift. */
   private static final class Rule
   {
      final List<Integer> body, head;
      final String bodyText, headText;
      final double support, confidence;
      double lift;

      Rule(List<Integer> pvBody, List<Integer> pvHead, double pvSupport, double pvConfidence, List<String> pvItems)
      {
         body = pvBody;
         head = pvHead;
         bodyText = text(pvBody, pvItems);
         headText = text(pvHead, pvItems);
         support = pvSupport;
         confidence = pvConfidence;
      }
   }

   /** The texts of the items of a set, joined by " AND ". */
   static String text(List<Integer> pvSet, List<String> pvItems)
   {
      StringBuilder lvText = new StringBuilder();
      for (Integer lvItem : pvSet)
         lvText.append(lvText.length() > 0 ? " AND " : "").append(pvItems.get(lvItem));
      return lvText.toString();
   }

   private static String pmml(DmModels.Training pvData, int pvGroup, int pvItem, int pvCount, double pvMinSupport,
                              double pvMinConf, int pvMaxLen, List<String> pvItems, List<List<Integer>> pvItemsets,
                              Map<List<Integer>, Integer> pvSupport, List<Rule> pvRules)
   {
      Document lvDoc = DmPmml.create(pvData, "association rules model of the DB2 stand-in", null);
      Element lvModel = DmPmml.model(lvDoc, "AssociationModel", "associationRules", pvData.modelName, pvData, null);
      // with an item field, only the group and the item field take part
      Element lvDictionary = DmPmml.child(lvDoc.getDocumentElement(), "DataDictionary");
      List<Element> lvDataFields = DmPmml.children(lvDictionary, "DataField");
      List<Element> lvMiningFields = DmPmml.children(DmPmml.child(lvModel, "MiningSchema"), "MiningField");
      for (int i = 0; i < lvDataFields.size(); i++) {
         if (i == pvGroup)
            lvMiningFields.get(i).setAttribute("usageType", "group");
         else if (pvItem >= 0 && i != pvItem) {
            lvDictionary.removeChild(lvDataFields.get(i));
            lvMiningFields.get(i).getParentNode().removeChild(lvMiningFields.get(i));
         }
      }
      lvDictionary.setAttribute("numberOfFields", String.valueOf(DmPmml.children(lvDictionary, "DataField").size()));
      lvModel.setAttribute("algorithmName", "Apriori");
      lvModel.setAttribute("numberOfTransactions", String.valueOf(pvCount));
      lvModel.setAttribute("minimumSupport", String.valueOf(pvMinSupport));
      lvModel.setAttribute("minimumConfidence", String.valueOf(pvMinConf));
      if (pvMaxLen > 0)
         lvModel.setAttribute("lengthLimit", String.valueOf(pvMaxLen));
      lvModel.setAttribute("numberOfItems", String.valueOf(pvItems.size()));
      lvModel.setAttribute("numberOfItemsets", String.valueOf(pvItemsets.size()));
      lvModel.setAttribute("numberOfRules", String.valueOf(pvRules.size()));
      for (int i = 0; i < pvItems.size(); i++) {
         Element lvItem = DmPmml.add(lvModel, "Item");
         lvItem.setAttribute("id", String.valueOf(i + 1));
         lvItem.setAttribute("value", pvItems.get(i));
      }
      for (int s = 0; s < pvItemsets.size(); s++) {
         List<Integer> lvSet = pvItemsets.get(s);
         Element lvItemset = DmPmml.add(lvModel, "Itemset");
         lvItemset.setAttribute("id", String.valueOf(s + 1));
         lvItemset.setAttribute("support", String.valueOf(pvSupport.get(lvSet) / (double) pvCount));
         lvItemset.setAttribute("numberOfItems", String.valueOf(lvSet.size()));
         for (Integer lvItem : lvSet)
            DmPmml.add(lvItemset, "ItemRef").setAttribute("itemRef", String.valueOf(lvItem + 1));
      }
      for (Rule lvRule : pvRules) {
         Element lvElement = DmPmml.add(lvModel, "AssociationRule");
         lvElement.setAttribute("support", String.valueOf(lvRule.support));
         lvElement.setAttribute("confidence", String.valueOf(lvRule.confidence));
         lvElement.setAttribute("lift", String.valueOf(lvRule.lift));
         lvElement.setAttribute("antecedent", String.valueOf(pvItemsets.indexOf(lvRule.body) + 1));
         lvElement.setAttribute("consequent", String.valueOf(pvItemsets.indexOf(lvRule.head) + 1));
      }
      return DmPmml.text(lvDoc);
   }

   /**
    * DM_getRules(model): table function with one row per rule: HEAD the text of its head item
    * ("field = value", or the value of the item field), BODYTEXT the texts of its body items
    * joined by " AND ", SUPPORT and CONFIDENCE (0..1).
    */
   public static ResultSet DM_getRules(Connection pvCon, Value pvModel) throws SQLException
   {
      SimpleResultSet lvRs = new SimpleResultSet();
      lvRs.addColumn("HEAD", Types.VARCHAR, 1024, 0);
      lvRs.addColumn("BODYTEXT", Types.VARCHAR, 4096, 0);
      lvRs.addColumn("SUPPORT", Types.DOUBLE, 17, 0);
      lvRs.addColumn("CONFIDENCE", Types.DOUBLE, 17, 0);
      if (pvCon.getMetaData().getURL().startsWith("jdbc:columnlist:") || pvModel == null
          || pvModel == org.h2.value.ValueNull.INSTANCE)
         return lvRs;
      Element lvModel = DmPmml.modelElement(DmPmml.parse(pvModel.getBytes()));
      if (!lvModel.getTagName().equals("AssociationModel"))
         throw new SQLException("The model is not a rules model.", "42821", -408);
      Map<String, String> lvItems = new HashMap<>();
      for (Element lvItem : DmPmml.children(lvModel, "Item"))
         lvItems.put(lvItem.getAttribute("id"), lvItem.getAttribute("value"));
      Map<String, String> lvItemsets = new HashMap<>();
      for (Element lvItemset : DmPmml.children(lvModel, "Itemset")) {
         StringBuilder lvText = new StringBuilder();
         for (Element lvRef : DmPmml.children(lvItemset, "ItemRef"))
            lvText.append(lvText.length() > 0 ? " AND " : "").append(lvItems.get(lvRef.getAttribute("itemRef")));
         lvItemsets.put(lvItemset.getAttribute("id"), lvText.toString());
      }
      for (Element lvRule : DmPmml.children(lvModel, "AssociationRule"))
         lvRs.addRow(lvItemsets.get(lvRule.getAttribute("consequent")), lvItemsets.get(lvRule.getAttribute("antecedent")),
                     Double.valueOf(lvRule.getAttribute("support")), Double.valueOf(lvRule.getAttribute("confidence")));
      return lvRs;
   }
}
