/*
 * Base of the controller tests. It starts StandInServer on a random port with a fixed container
 * version, component id and one user entry, and every subclass runs its requests against that
 * context.
 */
package com.e1c.g5rt.server.maintenance.webapp.internal;

import com.e1c.chassis.app.runtime.api.IRuntime;
import com.e1c.g5rt.server.standin.StandInServer;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.bean.override.mockito.MockitoBean;
import org.springframework.test.web.reactive.server.WebTestClient;

/**
 * Сервер с web-приложением для тестов, с mock-объектом среды выполнения
 */
@SpringBootTest(classes = StandInServer.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
		properties = { "container.version=2.1.7", "component.id=comp-42", "auth.users=admin:secret" })
abstract class MaintenanceServerTest {

	// Spring Boot supplies this client already bound to the server's random port.
	@Autowired
	WebTestClient client;

	// Replaces the IRuntime bean with a Mockito mock, so requestShutdown only records calls for
	// verify and does not stop the shared server. Spring resets the mock after each test by
	// default, so never() checks see only that test's calls.
	@MockitoBean
	IRuntime runtime;
}
