import java.util.ListResourceBundle;

/**
 * ResourceBundle for the association graph.
 */
public class IDMAssociationGraphResourceBundle extends ListResourceBundle {

	/**
	 * Every key starts with access_, and every value is a plain sentence without format arguments.
	 */
	private static final Object[][] contents  = {

		// The name of the association graph
		{"access_name", "Association Graph"}

		// The description of the association graph
		,{"access_description", "The Association Graph illustrates the associations graphically."}

		// Descriptions of association graph accessible actions
		,{"access_action_move_focus_back","Moves the focus back to the recently selected circle."}
		,{"access_action_move_focus_next_arrow","Moves the focus to the next arrow."}
		,{"access_action_move_focus_next_circle","Moves the focus to the next circle."}
		,{"access_action_move_focus_next_subset","Moves the focus to the next contiguous subgraph"}
		,{"access_action_move_objects_down", "Moves the selected objects down"}
		,{"access_action_move_objects_left", "Moves the selected objects to the left"}
		,{"access_action_move_objects_right", "Moves the selected objects to the right"}
		,{"access_action_move_objects_up", "Moves the selected objects up"}
	};

	/**
	 * Keeps the protected access of ListResourceBundle.getContents. The array is read when the
	 * bundle builds its key table on the first lookup.
	 */
	protected Object[][] getContents() {
		return contents;
	}
}
