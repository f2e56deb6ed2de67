// Stand-in for the maker's module.
package com.e1c.chassis.app.security.auth.api.callback;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;

/**
 * Обработчик JAAS, передающий имя и пароль пользователя
 */
public class NamePasswordCallbackHandler implements CallbackHandler {

	private final String name;
	private final String password;

	public NamePasswordCallbackHandler(String name, String password) {
		this.name = name;
		this.password = password;
	}

	@Override
	public void handle(Callback[] callbacks) throws UnsupportedCallbackException {
		for (Callback callback : callbacks) {
			if (callback instanceof NameCallback nameCallback) {
				nameCallback.setName(this.name);
			} else if (callback instanceof PasswordCallback passwordCallback) {
				passwordCallback.setPassword(this.password.toCharArray());
			} else {
				throw new UnsupportedCallbackException(callback);
			}
		}
	}
}
