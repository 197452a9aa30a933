/*
 * Supplies the English labels of the color and texture table. %NUMBER% and %DESCRIPTION% are
 * literal markers, not MessageFormat arguments, so a caller must replace them itself.
 */
import java.util.ListResourceBundle;

public class IDMColorChooseTableResourceBundle extends ListResourceBundle {
  /**
   * {@inheritDoc}
   */
  public Object[][] getContents() {
    return contents;
  }
  
  static final Object[][] contents =
  {
      {"description", "Description"},
      {"color", "Color"},
      {"textures", "Textures"},
      {"texture_no", "Texture # %NUMBER%"},
      {"open_color_chooser", "Open color chooser"},
      {"select_a_color_for", "Select a color for %DESCRIPTION%"},
      {"select_a_color", "Select a color"},
  };
}
