/*
 * Stand-in for the SDB client library (not available).
 */
package org.ixvanix.sdblib.util;

import org.ixvanix.sdblib.IDevice;

public class DeviceUtil {

	public static boolean isOnline(IDevice device) {
		return device != null && device.isOnline();
	}
}
