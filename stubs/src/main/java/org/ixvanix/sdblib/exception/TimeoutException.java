/*
 * Stand-in for the SDB client library (not available): thrown when a device command takes too long.
 */
package org.ixvanix.sdblib.exception;

public class TimeoutException extends Exception {
	private static final long serialVersionUID = 1L;

	public TimeoutException(String message) {
		super(message);
	}
}
