/*
 * Declares an action with a label and a device profile, which runs against an IDevice passed in by
 * the caller.
 */
package org.ixvanix.device.manager.extension;

import org.ixvanix.sdblib.IDevice;

public interface IDeviceContextMenu {
	
	public String getLabel();
	
	public DeviceProfileType getDeviceProfileType();
	
	public void run(IDevice device);
	
}
