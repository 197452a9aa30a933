// Stand-in for the association rules function of DB2's mining extension: finds the rules in the
// training rows with the Apriori algorithm and writes them as a PMML AssociationModel.
package stubs.db2;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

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
final class DmRules
{
   /** MinSupport and MinConf (percent) when the settings give none. */
   static final double DEFAULT_MIN_SUPPORT = 10, DEFAULT_MIN_CONF = 50;

   /** A little less than the thresholds, so that a rule exactly at a threshold is kept. */
   private static final double EPSILON = 1e-9;

   private DmRules()
   {
   }

   /**
    * Builds the PMML of a rules model from the rows (one value per field, null for missing) with
    * the settings (DM_RuleSettings: group, itemFld, minSupport, minConf, maxLen, powerOptions).
    */
   static String buildPmml(String pvModelName, String[] pvNames, List<Object[]> pvRows, DmObject pvSettings)
      throws SQLException
   {
      int lvGroup = field(pvNames, pvSettings.get("group"));
      int lvItem = field(pvNames, pvSettings.get("itemFld"));
      double lvMinSupport = number(pvSettings.get("minSupport"), DEFAULT_MIN_SUPPORT) / 100;
      double lvMinConf = number(pvSettings.get("minConf"), DEFAULT_MIN_CONF) / 100;
      int lvMaxLen = (int) number(pvSettings.get("maxLen"), 0);
      double lvMinLift = 0;
      String[] lvOptions = pvSettings.get("powerOptions") == null ? new String[0] : pvSettings.get("powerOptions").trim().split("\\s+");
      for (int i = 0; i + 1 < lvOptions.length; i++)
         if (lvOptions[i].equalsIgnoreCase("-lift"))
            lvMinLift = Double.parseDouble(lvOptions[i + 1]);

      // the transactions as sets of item texts
      Map<Object, Set<String>> lvTransactions = new LinkedHashMap<>();
      for (Object[] lvRow : pvRows) {
         Object lvKey = lvGroup >= 0 ? String.valueOf(lvRow[lvGroup]) : lvTransactions.size();
         Set<String> lvItems = lvTransactions.computeIfAbsent(lvKey, k -> new TreeSet<>());
         for (int i = 0; i < pvNames.length; i++)
            if (lvRow[i] != null && i != lvGroup && (lvItem < 0 || i == lvItem))
               lvItems.add(lvItem >= 0 ? lvRow[i].toString() : pvNames[i] + " = " + lvRow[i]);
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

      return pmml(pvModelName, pvNames, lvGroup, lvItem, lvCount, lvMinSupport, lvMinConf, lvMaxLen, lvFrequent, lvItemsets,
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

   private static String pmml(String pvModelName, String[] pvNames, int pvGroup, int pvItem, int pvCount, double pvMinSupport,
                              double pvMinConf, int pvMaxLen, List<String> pvItems, List<List<Integer>> pvItemsets,
                              Map<List<Integer>, Integer> pvSupport, List<Rule> pvRules)
   {
      List<Integer> lvFields = new ArrayList<>();
      for (int i = 0; i < pvNames.length; i++)
         if (i == pvGroup || pvItem < 0 || i == pvItem)
            lvFields.add(i);
      StringBuilder lvOut = new StringBuilder();
      lvOut.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<PMML version=\"4.4\" xmlns=\"http://www.dmg.org/PMML-4_4\">\n")
           .append("  <Header description=\"association rules model of the DB2 stand-in\"/>\n")
           .append("  <DataDictionary numberOfFields=\"").append(lvFields.size()).append("\">\n");
      for (int i : lvFields)
         lvOut.append("    <DataField name=\"").append(DmClustering.escape(pvNames[i])).append("\" optype=\"categorical\" dataType=\"string\"/>\n");
      lvOut.append("  </DataDictionary>\n  <AssociationModel modelName=\"").append(DmClustering.escape(pvModelName))
           .append("\" functionName=\"associationRules\" algorithmName=\"Apriori\" numberOfTransactions=\"").append(pvCount)
           .append("\" minimumSupport=\"").append(pvMinSupport).append("\" minimumConfidence=\"").append(pvMinConf)
           .append(pvMaxLen > 0 ? "\" lengthLimit=\"" + pvMaxLen : "")
           .append("\" numberOfItems=\"").append(pvItems.size()).append("\" numberOfItemsets=\"").append(pvItemsets.size())
           .append("\" numberOfRules=\"").append(pvRules.size()).append("\">\n    <MiningSchema>\n");
      for (int i : lvFields)
         lvOut.append("      <MiningField name=\"").append(DmClustering.escape(pvNames[i]))
              .append(i == pvGroup ? "\" usageType=\"group\"/>\n" : "\"/>\n");
      lvOut.append("    </MiningSchema>\n");
      for (int i = 0; i < pvItems.size(); i++)
         lvOut.append("    <Item id=\"").append(i + 1).append("\" value=\"").append(DmClustering.escape(pvItems.get(i))).append("\"/>\n");
      for (int s = 0; s < pvItemsets.size(); s++) {
         List<Integer> lvSet = pvItemsets.get(s);
         lvOut.append("    <Itemset id=\"").append(s + 1).append("\" support=\"").append(pvSupport.get(lvSet) / (double) pvCount)
              .append("\" numberOfItems=\"").append(lvSet.size()).append("\">");
         for (Integer lvItem : lvSet)
            lvOut.append("<ItemRef itemRef=\"").append(lvItem + 1).append("\"/>");
         lvOut.append("</Itemset>\n");
      }
      for (Rule lvRule : pvRules)
         lvOut.append("    <AssociationRule support=\"").append(lvRule.support).append("\" confidence=\"").append(lvRule.confidence)
              .append("\" lift=\"").append(lvRule.lift).append("\" antecedent=\"").append(pvItemsets.indexOf(lvRule.body) + 1)
              .append("\" consequent=\"").append(pvItemsets.indexOf(lvRule.head) + 1).append("\"/>\n");
      return lvOut.append("  </AssociationModel>\n</PMML>\n").toString();
   }
}
