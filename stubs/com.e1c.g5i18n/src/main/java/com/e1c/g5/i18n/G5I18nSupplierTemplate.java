// Stand-in for the maker's module.
package com.e1c.g5.i18n;

import java.util.List;
import java.util.Locale;
import java.util.function.Supplier;

/**
 * Выполняет действие с заданными локалями текущего потока
 */
public final class G5I18nSupplierTemplate {

	private static final ThreadLocal<List<Locale>> locales = ThreadLocal.withInitial(List::of);

	public static <T> T executeWithLocale(List<Locale> locales, Supplier<T> action) {
		List<Locale> previous = G5I18nSupplierTemplate.locales.get();
		G5I18nSupplierTemplate.locales.set(locales);
		try {
			return action.get();
		} finally {
			G5I18nSupplierTemplate.locales.set(previous);
		}
	}

	static Locale currentLocale() {
		List<Locale> current = G5I18nSupplierTemplate.locales.get();
		return current.isEmpty() ? Locale.getDefault(Locale.Category.FORMAT) : current.get(0);
	}
}
