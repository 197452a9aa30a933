/*
 * Supplies the Polish user-interface text for a Polish locale, found by getBundle through the _pl
 * class-name suffix. It defines the same keys as the other two bundles in this document, so every
 * key the program looks up resolves here without falling back to a parent. Keys are the same
 * across locales and only the values change. Non-text values such as "minimum_java_version", the
 * splash image paths and "textures" are identical in every locale.
 */
import java.util.ListResourceBundle;

/**
 * A public class with the implicit no-argument constructor, as getBundle needs when it loads the
 * bundle reflectively.
 */
public class IDMGeneralResourceBundle_pl extends ListResourceBundle {
	/**
	 * Strings joined with + are constant expressions, so each value compiles to one string. The
	 * Polish and Korean "database_file" texts put %NAME% and %URL% in different orders, so callers
	 * must replace these tokens by name, not by position. For "page_formatting_progress",
	 * formatting with java.text.MessageFormat and argument 3 would yield "Formatowanie strony 3".
	 * "information_is_missing" holds <h2> markup that is returned as plain characters, and any
	 * rendering is left to the caller.
	 */
	static final Object[][] contents = {{"loading_in_progress",
                                          "Trwa ładowanie modelu..."},
			{ "evaluation_version", "Wersja próbna"},
			{ "minimum_java_version", "1.3.0" },
			{ "java_version_too_low",
                          "Wersja środowiska Java jest zbyt niska. Środowisko"
                          +" Java musi mieć przynajmniej wersję v%EXPECTEDVERSION%."
                          +" Znaleziono wersję v%FOUNDVERSION%." },

			{ "color_legend", "Legenda kolorów" },
			{ "export_to_html", "Eksportuj do HTML" },
			{ "export", "Eksportuj" },
			{ "export_in_progress", "Trwa eksportowanie..."},
			{ "background", "Całkowita populacja" },
			{ "no_information", "Brak informacji" },
                        { "print_progress_title", "Drukowanie..." },
                        { "print_progress_text",
                          "Proszę czekać, trwa drukowanie widoku." },
                        { "print_preview_progress_title", "Podgląd wydruku" },
                        { "page_formatting_progress",
                          "Formatowanie strony {0}" },
					{ "read_only", "Tylko do odczytu" },
					{ "modified", "Zmodyfikowane" },
			{ "model_name", "Nazwa modelu" },
			{ "no_model_name", "Brak nazwy modelu" },
			{ "model_type", "Typ modelu" },
			{ "pmml_version", "Wersja PMML"},
			{ "xml_encoding", "Kodowanie XML"},
                        { "locator", "Źródło modelu"},
                        { "locator_description", "Opis źródła modelu"},
			{ "txt_file", "Pliki tekstowe" },
			{ "html_file", "Dokumenty HTML" },
			{ "gif_file", "Obrazy GIF"},
			{ "local_file", "Plik lokalny:"},
			{ "database_file", "Plik bazy danych %NAME% z %URL%"},
			{ "url_file", "Plik URL:"},
			{ "expand", "Rozwiń"},
			{ "collapse", "Zwiń"},
			{ "increase_by_one", "Zwiększ o jeden"},
			{ "increase_by_ten", "Zwiększ o dziesięć"},
			{ "decrease_by_one", "Zmniejsz o jeden"},
			{ "decrease_by_ten", "Zmniejsz o dziesięć"},
			{ "confirm_exit_title", "Potwierdzenie"},
			{ "confirm_exit_msg", "Czy chcesz zakończyć pracę programu?"},
			{ "do_you_want_to_save_text",	"Model został zmodyfikowany.\n"
                          +"Czy chcesz go zapisać?"	},
			{ "view_is_being_initialized",
                          "Widok jest inicjowany..." },
			{ "id_column", "Identyfikator" },
			{ "warning", "Ostrzeżenie" },
			{ "model_loading_warning",
                          "Model został pomyślnie załadowany, ale wystąpiły "
                          +"następujące ostrzeżenia:" },

			{ "error", "Błąd" },
                        { "information_is_missing",
                          "<h2> Informacje nie są dostępne:</h2> "
                          +"Aktualnie załadowany model nie zawiera informacji, "
                          +"które mogłyby być wyświetlone w tym widoku."	},
			{ "overwrite_file_question",
                          "Plik {0} już istnieje.\nCzy chcesz go zastąpić?"},
			{ "overwrite_key_question",
                          "Model z kluczem podstawowym {0} już istnieje.\n"+
                          "Czy chcesz go zastąpić?"},
			{ "properties_will_be_lost_warning",
                          "Wybrany format nie korzysta z właściwości. Jeśli "+
                          "użyjesz tego formatu do "+
                          "zapisania modelu, ustawienia właściwości modelu "+
                          "zostaną utracone.\n"+
                          "Jeśli ustawienia właściwości mają być zapisane, "+
                          "wybierz inny format.\n"+
                          "Czy chcesz kontynuować?"},
			{ "nothing_to_export_detailed_view",
                          "Nie ma nic do wyeksportowania.\n"+
                          "Rozwiń przynajmniej jedną sekcję." },
                        { "splash_graphic", "icons/splash.gif" },
                        { "splashEvaluation_graphic", "icons/splashEvaluation.gif" },
			{ "logon_title", "Logowanie"},
			{ "logon_text",
                          "Wprowadź identyfikator i hasło użytkownika dla bazy danych."},
			{ "user_id", "ID użytkownika"},
			{ "password", "Hasło"},
			{ "cancel", "Anuluj"},
			{ "ok", "OK"},
			{ "textures",
                          new String[] {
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
                          }
                        },
		};

	/**
	 * Called by ListResourceBundle, not by application code, when the first key is requested. Its
	 * rows become the lookup map. getStringArray("textures") returns the very String[] stored in
	 * this table, so a change made by one caller is seen by every later lookup.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
