/*
 * Loads PMML resources from the classpath folder /pmml, often after string edits that inject or
 * break markup, through IDMPMMLModelLoader, and checks the typed models that come back. The write
 * checks change a loaded model, serialize it with IDMPMMLModelWriter into a byte array and, in
 * most cases, load those bytes again, so the writer is judged by what the loader recovers. The
 * static helpers keep no state, and each check builds its own loader, writer and models. A small
 * Scorer subclass runs the scorer's metadata reader so that its view of the fields can be compared
 * with a generically loaded model.
 */
package com.ibm.iminer.resultapi;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.datamining.visualization.classification.ICompoundPredicate;
import com.ibm.datamining.visualization.classification.IPredicate;
import com.ibm.datamining.visualization.classification.ISimplePredicate;
import com.ibm.iminer.resultapi.assoc.IDMAssocItemset;
import com.ibm.iminer.resultapi.assoc.IDMAssocRule;
import com.ibm.iminer.resultapi.assoc.IDMAssociationModel;
import com.ibm.iminer.resultapi.classification.IDMCompoundPredicate;
import com.ibm.iminer.resultapi.classification.IDMConfusionMatrix;
import com.ibm.iminer.resultapi.classification.IDMConfusionMatrixType;
import com.ibm.iminer.resultapi.classification.IDMSimpleSetPredicate;
import com.ibm.iminer.resultapi.classification.IDMTreeClassificationModel;
import com.ibm.iminer.resultapi.classification.IDMTreeNode;
import com.ibm.iminer.resultapi.classification.IDMTruePredicate;
import com.ibm.iminer.resultapi.cluster.IDMCluster;
import com.ibm.iminer.resultapi.cluster.IDMClusteringMiningField;
import com.ibm.iminer.resultapi.cluster.IDMClusteringModel;
import com.ibm.iminer.resultapi.cluster.IDMCompareFunctionType;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLModelLoader;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLModelWriter;
import com.ibm.iminer.resultapi.regression.IDMRegressionModel;
import com.ibm.iminer.scoring.ModelException;
import com.ibm.iminer.scoring.Scorer;
import com.ibm.iminer.util.IDMLocaleManager;
import com.ibm.iminer.util.IDMUtilities;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;

/**
 * Loading, writing and the errors of the PMML result API, through
 * IDMPMMLModelLoader and IDMPMMLModelWriter as their callers use them.
 */
class ResultApiJobsTest {

    /**
     * Reads the whole resource into memory and closes the stream. getResourceAsStream returns null
     * for an unknown name, so a missing resource shows up as a NullPointerException from
     * readAllBytes.
     */
    static byte[] resource(String name) throws Exception {
        try (InputStream in = ResultApiJobsTest.class.getResourceAsStream("/pmml/" + name)) {
            return in.readAllBytes();
        }
    }

    /**
     * Each call wraps the bytes in a new stream and a new loader. options may be null. When
     * generic is true the result is an IDMGenericModel rather than the typed model class, as the
     * generic-load check shows.
     */
    static IDMModel load(byte[] pmml, Hashtable options, boolean generic) throws Exception {
        return new IDMPMMLModelLoader().loadModel(new ByteArrayInputStream(pmml), null, options, generic);
    }

    /**
     * Shorthand for a named resource, loaded with no options as a typed model.
     */
    static IDMModel load(String name) throws Exception {
        return load(resource(name), null, false);
    }

    /**
     * Uses the same null and false trailing arguments as the unchanged-copy check, unlike the
     * explicit "UTF-8" passed in the encoding check.
     */
    static byte[] write(IDMModel model) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new IDMPMMLModelWriter().writeModel(model, out, null, false);
        return out.toByteArray();
    }

    /**
     * Children come back untyped, so the cast expects IDMTreeNode elements, and an index past the
     * end fails in get.
     */
    static IDMTreeNode child(IDMTreeNode node, int index) {
        return (IDMTreeNode) node.getChildren().get(index);
    }

    @Test
    void loadsTreeClassificationModel() throws Exception {
        IDMTreeClassificationModel tree = (IDMTreeClassificationModel) load("tree.xml");

        assertEquals("riskTree", tree.getModelName());
        assertEquals("risk", tree.getTargetField().getName());
        assertArrayEquals(new String[] {"Low risk", "High risk"}, tree.getLabels());

        IDMTreeNode root = tree.getRootNode();
        assertTrue(root.getPredicate() instanceof IDMTruePredicate);
        assertEquals("low", root.getScore().getValue());
        // Distribution index 1 matches the second label, "High risk", which covers 4 records at
        // the root.
        assertEquals(4, root.getScoreDistributions()[1].getRecordCount());
        assertEquals("High risk", root.getScoreDistributions()[1].getValue().getDisplayValue());

        IDMTreeNode old = child(root, 0);
        ISimplePredicate ageOver50 = (ISimplePredicate) old.getPredicate();
        assertEquals("age", ageOver50.getFieldName());
        assertEquals(ISimplePredicate.GREATER_THAN_OPERATOR, ageOver50.getComparisonOperator());
        assertEquals(50, ageOver50.getValue());
        // The children of 1.1 are in a prunedNodes extension.
        assertTrue(old.isPruned() && old.isLeaf());
        // Although 1.1 reports itself as a leaf, its child list still holds the pruned node 1.1.1,
        // so isLeaf follows the pruned flag rather than the list.
        IDMSimpleSetPredicate colors = (IDMSimpleSetPredicate) child(old, 0).getPredicate();
        assertEquals(ISimplePredicate.IS_IN_OPERATOR, colors.getComparisonOperator());
        assertEquals("1.1.1", child(old, 0).getId());

        IDMTreeNode young = child(root, 1);
        assertFalse(young.isPruned());
        IDMCompoundPredicate or = (IDMCompoundPredicate) young.getPredicate();
        assertEquals(ICompoundPredicate.OR_OPERATOR, or.getBooleanOperator());
        IPredicate[] orParts = or.getPredicates();
        IDMCompoundPredicate and = (IDMCompoundPredicate) orParts[0];
        // The nested AND points back to the very OR instance that holds it.
        assertSame(or, and.getParent());
        assertEquals(2, and.getPredicates().length);
        assertEquals(ISimplePredicate.IS_MISSING_OPERATOR, ((ISimplePredicate) orParts[1]).getComparisonOperator());

        // Node partitions: the leaves carry their own, 1.2 sums those of its children.
        IDMPartitionFieldStatistics colorStats = young.getPartitionFieldStatistics()[0];
        // The three partition frequencies add up to the total: 1 + 4 + 1 = 6.
        assertEquals(6, colorStats.getCounts().getTotalFrequency());
        assertArrayEquals(new int[] {1, 4, 1}, colorStats.getStatisticValues().getFrequencies());

        // MatCells count from 1: a 2 x 2 matrix, cell (1,2) at offset (0,1).
        IDMConfusionMatrix confusion = tree.getConfusionMatrix();
        assertEquals(2, confusion.getNumberOfRows());
        assertEquals(1.0, confusion.getValue(0, 1));
        // With zero-based indices, (1,1) reads PMML cell (2,2).
        assertEquals(3.0, confusion.getValue(1, 1));
        // An empty warning text means the load raised no warnings.
        assertEquals("", tree.getWarnings().getWarnings().toString());

        assertEquals("riskTree", tree.getQualityData().getModelName());
        assertEquals("High risk", tree.getAllLiftData()[0].getTargetFieldDisplayValue());

        // derived fields keep the center fields of their normalizations
        byte[] derived = new String(resource("tree.xml"), StandardCharsets.UTF_8).replace("</DataDictionary>", "</DataDictionary><TransformationDictionary>"
                + "<DerivedField name=\"ageNorm\" optype=\"continuous\"><NormContinuous field=\"age\"><LinearNorm orig=\"0\" norm=\"0\"/><LinearNorm orig=\"100\" norm=\"1\"/></NormContinuous></DerivedField>"
                + "<DerivedField name=\"isRed\" optype=\"continuous\"><NormDiscrete field=\"color\" value=\"red\"/></DerivedField></TransformationDictionary>")
                .getBytes(StandardCharsets.UTF_8);
        // Derived fields come back in dictionary order: ageNorm first, then isRed.
        IDMDerivedField[] derivedFields = load(derived, null, false).getDerivedFields();
        // The LinearNorm pair orig 100 to norm 1 becomes the mapping entry 100.0 to 1.0.
        assertEquals(1.0, derivedFields[0].getContinuousCenterFields()[0].getContinuousFieldMapping().get(100.0));
        // The value attribute of NormDiscrete becomes the value of the discrete center field.
        assertEquals("red", derivedFields[1].getDiscreteCenterFields()[0].getValue());
    }

    @Test
    void loadsClusteringModel() throws Exception {
        IDMClusteringModel model = (IDMClusteringModel) load("cluster.xml");

        assertEquals("centerBased", model.getModelClass());
        assertEquals(2, model.getNumberOfClusters());
        IDMCluster[] clusters = model.getClustersForApplication();
        assertEquals("rich", clusters[0].getName());
        assertEquals(3, clusters[0].getSize());
        // Cluster indices start at 1 while the array starts at 0.
        assertEquals(1, clusters[0].getIndex());
        assertArrayEquals(new double[] {80000, 45}, clusters[0].getCenterVector());
        // The second cluster is named and sized by its Partition.
        assertEquals("young", clusters[1].getName());
        assertEquals(5, clusters[1].getSize());

        IDMClusteringMiningField income = (IDMClusteringMiningField) model.getMiningFields("income");
        IDMClusteringMiningField age = (IDMClusteringMiningField) model.getMiningFields("age");
        assertEquals("income", income.getDataField().getName());
        assertEquals(IDMCompareFunctionType.GAUSSSIM_TYPE, income.getCompareFunction());
        // Without one of its own, a field takes the compare function of the ComparisonMeasure.
        assertEquals(IDMCompareFunctionType.ABSDIFF_TYPE, age.getCompareFunction());
        // The field weight is read as a double even where the markup may give a whole number.
        assertEquals(2.0, age.getFieldWeight());
        assertEquals("squaredEuclidean", model.getComparisonMeasure().getAggregationFunction());
    }

    @Test
    void loadsAssociationModelOfBothPmmlVersions() throws Exception {
        // Both association resources must give identical counts, itemsets and rules, so the loop
        // names the resource in each assertion message.
        for (String name : new String[] {"assoc1.xml", "assoc2.xml"}) {
            IDMAssociationModel model = (IDMAssociationModel) load(name);

            assertEquals(3, model.getItemsCount(), name);
            assertEquals(4, model.getAssocStatistics().getNumberOfTransactions(), name);
            IDMAssocItemset[] itemsets = model.getItemSets();
            // The order of getItemSets is not relied on. Sorting by id makes index 2 the third id
            // in string order.
            Arrays.sort(itemsets, (a, b) -> a.getId().compareTo(b.getId()));
            assertEquals(2, itemsets[2].getItems().length, name);
            assertEquals("milk", itemsets[2].getItems()[1].getValue(), name);
            IDMAssocRule[] rules = model.getRules();
            // Rules print as antecedent=>consequent, so string sorting puts "1=>2" ahead of
            // "2=>3".
            Arrays.sort(rules, (a, b) -> a.toString().compareTo(b.toString()));
            assertEquals("1=>2", rules[0].toString(), name);
            assertEquals(1.0, rules[1].getConfidence(), name);
            // The consequent is the same itemset object as in the model's itemset array.
            assertSame(itemsets[2], rules[1].getConsequent(), name);
        }
    }

    @Test
    void loadsRegressionMiningModel() throws Exception {
        IDMRegressionModel model = (IDMRegressionModel) load("regression.xml");

        assertEquals("line", model.getModelName());
        // A regression mining model loads as IDMRegressionModel and reports REGRESSION_TYPE.
        assertEquals(IDMModelType.REGRESSION_TYPE, model.getModelType());
        assertEquals("y", model.getTargetField().getName());
        assertEquals(0.9, model.getQualityData().getModelQuality());
        assertEquals("line", model.getQualityData().getModelName());
    }

    /** Reads a model the way the scorers do. */
    static class MetadataScorer extends Scorer {
        /**
         * Runs Scorer's initModelMetadata from inside a subclass with a null second argument. The
         * getters then return what it stored.
         */
        void read(InputStream in) throws ModelException {
            initModelMetadata(in, null);
        }
    }

    @Test
    void genericLoadGivesFieldUsageAsTheScorerReadsIt() throws Exception {
        IDMModel model = load(resource("tree.xml"), null, true);

        // The check is on the exact class, so a subclass of IDMGenericModel would fail it.
        assertSame(IDMGenericModel.class, model.getClass());
        assertEquals(IDMModelType.TREE_TYPE, model.getModelType());
        assertSame(IDMUsageType.ACTIVE_TYPE, model.getMiningFields("color").getUsageType());
        assertSame(IDMUsageType.PREDICTED_TYPE, model.getMiningFields("risk").getUsageType());

        MetadataScorer scorer = new MetadataScorer();
        scorer.read(new ByteArrayInputStream(resource("tree.xml")));
        // Where the generic model reports TREE_TYPE, the scorer classifies the same tree as
        // CLASSIFICATION_TYPE.
        assertEquals(Scorer.CLASSIFICATION_TYPE, scorer.getModelType());
        // Only the active fields age and color are listed, and not the predicted risk. They are
        // sorted because their order is not fixed.
        String[] fields = scorer.getFieldNames();
        Arrays.sort(fields);
        assertArrayEquals(new String[] {"age", "color"}, fields);
        assertTrue(scorer.isCategoricalField("color") && scorer.isNumericalField("age"));
    }

    @Test
    void loadsQualityDataOnly() throws Exception {
        Hashtable options = new Hashtable();
        // This option makes the loader return an IDMQualityOnlyModel instead of the full tree.
        options.put(IDMModelLoader.READ_QUALITY_DATA_ONLY_KEY, IDMModelLoader.READ_QUALITY_DATA_ONLY_VALUE_YES);
        IDMQualityOnlyModel model = (IDMQualityOnlyModel) load(resource("tree.xml"), options, false);

        assertEquals(IDMModelType.TREE_TYPE, model.getModelType());
        IDMQualityData quality = model.getQualityData();
        // Here the target field is a plain name string, unlike getTargetField().getName() on full
        // models.
        assertEquals("risk", quality.getTargetField());
        assertEquals(0.8, quality.getModelQuality());
        IDMLiftData lift = quality.getLiftData()[0];
        // The display value of the target value comes from the data dictionary.
        assertEquals("High risk", lift.getTargetFieldDisplayValue());
        assertArrayEquals(new int[] {0, 5, 10}, lift.getXLiftValues());
    }

    @Test
    void writesModelsBack() throws Exception {
        // unchanged: the stored input is copied
        byte[] input = resource("cluster.xml");
        // A model that has not been changed is written back byte for byte.
        assertArrayEquals(input, write(load(input, null, false)));

        IDMAssociationModel assoc = (IDMAssociationModel) load("assoc2.xml");
        // Dropping "1=>2" leaves "2=>3". The written statistics must then count 1 rule, while all
        // 3 itemsets remain because only the rule was removed.
        for (IDMAssocRule rule : assoc.getRules()) {
            if (rule.toString().equals("1=>2")) {
                assoc.remove(rule);
            }
        }
        IDMAssociationModel assocBack = (IDMAssociationModel) load(write(assoc), null, false);
        assertEquals("[2=>3]", Arrays.toString(assocBack.getRules()));
        assertEquals(1, assocBack.getAssocStatistics().getNumberOfRules());
        assertEquals(3, assocBack.getItemSetsCount());

        // a model with items and itemsets but no rules
        byte[] noRules = new String(resource("assoc2.xml"), StandardCharsets.UTF_8).replaceAll("\\s*<AssociationRule [^>]*/>", "")
                .replace("numberOfRules=\"2\"", "numberOfRules=\"0\"").getBytes(StandardCharsets.UTF_8);
        IDMAssociationModel itemsets = (IDMAssociationModel) load(noRules, null, false);
        // Removing itemset "3" leaves 2 itemsets. removeUnusedItems then drops items no remaining
        // itemset uses, which leaves 2 of the 3 items.
        itemsets.removeItemSet("3");
        itemsets.removeUnusedItems();
        IDMAssociationModel itemsetsBack = (IDMAssociationModel) load(write(itemsets), null, false);
        assertEquals(2, itemsetsBack.getItemSetsCount());
        assertEquals(2, itemsetsBack.getItems().length);

        // the center of "rich" is written over two lines
        byte[] twoLines = new String(resource("cluster.xml"), StandardCharsets.UTF_8).replace("80000 45", "80000\n45").getBytes(StandardCharsets.UTF_8);
        IDMClusteringModel cluster = (IDMClusteringModel) load(twoLines, null, false);
        // renameCluster records the change as old name to new name, here "young" to "juniors".
        cluster.renameCluster(cluster.getClustersForApplication()[1], "juniors");
        assertEquals("juniors", cluster.getModelChanges().get("young"));
        IDMClusteringModel clusterBack = (IDMClusteringModel) load(write(cluster), null, false);
        assertEquals("juniors", clusterBack.getClustersForApplication()[1].getName());
        // The unrenamed cluster keeps its name and its two-line center after the round trip.
        assertEquals("rich", clusterBack.getClustersForApplication()[0].getName());
        assertArrayEquals(new double[] {80000, 45}, clusterBack.getClustersForApplication()[0].getCenterVector());

        // written in another encoding than the model declares
        byte[] latin1 = new String(resource("cluster.xml"), StandardCharsets.UTF_8).replace("UTF-8", "ISO-8859-1").getBytes(StandardCharsets.ISO_8859_1);
        IDMClusteringModel clusterLatin1 = (IDMClusteringModel) load(latin1, null, false);
        clusterLatin1.renameCluster(clusterLatin1.getClustersForApplication()[1], "j\u00fcnger");
        ByteArrayOutputStream utf8 = new ByteArrayOutputStream();
        new IDMPMMLModelWriter().writeModel(clusterLatin1, utf8, "UTF-8", false);
        assertEquals("j\u00fcnger", ((IDMClusteringModel) load(utf8.toByteArray(), null, false)).getClustersForApplication()[1].getName());

        IDMTreeClassificationModel tree = (IDMTreeClassificationModel) load("tree.xml");
        // Pruning node 1.2 in memory must survive writing. After reading back it is a pruned leaf
        // that still keeps its 2 children, and 1.1 stays pruned as in the resource.
        child(tree.getRootNode(), 1).setPruned(true);
        IDMTreeClassificationModel treeBack = (IDMTreeClassificationModel) load(write(tree), null, false);
        IDMTreeNode young = child(treeBack.getRootNode(), 1);
        assertTrue(young.isPruned() && young.isLeaf());
        assertEquals(2, young.getChildren().size());
        assertTrue(child(treeBack.getRootNode(), 0).isPruned());
        // The matrix read back from the written output has the estimated type.
        assertEquals(IDMConfusionMatrixType.ESTIMATED_TYPE, treeBack.getConfusionMatrix().getConfusionMatrixType());
    }

    @Test
    void corruptPmmlAndWrongValueGiveCheckedExceptions() throws Exception {
        // The message bundle is looked up through a class in the default package and supplies the
        // patterns for the expected messages.
        ResourceBundle messages = IDMLocaleManager.getResourceBundle(Class.forName("IDMErrorMessagesResourceBundle"));
        String tree = new String(resource("tree.xml"), StandardCharsets.UTF_8);

        byte[] corrupt = tree.replace("</DataDictionary>", "</Dictionary>").getBytes(StandardCharsets.UTF_8);
        IDMParserException parse = assertThrows(IDMParserException.class, () -> load(corrupt, null, false));
        String fatal = messages.getString("parse_fatal");
        // Only the text before the first '{' placeholder of parse_fatal is compared, because the
        // parser's details fill in the rest.
        assertTrue(parse.getMessage().startsWith(fatal.substring(0, fatal.indexOf('{'))), parse.getMessage());
        // Line and column of the mismatched end tag.
        assertTrue(parse.getMessage().contains("Location: 12:"), parse.getMessage());

        byte[] wrong = tree.replace("optype=\"continuous\"", "optype=\"sometimes\"").getBytes(StandardCharsets.UTF_8);
        IDMIncorrectValueException value = assertThrows(IDMIncorrectValueException.class, () -> load(wrong, null, false));
        assertEquals(5, value.getLineNumber());
        assertTrue(value.getColumnNumber() > 0);
        // The message must equal the attr_value_invalid pattern filled in with the element, the
        // attribute and the bad value.
        assertEquals(IDMUtilities.format(messages.getString("attr_value_invalid"),
                new Object[] {"DataField", "optype", "sometimes"}), value.getMessage());
    }
}
