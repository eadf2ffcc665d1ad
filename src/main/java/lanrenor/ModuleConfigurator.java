/*
 * Read access to the defined service modules plus a validate step, which ServiceManager calls when
 * it is configured.
 */
package lanrenor;

import java.util.Collection;

public interface ModuleConfigurator {
	Collection<ServiceModule> getModules();
	ServiceModule getModule(String nomeModulo);

	void validate();
}
