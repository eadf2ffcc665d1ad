/*
 * Entry point for clients: configure modules, select versions, then obtain service instances by
 * interface.
 */
package lanrenor;

public interface ServiceLocator {
	void configure(ModuleConfigurator configurador);
	void setVersionConfiguration(VersionConfigurator configuradorVersao);
	VersionConfigurator getVersionConfiguration();
	<T> T getService(Class<T> classInterfaceServico);
}
