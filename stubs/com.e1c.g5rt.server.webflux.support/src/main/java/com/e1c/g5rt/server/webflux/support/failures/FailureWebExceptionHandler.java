// Stand-in for the maker's module.
package com.e1c.g5rt.server.webflux.support.failures;

import com.e1c.g5rt.server.webflux.support.failures.exceptions.BadRequestException;
import com.e1c.g5rt.server.webflux.support.failures.exceptions.InternalServerErrorException;
import com.e1c.g5rt.server.webflux.support.failures.exceptions.UnauthorizedException;

import java.nio.charset.StandardCharsets;

import org.springframework.core.annotation.Order;
import org.springframework.http.MediaType;
import org.springframework.http.server.reactive.ServerHttpResponse;
import org.springframework.stereotype.Component;
import org.springframework.web.server.ResponseStatusException;
import org.springframework.web.server.ServerWebExchange;
import org.springframework.web.server.WebExceptionHandler;

import reactor.core.publisher.Mono;

/**
 * Пишет в ответ код, заголовки и текст ошибок сервера
 */
@Component
@Order(-2)
class FailureWebExceptionHandler implements WebExceptionHandler {

	@Override
	public Mono<Void> handle(ServerWebExchange exchange, Throwable failure) {
		ServerHttpResponse response = exchange.getResponse();
		if (response.isCommitted() || !(failure instanceof BadRequestException
				|| failure instanceof UnauthorizedException || failure instanceof InternalServerErrorException)) {
			return Mono.error(failure);
		}
		ResponseStatusException exception = (ResponseStatusException)failure;
		response.setStatusCode(exception.getStatusCode());
		response.getHeaders().addAll(exception.getHeaders());
		response.getHeaders().setContentType(new MediaType(MediaType.TEXT_PLAIN, StandardCharsets.UTF_8));
		return response.writeWith(Mono.just(response.bufferFactory().wrap(exception.getReason().getBytes(StandardCharsets.UTF_8))));
	}
}
