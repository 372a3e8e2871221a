/*
 * Device and emulator change kinds as distinct powers of two, so they can be OR-combined into one
 * mask.
 */
package org.ixvanix.device.manager.connection.toolbar;

public class DeviceChangeEvent {

	public static final int DEVICE_CONNECTED		 = 1;
	public static final int DEVICE_DISCONNECTED		 = 2;
	public static final int EMULATOR_INSTANCE_ADDED	 = 4;
	public static final int EMULATOR_INSTANCE_REMOVED	= 8;
}
