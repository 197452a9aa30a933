/*
 * Builds an IDMContinuousStatistics from a statistics element. Its attributes give the total sums,
 * each Interval child is parsed by its own IDMIntervalFactory, and Array children are forwarded to
 * one IDMStatisticValuesFactory whose result object is attached in the constructor. endElement
 * forwards each end tag it receives and rebuilds the interval array every time.
 */
package com.ibm.iminer.resultapi.pmmlsupport;

import com.ibm.iminer.resultapi.IDMContinuousStatistics;
import com.ibm.iminer.resultapi.IDMInterval;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public class IDMContinuousStatisticsFactory extends IDMPMMLObjectFactory {
  private IDMContinuousStatistics continuousStatistics;
  private ArrayList intervalList;
  private IDMStatisticValuesFactory statisticValuesFactory;

  public IDMContinuousStatisticsFactory(IDMPMMLParser parser, String qName) {
    super(parser, qName);
    continuousStatistics = new IDMContinuousStatistics();
    intervalList = new ArrayList();
    // Created with an empty name and attached before any element is seen, so the statistics object
    // is linked to the values object from the start.
    statisticValuesFactory = new IDMStatisticValuesFactory(parser, "");
    continuousStatistics.setStatisticValues(statisticValuesFactory.getStatisticValues());
  }

  public IDMContinuousStatistics getContinuousStatistics() {
    return continuousStatistics;
  }

  public void startElement(String URI, String localname, String qName, Attributes attributes) {
    IDMPMMLParser parser = getPMMLParser();
    if (qName.equals(getName())) {
      int nrAttributes = attributes.getLength();
      for (int i = 0; i < nrAttributes; i++) {
        String attr = attributes.getQName(i);
        // Values are trimmed and parsed; a non-numeric value throws NumberFormatException.
        if (attr.equals("totalSquaresSum"))
          continuousStatistics.setTotalSquaresSum(Double.parseDouble(attributes.getValue(i).trim()));
        else if (attr.equals("totalValuesSum"))
          continuousStatistics.setTotalValuesSum(Double.parseDouble(attributes.getValue(i).trim()));
      }
    }
    else if (qName.equals("Interval")) {
      IDMIntervalFactory intervalFactory = new IDMIntervalFactory(parser, qName);
      intervalFactory.startElement(URI, localname, qName, attributes);
      // The interval is added to the list when its start tag is seen, before its factory handles
      // the rest of the element.
      intervalList.add(intervalFactory.getInterval());
      parser.pushCurrentFactory(intervalFactory);
    }
    else if (qName.equals("Array")) {
      // Unlike the Interval branch, no factory is pushed for Array; its start is passed straight
      // to the shared values factory.
      statisticValuesFactory.startElement(URI, localname, qName, attributes);
    }
    else
      getPMMLParser().pushCurrentFactory(new IDMPMMLObjectFactory(parser, qName));
  }

  public void endElement(String URI, String localname, String qName) {
    // Every end tag received here is forwarded, not only the end of an Array.
    statisticValuesFactory.endElement(URI, localname, qName);
    // Rebuilt from the list on each call; with no intervals the result is an empty array, not
    // null.
    IDMInterval[] intervals = new IDMInterval[intervalList.size()];
    intervalList.toArray(intervals);
    continuousStatistics.setIntervals(intervals);
  }
}
