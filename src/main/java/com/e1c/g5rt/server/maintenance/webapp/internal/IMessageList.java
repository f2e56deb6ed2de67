/*
 * Declares the user-facing messages of the maintenance app as localizable methods. The shared
 * Messages instance produced by LocalizableFactory implements them, and each call fills the method
 * arguments into the numbered placeholders of the annotated template. Callers import Messages
 * statically and call it at the moment the text is needed.
 */
package com.e1c.g5rt.server.maintenance.webapp.internal;

import com.e1c.g5.i18n.Localizable;
import com.e1c.g5.i18n.LocalizableFactory;
import com.e1c.g5.i18n.RuString;

@Localizable
interface IMessageList {

	IMessageList Messages = LocalizableFactory.create(IMessageList.class);

	@RuString("Сервер работает ({0} UTC).")
	String running(String time);

	@RuString("Выполняется остановка сервера.")
	String shutdownInProgress();

	@RuString("Неподдерживаемый режим остановки сервера \"{0}\" (следует использовать \"{1}\" или \"{2}\").")
	String unsupportedMode(String passedValue, String normalMode, String fastMode);

	@RuString("Нет информации о пользователе, выполнившем запрос остановки.")
	String noUserInformation();

	@RuString("Пользователь \"{0}\" запросил быструю остановку сервера используя rest api.")
	String fastShutdownRequest(String userName);

	@RuString("Пользователь \"{0}\" запросил остановку сервера используя rest api.")
	String shutdownRequest(String userName);

	@RuString("URL проверки состояния")
	String healthcheckUrl();
}
