/*
 * Supplies message templates, looked up by string key, for errors and warnings raised while an XML
 * model document is parsed, validated, loaded or saved. The base ResourceBundle lookup calls
 * getContents to get the rows of the static table, where each row pairs a key with its template
 * text. Most keys come in two forms: a plain-text template that breaks lines with \n, and a key
 * ending in "_html" whose template uses HTML tags such as <p>, <ul> and <i>. Some keys exist in
 * only one form, such as "location_html" and "not_defined". Templates mark argument slots as {0},
 * {1} and so on, in the java.text.MessageFormat pattern style.
 */
import java.io.Serializable;
import java.util.ListResourceBundle;

/**
 * IDMErrorMessagesResourceBundle contains the content of the bundle.
 */

public class IDMErrorMessagesResourceBundle extends ListResourceBundle implements Serializable 
{   
	   
	/**
	 * Returns the bundle contents.
	 * 
	 * @return the locale specific string array table 
	 */
	public Object[][] getContents() 
	{
		return contents;
	}
	
	/**
	 * A table with specific strings according to the locale.
	 */
	static final Object[][] contents = {
		{ "cannot_initialize_parser",				 "cannot initialize XML parser: "},    
		{ "parse_warning",				 			 "Warning during parse.\nLocation: {0}\nMessage: {1}"},    
		{ "parse_error",  							 "Error during parse.\nLocation: {0}\nMessage: {1}"},    
		{ "parse_fatal",   						     "Fatal error during parse.\nLocation: {0}\nMessage: {1}"},    
		{ "required_tag_missing",   			 	 "Required element is missing in XML document.\nElement: {0}\nSpecify the element in the XML document and reload the model."},    
		{ "required_tag_missing_or",   			 	 "Required element is missing in XML document.\nElement: {0}\nor\nElement: {1}\nSpecify the element in the XML document and reload the model."},    
		{ "tag_with_attr_name_missing",              "Tag is missing in XML document.\nElement: {0}\nattribute: {1}\nattribute value: {2}\nSpecify the element in the XML document and reload the model."},    
		{ "required_tag_in_tag_missing", 		     "Required element is missing in XML document.\nElement: {0}\nElement: {1}\nSpecify the element in the XML document and reload the model."},    
		{ "required_tag_with_attr_name_missing",     "In the XML document, the element {0} with the attribute {1}=\"{2}\" is missing." + 
		                                             "Specify the element {0} with the attribute {1}=\"{2}\" in the XML document and reload the model."},    
		{ "required_attr_missing", 				     "Required attribute is missing in XML document.\nElement: {0}\nattribute: {1}\nSpecify the attribute in the XML document and reload the model."},    
		{ "required_attr_missing_or", 			     "Required attribute is missing in XML document.\nElement: {0}\nattribute: {1}\nor\nattribute: {2}\nSpecify the attribute in the XML document and reload the model."},    
		{ "attr_value_invalid",  					 "The value of attribute is invalid.\nElement: {0}\nattribute: {1}\ninvalid attribute value: {2}\nSpecify the attribute in the XML document and reload the model."},    
		{ "attr_value_invalid_or",  			     "One attribute value is invalid.\nElement: {0}\nattribute: {1}\nattribute value: {2}\nor\nattribute: {3}\nattribute value: {4}\nSpecify the attribute in the XML document and reload the model."},    
		{ "attr_value_invalid_and",                  "One attribute value is invalid.\nElement: {0}\nattribute: {1}\nattribute value: {2}\nand\nElement: {3}\nattribute: {4}\nattribute value: {5}\nSpecify the attribute in the XML document and reload the model."},    
		{ "attr_value_in_tag_invalid",               "The value of attribute is invalid.\nElement: {0}\nElement: {1}\nattribute: {2}\ninvalid attribute value: {3}\nSpecify the attribute in the XML document and reload the model."},    
		{ "attr_value_not_unique",  				 "An attribute value is not unique.\nElement: {0}\nattribute: {1}\nnot unique attribute value: {2}\nSpecify an unique attribute value in the XML document and reload the model."},    
		{ "required_data_missing", 				     "Required data is missing in XML document.\nElement: {0}\nSpecify the data in the XML document and reload the model."},    
		{ "required_data_invalid",  				 "Required data is invalid in XML document.\nElement: {0}\ninvalid data: {1}\nSpecify the correct data in the XML document and reload the model."},    
		{ "PMML_type_of_data_wrong",  				 "Type of data specified in XML document does not match the type of the given data.\nElement: {0}\nattribute: {1}\ninvalid attribute value: {2}\nSpecify the correct data in the XML document and reload the model."},    
		{ "Matrix_#data_wrong",  				     "Matrix data inconsistent for symmetric or diagonal matrix.\nCalculated number of rows: {0}\nCalculated number of columns: {1}\nSpecify the matrix in the XML document and reload the model."},    
		{ "predicate_in_node_missing", 			     "In {0} element one of following predicate elements is missing.\nElement: {1}\nor\nElement: {2}\nor\nElement: {3}\nor\nElement: {4}\nor\nElement: {5}\nSpecify the predicate in the XML document and reload the model."},    
		{ "predicted_field_not_discrete",    	     "The predicted field is not discrete.\nElement: {0}\nattribute: {1}\nattribute value: {2}\nSpecify the predicted field in the XML document and reload the model."},    
		{ "not_defined",                             "not defined in XML"},    
		{ "predicted_classes_size_wrong",    	     "The number of predicted classes does not match the number of partitions for this.\nNumber of predicted classes: {0}\nNumber of partitions: {1}\nSpecify the correct data in the XML document and reload the model."},    
		{ "required_subelement_missing",             "Required subelement of element {0} is missing in XML document.\nSpecify the element in the XML document and reload the model."},    
		{ "array_sizes_invalid",                     "Subelement {1} of element {0} must have the same size as subelement {1} of element {2} in XML document.\nSpecify correct subelements in the XML document and reload the model."},    
		{ "sizes_invalid",                           "Subelement {1} of element {0} must have same size as subelement {2} of element {0} in XML document.\nSpecify correct subelements in the XML document and reload the model."},    
		{ "matrix_data_invalid",                     "Element {0} has invalid data for row {1} and column {2}. \nSpecify correct {0} element in the XML document and reload the model."},    
		{ "attr_type_invalid",                       "The attribute value {1}=\"{2}\" in element {0} has an invalid type. It must be an integer.\n Specify a correct attribute in the XML document and reload the model."},    
		{ "all_values_zero",                         "All values are zero in subelement {1} of element {0}.\n Specify correct subelements in the XML document and reload the model."},    
		{ "no_input_stream",                         "Save of model not possible, because no input stream available.\nUse saveAsXML(InputStream, OutputStream)."},    
		{ "write_not_allowed",                       "Writing  model not possible for given model."},    
		{ "encoding_not_supported",                  "Given encoding {0} is not supported."},    
		{ "format_failed",                           "Formatting of error message failed."},    
		{ "cannot_initialize_parser_html",			 "Cannot Initialize XML parser: "},    		
		{ "parse_warning_html",	 		             "Warning during the parsing of the XML document:<ul><li>Location: <i>{0}</i><li>Warning: {1}</ul>"},    
		{ "parse_error_html",   					 "Error during the parsing of the XML document:<ul><li>Location: <i>{0}</i><li>Error: {1}</ul>"},    
		{ "parse_fatal_html",    					 "Fatal error during the parsing of the XML document:<ul><li>Location: <i>{0}</i><li>Fatal Error: {1}</ul>"},    
		{ "location_html",    					     "Check the XML document before line {0} and column {1}.<p>"},    		
		{ "required_tag_missing_html",   			 "<p>In the XML document, the required element <i>{0}</i> is missing.<p>Specify the element <i>{0}</i> in the XML document and reload the model."},    
		{ "required_tag_missing_or_html",   		 "<p>In the XML document, the required element <i>{0}</i> or <i>{1}</i> is missing.<p>Specify the element "+
		                                             " <i>{0}</i> or <i>{1}</i> in the XML document and reload the model."},    
		{ "required_tag_in_tag_missing_html", 		 "<p>In the XML document, the required element <i>{1}</i> contained in the element <i>{0}</i> is missing.<p>Specify the element"+ 
		                                             " <i>{1}</i> in the XML document and reload the model."},    
		{ "required_tag_with_attr_name_missing_html","<p>In the XML document, the element <i>{0}</i> with the attribute <i>{1}</i>=\"<i>{2}</i>\" is missing.<p>Specify the element "+ 
		                                             "<i>{0}</i> with the attribute <i>{1}</i>=\"<i>{2}</i>\" in the XML document and reload the model."},    
		{ "required_attr_missing_html", 			 "<p>In the XML document, in the element <i>{0}</i> the required attribute <i>{1}</i> is missing.<p>Specify "+ 
		                                             "the attribute <i>{1}</i> in the XML document and reload the model."},    
		{ "required_attr_missing_or_html", 			 "<p>In the XML document, in the element <i>{0}</i> the required attribute <i>{1}</i> or <i>{2}</i></ul> is missing."+
		                                             "<p>Specify the attribute <i>{1}</i> or <i>{2}</i></ul> in the XML document and reload the model."},    
		{ "attr_value_invalid_html",  				 "<p>In the XML document, in the element <i>{0}</i> the attribute value <i>{1}</i>=\"<i>{2}</i>\" is invalid.<ul>"+
		                                             "<li>Element: <i>{0}</i><li>Attribute: <i>{1}</i><li>Invalid attribute value: <i>{2}</i></ul>"+
		                                             "<p>Specify a valid value for the attribute <i>{1}</i> in the XML document and reload the model."},    
		{ "attr_value_invalid_or_html",  			 "<p>In the XML document, in the element <i>{0}</i> the attribute value <i>{1}</i>=\"<i>{2}</i>\" or <i>{3}</i>=\"<i>{4}</i>\" is invalid." +
		                                             "<p>Specify a valid value for the attribute <i>{1}</i> or <i>{3}</i> in the XML document and reload the model."},    
		{ "attr_value_invalid_and_html",             "<p>In the XML document, in the element <i>{0}</i> the attribute value <i>{1}</i>=\"<i>{2}</i>\" or in the element <i>{3}</i> the attribute value <i>{4}</i>=\"<i>{5}</i>\" is invalid." +
		                                             "<p>Specify a valid value for the attribute <i>{1}</i> or <i>{4}</i> in the XML document and reload the model."},    
		{ "attr_value_in_tag_invalid_html",          "<p>In the XML document, the element <i>{1}</i> contained in the element <i>{0}</i> has an invalid attribute value <i>{2}</i>=\"<i>{3}</i>\".<p>"+
		                                             "Specify a valid value for the attribute <i>{2}</i> in the XML document and reload the model."},    
		{ "attr_value_not_unique_html",  			 "<p>In the XML document, in the element <i>{0}</i> the attribute value <i>{1}</i>=\"<i>{2}</i>\" is not unique.<p>Specify only one attribute value "+
		                                             "<i>{1}</i>=\"<i>{2}</i>\" in the XML document and reload the model."},    
		{ "required_data_missing_html", 			 "<p>In the XML document, in the element <i>{0}</i> required data is missing.<p>Specify the data in the XML document "+
		                                             "and reload the model."},    
		{ "required_data_invalid_html",  			 "<p>In the XML document, in the element <i>{0}</i> the data \"<i>{1}</i>\" is invalid.<p>Specify valid data in "+ 
		                                             "the XML document and reload the model."},    
		{ "PMML_type_of_data_wrong_html",  			 "<p>In the XML document, in the element <i>{0}</i> the data type of the attribute value <i>{1}</i>=\"<i>{2}</i>\" does not match the expected type.<p>"+ 
		                                             "Specify a correct value for the attribute <i>{1}</i> in the XML document and reload the model."},    
		{ "Matrix_#data_wrong_html",  			     "<p>In the XML document, the calculated number of rows=<i>{0}</i> and the calculated number of columns=<i>{1}</i> of a symmetric matrix "+ 
		                                             "are inconsistent.<p>Specify a correct value for the attribute <i>nbRows</i> and <i>nbCols</i> in the XML document and "+ 
		                                             "reload the model."},    
		{ "predicate_in_node_missing_html", 		 "<p>In the XML document, in element <i>{0}</i> the predicate element <i>{1}</i>,  <i>{2}</i>, <i>{3}</i>, or <i>{4}</i> is missing."+
		                                             "<p>Specify the predicate element in the XML document and reload the model."},    
		{ "predicted_field_not_discrete_html",       "<p>In the XML document, in the element <i>{0}</i> the predicted field <i>{1}</i>=\"<i>{2}</i>\" is not categorical." +
		                                             "Specify valid data in the XML document and reload the model."},    
		{ "tag_with_attr_name_missing_html",         "<p>In the XML document, the element <i>{0}</i> with the attribute <i>{1}</i>=\"<i>{2}</i>\" is missing.<p>"+ 
		                                             "Specify the element in the XML document and reload the model."},    
		{ "predicted_classes_size_wrong_html",       "<p>In the XML document, the number of predicted classes is <i>{0}</i> and the number of partitions is <i>{1}</i>. This does not match."+
		                                             "<p>Specify the correct data in the XML document and reload the model."},    
		{ "required_subelement_missing_html",        "<p>In the XML document, a required subelement of element <i>{0}</i> is missing.<p>Specify a subelement of element <i>{0}</i> in the XML document and reload the model."},    
		{ "array_sizes_invalid_html",                "<p>Subelement <i>{1}</i> of element <i>{0}</i> must have same size as subelement <i>{1}</i> of element <i>{2}</i> in XML document."+
		                                             "<p>Specify correct subelements in the XML document and reload the model."},    
		{ "sizes_invalid_html",                      "<p>Subelement <i>{1}</i> of element <i>{0}</i> must have same size as subelement <i>{2}</i> of element <i>{0}</i> in XML document."+
		                                             "<p>Specify correct subelements in the XML document and reload the model."},    
		{ "matrix_data_invalid_html",                "<p>Symmetric <i>{0}</i> element has invalid data for row <i>{1}</i> and column <i>{2}</i> and row <i>{2}</i> and column <i>{1}</i>."+
		                                             "<p>Specify correct <i>{0}</i> element in the XML document and reload the model."},    
		{ "attr_type_invalid_html",                  "<p>The attribute value <i>{1}</i>=\"<i>{2}</i>\" in element <i>{0}</i> has an invalid type, it must be an integer."+
		                                             "<p>Specify a correct attribute in the XML document and reload the model."},    
		{ "all_values_zero_html",                    "<p>All values are zero in subelement <i>{1}</i> of element <i>{0}</i>."+
		                                             "<p>Specify correct subelements in the XML document and reload the model."},    
		{ "no_input_stream_html",                    "The model cannot be saved because there is no input stream available."+
		                                             "<p>Use saveAsXML(InputStream, OutputStream)."},    
		{ "write_not_allowed_html",                  "Writing  model not possible for given model."},    
		{ "encoding_not_supported_html",             "Given encoding {0} is not supported."},    
		{ "format_failed_html",                      "Formatting of error message failed."},    
		{ "PMML_size_#data_wrong_html"     ,         "Check XML document before line {0} and column {1}."+
		                                             "<p><p>The attribute value <i>{3}</i>=\"<i>{4}</i>\" of element <i>{2}</i> differs from the real number of data <i>{5}</i>."+
		                                             "<p><p>You can specify the correct attribute value in the XML document and "+
		                                             "reload the model."},    
		{ "frequencies_array_size_wrong_html"     ,  "Check XML document before line {0} and column {1}."+
		                                             "<p><p>In the XML document, in the element <i>{4}</i> contained in the element <i>{2}</i> with the attribute <i>field</i>=\"<i>{3}</i>\" the number of values in the frequencies array does not match the number of possible values."+
		                                             "<p>You can specify the correct data in the XML document and reload the model."},    
		{ "one_attr_value_invalid_html",             "<p>In the XML document, one of the following attribute values is invalid:<ul>" + 
		                                             "<li>Element: <i>{0}</i><li>Attribute: <i>{1}</i><li>Attribute value: <i>{2}</i></ul>" +
											    	 "<p><ul><li>Element: <i>{3}</i><li>Attribute: <i>{4}</i><li>Attribute value: <i>{5}</i></ul><p>"},
		{ "attr_value_invalid_warning_html",  		 "<p>In the XML document the following attribute value is invalid:<ul><li>Element: <i>{0}</i>" + 
		                                             "<li>Attribute: <i>{1}</i><li>Attribute value: <i>{2}</i></ul><p>The value <i>{3}</i> is used instead." },                    
	};
}
