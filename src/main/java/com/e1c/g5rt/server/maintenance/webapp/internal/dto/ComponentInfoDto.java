/*
 * Immutable Jackson DTO holding one component identifier, written under the hyphenated JSON
 * property "component-id" rather than the field name.
 */
package com.e1c.g5rt.server.maintenance.webapp.internal.dto;

import com.e1c.annotations.ExcludeFromObfuscation;
import com.fasterxml.jackson.annotation.JsonGetter;

@ExcludeFromObfuscation
public final class ComponentInfoDto {

	private final String componentId;

	public ComponentInfoDto(String componentId) {
		this.componentId = componentId;
	}

	@JsonGetter("component-id")
	public String getComponentId() {
		return componentId;
	}

}
