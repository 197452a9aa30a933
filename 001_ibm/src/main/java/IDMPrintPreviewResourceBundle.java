/*
 * Supplies the print preview texts, including MessageFormat choice patterns for page counts.
 */
import java.util.ListResourceBundle;

public class IDMPrintPreviewResourceBundle extends ListResourceBundle
{
   /**
    * With arguments (3, 5), single_page yields "3/5", and all_pages with argument 1 yields "One
    * page."
    */
   static final Object[][] contents =
   {
      {"single_page", "{1, choice, 0#No pages.|1#One page.|2#{0, number, integer}/{1, number, integer}}"},
      {"all_pages", "{0, choice, 0#No pages.|1#One page.|2#{0, number, integer} pages.}"},
      {"page_tooltip", "Page {0} of {1}"},
      {"close_preview_button", "Close Preview"} 
    };

   /**
    * Returns the content of this resource bundle.
    */
   public Object[][] getContents()
   {
      return contents;
   }
}
