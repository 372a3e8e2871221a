package org.ixvanix.device.manager;

import org.ixvanix.device.manager.data.SettingsPageInfo;
import org.ixvanix.device.manager.service.impl.SettingsInfoChangedListener;
import org.ixvanix.sdblib.SmartDevelopmentBridge;

/**
 * Starts the smart device bridge, which tells the device manager of the devices that come and go.
 */
public class SDBConnectionService {

	private static final SettingsInfoChangedListener timeoutListener = new SettingsInfoChangedListener() {
		@Override
		public void settingsInfoChanged(SettingsPageInfo settingsPageInfo) {
			SmartDevelopmentBridge.setConnectionTimeout(settingsPageInfo.getConnectionTimeout());
		}
	};

	/**
	 * Hands the connection timeout of the settings to the bridge, now and whenever it changes.
	 */
	public static void initializeSmartDeviceBridge() {
		SmartDevelopmentBridge.setConnectionTimeout(SettingsPageInfo.getInstance().getConnectionTimeout());
		SettingsPageInfo.getInstance().removeChangedListener(timeoutListener);
		SettingsPageInfo.getInstance().addChangedListener(timeoutListener);
	}

	/**
	 * Starts the bridge; the device change listeners registered before hear of every device.
	 */
	public static void startSDBProcess() {
		SmartDevelopmentBridge.createBridge();
	}
}
