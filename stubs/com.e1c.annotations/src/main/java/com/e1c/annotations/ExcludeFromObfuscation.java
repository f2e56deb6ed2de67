// Stand-in for the maker's module.
package com.e1c.annotations;

/**
 * Класс не переименовывается обфускатором
 */
public @interface ExcludeFromObfuscation {
}
