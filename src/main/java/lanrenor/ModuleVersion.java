/*
 * One numbered version of a module, holding at most one ServiceVersion per service interface.
 */
package lanrenor;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class ModuleVersion {
	private Integer version;
	/**
	 * Keyed by interface class, so getService finds the implementation chosen for that interface
	 * in this version.
	 */
	private Map<Class, ServiceVersion> services = new HashMap<Class, ServiceVersion>();

	public Integer getVersion() {
		return version;
	}

	public void setVersion(Integer versao) {
		this.version = versao;
	}

	public Collection<ServiceVersion> getServices() {
		return services.values();
	}

	public ServiceVersion getService(Class classInterfaceServico) {
		return services.get(classInterfaceServico);
	}

	/**
	 * A second implementation for the same interface in one module version throws, for example two
	 * classes both registered for interface X at module version 3.
	 */
	public void addService(ServiceVersion versaoServico) {
		if (services.containsKey(versaoServico.getServiceInterface())) {
			throw new ServiceException(
					String.format("Serviço duplicado: %s",
							versaoServico.getServiceInterface()
									.getCanonicalName()));
		}
		services.put(versaoServico.getServiceInterface(), versaoServico);
	}
}
