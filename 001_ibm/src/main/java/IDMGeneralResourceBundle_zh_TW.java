import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for the zh_TW locale because its name is the base name
 * IDMGeneralResourceBundle plus the _zh_TW suffix, so renaming either part stops it from loading
 * for that locale. A key not found here is looked up in the parent bundle, if one is found. A key
 * found nowhere makes getString throw MissingResourceException.
 */
public class IDMGeneralResourceBundle_zh_TW extends ListResourceBundle {
    /**
     * Each row is a key and its value. Keys are matched exactly and case-sensitively, so they must
     * stay the same in every locale. Tokens such as %EXPECTEDVERSION%, %FOUNDVERSION%, %URL%,
     * %NAME% and {0} must stay unchanged inside the translated text. Image paths and the version
     * string are also looked up here, and for this locale they override any parent value. The
     * textures value is a String[] of 12 paths: read it with getStringArray, because getString on
     * it throws ClassCastException.
     */
    static final Object[][] contents = {
        // locale-specific resources
        {"loading_in_progress", "正在載入模型..."},   // "Loading model..."
        {"evaluation_version", "評估版"},   // "Evaluation Version"
        {"minimum_java_version", "1.3.0"},
        {"java_version_too_low", "Java 版本太舊。Java 版本的最低要求為 v%EXPECTEDVERSION%；" + // "The Java version is too old.  The Java version needs to be at least v%EXPECTEDVERSION%. The Java version found is v%FOUNDVERSION%."
                                 "所發現的 Java 版本為 v%FOUNDVERSION%。"},
        {"color_legend", "色彩圖註"},   // "Color legend"
        {"export_to_html", "匯出至 HTML"},   // "Export to HTML"
        {"export", "匯出"},   // "Export"
        {"export_in_progress", "正在匯出..."},   // "Export in progress..."
        {"background", "母體總計"},   // "Parent"
        {"no_information", "沒有資訊"},   // "No information"
        {"print_progress_title", "正在列印..."},   // "Printing..."
        {"print_progress_text", "列印檢視畫面時，請稍候。"},   // "Please wait while the view is being printed."
        {"print_preview_progress_title", "預覽列印"},   // "Print preview"
        {"page_formatting_progress", "正在格式化頁面 {0}"},   // "Page formatting in progress: {0}"
        {"read_only", "唯讀"},   // "Read Only"
        {"modified", "已修改"},   // "Modified"
        {"model_name", "模型名稱"},   // "Model name"
        {"no_model_name", "沒有模型名稱"},   // "No model name"
        {"model_type", "模型類型"},   // "Model type"
        {"pmml_version", "PMML 版本"},   // "PMML version"
        {"xml_encoding", "XML 編碼"},   // "XML encoding"
        {"locator", "模型原點"},   // "Locator"
        {"locator_description", "原點說明"},   // "Locator description"
        {"txt_file", "純文字檔"},   // "Text File"
        {"html_file", "HTML 文件"},   // "HTML File"
        {"gif_file", "GIF 影像"},   // "GIF Image"
        {"local_file", "本端檔案："},   // "Local file: "
        {"database_file", "%URL% 中的資料庫檔案 %NAME% "},   // "Database file %NAME% from %URL%"
        {"url_file", "URL 檔案："},   // URL file: "
        {"expand", "展開"},   // "Expand"
        {"collapse", "收合"},   // "Collapse"
        {"increase_by_one", "以一個為遞增單位"},   // "Increase by one"
        {"increase_by_ten", "以十個為遞增單位"},   // "Increase by ten"
        {"decrease_by_one", "以一個為遞減單位"},   // "Decrease by one"
        {"decrease_by_ten", "以十個為遞減單位"},   // "Decrease by ten"
        {"confirm_exit_title", "確認"},   // "Confirm"
        {"confirm_exit_msg", "您要結束嗎？"},   // "Do you want to exit?"
        {"do_you_want_to_save_text", "該模型已被修改。\n您要儲存模型嗎？"},   // "This model has been modified.\nDo you want to save the model?"
        {"view_is_being_initialized", "正在起始設定檢視畫面..."},   // "The view is being initialized..."
        {"id_column", "ID"},
        {"warning", "警告"},   // "Warning"
        {"model_loading_warning", "已順利載入模型，但有下列警告："},   // "The model has been loaded successfully but there are the following warnings:"
        {"error", "錯誤"},   // "Error"

        {"information_is_missing", "<h2> 沒有可用的資料：</h2>目前已載入的模型並未提供可在此一檢視畫面中顯示的資訊。"},
            // "<h2>Requested information in not available</h2>The current loaded model does not provide the information that this viewer requires."
        {"overwrite_file_question", "{0} 已存在。\n您要覆寫該檔案嗎？"},
            // "{0} already exists.\nDo you want to overwrite the file?"
        {"overwrite_key_question", "具有主要索引鍵 {0} 的模型已存在。\n您要覆寫該檔案嗎？"},
            // "A model with primary key {0} already exists.\nDo you want to overwrite it?"
        {"properties_will_be_lost_warning", "您選取的格式沒有使用內容。如果您要使用這個格式儲存模型，則會遺失模型中現有的內容設定值。\n如果您想要儲存內容的設定值，請改用其他的格式。\n您要繼續嗎？"},
        {"nothing_to_export_detailed_view", "沒有標的可供匯出。\n請展開一或多個區段。"},
            // "Nothing to export.\nPlease expand one or more sections."

        {"splash_graphic", "icons/splash.gif"},
        {"splashEvaluation_graphic", "icons/splashEvaluation.gif"},

        {"logon_title", "登入"},   // "Logon"
        {"logon_text", "輸入資料庫的使用者 ID 和密碼。"},   // "Enter user ID and password for the database."
        {"user_id", "使用者 ID"},   // "User ID"
        {"password", "密碼"},   // "Password"
        {"cancel", "取消"},
        {"ok", "確定"},
        {"textures", new String[] {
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
        }}};

    /**
     * Returns the shared static array itself, not a copy. ListResourceBundle reads the rows once
     * to build its lookup map, so rows replaced after that are not seen by lookups. If a key
     * appears twice, the later row wins.
     */
    public Object[][] getContents() {
        return contents;
    }
    /**
     * getBundle creates the bundle through this public no-argument constructor, so making it
     * non-public stops the bundle from loading.
     */
    public IDMGeneralResourceBundle_zh_TW() {
    }
}
