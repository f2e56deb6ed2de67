// Stand-in for the maker's module.
package com.e1c.chassis.app.runtime.api;

/**
 * Запрос остановки сервера
 */
public final class ShutdownRequest {

	private final String reason;
	private final boolean fast;

	private ShutdownRequest(String reason, boolean fast) {
		this.reason = reason;
		this.fast = fast;
	}

	public static ShutdownRequest ofReason(String reason) {
		return new ShutdownRequest(reason, false);
	}

	public static ShutdownRequest fastOfReason(String reason) {
		return new ShutdownRequest(reason, true);
	}

	public String getReason() {
		return this.reason;
	}

	public boolean isFast() {
		return this.fast;
	}
}
