package org.ixvanix.device.manager.service.impl;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;

import javafx.application.Platform;

import org.ixvanix.device.manager.controller.FXMLDeviceManagerController;
import org.ixvanix.device.manager.data.DeviceDescriptor;
import org.ixvanix.device.manager.logging.DeviceLogger;
import org.ixvanix.device.manager.logview.controller.FXMLLogViewController;
import org.ixvanix.sdblib.IDevice;
import org.ixvanix.sdblib.IDeviceChangeListener;
import org.ixvanix.sdblib.SmartDevelopmentBridge;
import org.ixvanix.sdblib.util.DeviceUtil;

/**
 * Listens to the bridge and keeps the device manager's views in step with the devices: the device
 * table shows them as they are, and a device's log tabs stop reading when it goes offline or away,
 * and read again when it is back.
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
		update(device, true);
	}

	@Override
	public void deviceDisconnected(IDevice device) {
		DeviceLogger.getLogger().log(Level.INFO, "Device disconnected: " + device.getSerialNumber());
		update(device, false);
	}

	@Override
	public void deviceChanged(IDevice device) {
		DeviceLogger.getLogger().log(Level.INFO, "Device changed: " + device.getSerialNumber());
		update(device, true);
	}

	private void update(IDevice device, boolean present) {
		DeviceDescriptor descriptor = new DeviceDescriptor(device);
		boolean online = present && DeviceUtil.isOnline(device);
		boolean changed = online ? offlineDevices.remove(device.getSerialNumber())
				: offlineDevices.add(device.getSerialNumber());
		Platform.runLater(() -> {
			FXMLDeviceManagerController deviceTable = FXMLDeviceManagerController.getInstance();
			if (deviceTable != null) {
				deviceTable.updateDevice(device, present);
			}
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
