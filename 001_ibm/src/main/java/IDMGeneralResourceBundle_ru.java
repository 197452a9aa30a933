/*
 * Supplies Russian text and resource paths for a ListResourceBundle family, so that
 * ResourceBundle.getBundle with a Russian locale can resolve user-facing strings by key. Most
 * values are translated messages. A few are locale-independent data copied unchanged: a minimum
 * Java version string, icon paths, and a String array of twelve texture image paths. Keys absent
 * here fall back to the parent bundle chosen by the standard lookup chain.
 */
import java.util.ListResourceBundle;

/**
 * The _ru suffix is what ResourceBundle.getBundle matches against the locale's language. Renaming
 * the class or moving it out of the default package breaks that match for the base name in use.
 */
public class IDMGeneralResourceBundle_ru extends ListResourceBundle { 

   /**
    * Each row is a key/value pair. Every value is a String except "textures", which is a String[].
    * Calling getString on that key therefore throws ClassCastException; getStringArray or
    * getObject must be used instead. Tokens such as %EXPECTEDVERSION%, %NAME%, %URL% and {0} stay
    * unreplaced in the stored text, so callers must substitute them. A null key or value makes
    * ListResourceBundle throw NullPointerException when it builds its lookup table. The keys are
    * kept identical across the locale classes so every locale can resolve the same names.
    */
   static final Object[][] contents =
   {
   //LOCALIZE THIS
      {"loading_in_progress", "Идет загрузка модели..."},
      {"evaluation_version", "Пробная версия"},
      {"minimum_java_version", "1.3.0"},
      {"java_version_too_low", "Слишком старая версия Java. Минимальная требуемая версия Java - v%EXPECTEDVERSION%. Найдена версия Java v%FOUNDVERSION%."},

      {"color_legend", "Значение цветов"},
      {"export_to_html", "Экспорт в HTML"},
      {"export", "Экспорт"},
      {"export_in_progress", "Идет экспорт..."},
      {"background", "Вся популяция"},
      {"no_information", "Нет информации"},

      {"print_progress_title", "Идет печать..."},
      {"print_progress_text", "Подождите, пока завершится печать представления."},
      {"print_preview_progress_title", "Предварительный просмотр"},
      {"page_formatting_progress", "Форматируется страница {0}"},
      {"read_only", "Только чтение"},
      {"modified", "Изменено"},

      {"model_name", "Имя модели"},
      {"no_model_name", "Нет имени модели"},
      {"model_type", "Тип модели"},
      {"pmml_version", "Версия PMML"}, 
      {"xml_encoding", "Кодировка XML"},
      {"locator", "Координаты модели"},
      {"locator_description", "Описание координат"},

      {"txt_file", "Плоские файлы"},
      {"html_file", "Документы HTML"},
      {"gif_file", "Изображения GIF"},

      {"local_file", "Локальный файл:"},
      {"database_file", "Файл базы данных %NAME% с %URL%"},
      {"url_file", "Файл URL:"},

      {"expand", "Развернуть"},
      {"collapse", "Свернуть"},
      {"increase_by_one", "Увеличить на единицу"},
      {"increase_by_ten", "Увеличить на десять"},
      {"decrease_by_one", "Уменьшить на единицу"},
      {"decrease_by_ten", "Уменьшить на десять"},
      {"confirm_exit_title", "Подтверждение"},
      {"confirm_exit_msg", "Хотите выйти?"},
      {"do_you_want_to_save_text", "Модель изменена.\nХотите ее сохранить?"},
      {"view_is_being_initialized", "Представление инициализируется..."},
      {"id_column", "ID"},
      
      //Model Loading Warning dialog
      {"warning", "Предупреждения"},
      {"model_loading_warning", "Модель успешно загружена со следующими предупреждениями:"},
      {"error", "Ошибка"},
      //Warning message, used when a standard view cannot be displayed because of missing information
      //in the loaded model.
      {"information_is_missing", "<h2> Информация недоступна:</h2>В загруженной модели нет информации, которую можно было бы вывести в этом окне."},
      
      {"overwrite_file_question", "{0} уже существует.\nХотите заменить его?"},
      {"overwrite_key_question", "Модель с первичным ключом {0} уже существует.\nХотите заменить его?"},
      {"properties_will_be_lost_warning", "Выбранный формат не использует свойства. " + 
                                        "Если сохранить модель в этом формате, параметры в свойствах модели будут потеряны.\n" +
                                        "Чтобы сохранить параметры свойств, используйте другой формат.\n" +
                                        "Хотите продолжить?"},
      {"nothing_to_export_detailed_view", "Нечего экспортировать.\nРазверните один или несколько разделов."},

      {"splash_graphic", "icons/splash.gif"},
      {"splashEvaluation_graphic", "icons/splashEvaluation.gif"},
      {"logon_title", "Вход в систему"},
      {"logon_text", "Введите ID пользователя и пароль для этой базы данных."},
      {"user_id", "ID пользователя"},
      {"password", "Пароль"},
      {"cancel", "Отмена"},
      {"ok", "OK"},
      {"textures", new String[] {"icons/texture1.gif", "icons/texture2.gif", "icons/texture3.gif", "icons/texture4.gif", "icons/texture5.gif", "icons/texture6.gif",
      "icons/texture7.gif", "icons/texture8.gif", "icons/texture9.gif", "icons/texture10.gif", "icons/texture11.gif", "icons/texture12.gif"
      }}
               
   };
   /**
    * ListResourceBundle calls this to build its lookup map on first access.
    */
   public Object[][] getContents()
   {
      // Hands back the same static array on every call rather than a copy, so changes made through
      // the returned array would reach all users of the class.
      return contents;
   }
}
