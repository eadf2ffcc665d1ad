/*
 * Holds and hands out the current ObjectFactory that service lookups resolve against.
 */
package lanrenor;

public interface ContextManager {

	void setFactory(ObjectFactory fabricaObjeto);

	ObjectFactory getFactory();

}
