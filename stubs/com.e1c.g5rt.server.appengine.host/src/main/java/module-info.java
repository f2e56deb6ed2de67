// Stand-in for the maker's module.
module com.e1c.g5rt.server.appengine.host {
	exports com.e1c.g5rt.appengine.core.runtime.espi;
}
