/*
 * Registers a CORS policy for every URL under /maintenance that accepts any origin, method and
 * header, with credentials disallowed.
 */
package com.e1c.g5rt.server.maintenance.webapp.internal;

import org.springframework.stereotype.Component;
import org.springframework.web.reactive.config.CorsRegistry;
import org.springframework.web.reactive.config.WebFluxConfigurer;

/**
 * Конфигуратор CORS для /maintenance/** URL-ов
 */
@Component("Maintenance.MaintenanceCorsWebFluxConfigurer")
class MaintenanceCorsWebFluxConfigurer implements WebFluxConfigurer {

	/**
	 * Browsers may cache a preflight result for up to this many seconds before asking again.
	 */
	private static final long maxAgeSeconds = 86_400L; // 24 hours

	@Override
	public void addCorsMappings(CorsRegistry registry) {
		registry.
				addMapping("/maintenance/**").
				allowedOriginPatterns("*").
				allowCredentials(false).
				maxAge(maxAgeSeconds).
				allowedMethods("*").
				allowedHeaders("*");
	}
}
