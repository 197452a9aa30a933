import java.util.ListResourceBundle;

/**
 * ResourceBundle for the IDMAssociationVisualizer class.
 */
public class IDMAssociationVisualizerResourceBundle extends ListResourceBundle {

	/**
	 * status takes two counts, item sets first and then rules: 3 and 1 give "3 item sets and one
	 * rule in the model". string_not_found_msg receives the missing key as argument 0. The \n
	 * escape splits the color coding message into two lines.
	 */
	static final Object[][] contents  = {

		// Description of the visualizer
		{"association_visualizer", "Association Visualizer"}

		// Used when one of the resources is missing from a ResourceBundle
		,{"string_not_found_msg", "String {0} not found."}

		//encoding information of the number of items and rules
		,{"status", "{0, choice, 0#No item set|1#One item set|2#{0, number, integer} item sets} and {1, choice, 0#no rule|1#one rule|2#{1, number, integer} rules} in the model"}
		// Legend title

		// LOCALIZE THIS HERE
		,{"rule_scale_label", "Rule color: {0}"}
		,{"rule_arrow_scale_label", "Rule width: {0}"}
		,{"itemset_scale_label", "Item set color: {0}"}
		// END LOCALIZED THIS

		// Find dialog title
		,{"find_dialog_title", "Find Text"}

		// Find dialog labels
		,{"text_to_find", "Text to find"}
		,{"search_in_column", "Search in column"}

		// Find dialog buttons and checkboxes
		,{"find", "&Find"}
		,{"find_all", "Find &All"}
		// Find dialog buttons
		,{"cancel", "Cancel"}
		,{"help", "Help"}
		,{"options", "Options"}
		// Find dialog options
		,{"case_sensitive", "&Case sensitive"}
		,{"visible_table", "Search in &visible table"}
		,{"hidden_table", "Search in &hidden table"}
		,{"find_whole_words_only", "Find complete &words only"}

		// Used for 'All' column entry
		,{"all", "All"}
		// LOCALIZE THIS
		// Dialog telling that the color coding has been disabled
		,{"color_coding_disabled", "Color Coding Disabled"}
		,{"info_missing_for_color_coding", "The color coding has been disabled, because the information\nchoosen as criterium is missing in one or several records"}

		// Column name
		,{"number_of_items", "Number of items"}

		// Column name
		,{"number_of_itemsets", "Number of item sets"}

		// Column name
		,{"number_of_rules", "Number of rules"}

		// Column name
		,{"number_of_transactions", "Number of transactions"}

		// Column name
		,{"minimum_confidence", "Minimum confidence"}

		// Column name
		,{"minimum_support", "Minimum support"}
	};

	@Override
	public Object[][] getContents() {
		return contents;
	}

}
