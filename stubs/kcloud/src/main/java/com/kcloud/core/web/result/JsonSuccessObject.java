/*
 * Stand-in for the framework package of the same name (not served by any registry).
 */
package com.kcloud.core.web.result;

public class JsonSuccessObject<T> extends JsonObject<T> {

	/** A shared success answer without data; its setters are disabled so nobody can change it. */
	public static final JsonSuccessObject<Object> SUCCESS = new JsonSuccessObject<Object>() {
		@Override
		public void setCode(String code) {
		}

		@Override
		public void setMessage(String message) {
		}

		@Override
		public void setData(Object data) {
		}
	};

	public JsonSuccessObject() {
		super(SUCCESS_CODE, "success", null);
	}

	public JsonSuccessObject(T data) {
		super(SUCCESS_CODE, "success", data);
	}
}
