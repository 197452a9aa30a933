import java.util.ListResourceBundle;

/**
 * Resource bundle for the tree navigation pane.
 */
public class IDMClassificationTreeNavigatorViewResourceBundle extends ListResourceBundle {

	/**
	 * The second literal of description starts with a space, so the joined constant reads
	 * "Selected Nodes and Navigation". selected_node_depth uses the number style, so 1234 shows as
	 * "1,234" in an English locale. tree_part_title reads "Decision Tree (Part 2 of 5) :" for part
	 * 2 of 5.
	 */
	static final Object[][] contents  = {

		// View title
		{"tree_navigator_view", "Tree &Navigator"}

		// Description used for exported images
		,{"description", "Graphical Representation of the Decision Path of Selected Nodes" + " and Navigation Tool for the Trees"}

		// Selected nodes panel title
		,{"decision_path", "Decision &path:"}
		,{"selected_node_details", "Selected &node details:"}

		// Selected node's predicted value
		//		{0} => predicted value
		,{"selected_node_score", "<b>Score:</b> {0}"}

		// Selected node's purity
		//		{0} => node's purity in percent
		,{"selected_node_purity", "<b>Purity:</b> {0}"}

		// Selected node's size
		//		{0} => node's size
		,{"selected_node_size", "<b>Number of records:</b> {0}"}

		// Selected node's id
		//		{0} => node's id
		,{"selected_node_id", "<b>Identifier:</b> {0}"}

		// Selected node's depth
		//		{0} => node's depth
		,{"selected_node_depth", "<b>Depth:</b> {0, number}"}

		// Selected node's rule
		//		{0} => node's rule
		,{"selected_node_rule", "<b>Decision:</b> {0}"}

		,{"not_available", "N/A"}

		// Selected node's predicate description
		//		{0} => node's ID
		//		{1} => node's predicate
		,{"rule_for_node", "Decision <b>{1}</b> in node with ID <b>{0}</b>"}

		,{"predicted_value_message", "The selected node <b>{0}</b> gets the score <b>{1}</b>"}

		,{"score_distributions", "<b>Score distributions:</b>"}

		// Tree title
		,{"tree_title", "Decision Tree :"}

		// Title for one part of the tree
		//		%PART_NUMBER% => current tree part number
		//		%NUMBER_OF_PARTS% => number of tree parts
		,{"tree_part_title", "Decision Tree (Part %PART_NUMBER% of %NUMBER_OF_PARTS%) :"}
	};

	public Object[][] getContents() {
		return contents;
	}
}
