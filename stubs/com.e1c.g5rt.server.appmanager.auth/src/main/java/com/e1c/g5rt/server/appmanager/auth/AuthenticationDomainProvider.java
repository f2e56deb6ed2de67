// Stand-in for the maker's module.
package com.e1c.g5rt.server.appmanager.auth;

/**
 * Настройки домена аутентификации менеджера приложений
 */
public interface AuthenticationDomainProvider {

	String getDomainName();
}
