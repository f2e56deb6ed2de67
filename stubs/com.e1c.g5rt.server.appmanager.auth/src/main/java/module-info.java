// Stand-in for the maker's module.
module com.e1c.g5rt.server.appmanager.auth {
	exports com.e1c.g5rt.server.appmanager.auth;
}
