/*
 * Stand-in for the native scoring library idmsjni: the Java side that idmsjni.c hands each native
 * method of com.ibm.iminer.scoringapi.IDMJScoringInterface to.
 *
 * Each scoring object is a handle into a table here (initCObj creates it, destroyCObj removes it).
 * No method throws: a failure gives a non-zero return code and the text that getErrorMsg returns.
 * A record is "<row><column name="f">v</column>...<column name="g" null="true"/></row>" (the row
 * element may be left out); a result is the tags of PMMLScorer, as in
 * "<ClassId>yes</ClassId><Confidence>0.75</Confidence>".
 */
package stubs.idmsjni;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

public final class ScoringLibrary {

  /** Return codes. */
  static final int OK = 0, NO_OBJECT = 1, LOAD_FAILED = 2, SCORE_FAILED = 3;

  /** The state of one scoring object. */
  private static final class ScoringObject {
    PMMLScorer model;
    String result = "";
    String error = "";
  }

  private static final Map<Long, ScoringObject> cvObjects = new ConcurrentHashMap<>();
  private static final AtomicLong cvLastHandle = new AtomicLong();

  private ScoringLibrary() {
  }

  /** Creates a scoring object and returns its handle (initCObj). */
  public static long create() {
    long handle = cvLastHandle.incrementAndGet();
    cvObjects.put(handle, new ScoringObject());
    return handle;
  }

  /** Frees a scoring object (destroyCObj). */
  public static void destroy(long handle) {
    cvObjects.remove(handle);
  }

  /** Initializes a scoring object; the language and country may be null. */
  public static int init(long handle, String language, String country) {
    return cvObjects.containsKey(handle) ? OK : NO_OBJECT;
  }

  /** Loads the PMML file at the path, as given (relative to the working directory). */
  public static int loadModel(long handle, String path) {
    ScoringObject object = cvObjects.get(handle);
    if (object == null) {
      return NO_OBJECT;
    }
    try (InputStream in = new FileInputStream(path)) {
      return load(object, in);
    } catch (Throwable e) {
      return fail(object, LOAD_FAILED, "cannot load the model " + path + ": " + e);
    }
  }

  /** Loads a model in the format of HeadedModel. */
  public static int loadHeadedModel(long handle, byte[] headedModel) {
    ScoringObject object = cvObjects.get(handle);
    if (object == null) {
      return NO_OBJECT;
    }
    try {
      return load(object, new ByteArrayInputStream(HeadedModel.pmml(headedModel).getBytes(StandardCharsets.UTF_8)));
    } catch (Throwable e) {
      return fail(object, LOAD_FAILED, "cannot load the headed model: " + e);
    }
  }

  /** Scores a record against the loaded model; getResult then returns the result. */
  public static int scoreRecord(long handle, String record) {
    ScoringObject object = cvObjects.get(handle);
    if (object == null) {
      return NO_OBJECT;
    }
    object.result = "";
    if (object.model == null) {
      return fail(object, SCORE_FAILED, "no model is loaded");
    }
    try {
      StringBuilder result = new StringBuilder();
      for (Map.Entry<String, Object> tag : object.model.score(parseRecord(record)).entrySet()) {
        result.append('<').append(tag.getKey()).append('>').append(tag.getValue())
            .append("</").append(tag.getKey()).append('>');
      }
      object.result = result.toString();
      object.error = "";
      return OK;
    } catch (Throwable e) {
      return fail(object, SCORE_FAILED, "cannot score the record " + record + ": " + e);
    }
  }

  /** Returns the text of the last failure ("" after a success). */
  public static String getErrorMsg(long handle) {
    ScoringObject object = cvObjects.get(handle);
    return object == null ? "idmsjni: no scoring object with the handle " + handle : object.error;
  }

  /** Returns the result of the last scoring ("" when it failed). */
  public static String getResult(long handle) {
    ScoringObject object = cvObjects.get(handle);
    return object == null ? "" : object.result;
  }

  private static int load(ScoringObject object, InputStream pmml) throws Exception {
    object.model = null;
    object.result = "";
    object.model = new PMMLScorer(pmml);
    object.error = "";
    return OK;
  }

  private static int fail(ScoringObject object, int rc, String message) {
    object.error = message;
    return rc;
  }

  /** Reads the columns of a record: name to text, null where null="true". */
  private static Map<String, Object> parseRecord(String record) throws Exception {
    DocumentBuilder parser = DocumentBuilderFactory.newInstance().newDocumentBuilder();
    parser.setErrorHandler(new DefaultHandler()); // a malformed record throws, without a print
    Element root = parser.parse(new InputSource(new StringReader("<record>" + record + "</record>"))).getDocumentElement();
    NodeList columns = root.getElementsByTagName("column");
    Map<String, Object> values = new HashMap<>();
    for (int i = 0; i < columns.getLength(); i++) {
      Element column = (Element) columns.item(i);
      values.put(column.getAttribute("name"),
          "true".equals(column.getAttribute("null")) ? null : column.getTextContent());
    }
    return values;
  }
}
