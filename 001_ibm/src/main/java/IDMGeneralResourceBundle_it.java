/*
 * Holds the Italian texts for the same bundle family, chosen by ResourceBundle.getBundle through
 * the _it suffix when the locale is Italian. ListResourceBundle reads the pairs from getContents
 * once and answers later lookups from its own table. Keys not listed here resolve through the
 * parent bundle. The version number, splash image paths and texture list carry the same values as
 * in the other locales, while the remaining entries are translated display texts.
 */
import java.util.ListResourceBundle;

/**
 * Callers fetch the textures entry, a String[] of twelve image paths, through getStringArray or
 * getObject, since getString would fail with a ClassCastException on it.
 */
public class IDMGeneralResourceBundle_it extends ListResourceBundle{
	/**
	 * Keys match those of the other locale classes, with one value per key. Placeholders like
	 * %NAME% and %FOUNDVERSION% are kept as literal text. Several Italian texts contain
	 * apostrophes, as in dell'origine or l'ID utente, and none of those hold {0}. In a
	 * MessageFormat pattern a single apostrophe opens quoted text, so it matters if such a text
	 * ever gains a {0}. A null in any row would make the first lookup throw a
	 * NullPointerException.
	 */
	static final Object[][] contents = {
			{ "loading_in_progress", "Caricamento del modello in corso..." },
			{ "evaluation_version", "Versione di valutazione" },
			{ "minimum_java_version", "1.3.0" },
			{ "java_version_too_low", "La versione Java non è aggiornata. La versione Java minima richiesta è v%EXPECTEDVERSION%. La versione Java rilevata è v%FOUNDVERSION%." },
			{ "color_legend", "Legenda colori" },
			{ "export_to_html", "Esporta come HTML" },
			{ "export", "Esporta" },
			{ "export_in_progress", "Esportazione in corso..."}, 	
			{ "background", "Popolazione totale"}, 	
			{ "no_information", "Nessuna informazione"}, 	
			{ "print_progress_title", "Stampa in corso..."},
			{ "print_progress_text", "Attendere la fine della stampa della vista."},		
			{ "print_preview_progress_title", "Anteprima di Stampa"},
			{ "page_formatting_progress", "Pagina in Formattazione{0}"}, 		
			{ "read_only", "Solo lettura" },
			{ "modified", "Modificato" },
			{ "model_name", "Nome modello" },
			{ "no_model_name", "Nessun nome modello" },
			{ "model_type", "Tipo modello" },
			{ "pmml_version", "Versione PMML" },
			{ "xml_encoding", "Codifica XML" },
			{ "locator", "Origine del modello" },
			{ "locator_description", "Descrizione dell'origine" },
			{ "txt_file", "File di solo testo" },
			{ "html_file", "Documenti HTML" },
			{ "gif_file", "Immagini GIF" },
			{ "local_file", "File locale:" },
			{ "database_file", "File di database %NAME% da %URL%" },
			{ "url_file", "File URL:" },
			{ "expand", "Espandi" },
			{ "collapse", "Comprimi" },
			{ "increase_by_one", "Aumenta di uno" },
			{ "increase_by_ten", "Aumenta di dieci" },
			{ "decrease_by_one", "Riduci di uno" },
			{ "decrease_by_ten", "Riduci di dieci" },
			{ "confirm_exit_title", "Conferma" },
			{ "confirm_exit_msg", "Si desidera uscire?" },
			{ "do_you_want_to_save_text", "Il modello è stato modificato.\nSi desidera salvarlo?" },
			{ "view_is_being_initialized", "Inizializzazione della vista in corso..." },
			{ "id_column", "ID" },
			{ "warning", "Avvertenza" },
			{ "model_loading_warning", "Il modello è stato caricato con le seguenti avvertenze:" },
			{ "error", "Errore" },
			{ "information_is_missing", "<h2> Informazione non disponibile:</h2>il modello attualmente caricato non fornisce dati che possono essere presentati in questa vista." },
			{ "overwrite_file_question", "{0} esiste già.\nSi desidera sovrascriverlo?" },
			{ "overwrite_key_question", "Un modello con la chiave principale {0} esiste già. \nSi desidera sovrascriverlo?" },
			{ "properties_will_be_lost_warning", "Il formato selezionato non utilizza proprietà. Se viene usato questo formato per salvare il modello, le impostazioni delle proprietà del modello saranno perse.\nPer salvare le impostazioni delle proprietà, utilizzare un formato diverso.\nSi desidera continuare?" },
			{ "nothing_to_export_detailed_view", "Non è stato selezionato nulla per l'esportazione.\nEspandere una o più sezioni." },
			{ "splash_graphic", "icons/splash.gif" },
			{ "splashEvaluation_graphic", "icons/splashEvaluation.gif" },
			{ "logon_title", "Collegamento" },
			{ "logon_text", "Immettere l'ID utente e la password del database." },
			{ "user_id", "ID utente" },
			{ "password", "Password" },
			{ "cancel", "Annulla" },
			{ "ok", "OK" },
			{ "textures", new String[] { "icons/texture1.gif",  "icons/texture2.gif", "icons/texture3.gif", "icons/texture4.gif",
										"icons/texture5.gif", "icons/texture6.gif", "icons/texture7.gif", "icons/texture8.gif",
										"icons/texture9.gif", "icons/texture10.gif", "icons/texture11.gif", "icons/texture12.gif"}}
	};

  /**
   * Invoked by ListResourceBundle when it first needs the lookup table.
   */
  public Object[][] getContents()
  {
	// Returns the shared static array itself on each call.
	return contents;
  }
}
