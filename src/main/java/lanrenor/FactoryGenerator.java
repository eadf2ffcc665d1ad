/*
 * configure supplies the module catalogue that createFactory draws on to build a factory for one
 * chosen version per module.
 */
package lanrenor;

public interface FactoryGenerator {

	void configure(ModuleConfigurator configurador);

	ObjectFactory createFactory(VersionConfigurator versionConfigurator);
}
