/*
 * Stand-in for the SDB client library (not available): the outcome of a file transfer.
 */
package org.ixvanix.sdblib.service;

public class SyncResult {
	private final String message;

	public SyncResult(String message) {
		this.message = message;
	}

	/** A result without a message is a success. */
	public boolean isOk() {
		return message == null;
	}

	public String getMessage() {
		return message;
	}
}
