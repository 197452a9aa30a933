/**
 * ResourceBundle for the IDMAssociationPropertiesDialog subpanels.
 */
public class IDMAssociationDialogResourceBundle extends IDMVisualizerPropertyDialogResourceBundle {

	/**
	 * This array holds only this class's own pairs; getContents adds the inherited dialog pairs in
	 * front of them. Each row is a key and value pair. ListResourceBundle throws a
	 * NullPointerException for a null key or value when it builds its table. The rule and item set
	 * column keys and texts match those in IDMAssociationRulesViewResourceBundle and
	 * IDMAssociationItemSetsViewResourceBundle. Changing a text here leaves those copies
	 * unchanged.
	 */
	private static final Object[][] contents = {

		// Tab titles
		{"APT_General", "General"}
		,{"APT_Rules", "Rules"}

		// Tab titles for rules table
		,{"APT_RulesColumn", "Rules Columns"}
		,{"APT_RulesSort", "Rules Sort"}

		// Tab titles for item sets table
		,{"APT_ItemSet", "Item Sets"}
		,{"APT_ItemSetColumn", "Item Sets Columns"}
		,{"APT_ItemSetSort", "Item Sets Sort"}

		// Title of items
		,{"APT_ShowRules", "Show Rules"}

		// LOCALIZE THIS
		// Tab title for print options
		,{"PPT_PrintOptions", "Print Options"}

		// Tab title for rules selection
		,{"APT_Filter", "Filter"}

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

		// LOCALIZE THIS
		// Title of graphical properties panel

		// Title of rule colors group
		,{"RuleColoring", "Rule coloring"}

		// Title of rule colors enabling checkbox
		,{"EnableRuleColoring", "Enable &rule coloring"}

		// Title of the min/max rule colors group
		,{"Colors", "Colors"}

		// Title of the field to map rule colors panel
		,{"FieldForRuleColor", "Field for rule color"}

		// Title of textual and graphical rules width group
		,{"RuleWidth", "Rule width"}

		// Title of textual rules width column
		,{"Width", "Width"}

		// Title of the field to map rule width panel
		,{"FieldForRuleWidth", "Field for rule width"}

		// Maximum rule color text
		,{"RulesTopColor", "Max. Value"}

		// Minimum rule color text
		,{"RulesBottomColor", "Min. Value"}

		// Title of rules textual representation
		,{"TextualRepresentationText", "Textual representation text"}
		// LOCALIZE THIS

		// Labels for list panel

		// Displayed Columns panel
		// Labels for selection panel
		,{"RulesColumnAvailableFields", "Available Fields"}
		,{"RulesColumnSelectedFields", "Selected Fields"}
		// Labels for sort panel
		,{"RulesSortColumnFields", "Column Fields"}
		,{"RulesSortFieldsUsedToSort", "Fields Used to Sort"}
		// LOCALIZE THIS

		// Tab titles for items sets table
		// Tab title for item sets selection
		,{"ItemSetAvailableFields", "Available Fields"}

		// Column names for item sets table
		,{"ItemSet" ,"Item Set"}
		,{"ItemSetSupport" ,"Support"}
		,{"ItemSetGroup", "Group"}
		,{"ItemsInSet", "Items in Set"}
		,{"InRulesAsHead", "In Rules as Head"}
		,{"InRulesAsBody", "In Rules as Body"}
		,{"ItemSetNumberOfRules", "Number of Rules"}

		// Title of graphical properties panel

		// Title of item sets colors group
		,{"ItemsetColoring", "Item set coloring"}

		// Title of item sets colors enabling checkbox
		,{"EnableItemsetColoring", "Enable &item set coloring"}

		// Title of the item sets colors panel
		,{"FieldForItemSetColor" , "Field for item set color"}

		// Title of the item sets label panel
		,{"FieldsForItemSetLabel" , "Fields for item set label"}

		// Maximum item set color text
		,{"ItemSetTopColor", "Max. Value"}

		// Minimum item set color text
		,{"ItemSetBottomColor", "Min. Value"}
		// LOCALIZE THIS

		// Labels for list panel

		// Displayed Columns panel
		// Labels for selection panel
		,{"ItemSetColumnAvailableFields", "Available Fields"}
		,{"ItemSetColumnSelectedFields", "Selected Fields"}
		// Labels for sort panel
		,{"ItemSetSortColumnFields", "Column Fields"}
		,{"ItemSetSortFieldsUsedToSort", "Fields Used to Sort"}
		// LOCALIZE THIS

		// Checkbox label to show all rules
		,{"ShowAllRules", "Show a&ll rules"}

		// Checkbox label to show a subset of rules
		,{"ShowSubsetOfRules", "Show s&ubset of rules"}

		// Label to show the number of rules to display
		,{"NumberOfRules", "Number of rules"}
		// LOCALIZE THIS

		// Button Title
		,{"PageFoot","Page foot"}

		// Checkboxes to set well known footers
		,{"PrintPageNumbers", "Print &page numbers"}
		,{"PrintModelName", "Print &model name"}

		// Border titles
		,{"ColorCoding", "Color coding"}

		// Checkboxes to set well known printing options
		,{"PrintColorCoding", "Print color co&ding"}
		,{"PrintColorLegend", "Print color l&egend"}
		,{"PrintCLOnSeparatePage", "Print color legend on &separate page"}
		// LOCALIZE THIS

		// Tooltips for the items selection panel

		// Items selection buttons
		,{"MoveSelectedItemsLeft", "Move Selected Items Left"}
		,{"MoveAllItemsLeft", "Move All Items Left"}
		,{"MoveSelectedItemsRight", "Move Selected Items Right"}
		,{"MoveAllItemsRight", "Move All Items Right"}
		,{"ExchangeSelectedItems", "Exchange Selected Items"}
		// Items sort buttons
		,{"MoveUpSelectedItem", "Move Up Selected Item"}
		,{"MoveTopSelectedItem", "Move Top Selected Item"}
		,{"MoveDownSelectedItem", "Move Down Selected Item"}
		,{"MoveBottomSelectedItem", "Move Bottom Selected Item"}

		// Button to change the min width if the arrows
		,{"ArrowMinWidthButton", "Click to Change the Minimum Arrow Width"}

		// Button to change the max width if the arrows
		,{"ArrowMaxWidthButton", "Click to Change the Maximum Arrow Width"}
	};

	/**
	 * Returns the localized resources for the visualizer property dialog.
	 *
	 * @return resources contained in the ResourceBundle.
	 */
	public Object[][] getContents() {
		// A new combined array is built on every call: inherited pairs first, then this class's
		// pairs. ListResourceBundle fills its lookup table in array order, so for a key present in
		// both, the value given here wins.
		Object[][] visualizerContents = super.getContents();
		// The length is the sum of both arrays, e.g. 20 inherited and 90 own pairs give 110 rows.
		// Only the row references are copied, so the rows are shared with the source arrays.
		Object[][] ret = new Object[contents.length + visualizerContents.length][];
		// The inherited pairs occupy indexes 0 to visualizerContents.length - 1.
		System.arraycopy(visualizerContents, 0, ret, 0, visualizerContents.length);
		// The own pairs start right after the inherited ones, so they come later in the array.
		System.arraycopy(contents, 0, ret, visualizerContents.length, contents.length);
		return ret;
	}
}
