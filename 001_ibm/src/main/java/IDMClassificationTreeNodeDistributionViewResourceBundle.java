import java.util.ListResourceBundle;

/**
 * Resource bundle for the node distribution pane.
 */
public class IDMClassificationTreeNodeDistributionViewResourceBundle extends ListResourceBundle {
	/**
	 * The csv_ keys match those of the predicted classes pane, except that csv_background reads
	 * "Total Population" here. class_title with "B" and 0.1 gives "Class B, 10% of the
	 * population".
	 */
	static final Object[][] contents  = {

		// Predicted classes pane title
		{"tree_node_distribution_view", "Tree Node Distri&butions"}

		// Description used for exported images
		,{"description", "Graphical Representation of the Nodes of the Tree"}

		// Column header label for each class
		,{"node_id", "Node ID"}
		,{"target_field", "Target Field"}
		,{"class_name", "Name"}
		,{"class_size", "Size"}
		,{"tree", "Tree"}

		// Prefix for showing the selected tab
		// {0} => class of the tab
		// {1,number,percent} => percentage of tab size relative to dataset size
		,{"class_title", "Class {0}, {1,number,percent} of the population"}

		// Text that is added to the clipboard
		,{"csv_model_name", "Model Name:"}
		,{"csv_nb_of_records", "Nb. of Records"}
		,{"csv_partition_name", "Class Name:"}
		,{"csv_partition_size", "Class Size:"}

		// Header row of value list for the field used at this prediction class
		,{"csv_fields", "Fields:"}

		// Field column headers
		,{"csv_categories", "Categories"}
		,{"csv_partition", "Class"}
		,{"csv_background", "Total Population"}
		,{"csv_missing", "Missing"}
		,{"csv_invalid", "Invalid"}
	};

	public Object[][] getContents() {
		return contents;
	}
}
