/*
 * Supplies the default English text and resource paths for the string keys that the program's
 * views, dialogs, printing, export, model-info and logon screens read. The class extends
 * ListResourceBundle, so ResourceBundle.getBundle loads it by its base name and treats the
 * locale-suffixed classes with that base name as its children. A lookup searches the matching
 * locale class first and falls back to this one for any key that class lacks. Most values are
 * Strings, and "textures" is a String array of image paths. Values containing {0} or %NAME%-style
 * tokens are templates that the bundle returns verbatim, so the reader must fill them in.
 */
import java.util.ListResourceBundle;

/**
 * This class has no locale suffix, so it ends the fallback chain. A key found neither here nor in
 * the locale bundle makes getString or getObject throw MissingResourceException. Each row pairs a
 * String key with a non-null value, and a row breaking that rule fails when the lookup table is
 * first built.
 */
public class IDMGeneralResourceBundle extends ListResourceBundle {

	/**
	 * General resources
	 */

	static final Object[][] contents = {

		{ "loading_in_progress", "Model loading in progress..." },
		{ "evaluation_version", "Evaluation Version" },

		/**
		 * Minimum acceptable version of Java
		 */
	    { "minimum_java_version", "1.3.0" },
		{ "java_version_too_low", "Java version is too low. Minimum required Java version is v%EXPECTEDVERSION%. Found Java v%FOUNDVERSION%." },
		/**
		 * Color legend
		 */
	    { "color_legend", "Color legend" },

	    /**
	     * Export
	     */
	    { "export_to_html", "Export to HTML" },
	    { "export", "Export" },
	    { "export_in_progress", "Export in progress..." },

	    /**
	     * General text used for background
	     */
	    { "background", "Total population" },

	    /**
	     * String used when no information is available
	     */
	    { "no_information", "No information" },

	    /**
	     * Printing dialog
	     */
	    { "print_progress_title", "Printing..." },
	    { "print_progress_text",  "Please wait while the view is being printed." },
	    { "print_preview_progress_title",  "Print Preview" },
	    { "page_formatting_progress",  "Formatting page {0}" },

	    /**
     	 * Read only
     	 */
     	{ "read_only", "Read only" },
     	{ "modified", "Modified" },

	    /**
	     * Model Info
	     */
	    { "model_name", "Model name" },
	    { "no_model_name", "No model name" },
	    { "model_type", "Model type" },
	    { "pmml_version", "PMML version" },
	    { "xml_encoding", "XML encoding" },
	    { "locator", "Model origin" },
	    { "locator_description", "Origin description" },
	    { "txt_file", "Flat files" },
	    { "html_file", "HTML Documents" },
	    { "gif_file", "GIF Images" },
	    { "local_file", "Local File:" },
	    { "database_file", "Database File %NAME% from %URL%" },
	    { "url_file", "URL File:" },

	    /**
	     * Detailed view
	     */
	    { "expand", "Expand" },
	    { "collapse", "Collapse" },
	    { "increase_by_one", "Increase by one" },
	    { "increase_by_ten", "Increase by ten" },
	    { "decrease_by_one", "Decrease by one" },
	    { "decrease_by_ten", "Decrease by ten" },

	    /**
	     * Exit Dialog
	     */
	    { "confirm_exit_title", "Confirmation" },
	    { "confirm_exit_msg", "Do you want to exit?" },

	    /**
	     * Model Dialog
	     */
	    { "do_you_want_to_save_text", "The model has been modified.\nDo you want to save it?" },

		/**
		 * General status messages
		 */
		{ "view_is_being_initialized", "The view is being initialized..." },

		/**
		 * General constants
		 */
		{ "id_column", "ID" },

		/**
		 * Warning
		 */
		{ "warning", "Warning" },
		{ "model_loading_warning", "The model was loaded successfully with the following warnings:" },

		/**
		 * Error
		 */
		{ "error", "Error" },
		{ "information_is_missing", "<h2> Information not available:</h2>The currently loaded model doesn't provide information that can be displayed in this view." },

		/**
		 * Saving
		 */
		{ "overwrite_file_question", "{0} already exists.\nDo you want to overwrite it?" },
		{ "overwrite_key_question", "A model with the primary key {0} already exists.\nDo you want to overwrite it?" },
		{ "properties_will_be_lost_warning", "The format that you selected does not use properties. If you use this format to save the model, the settings in the model properties are lost.\nIf you want to save the property settings, use a different format.\nDo you want to continue?" },

		/**
		 * Detailed View
		 */
		{ "nothing_to_export_detailed_view", "There is nothing to export.\nPlease expand one or several sections." },

		/**
		 * Splash
		 */
		{ "splash_graphic", "icons/splash.gif" },
		{ "splashEvaluation_graphic", "icons/splashEvaluation.gif" },

		/**
		 * Logon
		 */
		{ "logon_title", "Logon" },
		{ "logon_text", "Enter the user ID and the password of the database." },
		{ "user_id", "User ID" },
		{ "password", "Password" },
		{ "cancel", "Cancel" },
		{ "ok", "OK" },

		/**
		 * Textures
		 */
		{ "textures", new String[] {
		"icons/texture1.gif",
		"icons/texture2.gif",
		"icons/texture3.gif",
		"icons/texture4.gif",
		"icons/texture5.gif",
		"icons/texture6.gif",
		"icons/texture7.gif",
		"icons/texture8.gif",
		"icons/texture9.gif",
		"icons/texture10.gif",
		"icons/texture11.gif",
		"icons/texture12.gif"
		} },


	};

	/**
	 * ListResourceBundle calls this lazily, on the first key request, and builds its own
	 * key-to-value map from the rows once. Row order therefore does not matter, but if a key
	 * appeared twice its later row would overwrite the earlier one.
	 */
	public Object[][] getContents() {
		// Returns the static array itself, so every instance shares one set of rows. Reading
		// "textures" with getString would throw ClassCastException; getStringArray or getObject
		// returns its twelve paths.
		return contents;
	}

}
