/*
 * Holds the English labels of the graphical cluster view and of its CSV export as key/text rows
 * returned to ListResourceBundle.
 */
import java.util.ListResourceBundle;

public class IDMClusteringGraphicalViewResourceBundle extends ListResourceBundle {
  /**
   * {@inheritDoc}
   */
  public Object[][] getContents() {
    return contents;
  }
  
  /**
   * cluster_title is a java.text.MessageFormat pattern: the arguments 'A' and 0.25 give 'Cluster
   * A, 25% of the population' in an English locale, since the percent style multiplies by 100. The
   * csv_ rows hold the export headings.
   */
  static final Object[][] contents =
  {
      {"graphical_view", "&Graphics"},
      {"description", "Graphical Representation of the Fields of the Clusters"},
      {"cluster_name", "Name"},
      {"cluster_size", "Size"},
      {"cluster_title", "Cluster {0}, {1,number,percent} of the population"},
      {"csv_model_name", "Model Name:"},
      {"csv_nb_of_records", "Nb. of Records"},
      {"csv_partition_name", "Cluster Name:"},
      {"csv_partition_size", "Cluster Size:"},
      {"csv_fields", "Fields:"},
      {"csv_categories", "Categories"},
      {"csv_partition","Cluster"},
      {"csv_background","Total Population"},
      {"csv_missing", "Missing"},
      {"csv_invalid", "Invalid"},
  };
}
