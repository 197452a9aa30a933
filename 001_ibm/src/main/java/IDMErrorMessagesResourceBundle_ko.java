/*
 * Holds Korean text for error and warning messages about reading an XML model document, each
 * stored as a key paired with a template string. The table has two families of templates.
 * Plain-text templates separate their fields with newline characters, while templates whose keys
 * end in "_html" mark up a similar report with HTML tags such as p, ul, li and i. Placeholders
 * like {0} follow java.text.MessageFormat syntax, so a caller must pass arguments in index order,
 * and the highest index decides how many are needed: "attr_value_invalid_and" uses {0} through
 * {5}, six arguments. The class does no formatting itself and only hands its table to the
 * ResourceBundle machinery through getContents.
 */
import java.io.Serializable;
import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by its base name plus the "_ko" locale suffix, so
 * renaming it stops the Korean lookup. A key missing here is looked up in the parent bundle of the
 * same family, if one exists. As a ListResourceBundle it answers handleGetObject and getKeys from
 * a map built out of getContents, so no other lookup method is needed.
 */
public class IDMErrorMessagesResourceBundle_ko extends ListResourceBundle implements Serializable {
    /**
     * Each inner array is a pair: element 0 is the String key and element 1 is the template. A
     * trailing comma after the template, as in several "_html" entries, is legal Java and adds no
     * third element. ListResourceBundle copies the pairs into a hash map, so a null key or value
     * throws NullPointerException when that map is built, and a repeated key keeps only its last
     * template. Keys match exactly, including case and characters like "#". Placeholders need not
     * appear in index order: "required_tag_with_attr_name_missing" prints {1}="{2}" before {0},
     * yet the arguments ("Node", "id", "7") still land by index.
     */
    static final Object[][] contents = {
            {
                    "cannot_initialize_parser",
                    "XML 구문 분석기를 초기화할 수 없습니다. "
            },
            {
                    "parse_warning",
                    "구문 분석 중 경고.\n위치: {0}\n메시지: {1}"
            },
            {
                    "parse_error",
                    "구문 분석 중 오류.\n위치: {0}\n메시지: {1}"
            },
            {
                    "parse_fatal",
                    "구문 분석 중 치명적인 오류.\n위치: {0}\n메시지: {1}"
            },
            {
                    "required_tag_missing",
                    "XML 문서에 필수 요소가 누락되었습니다.\n요소: {0}\nXML 문서에서 요소를 지정하고 모델을 다시 로드하십시오."
            },
            {
                    "required_tag_missing_or",
                    "XML 문서에 필수 요소가 누락되었습니다.\n요소: {0}\n또는\n요소: {1}\nXML 문서에서 요소를 지정하고 모델을 다시 로드하십시오."
            },

            {
                    "tag_with_attr_name_missing",
                    "XML 문서에 태그가 누락되었습니다.\n요소: {0}\n속성: {1}\n속성 값: {2}\nXML 문서에서 요소를 지정하고 모델을 다시 로드하십시오."
            },
            {
                    "required_tag_in_tag_missing",
                    "XML 문서에 필수 요소가 누락되었습니다.\n요소: {0}\n요소: {1}\nXML 문서에서 요소를 지정하고 모델을 다시 로드하십시오."
            },
            {
                    "required_tag_with_attr_name_missing",
                    "XML 문서에 {1}=\"{2}\" 속성을 가진 {0} 요소가 누락되었습니다. XML 문서에 {1}=\"{2}\" 속성을 가진 {0} 요소를 지정하고 모델을 다시 로드하십시오."
            },
            {
                    "required_attr_missing",
                    "XML 문서에 필수 속성이 누락되었습니다.\n요소: {0}\n속성: {1}\nXML 문서에서 속성을 지정하고 모델을 다시 로드하십시오."
            },
            {
                    "required_attr_missing_or",
                    "XML 문서에 필수 속성이 누락되었습니다.\n요소: {0}\n속성:{1}\n또는\n속성: {2}\nXML 문서에서 속성을 지정하고 모델을 다시 로드하십시오."
            },
            {
                    "attr_value_invalid",
                    "속성 값이 유효하지 않습니다.\n요소: {0}\n속성: {1}\n유효하지 않은 속성 값: {2}\nXML 문서에서 속성을 지정하고 모델을 다시 로드하십시오."
            },
            {
                    "attr_value_invalid_or",
                    "하나의 속성 값이 유효하지 않습니다.\n요소: {0}\n속성: {1}\n속성 값:{2}\n또는\n속성: {3}\n속성 값: {4}\nXML 문서에서 속성을 지정하고 모델을 다시 로드하십시오."
            },
            {
                    "attr_value_invalid_and",
                    "하나의 속성 값이 유효하지 않습니다.\n요소: {0}\n속성: {1}\n속성 값: {2}\n및\n요소: {3}\n속성: {4}\n속성 값: {5}\nXML 문서에서 속성을 지정하고 모델을 다시 로드하십시오."
            },
            {
                    "attr_value_in_tag_invalid",
                    "속성 값이 유효하지 않습니다.\n요소: {0}\n요소: {1}\n속성: {2}\n유효하지 않은 속성 값: {3}\nXML 문서에서 속성을 지정하고 모델을 다시 로드하십시오."
            },
            {
                    "attr_value_not_unique",
                    "속성 값이 고유하지 않습니다.\n요소: {0}\n속성: {1}\n고유하지 않은 속성 값: {2}\nXML 문서에서 고유한 속성 값을 지정하고 모델을 다시 로드하십시오."
            },
            {
                    "required_data_missing",
                    "XML 문서에 필수 데이터가 누락되었습니다.\n요소: {0}\nXML 문서에서 데이터를 지정하고 모델을 다시 로드하십시오."
            },
            {
                    "required_data_invalid",
                    "XML 문서에 필수 데이터가 유효하지 않습니다.\n요소: {0}\n유효하지 않은 데이터: {1}\nXML 문서에서 올바른 데이터를 지정하고 모델을 다시 로드하십시오."
            },
            {
                    "PMML_type_of_data_wrong",
                    "XML 문서에서 지정된 데이터 유형이 지정된 데이터 유형과 일치하지 않습니다.\n요소: {0}\n속성: {1}\n유효하지 않은 속성 값: {2}\nXML 문서에서 올바른 데이터를 지정하고 모델을 다시 로드하십시오."
            },
            {
                    "Matrix_#data_wrong",
                    "매트릭스 데이터가 대칭 또는 대각 매트릭스와 불일치합니다. \n계산된 행 수: {0}\n계산된 컬럼 수: {1}\nXML 문서에서 매트릭스를 지정하고 모델을 다시 로드하십시오."
            },
            {
                    "predicate_in_node_missing",
                    "{0} 요소에서 다음 술어 요소 중 하나가 누락되었습니다.\n요소: {1}\n또는\n요소: {2}\n또는\n요소: {3}\n또는\n요소: {4}\n또는\n요소: {5}\nXML 문서에서 술어를 지정하고 모델을 다시 로드하십시오."
            },
            {
                    "predicted_field_not_discrete",
                    "예측 필드가 이산되지 않았습니다.\n요소: {0}\n속성: {1}\n속성 값: {2}\nXML 문서에서 예측 필드를 지정하고 모델을 다시 로드하십시오."
            },
            {
                    "not_defined",
                    "XML에서 정의되지 않음"
            },
            {
                    "predicted_classes_size_wrong",
                    "예측 클래스 수가 해당 파티션 수와 일치하지 않습니다.\n예측 클래스 수: {0}\n파티션 수: {1}\nXML 문서에서 올바른 데이터를 지정하고 모델을 다시 로드하십시오."
            },
            {
                    "required_subelement_missing",
                    "XML 문서에서 {0} 요소의 필수 부속 요소가 누락되었습니다.\nXML 문서에서 요소를 지정하고 모델을 다시 로드하십시오."
            },
            {
                    "array_sizes_invalid",
                    "{0} 요소의 {1} 부속 요소가 XML 문서에 있는 {2} 요소의 {1} 부속 요소와 동일한 크기를 가져야 합니다.\nXML 문서에서 올바른 부속 요소를 지정하고 모델을 다시 로드하십시오."
            },
            {
                    "sizes_invalid",
                    "{0} 요소의 {1} 부속 요소가 XML 문서에 있는 {0} 요소의 {2} 부속 요소와 동일한 크기를 가져야 합니다.\nXML 문서에서 올바른 부속 요소를 지정하고 모델을 다시 로드하십시오."
            },
            {
                    "matrix_data_invalid",
                    "{0} 요소는 {1} 행과 {2} 컬럼에서 유효하지 않은 데이터를 가집니다. \nXML 문서에서 올바른 {0} 요소를 지정하고 모델을 다시 로드하십시오."
            },
            {
                    "attr_type_invalid",
                    "{0} 요소의 {1}=\"{2}\" 속성 값이 유효하지 않은 유형을 가집니다. 이것은 정수여야 합니다.\n XML 문서에서 올바른 속성을 지정하고 모델을 다시 로드하십시오."
            },
            {
                    "all_values_zero",
                    "{0} 요소의 {1} 부속 요소에서 모든 값이 0입니다.\n XML 문서에서 올바른 부속 요소를 지정하고 모델을 다시 로드하십시오."
            },
            {
                    "no_input_stream",
                    "사용 가능한 입력 스트림이 없으므로 모델을 저장할 수 없습니다.\nsaveAsXML(InputStream, OutputStream)을 사용하십시오."
            },
            {
                    "write_not_allowed",
                    "지정된 모델에 대해 모델 쓰기를 할 수 없습니다."
            },
            {
                    "encoding_not_supported",
                    "지정된 {0} 인코딩이 지원되지 않습니다."
            },
            {
                    "format_failed",
                    "오류 메시지 포맷팅에 실패했습니다."
            },


            // error messages for HTML format
            {
                    "cannot_initialize_parser_html",
                    "XML 구문 분석기를 초기화할 수 없습니다. ",
            },
            {
                    "parse_warning_html",
                    "XML 문서 구문 분석 중 경고: <ul><li>위치: <i>{0}</i><li>경고: {1}</ul>",
            },
            {
                    "parse_error_html",
                    "XML 문서 구문 분석 중 오류:<ul><li>위치: <i>{0}</i><li>오류: {1}</ul>",
            },
            {
                    "parse_fatal_html",
                    "XML 문서 구분 분석 중 심각한 오류:<ul><li>위치: <i>{0}</i><li>심각한 오류: {1}</ul>"
            },
            {
                    "location_html",
                    "{0} 행 및 {1} 컬럼 이전의 XML 문서를 점검하십시오.<p>"
            },
            {
                    "required_tag_missing_html",
                    "<p>XML 문서에서 <i>{0}</i> 필수 요소가 누락되었습니다.<p>XML 문서에서 <i>{0}</i> 요소를 지정하고 모델을 다시 로드하십시오.",
            },
            {
                    "required_tag_missing_or_html",
                    "<p>XML 문서에서 <i>{0}</i> 또는 <i>{1}</i> 필수 요소가 누락되었습니다.<p>XML 문서에서 <i>{0}</i> 또는 <i>{1}</i> 요소를 지정하고 모델을 다시 로드하십시오.",
            },
            {
                    "required_tag_in_tag_missing_html",
                    "<p>XML 문서에서 <i>{0}</i> 요소에 포함된 <i>{1}</i> 필수 요소가 누락되었습니다.<p>XML 문서에서 <i>{1}</i> 요소를 지정하고 모델을 다시 로드하십시오.",
            },
            {
                    "required_tag_with_attr_name_missing_html",
                    "<p>XML 문서에서 <i>{1}</i>=\"<i>{2}</i>\" 속성을 포함한 <i>{0}</i> 요소가 누락되었습니다.<p>XML 문서에서 <i>{1}</i>=\"<i>{2}</i>\" 속성을 포함한 <i>{0}</i> 요소를 지정하고 모델을 다시 로드하십시오.",
            },
            {
                    "required_attr_missing_html",
                    "<p>XML 문서에서 <i>{0}</i> 요소의 <i>{1}</i> 필수 속성이 누락되었습니다.<p>XML 문서에서 <i>{1}</i> 속성을 지정하고 모델을 다시 로드하십시오.",
            },
            {
                    "required_attr_missing_or_html",
                    "<p>XML 문서에서 <i>{0}</i> 요소의 <i>{1}</i> 또는 <i>{2}</i></ul> 필수 속성이 누락되었습니다.<p>XML 문서에서 <i>{1}</i> 또는 <i>{2}</i></ul> 속성을 지정하고 모델을 다시 로드하십시오.",
            },
            {
                    "attr_value_invalid_html",
                    "<p>XML 문서에서 <i>{0}</i> 요소의 <i>{1}</i>=\"<i>{2}</i>\" 속성 값이 유효하지 않습니다.<ul><li>요소: <i>{0}</i><li>속성: <i>{1}</i><li>유효하지 않은 속성 값: <i>{2}</i></ul><p>XML 문서에서 <i>{1}</i> 속성에 대해 유효한 값을 지정하고 모델을 다시 로드하십시오.",
            },
            {
                    "attr_value_invalid_or_html",
                    "<p>XML 문서에서 <i>{0}</i> 요소의 <i>{1}</i>=\"<i>{2}</i>\" 또는 <i>{3}</i>=\"<i>{4}</i>\" 속성 값이 유효하지 않습니다.<p>XML 문서에서 <i>{1}</i> 또는 <i>{3}</i> 속성에 대한 유효한 값을 지정하고 모델을 다시 로드하십시오.",
            },
            {
                    "attr_value_invalid_and_html",
                    "<p>XML 문서에서 <i>{0}</i> 요소의 <i>{1}</i>=\"<i>{2}</i>\" 속성 값 또는 <i>{3}</i> 요소의 <i>{4}</i>=\"<i>{5}</i>\" 속성 값이 유효하지 않습니다.<p>XML 문서에서 <i>{1}</i> 또는 <i>{4}</i> 속성에 대한 유효한 값을 지정하고 모델을 다시 로드하십시오.",
            },
            {
                    "attr_value_in_tag_invalid_html",
                    "<p>XML 문서에서 <i>{0}</i> 요소에 포함된 <i>{1}</i> 요소가 유효하지 않은 <i>{2}</i>=\"<i>{3}</i>\" 속성 값을 갖고 있습니다.<p>XML 문서에서 <i>{2}</i> 속성에 대한 유효한 값을 지정하고 모델을 다시 로드하십시오.",
            },
            {
                    "attr_value_not_unique_html",
                    "<p>XML 문서에서 <i>{0}</i> 요소의 <i>{1}</i>=\"<i>{2}</i>\" 속성 값이 고유하지 않습니다.<p>XML 문서에서 단 하나의 <i>{1}</i>=\"<i>{2}</i>\" 속성 값만을 지정하고 모델을 다시 로드하십시오.",
            },
            {
                    "required_data_missing_html",
                    "<p>XML 문서에서 <i>{0}</i> 요소의 필수 데이터가 누락되었습니다.<p>XML 문서에서 데이터를 지정하고 모델을 다시 로드하십시오."
            },
            {
                    "required_data_invalid_html",
                    "<p>XML 문서에서 <i>{0}</i> 요소의 <i>{1}</i>\" 데이터가 유효하지 않습니다.<p>XML 문서에서 유효한 데이터를 지정하고 모델을 다시 로드하십시오."
            },
            {
                    "PMML_type_of_data_wrong_html",
                    "<p>XML 문서에서 <i>{0}</i> 요소의 <i>{1}</i>=\"<i>{2}</i>\" 속성 값의 데이터 유형이 예상된 유형과 일치하지 않습니다.<p>XML 문서에서 <i>{1}</i> 속성에 대한 올바른 값을 지정하고 모델을 다시 로드하십시오.",
            },
            {
                    "Matrix_#data_wrong_html",
                    "<p>XML 문서에서 대칭 매트릭스의 계산된 행 수=<i>{0}</i> 및 계산된 컬럼 수=<i>{1}</i>이(가) 불일치합니다.<p>XML 문서에서 <i>nbRows</i> 및 <i>nbCols</i> 속성에 대한 올바른 값을 지정하고 모델을 다시 로드하십시오.",
            },
            {
                    "predicate_in_node_missing_html",
                    "<p>XML 문서에서 <i>{0}</i> 요소의 <i>{1}</i>,  <i>{2}</i>, <i>{3}</i> 또는 <i>{4}</i> 술어 요소가 누락되었습니다.<p>XML 문서에서 술어 요소를 지정하고 모델을 다시 로드하십시오.",
            },
            {
                    "predicted_field_not_discrete_html",
                    "<p>XML 문서에서 <i>{0}</i> 요소의 <i>{1}</i>=\"<i>{2}</i>\" 예측 필드가 범주 형식이 아닙니다. XML 문서에서 유효한 값을 지정하고 모델을 다시 로드하십시오.",
            },
            {
                    "tag_with_attr_name_missing_html",
                    "<p>XML 문서에서 <i>{1}</i>=\"<i>{2}</i>\" 속성을 포함한 <i>{0}</i> 요소가 누락되었습니다.<p>XML 문서에서 요소를 지정하고 모델을 다시 로드하십시오.",
            },
            {
                    "predicted_classes_size_wrong_html",
                    "<p>XML 문서에서 예측 클래스 수가 <i>{0}</i>이며 파티션 수가 <i>{1}</i>입니다. 일치하지 않습니다.<p>XML 문서에서 올바른 데이터를 지정하고 모델을 다시 로드하십시오.",
            },
            {
                    "required_subelement_missing_html",
                    "<p>XML 문서에서 <i>{0}</i> 요소의 필수 부속 요소가 누락되었습니다.<p>XML 문서에서 <i>{0}</i> 요소의 부속 요소를 지정하고 모델을 다시 로드하십시오.",
            },
            {
                    "array_sizes_invalid_html",
                    "<p><i>{0}</i> 요소의 <i>{1}</i> 부속 요소가 XML 문서에 있는 <i>{2}</i> 요소의 <i>{1}</i> 부속 요소와 동일한 크기를 가져야 합니다.<p>XML 문서에서 올바른 부속 요소를 지정하고 모델을 다시 로드하십시오.",
            },
            {
                    "sizes_invalid_html",
                    "<p><i>{0}</i> 요소의 <i>{1}</i> 부속 요소가 XML 문서에 있는 <i>{0}</i> 요소의 <i>{2}</i> 부속 요소와 동일한 크기를 가져야 합니다.<p>XML 문서에서 올바른 부속 요소를 지정하고 모델을 다시 로드하십시오.",
            },
            {
                    "matrix_data_invalid_html",
                    "<p>대칭적 <i>{0}</i> 요소가 <i>{1}</i> 행과 <i>{2}</i> 컬럼 그리고 <i>{2}</i> 행과 <i>{1}</i> 컬럼에서 유효하지 않은 데이터를 가집니다.<p>XML 문서에서 올바른 <i>{0}</i> 요소를 지정하고 모델을 다시 로드하십시오.",
            },
            {
                    "attr_type_invalid_html",
                    "<p><i>{0}</i> 요소의 <i>{1}</i>=\"<i>{2}</i>\" 속성 값이 유효하지 않은 유형을 가집니다. 이것은 정수여야 합니다.<p>XML 문서에서 올바른 속성을 지정하고 모델을 다시 로드하십시오.",
            },
            {
                    "all_values_zero_html",
                    "<p><i>{0}</i> 요소의 <i>{1}</i> 부속 요소에서 모든 값이 0입니다.<p>XML 문서에서 올바른 부속 요소를 지정하고 모델을 다시 로드하십시오.",
            },
            {
                    "no_input_stream_html",
                    "사용 가능한 입력 스트림이 없으므로 모델을 저장할 수 없습니다.<p>saveAsXML(InputStream, OutputStream)을 사용하십시오.",
            },
            {
                    "write_not_allowed_html",
                    "지정된 모델에 대해 모델 쓰기를 할 수 없습니다.",
            },
            {
                    "encoding_not_supported_html",
                    "지정된 {0} 인코딩이 지원되지 않습니다.",
            },
            {
                    "format_failed_html",
                    "오류 메시지 포맷팅에 실패했습니다.",
            },
            {
                    "PMML_size_#data_wrong_html",
                    "{0} 행 및 {1} 컬럼 이전의 XML 문서를 점검하십시오.<p><p><i>{2}</i> 요소의 <i>{3}</i>=\"<i>{4}</i>\" 속성 값이 <i>{5}</i> 데이터의 실제 수와 다릅니다.<p><p><p>XML 문서에서 올바른 속성 값을 지정하고 모델을 다시 로드할 수 있습니다."
            },
            {
                    "frequencies_array_size_wrong_html",
                    "{0} 행 및 {1} 컬럼 이전의 XML 문서를 점검하십시오.<p><p>XML 문서에서 <i>필드</i>=\"<i>{3}</i>\" 속성을 포함한 <i>{2}</i> 요소에 포함된 <i>{4}</i> 요소의 빈도 배열의 값 수가 가능한 값 수와 일치하지 않습니다.<p>XML 문서에서 올바른 데이터를 지정하고 모델을 다시 로드할 수 있습니다."
            },

            // warning messages
            {
                    "one_attr_value_invalid_html",
                    "<p>XML 문서에서 다음 속성 값 중 하나가 유효하지 않습니다. <ul><li>요소: <i>{0}</i><li>속성: <i>{1}</i><li>속성 값: <i>{2}</i></ul><p><ul><li>요소: <i>{3}</i><li>속성: <i>{4}</i><li>속성 값: <i>{5}</i></ul><p>"
            },

            // warning messages
            {
                    "attr_value_invalid_warning_html",
                    "<p>XML 문서에서 다음 속성 값이 유효하지 않습니다.<ul><li>요소: <i>{0}</i><li>속성: <i>{1}</i><li>속성 값: <i>{2}</i></ul><p>대신에 <i>{3}</i> 값이 사용됩니다."
            },

    };

    /**
     * ListResourceBundle calls this the first time it needs its lookup table and then keeps the
     * resulting map, so changes made to the array after that point are not seen by the bundle. The
     * layout is the contract here: rows of key/template pairs and nothing else. Some templates
     * reuse an index: "matrix_data_invalid_html" prints {1} and {2} twice with row and column
     * swapped, so only three arguments are needed. "attr_value_invalid_warning_html" takes the
     * value used instead as its fourth argument, {3}.
     */
    public Object[][] getContents() {
        // Returns the static array itself rather than a copy, so every instance of this class
        // builds its map from the same table. The row-and-column sentence of "location_html" also
        // appears at the start of "PMML_size_#data_wrong_html" and
        // "frequencies_array_size_wrong_html". Those two take row and column as {0} and {1}, and
        // their element details start at {2]. Formatting "PMML_size_#data_wrong_html" with ("12",
        // "5", "Array", "n", "3", "Array") names row 12, column 5, then the element Array with
        // n="3", for six arguments in all.
        return contents;
    }
}
