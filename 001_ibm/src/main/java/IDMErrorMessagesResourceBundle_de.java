 /**
  * The German resource bundle for the XML error messages.
  */

public class IDMErrorMessagesResourceBundle_de extends java.util.ListResourceBundle implements java.io.Serializable
{
  static final Object[][] contents =
  {
      {"cannot_initialize_parser","XML-Parser kann nicht initialisiert werden: "},
      {"parse_warning","Warnung w\u00e4hrend Syntaxanalyse.\nPosition: {0}\nNachricht: {1}"},
      {"parse_error","Fehler w\u00e4hrend Syntaxanalyse.\nPosition: {0}\nNachricht: {1}"},
      {"parse_fatal","Schwer wiegender Fehler w\u00e4hrend Syntaxanalyse.\nPosition: {0}\nNachricht: {1}"},
      {"required_tag_missing", "Erforderliches Element fehlt in XML-Dokument.\nElement: {0}\nGeben Sie das Element in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"required_tag_missing_or", "Erforderliches Element fehlt in XML-Dokument.\nElement: {0}\noder\nElement: {1}\nGeben Sie das Element in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"tag_with_attr_name_missing", "Tag fehlt im XML-Dokument.\nElement: {0}\nAttribut: {1}\nAttributwert: {2}\nGeben Sie das Element in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"required_tag_in_tag_missing", "Erforderliches Element fehlt in XML-Dokument.\nElement: {0}\nElement: {1}\nGeben Sie das Element in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"required_tag_with_attr_name_missing", "In dem XML-Dokument fehlt das Element {0} mit dem Attribut {1}\u003d\"{2}\". Geben Sie das Element {0} mit dem Attribut {1}\u003d\"{2}\" in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"required_attr_missing", "Erforderliches Attribut fehlt in XML-Dokument.\nElement: {0}\nAttribut: {1}\nGeben Sie das Attribut in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"required_attr_missing_or", "Erforderliches Attribut fehlt in XML-Dokument.\nElement: {0}\nAttribut: {1}\noder\nAttribut: {2}\nGeben Sie das Attribut in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"attr_value_invalid", "Der Wert des Attributs ist ung\u00fcltig.\nElement: {0}\nAttribut: {1}\nung\u00fcltiger Attributwert: {2}\nGeben Sie das Attribut in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"attr_value_invalid_or", "Ein Attributwert ist ung\u00fcltig.\nElement: {0}\nAttribut: {1}\nAttributwert: {2}\noder\nAttribut: {3}\nAttributwert: {4}\nGeben Sie das Attribut in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"attr_value_invalid_and", "Ein Attributwert ist ung\u00fcltig.\nElement: {0}\nAttribut: {1}\nAttributwert: {2}\nund\nElement: {3}\nAttribut: {4}\nAttributwert: {5}\nGeben Sie das Attribut in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"attr_value_in_tag_invalid", "Der Wert des Attributs ist ung\u00fcltig.\nElement: {0}\nElement: {1}\nAttribut: {2}\nung\u00fcltiger Attributwert: {3}\nGeben Sie das Attribut in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"attr_value_not_unique", "Ein Attributwert ist nicht eindeutig.\nElement: {0}\nAttribut: {1}\nnicht eindeutiger Attributwert: {2}\nGeben Sie einen eindeutigen Attributwert in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"required_data_missing", "Erforderliche Daten fehlen in XML-Dokument.\nElement: {0}\nGeben Sie die Daten in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"required_data_invalid", "Erforderliche Daten sind ung\u00fcltig in XML-Dokument.\nElement: {0}\nung\u00fcltige Daten: {1}\nGeben Sie die korrekten Daten in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"PMML_type_of_data_wrong", "Im XML-Dokument angegebener Datentyp entspricht nicht dem Typ der vorhandenen Daten.\nElement: {0}\nAttribut: {1}\nung\u00fcltiger Attributwert: {2}\nGeben Sie die korrekten Daten in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"Matrix_#data_wrong", "Matrixdaten f\u00fcr symmetrische oder diagonale Matrix inkonsistent.\nBerechnete Zeilenanzahl: {0}\nBerechnete Spaltenanzahl: {1}\nGeben Sie die Matrix in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"predicate_in_node_missing", "In {0} Element fehlt eines der folgenden Pr\u00e4dikatselemente.\nElement: {1}\noder\nElement: {2}\noder\nElement: {3}\noder\nElement: {4}\noder\nElement: {5}\nGeben Sie das Pr\u00e4dikat in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"predicted_field_not_discrete", "Das vorherzusagende Feld ist nicht diskret.\nElement: {0}\nAttribut: {1}\nAttributwert: {2}\nGeben Sie das vorherzusagende Feld in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"not_defined", "nicht definiert in XML"},
      {"predicted_classes_size_wrong", "Die Anzahl vorherzusagender Klassen entspricht nicht der Anzahl Partitionen daf\u00fcr.\nAnzahl vorherzusagender Klassen: {0}\nAnzahl Partitionen: {1}\nGeben Sie die korrekten Daten in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"required_subelement_missing", "Erforderliches Unterelement des Elements {0} fehlt in XML-Dokument.\nGeben Sie das Element in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"array_sizes_invalid", "Unterelement {1} des Elements {0} muss dieselbe Gr\u00f6\u00dfe wie Unterelement {1} des Elements {2} im XML-Dokument haben.\nGeben Sie korrekte Unterelemente in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"sizes_invalid", "Unterelement {1} des Elements {0} muss dieselbe Gr\u00f6\u00dfe wie Unterelement {2} des Elements {0} im XML-Dokument haben.\nGeben Sie korrekte Unterelemente in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"matrix_data_invalid", "Element {0} hat ung\u00fcltige Daten f\u00fcr Zeile {1} und Spalte {2}. \nGeben Sie ein korrektes {0}-Element in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"attr_type_invalid", "Der Attributwert {1}=\"{2}\" in Element {0} hat einen ung\u00fcltigen Typ. Er muss eine ganze Zahl sein.\n Geben Sie ein korrektes Attribut in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"all_values_zero", "Alle Werte in Unterelement {1} des Elements {0} sind Null.\n Geben Sie korrekte Unterelemente in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"no_input_stream","Sichern des Modells nicht m\u00f6glich, weil kein Eingabedatenstrom verf\u00fcgbar ist.\nVerwenden Sie saveAsXML(InputStream, OutputStream)."},
      {"write_not_allowed","Schreiben des Modells f\u00fcr angegebenes Modell nicht m\u00f6glich."},
      {"encoding_not_supported","Angegebene Verschl\u00fcsselung {0} wird nicht unterst\u00fctzt."},
      {"format_failed", "Formatierung der Fehlernachricht fehlgeschlagen."},
      {"cannot_initialize_parser_html","XML-Parser kann nicht initialisiert werden: "},
      {"parse_warning_html","Warnung w\u00e4hrend der Syntaxanalyse des XML-Dokuments:<ul><li>Position: <i>{0}</i><li>Warnung: {1}</ul>"},
      {"parse_error_html","Fehler w\u00e4hrend der Syntaxanalyse des XML-Dokuments:<ul><li>Position: <i>{0}</i><li>Fehler: {1}</ul>"},
      {"parse_fatal_html","Schwer wiegender Fehler w\u00e4hrend der Syntaxanalyse des XML-Dokuments:<ul><li>Position: <i>{0}</i><li>Schwer wiegender Fehler: {1}</ul>"},
      {"location_html", "\u00dcberpr\u00fcfen Sie das XML-Dokument vor Zeile {0} und Spalte {1}.<p>"},
      {"required_tag_missing_html", "<p>In dem XML-Dokument fehlt das erforderliche Element <i>{0}</i>.<p>Geben Sie das Element <i>{0}</i> in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"required_tag_missing_or_html", "<p>In dem XML-Dokument fehlt das erforderliche Element <i>{0}</i> oder <i>{1}</i>. <p>Geben Sie das Element <i>{0}</i> oder <i>{1}</i> in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"required_tag_in_tag_missing_html", "<p>In dem XML-Dokument fehlt das erforderliche Element <i>{1}</i> in dem Element <i>{0}</i>.<p>Geben Sie das Element <i>{1}</i> in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"required_tag_with_attr_name_missing_html", "<p>In dem XML-Dokument fehlt das Element <i>{0}</i> mit dem Attribut <i>{1}</i>\u003d\"<i>{2}</i>\".<p>Geben Sie das Element <i>{0}</i> mit dem Attribut <i>{1}</i>\u003d\"<i>{2}</i>\" in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"required_attr_missing_html", "<p>In dem XML-Dokument fehlt in dem Element <i>{0}</i> das erforderliche Attribut <i>{1}</i>.<p>Geben Sie das Attribut <i>{1}</i> in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"required_attr_missing_or_html", "<p>In dem XML-Dokument fehlt in dem Element <i>{0}</i> das erforderliche Attribut <i>{1}</i> oder <i>{2}</i></ul>.<p>Geben Sie das Attribut <i>{1}</i> oder <i>{2}</i></ul> in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"attr_value_invalid_html", "<p>In dem XML-Dokument ist in dem Element <i>{0}</i> der Attributwert <i>{1}</i>\u003d\"<i>{2}</i>\" ung\u00fcltig.<ul><li>Element: <i>{0}</i><li>Attribut: <i>{1}</i><li>Ung\u00fcltiger Attributwert: <i>{2}</i></ul><p>Geben Sie einen g\u00fcltigen Wert f\u00fcr das Attribut <i>{1}</i> in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"attr_value_invalid_or_html", "<p>In dem XML-Dokument ist in dem Element <i>{0}</i> der Attributwert <i>{1}</i>\u003d\"<i>{2}</i>\" oder <i>{3}</i>\u003d\"<i>{4}</i>\" ung\u00fcltig.<p>Geben Sie einen g\u00fcltigen Wert f\u00fcr das Attribut <i>{1}</i> oder <i>{3}</i> in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"attr_value_invalid_and_html", "<p>In dem XML-Dokument ist in dem Element <i>{0}</i> der Attributwert <i>{1}</i>\u003d\"<i>{2}</i>\" oder in dem Element <i>{3}</i> der Attributwert <i>{4}</i>\u003d\"<i>{5}</i>\" ung\u00fcltig.<p>Geben Sie einen g\u00fcltigen Wert f\u00fcr das Attribut <i>{1}</i> oder <i>{4}</i> in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"attr_value_in_tag_invalid_html", "<p>In dem XML-Dokument hat das Element <i>{1}</i> in dem Element <i>{0}</i> einen ung\u00fcltigen Attributwert <i>{2}</i>\u003d\"<i>{3}</i>\".<p>Geben Sie einen g\u00fcltigen Wert f\u00fcr das Attribut <i>{2}</i> in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"attr_value_not_unique_html", "<p>In dem XML-Dokument ist in dem Element <i>{0}</i> der Attributwert <i>{1}</i>\u003d\"<i>{2}</i>\" nicht eindeutig.<p>Geben Sie nur einen Attributwert <i>{1}</i>\u003d\"<i>{2}</i>\" in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"required_data_missing_html", "<p>In dem XML-Dokument fehlen in dem Element <i>{0}</i> erforderliche Daten.<p>Geben Sie die Daten in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"required_data_invalid_html", "<p>In dem XML-Dokument sind in dem Element <i>{0}</i> die Daten \"<i>{1}</i>\" ung\u00fcltig. <p>Geben Sie g\u00fcltige Daten in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"PMML_type_of_data_wrong_html", "<p>In dem XML-Dokument entspricht in dem Element <i>{0}</i> der Datentyp des Attributwerts <i>{1}</i>\u003d\"<i>{2}</i>\" nicht dem erwarteten Typ.<p>Geben Sie einen korrekten Wert f\u00fcr das Attribut <i>{1}</i> in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"Matrix_#data_wrong_html", "<p>In dem XML-Dokument sind die berechnete Anzahl Zeilen\u003d<i>{0}</i> und die berechnete Anzahl Spalten\u003d<i>{1}</i> einer symmetrischen Matrix inkonsistent.<p>Geben Sie einen korrekten Wert f\u00fcr die Attribute <i>nbRows</i> und <i>nbCols</i> in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"predicate_in_node_missing_html", "<p>In dem XML-Dokument fehlt in Element <i>{0}</i> das Pr\u00e4dikatselement <i>{1}</i>,  <i>{2}</i>, <i>{3}</i> oder <i>{4}</i>.<p>Geben Sie das Pr\u00e4dikatselement in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"predicted_field_not_discrete_html", "<p>In dem XML-Dokument ist in dem Element <i>{0}</i> das vorherzusagende Feld <i>{1}</i>\u003d\"<i>{2}</i>\" nicht kategorisch. Geben Sie g\u00fcltige Daten in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"tag_with_attr_name_missing_html", "<p>In dem XML-Dokument fehlt das Element <i>{0}</i> mit dem Attribut <i>{1}</i>\u003d\"<i>{2}</i>\".<p>Geben Sie das Element in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"predicted_classes_size_wrong_html", "<p>In dem XML-Dokument betr\u00e4gt die Anzahl vorherzusagender Klassen <i>{0}</i> und die Anzahl Partitionen betr\u00e4gt <i>{1}</i>. Diese Zahlen stimmen nicht \u00fcberein. <p>Geben Sie die korrekten Daten in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"required_subelement_missing_html", "<p>In dem XML-Dokument fehlt ein erforderliches Unterelement des Elements <i>{0}</i>.<p>Geben Sie ein Unterelement des Elements <i>{0}</i> in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"array_sizes_invalid_html", "<p>Unterelement <i>{1}</i> des Elements <i>{0}</i> muss dieselbe Gr\u00f6\u00dfe wie Unterelement <i>{1}</i> des Elements <i>{2}</i> im XML-Dokument haben.<p>Geben Sie korrekte Unterelemente in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"sizes_invalid_html", "<p>Unterelement <i>{1}</i> des Elements <i>{0}</i> muss dieselbe Gr\u00f6\u00dfe wie Unterelement <i>{2}</i> des Elements <i>{0}</i> im XML-Dokument haben.<p>Geben Sie korrekte Unterelemente in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"matrix_data_invalid_html", "<p>Symmetrisches <i>{0}</i> Element hat ung\u00fcltige Daten f\u00fcr Zeile <i>{1}</i> und Spalte <i>{2}</i> und Zeile <i>{2}</i> und Spalte <i>{1}</i>.<p>Geben Sie ein korrektes <i>{0}</i>-Element in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"attr_type_invalid_html", "<p>Der Attributwert <i>{1}</i>\u003d\"<i>{2}</i>\" in Element <i>{0}</i> hat einen ung\u00fcltigen Typ. Er muss eine ganze Zahl sein.<p>Geben Sie ein korrektes Attribut in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"all_values_zero_html", "<p>Alle Werte in Unterelement <i>{1}</i> des Elements <i>{0}</i> sind Null.<p>Geben Sie korrekte Unterelemente in dem XML-Dokument an und laden Sie das Modell erneut."},
      {"no_input_stream_html","Das Modell kann nicht gesichert werden, weil kein Eingabedatenstrom verf\u00fcgbar ist.<p>Verwenden Sie saveAsXML(InputStream, OutputStream)."},
      {"write_not_allowed_html","Schreiben des Modells f\u00fcr angegebenes Modell nicht m\u00f6glich."},
      {"encoding_not_supported_html","Angegebene Verschl\u00fcsselung {0} wird nicht unterst\u00fctzt."},
      {"format_failed_html", "Formatierung der Fehlernachricht fehlgeschlagen."},
      {"PMML_size_#data_wrong_html","\u00dcberpr\u00fcfen Sie das XML-Dokument vor Zeile {0} und Spalte {1}.<p><p>Der Attributwert <i>{3}</i>\u003d\"<i>{4}</i>\" des Elements <i>{2}</i> weicht von der tats\u00e4chlichen Datenzahl <i>{5}</i> ab.<p><p>Sie k\u00f6nnen den korrekten Attributwert in dem XML-Dokument angeben und das Modell erneut laden."},
      {"frequencies_array_size_wrong_html","\u00dcberpr\u00fcfen Sie das XML-Dokument vor Zeile {0} und Spalte {1}.<p><p>In dem XML-Dokument, in dem Element <i>{4}</i> in Element <i>{2}</i> mit dem Attribut <i>Feld</i>\u003d\"<i>{3}</i>\" entspricht die Anzahl Werte im H\u00e4ufigkeitsbereich nicht der Anzahl g\u00fcltiger Werte.<p>Sie k\u00f6nnen die korrekten Daten in dem XML-Dokument angeben und das Modell erneut laden."},
      {"one_attr_value_invalid_html","<p>In dem XML-Dokument ist einer der folgenden Attributwerte ung\u00fcltig:<ul><li>Element: <i>{0}</i><li>Attribut: <i>{1}</i><li>Attributwert: <i>{2}</i></ul><p><ul><li>Element: <i>{3}</i><li>Attribut: <i>{4}</i><li>Attributwert: <i>{5}</i></ul><p>"},
      {"attr_value_invalid_warning_html","<p>In dem XML-Dokument ist der folgende Attributwert ung\u00fcltig:<ul><li>Element: <i>{0}</i><li>Attribut: <i>{1}</i><li>Attributwert: <i>{2}</i></ul><p>Stattdessen wird der Wert <i>{3}</i> verwendet."}
    };

    /** Returns the contents of this ListResourceBundle.
      * @return the contents of this ListResourceBundle 
      */
    public Object[][] getContents()
    {
        // The static table itself is handed back, so every instance of this bundle shares one
        // array. ListResourceBundle reads the rows from it to answer getString and getObject
        // calls. A null key or value in any row makes that lookup fail with a
        // NullPointerException.
        return contents;
    }

}
