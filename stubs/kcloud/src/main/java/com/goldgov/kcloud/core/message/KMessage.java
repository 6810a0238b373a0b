/*
 * Stand-in for the framework package of the same name (not served by any registry).
 */
package com.goldgov.kcloud.core.message;

/**
 * The envelope of a platform message: content holds the payload, a JSON text.
 */
public class KMessage {

	private String content;

	public KMessage() {
	}

	public KMessage(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
