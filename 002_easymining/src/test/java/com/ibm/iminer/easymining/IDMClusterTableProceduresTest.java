/*
 * Drives clusterTable and clusterTableSN through ProcedureRunner on 120 generated people, checking
 * the clusters it accepts and the refusals when none fits. createTable fills the table one row at
 * a time and stores settings CTAB.SET that remove only ID, which the SN variant reads by name.
 * clusters summarises the result table per cluster, smallest first, so each result compares as a
 * short list.
 */
package com.ibm.iminer.easymining;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.SQLException;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.db2.ProcedureRunner;

/**
 * clusterTable searches the similarity threshold and the number of clusters on a sample of
 * about a fifth of the table until every cluster holds between the minimum and the maximum share
 * of the rows, then clusters the whole table. 120 people: 54 young in the north, 60 old in the
 * south and 6 (5 %) of middle age in the east.
 */
class IDMClusterTableProceduresTest
{
   @BeforeAll
   static void createTable() throws SQLException
   {
      StandInSql.freshSchema("CTAB");
      StandInSql.run("CREATE TABLE CTAB.PEOPLE(ID INTEGER NOT NULL PRIMARY KEY, AGE INTEGER, INCOME DOUBLE, REGION VARCHAR(8))");
      for (int i = 1; i <= 120; i++) {
         // Group 2 (east) is chosen when i mod 20 is 13, that is for 13, 33, 53, 73, 93 and 113.
         // Otherwise odd i gives group 0 (north) and even i group 1 (south). All six east ids are
         // odd, so the north keeps 60 - 6 = 54 rows and the south 60.
         int g = i % 20 == 13 ? 2 : i % 2 == 1 ? 0 : 1;
         // Age is the group base of 22, 60 or 40 plus i mod 5, and income is 1000, 5000 or 9000
         // plus 10 times i mod 7. For example, i = 13 gives age 43 and income 9060.
         StandInSql.execute("INSERT INTO CTAB.PEOPLE VALUES (?, ?, ?, ?)", i, new int[] { 22, 60, 40 }[g] + i % 5,
                            new int[] { 1000, 5000, 9000 }[g] + 10 * (i % 7), new String[] { "north", "south", "east" }[g]);
      }
      StandInSql.run("DELETE FROM IDMMX.ClusSettings WHERE ID = 'CTAB.SET'",
                     "INSERT INTO IDMMX.ClusSettings VALUES ('CTAB.SET', IDMMX.DM_ClusSettings()..DM_useClusDataSpec("
                     + "IDMMX.DM_MiningData()..DM_defMiningData('CTAB.PEOPLE')..DM_genDataSpec()..DM_remDataSpecFld('ID')))");
   }

   private static Object[] call(String pvMethod, String... pvArgs) throws Exception
   {
      return ProcedureRunner.call("IDMClusterTableProcedures", pvMethod, pvArgs);
   }

   /** The clusters of the result: "regions|rows|rows with quality and confidence", the smallest first. */
   private static List<String> clusters(String pvTable) throws SQLException
   {
      // LISTAGG DISTINCT names the regions merged into one cluster. COUNT(QUALITY + CONFIDENCE)
      // counts only rows where both values are non-null, so it equals COUNT(*) when every row got
      // both.
      return StandInSql.rows("SELECT LISTAGG(DISTINCT REGION, ',') WITHIN GROUP (ORDER BY REGION), COUNT(*),"
                             + " COUNT(QUALITY + CONFIDENCE) FROM " + pvTable + " GROUP BY CLUSTER_ID ORDER BY 2");
   }

   @Test
   void findsClustersOfTheGivenSizes() throws Exception
   {
      // at least 10 %: the east is too small a cluster, the search allows one cluster less
      call("clusterTable", "CTAB.CT", "CTAB.PEOPLE", "10", "60");
      // The east holds 6 of 120 rows, 5 %, below the 10 % minimum, so it joins the south: 60 + 6 =
      // 66 rows, 55 %, under the 60 % maximum.
      assertEquals(List.of("north|54|54", "east,south|66|66"), clusters("CTAB.CT"));

      call("clusterTableSN", "CTAB.SN", "CTAB.PEOPLE", "3", "60", "CTAB.SET");
      // A 3 % minimum lets the six east rows (5 %) stand alone, which gives three clusters.
      assertEquals(List.of("east|6|6", "north|54|54", "south|60|60"), clusters("CTAB.SN"));
      // The SN model's fields come from CTAB.SET, so ID is absent.
      assertEquals(List.of("AGE", "INCOME", "REGION"), StandInSql.rows("SELECT FIELDNAME FROM TABLE(IDMMX.DM_getFields((SELECT"
                                                       + " MODEL FROM IDMMX.ClusterModels WHERE MODELNAME = 'CTAB.SN'))) AS F ORDER BY 1"));

      // at least 40 % allows two clusters, and then one holds more than 45 % of the rows
      SQLException lvEx = assertThrows(SQLException.class, () -> call("clusterTable", "CTAB.NONE", "CTAB.PEOPLE", "40", "45"));
      assertEquals("38M01", lvEx.getSQLState());
      assertEquals(9066, lvEx.getErrorCode());
      // The failure carries a fixed message next to its code.
      assertEquals("IDM9066E A clustering model with the given constraints could not be found.", lvEx.getMessage());
      // the samples are dropped after success and failure alike
      assertEquals(List.of("0"), StandInSql.rows("SELECT COUNT(*) FROM SYSCAT.COLUMNS WHERE TABSCHEMA = 'CTAB' AND TABNAME LIKE '%_IDMCTTMP'"));
   }

   @Test
   void refusesAMinimumAboveTheMaximum() throws Exception
   {
      // A 30 % minimum above a 20 % maximum is refused, and the message shows both values as
      // doubles.
      SQLException lvEx = assertThrows(SQLException.class, () -> call("clusterTable", "CTAB.BAD", "CTAB.PEOPLE", "30", "20"));
      assertEquals("38M01", lvEx.getSQLState());
      assertEquals(9061, lvEx.getErrorCode());
      assertEquals("IDM9061E The value \"30.0\" for the minimal cluster size is not a smaller than the value \"20.0\"for the"
                   + " maximal cluster size.", lvEx.getMessage());
   }
}
