/*
 * Korean variant chosen by ResourceBundle.getBundle for a ko locale. Every value equals the base
 * bundle's, so Korean users see the base symbols and English operator words.
 */
import java.io.Serializable;
import java.util.ListResourceBundle;

public class IDMStringsForVisualizerResourceBundle_ko extends ListResourceBundle implements Serializable {
 /**
  * The full key list is repeated rather than inherited. Changing a base value leaves this locale
  * unchanged unless the same edit is made here.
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
 * Returns the static table itself; ListResourceBundle builds its key map from it.
 */
public Object[][] getContents() { return contents; }
}
