import java.util.ListResourceBundle;

/**
 * Resource bundle for the confusion matrices.
 */
public class IDMClassificationQualityViewResourceBundle extends ListResourceBundle {

	/**
	 * nb_of_correct_classification takes a count and a fraction: 87 and 0.87 give "Number of
	 * correct classifications:\t87 (87%)", and the \t stays in the text as a tab. The %classname%
	 * tokens are not MessageFormat arguments and must keep exactly this spelling.
	 */
	static final Object[][] contents  = {
		{"quality_view", "&Confusion Matrix"}
		,{"description", "Information about the Quality of the Model"}

		// Sub tab titles for the different types of overview
		// for classification models with modelenhancements
		,{"training_mode", "Confusion &matrix for trainings data:"}
		,{"validation_result", "Confusion matrix for validation &data:"}
		,{"test_result", "Confusion matrix for &test data:"}

		,{"estimated_training_mode", "Confusion matrix as computed for the current &prune level:"}

		// Overview panel

		// Text elements in the overview panel
		//		{0,number,integer} => number of classes / number of correct classifications
		//		{1,number,percent} => percentage correct classification
		,{"nb_of_classes", "Number of predicted classes:\t{0,number,integer}"}
		,{"nb_of_correct_classification", "Number of correct classifications:\t{0,number,integer} ({1,number,percent})"}

		// Labels for the various overview tables
		,{"confusion_matrix_label", ""}
		,{"validation_confusion_matrix_label", ""}
		,{"estimated_confusion_matrix_label", ""}
		,{"test_confusion_matrix_label", ""}


		// Prefix for classes that were predicted but are not part of the target field in the test set
		// "%classname%" is replaced by the actual classname
		,{"predicted%classname", "%classname% (predicted)"}

		// Prefix for classes that were part of the target field in the test set, but not part of prediction
		// "%classname%" is replaced by the actual classname
		,{"testDataOnly%classname", "%classname% (only in test data)"}

		,{"total", "Total"}

		,{"not_available", "N/A"}

		// Checkbox to show values in percent
		,{"show_percent_values", "Show in percent"}
	};

	public Object[][] getContents() {
		return contents;
	}
}
