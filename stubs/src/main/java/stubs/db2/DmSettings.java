// Stand-in for the settings types of DB2's mining extension (IDMMX.DM_ClasSettings,
// DM_RegSettings, DM_ClusSettings, DM_RuleSettings) and their routines: the constructors,
// DM_exp<F>Settings, DM_get<F>DataSpec, DM_use<F>DataSpec and the option setters.
package stubs.db2;

import java.sql.SQLException;

import org.w3c.dom.Element;

/**
 * A settings value holds the data specification under the slot DataSpec and its options as
 * attributes (target, maxNumClus, minSupport, minConf, maxLen, powerOptions, group, itemFld,
 * costMatTable / costMatActual / costMatPredicted / costMatWeight) or as {@code <Par name value/>}
 * entries (DM_setTreeClasPar, DM_setDClusPar; a second call with a name replaces the first):
 * {@code <DM_ClasSettings target="RISK"><DataSpec>..</DataSpec><Par name="MaxDth" value="3.0"/></DM_ClasSettings>}.
 * Methods given a null value return null.
 */
public final class DmSettings
{
   static final String CLAS = "DM_ClasSettings";
   static final String REG = "DM_RegSettings";
   static final String CLUS = "DM_ClusSettings";
   static final String RULE = "DM_RuleSettings";

   private DmSettings()
   {
   }

   public static String DM_ClasSettings()
   {
      return DmObject.create(CLAS).toString();
   }

   public static String DM_RegSettings()
   {
      return DmObject.create(REG).toString();
   }

   public static String DM_ClusSettings()
   {
      return DmObject.create(CLUS).toString();
   }

   public static String DM_RuleSettings()
   {
      return DmObject.create(RULE).toString();
   }

   /** DM_exp<F>Settings(): the settings as XML text. */
   public static String DM_expClasSettings(String pvSettings) throws SQLException
   {
      return text(DmObject.parse(pvSettings, CLAS));
   }

   public static String DM_expRegSettings(String pvSettings) throws SQLException
   {
      return text(DmObject.parse(pvSettings, REG));
   }

   public static String DM_expClusSettings(String pvSettings) throws SQLException
   {
      return text(DmObject.parse(pvSettings, CLUS));
   }

   public static String DM_expRuleSettings(String pvSettings) throws SQLException
   {
      return text(DmObject.parse(pvSettings, RULE));
   }

   /** DM_get<F>DataSpec(): the data specification, null if none has been set. */
   public static String DM_getClasDataSpec(String pvSettings) throws SQLException
   {
      return dataSpec(pvSettings, CLAS);
   }

   public static String DM_getRegDataSpec(String pvSettings) throws SQLException
   {
      return dataSpec(pvSettings, REG);
   }

   public static String DM_getClusDataSpec(String pvSettings) throws SQLException
   {
      return dataSpec(pvSettings, CLUS);
   }

   public static String DM_getRuleDataSpec(String pvSettings) throws SQLException
   {
      return dataSpec(pvSettings, RULE);
   }

   /** DM_use<F>DataSpec(lds): the settings with this data specification. */
   public static String DM_useClasDataSpec(String pvSettings, String pvLds) throws SQLException
   {
      return useDataSpec(pvSettings, CLAS, pvLds);
   }

   public static String DM_useRegDataSpec(String pvSettings, String pvLds) throws SQLException
   {
      return useDataSpec(pvSettings, REG, pvLds);
   }

   public static String DM_useClusDataSpec(String pvSettings, String pvLds) throws SQLException
   {
      return useDataSpec(pvSettings, CLUS, pvLds);
   }

   public static String DM_useRuleDataSpec(String pvSettings, String pvLds) throws SQLException
   {
      return useDataSpec(pvSettings, RULE, pvLds);
   }

   /** DM_setClasTarget(field): the field to predict. */
   public static String DM_setClasTarget(String pvSettings, String pvField) throws SQLException
   {
      return set(pvSettings, CLAS, "target", pvField);
   }

   /** DM_setTreeClasPar(name, value): a parameter of the decision tree (MaxDth, MinRec, MaxPur). */
   public static String DM_setTreeClasPar(String pvSettings, String pvName, double pvValue) throws SQLException
   {
      return setPar(pvSettings, CLAS, pvName, pvValue);
   }

   /** DM_setCostMat(table, actualColumn, predictedColumn, weightColumn): the cost matrix table. */
   public static String DM_setCostMat(String pvSettings, String pvTable, String pvActual, String pvPredicted,
                                      String pvWeight) throws SQLException
   {
      DmObject lvSettings = DmObject.parse(pvSettings, CLAS);
      return lvSettings == null ? null : lvSettings.set("costMatTable", pvTable).set("costMatActual", pvActual)
                                                   .set("costMatPredicted", pvPredicted).set("costMatWeight", pvWeight).toString();
   }

   /** DM_setRegTarget(field): the field to predict. */
   public static String DM_setRegTarget(String pvSettings, String pvField) throws SQLException
   {
      return set(pvSettings, REG, "target", pvField);
   }

   /** DM_setMaxNumClus(n): the largest number of clusters. */
   public static String DM_setMaxNumClus(String pvSettings, int pvNumber) throws SQLException
   {
      return set(pvSettings, CLUS, "maxNumClus", String.valueOf(pvNumber));
   }

   /** DM_setDClusPar(name, value): a parameter of the clustering (SimThr ...). */
   public static String DM_setDClusPar(String pvSettings, String pvName, double pvValue) throws SQLException
   {
      return setPar(pvSettings, CLUS, pvName, pvValue);
   }

   /** DM_setMinSupport(percent): the least support of a rule. */
   public static String DM_setMinSupport(String pvSettings, double pvValue) throws SQLException
   {
      return set(pvSettings, RULE, "minSupport", String.valueOf(pvValue));
   }

   /** DM_setMinConf(percent): the least confidence of a rule. */
   public static String DM_setMinConf(String pvSettings, double pvValue) throws SQLException
   {
      return set(pvSettings, RULE, "minConf", String.valueOf(pvValue));
   }

   /** DM_setMaxLen(n): the largest number of items in a rule. */
   public static String DM_setMaxLen(String pvSettings, int pvValue) throws SQLException
   {
      return set(pvSettings, RULE, "maxLen", String.valueOf(pvValue));
   }

   /** DM_setPowerOptions(options): further options of the rule mining, as text. */
   public static String DM_setPowerOptions(String pvSettings, String pvOptions) throws SQLException
   {
      return set(pvSettings, RULE, "powerOptions", pvOptions);
   }

   /** DM_setGroup(field): the field that groups the items into transactions. */
   public static String DM_setGroup(String pvSettings, String pvField) throws SQLException
   {
      return set(pvSettings, RULE, "group", pvField);
   }

   /** DM_setItemFld(field): the field of the items. */
   public static String DM_setItemFld(String pvSettings, String pvField) throws SQLException
   {
      return set(pvSettings, RULE, "itemFld", pvField);
   }

   private static String text(DmObject pvSettings)
   {
      return pvSettings == null ? null : pvSettings.toString();
   }

   private static String dataSpec(String pvSettings, String pvType) throws SQLException
   {
      DmObject lvSettings = DmObject.parse(pvSettings, pvType);
      return lvSettings == null ? null : text(lvSettings.child("DataSpec"));
   }

   private static String useDataSpec(String pvSettings, String pvType, String pvLds) throws SQLException
   {
      DmObject lvSettings = DmObject.parse(pvSettings, pvType);
      return lvSettings == null ? null : lvSettings.setChild("DataSpec", DmObject.parse(pvLds, DmLogicalDataSpec.TYPE)).toString();
   }

   private static String set(String pvSettings, String pvType, String pvName, String pvValue) throws SQLException
   {
      DmObject lvSettings = DmObject.parse(pvSettings, pvType);
      return lvSettings == null ? null : lvSettings.set(pvName, pvValue).toString();
   }

   private static String setPar(String pvSettings, String pvType, String pvName, double pvValue) throws SQLException
   {
      DmObject lvSettings = DmObject.parse(pvSettings, pvType);
      if (lvSettings == null)
         return null;
      for (Element lvPar : lvSettings.elements("Par"))
         if (lvPar.getAttribute("name").equals(pvName))
            lvSettings.remove(lvPar);
      Element lvPar = lvSettings.addElement("Par");
      lvPar.setAttribute("name", pvName);
      lvPar.setAttribute("value", String.valueOf(pvValue));
      return lvSettings.toString();
   }
}
