import java.util.ListResourceBundle;

/**
 * ResourceBundle for the IDMAssociationGraphicalView class.
 */
public class IDMAssociationGraphicalViewResourceBundle extends ListResourceBundle {

	/**
	 * In status, argument 0 counts hidden item sets and argument 1 counts hidden rules.
	 * ChoiceFormat uses the 2# text for any count of two or more, so 5 prints ", 5 item sets". The
	 * \n escapes split the large image warning into lines.
	 */
	static final Object[][] contents  = {

		// Graph title
		{"graphical_view", "&Graph"}

		// Description used for exported images
		,{"description", "Graphical Representation of the Associations"}

		// Status line
		// LOCALIZED THIS
		,{"status", " {0, choice, 0# no item set|1#, one item set|2#, {0, number, integer} item sets} and {1, choice, 0#no rule|1#one rule|2#{1, number, integer} rules} hidden"}
		// END LOCALIZED THIS
		
		// Title and body for a warning dialog box...
		,{"image_too_large_title", "Very Large Image"}
		,{"image_too_large_text", "Exporting the association graph using the current selection and zoom factor results in a very large image.\nTherefore the export needs a huge amount of memory and may block your computer.\nDo you want to continue?"}

		// Title and body for a progress dialog box
		,{"export_progress_title", "Export in Progress"}
		,{"export_progress_text", "Wait while the association graph is being exported."}

		// Title and body for a warning dialog box
		,{"out_of_memory_title", "Out of Memory"}
		,{"out_of_memory_text", "The operation failed due to a lack of memory."}
		
		// Title for the export preview of the AssociationViewer
		,{"export_preview_title", "Export Preview"}
		
	};

	public Object[][] getContents() {
		return contents;
	}
}
