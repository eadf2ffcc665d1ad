/*
 * Reads runtime annotations from service interfaces and implementation classes and feeds them into
 * the inherited ModuleRegistry. An interface becomes a service descriptor of its named module. An
 * implementation becomes a service version in each module version of its declared range. A missing
 * annotation raises ServiceException.
 */
package lanrenor;

public class AnnotationRegistrar extends ModuleRegistry {

	/**
	 * Needs both ServiceDescription and ModuleName on the interface, and the named module must
	 * already exist, or the inherited registerService fails through getModule.
	 */
	public void registerServiceInterface(Class serviceInterface) {

		ServiceDescription descriptionAnnotation = (ServiceDescription) serviceInterface
				.getAnnotation(ServiceDescription.class);
		ModuleName nameAnnotation = (ModuleName) serviceInterface
				.getAnnotation(ModuleName.class);

		if (descriptionAnnotation != null && nameAnnotation != null) {
			super.registerService(nameAnnotation.name(), serviceInterface,
					descriptionAnnotation.description());
		} else {
			// When both annotations are missing, the error names ServiceDescription, because that
			// check comes first.
			if (descriptionAnnotation == null)
				throw new ServiceException(
						String.format(
								"A interface (%s) não possui uma anotacao (%s).",
								serviceInterface.getName(),
								ServiceDescription.class.getName()));
			throw new ServiceException(String.format(
					"A interface (%s) não possui uma anotacao (%s).",
					serviceInterface.getName(), ModuleName.class.getName()));
		}

	}

	public void registerServiceImplementation(Class implementation) {

		ServiceImplementation implAnnotation = (ServiceImplementation) implementation
				.getAnnotation(ServiceImplementation.class);
		ModuleVersionRange rangeAnnotation = (ModuleVersionRange) implementation
				.getAnnotation(ModuleVersionRange.class);

		if (implAnnotation != null && rangeAnnotation != null) {
			// registers the implementation for every module version in the range
			int count = rangeAnnotation.lastVersion()
					- rangeAnnotation.firstVersion() + 1;
			// The range is inclusive: firstVersion 2 and lastVersion 4 give a count of 3,
			// registering versions 2, 3 and 4. A lastVersion below firstVersion gives a count of
			// zero or less, so nothing is registered.
			for (int index = 0; index < count; index++) {
				// Creates the module version on first use; the same interface registered twice in
				// one module version throws.
				super.registerServiceVersion(rangeAnnotation.moduleName(),
						rangeAnnotation.firstVersion() + index,
						implAnnotation.serviceInterface(), implementation,
						implAnnotation.version(), implAnnotation.singleton());
			}
		} else {
			if (implAnnotation == null)
				throw new ServiceException(
						String.format(
								"A classe (%s) não possui uma anotacao (%s).",
								implementation.getName(),
								ServiceImplementation.class.getName()));
			throw new ServiceException(String.format(
					"A classe (%s) não possui uma anotacao (%s).",
					implementation.getName(), ModuleVersionRange.class.getName()));
		}

	}

}
