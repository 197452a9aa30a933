/*
 * Builds a classification, a regression and a clustering model from a twelve-row cars table
 * through the database's mining procedures, then checks that TableScorer writes output tables
 * whose predictions match the data and RecordScorer. Every helper uses the one static connection
 * that buildModels opens. build writes a task row and then calls the build procedure, so all three
 * models exist before any test scores with them. score bundles the constructor, population type
 * and score call that each case repeats. The last test exports rule and clustering models as PMML
 * and loads them through the result API, both as generic models and as typed ones.
 */
package com.ibm.iminer.scoring;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.iminer.resultapi.IDMGenericModel;
import com.ibm.iminer.resultapi.IDMModel;
import com.ibm.iminer.resultapi.IDMModelType;
import com.ibm.iminer.resultapi.assoc.IDMAssocRule;
import com.ibm.iminer.resultapi.assoc.IDMAssociationModel;
import com.ibm.iminer.resultapi.cluster.IDMCluster;
import com.ibm.iminer.resultapi.cluster.IDMClusteringModel;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLModelLoader;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * TableScorer scores a table with a classification, a clustering and a regression model
 * that the DB2 stand-in's mining routines built and stored, into output tables. And the PMML
 * that the stand-in exports of its clustering and rules models loads with the result API.
 */
class TableScorerTest {

	/**
	 * Opened once in buildModels and closed in close; every helper reads it, so none of them can
	 * run outside that lifecycle.
	 */
	private static Connection con;

	/** The data specification of the cars table without the given fields. */
	private static String dataSpec(String... removed) {
		// Each removed field appends one DM_remDataSpecFld call to the chain. For example,
		// dataSpec("ID", "PREMIUM") ends in
		// ..DM_remDataSpecFld('ID')..DM_remDataSpecFld('PREMIUM') and leaves AGE, CAR and RISK;
		// with no arguments every column stays.
		StringBuilder spec = new StringBuilder("IDMMX.DM_MiningData()..DM_defMiningData('SCORE.CARS')..DM_genDataSpec()");
		for (String field : removed) {
			spec.append("..DM_remDataSpecFld('").append(field).append("')");
		}
		return spec.toString();
	}

	/** Builds a model as the easy mining procedures do: a task row, then CALL IDMMX.DM_build<F>Model. */
	private static void build(String function, String taskTable, String modelTable, String name, String settings) throws SQLException {
		String data = "IDMMX.DM_MiningData()..DM_defMiningData('SCORE.CARS')";
		// The classification and regression task constructors take a validation-data argument,
		// passed here as a typed NULL, while the clustering and rules constructors take none, so
		// the text is empty for them.
		String validation = function.equals("Clus") || function.equals("Rule") ? "" : "CAST(NULL AS IDMMX.DM_MiningData), ";
		// Deleting the old task row first means a rerun under the same name leaves exactly one
		// task row to read.
		execute("DELETE FROM IDMMX." + taskTable + " WHERE ID = ?", name);
		execute("INSERT INTO IDMMX." + taskTable + " VALUES (?, IDMMX.DM_" + function + "BldTask()..DM_def" + function
				+ "BldTask(" + data + ", " + validation + settings + "))", name);
		// The name is bound twice, once as the task ID to read and once as the model name to
		// store, so the model row carries the key that later queries match on MODELNAME.
		execute("CALL IDMMX.DM_build" + function + "Model('IDMMX." + taskTable + "', 'TASK', 'ID', ?, NULL, 'IDMMX."
				+ modelTable + "', 'MODEL', 'MODELNAME', ?)", name, name);
	}

	/** Runs one statement with the values of its parameters. */
	private static void execute(String sql, Object... values) throws SQLException {
		// Parameters bind by position starting at 1, so the values must follow the order of the
		// question marks.
		try (PreparedStatement statement = con.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				statement.setObject(i + 1, values[i]);
			}
			statement.execute();
		}
	}

	/**
	 * Runs the statements in order on one Statement, without parameters; the first failure throws
	 * and skips the rest.
	 */
	private static void run(String... statements) throws SQLException {
		try (Statement statement = con.createStatement()) {
			for (String sql : statements) {
				statement.execute(sql);
			}
		}
	}

	/**
	 * Joins each row's columns with '|' so assertions can compare plain strings; getString returns
	 * null for SQL NULL, which StringBuilder appends as the text null.
	 */
	private static List<String> rows(String query) throws SQLException {
		List<String> rows = new ArrayList<>();
		try (Statement statement = con.createStatement(); ResultSet result = statement.executeQuery(query)) {
			while (result.next()) {
				StringBuilder row = new StringBuilder();
				for (int i = 1; i <= result.getMetaData().getColumnCount(); i++) {
					row.append(i > 1 ? "|" : "").append(result.getString(i));
				}
				rows.add(row.toString());
			}
		}
		return rows;
	}

	@BeforeAll
	static void buildModels() throws SQLException {
		// Dropping the schema with CASCADE removes tables left over from an earlier run, so every
		// output table starts out absent.
		con = DriverManager.getConnection("jdbc:db2:scoring");
		run("DROP SCHEMA IF EXISTS SCORE CASCADE", "CREATE SCHEMA SCORE",
			// risk is high below 30 or in a sports car; premium = 100 + 2 age (+ 50 in a sports car)
			"CREATE TABLE SCORE.CARS(ID INTEGER NOT NULL PRIMARY KEY, AGE INTEGER, CAR VARCHAR(10), RISK VARCHAR(4), PREMIUM DOUBLE)",
			"INSERT INTO SCORE.CARS VALUES (1, 22, 'van', 'high', 144), (2, 45, 'sedan', 'low', 190), (3, 35, 'sports', 'high', 220),"
				+ " (4, 28, 'sedan', 'high', 156), (5, 52, 'van', 'low', 204), (6, 61, 'sports', 'high', 272),"
				+ " (7, 19, 'sedan', 'high', 138), (8, 40, 'van', 'low', 180), (9, 33, 'sedan', 'low', 166),"
				+ " (10, 57, 'sedan', 'low', 214), (11, 25, 'van', 'high', 150), (12, 48, 'van', 'low', 196)");
		// The tree predicts RISK from AGE and CAR; ID and PREMIUM are removed so that neither the
		// key nor the other target feeds the model.
		build("Clas", "CLASTASKS", "CLASSIFMODELS", "SCORE.TREE",
			"IDMMX.DM_ClasSettings()..DM_useClasDataSpec(" + dataSpec("ID", "PREMIUM") + ")..DM_setClasTarget('RISK')");
		// The regression sees only AGE and CAR, and PREMIUM follows the rule in the comment above
		// exactly, so an exact fit is possible.
		build("Reg", "REGTASKS", "REGRESSIONMODELS", "SCORE.LINE",
			"IDMMX.DM_RegSettings()..DM_useRegDataSpec(" + dataSpec("ID", "RISK") + ")..DM_setRegTarget('PREMIUM')");
		// The clustering uses only AGE and CAR and is limited to three clusters.
		build("Clus", "CLUSTASKS", "CLUSTERMODELS", "SCORE.GROUPS",
			"IDMMX.DM_ClusSettings()..DM_useClusDataSpec(" + dataSpec("ID", "RISK", "PREMIUM") + ")..DM_setMaxNumClus(3)");
	}

	@AfterAll
	static void close() throws SQLException {
		con.close();
	}

	/**
	 * The population type decides whether an existing output table is dropped or has its rows
	 * replaced.
	 */
	private static void score(String modelQuery, String output, int populationType) throws Exception {
		TableScorer scorer = new TableScorer(con, modelQuery, "SCORE.CARS", output);
		scorer.setPopulationType(populationType);
		scorer.score();
	}

	@Test
	void scoresTablesWithClassificationClusteringAndRegressionModels() throws Exception {
		// Every row predicted as its true RISK with confidence 1 gives 12|12; one miss or one
		// impure leaf would lower the second count.
		score("SELECT MODEL FROM IDMMX.CLASSIFMODELS WHERE MODELNAME = 'SCORE.TREE'", "SCORE.RISKS", TableScorer.DROP_TABLE);
		assertEquals(List.of("12|12"), rows("SELECT COUNT(*), COUNT(CASE WHEN O.PREDICTED_CLASS = C.RISK AND O.CONFIDENCE = 1 THEN 1 END)"
			+ " FROM SCORE.RISKS O JOIN SCORE.CARS C ON O.ID = C.ID"));

		score("SELECT MODEL FROM IDMMX.REGRESSIONMODELS WHERE MODELNAME = 'SCORE.LINE'", "SCORE.PREMIUMS", TableScorer.DROP_TABLE);
		// The largest rounded error plus the largest RBF_REGION_ID must come to 0.0, which holds
		// when every prediction equals PREMIUM to six places and the region ids are 0.
		assertEquals(List.of("12|0.0"), rows("SELECT COUNT(*), MAX(ROUND(ABS(O.PREDICTED_VALUE - C.PREMIUM), 6)) + MAX(O.RBF_REGION_ID)"
			+ " FROM SCORE.PREMIUMS O JOIN SCORE.CARS C ON O.ID = C.ID"));

		score("SELECT MODEL FROM IDMMX.CLUSTERMODELS WHERE MODELNAME = 'SCORE.GROUPS'", "SCORE.GROUPED", TableScorer.DROP_TABLE);
		// Kept so the REPLACE_TABLE run below can be compared with it.
		List<String> clusters = rows("SELECT ID, CLUSTER_ID, ROUND(CLUSTER_QUALITY, 6), ROUND(CLUSTER_SCORE, 6) FROM SCORE.GROUPED ORDER BY ID");
		assertEquals(12, clusters.size());
		// Three distinct clusters, and for every row the quality times (1 + score) rounds to 1, so
		// quality equals 1 / (1 + score). A score of 0 means quality 1, and a score of 1 means
		// quality 0.5.
		assertEquals(List.of("3|12"), rows("SELECT COUNT(DISTINCT CLUSTER_ID), COUNT(CASE WHEN ROUND(CLUSTER_QUALITY * (1 + CLUSTER_SCORE), 9) = 1"
			+ " THEN 1 END) FROM SCORE.GROUPED"));
		// the database scores as RecordScorer does with the same stored model
		RecordScorer record = new RecordScorer(con, "IDMMX.CLUSTERMODELS", "MODELNAME", "MODEL", "SCORE.GROUPS");
		// Row 4's inputs, keyed by the column names the model's fields carry.
		java.util.Map<String, Object> car = new java.util.HashMap<>();
		car.put("AGE", Integer.valueOf(28));
		car.put("CAR", "sedan");
		record.score(car);
		// clusters.get(3) is ID 4 because the query orders by ID and the ids run from 1 to 12.
		// RecordScorer's values are rounded to six places with Math.round to match ROUND(..., 6).
		assertEquals(clusters.get(3), "4|" + record.getClusterID() + "|" + Math.round(record.getClusterQuality() * 1e6) / 1e6
			+ "|" + Math.round(record.getClusterScore() * 1e6) / 1e6);

		// REPLACE_TABLE keeps the table and replaces its rows; DROP_TABLE makes it anew
		run("DELETE FROM SCORE.GROUPED WHERE ID > 6", "ALTER TABLE SCORE.GROUPED ADD COLUMN NOTE VARCHAR(10) DEFAULT 'kept'");
		// The trimmed table holds only rows 1 to 6 plus the added NOTE column; REPLACE_TABLE must
		// bring back all 12 rows and keep the column.
		score("SELECT MODEL FROM IDMMX.CLUSTERMODELS WHERE MODELNAME = 'SCORE.GROUPS'", "SCORE.GROUPED", TableScorer.REPLACE_TABLE);
		// Equal to the earlier list, so every one of the 12 ids gets the same cluster values as
		// under DROP_TABLE.
		assertEquals(clusters, rows("SELECT ID, CLUSTER_ID, ROUND(CLUSTER_QUALITY, 6), ROUND(CLUSTER_SCORE, 6) FROM SCORE.GROUPED ORDER BY ID"));
		// Every reinserted row takes NOTE's default, which shows the column survived the
		// replacement.
		assertEquals(List.of("12"), rows("SELECT COUNT(*) FROM SCORE.GROUPED WHERE NOTE = 'kept'"));
		score("SELECT MODEL FROM IDMMX.CLUSTERMODELS WHERE MODELNAME = 'SCORE.GROUPS'", "SCORE.GROUPED", TableScorer.DROP_TABLE);
		// After DROP_TABLE the NOTE column is gone, leaving only the key and the three cluster
		// columns, in that order.
		assertEquals(List.of("ID", "CLUSTER_ID", "CLUSTER_QUALITY", "CLUSTER_SCORE"), rows(
			"SELECT COLNAME FROM SYSCAT.COLUMNS WHERE TABSCHEMA = 'SCORE' AND TABNAME = 'GROUPED' ORDER BY COLNO"));
		// REPLACE_TABLE makes a table that does not exist
		score("SELECT MODEL FROM IDMMX.CLASSIFMODELS WHERE MODELNAME = 'SCORE.TREE'", "SCORE.NEW_RISKS", TableScorer.REPLACE_TABLE);
		// A missing table is created, and it holds the same rows as the DROP_TABLE result.
		assertEquals(rows("SELECT * FROM SCORE.RISKS ORDER BY ID"), rows("SELECT * FROM SCORE.NEW_RISKS ORDER BY ID"));
		// table names in lower case, as the class's example writes them
		TableScorer lower = new TableScorer(con, "SELECT MODEL FROM IDMMX.CLASSIFMODELS WHERE MODELNAME = 'SCORE.TREE'", "score.cars", "score.new_risks");
		lower.setPopulationType(TableScorer.REPLACE_TABLE);
		lower.score();
		assertEquals(rows("SELECT * FROM SCORE.RISKS ORDER BY ID"), rows("SELECT * FROM SCORE.NEW_RISKS ORDER BY ID"));
	}

	@Test
	void scoresOnlyTheRowsThatSatisfyTheSearchCondition() throws Exception {
		TableScorer scorer = new TableScorer(con, "SELECT MODEL FROM IDMMX.CLASSIFMODELS WHERE MODELNAME = 'SCORE.TREE'",
			"SCORE.CARS", "SCORE.OLDER");
		scorer.setPopulationType(TableScorer.DROP_TABLE);
		scorer.setSearchCondition("AGE > 50");
		scorer.score();
		// Only ids 5 (age 52), 6 (age 61) and 10 (age 57) have AGE above 50, so only they reach
		// the output.
		assertEquals(List.of("5", "6", "10"), rows("SELECT ID FROM SCORE.OLDER ORDER BY ID"));
	}

	/** Loads the PMML that the model's DM_exp<F>Model gives, read as exportModel and TableScorer read it. */
	private static IDMModel export(String function, String modelTable, String model, boolean generic) throws Exception {
		// DM_exp<F>Model turns the stored model into PMML as a CLOB; the query expects exactly one
		// row for the name.
		try (PreparedStatement statement = con.prepareStatement("SELECT IDMMX.DM_exp" + function + "Model(MODEL) FROM IDMMX."
				 + modelTable + " WHERE MODELNAME = ?")) {
			statement.setString(1, model);
			ResultSet result = statement.executeQuery();
			result.next();
			// generic true asks the loader for a generic model and false for the typed model
			// class, as the assertions below check.
			return new IDMPMMLModelLoader().loadModel(result.getClob(1).getAsciiStream(), null, null, generic);
		}
	}

	@Test
	void exportedClusteringAndRulesModelsLoadWithTheResultApi() throws Exception {
		// rules of the rows, each a transaction of "field = value" items
		build("Rule", "RULETASKS", "RULEMODELS", "SCORE.RULES",
			"IDMMX.DM_RuleSettings()..DM_useRuleDataSpec(" + dataSpec("ID", "AGE", "PREMIUM") + ")..DM_setMinConf(90)");
		// Loaded as generic, the model's class is exactly IDMGenericModel, yet it still reports
		// the association type.
		IDMModel generic = export("Rule", "RULEMODELS", "SCORE.RULES", true);
		assertSame(IDMGenericModel.class, generic.getClass());
		assertEquals(IDMModelType.ASSOCIATION_TYPE, generic.getModelType());
		IDMAssociationModel rules = (IDMAssociationModel) export("Rule", "RULEMODELS", "SCORE.RULES", false);
		// Each of the 12 rows is one transaction.
		assertEquals(12, rules.getAssocStatistics().getNumberOfTransactions());
		boolean sportsAreRisky = false;
		for (IDMAssocRule rule : rules.getRules()) {
			// Every sports car is high risk, so some rule with CAR = sports before and RISK = high
			// after must have confidence 1.0; only the first item on each side is checked.
			sportsAreRisky |= rule.getAntecedent().getItems()[0].getValue().equals("CAR = sports")
				&& rule.getConsequent().getItems()[0].getValue().equals("RISK = high") && rule.getConfidence() == 1.0;
		}
		assertTrue(sportsAreRisky);

		generic = export("Clus", "CLUSTERMODELS", "SCORE.GROUPS", true);
		assertEquals(IDMModelType.CLUSTERING_TYPE, generic.getModelType());
		// AGE and CAR are the only fields left once ID, RISK and PREMIUM are removed.
		assertEquals(2, generic.getMiningFields().length);
		IDMClusteringModel groups = (IDMClusteringModel) export("Clus", "CLUSTERMODELS", "SCORE.GROUPS", false);
		assertEquals(3, groups.getNumberOfClusters());
		int records = 0;
		for (IDMCluster cluster : groups.getClustersForApplication()) {
			records += cluster.getSize();
		}
		// The cluster sizes add up to the 12 rows, so every row falls into exactly one cluster.
		assertEquals(12, records);
	}
}
