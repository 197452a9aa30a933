/*
 * Provides Spanish values for the shared key set and is used when ResourceBundle.getBundle is
 * asked for a locale with language "es". Its rows override the base English class key by key, and
 * missing keys fall back to that class. Short labels can differ from the other languages: "ok"
 * maps to "Aceptar" here, while the other bundles use "OK". Accented letters and the inverted
 * question mark are written directly as Java string literals, so the compiler must read this file
 * in the encoding it was saved in, or these characters are altered.
 */
import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, which gets its data only through getContents below. The locale
 * suffix _es in the class name is what ties this bundle to Spanish in ResourceBundle.getBundle's
 * search.
 */
public class IDMGeneralResourceBundle_es extends ListResourceBundle {

	/**
	 * General resources
	 */

	static final Object[][] contents = {

		{ "loading_in_progress", "Carga de modelo en progreso..." },
		{ "evaluation_version", "Versión de evaluación" },

		/**
		 * Minimum acceptable version of Java
		 */
	    { "minimum_java_version", "1.3.0" },
		{ "java_version_too_low", "La versión de Java es muy baja. La versión mínima de Java es v%EXPECTEDVERSION%. Se ha encontrado Java v%FOUNDVERSION%." },
		/**
		 * Color legend
		 */
	    { "color_legend", "Leyenda de color" },

	    /**
	     * Export
	     */
	    { "export_to_html", "Exportar a HTML" },
	    { "export", "Exportar" },
	    { "export_in_progress", "Exportación en progreso..." },

	    /**
	     * General text used for background
	     */
	    { "background", "Población total" },

	    /**
	     * String used when no information is available
	     */
	    { "no_information", "Sin información" },

	    /**
	     * Printing dialog
	     */
	    { "print_progress_title", "Imprimiendo..." },
	    { "print_progress_text",  "Por favor, espere mientras la vista se está imprimiendo." },
	    { "print_preview_progress_title",  "Vista previa de la impresión" },
	    { "page_formatting_progress",  "Formateando la página {0}" },

	    /**
     	 * Read only
     	 */
     	{ "read_only", "Sólo lectura" },
     	{ "modified", "Modificado" },

	    /**
	     * Model Info
	     */
	    { "model_name", "Nombre de modelo" },
	    { "no_model_name", "Sin nombre de modelo" },
	    { "model_type", "Tipo de modelo" },
	    { "pmml_version", "Versión PMML" },
	    { "xml_encoding", "Codificación XML" },
	    { "locator", "Origen del modelo" },
	    { "locator_description", "Descripción del origen" },
	    { "txt_file", "Archivos planos" },
	    { "html_file", "Documentos HTML" },
	    { "gif_file", "Imágenes GIF" },
	    { "local_file", "Archivo local:" },
	    { "database_file", "Archivo de base de datos %NAME% de %URL%" },
	    { "url_file", "Archivo URL:" },

	    /**
	     * Detailed view
	     */
	    { "expand", "Expandir" },
	    { "collapse", "Contraer" },
	    { "increase_by_one", "Aumentar por uno" },
	    { "increase_by_ten", "Aumentar por diez" },
	    { "decrease_by_one", "Disminuir por uno" },
	    { "decrease_by_ten", "Disminuir por diez" },

	    /**
	     * Exit Dialog
	     */
	    { "confirm_exit_title", "Confirmación" },
	    { "confirm_exit_msg", "¿Desea salir?" },

	    /**
	     * Model Dialog
	     */
	    { "do_you_want_to_save_text", "El modelo se ha modificado.\n¿Desea guardarlo?" },

		/**
		 * General status messages
		 */
		{ "view_is_being_initialized", "Se está inicializando la vista..." },

		/**
		 * General constants
		 */
		{ "id_column", "ID" },

		/**
		 * Warning
		 */
		{ "warning", "Aviso" },
		{ "model_loading_warning", "El modelo se ha cargado satisfactoriamente con los siguientes avisos:" },

		/**
		 * Error
		 */
		{ "error", "Error" },
		{ "information_is_missing", "<h2> Información no disponible:</h2>El modelo actualmente cargado no proporciona información que se pueda visualizar en esta vista." },

		/**
		 * Saving
		 */
		{ "overwrite_file_question", "{0} ya existe.\n¿Desea sobregrabarlo?" },
		{ "overwrite_key_question", "Ya existe un modelo con la clave primaria {0}.\n¿Desea sobregrabarlo?" },
		{ "properties_will_be_lost_warning", "El formato seleccionado que ha no utiliza propiedades. Si utiliza este formato para guardar el modelo, los valores de las propiedades del modelo se pierden.\nSi desea guardar los valores de propiedades, utilice un formato distinto.\n¿Desea continuar?" },

		/**
		 * Detailed View
		 */
		{ "nothing_to_export_detailed_view", "No hay nada que exportar.\nPor favor, expanda una o varias secciones." },

		/**
		 * Splash
		 */
		{ "splash_graphic", "icons/splash.gif" },
		{ "splashEvaluation_graphic", "icons/splashEvaluation.gif" },

		/**
		 * Logon
		 */
		{ "logon_title", "Conexión" },
		{ "logon_text", "Entrar el ID de usuario y la contraseña de la base de datos." },
		{ "user_id", "ID de usuario" },
		{ "password", "Contraseña" },
		{ "cancel", "Cancelar" },
		{ "ok", "Aceptar" },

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
	 * Read by ListResourceBundle on the first lookup to fill its key map. Because that map is
	 * keyed by the first element of each row, keys must match the base bundle's spelling exactly,
	 * or the row is never found and the English value is used.
	 */
	public Object[][] getContents() {
		// Returns the static array directly. The "textures" row is a String[] and must be read
		// with getStringArray or getObject.
		return contents;
	}

}
