/*
 * Supplies French text for error messages about XML model documents, as a resource bundle keyed by
 * string ids. ResourceBundle lookup builds its table from getContents, so each key maps to one
 * French pattern. Numbered placeholders such as {0} and {1} stand for values that a caller fills
 * in by position. Most ids come in two forms: a plain form that uses newline breaks, and a form
 * ending in _html that uses HTML tags such as <p>, <ul>, <li> and <i>. The bundle holds no state
 * beyond the static table, and the table's contents are never changed after class initialization.
 */
import java.io.Serializable;
import java.util.ListResourceBundle;

/**
 * The _fr suffix on this class, which sits in the default package, lets
 * ResourceBundle.getBundle("IDMErrorMessagesResourceBundle", locale) pick it for a French locale.
 * Any bundle with the bare base name becomes its parent, and a key not found here is then looked
 * up there. A key found in neither throws MissingResourceException from getString. Serializable is
 * declared here, but the static contents table is not part of any serialized instance state.
 */
public class IDMErrorMessagesResourceBundle_fr extends ListResourceBundle implements Serializable{  
   /**
    * Each row is a {key, value} pair, and both must be non-null, because ListResourceBundle throws
    * NullPointerException on a null key or value when it builds its lookup map. Placeholders may
    * repeat or swap order. For example, matrix_data_invalid_html with row 3 and column 5 as {1}
    * and {2} reads "ligne 3 et la colonne 5 ainsi que pour la ligne 5 et la colonne 1... 3", since
    * {2} and {1} are used a second time in reverse. In PMML_size_#data_wrong_html and
    * frequencies_array_size_wrong_html, {0} and {1} are a line and a column, as in location_html.
    * The entries cannot_initialize_parser and not_defined have no placeholders.
    */
   static final Object[][] contents = {
		{"cannot_initialize_parser","impossible d'initialiser l'analyseur XML : "},
		{"parse_warning","Avertissement lors de l'analyse.\nEmplacement : {0}\nMessage : {1}"},
		{"parse_error","Erreur lors de l'analyse.\nEmplacement : {0}\nMessage : {1}"},
		{"parse_fatal","Erreur fatale lors de l'analyse.\nEmplacement : {0}\nMessage : {1}"},
		{"required_tag_missing","Elément requis absent du document XML.\nElément : {0}\nSpécifiez l'élément dans le document XML et rechargez le modèle."},
		{"required_tag_missing_or","Elément requis absent du document XML.\nElément : {0}\nou\nElément : {1}\nSpécifiez l'élément dans le document XML et rechargez le modèle."},
		{"tag_with_attr_name_missing","Balise manquante dans le document XML.\nElément : {0}\nattribut : {1}\nvaleur d'attribut : {2}\nSpécifiez l'élément dans le document XML et rechargez le modèle."},
		{"required_tag_in_tag_missing","Elément requis absent du document XML.\nElément : {0}\nElément : {1}\nSpécifiez l'élément dans le document XML et rechargez le modèle."},
		{"required_tag_with_attr_name_missing","Dans le document XML, il manque l'élément {0} avec l'attribut {1}=\"{2}\". Spécifiez l'élément {0} avec l'attribut {1}=\"{2}\" dans le document XML et rechargez le modèle."},
		{"required_attr_missing","Attribut requis absent du document XML.\nElément : {0}\nattribut : {1}\nSpécifiez l'attribut dans le document XML et rechargez le modèle."},
		{"required_attr_missing_or","Attribut requis absent du document XML.\nElément : {0}\nattribut : {1}\nou\nattribut : {2}\nSpécifiez l'attribut dans le document XML et rechargez le modèle."},
		{"attr_value_invalid","La valeur de l'attribut n'est pas valide.\nElément : {0}\nattribut : {1}\nvaleur d'attribut non valide : {2}\nSpécifiez l'attribut dans le document XML et rechargez le modèle."},
		{"attr_value_invalid_or","Une valeur d'attribut n'est pas valide.\nElément : {0}\nattribut : {1}\nvaleur d'attribut : {2}\nou\nattribut : {3}\nvaleur d'attribut : {4}\nSpécifiez l'attribut dans le document XML et rechargez le modèle."},
		{"attr_value_invalid_and","Une valeur d'attribut n'est pas valide.\nElément : {0}\nattribut : {1}\nvaleur d'attribut : {2}\net\nElément : {3}\nattribut : {4}\nvaleur d'attribut : {5}\nSpécifiez l'attribut dans le document XML et rechargez le modèle."},     
		{"attr_value_in_tag_invalid","La valeur de l'attribut n'est pas valide.\nElément : {0}\nElément : {1}\nattribut : {2}\nvaleur d'attribut non valide : {3}\nSpécifiez l'attribut dans le document XML et rechargez le modèle."},     
		{"attr_value_not_unique","Une valeur d'attribut n'est pas unique.\nElément : {0}\nattribut : {1}\nvaleur d'attribut non unique : {2}\nSpécifiez une valeur d'attribut unique dans le document XML et rechargez le modèle."},     
		{"required_data_missing","Des données requises sont absentes du document XML.\nElément : {0}\nSpécifiez les données dans le document XML et rechargez le modèle."},
	{"required_data_invalid","Des données requises ne sont pas valides dans le document XML.\nElément : {0}\ndonnées non valides : {1}\nSpécifiez les données correctes dans le document XML et rechargez le modèle."},
	{"PMML_type_of_data_wrong","Le type de données spécifié dans le document XML ne correspond pas au type des données fournies.\nElément : {0}\nattribut : {1}\nvaleur d'attribut non valide : {2}\nSpécifiez les données correctes dans le document XML et rechargez le modèle."},
		{"Matrix_#data_wrong","Données de matrice incohérentes pour une matrice symétrique ou diagonale.\nNombre de lignes calculé : {0}\nNombre de colonnes calculé : {1}\nSpécifiez la matrice dans le document XML et rechargez le modèle."},
		{"predicate_in_node_missing","Dans l'élément {0}, l'un des prédicats suivants est manquant.\nElément : {1}\nou\nElément : {2}\nou\nElément : {3}\nou\nElément : {4}\nou\nElément : {5}\nSpécifiez le prédicat dans le document XML et rechargez le modèle."},     
		{"predicted_field_not_discrete","La zone estimée n'est pas une zone discrète.\nElément : {0}\nattribut : {1}\nvaleur d'attribut : {2}\nSpécifiez la zone estimée dans le document XML et rechargez le modèle."},     
		{"not_defined","non défini dans XML"},
		{"predicted_classes_size_wrong","Le nombre de classes prévues ne correspond pas au nombre de partitions.\nNombre de classes prévues : {0}\nNombre de partitions : {1}\nSpécifiez les données correctes dans le document XML et rechargez le modèle."},
		{"required_subelement_missing","Un sous-élément obligatoire de l'élément {0} est absent du document XML.\nSpécifiez l'élément dans le document XML et rechargez le modèle."},
		{"array_sizes_invalid","Le sous-élément {1} de l'élément {0} doit avoir la même taille que le sous-élément {1} de l'élément {2} dans le document XML.\nSpécifiez des sous-éléments corrects dans le document XML et rechargez le modèle."},
		{"sizes_invalid","Le sous-élément {1} de l'élément {0} doit avoir la même taille que le sous-élément {2} de l'élément {0} dans le document XML.\nSpécifiez des sous-éléments corrects dans le document XML et rechargez le modèle."},
		{"matrix_data_invalid","L'élément {0} comporte des données incorrectes à la ligne {1} et la colonne {2}. \nSpécifiez l'élément {0} correct du document XML et rechargez le modèle."},
		{"attr_type_invalid","La valeur d'attribut {1}=\"{2}\" de l'élément {0} comporte un type incorrect. Il doit s'agir d'un entier.\n Spécifiez un attribut correct dan s le document XML et rechargez le modèle."},
		{"all_values_zero","Toutes les valeurs sont à zéro dans le sous-élément {1} de l'élément {0}.\n Spécifiez des sous-éléments corrects dans le document XML et rechargez le modèle."},
		{"no_input_stream","La sauvegarde du modèle est impossible car aucun flot d'entrée n'est disponible.\nUtilisez saveAsXML(InputStream, OutputStream)."},
		{"write_not_allowed","Impossible d'écrire un modèle pour le modèle indiqué."},
		{"encoding_not_supported","L'encodage indiqué, {0}, n'est pas pris en charge."},
		{"format_failed","Le formatage du message d'erreur a échoué."},
		{"cannot_initialize_parser_html","Impossible d'initialiser l'analyseur XML : "},
		{"parse_warning_html", "Avertissement lors de l'analyse syntaxique du document XML :<ul><li>Emplacement : <i>{0}</i><li>Avertissement : {1}</ul>"},
		{"parse_error_html", "Erreur lors de l'analyse syntaxique du document XML :<ul><li>Emplacement : <i>{0}</i><li>Erreur : {1}</ul>"},
		{"parse_fatal_html", "Erreur fatale lors de l'analyse syntaxique du document XML :<ul><li>Emplacement : <i>{0}</i><li>Erreur : {1}</ul>"},
		{"location_html","Vérifiez le document XML avant la ligne {0} et la colonne {1}.<p>"},
		{"required_tag_missing_html","<p>Dans le document XML, l'élément requis <i>{0}</i> est manquant.<p>Spécifiez l'élément <i>{0}</i> dans le document XML et rechargez le modèle."},
		{"required_tag_missing_or_html","<p>Dans le document XML, l'élément requis <i>{0}</i> ou <i>{1}</i> est manquant.<p>Spécifiez l'élément  <i>{0}</i> ou <i>{1}</i> dans le document XML et rechargez le modèle."},
		{"required_tag_in_tag_missing_html","<p>Dans le document XML, l'élément requis <i>{1}</i> contenu dans l'élément <i>{0}</i> est manquant.<p>Spécifiez l'élément <i>{1}</i> dans le document XML et rechargez le modèle."},
		{"required_tag_with_attr_name_missing_html","<p>Dans le document XML, l'élément <i>{0}</i> avec l'attribut <i>{1}</i>=\"<i>{2}</i>\" est manquant.<p>Spécifiez l'élément <i>{0}</i> avec l'attribut <i>{1}</i>=\"<i>{2}</i>\" dans le document XML et rechargez le modèle."},
		{"required_attr_missing_html","<p>Dans le document XML, l'attribut requis <i>{1}</i> est absent de l'élément <i>{0}</i>.<p>Spécifiez l'attribut <i>{1}</i> dans le document XML et rechargez le modèle."},
		{"required_attr_missing_or_html","<p>Dans le document XML, l'attribut requis <i>{1}</i> ou <i>{2}</i></ul> est absent de l'élément <i>{0}</i>.<p>Spécifiez l'attribut <i>{1}</i> ou <i>{2}</i></ul> dans le document XML et rechargez le modèle."},
		{"attr_value_invalid_html","<p>Dans le document XML, la valeur d'attribut <i>{1}</i>=\"<i>{2}</i>\" de l'élément <i>{0}</i> n'est pas valide.<ul><li>Elément : <i>{0}</i><li>Attribut : <i>{1}</i><li>Valeur d'attribut non valide : <i>{2}</i></ul><p>Spécifiez une valeur valide pour l'attribut <i>{1}</i> dans le document XML et rechargez le modèle."},
		{"attr_value_invalid_or_html","<p>Dans le document XML, la valeur d'attribut <i>{1}</i>=\"<i>{2}</i>\" ou <i>{3}</i>=\"<i>{4}</i>\" de l'élément <i>{0}</i> n'est pas valide.<p>Spécifiez une valeur valide pour l'attribut <i>{1}</i> ou <i>{3}</i> dans le document XML et rechargez le modèle."},
		{"attr_value_invalid_and_html","<p>Dans le document XML, la valeur d'attribut <i>{1}</i>=\"<i>{2}</i>\" de l'élément <i>{0}</i> ou la valeur d'attribut <i>{4}</i>=\"<i>{5}</i>\" de l'élément <i>{3}</i> n'est pas valide.<p>Spécifiez une valeur valide pour l'attribut <i>{1}</i> ou <i>{4}</i> dans le document XML et rechargez le modèle."},
		{"attr_value_in_tag_invalid_html","<p>Dans le document XML, l'élément <i>{1}</i> contenu dans l'élément <i>{0}</i> comporte une valeur d'attribut non valide, <i>{2}</i>=\"<i>{3}</i>\".<p>Spécifiez une valeur valide pour l'attribut <i>{2}</i> dans le document XML et rechargez le modèle."},
		{"attr_value_not_unique_html","<p>Dans le document XML, la valeur d'attribut <i>{1}</i>=\"<i>{2}</i>\" de l'élément <i>{0}</i> n'est pas unique.<p>Spécifiez une seule valeur d'attribut <i>{1}</i>=\"<i>{2}</i>\" dans le document XML et rechargez le modèle."},
		{"required_data_missing_html","<p>Dans le document XML, il manque des données requises dans l'élément <i>{0}</i>.<p>Spécifiez les données dans le document XML et rechargez le modèle."},
		{"required_data_invalid_html","<p>Dans le document XML, les données \"<i>{1}</i>\" de l'élément <i>{0}</i> ne sont pas valides.<p>Spécifiez des données valides dans le document XML et rechargez le modèle."},
		{"PMML_type_of_data_wrong_html","<p>Dans le document XML, élément <i>{0}</i>, le type de données de la valeur d'attribut <i>{1}</i>=\"<i>{2}</i>\" ne correspond pas au type attendu.<p>Spécifiez une valeur correcte pour l'attribut <i>{1}</i> dans le document XML et rechargez le modèle."},
		{"Matrix_#data_wrong_html","<p>Dans le document XML, le nombre de lignes calculé, <i>{0}</i>, et le nombre de colonnes calculé, <i>{1}</i>, d'une matrice symétrique sont incohérents.<p>Spécifiez une valeur correcte pour l'attribut <i>nbRows</i> et <i>nbCols</i> dans le document XLM et rechargez le modèle."},
		{"predicate_in_node_missing_html","<p>Dans le document XML, l'élément de prédicat <i>{1}</i>,  <i>{2}</i>, <i>{3}</i> ou <i>{4}</i> est absent de l'élément <i>{0}</i>.<p>Spécifiez l'élément de prédicat dans le document XML et rechargez le modèle."},
		{"predicted_field_not_discrete_html","<p>Dans le document XML, élément <i>{0}</i>, la zone estimée <i>{1}</i>=\"<i>{2}</i>\" n'est pas de type qualitatif. Spécifiez des données valides dans le document XML et rechargez le modèle."},
		{"tag_with_attr_name_missing_html","<p>Dans le document XML, l'élément <i>{0}</i> avec l'attribut <i>{1}</i>=\"<i>{2}</i>\" est manquant.<p>Spécifiez l'élément dans le document XML et rechargez le modèle."},
		{"predicted_classes_size_wrong_html","<p>Dans le document XML, le nombre de classes prévues est <i>{0}</i> et le nombre de partitions est <i>{1}</i>. Ces deux valeurs ne concordent pas.<p>Spécifiez les données correctes dans le document XML et rechargez le modèle."},
		{"required_subelement_missing_html","<p>Dans le document XML, un sous-élément requis de l'élément <i>{0}</i> est manquant.<p>Spécifiez le sous-élément de l'élément <i>{0}</i> dans le document XML et rechargez le modèle."},
		{"array_sizes_invalid_html","<p>Le sous-élément <i>{1}</i> de l'élément <i>{0}</i> doit avoir la même taille que le sous-élément <i>{1}</i> de l'élément <i>{2}</i> dans le document XML.<p>Spécifiez des sous-éléments corrects dans le document XML et rechargez le modèle."},
		{"sizes_invalid_html","<p>Le sous-élément <i>{1}</i> de l'élément <i>{0}</i> doit avoir la même taille que le sous-élément <i>{2}</i> de l'élément <i>{0}</i> dans le document XML.<p>Spécifiez des sous-éléments corrects dans le document XML et rechargez le modèle."},
		{"matrix_data_invalid_html","<p>L'élément symétrique <i>{0}</i> comporte des données invalides pour la ligne <i>{1}</i> et la colonne <i>{2}</i> ainsi que pour la ligne<i>{2}</i> et la colonne <i>{1}</i>.<p>Spécifiez l'élément <i>{0}</i> correct dans le document XML et rechargez le modèle."},
		{"attr_type_invalid_html","<p>La valeur d'attribut <i>{1}</i>=\"<i>{2}</i>\" de l'élément <i>{0}</i> comporte un type incorrect ; ce dernier doit être un entier.<p>Spécifiez un attribut correct dans le document XML et rechargez le modèle."},
		{"all_values_zero_html","<p>Toutes les valeurs sont à zéro dans le sous-élément <i>{1}</i> de l'élément <i>{0}</i>.<p>Spécifiez des sous-éléments corrects dans le document XML et rechargez le modèle."},
		{"no_input_stream_html","Le modèle ne peut pas être sauvegardé car aucun flot d'entrée n'est disponible.<p>Utilisez saveAsXML(InputStream, OutputStream)."},
		{"write_not_allowed_html","Ecriture de modèle impossible pour le modèle indiqué."},
		{"encoding_not_supported_html","L'encodage indiqué, {0}, n'est pas pris en charge."},
		{"format_failed_html","Le formatage du message d'erreur a échoué."},
		{"PMML_size_#data_wrong_html","Vérifiez le document XML avant la ligne {0} et la colonne {1}.<p><p>La valeur d'attribut <i>{3}</i>=\"<i>{4}</i>\" de l'élément <i>{2}</i> diffère du nombre réel de données, <i>{5}</i>.<p><p>Spécifiez la valeur d'attribut correcte dans le document XML et rechargez le modèle."},
		{"frequencies_array_size_wrong_html","Vérifiez le document XML avant la ligne {0} et la colonne {1}.<p><p>Dans le document XML, dans l'élément <i>{4}</i> contenu dans l'élément <i>{2}</i> avec l'attribut <i>field</i>=\"<i>{3}</i>\", le nombre de valeurs dans le tableau de fréquences ne correspond pas au nombre de valeurs possibles.<p>Spécifiez les données correctes dans le document XML et rechargez le modèle."},
		{"one_attr_value_invalid_html","<p>Dans le document XML, l'une des valeurs d'attribut suivantes n'est pas valide :<ul><li>Elément : <i>{0}</i><li>Attribut : <i>{1}</i><li>Valeur d'attribut : <i>{2}</i></ul><p><ul><li>Elément : <i>{3}</i><li>Attribut : <i>{4}</i><li>Valeur d'attribut : <i>{5}</i></ul><p>"},
		{"attr_value_invalid_warning_html","<p>Dans le document XML, la valeur d'attribut suivante est incorrecte :<ul><li>Elément : <i>{0}</i><li>Attribut : <i>{1}</i><li>Valeur d'attribut : <i>{2}</i></ul><p>La valeur <i>{3}</i> est utilisée à la place."}
	};  
    
  

   	/**
   	 * ListResourceBundle calls this method once, on first lookup, and copies the pairs into its
   	 * own map. Edits to the table after that first lookup therefore have no effect on that bundle
   	 * instance. A new key must be added as a new row here, and ids in the plain and _html forms
   	 * must be kept in step by hand if both are wanted.
   	 */
   	public Object[][] getContents()  
    {  
        // The shared static array is returned itself, not a copy, so any caller of getContents
        // receives the same array object that every instance of this bundle reads from.
        return contents;  
    }  
}
