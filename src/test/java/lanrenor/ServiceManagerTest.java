/*
 * Exercises ServiceManager with both registration styles: direct ModuleRegistry calls and
 * AnnotationRegistrar reading the annotations on the nested interface and classes. Each test
 * configures the manager, picks a module version through VersionConfigurator, and checks which
 * implementation class getService returns. The tests also pin the exact ServiceException messages
 * for duplicate, undefined or unannotated input. Context held in StaticContextManager and
 * ThreadLocalContextManager is cleared before each test, so a selection from one test cannot
 * answer lookups in the next.
 */
package lanrenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Before;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class ServiceManagerTest {

	@ModuleName(name = "saudacoes")
	@ServiceDescription(description = "Saudação")
	public interface Saudacao {
	}

	@ServiceImplementation(version = 1, serviceInterface = Saudacao.class)
	@ModuleVersionRange(moduleName = "saudacoes", firstVersion = 1, lastVersion = 2)
	public static class Ola implements Saudacao {
	}

	@ServiceImplementation(version = 2, serviceInterface = Saudacao.class, singleton = true)
	@ModuleVersionRange(moduleName = "saudacoes", firstVersion = 3, lastVersion = 3)
	public static class Oi implements Saudacao {
	}

	@ServiceImplementation(version = 3, serviceInterface = Saudacao.class)
	public static class SemFaixa implements Saudacao {
	}

	/**
	 * JUnit 4 makes a new test instance per test method, so each test starts with its own manager.
	 */
	private ServiceManager gerenciador = new ServiceManager();

	@Before
	public void limparContexto() {
		// Resets both the static field and this thread's holder, so state left by an earlier test
		// cannot satisfy a lookup here.
		StaticContextManager.factory = null;
		ThreadLocalContextManager.factoryHolder.remove();
	}

	/**
	 * Module versions 1 and 2 map to Ola, which is not a singleton, and Oi, which is a singleton.
	 */
	private ModuleRegistry registro() {
		ModuleRegistry registro = new ModuleRegistry();
		registro.createModule("saudacoes");
		registro.registerService("saudacoes", Saudacao.class, "Saudação");
		registro.registerServiceVersion("saudacoes", 1, Saudacao.class,
				Ola.class, 1, false);
		registro.registerServiceVersion("saudacoes", 2, Saudacao.class,
				Oi.class, 2, true);
		return registro;
	}

	private void escolher(int versao) {
		VersionConfigurator versoes = new VersionConfigurator();
		versoes.putModuleVersion("saudacoes", versao);
		gerenciador.setVersionConfiguration(versoes);
	}

	/**
	 * Selects the version first and then reports the class of the instance served, so assertions
	 * compare classes, not instances.
	 */
	private Class servidaNaVersao(int versao) {
		escolher(versao);
		return gerenciador.getService(Saudacao.class).getClass();
	}

	/**
	 * Passes only when the action throws ServiceException with exactly this message; any other
	 * exception type fails assertThrows.
	 */
	private static void recusa(String mensagem, ThrowingRunnable acao) {
		assertEquals(mensagem, assertThrows(ServiceException.class, acao)
				.getMessage());
	}

	@Test
	public void registroEmCodigoServeCadaVersao() {
		ModuleRegistry registro = registro();
		gerenciador.configure(registro);
		assertEquals(Ola.class, servidaNaVersao(1));
		assertEquals(Oi.class, servidaNaVersao(2));

		recusa("Módulo duplicado: saudacoes",
				() -> registro.createModule("saudacoes"));
		recusa("Módulo não definido: outro",
				() -> registro.registerService("outro", Saudacao.class, ""));
		recusa("Interface de serviço duplicada: " + Saudacao.class.getName(),
				() -> registro.registerService("saudacoes", Saudacao.class, ""));
		// Version 1 is rejected again even with a different implementation. This message uses the
		// canonical name (ServiceManagerTest.Saudacao), while the interface duplicate above uses
		// getName (ServiceManagerTest$Saudacao).
		recusa("Serviço duplicado: " + Saudacao.class.getCanonicalName(),
				() -> registro.registerServiceVersion("saudacoes", 1,
						Saudacao.class, Oi.class, 2, false));
	}

	@Test
	public void registroPorAnotacoesCobreAFaixaDeVersoes() {
		AnnotationRegistrar registro = new AnnotationRegistrar();
		registro.createModule("saudacoes");
		registro.registerServiceInterface(Saudacao.class);
		registro.registerServiceImplementation(Ola.class);
		registro.registerServiceImplementation(Oi.class);
		gerenciador.configure(registro);
		assertEquals(Ola.class, servidaNaVersao(1));
		// Ola's range 1–2 means module versions 1 and 2 both resolve to it, while Oi covers only
		// version 3.
		assertEquals(Ola.class, servidaNaVersao(2));
		assertEquals(Oi.class, servidaNaVersao(3));

		recusa("A interface (java.lang.Runnable) não possui uma anotacao (lanrenor.ServiceDescription).",
				() -> registro.registerServiceInterface(Runnable.class));
		recusa("A classe (java.lang.Object) não possui uma anotacao (lanrenor.ServiceImplementation).",
				() -> registro.registerServiceImplementation(Object.class));
		// SemFaixa carries ServiceImplementation but no ModuleVersionRange, so the error names the
		// missing range annotation.
		recusa("A classe (" + SemFaixa.class.getName() + ") não possui uma anotacao (lanrenor.ModuleVersionRange).",
				() -> registro.registerServiceImplementation(SemFaixa.class));
	}

	@Test
	public void singletonServeAMesmaInstancia() {
		gerenciador.configure(registro());
		escolher(2);
		// Oi is a singleton, so two lookups return the same object.
		assertSame(gerenciador.getService(Saudacao.class),
				gerenciador.getService(Saudacao.class));
		escolher(1);
		// Ola is not a singleton, so each lookup yields a new instance.
		assertNotSame(gerenciador.getService(Saudacao.class),
				gerenciador.getService(Saudacao.class));
	}

	@Test
	public void versoesNaoDefinidasVaziasOuDesconhecidas() {
		ModuleRegistry registro = registro();
		registro.createModule("vazio");
		gerenciador.configure(registro);
		recusa("Versões não definidas",
				() -> gerenciador.getService(Saudacao.class));

		VersionConfigurator versoes = new VersionConfigurator();
		versoes.putModuleVersion("saudacoes", 1);
		// A module with no registered services can still be given a version without breaking
		// lookup of other modules' services.
		versoes.putModuleVersion("vazio", 1);
		gerenciador.setVersionConfiguration(versoes);
		assertEquals(Ola.class, gerenciador.getService(Saudacao.class)
				.getClass());

		// putModuleVersion accepts the unknown name; the rejection comes from
		// setVersionConfiguration and surfaces as a factory-creation error.
		versoes.putModuleVersion("desconhecido", 1);
		recusa("Erro ao criar a fábrica de objetos",
				() -> gerenciador.setVersionConfiguration(versoes));
	}

	@Test
	public void versoesPorThread() throws Exception {
		// Switches to per-thread context, so a version chosen on this thread is not visible to
		// other threads.
		gerenciador.setContextManager(new ThreadLocalContextManager());
		gerenciador.configure(registro());
		escolher(1);
		// The worker thread never chose a version, so its lookup fails, and Future.get wraps that
		// ServiceException in an ExecutionException.
		Future outraThread = Executors.newSingleThreadExecutor().submit(
				() -> gerenciador.getService(Saudacao.class));
		assertEquals("Versões não definidas",
				assertThrows(ExecutionException.class, outraThread::get)
						.getCause().getMessage());
		// The main thread's choice of version 1 still holds after the worker's failure.
		assertEquals(Ola.class, gerenciador.getService(Saudacao.class)
				.getClass());
	}

}
