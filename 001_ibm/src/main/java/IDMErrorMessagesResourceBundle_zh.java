import java.io.Serializable;
import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by name: the base name followed by "_zh". It is chosen
 * for Chinese locales, and renaming the class or its suffix stops it from being found. The class
 * must stay public and keep a public no-argument constructor, which here is the implicit default,
 * because getBundle creates the instance by reflection. A key missing here is looked up in the
 * parent bundle that getBundle links for the more general locale, if there is one. If no bundle in
 * the chain has the key, getObject throws MissingResourceException. Serializable covers only the
 * instance state. The message table is a static field, so it is never written into a serialized
 * stream and always comes from this class as loaded.
 */
public class IDMErrorMessagesResourceBundle_zh extends ListResourceBundle implements Serializable
{
   static final Object[][] contents = new Object[][] {

//     XML Parser initialisation
//     Fehler bei der XML-Parser-Initialisierung
       { "cannot_initialize_parser",
         "\u4E0D\u80FD\u521D\u59CB\u5316 XML \u5206\u6790\u5668\uFF1A" },

//     Warnings during parsing
//     Warnungen beim Analysieren
       { "parse_warning",
         "\u5206\u6790\u671F\u95F4\u7684\u8B66\u544A\u3002\n\u4F4D\u7F6E\uFF1A{0}\n\u6D88\u606F\uFF1A{1}" },

//     Errors during parsing:
//     Fehler beim Analysieren
       { "parse_error",
         "\u5206\u6790\u671F\u95F4\u7684\u9519\u8BEF\u3002\n\u4F4D\u7F6E\uFF1A{0}\n\u6D88\u606F\uFF1A{1}" },

//     Fatal errors during parsing:
//     Fatale Fehler beim Analysieren
       { "parse_fatal",
         "\u5206\u6790\u671F\u95F4\u7684\u81F4\u547D\u9519\u8BEF\u3002\n\u4F4D\u7F6E\uFF1A{0}\n\u6D88\u606F\uFF1A{1}" },

//     Required tag missing:
//     Element fehlt:
       { "required_tag_missing",
             "XML \u6587\u6863\u4E2D\u7F3A\u5C11\u5FC5\u9700\u7684\u5143\u7D20\u3002\n\u5143\u7D20\uFF1A{0}\n\u8BF7\u5728 XML \u6587\u6863\u4E2D\u6307\u5B9A\u8BE5\u5143\u7D20\u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     Required tag missing:
//     Element fehlt:
       { "required_tag_missing_or",
             "XML \u6587\u6863\u4E2D\u7F3A\u5C11\u5FC5\u9700\u7684\u5143\u7D20\u3002\n\u5143\u7D20\uFF1A{0}\n\u6216\n\u5143\u7D20\uFF1A{1}\n\u8BF7\u5728 XML \u6587\u6863\u4E2D\u6307\u5B9A\u8BE5\u5143\u7D20\u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     Tag with attr name or attr value missing:
//     Markieren oder Attributwert fehlt
       { "tag_with_attr_name_missing",
             "XML \u6587\u6863\u4E2D\u7F3A\u5C11\u6807\u8BB0\u3002\n\u5143\u7D20\uFF1A{0}\n\u5C5E\u6027\uFF1A{1}\n\u5C5E\u6027\u503C\uFF1A{2}\n\u8BF7\u5728 XML \u6587\u6863\u4E2D\u6307\u5B9A\u8BE5\u5143\u7D20\u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     One or more required sub-tags are missing:
//     Ein oder mehrere erforderliche Untermarkierungen fehlen:
       { "required_tag_in_tag_missing",
             "XML \u6587\u6863\u4E2D\u7F3A\u5C11\u5FC5\u9700\u7684\u5143\u7D20\u3002\n\u5143\u7D20\uFF1A{0}\n\u5143\u7D20\uFF1A{1}\n\u8BF7\u5728 XML \u6587\u6863\u4E2D\u6307\u5B9A\u8BE5\u5143\u7D20\u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     An element is missing:
//     Ein Element fehlt:
       { "required_tag_with_attr_name_missing",
             "\u5728 XML \u6587\u6863\u4E2D\uFF0C\u7F3A\u5C11\u5E26\u6709\u5C5E\u6027 {1}=\"{2}\" \u7684\u5143\u7D20 {0}\u3002\u8BF7\u5728 XML \u6587\u6863\u4E2D\u6307\u5B9A\u5E26\u6709\u5C5E\u6027 {1}=\"{2}\" \u7684\u5143\u7D20 {0} \u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     Required attribute missing:
//     Erforderliches Attribut fehlt:
       { "required_attr_missing",
             "XML \u6587\u6863\u4E2D\u7F3A\u5C11\u5FC5\u9700\u7684\u5C5E\u6027\u3002\n\u5143\u7D20\uFF1A{0}\n\u5C5E\u6027\uFF1A{1}\n\u8BF7\u5728 XML \u6587\u6863\u4E2D\u6307\u5B9A\u8BE5\u5C5E\u6027\u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     Required attribute missing:
//     Erforderliches Attribut fehlt:
       { "required_attr_missing_or",
             "XML \u6587\u6863\u4E2D\u7F3A\u5C11\u5FC5\u9700\u7684\u5C5E\u6027\u3002\n\u5143\u7D20\uFF1A{0}\n\u5C5E\u6027\uFF1A{1}\n\u6216\n\u5C5E\u6027\uFF1A{2}\n\u8BF7\u5728 XML \u6587\u6863\u4E2D\u6307\u5B9A\u8BE5\u5C5E\u6027\u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     Attribute has invalid value:
//     Attribut hat ungültigen Wert:
       { "attr_value_invalid",
             "\u5C5E\u6027\u7684\u503C\u65E0\u6548\u3002\n\u5143\u7D20\uFF1A{0}\n\u5C5E\u6027\uFF1A{1}\n\u65E0\u6548\u7684\u5C5E\u6027\u503C\uFF1A{2}\n\u8BF7\u5728 XML \u6587\u6863\u4E2D\u6307\u5B9A\u8BE5\u5C5E\u6027\u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     Attribute has invalid value:
//     Attribut hat ungültigen Wert:
       { "attr_value_invalid_or",
             "\u4E00\u4E2A\u5C5E\u6027\u503C\u65E0\u6548\u3002\n\u5143\u7D20\uFF1A{0}\n\u5C5E\u6027\uFF1A{1}\n\u5C5E\u6027\u503C\uFF1A{2}\n\u6216\n\u5C5E\u6027\uFF1A{3}\n\u5C5E\u6027\u503C\uFF1A{4}\n\u8BF7\u5728 XML \u6587\u6863\u4E2D\u6307\u5B9A\u8BE5\u5C5E\u6027\u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     Attribute has invalid value:
//     Attribut hat ungültigen Wert:
       { "attr_value_invalid_and",
             "\u4E00\u4E2A\u5C5E\u6027\u503C\u65E0\u6548\u3002\n\u5143\u7D20\uFF1A{0}\n\u5C5E\u6027\uFF1A{1}\n\u5C5E\u6027\u503C\uFF1A{2}\n\u548C\n\u5143\u7D20\uFF1A{3}\n\u5C5E\u6027\uFF1A{4}\n\u5C5E\u6027\u503C\uFF1A{5}\n\u8BF7\u5728 XML \u6587\u6863\u4E2D\u6307\u5B9A\u8BE5\u5C5E\u6027\u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     Attribute has invalid value:
//     Attribut hat ungültigen Wert:
       { "attr_value_in_tag_invalid",
             "\u5C5E\u6027\u7684\u503C\u65E0\u6548\u3002\n\u5143\u7D20\uFF1A{0}\n\u5143\u7D20\uFF1A{1}\n\u5C5E\u6027\uFF1A{2}\n\u65E0\u6548\u7684\u5C5E\u6027\u503C\uFF1A{3}\n\u8BF7\u5728 XML \u6587\u6863\u4E2D\u6307\u5B9A\u8BE5\u5C5E\u6027\u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     Attribute value not unique:
//     Attributwert nicht eindeutig:
       { "attr_value_not_unique",
             "\u4E00\u4E2A\u5C5E\u6027\u503C\u4E0D\u552F\u4E00\u3002\n\u5143\u7D20\uFF1A{0}\n\u5C5E\u6027\uFF1A{1}\n\u4E0D\u552F\u4E00\u7684\u5C5E\u6027\u503C\uFF1A{2}\n\u8BF7\u5728 XML \u6587\u6863\u4E2D\u6307\u5B9A\u552F\u4E00\u7684\u5C5E\u6027\u503C\u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     Required data missing:
//     Erforderliche Daten fehlen:
       { "required_data_missing",
             "XML \u6587\u6863\u4E2D\u7F3A\u5C11\u5FC5\u9700\u7684\u6570\u636E\u3002\n\u5143\u7D20\uFF1A{0}\n\u8BF7\u5728 XML \u6587\u6863\u4E2D\u6307\u5B9A\u8BE5\u6570\u636E\u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     Invalid data:
//     Ungültige Daten:
       { "required_data_invalid",
             "XML \u6587\u6863\u4E2D\u5FC5\u9700\u7684\u6570\u636E\u65E0\u6548\u3002\n\u5143\u7D20\uFF1A{0}\n\u65E0\u6548\u7684\u6570\u636E\uFF1A{1}\n\u8BF7\u5728 XML \u6587\u6863\u4E2D\u6307\u5B9A\u6B63\u786E\u7684\u6570\u636E\u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     Type of data is not the same:
//     Der "Typ von Datenelement" ist nicht derselbe
       { "PMML_type_of_data_wrong",
             "XML \u6587\u6863\u4E2D\u6307\u5B9A\u7684\u6570\u636E\u7C7B\u578B\u4E0E\u6240\u7ED9\u6570\u636E\u7684\u7C7B\u578B\u4E0D\u5339\u914D\u3002\n\u5143\u7D20\uFF1A{0}\n\u5C5E\u6027\uFF1A{1}\n\u65E0\u6548\u7684\u5C5E\u6027\u503C\uFF1A{2}\n\u8BF7\u5728 XML \u6587\u6863\u4E2D\u6307\u5B9A\u6B63\u786E\u7684\u6570\u636E\u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     Matrix data does not fit the symmetric or diagonal matrix:
//     Matrixdaten passen nicht zur symmetrischen oder diagonalen Matrix
       { "Matrix_#data_wrong",
             "\u77E9\u9635\u6570\u636E\u4E0E\u5BF9\u79F0\u6216\u5BF9\u89D2\u7EBF\u77E9\u9635\u4E0D\u4E00\u81F4\u3002\n\u5DF2\u8BA1\u7B97\u7684\u884C\u6570\uFF1A{0}\n\u5DF2\u8BA1\u7B97\u7684\u5217\u6570\uFF1A{1}\n\u8BF7\u5728 XML \u6587\u6863\u4E2D\u6307\u5B9A\u8BE5\u77E9\u9635\u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     Predicate sub-tag is missing
//     Prädikat-Untermarkierung fehlt
       { "predicate_in_node_missing",
             "\u5728 {0} \u5143\u7D20\u4E2D\uFF0C\u7F3A\u5C11\u4EE5\u4E0B\u8C13\u8BCD\u5143\u7D20\u4E4B\u4E00\u3002\n\u5143\u7D20\uFF1A{1}\n\u6216\n\u5143\u7D20\uFF1A{2}\n\u6216\n\u5143\u7D20\uFF1A{3}\n\u6216\n\u5143\u7D20\uFF1A{4}\n\u6216\n\u5143\u7D20\uFF1A{5}\n\u8BF7\u5728 XML \u6587\u6863\u4E2D\u6307\u5B9A\u8BE5\u8C13\u8BCD\u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     The predicted field is not discrete
//     Vorhergesagtes Feld ist nicht diskret.
       { "predicted_field_not_discrete",
             "\u9884\u6D4B\u5B57\u6BB5\u4E0D\u662F\u79BB\u6563\u7684\u3002\n\u5143\u7D20\uFF1A{0}\n\u5C5E\u6027\uFF1A{1}\n\u5C5E\u6027\u503C\uFF1A{2}\n\u8BF7\u5728 XML \u6587\u6863\u4E2D\u6307\u5B9A\u9884\u6D4B\u5B57\u6BB5\u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     Not defined in XML:
//     Nicht im XML definiert:
       { "not_defined",
         "\u672A\u5728 XML \u4E2D\u5B9A\u4E49" },

//     Size of predicted classes is not matching number of bins:
//     Größe der vorhergesagten Klassen entspricht nicht der Anzahl der Segmente
       { "predicted_classes_size_wrong",
             "\u9884\u6D4B\u7C7B\u6570\u4E0E\u5176\u5206\u533A\u6570\u4E0D\u5339\u914D\u3002\n\u9884\u6D4B\u7C7B\u6570\uFF1A{0}\n\u5206\u533A\u6570\uFF1A{1}\n\u8BF7\u5728 XML \u6587\u6863\u4E2D\u6307\u5B9A\u6B63\u786E\u7684\u6570\u636E\u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     Required Subelement missing:
//      Erforderliches Untermodul fehlt:
       { "required_subelement_missing",
             "XML \u6587\u6863\u4E2D\u7F3A\u5C11\u5143\u7D20 {0} \u7684\u5FC5\u9700\u7684\u5B50\u5143\u7D20\u3002\n\u8BF7\u5728 XML \u6587\u6863\u4E2D\u6307\u5B9A\u8BE5\u5143\u7D20\u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     Sizes of subelements of two elements are not equal:
//     Größen von Untermodulen differieren voneinander
       { "array_sizes_invalid",
             "\u5728 XML \u6587\u6863\u4E2D\uFF0C\u5143\u7D20 {0} \u7684\u5B50\u5143\u7D20 {1} \u7684\u5927\u5C0F\u5FC5\u987B\u4E0E\u5143\u7D20 {2} \u7684\u5B50\u5143\u7D20 {1} \u76F8\u540C\u3002\n\u8BF7\u5728 XML \u6587\u6863\u4E2D\u6307\u5B9A\u6B63\u786E\u7684\u5B50\u5143\u7D20\u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     Sizes of subelements of two elements are not equal:
//     Größen von Untermodulen differieren voneinander
       { "sizes_invalid",
             "\u5728 XML \u6587\u6863\u4E2D\uFF0C\u5143\u7D20 {0} \u7684\u5B50\u5143\u7D20 {1} \u7684\u5927\u5C0F\u5FC5\u987B\u4E0E\u5143\u7D20 {0} \u7684\u5B50\u5143\u7D20 {2} \u76F8\u540C\u3002\n\u8BF7\u5728 XML \u6587\u6863\u4E2D\u6307\u5B9A\u6B63\u786E\u7684\u5B50\u5143\u7D20\u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     Matrix element has invalid data in some columns:
//     Matrixelement hat ungültige Daten in einigen Spalten
       { "matrix_data_invalid",
             "\u5143\u7D20 {0} \u5728\u884C {1} \u5217 {2} \u4E2D\u7684\u6570\u636E\u65E0\u6548\u3002\n\u8BF7\u5728 XML \u6587\u6863\u4E2D\u6307\u5B9A\u6B63\u786E\u7684 {0} \u5143\u7D20\u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     The type of attribute is invalid:
//     Attributtyp ist ungültig:
       { "attr_type_invalid",
             "\u5143\u7D20 {0} \u4E2D\u7684\u5C5E\u6027\u503C {1}=\"{2}\" \u7684\u7C7B\u578B\u65E0\u6548\u3002\u5B83\u5FC5\u987B\u662F\u6574\u6570\u3002\n \u8BF7\u5728 XML \u6587\u6863\u4E2D\u6307\u5B9A\u6B63\u786E\u7684\u5C5E\u6027\u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     Subelements of vectors have only zero values:
//     Untermodul der Vektoren haben nur den Wert Null
       { "all_values_zero",
             "\u5143\u7D20 {0} \u7684\u5B50\u5143\u7D20 {1} \u4E2D\uFF0C\u6240\u6709\u503C\u5747\u4E3A\u96F6\u3002\n \u8BF7\u5728 XML \u6587\u6863\u4E2D\u6307\u5B9A\u6B63\u786E\u7684\u5B50\u5143\u7D20\u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     The model could not be stored
//     Das Modell war nicht speicherbar
       { "no_input_stream",
             "\u56E0\u4E3A\u6CA1\u6709\u53EF\u7528\u7684\u8F93\u5165\u6D41\uFF0C\u4E0D\u53EF\u80FD\u4FDD\u5B58\u6A21\u578B\u3002\n\u8BF7\u4F7F\u7528 saveAsXML(InputStream, OutputStream)\u3002" },

//     Writing is not allowed for the given model
//     Schreiben ist für das angegebene Modell nicht erlaubt
       { "write_not_allowed",
             "\u4E0D\u53EF\u80FD\u5BF9\u7ED9\u5B9A\u7684\u6A21\u578B\u6267\u884C\u5199\u64CD\u4F5C\u3002" },

//     An encoding is not available:
//     Kodierung  nicht verfügbar
       { "encoding_not_supported",
             "\u7ED9\u5B9A\u7684\u7F16\u7801 {0} \u4E0D\u53D7\u652F\u6301\u3002" },

//     Formatting of the error message failed:
       { "format_failed",
             "\u5BF9\u9519\u8BEF\u6D88\u606F\u7684\u683C\u5F0F\u5316\u5931\u8D25\u3002" },

//     XML Parser initialisation
//     Fehler bei der XML-Parser-Initialisierung
       { "cannot_initialize_parser_html",
             "\u4E0D\u80FD\u521D\u59CB\u5316 XML \u5206\u6790\u5668\uFF1A" },

//     Warnings during parsing
//     Warnungen beim Analysieren
       { "parse_warning_html",
             "\u5206\u6790 XML \u6587\u6863\u671F\u95F4\u7684\u8B66\u544A\uFF1A<ul><li>\u4F4D\u7F6E\uFF1A<i>{0}</i><li>\u8B66\u544A\uFF1A{1}</ul>" },

//     Errors during parsing:
//     Fehler beim Analysieren
       { "parse_error_html",
             "\u5206\u6790 XML \u6587\u6863\u671F\u95F4\u7684\u9519\u8BEF\uFF1A<ul><li>\u4F4D\u7F6E\uFF1A<i>{0}</i><li>\u9519\u8BEF\uFF1A{1}</ul>" },

//     Fatal errors during parsing:
//     Fatale Fehler beim Analysieren
       { "parse_fatal_html",
             "\u5206\u6790 XML \u6587\u6863\u671F\u95F4\u7684\u81F4\u547D\u9519\u8BEF\uFF1A<ul><li>\u4F4D\u7F6E\uFF1A<i>{0}</i><li>\u81F4\u547D\u9519\u8BEF\uFF1A{1}</ul>" },

//     Where has the error occurred
//     Wo ist der Fehler aufgetreten
       { "location_html",
             "\u8BF7\u68C0\u67E5\u7B2C {0} \u884C\u548C\u7B2C {1} \u5217\u524D\u7684 XML \u6587\u6863\u3002<p>" },

//     Required tag missing:
//     Element fehlt:
       { "required_tag_missing_html",
             "<p>\u5728 XML \u6587\u6863\u4E2D\uFF0C\u7F3A\u5C11\u5FC5\u9700\u7684\u5143\u7D20 <i>{0}</i>\u3002<p>\u8BF7\u5728 XML \u6587\u6863\u4E2D\u6307\u5B9A\u5143\u7D20 <i>{0}</i> \u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     Required tag missing:
//     Element fehlt:
       { "required_tag_missing_or_html",
             "<p>\u5728 XML \u6587\u6863\u4E2D\uFF0C\u7F3A\u5C11\u5FC5\u9700\u7684\u5143\u7D20 <i>{0}</i> \u6216 <i>{1}</i>\u3002<p>\u8BF7\u5728 XML \u6587\u6863\u4E2D\u6307\u5B9A\u5143\u7D20 <i>{0}</i> \u6216 <i>{1}</i> \u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     One or more sub-tags are missing:
//     Ein oder mehrere Untermarkierungen fehlen:
       { "required_tag_in_tag_missing_html",
             "<p>\u5728 XML \u6587\u6863\u4E2D\uFF0C\u7F3A\u5C11\u5FC5\u9700\u7684\u5143\u7D20 <i>{1}</i>\uFF08\u5B83\u5305\u542B\u5728\u5143\u7D20 <i>{0}</i> \u4E2D\uFF09\u3002<p>\u8BF7\u5728 XML \u6587\u6863\u4E2D\u6307\u5B9A\u5143\u7D20 <i>{1}</i> \u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     An element is missing:
//     Ein Element fehlt:
       { "required_tag_with_attr_name_missing_html",
             "<p>\u5728 XML \u6587\u6863\u4E2D\uFF0C\u7F3A\u5C11\u5E26\u6709\u5C5E\u6027 <i>{1}</i>=\"<i>{2}</i>\" \u7684\u5143\u7D20 <i>{0}</i>\u3002<p>\u8BF7\u5728 XML \u6587\u6863\u4E2D\u6307\u5B9A\u5E26\u6709\u5C5E\u6027 <i>{1}</i>=\"<i>{2}</i>\" \u7684\u5143\u7D20 <i>{0}</i> \u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     Required attribute missing:
//     Erforderliches Attribut fehlt:
       { "required_attr_missing_html",
             "<p>\u5728 XML \u6587\u6863\u4E2D\uFF0C\u5143\u7D20 <i>{0}</i> \u4E2D\u7F3A\u5C11\u5FC5\u9700\u7684\u5C5E\u6027 <i>{1}</i>\u3002<p>\u8BF7\u5728 XML \u6587\u6863\u4E2D\u6307\u5B9A\u5C5E\u6027 <i>{1}</i> \u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     Required attribute missing:
//     Erforderliches Attribut fehlt:
       { "required_attr_missing_or_html",
             "<p>\u5728 XML \u6587\u6863\u4E2D\uFF0C\u5143\u7D20 <i>{0}</i> \u4E2D\u7F3A\u5C11\u5FC5\u9700\u7684\u5C5E\u6027 <i>{1}</i> \u6216 <i>{2}</i></ul>\u3002<p>\u8BF7\u5728 XML \u6587\u6863\u4E2D\u6307\u5B9A\u5C5E\u6027 <i>{1}</i> \u6216 <i>{2}</i></ul> \u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     Attribute has invalid value:
//     Attribut hat ungültigen Wert:
       { "attr_value_invalid_html",
             "<p>\u5728 XML \u6587\u6863\u4E2D\uFF0C\u5143\u7D20 <i>{0}</i> \u4E2D\u7684\u5C5E\u6027\u503C <i>{1}</i>=\"<i>{2}</i>\" \u662F\u65E0\u6548\u7684\u3002<ul><li>\u5143\u7D20\uFF1A<i>{0}</i><li>\u5C5E\u6027\uFF1A<i>{1}</i><li>\u65E0\u6548\u7684\u5C5E\u6027\u503C\uFF1A<i>{2}</i></ul><p>\u8BF7\u5728 XML \u6587\u6863\u4E2D\u4E3A\u5C5E\u6027 <i>{1}</i> \u6307\u5B9A\u6709\u6548\u7684\u503C\u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     Attribute has invalid value:
//     Attribut hat ungültigen Wert:
       { "attr_value_invalid_or_html",
             "<p>\u5728 XML \u6587\u6863\u4E2D\uFF0C\u5143\u7D20 <i>{0}</i> \u4E2D\u7684\u5C5E\u6027\u503C <i>{1}</i>=\"<i>{2}</i>\" \u6216 <i>{3}</i>=\"<i>{4}</i>\" \u662F\u65E0\u6548\u7684\u3002<p>\u8BF7\u5728 XML \u6587\u6863\u4E2D\u4E3A\u5C5E\u6027 <i>{1}</i> \u6216 <i>{3}</i> \u6307\u5B9A\u6709\u6548\u7684\u503C\u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     Attribute has invalid value:
//     Attribut hat ungültigen Wert:
       { "attr_value_invalid_and_html",
             "<p>\u5728 XML \u6587\u6863\u4E2D\uFF0C\u5143\u7D20 <i>{0}</i> \u4E2D\u7684\u5C5E\u6027\u503C <i>{1}</i>=\"<i>{2}</i>\" \u6216\u5143\u7D20 <i>{3}</i> \u4E2D\u7684\u5C5E\u6027\u503C <i>{4}</i>=\"<i>{5}</i>\" \u662F\u65E0\u6548\u7684\u3002<p>\u8BF7\u5728 XML \u6587\u6863\u4E2D\u4E3A\u5C5E\u6027 <i>{1}</i> \u6216 <i>{4}</i> \u6307\u5B9A\u6709\u6548\u7684\u503C\u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     Attribute has invalid value:
//     Attribut hat ungültigen Wert:
       { "attr_value_in_tag_invalid_html",
             "<p>\u5728 XML \u6587\u6863\u4E2D\uFF0C\u5305\u542B\u5728\u5143\u7D20 <i>{0}</i> \u4E2D\u7684\u5143\u7D20 <i>{1}</i> \u6709\u4E00\u4E2A\u65E0\u6548\u7684\u5C5E\u6027\u503C <i>{2}</i>=\"<i>{3}</i>\"\u3002<p>\u8BF7\u5728 XML \u6587\u6863\u4E2D\u4E3A\u5C5E\u6027 <i>{2}</i> \u6307\u5B9A\u6709\u6548\u7684\u503C\u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     Attribute value not unique:
//     Attributwert nicht eindeutig:
       { "attr_value_not_unique_html",
             "<p>\u5728 XML \u6587\u6863\u4E2D\uFF0C\u5143\u7D20 <i>{0}</i> \u4E2D\u7684\u5C5E\u6027\u503C <i>{1}</i>=\"<i>{2}</i>\" \u4E0D\u552F\u4E00\u3002<p>\u8BF7\u5728 XML \u6587\u6863\u4E2D\u6307\u5B9A\u552F\u4E00\u7684\u5C5E\u6027\u503C <i>{1}</i>=\"<i>{2}</i>\" \u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     Required data missing:
//     Erforderliche Daten fehlen:
       { "required_data_missing_html",
             "<p>\u5728 XML \u6587\u6863\u4E2D\uFF0C\u5143\u7D20 <i>{0}</i> \u4E2D\u7F3A\u5C11\u5FC5\u9700\u7684\u6570\u636E\u3002<p>\u8BF7\u5728 XML \u6587\u6863\u4E2D\u6307\u5B9A\u8BE5\u6570\u636E\u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     invalid data:
//     ungültige Daten:
       { "required_data_invalid_html",
             "<p>\u5728 XML \u6587\u6863\u4E2D\uFF0C\u5143\u7D20 <i>{0}</i> \u4E2D\u7684\u6570\u636E\u201C<i>{1}</i>\u201D\u662F\u65E0\u6548\u7684\u3002<p>\u8BF7\u5728 XML \u6587\u6863\u4E2D\u6307\u5B9A\u6709\u6548\u7684\u6570\u636E\u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     type of data is not correct:
//     Der "Typ von Datenelement" ist nicht korrekt
       { "PMML_type_of_data_wrong_html",
             "<p>\u5728 XML \u6587\u6863\u4E2D\uFF0C\u5143\u7D20 <i>{0}</i> \u4E2D\u5C5E\u6027\u503C <i>{1}</i>=\"<i>{2}</i>\" \u7684\u6570\u636E\u7C7B\u578B\u4E0E\u671F\u671B\u7684\u7C7B\u578B\u4E0D\u5339\u914D\u3002<p>\u8BF7\u5728 XML \u6587\u6863\u4E2D\u4E3A\u5C5E\u6027 <i>{1}</i> \u6307\u5B9A\u6B63\u786E\u7684\u503C\u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     Number of rows and columns of matrix not correct:
//     Anzahl Zeilen und Spalten von Matrix nicht korrekt
       { "Matrix_#data_wrong_html",
             "<p>\u5728 XML \u6587\u6863\u4E2D\uFF0C\u5BF9\u79F0\u77E9\u9635\u7684\u5DF2\u8BA1\u7B97\u7684\u884C\u6570\uFF08=<i>{0}</i>\uFF09\u548C\u5DF2\u8BA1\u7B97\u7684\u5217\u6570\uFF08=<i>{1}</i>\uFF09\u4E0D\u4E00\u81F4\u3002<p>\u8BF7\u5728 XML \u6587\u6863\u4E2D\u4E3A\u5C5E\u6027 <i>nbRows</i> \u548C <i>nbCols</i> \u6307\u5B9A\u6B63\u786E\u7684\u503C\u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     Predicate sub-tag is missing:
//     Prädikat-Untermarkierung fehlt
       { "predicate_in_node_missing_html",
             "<p>\u5728 XML \u6587\u6863\u4E2D\uFF0C\u5143\u7D20 <i>{0}</i> \u4E2D\u7F3A\u5C11\u8C13\u8BCD\u5143\u7D20 <i>{1}</i>\u3001<i>{2}</i>\u3001<i>{3}</i> \u6216 <i>{4}</i>\u3002<p>\u8BF7\u5728 XML \u6587\u6863\u4E2D\u6307\u5B9A\u8C13\u8BCD\u5143\u7D20\u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     The predicted field is not discrete
//     Vorhergesagtes Feld ist nicht diskret
       { "predicted_field_not_discrete_html",
             "<p>\u5728 XML \u6587\u6863\u4E2D\uFF0C\u5143\u7D20 <i>{0}</i> \u4E2D\u9884\u6D4B\u5B57\u6BB5 <i>{1}</i>=\"<i>{2}</i>\" \u4E0D\u662F\u5206\u7C7B\u522B\u7684\u3002\u8BF7\u5728 XML \u6587\u6863\u4E2D\u6307\u5B9A\u6709\u6548\u7684\u6570\u636E\u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     Tag with attr name or attr value missing:
//     Markieren oder Attributwert fehlt
       { "tag_with_attr_name_missing_html",
             "<p>\u5728 XML \u6587\u6863\u4E2D\uFF0C\u7F3A\u5C11\u5E26\u6709\u5C5E\u6027 <i>{1}</i>=\"<i>{2}</i>\" \u7684\u5143\u7D20 <i>{0}</i>\u3002<p>\u8BF7\u5728 XML \u6587\u6863\u4E2D\u6307\u5B9A\u8BE5\u5143\u7D20\u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     Size of predicted classes is not matching number of bins:
//     Größe der vorhergesagten Klassen entspricht nicht der Anzahl der Segmente
       { "predicted_classes_size_wrong_html",
             "<p>\u5728 XML \u6587\u6863\u4E2D\uFF0C\u9884\u6D4B\u7C7B\u7684\u6570\u91CF\u662F <i>{0}</i>\uFF0C\u5206\u533A\u7684\u6570\u91CF\u662F <i>{1}</i>\u3002\u8FD9\u4E0D\u5339\u914D\u3002<p>\u8BF7\u5728 XML \u6587\u6863\u4E2D\u6307\u5B9A\u6B63\u786E\u7684\u6570\u636E\u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     Required Subelement missing:
//      Erforderliches Untermodul fehlt:
       { "required_subelement_missing_html",
             "<p>\u5728 XML \u6587\u6863\u4E2D\uFF0C\u7F3A\u5C11\u5143\u7D20 <i>{0}</i> \u7684\u5FC5\u8981\u7684\u5B50\u5143\u7D20\u3002<p>\u8BF7\u5728 XML \u6587\u6863\u4E2D\u6307\u5B9A\u5143\u7D20 <i>{0}</i> \u7684\u5B50\u5143\u7D20\u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     Sizes of subelements of two elements are not equal:
//     Größen von Untermodulen differieren voneinander
       { "array_sizes_invalid_html",
             "<p>\u5728 XML \u6587\u6863\u4E2D\uFF0C\u5143\u7D20 <i>{0}</i> \u7684\u5B50\u5143\u7D20 <i>{1}</i> \u7684\u5927\u5C0F\u5FC5\u987B\u4E0E\u5143\u7D20 <i>{2}</i> \u7684\u5B50\u5143\u7D20 <i>{1}</i> \u76F8\u540C\u3002<p>\u8BF7\u5728 XML \u6587\u6863\u4E2D\u6307\u5B9A\u6B63\u786E\u7684\u5B50\u5143\u7D20\u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     Sizes of subelements of two elements are not equal:
//     Größen von Untermodulen differieren voneinander
       { "sizes_invalid_html",
             "<p>\u5728 XML \u6587\u6863\u4E2D\uFF0C\u5143\u7D20 <i>{0}</i> \u7684\u5B50\u5143\u7D20 <i>{1}</i> \u7684\u5927\u5C0F\u5FC5\u987B\u4E0E\u5143\u7D20 <i>{0}</i> \u7684\u5B50\u5143\u7D20 <i>{2}</i> \u76F8\u540C\u3002<p>\u8BF7\u5728 XML \u6587\u6863\u4E2D\u6307\u5B9A\u6B63\u786E\u7684\u5B50\u5143\u7D20\u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     Matrix element has invalid data in some columns:
//     Matrixelement hat ungültige Daten in einigen Spalten
       { "matrix_data_invalid_html",
             "<p>\u5BF9\u79F0 <i>{0}</i> \u5143\u7D20\u5728\u884C <i>{1}</i> \u5217 <i>{2}</i> \u548C\u884C <i>{2}</i> \u5217 <i>{1}</i> \u4E2D\u7684\u6570\u636E\u65E0\u6548\u3002<p>\u8BF7\u5728 XML \u6587\u6863\u4E2D\u6307\u5B9A\u6B63\u786E\u7684 <i>{0}</i> \u5143\u7D20\u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     The type of attribute is invalid:
//     Attributtyp ist ungültig:
       { "attr_type_invalid_html",
             "<p>\u5143\u7D20 <i>{0}</i> \u4E2D\u7684\u5C5E\u6027\u503C <i>{1}</i>=\"<i>{2}</i>\" \u7684\u7C7B\u578B\u65E0\u6548\uFF0C\u5B83\u5FC5\u987B\u662F\u6574\u6570\u3002<p>\u8BF7\u5728 XML \u6587\u6863\u4E2D\u6307\u5B9A\u6B63\u786E\u7684\u5C5E\u6027\u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     Subelements of vectors have only zero values:
//     Untermodul der Vektoren haben nur den Wert Null
       { "all_values_zero_html",
             "<p>\u5143\u7D20 <i>{0}</i> \u7684\u5B50\u5143\u7D20 <i>{1}</i> \u4E2D\uFF0C\u6240\u6709\u503C\u5747\u4E3A\u96F6\u3002<p>\u8BF7\u5728 XML \u6587\u6863\u4E2D\u6307\u5B9A\u6B63\u786E\u7684\u5B50\u5143\u7D20\u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002" },

//     The model could not be stored
//     Das Modell war nicht speicherbar
       { "no_input_stream_html",
             "\u56E0\u4E3A\u6CA1\u6709\u53EF\u7528\u7684\u8F93\u5165\u6D41\uFF0C\u4E0D\u80FD\u4FDD\u5B58\u6A21\u578B\u3002<p>\u8BF7\u4F7F\u7528 saveAsXML(InputStream, OutputStream)\u3002" },

//     Writing is not allowed for the given model
//     Schreiben ist für das angegebene Modell nicht erlaubt
       { "write_not_allowed_html",
             "\u4E0D\u53EF\u80FD\u5BF9\u7ED9\u5B9A\u7684\u6A21\u578B\u6267\u884C\u5199\u64CD\u4F5C\u3002" },

//     An encoding is not available:
//     Kodierung  nicht verfügbar
       { "encoding_not_supported_html",
             "\u7ED9\u5B9A\u7684\u7F16\u7801 {0} \u4E0D\u53D7\u652F\u6301\u3002" },

//     Formatting of the error message failed:
       { "format_failed_html",
             "\u5BF9\u9519\u8BEF\u6D88\u606F\u7684\u683C\u5F0F\u5316\u5931\u8D25\u3002" },

//     Size of PMML data is not matching number of data
//     Größe der XML Daten entspricht nicht der Anzahl der Daten
       { "PMML_size_#data_wrong_html",
                  "\u8BF7\u68C0\u67E5\u7B2C {0} \u884C\u548C\u7B2C {1} \u5217\u524D\u7684 XML "
                + "\u6587\u6863\u3002<p><p>\u5143\u7D20 <i>{2}</i> \u7684\u5C5E\u6027\u503C "
                + "<i>{3}</i>=\"<i>{4}</i>\" \u4E0E\u6570\u636E\u7684\u5B9E\u9645\u6570\u91CF <i>{5}</i> \u4E0D\u540C\u3002"
                + "<p><p>\u53EF\u5728 XML \u6587\u6863\u4E2D\u6307\u5B9A\u6B63\u786E"
                + "\u7684\u5C5E\u6027\u503C\u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002"
       },

//     Frequencies in the XML document do not possess the same number of values as the possible values:
//     Häufigkeiten in dem XML-Dokument enthalten nicht die gleiche Anzahl Werte wie die möglichen Werte:
       { "frequencies_array_size_wrong_html",
                  "\u8BF7\u68C0\u67E5\u7B2C {0} \u884C\u548C\u7B2C {1} \u5217\u524D\u7684 XML "
                + "\u6587\u6863\u3002<p><p>\u5728 XML \u6587\u6863\u4E2D\uFF0C\u5305\u542B\u5728\u5E26\u6709\u5C5E\u6027 <i>field</i>=\"<i>{3}</i>\" \u7684\u5143\u7D20 "
                + "<i>{2}</i> \u4E2D\u7684\u5143\u7D20 <i>{4}</i> \u4E2D\uFF0C\u9891\u7387\u6570\u7EC4\u4E2D\u503C\u7684\u6570\u91CF\u4E0E"
                + "\u53EF\u80FD\u7684\u503C\u7684\u6570\u91CF\u4E0D\u5339\u914D\u3002<p>\u53EF\u5728 XML \u6587\u6863"
                + "\u4E2D\u6307\u5B9A\u6B63\u786E\u7684\u6570\u636E\u5E76\u91CD\u65B0\u88C5\u5165\u6A21\u578B\u3002"
       },

//     One of the values of the attributes is invalid:
//     Einer der Werte der Attribute ist ungültig
       { "one_attr_value_invalid_html",
               "<p>\u5728 XML \u6587\u6863\u4E2D\uFF0C\u4EE5\u4E0B\u5C5E\u6027\u503C\u4E4B\u4E00\u662F\u65E0\u6548\u7684\uFF1A<ul><li>\u5143\u7D20\uFF1A<i>{0}</i><li>\u5C5E\u6027\uFF1A<i>{1}</i><li>\u5C5E\u6027\u503C\uFF1A<i>{2}</i></ul><p><ul><li>\u5143\u7D20\uFF1A<i>{3}</i><li>\u5C5E\u6027\uFF1A<i>{4}</i><li>\u5C5E\u6027\u503C\uFF1A<i>{5}</i></ul><p>"
      },

//     The value of the attribute is invalid, another value should be used instead:
//     Der Wert des Attributs ist ungültig, stattdessen sollte ein anderer Wert verwendet werden
       { "attr_value_invalid_warning_html",
         "<p>\u5728 XML \u6587\u6863\u4E2D\uFF0C\u4EE5\u4E0B\u5C5E\u6027\u503C\u65E0\u6548\uFF1A<ul><li>\u5143\u7D20\uFF1A<i>{0}</i><li>\u5C5E\u6027\uFF1A<i>{1}</i><li>\u5C5E\u6027\u503C\uFF1A<i>{2}</i></ul><p>\u800C\u662F\u5E94\u4F7F\u7528\u503C <i>{3}</i>\u3002"
      }
};
/**
 * ListResourceBundle requires this method to supply the key/value rows. It is called lazily, on
 * the first getObject, getString or getKeys call, not when the bundle is created.
 */
public Object[][] getContents()
{
   // This returns the static array itself, so every instance and every caller shares the same
   // rows. ListResourceBundle calls this once per bundle instance, copies the pairs into its own
   // table on the first lookup, and never reads the array again. Editing the array after that has
   // no effect on an instance that has already been used. An instance created later, though, would
   // see the edited rows.
   return contents;
}
}
