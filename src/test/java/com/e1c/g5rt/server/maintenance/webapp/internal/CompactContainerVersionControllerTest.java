/*
 * Checks that GET on the version endpoint answers 200 with a JSON field version equal to 2.1.7,
 * the container.version property set in MaintenanceServerTest.
 */
package com.e1c.g5rt.server.maintenance.webapp.internal;

import org.junit.jupiter.api.Test;

class CompactContainerVersionControllerTest extends MaintenanceServerTest {

	@Test
	void answersContainerVersion() {
		this.client.get().uri("/maintenance/server/v1/version").exchange()
				.expectStatus().isOk()
				.expectBody().jsonPath("$.version").isEqualTo("2.1.7");
	}
}
