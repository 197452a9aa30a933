/*
 * Spanish variant chosen by ResourceBundle.getBundle for an es locale. Only the two missing-value
 * operators differ from the base bundle. Every other value, including the English logical and set
 * operator words, is copied unchanged.
 */
import java.io.Serializable;
import java.util.ListResourceBundle;

public class IDMStringsForVisualizerResourceBundle_es extends ListResourceBundle implements Serializable {
 /**
  * All eighteen keys are listed, so a base-bundle change reaches Spanish users only if it is
  * repeated in this table too.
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
                                        {"isMissingOperator"          , "falta"},
                                        {"isNotMissingOperator"       , "no falta"},
                                        {"openBracket"                , "\u007b"},
                                        {"closeBracket"               , "\u007d"},
                                        {"elementSeperator"           , ", "}
                                    };
 
/**
 * Returns the static table, which ListResourceBundle reads to build its key map.
 */
public Object[][] getContents() { return contents; }
}
