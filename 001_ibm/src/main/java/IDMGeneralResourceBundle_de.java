/*
 * Holds the German values for the program's keys and is chosen by ResourceBundle.getBundle when
 * the locale's language is "de". Keys present here take priority over the unsuffixed base class,
 * and absent keys fall back to it. Copied entries such as "minimum_java_version", "splash_graphic"
 * and the texture list therefore must be edited in every locale class, or German users keep the
 * old value. Escapes like \n in the dialog texts become real newline characters at compile time,
 * so each such value splits into separate lines wherever it is shown.
 */
import java.util.ListResourceBundle;

/**
 * Subclassing ListResourceBundle means the only work needed is supplying rows. The lookup map, the
 * parent fallback and MissingResourceException for unknown keys all come from the superclass.
 */
public class IDMGeneralResourceBundle_de extends ListResourceBundle {

	/**
	 * General resources
	 */

	static final Object[][] contents = {

		{ "loading_in_progress", "Modell wird geladen..." },
		{ "evaluation_version", "Probeversion" },

		/**
		 * Minimum acceptable version of Java
		 */
	    { "minimum_java_version", "1.3.0" },
		{ "java_version_too_low", "Java-Version ist zu niedrig. Mindestens Java-Version v%EXPECTEDVERSION% ist erforderlich. Gefunden wurde Java v%FOUNDVERSION%." },
		/**
		 * Color legend
		 */
	    { "color_legend", "Farblegende" },

	    /**
	     * Export
	     */
	    { "export_to_html", "Als HTML exportieren" },
	    { "export", "Exportieren" },
	    { "export_in_progress", "Export läuft..." },

	    /**
	     * General text used for background
	     */
	    { "background", "Gesamtpopulation" },

	    /**
	     * String used when no information is available
	     */
	    { "no_information", "Keine Informationen" },

	    /**
	     * Printing dialog
	     */
	    { "print_progress_title", "Druckvorgang läuft..." },
	    { "print_progress_text",  "Warten Sie, bis die Sicht gedruckt worden ist." },
	    { "print_preview_progress_title",  "Voranzeige drucken" },
	    { "page_formatting_progress",  "Seite {0} wird formatiert" },

	    /**
     	 * Read only
     	 */
     	{ "read_only", "Lesezugriff" },
     	{ "modified", "Geändert" },

	    /**
	     * Model Info
	     */
	    { "model_name", "Modellname" },
	    { "no_model_name", "Kein Modellname" },
	    { "model_type", "Modelltyp" },
	    { "pmml_version", "PMML-Version" },
	    { "xml_encoding", "XML-Verschlüsselung" },
	    { "locator", "Modellursprung" },
	    { "locator_description", "Ursprungsbeschreibung" },
	    { "txt_file", "Flachdateien" },
	    { "html_file", "HTML-Dokumente" },
	    { "gif_file", "GIF-Images" },
	    { "local_file", "Lokale Datei:" },
	    { "database_file", "Datenbankdatei %NAME% aus %URL%" },
	    { "url_file", "URL-Datei:" },

	    /**
	     * Detailed view
	     */
	    { "expand", "Erweitern" },
	    { "collapse", "Unterdrücken" },
	    { "increase_by_one", "Um eins erhöhen" },
	    { "increase_by_ten", "Um zehn erhöhen" },
	    { "decrease_by_one", "Um eins verringern" },
	    { "decrease_by_ten", "Um zehn verringern" },

	    /**
	     * Exit Dialog
	     */
	    { "confirm_exit_title", "Bestätigung" },
	    { "confirm_exit_msg", "Möchten Sie verlassen?" },

	    /**
	     * Model Dialog
	     */
	    { "do_you_want_to_save_text", "Das Modell wurde geändert.\nMöchten Sie es sichern?" },

		/**
		 * General status messages
		 */
		{ "view_is_being_initialized", "Die Sicht wird initialisiert..." },

		/**
		 * General constants
		 */
		{ "id_column", "ID" },

		/**
		 * Warning
		 */
		{ "warning", "Warnung" },
		{ "model_loading_warning", "Das Modell wurde mit folgenden Warnungen erfolgreich geladen:" },

		/**
		 * Error
		 */
		{ "error", "Fehler" },
		{ "information_is_missing", "<h2>Keine Informationen verfügbar:</h2> Das momentan geladene Modell verfügt über keine Informationen, die in dieser Sicht angezeigt werden können." },

		/**
		 * Saving
		 */
		{ "overwrite_file_question", "{0} ist bereits vorhanden.\nMöchten Sie sie überschreiben?" },
		{ "overwrite_key_question", "Ein Modell mit dem Primärschlüssel {0} ist bereits vorhanden.\nMöchten Sie sie überschreiben?" },
		{ "properties_will_be_lost_warning", "Das ausgewählte Format verwendet keine Merkmale. Wenn Sie dieses Format zum Sichern des Modells verwenden, gehen die Einstellungen in den Modellmerkmalen verloren.\nWenn Sie die Merkmaleinstellungen sichern wollen, müssen Sie ein anderes Format verwenden.\nMöchten Sie fortfahren?" },

		/**
		 * Detailed View
		 */
		{ "nothing_to_export_detailed_view", "Es gibt nichts zu exportieren.\nErweitern Sie mindestens einen Abschnitt." },

		/**
		 * Splash
		 */
		{ "splash_graphic", "icons/splash.gif" },
		{ "splashEvaluation_graphic", "icons/splashEvaluation.gif" },

		/**
		 * Logon
		 */
		{ "logon_title", "Anmeldung" },
		{ "logon_text", "Geben Sie Benutzer-ID und Kennwort der Datenbank ein." },
		{ "user_id", "Benutzer-ID" },
		{ "password", "Kennwort" },
		{ "cancel", "Abbrechen" },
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
	 * The superclass calls this once, lazily, and builds its lookup map from the result. Keys must
	 * be non-null Strings and values non-null, otherwise that first lookup fails; a repeated key
	 * keeps its last value.
	 */
	public Object[][] getContents() {
		// The same static array is returned on every call. The "textures" entry is the one
		// non-String value, holding twelve GIF paths readable through getStringArray.
		return contents;
	}

}
