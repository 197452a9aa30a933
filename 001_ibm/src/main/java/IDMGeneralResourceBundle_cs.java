/*
 * Gives Czech values for the same keys as the base bundle, and ResourceBundle.getBundle picks it
 * for a locale whose language is "cs". Lookup searches this class before the unsuffixed base
 * class, so a key defined here shadows the base value even when both are identical. This holds for
 * "minimum_java_version", "id_column" and the splash and texture paths, so changing one of these
 * in the base class alone does not reach Czech users. Template tokens such as {0},
 * %EXPECTEDVERSION% and %URL% stay untranslated inside the Czech sentences.
 */
import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle makes the base class this bundle's parent, so a key left out here
 * resolves to the English text instead of throwing. The rows mirror the base file's order, which
 * eases comparison but has no effect on lookup.
 */
public class IDMGeneralResourceBundle_cs extends ListResourceBundle {

	/**
	 * General resources
	 */

	static final Object[][] contents = {

		{ "loading_in_progress", "Probíhá načítání modelu..." },
		{ "evaluation_version", "Zkušební verze" },

		/**
		 * Minimum acceptable version of Java
		 */
	    { "minimum_java_version", "1.3.0" },
		{ "java_version_too_low", "Příliš nízká verze jazyka Java. Minimálně je vyžadován jazyk Java verze %EXPECTEDVERSION%. Nalezena byla verze %FOUNDVERSION%." },
		/**
		 * Color legend
		 */
	    { "color_legend", "Legenda k barvám" },

	    /**
	     * Export
	     */
	    { "export_to_html", "Exportovat do formátu HTML" },
	    { "export", "Exportovat" },
	    { "export_in_progress", "Probíhá export..." },

	    /**
	     * General text used for background
	     */
	    { "background", "Velikost populace" },

	    /**
	     * String used when no information is available
	     */
	    { "no_information", "Žádné informace" },

	    /**
	     * Printing dialog
	     */
	    { "print_progress_title", "Probíhá tisk..." },
	    { "print_progress_text",  "Čekejte, prosím, probíhá tisk pohledu." },
	    { "print_preview_progress_title",  "Náhled tisku" },
	    { "page_formatting_progress",  "Formátování stránky {0}" },

	    /**
     	 * Read only
     	 */
     	{ "read_only", "Pouze čtení" },
     	{ "modified", "Změněno" },

	    /**
	     * Model Info
	     */
	    { "model_name", "Jméno modelu" },
	    { "no_model_name", "Žádné jméno modelu" },
	    { "model_type", "Typ modelu" },
	    { "pmml_version", "Verze PMML" },
	    { "xml_encoding", "Kódování jazyka XML" },
	    { "locator", "Původ modelu" },
	    { "locator_description", "Popis původu" },
	    { "txt_file", "Prosté soubory" },
	    { "html_file", "Dokumenty HTML" },
	    { "gif_file", "Obrázky GIF" },
	    { "local_file", "Lokální soubor:" },
	    { "database_file", "Soubor databáze %NAME% z umístění %URL%" },
	    { "url_file", "Soubor URL:" },

	    /**
	     * Detailed view
	     */
	    { "expand", "Rozbalit" },
	    { "collapse", "Sbalit" },
	    { "increase_by_one", "Zvýšit o jedna" },
	    { "increase_by_ten", "Zvýšit o deset" },
	    { "decrease_by_one", "Snížit o jedna" },
	    { "decrease_by_ten", "Snížit o deset" },

	    /**
	     * Exit Dialog
	     */
	    { "confirm_exit_title", "Potvrzení" },
	    { "confirm_exit_msg", "Chcete ukončit práci?" },

	    /**
	     * Model Dialog
	     */
	    { "do_you_want_to_save_text", "Model byl změněn.\nChcete jej uložit?" },

		/**
		 * General status messages
		 */
		{ "view_is_being_initialized", "Probíhá inicializace pohledu..." },

		/**
		 * General constants
		 */
		{ "id_column", "ID" },

		/**
		 * Warning
		 */
		{ "warning", "Varování" },
		{ "model_loading_warning", "Model byl načten úspěšně s následujícími varováními:" },

		/**
		 * Error
		 */
		{ "error", "Chyba" },
		{ "information_is_missing", "<h2>Informace nejsou k dispozici:</h2>Aktuálně načtený model neobsahuje informace, které lze zobrazit v tomto pohledu." },

		/**
		 * Saving
		 */
		{ "overwrite_file_question", "Soubor {0} již existuje.\nChcete jej přepsat?" },
		{ "overwrite_key_question", "Model s primárním klíčem {0} již existuje.\nChcete jej přepsat?" },
		{ "properties_will_be_lost_warning", "Ve vybraném formátu nejsou použity vlastnosti. Pokud model uložíte v tomto formátu, nastavení vlastností modelu budou ztracena.\nChcete-li uložit nastavení vlastností, použijte jiný formát.\nChcete pokračovat?" },

		/**
		 * Detailed View
		 */
		{ "nothing_to_export_detailed_view", "Pro export nejsou vybrány žádné objekty.\nRozbalte jednu nebo několik sekcí." },

		/**
		 * Splash
		 */
		{ "splash_graphic", "icons/splash.gif" },
		{ "splashEvaluation_graphic", "icons/splashEvaluation.gif" },

		/**
		 * Logon
		 */
		{ "logon_title", "Přihlásit" },
		{ "logon_text", "Zadejte jméno uživatele a heslo pro databázi." },
		{ "user_id", "Jméno uživatele" },
		{ "password", "Heslo" },
		{ "cancel", "Storno" },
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
	 * Invoked by ListResourceBundle when the first key is requested, turning the rows into a map.
	 * If a key were duplicated, the later row would win.
	 */
	public Object[][] getContents() {
		// Hands back the shared static array rather than a copy. The "textures" row holds a
		// String[], so it must be read with getStringArray or getObject, because getString on that
		// key fails with ClassCastException.
		return contents;
	}

}
