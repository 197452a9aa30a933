import java.util.ListResourceBundle;

public class IDMAboutDialogResourceBundle extends ListResourceBundle {

	/**
	 * The memory pattern rounds both values to at most two decimals: 256 and 123.4 give "Memory:
	 * 256MB allocated, 123.4MB used".
	 */
	static final Object[][] contents  = {

		// LOCALIZE THIS

		// Dialog title
		{"about", "About"}

		// LOCALIZE THIS

		// Tab title
		,{"product", "Product: "}
		,{"build_version", "Build Version: "}
		// LOCALIZE THIS

		// Label
		,{"java_properties", "Java Virtual Machine Properties: "}
		// LOCALIZE THIS

		// Column names for Java properties table
		,{"name", "Name"}
		,{"value", "Value"}

		// LOCALIZE THIS

		// Tab title
		,{"info", "Info"}
		,{"model_info", "Model Info"}
		// LOCALIZE THIS

		// Label
		,{"memory_information", "Memory: {0,number,#.##}MB allocated, {1,number,#.##}MB used"}
		// LOCALIZE THIS
	};

	public Object[][] getContents() {
		return contents;
	}
}
