import java.awt.Color;
import java.util.ListResourceBundle;

/**
 * ResourceBundle for the IDMAssociationStatisticView class.
 */
public class IDMAssociationStatisticViewResourceBundle extends ListResourceBundle {

	/**
	 * Only the active-table selection colors are defined here, as Color objects read through
	 * getObject. A lookup of an inactive_table key in this bundle throws MissingResourceException
	 * unless a parent bundle supplies it. The other values are plain labels.
	 */
	static final Object[][] contents  = {

		// View title
		{"statistic_view", "&Statistics"}

		// Description used for exported images
		,{"description", "Statistic Representation of the Associations"}

		// Group labels

		// Title for the global statistics group
		,{"global_statistics", "&Global Statistics"}

		// Labels of the input parameters
		,{"number_of_transactions", "Number of transactions:"}
		,{"average_number_of_items", "Average number of items per transactions:"}
		,{"maximum_number_of_items", "Maximum number of items per transactions:"}
		,{"minimum_support", "Minimum rule support:"}
		,{"minimum_confidence", "Minimum rule confidence:"}
		,{"maximum_rule_length", "Maximum rule length:"}

		// Labels of the generated statistics
		,{"number_of_item_set", "Number of item sets:"}
		,{"number_of_single_item_set", "Number of single item sets:"}
		,{"number_of_item_sets_used_in_rules", "Number of item sets used in rules:"}

		// Title for the visible values statistics group
		,{"visible_statistics", "Statistics for Visible &Objects"}

		,{"visible_item_sets", "Visible item sets:"}
		,{"visible_rules", "Visible rules:"}

		// Labels of the statistics
		,{"statistic_description", "Statistic Description"}
		,{"values", "Values"}

		// LOCALIZE THIS


		// Selected row colors

		// LOCALIZED THIS
		,{"active_table.selection_background", Color.black}
		,{"active_table.selection_foreground", Color.white}
		// END LOCALIZED THIS

	};

	public Object[][] getContents() {
		return contents;
	}
}
