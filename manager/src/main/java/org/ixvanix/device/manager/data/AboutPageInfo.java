package org.ixvanix.device.manager.data;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.ixvanix.device.manager.InstallDeviceInfo;

/**
 * The About page's facts: the version and build time that the build writes into about.properties,
 * and the data folder.
 */
public class AboutPageInfo {
	private static AboutPageInfo instance;
	private final Properties properties = new Properties();

	public static synchronized AboutPageInfo getInstance() {
		if (instance == null) {
			instance = new AboutPageInfo();
		}
		return instance;
	}

	private AboutPageInfo() {
		try (InputStream is = AboutPageInfo.class.getResourceAsStream("/about.properties")) {
			if (is != null) {
				properties.load(is);
			}
		} catch (IOException e) {
			// the page then shows no version
		}
	}

	public String getPackageVersion() {
		return properties.getProperty("version", "");
	}

	public String getBuildTime() {
		return properties.getProperty("build.time", "");
	}

	public String getWorkspacePath() {
		return InstallDeviceInfo.getTizenSDKDataPath();
	}
}
