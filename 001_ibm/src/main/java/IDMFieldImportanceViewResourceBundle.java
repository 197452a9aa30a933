/*
 * Supplies English labels, titles and accessibility text for a field importance display through a
 * ListResourceBundle keyed by short lowercase strings.
 */
import java.util.ListResourceBundle;

public class IDMFieldImportanceViewResourceBundle 
	extends ListResourceBundle {
	/**
	 * Returns the shared static table, which the ResourceBundle lookup reads on first use.
	 */
	public Object[][] getContents() {
		return contents;
	}
	
	/**
	 * The mining_field_in_model choice pattern picks the branch with the largest limit not above
	 * the argument. An argument of 0 gives "No mining fields in the model", 1 gives "One mining
	 * field in the model", and 7 gives "7 mining fields in the model". The comma before } in
	 * open_field_importance_table_section is a trailing initializer comma, so that row still has
	 * exactly two elements.
	 */
	static final Object[][] contents = {
		{ "field_importance_view",                        "Field &Importance" },
		{ "field_importance_view_description",            "Graphical Representation of Mining Fields Importances" },
		{ "field_importance_chart",             "Field Importance Chart"},
		{ "predicted_field",                    "Target Field"},
		{ "field",                              "Field"},
		{ "importance",                         "Importance"},
		{ "field_importance_correlation_table", "Field Importance and Correlation Table"},
		{ "field_importance_table",		"Field Importance Table"},
		{ "field_correlation_table",		"Field Correlation Table"},
		{ "correlation",                        "Correlation"},
		{ "mining_field_in_model",		"{0, choice, 0#No mining fields|1#One mining field|2#{0, number, integer} mining fields} in the model"},
		{ "no_field_correlation_info",          "This model does not contain field correlation information"},
		{ "open_field_importance_table_section", "There is nothing in the Field Importance Chart section to be " +
							 "exported to a flat file.\nTo export the field importances and correlations to a flat file, \n" +
							 "open Field Importance and Correlation Table section and try again.",},
		{ "field_importance_acc",		"This chart shows field importance information."},
	};
}
