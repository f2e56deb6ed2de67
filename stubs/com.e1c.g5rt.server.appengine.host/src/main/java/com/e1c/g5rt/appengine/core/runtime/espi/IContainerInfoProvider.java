// Stand-in for the maker's module.
package com.e1c.g5rt.appengine.core.runtime.espi;

/**
 * Сведения о контейнере
 */
public interface IContainerInfoProvider {

	String getVersion();
}
