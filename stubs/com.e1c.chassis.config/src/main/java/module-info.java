// Stand-in for the maker's module.
module com.e1c.chassis.config {
	requires transitive com.e1c.chassis.gears;
}
