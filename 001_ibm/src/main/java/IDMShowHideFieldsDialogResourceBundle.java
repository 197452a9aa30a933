/*
 * Default English labels for the show/hide fields dialog: its title, the OK and Cancel buttons,
 * and the headings of the available and visible field lists, returned by key.
 */
import java.util.ListResourceBundle;

public class IDMShowHideFieldsDialogResourceBundle extends ListResourceBundle {
 static final Object[][] contents={
	     {"dialog_title"	       ,       "Show/Hide Fields"},
	     {"ok"		       ,       "OK"},
	     {"cancel"		       ,       "Cancel"},
	     {"available"	       ,       "Available Fields"},
	     {"visible"		       ,       "Visible Fields"}
                                    };
public Object[][] getContents() { return contents; }   
}
