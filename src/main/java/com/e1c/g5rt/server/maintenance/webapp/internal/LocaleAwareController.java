/*
 * Base class for maintenance controllers that turns the request's Accept-Language header into an
 * ordered locale list for localized replies.
 */
package com.e1c.g5rt.server.maintenance.webapp.internal;

import com.e1c.annotations.Nonnull;

import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpHeaders;
import org.springframework.web.server.ServerWebExchange;

abstract class LocaleAwareController {

	private static final Logger logger =
			LoggerFactory.getLogger(LocaleAwareController.class);

	@Nonnull
	List<Locale> resolveLocales(ServerWebExchange exchange) {
		try {
			return exchange.getRequest().getHeaders().getAcceptLanguageAsLocales();
		} catch (IllegalArgumentException exception) {
			logger.debug("Cannot parse requested {}: {}", HttpHeaders.ACCEPT_LANGUAGE, exchange.getRequest().getHeaders().get(HttpHeaders.ACCEPT_LANGUAGE),
					exception);
		}
		return List.of();
	}
}
