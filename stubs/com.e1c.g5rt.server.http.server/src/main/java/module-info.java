// Stand-in for the maker's module.
module com.e1c.g5rt.server.http.server {
	requires transitive spring.context;

	exports com.e1c.g5rt.server.http.server.info;
	exports com.e1c.g5rt.server.http.server.webapps;
}
