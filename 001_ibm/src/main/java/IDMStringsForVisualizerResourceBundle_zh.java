/*
 * Chinese variant chosen by ResourceBundle.getBundle for a zh locale, and the parent of the zh_TW
 * class in the lookup chain. Every value equals the base bundle's.
 */
import java.io.Serializable;
import java.util.ListResourceBundle;

public class IDMStringsForVisualizerResourceBundle_zh extends ListResourceBundle implements Serializable {
 /**
  * Because this table defines all eighteen keys, a zh_TW lookup for a key missing from the zh_TW
  * class would get this class's English value rather than the base's. Today the two values are the
  * same.
  */
 static final Object[][] contents={
                                        {"equal"                      , "="},
                                        {"notEqual"                   , "\u2260"},
                                        {"lessThan"                   , "<"},
                                        {"lessOrEqual"                , "\u2264"},
                                        {"greaterThan"                , ">"},
                                        {"greaterOrEqual"             , "\u2265"},
                                        {"orOperator"                 , "or"},
                                        {"andOperator"                , "and"},
                                        {"xorOperator"                , "xor"},
                                        {"cascadeOperator"            , "cascade"},
                                        {"surrogateOperator"          , "surrogate"},
                                        {"isInOperator"               , "isIn"},
                                        {"isNotInOperator"            , "isNotIn"},
                                        {"isMissingOperator"          , "is missing"},
                                        {"isNotMissingOperator"       , "is not missing"},
                                        {"openBracket"                , "\u007b"},
                                        {"closeBracket"               , "\u007d"},
                                        {"elementSeperator"           , ", "}
                                    };
 
/**
 * Returns the static table directly; ListResourceBundle builds its key map from it.
 */
public Object[][] getContents() { return contents; }
}
