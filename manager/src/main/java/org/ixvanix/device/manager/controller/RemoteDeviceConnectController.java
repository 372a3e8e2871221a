package org.ixvanix.device.manager.controller;

import java.io.IOException;
import java.util.logging.Level;

import org.ixvanix.device.manager.logging.DeviceLogger;
import org.ixvanix.device.manager.model.DeviceItem;
import org.ixvanix.device.manager.ui.diaglog.FileDialogUtils;
import org.ixvanix.sdblib.SmartDevelopmentBridge;

/**
 * Connects and disconnects remote devices through the bridge, and says why when it cannot.
 */
public class RemoteDeviceConnectController {

	public static boolean tryToConnectDevice(DeviceItem deviceItem) {
		return connect(deviceItem.getPort(), true);
	}

	public static boolean tryToDisConnectDevice(DeviceItem deviceItem) {
		return connect(deviceItem.getPort(), false);
	}

	/**
	 * Connects (or disconnects) the remote device IP:PORT; true when done.
	 */
	public static boolean connect(String ipPort, boolean connect) {
		try {
			if (connect) {
				SmartDevelopmentBridge.createBridge().connect(ipPort);
			} else {
				SmartDevelopmentBridge.createBridge().disconnect(ipPort);
			}
			return true;
		} catch (IOException e) {
			DeviceLogger.getLogger().log(Level.WARNING, e.getMessage());
			FileDialogUtils.remoteDeviceConnectErrorMessage(e.getMessage());
			return false;
		}
	}
}
