package org.ixvanix.device.manager.service.impl;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;

import javafx.application.Platform;

import org.ixvanix.device.manager.data.DeviceDescriptor;
import org.ixvanix.device.manager.logging.DeviceLogger;
import org.ixvanix.device.manager.logview.controller.FXMLLogViewController;
import org.ixvanix.sdblib.IDevice;
import org.ixvanix.sdblib.IDeviceChangeListener;
import org.ixvanix.sdblib.SmartDevelopmentBridge;
import org.ixvanix.sdblib.util.DeviceUtil;

/**
 * Listens to the bridge and keeps the device manager's views in step with the devices: a device's
 * log tabs stop reading when it goes offline or away, and read again when it is back.
 */
public class DeviceChangedListenerManager implements IDeviceChangeListener {
	/** Serials of the devices that went offline or away. */
	private final Set<String> offlineDevices = new HashSet<String>();

	public DeviceChangedListenerManager() {
		SmartDevelopmentBridge.addDeviceChangeListener(this);
	}

	@Override
	public void deviceConnected(IDevice device) {
		DeviceLogger.getLogger().log(Level.INFO, "Device connected: " + device.getSerialNumber());
		updateLogTabs(device, true);
	}

	@Override
	public void deviceDisconnected(IDevice device) {
		DeviceLogger.getLogger().log(Level.INFO, "Device disconnected: " + device.getSerialNumber());
		updateLogTabs(device, false);
	}

	@Override
	public void deviceChanged(IDevice device) {
		DeviceLogger.getLogger().log(Level.INFO, "Device changed: " + device.getSerialNumber());
		updateLogTabs(device, true);
	}

	private void updateLogTabs(IDevice device, boolean present) {
		DeviceDescriptor descriptor = new DeviceDescriptor(device);
		boolean online = present && DeviceUtil.isOnline(device);
		boolean changed = online ? offlineDevices.remove(device.getSerialNumber())
				: offlineDevices.add(device.getSerialNumber());
		Platform.runLater(() -> {
			FXMLLogViewController logView = FXMLLogViewController.getInstance();
			if (logView == null || !changed) {
				return;
			}
			if (online) {
				logView.reconnectLogTabs(descriptor);
			} else {
				logView.disconnectLogTabs(descriptor);
			}
		});
	}
}
