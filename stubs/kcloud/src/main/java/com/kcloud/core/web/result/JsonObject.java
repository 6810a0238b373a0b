/*
 * Stand-in for the framework package of the same name (not served by any registry).
 */
package com.kcloud.core.web.result;

/**
 * The JSON envelope of every result: code "2000" on success, another code on error.
 */
public class JsonObject<T> {

	public static final String SUCCESS_CODE = "2000";

	private String code;
	private String message;
	private T data;

	public JsonObject() {
	}

	public JsonObject(String code, String message, T data) {
		this.code = code;
		this.message = message;
		this.data = data;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}
}
