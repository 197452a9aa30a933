/*
 * Traditional Chinese variant, chosen by ResourceBundle.getBundle for zh_TW ahead of the zh class.
 * It translates the logical, cascade, surrogate and missing-value operators. The isIn and isNotIn
 * values stay as in the base bundle.
 */
import java.io.Serializable;
import java.util.ListResourceBundle;

public class IDMStringsForVisualizerResourceBundle_zh_TW extends ListResourceBundle implements Serializable {
 /**
  * Translated values are Unicode escapes so the source stays ASCII. Under this locale, conditions
  * mix translated words with the untranslated set operators.
  */
 static final Object[][] contents={
                                        {"equal"                      , "="},
                                        {"notEqual"                   , "\u2260"},
                                        {"lessThan"                   , "<"},
                                        {"lessOrEqual"                , "\u2264"},
                                        {"greaterThan"                , ">"},
                                        {"greaterOrEqual"             , "\u2265"},
                                        {"orOperator"                 , "\u6216"},
                                        {"andOperator"                , "\u548c"},
                                        {"xorOperator"                , "\u4e92\u65a5\u6216"},
                                        {"cascadeOperator"            , "\u91cd\u758a\u986f\u793a"},
                                        {"surrogateOperator"          , "\u4ee3\u7406\u7a0b\u5f0f"},
                                        {"isInOperator"               , "isIn"},
                                        {"isNotInOperator"            , "isNotIn"},
                                        {"isMissingOperator"          , "\u907a\u6f0f"},
                                        {"isNotMissingOperator"       , "\u672a\u907a\u6f0f"},
                                        {"openBracket"                , "\u007b"},
                                        {"closeBracket"               , "\u007d"},
                                        {"elementSeperator"           , ", "}
                                    };
 
/**
 * Returns the static table itself for ListResourceBundle to index.
 */
public Object[][] getContents() { return contents; }
}
