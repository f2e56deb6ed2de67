/**
 * Declares the maintenance web app module. It reads Spring, WebFlux, Reactor, the chassis runtime,
 * lifecycle and instance APIs, and several server modules. Its internal packages are opened for
 * reflection to Spring, the i18n module and the lifecycle module, so they can build beans, map
 * requests and implement message interfaces. The DTO package is opened to Jackson alone, for JSON
 * serialization.
 */
module com.e1c.g5rt.server.maintenance.webapp {
	requires transitive spring.beans;
	requires transitive spring.context;

	requires com.e1c.chassis.app.runtime.api;
	requires com.e1c.chassis.app.lifecycle.api;
	requires com.e1c.chassis.app.instance.api;
	requires com.e1c.chassis.config;

	requires com.e1c.annotations;
	requires static lombok;

	requires spring.boot.autoconfigure;

	requires spring.web;
	requires spring.webflux;

	requires com.fasterxml.jackson.annotation;
	requires reactor.core;
	requires org.slf4j;

	requires com.e1c.chassis.app.security.auth.api;
	requires com.e1c.g5rt.server.http.server;
	requires com.e1c.g5rt.server.appmanager.auth;
	requires com.e1c.g5rt.server.instance.lifecycle;
	requires com.e1c.g5rt.server.appengine.host;
	requires com.e1c.g5rt.server.component;
	requires com.e1c.g5rt.server.webflux.support;

	requires com.e1c.g5i18n;

	opens com.e1c.g5rt.server.maintenance.webapp.internal to
			spring.context,
			spring.beans,
			spring.core,
			spring.web,
			spring.webflux,
			com.e1c.g5i18n,
			com.e1c.chassis.app.lifecycle;

	opens com.e1c.g5rt.server.maintenance.webapp.internal.auth to
			spring.context,
			spring.beans,
			spring.core,
			spring.web,
			spring.webflux,
			com.e1c.g5i18n,
			com.e1c.chassis.app.lifecycle;

	opens com.e1c.g5rt.server.maintenance.webapp.internal.dto to com.fasterxml.jackson.databind;
}
