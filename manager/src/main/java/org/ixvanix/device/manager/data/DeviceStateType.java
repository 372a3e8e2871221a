/*
 * The two states a device descriptor records: online or offline.
 */
package org.ixvanix.device.manager.data;

public enum DeviceStateType {
	ONLINE, OFFLINE
}
