/*
 * Adds nothing to ServiceVersion; ObjectFactoryCreator reads its interface, implementation and
 * singleton flag.
 */
package lanrenor;

public class ServiceBinding extends ServiceVersion {

}
