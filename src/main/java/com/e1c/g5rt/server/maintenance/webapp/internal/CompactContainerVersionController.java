/*
 * Serves the compact container version as JSON on a GET request under the maintenance prefix. The
 * constructor receives the container info provider, and each request asks that provider for the
 * current version, wraps it in a DTO and returns it with status 200. The Cache-Control no-store
 * header tells clients and proxies not to keep the reply, so every call reaches the server.
 */
package com.e1c.g5rt.server.maintenance.webapp.internal;

import com.e1c.g5rt.appengine.core.runtime.espi.IContainerInfoProvider;
import com.e1c.g5rt.server.maintenance.webapp.internal.dto.CompactContainerVersionDto;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * RESTful контроллер для получения версии compact container
 */
@Controller("Maintenance.CompactContainerVersionController")
final class CompactContainerVersionController extends LocaleAwareController {

	private final IContainerInfoProvider containerInfoProvider;

	@Autowired
	CompactContainerVersionController(IContainerInfoProvider containerInfoProvider) {
		this.containerInfoProvider = containerInfoProvider;
	}

	/**
	 * The full path joins the maintenance context root with the shared version path constant, so
	 * the URL stays in step with MaintenanceWebApp.
	 */
	@RequestMapping(value = "/maintenance" + MaintenanceWebApp.versionPath, method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public ResponseEntity<CompactContainerVersionDto> getVersion() {
		return ResponseEntity.status(HttpStatus.OK)
				.header(HttpHeaders.CACHE_CONTROL, "no-store")
				.body(new CompactContainerVersionDto(this.containerInfoProvider.getVersion()));
	}
}
