package com.ibm.iminer.util;

import java.text.MessageFormat;

/**
 *
 * <p>
 * Description:
 * General utility class containing common methods for all other classes.
 * </p>
 */
public class IDMUtilities {

   /**
    * Constructs a new IDM utility object.
    * Since <code>IDMUtilities</code> class instances are of no use,
    * a private constructor is defined that does nothing.
    */
   private IDMUtilities() {
   }

   /**
    * Returns a formatted string. The given string and properties are
    * used to substitute the variables, as described for the <code>java.text.MessageFormat</code> class.
    * This method is <code>MessageFormat.format</code> applied to the
    * given parameters, but is adapted to handle also localized messages
    * containing apostrophes.
    * <p>
    * Note: <code>MessageFormat.format</code> treats apostrophes as quote
    * characters, so they would not stay in place in the formatted message.
    * @param	pattern the format string
    * @param	arguments an array of parameters to be inserted at certain
    * positions
    * @see java.text.MessageFormat.format(java.lang.String, java.lang.Object[])
    */
   public static String format(String pattern, Object[] arguments) {
      // 1) Replace all apostrophes by backticks
      // 2) Do parameter substitution
      // 3) Replace all backticks by an apostrophe.
      return MessageFormat.format(pattern.replace('\'','`'), arguments).
         replace('`','\'');
   }
}
