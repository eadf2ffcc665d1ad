package lanrenor;

public class ServiceBinding {
	private Class serviceInterface;
	private Class implementation;
	private boolean singleton;

	public Class getServiceInterface() {
		return serviceInterface;
	}

	public void setServiceInterface(Class interfaceServico) {
		this.serviceInterface = interfaceServico;
	}

	public Class getImplementation() {
		return implementation;
	}

	public void setImplementation(Class classServico) {
		this.implementation = classServico;
	}

	public boolean isSingleton() {
		return singleton;
	}

	public void setSingleton(boolean singleton) {
		this.singleton = singleton;
	}

}
