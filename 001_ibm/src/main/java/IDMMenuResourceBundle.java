/*
 * Holds the English menu labels, keyboard accelerator strings, toolbar icon paths and a cursor
 * image with its hotspot as one ListResourceBundle that is read by exact key through the inherited
 * getString or getObject. The class has no logic beyond handing its table to ListResourceBundle,
 * which builds a key map on first lookup. Keys follow a stem pattern where a label such as zoom_in
 * has companions zoom_in_acc and zoom_in_icon. Not every label has both, stems are not always
 * identical, and one image path can serve several keys (tbZoomIn17.gif backs both zoom_in_icon and
 * increase_row_height_icon), so a rename must update every exact key.
 */
import java.awt.Point;
import java.util.ListResourceBundle;

/**
 * With no package and no locale suffix, this class is the base bundle for the name
 * IDMMenuResourceBundle. ResourceBundle.getBundle with that name returns it when no locale variant
 * matches, and uses it as the parent of any variant it does find, so a key missing from a variant
 * resolves to the English value here. A key absent here as well makes getString throw
 * MissingResourceException. Values are returned exactly as written, including the trailing space
 * in the prune_level text and mnemonics written in parentheses, such as Expand Selected Nodes
 * (&Y).
 */
public class IDMMenuResourceBundle extends ListResourceBundle {
    /**
     * Each row is a key then a value. ListResourceBundle throws NullPointerException on a null key
     * or value, and when a key is listed twice the later row replaces the earlier one in its map,
     * so the row nearer the end decides what getString returns. Labels mark their mnemonic with an
     * ampersand before a letter, which the trailing comment names, for example &File with F.
     * Non-empty accelerator values use the keystroke text form of javax.swing.KeyStroke, such as
     * control N, alt F4 or shift PLUS. The same keystroke can sit under more than one key, as F12
     * does for zoom_in_acc and increase_row_height_acc.
     */
    static final Object[][] contents = {
      // Menu labels
      {"file", "&File"},                                 // F

      {"new_window", "&New Window"},                     // N

      {"open", "&Open..."},                              // O
      {"open_in_new_window", "Open In New &Window..."},  // W

      {"save", "&Save"},                                 // S
      {"save_as", "Save &As..."},                        // A

      {"export", "&Export..."},                          // E

      {"delete_records", "&Delete Records..."},          // D

      {"print", "&Print..."},                            // P
      {"page_setup", "Page Set&up..."},                  // U
      {"print_preview", "Print Prev&iew"},               // I
      {"print_report", "P&rint Report..."},            // R

      {"model_preferences", "&Model Properties..."}, // M
      {"visualizer_preferences", "&Visualizer Properties..."},

      {"close", "&Close"},                               // C

      {"exit", "E&xit"},                                 // X

      {"edit", "&Edit"},                                 // E

      {"undo", "&Undo"},                                 // U
      {"redo", "&Redo"},                                 // R
      {"copy", "&Copy"},                                 // C
      {"select_all", "Select &All"},                     // A
      {"invert_selection", "&Invert Selection"},         // I
      {"collapse_all_nodes", "&Collapse All Nodes"},     // C
      {"expand_all_nodes", "&Expand All Nodes"},         // E
      {"collapse_current_level", "C&ollapse Deepest Level"}, //o
      {"expand_next_level", "E&xpand Deepest Level"},    //x
      {"expand_up_to_prune_level", "Expa&nd Up To Prune Level"}, // N
      {"expand_to_level", "Expand To &Level..."},        // L
      {"select_prune_level", "Current Prune Level"},
      {"select_level", "By Level"},
      {"select_by_score", "By Score"},
      {"select_by_purity", "By Purity"},
      {"select_by_size", "By Size"},
      {"custom_selection", "Custo&m Selection..."},      // M

      {"select", "Select ..."},
      {"add_to_current_selection", "Add nodes to current selection"},
      {"select_from_current_selection", "Select from current selection"},


      {"find", "&Find..."},                             // F
      {"find_next", "Find &Next"},                      // N
      {"select_subgraph", "Select Su&b-Graph"},         // B
      {"deselect_all", "&Deselect All"},                // D
      {"selected", "&Selected"},
      {"show", "&Show"},                                // S
      {"hide", "&Hide"},                                // H
      {"rename", "&Rename"},                            // R
      {"edit_cluster_description", "&Edit Cluster Characteristics"},        //E
      {"fan_in", "Fan &In"},                            // I
      {"fan_out", "Fan &Out"},                          // O
      {"select_one_step", "Select &Step(s)"},          // S
      {"prune_selected_nodes", "&Prune Nodes"},          // P
      {"unprune_selected_nodes", "&Unprune Nodes"},          // U
      {"show_itemsets_for_selected", "Show Ite&m Sets for Selected"},    // M
      {"show_rules_for_selected", "Show &Rules for Selected"},    // R

      {"show_field_as", "Show Field As"},
      {"piechart", "Pie-chart"},
      {"histogram", "Histogram"},
      {"table", "Table"},
      {"add_curve", "&Add..."},
      {"remove_curve", "&Remove"},
      {"hide_curve", "&Hide"},
      {"show_curve", "&Show"},
      {"view", "&View"},
      {"sort", "S&ort..."},
      {"color_coding", "Customize &Colors..."},
      {"show_all", "&Show All Clusters"},
      {"assoc_show_all", "&Show All"},
      {"show_hide_fields", "Show/Hide &Fields..."},
      {"go_in", "Fit In &Window"},                           // W
      {"backward", "Bac&k"},                            // K
      {"foreward", "Forwar&d"},                         // D
      {"overview", "O&verview"},                        // V
      {"zoom_in", "Zoom &In"},                               // I
      {"zoom_out", "Zoom O&ut"},                             // U
      {"increase_row_height", "&Increase Row Height"},      // I
      {"decrease_row_height", "&Decrease Row Height"},      // D
      {"show_single_page", "Show &Single Pages"},       // S
      {"show_all_pages", "Show &All Pages"},            // A
      {"first_page", "&First Page"},                    // F
      {"previous_page", "&Previous Page"},              // P
      {"next_page", "&Next Page"},                      // N
      {"last_page", "&Last Page"},                      // L
      {"close_preview", "&Close Preview"},              // C
      {"split_window", "S&plit Window"},                     // P
      {"legend", "Le&gend"},                                 // G
      {"toolbar", "&Tool Bar"},                              // T
      {"status_bar", "Status &Bar"},                         // B
      {"none", "&None"},                                     // N
      {"remove_split", "Remo&ve Split"},                     // V
      {"expand_all", "&Expand All"},                         // E
      {"collapse_all", "&Collapse All"},                     // C
      {"expand_selected_nodes", "Expand Selected Nodes (&Y)"},                     // Y
      {"collapse_selected_nodes", "Collapse Selected Nodes (&Z)"},                     // Z
      {"set_prune_level", "&Set Prune Level..."},                              // S
      {"reset_to_computed_prune_level", "&Reset To Computed Prune Level"},     // R
      {"unprune_all", "Unprune &All"},                  // A
      {"show_rules_as", "Show &Rules As"},              // R
      {"textual", "Te&xt"},                           // X
      {"tabular", "&Table"},                                 // T
      {"filter_records", "&Filter Records..."},               // F
      {"zoom_tool", "Zoo&m Tool"},                           // M
      {"show_all_objects", "&Show All Objects"},              // S
      {"anti_aliased_objects", "&Anti-aliased Display"},      // A
      {"labels_for_rules", "&Labels for Rules"},      // L
      {"arrange_entire_graph", "Arrange Entire G&raph"},     // R
      {"arrange_selected_objects", "Arrange Selected &Objects"},     // O
      {"lift", "Lift"},
      {"cumulativeLift", "Cumulative Lift"},
      {"gains", "Gains"},
      {"customize_lift_gains", "Customize Gains/Lift..."},
      {"enable_cost_return", "Enable Cost and Return"},
      {"cost_return", "Cost and Return..."},
      {"zoom_reset", "Zoom Reset"},
      {"show_as_pmml", "Show PMML source"},
      {"help", "&Help"},                                     // H
      {"help_topics", "Help &Topics..."},                    // T
      {"context_help", "&Context Help"},                    // C
      {"about", "&Product Information..."},                  // P

      {"show_in_right_pane", "Show In The Right Pane"},
      {"show_in_left_pane", "Show In The Left Pane"},


      // Keyboard Accelerators
      {"new_window_acc", "control N"},
      {"open_acc", ""},
      {"open_in_new_window_acc", "control O"},
      {"save_acc", "control S"},
      {"save_as_acc", ""},
      {"export_acc", ""},
      {"delete_records_acc", ""},
      {"print_acc", "control P"},
      {"page_setup_acc", ""},
      {"print_preview_acc", ""},
      {"print_report_acc", ""},
      {"model_preferences_acc", ""},
      {"visualizer_preferences_acc", ""},
      {"close_acc", "alt F4"},
      {"exit_acc", "control F4"},
      {"undo_acc", "control Z"},
      {"redo_acc", "control Y"},
      {"copy_acc", "control C"},
      {"select_all_acc", "control A"},
      {"invert_selection_acc", "control E"},
      {"custom_selection_acc", ""},
      {"collapse_all_nodes_acc",""},
      {"expand_all_nodes_acc",""},
      {"collapse_current_level_acc",""},
      {"expand_next_level_acc",""},
      {"expand_up_to_prune_level_acc",""},
      {"expand_to_level_acc",""},
      {"find_acc", "control F"},
      {"find_next_acc", "F3"},
      {"select_subgraph_acc", "control G"},
      {"deselect_all_acc", ""},
      {"select_one_step_acc", "control T"},
      {"show_acc", ""},
      {"hide_acc", "control H"},
      {"rename_acc", ""},
      {"edit_cluster_description_acc", ""},
      {"fan_in_acc", "control I"},
      {"fan_out_acc", "control U"},
      {"select_one_step_acc", ""},
      {"expand_selected_nodes_acc", ""},
      {"collapse_selected_nodes_acc", ""},
      {"prune_selected_nodes_acc", ""},
      {"unprune_selected_nodes_acc", ""},
      {"show_itemsets_for_selected_acc", ""},
      {"show_rules_for_selected_acc", ""},
      {"add_curve_acc", ""},
      {"remove_curve_acc", ""},
      {"hide_curve_acc", ""},
      {"show_curve_acc", ""},

      {"sort_acc", ""},
      {"color_coding_acc", ""},
      {"show_all_acc", ""},
      {"show_hide_fields_acc", ""},
      {"legend_acc", ""},
      {"go_in_acc", "ENTER"},
      {"backward_acc", "control LEFT"},
      {"foreward_acc", "control RIGHT"},
      {"overview_acc", "control 1"},
      {"zoom_in_acc", "F12"},
      {"zoom_out_acc", "F11"},
      {"increase_row_height_acc", "F12"},
      {"decrease_row_height_acc", "F11"},
      {"single_page_acc", ""},
      {"all_pages_acc", ""},
      {"first_page_acc", "control HOME"},
      {"previous_page_acc", "control LEFT"},
      {"next_page_acc", "control RIGHT"},
      {"last_page_acc", "control END"},
      {"close_preview_acc", "ESCAPE"},
      {"expand_all_acc", ""},
      {"collapse_all_acc", ""},
      {"set_prune_level_acc", ""},
      {"reset_to_computed_prune_level_acc", ""},
      {"unprune_all_acc", ""},
      {"filter_records_acc", ""},
      {"zoom_tool_acc", "F8"},
      {"show_all_objects_acc", ""},
      {"anti_aliased_objects_acc", ""},
      {"numerical_values_for_rules_acc", ""},
      {"arrange_entire_graph_acc", ""},
      {"arrange_selected_objects_acc", ""},
      {"customize_lift_gains_acc", ""},
      {"cost_return_acc", ""},
      {"zoom_reset_acc", "F13"},
      {"help_topics_acc", ""},
      {"context_help_acc", ""},
      {"about_acc", ""},
      {"increase_table_width_acc","shift PLUS"},
      {"decrease_table_width_acc","shift MINUS"},
      {"prune_level", "Prune &Level "},

      // icons
      {"new_window_icon",  "icons/tbNewWindow17.gif"},
      {"open_icon", "icons/tbOpen17.gif"},
      {"show_icon", "icons/tbShow17.gif"},
      {"hide_icon", "icons/tbHide17.gif"},
      {"go_in_icon", "icons/tbGoIn17.gif"},
      {"backward_icon", "icons/tbBackward17.gif"},
      {"foreward_icon", "icons/tbForward17.gif"},
      {"overview_icon", "icons/tbOverview17.gif"},
      {"zoom_in_icon", "icons/tbZoomIn17.gif"},
      {"zoom_out_icon", "icons/tbZoomOut17.gif"},
      {"increase_row_height_icon", "icons/tbZoomIn17.gif"},
      {"decrease_row_height_icon", "icons/tbZoomOut17.gif"},
      {"save_icon", "icons/tbSave17.gif"},
      {"sort_icon", "icons/tbSort17.gif"},
      {"help_topics_icon", "icons/tbHelp17.gif"},
      {"context_help_icon", "icons/contextHelp.gif"},
      {"single_page_icon", "icons/tbShowSinglePage17.gif"},
      {"all_pages_icon", "icons/tbShowAllPages17.gif"},
      {"first_page_icon", "icons/tbFirstPage17.gif"},
      {"previous_page_icon", "icons/tbPreviousPage17.gif"},
      {"next_page_icon", "icons/tbNextPage17.gif"},
      {"last_page_icon", "icons/tbLastPage17.gif"},
      {"split_window_icon", "icons/tbShowInPane17.gif"},
      {"print_icon", "icons/tbPrint17.gif"},
      {"undo_icon", "icons/tbUndo17.gif"},
      {"redo_icon", "icons/tbRedo17.gif"},
      {"copy_icon", "icons/copy.gif"},
      {"fan_in_icon", "icons/tbFanIn17.gif"},
      {"fan_out_icon", "icons/tbFanOut17.gif"},
      {"find_icon", "icons/tbfind.gif"},
      {"find_next_icon", "icons/tbfindnext17.gif"},
      {"show_itemsets_for_selected_icon", "icons/tbShowItemSet17.gif"},
      {"show_rules_for_selected_icon", "icons/tbShowRules17.gif"},
      {"hand_cursor", "icons/hand.gif"},
      {"hand_drag_cursor","icons/hand_drag.gif"},
      {"reset_zooming_icon","icons/reset_zooming.gif"},

      {"recenter","Recenter"},
      {"more_details","More Details"},
      {"reset","Back to the whole distribution"},
      {"piechart_acc",""},
      {"histogram_acc",""},
      {"table_acc",""},
      {"recenter_acc",""},
      {"more_details_acc",""},
      {"reset_acc",""},
      {"context_help_cursor", "icons/contextHelpCursor.gif"},
      {"context_help_cursor.hotspot", new Point(3, 2)},
    };

    /**
     * Returns the shared static array itself, not a copy. Most values are Strings, but
     * context_help_cursor.hotspot holds a java.awt.Point, which is why Point is imported. Reading
     * that key with getString raises ClassCastException, so it must be read with getObject and
     * cast.
     */
    public Object[][] getContents() {
        // ListResourceBundle calls this when it builds its lookup map on the first getObject or
        // getKeys and then keeps that map, so a change made to the array afterwards is not seen by
        // an instance that has already loaded.
        return contents;
    }
    /**
     * getBundle creates bundle classes through a public no-argument constructor, so this
     * constructor must stay public and parameterless. It does nothing else, because all state
     * lives in the static table.
     */
    public IDMMenuResourceBundle() {
    }
}
