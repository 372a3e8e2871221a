/*
 * Sorts a bridge device into one of three kinds, which the views use for icons and behaviour.
 */
package org.ixvanix.device.manager.data;

import org.ixvanix.sdblib.IDevice;

public enum DeviceType {
	DEVICE, EMULATOR, REMOTE_DEVICE;

	public static DeviceType of(IDevice device) {
		// Remote is checked first, so a remote device that is also an emulator counts as
		// REMOTE_DEVICE.
		if (device.isRemote()) {
			return REMOTE_DEVICE;
		}
		return device.isEmulator() ? EMULATOR : DEVICE;
	}

	public boolean isEmulator() {
		return this == EMULATOR;
	}

	public boolean isRemoteDevice() {
		return this == REMOTE_DEVICE;
	}
}
