/*
 * Looks up a service instance by its interface class.
 */
package lanrenor;

public interface ObjectFactory {

	Object getService(Class classInterfaceServico);

}
