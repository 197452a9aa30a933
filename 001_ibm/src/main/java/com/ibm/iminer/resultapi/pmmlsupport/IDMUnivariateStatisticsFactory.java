/*
 * Builds an IDMUnivariateStatistics object from a UnivariateStats element during SAX-driven PMML
 * parsing, then reconciles it with the model's schema when the element closes. On the opening tag
 * it records the required field attribute. Each recognised child element (DiscrStats, ContStats,
 * Counts, NumericInfo) is handed to its own factory, whose result is attached at once and which is
 * pushed onto the parser to receive the following events. At the closing tag the statistics are
 * bound to the matching mining field and their arrays are truncated or padded to the data field's
 * value range, with localized warnings; a missing NumericInfo mean, standard deviation, minimum
 * and maximum are then derived from the collected sums and frequencies.
 */
package com.ibm.iminer.resultapi.pmmlsupport;

import com.ibm.iminer.resultapi.IDMDataField;
import com.ibm.iminer.resultapi.IDMDataType;
import com.ibm.iminer.resultapi.IDMDateInterval;
import com.ibm.iminer.resultapi.IDMDateNumericInfo;
import com.ibm.iminer.resultapi.IDMDiscreteStatistics;
import com.ibm.iminer.resultapi.IDMInterval;
import com.ibm.iminer.resultapi.IDMIntervalType;
import com.ibm.iminer.resultapi.IDMMiningField;
import com.ibm.iminer.resultapi.IDMNumericInfo;
import com.ibm.iminer.resultapi.IDMOpType;
import com.ibm.iminer.resultapi.IDMResultAPILocator;
import com.ibm.iminer.resultapi.IDMRtNoDataFoundException;
import com.ibm.iminer.resultapi.IDMStatisticValues;
import com.ibm.iminer.resultapi.IDMUnivariateStatistics;
import com.ibm.iminer.resultapi.IDMValue;
import com.ibm.iminer.util.IDMLocaleManager;
import com.ibm.iminer.util.IDMUtilities;

import java.util.ResourceBundle;

import org.xml.sax.Attributes;

public class IDMUnivariateStatisticsFactory extends IDMPMMLObjectFactory {
	/**
	 * The result under construction; the child factories' products are attached to it while
	 * parsing and it is completed in endElement.
	 */
	private IDMUnivariateStatistics univariateStatistics;
	/**
	 * Source position of the closing tag, captured in endElement and used as the line and column
	 * in every size warning; it is -1,-1 when the parser has no locator.
	 */
	private IDMResultAPILocator locator = null;

	/**
	 * Creates the empty result up front so that child factories can attach their products to it as
	 * soon as they start.
	 */
	public IDMUnivariateStatisticsFactory(IDMPMMLParser pmmlParser, String namespace) {
		super(pmmlParser, namespace);
		univariateStatistics = new IDMUnivariateStatistics();
	}
	

	/**
	 * Returns the same instance throughout parsing, so a caller may fetch it before endElement has
	 * completed it.
	 */
	public IDMUnivariateStatistics getUnivariateStatistics() {
		return univariateStatistics;
	}

	
	/**
	 * Handles an opening tag routed to this factory. Each child factory's product is linked to the
	 * result before that factory is pushed, because the child's later events go to the child
	 * rather than here.
	 */
	public void startElement(String namespaceURI, String localName, String name, Attributes atts) {
		IDMPMMLParser pmmlParser = getPMMLParser();
		// Attributes are matched by qualified name, so only an unprefixed field attribute is
		// picked up; a missing one is stored on the parser and also thrown.
		if(name.equals(getName())) {
			int length = atts.getLength();
			for(int i=0; i<length; i++) {
				if(atts.getQName(i).equals("field")) {
					univariateStatistics.setFieldName(atts.getValue(i));
				}
			}
			// UnivariateStatistics requires a 'field' attribute, throw an exception if it isn't defined
			if(univariateStatistics.getFieldName()==null) {
				Object[] messageParameters = {"UnivariateStats", "field"};
				IDMRtNoDataFoundException e = new IDMRtNoDataFoundException("required_attr_missing", messageParameters);
				pmmlParser.storeException(e);
				throw e;
			}
		}
		else if(name.equals("DiscrStats")) {
			// The child factory is fed the same start event first so it can read its own
			// attributes; then its product is linked here and it becomes the current factory for
			// the nested content. The three branches below follow the same pattern.
			IDMDiscreteStatisticsFactory discreteStatisticsFactory = new IDMDiscreteStatisticsFactory(pmmlParser, name);
			discreteStatisticsFactory.startElement(namespaceURI, localName, name, atts);
			univariateStatistics.setDiscreteStatistics(discreteStatisticsFactory.getDiscreteStatistics());
			pmmlParser.pushCurrentFactory(discreteStatisticsFactory);
		}
		else if(name.equals("ContStats")) {
			IDMContinuousStatisticsFactory continuousStatisticsFactory = new IDMContinuousStatisticsFactory(pmmlParser, name);
			continuousStatisticsFactory.startElement(namespaceURI, localName, name, atts);
			univariateStatistics.setContinuousStatistics(continuousStatisticsFactory.getContinuousStatistics());
			pmmlParser.pushCurrentFactory(continuousStatisticsFactory);
		}
		else if(name.equals("Counts")) {
			IDMCountsFactory countsFactory = new IDMCountsFactory(pmmlParser, name);
			countsFactory.startElement(namespaceURI, localName, name, atts);
			univariateStatistics.setCounts(countsFactory.getCounts());
			pmmlParser.pushCurrentFactory(countsFactory);
		}
		else if(name.equals("NumericInfo")) {
			IDMNumericInfoFactory numericInfoFactory = new IDMNumericInfoFactory(pmmlParser, name);
			numericInfoFactory.startElement(namespaceURI, localName, name, atts);
			univariateStatistics.setNumericInfo(numericInfoFactory.getNumericInfo());
			pmmlParser.pushCurrentFactory(numericInfoFactory);
		}
		else {
			// Any other child gets a plain base factory pushed, so the parser still has a current
			// factory for that element's nested events.
			pmmlParser.pushCurrentFactory(new IDMPMMLObjectFactory(pmmlParser, name));
		}
	}
	
	// Links the statistics to their mining field, fits the array sizes to the field's range (warning on overflow)
	// and derives missing NumericInfo values
	public void endElement(String namespaceURI, String localName, String name) {
		// Schema binding and array reconciliation run only when this factory's own element closes.
		if(name.equals(getName())) {
			IDMPMMLParser pmmlParser = getPMMLParser();
			
			if (pmmlParser.getLocator() != null)
				locator = new IDMResultAPILocator(pmmlParser.getLocator().getLineNumber(), pmmlParser.getLocator().getColumnNumber());
			else
				locator = new IDMResultAPILocator(-1, -1);
			
			// Linking needs the model's MiningSchema to have been parsed before this element
			// closes; a null field list is reported as a missing MiningSchema.
			IDMMiningField[] miningFields = pmmlParser.getModel().getMiningFields();
			if(miningFields==null) {
				Object[] messageParameters = {"MiningSchema"};
				IDMRtNoDataFoundException e = new IDMRtNoDataFoundException("required_tag_missing", messageParameters);
				pmmlParser.storeException(e);
				throw e;				
			}
			String fieldName = univariateStatistics.getFieldName();
			boolean found = false;
			// The first mining field whose name equals the field attribute wins, and the link is
			// made in both directions so each side can reach the other.
			for(int i=0; i<miningFields.length; i++) {
				if(fieldName.equals(miningFields[i].getName())) {
					univariateStatistics.setField(miningFields[i]);
					miningFields[i].setUnivariateStatistic(univariateStatistics);
					found = true;
					break;
				}
			}
			if(!found) {
				Object[] messageParameters = {"MiningField", "name", fieldName};
				IDMRtNoDataFoundException e = new IDMRtNoDataFoundException("tag_with_attr_name_missing", messageParameters);
				pmmlParser.storeException(e);
				throw e;
			}
			
			//*Stats can have an unspecified number of elements, but must be the same size
			IDMDataField relatedDataField = univariateStatistics.getField().getDataField();
			// The number of values declared on the data field sets the target length for the
			// discrete arrays; for example, a field with four values expects four frequencies.
			int range_size = relatedDataField.getRange().length;
			if (univariateStatistics.getDiscreteStatistics() != null)
			{
				// A longer frequency array is cut back after a warning: with four range values,
				// frequencies 1,2,3,4,5,6 become 1,2,3,4.
				if ((univariateStatistics.getDiscreteStatistics().getFrequencies() != null) && (univariateStatistics.getDiscreteStatistics().getFrequencies().length > range_size))
				{
					// The resource bundle class is resolved once, cached in the static field and
					// reused by every later warning.
					ResourceBundle resourceBundle = IDMLocaleManager.getResourceBundle(errorMessagesBundleClass == null ? (errorMessagesBundleClass = loadClass("IDMErrorMessagesResourceBundle")) : errorMessagesBundleClass);
					int lineNumber = -1;
					int columnNumber = -1;
					if (locator != null)
					{
						lineNumber = locator.getLineNumber();
						columnNumber = locator.getColumnNumber();
					}
					String messageFormat = resourceBundle.getString("frequencies_array_size_wrong_html");
					pmmlParser.addWarnings(IDMUtilities.format(messageFormat, new Object[] {new Integer(lineNumber), new Integer(columnNumber), "UnivariateStats", univariateStatistics.getField().getDataField().getName(), "Array" }));

					//truncate to the size of the data field's range
					int[] freq_diff = new int[range_size];
					for (int i = 0; i < range_size; ++i)
						freq_diff[i] = univariateStatistics.getDiscreteStatistics().getFrequencies()[i];

					univariateStatistics.getDiscreteStatistics().setFrequencies(freq_diff);
				}
				else
				{
					//pad with zeros up to the size of the data field's range
					int orig_size = 0;
					if (univariateStatistics.getDiscreteStatistics().getFrequencies() != null)
						orig_size = univariateStatistics.getDiscreteStatistics().getFrequencies().length;

					// An absent or empty frequency array is left untouched and only a partly
					// filled one is padded, so 3,5 with four range values becomes 3,5,0,0.
					if ((orig_size < range_size) && (orig_size > 0))
					{
						int[] freq_diff = new int[range_size];
						for (int i = 0; i < orig_size; ++i)
							freq_diff[i] = univariateStatistics.getDiscreteStatistics().getFrequencies()[i];
						for (int i = orig_size; i < range_size; ++i)
							freq_diff[i] = 0;

						univariateStatistics.getDiscreteStatistics().setFrequencies(freq_diff);
					}
				}

				// String values follow the same length rule as frequencies, so afterwards both
				// line up index by index with the range; unlike frequencies, an empty string array
				// is also padded.
				if (univariateStatistics.getDiscreteStatistics().getStringValues() != null)
				{
					if (univariateStatistics.getDiscreteStatistics().getStringValues().length > range_size)
					{
						ResourceBundle resourceBundle = IDMLocaleManager.getResourceBundle(errorMessagesBundleClass == null ? (errorMessagesBundleClass = loadClass("IDMErrorMessagesResourceBundle")) : errorMessagesBundleClass);
						int lineNumber = -1;
						int columnNumber = -1;
						if (locator != null)
						{
							lineNumber = locator.getLineNumber();
							columnNumber = locator.getColumnNumber();
						}
						String messageFormat = resourceBundle.getString("frequencies_array_size_wrong_html");
						pmmlParser.addWarnings(IDMUtilities.format(messageFormat, new Object[] {new Integer(lineNumber), new Integer(columnNumber), "UnivariateStats", univariateStatistics.getField().getDataField().getName(), "Array" }));

						//truncate to the size of the data field's range
						String[] freq_diff = new String[range_size];
						for (int i = 0; i < range_size; ++i)
							freq_diff[i] = univariateStatistics.getDiscreteStatistics().getStringValues()[i];

						univariateStatistics.getDiscreteStatistics().setStringValues(freq_diff);
					}
					else if (univariateStatistics.getDiscreteStatistics().getStringValues().length < range_size)
					{
						//pad with nulls up to the size of the data field's range
						String[] freq_diff = new String[range_size];
						for (int i = 0; i < univariateStatistics.getDiscreteStatistics().getStringValues().length; ++i)
							freq_diff[i] = univariateStatistics.getDiscreteStatistics().getStringValues()[i];
						for (int i = univariateStatistics.getDiscreteStatistics().getStringValues().length; i < range_size; ++i)
							freq_diff[i] = null;

						univariateStatistics.getDiscreteStatistics().setStringValues(freq_diff);
					}
				}
			}

			if (univariateStatistics.getContinuousStatistics() != null)
			{
				// For continuous statistics the expected length falls back to the number of
				// intervals when the data field declares no values.
				IDMInterval[] intervals = univariateStatistics.getContinuousStatistics().getIntervals();
				//without a value range, size the arrays by the number of intervals
				if (range_size == 0)
					range_size = intervals.length;

				// statisticValues keeps the object fetched here, and the sum checks below read
				// through it.
				IDMStatisticValues statisticValues = univariateStatistics.getContinuousStatistics().getStatisticValues();
				if ((statisticValues.getFrequencies() != null) && (statisticValues.getFrequencies().length > range_size))
				{
					//	exactly one more frequency than expected and the last interval is bounded on the right:
					//	append an interval that starts at the last interval's right margin
					if ((statisticValues.getFrequencies().length == range_size + 1) && (intervals[intervals.length - 1].hasRightMargin()))
					{
						// The appended interval starts at the last right margin and has no right
						// margin set. Its left end is open when the previous interval included
						// that margin and closed otherwise, so the boundary belongs to exactly one
						// interval: a last interval [10,20] with four frequencies for three
						// intervals gains (20, ...). The frequencies are kept whole and no warning
						// is issued.
						IDMInterval nextInterval = new IDMInterval();
						IDMIntervalType parent_interval_type = intervals[intervals.length - 1].getIntervalType();
						if (parent_interval_type.equals(IDMIntervalType.CLOSEDCLOSED_TYPE) || parent_interval_type.equals(IDMIntervalType.OPENCLOSED_TYPE))
							nextInterval.setIntervalType(IDMIntervalType.OPENOPEN_TYPE);
						else
							nextInterval.setIntervalType(IDMIntervalType.CLOSEDOPEN_TYPE);
						nextInterval.setLeftMargin(intervals[intervals.length - 1].getRightMargin());
						
						IDMInterval[] new_interval_array = new IDMInterval[intervals.length + 1];
						for (int i = 0; i < intervals.length; ++i)
							new_interval_array[i] = intervals[i];
						new_interval_array[intervals.length] = nextInterval;
						// range_size is not updated after the append, so the sum checks below
						// still use the old expected length and tolerate one extra entry.
						univariateStatistics.getContinuousStatistics().setIntervals(new_interval_array);
					}
					else
					{
						// Any other surplus, or a last interval with no right margin, is treated
						// as a size error: a warning is recorded and the frequencies are
						// truncated.
						ResourceBundle resourceBundle = IDMLocaleManager.getResourceBundle(errorMessagesBundleClass == null ? (errorMessagesBundleClass = loadClass("IDMErrorMessagesResourceBundle")) : errorMessagesBundleClass);
						int lineNumber = -1;
						int columnNumber = -1;
						if (locator != null)
						{
							lineNumber = locator.getLineNumber();
							columnNumber = locator.getColumnNumber();
						}
						String messageFormat = resourceBundle.getString("frequencies_array_size_wrong_html");
						pmmlParser.addWarnings(IDMUtilities.format(messageFormat, new Object[] {new Integer(lineNumber), new Integer(columnNumber), "UnivariateStats", univariateStatistics.getField().getDataField().getName(), "Array" }));
	
						//truncate to the expected size
						int[] freq_diff = new int[range_size];
						for (int i = 0; i < range_size; ++i)
							freq_diff[i] = univariateStatistics.getContinuousStatistics().getStatisticValues().getFrequencies()[i];
	
						univariateStatistics.getContinuousStatistics().getStatisticValues().setFrequencies(freq_diff);
					}
				}
				else
				{
					//pad with zeros up to the expected size
					int orig_size = 0;
					if (statisticValues.getFrequencies() != null)
						orig_size = statisticValues.getFrequencies().length;

					// As in the discrete case, only a partly filled frequency array is padded; a
					// null or empty one is left as it is.
					if ((orig_size < range_size) && (orig_size > 0))
					{
						int[] freq_diff = new int[range_size];
						for (int i = 0; i < orig_size; ++i)
							freq_diff[i] = statisticValues.getFrequencies()[i];
						for (int i = orig_size; i < range_size; ++i)
							freq_diff[i] = 0;

						univariateStatistics.getContinuousStatistics().getStatisticValues().setFrequencies(freq_diff);
					}
				}
				
				// Missing sums become zero arrays of the expected length; all-zero sums are
				// skipped by the mean derivation below, so they are not treated as data.
				if (statisticValues.getSumOfValues() == null)
				{
					double[] zeroes = new double[range_size];
					for (int i = 0; i < range_size; ++i)
						zeroes[i] = 0;
					univariateStatistics.getContinuousStatistics().getStatisticValues().setSumOfValues(zeroes);
				}
				else if (statisticValues.getSumOfValues().length > range_size + 1)
				{
					// An array that is two or more entries longer than expected is truncated to
					// exactly range_size with a warning, while exactly one extra entry, matching
					// an appended open-ended interval, is kept. For example, with three expected
					// entries five sums become three, while four stay four.
					ResourceBundle resourceBundle = IDMLocaleManager.getResourceBundle(errorMessagesBundleClass == null ? (errorMessagesBundleClass = loadClass("IDMErrorMessagesResourceBundle")) : errorMessagesBundleClass);
					int lineNumber = -1;
					int columnNumber = -1;
					if (locator != null)
					{
						lineNumber = locator.getLineNumber();
						columnNumber = locator.getColumnNumber();
					}
					String messageFormat = resourceBundle.getString("frequencies_array_size_wrong_html");
					pmmlParser.addWarnings(IDMUtilities.format(messageFormat, new Object[] {new Integer(lineNumber), new Integer(columnNumber), "UnivariateStats", univariateStatistics.getField().getDataField().getName(), "Array" }));

					//truncate to the expected size
					double[] freq_diff = new double[range_size];
					for (int i = 0; i < range_size; ++i)
						freq_diff[i] = statisticValues.getSumOfValues()[i];

					statisticValues.setSumOfValues(freq_diff);
				}
				else if (statisticValues.getSumOfValues().length < range_size)
				{
					// Short sum arrays are padded with zeros so that each expected position has a
					// value.
					double[] freq_diff = new double[range_size];
					for (int i = 0; i < statisticValues.getSumOfValues().length; ++i)
						freq_diff[i] = statisticValues.getSumOfValues()[i];
					for (int i = statisticValues.getSumOfValues().length; i < range_size; ++i)
						freq_diff[i] = 0;

					univariateStatistics.getContinuousStatistics().getStatisticValues().setSumOfValues(freq_diff);
				}

				// Sums of squares follow the same null, truncate and pad rules as the sums of
				// values.
				if (statisticValues.getSumOfSquaredValues() == null)
				{
					double[] zeroes = new double[range_size];
					for (int i = 0; i < range_size; ++i)
						zeroes[i] = 0;
					univariateStatistics.getContinuousStatistics().getStatisticValues().setSumOfSquaredValues(zeroes);
				}
				else if (statisticValues.getSumOfSquaredValues().length > range_size + 1)
				{
					ResourceBundle resourceBundle = IDMLocaleManager.getResourceBundle(errorMessagesBundleClass == null ? (errorMessagesBundleClass = loadClass("IDMErrorMessagesResourceBundle")) : errorMessagesBundleClass);
					int lineNumber = -1;
					int columnNumber = -1;
					if (locator != null)
					{
						lineNumber = locator.getLineNumber();
						columnNumber = locator.getColumnNumber();
					}
					String messageFormat = resourceBundle.getString("frequencies_array_size_wrong_html");
					pmmlParser.addWarnings(IDMUtilities.format(messageFormat, new Object[] {new Integer(lineNumber), new Integer(columnNumber), "UnivariateStats", univariateStatistics.getField().getDataField().getName(), "Array" }));

					//truncate to the expected size
					double[] freq_diff = new double[range_size];
					for (int i = 0; i < range_size; ++i)
						freq_diff[i] = statisticValues.getSumOfSquaredValues()[i];

					statisticValues.setSumOfSquaredValues(freq_diff);
				}
				else if (statisticValues.getSumOfSquaredValues().length < range_size)
				{
					double[] freq_diff = new double[range_size];
					for (int i = 0; i < statisticValues.getSumOfSquaredValues().length; ++i)
						freq_diff[i] = statisticValues.getSumOfSquaredValues()[i];
					for (int i = statisticValues.getSumOfSquaredValues().length; i < range_size; ++i)
						freq_diff[i] = 0;

					univariateStatistics.getContinuousStatistics().getStatisticValues().setSumOfSquaredValues(freq_diff);
				}
			
				//now that we know the data type, convert the IDMIntervals to IDMDateIntervals
				IDMDataType dataType = relatedDataField.getDataType();
				// Conversion happens only for a non-zero type code; the intervals are re-read
				// because the append step above may have replaced the array.
				if (dataType.getType() != 0)
				{
					intervals = univariateStatistics.getContinuousStatistics().getIntervals();
					IDMDateInterval[] dateIntervals = new IDMDateInterval[intervals.length];
					for (int i = 0; i < intervals.length; ++i)
						dateIntervals[i] = new IDMDateInterval(intervals[i], dataType);
					univariateStatistics.getContinuousStatistics().setIntervals(dateIntervals);
					
					//similarly, convert NumericInfo
					IDMNumericInfo numericInfo = univariateStatistics.getNumericInfo();
					IDMDateNumericInfo dateNumericInfo = new IDMDateNumericInfo(numericInfo, dataType);
					univariateStatistics.setNumericInfo(dateNumericInfo);
				}
			}
		}
		
		//if we haven't defined the NumericInfo for a particular dataField, but we have UnivariateStats/ContStats and OpType CONTINUOUS,
		//derive NumericInfo.Mean when:
		//	(1) It has not been defined yet
		//	(2) It has been defined, but it doesn't have a mean yet
		//if all Sum values are zeroes, skip this
		IDMDataField dataField = univariateStatistics.getField().getDataField();
		if ((univariateStatistics.getContinuousStatistics() != null) && (univariateStatistics.getContinuousStatistics().getStatisticValues() != null) &&
				(univariateStatistics.getNumericInfo() == null || (univariateStatistics.getNumericInfo() != null && Double.isNaN(univariateStatistics.getNumericInfo().getMean()))))
		{
			IDMStatisticValues statisticValues = univariateStatistics.getContinuousStatistics().getStatisticValues();
			// Only fields with the continuous op type get a mean derived from sums.
			if (dataField.getOpType().equals(IDMOpType.CONTINUOUS_TYPE))
			{
				double sum = 0;
				boolean isZero = true;
				if (statisticValues.getSumOfValues() != null)
				{
					// isZero stays true when every sum is zero, including arrays zero-filled
					// above, and then nothing is derived.
					for (int i = 0; i < statisticValues.getSumOfValues().length; ++i)
					{
						sum += statisticValues.getSumOfValues()[i];
						if (statisticValues.getSumOfValues()[i] != 0)
							isZero = false;
					}
				}
				int count = 0;
				if (statisticValues.getFrequencies() != null)
				{
					for (int i = 0; i < statisticValues.getFrequencies().length; ++i)
						count += statisticValues.getFrequencies()[i];
				}

				//if NumericInfo has not been retrieved from before, create a new one; otherwise, complete the old one
				if (!isZero)	//not zeros...
					if (count > 0)
					{
						IDMNumericInfo numeric_info;
						// An existing NumericInfo whose mean is NaN is completed in place and
						// keeps its other values.
						if (univariateStatistics.getNumericInfo() == null)
							numeric_info = new IDMNumericInfo();
						else
							numeric_info = univariateStatistics.getNumericInfo();

						// The mean is the total sum over the total count: sums 10 and 30 with
						// frequencies 2 and 3 give 40 / 5 = 8.
						double mean = sum / count;
						numeric_info.setMean(mean);

						double sum_of_squares = 0;
						boolean sumsZero = true;
						if (statisticValues.getSumOfSquaredValues() != null)
						{
							int valueCount = statisticValues.getSumOfSquaredValues().length;
							for (int i = 0; i < valueCount; ++i)
							{
								sum_of_squares += statisticValues.getSumOfSquaredValues()[i];
								if (statisticValues.getSumOfSquaredValues()[i] != 0)
									sumsZero = false;
							}
						}
						// Continuing the example, sums of squares 60 and 340 give sqrt(400 / 5 - 8
						// * 8) = sqrt(16) = 4; a negative difference would make the square root
						// NaN.
						if (!sumsZero)	//as above...and...not zeros...
							if (count > 0)
								//standard deviation = sqrt(sum of squares / n - mean^2)
								numeric_info.setStandardDeviation(java.lang.Math.sqrt((sum_of_squares / count) - (mean * mean)));

						if (numeric_info != null)
							univariateStatistics.setNumericInfo(numeric_info);
					}
			}
		}

		if ((univariateStatistics.getDiscreteStatistics() != null) &&
				(univariateStatistics.getNumericInfo() == null || (univariateStatistics.getNumericInfo() != null && Double.isNaN(univariateStatistics.getNumericInfo().getMean()))))
		{
			IDMDiscreteStatistics discreteStats = univariateStatistics.getDiscreteStatistics();
			// For a discrete numeric field the mean comes from the declared values weighted by
			// their frequencies.
			if (dataField.isDiscrete() && dataField.isNumeric())
			{
				//derive the mean from the frequency-weighted values of the range:
				int total_nodes = 0;
				double total_values = 0;
				Object[] range = dataField.getRange();
				//.....specifically, first ensure that the number of frequencies corresponds to the number of Values in the DataField
				if ((discreteStats.getFrequencies() != null) && (range.length == discreteStats.getFrequencies().length))
				{
					for (int i = 0; i < discreteStats.getFrequencies().length; ++i)
					{
						total_nodes += discreteStats.getFrequencies()[i];
						if (range[i] instanceof IDMValue)
							total_values += discreteStats.getFrequencies()[i] * ((Double)((IDMValue)range[i]).getValue()).doubleValue();
					}
					// A fresh NumericInfo replaces any existing one here, so values held beside
					// the NaN mean are not carried over; all-zero frequencies give 0.0 / 0, which
					// is NaN.
					IDMNumericInfo newInfo = new IDMNumericInfo();
					newInfo.setMean(total_values / total_nodes);
					univariateStatistics.setNumericInfo(newInfo);
				}
			}
		}
		
		//finally, if no mins or maxes yet, synthesize ONLY if all that was found was an IDMDiscreteStatistics structure:
		IDMNumericInfo numericInfo = univariateStatistics.getNumericInfo();
		// Minimum and maximum are derived when either is missing, and only from the discrete
		// statistics of a discrete numeric field; continuous statistics never supply them.
		if ((numericInfo == null) || (Double.isNaN(numericInfo.getMinimum()) || Double.isNaN(numericInfo.getMaximum())))
		{
			IDMDiscreteStatistics discreteStats = univariateStatistics.getDiscreteStatistics();
			if (discreteStats != null && discreteStats.getFrequencies() != null)
				if (dataField.isDiscrete() && dataField.isNumeric())
				{
					// Range entries are read at frequency indexes and cast to IDMValue holding a
					// Double, so the range must be at least as long as the frequency array.
					Object[] range = dataField.getRange();
					
					// Both start as NaN. The first loop seeds them from the first value with a
					// non-zero frequency, because Math.min and Math.max return NaN when either
					// argument is NaN.
					double min = Double.NaN;
					double max = Double.NaN;
					//find the _first_ real range (ugly, since this is a slow way of looping over discrete stats)
					for (int i = 0; i < discreteStats.getFrequencies().length; ++i)
						if (discreteStats.getFrequencies()[i] != 0)
						{
							min = ((Double)((IDMValue)range[i]).getValue()).doubleValue();
							max =((Double)((IDMValue)range[i]).getValue()).doubleValue();
							break;
						}

					//loop over _all_ remaining real ranges (ugly, since this is a slow way of looping over discrete stats)
					for (int i = 0; i < discreteStats.getFrequencies().length; ++i)
						if (discreteStats.getFrequencies()[i] != 0)
						{
							// For example, values 5,2,9 with frequencies 0,4,1 seed both at 2;
							// then min stays 2 and max becomes 9, and 5 is ignored because it was
							// never observed.
							min = java.lang.Math.min(min, ((Double)((IDMValue)range[i]).getValue()).doubleValue());
							max =java.lang.Math.max(max,((Double)((IDMValue)range[i]).getValue()).doubleValue());
						}
			
					if (!Double.isNaN(min) || !Double.isNaN(max))	//if still NaN, there is nothing to store
					{
						boolean storeNumericInfo = false;
						if (numericInfo == null)
						{
							numericInfo = new IDMNumericInfo();
							storeNumericInfo = true;
						}

						// Only a missing bound is filled, so a parsed minimum or maximum is kept.
						if (Double.isNaN(numericInfo.getMinimum()))
							numericInfo.setMinimum(min);
						if (Double.isNaN(numericInfo.getMaximum()))
							numericInfo.setMaximum(max);
						
						if (storeNumericInfo)
							univariateStatistics.setNumericInfo(numericInfo);
					}
				}
		}
	}
	/**
	 * Cached class of the localized error message bundle, loaded on the first warning and shared
	 * by all instances.
	 */
	static Class errorMessagesBundleClass;

	/**
	 * Resolves a class by name and turns a ClassNotFoundException into a NoClassDefFoundError, so
	 * callers need no checked exception handling.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
