/*
 * Describes one service interface within a module: its owning module, its description text and a
 * map of ServiceVersions keyed by version number. addVersion rejects a repeated version number and
 * stamps the descriptor's interface onto each ServiceVersion it accepts.
 */
package lanrenor;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class ServiceDescriptor {

	private ServiceModule module;
	private String description;
	private Class serviceInterface;
	/**
	 * Keyed by service version number; setVersions replaces the whole map, and getVersions returns
	 * a view of its values.
	 */
	private Map<Integer, ServiceVersion> versions = new HashMap<Integer, ServiceVersion>();

	public ServiceModule getModule() {
		return module;
	}

	public void setModule(ServiceModule modulo) {
		this.module = modulo;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String descricaoServico) {
		this.description = descricaoServico;
	}

	public void setVersions(Map<Integer, ServiceVersion> versoesServico) {
		this.versions = versoesServico;
	}

	public Collection<ServiceVersion> getVersions() {
		return versions.values();
	}

	public Class getServiceInterface() {
		return serviceInterface;
	}

	public void setServiceInterface(Class interfaceServico) {
		this.serviceInterface = interfaceServico;
	}

	public ServiceVersion getVersion(Integer versao) {
		return versions.get(versao);
	}

	public void addVersion(ServiceVersion versaoServico) {
		if (versions.containsKey(versaoServico.getVersion())) {
			throw new ServiceException(
					String.format(
	"Versão de serviço duplicada. Versão: %s, Classe: %s",
					versaoServico.getVersion(), versaoServico
							.getImplementation().getName()));
		}
		// Overwrites whatever interface the caller set, so every stored version matches this
		// descriptor.
		versaoServico.setServiceInterface(getServiceInterface());
		versions.put(versaoServico.getVersion(), versaoServico);
	}
}
