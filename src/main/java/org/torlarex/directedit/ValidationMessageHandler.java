package org.torlarex.directedit;

/**
 * Target for validation messages: setMessageText shows one, reset clears it.
 */
public interface ValidationMessageHandler {
	public void setMessageText(String newMessage);
	/** Restores the default message */
	public void reset();
}
