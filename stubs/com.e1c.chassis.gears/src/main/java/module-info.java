// Stand-in for the maker's module.
module com.e1c.chassis.gears {
	exports com.e1c.chassis.gears.base;
	exports com.e1c.chassis.gears.classloader;
	exports com.e1c.chassis.gears.operation;
}
