/*
 * Checks the shutdown endpoint. A POST with mode normal or fast and valid Basic credentials gives
 * 202 and passes the runtime one ShutdownRequest whose fast flag matches the mode and whose reason
 * names the user in quotes. Missing, non-Basic or wrong credentials give 401 with a Basic
 * challenge. Malformed credentials or an unknown mode give 400. In every refused case the runtime
 * mock must see no call.
 */
package com.e1c.g5rt.server.maintenance.webapp.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import com.e1c.chassis.app.runtime.api.ShutdownRequest;

import java.util.Base64;

import org.junit.jupiter.api.Test;
import org.mockito.ArgumentCaptor;
import org.springframework.http.HttpHeaders;
import org.springframework.test.web.reactive.server.WebTestClient.ResponseSpec;

class ShutdownControllerTest extends MaintenanceServerTest {

	/**
	 * Sends the mode as a query parameter. A null authorization sends no Authorization header,
	 * which is the missing-credentials case.
	 */
	private ResponseSpec shutdown(String mode, String authorization) {
		var request = this.client.post().uri("/maintenance/server/v1/shutdown?mode=" + mode);
		if (authorization != null) {
			request.header(HttpHeaders.AUTHORIZATION, authorization);
		}
		return request.exchange();
	}

	/**
	 * Builds a Basic header value from user:password text encoded in Base64 with the platform
	 * charset, for example admin:wrong.
	 */
	private static String basic(String credentials) {
		return "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes());
	}

	@Test
	void handsRuntimeRequestOfModeNamingUser() {
		for (boolean fast : new boolean[] { false, true }) {
			this.shutdown(fast ? "fast" : "normal", basic("admin:secret")).expectStatus().isAccepted();
			var request = ArgumentCaptor.forClass(ShutdownRequest.class);
			// verify without a count expects exactly one call since the last clear, so each pass
			// sees only its own request.
			verify(this.runtime).requestShutdown(request.capture());
			assertEquals(fast, request.getValue().isFast());
			assertTrue(request.getValue().getReason().contains("\"admin\""));
			// Without this the second pass would see two recorded calls and its verify would fail.
			clearInvocations(this.runtime);
		}
	}

	@Test
	void refusesMissingOrWrongCredentialsWithBasicChallenge() {
		// null sends no header, Bearer token uses a scheme other than Basic, and admin:wrong names
		// a known user with a wrong password.
		for (String authorization : new String[] { null, "Bearer token", basic("admin:wrong") }) {
			this.shutdown("normal", authorization).expectStatus().isUnauthorized()
					.expectHeader().valueEquals(HttpHeaders.WWW_AUTHENTICATE, "Basic");
		}
		// Checked after the loop: none of the three refused requests may reach the runtime.
		verify(this.runtime, never()).requestShutdown(any());
	}

	@Test
	void refusesMalformedCredentialsAndUnknownMode() {
		// !!! is not valid Base64, and admin decodes to text with no colon between user and
		// password, so both answer 400 rather than 401.
		this.shutdown("normal", "Basic !!!").expectStatus().isBadRequest();
		this.shutdown("normal", basic("admin")).expectStatus().isBadRequest();
		// Valid credentials do not help an unknown mode, which is also answered with 400.
		this.shutdown("other", basic("admin:secret")).expectStatus().isBadRequest();
		verify(this.runtime, never()).requestShutdown(any());
	}
}
