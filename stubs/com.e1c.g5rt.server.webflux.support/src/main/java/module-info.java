// Stand-in for the maker's module.
module com.e1c.g5rt.server.webflux.support {
	requires transitive spring.web;
	requires spring.context;
	requires spring.core;
	requires reactor.core;

	exports com.e1c.g5rt.server.webflux.support.failures.exceptions;
}
