/*
 * Supplies the English texts for a model chooser dialog as a ListResourceBundle. These cover
 * window titles, file type and format names, database connection and profile fields, logon and
 * row-selection prompts, table headers and tooltips. Callers look each text up by its string key.
 * ListResourceBundle obtains the pairs from getContents the first time a key is needed and answers
 * later lookups from its own table. Every key in the table is distinct and no other state is kept,
 * so the order of the rows does not change any lookup result.
 */
import java.util.ListResourceBundle;

/**
 * Every value in the table is a String, so getString succeeds for each listed key. A key missing
 * from the table makes the lookup fall through to any parent bundle and, without one, throw
 * MissingResourceException.
 */
public class IDMModelChooserDialogResourceBundle extends ListResourceBundle
{
   /**
    * Each row is a {key, value} pair. Several values contain an '&' before one letter, such as
    * '&Connect' or 'Forma&t:'. The bundle hands the string back unchanged, so whatever displays it
    * must deal with that character. The value of store_model_text holds two '\n' line feeds,
    * giving three lines in a component that honours them. The upper-case keys from RULEMODELS to
    * REGTESTRESULTS map those names to readable model type labels, for example CLASTESTRESULTS to
    * 'Classification Test'.
    */
   static final Object[][] contents =
   {
      // UI objects
      {"open_model", "Open a New Model"},
      {"save_model", "Save Model"},
      {"add_curve", "Add Curve"},
      {"local_file_system", "Local File System"},
      {"database", "Database"},
      {"pmml_file", "PMML files"},
      {"im_visualizer_file", "IM Visualizer files"},
      {"all_models_file", "All models"},
      {"pmml_format", "PMML format"},
      {"im_visualizer_format", "IM Visualizer format"},
      {"im_modeling_format", "IM Modeling format"},
      {"database_profiles", "Database Profiles"},
      {"easy_connect", "Use &defaults from IM Modeling"},
      {"host_name_label", "Host name"},
      {"port_number_label", "Port number"},
      {"database_name_label", "Database name"},
      {"use_profile", "Use a &profile"},
      {"profile_name_label", "Profile name"},
      {"connect", "&Connect"},
      {"connect_tooltip", "Connect to the database to list models in table"},
      {"no_table_loaded", "No table loaded"},
      {"current", "Current:"},
      {"add", "&New..."},
      {"add_tooltip", "Create a new database profile"},
      {"add_dialog_title", "Add New Database Profile"},
      {"edit", "&Edit..."},
      {"edit_tooltip", "Edit the current database profile"},
      {"edit_dialog_title", "Edit Database Profile"},
      {"remove", "&Delete"},
      {"remove_tooltip", "Delete the current database profile"},
      {"available_models", "Existing Models"},
      {"available_models_tooltip", "List of the models already present in the database"},
      {"from_database_name", "from database: "},
      {"from_profile_name", "from profile: "},
      {"new_model", "New Model"},
      {"open", "&Open"},
      {"save", "&Save"},
      {"file_type", "File &type:"},
      {"format", "Forma&t:"},
      {"save_changes_text", "You have changed or removed database profiles. Do you want to save these changes?"},
      {"save_changes_title", "Save Changes"},
      {"logon_title", "Logon"},
      {"logon_text", "Enter the user ID and the password of the database."},
      {"store_into_new_row", "Store the model into the new row."},
      {"store_into_selected_row", "Store the model into the selected row."},
      {"store_model_text", "You have created a new row but selected another one to save the model.\nIf you save the model in the selected row, the new row will be discarded.\nHow do you want to proceed?"},
      {"store_model_title", "Confirmation of Row Selection"},
      {"database_properties", "Database Properties"},
      {"profile_name", "Profile name"},
      {"profile_name_tooltip", "Name of the database profile"},
      {"jdbc_driver", "JDBC driver"},
      {"jdbc_driver_tooltip", "Class name of the JDBC driver to use to connect to the database"},
      {"database_url", "Database URL"},
      {"new_key", "Model &Key"},
      {"new_key_tooltip", "Key of the new model"},
      {"remove_model", "&Remove from Database"},
      {"remove_model_tooltip", "Remove the model having the specified key from the database"},
      {"new_name", "Model N&ame"},
      {"new_name_tooltip", "Name of the new model"},
      {"new_description", "Model Descri&ption"},
      {"new_description_tooltip", "Description of the new model"},
      {"new_type", "Model T&ype"},
      {"new_type_tooltip", "Type of the new model"},
      {"key_header", "Key"},
      {"model_name_header", "Model Name"},
      {"model_description_header", "Model Description"},
      {"model_type_header", "Model Type"},
      {"size_header", "Size (Kb)"},
      {"unknown", "Unknown"},
      {"database_url_tooltip", "JDBC URL of the database (jdbc:subprotocol://hostname/database_name)"},
      {"get_db_info", "Retrieve Database Information"},
      {"get_db_info_tooltip", "Retrieve the list of the tables and columns available on this database"},
      {"select", "<Select>"},
      {"schema", "Table schema"},
      {"schema_tooltip", "Schema of the table"},
      {"tablename", "Table name"},
      {"tablename_tooltip", "Name of the table in the database"},
      {"user_id", "&User ID"},
      {"user_id_tooltip", "User name to use for the connection"},
      {"column_names", "Column Names"},
      {"primary_key", "Primary key"},
      {"primary_key_tooltip", "Name of the column containing the primary key of the table"},
      {"model_name", "Model name"},
      {"model_name_tooltip", "Name of the column containing the name of the models"},
      {"model_data", "Model data"},
      {"model_data_tooltip", "Name of the column containing the models (BLOB or CLOB)"},
      {"model_description", "(Model description)"},
      {"model_description_tooltip", "Name of the column containing the textual description of the models (optional)"},
      {"model_type", "(Model type)"},
      {"model_type_tooltip", "Name of the column containing the type of the model (optional)"},
      {"properties", "(Properties)"},
      {"properties_tooltip", "Name of the optional column containing the properties of the model (BLOB)"},
      {"ok", "OK"},
      {"cancel", "Cancel"},
      {"help", "Help"},
      {"password", "&Password"},
      {"RULEMODELS", "Association"},
      {"CLUSTERMODELS", "Clustering"},
      {"CLASSIFMODELS", "Classification"},
      {"CLASTESTRESULTS", "Classification Test"},
      {"REGRESSIONMODELS", "Regression"},
      {"REGTESTRESULTS", "Regression Test"}
   };

   /**
    * Returns the content of this resource bundle.
    */
   public Object[][] getContents()
   {
      // Hands back the shared static array itself, not a copy. ListResourceBundle calls this when
      // it first builds its lookup table from the rows, and a row whose key or value is null would
      // make that build throw NullPointerException.
      return contents;
   }
}
