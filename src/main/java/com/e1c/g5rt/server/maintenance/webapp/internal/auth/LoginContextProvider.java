/*
 * Creates JAAS LoginContext objects for the authentication domain that
 * AuthenticationDomainProvider names. During activation in the InfrastructureComponents-Init
 * group, checkLoginPossibility stores the domain name in a field and builds a trial context with
 * empty credentials, so a context that cannot be built surfaces as an exception from activation.
 * createLoginContext then reuses the stored domain for every context the filter requests.
 * Activation must run first, because the domain field stays null until then.
 */
package com.e1c.g5rt.server.maintenance.webapp.internal.auth;

import com.e1c.chassis.app.lifecycle.api.Activate;
import com.e1c.chassis.app.lifecycle.api.LifecycleGroup;
import com.e1c.chassis.app.security.auth.api.callback.NamePasswordCallbackHandler;
import com.e1c.chassis.gears.classloader.ContextClassLoaderTemplate;
import com.e1c.chassis.gears.operation.Either;
import com.e1c.g5rt.server.appmanager.auth.AuthenticationDomainProvider;
import com.e1c.g5rt.server.instance.lifecycle.LifecycleLog;

import java.security.AccessController;
import java.security.PrivilegedAction;

import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;

import lombok.SneakyThrows;
import lombok.val;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("Maintenance.LoginContextProvider")
class LoginContextProvider {

	private final AuthenticationDomainProvider domainSettings;
	/**
	 * Assigned only in checkLoginPossibility; createLoginContext passes it to LoginContext as the
	 * configuration entry name.
	 */
	private String domain;

	@Autowired
	LoginContextProvider(AuthenticationDomainProvider domainSettings) {
		this.domainSettings = domainSettings;
	}

	@Activate
	@LifecycleGroup("InfrastructureComponents-Init")
	void checkLoginPossibility() {
		domain = domainSettings.getDomainName();
		LifecycleLog.LOGGER.debug("Login possibility for domain {} will be checked.", domain);
		try {
			verifyLoginModule();
			LifecycleLog.LOGGER.debug("Login possibility for domain {} has been checked.", domain);
		} catch (Exception e) {
			// Logged at debug level only, then rethrown unchanged so the lifecycle caller still
			// sees the original failure.
			LifecycleLog.LOGGER.debug("Login possibility check for domain {} failed.", domain, e);
			throw e;
		}
	}

	@SneakyThrows
	LoginContext createLoginContext(CallbackHandler callbackHandler) throws LoginException {
		// The filter class's loader is fetched inside doPrivileged so the call also succeeds when
		// a security manager restricts getClassLoader.
		val classLoader = AccessController
			.doPrivileged((PrivilegedAction<ClassLoader>)MaintenanceApiAuthWebFilter.class::getClassLoader);
		// The LoginContext is constructed while this loader is the thread context class loader, so
		// the login module classes named by the configuration are resolved through it.
		val loginContext = new ContextClassLoaderTemplate(classLoader)
			.<Either<LoginException, LoginContext>>execute(contextLoader -> {
				// LoginException is checked and cannot leave the lambda, so it is carried out in
				// an Either and rethrown below.
				try {
					return Either.fromRight(new LoginContext(domain, callbackHandler));
				} catch (LoginException loginException) {
					return Either.fromLeft(loginException);
				}
			});
		if (loginContext.isLeft()) {
			throw loginContext.toLeft();
		}
		return loginContext.toRight();
	}

	void verifyLoginModule() {
		try {
			// Only construction is tested; login is never called, so the empty name and password
			// are not checked against anything.
			createLoginContext(new NamePasswordCallbackHandler("", ""));
		} catch (LoginException e) {
			// Turns a LoginException into an unchecked exception carrying the
			// problemsWithLoginModule message, keeping the original as its cause.
			throw new IllegalArgumentException(IMessageList.Messages.problemsWithLoginModule(), e);
		}
	}

}
