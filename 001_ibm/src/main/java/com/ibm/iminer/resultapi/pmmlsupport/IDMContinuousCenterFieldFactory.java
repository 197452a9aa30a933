/*
 * Builds an IDMContinuousCenterField from its main element and LinearNorm children. The field
 * attribute must name one of the parser's data fields, whose data is copied into the result, and
 * each LinearNorm child adds an orig-to-norm pair. The pairs collect in a map that endElement
 * attaches to the result when the main element closes.
 */
package com.ibm.iminer.resultapi.pmmlsupport;

import com.ibm.iminer.resultapi.IDMContinuousCenterField;
import com.ibm.iminer.resultapi.IDMDataField;
import com.ibm.iminer.resultapi.IDMRtIncorrectValueException;
import com.ibm.iminer.resultapi.IDMRtNoDataFoundException;

import java.util.HashMap;

import org.xml.sax.Attributes;

public class IDMContinuousCenterFieldFactory extends IDMPMMLObjectFactory {

  private IDMContinuousCenterField continuousCenterField = null;
  /**
   * Maps orig to norm, both Double; a repeated orig replaces the earlier entry, so orig 0 with
   * norm 1 followed by orig 0 with norm 2 keeps 2.
   */
  private HashMap normMapping = new HashMap(2);

  public IDMContinuousCenterFieldFactory(IDMPMMLParser parser, String qName) {
    super(parser, qName);
    continuousCenterField = new IDMContinuousCenterField();
  }

  public IDMContinuousCenterField getContinuousCenterField() {
    return continuousCenterField;
  }

  public void startElement(String URI, String localname, String qName, Attributes attributes) {
    IDMPMMLParser parser = getPMMLParser();
    if (qName.equals(getName())) {
      String colName = null;
      int attrLength = attributes.getLength();
      for (int p = 0; p < attrLength; p++) {
        String attrName = attributes.getQName(p);
        if (attrName.equals("field")) {
          // Linear search by exact name; the first data field with a matching name is copied.
          IDMDataField[] dataFields = parser.getDataFields();
          colName = attributes.getValue(p);
          boolean foundDataField = false;
          for (int q = 0; q < dataFields.length; q++) {
            if (colName.equals(dataFields[q].getName())) {
              continuousCenterField.copyDataFieldData(dataFields[q]);
              foundDataField = true;
              break;
            }
          }
          // An unknown field name is reported with the current parser position, or -1,-1 without a
          // locator.
          if (!foundDataField) {
            Object args[] = new Object[] { "NormContinuous", "field", colName };
            int lineNumber = -1;
            int columnNumber = -1;
            if (parser.getLocator() != null) {
              lineNumber = parser.getLocator().getLineNumber();
              columnNumber = parser.getLocator().getColumnNumber();
            }
            IDMRtIncorrectValueException exception = new IDMRtIncorrectValueException(lineNumber, columnNumber, "attr_value_invalid", args);
            parser.storeException(exception);
            throw exception;
          }
        }
      }
      // Checked after the loop, so a main element without a field attribute is rejected; this
      // error carries no position.
      if (colName == null) {
        Object args[] = new Object[] { "NormContinuous", "field" };
        IDMRtNoDataFoundException exception = new IDMRtNoDataFoundException("required_attr_missing", args);
        parser.storeException(exception);
        throw exception;
      }
    }
    else if (qName.equals("LinearNorm")) {
      Double orig = null;
      Double norm = null;
      int attrLength = attributes.getLength();
      for (int p = 0; p < attrLength; p++) {
        String attrName = attributes.getQName(p);
        // A non-numeric orig or norm throws NumberFormatException from Double.valueOf.
        if (attrName.equals("orig"))
          orig = Double.valueOf(attributes.getValue(p));
        else if (attrName.equals("norm"))
          norm = Double.valueOf(attributes.getValue(p));
      }
      if (orig == null || norm == null) {
        IDMRtNoDataFoundException exception;
        // When both attributes are missing, the error names orig because it is checked first.
        if (orig == null) {
          Object args[] = new Object[] { "LinearNorm", "orig" };
          exception = new IDMRtNoDataFoundException("required_attr_missing", args);
        }
        else {
          Object args[] = new Object[] { "LinearNorm", "norm" };
          exception = new IDMRtNoDataFoundException("required_attr_missing", args);
        }
        parser.storeException(exception);
        throw exception;
      }
      else {
        normMapping.put(orig, norm);
        // Pushes this factory for the LinearNorm element, so the handling of its contents and end
        // returns to this class.
        getPMMLParser().pushCurrentFactory(this);
      }
    }
    else
      getPMMLParser().pushCurrentFactory(new IDMPMMLObjectFactory(getPMMLParser(), qName));
  }

  public void endElement(String URI, String localname, String qName) {
    // Only the main element's end attaches the map; LinearNorm ends do nothing.
    if (qName.equals(getName())) {
      IDMPMMLParser parser = getPMMLParser();
      continuousCenterField.setContinuousFieldMap(normMapping);
    }
  }

}
