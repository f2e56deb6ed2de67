/*
 * Answers GET heartbeat requests with a short localized plain-text line saying that the server is
 * running, followed by the current UTC time. The locales come from the Accept-Language header
 * through the base class. The response is built inside executeWithLocale so the message is
 * rendered in the requested language. Cache-Control no-store keeps each probe from being answered
 * out of a cache.
 */
package com.e1c.g5rt.server.maintenance.webapp.internal;

import static com.e1c.g5rt.server.maintenance.webapp.internal.IMessageList.Messages;

import com.e1c.g5.i18n.G5I18nSupplierTemplate;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.server.ServerWebExchange;

import reactor.core.publisher.Mono;

/**
 * RESTful контроллер для проверки состояния сервера
 */
@Controller("Maintenance.HeartbeatController")
final class HeartbeatController extends LocaleAwareController {

	/**
	 * The pattern has second precision and no zone suffix, because the message template itself
	 * appends UTC after the time.
	 */
	private static final DateTimeFormatter timestampFormatter =
			DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	@RequestMapping(value = "/maintenance" + MaintenanceWebApp.heartbeatPath, method = RequestMethod.GET, produces = MediaType.TEXT_PLAIN_VALUE)
	@ResponseBody
	public ResponseEntity<Mono<String>> getHeartbeat(ServerWebExchange exchange) {
		var locales = this.resolveLocales(exchange);
		return G5I18nSupplierTemplate.executeWithLocale(locales, () ->
				ResponseEntity.status(HttpStatus.OK)
						.header(HttpHeaders.CACHE_CONTROL, "no-store")
						.body(Mono.just(Messages.running(timestampFormatter.format(ZonedDateTime.now(ZoneOffset.UTC)))))
		);
	}
}
