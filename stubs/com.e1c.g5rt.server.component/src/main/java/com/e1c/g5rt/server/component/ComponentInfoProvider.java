// Stand-in for the maker's module.
package com.e1c.g5rt.server.component;

/**
 * Сведения о компоненте сервера
 */
public interface ComponentInfoProvider {

	String getComponentInfo();
}
