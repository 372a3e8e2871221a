package org.ixvanix.device.manager.util;

import com.sun.jna.WString;
import com.sun.jna.platform.win32.Shell32;

public class OSUtil {
	private static final String OS_NAME = System.getProperty("os.name").toLowerCase();

	public static boolean isWin() {
		return OS_NAME.startsWith("windows");
	}

	public static boolean isMac() {
		return OS_NAME.startsWith("mac");
	}

	/**
	 * Windows only: groups the process's windows under this id on the task bar.
	 */
	public static void setProcessAppUserModelID(String appId) {
		Shell32.INSTANCE.SetCurrentProcessExplicitAppUserModelID(new WString(appId));
	}
}
