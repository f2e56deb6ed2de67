/*
 * Declares the localizable messages used by the maintenance authentication code.
 * LocalizableFactory builds the shared Messages instance from this interface, and each method is
 * tied to the Russian text in its @RuString annotation.
 */
package com.e1c.g5rt.server.maintenance.webapp.internal.auth;

import com.e1c.g5.i18n.Localizable;
import com.e1c.g5.i18n.LocalizableFactory;
import com.e1c.g5.i18n.RuString;

@Localizable
interface IMessageList {

	/**
	 * Callers go through this single factory-built instance rather than implementing the
	 * interface; the filter passes its methods as suppliers to exceptions.
	 */
	IMessageList Messages = LocalizableFactory.create(IMessageList.class);

	@RuString("Требуется авторизация.")
	String unauthorized();

	@RuString("Не удалось прочитать настройки домена аутентификации менеджера приложений.")
	String problemsWithAuthenticationDomain();

	@RuString("Не удалось разобрать заголовок \"Authorization\".")
	String failedToParseAuthorizationData();

	@RuString("Не удалось инициализировать подсистему безопасности менеджера приложений.")
	String problemsWithLoginModule();

	@RuString("Не удалось декодировать заголовок \"Authorization\".")
	String failedToDecodeAuthorizationData();

}
