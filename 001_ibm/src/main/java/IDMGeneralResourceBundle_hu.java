/*
 * Supplies the Hungarian texts of the IDMGeneralResourceBundle family: ResourceBundle.getBundle
 * picks this class by its _hu suffix for a Hungarian locale, and ListResourceBundle builds its
 * lookup table from the pairs that getContents returns, on the first lookup. A key missing here is
 * looked up in the parent bundle of the family instead. Most values are display texts, but the
 * Java version, the splash images and the texture list are not translated and equal those of the
 * other locales.
 */
import java.util.ListResourceBundle;

/**
 * The textures value is a String[] of twelve icon paths, so it is read with getStringArray or
 * getObject; getString on that key fails with a ClassCastException.
 */
public class IDMGeneralResourceBundle_hu extends ListResourceBundle{
	/**
	 * Each row pairs a key with its value, and the same keys recur in the other locale classes so
	 * each lookup finds a text per language. Tokens such as %EXPECTEDVERSION% or %URL% stay
	 * literal here. The {0} entries follow MessageFormat syntax, where a lone apostrophe would
	 * start quoted text. A null key or value would make the first lookup throw a
	 * NullPointerException.
	 */
	static final Object[][] contents = {
		{ "loading_in_progress", "A modell betöltése folyamatban..." },
		{ "evaluation_version", "Próbaverzió" },
		{ "minimum_java_version", "1.3.0" },
		{ "java_version_too_low", "A Java verziószáma túl alacsony. Legalább v%EXPECTEDVERSION% szükséges. Telepített Java verzió: v%FOUNDVERSION%." },
		{ "color_legend", "Színmagyarázat" },
		{ "export_to_html", "Kivitel HTML formátumba" },
		{ "export", "Kivitel" },
		{ "export_in_progress", "Kivitel folyamatban..."}, 
		{ "background", "Teljes populáció"},
		{ "no_information", "Nincs információ"},
		{ "print_progress_title", "Nyomtatás..."},
		{ "print_progress_text", "Kérem, várjon amíg a nézet nyomtatása folyik."},
		{ "print_preview_progress_title", "Nyomtatási kép"},
		{ "page_formatting_progress", "{0}. oldal formázása..."}, 
		{ "read_only", "Csak olvasható" },
		{ "modified", "Módosított" },
		{ "model_name", "Modell neve" },
		{ "no_model_name", "Nincs modellnév" },
		{ "model_type", "Modell típusa" },
		{ "pmml_version", "PMML verzió" },
		{ "xml_encoding", "XML kódolás" },
		{ "locator", "Modell eredete" },
		{ "locator_description", "Eredet leírása" },
		{ "txt_file", "Szövegfájlok" },
		{ "html_file", "HTML dokumentumok" },
		{ "gif_file", "GIF képfájlok" },
		{ "local_file", "Helyi fájl:" },
		{ "database_file", "Adatbázisfájl (%NAME%) a(z) %URL% címről" },
		{ "url_file", "URL fájl:" },
		{ "expand", "Kibontás" },
		{ "collapse", "Bezárás" },
		{ "increase_by_one", "Növelés eggyel" },
		{ "increase_by_ten", "Növelés tízzel" },
		{ "decrease_by_one", "Csökkentés eggyel" },
		{ "decrease_by_ten", "Csökkentés tízzel" },
		{ "confirm_exit_title", "Megerősítés" },
		{ "confirm_exit_msg", "Valóban ki kíván lépni?" },
		{ "do_you_want_to_save_text", "A modell megváltozott. \nKívánja menteni?" },
		{ "view_is_being_initialized", "A nézet inicializálása folyamatban..." },
		{ "id_column", "Azonosító" },
		{ "warning", "Figyelem" },
		{ "model_loading_warning", "A modell betöltése sikeresen végbement a következő figyelmeztetésekkel:" },
		{ "error", "Hiba" },
		{ "information_is_missing", "<h2>Az információ nem elérhető:</h2>A jelenleg betöltött modell nem tartalmaz olyan információt, amely ebben a nézetben megjeleníthető." },
		{ "overwrite_file_question", "{0} már létezik.\nFelülírja?" },
		{ "overwrite_key_question", "Már létezik {0} elsődleges kulccsal rendelkező modell.\nFelülírja?" },
		{ "properties_will_be_lost_warning", "A kiválasztott formátum nem használ tulajdonságokat. Ha ebben a formátumban menti a modellt, akkor a tulajdonságok beállításai elvesznek. \nHa a tulajdonságok beállításait menteni kívánja, válasszon másik formátumot. \nKívánja folytatni?" },
		{ "nothing_to_export_detailed_view", "Nincs kiviteli adat. \nBontson ki egy vagy több részt." },
		{ "splash_graphic", "icons/splash.gif" },
		{ "splashEvaluation_graphic", "icons/splashEvaluation.gif" },
		{ "logon_title", "Bejelentkezés" },
		{ "logon_text", "Adja meg az adatbázishoz tartozó felhasználónevet és jelszót." },
		{ "user_id", "Felhasználói azonosító" },
		{ "password", "Jelszó" },
		{ "cancel", "Mégse" },
		{ "ok", "OK" },
		{ "textures", new String[] { "icons/texture1.gif",  "icons/texture2.gif", "icons/texture3.gif", "icons/texture4.gif",
										"icons/texture5.gif", "icons/texture6.gif", "icons/texture7.gif", "icons/texture8.gif",
										"icons/texture9.gif", "icons/texture10.gif", "icons/texture11.gif", "icons/texture12.gif"}}
	};

  /**
   * ListResourceBundle calls this and caches the result.
   */
  public Object[][] getContents()
  {
	// The same static array is handed out on every call, without a copy.
	return contents;
  }
}
