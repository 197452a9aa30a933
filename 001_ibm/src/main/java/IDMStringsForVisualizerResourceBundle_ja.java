/*
 * Japanese variant chosen by ResourceBundle.getBundle for a ja locale. Only the is-missing and
 * is-not-missing operators differ from the base bundle; they are written as Unicode escapes. All
 * other values, including the English logical and set operator words, match the base.
 */
import java.io.Serializable;
import java.util.ListResourceBundle;

public class IDMStringsForVisualizerResourceBundle_ja extends ListResourceBundle implements Serializable {
 /**
  * Because each key is present here, the base bundle is never consulted for these keys under a ja
  * locale, so a base edit does not reach Japanese users on its own.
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
                                        {"isMissingOperator"          , "\u6b20\u843d"},
                                        {"isNotMissingOperator"       , "\u975e\u6b20\u843d"},
                                        {"openBracket"                , "\u007b"},
                                        {"closeBracket"               , "\u007d"},
                                        {"elementSeperator"           , ", "}
                                    };
 
/**
 * Returns the static table directly for ListResourceBundle.
 */
public Object[][] getContents() { return contents; }
}
