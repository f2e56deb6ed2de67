/*
 * Returns component information as JSON on a GET request under the maintenance prefix. It asks the
 * injected provider for the information, wraps the result in a DTO and returns it with status 200.
 * The controller is registered only when a ComponentInfoProvider bean exists, so without one this
 * endpoint is not mapped at all. Unlike the version and heartbeat endpoints, no Cache-Control
 * header is set here.
 */
package com.e1c.g5rt.server.maintenance.webapp.internal;

import com.e1c.g5rt.server.component.ComponentInfoProvider;
import com.e1c.g5rt.server.maintenance.webapp.internal.dto.ComponentInfoDto;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnBean;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * RESTful контроллер для получения информации о компонентах
 */
@Controller("Maintenance.ComponentInfoController")
@ConditionalOnBean(ComponentInfoProvider.class)
final class ComponentInfoController extends LocaleAwareController {

	private final ComponentInfoProvider component;

	@Autowired
	ComponentInfoController(ComponentInfoProvider component) {
		this.component = component;
	}

	@RequestMapping(value = "/maintenance" + MaintenanceWebApp.componentInfoPath, method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public ResponseEntity<ComponentInfoDto> getComponentInfo() {
		var info = this.component.getComponentInfo();
		return ResponseEntity.status(HttpStatus.OK)
				.body(new ComponentInfoDto(info));
	}
}
