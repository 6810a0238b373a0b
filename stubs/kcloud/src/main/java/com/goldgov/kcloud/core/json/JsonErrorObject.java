/*
 * Stand-in for the framework package of the same name (not served by any registry).
 */
package com.goldgov.kcloud.core.json;

public class JsonErrorObject<T> extends JsonObject<T> {

	public static final String ERROR_CODE = "5000";

	public JsonErrorObject() {
		super(ERROR_CODE, "error", null);
	}

	public JsonErrorObject(String message) {
		super(ERROR_CODE, message, null);
	}
}
