/*
 * Collects Guice module classes and service bindings in insertion order; the getters hand back the
 * same lists, which ObjectFactoryCreator reads to build the injector.
 */
package lanrenor;

import java.util.ArrayList;
import java.util.List;

public class ContainerBuilder {

	private List<Class> modules = new ArrayList<Class>();
	private List<ServiceBinding> bindings = new ArrayList<ServiceBinding>();

	public void addModule(Class classeModulo) {
		modules.add(classeModulo);
	}

	public void addBinding(ServiceBinding binding) {
		bindings.add(binding);
	}

	public List<Class> getModules() {
		return modules;
	}

	public List<ServiceBinding> getBindings() {
		return bindings;
	}

}
