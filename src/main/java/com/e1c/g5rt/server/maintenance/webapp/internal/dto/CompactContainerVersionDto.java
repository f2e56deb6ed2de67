/*
 * Immutable Jackson DTO holding one version string, written as a JSON object with a single
 * "version" property.
 */
package com.e1c.g5rt.server.maintenance.webapp.internal.dto;

import com.e1c.annotations.ExcludeFromObfuscation;
import com.fasterxml.jackson.annotation.JsonGetter;

@ExcludeFromObfuscation
public final class CompactContainerVersionDto {

	private final String version;

	public CompactContainerVersionDto(String version) {
		this.version = version;
	}

	@JsonGetter("version")
	public String getVersion() {
		return version;
	}

}
