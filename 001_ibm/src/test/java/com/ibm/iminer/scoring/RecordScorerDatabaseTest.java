/*
 * Tests RecordScorer against models held in database tables. The test creates a customer table,
 * builds a classification model and a regression model on it through the IDMMX build tasks and
 * procedures, then scores records in Java. The regression result is compared with the database's
 * own apply function. Both models are also exported as PMML and loaded as generic models, and a
 * second test checks the message for a model name absent from the table. The helpers bind
 * parameters by position and close statements and result sets. The connection comes from
 * DriverManager for the jdbc URL given, so a matching driver must be on the class path.
 */
package com.ibm.iminer.scoring;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.ibm.iminer.resultapi.IDMModel;
import com.ibm.iminer.resultapi.IDMModelType;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLModelLoader;

/**
 * RecordScorer scores records with models stored in a table of the DB2 stand-in (built
 * there by DM_buildClasModel / DM_buildRegModel) and scores them as the database does; the PMML
 * the database exports loads as a generic model.
 */
class RecordScorerDatabaseTest {

	/** The statement with the values of its parameters. */
	private static PreparedStatement statement(Connection con, String sql, Object... values) throws Exception {
		// JDBC parameters count from 1, hence i + 1. The caller closes the statement.
		PreparedStatement stmt = con.prepareStatement(sql);
		for (int i = 0; i < values.length; i++) {
			stmt.setObject(i + 1, values[i]);
		}
		return stmt;
	}

	private static void execute(Connection con, String sql, Object... values) throws Exception {
		try (PreparedStatement stmt = statement(con, sql, values)) {
			stmt.execute();
		}
	}

	/**
	 * Returns the first column of the first row as a string; the query must return at least one
	 * row.
	 */
	private static String value(Connection con, String query, Object... values) throws Exception {
		try (PreparedStatement stmt = statement(con, query, values); ResultSet rs = stmt.executeQuery()) {
			rs.next();
			return rs.getString(1);
		}
	}

	/** Stores the model of the kind (Clas / Reg) built on S2.CUSTOMERS for the target. */
	private static void build(Connection con, String kind, String models, String target) throws Exception {
		// Task and model share one id, S2.CLAS or S2.REG, built from the kind in upper case.
		String name = "S2." + kind.toUpperCase();
		// Deleting the task first lets the test run repeatedly without a duplicate task id.
		execute(con, "DELETE FROM IDMMX." + kind + "Tasks WHERE ID = ?", name);
		// The task reads S2.CUSTOMERS as mining data, passes a NULL second mining data cast to its
		// type, and uses settings naming the target column; the id and the target are the only
		// bound parameters.
		execute(con, "INSERT INTO IDMMX." + kind + "Tasks VALUES (?, IDMMX.DM_" + kind + "BldTask()..DM_def" + kind
				+ "BldTask(IDMMX.DM_MiningData()..DM_defMiningData('S2.CUSTOMERS'), CAST(NULL AS IDMMX.DM_MiningData), IDMMX.DM_"
				+ kind + "Settings()..DM_set" + kind + "Target(?)))", name, target);
		// The procedure reads the task by id from the tasks table and stores the model under the
		// same name in the models table that models names.
		execute(con, "CALL IDMMX.DM_build" + kind + "Model('IDMMX." + kind.toUpperCase() + "TASKS', 'TASK', 'ID', ?, NULL, 'IDMMX."
				+ models + "', 'MODEL', 'MODELNAME', ?)", name, name);
	}

	private static IDMModel genericModel(Connection con, String function, String models, String name) throws Exception {
		// Exports the stored model as PMML text through the DM_exp function matching the kind.
		String pmml = value(con, "SELECT IDMMX.DM_exp" + function + "Model(MODEL) FROM IDMMX." + models + " WHERE MODELNAME = ?", name);
		// Loads with "UTF-8" as the encoding argument, no options and generic true, so a generic
		// model comes back.
		return new IDMPMMLModelLoader().loadModel(new ByteArrayInputStream(pmml.getBytes(StandardCharsets.UTF_8)), "UTF-8", null, true);
	}

	/**
	 * Builds a record from alternating names and values; an odd count makes nameValues[i + 1] run
	 * past the end.
	 */
	private static Map record(Object... nameValues) {
		Map record = new HashMap();
		for (int i = 0; i < nameValues.length; i += 2) {
			record.put(nameValues[i], nameValues[i + 1]);
		}
		return record;
	}

	@Test
	void scoresRecordsWithModelsStoredInTheDatabase() throws Exception {
		try (Connection con = DriverManager.getConnection("jdbc:db2:test"); Statement stmt = con.createStatement()) {
			// CASCADE drops the schema with its tables, so each run starts from an empty
			// S2.CUSTOMERS.
			stmt.execute("DROP SCHEMA IF EXISTS S2 CASCADE");
			stmt.execute("CREATE SCHEMA S2");
			// risk high below 30 or with a sports car; premium 100 + 10 * age (+ 50 for a sports car)
			stmt.execute("CREATE TABLE S2.CUSTOMERS(AGE INTEGER, CAR VARCHAR(10), RISK CHAR(4), PREMIUM DOUBLE)");
			stmt.execute("INSERT INTO S2.CUSTOMERS VALUES (22, 'van', 'high', 320), (45, 'sedan', 'low', 550), (35, 'sports', 'high', 500),"
					+ " (28, 'sedan', 'high', 380), (52, 'van', 'low', 620), (61, 'sports', 'high', 760), (40, 'van', 'low', 500)");
			build(con, "Clas", "CLASSIFMODELS", "RISK");
			build(con, "Reg", "REGRESSIONMODELS", "PREMIUM");

			// Reads the model named S2.CLAS from column MODEL of IDMMX.CLASSIFMODELS, matching it
			// on column MODELNAME.
			RecordScorer tree = new RecordScorer(con, "IDMMX.CLASSIFMODELS", "MODELNAME", "MODEL", "S2.CLAS");
			tree.score(record("AGE", new Integer(25), "CAR", "van"));
			assertEquals("high", tree.getPredictedClass());
			tree.score(record("AGE", new Integer(50), "CAR", "sedan"));
			assertEquals("low", tree.getPredictedClass());
			assertEquals(1.0, tree.getConfidence(), 1e-9);

			// a scorer that had a file open scores the database model afterwards
			RecordScorer reopened = new RecordScorer(java.nio.file.Paths.get(getClass().getResource("tree.pmml").toURI()).toString());
			reopened.openModel(con, "IDMMX.CLASSIFMODELS", "MODELNAME", "MODEL", "S2.CLAS");
			reopened.score(record("AGE", new Integer(50), "CAR", "sedan"));
			assertEquals("low", reopened.getPredictedClass());

			RecordScorer regression = new RecordScorer(con, "IDMMX.REGRESSIONMODELS", "MODELNAME", "MODEL", "S2.REG");
			regression.score(record("AGE", new Integer(50), "CAR", "sports"));
			// Age 50 with a sports car gives 100 + 10 * 50 + 50 = 650.
			assertEquals(650, regression.getPredictedValue(), 1e-6);
			// The database's apply result is compared as text with String.valueOf of the Java
			// prediction, so the two must agree digit for digit.
			assertEquals(value(con, "SELECT IDMMX.DM_getPredValue(IDMMX.DM_applyRegModel(MODEL, IDMMX.DM_applData(IDMMX.DM_applData("
					+ "'AGE', 50), 'CAR', 'sports'))) FROM IDMMX.REGRESSIONMODELS WHERE MODELNAME = 'S2.REG'"),
					String.valueOf(regression.getPredictedValue()));

			assertEquals(IDMModelType.TREE_TYPE, genericModel(con, "Clas", "CLASSIFMODELS", "S2.CLAS").getModelType());
			IDMModel generic = genericModel(con, "Reg", "REGRESSIONMODELS", "S2.REG");
			assertEquals(IDMModelType.REGRESSION_TYPE, generic.getModelType());
			// The exported regression model lists 4 mining fields, as many as the columns of
			// S2.CUSTOMERS.
			assertEquals(4, generic.getMiningFields().length);
		}
	}

	@Test
	void modelMissingFromTheTableGivesTheBundlesText() throws Exception {
		try (Connection con = DriverManager.getConnection("jdbc:db2:test")) {
			ModelException missing = assertThrows(ModelException.class,
					() -> new RecordScorer(con, "IDMMX.CLASSIFMODELS", "MODELNAME", "MODEL", "NOSUCH"));
			// The message must be exactly the bundle text, with nothing added.
			assertEquals(new ScoringResourceBundle().getString("model_not_found_in_table"), missing.getMessage());
		}
	}
}
