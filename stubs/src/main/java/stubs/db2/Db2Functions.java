// Stand-in for DB2's built-in scalar functions (schema SYSIBM) that H2 lacks or names otherwise:
// the cast functions SMALLINT, INTEGER, VARCHAR, CHAR, DATE, TIME, TIMESTAMP, GENERATE_UNIQUE, REC2XML
// and RAND with a seed.
package stubs.db2;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.SQLException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.h2.value.DataType;
import org.h2.value.Value;

/**
 * Routines of the schema SYSIBM (on every connection's function path). CHAR is a built-in
 * function of H2, so {@link Db2Sql} calls DB2's CHAR under the name DB2_CHAR, and DB2's RAND(seed)
 * under the name DB2_RAND. A null argument gives null, as in DB2.
 */
public final class Db2Functions
{
   private static final AtomicLong cvLastUnique = new AtomicLong();
   /** Per session: the statement run of the last RAND(seed), its seed and its sequence. */
   private static final Map<Object, Object[]> cvRandom = new WeakHashMap<>();
   private static final byte[] cvNode = new byte[5];
   private static final java.util.regex.Pattern TIME_TEXT =
      java.util.regex.Pattern.compile("(\\d{1,2})[.:](\\d{2})[.:](\\d{2})(\\.\\d+)?");

   static {
      new SecureRandom().nextBytes(cvNode);
   }

   private Db2Functions()
   {
   }

   /** SMALLINT(x): the number or the text as a small integer, decimals truncated. */
   public static Short SMALLINT(Value pvValue) throws SQLException
   {
      BigDecimal lvNumber = number(pvValue);
      // A value outside the SMALLINT range makes shortValueExact throw an ArithmeticException in
      // this stub. DB2 reports a numeric overflow SQL error (SQLSTATE 22003) instead.
      return lvNumber == null ? null : lvNumber.shortValueExact();
   }

   /** INTEGER(x): the number or the text as an integer, decimals truncated. */
   public static Integer INTEGER(Value pvValue) throws SQLException
   {
      BigDecimal lvNumber = number(pvValue);
      // As with SMALLINT, a value outside the INTEGER range throws an ArithmeticException here,
      // not DB2's SQL overflow error.
      return lvNumber == null ? null : lvNumber.intValueExact();
   }

   /** VARCHAR(x): the value as text. */
   public static String VARCHAR(Value pvValue)
   {
      return text(pvValue);
   }

   /** VARCHAR(x, n): the value as text of at most n characters. */
   public static String VARCHAR(Value pvValue, int pvLength)
   {
      String lvText = text(pvValue);
      return lvText == null || lvText.length() <= pvLength ? lvText : lvText.substring(0, pvLength);
   }

   /** CHAR(x): the value as text. */
   public static String DB2_CHAR(Value pvValue)
   {
      return text(pvValue);
   }

   /**
    * DATE(x): a date, a timestamp's date, a text 'yyyy-mm-dd...', or a number n meaning the
    * date n-1 days after 0001-01-01.
    */
   public static LocalDate DATE(Value pvValue)
   {
      if (pvValue == null || pvValue == org.h2.value.ValueNull.INSTANCE)
         return null;
      if (DataType.isNumericType(pvValue.getValueType()))
         return LocalDate.of(1, 1, 1).plusDays(pvValue.getBigDecimal().longValue() - 1);
      return LocalDate.parse(pvValue.getString().trim().substring(0, 10));
   }

   /** TIME(x): a time, a timestamp's time, or a text 'hh:mm:ss' / 'hh.mm.ss'. */
   public static LocalTime TIME(Value pvValue)
   {
      String lvText = text(pvValue);
      if (lvText == null)
         return null;
      lvText = lvText.trim();
      if (lvText.length() > 10 && lvText.charAt(4) == '-')
         lvText = lvText.substring(11);
      java.util.regex.Matcher lvMatch = TIME_TEXT.matcher(lvText);
      if (!lvMatch.matches())
         throw new IllegalArgumentException("The value \"" + lvText + "\" is not a time.");
      return LocalTime.of(Integer.parseInt(lvMatch.group(1)), Integer.parseInt(lvMatch.group(2)),
                          Integer.parseInt(lvMatch.group(3)),
                          lvMatch.group(4) == null ? 0 : (int) (Double.parseDouble("0" + lvMatch.group(4)) * 1e9));
   }

   /** TIMESTAMP(x): a timestamp, a date at midnight, or a text 'yyyy-mm-dd hh:mm:ss' / 'yyyy-mm-dd-hh.mm.ss'. */
   public static LocalDateTime TIMESTAMP(Value pvValue)
   {
      String lvText = text(pvValue);
      if (lvText == null)
         return null;
      lvText = lvText.trim();
      if (lvText.length() <= 10)
         return LocalDate.parse(lvText).atStartOfDay();
      return LocalDateTime.of(LocalDate.parse(lvText.substring(0, 10)), TIME(org.h2.value.ValueVarchar.get(lvText.substring(11))));
   }

   /** TIMESTAMP(d, t): the date d at the time t. */
   public static LocalDateTime TIMESTAMP(Value pvDate, Value pvTime)
   {
      LocalDate lvDate = DATE(pvDate);
      LocalTime lvTime = TIME(pvTime);
      return lvDate == null || lvTime == null ? null : LocalDateTime.of(lvDate, lvTime);
   }

   /**
    * GENERATE_UNIQUE(): 13 bytes unique in this database: 8 bytes of a microsecond clock that
    * never repeats in this process, then 5 bytes drawn once per process.
    */
   public static byte[] GENERATE_UNIQUE()
   {
      long lvNow = System.currentTimeMillis() * 1000;
      long lvStamp = cvLastUnique.updateAndGet(last -> Math.max(last + 1, lvNow));
      byte[] lvId = new byte[13];
      for (int i = 0; i < 8; i++)
         lvId[i] = (byte) (lvStamp >>> (56 - 8 * i));
      System.arraycopy(cvNode, 0, lvId, 8, 5);
      return lvId;
   }

   /**
    * RAND(seed): the next number of a repeatable sequence in [0, 1). The seed starts the sequence
    * at the first call of a statement run; the later calls of the run, row after row, go on with
    * it. (H2's RAND(seed) seeds again at each call and so gives every row the same number.)
    */
   public static double DB2_RAND(Connection pvCon, int pvSeed) throws SQLException
   {
      org.h2.engine.SessionLocal lvSession = (org.h2.engine.SessionLocal) pvCon.unwrap(org.h2.jdbc.JdbcConnection.class).getSession();
      Object lvRun = java.util.List.of(System.identityHashCode(lvSession.getCurrentCommand()), lvSession.getCommandStartOrEnd());
      synchronized (cvRandom) {
         Object[] lvState = cvRandom.get(lvSession);
         if (lvState == null || !lvState[0].equals(lvRun) || !lvState[1].equals(pvSeed))
            cvRandom.put(lvSession, lvState = new Object[] { lvRun, pvSeed, new Random(pvSeed) });
         return ((Random) lvState[2]).nextDouble();
      }
   }

   /**
    * REC2XML(version, 'COLATTVAL', '', name1, value1, name2, value2, ...): the row
    * {@code <row><column name="name1">value1</column><column name="name2" null="true"/></row>}.
    * {@link Db2Sql} puts the column names before the values of DB2's REC2XML(1.0, 'COLATTVAL', '', T."A", ...).
    */
   public static String DB2_REC2XML(Value... pvArgs)
   {
      StringBuilder lvRow = new StringBuilder("<row>");
      // The loop starts at the fourth argument, so the version, the format and the row tag name
      // are never read, and every row is written as <row> in the COLATTVAL layout. DB2 uses its
      // third argument as the name of the row element. A trailing name without a value is dropped.
      for (int i = 3; i + 1 < pvArgs.length; i += 2) {
         lvRow.append("<column name=\"").append(xml(text(pvArgs[i]))).append('"');
         String lvValue = text(pvArgs[i + 1]);
         lvRow.append(lvValue == null ? " null=\"true\"/>" : ">" + xml(lvValue) + "</column>");
      }
      return lvRow.append("</row>").toString();
   }

   private static String xml(String pvText)
   {
      return pvText.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
   }

   private static String text(Value pvValue)
   {
      return pvValue == null || pvValue == org.h2.value.ValueNull.INSTANCE ? null : pvValue.getString();
   }

   private static BigDecimal number(Value pvValue) throws SQLException
   {
      String lvText = text(pvValue);
      if (lvText == null)
         return null;
      try {
         return (DataType.isNumericType(pvValue.getValueType()) ? pvValue.getBigDecimal() : new BigDecimal(lvText.trim()))
                .setScale(0, java.math.RoundingMode.DOWN);
      } catch (NumberFormatException ex) {
         throw new SQLException("The value \"" + lvText + "\" is not a number.", "22018", -420);
      }
   }
}
