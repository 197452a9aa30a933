/*
 * Carries the French values for the common keys, and ResourceBundle.getBundle uses it for a locale
 * whose language is "fr", falling back to the base English class for any key not listed. The
 * values follow French typography, keeping a space before colons and question marks, as in
 * "Fichier local :". Those spaces are part of the stored text. Non-ASCII letters such as é and ç
 * are plain string literals, so this file must be compiled with the encoding it was saved in. Like
 * the other locale classes, it repeats the non-text entries (Java version, splash and texture
 * paths), which shadow the base values for French users.
 */
import java.util.ListResourceBundle;

/**
 * The _fr suffix makes this the French member of the bundle family. It overrides only through the
 * rows below and holds no state beyond the shared static array.
 */
public class IDMGeneralResourceBundle_fr extends ListResourceBundle {

	/**
	 * General resources
	 */

	static final Object[][] contents = {

		{ "loading_in_progress", "Chargement du modèle en cours..." },
		{ "evaluation_version", "Version d'évaluation" },

		/**
		 * Minimum acceptable version of Java
		 */
	    { "minimum_java_version", "1.3.0" },
		{ "java_version_too_low", "La version de Java est trop ancienne. Le niveau minimal requis est v%EXPECTEDVERSION%. Le niveau détecté est v%FOUNDVERSION%." },
		/**
		 * Color legend
		 */
	    { "color_legend", "Légende des couleurs" },

	    /**
	     * Export
	     */
	    { "export_to_html", "Exporter en HTML" },
	    { "export", "Exporter" },
	    { "export_in_progress", "Exportation en cours..." },

	    /**
	     * General text used for background
	     */
	    { "background", "Population totale" },

	    /**
	     * String used when no information is available
	     */
	    { "no_information", "Aucune information" },

	    /**
	     * Printing dialog
	     */
	    { "print_progress_title", "Impression..." },
	    { "print_progress_text",  "La vue est en cours d'impression. Veuillez patienter." },
	    { "print_preview_progress_title",  "Aperçu avant impression" },
	    { "page_formatting_progress",  "Formatage de la page {0} en cours" },

	    /**
     	 * Read only
     	 */
     	{ "read_only", "Lecture seule" },
     	{ "modified", "Modifié" },

	    /**
	     * Model Info
	     */
	    { "model_name", "Nom du modèle" },
	    { "no_model_name", "Aucun nom de modèle" },
	    { "model_type", "Type de modèle" },
	    { "pmml_version", "Version PMML" },
	    { "xml_encoding", "Encodage XML" },
	    { "locator", "Origine du modèle" },
	    { "locator_description", "Description d'origine" },
	    { "txt_file", "Fichiers plats" },
	    { "html_file", "Documents HTML" },
	    { "gif_file", "Images GIF" },
	    { "local_file", "Fichier local :" },
	    { "database_file", "Fichier de base de données %NAME% issu de %URL%" },
	    { "url_file", "Fichier URL :" },

	    /**
	     * Detailed view
	     */
	    { "expand", "Développer" },
	    { "collapse", "Réduire" },
	    { "increase_by_one", "Augmenter de 1" },
	    { "increase_by_ten", "Augmenter de 10" },
	    { "decrease_by_one", "Réduire de 1" },
	    { "decrease_by_ten", "Réduire de 10" },

	    /**
	     * Exit Dialog
	     */
	    { "confirm_exit_title", "Confirmation" },
	    { "confirm_exit_msg", "Confirmez-vous la sortie ?" },

	    /**
	     * Model Dialog
	     */
	    { "do_you_want_to_save_text", "Le modèle a été modifié.\nSouhaitez-vous le sauvegarder ?" },

		/**
		 * General status messages
		 */
		{ "view_is_being_initialized", "La vue est en cours d'initialisation..." },

		/**
		 * General constants
		 */
		{ "id_column", "ID" },

		/**
		 * Warning
		 */
		{ "warning", "Avertissement" },
		{ "model_loading_warning", "Le modèle a été chargé avec succès, mais avec les avertissements suivants :" },

		/**
		 * Error
		 */
		{ "error", "Erreur" },
		{ "information_is_missing", "<h2> Informations non disponibles :</h2>Le modèle actuellement chargé ne fournit pas d'informations susceptibles d'être affichées dans cette vue." },

		/**
		 * Saving
		 */
		{ "overwrite_file_question", "{0} existe déjà.\nVoulez-vous le remplacer ?" },
		{ "overwrite_key_question", "Le modèle avec la clé primaire {0} existe déjà.\nVoulez-vous le remplacer ?" },
		{ "properties_will_be_lost_warning", "Le format que vous avez choisi n'utilise pas de propriétés. Si vous utilisez ce format pour sauvegarder le modèle, les propriétés de ce dernier seront perdues.\nSi vous souhaitez sauvegarder les propriétés, utilisez un format différent.\nSouhaitez-vous continuer ?" },

		/**
		 * Detailed View
		 */
		{ "nothing_to_export_detailed_view", "Il n'y a rien à exporter.\nVeuillez développer une ou plusieurs sections." },

		/**
		 * Splash
		 */
		{ "splash_graphic", "icons/splash.gif" },
		{ "splashEvaluation_graphic", "icons/splashEvaluation.gif" },

		/**
		 * Logon
		 */
		{ "logon_title", "Connexion" },
		{ "logon_text", "Entrez l'ID utilisateur et le mot de passe de la base de données." },
		{ "user_id", "Id utilisateur" },
		{ "password", "Mot de passe" },
		{ "cancel", "Annuler" },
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
	 * ListResourceBundle calls this when the first key is requested and builds one key-to-value
	 * map from the rows. A repeated key would keep its last row, and a null value would make that
	 * build fail.
	 */
	public Object[][] getContents() {
		// Gives back the class's static array without copying it. The "textures" value is a
		// String[], so getString on that key throws ClassCastException, and callers must use
		// getStringArray.
		return contents;
	}

}
