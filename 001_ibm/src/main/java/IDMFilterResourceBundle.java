/*
 * Supplies English text for a record filter and delete dialog as a ListResourceBundle. It covers
 * button and column labels, the names of the string comparison operators, and the titles and
 * explanatory text shown when records are deleted or hidden.
 */
import java.util.ListResourceBundle;

public class IDMFilterResourceBundle extends ListResourceBundle {
	/**
	 * Returns the shared static table, which the ResourceBundle lookup reads once on first use and
	 * then caches.
	 */
	public Object[][] getContents() {
		return contents;
	}
	
	/**
	 * The long delete_text and filter_text values are joined with + at compile time into single
	 * constant strings, with \n marking their line breaks. Of the two, only delete_text ends with
	 * a newline. The labels carry no placeholders, and the & inside A&dd and &Remove is stored
	 * exactly as written.
	 */
	static final Object[][] contents = {
		{ "or",                 "Or" },
		{ "and",                "And" },
		{ "ok",                 "OK" },
		{ "cancel",             "Cancel" },
		{ "help",               "Help" },
		{ "add",                "A&dd" },
		{ "remove",             "&Remove" },
		{ "logical_operator",   "Logical operator" },
		{ "filter_rules",       "Filter rules" },
		{ "field_name",         "Field Name"},
		{ "operator",           "Operator"},
		{ "value",              "Value"},
	        { "select",             "[Select]"},
		{ "starts_with",        "Starts with"},
		{ "ends_with",          "Ends with"},
		{ "equals",             "Equals"},
		{ "equals_ignore_case", "Equals (ignore case)"},
		{ "contains",           "Contains"},
		{ "does_not_equal",     "Does not equal"},
		{ "does_not_contain",   "Does not contain"},
		{ "like",               "Like"},
		{ "delete_title",       "Delete Records" },
		{ "delete_text",        "You can delete records from a mining model to reduce its size and " +
					"improve performance. This operation can not be undone.\n" +
                                        "Note: When you save the model, those records will be discarded. " +
                                        "To avoid losing data, it is recommended to save the reduced model under a different name.\n\n" +
					"Delete records which correspond to the following rules:\n" },
		{ "filter_title",      "Filter Records" },
		{ "filter_text",       "If you apply a filter to a mining model the corresponding records will be hidden.\n" + 
				       "Note: This operation can be undone and does not change the model. " +
				       "If you want to reduce the size of the model in order to improve performance, select Delete Records in the file menu.\n\n" +
				       "Hide records which correspond to the following rules:" },
	};
}
