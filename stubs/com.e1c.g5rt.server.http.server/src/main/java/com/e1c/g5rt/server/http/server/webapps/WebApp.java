// Stand-in for the maker's module.
package com.e1c.g5rt.server.http.server.webapps;

/**
 * Web-приложение, которое обслуживает сервер
 */
public interface WebApp {

	WebAppDescriptor describeWebApp();
}
