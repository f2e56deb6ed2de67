/*
 * Checks that the heartbeat endpoint answers 200 with plain text, Cache-Control no-store, and a
 * body ending in a UTC time stamp. Each request sends Accept-Language, and the check covers both a
 * valid language and a header whose quality value is not a number.
 */
package com.e1c.g5rt.server.maintenance.webapp.internal;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.springframework.http.CacheControl;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

class HeartbeatControllerTest extends MaintenanceServerTest {

	@Test
	void answersRunningWithUtcTimeAlsoForUnparsableLanguage() {
		// en;q=abc has a quality value that cannot be parsed, yet the expected status and body
		// pattern are the same as for ru, so a bad header must not cause an error.
		for (String language : new String[] { "ru", "en;q=abc" }) {
			// The whole body must match the pattern: four-digit year, two-digit month and day,
			// two-digit hours, minutes and seconds, then UTC, a closing parenthesis and a period.
			// The body itself is the failure message.
			this.client.get().uri("/maintenance/server/v1/heartbeat").header(HttpHeaders.ACCEPT_LANGUAGE, language).exchange()
					.expectStatus().isOk()
					.expectHeader().contentTypeCompatibleWith(MediaType.TEXT_PLAIN)
					.expectHeader().cacheControl(CacheControl.noStore())
					.expectBody(String.class).value(body -> assertTrue(
							body.matches("Сервер работает \\(\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d UTC\\)\\."), body));
		}
	}
}
