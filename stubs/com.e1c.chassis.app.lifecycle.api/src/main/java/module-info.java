// Stand-in for the maker's module.
module com.e1c.chassis.app.lifecycle.api {
	exports com.e1c.chassis.app.lifecycle.api;
}
