/*
 * Keeps the in-memory catalogue of service modules keyed by name. createModule must run first for
 * a name. registerService then attaches interface descriptors, and registerServiceVersion attaches
 * implementations to a module version, creating that version on first use. validate prints the
 * whole catalogue to standard output, and getModule is the lookup FactoryGeneratorImpl uses when
 * building a factory.
 */
package lanrenor;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class ModuleRegistry implements ModuleConfigurator {
	/**
	 * Keys are module names; getModules returns a view of the values that is backed by this map.
	 */
	private Map<String, ServiceModule> modules = new HashMap<String, ServiceModule>();

	public ModuleRegistry() {
	}

	/**
	 * A duplicate name throws rather than replacing the existing module and its registrations.
	 */
	public void createModule(String nomeModulo) {
		if (modules.containsKey(nomeModulo)) {
			throw new ServiceException(String.format(
					"Módulo duplicado: %s", nomeModulo));
		}

		ServiceModule modulo = new ServiceModule();
		modulo.setName(nomeModulo);

		modules.put(nomeModulo, modulo);
	}

	/**
	 * Goes through getModule, so an unknown module name throws ServiceException; a second
	 * descriptor for the same interface in the module also throws.
	 */
	public void registerService(String nomeModulo, Class classInterfaceServico,
			String descricaoServico) {
		ServiceModule modulo = getModule(nomeModulo);

		ServiceDescriptor servico = new ServiceDescriptor();

		servico.setModule(modulo);
		servico.setServiceInterface(classInterfaceServico);
		servico.setDescription(descricaoServico);

		modulo.addService(servico);
	}

	/**
	 * The module must already have been created. versaoModulo is the module version the
	 * implementation joins; versao is the service's own version number and is stored only on the
	 * ServiceVersion.
	 */
	public void registerServiceVersion(String nomeModulo, int versaoModulo, Class interfaceServico,
			Class classVersaoServico, Integer versao, boolean singleton) {

		ServiceModule modulo = modules.get(nomeModulo);

		ModuleVersion versaoDoModulo = modulo.getVersion(versaoModulo);

		// The first registration for a module version creates it and later ones reuse it, so
		// several implementations can share one module version.
		if (versaoDoModulo == null) {
			versaoDoModulo = new ModuleVersion();
			versaoDoModulo.setVersion(versaoModulo);

			modulo.addVersion(versaoDoModulo);
		}

		ServiceVersion versaoServico = new ServiceVersion();

		versaoServico.setServiceInterface(interfaceServico);
		versaoServico.setImplementation(classVersaoServico);
		versaoServico.setVersion(versao);
		versaoServico.setSingleton(singleton);

		versaoDoModulo.addService(versaoServico);
	}

	@Override
	public Collection<ServiceModule> getModules() {
		return modules.values();
	}

	@Override
	public void validate() {
		// Prints each module's name and service descriptions, then each version with its interface
		// names and service version numbers; HashMap iteration leaves the order unspecified.
		for (ServiceModule modulo : modules.values()) {
			System.out
					.println("===============================================================");
			System.out.println("Módulo: " + modulo.getName());

			Collection<ServiceDescriptor> servicos = modulo
					.getServiceDescriptors();

			System.out.println("\r\nServiços Que Compõem o Módulo: ");

			for (ServiceDescriptor servico : servicos) {
				System.out.println("Serviço: " + servico.getDescription());

			}

			System.out.println("\r\nVersões do Módulo: ");

			for (ModuleVersion versaoModulo : modulo.getVersions()) {
				System.out.println("\r\nVersão: " + versaoModulo.getVersion());

				System.out
						.println("\r\nVersão dos Serviços que compõem a versão do módulo: ");

				for (ServiceVersion versaoServico : versaoModulo.getServices()) {
					System.out.println("Serviço: "
							+ versaoServico.getServiceInterface()
									.getCanonicalName() + " - Versão: "
							+ versaoServico.getVersion());
				}
			}
		}
	}

	/**
	 * Unlike a plain map lookup, a missing name throws ServiceException instead of returning null.
	 */
	@Override
	public ServiceModule getModule(String nomeModulo) {
		if (modules.containsKey(nomeModulo)) {
			return modules.get(nomeModulo);
		}
		throw new ServiceException(String.format(
				"Módulo não definido: %s", nomeModulo));
	}

}
