/*
 * Stand-in for the framework package of the same name (not served by any registry).
 */
package com.goldgov.kcloud.core.json;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An answer whose data is a map filled through put.
 */
public class JsonMapObject extends JsonObject<Map<String, Object>> {

	public JsonMapObject() {
		super(SUCCESS_CODE, "success", new LinkedHashMap<>());
	}

	public JsonMapObject put(String key, Object value) {
		getData().put(key, value);
		return this;
	}
}
