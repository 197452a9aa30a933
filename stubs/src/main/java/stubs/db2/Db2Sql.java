// Stand-in for DB2's SQL parser: rewrites the DB2 syntax that the embedded H2 database
// (DB2 mode) cannot parse into H2 syntax of the same meaning.
package stubs.db2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Rewrites one SQL statement before the stand-in driver hands it to H2:
 * <ul>
 * <li>method calls of structured types, {@code recv..m(args)}, become the function calls
 *     {@code IDMMX.m(recv, args)} (chains nest from the left);</li>
 * <li>the scalar function {@code char(x)} becomes {@code SYSIBM.DB2_CHAR(x)} (H2's CHAR is the
 *     character of a code); the other DB2 cast functions are SYSIBM routines;</li>
 * <li>{@code rand(seed)} becomes {@code SYSIBM.DB2_RAND(seed)} (H2's seeds again at each row);</li>
 * <li>{@code rec2xml(v, f, t, T."A", ...)} becomes {@code SYSIBM.DB2_REC2XML(v, f, t, 'A', T."A", ...)}:
 *     each value is headed by its column name;</li>
 * <li>{@code table(f(..)) as T} in a FROM clause becomes {@code f(..) as T}, and a subquery that is
 *     the one argument of f a derived table, {@code f((SELECT * FROM (subquery)))};</li>
 * <li>the labeled duration {@code expr seconds} becomes {@code (INTERVAL '1' SECOND * expr)};</li>
 * <li>{@code create table X like Y not logged initially} becomes a CREATE TABLE AS SELECT
 *     without rows.</li>
 * </ul>
 * The rest (with UR, values, fetch first, set (A,B) = (..), x'..' literals) H2 takes as it is.
 */
final class Db2Sql
{
   private static final int WORD = 0, QUOTED = 1, STRING = 2, NUMBER = 3, PUNCT = 4;

   /** Words after which a parenthesis opens an expression, not a column type or a function name. */
   private static final Set<String> cvExpressionKeywords = new HashSet<>(Arrays.asList(
      "SELECT", "WHERE", "AND", "OR", "NOT", "WHEN", "THEN", "ELSE", "VALUES", "ON", "BY", "IN",
      "RETURN", "DISTINCT", "ALL", "SET", "AS", "FROM", "EXISTS", "HAVING", "CASE", "UNION", "IS"));

   private Db2Sql()
   {
   }

   /** A token of the statement: its kind and its place in the text. */
   private static final class Tok
   {
      final int type;
      final int start;
      final int end;
      final String text;

      Tok(int pvType, int pvStart, int pvEnd, String pvText)
      {
         type = pvType;
         start = pvStart;
         end = pvEnd;
         text = pvText;
      }

      boolean is(String pvText)
      {
         return (type == WORD || type == PUNCT) && text.equalsIgnoreCase(pvText);
      }
   }

   /** Returns the statement in H2 syntax. */
   static String rewrite(String pvSql)
   {
      if (pvSql == null)
         return null;
      String lvSql = pvSql;
      for (;;) {
         String lvNext = rewriteOnce(lvSql);
         if (lvNext == null)
            return lvSql;
         lvSql = lvNext;
      }
   }

   /** Applies the first rewrite that fits, or returns null when none is left. */
   private static String rewriteOnce(String pvSql)
   {
      List<Tok> lvToks = tokens(pvSql);
      for (int i = 0; i < lvToks.size(); i++) {
         Tok lvTok = lvToks.get(i);
         Tok lvPrev = i > 0 ? lvToks.get(i - 1) : null;
         Tok lvNextTok = i + 1 < lvToks.size() ? lvToks.get(i + 1) : null;
         if (lvTok.is("..")) {
            return methodCall(pvSql, lvToks, i);
         }
         if (lvTok.type == WORD && lvNextTok != null && lvNextTok.is("(")) {
            if (lvTok.text.equalsIgnoreCase("char") && isExpressionStart(lvPrev)) {
               return pvSql.substring(0, lvTok.start) + "SYSIBM.DB2_CHAR" + pvSql.substring(lvTok.end);
            }
            if (lvTok.text.equalsIgnoreCase("rand") && isExpressionStart(lvPrev) && i + 2 < lvToks.size() && !lvToks.get(i + 2).is(")")) {
               return pvSql.substring(0, lvTok.start) + "SYSIBM.DB2_RAND" + pvSql.substring(lvTok.end);
            }
            if (lvTok.text.equalsIgnoreCase("rec2xml") && (lvPrev == null || !lvPrev.is("."))) {
               return rec2xml(pvSql, lvToks, i);
            }
            if (lvTok.text.equalsIgnoreCase("table") && lvPrev != null
                && (lvPrev.is("from") || lvPrev.is(",") || lvPrev.is("join"))) {
               int lvClose = matching(lvToks, i + 1);
               return pvSql.substring(0, lvTok.start) + tableFunction(pvSql, lvToks, i + 1, lvClose)
                      + pvSql.substring(lvToks.get(lvClose).end);
            }
         }
         // Only SECONDS after a number or a closing parenthesis is rewritten. DB2 also takes
         // YEARS, MONTHS, DAYS, HOURS, MINUTES and MICROSECONDS, and a column name before the
         // unit. All of these reach H2 unchanged.
         if (lvTok.is("seconds") && lvPrev != null && (lvPrev.is(")") || lvPrev.type == NUMBER)) {
            int lvStart = primaryStart(lvToks, i - 1);
            return pvSql.substring(0, lvToks.get(lvStart).start) + "(INTERVAL '1' SECOND * "
                   + pvSql.substring(lvToks.get(lvStart).start, lvPrev.end) + ")" + pvSql.substring(lvTok.end);
         }
         if (lvTok.is("like") && lvPrev != null && isName(lvPrev) && lvNextTok != null
             && isCreateTable(lvToks, primaryStart(lvToks, i - 1))) {
            int lvEnd = i + 1;
            while (lvEnd + 2 < lvToks.size() && lvToks.get(lvEnd + 1).is("."))
               lvEnd += 2;
            return pvSql.substring(0, lvTok.start) + "as select * from "
                   + pvSql.substring(lvNextTok.start, lvToks.get(lvEnd).end) + " where 1=0"
                   + pvSql.substring(lvToks.get(lvEnd).end);
         }
         // NOT LOGGED INITIALLY is simply dropped, so H2 logs the new table's first unit of work
         // like any other. DB2 leaves that unit of work unlogged.
         if (lvTok.is("not") && i + 2 < lvToks.size() && lvNextTok.is("logged") && lvToks.get(i + 2).is("initially")) {
            return pvSql.substring(0, lvTok.start) + pvSql.substring(lvToks.get(i + 2).end);
         }
      }
      return null;
   }

   /**
    * The call f(..) of table(f(..)), the parentheses at pvOpen and pvClose. When its one argument
    * is a subquery, that becomes (SELECT * FROM (subquery)): H2 cannot run the subquery argument
    * of a table function while it compiles a CREATE VIEW, but it can run a derived table.
    */
   private static String tableFunction(String pvSql, List<Tok> pvToks, int pvOpen, int pvClose)
   {
      int lvArgs = pvOpen + 1;
      while (lvArgs < pvClose && !pvToks.get(lvArgs).is("("))
         lvArgs++;
      String lvCall = pvSql.substring(pvToks.get(pvOpen).end, pvToks.get(pvClose).start);
      if (lvArgs + 2 >= pvClose || !pvToks.get(lvArgs + 1).is("(") || !pvToks.get(lvArgs + 2).is("select")
          || matching(pvToks, lvArgs + 1) + 1 != matching(pvToks, lvArgs))
         return lvCall;
      int lvQueryEnd = pvToks.get(matching(pvToks, lvArgs + 1)).end;
      return pvSql.substring(pvToks.get(pvOpen).end, pvToks.get(lvArgs + 1).start) + "(SELECT * FROM "
             + pvSql.substring(pvToks.get(lvArgs + 1).start, lvQueryEnd) + ")" + pvSql.substring(lvQueryEnd, pvToks.get(pvClose).start);
   }

   /** Rewrites the method call whose ".." is the token at pvDots. */
   private static String methodCall(String pvSql, List<Tok> pvToks, int pvDots)
   {
      // The rewriting throws IllegalArgumentException here and in matching, where DB2 reports a
      // syntax error as an SQLException with a negative SQLCODE.
      if (pvDots == 0 || pvDots + 2 >= pvToks.size() || pvToks.get(pvDots + 1).type != WORD
          || !pvToks.get(pvDots + 2).is("("))
         throw new IllegalArgumentException("A method call is expected after \"..\" in: " + pvSql);
      int lvRecvStart = primaryStart(pvToks, pvDots - 1);
      int lvOpen = pvDots + 2;
      int lvClose = matching(pvToks, lvOpen);
      String lvReceiver = pvSql.substring(pvToks.get(lvRecvStart).start, pvToks.get(pvDots - 1).end);
      String lvArgs = pvSql.substring(pvToks.get(lvOpen).end, pvToks.get(lvClose).start);
      return pvSql.substring(0, pvToks.get(lvRecvStart).start)
             + "IDMMX." + pvToks.get(pvDots + 1).text + "(" + lvReceiver
             + (lvArgs.trim().isEmpty() ? "" : ", " + lvArgs) + ")"
             + pvSql.substring(pvToks.get(lvClose).end);
   }

   /** Rewrites the call of rec2xml at pvName: each argument after the third is headed by its column name. */
   private static String rec2xml(String pvSql, List<Tok> pvToks, int pvName)
   {
      int lvClose = matching(pvToks, pvName + 1);
      StringBuilder lvOut = new StringBuilder(pvSql.substring(0, pvToks.get(pvName).start)).append("SYSIBM.DB2_REC2XML(");
      int lvArg = 0, lvStart = pvName + 2, lvDepth = 0;
      for (int i = pvName + 2; i <= lvClose; i++) {
         Tok lvTok = pvToks.get(i);
         if (lvTok.is("("))
            lvDepth++;
         else if (lvTok.is(")") && i < lvClose)
            lvDepth--;
         else if ((lvTok.is(",") && lvDepth == 0) || i == lvClose) {
            Tok lvLast = pvToks.get(i - 1);
            if (lvArg >= 3) {
               String lvColumn = lvLast.type == QUOTED ? lvLast.text.substring(1, lvLast.text.length() - 1).replace("\"\"", "\"")
                                 : lvLast.text.toUpperCase(Locale.ROOT);
               lvOut.append(", '").append(lvColumn.replace("'", "''")).append("', ");
            } else if (lvArg > 0)
               lvOut.append(", ");
            lvOut.append(pvSql, pvToks.get(lvStart).start, lvLast.end);
            lvArg++;
            lvStart = i + 1;
         }
      }
      return lvOut.append(")").append(pvSql.substring(pvToks.get(lvClose).end)).toString();
   }

   /**
    * The first token of the primary expression that ends with the token at pvLast: a
    * (qualified) name, a literal, a parenthesized expression or a (qualified) function call.
    */
   private static int primaryStart(List<Tok> pvToks, int pvLast)
   {
      int lvStart = pvLast;
      if (pvToks.get(pvLast).is(")")) {
         lvStart = matchingOpen(pvToks, pvLast);
         if (lvStart > 0 && isName(pvToks.get(lvStart - 1))
             && !cvExpressionKeywords.contains(pvToks.get(lvStart - 1).text.toUpperCase(Locale.ROOT)))
            lvStart--;
         else
            return lvStart;
      }
      while (lvStart >= 2 && pvToks.get(lvStart - 1).is(".") && isName(pvToks.get(lvStart - 2)))
         lvStart -= 2;
      return lvStart;
   }

   /** True if a parenthesis after this token opens a function call (not a column type). */
   private static boolean isExpressionStart(Tok pvPrev)
   {
      if (pvPrev == null || pvPrev.type == PUNCT)
         return pvPrev == null || !pvPrev.is(".");
      return pvPrev.type == WORD && cvExpressionKeywords.contains(pvPrev.text.toUpperCase(Locale.ROOT))
             && !pvPrev.is("AS");
   }

   /** True if the tokens before the name at pvName are "create table". */
   private static boolean isCreateTable(List<Tok> pvToks, int pvName)
   {
      return pvName >= 2 && pvToks.get(pvName - 1).is("table") && pvToks.get(pvName - 2).is("create");
   }

   private static boolean isName(Tok pvTok)
   {
      return pvTok.type == WORD || pvTok.type == QUOTED;
   }

   private static int matching(List<Tok> pvToks, int pvOpen)
   {
      int lvDepth = 0;
      for (int i = pvOpen; i < pvToks.size(); i++) {
         if (pvToks.get(i).is("("))
            lvDepth++;
         else if (pvToks.get(i).is(")") && --lvDepth == 0)
            return i;
      }
      throw new IllegalArgumentException("Unbalanced parentheses in: " + pvToks);
   }

   private static int matchingOpen(List<Tok> pvToks, int pvClose)
   {
      int lvDepth = 0;
      for (int i = pvClose; i >= 0; i--) {
         if (pvToks.get(i).is(")"))
            lvDepth++;
         else if (pvToks.get(i).is("(") && --lvDepth == 0)
            return i;
      }
      throw new IllegalArgumentException("Unbalanced parentheses.");
   }

   /** Splits the statement into tokens; white space separates them and is not kept. */
   private static List<Tok> tokens(String pvSql)
   {
      List<Tok> lvToks = new ArrayList<>();
      int n = pvSql.length();
      int i = 0;
      while (i < n) {
         char c = pvSql.charAt(i);
         int lvStart = i;
         if (Character.isWhitespace(c)) {
            i++;
            continue;
         }
         if (c == '-' && i + 1 < n && pvSql.charAt(i + 1) == '-') {
            while (i < n && pvSql.charAt(i) != '\n')
               i++;
            continue;
         }
         int lvType;
         if (c == '\'' || ((c == 'x' || c == 'X') && i + 1 < n && pvSql.charAt(i + 1) == '\'')) {
            i = c == '\'' ? i + 1 : i + 2;
            while (i < n) {
               if (pvSql.charAt(i) == '\'') {
                  if (i + 1 < n && pvSql.charAt(i + 1) == '\'')
                     i += 2;
                  else
                     break;
               } else
                  i++;
            }
            i++;
            lvType = STRING;
         } else if (c == '"') {
            i++;
            while (i < n && !(pvSql.charAt(i) == '"' && (i + 1 >= n || pvSql.charAt(i + 1) != '"')))
               i += pvSql.charAt(i) == '"' ? 2 : 1;
            i++;
            lvType = QUOTED;
         } else if (Character.isLetter(c) || c == '_' || c == '$' || c == '#' || c == '@') {
            while (i < n && (Character.isLetterOrDigit(pvSql.charAt(i)) || "_$#@".indexOf(pvSql.charAt(i)) >= 0))
               i++;
            lvType = WORD;
         } else if (Character.isDigit(c) || (c == '.' && i + 1 < n && Character.isDigit(pvSql.charAt(i + 1)))) {
            while (i < n && (Character.isDigit(pvSql.charAt(i))
                   || (pvSql.charAt(i) == '.' && !(i + 1 < n && pvSql.charAt(i + 1) == '.'))))
               i++;
            if (i < n && (pvSql.charAt(i) == 'e' || pvSql.charAt(i) == 'E')) {
               i++;
               if (i < n && (pvSql.charAt(i) == '+' || pvSql.charAt(i) == '-'))
                  i++;
               while (i < n && Character.isDigit(pvSql.charAt(i)))
                  i++;
            }
            lvType = NUMBER;
         } else {
            String lvTwo = i + 1 < n ? pvSql.substring(i, i + 2) : "";
            i += (lvTwo.equals("..") || lvTwo.equals("||") || lvTwo.equals("<=") || lvTwo.equals(">=")
                  || lvTwo.equals("<>") || lvTwo.equals("!=")) ? 2 : 1;
            lvType = PUNCT;
         }
         i = Math.min(i, n);
         lvToks.add(new Tok(lvType, lvStart, i, pvSql.substring(lvStart, i)));
      }
      return lvToks;
   }
}
