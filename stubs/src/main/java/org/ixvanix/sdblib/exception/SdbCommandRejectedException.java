/*
 * Stand-in for the SDB client library (not available): thrown when the device refuses a command.
 */
package org.ixvanix.sdblib.exception;

public class SdbCommandRejectedException extends Exception {
	private static final long serialVersionUID = 1L;

	public SdbCommandRejectedException(String message) {
		super(message);
	}
}
