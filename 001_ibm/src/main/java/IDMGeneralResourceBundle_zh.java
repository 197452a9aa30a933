/*
 * Gives the Chinese-language counterpart of the Russian bundle. It uses the same keys and the same
 * non-translated values: the version string, the icon paths and the twelve-entry texture array.
 * The values are Chinese text that ResourceBundle.getBundle returns when the locale's language is
 * zh.
 */
import java.util.ListResourceBundle;

/**
 * The _zh suffix matches the language alone, so Chinese locales without a more specific bundle
 * class resolve here.
 */
public class IDMGeneralResourceBundle_zh extends ListResourceBundle { 

   /**
    * The keys and the placeholder tokens (%EXPECTEDVERSION%, %FOUNDVERSION%, %URL%, %NAME%, {0})
    * must match the other locales exactly, or callers that substitute them will fail. "textures"
    * again holds a String[], not a String.
    */
   static final Object[][] contents =
   {
   //LOCALIZE THIS
      {"loading_in_progress", "正在装入模型..."},
      {"evaluation_version", "评测版"},
      {"minimum_java_version", "1.3.0"},
      {"java_version_too_low", "Java 版本太低。所需的最低 Java 版本是 v%EXPECTEDVERSION%。找到 Java v%FOUNDVERSION%。"},

      {"color_legend", "颜色图注"},
      {"export_to_html", "导出至 HTML"},
      {"export", "导出"},
      {"export_in_progress", "正在导出..."},
      {"background", "全部群体"},
      {"no_information", "没有信息"},

      {"print_progress_title", "正在打印..."},
      {"print_progress_text", "正在打印视图，请稍候。"},
      {"print_preview_progress_title", "打印预览"},
      {"page_formatting_progress", "正在格式化第 {0} 页"},
      {"read_only", "只读"},
      {"modified", "已修改"},

      {"model_name", "模型名称"},
      {"no_model_name", "没有模型名称"},
      {"model_type", "模型类型"},
      {"pmml_version", "PMML 版本"}, 
      {"xml_encoding", "XML 编码"},
      {"locator", "模型原件"},
      {"locator_description", "原件描述"},

      {"txt_file", "纯文本文件"},
      {"html_file", "HTML 文档"},
      {"gif_file", "GIF 图像"},

      {"local_file", "本地文件："},
      {"database_file", "来自 %URL% 的数据库文件 %NAME%"},
      {"url_file", "URL 文件："},

      {"expand", "展开"},
      {"collapse", "折叠"},
      {"increase_by_one", "一个一个增加"},
      {"increase_by_ten", "十个十个增加"},
      {"decrease_by_one", "一个一个减少"},
      {"decrease_by_ten", "十个十个减少"},
      {"confirm_exit_title", "确认"},
      {"confirm_exit_msg", "要退出吗？"},
      {"do_you_want_to_save_text", "模型已被修改。\n要保存它吗？"},
      {"view_is_being_initialized", "正在初始化视图..."},
      {"id_column", "标识"},
      
      //Model Loading Warning dialog
      {"warning", "警告"},
      {"model_loading_warning", "模型已成功装入，但有以下警告："},
      {"error", "错误"},
      //Warning message, used when a standard view cannot be displayed because of missing information
      //in the loaded model.
      {"information_is_missing", "<h2>信息不可用：</h2>当前装入的模型不提供可在此视图中显示的信息。"},
      
      {"overwrite_file_question", "{0} 已经存在。\n要覆盖它吗？"},
      {"overwrite_key_question", "带有主键 {0} 的模型已存在。\n要覆盖它吗？"},
      {"properties_will_be_lost_warning", "所选择的格式不使用特性。如果使用此格式来保存模型，则模型特性中的设置将丢失。\n" +
                        "如果想要保存特性设置，请使用别的格式。\n" +
                        "要继续吗？"},
      {"nothing_to_export_detailed_view", "没有要导出的内容。\n请展开一个或几个部分。"},

      {"splash_graphic", "icons/splash.gif"},
      {"splashEvaluation_graphic", "icons/splashEvaluation.gif"},
      {"logon_title", "登录"},
      {"logon_text", "请输入数据库的用户标识和密码。"},
      {"user_id", "用户标识"},
      {"password", "密码"},
      {"cancel", "取消"},
      {"ok", "确定"},
      {"textures", new String[] {"icons/texture1.gif", "icons/texture2.gif", "icons/texture3.gif", "icons/texture4.gif", "icons/texture5.gif", "icons/texture6.gif",
      "icons/texture7.gif", "icons/texture8.gif", "icons/texture9.gif", "icons/texture10.gif", "icons/texture11.gif", "icons/texture12.gif"
      }}
               
   };
   /**
    * Called by ListResourceBundle when it first needs a key, to build its lookup table.
    */
   public Object[][] getContents()
   {
      // Returns the shared static array itself, so any change made through the result is visible
      // to every caller.
      return contents;
   }
}
