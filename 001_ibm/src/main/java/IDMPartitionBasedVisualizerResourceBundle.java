/*
 * Holds the English texts for a partition-based visualizer, including tooltip templates and one
 * image path, as key/value rows returned by getContents.
 */
import java.util.ListResourceBundle;

public class IDMPartitionBasedVisualizerResourceBundle extends ListResourceBundle
{
   /**
    * The %CATEGORY%, %FREQ% and %PERCENTS% tokens are returned as written for callers to replace,
    * and highlighted_texture holds a relative resource path rather than display text.
    */
   static final Object[][] contents =
   {
      {"population_category_tooltip", "Category %CATEGORY%, This Population: %FREQ% ( %PERCENTS% )"},
      {"whole_population_category_tooltip", "Category %CATEGORY%, Whole Population: %FREQ% ( %PERCENTS% )"},
      {"highlighted_texture", "icons/texture9.gif"},
      {"category", "Category"},
      {"partition", "Partition"},
      {"whole_population", "Whole population"},
      {"whole_population_size", "Size of the whole population"},
      {"number_of_partitions", "Number of partitions"},
      {"number_of_fields", "Number of fields"}
   };

   /**
    * Returns the content of this resource bundle.
    */
   protected Object[][] getContents()
   {
      return contents;
   }
}
