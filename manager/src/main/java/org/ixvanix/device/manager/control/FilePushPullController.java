/*
 * Offers a file chooser for app packages and runs the permit-to-install step. The permit step
 * reads a properties file of security profiles and picks the profile named by its active key. It
 * checks that the device's DUID is among that profile's comma-separated DUIDs, then pushes the
 * profile's device profile file to the device through a sync service. Each failed check shows its
 * own message and stops, and only a completed push shows success.
 */
package org.ixvanix.device.manager.control;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.stream.Collectors;

import javafx.stage.FileChooser;
import javafx.stage.Window;

import org.ixvanix.device.manager.InstallDeviceInfo;
import org.ixvanix.device.manager.Main;
import org.ixvanix.device.manager.Messages;
import org.ixvanix.device.manager.file.explorer.FileEntryTreeData;
import org.ixvanix.device.manager.logging.DeviceLogger;
import org.ixvanix.device.manager.model.DeviceItem;
import org.ixvanix.device.manager.ui.diaglog.FileDialogUtils;
import org.ixvanix.device.manager.util.IOUtil;
import org.ixvanix.sdblib.IDevice;
import org.ixvanix.sdblib.service.SyncResult;
import org.ixvanix.sdblib.service.SyncService;

public class FilePushPullController {
	/** The folder of the device where its device profile is installed. */
	private static final String DEVICE_PROFILE_FOLDER = "/home/developer";

	/**
	 * Asks for the app package (.wgt) to install; null when cancelled.
	 */
	public static File getInstallAppPath() {
		FileChooser fileChooser = new FileChooser();
		fileChooser.setTitle(Messages.DEVICE_TABLE_CONTEXT_MENU_LABEL_INSTALL_APP);
		// Only files ending in .wgt are offered, and showOpenDialog returns null when the user
		// cancels.
		fileChooser.getExtensionFilters().add(new FileChooser.ExtensionFilter("wgt", "*.wgt"));
		return fileChooser.showOpenDialog(Main.getMainWindow());
	}

	/**
	 * Permit to install: pushes the device profile of the certificate manager's active security
	 * profile to the device, when that profile's certificate holds the device's DUID. Each outcome
	 * is told in a message; the owner window is not used, the messages belong to the main window.
	 */
	public static void pushToDeviceProfile(FileEntryTreeData target, Window owner, DeviceItem deviceItem) {
		if (target == null || deviceItem == null) {
			FileDialogUtils.permitToInstallErrorMessage(Messages.FILEDIALOG_PERMIT_TO_INSTALL_UNKNOWN_DEVICE_ERROR_MESSAGE);
			return;
		}
		// Emulators need no permit, so this outcome is shown as information rather than as an
		// error.
		if (deviceItem.getDeviceType().isEmulator()) {
			FileDialogUtils.permitToInstallInfoMessage(Messages.FILEDIALOG_PERMIT_TO_INSTALL_NOT_REQUIRED_ERROR_MESSAGE);
			return;
		}
		Properties profiles = new Properties();
		File profilesFile = new File(InstallDeviceInfo.getCertificateProfilesPath());
		// A missing or unreadable profiles file is only logged; the properties stay empty, so the
		// active-profile check below reports it.
		try (InputStream is = new FileInputStream(profilesFile)) {
			profiles.load(is);
		} catch (IOException e) {
			DeviceLogger.getLogger().log(Level.INFO, "No security profiles: " + e.getMessage());
		}
		// The active value names a profile whose other keys are that name plus a suffix, e.g.
		// active=dev leads to dev.duids and dev.device.profile.
		String active = profiles.getProperty("active", "").trim();
		if (active.isEmpty()) {
			FileDialogUtils.permitToInstallErrorMessageToPopup(Messages.FILEDIALOG_PERMIT_TO_INSTALL_ACTIVE_PROFILE_ERROR_MESSAGE);
			return;
		}
		IDevice device = target.getDeviceDescriptor().getIDevice();
		String duid = null;
		// Any failure reading the DUID is logged and then treated like a missing DUID.
		try {
			duid = device.getDUID();
		} catch (Exception e) {
			DeviceLogger.getLogger().log(Level.WARNING, e.getMessage());
		}
		if (duid == null || duid.isEmpty()) {
			FileDialogUtils.permitToInstallErrorMessage(Messages.FILEDIALOG_PERMIT_TO_INSTALL_NO_DUID_ON_DEVICE_ERROR_MESSAGE);
			return;
		}
		// Splits on commas, trims each part and drops blanks, so "a, b,," gives [a, b]; the
		// contains check below is exact and case-sensitive.
		List<String> certificateDuids = Arrays.stream(profiles.getProperty(active + ".duids", "").split(","))
				.map(String::trim).filter(s -> !s.isEmpty()).collect(Collectors.toList());
		if (certificateDuids.isEmpty()) {
			FileDialogUtils.permitToInstallErrorMessageToPopup(Messages.FILEDIALOG_PERMIT_TO_INSTALL_NO_DUID_ON_CERT_ERROR_MESSAGE);
			return;
		}
		if (!certificateDuids.contains(duid)) {
			FileDialogUtils.permitToInstallErrorMessageToPopup(Messages.FILEDIALOG_PERMIT_TO_INSTALL_NO_DUID_MATCH_ERROR_MESSAGE);
			return;
		}
		// The file name is resolved against the folder that holds the profiles file; an empty
		// value names that folder itself, which isFile then rejects.
		File deviceProfile = new File(profilesFile.getParentFile(), profiles.getProperty(active + ".device.profile", ""));
		SyncService service = null;
		try {
			service = device.getSyncService();
			// A missing device profile becomes a failed result, so it takes the same error path as
			// a failed push.
			SyncResult result = deviceProfile.isFile()
					? service.push(deviceProfile.getAbsolutePath(), device.getFileEntry(DEVICE_PROFILE_FOLDER))
					: new SyncResult("No device profile: " + deviceProfile);
			if (!result.isOk()) {
				FileDialogUtils.permitToInstallErrorMessage(
						Messages.FILEDIALOG_PERMIT_TO_INSTALL_PUSH_CERT_FAIL_ERROR_MESSAGE + "\n" + result.getMessage());
				return;
			}
		} catch (IOException e) {
			FileDialogUtils.permitToInstallErrorMessage(
					Messages.FILEDIALOG_PERMIT_TO_INSTALL_PUSH_CERT_FAIL_ERROR_MESSAGE + "\n" + e.getMessage());
			return;
		} finally {
			// Runs on every way out of the try, including the early return after a failed result.
			IOUtil.tryClose(service);
		}
		FileDialogUtils.permitToInstallSuccessMessage(Messages.FILEDIALOG_PERMIT_TO_INSTALL_SUCCESS_MESSAGE);
	}
}
