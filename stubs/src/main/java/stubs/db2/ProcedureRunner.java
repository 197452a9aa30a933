// Stand-in for DB2's host part for Java stored procedures: calls a procedure's Java entry point
// with its IN arguments and hands back its OUT parameters, as DB2 does for CALL.
package stubs.db2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Calls a public static method as DB2 calls a Java stored procedure: the procedure asks the
 * DriverManager for jdbc:default:connection and gets the stand-in database. Arguments are given
 * as in a CALL statement: one text per parameter, "?" for each OUT parameter (a one-element
 * array of the Java signature), NULL for the SQL null value; IN texts are converted to the
 * parameter's Java type (String, int, short, long, float, double, their wrappers, BigDecimal).
 * Of several overloads the one whose OUT positions match the "?"s is called.
 * <p>
 * Command line: {@code java stubs.db2.ProcedureRunner <class> <method> [arg ...]} (a class
 * without a package is taken from com.ibm.iminer.easymining). It prints each OUT parameter
 * and exits with 0; an SQLException is printed with its SQLSTATE, code and message and the exit
 * code is 1 (2 for other errors).
 */
public final class ProcedureRunner
{
   private ProcedureRunner()
   {
   }

   public static void main(String[] pvArgs)
   {
      if (pvArgs.length < 2) {
         System.err.println("Usage: java stubs.db2.ProcedureRunner <class> <method> [arg ...]   (\"?\" marks an OUT parameter)");
         System.exit(2);
      }
      String[] lvArgs = new String[pvArgs.length - 2];
      System.arraycopy(pvArgs, 2, lvArgs, 0, lvArgs.length);
      try {
         Object[] lvOut = call(pvArgs[0], pvArgs[1], lvArgs);
         // DB2's command line processor follows its return status with each output parameter's
         // name and value; here the OUT values are only numbered in their order.
         System.out.println("Return status = 0");
         for (int i = 0; i < lvOut.length; i++)
            System.out.println("OUT " + (i + 1) + " = " + lvOut[i]);
         System.exit(0);
      } catch (SQLException ex) {
         System.err.println("SQLSTATE=" + ex.getSQLState() + " SQLCODE=" + ex.getErrorCode() + ": " + ex.getMessage());
         System.exit(1);
      } catch (Exception ex) {
         System.err.println("Error: " + ex);
         System.exit(2);
      }
   }

   /**
    * Calls the procedure and returns the values of its OUT parameters in their order. An
    * SQLException (or other exception) of the procedure is thrown on unchanged.
    */
   public static Object[] call(String pvClass, String pvMethod, String... pvArgs) throws Exception
   {
      Db2Driver.register();
      Class<?> lvClass = Class.forName(pvClass.indexOf('.') < 0 ? "com.ibm.iminer.easymining." + pvClass : pvClass);
      Method lvFound = null;
      // The method is chosen only by its Java name and the "?" positions. DB2 instead finds the
      // procedure by its SQL name and argument count in its catalog, which names the Java method
      // to run.
      for (Method lvMethod : lvClass.getMethods()) {
         if (lvMethod.getName().equals(pvMethod) && Modifier.isStatic(lvMethod.getModifiers())
             && lvMethod.getParameterCount() == pvArgs.length) {
            boolean lvFits = true;
            for (int i = 0; i < pvArgs.length; i++)
               lvFits &= lvMethod.getParameterTypes()[i].isArray() == "?".equals(pvArgs[i]);
            if (lvFits)
               lvFound = lvMethod;
         }
      }
      if (lvFound == null)
         throw new NoSuchMethodException("No procedure " + lvClass.getName() + "." + pvMethod + " takes these "
                                         + pvArgs.length + " arguments.");
      Class<?>[] lvTypes = lvFound.getParameterTypes();
      Object[] lvValues = new Object[pvArgs.length];
      List<Object> lvOutArrays = new ArrayList<>();
      for (int i = 0; i < pvArgs.length; i++) {
         if (lvTypes[i].isArray()) {
            lvValues[i] = java.lang.reflect.Array.newInstance(lvTypes[i].getComponentType(), 1);
            lvOutArrays.add(lvValues[i]);
         } else
            lvValues[i] = convert(pvArgs[i], lvTypes[i]);
      }
      try {
         lvFound.invoke(null, lvValues);
      } catch (InvocationTargetException ex) {
         if (ex.getCause() instanceof Exception)
            throw (Exception) ex.getCause();
         throw ex;
      }
      Object[] lvOut = new Object[lvOutArrays.size()];
      for (int i = 0; i < lvOut.length; i++)
         lvOut[i] = java.lang.reflect.Array.get(lvOutArrays.get(i), 0);
      return lvOut;
   }

   private static Object convert(String pvText, Class<?> pvType)
   {
      if (pvText == null || (pvText.equals("NULL") && !pvType.isPrimitive()))
         return null;
      if (pvType == String.class)
         return pvText;
      String lvText = pvText.trim();
      if (pvType == int.class || pvType == Integer.class)
         return Integer.valueOf(lvText);
      if (pvType == short.class || pvType == Short.class)
         return Short.valueOf(lvText);
      if (pvType == long.class || pvType == Long.class)
         return Long.valueOf(lvText);
      if (pvType == float.class || pvType == Float.class)
         return Float.valueOf(lvText);
      if (pvType == double.class || pvType == Double.class)
         return Double.valueOf(lvText);
      if (pvType == java.math.BigDecimal.class)
         return new java.math.BigDecimal(lvText);
      throw new IllegalArgumentException("A procedure parameter of the type " + pvType.getName() + " is not supported.");
   }
}
