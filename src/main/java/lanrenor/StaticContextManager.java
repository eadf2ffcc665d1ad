/*
 * Keeps the factory in a static field, so every instance and every thread sees the last factory
 * set.
 */
package lanrenor;

public class StaticContextManager implements ContextManager {

	public static ObjectFactory factory;

	@Override
	public ObjectFactory getFactory() {
		return factory;
	}

	@Override
	public void setFactory(ObjectFactory fabricaObjeto) {
		factory = fabricaObjeto;
		
	}

}
