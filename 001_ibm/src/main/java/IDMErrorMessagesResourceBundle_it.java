/*
 * Supplies Italian text for the error and warning messages raised while an XML model document is
 * parsed, checked or saved, keyed by message identifier. The class extends ListResourceBundle, so
 * ResourceBundle.getBundle can choose it by the "_it" locale suffix and answer key lookups from
 * the pairs in one static table. Most identifiers come twice: once as plain text with line breaks,
 * and once with an "_html" suffix as HTML markup. A few identifiers exist only in the "_html"
 * form. The {n} placeholders use java.text.MessageFormat pattern syntax and are filled in by the
 * caller with the element, attribute, value or position named in each message.
 */
import java.io.Serializable;
import java.util.ListResourceBundle;

/**
 * Italian error messages
 */
public class IDMErrorMessagesResourceBundle_it extends ListResourceBundle implements Serializable
{
  /**
   * Each row is a two-element pair of key and localized pattern, which is the layout
   * ListResourceBundle requires; on first lookup it copies the pairs into its own map, and a null
   * key or value there throws NullPointerException. Keys must match those used by the code that
   * reports errors, because a missing key makes lookup throw MissingResourceException. The
   * argument count differs per key: "parse_warning" takes {0} for the position and {1} for the
   * parser message, so formatting it with "riga 3" and "tag non chiuso" gives three lines starting
   * "Avvertenza durante l'analisi.". Keys such as "predicate_in_node_missing" take six arguments,
   * {0} to {5}.
   */
  static final Object[][] contents =
  {
    {"cannot_initialize_parser", "Impossibile inizializzare il programma di analisi XML: "},    
    {"parse_warning", "Avvertenza durante l'analisi.\nPosizione: {0}\nMessaggio: {1}"},
    {"parse_error", "Errore durante l'analisi.\nPosizione: {0}\nMessaggio: {1}"},
    {"parse_fatal", "Errore fatale durante l'analisi.\nPosizione: {0}\nMessaggio: {1}"},
    {"required_tag_missing", "Elemento obbligatorio mancante nel documento XML.\n"+
                             "Elemento: {0}\n"+
                             "Specificare l'elemento nel documento XML e ricaricare il modello."},
    {"required_tag_missing_or", "Elemento obbligatorio mancante nel documento XML.\n"+
                                "Elemento: {0}\n"+
                                "oppure\n"+
                                "Elemento: {1}\n"+
                                "Specificare l'elemento nel documento XML e ricaricare il modello."},
    {"tag_with_attr_name_missing", "Tag mancante nel documento XML.\n"+
                                   "Elemento: {0}\n"+
                                   "attributo: {1}\n"+
                                   "valore attributo: {2}\n"+
                                   "Specificare l'elemento nel documento XML e ricaricare il modello."},
    {"required_tag_in_tag_missing", "Elemento obbligatorio mancante nel documento XML.\n"+
                                    "Elemento: {0}\n"+
                                    "Elemento: {1}\n"+
                                    "Specificare l'elemento nel documento XML e ricaricare il modello."},
    {"required_tag_with_attr_name_missing","Nel documento XML non è presente l'elemento {0} con l'attributo {1}=\"{2}\" è mancate. Specificare l'elemento {0} con l'attributo {1}=\"{2}\" nel documento XML e ricaricare il modello."},
    {"required_attr_missing", "Attributo obbligatorio mancante nel documento XML.\n"+
                              "Elemento: {0}\n"+
                              "attributo: {1}\n"+
                              "Specificare l'attributo nel documento XML e ricaricare il modello."},
    {"required_attr_missing_or", "Attributo obbligatorio mancante nel documento XML.\n"+
                                 "Elemento: {0}\n"+
                                 "attributo: {1}\n"+
                                 "oppure\n"+
                                 "attributo: {2}\n"+
                                 "Specificare l'attributo nel documento XML e ricaricare il modello."},
    {"attr_value_invalid", "Il valore dell'attributo non è valido.\n"+
                           "Elemento: {0}\n"+
                           "attributo: {1}\n"+
                           "valore attributo non valido: {2}\n"+
                           "Specificare l'attributo nel documento XML e ricaricare il modello."},
    {"attr_value_invalid_or", "Un valore dell'attributo non è valido.\n"+
                              "Elemento: {0}\n"+
                              "attributo: {1}\n"+
                              "valore attributo: {2}\n"+
                              "or\n"+
                              "attributo: {3}\n"+
                              "valore attributo: {4}\n"+
                              "Specificare l'attributo nel documento XML e ricaricare il modello."},
    {"attr_value_invalid_and", "Un valore dell'attributo non è valido.\n"+
                               "Elemento: {0}\n"+
                               "attributo: {1}\n"+
                               "valore attributo: {2}\n"+
                               "e\n"+
                               "Elemento: {3}\n"+
                               "attributo: {4}\n"+
                               "valore attributo: {5}\n"+
                               "Specificare l'attributo nel documento XML e ricaricare il modello."},
    {"attr_value_in_tag_invalid", "Il valore dell'attributo non è valido.\n"+
                          "Elemento: {0}\n"+
                          "Elemento: {1}\n"+
                          "attributo: {2}\n"+
                          "valore attributo non valido: {3}\n"+
                          "Specificare l'attributo nel documento XML e ricaricare il modello."},
    {"attr_value_not_unique", "Un valore dell'attributo non è univoco.\n"+
                              "Elemento: {0}\n"+
                              "attributo: {1}\n"+ 
                              "valore attributo non univoco: {2}\n"+
                              "Specificare un attributo e un valore univoco nel documento XML e ricaricare il modello."},
    {"required_data_missing", "Dato obbligatorio mancante nel documento XML.\n"+
                              "Elemento: {0}\n"+
                              "Specificare il dato nel documento XML e ricaricare il modello."},
    {"required_data_invalid", "Dato obbligatorio non valido nel documento XML.\n"+
                              "Elemento: {0}\n"+
                              "dato non valido: {1}\n"+
                              "Specificare il dato corretto nel documento XML e ricaricare il modello."},
    {"PMML_type_of_data_wrong", "Il tipo di dati specificato nel documento XML non corrisponde al tipo di dati fornito.\n"+
                                "Elemento: {0}\n"+
                                "attributo: {1}\n"+
                                "valore attributo non valido: {2}\n"+
                                "Specificare il dato corretto nel documento XML e ricaricare il modello."},
    {"Matrix_#data_wrong", "Dati della matrice incompatibili con la matrice simmetrica o diagonale.\n"+
                           "Numero di righe calcolate: {0}\n"+
                           "Numero di colonne calcolate: {1}\n"+
                           "Specificare la matrice nel documento XML e ricaricare il modello."},
    {"predicate_in_node_missing", "Nell'elemento {0} uno dei seguenti elementi predicati è mancante.\n"+
                                  "Elemento: {1}\n"+
                                  "oppure\n"+
                                  "Elemento: {2}\n"+
                                  "oppure\n"+
                                  "Elemento: {3}\n"+
                                  "oppure\n"+
                                  "Elemento: {4}\n"+
                                  "oppure\n"+
                                  "Elemento: {5}\n"+
                                  "Specificare il predicato nel documento XML e ricaricare il modello."},
    {"predicted_field_not_discrete", "Il campo di previsione non è discreto.\n"+
                                     "Elemento: {0}\n"+
                                     "attributo: {1}\n"+
                                     "valore attributo: {2}\n"+
                                     "Specificare il campo di previsione nel documento XML e ricaricare il modello."},
    {"not_defined", "non definito in XML"},
    {"predicted_classes_size_wrong", "Il numero di classi previste non corrisponde al numero delle relative partizioni.\n"+
                                     "Numero di classi previste: {0}\n"+
                                     "Numero di partizioni: {1}\n"+
                                     "Specificare il dato corretto nel documento XML e ricaricare il modello."},
    {"required_subelement_missing", "L'elemento secondario obbligatorio per l'elemento {0} non è presente nel documento XML.\n"+
                                    "Specificare l'elemento nel documento XML e ricaricare il modello."},
    {"array_sizes_invalid", "L'elemento secondario {1} dell'elemento {0} deve avere la stessa dimensione dell'elemento secondario {1} dell'elemento {2} nel documento XML.\n"+
                            "Specificare gli elementi secondari corretti nel documento XML e caricare nuovamente il modello."},
    {"sizes_invalid", "L'elemento secondario {1} dell'elemento {0} deve avere la stessa dimensione dell'elemento secondario {2} dell'elemento {0} nel documento XML.\n"+
                      "Specificare gli elementi secondari corretti nel documento XML e caricare nuovamente il modello."},
    {"matrix_data_invalid","L'elemento {0} contiene dati non validi per la riga {1} e la colonna {2}. \n"+
                           "Specificare l'elemento {0} corretto nel documento XML e caricare nuovamente il modello."},
    {"attr_type_invalid","Il valore di attributo {1}=\"{2}\" nell'elemento {0} ha un tipo non valido. Deve essere un valore intero.\n "+
	                     "Specificare un attributo corretto nel documento XML e caricare nuovamente il modello."},
    {"all_values_zero", "Tutti i valori sono zero nell'elemento secondario {1} dell'elemento {0}.\n"+
                        " Specificare gli elementi secondari corretti nel documento XML e caricare nuovamente il modello."}, 
    {"no_input_stream", "Non è possibile salvare il modello perché non è disponibile alcun flusso di input.\n"+
                        "Utilizzare saveAsXML(InputStream, OutputStream)."},
    {"write_not_allowed", "Tipo di scrittura non possibile per il dato modello"},
    {"encoding_not_supported", "La codifica {0} fornita non è supportata."},
    {"format_failed", "Impossibile eseguire la formattazione del messaggio di errore."},
    {"cannot_initialize_parser_html","Impossibile inizializzare il programma di analisi XML: "},                           
    {"parse_warning_html", "Avvertenza durante l'analisi sintattica del documento XML:"+
                           "<ul>"+
                           "<li>Posizione: <i>{0}</i>"+
                           "<li>Avvertenza: {1}"+
                           "</ul>"},
    {"parse_error_html", "Errore durante l'analisi sintattica del documento XML:"+
                         "<ul>"+
                         "<li>Posizione: <i>{0}</i>"+
                         "<li>Errore: {1}"+
                         "</ul>"},
    {"parse_fatal_html", "Errore irreversibile durante l'analisi sintattica del documento XML:"+
                         "<ul>"+
                         "<li>Posizione: <i>{0}</i>"+
                         "<li>Errore irreversibile: {1}"+
                         "</ul>"},
    {"location_html","Verificare il documento XML prima della riga {0}, colonna {1}.<p>"},
    {"required_tag_missing_html", "<p>Nel documento XML, non è presente l'elemento "+
                                  "richiesto <i>{0}</i>.<p>Specificare l'elemento "+
                                  "<i>{0}</i> nel documento XML e ricaricare il modello."},
    {"required_tag_missing_or_html", "<p>Nel documento XML, non è presente l'elemento "+
                                     "richiesto <i>{0}</i> o <i>{1}</i>.<p>Specificare l'elemento "+
                                     " <i>{0}</i> o <i>{1}</i> nel documento XML e ricaricare il modello."},
    {"required_tag_in_tag_missing_html", "<p>Nel documento XML, non è presente l'elemento "+
                                     "richiesto <i>{1}</i> contenuto nell'elemento <i>{0}</i>.<p>Specificare l'elemento "+
                                     "<i>{1}</i> nel documento XML e ricaricare il modello."},                                                         
    {"required_tag_with_attr_name_missing_html", "<p>Nel documento XML, manca "+
                                                 "l'elemento <i>{0}</i> con l'attributo <i>{1}</i>=\"<i>{2}</i>\".<p>Specificare l'elemento "+
                                                 "<i>{0}</i> con l'attributo <i>{1}</i>=\"<i>{2}</i>\" nel documento XML e ricaricare il modello."},
    {"required_attr_missing_html", "<p>Nel documento XML, nell'elemento <i>{0}</i> "+
                                   "l'attributo richiesto <i>{1}</i> manca.<p>Specificare l'attributo "+
                                   "<i>{1}</i> nel documento XML e ricaricare il modello."},
    {"required_attr_missing_or_html", "<p>Nel documento XML, nell'elemento <i>{0}</i> "+
                                      "l'attributo richiesto <i>{1}</i> o <i>{2}</i></ul> manca.<p>"+
                                      "Specificare l'attributo <i>{1}</i> o <i>{2}</i></ul> nel documento XML e "+
                                      "ricaricare il modello."},
    {"attr_value_invalid_html", "<p>Nel documento XML, nell'elemento <i>{0}</i> "+
                                "il valore dell'attributo <i>{1}</i>=\"<i>{2}</i>\" non è valido."+
                                "<ul>"+
                                "<li>Elemento: <i>{0}</i>"+
                                "<li>Attributo: <i>{1}</i>"+
                                "<li>Valore attributo non valido: <i>{2}</i>"+
                                "</ul>"+
                                "<p>"+
                                "Specificare un valore per l'attributo <i>{1}</i> nel documento XML e "+
                                "ricaricare il modello."},
    {"attr_value_invalid_or_html", "<p>Nel documento XML, nell'elemento <i>{0}</i> "+
                                   "il valore dell'attributo <i>{1}</i>=\"<i>{2}</i>\" o <i>{3}</i>=\"<i>{4}</i>\" non è valido.<p>"+
                                   "Specificare un valore valido per l'attributo <i>{1}</i> o <i>{3}</i> nel documento XML e "+
                                   "ricaricare il modello."},
    {"attr_value_invalid_and_html", "<p>Nel documento XML, nell'elemento <i>{0}</i> "+
                                    "il valore dell'attributo <i>{1}</i>=\"<i>{2}</i>\" o nell'elemento <i>{3}</i> il valore dell'attributo "+
                                    "<i>{4}</i>=\"<i>{5}</i>\" non è valido.<p>"+
                                    "Specificare un valore valido per l'attributo <i>{1}</i> o <i>{4}</i> nel documento XML e "+
                                    "ricaricare il modello."},
    {"attr_value_in_tag_invalid_html", "<p>Nel documento XML, l'elemento <i>{1}</i> "+
                                   "contenuto nell'elemento <i>{0}</i> ha un valore "+
                                   "di attributo non valido <i>{2}</i>=\"<i>{3}</i>\".<p>"+
                                   "Specificare un valore valido per l'attributo <i>{2}</i> nel documento XML e "+
                                   "ricaricare il modello."},
    {"attr_value_not_unique_html", "<p>Nel documento XML, nell'elemento <i>{0}</i> "+
                                   "il valore dell'attributo <i>{1}</i>=\"<i>{2}</i>\" non è univoco.<p>"+
                                   "Specificare solo un valore di attributo <i>{1}</i>=\"<i>{2}</i>\" nel documento XML e ricaricare "+
                                   "il modello."},
    {"required_data_missing_html","<p>Nel documento XML, mancano i dati richiesti nell'elemento <i>{0}</i>.<p>"+
                                  "Specificare i dati nel documento XML e ricaricare il modello."},
    {"required_data_invalid_html","<p>Nel documento XML, nell'elemento <i>{0}</i> i dati \"<i>{1}</i>\" non sono validi.<p>"+
                                  "Specificare i dati validi nel documento XML e ricaricare il modello."}, 
    {"PMML_type_of_data_wrong_html","<p>Nel documento XML, nell'elemento <i>{0}</i> "+
                                    "il tipo di dati del valore dell'attributo <i>{1}</i>=\"<i>{2}</i>\" non corrisponde al "+
                                    "tipo previsto.<p>Specificare un valore corretto per l'attributo <i>{1}</i> nel documento XML "+
                                    "e ricaricare il modello."},
    {"Matrix_#data_wrong_html","<p>Nel documento XML, il numero calcolato di righe=<i>{0}</i> e il numero calcolato di colonne=<i>{1}</i> "+
                               "di una matrice simmetrica sono incompatibili.<p>"+
                               " Specificare un valore corretto per l'attributo <i>nbRows</i> e <i>nbCols</i> nel documento XML e "+
                               "ricaricare il modello."},
    {"predicate_in_node_missing_html", "<p>Nel documento XML, nell'elemento <i>{0}</i> "+
                                       "manca l'elemento predicato <i>{1}</i>, "+ 
                                       " <i>{2}</i>, <i>{3}</i>, o <i>{4}</i>.<p>"+
                                       "Specificare l'elemento predicato nel documento XML e ricaricare il modello."},
    {"predicted_field_not_discrete_html","<p>Nel documento XML, nell'elemento <i>{0}</i> "+
                                    "il campo di previsione <i>{1}</i>=\"<i>{2}</i>\" non è un campo di "+
                                    "categoria. Specificare dati validi nel documento XML e ricaricare il modello."},
    {"tag_with_attr_name_missing_html","<p>Nel documento XML, manca "+
                                                 "l'elemento <i>{0}</i> con l'attributo <i>{1}</i>=\"<i>{2}</i>\".<p>Specificare "+
                                                 "l'elemento nel documento XML e ricaricare il modello."},
    {"predicted_classes_size_wrong_html","<p>Nel documento XML, il numero di classi previste è <i>{0}</i> "+ 
                                         "ed il numero di partizioni è <i>{1}</i>. Ciò non corrisponde."+
                                         "<p>"+
                                         " Specificare i dati corretti nel documento XML e ricaricare il modello."},
    {"required_subelement_missing_html", "<p>Nel documento XML, manca un elemento secondario richiesto dell'elemento <i>{0}</i>.<p>"+
	                                     "Specificare l'elemento secondario dell'elemento <i>{0}</i> nel documento XML e ricaricare il modello."},
    {"array_sizes_invalid_html", "<p>L'elemento secondario <i>{1}</i> dell'elemento <i>{0}</i> "+
                                 "deve avere la stessa dimensione dell'elemento secondario <i>{1}</i> dell'elemento <i>{2}</i> nel documento XML.<p>"+
                                 "Specificare elementi secondari corretti nel documento XML e caricare nuovamente il modello."},
    {"sizes_invalid_html", "<p>L'elemento secondario <i>{1}</i> dell'elemento <i>{0}</i> "+
                           "deve avere la stessa dimensione dell'elemento secondario <i>{2}</i> dell'elemento <i>{0}</i> nel documento XML.<p>"+
                           "Specificare elementi secondari corretti nel documento XML e caricare nuovamente il modello."},   
    {"matrix_data_invalid_html", "<p>L'elemento <i>{0}</i> simmetrico "+
                                 "contiene dati non validi per la riga <i>{1}</i> e la colonna <i>{2}</i> e la riga <i>{2}</i> e la colonna <i>{1}</i>.<p>"+
                                 "Specificare un elemento <i>{0}</i> corretto nel documento XML e caricare nuovamente il modello."},
    {"attr_type_invalid_html","<p>Il valore di attributo <i>{1}</i>=\"<i>{2}</i>\" nell'elemento <i>{0}</i> ha un tipo non valido, deve essere un valore intero.<p>"+
                              "Specificare un attributo corretto nel documento XML e caricare nuovamente il modello."},
    {"all_values_zero_html","<p>Tutti i valori sono zero nell'elemento secondario <i>{1}</i> dell'elemento <i>{0}</i>.<p>"+
                            "Specificare elementi secondari corretti nel documento XML e caricare nuovamente il modello."},                          
    {"no_input_stream_html", "Il modello non può essere salvato perché non è disponibile alcun flusso di input.<p>"+
                             "Usare saveAsXML(InputStream, OutputStream)."},
    {"write_not_allowed_html", "Tipo di scrittura non possibile per il dato modello"},
    {"encoding_not_supported_html", "La codifica {0} fornita non è supportata."},
    {"format_failed_html", "Impossibile eseguire la formattazione del messaggio di errore."},
    {"PMML_size_#data_wrong_html","Verificare il documento XML prima della riga {0}, colonna {1}.<p>"+
                                  "<p>Il valore dell'attributo <i>{3}</i>=\"<i>{4}</i>\" dell'elemento <i>{2}</i> "+
                                  "differisce dal numero reale di dati <i>{5}</i>.<p>"+
                                  "<p>E' possibile specificare il valore corretto dell'attributo "+
                                  "nel documento XML e ricaricare il modello."},
    {"frequencies_array_size_wrong_html","Verificare il documento XML prima della riga {0}, colonna {1}.<p>"+
                                         "<p>Nel documento XML, nell'elemento <i>{4}</i> "+
                                         "contenuto nell'elemento <i>{2}</i> con il "+
                                         "<i>campo dell'attributo</i>=\"<i>{3}</i>\" il numero di "+
                                         "valori nel vettore delle frequenze non corrisponde al numero dei valori possibili.<p>"+ 
                                         "Specificare i dati corretti nel documento XML e ricaricare il modello."},
    {"one_attr_value_invalid_html", "<p>Nel documento XML, uno dei seguenti valori di attributo non è valido:"+
                                   "<ul>"+
                                   "<li>Elemento: <i>{0}</i>"+
                                   "<li>Attributo: <i>{1}</i>"+
                                   "<li>Valore attributo: <i>{2}</i>"+
                                   "</ul><p>"+
                                   "<ul>"+
                                   "<li>Elemento: <i>{3}</i>"+
                                   "<li>Attributo: <i>{4}</i>"+
                                   "<li>Valore attributo: <i>{5}</i>"+
                                   "</ul><p>"},
    {"attr_value_invalid_warning_html", "<p>Nel documento XML il seguente valore di attributo non è valido:"+
                                        "<ul>"+
                                        "<li>Elemento: <i>{0}</i>"+
                                        "<li>Attributo: <i>{1}</i>"+
                                        "<li>Valore di attributo: <i>{2}</i>"+
                                        "</ul>"+
                                        "<p>Verrà utilizzato il valore <i>{3}</i>."}
                             
  };

  /**
   * ListResourceBundle calls this to build its key lookup, and the bundle keeps that lookup for
   * later calls. Keeping the table in a static field means the pairs are built once when the class
   * is loaded, not again for each bundle instance. Being static, the field is also outside the
   * instance state written when a bundle object is serialized.
   */
  public Object[][] getContents()
  {
    // The method hands back the single static array itself and no copy, so every instance of this
    // bundle reads the same rows. Adding a message only requires adding a key and pattern pair to
    // the table above.
    return contents;
  }
}
