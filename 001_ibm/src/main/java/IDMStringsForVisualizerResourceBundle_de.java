/*
 * German-locale variant chosen by ResourceBundle.getBundle for de. Every value equals the base
 * bundle's, so German users see the same symbols and English operator words.
 */
import java.io.Serializable;
import java.util.ListResourceBundle;

public class IDMStringsForVisualizerResourceBundle_de extends ListResourceBundle implements Serializable {
 /**
  * All eighteen keys are repeated here rather than inherited. A change to a base value therefore
  * does not reach this locale unless it is copied into this table as well.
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
 * Returns the static table itself for ListResourceBundle to index.
 */
public Object[][] getContents() { return contents; }
}
