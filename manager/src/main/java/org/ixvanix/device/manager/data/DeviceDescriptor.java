/*
 * Takes a snapshot of one bridge device: the constructor reads its serial, names, online state and
 * kind once, so the getters keep returning those values even if the device changes later. Only
 * getIDevice reaches the live device.
 */
package org.ixvanix.device.manager.data;

import org.ixvanix.sdblib.IDevice;
import org.ixvanix.sdblib.util.DeviceUtil;

/**
 * What the device manager shows of one device, taken from the bridge's device when made.
 */
public class DeviceDescriptor {
	private final IDevice device;
	private final String serialId;
	private final String deviceName;
	private final String platformName;
	private final String profileName;
	private final DeviceStateType deviceStateType;
	private final DeviceType deviceType;

	public DeviceDescriptor(IDevice device) {
		this.device = device;
		serialId = device.getSerialNumber();
		deviceName = device.getDeviceName();
		platformName = device.getPlatformName();
		profileName = device.getProfileName();
		// Only two states are kept, so anything that DeviceUtil does not report as online is
		// recorded as OFFLINE.
		deviceStateType = DeviceUtil.isOnline(device) ? DeviceStateType.ONLINE : DeviceStateType.OFFLINE;
		deviceType = DeviceType.of(device);
	}

	public IDevice getIDevice() {
		return device;
	}

	public String getSerialId() {
		return serialId;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public String getPlatformName() {
		return platformName;
	}

	public String getProfileName() {
		return profileName;
	}

	public DeviceStateType getDeviceStateType() {
		return deviceStateType;
	}

	public DeviceType getDeviceType() {
		return deviceType;
	}
}
