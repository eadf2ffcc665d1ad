/*
 * Keeps the factory per thread, so each thread must set its own before getService finds one; other
 * threads see null.
 */
package lanrenor;

public class ThreadLocalContextManager implements ContextManager {
	
	public static final ThreadLocal<ObjectFactory> factoryHolder = new ThreadLocal<ObjectFactory>();
	
	@Override
	public ObjectFactory getFactory() {
		return factoryHolder.get();
	}

	@Override
	public void setFactory(ObjectFactory fabricaObjeto) {
		factoryHolder.set(fabricaObjeto);
	}

}
