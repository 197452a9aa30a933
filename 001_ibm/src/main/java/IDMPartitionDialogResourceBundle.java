/*
 * Resource Bundle for Partition Property Dialog
 */
public class IDMPartitionDialogResourceBundle extends IDMVisualizerPropertyDialogResourceBundle
{
  /**
   * Rows added on top of the superclass bundle for the partition and gains/lift property dialogs.
   * The key Show appears twice with the same value, so whichever row the lookup keeps,
   * getString("Show") yields "Show". Keys ending in _acctext pair a choice, such as a background
   * colour, curve style or marker, with a short descriptive phrase. Because this array is private,
   * subclasses reach these rows only through getContents, and a lookup must match each key exactly
   * as spelled here.
   */
  private static final Object[][] contents =
  {
    {"PPT_General", "General"},
    {"PPT_Histogram", "Charts"},
    {"PPT_ColorCoding", "Color Coding"},
    {"PPT_PrintOptions", "Print Options"},
    
    {"AlgorithmSpecificInformation", "Show algorithm-&specific information"},
    {"ShowClustersAsPMMLStandard", "Show clusters according to PMML standard"},
    {"NumberOfSlicesBuckets", "Number of slices/buckets"},

    {"Show", "Show"},
    {"Values", "&Values"},
    {"Absolute", "A&bsolute values"},
    {"Relative", "&Relative values"},
    {"Outliers", "&Outliers"},
    {"InvalidMissing", "&Invalid and missing values"},
    {"Background", "&Total population"},
    
    {"HistogramTypeFor", "Chart types"},
    {"Categorical", "Categorical"},
    {"DiscreteNumeric", "Discrete numeric"},

    {"Field", "&Field"},
    {"Piechart", "Pie-chart"},
    {"Histogram", "Histogram"},
    {"Table", "Table"},
    {"chart_properties", "Chart properties"},
    {"change_histogram_look_and_feel", "&Change..."},
    
    {"bucket_colors", "Bucket colors"},
    {"Homogeneity", "Homogeneity"},
    {"Size", "Size"},
    {"Average", "Average"},

    {"Aggregation", "Aggregation"},
    {"OfField", "of field"},

    {"ClusterColoring", "Cluster coloring"},
    {"EnableClusterColoring", "E&nable cluster coloring"},
    {"ColorClusterBy", "Color cluster by"},
    {"Colors", "Colors"},
    {"Top", "Max. value"},
    {"Bottom", "Min. value"},

    {"ColorOfCategories", "Color of categories"},
    {"EnableCategoryColoring", "Enable &category coloring"},
    
    {"PageFoot", "Page foot"},
    {"PrintPageNumbers", "Print &page numbers"},
    {"PrintModelName", "Print &model name"},
    {"ColorCoding", "Color coding"},
    {"PrintColorCoding","Print color &coding"},
    {"PrintColorLegend","Print color l&egend"},
    {"PrintCLOnSeparatePage","Print color legend on &separate page"},
    
    {"options", "Options"},
    {"look_and_feel", "Appearance"},
    {"modern", "Modern"},
    {"im_v6_look_and_feel", "IM V6 Look and Feel"},
    {"interval_label_type", "Interval label type"},
    {"standard", "Standard"},
    {"scientific", "Scientific"},
    {"display_coordinate_system", "Show &coordinate system"},
    {"display_horizontal_lines", "Show &horizontal lines"},

    {"preview_histogram", "Chart preview"},
    {"histogram_look_and_feel", "Charts Properties"},
    {"left_outlayer_color", "Left outliers"},
    {"missing_color", "Missing values"},
    {"population_color", "Calculated population"},
    {"population_outlier_color", "Outlier population"},
    {"right_outlayer_color", "Right outliers"},
    {"whole_population_color", "Overall population"},
    {"whole_population_outlier_color", "Overall outlier population"},
    {"invalid_color", "Invalid values"},
    {"other_color", "Other"},
    
    // gains/lift properties dialog
    {"GainsPanel", "Gains/Lift"},
    
    {"Show", "Show"},

    {"ChartTypeLabel", "Chart type"},
    {"GainsListItem", "Gains"},
    {"LiftListItem", "Lift"},
    {"CumulativeLiftListItem", "Cumulative Lift"},

    {"ScaleLabel", "Scale"},

    {"XAxisLabel", "x-Axis"},
    {"XAbsolute", "absolute"},
    {"XPercOfRecords", "% of records"},

    {"YLiftLabel", "y-Axis Lift"},
    {"YAverage", "average"},
    {"YLiftFactor", "Lift factor"},

    {"YGainsLabel", "y-Axis Gains"},
    {"YAbsolute", "absolute"},
    {"YPercOfMax", "% of maximum"},

    {"CoordinateSystem", "Coordinate system"},
    {"HorizontalLines", "Horizontal lines"},

    {"Vertical", "Vertical / horizontal line for selected"},
    {"Marker","Marker"},

    {"BoundaryValues", "Boundary values"},
    {"CostReturn", "Cost and Return"},
    {"Parameters", "Parameters..."},

    {"Chart", "Chart"},
    {"BackgroundGainsLabel", "Background Color Gains Chart"},
    {"BackgroundLiftLabel", "Background Color Lift Chart"},
    
    {"open_color_chooser", "Open color chooser"},
    {"select_a_color", "Select a color"},
    
    {"CurveLayout", "Curve Layout"},
    {"ModelName", "Model Name"},
    
    {"CurveColor", "Curve Color"},
    {"CurveStyle", "Curve Style"},
    {"CurveWidth", "Curve Width"},
    {"CurveMarker", "Curve Marker"},
    {"Visible", "Visible"},
    {"BackgoundColor212_59_59_acctext", "Moderate Reddish Orange"},
    {"BackgoundColor255_59__59_acctext", "Deep Yellowish Pink"},
    {"BackgoundColor255_161_59_acctext", "Moderate Orange Yellow"},
    {"BackgoundColor255_233_159_acctext", "Pale Greenish Yellow"},
    {"BackgoundColor255_201_138_acctext", "Pale Orange Yellow"},
    {"BackgoundColor255_212_59_acctext", "Brilliant Yellow"},
    {"BackgoundColor213_147_59_acctext", "Moderate Yellow"},
    {"BackgoundColor59_212_59_acctext", "Brilliant Yellowish Green"},
    {"BackgoundColor59_161_59_acctext", "Vivid Yellowish Green"},
    {"BackgoundColor213_229_255_acctext", "Very Light Violet"},
    {"BackgoundColor143_171_214_acctext", "Very Light Blue"},
    {"BackgoundColor0_139_255_acctext", "Vivid Blue"},
    {"BackgoundColor110_161_255_acctext", "Light Blue"},
    {"BackgoundColor161_59_255_acctext", "Vivid Violet"},
    {"BackgoundColor255_255_255_acctext", "White"},
    {"BackgoundColor230_230_230_acctext", "15% Gray"},
    {"BackgoundColor179_179_179_acctext", "Light Gray"},
    {"BackgoundColor128_128_128_acctext", "Medium Gray"},
    {"BackgoundColor0_0_0_acctext", "Black"},
    {"CurveLayout_acctext","curve layout of model, for name of model check column Model Name"},
    {"CurveColorBlue_acctext","blue"},
    {"CurveColorRed_acctext","red"},
    {"CurveColorGreen_acctext","green"},
    {"CurveColorCyan_acctext","cyan"},
    {"CurveColorMagenta_acctext","magenta"},
    {"CurveColorOrange_acctext","orange"},
    {"CurveColorYellow_acctext","yellow"},
    {"CurveStyleSimpleLine_acctext","simple line"},
    {"CurveStylePoint_acctext","point"},
    {"CurveStyleDashPoint_acctext","dash point"},
    {"CurveStyleDash_acctext","dash"},
    {"CurveWidthThin_acctext","thin"},
    {"CurveWidthThick_acctext","thick"},
    {"CurveWidthExtraThick_acctext","extra thick"},
    {"CurveMarkerDiamond_acctext","diamond"},
    {"CurveMarkerCircle_acctext","circle"},
    {"CurveMarkerTriangle_acctext","triangle"},
    {"CurveMarkerSquare_acctext","square"},
    {"CurveMarkerDiamondOutline_acctext","diamond outline"},
    {"CurveMarkerCircleOutline_acctext","circle outline"},
    {"CurveMarkerTriangleOutline_acctext","triangle outline"},
    {"CurveMarkerSquareOutline_acctext","square outline"},
    {"CurveMarkerNo_acctext","no marker"},
    {"Checked_acctext","checked"},
    {"NotChecked_acctext","not checked"},
    {"Unknown_acctext","unknown"}
  };

  /**
   * Merges two tables into one array, with the rows inherited from the superclass first and then
   * this class's rows. ListResourceBundle builds its lookup from whatever this returns, so a key
   * defined in both arrays appears twice in the merged result. Keys found in only one of the two
   * arrays resolve exactly as they would alone.
   */
  public Object[][] getContents() { 
    // Whatever the superclass returns, including its own merged table if it overrides this method
    // too, goes first. A null return would throw NullPointerException on the next line when its
    // length is read.
    Object[][] actualContent = super.getContents();
    // Only the outer array is new, sized for both tables; for example, 20 inherited rows and 150
    // local rows give 170 slots. The row arrays themselves are shared with the two sources, not
    // copied.
    Object[][] result = new Object[contents.length + actualContent.length][];
    
    // Inherited rows fill indices 0 to actualContent.length - 1 and keep their original order.
    System.arraycopy(actualContent, 0, result, 0, actualContent.length);
    // Local rows start right after the inherited ones; with 20 inherited rows, the first local row
    // (PPT_General) lands at index 20 and the last at index 169 when there are 150 local rows.
    System.arraycopy(contents, 0, result, actualContent.length, contents.length);

    // Each call builds a fresh outer array, so replacing one of its slots does not alter either
    // source table, though editing the inner arrays of a row still would.
    return result; 
  }
}
