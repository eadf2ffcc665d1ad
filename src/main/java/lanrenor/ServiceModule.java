/*
 * A named module holding its service descriptors keyed by interface and its ModuleVersions keyed
 * by version number. Both add methods reject duplicates with ServiceException. getServices hands
 * out the map itself, while the other getters return value views.
 */
package lanrenor;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class ServiceModule {

	private String name;
	private Map<Class, ServiceDescriptor> services = new HashMap<Class, ServiceDescriptor>();
	private Map<Integer, ModuleVersion> versions = new HashMap<Integer, ModuleVersion>();

	public String getName() {
		return name;
	}

	public void setName(String nome) {
		this.name = nome;
	}

	public Map<Class, ServiceDescriptor> getServices() {
		return services;
	}

	public void setServices(Map<Class, ServiceDescriptor> servicosDoModulo) {
		this.services = servicosDoModulo;
	}

	public Collection<ModuleVersion> getVersions() {
		return versions.values();
	}

	/**
	 * The int is boxed to match the Integer keys; an unknown version returns null, which
	 * FactoryGeneratorImpl treats as a module without services.
	 */
	public ModuleVersion getVersion(int versao) {
		return versions.get(versao);
	}

	/**
	 * The message joins name and version, so module billing at version 2 yields "billing- 2".
	 */
	public void addVersion(ModuleVersion versaoModulo) {
		if (versions.containsKey(versaoModulo.getVersion())) {
			throw new ServiceException(String.format(
					"Versão de módulo duplicada: %s", getName() + "- "
							+ versaoModulo.getVersion()));
		}
		versions.put(versaoModulo.getVersion(), versaoModulo);
	}

	public Collection<ServiceDescriptor> getServiceDescriptors() {
		return services.values();
	}

	public ServiceDescriptor getService(Class classInterfaceServico) {
		return services.get(classInterfaceServico);
	}

	public void addService(ServiceDescriptor servico) {
		if (services.containsKey(servico.getServiceInterface())) {
			throw new ServiceException(String.format(
					"Interface de serviço duplicada: %s",
					servico.getServiceInterface().getName()));
		}

		services.put(servico.getServiceInterface(), servico);
	}

}
