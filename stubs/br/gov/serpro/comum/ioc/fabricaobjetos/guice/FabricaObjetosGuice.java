/*
 * Stand-in for the maker's FabricaObjetosGuice, which no registry serves:
 * a Guice module that binds ObjectFactory to itself and hands each
 * getService on to the injector that it is installed in.
 */
package br.gov.serpro.comum.ioc.fabricaobjetos.guice;

import com.google.inject.AbstractModule;
import com.google.inject.Inject;
import com.google.inject.Injector;

import lanrenor.ObjectFactory;

public class FabricaObjetosGuice extends AbstractModule implements
		ObjectFactory {

	@Inject
	private Injector injector;

	@Override
	protected void configure() {
		bind(ObjectFactory.class).toInstance(this);
	}

	@Override
	public Object getService(Class classInterfaceServico) {
		return injector.getInstance(classInterfaceServico);
	}

}
