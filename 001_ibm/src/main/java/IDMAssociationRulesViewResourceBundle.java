import java.awt.Color;
import java.util.ListResourceBundle;

/**
 * ResourceBundle for the IDMAssociationRulesView class.
 */
public class IDMAssociationRulesViewResourceBundle extends ListResourceBundle {

	/**
	 * The selection entries are Color objects and must be read with getObject; getString on them
	 * throws ClassCastException. visible_rules_status uses the fixed texts for 0 and 1, while 4
	 * gives ", 4 rules" before " hidden.". The column keys match those in the association dialog
	 * bundle.
	 */
	static final Object[][] contents  = {

		// Rules table title
		{"rules_view", "&Rules"}

		// Description used for exported images
		,{"description", "List of All Rules"}

		,{"visible_elements", "Visible rules:"}
		,{"hidden_elements", "Hidden rules:"}

		// Column names if none's been specified by the user
		,{"column_description", "Description"}

		// Column names for rules table
		,{"Rule", "Rule"}
		,{"Body", "Body"}
		,{"Head", "Head"}
		,{"RulesSupport", "Support"}
		,{"RulesConfidence", "Confidence"}
		,{"RulesLift", "Lift"}
		,{"AbsoluteSupport", "Absolute Support"}
		,{"SubtractiveLift", "Subtractive Lift"}
		,{"SupportConfidence", "Support*Confidence"}
		,{"RuleGroup", "Group"}
		,{"ItemsInRuleBody", "Items in Rule Body"}
		,{"ItemsInRuleHead", "Items in Rule Head"}

		// Status line
		// LOCALIZE THIS
		,{"visible_rules_status", " {0, choice, 0#, no rule|1#, one rule|2#, {0, number, integer} rules} hidden."}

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
