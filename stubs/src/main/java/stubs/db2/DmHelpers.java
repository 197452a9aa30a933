// Stand-in for the helper routines of DB2's mining extension used by the easy mining procedures:
// Hlp_GetErrorMsg, Hlp_GetHashCode and the procedure DM_cancelTask.
package stubs.db2;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.zip.CRC32;

/** Routines of the schema IDMMX that are not methods of a structured type. */
public final class DmHelpers
{
   private DmHelpers()
   {
   }

   /**
    * Hlp_GetErrorMsg(type, id, arg1, ..., arg5): the text of message id. The caller puts its own
    * (English) text into the first argument it leaves free, so that text is the last non-empty
    * argument; it is headed by the message number and E (type below 0) or W.
    */
   public static String Hlp_GetErrorMsg(short pvType, int pvId, String pvArg1, String pvArg2, String pvArg3,
                                        String pvArg4, String pvArg5)
   {
      String lvText = "";
      for (String lvArg : new String[] { pvArg1, pvArg2, pvArg3, pvArg4, pvArg5 })
         if (lvArg != null && !lvArg.isEmpty())
            lvText = lvArg;
      return "IDM" + pvId + (pvType < 0 ? "E " : "W ") + lvText;
   }

   /** Hlp_GetHashCode(text): a hash code of the text from 0 to 65535, the same on every call. */
   public static Integer Hlp_GetHashCode(String pvText)
   {
      if (pvText == null)
         return null;
      CRC32 lvCrc = new CRC32();
      lvCrc.update(pvText.getBytes(StandardCharsets.UTF_8));
      long lvValue = lvCrc.getValue();
      return (int) ((lvValue ^ (lvValue >>> 16)) & 0xFFFF);
   }

   /**
    * CALL DM_cancelTask(progressTable, callId): asks the mining run of the call to stop by
    * setting STATUS 'CANCELLED' in its row of the progress table (the row is added if the run
    * has written none yet). The mining routines look at it between their steps.
    */
   public static void DM_cancelTask(Connection pvCon, String pvProgressTable, byte[] pvCallId) throws SQLException
   {
      if (pvProgressTable == null || !pvProgressTable.matches("[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)?"))
         throw new SQLException("\"" + pvProgressTable + "\" is not a table name.", "42602", -113);
      int lvRows;
      try (PreparedStatement lvUpdate = pvCon.prepareStatement(
              "UPDATE " + pvProgressTable + " SET STATUS = 'CANCELLED', TIMESTMP = CURRENT_TIMESTAMP WHERE CALLID = ?")) {
         lvUpdate.setBytes(1, pvCallId);
         lvRows = lvUpdate.executeUpdate();
      }
      if (lvRows == 0) {
         try (PreparedStatement lvInsert = pvCon.prepareStatement(
                 "INSERT INTO " + pvProgressTable + "(CALLID, TIMESTMP, STATUS) VALUES (?, CURRENT_TIMESTAMP, 'CANCELLED')")) {
            lvInsert.setBytes(1, pvCallId);
            lvInsert.executeUpdate();
         }
      }
   }
}
