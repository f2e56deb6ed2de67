/*
 * A WebFlux filter that guards the server shutdown endpoint with HTTP Basic authentication. Each
 * exchange is first wrapped so its URI and path are normalized. Only requests whose path starts
 * with the shutdown path, ignoring case, are authenticated; all others go straight down the chain.
 * Authentication decodes the Authorization header, splits it into user and password, and logs in
 * through a context from LoginContextProvider. On success the username is stored as an exchange
 * attribute. Failures throw synchronously from filter, before the chain runs.
 */
package com.e1c.g5rt.server.maintenance.webapp.internal.auth;

import com.e1c.annotations.Nonnull;
import com.e1c.chassis.app.security.auth.api.callback.NamePasswordCallbackHandler;
import com.e1c.chassis.gears.base.GearsStrings;
import com.e1c.g5rt.server.maintenance.webapp.internal.MaintenanceWebApp;
import com.e1c.g5rt.server.webflux.support.failures.exceptions.BadRequestException;
import com.e1c.g5rt.server.webflux.support.failures.exceptions.InternalServerErrorException;
import com.e1c.g5rt.server.webflux.support.failures.exceptions.UnauthorizedException;

import java.net.URI;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.regex.Pattern;

import javax.security.auth.Subject;
import javax.security.auth.login.AccountException;
import javax.security.auth.login.CredentialException;
import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.server.RequestPath;
import org.springframework.http.server.reactive.ServerHttpRequest;
import org.springframework.http.server.reactive.ServerHttpRequestDecorator;
import org.springframework.stereotype.Component;
import org.springframework.web.server.ServerWebExchange;
import org.springframework.web.server.ServerWebExchangeDecorator;
import org.springframework.web.server.WebFilter;
import org.springframework.web.server.WebFilterChain;

import reactor.core.publisher.Mono;

@Component("Maintenance.MaintenanceApiAuthWebFilter")
public class MaintenanceApiAuthWebFilter implements WebFilter {

	private static final String BASIC_SCHEME = "Basic";
	private static final String BASIC_AUTH_PREFIX = BASIC_SCHEME + " ";
	private static final String SHUTDOWN_PATH = "/maintenance/server/v1/shutdown";
	/**
	 * Matches runs of one or more slashes, so "//app///x" collapses to "/app/x".
	 */
	private static final Pattern SLASHES_PATTERN = Pattern.compile("(/+)");

	private final LoginContextProvider loginContextProvider;

	@Autowired
	public MaintenanceApiAuthWebFilter(LoginContextProvider loginContextProvider) {
		this.loginContextProvider = loginContextProvider;
	}

	@Override
	public Mono<Void> filter(ServerWebExchange exchange, WebFilterChain chain) {
		ServerWebExchangeDecorator decorated = decorateExchange(exchange);
		// The decorated exchange is passed on in both branches, so downstream code sees the
		// normalized path too.
		if (!isShutdownRequest(decorated)) {
			return chain.filter(decorated);
		}
		// Runs on the calling thread before the chain, so its exceptions escape filter directly
		// rather than through the returned Mono. The returned Subject is not used here.
		authenticate(decorated);
		return chain.filter(decorated);
	}

	@Nonnull
	ServerWebExchangeDecorator decorateExchange(ServerWebExchange exchange) {
		// Each override computes its value once on first call and caches it in a field.
		ServerHttpRequestDecorator requestDecorator = new ServerHttpRequestDecorator(exchange.getRequest()) {

			RequestPath parsedPath;
			URI normalizedUri;

			@Override
			public URI getURI() {
				if (normalizedUri == null) {
					// URI.normalize removes "." and ".." segments, e.g.
					// "/maintenance/x/../server/v1/shutdown" becomes
					// "/maintenance/server/v1/shutdown".
					normalizedUri = super.getURI().normalize();
				}
				return normalizedUri;
			}

			@Override
			public RequestPath getPath() {
				if (parsedPath == null) {
					// Only the context path gets its slashes collapsed. The full path value comes
					// from the normalized URI passed to RequestPath.parse.
					String normalizedPath = SLASHES_PATTERN.matcher(super.getPath().contextPath().value()).replaceAll("/");
					parsedPath = RequestPath.parse(getURI(), normalizedPath);
				}
				return parsedPath;
			}

		};
		// The same request decorator is returned on every call, so its cached URI and path persist
		// for the whole exchange.
		return new ServerWebExchangeDecorator(exchange) {
			@Override
			public ServerHttpRequest getRequest() {
				return requestDecorator;
			}
		};
	}

	private boolean isShutdownRequest(ServerWebExchange exchange) {
		// Prefix match, so "/Maintenance/Server/v1/shutdown" and any longer path beginning with
		// the prefix are both treated as shutdown requests.
		return startsWithIgnoreCase(exchange.getRequest().getPath().value(), SHUTDOWN_PATH);
	}

	@Nonnull
	private Subject authenticate(ServerWebExchange exchange) {

		String authorizationHeader = exchange.getRequest().getHeaders().getFirst(HttpHeaders.AUTHORIZATION);
		if (GearsStrings.isNullOrEmpty(authorizationHeader)) {
			throw new UnauthorizedException(IMessageList.Messages::unauthorized, List.of(BASIC_SCHEME));
		}
		// The scheme check is case-sensitive and needs exactly one space, so "basic abc=" is
		// rejected. Both rejections list Basic as the accepted scheme.
		if (!authorizationHeader.startsWith(BASIC_AUTH_PREFIX)) {
			throw new UnauthorizedException(IMessageList.Messages::unauthorized, List.of(BASIC_SCHEME));
		}

		// Parsing base64
		String base64Credentials = authorizationHeader.substring(BASIC_AUTH_PREFIX.length());
		byte[] credDecoded;
		Charset charset = StandardCharsets.UTF_8;
		try {
			// The basic decoder rejects any character outside the standard Base64 alphabet; that
			// IllegalArgumentException becomes a BadRequestException.
			credDecoded = Base64.getDecoder().decode(base64Credentials.getBytes(charset));
		} catch (IllegalArgumentException e) {
			throw new BadRequestException(IMessageList.Messages::failedToDecodeAuthorizationData, e);
		}
		// Parsing credentials
		String credentials = new String(credDecoded, charset);
		// Splits at the first colon, so "user:pa:ss" yields user "user" and password "pa:ss". Text
		// with no colon is rejected.
		final int p = credentials.indexOf(':');
		if (p < 0) {
			throw new BadRequestException(IMessageList.Messages::failedToParseAuthorizationData);
		}
		String username = credentials.substring(0, p);
		String password = credentials.substring(p + 1);

		// Authentication via JAAS Api
		NamePasswordCallbackHandler callbackHandler = new NamePasswordCallbackHandler(username, password);
		try {
			// A fresh context is created for each request. login() obtains the name and password
			// through the callback handler.
			LoginContext loginContext = loginContextProvider.createLoginContext(callbackHandler);
			loginContext.login();
			// Set only after login succeeds, so the attribute's presence implies an authenticated
			// user.
			exchange.getAttributes().put(MaintenanceWebApp.basicAuthUserAttribute, username);
			return loginContext.getSubject();
		} catch (AccountException | CredentialException | FailedLoginException loginException) {
			throw new UnauthorizedException(IMessageList.Messages::unauthorized, loginException, List.of(BASIC_SCHEME));
		} catch (LoginException loginException) {
			throw new InternalServerErrorException(loginException);
		}
	}

	public static boolean startsWithIgnoreCase(String str, String prefix) {
		// regionMatches returns false rather than throwing when prefix is longer than str. A null
		// str throws NullPointerException.
		return str.regionMatches(true, 0, prefix, 0, prefix.length());
	}

}
