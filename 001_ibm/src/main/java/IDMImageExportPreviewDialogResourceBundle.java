/*
 * Supplies the English texts for an image export preview dialog as a ListResourceBundle: field
 * labels, tooltips for the fixed scale and fixed size toggles, an accessible name and description
 * for the preview, and descriptions of its keyboard actions. Every value is a String, so getString
 * works for every key.
 */
import java.util.ListResourceBundle;

public class IDMImageExportPreviewDialogResourceBundle extends ListResourceBundle {
   /**
    * Each row is a key then a value, and keys must stay unique. The megabyte text holds %MBYTES%
    * literally; nothing here replaces it, so the reader must substitute the number.
    */
   static final Object[][] contents =
   {
      {"export_msg","Draw a rectangle to select the area you want to export:"},
      {"horizontal_scale","Horizontal scale"},
      {"fixed","Fixed"},
      {"width","Width"},
      {"memory","Memory (uncompressed):"},
      {"megabyte","%MBYTES% MByte"},
      {"vertical_scale","Vertical scale"},
      {"height","Height"},
      {"mouse_position","Mouse Position:"},
      {"export_button_text","&Export"},
      {"cancel_button_text","Cancel"},
      {"original_size","Original size"},
      {"Output_size","Output size"},
      {"pixel","pixels"},
      {"percent","percent"},

      {"fixed_horiz_scale_tooltip","Fixes the current horizontal scale factor"},
      {"fixed_vert_scale_tooltip","Fixes the current vertical scale factor"},
      {"fixed_width_tooltip","Fixes the current width"},
      {"fixed_height_tooltip","Fixes the current height"},

      {"preview_acc_name","Export Preview"},
      {"preview_acc_description","Shows an image of the component to select the export area"},

      {"acc_action_start_selection","Starts the selection"},
      {"acc_action_set_selection_point","Sets the start or end point of the selection"},
      {"acc_action_move_cursor_up","Moves the cursor upwards"},
      {"acc_action_move_cursor_down","Moves the cursor downwards"},
      {"acc_action_move_cursor_left","Moves the cursor to the left"},
      {"acc_action_move_cursor_right","Moves the cursor to the right"},
      {"acc_action_cancel_selection","Cancels the selection"}

  };
  /**
   * ListResourceBundle reads this array once, on the first lookup, into its own map.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}
