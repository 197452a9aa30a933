/*
 * Tests the reading rules and error paths of the loader and writer by editing the text of the tree
 * and cluster resources with string replacements and loading the result. It reuses the
 * ResultApiJobsTest helpers through static imports. Its own load(String) hides the imported one
 * and takes PMML text, and failure wraps assertThrows so each case names the expected exception
 * class. The cases cover exceptions with and without location, PMML type tokens, symmetric
 * matrices, cluster renames and how pruned nodes are written.
 */
package com.ibm.iminer.resultapi;

import static com.ibm.iminer.resultapi.ResultApiJobsTest.child;
import static com.ibm.iminer.resultapi.ResultApiJobsTest.load;
import static com.ibm.iminer.resultapi.ResultApiJobsTest.resource;
import static com.ibm.iminer.resultapi.ResultApiJobsTest.write;
import static org.junit.jupiter.api.Assertions.*;

import com.ibm.iminer.resultapi.classification.IDMTreeClassificationModel;
import com.ibm.iminer.resultapi.classification.IDMTreeNode;
import com.ibm.iminer.resultapi.cluster.IDMCluster;
import com.ibm.iminer.resultapi.cluster.IDMClusteringModel;
import com.ibm.iminer.util.IDMLocaleManager;

import java.nio.charset.StandardCharsets;
import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;

/**
 * The rules and error paths the result API jobs rest on.
 */
class ResultApiRulesTest {

    /**
     * Resource text decoded as UTF-8, ready for String.replace edits.
     */
    static String text(String name) throws Exception {
        return new String(resource(name), StandardCharsets.UTF_8);
    }

    /**
     * Takes PMML text, not a resource name: this declaration hides the imported load(String), so
     * load("tree.xml") here would try to parse those characters as PMML.
     */
    static IDMModel load(String pmml) throws Exception {
        return ResultApiJobsTest.load(pmml.getBytes(StandardCharsets.UTF_8), null, false);
    }

    /**
     * Returns the thrown exception so callers can check its location and message. The test fails
     * if loading succeeds or throws something that is not kind or a subtype of it.
     */
    static IDMResultAPIException failure(Class<? extends IDMResultAPIException> kind, String pmml) {
        return assertThrows(kind, () -> load(pmml));
    }

    @Test
    void faultyPmmlGivesTheMatchingExceptionWithOrWithoutLocation() throws Exception {
        ResourceBundle messages = IDMLocaleManager.getResourceBundle(Class.forName("IDMErrorMessagesResourceBundle"));
        String tree = text("tree.xml");
        String cluster = text("cluster.xml");

        // A missing attribute has no location: no "line 0, column 0" in front of the message.
        IDMResultAPIException missing = failure(IDMNoDataFoundException.class,
                tree.replace("<MiningField name=\"color\"/>", "<MiningField/>"));
        // Line and column of -1 mark an exception without location. Only the first 20 characters
        // of the HTML bundle text are compared with the start of the presentation message.
        assertEquals(-1, missing.getLineNumber());
        assertEquals(-1, missing.getColumnNumber());
        assertTrue(missing.getPresentationMessage().startsWith(
                messages.getString("required_attr_missing_html").substring(0, 20)), missing.getPresentationMessage());

        // A Partition size that disagrees with its counts.
        IDMResultAPIException size = failure(IDMIncorrectValueException.class,
                cluster.replace("totalFreq=\"5\"", "totalFreq=\"4\""));
        // This check happens at a known position in the document, so the line is positive.
        assertTrue(size.getLineNumber() > 0);
        assertTrue(size.getMessage().startsWith(messages.getString("attr_value_invalid_and").substring(0, 20)));

        // Predicates: unknown operators, a missing value, an unknown field.
        IDMResultAPIException operator = failure(IDMIncorrectValueException.class,
                tree.replace("operator=\"greaterThan\"", "operator=\"above\""));
        // The unknown operator token is named in the message, which also carries a location.
        assertTrue(operator.getMessage().contains("above") && operator.getLineNumber() > 0);
        failure(IDMIncorrectValueException.class, tree.replace("booleanOperator=\"and\"", "booleanOperator=\"nand\""));
        // Dropping the value of an equal predicate is missing data, not a wrong value.
        failure(IDMNoDataFoundException.class, tree.replace("operator=\"equal\" value=\"green\"", "operator=\"equal\""));
        IDMResultAPIException field = failure(IDMNoDataFoundException.class,
                tree.replace("field=\"age\" operator=\"isMissing\"", "field=\"height\" operator=\"isMissing\""));
        // A predicate on a field absent from the dictionary names that field in its message.
        assertTrue(field.getMessage().contains("height"));
    }

    @Test
    void typeTokensAreReadAsPmmlWritesThem() throws Exception {
        // property="missing" on a Value and usageType="supplementary" are tokens PMML writes; both
        // must load without warnings.
        IDMTreeClassificationModel tree = (IDMTreeClassificationModel) load(text("tree.xml")
                .replace("<Value value=\"blue\"/>", "<Value value=\"blue\" property=\"missing\"/>")
                .replace("<MiningField name=\"age\"/>", "<MiningField name=\"age\" usageType=\"supplementary\"/>"));

        assertEquals("", tree.getWarnings().getWarnings().toString());
        // Index 2 is the third Value of color, the one given the missing property.
        IDMValue blue = (IDMValue) tree.getMiningFields("color").getDataField().getRange()[2];
        assertEquals(IDMValueType.MISSING_TYPE, blue.getValueType());
        assertEquals("blue", blue.getDisplayValue());
        assertSame(IDMUsageType.SUPPLEMENTARY_TYPE, tree.getMiningFields("age").getUsageType());
        // Only the field that is still active counts.
        assertEquals(1, tree.getActiveFields().length);

        // seconds since 1900, more than 24855 days of them
        assertEquals(new java.util.GregorianCalendar(2000, 0, 1, 12, 0).getTime(),
                new IDMDataType("dateTimeSecondsSince[1900]").getDate(36524L * 86400 + 43200));
    }

    @Test
    void matCellsOfASymmetricMatrixFillBothTriangles() throws Exception {
        // The symmetric matrix lists cells of one triangle only. The loader must mirror them, put
        // diagDefault 0 on the diagonal and offDiagDefault 1 elsewhere, and size the matrix 3 x 3
        // after the largest index used, 3.
        IDMTreeClassificationModel tree = (IDMTreeClassificationModel) load(text("tree.xml").replace(
                "</X-ConfusionMatrix>",
                "</X-ConfusionMatrix><X-CostMatrix><Matrix kind=\"symmetric\" diagDefault=\"0\" offDiagDefault=\"1\">"
                        + "<MatCell row=\"2\" col=\"1\">4</MatCell><MatCell row=\"3\" col=\"3\">2</MatCell>"
                        + "</Matrix></X-CostMatrix>"));

        IDMMatrix cost = tree.getCostMatrix();
        assertEquals(3, cost.getNumberOfRows());
        assertEquals(3, cost.getNumberOfCols());
        // MatCell row 2 col 1 lands at offset (1,0) and is mirrored to (0,1). (2,0) has no cell of
        // its own and takes offDiagDefault 1.
        assertEquals(4.0, cost.getValue(1, 0));
        assertEquals(4.0, cost.getValue(0, 1));
        assertEquals(2.0, cost.getValue(2, 2));
        assertEquals(1.0, cost.getValue(2, 0));
        assertEquals(0.0, cost.getValue(0, 0));
        assertEquals("", tree.getWarnings().getWarnings().toString());
    }

    @Test
    void clusterRenamesAreKeptUnderTheStoredName() throws Exception {
        IDMClusteringModel model = (IDMClusteringModel) load(text("cluster.xml"));
        IDMCluster young = model.getClustersForApplication()[1];

        // Two renames keep one entry, keyed by the stored name young and holding the latest name.
        // The partition is renamed as well, and the model is marked dirty.
        model.renameCluster(young, "juniors");
        model.renameCluster(young, "students");
        assertEquals(1, model.getModelChanges().size());
        assertEquals("students", model.getModelChanges().get("young"));
        assertEquals("students", young.getPartition().getName());
        assertTrue(model.isDirty());

        String written = new String(write(model), StandardCharsets.UTF_8);
        // The writer puts the new name on the Partition element.
        assertTrue(written.contains("<Partition name=\"students\""), written);

        // Renaming back to the stored name removes the entry instead of recording young to young.
        model.renameCluster(young, "young");
        assertTrue(model.getModelChanges().isEmpty());
    }

    @Test
    void prunedNodesAreWrappedAtTheTopmostPrunedNodeOnly() throws Exception {
        IDMTreeClassificationModel tree = (IDMTreeClassificationModel) load(text("tree.xml"));
        IDMTreeNode old = child(tree.getRootNode(), 0);

        // Unpruned, the children of 1.1 leave their prunedNodes extension.
        old.setPruned(false);
        String written = new String(write(tree), StandardCharsets.UTF_8);
        // With no pruned node left, no prunedNodes extension is written, and 1.1 reloads with both
        // children as ordinary nodes.
        assertFalse(written.contains("prunedNodes"), written);
        IDMTreeClassificationModel back = (IDMTreeClassificationModel) load(written);
        assertFalse(child(back.getRootNode(), 0).isPruned());
        assertEquals(2, child(back.getRootNode(), 0).getChildren().size());

        // Pruning the root puts all of its subtree into one extension.
        back.getRootNode().setPruned(true);
        written = new String(write(back), StandardCharsets.UTF_8);
        // A split limit of -1 keeps trailing empty parts, so parts minus one counts the
        // occurrences. Exactly one must exist: nodes below the pruned root are not wrapped again.
        assertEquals(1, written.split("prunedNodes", -1).length - 1, written);
        IDMTreeClassificationModel again = (IDMTreeClassificationModel) load(written);
        assertTrue(again.getRootNode().isLeaf());
        // Inside the extension, the root's descendants read back as pruned and keep their ids.
        assertTrue(child(child(again.getRootNode(), 1), 0).isPruned());
        assertEquals("1.2.2", child(child(again.getRootNode(), 1), 1).getId());
    }
}
