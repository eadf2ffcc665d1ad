/*
 * Ties the pieces together. configure stores and validates the module catalogue and passes it to
 * the factory generator. setVersionConfiguration then builds an ObjectFactory for the chosen
 * versions and stores it in the context manager. getService resolves through that factory, so
 * calls must follow this order.
 */
package lanrenor;

public class ServiceManager implements ServiceLocator {

	private ModuleConfigurator configurator;
	private VersionConfigurator versionConfiguration;

	private FactoryGenerator factoryGenerator = new FactoryGeneratorImpl();

	/**
	 * The default manager keeps the factory in a static field, so it is shared by every
	 * ServiceManager and thread.
	 */
	private ContextManager contextManager = new StaticContextManager();

	public static ServiceLocator instance = new ServiceManager();

	public static ServiceLocator getInstance() {
		return instance;
	}

	/**
	 * Must be set before configure, since configure hands the module catalogue only to the
	 * generator current at that moment.
	 */
	public void setFactoryGenerator(FactoryGenerator geradorFabrica) {
		factoryGenerator = geradorFabrica;
	}

	public void setContextManager(ContextManager gerenciadorContexto) {
		contextManager = gerenciadorContexto;
	}

	@Override
	public void configure(ModuleConfigurator configurador) {
		this.configurator = configurador;

		configurator.validate();

		factoryGenerator.configure(configurador);

	}

	@Override
	public void setVersionConfiguration(VersionConfigurator configuradorVersao) {
		// The factory is built before anything is stored, so if createFactory throws, the previous
		// factory and version configuration stay in place.
		ObjectFactory fabricaObjetos = factoryGenerator
				.createFactory(configuradorVersao);
		contextManager.setFactory(fabricaObjetos);
		this.versionConfiguration = configuradorVersao;
	}

	@Override
	public VersionConfigurator getVersionConfiguration() {
		return versionConfiguration;
	}

	@Override
	public <T> T getService(Class<T> classInterfaceServico) {

		ObjectFactory fabricaObjetos = contextManager.getFactory();

		if (fabricaObjetos != null)
			return (T) fabricaObjetos.getService(classInterfaceServico);

		// Reached when no factory has been set, for instance before setVersionConfiguration, or on
		// a thread that set none when the thread-local manager is used.
		throw new ServiceException("Versões não definidas");
	}

}
