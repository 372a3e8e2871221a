/*
 * Stand-in for the SDB client library (not available): receives the output of a device shell
 * command, a batch of lines at a time.
 */
package org.ixvanix.sdblib.receiver;

import java.io.Closeable;

public abstract class MultiLineReceiver implements Closeable {
	private boolean trimLines = true;

	public void setTrimLines(boolean trim) {
		trimLines = trim;
	}

	/** Called by the device shell with the lines read since the last call. */
	public void addLines(String[] lines) {
		if (trimLines) {
			for (int i = 0; i < lines.length; i++) {
				lines[i] = lines[i].trim();
			}
		}
		processNewLines(lines);
	}

	public abstract void processNewLines(String[] lines);

	/** A receiver that answers true ends the command that feeds it. */
	public boolean isCancelled() {
		return false;
	}

	@Override
	public void close() {
	}
}
