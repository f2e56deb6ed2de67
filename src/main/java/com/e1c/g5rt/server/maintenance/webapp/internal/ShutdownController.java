/*
 * Lets an authenticated user stop the server through a POST request, in normal or fast mode. The
 * user name is read from a request attribute that basic authentication stores beforehand. Without
 * that attribute, the request is rejected as unauthorized before any shutdown is requested. The
 * mode then selects a normal or a fast shutdown request, each carrying a localized reason that
 * names the user. The reply is a localized 202 Accepted text, marking the shutdown as requested
 * rather than done.
 */
package com.e1c.g5rt.server.maintenance.webapp.internal;

import static com.e1c.g5rt.server.maintenance.webapp.internal.IMessageList.Messages;

import com.e1c.annotations.Nullable;
import com.e1c.chassis.app.runtime.api.IRuntime;
import com.e1c.chassis.app.runtime.api.ShutdownRequest;
import com.e1c.g5.i18n.G5I18nSupplierTemplate;
import com.e1c.g5rt.server.webflux.support.failures.exceptions.BadRequestException;
import com.e1c.g5rt.server.webflux.support.failures.exceptions.UnauthorizedException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.server.ServerWebExchange;

import reactor.core.publisher.Mono;

/**
 * RESTful контроллер для остановки сервера
 */
@Controller("Maintenance.ShutdownController")
final class ShutdownController extends LocaleAwareController {

	private static final String normalMode = "normal";
	private static final String fastMode   = "fast";

	private final IRuntime runtime;

	@Autowired
	ShutdownController(IRuntime runtime) {
		this.runtime = runtime;
	}

	@RequestMapping(value = "/maintenance/server/v1/shutdown", method = RequestMethod.POST, produces = MediaType.TEXT_PLAIN_VALUE)
	@ResponseBody
	public ResponseEntity<Mono<String>> shutdown(ServerWebExchange exchange,
	                                             @RequestParam(value = "mode", required = false, defaultValue = normalMode) String mode) {
		String userName = this.getBasicAuthUser(exchange);
		if (userName == null) {
			throw new UnauthorizedException(Messages::noUserInformation);
		}

		if (normalMode.equals(mode)) {
			this.runtime.requestShutdown(ShutdownRequest.ofReason(Messages.shutdownRequest(userName)));
		} else if (fastMode.equals(mode)) {
			this.runtime.requestShutdown(ShutdownRequest.fastOfReason(Messages.fastShutdownRequest(userName)));
		} else {
			// The error text is passed as a supplier and names the rejected value and both
			// accepted modes.
			throw new BadRequestException(() -> Messages.unsupportedMode(mode, normalMode, fastMode));
		}

		var locales = this.resolveLocales(exchange);
		return G5I18nSupplierTemplate.executeWithLocale(locales, () ->
				ResponseEntity.status(HttpStatus.ACCEPTED)
						.header(HttpHeaders.CACHE_CONTROL, "no-store")
						.body(Mono.just(Messages.shutdownInProgress()))
		);
	}

	@Nullable
	private String getBasicAuthUser(ServerWebExchange exchange) {
		// Returns null when no authentication step has set the attribute.
		return exchange.getAttribute(MaintenanceWebApp.basicAuthUserAttribute);
	}
}
