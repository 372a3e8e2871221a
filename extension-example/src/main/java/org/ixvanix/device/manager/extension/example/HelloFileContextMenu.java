package org.ixvanix.device.manager.extension.example;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.ixvanix.device.manager.extension.DeviceProfileType;
import org.ixvanix.device.manager.extension.IDeviceContextMenu;
import org.ixvanix.sdblib.IDevice;
import org.ixvanix.sdblib.receiver.MultiLineReceiver;

/**
 * An example context menu entry for mobile devices: writes hello.txt into the developer's folder
 * of the device. It is found through META-INF/services.
 */
public class HelloFileContextMenu implements IDeviceContextMenu {

	@Override
	public String getLabel() {
		return "Create Hello File";
	}

	@Override
	public DeviceProfileType getDeviceProfileType() {
		return DeviceProfileType.MOBILE;
	}

	@Override
	public void run(IDevice device) {
		try {
			device.executeShellCommand("echo hello > /home/developer/hello.txt", new MultiLineReceiver() {
				@Override
				public void processNewLines(String[] lines) {
				}
			}, 5000);
		} catch (IOException e) {
			Logger.getLogger(HelloFileContextMenu.class.getName()).log(Level.WARNING, e.getMessage());
		}
	}
}
