/*
 * Provides the textual cluster view's resources: label strings, icon paths, tooltips and keystroke
 * texts for the editing toolbar, and Color objects for the table selection. The values are of
 * mixed types, so a caller must read each key with the accessor that matches its type.
 */
import java.awt.Color;
import java.util.ListResourceBundle;

public class IDMClusteringTextualViewResourceBundle extends ListResourceBundle {
  /**
   * {@inheritDoc}
   */
  public Object[][] getContents() {
    return contents;
  }
  
  /**
   * The four selection entries are java.awt.Color objects, not Strings. They must be read with
   * getObject, because getString casts to String and would throw ClassCastException. The *_acc
   * texts such as 'control X' follow the form that javax.swing.KeyStroke.getKeyStroke(String)
   * parses. The left, center and right justify actions have no accelerator entry. Icon paths are
   * relative strings.
   */
  static final Object[][] contents =
  {
      {"textual_view", "&Text" },
      {"description", "Characteristics of the Clusters"},
      {"cluster_name", "Name"},
      {"cluster_size", "Size"},
      {"cluster_description","Characteristics"},
      {"visible_clusters", "Visible clusters:"},
      {"hidden_clusters", "Hidden clusters:"},
      
      // icon locations, tooltips and accelerator keys of the editing actions
      {"cut_icon", "icons/cut.gif"},
      {"cut_tooltip", "Cut"},
      {"cut_acc", "control X"},
      
      {"copy_icon", "icons/copy.gif"},
      {"copy_tooltip", "Copy"},
      {"copy_acc","control C"},
      
      {"paste_icon", "icons/paste.gif" },
      {"paste_tooltip", "Paste"},
      {"paste_acc", "control V"},
      
      {"left_icon", "icons/left.gif" },
      {"left_tooltip", "Left justify"},
      
      {"center_icon", "icons/center.gif" },
      {"center_tooltip", "Center justify"},
      
      {"right_icon", "icons/right.gif" }, 
      {"right_tooltip", "Right justify"},
      
      {"bold_icon", "icons/bold.gif" },
      {"bold_tooltip", "Bold"},
      {"bold_acc", "control B"},
      
      {"italic_icon", "icons/italic.gif" },
      {"italic_tooltip", "Italic"},
      {"italic_acc", "control I"},
      
      {"underline_icon", "icons/underline.gif" },
      {"underline_tooltip", "Underlined"},
      {"underline_acc", "control U"},
      
      {"reset", "Reset"},
      {"editing", "Editing..."},
      // color settings for the table
      {"active_table.selection_background", Color.black},
      {"active_table.selection_foreground", Color.white},
      {"inactive_table.selection_background", Color.gray},
      {"inactive_table.selection_foreground", Color.black},
  };
}
