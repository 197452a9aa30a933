// Stand-in for the values of the structured types of DB2's mining extension (DM_MiningData,
// DM_LogicalDataSpec, DM_<F>Settings, the task objects): each value is kept as a small XML text.
package stubs.db2;

import java.io.StringReader;
import java.io.StringWriter;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * One value of a structured type, held as an XML element whose tag is the type name
 * (for example {@code <DM_MiningData table="S.T"/>}). The routines receive the value as
 * text, change a copy and return its text, so a method call {@code v..m(a)} becomes the
 * function call {@code m(v, a)}. Attributes hold the simple properties, child elements the
 * nested values (the mining data of a task, the data specification of a settings value).
 */
final class DmObject
{
   private static final ThreadLocal<DocumentBuilder> cvBuilder = ThreadLocal.withInitial(() -> {
      try {
         return DocumentBuilderFactory.newInstance().newDocumentBuilder();
      } catch (Exception ex) {
         throw new IllegalStateException(ex);
      }
   });

   private final Element ivElement;

   private DmObject(Element pvElement)
   {
      ivElement = pvElement;
   }

   /** A new empty value of the given type. */
   static DmObject create(String pvType)
   {
      Document lvDoc = cvBuilder.get().newDocument();
      Element lvElement = lvDoc.createElement(pvType);
      lvDoc.appendChild(lvElement);
      return new DmObject(lvElement);
   }

   /**
    * Parses the text of a value; null stays null. The value must be of the given type,
    * or of any type when pvType is null.
    */
   static DmObject parse(String pvText, String pvType) throws SQLException
   {
      if (pvText == null)
         return null;
      Element lvElement;
      try {
         lvElement = cvBuilder.get().parse(new InputSource(new StringReader(pvText))).getDocumentElement();
      } catch (Exception ex) {
         throw new SQLException("The value is not a structured mining value: " + ex.getMessage(), "22018", -420);
      }
      if (pvType != null && !lvElement.getTagName().equals(pvType))
         throw new SQLException("A value of the type " + lvElement.getTagName() + " was given where "
                                + pvType + " is expected.", "42821", -408);
      return new DmObject(lvElement);
   }

   /** The type name of the value. */
   String type()
   {
      return ivElement.getTagName();
   }

   /** The attribute, or null when it is not set. */
   String get(String pvName)
   {
      return ivElement.hasAttribute(pvName) ? ivElement.getAttribute(pvName) : null;
   }

   /** Sets the attribute; null removes it. Returns this value. */
   DmObject set(String pvName, String pvValue)
   {
      if (pvValue == null)
         ivElement.removeAttribute(pvName);
      else
         ivElement.setAttribute(pvName, pvValue);
      return this;
   }

   /** The nested value held under the given slot name, or null. */
   DmObject child(String pvSlot)
   {
      for (Node lvNode = ivElement.getFirstChild(); lvNode != null; lvNode = lvNode.getNextSibling()) {
         if (lvNode instanceof Element && ((Element) lvNode).getTagName().equals(pvSlot)) {
            for (Node lvInner = lvNode.getFirstChild(); lvInner != null; lvInner = lvInner.getNextSibling())
               if (lvInner instanceof Element)
                  return new DmObject((Element) lvInner);
         }
      }
      return null;
   }

   /** Puts a copy of the nested value under the slot name (null removes the slot). Returns this value. */
   DmObject setChild(String pvSlot, DmObject pvValue)
   {
      Document lvDoc = ivElement.getOwnerDocument();
      for (Element lvOld : elements(pvSlot))
         ivElement.removeChild(lvOld);
      if (pvValue != null) {
         Element lvSlot = lvDoc.createElement(pvSlot);
         lvSlot.appendChild(lvDoc.importNode(pvValue.ivElement, true));
         ivElement.appendChild(lvSlot);
      }
      return this;
   }

   /** The entries (child elements with attributes only) of the given tag, in order. */
   List<Element> elements(String pvTag)
   {
      List<Element> lvList = new ArrayList<>();
      for (Node lvNode = ivElement.getFirstChild(); lvNode != null; lvNode = lvNode.getNextSibling())
         if (lvNode instanceof Element && ((Element) lvNode).getTagName().equals(pvTag))
            lvList.add((Element) lvNode);
      return lvList;
   }

   /** Appends an entry of the given tag and returns it. */
   Element addElement(String pvTag)
   {
      Element lvElement = ivElement.getOwnerDocument().createElement(pvTag);
      ivElement.appendChild(lvElement);
      return lvElement;
   }

   /** Removes an entry. */
   void remove(Element pvElement)
   {
      ivElement.removeChild(pvElement);
   }

   /** The text of the value. */
   @Override
   public String toString()
   {
      try {
         Transformer lvTransformer = TransformerFactory.newInstance().newTransformer();
         lvTransformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
         StringWriter lvOut = new StringWriter();
         lvTransformer.transform(new DOMSource(ivElement), new StreamResult(lvOut));
         return lvOut.toString();
      } catch (Exception ex) {
         throw new IllegalStateException(ex);
      }
   }
}
