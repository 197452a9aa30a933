/*
 * Runs each procedure class's main as a standalone program after loading sample-tables.sql into
 * fresh SAMPLE, DEMO and BANK schemas. Standard output and error are captured in one buffer, which
 * is then checked for any exception or IDM9xxxE message, and a few result tables are counted. The
 * finally block restores both streams and sets cvStoredProcCall back to true and cvDebug to false,
 * so tests run later in the same JVM see those values.
 */
package com.ibm.iminer.easymining;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The main of each procedure class runs as a program against the stand-in, on the tables of
 * sample-tables.sql (IDMClusterProcedures' main is left out here: it writes a file into the
 * working directory).
 */
class IDMProcedureMainsTest
{
   /**
    * Connection arguments (URL, user, password) that args puts in front of every main's own
    * arguments.
    */
   private static final String[] URL = { "jdbc:db2//localhost/sample", "db2admin", "pw" };

   @Test
   void mainsRunToTheirEnd() throws Exception
   {
      for (String lvSchema : new String[] { "SAMPLE", "DEMO", "BANK" })
         StandInSql.freshSchema(lvSchema);
      // Lines starting with -- are stripped first, so a semicolon inside a comment cannot cut a
      // statement. The script is then split at a semicolon followed by whitespace and a newline.
      StandInSql.run(Files.readString(Path.of("sample-tables.sql")).replaceAll("(?m)^--.*$", "").split(";\\s*\n"));

      PrintStream lvOut = System.out;
      PrintStream lvErr = System.err;
      ByteArrayOutputStream lvBuffer = new ByteArrayOutputStream();
      System.setOut(new PrintStream(lvBuffer, true));
      // Error output goes to the same buffer, so a failure printed on either stream reaches the
      // check below.
      System.setErr(System.out);
      try {
         IDMPreprocessingProcedures.main(args("DEMO.KM_STAENDE4"));
         IDMClassifProcedures.main(args("SAMPLE.HEART", "DISEASED", "DM_setTreeClasPar('MaxDth', 3)", "SAMPLE.HEART_MODEL"));
         IDMRegressionProcedures.main(args("SAMPLE.TIMETEST", "DATUM", "", "X"));
         IDMRuleProcedures.main(args("SAMPLE.ASSOC", "TID", "", "SAMPLE.ASSOC_MODEL"));
         IDMClusterTableProcedures.main(args("DEMO.HEART"));
         IDMExplainColValueProcedures.main(args("BANK.BANKCUSTOMERS"));
         IDMFindDeviationsProcedures.main(args("DEMO.HEART"));
         IDMFindMostImpFieldsProcedures.main(args("DEMO.HEART"));
         IDMPredictColValueProcedures.main(args("DEMO.HEART"));
         IDMPredictColumnProcedures.main(args("BANK.BANKCUSTOMERS"));
         // This main runs after IDMClassifProcedures.main, which was given the same model name,
         // SAMPLE.HEART_MODEL.
         IDMUtilityProcedures.main(args("SAMPLE.HEART_MODEL"));
         IDMErrorMessage.main(new String[0]);
      } finally {
         System.setOut(lvOut);
         System.setErr(lvErr);
         IDMEasyMiningProcedures.cvStoredProcCall = true;
         IDMEasyMiningProcedures.cvDebug = false;
      }
      String lvLog = lvBuffer.toString();
      // (?s) lets the dot span line breaks, so an error code anywhere in the log fails the test,
      // and the log is printed as the failure text.
      assertFalse(lvLog.contains("Exception") || lvLog.matches("(?s).*IDM9\\d\\d\\dE.*"), lvLog);
      // The split views of DEMO.KM_STAENDE4 hold 20 rows between them.
      assertEquals(List.of("20"), StandInSql.rows("SELECT (SELECT COUNT(*) FROM DEMO.KM_STAENDE4_TRAIN)"
                                                  + " + (SELECT COUNT(*) FROM DEMO.KM_STAENDE4_TEST)"));
      assertEquals(List.of("SAMPLE.ASSOC_MODEL", "SAMPLE.HEART_MODEL"),
                   StandInSql.rows("SELECT MODELNAME FROM IDMMX.CLASSIFMODELS WHERE MODELNAME = 'SAMPLE.HEART_MODEL'"
                                   + " UNION SELECT MODELNAME FROM IDMMX.RULEMODELS WHERE MODELNAME = 'SAMPLE.ASSOC_MODEL' ORDER BY 1"));
      // The deviations table sits in DB2ADMIN, the schema that matches the user name in URL.
      assertEquals(List.of("20"), StandInSql.rows("SELECT COUNT(*) FROM DB2ADMIN.DEVIATIONS WHERE CLUSTER_ID IS NOT NULL"));
   }

   private static String[] args(String... pvArgs)
   {
      // Copies URL and then the caller's arguments into one array; the order matters because every
      // main reads the connection arguments first.
      String[] lvAll = new String[URL.length + pvArgs.length];
      System.arraycopy(URL, 0, lvAll, 0, URL.length);
      System.arraycopy(pvArgs, 0, lvAll, URL.length, pvArgs.length);
      return lvAll;
   }
}
