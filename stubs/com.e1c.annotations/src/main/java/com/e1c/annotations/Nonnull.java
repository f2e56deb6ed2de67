// Stand-in for the maker's module.
package com.e1c.annotations;

/**
 * Значение не бывает null
 */
public @interface Nonnull {
}
