/*
 * Builds an IDMAccuracyData object from a SAX-parsed accuracy element and its per-bin child
 * arrays. When the element named at construction starts, startElement reads four x- attributes and
 * creates the data object. Each X-...PerBin or X-BoundaryValues child sets arrayType and pushes
 * this factory again, and each nested Array gets its own IDMArrayFactory. setValues moves a
 * finished array into the field chosen by arrayType, either when the next wrapper child starts or
 * when the accuracy element ends. endElement then checks the array lengths against recordsPerBin
 * and copies the arrays into the data object, so the main element's start must come before its
 * end.
 */
package com.ibm.iminer.resultapi.pmmlsupport;

import com.ibm.iminer.resultapi.IDMAccuracyData;
import com.ibm.iminer.resultapi.IDMArray;
import com.ibm.iminer.resultapi.IDMResultAPILocator;
import com.ibm.iminer.resultapi.IDMRtIncorrectDataException;
import com.ibm.iminer.util.IDMLocaleManager;
import com.ibm.iminer.util.IDMUtilities;

import java.util.ResourceBundle;

import org.xml.sax.Attributes;

public class IDMAccuracyDataFactory extends IDMPMMLObjectFactory {
  /**
   * Created only when the main element starts; endElement writes the per-bin arrays into it.
   */
  private IDMAccuracyData accuracyData;
  private String targetFieldValue;
  private String targetFieldDisplayValue;
  /**
   * Stays NaN when the attribute is absent, so the data object gets NaN rather than zero.
   */
  private double accuracyQuality = Double.NaN;
  private double rSquared = Double.NaN;
  /**
   * The per-bin arrays stay null until setValues fills them; endElement skips the boundary and
   * relative chi-square setters while those two are null.
   */
  private int[] recordsPerBin = null;
  private double[] sumPredValPerBin = null;
  private double[] boundaryValues = null;
  private double[] sumPredErrPerBin = null;
  private double[] sumSqrDevPerBin = null;
  private double[] relChiSqrPerBin = null;
  /**
   * Selects which per-bin field the next setValues call writes; each wrapper child's start handler
   * sets it.
   */
  private int arrayType;
  /**
   * Codes for arrayType, one per wrapper child element.
   */
  private static final int RECORDS_PER_BIN_TYPE = 0;
  private static final int SUM_PRED_VAL_PER_BIN_TYPE = 1;
  private static final int BOUNDARY_VALUES_TYPE = 2;
  private static final int SUM_PRED_ERR_PER_BIN_TYPE = 3;
  private static final int SUM_SQR_DEV_PER_BIN_TYPE = 4;
  private static final int REL_CHI_SQR_PER_BIN_TYPE = 5;
  private IDMResultAPILocator attributesLocator = null;
  /**
   * Holds the factory of the latest Array until setValues stores its result and nulls it, so a
   * non-null value means an array is parsed but not yet stored.
   */
  private IDMArrayFactory arrayFactory;

  public IDMAccuracyDataFactory(IDMPMMLParser parser, String name) {
    super(parser, name);
  }

  public IDMAccuracyData getAccuracyData() {
    return accuracyData;
  }

  public void startElement(String URI, String localname, String qName, Attributes attributes) {
    IDMPMMLParser parser = getPMMLParser();
    if (qName.equals(getName())) {
      int nrAttributes = attributes.getLength();
      for (int i = 0; i < nrAttributes; i++) {
        String attr = attributes.getQName(i);
        if (attr.equals("x-targetFieldValue")) {
          targetFieldValue = attributes.getValue(i);
        }
        else if (attr.equals("x-targetFieldDisplayValue")) {
          targetFieldDisplayValue = attributes.getValue(i);
        }
        else if (attr.equals("x-accuracyQuality")) {
          // The value is trimmed before parsing; a non-numeric value throws NumberFormatException
          // out of this handler.
          accuracyQuality = Double.parseDouble(attributes.getValue(i).trim());
        }
        else if (attr.equals("x-rSquared")) {
          rSquared = Double.parseDouble(attributes.getValue(i).trim());
        }
      }
      // The object is created after the loop, so attribute order does not matter; absent string
      // attributes are passed as null.
      accuracyData = new IDMAccuracyData();
      accuracyData.setTargetFieldValue(targetFieldValue);
      accuracyData.setTargetFieldDisplayValue(targetFieldDisplayValue);
      accuracyData.setAccuracyQuality(accuracyQuality);
      accuracyData.setRSquared(rSquared);
      // Records the element position, or -1,-1 when the parser has no locator.
      if (parser.getLocator() != null)
        attributesLocator = new IDMResultAPILocator(parser.getLocator().getLineNumber(), parser.getLocator().getColumnNumber());
      else
        attributesLocator = new IDMResultAPILocator(-1, -1);
    }
    else if (qName.equals("X-RecordsPerBin")) {
      // A pending array is stored under the previous arrayType before arrayType changes; without
      // this, an Array read inside X-RecordsPerBin would be filed as sum-pred-val values once
      // X-SumPredValPerBin starts.
      if (arrayFactory != null)
        setValues();
      arrayType = RECORDS_PER_BIN_TYPE;
      // Pushes this factory again so that the Array nested in the wrapper comes back to this
      // startElement.
      parser.pushCurrentFactory(this);
    }
    else if (qName.equals("X-SumPredValPerBin")) {
      if (arrayFactory != null)
        setValues();
      arrayType = SUM_PRED_VAL_PER_BIN_TYPE;
      parser.pushCurrentFactory(this);
    }
    else if (qName.equals("X-BoundaryValues")) {
      if (arrayFactory != null)
        setValues();
      arrayType = BOUNDARY_VALUES_TYPE;
      parser.pushCurrentFactory(this);
    }
    else if (qName.equals("X-SumPredErrPerBin")) {
      if (arrayFactory != null)
        setValues();
      arrayType = SUM_PRED_ERR_PER_BIN_TYPE;
      parser.pushCurrentFactory(this);
    }
    else if (qName.equals("X-SumSqrDevPerBin")) {
      if (arrayFactory != null)
        setValues();
      arrayType = SUM_SQR_DEV_PER_BIN_TYPE;
      parser.pushCurrentFactory(this);
    }
    else if (qName.equals("X-RelChiSqrPerBin")) {
      if (arrayFactory != null)
        setValues();
      arrayType = REL_CHI_SQR_PER_BIN_TYPE;
      parser.pushCurrentFactory(this);
    }
    else if (qName.equals("Array")) {
      // The new factory handles the Array start tag directly, then is pushed to take the events
      // inside the Array element.
      arrayFactory = new IDMArrayFactory(parser, qName);
      arrayFactory.startElement(URI, localname, qName, attributes);
      parser.pushCurrentFactory(arrayFactory);
    }
    else
      getPMMLParser().pushCurrentFactory(new IDMPMMLObjectFactory(parser, qName));
  }

  public void endElement(String URI, String localname, String qName) {
    // Only the end of the factory's own element does work; ends of children fall through with no
    // effect.
    if (qName.equals(getName())) {
      IDMPMMLParser parser = getPMMLParser();
      int lineNr = -1;
      int columnNr = -1;
      // Stores the last Array, which no later wrapper start has flushed.
      if (arrayFactory != null)
        setValues();
      if (parser.getLocator() != null) {
        lineNr = parser.getLocator().getLineNumber();
        columnNr = parser.getLocator().getColumnNumber();
      }
      // The length check runs only when at least one array was read; with none, every setter
      // receives null.
      if (recordsPerBin != null || sumPredValPerBin != null || boundaryValues != null || sumPredErrPerBin != null
          || sumSqrDevPerBin != null || relChiSqrPerBin != null) {
        int l = recordsPerBin.length;
        // recordsPerBin sets the reference length, and the two optional arrays are compared only
        // when present; for example, 10 record counts with 9 sum-pred-err values fail here.
        if (sumPredValPerBin.length != l || (boundaryValues != null && boundaryValues.length != l) || sumPredErrPerBin.length != l
            || sumSqrDevPerBin.length != l || (relChiSqrPerBin != null && relChiSqrPerBin.length != l)) {
          String msg;
          String HTMLmsg;
          ResourceBundle bundle = IDMLocaleManager.getResourceBundle(class$errorMessagesBundleClass != null ? class$errorMessagesBundleClass :
                                                 (class$errorMessagesBundleClass = classForName("IDMErrorMessagesResourceBundle")));
          Object args[] = null;
          // The first mismatch in this order names the array in the message; the three args fill
          // the array_sizes_invalid templates.
          if (sumPredValPerBin.length != l) {
            args = new Object[] { "X-SumPredValPerBin", "Array", "X-RecordsPerBin" };
          }
          else if (boundaryValues != null && boundaryValues.length != l) {
            args = new Object[] { "X-BoundaryValues", "Array", "X-RecordsPerBin" };
          }
          else if (sumPredErrPerBin.length != l) {
            args = new Object[] { "X-SumPredErrPerBin", "Array", "X-RecordsPerBin" };
          }
          else if (sumSqrDevPerBin.length != l) {
            args = new Object[] { "X-SumSqrDevPerBin", "Array", "X-RecordsPerBin" };
          }
          else if (relChiSqrPerBin != null && relChiSqrPerBin.length != l) {
            args = new Object[] { "X-RelChiSqrPerBin", "Array", "X-RecordsPerBin" };
          }
          msg = IDMUtilities.format(bundle.getString("array_sizes_invalid"), args);
          HTMLmsg = IDMUtilities.format(bundle.getString("array_sizes_invalid_html"), args);
          IDMRtIncorrectDataException exception = new IDMRtIncorrectDataException(lineNr, columnNr, msg, HTMLmsg);
          // The exception is stored in the parser before it is thrown.
          parser.storeException(exception);
          throw exception;
        }
      }
      accuracyData.setRecordsPerBin(recordsPerBin);
      accuracyData.setSumPredValPerBin(sumPredValPerBin);
      if (boundaryValues != null)
        accuracyData.setBoundaryValues(boundaryValues);
      accuracyData.setSumPredErrPerBin(sumPredErrPerBin);
      accuracyData.setSumSqrDevPerBin(sumSqrDevPerBin);
      if (relChiSqrPerBin != null)
        accuracyData.setRelChiSqrPerBin(relChiSqrPerBin);
    }
  }

  /**
   * Reads the array from arrayFactory and stores it as an int array for records per bin or a real
   * array for the other types; callers check that arrayFactory is non-null first.
   */
  public void setValues() {
    IDMArray array = arrayFactory.getArray();
    if (arrayType == RECORDS_PER_BIN_TYPE)
      recordsPerBin = array.getIntArray();
    else if (arrayType == SUM_PRED_VAL_PER_BIN_TYPE)
      sumPredValPerBin = array.getRealArray();
    else if (arrayType == BOUNDARY_VALUES_TYPE)
      boundaryValues = array.getRealArray();
    else if (arrayType == SUM_PRED_ERR_PER_BIN_TYPE)
      sumPredErrPerBin = array.getRealArray();
    else if (arrayType == SUM_SQR_DEV_PER_BIN_TYPE)
      sumSqrDevPerBin = array.getRealArray();
    else if (arrayType == REL_CHI_SQR_PER_BIN_TYPE)
      relChiSqrPerBin = array.getRealArray();
    // Marks the array as consumed so a later flush cannot store it again under a new arrayType.
    arrayFactory = null;
  }

  /**
   * Filled on first use by the ternary in endElement, so Class.forName runs only once per loaded
   * class.
   */
  static Class class$errorMessagesBundleClass; // cache

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError so the lookup
   * fits inside an expression.
   */
  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
