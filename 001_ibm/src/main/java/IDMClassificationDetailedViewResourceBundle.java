import java.util.ListResourceBundle;

/**
 * Resource bundle for the statistics details pane.
 */
public class IDMClassificationDetailedViewResourceBundle extends ListResourceBundle {

	/**
	 * The key condorcet appears twice with the same text. ListResourceBundle fills its table in
	 * array order, so the second pair is the one returned; a changed text must go into both pairs
	 * to stay consistent. In show_frequencies_in_%, the % is an ordinary character of the key and
	 * has no special meaning for the lookup.
	 */
	static final Object[][] contents  = {

		// View title
		{"detailed_view", "&Details"}

		// Description used for exported images
		,{"description", "Statistic Details"}

		// Settings panel title
		,{"settings", "Settings"}

		// Background item selection label
		,{"background", "Background"}

		// Partition groups table title
		,{"partition_statistic", "Partition &Statistics"}

		// Labels for table column names
		,{"statistic", "Statistic"}
		,{"id", "ID"}
		,{"absolute_size", "Abs. Size"}
		,{"relative_size", "Size (%)"}
		,{"condorcet", "Condorcet"}

		// Labels for the statistics of a partition
		,{"partition", "Partition"}
		,{"similarity", "Similarity"}

		,{"class", "Class "}
		,{"details_for_partition", "Details for &Partitions"}

		// Labels for summary tables 1/2
		,{"field_name", "Field"}
		,{"field_type", "Type"}

		// Labels for field types
		,{"numeric_continous", "Numeric, continous"}
		,{"numeric_discrete", "Numeric, discrete"}
		,{"categorical", "Categorical"}

		// Labels for summary tables 2/2
		,{"modal_value", "Modal Value"}
		,{"modal_frequency", "Modal Freq."}
		,{"chi_squared", "Chi Squared"}

		,{"condorcet", "Condorcet"}

		// Labels for summary tables 2/2 (numeric fields)
		,{"min_value", "Min."}
		,{"max_value", "Max."}
		,{"mean_value", "Mean"}
		,{"standard_deviation", "Standard Deviation"}

		// Labels for summary tables 2/2 (galaxies)
		,{"distance_unit", "Distance Unit"}

		// Fields statistics panel title
		,{"details_for_fields", "Details for F&ields"}

		// Button for showing information of fields
		,{"show", "Show"}

		// The value of a field is not available
		,{"not_available", "N/A"}

		// Constant labels for frequencies table
		,{"missing", "Missing"}
		,{"invalid", "Invalid"}

		// Labels used for the frequencies table
		,{"frequencies_for_field", "F&requencies for Fields"}
		,{"field", "Field"}
		,{"category", "Category"}
		,{"quartile", "Quantile"}

		// Checkbox for showing frequencies in percent
		,{"show_frequencies_in_%", "Show Frequencies in %"}
	};

	public Object[][] getContents() {
		return contents;
	}
}
