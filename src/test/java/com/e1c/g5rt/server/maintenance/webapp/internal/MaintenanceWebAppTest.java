/*
 * Starts the application outside the shared test context to check its startup output and startup
 * failure. A normal start must print that the maintenance web app started at /maintenance and must
 * print the heartbeat URL. A quiet start prints no URL. A start without auth.users fails with an
 * IllegalArgumentException carrying the security-subsystem message.
 */
package com.e1c.g5rt.server.maintenance.webapp.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.e1c.g5rt.server.standin.StandInServer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

/**
 * Captures console output so each test can search what the start printed.
 */
@ExtendWith(OutputCaptureExtension.class)
class MaintenanceWebAppTest {

	@Test
	void startPublishesEventAndPrintsHealthcheckUrl(CapturedOutput output) {
		try (var server = SpringApplication.run(StandInServer.class, "--server.port=0", "--auth.users=admin:secret")) {
			assertTrue(output.getOut().contains("Web application \"maintenance\" started at /maintenance"));
			// The expected URL is built from the server's real base URL, because port 0 yields a
			// port known only after startup.
			assertTrue(output.getOut().contains("URL проверки состояния -> "
					+ server.getBean(StandInServer.class).getBaseUrl() + "/maintenance/server/v1/heartbeat"));
		}
	}

	@Test
	void quietStartPrintsNothing(CapturedOutput output) {
		// The context is closed at once; only the output captured during the start matters.
		SpringApplication.run(StandInServer.class, "--server.port=0", "--auth.users=admin:secret", "--instance.quiet=true").close();
		// Checks for URL anywhere, so no part of the heartbeat line may be printed when
		// instance.quiet is true.
		assertFalse(output.getOut().contains("URL"));
	}

	@Test
	void startWithoutUsersFails() {
		// With no auth.users the user list is empty, so startup must throw, and the exception
		// reaches the caller of SpringApplication.run.
		var failure = assertThrows(IllegalArgumentException.class, () -> SpringApplication.run(StandInServer.class, "--server.port=0"));
		assertEquals("Не удалось инициализировать подсистему безопасности менеджера приложений.", failure.getMessage());
	}
}
