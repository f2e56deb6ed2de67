// Stand-in for the maker's module.
package com.e1c.g5rt.server.webflux.support.failures.exceptions;

import java.util.List;
import java.util.function.Supplier;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.web.server.ResponseStatusException;

/**
 * Ошибка 401: требуется аутентификация по одной из схем
 */
public class UnauthorizedException extends ResponseStatusException {

	private final List<String> schemes;

	public UnauthorizedException(Supplier<String> message) {
		this(message, null, List.of());
	}

	public UnauthorizedException(Supplier<String> message, List<String> schemes) {
		this(message, null, schemes);
	}

	public UnauthorizedException(Supplier<String> message, Throwable cause, List<String> schemes) {
		super(HttpStatus.UNAUTHORIZED, message.get(), cause);
		this.schemes = schemes;
	}

	@Override
	public HttpHeaders getHeaders() {
		HttpHeaders headers = new HttpHeaders();
		this.schemes.forEach(scheme -> headers.add(HttpHeaders.WWW_AUTHENTICATE, scheme));
		return headers;
	}
}
