/*
 * Supplies the English texts for the gains/lift and quality views of a prediction model. These
 * cover chart and table labels, legend headings, curve loading errors, selection hints and quality
 * index descriptions. Two placeholder styles are used: tokens between percent signs, such as
 * %targetfield%, and numbered MessageFormat arguments such as {0}. The bundle returns both
 * unchanged and leaves substitution to callers. Several keys carry a %name suffix naming the token
 * their value contains, for example gains_y_abs_regr%targetfield, and getContents feeds
 * ListResourceBundle this fixed table with no other state kept.
 */
import java.util.ListResourceBundle;

/**
 * Keys fall into a gains/lift group and a quality group, each with its own view title and
 * description, such as gains_view with gains_description and quality_view with
 * quality_description. Some values are HTML fragments that open tags without closing them, such as
 * gains_html ('<html>Gains<br>') and html%modelname, so on their own they are not complete HTML.
 * Others, such as no_gains_data_html or not_same_model_type_html, are whole paragraphs built from
 * <p>, <ul> and <li> tags, ready to be formatted with their numbered arguments.
 */
public class IDMQualityAndGainsViewResourceBundle extends ListResourceBundle
{
   /**
    * The select_other_both variants keep one argument layout: {0} is the target field, {1} the
    * model name and {2} the data name. Variant 2 skips {1} and uses {2}, so the same three
    * arguments fit all four variants. The numeric suffix shows which lines become generic: 0 names
    * both, 1 replaces the data name, 2 the model name, 3 both. select_other_data_2 differs, with
    * its data name at {1}. rankingQualityIsNegative places its value at {0}, so -0.2 gives
    * 'Negative ranking quality (-0.2)!'.
    */
   static final Object[][] contents =
   {
    {"gains_view", "Gains/&Lift"},
    {"gains_description", "Information about the Ranking Quality of the Model"},
    {"chart_mode", "Chart"},
    {"chart_data_mode", "Chart Data"},
    {"target_field%targetfield", "%targetfield% "},
    {"target_field_label%targetfield", "<html>Target Field:  <b><i>%targetfield% </i></b></html>"},
    {"target_field_label", "Target Field "},
    {"target_value_label", "Target Value "},
    {"data_name", "Data set name "},
    {"%dataname", "%dataname%"},
    {"model_name", "Model name "},
    {"%modelname", "%modelname%"},
    {"percent", "% "},
    {"records", "Records"},
    {"perc_records", "% Records"},
    {"lift_y_abs_regression%targetfield", "average %targetfield%"},
    {"lift_y_abs_class%targetfieldvalue", "average % of \"%targetfieldvalue%\" cases"},
    {"lift_factor", "Lift Factor"},
    {"cumulative_lift_factor", "Cumulative Lift Factor"},
    {"gains_y_abs_regr%targetfield", "%targetfield%"},
    {"gains_y_abs_class%targetfieldvalue", "\"%targetfieldvalue%\" cases"},
    {"gains_y_perc_regr%targetfield", "% of total %targetfield%"},
    {"gains_y_perc_max_regr%targetfield", "% of maximum %targetfield%"},
    {"gains_y_perc_class%targetfieldvalue", "% of \"%targetfieldvalue%\" cases "},
    {"gainsLabel", "Gains"},
    {"liftLabel", "Lift"},
    {"cumulativeLiftLabel", "Cumulative Lift"},
    {"gains_html", "<html>Gains<br>"},
    {"lift_html", "<html>Lift<br>"},
    {"html%modelname", "%modelname%<br>"},
    {"html%dataname", "<i>%dataname%</i>"},
    {"perc_gains_html", "<html>% Gains<br>"},
    {"perc_lift_html", "<html>% Lift<br>"},
    {"lift_factor_html", "<html>Lift factor<br>"},
    {"of_predicted", "of Predicted"},
    {"boundary_values", "Boundary Values"},
    {"boundary_values_html", "<html>Boundary Values<br>"},
    {"model", "model"},
    {"data", "data"},
    {"legendTableLabel", "Curve Characteristics"},
    {"curve_layout_text", "Curve Layout"},
    {"curve_layout_acctext","curve layout of model, for name of model check column Model Name"},
    {"model_name_text", "Model Name"},
    {"predicted_text", "Target Field"},
    {"ranking_quality_text", "Ranking Quality"},
    {"data_name_text", "Data Name"},
    {"data_set_text", "Data Set"},
    {"visible_text", "Visible"},
    {"checked_acctext","checked"},
    {"not_checked_acctext","not checked"},
    {"optimum_for%dataname", "Optimum for <i>%dataname%</i> "},
    {"optimum_for_unknown", "Optimum for unknown Data Name"},
    {"random_for%dataname", "Random for <i>%dataname%</i> "},
    {"random_for_unknown", "Random for unknown Data Name"},
    {"data_set_training", "training"},
    {"data_set_validation", "validation"},
    {"data_set_test", "test"},
    {"not_available", "--"},
    {"unknown", "unknown"},
    {"add_curve_button_text", "&Add..."},
    {"remove_curve_button_text", "&Remove"},
    {"is_visible", "is visible"},
    {"is_not_visible", "is not visible"},
    {"curve_loading_error", "The following error occurred during the loading of the curve:"},
    {"curve_loading_warning", "The following warning occurred during the loading of the curve:"},
    {"no_gains_data_html", "<p>The selected curve cannot be loaded.<p>Gains/lift data is not available.<p>"},
    {"not_same_model_type_html", "<p>The selected curve cannot be loaded.<p>The selected curve does not have the same model type.<ul><li>Model type of visualizer model: <i>{0}</i><li>Model type of selected curve: <i>{1}</i></ul><p>"},
    {"nothing_same_html", "<p>The selected curve cannot be loaded.<p>The gains/lift data of the curve has neither the same model name nor the same data name as the gains/lift data of the visualizer model.<ul><li>Model name of visualizer model: <i>{0}</i><li>Data name of visualizer model: <i>{1}</i><li>Model name of selected curve: <i>{2}</i><li>Data name of selected curve: <i>{3}</i></ul><p>"},
    {"not_same_data_name_html", "<p>The selected curve cannot be loaded.<p>The curve is not created on the same data as the gains/lift data of the visualizer model.<ul><li>Data name of visualizer model: <i>{0}</i><li>Data name of selected curve: <i>{1}</i></ul><p>"},
    {"not_same_model_name_html", "<p>The selected curve cannot be loaded.<p>The curve's model name is not the same as the visualizer models name.<ul><li>Model name of visualizer model: <i>{0}</i><li>Model name of selected curve: <i>{1}</i></ul><p>"},
    {"same_model_same_data_name_html", "<p>The selected curve could not be loaded.<p>The curves gains/lift data has the same model and same data name as another loaded curve.<ul><li>Model name of selected curve: <i>{0}</i><li>Data name of selected curve: <i>{1}</i></ul><p>"},
    {"different_number_records_html", "<p>The selected curve could not be loaded.<p>The curves gains/lift data has the same data name as the visualizer models gains/lift data but the number of records is different.<p>"},
    {"different_lift_value_html", "<p>The selected curve could not be loaded.<p>The curves gains/lift data has the same data name as the visualizer models gains/lift data but the highest lift value is different.<p>"},
    {"only_zero_values_html", "<p>The selected curve could not be loaded.<p>The curves gains/lift data has only zero values.<p>"},
    {"select_other_both_0", "Select a prediction model with different model name or different data name and<br> - target field: <i>{0}</i><br> and <br> - model name: <i>{1}</i><br> <b> or </b><br> - data name: <i>{2}</i>"},
    {"select_other_both_1", "Select a prediction model with different model name or different data name and<br> - target field: <i>{0}</i><br> and <br> - model name: <i>{1}</i><br> <b> or </b><br> - where the model is created on same data as the visualizer model"},
    {"select_other_both_2", "Select a prediction model with different model name or different data name and<br> - target field: <i>{0}</i><br> and <br> - same model as visualizer model<br> <b> or </b><br> - data name: <i>{2}</i>"},
    {"select_other_both_3", "Select a prediction model with different model name or different data name and<br> - target field: <i>{0}</i><br> and <br> - same model as visualizer model<br> <b> or </b><br> - where the model is created on same data as the visualizer model"},
    {"select_other_model_1", "Select a prediction model with different data name and<br> - target field: <i>{0}</i><br> - model name: <i>{1}</i>"},
    {"select_other_model_3", "Select a prediction model with different data name and<br> - target field: <i>{0}</i><br> - same model as visualizer model"},
    {"select_other_data_2", "Select a prediction model with different model name and<br> - target field: <i>{0}</i><br> - data name: <i>{1}</i>"},
    {"select_other_data_3", "Select a prediction model with different model name and<br> - target field: <i>{0}</i><br> - where the model is created on same data as the visualizer model"},
    {"not_same_predicted_field_html", "<p>The selected curve does not have the same target field as the visualizer model.<ul><li>Target field of visualizer model: <i>{0}</i><li>Target field of selected curve: <i>{1}</i></ul><p>Do you want to add curve anyway?."},
    {"open_chart_data_section", "There is nothing in the Chart section to be exported to a flat file.\nTo export the chart data to a flat file, open Chart Data section and try again."},
    {"adding_failed", "Adding curve failed"},
    {"scaling_failed", "Scaling failed"},
    {"xAxes_invalid", "x-axes value(input data) at {0} (begin with 1) is invalid."},
    {"same_name", "new added curve has the same name as a curve in chart"},
    {"scale_invalid", "Input data cannot be shown in Gains/Lift properties scale mode. Other scale mode is used."},
    {"chart_mode_scale", "Current chart mode does not support this scaling."},
//////////////////////////////////////////////////////////////////////////////////////////
// Quality view
    {"quality_view", "&Quality"},
    {"quality_description", "Information about Quality Indices of the Model"},
    {"dataSetLabel", "Data Set used for: "},
    {"dataSetNameLabel", "Data Set Name: "},
    {"qualityDetailsIndices", "Quality Details"},
    {"overallQualityLabel", "Overall Model Quality"},
    {"modelQualityLabel", "Model quality: "},
    {"modelQualityDescription", "This measures the overall quality of a model.\nFor details, see the section below."},
    {"accuracyQualityLabel", "Accuracy: "},
    {"accuracyQualityDescription", "This measures the probability that a prediction of predicted class is correct."},
    {"rankingQualityLabel", "Ranking: "},
    {"rankingQualityDescription", "This measures the model's capability to correctly order records based on some predicted property."},
    {"reliabilityQualityLabel", "Reliability: "},
    {"reliabilityQualityDescription", "This measures the model's capability to correctly predict unknown data, compared to its prediction capability on the training data."},
    {"noInformationAvailable", "This quality indicator is not available."},
    {"rankingQualityIsNegative", "Negative ranking quality ({0})!\nThis indicates that a model is worse than random.\nA frequent cause is a different encoding of target values for training and test data."},
    // Accessibility texts apply to both Gains and Lift charts.
    {"liftGainsChartDescription_acc", "This chart shows ranking information."}
  };

  /**
   * Returns the content of this resource bundle.
   */
  public Object[][] getContents() {
    // Returns the shared static array itself, and ListResourceBundle builds its key table from it
    // on the first lookup. Values with a '\n', such as modelQualityDescription and
    // open_chart_data_section, break into lines only where the displaying component honours line
    // feeds. Keys are case-sensitive, so model_name and modelQualityLabel are unrelated entries. A
    // lookup of an absent key falls back to any parent bundle before failing with
    // MissingResourceException.
    return contents;
  }
}
