// Stand-in for the maker's module.
package com.e1c.g5rt.server.webflux.support.failures.exceptions;

import org.springframework.http.HttpStatus;
import org.springframework.web.server.ResponseStatusException;

/**
 * Ошибка 500: внутренняя ошибка сервера
 */
public class InternalServerErrorException extends ResponseStatusException {

	public InternalServerErrorException(Throwable cause) {
		super(HttpStatus.INTERNAL_SERVER_ERROR, cause.toString(), cause);
	}
}
