/*
 * Supplies the Polish texts for error and warning messages raised while reading and saving an XML
 * model document, each stored under a short identifier key. ResourceBundle.getBundle chooses this
 * class for a Polish locale because of its _pl suffix. It then calls getContents to fill the table
 * behind getString and getObject. The contents table holds two parallel sets: plain texts that
 * separate fields with newline characters, and keys ending in _html whose texts carry p, ul, li
 * and i tags. A key missing here falls through to the parent bundle when getBundle has linked one.
 */
import java.io.Serializable;
import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means the class only has to provide getContents; key lookup, the
 * key set and parent fallback come from the superclass. Serializable is declared here because
 * ListResourceBundle does not implement it, and the class adds no instance fields, since the rows
 * live in the static contents array. The texts are patterns with indexed placeholders in
 * java.text.MessageFormat syntax. If they are formatted that way, arguments must follow the
 * placeholder numbering, and an index with no matching argument is printed as its literal braces.
 * An apostrophe added to a text would also need doubling.
 */
public class IDMErrorMessagesResourceBundle_pl extends
		ListResourceBundle implements Serializable {

	/**
	 * Each row is a two-element pair of a String key and its text. ListResourceBundle casts the
	 * first element to String and throws NullPointerException for a null key or value when it
	 * builds its table, and a repeated key would leave only one of its texts reachable.
	 * Placeholder indices can repeat within one text. For example,
	 * required_tag_with_attr_name_missing uses {0}, {1} and {2} twice, so the arguments Node, name
	 * and x give the element Node with attribute name="x" in both sentences.
	 * cannot_initialize_parser ends in a colon and space with no placeholder, so it carries no
	 * detail unless text is appended. Several _html keys, such as location_html and
	 * attr_value_invalid_warning_html, have no plain partner, and not_defined has no HTML one.
	 */
	static final Object[][] contents = {
	{ "cannot_initialize_parser", "nie mo\u017cna zainicjowa\u0107 analizatora sk\u0142adni XML: " },
	{ "parse_warning", "Ostrze\u017cenie podczas analizy sk\u0142adniowej.\n" + 
					"Miejsce: {0}\n" + 
					"Komunikat: {1}" },
	{ "parse_error", "B\u0142\u0105d podczas analizy sk\u0142adniowej.\n" + 
					"Miejsce: {0}\n" + 
					"Komunikat: {1}" },
	{ "parse_fatal", "B\u0142\u0105d krytyczny podczas analizy sk\u0142adniowej.\n" + 
					"Miejsce: {0}\n" +
					"Komunikat: {1}" },
    { "required_tag_missing", "Brak wymaganego elementu w dokumencie XML.\n" +
				    "Element: {0}\n" + 
				    "Okre\u015bl element w dokumencie XML i ponownie za\u0142aduj model." },
	{ "required_tag_missing_or", "Brak wymaganego elementu w dokumencie XML.\n" +
					"Element: {0}\n" +
					"lub\n" +
					"Element: {1}\n" +
					"Okre\u015bl element w dokumencie XML i ponownie za\u0142aduj model." },
	{ "tag_with_attr_name_missing", "Brak znacznika w dokumencie XML.\n" +
					"Element: {0}\n" +
					"atrybut: {1}\n" + 
					"warto\u015b\u0107 atrybutu: {2}\n" +
					"Okre\u015bl element w dokumencie XML i ponownie za\u0142aduj model." },	
	{ "required_tag_in_tag_missing", "Brak wymaganego elementu w dokumencie XML.\n" +
					"Element: {0}\n" + 
					"Element: {1}\n" +
					"Okre\u015bl element w dokumencie XML i ponownie za\u0142aduj model." },
	{ "required_tag_with_attr_name_missing", "W dokumencie XML brakuje elementu {0} z atrybutem {1}=\"{2}\". " +
					"Zdefiniuj w dokumencie XML element {0} z atrybutem {1}=\"{2}\" i ponownie za\u0142aduj model." },
	{ "required_attr_missing", "Brak wymaganego atrybutu w dokumencie XML.\n" +
					"Element: {0}\n" + 
					"atrybut: {1}\n" +
					"Okre\u015bl atrybut w dokumencie XML i ponownie za\u0142aduj model." },
	{ "required_attr_missing_or", "Brak wymaganego atrybutu w dokumencie XML.\n" +
					"Element: {0}\n" +
					"atrybut: {1}\n" +
					"lub\n" + 
                    "atrybut: {2}\n" +
                    "Okre\u015bl atrybut w dokumencie XML i ponownie za\u0142aduj model." },				
	{ "attr_value_invalid", "Warto\u015b\u0107 atrybutu nie jest poprawna.\n" +
					"Element: {0}\n" +
					"atrybut: {1}\n" +
					"niepoprawna warto\u015b\u0107 atrybutu: {2}\n" +
					"Okre\u015bl atrybut w dokumencie XML i ponownie za\u0142aduj model." },

    { "attr_value_invalid_or", "Jedna z warto\u015bci atrybutu nie jest poprawna.\n" +
                    "Element: {0}\n" +
                    "atrybut: {1}\n" +
                    "warto\u015b\u0107 atrybutu: {2}\n" +
                    "lub\n" +
                    "atrybut: {3}\n" +
                    "warto\u015b\u0107 atrybutu: {4}\n" +
                    "Okre\u015bl atrybut w dokumencie XML i ponownie za\u0142aduj model." },

    { "attr_value_invalid_and", "Jedna z warto\u015bci atrybutu nie jest poprawna.\n" + 
                    "Element: {0}\n" +
                    "atrybut: {1}\n" +
                    "warto\u015b\u0107 atrybutu: {2}\n" +
                    "i\n" +
                    "Element: {3}\n" +
                    "atrybut: {4}\n" +
                    "warto\u015b\u0107 atrybutu: {5}\n" +
                    "Okre\u015bl atrybut w dokumencie XML i ponownie za\u0142aduj model." },

    { "attr_value_in_tag_invalid", "Warto\u015b\u0107 atrybutu nie jest poprawna.\n" +
					"Element: {0}\n" +
					"Element: {1}\n" +
					"atrybut: {2}\n" +
					"niepoprawna warto\u015b\u0107 atrybutu: {3}\n" +
					"Okre\u015bl atrybut w dokumencie XML i ponownie za\u0142aduj model." },

    { "attr_value_not_unique", "Warto\u015b\u0107 atrybutu nie jest unikalna.\n" +
					"Element: {0}\n" +
					"atrybut: {1}\n" +
					"nieunikalna warto\u015b\u0107 atrybutu: {2}\n" +
					"Okre\u015bl unikaln\u0105 warto\u015b\u0107 atrybutu w dokumencie XML i ponownie za\u0142aduj model." },			

	{ "required_data_missing", "Brak wymaganych danych w dokumencie XML.\n" +
				    "Element: {0}\n" + 
				    "Okre\u015bl dane w dokumencie XML i ponownie za\u0142aduj model." },
	{ "required_data_invalid", "Wymagane dane w dokumencie XML s\u0105 niepoprawne.\n" +
				    "Element: {0}\n" + 
				    "niepoprawne dane: {1}\n" + 
				    "Skoryguj dane w dokumencie XML i ponownie za\u0142aduj model." },				    
    { "PMML_type_of_data_wrong", "Typ danych okre\u015blony w dokumencie XML nie jest zgodny z typem rzeczywistych danych.\n" +
					"Element: {0}\n" +
					"atrybut: {1}\n" + 
					"niepoprawna warto\u015b\u0107 atrybutu: {2}\n" +
					"Skoryguj dane w dokumencie XML i ponownie za\u0142aduj model." },
	{ "Matrix_#data_wrong", "Dane macierzowe nie pasuj\u0105 do macierzy symetrycznej lub diagonalnej.\n" +
					"Obliczona liczba wierszy: {0}\n" +
					"Obliczona liczba kolumn: {1}\n" +
					"Okre\u015bl macierz w dokumencie XML i ponownie za\u0142aduj model." },				
	{ "predicate_in_node_missing", "W elemencie {0} brakuje jednego z nast\u0119puj\u0105cych element\u00f3w predykatu.\n" +
					"Element: {1}\n" +
					"lub\n" + 
                    "Element: {2}\n" +
					"lub\n" + 
                    "Element: {3}\n" +
					"lub\n" + 
                    "Element: {4}\n" +
					"lub\n" + 
                    "Element: {5}\n" +
                    "Okre\u015bl predykat w dokumencie XML i ponownie za\u0142aduj model." }, 				    
	{ "predicted_field_not_discrete", "Pole predykcyjne nie jest dyskretne.\n" +
					"Element: {0}\n" +
					"atrybut: {1}\n" +
					"warto\u015b\u0107 atrybutu: {2}\n" +
					"Okre\u015bl pole predykcji w dokumencie XML i ponownie za\u0142aduj model." },
    { "not_defined", "niezdefiniowano w XML" },
	{ "predicted_classes_size_wrong", "Liczba klas predykcji nie jest zgodna z liczb\u0105 partycji.\n" +
					"Liczba klas predykcji: {0}\n" +
					"Liczba partycji: {1}\n" +
					"Skoryguj dane w dokumencie XML i ponownie za\u0142aduj model." },
	{ "required_subelement_missing", "Brak wymaganego podelementu elementu {0} w dokumencie XML.\n" + 					 
					"Okre\u015bl element w dokumencie XML i ponownie za\u0142aduj model." }, 
	{ "array_sizes_invalid", "Podelement {1} elementu {0} musi mie\u0107 tak\u0105 sam\u0105 wielko\u015b\u0107 jak podelement {1} elementu {2} w dokumencie XML.\n" +
					"Okre\u015bl poprawne podelementy w dokumencie XML i ponownie za\u0142aduj model." },
	{ "sizes_invalid", "Podelement {1} elementu {0} musi mie\u0107 tak\u0105 sam\u0105 wielko\u015b\u0107 jak podelement {2} elementu {0} w dokumencie XML.\n" +
					"Okre\u015bl poprawne podelementy w dokumencie XML i ponownie za\u0142aduj model." },
	{ "matrix_data_invalid", "Element {0} zawiera niepoprawne dane w wierszu {1} i kolumnie {2}. \n" +
					"Okre\u015bl poprawny element {0} w dokumencie XML i ponownie za\u0142aduj model." }, 
	{ "attr_type_invalid", "Warto\u015b\u0107 atrybutu {1}=\"{2}\" w elemencie {0} ma niepoprawny typ. Musi to by\u0107 liczba ca\u0142kowita.\n" + 
					" Okre\u015bl poprawny atrybut w dokumencie XML i za\u0142aduj ponownie model." },
	
    { "all_values_zero", "Wszystkie warto\u015bci w podelemencie {1} elementu {0} s\u0105 zerami.\n" +
					" Okre\u015bl poprawne podelementy w dokumencie XML i ponownie za\u0142aduj model." },					
                
	{ "no_input_stream", "Zapisanie modelu nie jest mo\u017cliwe z powodu braku strumienia wej\u015bciowego.\n" +
                    "U\u017cyj funkcji saveAsXML(Strumie\u0144Wej\u015bciowy, Strumie\u0144Wyj\u015bciowy)." },
    { "write_not_allowed", "Zapisanie tego modelu nie jest dozwolone." },                    
	{ "encoding_not_supported", "Podane kodowanie {0} nie jest obs\u0142ugiwane." },
	{ "format_failed", "Niepowodzenie podczas formatowania komunikatu o b\u0142\u0119dzie." },

// HTML MESSAGES BELOW
			
    { "cannot_initialize_parser_html", "Nie mo\u017cna zainicjowa\u0107 analizatora sk\u0142adni XML: " },
	{ "parse_warning_html", "Ostrze\u017cenie podczas analizy sk\u0142adniowej dokumentu XML:<ul>" + 
			"<li>Miejsce: <i>{0}</i>" +
			"<li>Ostrze\u017cenie: {1}" +
			"</ul>"},
	{ "parse_error_html", "B\u0142\u0105d podczas analizy sk\u0142adniowej dokumentu XML:<ul>" + 
			"<li>Miejsce: <i>{0}</i>" +
			"<li>B\u0142\u0105d: {1}" +
			"</ul>" },
	{ "parse_fatal_html", "B\u0142\u0105d krytyczny podczas analizy sk\u0142adniowej dokumentu XML:<ul>" + 
			"<li>Miejsce: <i>{0}</i>" +
			"<li>B\u0142\u0105d krytyczny: {1}" +
			"</ul>" },
	{ "location_html", "Sprawd\u017a dokument XML przed wierszem {0} i kolumn\u0105 {1}.<p>" },
	{ "required_tag_missing_html", "<p>Brak wymaganego elementu <i>{0}</i> w dokumencie XML." +
					"<p>Okre\u015bl element <i>{0}</i> w dokumencie XML i ponownie za\u0142aduj model." },
	{ "required_tag_missing_or_html", "<p>Brak wymaganego elementu <i>{0}</i> lub <i>{1}</i> w dokumencie XML. " + 
					"<p>Okre\u015bl element <i>{0}</i> lub <i>{1}</i> w dokumencie XML i ponownie za\u0142aduj model." },				
	{ "required_tag_in_tag_missing_html", "<p>Brak wymaganego elementu <i>{1}</i> zawartego w elemencie <i>{0}</i> w dokumencie XML. " + 
					"<p>Okre\u015bl element <i>{1}</i> w dokumencie XML i ponownie za\u0142aduj model." },				
	{ "required_tag_with_attr_name_missing_html", "<p>Brak elementu <i>{0}</i> z atrybutem <i>{1}</i>=\"<i>{2}</i>\" w dokumencie XML." +
					"<p>Okre\u015bl element <i>{0}</i> z atrybutem <i>{1}</i>=\"<i>{2}</i>\" w dokumencie XML i ponownie za\u0142aduj model." },					
	{ "required_attr_missing_html", "<p>W elemencie <i>{0}</i> w dokumencie XML brak wymaganego atrybutu <i>{1}</i>." +
				    "<p>Okre\u015bl atrybut <i>{1}</i> w dokumencie XML i ponownie za\u0142aduj model." },
	{ "required_attr_missing_or_html", "<p>W elemencie <i>{0}</i> w dokumencie XML brak wymaganego atrybutu <i>{1}</i> lub <i>{2}</i></ul>." +
					"<p>Okre\u015bl atrybut <i>{1}</i> lub <i>{2}</i></ul> w dokumencie XML i ponownie za\u0142aduj model." },
	{ "attr_value_invalid_html", "<p>Element <i>{0}</i> w dokumencie XML zawiera atrybut o niepoprawnej warto\u015bci <i>{1}</i>=\"<i>{2}</i>\"." + 
	   				"<ul><li>Element: <i>{0}</i>" +
					"<li>Atrybut: <i>{1}</i>" + 
					"<li>Niepoprawna warto\u015b\u0107 atrybutu: <i>{2}</i></ul>" +
					"<p>Okre\u015bl poprawn\u0105 warto\u015b\u0107 atrybutu <i>{1}</i> w dokumencie XML i ponownie za\u0142aduj model." },
	{ "attr_value_invalid_or_html", "<p>Element <i>{0}</i> w dokumencie XML zawiera atrybut o niepoprawnej warto\u015bci <i>{1}</i>=\"<i>{2}</i>\" lub <i>{3}</i>=\"<i>{4}</i>\"." +
					"<p>Okre\u015bl poprawn\u0105 warto\u015b\u0107 atrybutu <i>{1}</i> lub <i>{3}</i> w dokumencie XML i ponownie za\u0142aduj model." },
    { "attr_value_invalid_and_html", "<p>Warto\u015b\u0107 atrybutu <i>{1}</i>=\"<i>{2}</i>\" elementu <i>{0}</i> lub atrybutu <i>{4}</i>=\"<i>{5}</i>\" elementu <i>{3}</i> w dokumencie XML nie jest poprawna." +
					"<p>Okre\u015bl poprawn\u0105 warto\u015b\u0107 atrybutu <i>{1}</i> lub <i>{4}</i> w dokumencie XML i ponownie za\u0142aduj model." },
	{ "attr_value_in_tag_invalid_html", "<p>Element <i>{1}</i> zawarty w elemencie <i>{0}</i> dokumentu XML ma atrybut o niepoprawnej warto\u015bci <i>{2}</i>=\"<i>{3}</i>\"." +
					"<p>Okre\u015bl poprawn\u0105 warto\u015b\u0107 atrybutu <i>{2}</i> w dokumencie XML i ponownie za\u0142aduj model." },
    { "attr_value_not_unique_html", "<p>Element <i>{0}</i> w dokumencie XML zawiera atrybut o nieunikalnej warto\u015bci <i>{1}</i>=\"<i>{2}</i>\"." +
					"<p>Okre\u015bl dok\u0142adnie jedn\u0105 warto\u015b\u0107 atrybutu <i>{1}</i>=\"<i>{2}</i>\" w dokumencie XML i ponownie za\u0142aduj model." },			
	{ "required_data_missing_html", "<p>Brak wymaganych danych w elemencie <i>{0}</i> dokumentu XML." +
				    "<p>Okre\u015bl dane w dokumencie XML i ponownie za\u0142aduj model." },
	{ "required_data_invalid_html", "<p>Element <i>{0}</i> w dokumencie XML zawiera niepoprawne dane \"<i>{1}</i>\"." +
				    "<p>Okre\u015bl poprawne dane w dokumencie XML i ponownie za\u0142aduj model." },				    
    { "PMML_type_of_data_wrong_html", "<p>Element <i>{0}</i> w dokumencie XML zawiera warto\u015b\u0107 atrybutu <i>{1}</i>=\"<i>{2}</i>\", kt\u00f3rej typ nie jest zgodny z typem oczekiwanym." + 
					"<p>Skoryguj warto\u015b\u0107 atrybutu <i>{1}</i> w dokumencie XML i ponownie za\u0142aduj model." },					
	{ "Matrix_#data_wrong_html", "<p>Niezgodno\u015b\u0107 mi\u0119dzy obliczon\u0105 liczb\u0105 wierszy=<i>{0}</i> a obliczon\u0105 liczb\u0105 kolumn=<i>{1}</i> macierzy symetrycznej w dokumencie XML." +
					"<p>Okre\u015bl w dokumencie XML prawid\u0142ow\u0105 warto\u015b\u0107 atrybut\u00f3w <i>nbRows</i> i <i>nbCols</i> i ponownie za\u0142aduj model." },
	{ "predicate_in_node_missing_html", "<p>Brak elementu predykatu <i>{1}</i>, <i>{2}</i>, <i>{3}</i> lub <i>{4}</i> w elemencie <i>{0}</i> dokumentu XML." +
					"<p>Okre\u015bl element predykatu w dokumencie XML i ponownie za\u0142aduj model." }, 				
	{ "predicted_field_not_discrete_html", "<p>Element <i>{0}</i> w dokumencie XML zawiera pole predykcji <i>{1}</i>=\"<i>{2}</i>\", kt\u00f3re nie jest kategorialne." +
					" Okre\u015bl poprawne dane w dokumencie XML i ponownie za\u0142aduj model." },				
	{ "tag_with_attr_name_missing_html", "<p>Brak elementu <i>{0}</i> z atrybutem <i>{1}</i>=\"<i>{2}</i>\" w dokumencie XML." +
					"<p>Okre\u015bl element w dokumencie XML i ponownie za\u0142aduj model."}, 
	{ "predicted_classes_size_wrong_html", "<p>Liczba klas predykcji w dokumencie XML wynosi <i>{0}</i>, a liczba partycji wynosi <i>{1}</i>. " + 
	   				"Liczby te nie s\u0105 r\u00f3wne." +   
					"<p>Skoryguj dane w dokumencie XML i ponownie za\u0142aduj model." },
	{ "required_subelement_missing_html", "<p>Brak wymaganego podelementu elementu <i>{0}</i> w dokumencie XML." +
					"<p>Okre\u015bl podelement elementu <i>{0}</i> w dokumencie XML i ponownie za\u0142aduj model." },
	{ "array_sizes_invalid_html", "<p>Podelement <i>{1}</i> elementu <i>{0}</i> musi mie\u0107 tak\u0105 sam\u0105 wielko\u015b\u0107 jak podelement <i>{1}</i> elementu <i>{2}</i> w dokumencie XML." +
					"<p>Okre\u015bl poprawne podelementy w dokumencie XML i ponownie za\u0142aduj model." },
	{ "sizes_invalid_html", "<p>Podelement <i>{1}</i> elementu <i>{0}</i> musi mie\u0107 tak\u0105 sam\u0105 wielko\u015b\u0107 jak podelement <i>{2}</i> elementu <i>{0}</i> w dokumencie XML." +
					"<p>Okre\u015bl poprawne podelementy w dokumencie XML i ponownie za\u0142aduj model." },						
	{ "matrix_data_invalid_html", "<p>Symetryczny element <i>{0}</i> zawiera niepoprawne dane w wierszu <i>{1}</i> i kolumnie <i>{2}</i> oraz w wierszu <i>{2}</i> i kolumnie <i>{1}</i>. " +
					"<p>Okre\u015bl poprawny element <i>{0}</i> w dokumencie XML i ponownie za\u0142aduj model." }, 
	{ "attr_type_invalid_html", "<p>Warto\u015b\u0107 atrybutu <i>{1}</i>=\"<i>{2}</i>\" w elemencie <i>{0}</i> ma niepoprawny typ. Musi to by\u0107 liczba ca\u0142kowita. " +
					"<p>Okre\u015bl poprawny atrybut w dokumencie XML i za\u0142aduj ponownie model." },
	{ "all_values_zero_html", "<p>Wszystkie warto\u015bci w podelemencie <i>{1}</i> elementu <i>{0}</i> s\u0105 zerami. " +
					"<p>Okre\u015bl poprawne podelementy w dokumencie XML i ponownie za\u0142aduj model." },				
	{ "no_input_stream_html", "Model nie mo\u017ce zosta\u0107 zapisany z powodu braku strumienia wej\u015bciowego.<p>" +
                    "U\u017cyj funkcji saveAsXML(Strumie\u0144Wej\u015bciowy, Strumie\u0144Wyj\u015bciowy)." },
	{ "write_not_allowed_html", "Zapisanie tego modelu nie jest dozwolone." },                    
	{ "encoding_not_supported_html", "Podane kodowanie {0} nie jest obs\u0142ugiwane." },
	{ "format_failed_html", "Niepowodzenie podczas formatowania komunikatu o b\u0142\u0119dzie." },
	{ "PMML_size_#data_wrong_html", "Sprawd\u017a dokument XML przed wierszem {0} i kolumn\u0105 {1}.<p>" +
					"<p>Warto\u015b\u0107 atrybutu <i>{3}</i>=\"<i>{4}</i>\" elementu <i>{2}</i> r\u00f3\u017cni si\u0119 od faktycznej liczby danych <i>{5}</i>." +
					"<p><p>Mo\u017cesz skorygowa\u0107 warto\u015b\u0107 atrybutu w dokumencie XML i ponownie za\u0142adowa\u0107 model." },
					
	{ "frequencies_array_size_wrong_html", "Sprawd\u017a dokument XML przed wierszem {0} i kolumn\u0105 {1}.<p>" +
                    "<p>W elemencie <i>{4}</i> zawartym w elemencie <i>{2}</i> z atrybutem <i>pole</i>=\"<i>{3}</i>\" liczba warto\u015bci w tablicy cz\u0119stotliwo\u015bci nie jest zgodna z liczb\u0105 mo\u017cliwych warto\u015bci." +
                    "<p>Wskazane jest zdefiniowanie prawid\u0142owych danych w dokumencie XML i ponowne za\u0142adowanie modelu." },					
	{ "one_attr_value_invalid_html", "<p>Jeden z nast\u0119puj\u0105cych atrybut\u00f3w w dokumencie XML ma niepoprawn\u0105 warto\u015b\u0107:" + 
	   				"<ul><li>Element: <i>{0}</i>" +
					"<li>Atrybut: <i>{1}</i>" + 
					"<li>Warto\u015b\u0107 atrybutu: <i>{2}</i></ul>" +
					"<p><ul><li>Element: <i>{3}</i>" +
					"<li>Atrybut: <i>{4}</i>" + 
					"<li>Warto\u015b\u0107 atrybutu: <i>{5}</i></ul><p>" },	
	{ "attr_value_invalid_warning_html", "<p>Nast\u0119puj\u0105ca warto\u015b\u0107 atrybutu w dokumencie XML nie jest poprawna:" + 
	   				"<ul><li>Element: <i>{0}</i>" +
					"<li>Atrybut: <i>{1}</i>" + 
					"<li>Warto\u015b\u0107 atrybutu: <i>{2}</i></ul>" +
					"<p>Zamiast niej zostanie u\u017cyta warto\u015b\u0107 <i>{3}</i>."},
	
	};

	/**
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	public Object[][] getContents() {
		// Returns the shared static array itself rather than a copy, so every instance of this
		// bundle hands ListResourceBundle the same rows. The superclass calls this lazily, on the
		// first lookup through an instance, and copies the pairs into its own map. Changing an
		// element of contents after that first lookup therefore does not change what an
		// already-loaded instance returns. For example, with a Polish locale,
		// getString("parse_warning") returns the three-line warning text. Its Miejsce line holds
		// placeholder {0} for the location, and its Komunikat line holds {1} for the parser's
		// message.
		return contents;
	}

}
