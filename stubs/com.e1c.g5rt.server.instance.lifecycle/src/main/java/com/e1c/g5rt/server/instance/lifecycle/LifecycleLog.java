// Stand-in for the maker's module.
package com.e1c.g5rt.server.instance.lifecycle;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Журнал жизненного цикла сервера
 */
public final class LifecycleLog {

	public static final Logger LOGGER = LoggerFactory.getLogger("Lifecycle");
}
