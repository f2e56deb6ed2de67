// Stand-in for the maker's module.
package com.e1c.chassis.gears.classloader;

import java.util.function.Function;

/**
 * Выполняет действие с заданным context class loader текущего потока
 */
public final class ContextClassLoaderTemplate {

	private final ClassLoader classLoader;

	public ContextClassLoaderTemplate(ClassLoader classLoader) {
		this.classLoader = classLoader;
	}

	public <T> T execute(Function<ClassLoader, T> action) {
		Thread thread = Thread.currentThread();
		ClassLoader previous = thread.getContextClassLoader();
		thread.setContextClassLoader(this.classLoader);
		try {
			return action.apply(this.classLoader);
		} finally {
			thread.setContextClassLoader(previous);
		}
	}
}
