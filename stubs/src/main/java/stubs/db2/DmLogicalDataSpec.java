// Stand-in for the structured type IDMMX.DM_LogicalDataSpec of DB2's mining extension and its
// routines: DM_getNumFields, DM_getFldName, DM_getFldType, DM_remDataSpecFld, DM_addDataSpecFld,
// DM_setFldType.
package stubs.db2;

import java.sql.SQLException;
import java.util.List;

import org.w3c.dom.Element;

/**
 * A logical data specification lists the fields that a mining run uses, each with its mining
 * type (0 categorical, 1 numerical):
 * {@code <DM_LogicalDataSpec><Field name="AGE" type="1"/>...</DM_LogicalDataSpec>}.
 * Methods given a null value return null.
 */
public final class DmLogicalDataSpec
{
   static final String TYPE = "DM_LogicalDataSpec";

   private DmLogicalDataSpec()
   {
   }

   /** An empty specification. */
   static String create()
   {
      return DmObject.create(TYPE).toString();
   }

   /** DM_getNumFields(lds): the number of fields; null for null. */
   public static Integer DM_getNumFields(String pvLds) throws SQLException
   {
      DmObject lvLds = DmObject.parse(pvLds, TYPE);
      return lvLds == null ? null : lvLds.elements("Field").size();
   }

   /** DM_getFldName(lds, i): the name of the i-th field (from 1), null if there is none. */
   public static String DM_getFldName(String pvLds, int pvIndex) throws SQLException
   {
      DmObject lvLds = DmObject.parse(pvLds, TYPE);
      if (lvLds == null)
         return null;
      List<Element> lvFields = lvLds.elements("Field");
      return pvIndex < 1 || pvIndex > lvFields.size() ? null : lvFields.get(pvIndex - 1).getAttribute("name");
   }

   /** lds..DM_getFldType(name): 0 for a categorical, 1 for a numerical field, null if there is none. */
   public static Short DM_getFldType(String pvLds, String pvName) throws SQLException
   {
      Element lvField = field(DmObject.parse(pvLds, TYPE), pvName);
      return lvField == null ? null : Short.valueOf(lvField.getAttribute("type"));
   }

   /** lds..DM_remDataSpecFld(name): without the field. */
   public static String DM_remDataSpecFld(String pvLds, String pvName) throws SQLException
   {
      DmObject lvLds = DmObject.parse(pvLds, TYPE);
      if (lvLds == null)
         return null;
      Element lvField = field(lvLds, pvName);
      if (lvField == null)
         throw new SQLException("The field \"" + pvName + "\" is not in the logical data specification.", "38M00", -443);
      lvLds.remove(lvField);
      return lvLds.toString();
   }

   /** lds..DM_addDataSpecFld(name): with the field, categorical until DM_setFldType says otherwise. */
   public static String DM_addDataSpecFld(String pvLds, String pvName) throws SQLException
   {
      return DM_addDataSpecFld(pvLds, pvName, 0);
   }

   /** lds..DM_addDataSpecFld(name, type): with the field of the mining type. */
   public static String DM_addDataSpecFld(String pvLds, String pvName, int pvType) throws SQLException
   {
      DmObject lvLds = DmObject.parse(pvLds, TYPE);
      if (lvLds == null)
         return null;
      if (field(lvLds, pvName) != null)
         throw new SQLException("The field \"" + pvName + "\" is already in the logical data specification.", "38M00", -443);
      Element lvField = lvLds.addElement("Field");
      lvField.setAttribute("name", pvName);
      lvField.setAttribute("type", pvType == 0 ? "0" : "1");
      return lvLds.toString();
   }

   /** lds..DM_setFldType(name, type): the field gets the mining type (0 categorical, else numerical). */
   public static String DM_setFldType(String pvLds, String pvName, int pvType) throws SQLException
   {
      DmObject lvLds = DmObject.parse(pvLds, TYPE);
      if (lvLds == null)
         return null;
      Element lvField = field(lvLds, pvName);
      if (lvField == null)
         throw new SQLException("The field \"" + pvName + "\" is not in the logical data specification.", "38M00", -443);
      lvField.setAttribute("type", pvType == 0 ? "0" : "1");
      return lvLds.toString();
   }

   private static Element field(DmObject pvLds, String pvName)
   {
      if (pvLds != null)
         for (Element lvField : pvLds.elements("Field"))
            if (lvField.getAttribute("name").equals(pvName))
               return lvField;
      return null;
   }
}
