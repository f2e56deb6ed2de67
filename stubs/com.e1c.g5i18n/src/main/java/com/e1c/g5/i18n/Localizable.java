// Stand-in for the maker's module.
package com.e1c.g5.i18n;

public @interface Localizable {
}
