/*
 * Checks the component-info endpoint in two setups. In the shared context, where component.id is
 * comp-42, it answers 200 with that value in the component-id JSON field. A separately started
 * server with no component.id answers 404.
 */
package com.e1c.g5rt.server.maintenance.webapp.internal;

import com.e1c.g5rt.server.standin.StandInServer;

import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringApplication;
import org.springframework.test.web.reactive.server.WebTestClient;

class ComponentInfoControllerTest extends MaintenanceServerTest {

	@Test
	void answersComponentId() {
		this.client.get().uri("/maintenance/server/v1/component-info").exchange()
				.expectStatus().isOk()
				.expectBody().jsonPath("$.component-id").isEqualTo("comp-42");
	}

	@Test
	void isAbsentWithoutComponent() {
		// A second application on a random port, started without component.id but with a user
		// list, because MaintenanceWebAppTest shows that startup fails without auth.users.
		// try-with-resources closes its context after the check.
		try (var server = SpringApplication.run(StandInServer.class, "--server.port=0", "--auth.users=admin:secret")) {
			// The inherited client is bound to the shared context, so this request needs a client
			// built on the new server's base URL, which carries the port chosen at startup.
			WebTestClient.bindToServer().baseUrl(server.getBean(StandInServer.class).getBaseUrl()).build()
					.get().uri("/maintenance/server/v1/component-info").exchange()
					.expectStatus().isNotFound();
		}
	}
}
