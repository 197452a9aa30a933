// Stand-in for the model format of DB2's mining extension: the stand-in keeps every model as a
// PMML 4.4 text (in the headed BLOB of stubs.idmsjni.HeadedModel); this class writes and reads it.
package stubs.db2;

import java.io.StringReader;
import java.io.StringWriter;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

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

import stubs.idmsjni.HeadedModel;

/**
 * Writes and reads the PMML of the stand-in's models. A model has a DataDictionary with one
 * DataField per field of the training (numerical fields continuous double, categorical ones
 * categorical string; the values of a categorical target are listed), one model element with
 * its MiningSchema (the target has usageType predicted; each active field carries its
 * importance 0..1 in the attribute x-importance, which the result API reads) and the model's
 * own content. Models are read by JPMML (scoring) and by the result API of 001_ibm.
 */
final class DmPmml
{
   /** The namespace of the PMML the stand-in writes. */
   static final String NAMESPACE = "http://www.dmg.org/PMML-4_4";

   private DmPmml()
   {
   }

   /**
    * A new PMML document with its Header and DataDictionary: one DataField per field of the
    * training; pvCategories lists the values of a categorical target (null: none listed).
    */
   static Document create(DmModels.Training pvTraining, String pvDescription, Collection<String> pvCategories)
   {
      Document lvDoc;
      try {
         lvDoc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
      } catch (Exception ex) {
         throw new IllegalStateException(ex);
      }
      Element lvPmml = lvDoc.createElement("PMML");
      lvPmml.setAttribute("xmlns", NAMESPACE);
      lvPmml.setAttribute("version", "4.4");
      lvDoc.appendChild(lvPmml);
      Element lvHeader = add(lvPmml, "Header");
      lvHeader.setAttribute("description", pvDescription);
      add(lvHeader, "Application").setAttribute("name", "DB2 mining stand-in");
      Element lvDictionary = add(lvPmml, "DataDictionary");
      lvDictionary.setAttribute("numberOfFields", String.valueOf(pvTraining.names.size()));
      for (int i = 0; i < pvTraining.names.size(); i++) {
         Element lvField = add(lvDictionary, "DataField");
         lvField.setAttribute("name", pvTraining.names.get(i));
         boolean lvNumerical = pvTraining.numerical[i] && !(i == pvTraining.target && pvCategories != null);
         lvField.setAttribute("optype", lvNumerical ? "continuous" : "categorical");
         lvField.setAttribute("dataType", lvNumerical ? "double" : "string");
         if (i == pvTraining.target && pvCategories != null)
            for (String lvValue : pvCategories)
               add(lvField, "Value").setAttribute("value", lvValue);
      }
      return lvDoc;
   }

   /** Appends the model element (TreeModel, RegressionModel ...) with its MiningSchema and returns it. */
   static Element model(Document pvDoc, String pvTag, String pvFunction, String pvName, DmModels.Training pvTraining,
                        double[] pvImportance)
   {
      Element lvModel = add(pvDoc.getDocumentElement(), pvTag);
      lvModel.setAttribute("modelName", pvName);
      lvModel.setAttribute("functionName", pvFunction);
      Element lvSchema = add(lvModel, "MiningSchema");
      for (int i = 0; i < pvTraining.names.size(); i++) {
         Element lvField = add(lvSchema, "MiningField");
         lvField.setAttribute("name", pvTraining.names.get(i));
         if (i == pvTraining.target)
            lvField.setAttribute("usageType", "predicted");
         else if (pvImportance != null)
            lvField.setAttribute("x-importance", number(pvImportance[i]));
      }
      return lvModel;
   }

   /** Appends a child element of the tag and returns it. */
   static Element add(Element pvParent, String pvTag)
   {
      Element lvChild = pvParent.getOwnerDocument().createElement(pvTag);
      pvParent.appendChild(lvChild);
      return lvChild;
   }

   /** A number as PMML writes it: integral values without a fraction. */
   static String number(double pvValue)
   {
      if (pvValue == Math.rint(pvValue) && Math.abs(pvValue) < 1e15)
         return String.valueOf((long) pvValue);
      return String.valueOf(pvValue);
   }

   /** The text of the document, with the XML declaration (RecordScorer reads the encoding from it). */
   static String text(Document pvDoc)
   {
      try {
         Transformer lvTransformer = TransformerFactory.newInstance().newTransformer();
         lvTransformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
         lvTransformer.setOutputProperty(OutputKeys.INDENT, "yes");
         lvTransformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
         StringWriter lvOut = new StringWriter();
         lvOut.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
         lvTransformer.transform(new DOMSource(pvDoc), new StreamResult(lvOut));
         return lvOut.toString();
      } catch (Exception ex) {
         throw new IllegalStateException(ex);
      }
   }

   /** The PMML element of a headed model BLOB. */
   static Element parse(byte[] pvModel) throws SQLException
   {
      try {
         return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(HeadedModel.pmml(pvModel)))).getDocumentElement();
      } catch (Exception ex) {
         throw new SQLException("The value is not a mining model: " + ex.getMessage(), "22018", -420, ex);
      }
   }

   /** The child elements of the tag, in order. */
   static List<Element> children(Element pvParent, String pvTag)
   {
      List<Element> lvList = new ArrayList<>();
      for (Node lvNode = pvParent.getFirstChild(); lvNode != null; lvNode = lvNode.getNextSibling())
         if (lvNode instanceof Element && ((Element) lvNode).getTagName().equals(pvTag))
            lvList.add((Element) lvNode);
      return lvList;
   }

   /** The first child element of the tag, or null. */
   static Element child(Element pvParent, String pvTag)
   {
      List<Element> lvList = children(pvParent, pvTag);
      return lvList.isEmpty() ? null : lvList.get(0);
   }

   /** The model element of a PMML element (the first element after the DataDictionary). */
   static Element modelElement(Element pvPmml)
   {
      for (Node lvNode = pvPmml.getFirstChild(); lvNode != null; lvNode = lvNode.getNextSibling())
         if (lvNode instanceof Element && ((Element) lvNode).getTagName().endsWith("Model"))
            return (Element) lvNode;
      throw new IllegalStateException("The PMML holds no model.");
   }

   /**
    * The fields of a model: {name, type ("0" categorical, "1" numerical), usage ("active" /
    * "predicted"), importance (null if none)}, in the order of the MiningSchema.
    */
   static List<String[]> fields(byte[] pvModel) throws SQLException
   {
      Element lvPmml = parse(pvModel);
      List<String> lvNumerical = new ArrayList<>();
      for (Element lvField : children(child(lvPmml, "DataDictionary"), "DataField"))
         if ("continuous".equals(lvField.getAttribute("optype")))
            lvNumerical.add(lvField.getAttribute("name"));
      List<String[]> lvFields = new ArrayList<>();
      for (Element lvField : children(child(modelElement(lvPmml), "MiningSchema"), "MiningField")) {
         String lvName = lvField.getAttribute("name");
         String lvUsage = lvField.hasAttribute("usageType") ? lvField.getAttribute("usageType") : "active";
         lvFields.add(new String[] { lvName, lvNumerical.contains(lvName) ? "1" : "0", lvUsage,
                                     lvField.hasAttribute("x-importance") ? lvField.getAttribute("x-importance") : null });
      }
      return lvFields;
   }
}
