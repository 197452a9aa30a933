/*
 * Drives findDeviations and findDeviationsSN through ProcedureRunner on the FDEV customers and
 * summarises each result view per cluster with degrees. The setup stores one cluster settings
 * object for the SN variant; the plain variant takes changes to its data spec as an optional third
 * argument. A last test shows that input already holding the result column name is refused.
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
 * findDeviations clusters a table and gives each row its cluster and its deviation degree,
 * the number of rows divided by the size of the row's cluster.
 */
class IDMFindDeviationsProceduresTest
{
   @BeforeAll
   static void createTable() throws SQLException
   {
      StandInSql.customers("FDEV");
      StandInSql.run("DELETE FROM IDMMX.ClusSettings WHERE ID = 'FDEV.SET'",
                     "INSERT INTO IDMMX.ClusSettings VALUES ('FDEV.SET', IDMMX.DM_ClusSettings()..DM_useClusDataSpec(IDMMX.DM_MiningData()"
                     + "..DM_defMiningData('FDEV.CUSTOMERS')..DM_genDataSpec()..DM_remDataSpecFld('ID')))");
   }

   private static Object[] call(String pvMethod, String... pvArgs) throws Exception
   {
      return ProcedureRunner.call("IDMFindDeviationsProcedures", pvMethod, pvArgs);
   }

   /** Per cluster of the view: "rows|deviation degree", the rarest cluster first. */
   private static List<String> degrees(String pvView) throws SQLException
   {
      // Rows of one cluster share a degree, so MAX just picks it, and rounding to two places makes
      // 16/3 read 5.33; descending order puts the smallest cluster first.
      return StandInSql.rows("SELECT COUNT(*), MAX(ROUND(CAST(DEV_DEGREE AS DOUBLE), 2)) FROM " + pvView
                             + " GROUP BY CLUSTER_ID ORDER BY 2 DESC");
   }

   @Test
   void givesEachRowItsClusterAndDeviationDegree() throws Exception
   {
      call("findDeviations", "FDEV.DEV", "FDEV.CUSTOMERS");
      // With default parameters the 16 customers fall into clusters of 3, 5 and 8 rows, giving
      // 16/3 = 5.33, 16/5 = 3.2 and 16/8 = 2.0.
      assertEquals(List.of("3|5.33", "5|3.2", "8|2.0"), degrees("FDEV.DEV"));

      // a higher similarity threshold makes more and smaller clusters
      call("findDeviations", "FDEV.FINE", "FDEV.CUSTOMERS", "DM_remDataSpecFld('ID'), DM_setDClusPar('SimThr', 0.7)");
      // The string is a list of data spec calls: ID removed and a similarity threshold of 0.7. The
      // five clusters add up to 2 + 3 + 3 + 4 + 4 = 16 rows.
      assertEquals(List.of("2|8.0", "3|5.33", "3|5.33", "4|4.0", "4|4.0"), degrees("FDEV.FINE"));

      call("findDeviationsSN", "FDEV.SN", "FDEV.CUSTOMERS", "FDEV.SET");
      // A degree is 16 divided by a cluster size of at most 16, so it is at least 1; counting 16
      // rows means every row got a cluster and a degree.
      assertEquals(16, StandInSql.rows("SELECT CLUSTER_ID, DEV_DEGREE FROM FDEV.SN WHERE DEV_DEGREE >= 1").size());
      // ID is missing from the model because FDEV.SET removes it.
      assertEquals(List.of("AGE", "CAR", "INCOME", "RISK"), StandInSql.rows("SELECT FIELDNAME FROM TABLE(IDMMX.DM_getFields((SELECT"
                                                          + " MODEL FROM IDMMX.ClusterModels WHERE MODELNAME = 'FDEV.SN'))) AS F ORDER BY 1"));
   }

   @Test
   void refusesATableThatHasAClusterIdColumn() throws Exception
   {
      StandInSql.run("CREATE TABLE FDEV.SCORED(ID INTEGER, CLUSTER_ID INTEGER, KIND CHAR(1))",
                     "INSERT INTO FDEV.SCORED VALUES (1, 0, 'a'), (2, 1, 'b')");
      // CLUSTER_ID matches a column the result view adds, so the call fails with 9052 even though
      // the table is otherwise valid.
      SQLException lvEx = assertThrows(SQLException.class, () -> call("findDeviations", "FDEV.BAD", "FDEV.SCORED"));
      assertEquals("38M01", lvEx.getSQLState());
      assertEquals(9052, lvEx.getErrorCode());
      assertEquals("IDM9052E There is already a column with the name \"CLUSTER_ID\" in the input table \"FDEV.SCORED\".",
                   lvEx.getMessage());
   }
}
