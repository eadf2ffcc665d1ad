/*
 * Turns a version selection into an ObjectFactory. For each module named in the
 * VersionConfigurator, it looks up the chosen ModuleVersion in the configured modules. It adds one
 * binding per service version (interface, implementation, singleton flag) to a ContainerBuilder,
 * then hands the builder to ObjectFactoryCreator. configure must be called before createFactory,
 * which reads the stored configurator.
 */
package lanrenor;

import br.gov.serpro.comum.ioc.fabricaobjetos.guice.FabricaObjetosGuice;

import java.util.logging.Level;
import java.util.logging.Logger;

public class FactoryGeneratorImpl implements FactoryGenerator {

	private ModuleConfigurator configurator;

	public FactoryGeneratorImpl() {
	}

	@Override
	public void configure(ModuleConfigurator configuradorFabrica) {
		this.configurator = configuradorFabrica;
	}

	@Override
	public ObjectFactory createFactory(VersionConfigurator versionConfigurator) {
		try {
			ContainerBuilder builder = new ContainerBuilder();
			builder.addModule(FabricaObjetosGuice.class);

			for (String moduleName : versionConfigurator.getModuleVersions()
					.keySet()) {
				// getModule throws for an undefined module name, and a null version value fails on
				// unboxing; the catch below rewraps either one with the generic message.
				ModuleVersion moduleVersion = configurator.getModule(moduleName)
						.getVersion(versionConfigurator.getModuleVersions().get(moduleName));
				// A module that exists but has no services registered for the chosen version is
				// logged as a warning and skipped, not treated as an error.
				if (moduleVersion == null) {
					Logger
							.getLogger("br.gov.serpro.controleversao")
							.log(Level.WARNING, String.format("Não há serviços configurados para o módulo %s", moduleName));
					continue;
				}
				for (ServiceVersion serviceVersion : moduleVersion.getServices()) {
					ServiceBinding binding = new ServiceBinding();
					binding.setServiceInterface(serviceVersion
							.getServiceInterface());
					binding.setImplementation(serviceVersion
							.getImplementation());
					binding.setSingleton(serviceVersion.isSingleton());
					builder.addBinding(binding);
				}
			}

			return ObjectFactoryCreator.create(builder);
		} catch (Exception e) {
			throw new ServiceException("Erro ao criar a fábrica de objetos", e);
		}

	}
}
