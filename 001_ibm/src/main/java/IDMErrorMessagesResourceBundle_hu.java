import java.io.Serializable;
import java.util.ListResourceBundle;

public class IDMErrorMessagesResourceBundle_hu extends ListResourceBundle implements Serializable
{

    static final Object[][] contents =
    {
        //cannot_initialize_parser
        {"cannot_initialize_parser", "az XML elemz\u0151 nem inicializ\u00e1lhat\u00f3: "},
        //parse_warning
        {"parse_warning", "Figyelmeztet\u00e9s az elemz\u00e9s sor\u00e1n.\nHely: {0}\n\u00dczenet: {1}"},
        //parse_error
        {"parse_error", "Hiba az elemz\u00e9s sor\u00e1n.\nHely: {0}\n\u00dczenet: {1}"},
        //parse_fatal
        {"parse_fatal", "S\u00falyos hiba az elemz\u00e9s sor\u00e1n.\nHely: {0}\n\u00dczenet: {1}"},
        //required_tag_missing
        {"required_tag_missing", "A sz\u00fcks\u00e9ges elem hi\u00e1nyzik az XML dokumentumb\u00f3l. \n" +
         "Elem: {0}\n" +
         "Adja meg az elemet az XML dokumentumban, majd t\u00f6ltse be \u00fajra a modellt."},
        //required_tag_missing_or
        {"required_tag_missing_or", "A sz\u00fcks\u00e9ges elem hi\u00e1nyzik az XML dokumentumb\u00f3l. \n" +
         "Elem: {0}\n" +
         "vagy\n" +
         "Elem: {1}\n" +
         "Adja meg az elemet az XML dokumentumban, majd t\u00f6ltse be \u00fajra a modellt."},
        //tag_with_attr_name_missing
        {"tag_with_attr_name_missing", "Egy tag hi\u00e1nyzik az XML dokumentumb\u00f3l. \n" +
         "Elem: {0}\n" +
         "tulajdon\u00e1g: {1}\n" +
         "tulajdons\u00e1g\u00e9rt\u00e9k: {2}\n" +
         "Adja meg az elemet az XML dokumentumban, majd t\u00f6ltse be \u00fajra a modellt."},
        //required_tag_in_tag_missing
        {"required_tag_in_tag_missing", "A sz\u00fcks\u00e9ges elem hi\u00e1nyzik az XML dokumentumb\u00f3l. \n" +
         "Elem: {0}\n\n" +
         "Elem: {1}" +
         "Adja meg az elemet az XML dokumentumban, majd t\u00f6ltse be \u00fajra a modellt."},
        //required_tag_with_attr_name_missing
        {"required_tag_with_attr_name_missing", "Az XML dokumentumban hi\u00e1nyzik a(z) {1}=\"{2}\" " +
         "tulajdons\u00e1ggal rendelkez\u0151 {0} elem. Adja meg a(z) {0} elemet {1}=\"{2}\" tulajdons\u00e1ggal " +
         "az XML dokumentumban, majd t\u00f6ltse be \u00fajra a modellt."},
        //required_attr_missing
        {"required_attr_missing", "A sz\u00fcks\u00e9ges tulajdons\u00e1g hi\u00e1nyzik az XML dokumentumb\u00f3l. \n" +
         "Elem: {0}\n" +
         "Tulajdons\u00e1g: {1}\n" +
         "Adja meg a tulajdons\u00e1got az XML dokumentumban, majd t\u00f6ltse be \u00fajra a modellt."},
        //required_attr_missing_or
        {"required_attr_missing_or", "A sz\u00fcks\u00e9ges tulajdons\u00e1g hi\u00e1nyzik az XML dokumentumb\u00f3l. \n" +
         "Elem: {0}\n" +
         "tulajdons\u00e1g: {1}\n" +
         "vagy\n" +
         "tulajdons\u00e1g: {2}\n" +
         "Adja meg a tulajdons\u00e1got az XML dokumentumban, majd t\u00f6ltse be \u00fajra a modellt."},
        //attr_value_invalid
        {"attr_value_invalid", "A tulajdons\u00e1g \u00e9rt\u00e9ke \u00e9rv\u00e9nytelen. \n" +
         "Elem: {0}\n" +
         "tulajdons\u00e1g: {1}\n" +
         "\u00e9rv\u00e9nytelen tulajdons\u00e1g\u00e9rt\u00e9k: {2}\n" +
         "Adja meg a \u0007tulajdons\u00e1got az XML dokumentumban, majd t\u00f6ltse be \u00fajra a modellt."},
        //attr_value_invalid_or
        {"attr_value_invalid_or", "Egy tulajdons\u00e1g \u00e9rt\u00e9ke \u00e9rv\u00e9nytelen. \n" +
         "Elem: {0}\n" +
         "tulajdons\u00e1g: {1}\n" +
         "tulajdons\u00e1g\u00e9rt\u00e9k: {2}\n" +
         "vagy\n" +
         "tulajdons\u00e1g: {3}\n" +
         "tulajdons\u00e1g\u00e9rt\u00e9k: {4}\n" +
         "Adja meg a tulajdons\u00e1got az XML dokumentumban, majd t\u00f6ltse be \u00fajra a modellt."},
        //attr_value_invalid_and
        {"attr_value_invalid_and", "Egy tulajdons\u00e1g \u00e9rt\u00e9ke \u00e9rv\u00e9nytelen. \n" +
         "Elem: {0}\n" +
         "tulajdons\u00e1g: {1}\n" +
         "tulajdons\u00e1g\u00e9rt\u00e9k: {2}\n" +
         "\u00e9s\n" +
         "Elem: {3}\n" +
         "tulajdons\u00e1g: {4}\n" +
         "tulajdons\u00e1g\u00e9rt\u00e9k: {5}\n" +
         "Adja meg a tulajdons\u00e1got az XML dokumentumban, majd t\u00f6ltse be \u00fajra a modellt."},
        //attr_value_in_tag_invalid
        {"attr_value_in_tag_invalid", "A tulajdons\u00e1g \u00e9rt\u00e9ke \u00e9rv\u00e9nytelen. \n" +
         "Elem: {0}\n" +
         "Elem: {1}\n" +
         "tulajdons\u00e1g: {2}\n" +
         "\u00e9rv\u00e9nytelen tulajdons\u00e1g\u00e9rt\u00e9k: {3}\n" +
         "Adja meg a tulajdons\u00e1got az XML dokumentumban, majd t\u00f6ltse be \u00fajra a modellt."},
        //attr_value_not_unique
        {"attr_value_not_unique", "A tulajdons\u00e1g\u00e9rt\u00e9k nem egyedi. \n" +
         "Elem: {0}\n" +
         "tulajdons\u00e1g: {1}\n" +
         "nem egyedi tulajdons\u00e1g\u00e9rt\u00e9k: {2}\n" +
         "Adjon meg egyedi tulajdons\u00e1g\u00e9rt\u00e9ket az XML dokumentumban, majd t\u00f6ltse be \u00fajra a modellt."},
        //required_data_missing
        {"required_data_missing", "A sz\u00fcks\u00e9ges adat hi\u00e1nyzik az XML dokumentumb\u00f3l. \n" +
         "Elem: {0}\n" +
         "Adja meg az adatot az XML dokumentumban, majd t\u00f6ltse be \u00fajra a modellt."},
        //required_data_invalid
        {"required_data_invalid", "A sz\u00fcks\u00e9ges adat \u00e9rv\u00e9nytelen az XML dokumentumban. \n" +
         "Elem: {0}\n" +
         "\u00e9rv\u00e9nytelen adat: {1}\n" +
         "Adja meg a helyes adatot az XML dokumentumban, majd t\u00f6ltse be \u00fajra a modellt."},
        //PMML_type_of_data_wrong
        {"PMML_type_of_data_wrong", "A XML dokumentumban megadott adat t\u00edpusa nem egyezik a megadott adat t\u00edpus\u00e1val. \n" +
         "Elem: {0}\n" +
         "tulajdons\u00e1g: {1}\n" +
         "\u00e9rv\u00e9nytelen tulajdons\u00e1g\u00e9rt\u00e9k: {2}\n" +
         "Adja meg a helyes adatot az XML dokumentumban, majd t\u00f6ltse be \u00fajra a modellt."},
        //Matrix_#data_wrong
        {"Matrix_#data_wrong", "A szimmetrikus vagy diagon\u00e1lis m\u00e1trix adatai k\u00f6vetkezetlenek. \n" +
         "A sorok sz\u00e1m\u00edtott sz\u00e1ma: {0}\n" +
         "Az oszlopok sz\u00e1m\u00edtott sz\u00e1ma: {1}\n" +
         "Adja meg a m\u00e1trixot az XML dokumentumban, majd t\u00f6ltse be \u00fajra a modellt."},
        //predicate_in_node_missing
        {"predicate_in_node_missing", "A(z) {0} elemben a k\u00f6vetkez\u0151 predik\u00e1tum elemek egyike hi\u00e1nyzik. \n" +
         "Elem: {1}\n" +
         "vagy\n" +
         "Elem: {2}\n" +
         "vagy\n" +
         "Elem: {3}\n" +
         "vagy\n" +
         "Elem: {4}\n" +
         "vagy\n" +
         "Elem: {5}\n" +
         "Adja meg a predik\u00e1tumot az XML dokumentumban, majd t\u00f6ltse be \u00fajra a modellt."},
        //predicted_field_not_discrete
        {"predicted_field_not_discrete", "A becs\u00fclt mez\u0151 nem diszkr\u00e9t.\n" +
         "Elem: {0}\n" +
         "tulajdons\u00e1g: {1}\n" +
         "tulajdons\u00e1g\u00e9rt\u00e9k: {2}\n" +
         "Adja meg a becs\u00fclt mez\u0151t az XML dokumentumban, majd t\u00f6ltse be \u00fajra a modellt."},
        //not_defined
        {"not_defined", "az XML-ben nincs meghat\u00e1rozva"},
        //predicted_classes_size_wrong
        {"predicted_classes_size_wrong", "A becs\u00fclt oszt\u00e1lyok sz\u00e1ma nem egyezik a part\u00edci\u00f3k sz\u00e1m\u00e1val. \n" +
         "A becs\u00fclt oszt\u00e1lyok sz\u00e1ma: {0}\n" +
         "Part\u00edci\u00f3k sz\u00e1ma: {1}\n" +
         "Adja meg a helyes adatot az XML dokumentumban, majd t\u00f6ltse be \u00fajra a modellt."},
        //required_subelement_missing
        {"required_subelement_missing", "A(z) {0} elem k\u00f6telez\u0151 r\u00e9szeleme hi\u00e1nyzik az XML dokumentumban. \n" +
         "Adja meg az elemet az XML dokumentumban, majd t\u00f6ltse be \u00fajra a modellt."},
        //array_sizes_invalid
        {"array_sizes_invalid", "Az XML dokumentumban a(z) {0} elem {1} r\u00e9szelem\u00e9nek m\u00e9rete meg kell egyezzen a(z) {2} elem {1} r\u00e9szelem\u00e9nek m\u00e9ret\u00e9vel.\n" +
         "Adjon meg helyes r\u00e9szelemeket az XML dokumentumban, majd t\u00f6ltse be \u00fajra a modellt."},
        //sizes_invalid
        {"sizes_invalid", "Az XML dokumentumban a(z) {0} elem {1} r\u00e9szelem\u00e9nek m\u00e9rete meg kell egyezzen a(z) {0} elem {2} r\u00e9szelem\u00e9nek m\u00e9ret\u00e9vel.\n" +
         "Adjon meg helyes r\u00e9szelemeket az XML dokumentumban, majd t\u00f6ltse be \u00fajra a modellt."},
        //matrix_data_invalid
        {"matrix_data_invalid", "A(z) {0} elem \u00e9rv\u00e9nytelen adatokat tartalmaz a(z) {1} sor {2} oszlop\u00e1ra vonatkoz\u00f3an. \n" +
         "Adjon meg helyes {0} elemet az XML dokumentumban, majd t\u00f6ltse be \u00fajra a modellt."},
        //attr_type_invalid
        {"attr_type_invalid", "A(z) {0} elem {1}=\"{2}\" tulajdons\u00e1g\u00e9rt\u00e9ke \u00e9rv\u00e9nytelen t\u00edpus\u00fa. Eg\u00e9sz sz\u00e1mnak kell lennie.\n " +
         "Adjon meg helyes tulajdons\u00e1got az XML dokumentumban, majd t\u00f6ltse be \u00fajra a modellt."},
        //all_values_zero
        {"all_values_zero", "A(z) {0} elem {1} r\u00e9szelem\u00e9nek minden \u00e9rt\u00e9ke nulla.\n " +
         "Adjon meg helyes r\u00e9szelemeket az XML dokumentumban, majd t\u00f6ltse be \u00fajra a modellt."},
        //no_input_stream
        {"no_input_stream", "A modell ment\u00e9se nem lehets\u00e9ges, mivel nincs el\u00e9rhet\u0151 bemeneti adatfolyam. \n" +
         "Javaslat: SaveAsXML(BemenetiFolyam, KimenetiFolyam)."},
        //write_not_allowed
        {"write_not_allowed", "A megadott modell \u00edr\u00e1sa nem lehets\u00e9ges."},
        //encoding_not_supported
        {"encoding_not_supported", "A megadott k\u00f3dol\u00e1s ({0}) nem t\u00e1mogatott."},
        //format_failed
        {"format_failed", "A hiba\u00fczenet form\u00e1z\u00e1sa sikertelen."},

        // HTML-formatted variants of the messages
        //cannot_initialize_parser_html
        {"cannot_initialize_parser_html", "Az XML elemz\u0151 nem inicializ\u00e1lhat\u00f3: "},
        //parse_warning_html
        {"parse_warning_html", "Figyelmeztet\u00e9s az XML dokumentum elemz\u00e9se sor\u00e1n: " +
         "<ul><li>Hely: <i>{0}</i>" +
         "<li>Figyelmeztet\u00e9s: {1}</ul>"},
        //parse_error_html
        {"parse_error_html", "Hiba az XML dokumentum elemz\u00e9se sor\u00e1n: " +
         "<ul><li>Hely: <i>{0}</i>" +
         "<li>Hiba: {1}</ul>"},
        //parse_fatal_html
        {"parse_fatal_html", "S\u00falyos hiba az XML dokumentum elemz\u00e9se sor\u00e1n: " +
         "<ul><li>Hely: <i>{0}</i>" +
         "<li>S\u00falyos hiba: {1}</ul>"},
        //location_html
        {"location_html", "Ellen\u0151rizze az XML dokumentumot a(z) {0} sor \u00e9s {1} oszlop el\u0151tt." +
         "<p>"},
        //required_tag_missing_html
        {"required_tag_missing_html",
         "<p>Az XML dokumentumban hi\u00e1nyzik a sz\u00fcks\u00e9ges <i>{0}</i> elem." +
         "<p>Adja meg az elemet (<i>{0}</i>) az XML dokumentumban, majd t\u00f6ltse be \u00fajra a modellt."},
        //required_tag_missing_or_html
        {"required_tag_missing_or_html",
         "<p>Az XML dokumentumban hi\u00e1nyzik a k\u00f6telez\u0151 <i>{0}</i> vagy <i>{1}</i> elem." +
         "<p>Adja meg az elemet (<i>{0}</i> vagy <i>{1}</i>) az XML dokumentumban, majd t\u00f6ltse be \u00fajra a modellt."},
        //required_tag_in_tag_missing_html
        {"required_tag_in_tag_missing_html",
         "<p>Az XML dokumentumban hi\u00e1nyzik a(z) <i>{0}</i> elemben t\u00e1rolt k\u00f6telez\u0151 <i>{1}</i> elem." +
         "<p>Adja meg az elemet (<i>{1}</i>) az XML dokumentumban, majd t\u00f6ltse be \u00fajra a modellt."},
        //required_tag_with_attr_name_missing_html
        {"required_tag_with_attr_name_missing_html",
         "<p>Az XML dokumentumban hi\u00e1nyzik a(z) <i>{1}</i>=\"<i>{2}</i>\" tulajdons\u00e1ggal rendelkez\u0151 <i>{0}</i>" +
         " elem.<p>Adja meg a(z) <i>{1}</i>=\"<i>{2}</i>\" tulajdons\u00e1ggal rendelkez\u0151 <i>{0}</i> elemet az XML dokumentumban," +
         " majd t\u00f6ltse be \u00fajra a modellt."},
        //required_attr_missing_html
        {"required_attr_missing_html","<p>Az XML dokumentumban hi\u00e1nyzik a(z) <i>{0}</i> elem k\u00f6telez\u0151 <i>{1}</i> tulajdons\u00e1ga." +
         "<p>Adja meg a tulajdons\u00e1got (<i>{1}</i>) az XML dokumentumban, majd t\u00f6ltse be \u00fajra a modellt."},
        //required_attr_missing_or_html
        {"required_attr_missing_or_html","<p>Az XML dokumentumban hi\u00e1nyzik a(z) <i>{0}</i> elem k\u00f6telez\u0151 <i>{1}</i> vagy <i>{2}</i></ul> " +
         "tulajdons\u00e1ga.<p>Adja meg a tulajdons\u00e1got (<i>{1}</i> vagy <i>{2}</i></ul>) az XML dokumentumban, majd t\u00f6ltse be \u00fajra a modellt."},
        //attr_value_invalid_html
        {"attr_value_invalid_html", "<p>Az XML dokumentum <i>{0}</i> elem\u00e9ben a(z) <i>{1}</i>=\"<i>{2}</i>\" tulajdons\u00e1g\u00e9rt\u00e9k \u00e9rv\u00e9nytelen.<ul>" +
         "<li>Elem: <i>{0}</i>" +
         "<li>Tulajdons\u00e1g: <i>{1}</i>" +
         "<li>\u00c9rv\u00e9nytelen tulajdons\u00e1g\u00e9rt\u00e9k: <i>{2}</i></ul><p>" +
         "Adjon meg \u00e9rv\u00e9nyes \u00e9rt\u00e9ket a(z) <i>{1}</i> tulajdons\u00e1g sz\u00e1m\u00e1ra az XML dokumentumban, majd t\u00f6ltse be \u00fajra a modellt."},
        //attr_value_invalid_or_html
        {"attr_value_invalid_or_html", "<p>Az XML dokumentum <i>{0}</i> elem\u00e9ben a(z) <i>{1}</i>=\"<i>{2}</i>\" vagy <i>{3}</i>=\"<i>{4}</i>\" " +
         "tulajdons\u00e1g\u00e9rt\u00e9k \u00e9rv\u00e9nytelen.<p>Adjon meg \u00e9rv\u00e9nyes \u00e9rt\u00e9ket a tulajdons\u00e1g (<i>{1}</i> vagy <i>{3}</i>) sz\u00e1m\u00e1ra az XML dokumentumban, " +
         "majd t\u00f6ltse be \u00fajra a modellt."},
        //attr_value_invalid_and_html
        {"attr_value_invalid_and_html", "<p>Az XML dokumentum <i>{0}</i> elem\u00e9ben a(z) <i>{1}</i>=\"<i>{2}</i>\" tulajdons\u00e1g\u00e9rt\u00e9k, vagy a(z) <i>{3}</i> " +
         "elemben a(z) <i>{4}</i>=\"<i>{5}</i>\" tulajdons\u00e1g\u00e9rt\u00e9k \u00e9rv\u00e9nytelen.<p>Adjon meg \u00e9rv\u00e9nyes \u00e9rt\u00e9ket a tulajdons\u00e1g (<i>{1}</i> vagy " +
         "<i>{4}</i>) sz\u00e1m\u00e1ra az XML dokumentumban, majd t\u00f6ltse be \u00fajra a modellt."},
        //attr_value_in_tag_invalid_html
        {"attr_value_in_tag_invalid_html", "<p>Az XML dokumentum <i>{0}</i> elem\u00e9ben tal\u00e1lhat\u00f3 elem (<i>{1}</i>) egy tulajdons\u00e1g\u00e9rt\u00e9ke \u00e9rv\u00e9nytelen: " +
         "<i>{2}</i>=\"<i>{3}</i>\".<p>Adjon meg \u00e9rv\u00e9nyes \u00e9rt\u00e9ket a tulajdons\u00e1g (<i>{2}</i>) sz\u00e1m\u00e1ra az XML dokumentumban, majd t\u00f6ltse be \u00fajra a modellt."},
        //attr_value_not_unique_html
        {"attr_value_not_unique_html", "<p>Az XML dokumentum <i>{0}</i> elem\u00e9ben a(z) <i>{1}</i>=\"<i>{2}</i>\" tulajdons\u00e1g\u00e9rt\u00e9k nem egyedi.<p>Adjon meg egyetlen " +
         "tulajdons\u00e1g\u00e9rt\u00e9ket (<i>{1}</i>=\"<i>{2}</i>\") az XML dokumentumban, majd t\u00f6ltse be \u00fajra a modellt."},
        //required_data_missing_html
        {"required_data_missing_html", "<p>Az XML dokumentumban hi\u00e1nyzik a(z) <i>{0}</i> elem k\u00f6telez\u0151 adata.<p>Adja meg az adatot az XML dokumentumban," +
         " majd t\u00f6ltse be \u00fajra a modellt."},
        //required_data_invalid_html
        {"required_data_invalid_html", "<p>Az XML dokumentum <i>{0}</i> elem\u00e9ben a(z) \"<i>{1}</i>\" adat \u00e9rv\u00e9nytelen.<p>Adjon meg \u00e9rv\u00e9nyes adatot az XML " +
         "dokumentumban, majd t\u00f6ltse be \u00fajra a modellt."},
        //PMML_type_of_data_wrong_html
        {"PMML_type_of_data_wrong_html", "<p>Az XML dokumentum <i>{0}</i> elem\u00e9ben a(z) <i>{1}</i>=\"<i>{2}</i>\" tulajdons\u00e1g\u00e9rt\u00e9k" +
         " adatt\u00edpusa nem felel meg a v\u00e1rt t\u00edpusnak.<p>Adjon meg helyes \u00e9rt\u00e9ket a tulajdons\u00e1g (<i>{1}</i>) sz\u00e1m\u00e1ra az XML dokumentumban, majd t\u00f6ltse be \u00fajra a modellt."},
        //Matrix_#data_wrong_html
        {"Matrix_#data_wrong_html", "<p>Az XML dokumentumban a szimmetrikus m\u00e1trix sorainak sz\u00e1m\u00edtott sz\u00e1ma (<i>{0}</i>) \u00e9s az oszlopok sz\u00e1m\u00edtott sz\u00e1ma" +
         "(<i>{1}</i>) k\u00f6vetkezetlen.<p>Adjon helyes \u00e9rt\u00e9ket az <i>nbRows</i> \u00e9s az <i>nbCols</i> tulajdons\u00e1goknak az XML dokumentumban, " +
         "majd t\u00f6ltse be \u00fajra a modellt."},
        //predicate_in_node_missing_html
        {"predicate_in_node_missing_html", "<p>Az XML dokumentum <i>{0}</i> elem\u00e9ben a predik\u00e1tumelem (<i>{1}</i>, <i>{2}</i>, <i>{3}</i> vagy <i>{4}</i>) hi\u00e1nyzik.<p>Adja meg a predik\u00e1tumelemet" +
         " az XML dokumentumban, majd t\u00f6ltse be \u00fajra a modellt."},
        //predicted_field_not_discrete_html
        {"predicted_field_not_discrete_html", "<p>Az XML dokumentum <i>{0}</i> elem\u00e9nek becs\u00fclt mez\u0151je (<i>{1}</i>=\"<i>{2}</i>\") nem kategorikus. Adjon meg" +
         " \u00e9rv\u00e9nyes adatot az XML dokumentumban, majd t\u00f6ltse be \u00fajra a modellt."},
        //tag_with_attr_name_missing_html
        {"tag_with_attr_name_missing_html", "<p>Az XML dokumentumban hi\u00e1nyzik a(z) <i>{1}</i>=\"<i>{2}</i>\" tulajdons\u00e1ggal rendelkez\u0151 <i>{0}</i> " +
         "elem.<p>Adja meg az elemet az XML dokumentumban, majd t\u00f6ltse be \u00fajra a modellt."},
        //predicted_classes_size_wrong_html
        {"predicted_classes_size_wrong_html", "<p>Az XML dokumentumban a becs\u00fclt oszt\u00e1lyok sz\u00e1ma <i>{0}</i>, a part\u00edci\u00f3k sz\u00e1ma pedig <i>{1}</i>. Ezek az \u00e9rt\u00e9kek nem " +
         "egyeznek meg.<p>Adja meg a helyes adatot az XML dokumentumban, majd t\u00f6ltse be \u00fajra a modellt."},
        //required_subelement_missing_html
        {"required_subelement_missing_html", "<p>Az XML dokumentumban a(z) <i>{0}</i> elemnek hi\u00e1nyzik egy k\u00f6telez\u0151 r\u00e9szeleme.<p>Adja meg az elem (<i>{0}</i>) r\u00e9szelem\u00e9t az XML" +
         " dokumentumban, majd t\u00f6ltse be \u00fajra a modellt."},
        //array_sizes_invalid_html
        {"array_sizes_invalid_html", "<p>Az XML dokumentumban a(z) <i>{0}</i> elem <i>{1}</i> r\u00e9szelem\u00e9nek m\u00e9rete meg kell egyezzen a(z) <i>{2}</i> " +
         "elem <i>{1}</i> r\u00e9szelem\u00e9nek m\u00e9ret\u00e9vel.<p>Adjon meg helyes r\u00e9szelemeket az XML dokumentumban, majd t\u00f6ltse be \u00fajra a modellt. "},
        //sizes_invalid_html
        {"sizes_invalid_html", "<p>Az XML dokumentumban a(z) <i>{0}</i> elem <i>{1}</i> r\u00e9szelem\u00e9nek m\u00e9rete meg kell egyezzen a(z) <i>{0}</i> elem <i>{2}</i> " +
         "r\u00e9szelem\u00e9nek m\u00e9ret\u00e9vel.<p>Adjon meg helyes r\u00e9szelemeket az XML dokumentumban, majd t\u00f6ltse be \u00fajra a modellt. "},
        //matrix_data_invalid_html
        {"matrix_data_invalid_html", "<p>A(z) <i>{0}</i> szimmetrikus elem \u00e9rv\u00e9nytelen adatokat tartalmaz a(z) <i>{1}</i> sor <i>{2}</i> oszlop\u00e1ra " +
         "\u00e9s a(z) <i>{2}</i> sor <i>{1}</i> oszlop\u00e1ra vonatkoz\u00f3an.<p>Adjon meg helyes <i>{0}</i> elemet az XML dokumentumban, majd " +
         "t\u00f6ltse be \u00fajra a modellt."},
        //attr_type_invalid_html
        {"attr_type_invalid_html", "<p>A(z) <i>{0}</i> elem <i>{1}</i>=\"<i>{2}</i>\" tulajdons\u00e1g\u00e9rt\u00e9ke \u00e9rv\u00e9nytelen t\u00edpus\u00fa, eg\u00e9sz sz\u00e1mnak kell lennie" +
         ".<p>Adjon meg helyes tulajdons\u00e1got az XML dokumentumban, majd t\u00f6ltse be \u00fajra a modellt."},
        //all_values_zero_html
        {"all_values_zero_html", "<p>A(z) <i>{0}</i> elem <i>{1}</i> r\u00e9szelem\u00e9nek minden \u00e9rt\u00e9ke nulla.<p>Adjon meg helyes r\u00e9szelemeket az XML " +
         "dokumentumban, majd t\u00f6ltse be \u00fajra a modellt. "},
        //no_input_stream_html
        {"no_input_stream_html", "A modell nem menthet\u0151, mivel nem tal\u00e1lhat\u00f3 bemeneti adatfolyam.<p>Javaslat: SaveAsXML(BemenetiFolyam, KimenetiFolyam)."},
        //write_not_allowed_html
        {"write_not_allowed_html", "A megadott modell \u00edr\u00e1sa nem lehets\u00e9ges."},
        //encoding_not_supported_html
        {"encoding_not_supported_html", "A megadott k\u00f3dol\u00e1s ({0}) nem t\u00e1mogatott."},
        //format_failed_html
        {"format_failed_html", "A hiba\u00fczenet form\u00e1z\u00e1sa sikertelen."},
        //PMML_size_#data_wrong_html
        {"PMML_size_#data_wrong_html", "Ellen\u0151rizze az XML dokumentumot a(z) {0} sor \u00e9s {1} oszlop el\u0151tt.<p><p>A(z) <i>{2}</i> elem tulajdons\u00e1g\u00e9rt\u00e9ke " +
         "(<i>{3}</i>=\"<i>{4}</i>\") k\u00fcl\u00f6nb\u00f6zik az adatok t\u00e9nyleges sz\u00e1m\u00e1t\u00f3l " +
         "(<i>{5}</i>).<p><p>Adja meg a helyes tulajdons\u00e1g\u00e9rt\u00e9ket az XML dokumentumban, majd t\u00f6ltse be \u00fajra a modellt."},
        //frequencies_array_size_wrong_html
        {"frequencies_array_size_wrong_html", "Ellen\u0151rizze az XML dokumentumot a(z) {0} sor \u00e9s {1} oszlop el\u0151tt.<p><p>" +
         "Az XML dokumentum <i>{4}</i> elem\u00e9ben, amely a <i>field</i>=\"<i>{3}</i>\" tulajdons\u00e1ggal rendelkez\u0151 <i>{2}</i> elemben " +
         "tal\u00e1lhat\u00f3, a gyakoris\u00e1gi t\u00f6mb \u00e9rt\u00e9keinek sz\u00e1ma nem egyezik meg a lehets\u00e9ges \u00e9rt\u00e9kek sz\u00e1m\u00e1val." +
         "<p>Adja meg a helyes adatokat az XML dokumentumban, majd t\u00f6ltse be \u00fajra a modellt."},
        //one_attr_value_invalid_html
        {"one_attr_value_invalid_html", "<p>Az XML dokumentumban a k\u00f6vetkez\u0151 tulajdons\u00e1g\u00e9rt\u00e9kek egyike \u00e9rv\u00e9nytelen:" +
         " <ul><li>Elem: <i>{0}</i><li>Tulajdons\u00e1g: <i>{1}</i><li>Tulajdons\u00e1g\u00e9rt\u00e9k: <i>{2}</i>" +
         "</ul><p><ul><li>Elem: <i>{3}</i><li>Tulajdons\u00e1g: <i>{4}</i><li>Tulajdons\u00e1g\u00e9rt\u00e9k: <i>{5}</i></ul><p>"},
        //attr_value_invalid_warning_html
        {"attr_value_invalid_warning_html", "<p>Az XML dokumentumban \u00e9rv\u00e9nytelen a k\u00f6vetkez\u0151 " +
         "tulajdons\u00e1g\u00e9rt\u00e9k: <ul><li>Elem: <i>{0}</i><li>Tulajdons\u00e1g: <i>{1}</i><li>" +
         "Tulajdons\u00e1g\u00e9rt\u00e9k: <i>{2}</i></ul><p>A program a(z) <i>{3}</i> \u00e9rt\u00e9ket haszn\u00e1lja helyette."}
    };

    public Object[][] getContents()
    {
        return contents;
    }
}
