// Stand-in for the maker's module.
package com.e1c.chassis.gears.base;

/**
 * Операции над строками
 */
public final class GearsStrings {

	public static boolean isNullOrEmpty(String value) {
		return value == null || value.isEmpty();
	}
}
