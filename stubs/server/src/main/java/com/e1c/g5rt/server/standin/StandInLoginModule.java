// Stand-in for the application server that loads the web app.
package com.e1c.g5rt.server.standin;

import java.io.IOException;
import java.util.Map;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.security.auth.login.AccountNotFoundException;
import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

/**
 * Модуль JAAS, сверяющий имя и пароль со списком пользователей из настройки домена
 */
public class StandInLoginModule implements LoginModule {

	static final String usersOption = "users";

	private CallbackHandler callbackHandler;
	private Map<String, ?> options;

	@Override
	public void initialize(Subject subject, CallbackHandler callbackHandler, Map<String, ?> sharedState, Map<String, ?> options) {
		this.callbackHandler = callbackHandler;
		this.options = options;
	}

	@Override
	public boolean login() throws LoginException {
		NameCallback name = new NameCallback("name");
		PasswordCallback password = new PasswordCallback("password", false);
		try {
			this.callbackHandler.handle(new Callback[] { name, password });
		} catch (IOException | UnsupportedCallbackException e) {
			throw new LoginException(e.toString());
		}
		Object expected = ((Map<?, ?>)this.options.get(usersOption)).get(name.getName());
		if (expected == null) {
			throw new AccountNotFoundException(name.getName());
		}
		if (!expected.equals(new String(password.getPassword()))) {
			throw new FailedLoginException(name.getName());
		}
		return true;
	}

	@Override
	public boolean commit() {
		return true;
	}

	@Override
	public boolean abort() {
		return true;
	}

	@Override
	public boolean logout() {
		return true;
	}
}
