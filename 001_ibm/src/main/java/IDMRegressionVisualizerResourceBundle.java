/*
 * Supplies the default English labels for the regression visualizer as key/value rows that
 * ResourceBundle lookups return by key.
 */
import java.util.ListResourceBundle;

public class IDMRegressionVisualizerResourceBundle extends ListResourceBundle {
   static final Object[][] contents={
                                        {"regression_visualizer"       ,                                "Regression Visualizer"},
                                        {"number_of_active_fields"     ,                                "Number of active fields"},
                                        {"accuracy_view"               ,                                "&Accuracy"},
                                        {"accuracy_view_description"   ,                                "Graphical Representation of the Regression Model's Accuracy"},
                                        {"predicted_field"             ,                                "Predicted Field"}
                                    };
 
/**
 * Returns the static array itself, not a copy. ListResourceBundle reads it to build its key table,
 * so each row must stay a two-element {String key, value} pair.
 */
public Object[][] getContents() { return contents; }  
}
