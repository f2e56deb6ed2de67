// Stand-in for the application server that loads the web app.
package com.e1c.g5rt.server.standin;

import com.e1c.g5rt.server.component.ComponentInfoProvider;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.stereotype.Component;

/**
 * Компонент сервера, если задан его идентификатор
 */
@Component
@ConditionalOnProperty("component.id")
class StandInComponent implements ComponentInfoProvider {

	@Value("${component.id}")
	private String id;

	@Override
	public String getComponentInfo() {
		return this.id;
	}
}
