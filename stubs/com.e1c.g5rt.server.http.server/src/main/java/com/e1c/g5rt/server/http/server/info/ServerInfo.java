// Stand-in for the maker's module.
package com.e1c.g5rt.server.http.server.info;

/**
 * Сведения об HTTP-сервере
 */
public interface ServerInfo {

	String getBaseUrl();
}
