package org.ixvanix.device.manager.service.impl;

import java.util.logging.Level;

import org.ixvanix.device.manager.logging.DeviceLogger;
import org.ixvanix.sdblib.IDevice;
import org.ixvanix.sdblib.IDeviceChangeListener;
import org.ixvanix.sdblib.SmartDevelopmentBridge;

/**
 * Listens to the bridge and keeps the device manager's views in step with the devices.
 */
public class DeviceChangedListenerManager implements IDeviceChangeListener {

	public DeviceChangedListenerManager() {
		SmartDevelopmentBridge.addDeviceChangeListener(this);
	}

	@Override
	public void deviceConnected(IDevice device) {
		DeviceLogger.getLogger().log(Level.INFO, "Device connected: " + device.getSerialNumber());
	}

	@Override
	public void deviceDisconnected(IDevice device) {
		DeviceLogger.getLogger().log(Level.INFO, "Device disconnected: " + device.getSerialNumber());
	}

	@Override
	public void deviceChanged(IDevice device) {
		DeviceLogger.getLogger().log(Level.INFO, "Device changed: " + device.getSerialNumber());
	}
}
