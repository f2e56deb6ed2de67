// Stand-in for the maker's module.
package com.e1c.annotations;

/**
 * Значение может быть null
 */
public @interface Nullable {
}
