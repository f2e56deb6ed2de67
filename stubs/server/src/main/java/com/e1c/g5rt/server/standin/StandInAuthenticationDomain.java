// Stand-in for the application server that loads the web app.
package com.e1c.g5rt.server.standin;

import com.e1c.g5rt.server.appmanager.auth.AuthenticationDomainProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.security.auth.login.AppConfigurationEntry;
import javax.security.auth.login.Configuration;

import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Домен аутентификации и его вход в JAAS с пользователями из настройки
 */
@Component
class StandInAuthenticationDomain extends Configuration implements AuthenticationDomainProvider, DisposableBean {

	private final Configuration previous = Configuration.getConfiguration();
	private final Map<String, String> users = new HashMap<>();
	private final String domain;

	StandInAuthenticationDomain(@Value("${auth.domain:maintenance}") String domain, @Value("${auth.users:}") List<String> users) {
		this.domain = domain;
		users.forEach(user -> this.users.put(user.substring(0, user.indexOf(':')), user.substring(user.indexOf(':') + 1)));
		Configuration.setConfiguration(this);
	}

	@Override
	public String getDomainName() {
		return this.domain;
	}

	@Override
	public AppConfigurationEntry[] getAppConfigurationEntry(String name) {
		if (!name.equals(this.domain) || this.users.isEmpty()) {
			return null;
		}
		return new AppConfigurationEntry[] { new AppConfigurationEntry(StandInLoginModule.class.getName(),
				AppConfigurationEntry.LoginModuleControlFlag.REQUIRED, Map.of(StandInLoginModule.usersOption, this.users)) };
	}

	@Override
	public void destroy() {
		Configuration.setConfiguration(this.previous);
	}
}
