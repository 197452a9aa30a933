/*
 * Supplies the Brazilian Portuguese user-interface text, which getBundle chooses by the _pt_BR
 * suffix for a pt_BR locale. Under the standard candidate order, this class is preferred over a
 * plain pt bundle and then any base bundle. Its key set matches the Korean and Polish bundles.
 */
import java.util.ListResourceBundle;

/**
 * Public with the implicit no-argument constructor, which reflective loading by getBundle
 * requires.
 */
public class IDMGeneralResourceBundle_pt_BR extends ListResourceBundle {
	/**
	 * Unlike the other two bundles, "cancel" and "ok" here begin with '&', and getString returns
	 * that character unchanged. "properties_will_be_lost_warning" carries embedded \n breaks at
	 * its own positions, so line layout differs between locales. "textures" is the only non-String
	 * value: twelve image paths that must be fetched with getStringArray.
	 */
	static final Object[][] contents = {
			{ "loading_in_progress", "Carregamento de modelo em andamento..." },
			{ "evaluation_version", "Versão de Avaliação"},
			{ "minimum_java_version", "1.3.0" },
			{ "java_version_too_low","A versão do Java é muito baixa. A versão mínima exigida do Java é v%EXPECTEDVERSION%." +" Foi encontrado o Java v%FOUNDVERSION%."},
			{ "color_legend", "Legenda de cor"},
			{ "export_to_html", "Exportar para HTML" },
			{ "export", "Exportar"},
			{ "export_in_progress", "Exportação em andamento..."},
			{ "background", "População total" },
			{ "no_information", "Sem informações" },
			{ "print_progress_title", "Imprimindo..." },
			{ "print_progress_text", "Aguarde enquanto a exibição está sendo impressa."},
			{ "print_preview_progress_title", "Pré-visualização da Impressão" },
			{ "page_formatting_progress", "Formatando a página {0}" },
			{ "read_only", "Apenas para leitura" },
			{ "modified", "Modificado" },
			{ "model_name", "Nome do modelo" },
			{ "no_model_name", "Modelo sem nome" },
			{ "model_type", "Tipo do modelo" },
			{ "pmml_version", "Versão PMML"},
			{ "xml_encoding", "Codificação XML"},
			{ "locator", "Origem do modelo"},
			{ "locator_description",	"Descrição da origem"},
			{ "txt_file", "Arquivos simples" },
			{ "html_file", "Documentos HTML" },
			{ "gif_file", "Imagens GIF"},
			{ "local_file", "Arquivo local:"},
			{ "database_file",	"Arquivo %NAME% do banco de dados a partir de %URL%"},
			{ "url_file", "Arquivo de URL:"},
			{ "expand", "Expandir"},
			{ "collapse", "Reduzir"},
			{ "increase_by_one", "Aumentar em um"},
			{ "increase_by_ten", "Aumentar em dez"},
			{ "decrease_by_one", "Diminuir em um"},
			{ "decrease_by_ten", "Diminuir em dez"},
			{ "confirm_exit_title", "Confirmação"},
			{ "confirm_exit_msg", "Deseja sair?"},
			{ "do_you_want_to_save_text", "O modelo foi modificado.\nDeseja salvá-lo?"},
			{ "view_is_being_initialized", "A exibição está sendo inicializada..." },
			{ "id_column", "ID" },
			{ "warning", "Aviso" },
			{ "model_loading_warning", "O modelo foi carregado com êxito com os seguintes avisos:"},
			{ "error", "Erro"},
			{ "information_is_missing","<h2>Informações não disponíveis:</h2>O modelo carregado atualmente não fornece informações que possam ser mostradas nesta exibição."	},
			{ "overwrite_file_question","{0} já existe.\nDeseja sobrescrevê-lo?"},
			{ "overwrite_key_question","Um modelo com a chave primária {0} já existe.\nDeseja sobrescrevê-lo?"},
			{ "properties_will_be_lost_warning","O formato selecionado não utiliza propriedades. Se você utilizar este formato para\nsalvar o modelo, as definições nas propriedades do modelo serão perdidas.\nSe você desejar salvar as definições de propriedade, utilize um formato diferente.\nDeseja continuar?"},
			{ "nothing_to_export_detailed_view","Não há nada para exportar.\nExpanda uma ou várias seções."},
			{ "splash_graphic", "icons/splash.gif" },
			{ "splashEvaluation_graphic", "icons/splashEvaluation.gif" },
			{ "logon_title", "Logon"},
			{ "logon_text","Digite o ID de usuário e senha do banco de dados."},
			{ "user_id", "ID de Usuário"},
			{ "password", "Senha"},
			{ "cancel", "&Cancelar"},
			{ "ok", "&OK"},
			{ "textures",
							new String[] {
									"icons/texture1.gif",
									"icons/texture2.gif",
									"icons/texture3.gif",
									"icons/texture4.gif",
									"icons/texture5.gif",
									"icons/texture6.gif",
									"icons/texture7.gif",
									"icons/texture8.gif",
									"icons/texture9.gif",
									"icons/texture10.gif",
									"icons/texture11.gif",
									"icons/texture12.gif"
							}
					},
	};

	/**
	 * Gives ListResourceBundle the shared static table, which it reads once on first lookup to
	 * build its map.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
