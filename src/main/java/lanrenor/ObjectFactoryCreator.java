/*
 * Builds an ObjectFactory through Guice from what a ContainerBuilder collected. It instantiates
 * each module class with its no-arg constructor, then adds one more module that binds each service
 * interface to its implementation, singleton-scoped when flagged. The result is whatever the
 * injector resolves for ObjectFactory.
 */
package lanrenor;

import java.util.ArrayList;
import java.util.List;

import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Module;
import com.google.inject.Scopes;
import com.google.inject.binder.ScopedBindingBuilder;

public class ObjectFactoryCreator {

	public static ObjectFactory create(final ContainerBuilder builder)
			throws Exception {
		List<Module> modulos = new ArrayList<Module>();
		for (Class classeModulo : builder.getModules()) {
			// Each module class needs an accessible no-arg constructor and must implement Module;
			// otherwise the reflection call or the cast throws, and create passes that on.
			modulos.add((Module) classeModulo.getDeclaredConstructor()
					.newInstance());
		}
		modulos.add(new AbstractModule() {
			@Override
			protected void configure() {
				for (ServiceBinding binding : builder.getBindings()) {
					ScopedBindingBuilder escopo = bind(
							binding.getServiceInterface()).to(
							binding.getImplementation());
					if (binding.isSingleton())
						escopo.in(Scopes.SINGLETON);
				}
			}
		});
		return Guice.createInjector(modulos).getInstance(ObjectFactory.class);
	}

}
