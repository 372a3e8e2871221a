/*
 * Holds text constants shared across the manager; the line separator comes from the platform the
 * manager runs on.
 */
package org.ixvanix.device.manager;

public class StringResources {
	public static final String NEW_LINE = System.lineSeparator();
}
