/*
 * Supplies Spanish text for the error and warning messages raised while reading, checking and
 * saving XML model documents, each under a string key. Lookups go through the inherited
 * ListResourceBundle machinery, which calls getContents and indexes the key/value pairs it
 * returns; the static contents table is the only state involved. Most messages come as a plain
 * form that breaks lines with newline characters, plus a twin whose key ends in "_html" and lays
 * out the same facts with paragraph, list and italic tags. Numbered placeholders such as {0} are
 * filled by the caller, so the arguments must arrive in the order that each key's text expects.
 */
import java.io.Serializable;
import java.util.ListResourceBundle;

/**
 * The "_es" suffix lets ResourceBundle.getBundle pick this class for a Spanish locale when it is
 * given the base name without the suffix. Keys must match the ones the calling code asks for. If a
 * key is missing here, the lookup moves to any parent bundle, and it throws
 * MissingResourceException if no bundle in the chain has it. Renaming a key here without renaming
 * it at the call sites therefore breaks that message instead of falling back to a default.
 */
public class IDMErrorMessagesResourceBundle_es extends ListResourceBundle implements Serializable {
  /**
   * Each inner array is one pair of key and message. The inherited loader turns the pairs into a
   * map, so a null key or value fails when the table is first read. Placeholders follow the {n}
   * pattern; for example, parse_error with arguments "línea 3" and "fin inesperado" yields "Error
   * durante el análisis.\nUbicación: línea 3\nMensaje: fin inesperado". An index may repeat:
   * required_tag_with_attr_name_missing prints {0}, {1} and {2} twice each. No value contains a
   * single quote, which matters if the text is passed through java.text.MessageFormat, because
   * there a quote opens literal text.
   */
  static final Object[][] contents = {
  {"cannot_initialize_parser", "No se puede inicializar el analizador de XML: "},
  {"parse_warning", "Aviso durante el análisis.\nUbicación: {0}\nMensaje: {1}"},
  {"parse_error", "Error durante el análisis.\nUbicación: {0}\nMensaje: {1}"},
  {"parse_fatal", "Error grave durante el análisis.\nUbicación: {0}\nMensaje: {1}"},
  {
  "required_tag_missing",
  "Falta el elemento requerido en el documento XML.\nElemento: {0}\nEspecifique el elemento en el documento XML y recargue el modelo."},
  {
  "required_tag_missing_or",
  "Falta el elemento requerido en el documento XML.\nElemento: {0}\no\nElemento: {1}\nEspecifique el elemento en el documento XML y recargue el modelo."},
  {
  "tag_with_attr_name_missing",
  "Falta un distintivo en el documento XML.\nElemento: {0}\natributo: {1}\nvalor de atributo: {2}\nEspecifique el elemento en el documento XML y recargue el modelo."},
  {
  "required_tag_in_tag_missing",
  "Falta el elemento requerido en el documento XML.\nElemento: {0}\nElemento: {1}\nEspecifique el elemento en el documento XML y recargue el modelo."},
  {
  "required_tag_with_attr_name_missing",
  "Falta el elemento {0} con el atributo {1}=\"{2}\"  en el documento XML. Especifique el elemento {0} con el atributo {1}=\"{2}\" en el documento XML y recargue el modelo."},
  {
  "required_attr_missing",
  "Falta el atributo requerido en el documento XML.\nElemento: {0}\nAtributo: {1}\nEspecifique el atributo en el documento XML y recargue el modelo."},
  {
  "required_attr_missing_or",
  "Falta el atributo requerido en el documento XML.\nElemento: {0}\nAtributo: {1}\no\nAtributo: {2}\nEspecifique el atributo en el documento XML y recargue el modelo."},
  {
  "attr_value_invalid",
  "El valor del atributo no es válido.\nElemento: {0}\nAtributo: {1}\nValor de atributo no válido: {2}\nEspecifique el atributo en el documento XML y recargue el modelo."},
  {
  "attr_value_invalid_or",
  "Un valor de atributo no es válido.\nElemento: {0}\nAtributo: {1}\nValor de atributo: {2}\no\nAtributo: {3}\nValor de atributo: {4}\nEspecifique el atributo en el documento XML y recargue el modelo."},
  {
  "attr_value_invalid_and",
  "Un valor de atributo no es válido.\nElemento: {0}\nAtributo: {1}\nValor de atributo: {2}\ny\nElemento: {3}\nAtributo: {4}\nValor de atributo: {5}\nEspecifique el atributo en el documento XML y recargue el modelo."},
  {
  "attr_value_in_tag_invalid",
  "El valor del atributo no es válido.\nElemento: {0}\nElemento: {1}\nAtributo: {2}\nValor de atributo no válido: {3}\nEspecifique el atributo en el documento XML y recargue el modelo."},
  {
  "attr_value_not_unique",
  "Un valor de atributo no es exclusivo.\nElemento: {0}\nAtributo: {1}\nValor de atributo no exclusivo: {2}\nEspecifique un valor de atributo exclusivo en el documento XML y recargue el modelo."},
  {
  "required_data_missing",
  "Faltan datos requeridos en el documento XML.\nElemento: {0}\nEspecifique los datos en el documento XML y recargue el modelo."},
  {
  "required_data_invalid",
  "Los datos requeridos no son válidos en el documento XML.\nElemento: {0}\nDatos no válidos: {1}\nEspecifique los datos correctos en el documento XML y recargue el modelo."},
  {
  "PMML_type_of_data_wrong",
  "El tipo de datos especificado en el documento XML no coincide con el tipo dado de los datos.\nElemento: {0}\nAtributo: {1}\nValor de atributo no válido: {2}\nEspecifique los datos correctos en el documento XML y recargue el modelo."},
  {
  "Matrix_#data_wrong",
  "Datos de matriz inconsistentes para matriz simétrica o diagonal.\nNúmero de filas calculado: {0}\nNúmero de columnas calculado: {1}\nEspecifique la matriz en el documento XML y recargue el modelo."},
  {
  "predicate_in_node_missing",
  "En el elemento {0} falta uno de los siguientes elementos de predicado.\nElemento: {1}\no\nElemento: {2}\no\nElemento: {3}\no\nElemento: {4}\no\nElemento: {5}\nEspecifique el predicado en el documento XML y recargue el modelo."},
  {
  "predicted_field_not_discrete",
  "El campo predicho no es discreto.\nElemento: {0}\nAtributo: {1}\nValor de atributo: {2}\nEspecifique el campo predicho en el documento XML y recargue el modelo."},
  {"not_defined", "sin definición en XML"},
  {
  "predicted_classes_size_wrong",
  "El número de clases predichas no coincide con el número de particiones para este modelo.\nNúmero de clases predichas: {0}\nNúmero de particiones: {1}\nEspecifique los datos correctos en el documento XML y recargue el modelo."},
  {
  "required_subelement_missing",
  "Falta un subelemento requerido del elemento {0} en documento XML.\nEspecifique el elemento en el documento XML y recargue el modelo."},

  {
  "array_sizes_invalid",
  "El subelemento {1} del elemento {0} debe tener el mismo tamaño que el subelemento {1} del elemento {2} en el documento XML.\nEspecifique los subelementos correctos en el documento XML y recargue el modelo."},
  {
  "sizes_invalid",
  "El subelemento {1} del elemento {0} debe tener el mismo tamaño que el subelemento {2} del elemento {0} en el documento XML.\nEspecifique los subelementos correctos en el documento XML y recargue el modelo."},
  {
  "matrix_data_invalid",
  "El elemento {0} tiene datos no válidos para la fila {1} y la columna {2}. \nEspecifique el elemento {0} correcto en el documento XML y recargue el modelo."},
  {"attr_type_invalid",
  "El valor del atributo {1}=\"{2}\" del elemento {0} tiene un tipo no válido. Debe ser un entero.\n Especifique un atributo correcto en el documento XML y recargue el modelo."},
  {
  "all_values_zero",
  "Todos los valores son cero en el subelemento {1} del elemento {0}.\n Especifique los subelementos correctos en el documento XML y recargue el modelo."},
  {
  "no_input_stream",
  "No se puede guardar el modelo, porque no hay corriente de entrada disponible.\nUtilizar saveAsXML(CorrienteEntrada, CorrienteSalida)."},
  {"write_not_allowed", "No se puede escribir modelo para el modelo dado."},
  {"encoding_not_supported", "No hay soporte para la codificación dada {0}."},
  {"format_failed", "Ha fallado el formateo del mensaje de error."},

  //html
  {"cannot_initialize_parser_html", "No se puede inicializar el analizador de XML: "},
  {"parse_warning_html", "Aviso durante el análisis del documento XML:<ul><li>Ubicación: <i>{0}</i><li>Aviso: {1}</ul>"},
  {"parse_error_html", "Error durante el análisis del documento XML:<ul><li>Ubicación: <i>{0}</i><li>Error: {1}</ul>"},
  {"parse_fatal_html", "Error grave durante el análisis del documento XML:<ul><li>Ubicación: <i>{0}</i><li>Error grave: {1}</ul>"},

  {"location_html", "Compruebe el documento XML antes de la línea {0} y la columna {1}.<p>"},

  {
  "required_tag_missing_html",
  "<p>En el documento XML falta el elemento requerido <i>{0}</i>.<p>Especifique el elemento <i>{0}</i> en el documento XML y recargue el modelo."},
  {
  "required_tag_missing_or_html",
  "<p>En el documento XML falta el elemento requerido <i>{0}</i> o <i>{1}</i>.<p>Especifique el elemento  <i>{0}</i> o <i>{1}</i> en el documento XML y recargue el modelo."},
  {
  "required_tag_in_tag_missing_html",
  "<p>En el documento XML falta el elemento requerido <i>{1}</i> contenido en el elemento <i>{0}</i>.<p>Especifique el elemento <i>{1}</i> en el documento XML y recargue el modelo."},
  {
  "required_tag_with_attr_name_missing_html",
  "<p>En el documento XML falta el elemento <i>{0}</i> con el atributo <i>{1}</i>=\"<i>{2}</i>\".<p>Especifique el elemento <i>{0}</i> con el atributo <i>{1}</i>=\"<i>{2}</i>\" en el documento XML y recargue el modelo."},
  {
  "required_attr_missing_html",
  "<p>En el documento XML, en el elemento <i>{0}</i> falta el atributo requerido <i>{1}</i>.<p>Especifique el atributo <i>{1}</i> en el documento XML y recargue el modelo."},
  {
  "required_attr_missing_or_html",
  "<p>En el documento XML, en el elemento <i>{0}</i> falta el atributo requerido <i>{1}</i> o <i>{2}</i></ul>.<p>Especifique el atributo <i>{1}</i> o <i>{2}</i></ul> en el documento XML y recargue el modelo."},
  {
  "attr_value_invalid_html",
  "<p>En el documento XML, en el elemento <i>{0}</i> el valor de atributo <i>{1}</i>=\"<i>{2}</i>\" no es válido.<ul><li>Elemento: <i>{0}</i><li>Atributo: <i>{1}</i><li>Valor de atributo no válido: <i>{2}</i></ul><p>Especifique un valor válido para el atributo <i>{1}</i> en el documento XML y recargue el modelo."},
  {
  "attr_value_invalid_or_html",
  "<p>En el documento XML, en el elemento <i>{0}</i> el valor de atributo <i>{1}</i>=\"<i>{2}</i>\" o <i>{3}</i>=\"<i>{4}</i>\" no es válido.<p>Especifique un valor válido para el atributo <i>{1}</i> o <i>{3}</i> en el documento XML y recargue el modelo."},
  {
  "attr_value_invalid_and_html",
  "<p>En el documento XML, en el elemento <i>{0}</i> el valor de atributo <i>{1}</i>=\"<i>{2}</i>\" o en el elemento <i>{3}</i> el valor de atributo <i>{4}</i>=\"<i>{5}</i>\" no es válido.<p>Especifique un valor válido para el atributo <i>{1}</i> o <i>{4}</i> en el documento XML y recargue el modelo."},
  {
  "attr_value_in_tag_invalid_html",
  "<p>En el documento XML, el elemento <i>{1}</i> contenido en el elemento <i>{0}</i> tiene un valor de atributo no válido <i>{2}</i>=\"<i>{3}</i>\".<p>Especifique un valor válido para el atributo <i>{2}</i> en el documento XML y recargue el modelo."},
  {
  "attr_value_not_unique_html",
  "<p>En el documento XML, en el elemento <i>{0}</i> el valor de atributo <i>{1}</i>=\"<i>{2}</i>\" no es exclusivo.<p>Especifique sólo un valor de atributo <i>{1}</i>=\"<i>{2}</i>\" en el documento XML y recargue el modelo."},

  {
  "required_data_missing_html",
  "<p>En el documento XML, en el elemento <i>{0}</i> requerido faltan los datos.<p>Especifique los datos en el documento XML y recargue el modelo."},
  {
  "required_data_invalid_html",
  "<p>En el documento XML, en el elemento <i>{0}</i> los datos \"<i>{1}</i>\" no son válidos.<p>Especifique datos válidos en el documento XML y recargue el modelo."},
  {
  "PMML_type_of_data_wrong_html",
  "<p>En el documento XML, en el elemento <i>{0}</i> el tipo de datos del valor de atributo <i>{1}</i>=\"<i>{2}</i>\" no coincide con el tipo esperado.<p>Especifique el valor correcto para el atributo <i>{1}</i> en el documento XML y recargue el modelo."},
  {
  "Matrix_#data_wrong_html",
  "<p>En el documento XML, el número calculado de filas=<i>{0}</i> y el número calculado de columnas=<i>{1}</i> de una matriz simétrica no son consistentes.<p>Especifique un valor correcto para el atributo <i>nbRows</i> y <i>nbCols</i> en el documento XML y recargue el modelo."},
  {
  "predicate_in_node_missing_html",
  "<p>En el documento XML, en el elemento <i>{0}</i> falta el elemento predicado <i>{1}</i>,  <i>{2}</i>, <i>{3}</i> o <i>{4}</i>.<p>Especifique el elemento predicado en el documento XML y recargue el modelo."},
  {
  "predicted_field_not_discrete_html",
  "<p>En el documento XML, en el elemento <i>{0}</i> el campo predicho <i>{1}</i>=\"<i>{2}</i>\" no es categórico. Especifique datos válidos en el documento XML y recargue el modelo."},
  {
  "tag_with_attr_name_missing_html",
  "<p>En el documento XML falta el elemento <i>{0}</i> con el atributo <i>{1}</i>=\"<i>{2}</i>\".<p>Especifique el elemento en el documento XML y recargue el modelo."},
  {
  "predicted_classes_size_wrong_html",
  "<p>En el documento XML el número de clases predichas es <i>{0}</i> y el número de particiones es <i>{1}</i>. Esto no coincide.<p>Especifique los datos correctos en el documento XML y recargue el modelo."},
  {
  "required_subelement_missing_html",
  "<p>En el documento XML falta el subelemento requerido del elemento <i>{0}</i>.<p>Especifique un subelemento del elemento <i>{0}</i> en el documento XML y recargue el modelo."},
  {
  "array_sizes_invalid_html",
  "<p>El subelemento <i>{1}</i> del elemento <i>{0}</i> debe tener el mismo tamaño que el subelemento <i>{1}</i> del elemento <i>{2}</i> en el documento XML.<p>Especifique los subelementos correctos en el documento XML y recargue el modelo."},
  {
  "sizes_invalid_html",
  "<p>El subelemento <i>{1}</i> del elemento <i>{0}</i> debe tener el mismo tamaño que el subelemento <i>{2}</i> del elemento <i>{0}</i> en el documento XML.<p>Especifique los subelementos correctos en el documento XML y recargue el modelo."},
  {
  "matrix_data_invalid_html",
  "<p>El elemento simétrico <i>{0}</i> tiene datos no válidos para la fila <i>{1}</i> y la columna <i>{2}</i> y la fila <i>{2}</i> y columna <i>{1}</i>.<p>Especifique el elemento <i>{0}</i> correcto en el documento XML y recargue el modelo."},
  {"attr_type_invalid_html",
  "<p>El valor del atributo <i>{1}</i>=\"<i>{2}</i>\" del elemento <i>{0}</i> tiene un tipo no válido, debe ser un entero.<p>Especifique un atributo correcto en el documento XML y recargue el modelo."},
  {
  "all_values_zero_html",
  "<p>Todos los valores son cero en el subelemento <i>{1}</i> del elemento <i>{0}</i>.<p>Especifique los subelementos correctos en el documento XML y recargue el modelo."},
  {
  "no_input_stream_html",
  "El modelo no se puede guardar porque no hay corriente de entrada disponible.<p>Utilice saveAsXML(CorrienteEntrada, CorrienteSalida)."},
  {"write_not_allowed_html", "No se puede escribir en el modelo para el modelo dado."},
  {"encoding_not_supported_html", "No hay soporte para la codificación dada {0}."},
  {"format_failed_html", "Ha fallado el formateo del mensaje de error."},

  {
  "PMML_size_#data_wrong_html",
  "Compruebe el documento XML antes de la línea {0} y la columna {1}.<p><p>El valor de atributo <i>{3}</i>=\"<i>{4}</i>\" del elemento <i>{2}</i> difiere del número real de datos <i>{5}</i>.<p><p>Puede especificar el valor de atributo correcto en el documento XML y recargar el modelo."},
  {
  "frequencies_array_size_wrong_html",
  "Compruebe el documento XML antes de la línea {0} y la columna {1}.<p><p>En el documento XML, en el elemento <i>{4}</i> contenido en el elemento <i>{2}</i> con el atributo <i>campo</i>=\"<i>{3}</i>\" el número de valores en la matriz de frecuencias no coincide con el número de posibles valores.<p>Puede especificar los datos correctos en el documento XML y recargar el modelo."},
  {
  "one_attr_value_invalid_html", "<p>En el documento XML uno de los siguientes valores de atributos no es válido:<ul><li>Elemento: <i>{0}</i><li>Atributo: <i>{1}</i><li>Valor de atributo: <i>{2}</i></ul><p><ul><li>Elemento: <i>{3}</i><li>Atributo: <i>{4}</i><li>Valor de atributo: <i>{5}</i></ul><p>"},
  {
  "attr_value_invalid_warning_html",
  "<p>En el documento XML el siguiente valor de atributo no es válido:<ul><li>Elemento: <i>{0}</i><li>Atributo: <i>{1}</i><li>Valor de atributo: <i>{2}</i></ul><p>En su lugar se utiliza el valor <i>{3}</i>."}

  };

  /**
   * Returns the shared static array itself, not a copy, so the inherited lookup reads exactly the
   * pairs declared above. Not every key has both forms: not_defined has only a plain form and no
   * placeholders. location_html, PMML_size_#data_wrong_html, frequencies_array_size_wrong_html,
   * one_attr_value_invalid_html and attr_value_invalid_warning_html have only HTML forms. A caller
   * that builds an HTML key by appending "_html" to a plain key works for every plain key except
   * not_defined. Adding a new message means adding one pair per form that callers request.
   */
  public Object[][] getContents() {
  return contents;
  } //getContents
}
