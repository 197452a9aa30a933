/*
 * Each getter appends its own fixed suffix to the qualified model name. For example, S.V yields
 * S.V_IDMFRTMP, in the same schema as the view. The suffixes all differ, so the seven tables of
 * one run never share a name, and the names stay predictable for later cleanup.
 */
package com.ibm.iminer.easymining;

/**
 * Names of the auxiliary tables that a Find Rules run creates next to its view.
 * Each name is derived from the qualified view name by a suffix, so the tables land
 * next to the view, and IDMUtilityProcedures.cleanupTask drops them with the view.
 */
public class IDMFindRulesProcedures extends IDMEasyMiningProcedures
{
   public static String getGroupIdsSampleTableName(String modelName)
   {
      return modelName + "_IDMFRGIDS";
   }

   public static String getTempTableName(String modelName)
   {
      return modelName + "_IDMFRTMP";
   }

   public static String getItemsTableName(String modelName)
   {
      return modelName + "_IDMFRITEMS";
   }

   public static String getItemSetsTableName(String modelName)
   {
      return modelName + "_IDMFRITEMSETS";
   }

   public static String getRuleBodiesTableName(String modelName)
   {
      return modelName + "_IDMFRBODIES";
   }

   public static String getRuleItemSetsTableName(String modelName)
   {
      return modelName + "_IDMFRRULEITEMSETS";
   }

   public static String getRulesAuxTableName(String modelName)
   {
      return modelName + "_IDMFRRULESAUX";
   }
}
