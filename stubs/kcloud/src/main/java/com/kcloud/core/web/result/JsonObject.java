/*
 * Stand-in for the framework package of the same name (not served by any registry).
 */
package com.kcloud.core.web.result;

/**
 * The JSON envelope of every result, the same as the older family's: code "2000" on success,
 * another code on error.
 */
public class JsonObject<T> extends com.goldgov.kcloud.core.json.JsonObject<T> {

	public JsonObject() {
	}

	public JsonObject(String code, String message, T data) {
		super(code, message, data);
	}
}
