import java.util.ListResourceBundle;

/**
 * Resource bundle for the predicted classes pane.
 */
public class IDMClassificationClassificationViewResourceBundle extends ListResourceBundle {

	/**
	 * class_title formats argument 1 as a percentage of a fraction: "A" and 0.25 give "Class A,
	 * 25% of the Population". A literal apostrophe in that pattern must be written twice, because
	 * MessageFormat treats a single one as a quote.
	 */
	static final Object[][] contents  = {

		// Predicted classes pane title
		{"classification_view", "&Predicted Classes"}

		// Description used for exported images
		,{"description", "Graphical Representation of the Predicted Classes"}

		// Column header label for each class
		,{"class_name", "Name"}
		,{"class_size", "Size"}

		// Prefix for displaying the target field name
		,{"target_field", "Target Field"}

		// Prefix for showing the selected tab
		// {0} => class of the tab
		// {1,number,percent} => percentage of tab size relative to dataset size
		,{"class_title", "Class {0}, {1,number,percent} of the Population"}

		// Export related labels and strings
		,{"csv_model_name", "Model Name:"}
		,{"csv_nb_of_records", "Nb. of Records"}
		,{"csv_partition_name", "Class Name:"}
		,{"csv_partition_size", "Class Size:"}

		// Header row of value list for the field used at this prediction class
		,{"csv_fields", "Fields:"}

		// Field column headers
		,{"csv_categories", "Categories"}
		,{"csv_partition", "Class"}
		,{"csv_background", "Background"}

		,{"csv_missing", "Missing"}
		,{"csv_invalid", "Invalid"}
	};

	public Object[][] getContents() {
		return contents;
	}
}
