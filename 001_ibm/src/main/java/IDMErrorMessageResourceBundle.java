/*
 * Holds the English error and warning texts for printing, loading and saving models, database
 * connections and profiles, argument checking, licensing, security restrictions, memory shortage
 * and applet parameters. Two placeholder styles live side by side: java.text.MessageFormat
 * arguments such as {0} and {1}, and percent-delimited markers such as %ERROR%, %COLUMNNAME%,
 * %CURRENTTYPE% and %ARGUMENT%. MessageFormat leaves the percent markers as plain text, so they
 * need their own replacement. Embedded \n characters break the longer messages into lines. Many
 * dialogs draw on a key pair: a *_title caption and a matching *_text body.
 */
import java.util.ListResourceBundle;

/**
 * Every value here is a String, so getString works for each key. When ListResourceBundle builds
 * its lookup, it throws NullPointerException for a row with a null key or value, so each new row
 * needs both elements. A key given twice keeps only its later value.
 */
public class IDMErrorMessageResourceBundle extends ListResourceBundle {
  /**
   * {@inheritDoc}
   */
  public Object[][] getContents() {
    // Callers receive the static table itself. encoding_not_supported, save_file_not_found_msg,
    // save_file_io_error_msg and connection_failed_driver end in a colon, so any detail shown with
    // them follows directly after. license_internal_error and license_not_granted take two
    // arguments: {0} for the status and {1} for the return value, as their own text names them.
    return contents;
  }
  
  /**
   * In no_suitable_driver, {0}='d' and {1}='u' format to 'The JDBC driver "d" cannot be used with
   * the JDBC URL "u".' followed by a line break, and the escaped quotes become plain double
   * quotes. model_not_found_invalid needs both placeholder styles: formatting {0}='m1' gives
   * 'Cannot load the model m1.', while %ERROR% stays in place for separate replacement. The two
   * applet parameter messages contain single quotes, which MessageFormat treats as quoting and
   * drops, so they read as written only when shown unformatted. Any apostrophe added to a pattern
   * with arguments must be doubled.
   */
  static final Object[][] contents =
  {
      {"error", "Error"},
      {"print_security_error", "Security: The document cannot be printed."},
      {"print_security_msg", "This applet has restricted access to the system."},
      {"print_error_msg", "The following error occured during the printing:"},
      {"print_error_title", "An Error Occured During Printing"},
      {"cannot_load_model", "Cannot load the model"},
      {"model_file_not_found", "Cannot load the model {0}."},
      {"model_not_found_invalid", "Cannot load the model {0}.\nThe reason could be the invalid parameter:\n%ERROR%"},
      {"invalid_format_error", "The model that you want to load does not have a valid format, or it is corrupted."},
      {"model_loading_error", "The following error occured during the loading of the model:"},
      {"no_suitable_visualizer_error","No suitable visualizer is available to load this model."},
      {"security_load_error","Security restriction:\nThis application is not authorized to load the model."},
      {"encoding_not_supported","Given encoding is not supported: "},
      {"save_error", "The file cannot be saved."},
      {"save_security_msg","Security: This applet has restricted access to the system."},
      {"save_file_not_found_msg","The specified file cannot be created: "},
      {"save_file_io_error_msg","A problem occurred while exporting the data: "},
      {"model_deleting_error", "The model cannot be deleted."},
      {"connection_failed_title", "Connection Failed"},
      {"connection_failed_driver", "The connection to the database failed because the specified driver cannot be found. \n\nReason is that JDBC driver name in profile is not correct (Lower-and Uppercase!)\nor\nthe file which includes the driver is not copied into lib subdirectory of the <IMVisualizationInstallDirectory>.\n\nSpecified driver:"},
      {"connection_failed_sql", "The connection to the database failed due to the following database error:"},
      {"connection_failed_security", "The connection to the database failed due to the following security exception:"},
      {"no_suitable_driver", "The JDBC driver \"{0}\" cannot be used with the JDBC URL \"{1}\".\nCheck that you have specified the correct URL and driver."},
      {"no_profile_selected_title", "No Profile Selected"},
      {"no_profile_selected_text", "Select a profile to edit first."},
      {"changes_not_saved_title", "Table Changes Cannot Be Saved"},
      {"changes_not_saved_text", "The changes to the table cannot be saved due to the following error:"},
      {"profiles_not_saved_title", "Database Profiles Cannot Be Saved"},
      {"profiles_not_saved_text", "The database profiles cannot be saved due to the following error:"},
      {"profiles_not_loaded_title", "Database Profiles Cannot Be Loaded"},
      {"profiles_not_loaded_text", "The database profiles cannot be loaded due to the following error:"},
      {"profile_name_same_title", "Database Profile Name Exists"},
      {"profile_name_same_text", "The specified database profile name exists, choose another name."},
      {"row_not_found","The specified row cannot be found."},
      {"wrong_data_type","Wrong type of data for %COLUMNNAME%. Specify a CLOB or BLOB source."},
      {"type_not_supported","The SQL type of the current column is not supported. (Current type: %CURRENTTYPE%, supported types: BLOB, CLOB, VARBINARY, LONGVARBINARY, VARCHAR, LONGVARCHAR)"},
      {"not_enough_info_title", "Insufficient Information"},
      {"not_enough_info_short", "The information you have entered is not sufficient."},
      {"not_enough_info_text", "The information you have entered is not sufficient. Enter at least a profile name, the name of the jdbc driver, the database URL, the name of the table, and the name of the columns containing the primary key, the model name and the model data."},
      {"not_enough_info_dbtext", "Enter at least a database name, a host name and a port number."},
      {"wrong_type_model_title", "Wrong SQL Type for Model Data"},
      {"wrong_type_model_text", "The column containing the model data does not contain the correct type of data. Specify a column containing BLOB, VARBINARY, LONGVARBINARY, CLOB, VARCHAR or LONGVARCHAR SQL Types!"},
      {"wrong_type_props_title", "Wrong SQL Type for Properties"},
      {"wrong_type_props_text", "The column containing the properties does not contain the correct type of data. Specify a column containing BLOB, VARBINARY or LONGVARBINARY SQL Types!"},
      {"key_must_be_numeric", "The key must be numeric"},
            
      {"specify_profile_name","Specify a profile name after this argument."},
      {"specify_jdbc_url", "Specify the JDBC URL of the database after this argument."},
      {"specify_db_name", "Specify the database name after this argument."},
      {"specify_db_hostname", "Specify the hostname of database after this argument."},
      {"specify_db_portnumber", "Specify the portnumber of database after this argument."},
      {"specify_db_url", "Specify the database URL after this argument."},
     {"specify_driver", "Specify a JDBC Driver after this argument."},
     {"specify_password", "Specify the database password after this argument."},
     {"specify_user_id","Specfiy the user ID after this argument."},
     {"specify_table_name", "Specify the name of the database table after this argument."},
     {"specify_key_column", "Specify the name of the column containing the primary key after this argument."},
     {"specify_model_column", "Specify the name of the column containing the model data after this argument."},
     {"specify_prop_column", "Specify the name of the column containing the properties after this argument."},
     {"specify_int_key", "Specify the primary key as a SQL INT after this argument."},
     {"specify_valid_int_key", "The specified value is not a valid SQL INT. Specify a valid primary key."},
     {"specify_valid_char_key", "Specify the primary key as an SQL CHAR after this argument."},
     {"key_is_missing_error", "The key of the model was not specified."},
     {"password_is_missing_error", "The password for the database was not specified."},
     {"jdbc_driver_is_missing_error", "The name of the JDBC driver to use for the connection with the database was not specified."},
     {"table_name_is_missing_error", "The name of the database table was not specified."},
     {"user_name_is_missing_error", "The user ID to use for the connection with the database was not specified."},
     {"model_column_name_is_missing_error", "The name of the table column containing the models was not specified."},
     {"key_column_name_is_missing_error", "The name of the table column containing the primary keys was not specified."},
     {"profile_load_error", "The following error occured during the loading of the database profile:\n%ERROR%"},
     {"db_connect_error", "The following error occured during the database connection:\n%ERROR%"},
     {"invalid_parameter", "The database connection was not possible, the reason could be the invalid parameter:\n%ERROR%"},
     {"driver_not_found_error", "The specified JDBC Driver cannot be found:\n%ERROR%"},
     {"argument_error", "The following error regarding the argument \"%ARGUMENT%\" occurred:\n%ERROR%"},
     {"general_error", "The following error occurred:\n%ERROR%"},
     
     {"license_error", "ITLM license error\n%ERROR%"},
     {"license_internal_error", "The application could not start, because of an internal error.\nITLM status was {0} and ITLM return value was {1}."},
     {"license_not_granted", "The application could not start, because a license cannot processed or granted by IBM Tivoli License Manager\nITLM status was {0} and ITLM return value was {1}."},
     
     {"security_restriction", "Security restriction"},
     {"security_function_non_available", "This function is not available because this applet has only\na restricted access to the system."},
     
     {"change_locale_security_error", "The locale cannot be changed because this applet has a\nrestricted access to the system."},
     
     {"out_of_memory_view_init", "This view cannot be initialized because\nthere is not enough available memory."},
     {"out_of_memory", "The action cannot be done because\nthere is not enough memory available."},
     
     {"invalid_model_parameter_error", "The required applet parameter 'model=...' is missing or invalid in the HTML page."},
     {"invalid_view_parameter_error", "The required applet parameter 'view=...' in missing or invalid in the HTML page."},
  };
}
