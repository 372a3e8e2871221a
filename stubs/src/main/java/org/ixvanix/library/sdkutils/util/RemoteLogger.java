/*
 * Stand-in for the maker's usage-statistics service (not rebuilt): the two calls are written to
 * the log instead of being sent anywhere.
 */
package org.ixvanix.library.sdkutils.util;

import java.util.logging.Logger;

public class RemoteLogger {
	private static final Logger LOGGER = Logger.getLogger(RemoteLogger.class.getName());

	public static void logAccess(String product) {
		LOGGER.info("access: " + product);
	}

	/** usage is in seconds. */
	public static void logUsage(String product, long usage) {
		LOGGER.info("usage: " + product + " " + usage + " s");
	}
}
