/*
 * French variant chosen by ResourceBundle.getBundle for an fr locale. Only the is-missing and
 * is-not-missing operators carry French text. The symbols, braces, separator and the other
 * operator words match the base bundle exactly.
 */
import java.io.Serializable;
import java.util.ListResourceBundle;

public class IDMStringsForVisualizerResourceBundle_fr extends ListResourceBundle implements Serializable {
 /**
  * The French value for isNotMissingOperator contains an apostrophe. That is harmless as a plain
  * string here, but it matters if the value is later passed through MessageFormat, where a single
  * quote starts quoting.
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
                                        {"isMissingOperator"          , "est manquant"},
                                        {"isNotMissingOperator"       , "n'est pas manquant"},
                                        {"openBracket"                , "\u007b"},
                                        {"closeBracket"               , "\u007d"},
                                        {"elementSeperator"           , ", "}
                                    };
 
/**
 * Returns the static table directly for ListResourceBundle to index.
 */
public Object[][] getContents() { return contents; }
}
