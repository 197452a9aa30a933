/*
 * Parses a SAX Array element into an IDMArray of int, real or string elements. startElement reads
 * the n and type attributes and records the element position, characters collects the text across
 * calls, and endElement parses that text by the declared type or infers a type when none is given.
 * It then reconciles the element count with n. A parse failure for a declared int or real type
 * throws, while a count mismatch only adds a warning and corrects n.
 */
package com.ibm.iminer.resultapi.pmmlsupport;

import com.ibm.iminer.resultapi.IDMArray;
import com.ibm.iminer.resultapi.IDMResultAPILocator;
import com.ibm.iminer.resultapi.IDMRtIncorrectDataException;
import com.ibm.iminer.util.IDMLocaleManager;
import com.ibm.iminer.util.IDMUtilities;

import java.util.ArrayList;
import java.util.ResourceBundle;

import org.xml.sax.Attributes;

public class IDMArrayFactory extends IDMPMMLObjectFactory {
  /**
   * Created in the constructor so getArray returns a non-null object even before parsing.
   */
  private IDMArray array;
  private IDMResultAPILocator attributesLocator = null;
  /**
   * SAX may deliver text in several chunks, so they are appended here and parsed only in
   * endElement.
   */
  private StringBuffer content;

  public IDMArrayFactory(IDMPMMLParser parser, String qName) {
    super(parser, qName);
    array = new IDMArray();
    content = new StringBuffer();
  }

  public IDMArray getArray() {
    return array;
  }

  public void startElement(String URI, String localname, String qName, Attributes attributes) {
    if (qName.equals(getName())) {
      IDMPMMLParser parser = getPMMLParser();
      int nrAttributes = attributes.getLength();
      for (int i = 0; i < nrAttributes; i++) {
        String attr = attributes.getQName(i);
        if (attr.equals("n"))
          array.setNumber(Integer.parseInt(attributes.getValue(i).trim()));
        else if (attr.equals("type"))
          array.setType(attributes.getValue(i));
      }
      // The saved position is used by the error and warning messages endElement produces.
      if (parser.getLocator() != null)
        attributesLocator = new IDMResultAPILocator(parser.getLocator().getLineNumber(), parser.getLocator().getColumnNumber());
      else
        attributesLocator = new IDMResultAPILocator(-1, -1);
    }
    else
      getPMMLParser().pushCurrentFactory(new IDMPMMLObjectFactory(getPMMLParser(), qName));
  }

  public void characters(char[] buffer, int start, int length) {
    content.append(buffer, start, length);
  }

  public void endElement(String URI, String localname, String qName) {
    IDMPMMLParser parser = getPMMLParser();
    // With no declared type, int parsing is tried first, then real, and string is the fallback, so
    // the type is set by the first parser that does not return null.
    if (array.getType() == null) {
      ArrayList intElements = IDMArray.parseIntArray(content.toString());
      if (intElements != null) {
        array.setType("int");
        array.setArrayList(intElements);
      }
      else {
        ArrayList realElements = IDMArray.parseRealArray(content.toString());
        if (realElements != null) {
          array.setType("real");
          array.setArrayList(realElements);
        }
        else {
          array.setType("string");
          array.setArrayList(IDMArray.parseStringArray(content.toString()));
        }
      }
    }
    else if (array.getType().equals("string")) {
      array.setArrayList(IDMArray.parseStringArray(content.toString()));
    }
    else if (array.getType().equals("int")) {
      ArrayList elements = IDMArray.parseIntArray(content.toString());
      // A declared int type whose text does not parse as ints is reported at the position of the
      // Array start tag, and the exception is stored before it is thrown.
      if (elements == null) {
        Object args[] = new Object[] { "Array", "type", array.getType() };
        int lineNumber = -1;
        int columnNumber = -1;
        if (attributesLocator != null) {
          lineNumber = attributesLocator.getLineNumber();
          columnNumber = attributesLocator.getColumnNumber();
        }
        IDMRtIncorrectDataException exception = new IDMRtIncorrectDataException(lineNumber, columnNumber, "PMML_type_of_data_wrong", args);
        parser.storeException(exception);
        throw exception;
      }
      array.setArrayList(elements);
    }
    else if (array.getType().equals("real")) {
      ArrayList elements = IDMArray.parseRealArray(content.toString());
      // Same rule as for int: a declared real type whose text does not parse as reals is stored
      // and thrown.
      if (elements == null) {
        Object args[] = new Object[] { "Array", "type", array.getType() };
        int lineNumber = -1;
        int columnNumber = -1;
        if (attributesLocator != null) {
          lineNumber = attributesLocator.getLineNumber();
          columnNumber = attributesLocator.getColumnNumber();
        }
        IDMRtIncorrectDataException exception = new IDMRtIncorrectDataException(lineNumber, columnNumber, "PMML_type_of_data_wrong", args);
        parser.storeException(exception);
        throw exception;
      }
      array.setArrayList(elements);
    }
    // An n still equal to -2147483644 is replaced by the parsed element count.
    if (array.getNumber() == -2147483644)
      array.setNumber(array.getArrayList().size());
    else if (array.getNumber() != array.getArrayList().size()) {
      int lineNumber = -1;
      int columnNumber = -1;
      ResourceBundle bundle = IDMLocaleManager.getResourceBundle(class$errorMessagesBundleClass != null ? class$errorMessagesBundleClass :
                                                 (class$errorMessagesBundleClass = classForName("IDMErrorMessagesResourceBundle")));
      if (attributesLocator != null) {
        lineNumber = attributesLocator.getLineNumber();
        columnNumber = attributesLocator.getColumnNumber();
      }
      parser.addWarnings(IDMUtilities.format(bundle.getString("PMML_size_#data_wrong_html"), new Object[] { new Integer(lineNumber),
                                             new Integer(columnNumber), "Array", "n", Integer.toString(array.getNumber()),
                                             Integer.toString(array.getArrayList().size()) }));
      array.setNumber(array.getArrayList().size());
    }
  }

  /**
   * Filled on first use by the ternary above, so the bundle class is looked up only once.
   */
  static Class class$errorMessagesBundleClass; // cache

  /**
   * Wraps the checked ClassNotFoundException as NoClassDefFoundError so the lookup can be used in
   * an expression.
   */
  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
