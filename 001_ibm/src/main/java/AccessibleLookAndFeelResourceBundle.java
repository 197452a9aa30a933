/*
 * Supplies the display names of five high contrast look-and-feels as a list resource bundle. Each
 * name is looked up by a fixed key string.
 */
import java.util.ListResourceBundle;

/**
 * Names of the high contrast look-and-feels, read by their getName methods.
 */
public class AccessibleLookAndFeelResourceBundle extends ListResourceBundle {
  /**
   * {@inheritDoc}
   */
  public Object[][] getContents() {
    // Returns the shared static table itself. Each row holds a key followed by its display name.
    return contents;
  }

  static final Object[][] contents =
  {
      {"high_contrast_black_white", "High Contrast Black on White"},
      {"high_contrast_black_white_large_fonts", "High Contrast Black on White, Large Fonts"},
      {"high_contrast_white_black", "High Contrast White on Black"},
      {"high_contrast_white_black_large_fonts", "High Contrast White on Black, Large Fonts"},
      {"high_contrast_gray_large_fonts", "High Contrast Gray, Large Fonts"},
  };
}
