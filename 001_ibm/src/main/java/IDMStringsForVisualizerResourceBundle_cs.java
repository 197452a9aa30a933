/*
 * Czech variant of the visualizer operator strings, chosen by ResourceBundle.getBundle for a cs
 * locale. It defines all eighteen base keys, so none of these lookups falls through to the base
 * bundle. The symbols and braces match the base, while the logical, cascade, surrogate, set and
 * missing-value operators carry Czech words.
 */
import java.io.Serializable;
import java.util.ListResourceBundle;

public class IDMStringsForVisualizerResourceBundle_cs extends ListResourceBundle implements Serializable {
 /**
  * The separator is "; " where the base uses ", ", so any text built from elementSeperator differs
  * under this locale. Accented letters are written as Unicode escapes, which keeps the source in
  * ASCII.
  */
 static final Object[][] contents={
                                        {"equal"                      , "="},
                                        {"notEqual"                   , "\u2260"},
                                        {"lessThan"                   , "<"},
                                        {"lessOrEqual"                , "\u2264"},
                                        {"greaterThan"                , ">"},
                                        {"greaterOrEqual"             , "\u2265"},
                                        {"orOperator"                 , "nebo"},
                                        {"andOperator"                , "a"},
                                        {"xorOperator"                , "xor"},
                                        {"cascadeOperator"            , "v kask\u00e1d\u011b"},
                                        {"surrogateOperator"          , "n\u00e1hrada"},
                                        {"isInOperator"               , "je \u010d\u00e1st\u00ed"},
                                        {"isNotInOperator"            , "nen\u00ed \u010d\u00e1st\u00ed"},
                                        {"isMissingOperator"          , "chyb\u00ed"},
                                        {"isNotMissingOperator"       , "nechyb\u00ed"},
                                        {"openBracket"                , "\u007b"},
                                        {"closeBracket"               , "\u007d"},
                                        {"elementSeperator"           , "; "}
                                    };
 
/**
 * Returns the static table directly; ListResourceBundle builds its key map from it.
 */
public Object[][] getContents() { return contents; }
}
