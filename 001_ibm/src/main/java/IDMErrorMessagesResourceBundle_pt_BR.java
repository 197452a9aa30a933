/*
 * Supplies Brazilian Portuguese error message text as a ListResourceBundle. The static contents
 * table pairs each lookup key with a message pattern, and getContents hands that table to the
 * ResourceBundle machinery, which builds its key map from it the first time a key is requested.
 * The table holds two groups: plain-text messages that separate their fields with \n, and messages
 * whose keys end in _html, which carry the same or related text marked up with <p>, <ul>, <li> and
 * <i>. Placeholders such as {0} and {1} are positional arguments in java.text.MessageFormat style,
 * filled in by whoever formats the message.
 */
import java.io.Serializable;
import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle matches the _pt_BR suffix of this class name against the requested
 * locale, so asking for the base name with locale pt_BR loads this class; renaming it or changing
 * the suffix detaches it from that locale. A key missing here falls through to any parent bundle
 * the lookup chain attaches, and getString throws MissingResourceException when no bundle in the
 * chain supplies it.
 */
public class IDMErrorMessagesResourceBundle_pt_BR 
	extends ListResourceBundle
implements Serializable {
	/**
	 * Each row must hold exactly two elements, a String key and a non-null value, because
	 * ListResourceBundle casts the first element to String and throws NullPointerException on a
	 * null key or value when it loads the table. Keys are matched exactly and case-sensitively, so
	 * Matrix_#data_wrong and PMML_size_#data_wrong_html must be requested with the # sign and
	 * capitals as written. Argument counts follow the highest index: attr_value_invalid_and
	 * expects six arguments, {0} to {5}, that is element, attribute and value twice over.
	 * MessageFormat prints a placeholder literally when its index has no argument and ignores
	 * extra arguments.
	 */
	static final Object[][] contents = {

		{ "cannot_initialize_parser",      "Impossível inicializar o analisador de XML: "},
		{ "parse_warning",                 "Aviso durante análise.\nLocalização: {0}\nMensagem: {1}" },
		{ "parse_error",                   "Erro durante análise.\nLocalização: {0}\nMensagem: {1}" },
		{ "parse_fatal",                   "Erro fatal durante a análise.\nLocalização: {0}\nMensagem: {1}"},

		{ "required_tag_missing",          "Está faltando um elemento requerido no documento XML.\nElemento: {0}\nEspecifique o elemento no documento XML e recarregue o modelo."},

		{ "required_tag_missing_or",       "Está faltando um elemento requerido no documento XML.\nElemento: {0}\nou\nElemento: {1}\nEspecifique o elemento no documento XML e recarregue o modelo." },
		
		{ "tag_with_attr_name_missing",    "Está faltando uma marcação no documento XML.\nElemento: {0}\natributo: {1}\nvalor do atributo: {2}\nEspecifique o elemento no documento XML e recarregue o modelo." },

		{ "required_tag_in_tag_missing",   "Está faltando um elemento requerido no documento XML.\nElemento: {0}\nElemento: {1}\nEspecifique o elemento no documento XML e recarregue o modelo."},

		{ "required_tag_with_attr_name_missing",   "No documento XML, o elemento {0} com o atributo {1}=\"{2}\" está ausente. Especifique o elemento {0} com o atributo {1}=\"{2}\" no documento XML e recarregue o modelo."},

		{ "required_attr_missing",         "Está faltando um atributo requerido no documento XML.\nElemento: {0}\natributo: {1}\nEspecifique o atributo no documento XML e recarregue o modelo."},
		{ "required_attr_missing_or",      "Está faltando um atributo requerido no documento XML.\nElemento: {0}\natributo: {1}\nou\natributo: {2}\nEspecifique o atributo no documento XML e recarregue o modelo." },
		{ "attr_value_invalid",            "O valor do atributo é inválido.\nElemento: {0}\natributo: {1}\nvalor de atributo inválido: {2}\nEspecifique o atributo no documento XML e recarregue o modelo."},
		{ "attr_value_invalid_or",         "Um valor de atributo é inválido.\nElemento: {0}\natributo: {1}\nvalor do atributo: {2}\nou\natributo: {3}\nvalor de atributo: {4}\nEspecifique o atributo no documento XML e recarregue o modelo."},
		{ "attr_value_invalid_and",        "Um valor de atributo é inválido.\nElemento: {0}\natributo: {1}\nvalor do atributo: {2}\ne\nElemento: {3}\natributo: {4}\nvalor do atributo: {5}\nEspecifique o atributo no documento XML e recarregue o modelo."},

		{ "attr_value_in_tag_invalid",     "O valor do atributo é inválido.\nElemento: {0}\nElemento: {1}\natributo: {2}\nvalor de atributo inválido: {3}\nEspecifique o atributo no documento XML e recarregue o modelo."},
		{ "attr_value_not_unique",         "Um valor de atributo não é exclusivo.\nElemento: {0}\natributo: {1}\nvalor de atributo não-exclusivo: {2}\nEspecifique um valor de atributo exclusivo no documento XML e recarregue o modelo." },


		{ "required_data_missing",         "Estão faltando dados requeridos no documento XML.\nElemento: {0}\nEspecifique os dados no documento XML e recarregue o modelo."},

		{ "required_data_invalid",         "Há dados requeridos que são inválidos no documento XML.\nElemento: {0}\ndados inválidos: {1}\nEspecifique os dados corretos no documento XML e recarregue o modelo."},

		{ "PMML_type_of_data_wrong",       "O tipo de dados especificado no documento XML não corresponde ao tipo dos dados especificados.\nElemento: {0}\natributo: {1}\nvalor de atributo inválido: {2}\nEspecifique os dados corretos no documento XML e recarregue o modelo." },

		{ "Matrix_#data_wrong",            "Dados de matriz inconsistentes para a matriz simétrica ou diagonal.\nNúmero calculado de linhas: {0}\nNúmero calculado de colunas: {1}\nEspecifique a matriz no documento XML e recarregue o modelo." },
		
		{ "predicate_in_node_missing",     "No elemento {0}, está faltando um dos seguintes elementos de predicado.\nElemento: {1}\nou\nElemento: {2}\nou\nElemento: {3}\nou\nElemento: {4}\nou\nElemento: {5}\nEspecifique o predicado no documento XML e recarregue o modelo." },

		{ "predicted_field_not_discrete", "O campo esperado não é categórico.\nElemento: {0}\natributo: {1}\nvalor do atributo: {2}\nEspecifique o campo esperado no documento XML e recarregue o modelo." },

		{ "not_defined",                   "não definido em XML"},

		{ "predicted_classes_size_wrong",  "O número de classes esperadas não corresponde ao número de partições.\nNúmero de classes esperadas: {0}\nNúmero de partições: {1}\nEspecifique os dados corretos no documento XML e recarregue o modelo."},

		{ "required_subelement_missing",   "Está faltando um subelemento de elemento {0} requerido no documento XML.\nEspecifique o elemento no documento XML e recarregue o modelo."},
		
		{ "array_sizes_invalid",           "O sub-elemento {1} do elemento {0} deve possuir o mesmo tamanho do sub-elemento {1} do elemento {2} no documento XML.\nEspecifique sub-elementos corretos no documento XML e recarregue o modelo."},
		
		{ "sizes_invalid",	           "O sub-elemento {1} do elemento {0} deve possuir o mesmo tamanho do sub-elemento {2} do elemento {0} no documento XML.\nEspecifique sub-elementos corretos no documento XML e recarregue o modelo."},

		{ "matrix_data_invalid",           "O elemento {0} possui dados inválidos para a linha {1} e a coluna {2}. \nEspecifique o elemento {0} correto no documento XML e recarregue o modelo.  "},

		{ "attr_type_invalid",          "O valor de atributo {1}=\"{2}\" no elemento {0} possui um tipo inválido. Deve ser um inteiro.\n Especifique um atributo correto no documento XML e recarregue o modelo."},

		{ "all_values_zero",         "Todos os valores são iguais a zero no sub-elemento {1} do elemento {0}.\n Especifique sub-elementos corretos no documento XML e recarregue o modelo."},		

		{ "no_input_stream",               "O salvamento do modelo não é possível porque não há nenhum fluxo de entrada disponível.\nUtilize saveAsXML(InputStream, OutputStream)."},
   
		{ "write_not_allowed",             "A gravação do modelo não é possível para um dado modelo."},

		{ "encoding_not_supported",        "A codificação {0} especificada não é suportada."},

		{ "format_failed",                 "A formatação da mensagem de erro falhou."},

	// the same messages, modified for HTML purposes

		{ "cannot_initialize_parser_html",      "Impossível inicializar o analisador de XML: "},
		{ "parse_warning_html",                 "Aviso durante a análise do documento XML:<ul><li>Localização: <i>{0}</i><li>Aviso: {1}</ul>"},
		{ "parse_error_html",                   "Erro durante a análise do documento XML:<ul><li>Localização: <i>{0}</i><li>Erro: {1}</ul>"},
		{ "parse_fatal_html",                   "Erro fatal durante a análise do documento XML:<ul><li>Localização: <i>{0}</i><li>Erro Fatal: {1}</ul>"},

		{ "location_html",                 "Verifique o documento XML antes da linha {0} e coluna {1}.<p>"},
		
		{ "required_tag_missing_html",          "<p>No documento XML, está faltando o elemento obrigatório <i>{0}</i>.<p>Especifique o elemento <i>{0}</i> no documento XML e recarregue o modelo."},

		{ "required_tag_missing_or_html",       "<p>No documento XML, está faltando o elemento obrigatório <i>{0}</i> ou <i>{1}</i>.<p>Especifique o elemento <i>{0}</i> ou <i>{1}</i> no documento XML e recarregue o modelo." },

		{ "required_tag_in_tag_missing_html",   "<p>No documento XML, está faltando o elemento obrigatório <i>{1}</i> contido no elemento <i>{0}</i>.<p>Especifique o elemento <i>{1}</i> no documento XML e recarregue o modelo."},

		{ "required_tag_with_attr_name_missing_html",   "<p>O elemento <i>{0}</i> com o atributo <i>{1}</i>=\"<i>{2}</i>\" está faltando no documento XML.<p>Especifique o elemento <i>{0}</i> com o atributo <i>{1}</i>=\"<i>{2}</i>\" no documento XML e recarregue o modelo."},

		{ "required_attr_missing_html",         "<p>No elemento <i>{0}</i> do documento XML, está faltando o atributo obrigatório <i>{1}</i>. <p>Especifique o atributo <i>{1}</i> no documento XML e recarregue o modelo."},

		{ "required_attr_missing_or_html",      "<p>No elemento <i>{0}</i> do documento XML, está faltando o atributo obrigatório <i>{1}</i> ou <i>{2}</i></ul>.<p>Especifique o atributo <i>{1}</i> ou <i>{2}</i></ul> no documento XML e recarregue o modelo." },

		{ "attr_value_invalid_html",            "<p>No elemento <i>{0}</i> do documento XML, o valor do atributo <i>{1}</i>=\"<i>{2}</i>\" é inválido.<ul><li>Elemento: <i>{0}</i><li>Atributo: <i>{1}</i><li>Valor de atributo inválido: <i>{2}</i></ul><p>Especifique um valor válido para o atributo <i>{1}</i> no documento XML e recarregue o modelo."},

		{ "attr_value_invalid_or_html",         "<p>No elemento <i>{0}</i> do documento XML, o valor do atributo <i>{1}</i>=\"<i>{2}</i>\" ou <i>{3}</i>=\"<i>{4}</i>\" é inválido.<p>Especifique um valor válido para o atributo <i>{1}</i> ou <i>{3}</i> no documento XML e recarregue o modelo."},

		{ "attr_value_invalid_and_html",        "<p>No documento XML, o valor do atributo <i>{1}</i>=\"<i>{2}</i>\" no elemento <i>{0}</i> ou o valor do atributo <i>{4}</i>=\"<i>{5}</i>\" no elemento <i>{3}</i> é inválido.<p>Especifique um valor válido para o atributo <i>{1}</i> ou <i>{4}</i> no documento XML e recarregue o modelo."},

		{ "attr_value_in_tag_invalid_html",     "<p>No documento XML, o elemento <i>{1}</i> contido no elemento <i>{0}</i> tem um valor de atributo <i>{2}</i>=\"<i>{3}</i>\" inválido.<p>Especifique um valor válido para o atributo <i>{2}</i> no documento XML e recarregue o modelo."},

		{ "attr_value_not_unique_html",         "<p>No elemento <i>{0}</i> do documento XML, o valor do atributo <i>{1}</i>=\"<i>{2}</i>\" não é exclusivo.<p>Especifique apenas um valor de atributo <i>{1}</i>=\"<i>{2}</i>\" no documento XML e recarregue o modelo." },

		{ "required_data_missing_html",         "<p>No elemento <i>{0}</i> do documento XML, alguns dados obrigatórios estão faltando.<p>Especifique os dados no documento XML e recarregue o modelo."},

		{ "required_data_invalid_html",         "<p>No elemento <i>{0}</i> do documento XML, os dados \"<i>{1}</i>\" são inválidos.<p>Especifique dados válidos no documento XML e recarregue o modelo."},

		{ "PMML_type_of_data_wrong_html",       "<p>No elemento <i>{0}</i> do documento XML, o tipo de dados do valor de atributo <i>{1}</i>=\"<i>{2}</i>\" não corresponde ao tipo esperado.<p>Especifique um valor correto para o atributo <i>{1}</i> no documento XML e recarregue o modelo." },

		{ "Matrix_#data_wrong_html",            "<p>No documento XML, o número calculado de linhas=<i>{0}</i> e o número calculado de colunas=<i>{1}</i> de uma matriz simétrica estão inconsistentes.<p>Especifique um valor correto para o atributo <i>nbRows</i> e <i>nbCols</i> no documento XML e recarregue o modelo." },
		
		{ "predicate_in_node_missing_html",     "<p>No elemento <i>{0}</i> do documento XML, está faltando o elemento de predicado <i>{1}</i>,  <i>{2}</i>, <i>{3}</i> ou <i>{4}</i>.<p>Especifique o elemento de predicado no documento XML e recarregue o modelo."},

		{ "predicted_field_not_discrete_html",  "<p>No elemento <i>{0}</i> do documento XML, o campo previsto <i>{1}</i>=\"<i>{2}</i>\" não é categórico. Especifique dados válidos no documento XML e recarregue o modelo." },

		{ "tag_with_attr_name_missing_html",    "<p>O elemento <i>{0}</i> com o atributo <i>{1}</i>=\"<i>{2}</i>\" está faltando no documento XML.<p>Especifique o elemento no documento XML e recarregue o modelo."},

		{ "predicted_classes_size_wrong_html",  "<p>No documento XML, o número de classes previstas é <i>{0}</i> e o número de partições é <i>{1}</i>. Esses números devem ser iguais.<p>Especifique os dados corretos no documento XML e recarregue o modelo."},

		{ "required_subelement_missing_html",   "<p>No documento XML, está faltando um subelemento obrigatório do elemento <i>{0}</i>.<p>Especifique um subelemento do elemento <i>{0}</i> no documento XML e recarregue o modelo."},
		
		{ "array_sizes_invalid_html",           "<p>O sub-elemento <i>{1}</i> do elemento <i>{0}</i> deve possuir o mesmo tamanho do sub-elemento <i>{1}</i> do  elemento <i>{2}</i> no documento XML.<p>Especifique sub-elementos corretos no documento XML e recarregue o modelo."},

		{ "sizes_invalid_html",	                "<p>O sub-elemento <i>{1}</i> do elemento <i>{0}</i> deve possuir o mesmo tamanho do sub-elemento <i>{2}</i> do  elemento <i>{0}</i> no documento XML.<p>Especifique sub-elementos corretos no documento XML e recarregue o modelo."},
		
		{ "matrix_data_invalid_html",           "<p>O elemento <i>{0}</i> simétrico possui dados inválidos para a linha <i>{1}</i> e coluna <i>{2}</i> e  a linha <i>{2}</i> e a  coluna <i>{1}</i>.<p>Especifique o elemento <i>{0}</i> correto no documento XML e recarregue o modelo."},
		
		{ "attr_type_invalid_html",             "<p>O valor do atributo <i>{1}</i>=\"<i>{2}</i>\" no elemento <i>{0}</i> possui um tipo inválido, deve ser um   inteiro.<p>Epecifique um atributo correto no documento XML e recarregue o modelo."},

		{ "all_values_zero_html",               "<p>Todos os valores são iguais a zero no sub-elemento <i>{1}</i> do elemento <i>{0}</i>.<p>Especifique sub-elementos corretos no documento XML e recarregue o modelo."},
		
		{ "no_input_stream_html",               "O modelo não pode ser salvo porque não há fluxo de entrada disponível.<p>Utilize saveAsXML(InputStream, OutputStream)."},
   
		{ "write_not_allowed_html",             "A gravação do modelo não é possível para um dado modelo."},

		{ "encoding_not_supported_html",        "A codificação {0} especificada não é suportada."},

		{ "format_failed_html",                 "A formatação da mensagem de erro falhou."},

		{ "PMML_size_#data_wrong_html",         "Verifique o documento XML antes da linha {0} e coluna {1}.<p><p>O valor de atributo <i>{3}</i>=\"<i>{4}</i>\" do elemento <i>{2}</i> difere do número real de dados <i>{5}</i>.<p><p>Você pode especificar o valor de atributo correto no documento XML e recarregar o modelo." },

		{ "frequencies_array_size_wrong_html",  "Verifique o documento XML antes da linha {0} e coluna {1}.<p><p>No elemento <i>{4}</i> contido no elemento <i>{2}</i> com o atributo <i>field</i>=\"<i>{3}</i>\" do documento XML, o número de valores na matriz de freqüências não corresponde ao número de valores possíveis.<p>Você pode especificar os dados corretos no documento XML e recarregar o modelo." },
		
		{ "one_attr_value_invalid_html",        "<p>No documento XML, um dos seguintes valores de atributo é inválido:<ul><li>Elemento: <i>{0}</i><li>Atributo: <i>{1}</i><li>Valor de atributo: <i>{2}</i></ul><p><ul><li>Elemento: <i>{3}</i><li>Atributo: <i>{4}</i><li>Valor de atributo: <i>{5}</i></ul><p>" }, 

		{ "attr_value_invalid_warning_html",    "<p>O seguinte valor de atributo é inválido no documento XML:<ul><li>Elemento: <i>{0}</i><li>Atributo: <i>{1}</i><li>Valor do atributo: <i>{2}</i></ul><p>O valor <i>{3}</i> é utilizado em seu lugar."}, 
	};

	/**
	 * Returns the static table itself rather than a copy, so every instance of this bundle reads
	 * the same rows. ListResourceBundle calls this once per instance, on the first lookup, and
	 * keeps the resulting map. Later changes to the array would therefore not reach a bundle that
	 * has already loaded.
	 */
	public Object[][] getContents() {
		// A plain message and its _html counterpart are separate rows, so editing the indices in
		// one does not change the other. The html rows share a layout where they repeat a
		// location: location_html and PMML_size_#data_wrong_html both use {0} for the line and {1}
		// for the column, and the latter continues with the element in {2}, the attribute in {3},
		// its value in {4} and the actual data count in {5}. In a MessageFormat pattern a single
		// quote starts quoted text, so an added apostrophe would suppress the placeholders after
		// it unless it is doubled.
		return contents;
	}
}
