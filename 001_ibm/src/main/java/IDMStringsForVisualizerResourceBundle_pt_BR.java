/*
 * Brazilian Portuguese variant chosen by ResourceBundle.getBundle for the pt_BR locale. It
 * translates every word operator, and the comparison symbols, braces and ", " separator match the
 * base bundle.
 */
import java.io.Serializable;
import java.util.ListResourceBundle;

public class IDMStringsForVisualizerResourceBundle_pt_BR extends ListResourceBundle implements Serializable {
 /**
  * The two set-operator values join their words with underscores, while the missing-value
  * operators use spaces. Both are kept exactly as written, so any code that compares or parses
  * displayed operator text must expect both forms.
  */
 static final Object[][] contents={
                                        {"equal"                      , "="},
                                        {"notEqual"                   , "\u2260"},
                                        {"lessThan"                   , "<"},
                                        {"lessOrEqual"                , "\u2264"},
                                        {"greaterThan"                , ">"},
                                        {"greaterOrEqual"             , "\u2265"},
                                        {"orOperator"                 , "ou"},
                                        {"andOperator"                , "e"},
                                        {"xorOperator"                , "ou-x"},
                                        {"cascadeOperator"            , "cascata"},
                                        {"surrogateOperator"          , "substituto"},
                                        {"isInOperator"               , "est\u00e1_em"},
                                        {"isNotInOperator"            , "n\u00e3o_est\u00e1_em"},
                                        {"isMissingOperator"          , "est\u00e1 faltando"},
                                        {"isNotMissingOperator"       , "n\u00e3o est\u00e1 faltando"},
                                        {"openBracket"                , "\u007b"},
                                        {"closeBracket"               , "\u007d"},
                                        {"elementSeperator"           , ", "}
                                    };
 
/**
 * Returns the static table directly to ListResourceBundle.
 */
public Object[][] getContents() { return contents; }
}
