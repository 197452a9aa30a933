/*
 * Default English text for the visualizer's main frame, returned by key: the File menu items, the
 * exit confirmation dialog's title and message, key-stroke strings for the menu items, and two
 * toolbar icon paths.
 */
import java.util.ListResourceBundle;

public class IDMVisualizerJFrameResourceBundle extends ListResourceBundle {
 /**
  * Keys ending in _acc hold key-stroke text in the modifier-then-key form, such as "control N" and
  * "alt F4", which is the form javax.swing.KeyStroke.getKeyStroke(String) parses. Keys ending in
  * _icon hold relative image paths, which are resolved by whatever code loads them.
  */
 static final Object[][] contents={
                                        {"file"                        , "&File"},
                                        {"new_window"                  , "&New Window"},
                                        {"open"                        , "&Open..."},
                                        {"open_in_new_window"          , "O&pen in New Window..."},
                                        {"close"                       , "&Close"},
                                        {"exit"                        , "E&xit"},
	                                {"confirm_exit_title"          , "Confirmation"},
                                        {"confirm_exit_msg"            , "Do you want to exit?"},
                                        {"new_window_acc"              , "control N"},
                                        {"open_acc"                    , ""},
                                        {"open_in_new_window_acc"      , "control O"},
                                        {"close_acc"                   , "control F4"},
                                        {"exit_acc"                    , "alt F4"},
                                        {"new_window_icon"             , "icons/tbNewWindow17.gif"},
                                        {"open_icon"                   , "icons/tbOpen17.gif"}
                      };
 
/**
 * Returns the static table directly; ListResourceBundle reads it to build its key map.
 */
public Object[][] getContents() { return contents; }
}
