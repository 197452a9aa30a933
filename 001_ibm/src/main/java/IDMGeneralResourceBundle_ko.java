/*
 * Supplies the Korean user-interface text and shared image paths as a ListResourceBundle, a fixed
 * key/value table read by the standard ResourceBundle lookup. ResourceBundle.getBundle selects
 * this class by its _ko suffix for a Korean locale. The first lookup calls getContents once and
 * builds a hash map from the pairs. A key missing here is then looked up in the parent bundle, if
 * one exists.
 */
import java.util.ListResourceBundle;

/**
 * Must stay public with its implicit no-argument constructor so that getBundle can create it by
 * class name.
 */
public class IDMGeneralResourceBundle_ko extends ListResourceBundle {
	/**
	 * Each row is {key, value}. A null key or value makes the first lookup throw
	 * NullPointerException, and a repeated key keeps the later row. Most values are String, but
	 * "textures" holds a String[] of twelve paths. Read it with getStringArray or getObject,
	 * because getString would throw ClassCastException. Tokens such as %EXPECTEDVERSION%, %URL%
	 * and {0} come back verbatim, since the bundle substitutes nothing.
	 */
	static final Object[][] contents =
		{
			{ "loading_in_progress", "모델 로드 진행 중..." },
			{ "evaluation_version", "평가 버전"},
			{ "minimum_java_version", "1.3.0" },
			{ "java_version_too_low",
                          "Java 버전이 너무 낮습니다. 필요한 최소 Java 버전은 "
                          +"v%EXPECTEDVERSION%입니다. Java v%FOUNDVERSION%이"
                          +"(가) 발견되었습니다." },
			{ "color_legend", "색상 범례" },
			{ "export_to_html", "HTML로 익스포트" },
			{ "export", "익스포트" },
			{ "export_in_progress", "익스포트 진행 중..."},
			{ "background", "전체 채우기" },
                        { "no_information", "정보 없음" },
                        { "print_progress_title", "인쇄 중..." },
                        { "print_progress_text","뷰가 인쇄되는 동안 잠시 기다리십시오." },
                        { "print_preview_progress_title", "인쇄 미리보기" },
                        { "page_formatting_progress", "{0} 페이지 포맷팅" },
					{ "read_only", "읽기 전용" },
					{ "modified", "수정됨" },
			{ "model_name", "모델 이름" },
			{ "no_model_name", "모델 이름 없음" },
			{ "model_type", "모델 유형" },
			{ "pmml_version", "PMML 버전"},
			{ "xml_encoding", "XML 인코딩"},
                        { "locator", "모델 원점"},
                        { "locator_description", "원점 설명"},
			{ "txt_file", "플랫 파일" },
			{ "html_file", "HTML 문서" },
			{ "gif_file", "GIF 이미지"},
			{ "local_file", "로컬 파일:"},
			{ "database_file", "%URL%의 %NAME% 데이터베이스 파일"},
			{ "url_file", "URL 파일:"},
			{ "expand", "펼치기"},
			{ "collapse", "접기"},
			{ "increase_by_one", "1씩 증가"},
			{ "increase_by_ten", "10씩 증가"},
			{ "decrease_by_one", "1씩 감소"},
			{ "decrease_by_ten", "10씩 감소"},
			{ "confirm_exit_title", "확인"},
			{ "confirm_exit_msg", "종료하시겠습니까?"},
			{ "do_you_want_to_save_text",
                          "모델이 수정되었습니다.\n저장하시겠습니까?"	},
			{ "view_is_being_initialized",
                          "뷰를 초기화하는 중..." },
			{ "id_column", "ID" },
			{ "warning", "경고" },
			{ "model_loading_warning",
                          "다음 경고와 함께 모델이 성공적으로 로드되었습니다." },
			{ "error", "오류"	},
                        { "information_is_missing",
                          "<h2>사용 불가능한 정보:</h2>"
                          +"현재 로드된 모델이 이 뷰에 표시할 수 있는 정보를 "
                          +"제공하지 않습니다." },
			{ "overwrite_file_question",
                          "{0}이(가) 이미 존재합니다.\n겹쳐쓰시겠습니까?"},
			{ "overwrite_key_question",
                          "{0} 기본 키를 가진 모델이 이미 존재합니다.\n"+
                          "겹쳐쓰시겠습니까?"},
			{ "properties_will_be_lost_warning",
                          "선택한 형식이 등록 정보를 사용하지 않습니다. "
                          +"이 형식을 사용하여 모델을 저장하면 모델 등록 정보"
                          +"의 설정값이 손실됩니다.\n"+
                          "등록 정보 설정값을 저장하려면 다른 형식을 사용하십시오.\n"+
                          "계속하시겠습니까?"},
			{ "nothing_to_export_detailed_view",
                          "익스포트할 것이 없습니다.\n하나 이상의 섹션을 펼치십시오." },
                        { "splash_graphic", "icons/splash.gif" },
                        { "splashEvaluation_graphic", "icons/splashEvaluation.gif" },
			{ "logon_title", "로그온"},
			{ "logon_text",
                          "데이터베이스의 사용자 ID 및 암호를 입력하십시오."},
			{ "user_id", "사용자 ID"},
			{ "password", "암호"},
			{ "cancel", "취소"},
			{ "ok", "확인"},
			{ "textures",
                          new String[] {
                              "icons/texture1.gif",
                              "icons/texture2.gif",
                              "icons/texture3.gif",
                              "icons/texture4.gif",
                              "icons/texture5.gif",
                              "icons/texture6.gif",
                              "icons/texture7.gif",
                              "icons/texture8.gif",
                              "icons/texture9.gif",
                              "icons/texture10.gif",
                              "icons/texture11.gif",
                              "icons/texture12.gif"
                          }
                        },
		};

	/**
	 * Returns the static array itself, not a copy. ListResourceBundle reads it only once to fill
	 * its lookup map, so later edits to the rows are not seen through this bundle.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
