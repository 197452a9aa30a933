/*
 * Polish variant chosen by ResourceBundle.getBundle for a pl locale. All eighteen values are the
 * same as the base bundle's, including the English logical, set and missing-value operator words.
 */
import java.io.Serializable;
import java.util.ListResourceBundle;

public class IDMStringsForVisualizerResourceBundle_pl extends ListResourceBundle implements Serializable {
 /**
  * Each key is listed explicitly, so lookups under pl never fall through to the base bundle. Base
  * edits therefore have to be repeated in this table.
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
 * Returns the static table for ListResourceBundle to index.
 */
public Object[][] getContents() { return contents; }
}
