package com.ibm.iminer.resultapi.pmmlsupport;

import com.ibm.iminer.resultapi.IDMDataField;
import com.ibm.iminer.resultapi.IDMDataType;
import com.ibm.iminer.resultapi.IDMDateNumericInfo;
import com.ibm.iminer.resultapi.IDMMiningField;
import com.ibm.iminer.resultapi.IDMNumericInfo;
import com.ibm.iminer.resultapi.IDMOpType;
import com.ibm.iminer.resultapi.IDMPartitionFieldStatistics;
import com.ibm.iminer.resultapi.IDMResultAPILocator;
import com.ibm.iminer.resultapi.IDMRtNoDataFoundException;
import com.ibm.iminer.resultapi.IDMStatisticValues;
import com.ibm.iminer.resultapi.IDMValue;
import com.ibm.iminer.util.IDMLocaleManager;
import com.ibm.iminer.util.IDMUtilities;

import java.util.ResourceBundle;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

// The PartitionFieldStats factory
public class IDMPartitionFieldStatisticsFactory extends IDMPMMLObjectFactory {
  // A constructor taking a name.
  public IDMPartitionFieldStatisticsFactory(IDMPMMLParser parser, String factoryName) {
    super(parser, factoryName);

    // The statistic values object is created before the statistic values factory, which is then
    // linked to it in the constructor body below.
    partitionFieldStatistics = new IDMPartitionFieldStatistics();

    // The statistic values factory gets an empty name. Elements reach it only through the calls
    // this factory makes, never as its own start tag.
    statisticValuesFactory = new IDMStatisticValuesFactory(parser, "");

    // Share the statistic values object filled by the statistic values factory.
    partitionFieldStatistics.setStatisticValues(statisticValuesFactory.getStatisticValues());
  }

  // Returns the partitionFieldStatistics.
  public IDMPartitionFieldStatistics getPartitionFieldStatistics() {
    return partitionFieldStatistics;
  }

  /**
   * The Start of an Element
   * 
   * @param uri
   *          The namespace that an element is contained in.
   * @param localName
   *          The local name of an element, without the namespace prepended.
   * @param qName
   *          The fully qualified name of an element, i.e., the local name, prepended by its
   *          namespace.
   * @param attrs
   *          The attributes associated with the current element.
   */
  @Override
  public void startElement(String uri, String localName, String qName, Attributes attrs) {
    IDMPMMLParser parser = getPMMLParser();
    // This is the opening tag of this factory's own element. Every other element name falls
    // through to the branches below.
    if (qName.equals(getName())) {
      // At the start of the element:
      // First, get the field attribute.
      int numAttributes = attrs.getLength();
      // Attributes are matched by qualified name. If "field" occurs more than once, the last value
      // wins.
      for (int i = 0; i < numAttributes; i++) {
        if (attrs.getQName(i).equals("field"))
          partitionFieldStatistics.setFieldName(attrs.getValue(i));
      }

      // This records where the opening tag is. When the parser has no locator, the position is -1,
      // -1. endElement reuses this position for the missing MiningSchema error.
      if (parser.getLocator() != null)
        attributesLocator = new IDMResultAPILocator(parser.getLocator().getLineNumber(), parser
                .getLocator().getColumnNumber());
      else
        attributesLocator = new IDMResultAPILocator(-1, -1);

      // Make sure field is there.
      // NOTE: Will only check if the field is there. At this time, it will not be
      // checked that the field matches a field defined in the mining schema and/or transforation
      // dictionary.
      if (partitionFieldStatistics.getFieldName() == null) {
        // The field was not found on the attributes.
        // Error.

        Object[] replacements = { "PartitionFieldStats", "field" };
        int lineNumber = -1;
        int columnNumber = -1;
        if (attributesLocator != null) {
          lineNumber = attributesLocator.getLineNumber();
          columnNumber = attributesLocator.getColumnNumber();
        }

        IDMRtNoDataFoundException e = new IDMRtNoDataFoundException(lineNumber, columnNumber,
                "required_attr_missing", replacements);
        // The exception is recorded on the parser and then thrown, so parsing of this element
        // stops here.
        parser.storeException(e);
        throw e;
      }
    } else if (qName.equals("Counts")) {
      // Counts must be pushed on the stack and dealt with since it can occur now
      // but also possibly in a 'Counts' definition in some of the other objects
      IDMCountsFactory countsFactory = new IDMCountsFactory(parser, qName);
      // The child factory is started with the same start tag so that it reads the Counts
      // attributes itself. Its object is attached to the partition statistics before the factory
      // is pushed, so later content it parses lands in that same object.
      countsFactory.startElement(uri, localName, qName, attrs);

      partitionFieldStatistics.setCounts(countsFactory.getCounts());

      parser.pushCurrentFactory(countsFactory);
    } else if (qName.equals("NumericInfo")) {
      // NumericInfo must be pushed on the stack and dealt with since it can occur now
      // but also possibly in a 'NumericInfo' definition in some of the other objects
      IDMNumericInfoFactory numericInfoFactory = new IDMNumericInfoFactory(parser, qName);
      // This follows the same order as Counts: start the child, attach its object, then push the
      // factory.
      numericInfoFactory.startElement(uri, localName, qName, attrs);

      partitionFieldStatistics.setNumericInfo(numericInfoFactory.getNumericInfo());

      parser.pushCurrentFactory(numericInfoFactory);
    } else {
      // Pass to the statisticValuesFactory
      statisticValuesFactory.startElement(uri, localName, qName, attrs);
    }
  }

  /**
   * The End of an Element
   * 
   * @param uri
   *          The namespace that an element is contained in.
   * @param localName
   *          The local name of an element, without the namespace prepended.
   * @param qName
   *          The fully qualified name of an element, i.e., the local name, prepended by its
   *          namespace.
   */
  @Override
  public void endElement(String uri, String localName, String qName) throws SAXException {
    // This matches the literal tag name, not getName(). The getName() branch at the end runs only
    // when this factory was built with a different name.
    if (qName.equals("PartitionFieldStats")) {
      // The statistic values factory is finished first, so the arrays sized and read below are
      // complete.
      statisticValuesFactory.endElement(uri, localName, qName);

      // Set the partition field
      IDMPMMLParser parser = getPMMLParser();

      // This is the position of the closing tag. It is used in the array size warnings below.
      if (parser.getLocator() != null)
        locator = new IDMResultAPILocator(parser.getLocator().getLineNumber(), parser.getLocator()
                .getColumnNumber());
      else
        locator = new IDMResultAPILocator(-1, -1);

      // getModel() must not be null here. The partition field is resolved against the model's
      // mining fields.
      IDMMiningField[] miningFields = parser.getModel().getMiningFields();
      if (miningFields == null) {
        Object[] replacements = { "MiningSchema" };

        int lineNumber = -1;
        int columnNumber = -1;
        if (attributesLocator != null) {
          lineNumber = attributesLocator.getLineNumber();
          columnNumber = attributesLocator.getColumnNumber();
        }

        IDMRtNoDataFoundException e = new IDMRtNoDataFoundException(lineNumber, columnNumber,
                "required_tag_missing", replacements);
        parser.storeException(e);
        throw e;
      }
      // Rule: fieldName must name a mining field, and names are compared exactly. The first match
      // wins. The code below calls getField() without a null check.
      String fieldName = partitionFieldStatistics.getFieldName();
      int i;
      for (i = 0; i < miningFields.length; i++)
        if (fieldName.equals(miningFields[i].getName())) {
          partitionFieldStatistics.setField(miningFields[i]);
          break;
        }

      // For continuous fields, the expected array length is the number of intervals from the
      // univariate statistics, else the number of range entries, else 0. For example, 5 intervals
      // size every array to 5.
      int length = 0;
      IDMDataField dataField = partitionFieldStatistics.getField().getDataField();
      IDMStatisticValues statisticValues = partitionFieldStatistics.getStatisticValues();

      // Do we have continuous data?
      if (dataField.getOpType().equals(IDMOpType.CONTINUOUS_TYPE)) {
        if ((partitionFieldStatistics.getField().getUnivariateStatistics() != null)
                && (partitionFieldStatistics.getField().getUnivariateStatistics()
                        .getContinuousStatistics() != null)
                && (partitionFieldStatistics.getField().getUnivariateStatistics()
                        .getContinuousStatistics().getIntervals() != null))
          length = partitionFieldStatistics.getField().getUnivariateStatistics()
                  .getContinuousStatistics().getIntervals().length;
        else if (partitionFieldStatistics.getField().getDataField().getRange() != null)
          length = partitionFieldStatistics.getField().getDataField().getRange().length;

        // A missing frequencies array counts as length 0, so with length 4 it becomes {0,0,0,0}.
        int frequenciesLength = 0;

        // Make sure the frequencies array is the right size. If it is shorter, pad with zeroes;
        // if it is longer, warn and truncate.
        if (partitionFieldStatistics.getStatisticValues().getFrequencies() != null)
          if (partitionFieldStatistics.getStatisticValues().getFrequencies() != null)
            frequenciesLength = partitionFieldStatistics.getStatisticValues().getFrequencies().length;

        // Example with length 4: {3,1} becomes {3,1,0,0}, and {3,1,2,5,7} becomes {3,1,2,5} with a
        // warning. When length is 0, nothing changes.
        if (frequenciesLength < length) {
          int[] paddedFrequencies = new int[length];
          for (i = 0; i < frequenciesLength; i++)
            paddedFrequencies[i] = partitionFieldStatistics.getStatisticValues().getFrequencies()[i];
          for (i = frequenciesLength; i < length; i++) {
            paddedFrequencies[i] = 0;
          }

          // Store the padded frequencies
          partitionFieldStatistics.getStatisticValues().setFrequencies(paddedFrequencies);
        } else if ((length > 0) && (frequenciesLength > length)) {
          // The message bundle class is loaded on first use and cached in the static field.
          ResourceBundle bundle = IDMLocaleManager
                  .getResourceBundle((errorMessagesResourceBundleClass == null) ? (errorMessagesResourceBundleClass = classForName("IDMErrorMessagesResourceBundle"))
                          : errorMessagesResourceBundleClass);

          int lineNumber = -1;
          int columnNumber = -1;
          if (locator != null) {
            lineNumber = locator.getLineNumber();
            columnNumber = locator.getColumnNumber();
          }

          // Replacement order: line, column, element name, data field name, "Array".
          Object[] replacements = { new Integer(lineNumber), new Integer(columnNumber),
                  "PartitionFieldStats",
                  partitionFieldStatistics.getField().getDataField().getName(), "Array" };
          parser.addWarnings(IDMUtilities.format(bundle
                  .getString("frequencies_array_size_wrong_html"), replacements));

          int[] truncatedFrequencies = new int[length];
          for (i = 0; i < length; i++)
            truncatedFrequencies[i] = partitionFieldStatistics.getStatisticValues().getFrequencies()[i];
          partitionFieldStatistics.getStatisticValues().setFrequencies(truncatedFrequencies);
        }

        // Now do the same for the sums
        int sumOfValuesLength = 0;
        // Unlike frequencies, a missing or empty sums array is left as it is. Padding and
        // truncation need both lengths above 0.
        if ((partitionFieldStatistics.getStatisticValues().getSumOfValues() != null)
                && (partitionFieldStatistics.getStatisticValues().getSumOfValues() != null))
          sumOfValuesLength = partitionFieldStatistics.getStatisticValues().getSumOfValues().length;

        // Pad a shorter sum of values array with 0.0; warn about and truncate a longer one.
        if ((length > 0) && (sumOfValuesLength > 0) && (sumOfValuesLength < length)) {
          double[] paddedSumOfValues = new double[length];
          for (i = 0; i < sumOfValuesLength; i++)
            paddedSumOfValues[i] = partitionFieldStatistics.getStatisticValues().getSumOfValues()[i];
          for (i = sumOfValuesLength; i < length; i++)
            paddedSumOfValues[i] = 0.0;

          // Set the padded sums.
          partitionFieldStatistics.getStatisticValues().setSumOfValues(paddedSumOfValues);
        } else if ((length > 0) && (sumOfValuesLength > 0) && (sumOfValuesLength > length)) {
          ResourceBundle bundle = IDMLocaleManager
                  .getResourceBundle((errorMessagesResourceBundleClass == null) ? (errorMessagesResourceBundleClass = classForName("IDMErrorMessagesResourceBundle"))
                          : errorMessagesResourceBundleClass);

          int lineNumber = -1;
          int columnNumber = -1;
          if (locator != null) {
            lineNumber = locator.getLineNumber();
            columnNumber = locator.getColumnNumber();
          }

          Object[] replacements = { new Integer(lineNumber), new Integer(columnNumber),
                  "PartitionFieldStats",
                  partitionFieldStatistics.getField().getDataField().getName(), "Array" };
          // This uses the same message key and replacement layout as the frequencies warning.
          parser.addWarnings(IDMUtilities.format(bundle
                  .getString("frequencies_array_size_wrong_html"), replacements));
          double[] truncatedSumOfValues = new double[length];
          for (i = 0; i < length; i++)
            truncatedSumOfValues[i] = partitionFieldStatistics.getStatisticValues().getSumOfValues()[i];
          partitionFieldStatistics.getStatisticValues().setSumOfValues(truncatedSumOfValues);
        }

        // And for the sums of squares
        // The lengths should match as above
        int sumOfSquaredValuesLength = 0;
        // Sums of squares follow the same rules as sums: only a non-empty array is padded or
        // truncated.
        if (partitionFieldStatistics.getStatisticValues().getSumOfSquaredValues() != null)
          sumOfSquaredValuesLength = partitionFieldStatistics.getStatisticValues()
                  .getSumOfSquaredValues().length;
        if ((length > 0) && (sumOfSquaredValuesLength > 0)
                && (sumOfSquaredValuesLength < length)) {
          double[] paddedSumOfSquaredValues = new double[length];
          for (i = 0; i < sumOfSquaredValuesLength; i++)
            paddedSumOfSquaredValues[i] = partitionFieldStatistics.getStatisticValues()
                    .getSumOfSquaredValues()[i];
          for (i = sumOfSquaredValuesLength; i < length; i++)
            paddedSumOfSquaredValues[i] = 0.0;

          // Set the padded sums of squares.
          partitionFieldStatistics.getStatisticValues().setSumOfSquaredValues(
                  paddedSumOfSquaredValues);
        } else if ((length > 0) && (sumOfSquaredValuesLength > 0)
                && (sumOfSquaredValuesLength > length)) {
          ResourceBundle bundle = IDMLocaleManager
                  .getResourceBundle((errorMessagesResourceBundleClass == null) ? (errorMessagesResourceBundleClass = classForName("IDMErrorMessagesResourceBundle"))
                          : errorMessagesResourceBundleClass);

          int lineNumber = -1;
          int columnNumber = -1;
          if (locator != null) {
            lineNumber = locator.getLineNumber();
            columnNumber = locator.getColumnNumber();
          }

          Object[] replacements = { new Integer(lineNumber), new Integer(columnNumber),
                  "PartitionFieldStats",
                  partitionFieldStatistics.getField().getDataField().getName(), "Array" };
          parser.addWarnings(IDMUtilities.format(bundle
                  .getString("frequencies_array_size_wrong_html"), replacements));
          double[] truncatedSumOfSquaredValues = new double[length];
          for (i = 0; i < length; i++)
            truncatedSumOfSquaredValues[i] = partitionFieldStatistics.getStatisticValues()
                    .getSumOfSquaredValues()[i];
          partitionFieldStatistics.getStatisticValues().setSumOfSquaredValues(
                  truncatedSumOfSquaredValues);
        }
      }
      // Do we have discrete/numeric data?
      if (dataField.isDiscrete() && dataField.isNumeric()) {
        // For discrete numeric fields, the expected length is the range size only. A longer
        // frequencies array is cut without a warning. A shorter one is never padded.
        length = 0;
        Object[] range = dataField.getRange();
        if (range != null)
          length = range.length;

        // If the frequencies array is longer than the range, truncate it.
        if ((length > 0)
                && ((statisticValues.getFrequencies() != null) && (statisticValues.getFrequencies().length > length))) {
          int[] truncatedFrequencies = new int[length];
          for (i = 0; i < length; i++)
            truncatedFrequencies[i] = statisticValues.getFrequencies()[i];
          statisticValues.setFrequencies(truncatedFrequencies);
        }
      }

      // If the numeric information is missing and can be computed directly from the
      // values, do so.
      // (First get the numeric information for continuous fields.)
      IDMNumericInfo numericInfo = partitionFieldStatistics.getNumericInfo();
      // The mean and standard deviation are derived only when they are not given as NaN or absent.
      // The mean must come first because the standard deviation formula uses it.
      if (dataField.getOpType().equals(IDMOpType.CONTINUOUS_TYPE)) {
        // Compute the mean and the standard deviation if they are not set and values are
        // present for the field.
        // The mean must be set before the standard deviation. Therefore compute the mean first.
        boolean isSumZero = true;
        double mean = Double.NaN;
        if (numericInfo == null
                || ((numericInfo != null) && Double.isNaN(numericInfo.getMean()))) {
          // Compute the mean from the sums and frequencies
          double sum = 0.0;
          if (statisticValues.getSumOfValues() != null) {
            for (i = 0; i < statisticValues.getSumOfValues().length; i++) {
              sum = sum + statisticValues.getSumOfValues()[i];

              // Is the sum 0?
              if (statisticValues.getSumOfValues()[i] != 0)
                isSumZero = false;
            }
          }

          // In this branch, length now becomes the total frequency count rather than the array
          // length. The standard deviation step below divides by it.
          length = 0;
          if (statisticValues.getFrequencies() != null) {
            for (i = 0; i < statisticValues.getFrequencies().length; i++) {
              length = length + statisticValues.getFrequencies()[i];
            }
          }

          // Example: sums {10.0, 20.0} and frequencies {2, 3} give 30.0 / 5 = 6.0. If every sum is
          // zero or the total frequency is 0, the mean stays NaN.
          if ((isSumZero == false) && (length > 0)) {
            mean = sum / length;
            if (numericInfo == null)
              numericInfo = new IDMNumericInfo();
            numericInfo.setMean(mean);
          }
        }

        if (numericInfo == null
                || ((numericInfo != null) && Double.isNaN(numericInfo.getStandardDeviation()))) {
          // Compute the variance from the sums of squares and frequencies
          double sumOfSquares = 0.0;
          boolean isSumOfSquaresZero = true;
          if (statisticValues.getSumOfSquaredValues() != null) {
            int sumOfSquaresLength = statisticValues.getSumOfSquaredValues().length;
            for (i = 0; i < sumOfSquaresLength; i++) {
              sumOfSquares = sumOfSquares + statisticValues.getSumOfSquaredValues()[i];

              // Is the sum of squares 0?
              if (statisticValues.getSumOfSquaredValues()[i] != 0)
                isSumOfSquaresZero = false;
            }
          }

          if ((isSumOfSquaresZero == false) && (length > 0)) {
            // The field is continuous and values are present so compute the standard deviation
            double standardDeviation = Math.sqrt((sumOfSquares / length) - (mean * mean));
            if (numericInfo == null)
              numericInfo = new IDMNumericInfo();
            numericInfo.setStandardDeviation(standardDeviation);
          }
        }

        // Now set the numeric information.
        if (numericInfo != null)
          partitionFieldStatistics.setNumericInfo(numericInfo);

        // If the field has a known data type, wrap the numeric information with that type.
        IDMDataType fieldDataType = dataField.getDataType();

        // fieldDataType must not be null. A type code other than 0 replaces the info set just
        // above with a wrapper around the same values.
        if ((numericInfo != null) && (fieldDataType.getType() != 0)) {
          IDMDateNumericInfo dateNumericInfo = new IDMDateNumericInfo(numericInfo, fieldDataType);
          partitionFieldStatistics.setNumericInfo(dateNumericInfo);
        }
      }

      // Do we have discrete/numeric data?
      if (dataField.isDiscrete() && dataField.isNumeric()) {
        // Compute the mean, minimum and maximum from the frequencies and the range values
        // if they are not set.
        int sum = 0;
        double mean = 0.0;
        Object[] range = dataField.getRange();

        // Make sure the frequencies array is the correct size.
        if ((range != null)
                && (numericInfo == null || ((numericInfo != null) && Double.isNaN(numericInfo
                        .getMean()))) && (statisticValues.getFrequencies() != null)
            && (range.length == statisticValues.getFrequencies().length))
        {
          for (i = 0; i < statisticValues.getFrequencies().length; i++) {
            // Compute the mean from the frequencies and values
            sum = sum + statisticValues.getFrequencies()[i];

            // mean = (value1*frequency1 + value2*frequency2 + ...
            // + value_N*frequency_N)/sum(frequency)
            // Each value is the actual (nominal) value that the corresponding
            // coded value represents.
            if (range[i] instanceof IDMValue)
              mean = mean + ((statisticValues.getFrequencies()[i]) * (((Double) ((IDMValue) range[i])
                      .getValue()).doubleValue()));
          }
          mean = mean / sum;
          if (numericInfo == null)
            numericInfo = new IDMNumericInfo();
          numericInfo.setMean(mean);
        }

        // Range is and array of IDMValues
        // Compute min and max values for this discrete category
        if ((range != null) && (statisticValues.getFrequencies() != null)
                && ((numericInfo == null)
                        || ((numericInfo != null) && Double.isNaN(numericInfo.getMinimum())) || (Double
                        .isNaN(numericInfo.getMaximum())))) {
          // min value will be the minimum value from the partition statistics that has a non zero
          // frequency
          // max value will be the maximum value from the partition statistics that has a non zero
          // frequency
          double minValue = Double.NaN;
          double maxValue = Double.NaN;
          // The first nonzero entry seeds min and max, because Math.min and Math.max return NaN
          // when either argument is NaN. If all frequencies are zero, both stay NaN.
          for (i = 0; i < statisticValues.getFrequencies().length; i++) {
            if (statisticValues.getFrequencies()[i] != 0) {
              minValue = ((Double) ((IDMValue) range[i]).getValue()).doubleValue();
              maxValue = ((Double) ((IDMValue) range[i]).getValue()).doubleValue();
              break;
            }
          }

          for (i = 0; i < statisticValues.getFrequencies().length; i++) {
            if (statisticValues.getFrequencies()[i] != 0) {
              // Example: range {1.0, 2.0, 4.0} with frequencies {0, 3, 1} gives min 2.0 and max
              // 4.0.
              minValue = Math.min(minValue, ((Double) ((IDMValue) range[i]).getValue())
                      .doubleValue());
              maxValue = Math.max(maxValue, ((Double) ((IDMValue) range[i]).getValue())
                      .doubleValue());
            }
          }

          if (numericInfo == null || Double.isNaN(numericInfo.getMinimum())) {
            if (numericInfo == null)
              numericInfo = new IDMNumericInfo();
            numericInfo.setMinimum(minValue);
          }

          if (numericInfo == null || Double.isNaN(numericInfo.getMaximum())) {
            if (numericInfo == null)
              numericInfo = new IDMNumericInfo();
            numericInfo.setMaximum(maxValue);
          }
        }

        // This assigns the info even when it is still null.
        partitionFieldStatistics.setNumericInfo(numericInfo);
      }
    } else if (qName.equals(getName())) {
      // The object has ended, so tell the statisticsValuesFactory so it can clean up.
      statisticValuesFactory.endElement(uri, localName, qName);
    }
  }

  /**
   * This turns the checked ClassNotFoundException into a NoClassDefFoundError, so callers need no
   * try block.
   */
  static Class classForName(String classString) {
    try {
      return Class.forName(classString);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  private IDMPartitionFieldStatistics partitionFieldStatistics;

  private IDMStatisticValuesFactory statisticValuesFactory;

  private IDMResultAPILocator attributesLocator; // The position of the opening tag

  /**
   * The position of the closing tag. Here -1, -1 means the parser had no locator.
   */
  private IDMResultAPILocator locator = null; // Set in endElement to the current line and column
  // numbers

  static Class errorMessagesResourceBundleClass;
}// IDMPartitionFieldStatisticsFactory
