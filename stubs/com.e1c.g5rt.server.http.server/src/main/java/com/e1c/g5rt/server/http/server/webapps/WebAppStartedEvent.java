// Stand-in for the maker's module.
package com.e1c.g5rt.server.http.server.webapps;

import org.springframework.context.ApplicationEvent;

/**
 * Событие запуска web-приложения
 */
public class WebAppStartedEvent extends ApplicationEvent {

	private final String appName;

	public WebAppStartedEvent(Object source, String appName) {
		super(source);
		this.appName = appName;
	}

	public String getAppName() {
		return this.appName;
	}
}
