/*
 * Hungarian variant chosen by ResourceBundle.getBundle for an hu locale. It translates every word
 * operator: or, and, xor, cascade, surrogate, both set operators and both missing-value operators.
 * The comparison symbols, braces and ", " separator are the same as in the base bundle.
 */
import java.io.Serializable;
import java.util.ListResourceBundle;

public class IDMStringsForVisualizerResourceBundle_hu extends ListResourceBundle implements Serializable {
 /**
  * Non-ASCII letters are written as Unicode escapes so the source stays ASCII. Some values, such
  * as the xor entry, contain spaces, so code that splits displayed conditions on spaces cannot
  * assume one token per operator.
  */
 static final Object[][] contents={
                                        {"equal"                      , "="},
                                        {"notEqual"                   , "\u2260"},
                                        {"lessThan"                   , "<"},
                                        {"lessOrEqual"                , "\u2264"},
                                        {"greaterThan"                , ">"},
                                        {"greaterOrEqual"             , "\u2265"},
                                        {"orOperator"                 , "vagy"},
                                        {"andOperator"                , "\u00e9s"},
                                        {"xorOperator"                , "kiz\u00e1r\u00f3 vagy"},
                                        {"cascadeOperator"            , "\u00e1tfed\u0151"},
                                        {"surrogateOperator"          , "helyettes\u00edt\u0151"},
                                        {"isInOperator"               , "eleme"},
                                        {"isNotInOperator"            , "nem eleme"},
                                        {"isMissingOperator"          , "hi\u00e1nyzik"},
                                        {"isNotMissingOperator"       , "nem hi\u00e1nyzik"},
                                        {"openBracket"                , "\u007b"},
                                        {"closeBracket"               , "\u007d"},
                                        {"elementSeperator"           , ", "}
                                    };
 
/**
 * Returns the static table itself; ListResourceBundle reads it once.
 */
public Object[][] getContents() { return contents; }
}
