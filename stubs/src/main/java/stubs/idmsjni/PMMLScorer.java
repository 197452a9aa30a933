/*
 * Stand-in for the scoring engine of the native scoring library idmsjni: scores records against
 * one PMML model with the JPMML evaluator (the DB2 stand-in can apply its models with it too).
 */
package stubs.idmsjni;

import java.io.InputStream;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.dmg.pmml.Model;
import org.dmg.pmml.ResultFeature;
import org.dmg.pmml.Version;
import org.dmg.pmml.clustering.Cluster;
import org.dmg.pmml.clustering.ClusteringModel;
import org.jpmml.evaluator.Classification;
import org.jpmml.evaluator.Evaluator;
import org.jpmml.evaluator.EvaluatorUtil;
import org.jpmml.evaluator.HasModel;
import org.jpmml.evaluator.HasProbability;
import org.jpmml.evaluator.InputField;
import org.jpmml.evaluator.LoadingModelEvaluatorBuilder;
import org.jpmml.evaluator.clustering.ClusterAffinityDistribution;
import org.jpmml.model.filters.ImportFilter;
import org.jpmml.model.filters.NamespaceFilter;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

public class PMMLScorer {

  /** Result tags: predicted class and its confidence (classification). */
  public static final String CLASS_ID = "ClassId", CONFIDENCE = "Confidence";
  /** Result tags: cluster id 0..n-1, quality and score (clustering). */
  public static final String CLUSTER_ID = "ClusID1", QUALITY = "Q1", SCORE = "Score1";
  /** Result tags: predicted value and region id (regression). */
  public static final String PREDICTED_VALUE = "predVal", REGION_ID = "RegionID";

  private final Evaluator evaluator;

  /** Reads and checks the PMML model in the stream. */
  public PMMLScorer(InputStream pmml) throws Exception {
    evaluator = new LoadingModelEvaluatorBuilder().setFilters(List.of(new CurrentNamespaceFilter(), new ImportFilter())).load(pmml)
        .setExtraResultFeatures(EnumSet.of(ResultFeature.PROBABILITY))
        .build();
    evaluator.verify();
  }

  /**
   * Scores one record (field name to value; null or absent is missing). A text value is trimmed,
   * and a value in double quotes loses them (a quoted CHAR value such as "      van" is van).
   * Returns the result tags with their values, in order: ClassId and Confidence for a
   * classification model, ClusID1, Q1, Score1 and Confidence for a clustering model, predVal and RegionID
   * for a regression model.
   */
  public Map<String, Object> score(Map<String, ?> record) {
    Map<String, Object> arguments = new LinkedHashMap<>();
    boolean known = false;
    for (InputField field : evaluator.getInputFields()) {
      Object value = clean(record.get(field.getName()));
      known |= value != null;
      arguments.put(field.getName(), field.prepare(value));
    }
    if (!known) {
      throw new IllegalArgumentException("the record holds a value for none of the model's fields "
          + evaluator.getInputFields().stream().map(InputField::getName).collect(Collectors.joining(", ")));
    }
    Object target = evaluator.evaluate(arguments).get(evaluator.getTargetFields().get(0).getName());
    if (target == null) {
      throw new IllegalArgumentException("the model gives no prediction for this record");
    }
    Map<String, Object> result = new LinkedHashMap<>();
    switch (evaluator.getMiningFunction()) {
      case CLASSIFICATION:
        Object predicted = EvaluatorUtil.decode(target);
        result.put(CLASS_ID, predicted);
        if (target instanceof HasProbability) {
          result.put(CONFIDENCE, ((HasProbability) target).getProbability(predicted));
        }
        break;
      case CLUSTERING:
        ClusterAffinityDistribution<?> clusters = (ClusterAffinityDistribution<?>) target;
        double affinity = clusters.getEntityAffinity();
        boolean distance = clusters.getType() == Classification.Type.DISTANCE;
        result.put(CLUSTER_ID, indexOf(clusters.getEntity()));
        // quality in 0..1: a similarity as it is, a distance d as 1/(1+d)
        result.put(QUALITY, distance ? 1 / (1 + affinity) : affinity);
        result.put(SCORE, affinity);
        // confidence against the runner-up: d2/(d1+d2) for the distances, s1/(s1+s2) for the
        // similarities of the two best clusters (1 with one cluster, 0.5 for a tie at 0)
        List<Double> ranking = clusters.getAffinityRanking();
        double second = ranking.size() > 1 ? ranking.get(1) : Double.NaN;
        double sum = affinity + second;
        result.put(CONFIDENCE, ranking.size() < 2 ? 1.0 : sum == 0 ? 0.5 : (distance ? second : affinity) / sum);
        break;
      case REGRESSION:
        result.put(PREDICTED_VALUE, ((Number) EvaluatorUtil.decode(target)).doubleValue());
        // a plain regression has one region
        result.put(REGION_ID, 0);
        break;
      default:
        throw new IllegalArgumentException("mining function " + evaluator.getMiningFunction() + " is not scored");
    }
    return result;
  }

  /**
   * Reads a document without a namespace, or with that of PMML 1.x or 2.x, as PMML of the current version.
   * A DataField without a dataType (PMML 2.x has none) gets double when it is continuous, string otherwise.
   */
  private static class CurrentNamespaceFilter extends NamespaceFilter {
    @Override
    public String filterNamespaceURI(String namespaceURI) {
      boolean older = namespaceURI.isEmpty() || namespaceURI.matches("http://www\\.dmg\\.org/PMML-[12]_\\d");
      return older ? Version.PMML_4_4.getNamespaceURI() : namespaceURI;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
      if ("DataField".equals(localName) && attributes.getIndex("dataType") < 0) {
        AttributesImpl typed = new AttributesImpl(attributes);
        typed.addAttribute("", "dataType", "dataType", "CDATA", "continuous".equals(attributes.getValue("optype")) ? "double" : "string");
        attributes = typed;
      }
      super.startElement(uri, localName, qName, attributes);
    }
  }

  private int indexOf(Cluster cluster) {
    Model model = ((HasModel<?>) evaluator).getModel();
    List<Cluster> clusters = ((ClusteringModel) model).getClusters();
    for (int i = 0; i < clusters.size(); i++) {
      if (clusters.get(i) == cluster) {
        return i;
      }
    }
    throw new IllegalStateException("winning cluster not in the model");
  }

  private static Object clean(Object value) {
    if (!(value instanceof String)) {
      return value;
    }
    String text = ((String) value).trim();
    if (text.length() >= 2 && text.startsWith("\"") && text.endsWith("\"")) {
      text = text.substring(1, text.length() - 1).trim();
    }
    return text;
  }
}
