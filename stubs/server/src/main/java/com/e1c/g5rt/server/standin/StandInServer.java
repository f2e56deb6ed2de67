// Stand-in for the application server that loads the web app.
package com.e1c.g5rt.server.standin;

import com.e1c.chassis.app.instance.api.IInstanceProperties;
import com.e1c.g5rt.appengine.core.runtime.espi.IContainerInfoProvider;
import com.e1c.g5rt.server.http.server.info.ServerInfo;
import com.e1c.g5rt.server.http.server.webapps.WebApp;
import com.e1c.g5rt.server.http.server.webapps.WebAppDescriptor;
import com.e1c.g5rt.server.http.server.webapps.WebAppStartedEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.event.EventListener;
import org.springframework.core.env.Environment;

/**
 * Сервер, который загружает web-приложения и даёт им свои службы
 */
@SpringBootApplication(scanBasePackages = "com.e1c")
public class StandInServer implements IContainerInfoProvider, IInstanceProperties, ServerInfo {

	private static final Logger logger = LoggerFactory.getLogger(StandInServer.class);

	@Value("${container.version}")
	private String version;

	@Value("${instance.quiet:false}")
	private boolean quiet;

	@Autowired
	private Environment environment;

	public static void main(String[] args) {
		SpringApplication.run(StandInServer.class, args);
	}

	@Override
	public String getVersion() {
		return this.version;
	}

	@Override
	public boolean isQuiet() {
		return this.quiet;
	}

	@Override
	public String getBaseUrl() {
		return "http://localhost:" + this.environment.getProperty("local.server.port");
	}

	@EventListener
	void webAppStarted(WebAppStartedEvent event) {
		WebAppDescriptor descriptor = ((WebApp)event.getSource()).describeWebApp();
		logger.info("Web application \"{}\" started at /{}", descriptor.getId(), descriptor.getContextRoot());
	}
}
