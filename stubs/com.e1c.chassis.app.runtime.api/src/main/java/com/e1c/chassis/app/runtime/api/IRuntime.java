// Stand-in for the maker's module.
package com.e1c.chassis.app.runtime.api;

/**
 * Среда выполнения сервера
 */
public interface IRuntime {

	void requestShutdown(ShutdownRequest request);
}
