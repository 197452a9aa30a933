/*
 * Supplies the Japanese text for error and warning messages about reading, checking and saving an
 * XML model document, each found by a fixed string key. Its only behaviour is to hand a static
 * two-column table of key and text pairs to ListResourceBundle, which builds a lookup map from it
 * and answers getString or getObject calls by key. Most messages come in two forms. The plain form
 * separates its lines with newlines, and the form whose key ends in _html uses p, ul, li and i
 * markup for a view that renders HTML. Numbered placeholders from {0} to {5} stand for values that
 * the caller supplies when formatting.
 */
import java.io.Serializable;
import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class through the _ja suffix on its name when the requested
 * locale's language is Japanese. A key missing here is looked up in any parent bundle that
 * getBundle set. getString throws MissingResourceException if no bundle in that chain has the key.
 * The class has no instance fields, so every instance serves the same table, and two instances can
 * differ only in the parent link their base class holds.
 */
public class IDMErrorMessagesResourceBundle_ja
	extends ListResourceBundle
	implements Serializable
{

	/**
	 * ListResourceBundle calls this itself; message code does not. On the first lookup the base
	 * class copies the pairs into its own hash map and keeps that map, so changes made to the
	 * array after that point are not seen by that instance. Each row must have a String key and a
	 * non-null value, or the load throws. If a key were listed twice, the later row would replace
	 * the earlier one in the map, so new keys must not repeat existing ones.
	 */
	public Object[][] getContents()
	{
		// Returns the static array itself rather than a copy, so every instance of this bundle
		// passes the same row objects to its base class. Nothing in this class copies or changes
		// them, so the table is the same from first load to last.
		return contents;
	}

	/**
	 * Each key fixes which argument goes in which position, and the caller must pass values in
	 * that order. For example, formatting required_attr_missing with java.text.MessageFormat and
	 * the arguments Node and id puts Node after the element label and id after the attribute
	 * label. location_html takes a line and a column as {0} and {1}. PMML_size_#data_wrong_html
	 * and frequencies_array_size_wrong_html open with that same sentence, so their own details
	 * start at {2}. predicate_in_node_missing reads {0} to {5}, but its _html twin reads only {0}
	 * to {4}. cannot_initialize_parser has no placeholder and ends in a colon, so any detail must
	 * be appended after it.
	 */
	static final Object contents[][] = {

			{ "cannot_initialize_parser",
			 "XML パーサーを初期化できません: " },

			{ "parse_warning",
			 "構文解析中の警告。\nロケーション: {0}\nメッセージ: {1}" },
			{ "parse_error",
			 "構文解析中のエラー。\nロケーション: {0}\nメッセージ: {1}" },
			{ "parse_fatal",
			 "構文解析中の致命的エラー。\nロケーション: {0}\nメッセージ: {1}" },

			{ "required_tag_missing",
			 "XML 文書に必須エレメントがありません。\nエレメント: {0}\nXML 文書にエレメントを指定して、モデルを再ロードしてください。" },

			{ "required_tag_missing_or",
			 "XML 文書に必須エレメントがありません。\nエレメント: {0}\nまたは\nエレメント: {1}\nXML 文書にエレメントを指定して、モデルを再ロードしてください。" },

			{ "tag_with_attr_name_missing",
			 "XML 文書にタグがありません。\nエレメント: {0}\n属性: {1}\n属性値: {2}\nXML 文書にエレメントを指定して、モデルを再ロードしてください。" },

			{ "required_tag_in_tag_missing",
			 "XML 文書に必須エレメントがありません。\nエレメント: {0}\nエレメント: {1}\nXML 文書にエレメントを指定して、モデルを再ロードしてください。" },

			{ "required_tag_with_attr_name_missing",
			 "XML 文書に、属性 {1}=\"{2}\" を持つエレメント {0} がありません。属性 {1}=\"{2}\" を持つエレメント {0} を XML 文書に指定して、モデルを再ロードしてください。" },

			{ "required_attr_missing",
			 "XML 文書に必須属性がありません。\nエレメント: {0}\n属性: {1}\nXML 文書に属性を指定して、モデルを再ロードしてください。" },

			{ "required_attr_missing_or",
			 "XML 文書に必須属性がありません。\nエレメント: {0}\n属性: {1}\nまたは\n属性: {2}\nXML 文書に属性を指定して、モデルを再ロードしてください。" },

			{ "attr_value_invalid",
			 "属性の値が無効です。\nエレメント: {0}\n属性: {1}\n無効な属性値: {2}\nXML 文書に属性を指定して、モデルを再ロードしてください。" },

			{ "attr_value_invalid_or",
			 "1 つの属性値が無効です。\nエレメント: {0}\n属性: {1}\n属性値: {2}\nまたは\n属性: {3}\n属性値: {4}\nXML 文書に属性を指定して、モデルを再ロードしてください。" },

			{ "attr_value_invalid_and",
			 "1 つの属性値が無効です。\nエレメント: {0}\n属性: {1}\n属性値: {2}\nおよび\nエレメント: {3}\n属性: {4}\n属性値: {5}\nXML 文書に属性を指定して、モデルを再ロードしてください。" },

			{ "attr_value_in_tag_invalid",
			 "属性の値が無効です。\nエレメント: {0}\nエレメント: {1}\n属性: {2}\n無効な属性値: {3}\nXML 文書に属性を指定して、モデルを再ロードしてください。" },

			{ "attr_value_not_unique",
			 "属性値がユニークではありません。\nエレメント: {0}\n属性: {1}\nユニークではない属性値: {2}\nXML 文書にユニークな属性値を指定して、モデルを再ロードしてください。" },

			{ "required_data_missing",
			 "XML 文書に必須データがありません。\nエレメント: {0}\nXML 文書にデータを指定して、モデルを再ロードしてください。" },

			{ "required_data_invalid",
			 "XML 文書で必須データが無効です。\nエレメント: {0}\n無効なデータ: {1}\nXML 文書に正しいデータを指定して、モデルを再ロードしてください。" },

			{ "PMML_type_of_data_wrong",
			 "XML 文書に指定されたデータのタイプが指定のデータのタイプと一致しません。\nエレメント: {0}\n属性: {1}\n無効な属性値: {2}\nXML 文書に正しいデータを指定して、モデルを再ロードしてください。" },

			{ "Matrix_#data_wrong",
			 "対称または対角マトリックスのマトリックス・データに矛盾があります。\n計算された行数: {0}\n計算された列数: {1}\nXML 文書にマトリックスを指定して、モデルを再ロードしてください。" },

			{ "predicate_in_node_missing",
			 "{0} エレメントに次の述部エレメントのいずれかがありません。\nエレメント: {1}\nまたは\nエレメント: {2}\nまたは\nエレメント: {3}\nまたは\nエレメント: {4}\nまたは\nエレメント: {5}\nXML 文書に述部を指定して、モデルを再ロードしてください。" },

			{ "predicted_field_not_discrete",
			 "予測フィールドが離散的ではありません。\nエレメント: {0}\n属性: {1}\n属性値: {2}\nXML 文書に予測フィールドを指定して、モデルを再ロードしてください。" },

			{ "not_defined",
			 "XML に定義されていません" },

			{ "predicted_classes_size_wrong",
			 "予測クラスの数がこのパーティションの数と一致しません。\n予測クラス数: {0}\nパーティション数: {1}\nXML 文書に正しいデータを指定して、モデルを再ロードしてください。" },

			{ "required_subelement_missing",
			 "XML 文書にエレメント {0} の必須サブエレメントがありません。\nXML 文書にエレメントを指定して、モデルを再ロードしてください。" },

			{ "array_sizes_invalid",
			 "XML 文書のエレメント {0} のサブエレメント {1} のサイズは、エレメント {2} のサブエレメント {1} と同じでなければなりません。\nXML 文書の正しいサブエレメントを指定して、モデルを再ロードしてください。" },

			{ "sizes_invalid",
			 "XML 文書のエレメント {0} のサブエレメント {1} のサイズは、エレメント {0} のサブエレメント {2} と同じでなければなりません。\nXML 文書の正しいサブエレメントを指定して、モデルを再ロードしてください。" },

			{ "matrix_data_invalid",
			 "エレメント {0} の行 {1}、列 {2} のデータが無効です。\nXML 文書の正しい {0} エレメントを指定して、モデルを再ロードしてください。" },

			{ "attr_type_invalid",
			 "エレメント {0} の属性値 {1}=\"{2}\" のタイプが無効です。 これは整数でなければなりません。\n XML 文書の正しい属性を指定して、モデルを再ロードしてください。" },

			{ "all_values_zero",
			 "エレメント {0} のサブエレメント {1} は値がすべて 0 になっています。\n XML 文書の正しいサブエレメントを指定して、モデルを再ロードしてください。" },

			{ "no_input_stream",
			 "使用可能な入力ストリームがないため、モデルを保管できません。\nsaveAsXML(InputStream, OutputStream) を使用してください。" },

			{ "write_not_allowed",
			 "指定のモデルではモデルに書き込むことはできません。" },

			{ "encoding_not_supported",
			 "指定のコード化 {0} はサポートされていません。" },

			{ "format_failed",
			 "エラー・メッセージのフォーマットが失敗しました。" },

			{ "cannot_initialize_parser_html",
			 "XML パーサーを初期化できません: " },

			{ "parse_warning_html",
			 "XML 文書の構文解析中の警告:<ul><li>ロケーション: <i>{0}</i><li>警告: {1}</ul>" },

			{ "parse_error_html",
			 "XML 文書の構文解析中のエラー:<ul><li>ロケーション: <i>{0}</i><li>エラー: {1}</ul>" },

			{ "parse_fatal_html",
			 "XML 文書の構文解析中の致命的エラー:<ul><li>ロケーション: <i>{0}</i><li>致命的エラー: {1}</ul>" },
			 
			 { "location_html",
			 "行 {0} および列 {1} の前の XML 文書を確認してください。<p>" },

			{ "required_tag_missing_html",
			 "<p>XML 文書に必須エレメント <i>{0}</i> がありません。<p>XML 文書にエレメント <i>{0}</i> を指定して、モデルを再ロードしてください。" },

			{ "required_tag_missing_or_html",
			 "<p>XML 文書に必須エレメント <i>{0}</i> または <i>{1}</i> がありません。<p>XML 文書にエレメント <i>{0}</i> または <i>{1}</i> を指定して、モデルを再ロードしてください。" },

			{ "required_tag_in_tag_missing_html",
			 "<p>XML 文書に、エレメント <i>{0}</i> に含まれる必須エレメント <i>{1}</i> がありません。<p>XML 文書にエレメント <i>{1}</i> を指定して、モデルを再ロードしてください。" },

			{ "required_tag_with_attr_name_missing_html",
			 "<p>XML 文書に、属性 <i>{1}</i>=\"<i>{2}</i>\" を持つエレメント <i>{0}</i> がありません。<p>XML 文書に属性 <i>{1}</i>=\"<i>{2}</i>\" を持つエレメント <i>{0}</i> を指定して、モデルを再ロードしてください。" },
			 
			 { "required_attr_missing_html",
			 "<p>XML 文書にエレメント <i>{0}</i> の必須属性 <i>{1}</i> がありません。<p>XML 文書に属性 <i>{1}</i> を指定して、モデルを再ロードしてください。" },

			{ "required_attr_missing_or_html",
			 "<p>XML 文書にエレメント <i>{0}</i> の必須属性 <i>{1}</i> または <i>{2}</i></ul> がありません。<p>XML 文書に属性 <i>{1}</i> または <i>{2}</i></ul> を指定して、モデルを再ロードしてください。" },

			{ "attr_value_invalid_html",
			 "<p>XML 文書でエレメント <i>{0}</i> の属性値 <i>{1}</i>=\"<i>{2}</i>\" が無効です。<ul><li>エレメント: <i>{0}</i><li>属性: <i>{1}</i><li>無効な属性値: <i>{2}</i></ul><p>属性 <i>{1}</i> について有効な値を指定して、モデルを再ロードしてください。" },

			{ "attr_value_invalid_or_html",
			 "<p>XML 文書で、エレメント <i>{0}</i> の属性値 <i>{1}</i>=\"<i>{2}</i>\" または <i>{3}</i>=\"<i>{4}</i>\" が無効です。<p>XML 文書に属性 <i>{1}</i> または <i>{3}</i> の有効値を指定して、モデルを再ロードしてください。" },

			{ "attr_value_invalid_and_html",
			 "<p>XML 文書で、エレメント <i>{0}</i> の属性値 <i>{1}</i>=\"<i>{2}</i>\"、またはエレメント <i>{3}</i> の属性値 <i>{4}</i>=\"<i>{5}</i>\" が無効です。<p>XML 文書に属性 <i>{1}</i> または <i>{4}</i> の有効値を指定して、モデルを再ロードしてください。" },

			{ "attr_value_in_tag_invalid_html",
			 "<p>XML 文書で、エレメント <i>{0}</i> に含まれているエレメント <i>{1}</i> に無効な属性値 <i>{2}</i>=\"<i>{3}</i>\" があります。<p>XML 文書に属性 <i>{2}</i> の有効値を指定して、モデルを再ロードしてください。" },

			{ "attr_value_not_unique_html",
			 "<p>XML 文書で、エレメント <i>{0}</i> の属性値 <i>{1}</i>=\"<i>{2}</i>\" がユニークではありません。<p>XML 文書に固有の属性値 <i>{1}</i>=\"<i>{2}</i>\" を指定して、モデルを再ロードしてください。" },

			{ "required_data_missing_html",
			 "<p>XML 文書のエレメント <i>{0}</i> に必須データがありません。<p>XML 文書にデータを指定して、モデルを再ロードしてください。" },

			{ "required_data_invalid_html",
			 "<p>XML 文書で、エレメント <i>{0}</i> のデータ \"<i>{1}</i>\" が無効です。<p>XML 文書に有効なデータを指定して、モデルを再ロードしてください。" },

			{ "PMML_type_of_data_wrong_html",
			 "<p>XML 文書で、エレメント <i>{0}</i> の属性値 <i>{1}</i>=\"<i>{2}</i>\" のデータ・タイプが予期されたタイプと一致しません。<p>XML 文書に属性 <i>{1}</i> の正しい値を指定して、モデルを再ロードしてください。" },

			{ "Matrix_#data_wrong_html",
			 "<p>XML 文書で、対称マトリックスの計算された行数=<i>{0}</i> と計算された列数=<i>{1}</i> が矛盾しています。<p>属性 <i>nbRows</i> および <i>nbCols</i> について正しい値を XML 文書に指定して、モデルを再ロードしてください。" },

			{ "predicate_in_node_missing_html",
			 "<p>XML 文書のエレメント <i>{0}</i> に述部エレメント <i>{1}</i>、<i>{2}</i>、<i>{3}</i>、または <i>{4}</i> がありません。<p>XML 文書に述部エレメントを指定して、モデルを再ロードしてください。" },

			{ "predicted_field_not_discrete_html",
			 "<p>XML 文書で、エレメント <i>{0}</i> の述部フィールド <i>{1}</i>=\"<i>{2}</i>\" がカテゴリーではありません。XML 文書に有効なデータを指定して、モデルを再ロードしてください。" },

			{ "tag_with_attr_name_missing_html",
			 "<p>XML 文書に、属性 <i>{1}</i>=\"<i>{2}</i>\" を持つエレメント <i>{0}</i> がありません。<p>XML 文書にエレメントを指定して、モデルを再ロードしてください。" },

			{ "predicted_classes_size_wrong_html",
			 "<p>XML 文書で、予測クラスの数が <i>{0}</i> で、パーティションの数が <i>{1}</i> です。 これは一致しません。<p>XML 文書に正しいデータを指定して、モデルを再ロードしてください。" },

			{ "required_subelement_missing_html",
			 "<p>XML 文書にエレメント <i>{0}</i> の必須サブエレメントがありません。<p>XML 文書にエレメント <i>{0}</i> のサブエレメントを指定して、モデルを再ロードしてください。" },

			{ "array_sizes_invalid_html",
			 "<p>XML 文書のエレメント <i>{0}</i> のサブエレメント <i>{1}</i> のサイズは、エレメント <i>{2}</i> のサブエレメント <i>{1}</i> と同じでなければなりません。<p>XML 文書の正しいサブエレメントを指定して、モデルを再ロードしてください。" },

			{ "sizes_invalid_html",
			 "<p>XML 文書のエレメント <i>{0}</i> のサブエレメント <i>{1}</i> のサイズは、エレメント <i>{0}</i> のサブエレメント <i>{2}</i> と同じでなければなりません。<p>XML 文書の正しいサブエレメントを指定して、モデルを再ロードしてください。" },

			{ "matrix_data_invalid_html",
			 "<p>対称エレメント <i>{0}</i> の行 <i>{1}</i>、列 <i>{2}</i> のデータ、および行 <i>{2}</i>、列 <i>{1}</i> のデータが無効です。<p>XML 文書の正しい <i>{0}</i> エレメントを指定して、モデルを再ロードしてください。" },

			{ "attr_type_invalid_html",
			 "<p>エレメント <i>{0}</i> の属性値 <i>{1}</i>=\"<i>{2}</i>\" のタイプが無効です。これは整数でなければなりません。<p>XML 文書の正しい属性を指定して、モデルを再ロードしてください。" },

			{ "all_values_zero_html",
			 "<p>エレメント <i>{0}</i> のサブエレメント <i>{1}</i> は値がすべて 0 になっています。<p>XML 文書の正しいサブエレメントを指定して、モデルを再ロードしてください。" },

			{ "no_input_stream_html",
			 "使用可能な入力ストリームがないため、モデルを保管できません。<p>saveAsXML(InputStream, OutputStream) を使用してください。" },


			{ "write_not_allowed_html",
			 "指定のモデルではモデルに書き込むことはできません。" },

			{ "encoding_not_supported_html",
			 "指定のコード化 {0} はサポートされていません。" },

			{ "format_failed_html",
			 "エラー・メッセージのフォーマットが失敗しました。" },
			 
			 { "PMML_size_#data_wrong_html",
			 "行 {0} および列 {1} の前の XML 文書を確認してください。<p><p>エレメント <i>{2}</i> の属性値 <i>{3}</i>=\"<i>{4}</i>\" はデータ <i>{5}</i> の実際の数値とは異なっています。<p><p>XML 文書に正しい属性値を指定して、モデルを再ロードしてください。" },
			 
			 { "frequencies_array_size_wrong_html",
			 "行 {0} および列 {1} の前の XML 文書を確認してください。<p><p>XML 文書にある、属性が <i>field</i>=\"<i>{3}</i>\" のエレメント <i>{2}</i> に含まれている <i>{4}</i> で、頻度配列内の値の数が、考えられる値の数と一致しません。<p>XML 文書に正しい値を指定して、モデルを再ロードしてください。" },
			 
			 { "one_attr_value_invalid_html",
			 "<p>XML 文書で、次の属性値のいずれかが無効です:<ul><li>エレメント: <i>{0}</i><li>属性: <i>{1}</i><li>属性値: <i>{2}</i></ul><p><ul><li>エレメント: <i>{3}</i><li>属性: <i>{4}</i><li>属性値: <i>{5}</i></ul><p>" },
			 
			 { "attr_value_invalid_warning_html",
			 "<p>XML 文書で、次の属性値が無効です:<ul><li>エレメント: <i>{0}</i><li>属性: <i>{1}</i><li>属性値: <i>{2}</i></ul><p>代替値として <i>{3}</i> が使用されます。" }
};
}
