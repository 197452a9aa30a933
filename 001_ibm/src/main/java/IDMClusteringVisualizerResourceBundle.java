/*
 * Collects the English texts of the clustering visualizer: titles, status lines, generated cluster
 * descriptions, field visibility dialog labels, report printing options and error messages. Many
 * values are java.text.MessageFormat patterns whose choice formats pick the wording from a numeric
 * argument. Some values carry %FIELD_NAME% or %VALUE% markers, which MessageFormat passes through
 * as plain text, so those markers need their own substitution.
 */
import java.util.ListResourceBundle;

/**
 * Each cluster_desc key comes in first, middle and last forms that differ only in prefix. The
 * first has no prefix, the middle starts with ', ', and the last starts with ' and ' and ends with
 * a period. Joining the first form, any middle forms and the last form for fields A, B and C gives
 * 'A is low, B is high and C is medium.'. The supplementary set works the same way with 'happens
 * to be'.
 */
public class IDMClusteringVisualizerResourceBundle extends ListResourceBundle {
  /**
   * {@inheritDoc}
   */
  public Object[][] getContents() {
    // Keys are matched exactly, including the spelling of 'cummulative_value'. cancel_acc and
    // help_acc hold the keystroke texts 'ESCAPE' and 'F1', in the form that
    // javax.swing.KeyStroke.getKeyStroke(String) reads.
    return contents;
  }

  /**
   * A choice format picks the largest limit not above the argument. In status_all_visible, 0 gives
   * 'No cluster' and 1 gives 'One cluster'. A value of 7 reaches the 2 limit, whose nested
   * {0,number,integer} is formatted again to give '7 clusters'. In status_some_hidden the second
   * argument has no 0 limit, so any value below 1 falls back to 'one hidden cluster'. The
   * cluster_desc patterns split at -1, -0.25, 0.25 and 2: -0.5 reads 'low', 0 reads 'medium', 0.3
   * reads 'high', and 2 or more reads 'predominantly %VALUE%'. Anything below -1 also reads 'low'.
   */
  static final Object[][] contents =
  {
    {"clustering_visualizer", "Clustering Visualizer"},
    {"cluster", "Cluster"},
    {"status_all_visible", "{0, choice, 0#No cluster|1#One cluster|2#{0,number,integer} clusters}"},
    {"status_some_hidden", "{0, choice, 0#No visible cluster|1#One visible cluster|2#{0,number,integer} visible clusters}, {1, choice, 1#one hidden cluster|2#{1,number,integer} hidden clusters}"},
    {"cluster_desc_first", "%FIELD_NAME% is {0, choice, -1#low|-0.25#medium|0.25#high|2#predominantly %VALUE%}"},
    {"cluster_desc_middle", ", %FIELD_NAME% is {0, choice, -1#low|-0.25#medium|0.25#high|2#predominantly %VALUE%}"},
    {"cluster_desc_last", " and %FIELD_NAME% is {0, choice, -1#low|-0.25#medium|0.25#high|2#predominantly %VALUE%}."},
    {"cluster_desc_supplementary_first", "%FIELD_NAME% happens to be {0, choice, -1#low|-0.25#medium|0.25#high|2#predominantly %VALUE%}"},
    {"cluster_desc_supplementary_middle", ", %FIELD_NAME% happens to be {0, choice, -1#low|-0.25#medium|0.25#high|2#predominantly %VALUE%}"},
    {"cluster_desc_supplementary_last", " and %FIELD_NAME% happens to be {0, choice, -1#low|-0.25#medium|0.25#high|2#predominantly %VALUE%}."},
    {"cluster_size", "Cluster size"},
    {"mean_value", "Mean value of %FIELD_NAME%"},
    {"cummulative_value", "Cummulative value of %FIELD_NAME%"},
    {"cluster_homogeneity", "Homogeneity"},
    {"color_coding_disabled", "Color Coding Disabled"},
    {"info_missing_for_color_coding", "The color coding has been disabled, because the information\nchoosen as criterium is missing in one or several clusters"},
    {"background", "Total Population"},
    {"number_of_clusters", "Number of clusters"},
    {"similarity_threshold", "Similarity threshold"},
    {"show_hide_fields_title","Show/Hide Fields"},
    {"show_hide_fields_label","Visible fields"},
    {"all_supplementary","Select &Supplementary Fields"},
    {"none_supplementary","Deselect Su&pplementary Fields"},
    {"all","Select &All"},
    {"none","&Deselect All"},
    {"error","Error"},
    {"min_nb_of_fields_msg","You need at least one visible field."},
    {"cannot_rename_cluster","Cannot rename the cluster."},
    {"cluster_name_already_used","The name {0} is already used for another cluster."},

    {"generate_report", "Print Report"},
    {"general", "General"},
    {"clusters", "Clusters"},
    {"fields", "Fields"},
    {"cluster_name", "Cluster Name"},
    {"size", "Size (%)"},
    {"show_hide", "Show"},
    {"description", "Characteristics"},
    {"field_name", "Field Name"},
    
    {"details_overview", "Print overview"},
    {"print_overview", "Print &overview"},
    {"textual_ov","&Textual"},
    {"graphical_ov","&Graphical"},
    {"details_cluster","Details for clusters"},
    {"print_cluster_details","Print details for &clusters"},
    {"textual_clusters","Te&xtual"},
    {"graphical_clusters","G&raphical"},
    {"details_field","Details for fields"},
    {"print_field_details","Print details for &fields"},
    {"textual_fields","T&extual"},
    {"graphical_fields","Grap&hical"},
    
    {"print_overview_textual", "Print Textual Overview"},
    {"print_overview_graphical", "Print Graphical Overview"},
    {"print_cluster_details_textual", "Print Textual Cluster Details"},
    {"print_cluster_details_graphical", "Print Graphical Cluster Details"},
    {"print_field_details_textual", "Print Textual Field Details"},
    {"print_field_details_graphical", "Print Graphical Field Details"},
    
    {"print_report", "&Print"},
    {"print_preview", "Print Previe&w"},
    {"page_setup", "Page Set&up"},
    {"close", "Close"},    
    {"cancel", "Cancel"},
    {"help", "Help"},
    {"html_export", "HT&ML Export..."},
    {"printer_error", "A printer error occured:"},
    {"printer_error_title", "Printer Error"},
    {"select_all", "&Select All"},
    {"deselect_all", "&Deselect All"},
    {"invert_selection", "&Invert Selection"},
    {"print_progress","Print Progress"},
    {"printing_report","Wait while the report is being printed!"},
    {"report_progress","Report Progress"},
    {"creating_report","Wait while the report is being created."},
    {"clustering_report", "Clustering Report"},
    {"created_on", "Created on:"},
    {"overview", "Overview"},
    {"details_for_cluster", "Details for Clusters"},
    {"details_for_fields", "Details for Fields"},
    {"field_details_for_cluster", "Field Details for Cluster"},
    {"graphical_overview", "Graphical Overview"},
    {"detailed_overview" , "Detailed Overview"},
    {"textual_overview", "Textual Overview"},
    {"details_for", "Details for:"},
    {"graphical_details", "Graphical Details"},
    {"textual_details", "Textual Details"},
    {"detailed_view", "Detailed View"},
    {"choose_export_dir", "Choose HTML export directory"},
    {"export_to_html", "Export to HTML"},
    {"not_enough_print_infos", "Not Enough Information for Generating Report"},
    {"not_enough_print_infos_message", "Select at least one print option, field and cluster for printing!"},
    {"cancel_acc", "ESCAPE"},
    {"help_acc", "F1"},
  };
}
