// Stand-in for the maker's module.
package com.e1c.g5rt.server.http.server.webapps;

/**
 * Описание web-приложения
 */
public final class WebAppDescriptor {

	private final String id;
	private final String contextRoot;

	private WebAppDescriptor(String id, String contextRoot) {
		this.id = id;
		this.contextRoot = contextRoot;
	}

	public static Builder builder(String id) {
		return new Builder(id);
	}

	public String getId() {
		return this.id;
	}

	public String getContextRoot() {
		return this.contextRoot;
	}

	/**
	 * Построитель описания web-приложения
	 */
	public static final class Builder {

		private final String id;
		private String contextRoot;

		private Builder(String id) {
			this.id = id;
		}

		public Builder contextRoot(String contextRoot) {
			this.contextRoot = contextRoot;
			return this;
		}

		public WebAppDescriptor build() {
			return new WebAppDescriptor(this.id, this.contextRoot);
		}
	}
}
