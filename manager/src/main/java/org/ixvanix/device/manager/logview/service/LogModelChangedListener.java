package org.ixvanix.device.manager.logview.service;

import java.util.List;

import org.ixvanix.device.manager.logview.data.Log;
import org.ixvanix.device.manager.logview.data.LogMatcher;

/**
 * Told by a LogModel of new matching logs, of clearing, and of a changed filter.
 */
public interface LogModelChangedListener {

	default void logAdded(List<Log> matchedLogs) {
	}

	default void logCleared() {
	}

	void matcherChanged(LogMatcher logMatcher);
}
