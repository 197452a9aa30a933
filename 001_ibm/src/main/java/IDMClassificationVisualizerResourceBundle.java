import java.util.ListResourceBundle;

/**
 * ResourceBundle for the IDMClassificationVisualizer class.
 */
public class IDMClassificationVisualizerResourceBundle extends ListResourceBundle {

	/**
	 * The status patterns use ChoiceFormat. 0 and 1 pick the word forms, and any count of two or
	 * more prints the number, e.g. 6 gives "6 predicted classes in the model". A negative count
	 * falls to the 0# text, because ChoiceFormat uses its first choice below the lowest limit.
	 * abstract_tree_view_visualizer_status_all_nodes ends with a comma and a space so that the
	 * pruned nodes text can follow it: 10 and 3 read "10 nodes in the tree, 3 nodes are pruned".
	 * view_status_node_depth takes no argument and ends with a space, which keeps any text
	 * appended after it separated. mean_value and cummulative_value carry the %FIELD_NAME% token,
	 * which is not a MessageFormat argument, so keep it spelled exactly.
	 * info_missing_for_color_coding breaks its line at the \n escape.
	 */
	static final Object[][] contents  = {

		// name of the visualizer to display in the title bar etc.
		{"classification_visualizer", "Classification Visualizer"}

		// LOCALIZE THIS
		// Unpruned Icon tooltip
		,{"unpruned", "Unpruned"}

		// Menu items
		,{"expand_all", "Expand All"}

		// Menu within the right-mouse-button menu
		// Items in this menu allow specifying a prune levelcutoff
		,{"set_prune_level", "Set Prune Level"}

		// Prompt for the level selector for setting the prune level
		,{"enter_level", "Select a level from the list:"}

		// Label for numeric text field describing meaning of the text field content
		,{"expand_to_level_msg", "Expand To Level"}

		// Buttons in the various dialogs
		,{"ok", "OK"}
		,{"cancel", "Cancel"}

		// Labels used for restore smaller size dialog
		,{"invalid_size_title", "Invalid Size"}
		,{"invalid_size_msg", "The size must be an integer larger than 0."}

		// Labels used for restore purity dialog
		,{"invalid_purity_msg", "The purity must be an integer between 0 and 100."}
		,{"invalid_purity_title", "Invalid Purity"}

		// Labels for custom selection
		// Labels for selection panel

		// Labels for option panel
		,{"selection_panel_text", "Select nodes by:"}
		,{"option_panel_text", "Options for existing selection"}

		// Title of selection frame
		,{"custom_selection_title", "Select Nodes"}

		// Buttons for selection panel
		,{"select_level_text", "&Level"}
		,{"select_by_purity_text", "&Purity"}
		,{"select_by_score_text", "S&core "}
		,{"select_prune_level_text", "Pr&une level"}
		,{"select_by_size_text", "&Size"}

		//Buttons  for existing selection
		,{"add_to_current_selection", "A&dd nodes to existing selection (logical OR)"}
		,{"replace_current_selection", "&Replace existing selection"}
		,{"restrict_current_selection", "&Narrow existing selection (logical AND)"}

		// OK button for apply
		,{"apply_button_text", "&Apply"}

		//Button for context sensitive help in custom selection dialog
		,{"help_button_text", "Help"}

		//Labels for tooltips

		//Labels for tooltips which describes input fields
		,{"purity_condition", "select nodes by purity condition"}
		,{"purity_value", "purity value"}
		,{"size_condition", "select nodes by size condition"}
		,{"size_value", "size value"}
		,{"level_condition", "select nodes by level condition"}
		,{"level_value", "level value"}
		,{"score_value", "score value"}

		// Labels for checkboxes

		// Labels to specify information to show

		// Select text fields to display [top left, top right, bottom left, bottom right, below]
		,{"class_labels" , "Class labels"}
		,{"node_size_in_percent" , "Node Size (in %)"}
		,{"mean_value" , "Mean value of %FIELD_NAME%"}
		,{"cummulative_value" , "Cummulative value of %FIELD_NAME%"}

		// LOCALIZE THIS
		// Dialog telling that the color coding has been disabled
		,{"color_coding_disabled",  "Color Coding Disabled"}
		,{"info_missing_for_color_coding",  "The color coding has been disabled, because the information choosen \n as criterium is missing in some predicted classes or nodes"}

		// Status line

		// the following must be configured to give the correct PA messages  - these are all kept together

		// Template: An Abstract view num and number of (active) fields number
		,{"number_of_active_fields", "Number of active fields"}
		// LOCALIZE THIS

		// Template: A Classification view number
		// {0} total predicted classes
		,{"classification_view_visualizer_status", "{0, choice, 0#No predicted classes|1#One predicted class|2#{0, number, integer} predicted classes} in the model"}

		// note:	the order that the Dynamic Status Elements appear in the strings below must keep the same order as the parameters defined in source.
		//			Source param order defined  in DynamicStatusElements class

		// Template: A Treeviews  {nodes} and {pruneNodes}
		// {0} number of nodes
		,{"abstract_tree_view_visualizer_status_all_nodes", "{0, choice, 0#No nodes|1#One node|2#{0, number, integer} nodes} in the tree, "}
		,{"abstract_tree_view_visualizer_status_pruned_nodes", "{0, choice, 0#No nodes are|1#One node is|2#{0, number, integer} nodes are} pruned"}

		// Template: View selected items  {items} and {depts} and {parents}
		// {0} selected items count
		,{"view_status_nodes_selection", "{0, choice, 0#No nodes|1#One node|2#{0, number, integer} nodes} selected in the tree"}
		,{"view_status_node_depth", "Current selected node's level is "}
		// END LOCALIZED THIS

		// Templates for fields selection status.
		// {0} selected fields
		,{"view_status_field_selection", "{0, choice, 0#No fields|1#One field|2#{0, number, integer} fields} selected"}

	};

	public Object[][] getContents() {
		return contents;
	}
}
