/*
 * Scores single records through RecordScorer against PMML model files. It covers tree, clustering
 * and regression results; the exceptions for unknown fields, for results the model kind lacks and
 * for files with no XML declaration; and PMML written by the result API after pruning. Records are
 * plain maps from field name to value, and each score call sets the results the getters return.
 * Model paths are resolved from the test class's resources to file system paths, since
 * RecordScorer takes a file name.
 */
package com.ibm.iminer.scoring;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.iminer.resultapi.classification.IDMTreeClassificationModel;
import com.ibm.iminer.resultapi.classification.IDMTreeNode;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLModelLoader;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLModelWriter;

/**
 * Scoring single records against PMML files through the native library idmsjni (its
 * stand-in, found through java.library.path).
 */
class RecordScorerTest {

	/**
	 * A leading slash resolves from the classpath root; otherwise the resource is found beside
	 * this class.
	 */
	private static String model(String name) throws Exception {
		return Paths.get(RecordScorerTest.class.getResource(name).toURI()).toString();
	}

	private static Map record(Object... nameValues) {
		Map record = new HashMap();
		for (int i = 0; i < nameValues.length; i += 2) {
			record.put(nameValues[i], nameValues[i + 1]);
		}
		return record;
	}

	@Test
	void scoresRecordsAgainstTreeClusteringAndRegressionModels() throws Exception {
		RecordScorer tree = new RecordScorer(model("tree.pmml"));
		tree.score(record("age", new Integer(20), "car", "van"));
		assertEquals("high", tree.getPredictedClass());
		assertEquals(0.75, tree.getConfidence(), 1e-9);
		// A String age and a null car value are accepted as record values.
		tree.score(record("age", "40", "car", null));
		assertEquals("low", tree.getPredictedClass());
		assertEquals(5 / 6.0, tree.getConfidence(), 1e-9);

		RecordScorer clustering = new RecordScorer();
		clustering.openModel(model("clustering.pmml"));
		clustering.score(record("x", new Double(9), "y", new Double(1)));
		assertEquals(1, clustering.getClusterID());
		assertEquals(2.0, clustering.getClusterScore(), 1e-9);
		assertEquals(1 / 3.0, clustering.getClusterQuality(), 1e-9);
		clustering.score(record("x", new Double(1), "y", new Double(8)));
		assertEquals(2, clustering.getClusterID());
		assertEquals(5.0, clustering.getClusterScore(), 1e-9);

		// the model testjni scores: 1250 - 32*age + 0.4*age^2 - 15*(age of car) + 4.5*(commute distance) + car type
		RecordScorer regression = new RecordScorer("PolyReg.pmml");
		// By the formula: 1250 - 32*18 + 0.4*324 - 15*3 + 4.5*24.3 = 1250 - 576 + 129.6 - 45 +
		// 109.35 = 867.95. The van term must therefore add 120 to reach 987.95.
		regression.score(record("age", new Integer(18), "age of car", new Integer(3), "car type", "van", "commute distance", new Double(24.3)));
		assertEquals(987.95, regression.getPredictedValue(), 1e-9);
		assertEquals(0, regression.getRBFRegionID());
		regression.score(record("age", new Integer(50), "age of car", new Integer(10), "car type", "sports", "commute distance", new Double(0)));
		// For age 50: -32*50 = -1600, 0.4*2500 = 1000 and -15*10 = -150, with no commute term; the
		// sports car type adds 310, giving 810.
		assertEquals(1250 - 1600 + 1000 - 150 + 310, regression.getPredictedValue(), 1e-9);
	}

	@Test
	void refusesUnknownFieldsWrongResultsAndFilesWithoutXmlDeclaration(@TempDir Path dir) throws Exception {
		RecordScorer clustering = new RecordScorer(model("clustering.pmml"));
		// A field the model does not know is refused with RecordException.
		assertThrows(RecordException.class, () -> clustering.score(record("colour", "red")));
		clustering.score(record("x", new Double(0), "y", new Double(1)));
		// A clustering result has no predicted class, so asking for one throws ResultException.
		assertThrows(ResultException.class, clustering::getPredictedClass);

		Path noDeclaration = dir.resolve("tree.pmml");
		String pmml = new String(Files.readAllBytes(Paths.get(model("tree.pmml"))), "UTF-8");
		// Cutting everything up to the end of the XML declaration leaves a file the constructor
		// must refuse with ModelException.
		Files.write(noDeclaration, pmml.substring(pmml.indexOf("?>") + 2).getBytes("UTF-8"));
		assertThrows(ModelException.class, () -> new RecordScorer(noDeclaration.toString()));
	}

	@Test
	void scoresPmmlWithoutNamespaceAsTheResultApiWritesItAfterPruning(@TempDir Path dir) throws Exception {
		// a PMML 2.0 tree without xmlns and without dataType on its DataFields: high above 50, below
		// that high unless the colour is green
		String pmml = new String(Files.readAllBytes(Paths.get(model("/pmml/tree.xml"))), "UTF-8");
		Path file = dir.resolve("tree.xml");
		// The regex strips every dataType attribute, so the scorer has to read the fields without
		// declared data types.
		Files.write(file, pmml.replaceAll(" dataType=\"\\w+\"", "").getBytes("UTF-8"));
		RecordScorer scorer = new RecordScorer(file.toString());
		scorer.score(record("age", new Double(30), "color", "red"));
		assertEquals("high", scorer.getPredictedClass());

		IDMTreeClassificationModel tree = (IDMTreeClassificationModel) new IDMPMMLModelLoader().loadModel(Files.newInputStream(file), null, null, false);
		((IDMTreeNode) tree.getRootNode().getChildren().get(1)).setPruned(true);
		Path pruned = dir.resolve("pruned.pmml");
		try (java.io.OutputStream out = Files.newOutputStream(pruned)) {
			new IDMPMMLModelWriter().writeModel(tree, out, null, false);
		}
		scorer = new RecordScorer(pruned.toString());
		scorer.score(record("age", new Double(30), "color", "red"));
		assertEquals("low", scorer.getPredictedClass());
	}
}
