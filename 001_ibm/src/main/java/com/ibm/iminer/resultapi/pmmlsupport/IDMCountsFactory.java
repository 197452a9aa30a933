/*
 * Reads the frequency attributes of a Counts element into an IDMCounts object and rejects the
 * element when totalFreq is missing. Any child element is handed a plain IDMPMMLObjectFactory.
 */
package com.ibm.iminer.resultapi.pmmlsupport;

import com.ibm.iminer.resultapi.IDMCounts;
import com.ibm.iminer.resultapi.IDMResultAPILocator;
import com.ibm.iminer.resultapi.IDMRtNoDataFoundException;

import org.xml.sax.Attributes;

public class IDMCountsFactory extends IDMPMMLObjectFactory {
  /**
   * Created at field initialisation so getCounts never returns null.
   */
  private IDMCounts counts = new IDMCounts();

  public IDMCountsFactory(IDMPMMLParser parser, String qName) {
    super(parser, qName);
  }

  public IDMCounts getCounts() {
    return counts;
  }

  public void startElement(String URI, String localname, String qName, Attributes attributes) {
    if (qName.equals(getName())) {
      int nrAttributes = attributes.getLength();
      for (int i = 0; i < nrAttributes; i++) {
        String attr = attributes.getQName(i);
        if (attr.equals("totalFreq"))
          counts.setTotalFrequency(Integer.parseInt(attributes.getValue(i).trim()));
        else if (attr.equals("invalidFreq"))
          counts.setInvalidFrequency(Integer.parseInt(attributes.getValue(i).trim()));
        else if (attr.equals("missingFreq"))
          counts.setMissingFrequency(Integer.parseInt(attributes.getValue(i).trim()));
      }

      // Checked after the loop, so attribute order does not matter; a totalFreq given explicitly
      // as -2147483644 is rejected the same way.
      if (counts.getTotalFrequency() == -2147483644) {
        /* error, totalFreq is a required field which has not been set! -> exception! */
        IDMPMMLParser parser = getPMMLParser();
        int lineNumber = -1;
        int columnNumber = -1;
        IDMResultAPILocator attributesLocator;
        // The position comes from the parser's locator, or -1,-1 when it has none.
        if (parser.getLocator() != null)
          attributesLocator = new IDMResultAPILocator(parser.getLocator().getLineNumber(), parser.getLocator().getColumnNumber());
        else
          attributesLocator = new IDMResultAPILocator(-1, -1);
        if (attributesLocator != null) {
          lineNumber = attributesLocator.getLineNumber();
          columnNumber = attributesLocator.getColumnNumber();
        }
        Object args[] = new Object[] { "Counts", "totalFreq" };
        IDMRtNoDataFoundException exception = new IDMRtNoDataFoundException(lineNumber, columnNumber, "required_attr_missing", args);
        // The exception is stored in the parser before it is thrown.
        parser.storeException(exception);
        throw exception;
      }
    }
    else
      getPMMLParser().pushCurrentFactory(new IDMPMMLObjectFactory(getPMMLParser(), qName));
  }

}
