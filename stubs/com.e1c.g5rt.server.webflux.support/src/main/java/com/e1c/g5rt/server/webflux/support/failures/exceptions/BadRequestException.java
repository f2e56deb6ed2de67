// Stand-in for the maker's module.
package com.e1c.g5rt.server.webflux.support.failures.exceptions;

import java.util.function.Supplier;

import org.springframework.http.HttpStatus;
import org.springframework.web.server.ResponseStatusException;

/**
 * Ошибка 400: некорректный запрос
 */
public class BadRequestException extends ResponseStatusException {

	public BadRequestException(Supplier<String> message) {
		this(message, null);
	}

	public BadRequestException(Supplier<String> message, Throwable cause) {
		super(HttpStatus.BAD_REQUEST, message.get(), cause);
	}
}
