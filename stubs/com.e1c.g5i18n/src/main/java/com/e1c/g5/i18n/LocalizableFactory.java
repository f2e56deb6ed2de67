// Stand-in for the maker's module.
package com.e1c.g5.i18n;

import java.lang.reflect.Proxy;
import java.text.MessageFormat;

/**
 * Создаёт реализации интерфейсов сообщений
 */
public final class LocalizableFactory {

	public static <T> T create(Class<T> messages) {
		return messages.cast(Proxy.newProxyInstance(messages.getClassLoader(), new Class<?>[] { messages },
				(proxy, method, args) -> new MessageFormat(method.getAnnotation(RuString.class).value(),
						G5I18nSupplierTemplate.currentLocale()).format(args)));
	}
}
