/*
 * Checks CORS preflight: an OPTIONS request to the heartbeat endpoint from an unrelated origin,
 * asking for GET, gets 200. The response echoes that origin in Access-Control-Allow-Origin and
 * gives a max age of 86400 seconds, one day.
 */
package com.e1c.g5rt.server.maintenance.webapp.internal;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpHeaders;

class MaintenanceCorsWebFluxConfigurerTest extends MaintenanceServerTest {

	@Test
	void allowsPreflightFromAnyOrigin() {
		this.client.options().uri("/maintenance/server/v1/heartbeat")
				.header(HttpHeaders.ORIGIN, "http://other.example")
				.header(HttpHeaders.ACCESS_CONTROL_REQUEST_METHOD, "GET").exchange()
				.expectStatus().isOk()
				.expectHeader().valueEquals(HttpHeaders.ACCESS_CONTROL_ALLOW_ORIGIN, "http://other.example")
				.expectHeader().valueEquals(HttpHeaders.ACCESS_CONTROL_MAX_AGE, "86400");
	}
}
