package org.ixvanix.device.manager;

import java.io.File;
import java.nio.file.Paths;

import org.ixvanix.device.manager.util.OSUtil;

/**
 * Where the device manager finds the SDK's tools and keeps its own data. The SDK folder and the SDK
 * data folder are settings (system properties) with defaults under the user's home; every getter
 * reads them when called, so it works before initialize() too.
 */
public class InstallDeviceInfo {
	public static final String SDK_PATH_PROPERTY = "ixvanix.sdk.path";
	public static final String SDK_DATA_PATH_PROPERTY = "ixvanix.sdk.data.path";
	public static final String TERMINAL_PATH_PROPERTY = "ixvanix.terminal.path";

	private static final String DEVICE_MANAGER = "device-manager";

	/**
	 * Makes the device manager's data folder, where the log and the settings are written.
	 */
	public static void initialize() {
		new File(getDeviceManagerDataPath()).mkdirs();
	}

	public static String getSDKPath() {
		return System.getProperty(SDK_PATH_PROPERTY,
				Paths.get(System.getProperty("user.home"), "ixvanix-sdk").toString());
	}

	public static String getTizenSDKDataPath() {
		return System.getProperty(SDK_DATA_PATH_PROPERTY,
				Paths.get(System.getProperty("user.home"), "ixvanix-sdk-data").toString());
	}

	private static String getDeviceManagerDataPath() {
		return getTizenSDKDataPath() + File.separator + DEVICE_MANAGER;
	}

	public static String getDeviceLogFilePath() {
		return getDeviceManagerDataPath() + File.separator + "device-manager.log";
	}

	public static String getDeviceSettingsFilePath() {
		return getDeviceManagerDataPath() + File.separator + "settings.properties";
	}

	public static String getToolDeviceBinPath() {
		return Paths.get(getSDKPath(), "tools", DEVICE_MANAGER, "bin").toString();
	}

	/**
	 * Ends with a separator, since file names are appended to it directly.
	 */
	public static String getSingletonToolPath() {
		return getToolDeviceBinPath() + File.separator;
	}

	public static String getSdbPath() {
		return Paths.get(getSDKPath(), "tools", OSUtil.isWin() ? "sdb.exe" : "sdb").toString();
	}

	public static String getEmulatorManagerPath() {
		return Paths.get(getSDKPath(), "tools", "emulator", "bin", "emulator-manager").toString();
	}

	public static String getCertificateManagerPath() {
		return Paths.get(getSDKPath(), "tools", "certificate-manager", "certificate-manager").toString();
	}

	/**
	 * The certificate manager's security profiles, in the SDK data folder.
	 */
	public static String getCertificateProfilesPath() {
		return Paths.get(getTizenSDKDataPath(), "certificate-manager", "profiles.properties").toString();
	}

	public static String getTerminalDefaultPath() {
		String defaultPath = OSUtil.isWin() ? "cmd.exe"
				: OSUtil.isMac() ? "/System/Applications/Utilities/Terminal.app" : "/usr/bin/xterm";
		return System.getProperty(TERMINAL_PATH_PROPERTY, defaultPath);
	}
}
