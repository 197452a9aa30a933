/*
 * Maps comparison, logical, set and missing-value operator keys, two brace keys and a list
 * separator to the default-locale text shown for them. Each locale-suffixed class below carries
 * the same eighteen keys. ResourceBundle.getBundle picks the class that matches the requested
 * locale and falls back to this base class when none matches.
 */
import java.io.Serializable;
import java.util.ListResourceBundle;

public class IDMStringsForVisualizerResourceBundle extends ListResourceBundle implements Serializable {
 /**
  * The not-equal, less-or-equal and greater-or-equal symbols and both braces are written as
  * Unicode escapes. Callers must look keys up with exactly these spellings, including
  * elementSeperator, because ResourceBundle keys are exact, case-sensitive strings and a missing
  * key throws MissingResourceException.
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
 * Hands ListResourceBundle the shared static table, which it reads on first lookup to build its
 * key map.
 */
public Object[][] getContents() { return contents; }
}
