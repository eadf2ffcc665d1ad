/*
 * Demonstrates registration by annotations. One greeting interface gets two implementations whose
 * ModuleVersionRange annotations split module versions 1–2 from version 3. main registers them and
 * configures the locator. It shows that a lookup fails before any version is chosen, then selects
 * each module version in turn and prints the greeting and the class that answered.
 */
package exemplo;

import lanrenor.AnnotationRegistrar;
import lanrenor.ModuleName;
import lanrenor.ModuleVersionRange;
import lanrenor.ServiceDescription;
import lanrenor.ServiceException;
import lanrenor.ServiceImplementation;
import lanrenor.ServiceLocator;
import lanrenor.ServiceManager;
import lanrenor.VersionConfigurator;

public class Exemplo {

	@ModuleName(name = "saudacoes")
	@ServiceDescription(description = "Saudação ao usuário")
	public interface Saudacao {
		String saudar(String nome);
	}

	@ServiceImplementation(version = 1, serviceInterface = Saudacao.class)
	@ModuleVersionRange(moduleName = "saudacoes", firstVersion = 1, lastVersion = 2)
	public static class SaudacaoFormal implements Saudacao {
		public String saudar(String nome) {
			return "Bom dia, " + nome + ".";
		}
	}

	/**
	 * Singleton and limited to module version 3, so versions 1 and 2 fall to SaudacaoFormal's
	 * range.
	 */
	@ServiceImplementation(version = 2, serviceInterface = Saudacao.class, singleton = true)
	@ModuleVersionRange(moduleName = "saudacoes", firstVersion = 3, lastVersion = 3)
	public static class SaudacaoInformal implements Saudacao {
		public String saudar(String nome) {
			return "Oi, " + nome + "!";
		}
	}

	public static void main(String[] args) {
		AnnotationRegistrar registro = new AnnotationRegistrar();
		registro.createModule("saudacoes");
		registro.registerServiceInterface(Saudacao.class);
		registro.registerServiceImplementation(SaudacaoFormal.class);
		registro.registerServiceImplementation(SaudacaoInformal.class);

		ServiceLocator localizador = ServiceManager.getInstance();
		localizador.configure(registro);

		try {
			// No VersionConfigurator has been installed yet, so this lookup throws
			// ServiceException instead of returning a greeting.
			localizador.getService(Saudacao.class);
		} catch (ServiceException e) {
			System.out.println("\nSem versão escolhida: " + e.getMessage());
		}

		// Each pass installs a fresh configurator for one version: 1 and 2 print the formal
		// greeting, 3 the informal one.
		for (int versao = 1; versao <= 3; versao++) {
			VersionConfigurator versoes = new VersionConfigurator();
			versoes.putModuleVersion("saudacoes", versao);
			localizador.setVersionConfiguration(versoes);
			Saudacao saudacao = localizador.getService(Saudacao.class);
			System.out.println("Versão " + versao + ": "
					+ saudacao.saudar("Maria") + " ("
					+ saudacao.getClass().getSimpleName() + ")");
		}
	}

}
