/*
 * Provides the Japanese texts of the bundle family, selected by ResourceBundle.getBundle from the
 * _ja suffix for a Japanese locale. ListResourceBundle loads the pairs from getContents at the
 * first lookup and falls back to the parent bundle for keys absent here. As in the other locales,
 * the version and image paths are untranslated.
 */
import java.util.ListResourceBundle;

/**
 * The literals hold non-ASCII characters, so the source has to be compiled with an encoding that
 * matches the file, or the texts come out garbled.
 */
public class IDMGeneralResourceBundle_ja extends ListResourceBundle {
  /**
   * Rows use the same keys as the other locales. {0} marks a MessageFormat argument, and
   * %URL%-style tokens remain literal. The textures value is a String[], read with getStringArray
   * rather than getString.
   */
  static final Object[][] contents = {
		{"loading_in_progress", "モデルのロードが進行中..." },
		{"evaluation_version", "評価版" },
		{"minimum_java_version", "1.3.0" },
		{"java_version_too_low", "Java のバージョンが古すぎます。 Java バージョンは少なくとも v%EXPECTEDVERSION% でなければなりません。 Java v%FOUNDVERSION% が見つかりました。" },
 		{"color_legend", "カラー凡例"},
		{"export_to_html", "HTML にエクスポート"},
		{"export", "エクスポート"},
		{"export_in_progress", "エクスポートが進行中..."}, 	
		{"background", "合計母集団"}, 	
		{"no_information", "情報なし"},
		{"print_progress_title", "印刷中..."}, 
		{"print_progress_text", "ビューが印刷される間お待ちください。"}, 
		{"print_preview_progress_title", "印刷プレビュー"},
		{"page_formatting_progress", "ページ {0}をフォーマット中 "},
		{"read_only", "読み取り専用"}, 
		{"modified", "変更済み"}, 
		{"model_name", "モデル名"}, 
		{"no_model_name", "モデル名なし"}, 
		{"model_type", "モデル・タイプ"}, 
		{"pmml_version", "PMML バージョン"}, 
		{"xml_encoding", "XML エンコード方式"}, 
		{"locator", "モデル起点"},
		{"locator_description", "起点となる記述"}, 
		{"txt_file", "フラット・ファイル"}, 
		{"html_file", "HTML 文書"},
		{"gif_file", "GIF イメージ"},
		{"local_file", "ローカル・ファイル:"}, 
		{"database_file", "%URL% からのデータベース・ファイル %NAME%"}, 
		{"url_file", "URL ファイル:"}, 
		{"expand", "展開"}, 
		{"collapse", "縮小"}, 
		{"increase_by_one", "1 ずつ増加"},
		{"increase_by_ten", "10 ずつ増加"},
		{"decrease_by_one", "1 ずつ減少"}, 
		{"decrease_by_ten", "10 ずつ減少"}, 
		{"confirm_exit_title", "確認"}, 
		{"confirm_exit_msg", "終了しますか?"},
		{"do_you_want_to_save_text","モデルは変更されました。\n保管しますか?"},
		{"view_is_being_initialized","ビューが初期化されています..."},
		{"id_column", "ID"}, 
		{"warning", "警告"},
		{"model_loading_warning", "モデルが次の警告とともに正常にロードされました:"}, 
		{"error", "エラー"}, 
		{"information_is_missing", "<h2> 情報がありません:</h2>現在ロードされているモデルは、このビューで表示可能な情報を提供しません。"}, 
		{"overwrite_file_question", "{0} はすでに存在します。\n上書きしますか?"}, 
		{"overwrite_key_question", "主キー {0} を持つモデルはすでに存在します。\n上書きしますか?"}, 
		{"properties_will_be_lost_warning", "選択した形式はプロパティーを使用しません。 この形式を使用してモデルを保管した場合、モデル・プロパティーの設定が失われます。\nプロパティーの設定を保管したい場合は、別の形式を使用してください。\n続行しますか?"}, 
		{"nothing_to_export_detailed_view", "エクスポートするものがありません。\n1 つ以上のセクションを展開してください。"}, 
		{"splash_graphic", "icons/splash.gif"},
		{"splashEvaluation_graphic", "icons/splashEvaluation.gif"},

		// logon dialog.
		{"logon_title", "ログオン"},
		{"logon_text", "データベースのユーザー ID およびパスワードを入力してください。"},
		{"user_id", "ユーザー ID"},
		{"password", "パスワード"},
    	{"cancel","キャンセル"},
    	{"ok","OK"},
    	{"textures", new String[] { "icons/texture1.gif",  "icons/texture2.gif", "icons/texture3.gif", "icons/texture4.gif",
					"icons/texture5.gif", "icons/texture6.gif", "icons/texture7.gif", "icons/texture8.gif",
					"icons/texture9.gif", "icons/texture10.gif", "icons/texture11.gif", "icons/texture12.gif"}}
  };

  /**
   * ListResourceBundle calls this once and caches the result, which is the shared array itself,
   * not a copy.
   */
  public Object[][] getContents()
  {
      return contents;
  }
}
