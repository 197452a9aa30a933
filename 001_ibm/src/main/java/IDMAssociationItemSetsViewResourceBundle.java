import java.awt.Color;
import java.util.ListResourceBundle;

/**
 * ResourceBundle for the IDMAssociationItemSetsView class.
 */
public class IDMAssociationItemSetsViewResourceBundle extends ListResourceBundle {

	/**
	 * The four selection entries are java.awt.Color objects, not strings. Read them with
	 * getObject, because getString casts to String and throws ClassCastException. In
	 * visible_itemsets_status, a count of 7 selects the 2# branch: ", 7 item sets".
	 */
	static final Object[][] contents  = {

		// Item sets table title
		{"itemsets_view", "&Item Sets"}

		// Description used for exported images
		,{"description", "List of All Item Sets"}

		,{"visible_elements", "Visible item sets:"}
		,{"hidden_elements", "Hidden item sets:"}

		// Status line
		// LOCALIZE THIS
		,{"visible_itemsets_status", " {0, choice, 0#, no item set|1#, one item set|2#, {0, number, integer} item sets} hidden"}

		// Column names for item sets table
		,{"ItemSetAvailableFields", "Available Fields"}
		,{"ItemSet" ,"Item Set"}
		,{"ItemSetSupport" ,"Support"}
		,{"ItemSetGroup", "Group"}
		,{"ItemsInSet", "Items in Set"}
		,{"InRulesAsHead", "In Rules as Head"}
		,{"InRulesAsBody", "In Rules as Body"}
		,{"ItemSetNumberOfRules", "Number of Rules"}

		// LOCALIZE THIS


		// Selected row colors

		// LOCALIZED THIS
		,{"active_table.selection_background", Color.black}
		,{"active_table.selection_foreground", Color.white}

		,{"inactive_table.selection_background", Color.gray}
		,{"inactive_table.selection_foreground", Color.black}
		// END LOCALIZED THIS

	};

	public Object[][] getContents() {
		return contents;
	}

}
