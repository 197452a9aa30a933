/*
 * Builds an IDMValue for a Constant element, either from a nested Value element parsed by
 * IDMValueFactory or from the element's own text. endElement gives priority to non-blank own text
 * and throws a required-tag error when neither source produced a value.
 */
package com.ibm.iminer.resultapi.pmmlsupport;

import com.ibm.iminer.resultapi.IDMRtNoDataFoundException;
import com.ibm.iminer.resultapi.IDMValue;
import com.ibm.iminer.resultapi.IDMValueType;

import org.xml.sax.Attributes;

public class IDMConstantFactory extends IDMPMMLObjectFactory {
  private IDMValue value = null;
  private StringBuffer content;

  public IDMConstantFactory(IDMPMMLParser parser, String qName) {
    super(parser, qName);
    content = new StringBuffer();
  }

  public IDMValue getValue() {
    return value;
  }

  public void startElement(String URI, String localname, String qName, Attributes attributes) {
    IDMPMMLParser parser = getPMMLParser();
    // The Constant start tag carries nothing this factory reads.
    if (qName.equals(getName())) {
    }
    else if (qName.equals("Value")) {
      /* handle the Value tag */
      IDMValueFactory valueFactory = new IDMValueFactory(parser, qName);
      valueFactory.startElement(URI, localname, qName, attributes);
      // The value is fetched right after the Value start tag is handled, before the value factory
      // receives the rest of that element.
      value = valueFactory.getValue();
      parser.pushCurrentFactory(valueFactory);
    }
    else
      getPMMLParser().pushCurrentFactory(new IDMPMMLObjectFactory(parser, qName));
  }

  public void characters(char[] buffer, int start, int length) {
    content.append(buffer, start, length);
  }

  public void endElement(String URI, String localname, String qName) {
    IDMPMMLParser parser = getPMMLParser();
    // Own non-blank text replaces a nested Value. The flag passed to setValue is true only when the
    // whole text parses as a double, e.g. "3.5" gives true and "abc" gives false.
    if (content.length() > 0 && (value == null || content.toString().trim().length() > 0)) {
      value = new IDMValue(IDMValueType.VALID_TYPE);
      try {
        Double.parseDouble(content.toString());
        value.setValue(content.toString(), true);
      } catch (NumberFormatException exc) {
        value.setValue(content.toString(), false);
      }
    }
    // With neither text nor a Value, the error is stored in the parser and then thrown, with no
    // position.
    if (value == null) {
      Object args[] = new Object[] { "Constant", "Value" };
      IDMRtNoDataFoundException exception = new IDMRtNoDataFoundException("required_tag_missing", args);
      parser.storeException(exception);
      throw exception;
    }
  }
}
