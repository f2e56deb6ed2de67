// Stand-in for the maker's module.
module com.e1c.chassis.app.security.auth.api {
	exports com.e1c.chassis.app.security.auth.api.callback;
}
