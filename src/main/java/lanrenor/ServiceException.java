/*
 * Unchecked exception used for configuration errors and lookup failures, optionally wrapping a
 * cause.
 */
package lanrenor;

public class ServiceException extends RuntimeException {

	private static final long serialVersionUID = 1943363605966268667L;

	public ServiceException() {
	}

	public ServiceException(String msg) {
		super(msg);
	}

	public ServiceException(String msg, Throwable causa) {
		super(msg, causa);
	}

}
