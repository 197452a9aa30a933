/*
 * Supplies the default-locale text for the scoring API's error and status messages as a
 * ListResourceBundle, where each entry pairs a lookup key with a message and
 * ResourceBundle.getString returns the message for a key. Keys are grouped by the area that
 * reports them: record checks, model loading, record scoring, table-scorer validation and general
 * table-scorer errors. The key prefixes mirror those groups. Messages containing {0} are
 * MessageFormat patterns, so a caller substitutes one argument, such as a field name or a query,
 * before showing them. IDMUtilities.format can do this substitution while keeping apostrophes
 * intact. Localized variants would be sibling classes whose names add a locale suffix, and this
 * class is their fallback.
 */
package com.ibm.iminer.scoring;

import java.util.ListResourceBundle;

/** A resource bundle class for the table scorer API.
 * 
 */
public class ScoringResourceBundle extends ListResourceBundle {

   /**
    * ListResourceBundle calls this on the first lookup to build its internal key table, so later
    * changes to the array would not be seen; asking getString for a key that is absent throws
    * MissingResourceException rather than returning null.
    */
   public Object[][] getContents() { return contents; }

   /**
    * Each inner array is a {key, message} pair, with a String key at index 0 and the message at
    * index 1; a null in either slot makes building the lookup table throw NullPointerException,
    * and if a key appeared twice the later pair would win. Example:
    * getString("model_specified_query") yields "Specified model query: {0}", and formatting it
    * with the argument "SELECT m FROM t WHERE id=1" gives "Specified model query: SELECT m FROM t
    * WHERE id=1".
    */
   private static final Object[][] contents = {

      // record checker
      {"record_wrong_categorical_value", "The field with the name \"{0}\" is of categorical type. It has a value associated to it that cannot be casted to the correct data type."},
      {"record_wrong_numerical_value", "The field with the name \"{0}\" is of numerical type. It has a value associated to it that cannot be casted to the correct data type."},
      {"record_categorical_field_type", "A value associated to a categorical field must be an instance of java.lang.String."},
      {"record_numerical_field_type", "A value associated to a numerical field must be castable to java.lang.Double."},
      {"record_unspecified", "The specified record is null, or it does not contain any data."},
      {"record_no_known_fields", "The specified record does not contain any of the known active mining fields."},

      //  model loader
      {"model_xml_file_corrupted", "The content of the model given by the path \"{0}\" might be damaged."},
      {"model_pmml_format_expected", "The model is expected to be in PMML format."},
      {"model_pmml_corrupted", "The specified model does not have the correct PMML format."},
      {"model_pathname_null", "The path to the mining model is set to null or \"\"."},
      {"model_io_exception", "IOException occurred when trying to access the specified mining model."},
      {"model_file_not_found_exception", "FileNotFoundException occurred when trying to access file given by the path \"{0}\"."},
      {"model_not_loaded", "The specified mining model is not yet loaded."},
      {"model_incorrect_query", "The specified model query is incorrect."},
      {"model_specified_query", "Specified model query: {0}"},
      {"model_expected_query_format", "Expected format for model query: \"SELECT <model-column> FROM <model-table> WHERE <search-condition>\""},
      {"model_undefined_model_query", "Undefined model query."},
      {"model_specified_model_is_null", "The specified mining model is null."},
      {"model_cannot_find_model_with_model_query", "Cannot find a mining model using the specified model query."},
      {"model_unsupported_udt_for_model", "The model query selects a mining model with an unsupported user defined type."},
      {"model_supported_udt_for_model", "Supported user defined types: DM_ClusteringModel, DM_RegressionModel, DM_ClasModel"},
      {"model_locator_null", "One of the function parameters is set to null or \"\"."},
      {"model_not_found_in_table", "The specified model could not be found in the database table."},

      // record scorer
      {"modeltype_unknown", "The type of the model read from the database is unknown."},
      {"result_field_not_computed", "The result field \"{0}\" is not computed by the actual record scorer due to the actual model type."},
      {"result_actual_model_type", "Actual model type: {0}"},
      {"result_computed_result_fields", "Computed result fields: {0}"},
      {"result_unspecified_model_type", "The actual model type is unspecified or unknown."},
      {"result_number_format_exception", "The result is damaged: a number format exception occurred."},

      // table scorer's validation
      {"validation_connection_not_valid", "The specified java.sql.Connection object is not valid: it is either null or closed."},
      {"validation_no_input_table", "No input table defined."},
      {"validation_no_output_table", "No output table defined."},
      {"validation_no_input_mapping", "No input mapping defined."},
      {"validation_no_output_mapping", "No output mapping defined."},
      {"validation_no_model_query", "No model query defined."},
      {"validation_error_model_query", "The specified model query is not in the expected format."},
      {"validation_actual_model_query", "The actual model query is: {0}."},
      {"validation_model_query_expected_format", "The expected format for the model query is: \"SELECT modelColumn FROM modelTable WHERE seach-condition\"."},
      {"validation_cannot_read_model_table", "Cannot read the name of the model table."},
      {"validation_cannot_read_model_column", "Cannot read the name of the model column."},
      {"validation_cannot_read_model_where_clause", "Cannot read the WHERE-clause that selects a mining model from the model table."},
      {"validation_cannot_map_result_to_output_cols", "The result fields cannot be mapped to columns of the output table."},
      {"validation_undefined_model_type", "Undefined model type."},
      {"validation_connection_null_or_closed", "The specified connection is either null or closed."},
      {"validation_model_not_initialized", "The specified mining model is not yet initialized."},

      // table scorer
      {"error_cannot_find_pmml_parser_class", "The PMML parser class cannot be found."},
      {"error_cannot_access_pmml_parser_class", "The PMML parser class cannot be accessed."},
      {"error_cannot_instantiate_pmml_parser_class", "The PMML parser class cannot be instantiated."},
      {"error_unexpected_error", "An unexpected error occurred."},
      {"error_program_terminated", "Program terminated."},
      {"error_jni_dll", "An installation file is missing."},
      {"error_cannot_get_metadata_from_db", "Cannot get metadata from database system tables."},

   };
}
