/*
 * Stand-in for the framework package of the same name (not served by any registry).
 */
package com.goldgov.kcloud.core.message;

/**
 * Base of the platform's message listeners: unwraps a KMessage and hands its payload on.
 */
public abstract class MessageReceiver {

	public void receive(KMessage message) {
		onReceive(message.getContent());
	}

	protected abstract void onReceive(String message);
}
