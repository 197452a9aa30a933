/*
 * Supplies the English texts of the detailed clustering view, covering cluster statistics,
 * similarity between clusters, per-field details and frequencies, as rows of a String key and a
 * String value. ListResourceBundle takes the rows from getContents and answers lookups by key.
 */
import java.util.ListResourceBundle;

public class IDMClusteringDetailedViewResourceBundle extends ListResourceBundle {
  /**
   * {@inheritDoc}
   */
  public Object[][] getContents() {
    return contents;
  }
  
  /**
   * Keys must be used exactly as spelled, including 'numeric_continous' and
   * 'similaritites_not_present', because lookup matches the key string exactly. The keys quality
   * and condorcet share the text 'Homogeneity'. Labels such as '&Details' keep the ampersand
   * inside the text, so whatever displays them has to handle it.
   */
  static final Object[][] contents =
  {
    {"detailed_view", "&Details"},
    {"description", "Detailed Information about the Clusters"},
    {"settings", "Settings"},
    {"background", "Total Population"},
    {"partition_statistic", "Cluster &Statistics"},
    {"statistic", "Statistic"},
    {"similarity_between_partitions", "Similarity Between Clusters"},
    {"id", "ID"},
    {"absolute_size", "Abs. Size"},
    {"relative_size", "Size (%)"},
    {"quality", "Homogeneity"},
    {"partition", "Cluster"},
    {"similarity", "Similarity"},
    {"similaritites_not_present", "This model does not contain similarity information"},
    {"details_for_partition", "Details for &Clusters"},
    {"cluster", "Cluster:"},
    {"field_name", "Field"},
    {"field_type", "Type"},
    {"numeric_continous","Numeric, continuous"},
    {"numeric_discrete","Numeric, discrete"},
    {"categorical", "Categorical"},
    {"modal_value", "Modal Value"},
    {"modal_frequency", "Modal Freq."},
    {"chi_squared", "Chi Squared"},
    {"condorcet", "Homogeneity"},
    {"min_value", "Min."},
    {"max_value", "Max."},
    {"mean_value", "Mean"},
    {"standard_deviation", "Standard Deviation"},
    {"distance_unit","Distance Unit"},
    {"details_for_fields", "Details for F&ields"},
    {"show", "Show"},
    {"not_available", "N/A"},
    {"missing", "Missing"},
    {"invalid", "Invalid"},
    {"frequencies_for_field", "F&requencies for Fields"},
    {"field", "Field"},
    {"category", "Category"},
    {"quartile", "Quantile"},
    {"show_frequencies_in_%", "Show Frequencies in %"},
    
    {"overallQualityLabel", "Overall Model Quality"},
    {"modelQualityDescription", "This measures the overall quality of a model."},
    {"noInformationAvailable", "The quality indicator is not available."},
  };
}
