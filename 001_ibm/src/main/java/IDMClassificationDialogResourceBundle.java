/**
 * ResourceBundle for the IDMClassificationPropertiesDialog subpanels.
 */
public class IDMClassificationDialogResourceBundle extends IDMPartitionDialogResourceBundle {

	/**
	 * Empty, so every entry comes from IDMPartitionDialogResourceBundle.
	 */
	private static final Object[][] contents = {

		// Graphical properties groups

		// Checkbox labels for the used encodings
		// None
	};

	/**
	 * Returns a new copy of the inherited pairs with no pairs of its own appended after them.
	 */
	public Object[][] getContents() {
		Object[][] partitionContents = super.getContents();
		int length = contents.length;
		Object[][] ret = new Object[length + partitionContents.length][];
		System.arraycopy(partitionContents, 0, ret, 0, partitionContents.length);
		System.arraycopy(contents, 0, ret, partitionContents.length, contents.length);
		return ret;
	}
}
