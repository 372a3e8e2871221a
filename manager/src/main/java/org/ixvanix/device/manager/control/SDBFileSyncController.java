/*
 * Launches an interactive sdb shell for one device in its own terminal window.
 */
package org.ixvanix.device.manager.control;

import java.io.IOException;
import java.util.logging.Level;

import org.ixvanix.device.manager.InstallDeviceInfo;
import org.ixvanix.device.manager.logging.DeviceLogger;
import org.ixvanix.device.manager.ui.diaglog.FileDialogUtils;
import org.ixvanix.device.manager.util.OSUtil;
import org.ixvanix.sdblib.IDevice;
import org.ixvanix.sdblib.SmartDevelopmentBridge;

public class SDBFileSyncController {

	/**
	 * Opens a terminal with the sdb shell of the device.
	 */
	public static void openShellToDevice(IDevice device) {
		String sdb = InstallDeviceInfo.getSdbPath();
		String serial = device.getSerialNumber();
		// On Windows, start opens a new console; elsewhere the configured terminal runs the
		// command given after -e. In both cases, -s with the serial selects the device.
		ProcessBuilder builder = OSUtil.isWin()
				? new ProcessBuilder("cmd.exe", "/c", "start", sdb, "-s", serial, "shell")
				: new ProcessBuilder(InstallDeviceInfo.getTerminalDefaultPath(), "-e", sdb, "-s", serial, "shell");
		// The spawned sdb receives the bridge's devices path through its environment.
		builder.environment().put(SmartDevelopmentBridge.DEVICES_PATH_ENV, SmartDevelopmentBridge.getDevicesPath());
		try {
			// The process is not waited on, so only a failure to launch reaches the catch.
			builder.start();
		} catch (IOException e) {
			DeviceLogger.getLogger().log(Level.WARNING, e.getMessage());
			FileDialogUtils.openShellErrorMessage(e.getMessage());
		}
	}
}
