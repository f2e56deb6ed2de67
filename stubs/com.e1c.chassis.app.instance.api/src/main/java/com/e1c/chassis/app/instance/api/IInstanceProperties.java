// Stand-in for the maker's module.
package com.e1c.chassis.app.instance.api;

/**
 * Свойства экземпляра сервера
 */
public interface IInstanceProperties {

	boolean isQuiet();
}
