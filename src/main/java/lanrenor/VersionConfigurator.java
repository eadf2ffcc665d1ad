/*
 * Maps module names to the module version to use; FactoryGeneratorImpl builds a factory covering
 * exactly the modules listed here.
 */
package lanrenor;

import java.util.HashMap;
import java.util.Map;

public class VersionConfigurator {

	Map<String, Integer> moduleVersions = new HashMap<String, Integer>();

	public VersionConfigurator() {
	}

	/**
	 * Putting the same module again replaces its earlier version.
	 */
	public void putModuleVersion(String nomeModulo, Integer versao) {
		moduleVersions.put(nomeModulo, versao);
	}

	public Map<String, Integer> getModuleVersions() {
		return moduleVersions;
	}

}
