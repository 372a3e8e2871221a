package org.ixvanix.device.manager.connection.explorer.action;

import java.io.IOException;
import java.nio.file.Paths;

/**
 * Starts the SDK's emulator manager, where new emulators are made.
 */
public class ActionEmulatorManager {
	/** The SDK folder, the setting the device manager reads too. */
	public static final String SDK_PATH_PROPERTY = "ixvanix.sdk.path";

	public static String getEmulatorManagerPath() {
		String sdk = System.getProperty(SDK_PATH_PROPERTY,
				Paths.get(System.getProperty("user.home"), "ixvanix-sdk").toString());
		return Paths.get(sdk, "tools", "emulator", "bin", "emulator-manager").toString();
	}

	public static void startEmulatorManager() throws IOException {
		new ProcessBuilder(getEmulatorManagerPath()).start();
	}
}
