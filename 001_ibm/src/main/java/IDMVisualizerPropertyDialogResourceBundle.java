/*
 * Default English strings for the visualizer and model property dialogs: their title prefixes and
 * buttons, the general settings labels, tooltips for the list-transfer, ordering and sort
 * controls, and relative icon paths for field types, shifting and sort direction.
 */
import java.util.ListResourceBundle;

public class IDMVisualizerPropertyDialogResourceBundle extends ListResourceBundle
{

	/**
	 * The two title values end in " - ", so any text appended to them follows the dash. The key
	 * Language maps to the text "Locale". Lookups must use each key exactly as spelled here,
	 * including ExchangeEuttonTip, since a key that does not match throws
	 * MissingResourceException.
	 */
	private final static Object[][] contents={
   {"VisualizerProperties",									"Visualizer Properties - "},
   {"ModelProperties",										"Model Properties - "},
   {"NoModelName",										"No Model Name"},
   {"Ok",										"OK"},
   {"Cancel",										"Cancel"},
   {"Apply",										"&Apply"},
   {"Reset",										"&Reset"},
   {"restore_defaults",										"Restore &Defaults"},
   {"Help",										"Help"},
   {"General",	    								"General"},
   {"Language",	    								"Locale"},
   {"WindowStyle",	                    			"Window style"},
   {"ToolTipEnabled",	    						"Enable &tool tips"},
   {"TopColorChooserTip"	,							"Color for the maximal Value"},
   {"BottomColorChooserTip" 	,						"Color for the minimal Value"},
   {"ExchangeEuttonTip"		,						"Exchange with the selected item"},
   {"MoveSelectedRightButtonTip", 						"Move the selected items to the right list"},
   {"MoveAllRightButtonTip"	,							"Move all the items to the right list"},
   {"MoveSelectedLeftButtonTip" , 						"Move the selected items to the left list"},
   {"MoveAllLeftButtonTip"		,						"Move all the items to the left list"},
   {"MoveTopButtonTip"	 	,							"Move to the top"},
   {"MoveUpButtonTip"	 	,							"Move up"},
   {"MoveBottomButtonTip"	,							"Move to the bottom"},
   {"MoveDownButtonTip"	 	,							"Move down"},
   {"SortIconTip"	 				,					"Change the sorting order"},
   {"CategoricalTypeIcon"		,				"icons/idm_fcat.gif"},
   {"ContinuousTypeIcon"		,				"icons/idm_fcon.gif"},
   {"DiscreteNumericTypeIcon"		,					"icons/idm_fdnu.gif"},
   {"ShiftUpIcon"		,							"icons/idm_AupB.gif"},
   {"ShiftDownIcon"		,							"icons/idm_AdownB.gif"},
   {"ShiftTopIcon"		,							"icons/idm_AtopB.gif"},
   {"ShiftBottomIcon"	,							"icons/idm_AbottomB.gif"},
   {"SortInAscendingOrder"	,						"icons/idm_ascenA.gif"},
   {"SortInDescendingOrder"	,						"icons/idm_descenA.gif"}
   };

 /**
  * Returns the private static table itself; ListResourceBundle builds its key map from it on first
  * lookup.
  */
 public Object[][] getContents(){ return contents;}
      
}
