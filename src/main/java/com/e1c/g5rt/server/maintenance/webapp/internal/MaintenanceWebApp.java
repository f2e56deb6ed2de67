/*
 * Describes the maintenance web application to the HTTP server and announces its start. The
 * descriptor gives it the id and the context root "maintenance". The controllers join the path
 * constants here to "/maintenance" to form their request mappings. When the lifecycle activates
 * the bean in the Applications-Serve group, start publishes a WebAppStartedEvent. Unless the
 * instance runs in quiet mode, start then prints the heartbeat URL to standard output.
 */
package com.e1c.g5rt.server.maintenance.webapp.internal;

import static com.e1c.g5rt.server.maintenance.webapp.internal.IMessageList.Messages;

import com.e1c.annotations.Nonnull;
import com.e1c.chassis.app.instance.api.IInstanceProperties;
import com.e1c.chassis.app.lifecycle.api.Activate;
import com.e1c.chassis.app.lifecycle.api.LifecycleGroup;
import com.e1c.g5rt.server.http.server.info.ServerInfo;
import com.e1c.g5rt.server.http.server.webapps.WebApp;
import com.e1c.g5rt.server.http.server.webapps.WebAppDescriptor;
import com.e1c.g5rt.server.http.server.webapps.WebAppStartedEvent;
import com.e1c.g5rt.server.instance.lifecycle.LifecycleLog;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.stereotype.Component;

/**
 * Описание maintenance web-приложения
 */
@Component("Maintenance.MaintenanceWebApp")
public class MaintenanceWebApp implements WebApp {

	/**
	 * These paths are relative to the context root. Both the controllers and logHealthcheckUrl
	 * prepend /maintenance, so a change here moves the endpoint and the printed URL together.
	 */
	static final String heartbeatPath      = "/server/v1/heartbeat";
	static final String versionPath        = "/server/v1/version";
	static final String componentInfoPath  = "/server/v1/component-info";
	private static final String appName    = "maintenance";

	/**
	 * Имя атрибута запроса, в котором хранится имя пользователя, прошедшего basic-аутентификацию
	 */
	public static final String basicAuthUserAttribute = "basic-auth-user";

	static final String webAppId = "maintenance";

	@Autowired
	private ApplicationEventPublisher eventPublisher;

	@Autowired
	private ServerInfo serverInfo;

	@Autowired
	private IInstanceProperties instanceProperties;

	@Activate
	@LifecycleGroup("Applications-Serve")
	void start() {
		this.eventPublisher.publishEvent(new WebAppStartedEvent(this, MaintenanceWebApp.appName));
		this.logHealthcheckUrl();

		LifecycleLog.LOGGER.debug("\"{}\" application start event has been published.", MaintenanceWebApp.appName);
	}

	@Override
	@Nonnull
	public WebAppDescriptor describeWebApp() {
		return WebAppDescriptor.builder(webAppId)
				.contextRoot("maintenance")
				.build();
	}

	private void logHealthcheckUrl() {
		if (!this.instanceProperties.isQuiet()) {
			String serverUrl = this.serverInfo.getBaseUrl() + "/maintenance" + MaintenanceWebApp.heartbeatPath;
			System.out.println(Messages.healthcheckUrl() + " -> " + serverUrl);
		}
	}
}
