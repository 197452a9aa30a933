/*
 * Runs the clustering procedures through ProcedureRunner on nine people in three tight groups and
 * checks the stored clusters, the scored table, the PMML export and the views. createTable stores
 * settings CLUS.SET with at most two clusters, which the SN variants load by name, so their models
 * and views have two clusters while the plain builds find three. The second test checks that an
 * empty or NULL output column name drops that column, and that each bad argument fails with
 * SQLState 38M01 and its listed error code.
 */
package com.ibm.iminer.easymining;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.SQLException;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.db2.ProcedureRunner;

/**
 * The clustering procedures, run as DB2 runs them, on people of three kinds: young with a
 * low income in the north, middle-aged in the east, old with a high income in the south.
 */
class IDMClusterProceduresTest
{
   @BeforeAll
   static void createTable() throws SQLException
   {
      StandInSql.freshSchema("CLUS");
      // Ids 1, 4 and 7 are north, ids 2, 5 and 8 south, and ids 3, 6 and 9 east; within a group
      // the ages differ by 2 and the incomes by 100 or 200.
      StandInSql.run("CREATE TABLE CLUS.PEOPLE(ID INTEGER NOT NULL PRIMARY KEY, AGE INTEGER, INCOME DOUBLE, REGION VARCHAR(8))",
                     "INSERT INTO CLUS.PEOPLE VALUES (1, 21, 1000, 'north'), (2, 62, 5200, 'south'), (3, 41, 3000, 'east'),"
                     + " (4, 23, 1200, 'north'), (5, 64, 5000, 'south'), (6, 43, 3100, 'east'),"
                     + " (7, 25, 1100, 'north'), (8, 66, 4800, 'south'), (9, 45, 2900, 'east')",
                     "DELETE FROM IDMMX.ClusSettings WHERE ID = 'CLUS.SET'",
                     "INSERT INTO IDMMX.ClusSettings VALUES ('CLUS.SET', IDMMX.DM_ClusSettings()..DM_useClusDataSpec("
                     + "IDMMX.DM_MiningData()..DM_defMiningData('CLUS.PEOPLE')..DM_genDataSpec()..DM_remDataSpecFld('ID'))"
                     + "..DM_setMaxNumClus(2))");
   }

   private static Object[] call(String pvMethod, String... pvArgs) throws Exception
   {
      return ProcedureRunner.call("IDMClusterProcedures", pvMethod, pvArgs);
   }

   /** The clusters of a model: "ID|SIZE". */
   private static List<String> clusters(String pvModel) throws SQLException
   {
      // Lists the clusters in id order so the list is stable for comparison.
      return StandInSql.rows("SELECT ID, SIZE FROM TABLE(IDMMX.DM_getClusters((SELECT MODEL FROM IDMMX.ClusterModels"
                             + " WHERE MODELNAME = ?))) AS C ORDER BY ID", pvModel);
   }

   @Test
   void buildsAppliesAndExportsClusteringModels(@TempDir Path pvDir) throws Exception
   {
      call("buildClusModel", "CLUS.PLAIN", "CLUS.PEOPLE");
      // With no cluster limit the three groups give three clusters of three rows each.
      assertEquals(List.of("0|3", "1|3", "2|3"), clusters("CLUS.PLAIN"));
      // The extra argument is a settings method applied to the build, here a cap of two clusters.
      call("buildClusModel", "CLUS.TWO", "CLUS.PEOPLE", "DM_setMaxNumClus(2)");
      assertEquals(2, clusters("CLUS.TWO").size());
      call("buildClusModelSN", "CLUS.SN", "CLUS.PEOPLE", "CLUS.SET");
      assertEquals(2, clusters("CLUS.SN").size());

      // each kind of people is one cluster; the first of each kind is its centre
      call("applyClusModel", "CLUS.PLAIN", "CLUS.PEOPLE", "CLUS.SCORED", "CID", "QUAL", "CONF");
      // Grouping by region and ordering by the first id lists north, south and east; each region
      // has one distinct cluster id, and those ids run 0, 1, 2.
      assertEquals(List.of("north|0|1", "south|1|1", "east|2|1"), StandInSql.rows(
         "SELECT REGION, MIN(CID), COUNT(DISTINCT CID) FROM CLUS.SCORED GROUP BY REGION ORDER BY MIN(ID)"));
      // Row 1 scores 1.0 on both, and row 4, 2 years and 200 of income away, scores 0.9 and 0.8.
      assertEquals(List.of("1|1.0|1.0", "4|0.9|0.8"), StandInSql.rows("SELECT ID, ROUND(QUAL, 2), ROUND(CONF, 1) FROM CLUS.SCORED"
                                                                    + " WHERE ID IN (1, 4) ORDER BY ID"));

      Path lvModel = pvDir.resolve("clusters.pmml");
      call("exportClusModel", "CLUS.PLAIN", lvModel.toString());
      String lvPmml = Files.readString(lvModel);
      // The PMML export carries the three clusters of CLUS.PLAIN.
      assertTrue(lvPmml.startsWith("<?xml") && lvPmml.contains("<ClusteringModel") && lvPmml.contains("numberOfClusters=\"3\""));

      call("buildClusView", "CLUS.VIEW", "CLUS.PEOPLE");
      // The view's default columns are CLUSTER_ID and QUALITY, and all nine rows get a quality.
      assertEquals(List.of("3|9"), StandInSql.rows("SELECT COUNT(DISTINCT CLUSTER_ID), COUNT(QUALITY) FROM CLUS.VIEW"));
      call("buildClusViewSN", "CLUS.VIEWSN", "CLUS.PEOPLE", "CLUS.SET");
      // The SN view follows CLUS.SET's two-cluster limit and names its score column CONFIDENCE.
      assertEquals(List.of("2|9"), StandInSql.rows("SELECT COUNT(DISTINCT CLUSTER_ID), COUNT(CONFIDENCE) FROM CLUS.VIEWSN"));
   }

   @Test
   void leavesOutUnnamedColumnsAndRefusesBadArguments() throws Exception
   {
      // ID is removed, so the model clusters on AGE, INCOME and REGION only.
      call("buildClusModel", "CLUS.IDS", "CLUS.PEOPLE", "DM_remDataSpecFld('ID')");
      // without a quality and a confidence column the view adds the cluster id alone
      call("applyClusModel", "CLUS.IDS", "CLUS.PEOPLE", "CLUS.ONLY_IDS", "CID", "", "NULL");
      // Only the input columns and CID appear, so the empty name and the text NULL both leave
      // their column out.
      assertEquals(List.of("AGE", "CID", "ID", "INCOME", "REGION"), StandInSql.rows(
         "SELECT COLNAME FROM SYSCAT.COLUMNS WHERE TABSCHEMA = 'CLUS' AND TABNAME = 'ONLY_IDS' ORDER BY COLNAME"));
      // Each row holds one fault: an empty cluster id column name, the existing column REGION
      // named as the confidence column, settings CLUS.NO_SET that do not exist, or a model that
      // does not exist.
      String[][] lvCalls = {   // method, error code, arguments
         { "applyClusModel", "9060", "CLUS.IDS", "CLUS.PEOPLE", "CLUS.OUT", "", "QUAL", "CONF" },
         { "applyClusModel", "9052", "CLUS.IDS", "CLUS.PEOPLE", "CLUS.OUT", "CID", "QUAL", "REGION" },
         { "buildClusModelSN", "9018", "CLUS.BAD", "CLUS.PEOPLE", "CLUS.NO_SET" },
         { "exportClusModel", "9017", "CLUS.NO_MODEL", "no_model.pmml" },
      };
      for (String[] lvCall : lvCalls) {
         String[] lvArgs = java.util.Arrays.copyOfRange(lvCall, 2, lvCall.length);
         // The argument arrays hold everything after the method name and the error code.
         SQLException lvEx = assertThrows(SQLException.class, () -> call(lvCall[0], lvArgs), lvCall[0]);
         assertEquals("38M01", lvEx.getSQLState(), lvEx.getMessage());
         assertEquals(Integer.parseInt(lvCall[1]), lvEx.getErrorCode(), lvEx.getMessage());
      }
   }
}
