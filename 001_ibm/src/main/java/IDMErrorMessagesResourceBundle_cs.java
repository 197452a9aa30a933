/*
 * A Czech message table for errors found while reading and checking an XML document that describes
 * a model. Each message is looked up by a fixed string key. The messages come in two sets:
 * plain-text patterns that use newlines, and patterns whose keys end in _html that use tags such
 * as <p>, <ul> and <i>. Most keys have a twin in the other set, but a few do not: not_defined
 * exists only as plain text, while location_html, PMML_size_#data_wrong_html,
 * frequencies_array_size_wrong_html, one_attr_value_invalid_html and
 * attr_value_invalid_warning_html exist only in the HTML set. Messages are filled in by position,
 * using placeholders such as {0}.
 */
import java.io.Serializable;
import java.util.ListResourceBundle;

/**
 * The _cs suffix follows the ResourceBundle naming convention. ResourceBundle.getBundle picks this
 * class for a Czech locale when the base name IDMErrorMessagesResourceBundle is requested.
 * ListResourceBundle supplies the lookup methods, so this subclass only has to provide
 * getContents. When a key is missing here, lookup falls back to the parent bundle. If no bundle in
 * the chain has the key, getObject throws MissingResourceException. Keys are compared exactly,
 * including case and the '#' found in some of them.
 */
public class IDMErrorMessagesResourceBundle_cs
    extends ListResourceBundle implements Serializable {

  /**
   * ListResourceBundle calls this the first time a key is looked up and builds its key-to-value
   * map from the rows returned. The rows must therefore be complete when the class is loaded.
   * Adding a message means adding a row to contents; adding another method does nothing.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy, so every instance of this bundle
    // is backed by the same rows.
    return contents;
  }
  
  /**
   * Each row is a pair: a String key and a String pattern. Placeholders are numbered from {0} in
   * the positional syntax of java.text.MessageFormat, and the same number may appear more than
   * once. For example, matrix_data_invalid_html with {1}=2 and {2}=3 names row 2, column 3 and
   * also the mirrored row 3, column 2. Argument order is not always the same across the two sets.
   * predicate_in_node_missing uses {0} to {5}, while its HTML twin uses only {0} to {4}, so a
   * sixth argument does not appear in the HTML text. location_html, PMML_size_#data_wrong_html and
   * frequencies_array_size_wrong_html take a line as {0} and a column as {1} before any other
   * arguments. cannot_initialize_parser and its HTML twin end in a colon and a space, so detail
   * text can be appended directly. Because MessageFormat treats a single quote as an escape, any
   * new pattern containing an apostrophe has to double it to print it.
   */
  static final Object[][] contents = {
       {"cannot_initialize_parser",
        "Nelze inicializovat analyzátor jazyka XML: "},
       
        {"parse_warning",
        "Varování v průběhu analýzy.\n" +
        "Umístění: {0}\n" +
        "Zpráva: {1}"},
       
        {"parse_error",
        "Chyba v průběhu analýzy.\n" +
        "Umístění: {0}\n" +
        "Zpráva: {1}"},
       
        {"parse_fatal",
        "Závažná chyba v průběhu analýzy.\n" +
        "Umístění: {0}\n" +
        "Zpráva: {1}"},
       
       {"required_tag_missing",
        "V dokumentu ve formátu XML chybí vyžadovaný prvek.\n" +
        "Prvek: {0}\n" +
        "Určete prvek v dokumentu ve formátu XML a model znovu načtěte."},
       
       {"required_tag_missing_or",
        "V dokumentu ve formátu XML chybí vyžadovaný prvek.\n" +
        "Prvek: {0}\n" +
        "nebo\n" +
        "Prvek: {1}\n" +
        "Určete prvek v dokumentu ve formátu XML a model znovu načtěte."},
       
       {"tag_with_attr_name_missing",
        "V dokumentu ve formátu XML chybí značka.\n" +
        "Prvek: {0}\n" +
        "Atribut: {1}\n" +
        "Hodnota atributu: {2}\n" +
        "Určete prvek v dokumentu ve formátu XML a model znovu načtěte."},
       
       {"required_tag_in_tag_missing",
        "V dokumentu ve formátu XML chybí vyžadovaný prvek.\n" +
        "Prvek: {0}\n" +
        "Prvek: {1}\n" +
        "Určete prvek v dokumentu ve formátu XML a model znovu načtěte."},
       
       {"required_tag_with_attr_name_missing",
        "V dokumentu ve formátu XML chybí prvek {0} s atributem {1}=\"{2}\". " +
        "Určete v dokumentu ve formátu XML prvek {0} s atributem {1}=\"{2}\" a model znovu načtěte."},
       
       {"required_attr_missing",
        "V dokumentu ve formátu XML chybí vyžadovaný atribut.\n" +
        "Prvek: {0}\n" +
        "Atribut: {1}\n" +
        "Určete atribut v dokumentu ve formátu XML a model znovu načtěte."},
       
       {"required_attr_missing_or",
        "V dokumentu ve formátu XML chybí vyžadovaný atribut.\n" +
        "Prvek: {0}\n" +
        "Atribut: {1}\n" +
        "nebo\n" +
        "atribut: {2}\n" +
        "Určete atribut v dokumentu ve formátu XML a model znovu načtěte."},
       
       {"attr_value_invalid",
        "Hodnota atributu je neplatná.\n" +
        "Prvek: {0}\n" +
        "Atribut: {1}\n" +
        "Neplatná hodnota atributu: {2}\n" +
        "Určete atribut v dokumentu ve formátu XML a model znovu načtěte."},
       
       {"attr_value_invalid_or",
        "Hodnota jednoho atributu je neplatná.\n" +
        "Prvek: {0}\n" +
        "Atribut: {1}\n" +
        "Hodnota atributu: {2}\n" +
        "nebo\n" +
        "Atribut: {3}\n" +
        "Hodnota atributu: {4}\n" +
        "Určete atribut v dokumentu ve formátu XML a model znovu načtěte."},
       
       {"attr_value_invalid_and",
        "Hodnota jednoho atributu je neplatná.\n" +
        "Prvek: {0}\n" +
        "Atribut: {1}\n" +
        "Hodnota atributu: {2}\n" +
        "a\n" +
        "Prvek: {3}\n" +
        "Atribut: {4}\n" +
        "Hodnota atributu: {5}\n" +
        "Určete atribut v dokumentu ve formátu XML a model znovu načtěte."},
       
       {"attr_value_in_tag_invalid",
        "Hodnota atributu je neplatná.\n" +
        "Prvek: {0}\n" +
        "Prvek: {1}\n" +
        "Atribut: {2}\n" +
        "Neplatná hodnota atributu: {3}\n" +
        "Určete atribut v dokumentu ve formátu XML a model znovu načtěte."},
     
       {"attr_value_not_unique",
        "Hodnota atributu není jedinečná.\n" +
        "Prvek: {0}\n" +
        "Atribut: {1}\n" +
        "Nejedinečná hodnota atributu: {2}\n" +
        "Určete jedinečnou hodnotu atributu v dokumentu ve formátu XML a model znovu načtěte."},
       
       {"required_data_missing",
        "V dokumentu ve formátu XML chybí vyžadovaná data.\n" +
        "Prvek: {0}\n" +
        "Určete data v dokumentu ve formátu XML a model znovu načtěte."},
      
       {"required_data_invalid",
        "Vyžadovaná data v dokumentu ve formátu XML jsou neplatná.\n" +
        "Prvek: {0}\n" +
        "Neplatná data: {1}\n" +
        "V dokumentu ve formátu XML určete správná data a model znovu načtěte."},
      
       {"PMML_type_of_data_wrong",
        "Typ dat určený v dokumentu ve formátu XML neodpovídá typu zadaných dat.\n" +
        "Prvek: {0}\n" +
        "Atribut: {1}\n" +
        "Neplatná hodnota atributu: {2}\n" +
        "V dokumentu ve formátu XML určete správná data a model znovu načtěte."},
      
       {"Matrix_#data_wrong",
        "Data matice neodpovídají symetrické nebo diagonální matici.\n" +
        "Vypočítaný počet řádků: {0}\n" +
        "Vypočítaný počet sloupců: {1}\n" +
        "Určete matici v dokumentu XML a model znovu načtěte."},
      
       {"predicate_in_node_missing",
        "V prvku {0} chybí jeden z následujících prvků predikátů.\n" +
        "Prvek: {1}\n" +
        "nebo\n" +
        "prvek: {2}\n" +
        "nebo\n" +
        "prvek: {3}\n" +
        "nebo\n" +
        "prvek: {4}\n" +
        "nebo\n" +
        "prvek: {5}\n" +
        "Určete predikát v dokumentu ve formátu XML a model znovu načtěte."},
       
       {"predicted_field_not_discrete",
        "Predikované pole není diskrétní.\n" +
        "Prvek: {0}\n" +
        "Atribut: {1}\n" +
        "Hodnota atributu: {2}\n" +
        "Určete predikované pole v dokumentu ve formátu XML a model znovu načtěte."},
      
       {"not_defined",
        "není definováno v jazyce XML"},
      
       {"predicted_classes_size_wrong",
        "Počet predikovaných tříd neodpovídá počtu odpovídajících oblastí.\n" +
        "Počet predikovaných tříd: {0}\n" +
        "Počet oblastí: {1}\n" +
        "V dokumentu ve formátu XML určete správná data a model znovu načtěte."},
      
       {"required_subelement_missing",
        "V dokumentu ve formátu XML chybí vyžadovaný podprvek prvku {0}.\n" +
        "Určete prvek v dokumentu ve formátu XML a model znovu načtěte."},
      
       {"array_sizes_invalid",
        "V dokumentu ve formátu XML musí být velikost podprvku {1} prvku {0} " +
        "stejná jako velikost podprvku {1} prvku {2}.\n" +
        "Určete správné podprvky v dokumentu ve formátu XML a model znovu načtěte."},
      
       {"sizes_invalid",
        "V dokumentu ve formátu XML musí být velikost podprvku {1} prvku {0} " +
        "stejná jako velikost podprvku {2} prvku {0}.\n" +
        "Určete správné podprvky v dokumentu ve formátu XML a model znovu načtěte."},
      
       {"matrix_data_invalid",
        "Prvek {0} obsahuje neplatná data pro řádek {1} a sloupec {2}. \n" +
        "Určete správný prvek {0} v dokumentu ve formátu XML a model znovu načtěte."},
       
       {"attr_type_invalid",
        "Typ hodnoty atributu {1}=\"{2}\" v prvku {0} je neplatný. " +
        "Musí se jednat o celé číslo.\n Určete správný atribut v dokumentu ve formátu XML a model znovu načtěte."},
      
       {"all_values_zero",
        "Všechny hodnoty podprvku {1} prvku {0} jsou nulové.\n" +
        " Určete správné podprvky v dokumentu ve formátu XML a model znovu načtěte."},
      
       {"no_input_stream",
        "Model nelze uložit, protože k dispozici není žádný proud.\n" +
        "Použijte příkaz saveAsXML(vstupní_proud, výstupní_proud)."},
      
       {"write_not_allowed",
        "Pro daný model nelze provést zápis modelu."},
      
       {"encoding_not_supported",
        "Kódování {0} není podporováno."},
      
       {"format_failed",
        "Formátování chybové zprávy se nezdařilo."},
     
       {"cannot_initialize_parser_html",
        "Nelze inicializovat analyzátor jazyka XML: "},
       
        {"parse_warning_html",
        "Při analýze dokumentu ve formátu XML bylo generováno varování.<ul>" +
        "<li>Umístění: <i>{0}</i>" +
        "<li>Varování: {1}</ul>"},
       
        {"parse_error_html",
        "Při analýze dokumentu ve formátu XML došlo k chybě.<ul>" +
        "<li>Umístění: <i>{0}</i>" +
        "<li>Chyba: {1}</ul>"},
       
        {"parse_fatal_html",
        "Při analýze dokumentu ve formátu XML došlo k závažné chybě.<ul>" +
        "<li>Umístění: <i>{0}</i>" +
        "<li>Závažná chyba: {1}</ul>"},
       
        {"location_html",
        "Zkontrolujte dokument ve formátu XML před řádkem {0} a sloupcem {1}.<p>"},
         
       {"required_tag_missing_html",
        "<p>V dokumentu ve formátu XML chybí vyžadovaný prvek <i>{0}</i>.<p>" +
        "Určete prvek <i>{0}</i> v dokumentu ve formátu XML a model znovu načtěte."},
       
       {"required_tag_missing_or_html",
        "<p>V dokumentu ve formátu XML chybí vyžadovaný prvek <i>{0}</i> nebo <i>{1}</i>.<p>" +
        "Určete prvek <i>{0}</i> nebo <i>{1}</i> v dokumentu ve formátu XML a model znovu načtěte."},
       
       {"required_tag_in_tag_missing_html",
        "<p>V dokumentu ve formátu XML chybí vyžadovaný prvek <i>{1}</i> obsažený v prvku <i>{0}</i>." +
        "<p>Určete prvek <i>{1}</i> v dokumentu ve formátu XML a model znovu načtěte."},
       
       {"required_tag_with_attr_name_missing_html",
        "<p>V dokumentu ve formátu XML chybí prvek <i>{0}</i> s atributem <i>{1}</i>=\"<i>{2}</i>\"." +
        "<p>Určete prvek <i>{0}</i> s atributem <i>{1}</i>=\"<i>{2}</i>\" v dokumentu ve formátu XML a model znovu načtěte."},
       
       {"required_attr_missing_html",
        "<p>V dokumentu ve formátu XML chybí v prvku <i>{0}</i> vyžadovaný atribut <i>{1}</i>." +
        "<p>Určete atribut <i>{1}</i> v dokumentu ve formátu XML a model znovu načtěte."},
       
       {"required_attr_missing_or_html",
        "<p>V dokumentu ve formátu XML chybí v prvku <i>{0}</i> vyžadovaný atribut " +
        "<i>{1}</i> nebo <i>{2}</i></ul>." +
        "<p>Určete atribut <i>{1}</i> nebo <i>{2}</i></ul> v dokumentu ve formátu XML a model znovu načtěte."},
       
       {"attr_value_invalid_html",
        "<p>V dokumentu ve formátu XML je prvek <i>{0}</i> s hodnotou atributu <i>{1}</i>=\"<i>{2}</i>\" neplatný.<ul>" +
        "<li>Prvek: <i>{0}</i>" +
        "<li>Atribut: <i>{1}</i>" +
        "<li>Neplatná hodnota atributu: <i>{2}</i></ul>" +
        "<p>Určete platnou hodnotu atributu <i>{1}</i> v dokumentu ve formátu XML" +
        "a model znovu načtěte."},
       
       {"attr_value_invalid_or_html",
        "<p>V dokumentu ve formátu XML je v prvku <i>{0}</i> neplatná hodnota atributu " +
        "<i>{1}</i>=\"<i>{2}</i>\" nebo <i>{3}</i>=\"<i>{4}</i>\"." +
        "<p>Určete platnou hodnotu pro atribut <i>{1}</i> nebo <i>{3}</i> v dokumentu " +
        "ve formátu XML a model znovu načtěte."},
       
       {"attr_value_invalid_and_html",
        "<p>V dokumentu ve formátu XML je v prvku <i>{0}</i> neplatná hodnota atributu " +
        "<i>{1}</i>=\"<i>{2}</i>\" nebo v prvku <i>{3}</i> hodnota neplatná hodnota atributu " +
        "<i>{4}</i>=\"<i>{5}</i>\"." +
        "<p>Určete platnou hodnotu pro atribut <i>{1}</i> nebo <i>{4}</i> v dokumentu " +
        "ve formátu XML a model znovu načtěte."},
       
       {"attr_value_in_tag_invalid_html",
        "<p>V dokumentu ve formátu XML je pro prvek <i>{1}</i> obsažený v prvku <i>{0}</i> " +
        "určena neplatná hodnota atributu <i>{2}</i>=\"<i>{3}</i>\"." +
        "<p>Určete platnou hodnotu pro atribut <i>{2}</i> v dokumentu ve formátu XML a model znovu načtěte."},
     
       {"attr_value_not_unique_html",
        "<p>V dokumentu ve formátu XML není v prvku <i>{0}</i> hodnota atributu " +
        "<i>{1}</i>=\"<i>{2}</i>\" jedinečná." +
        "<p>Určete jedinou hodnotu atributu <i>{1}</i>=\"<i>{2}</i>\" v dokumentu ve formátu XML a model znovu načtěte."},
      
       {"required_data_missing_html",
        "<p>V dokumentu ve formátu XML chybí vyžadovaná data v prvku <i>{0}</i>." +
        "<p>Určete data v dokumentu ve formátu XML a model znovu načtěte."},
      
      {"required_data_invalid_html",
        "<p>V dokumentu ve formátu XML jsou v prvku <i>{0}</i> data \"<i>{1}</i>\" neplatná." +
        "<p>Určete platná data v dokumentu ve formátu XML a model znovu načtěte."},
      
      {"PMML_type_of_data_wrong_html",
        "<p>V dokumentu ve formátu XML neodpovídá v prvku <i>{0}</i> datový typ hodnoty atributu " +
        "<i>{1}</i>=\"<i>{2}</i>\" očekávanému typu." +
        "<p>Určete správnou hodnotu pro atribut <i>{1}</i> v dokumentu ve formátu XML a model znovu načtěte."},
      
      {"Matrix_#data_wrong_html",
        "<p>V dokumentu ve formátu XML jsou vypočtený počet řádků (<i>{0}</i>) a sloupců (<i>{1}</i>) " +
        "symetrické matice nekonzistentní." +
        "<p>Určete správnou hodnotu atributů <i>nbRows</i> a <i>nbCols</i> v dokumentu ve formátu XML " +
        "a model znovu načtěte."},
      
       {"predicate_in_node_missing_html",
        "<p>V dokumentu ve formátu XML chybí v prvku <i>{0}</i> predikát prvku <i>{1}</i>," +
        " <i>{2}</i>, <i>{3}</i> nebo <i>{4}</i>." +
        "<p>Určete predikát prvku v dokumentu ve formátu XML a model znovu načtěte."},
      
       {"predicted_field_not_discrete_html",
        "<p>V dokumentu ve formátu XML není v prvku <i>{0}</i> predikované pole <i>{1}</i>=\"<i>{2}</i>\" kategoriální." +
        " Určete platná data v dokumentu ve formátu XML a model znovu načtěte."},
      
       {"tag_with_attr_name_missing_html",
        "<p>V dokumentu ve formátu XML chybí prvek <i>{0}</i> s atributem <i>{1}</i>=\"<i>{2}</i>\"." +
        "<p>Určete prvek v dokumentu ve formátu XML a model znovu načtěte."},
      
       {"predicted_classes_size_wrong_html",
        "<p>V dokumentu ve formátu XML je počet predikovaných tříd <i>{0}</i> a počet oblastí je <i>{1}</i>. " +
        "Počty si neodpovídají.<p>Určete správná data v dokumentu ve formátu XML a model znovu načtěte."},
      
       {"required_subelement_missing_html",
        "<p>V dokumentu ve formátu XML chybí vyžadovaný podprvek prvku <i>{0}</i>." +
        "<p>Určete podprvek prvku <i>{0}</i> v dokumentu ve formátu XML a model znovu načtěte."},
      
       {"array_sizes_invalid_html",
        "<p>V dokumentu ve formátu XML musí mít podprvek <i>{1}</i> prvku <i>{0}</i> " +
        "stejnou velikost jako podprvek <i>{1}</i> prvku <i>{2}</i>." +
        "<p>Určete správné podprvky v dokumentu ve formátu XML a model znovu načtěte."},
      
       {"sizes_invalid_html",
        "<p>V dokumentu ve formátu XML musí mít podprvek <i>{1}</i> prvku <i>{0}</i> " +
        "stejnou velikost jako podprvek <i>{2}</i> prvku <i>{0}</i>." +
        "<p>Určete správné podprvky v dokumentu ve formátu XML a model znovu načtěte."},
      
       {"matrix_data_invalid_html",
        "<p>Symetrický prvek <i>{0}</i> obsahuje neplatná data pro řádek <i>{1}</i> a " +
        "sloupec <i>{2}</i> a řádek <i>{2}</i> a sloupec <i>{1}</i>." +
        "<p>Určete správný prvek <i>{0}</i> v dokumentu ve formátu XML a model znovu načtěte."},
       
       {"attr_type_invalid_html",
        "<p>Hodnota atributu <i>{1}</i>=\"<i>{2}</i>\" v prvku <i>{0}</i> má neplatný typ. " +
        "Musí se jednat o celé číslo." +
        "<p>Určete správný atribut v dokumentu ve formátu XML a model znovu načtěte."},
      
       {"all_values_zero_html",
        "<p>Všechny hodnoty podprvku <i>{1}</i> prvku <i>{0}</i> jsou nulové." +
        "<p>Určete správné podprvky v dokumentu ve formátu XML a model znovu načtěte."},
      
       {"no_input_stream_html",
        "Model nelze uložit, protože není dostupný žádný vstupní proud." +
        "<p>Použijte příkaz saveAsXML(vstupní_proud, výstupní_proud)."},
      
       {"write_not_allowed_html",
        "Pro daný model nelze provést zápis modelu."},
      
       {"encoding_not_supported_html",
        "Kódování {0} není podporováno."},
      
       {"format_failed_html",
        "Formátování chybové zprávy se nezdařilo."},
      
       {"PMML_size_#data_wrong_html",
        "Zkontrolujte dokument ve formátu XML před řádkem {0} a sloupcem {1}." +
        "<p><p>Hodnota atributu <i>{3}</i>=\"<i>{4}</i>\" prvku <i>{2}</i> se liší od skutečného čísla <i>{5}</i>." +
        "<p><p>Určete správnou hodnotu atributu v dokumentu ve formátu XML a model znovu načtěte."},
      
       {"frequencies_array_size_wrong_html",
        "Zkontrolujte dokument ve formátu XML před řádkem {0} a sloupcem {1}." +
        "<p><p>V dokumentu ve formátu XML neodpovídá počet hodnot v poli četností v prvku <i>{4}</i> " +
        "obsaženém v prvku <i>{2}</i> s atributem <i>field</i>=\"<i>{3}</i>\" počtu možných hodnot." +
        "<p>Určete správná data v dokumentu ve formátu XML a model znovu načtěte."},
       
       {"one_attr_value_invalid_html",
        "<p>V dokumentu ve formátu XML je jedna z následujících hodnot atributů neplatná:<ul>" +
        "<li>Prvek: <i>{0}</i>" +
        "<li>Atribut: <i>{1}</i>" +
        "<li>Hodnota atributu: <i>{2}</i></ul>" +
        "<p><ul>" +
        "<li>Prvek: <i>{3}</i>" +
        "<li>Atribut: <i>{4}</i>" +
        "<li>Hodnota atributu: <i>{5}</i></ul>" +
        "<p>"},
       
       {"attr_value_invalid_warning_html",
        "<p>V dokumentu ve formátu XML je následující hodnota atributu neplatná:<ul>" +
        "<li>Prvek: <i>{0}</i>" +
        "<li>Atribut: <i>{1}</i>" +
        "<li>Hodnota atributu: <i>{2}</i></ul>" +
        "<p>Místo ní je použita hodnota <i>{3}</i>."}
     };
}
