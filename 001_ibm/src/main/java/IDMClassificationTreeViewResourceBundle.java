import java.util.ListResourceBundle;

/**
 * Resource bundle for the tree pane.
 */
public class IDMClassificationTreeViewResourceBundle extends ListResourceBundle {
	/**
	 * All values are plain texts without MessageFormat arguments.
	 */
	static final Object[][] contents  = {

		// View title
		{"tree_view", "&Tree"}

		// Description used for exported images
		,{"description", "Graphical Representation of the Tree Classification Model"}

		// Use new columns "score" and "purity" (in AbstractTreeViewInternals.TreeMap),
		// and rename the tree column
		// Labels for column names
		,{"tree", "Tree"}

		// Displayed in the TreeMap nodes in subview
		,{"record_count", "Record Count (% of all)"}

		// Otherwise use the tooltip nodeName
		,{"node_id", "Node ID"}

		// Displayed in the tooltip of nodes
		,{"score", "Score"}
		,{"prune_state", "Pruned"}
		,{"purity", "Purity"}

		// To add to the score string in TreeMap nodes in subview
		//			Used to display the score if a boolean score is stored
		,{"is_pruned", "pruned"}
		,{"is_not_pruned", "unpruned"}

		,{"not_available", "N/A"}
	};

	@Override
	public Object[][] getContents() {
		return contents;
	}
}
