/*
 * Installs a web app package on a device through its shell and sync services, and compares version
 * strings against "3.0". installApp creates the install path plus "/tmp" directory on the device,
 * pushes the local file there, runs pkgcmd on the quoted device path, and then removes the pushed
 * file. Steps report failure through the shared static errorMsg: receivers set it when the first
 * line of an output batch contains "failed", and push failures set it too. installApp clears
 * errorMsg on entry and returns it at the end, so an empty string means no step recorded an error.
 */
package org.ixvanix.device.manager.control;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.logging.Level;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.ixvanix.device.manager.Messages;
import org.ixvanix.device.manager.logging.DeviceLogger;
import org.ixvanix.device.manager.ui.diaglog.FileDialogUtils;
import org.ixvanix.device.manager.util.IOUtil;
import org.ixvanix.sdblib.IDevice;
import org.ixvanix.sdblib.receiver.MultiLineReceiver;
import org.ixvanix.sdblib.service.SyncResult;
import org.ixvanix.sdblib.service.SyncService;

/**
 * This class supports functions related to Web App Launch
 */
public final class SDBAppLaunchCommand {

	/**
	 * Baseline for isSameOrBiggerThanVersion3; it is split on dots just like the checked value.
	 */
	private static final String VERSION_3 = "3.0";
	
	/**
	 * getInstallCommand replaces the %widgetPath placeholder with the quoted device path of the
	 * pushed file.
	 */
	private static final String WEB_APP_INSTALL_COMMAND = "/usr/bin/pkgcmd -i -q -t wgt -p %widgetPath";
	private static final String TEMPORARY_DIR_PATH = "/tmp";
	private static final String CMD_RESULT_PREFIX = "cmd_ret:";
	/**
	 * The device echoes the command's exit status after it, so "cmd" becomes "cmd; echo
	 * cmd_ret:$?;".
	 */
	private static final String CMD_SUFFIX = "; echo cmd_ret:$?;";
	private static final String DELIMETER_REGEXP = "\\.";

	private static final String XWALK_LAUNCHER = "xwalk-launcher";

	private static final int DEFAULT_TIME_OUT = 300;

	/**
	 * Shared by every call. It is set by sayError from any receiver and by a failed push, and
	 * cleared only at the start of installApp.
	 */
	private static String errorMsg = "";
	
	public static String installApp(IDevice selectDevice, File appFile) {
		// Clears any error left by an earlier call, because every receiver writes into this one
		// static field.
		errorMsg = "";

		try {
			// If the directory or push step set errorMsg, it arrives here as the exception message
			// and is returned at once, so pkgcmd never runs.
			appTransferPackageToDevice(selectDevice, appFile);
		} catch (Exception e) {
			return e.getMessage();
		}

		/* Install file on device */
		String cmd = getInstallCommand(selectDevice, appFile);

		String pkgCmdDebugModeSupport = null;
		try {
			pkgCmdDebugModeSupport = selectDevice.getPlatformCapability().getPkgcmdDebugModeSupport();
		} catch (Exception e) {
			DeviceLogger.getLogger().log(Level.INFO, "Failed to get platform capability", e);
		}
		
		// The -G flag is added only when the capability is exactly "enabled"; a failed lookup
		// leaves null and skips it.
		if (pkgCmdDebugModeSupport != null && pkgCmdDebugModeSupport.equals("enabled")) {
			cmd = cmd + " -G";
		}

		// To show error message
		MultiLineReceiver receiver = new MultiLineReceiver() {
			@Override
			public void processNewLines(String[] lines) {
				sayError(lines, Messages.FileDialog_Sdb_Command_Install_Error_Message);
			}
		};

		try {
			selectDevice.executeShellCommand(makeCommandWithExitcode(cmd), receiver, DEFAULT_TIME_OUT * 1000);
		} catch (IOException e) {
			DeviceLogger.getLogger().log(Level.SEVERE,
					Messages.FileDialog_Sdb_Command_Install_Error_Message, e.getMessage());
			DeviceLogger.getLogger().log(Level.SEVERE,
					Messages.FileDialog_Sdb_Command_Install_Error_Message, cmd);
			throw new RuntimeException(e);
		} finally {
			// Runs after success and after an IOException, so the pushed file is removed either
			// way; a "failed" line from rm replaces errorMsg with the delete message.
			deleteDir(selectDevice, appFile);

			IOUtil.tryClose(receiver);
		}
		return errorMsg;
	}

	public static void appTransferPackageToDevice(IDevice selectDevice, File appFile)
			throws Exception {
		// With a null device or file, no directory is made and nothing is pushed.
		if (selectDevice == null || appFile == null) {
			return;
		}

		/* Create directory on device */
		makeTmpDir(selectDevice);

		// Checked after each step, so a failed mkdir stops the push.
		if (!errorMsg.isEmpty()) {
			throw new Exception(errorMsg);
		}
		
		/* Push package to device */
		pushAppFile(selectDevice, appFile);

		if (!errorMsg.isEmpty()) {
			throw new Exception(errorMsg);
		}
	}

	private static void makeTmpDir(IDevice selectDevice) {
		String dirPKG = getAppTmpDirectory(selectDevice);
		String cmd = "mkdir -p " + dirPKG;
		
		// To show error message
		MultiLineReceiver receiver = new MultiLineReceiver() {
			@Override
			public void processNewLines(String[] lines) {
				sayError(lines, Messages.FileDialog_Sdb_Command_Make_Dir_Error_Message);
			}
		};
		
	     try {
	    	 // The timeout is DEFAULT_TIME_OUT * 10 (3000) when the command text contains
	    	 // XWALK_LAUNCHER, and 300 * 1000 otherwise.
	    	 if (cmd.indexOf(XWALK_LAUNCHER) != -1) {
	    		 selectDevice.executeShellCommand(cmd, receiver,
	 					DEFAULT_TIME_OUT * 10);
	    	 } else {
	    		 selectDevice.executeShellCommand(cmd, receiver,
		 					DEFAULT_TIME_OUT * 1000);
	    	 }
	    } catch (IOException e) {
	    	 DeviceLogger.getLogger().log(Level.SEVERE,
					Messages.FileDialog_Sdb_Command_Make_Dir_Error_Message, e.getMessage());
			 DeviceLogger.getLogger().log(Level.SEVERE,
					Messages.FileDialog_Sdb_Command_Make_Dir_Error_Message, cmd);
	         throw new RuntimeException(e);
	    } finally {
			IOUtil.tryClose(receiver);
		}
	}

	private static void deleteDir(IDevice selectDevice, File appFile) {
		String dirPKG = getAppTmpDirectory(selectDevice);
		// Only the pushed file is removed, quoted so names with spaces work; the temp directory
		// itself stays.
		String cmd = "rm -f \"" + dirPKG + "/" + appFile.getName() + "\"";
		// To show error message
		MultiLineReceiver receiver = new MultiLineReceiver() {
			@Override
			public void processNewLines(String[] lines) {
				sayError(lines, Messages.FileDialog_Sdb_Command_Delete_Dir_Error_Message);
			}
		};
	     try {
	    	 if (cmd.indexOf(XWALK_LAUNCHER) != -1 ) {
	    		 selectDevice.executeShellCommand(cmd, receiver,
	 					DEFAULT_TIME_OUT * 10);
	    	 } else {
	    		 selectDevice.executeShellCommand(cmd, receiver,
		 					DEFAULT_TIME_OUT * 1000);
	    	 }
	     } catch (IOException e) {
	    	 DeviceLogger.getLogger().log(Level.SEVERE,
					Messages.FileDialog_Sdb_Command_Delete_Dir_Error_Message, e.getMessage());
			 DeviceLogger.getLogger().log(Level.SEVERE,
					Messages.FileDialog_Sdb_Command_Delete_Dir_Error_Message , cmd);
	         throw new RuntimeException(e);
	    } finally {
			IOUtil.tryClose(receiver);
		}
	}

	/**
	 * Push failures are shown as an error dialog and stored in errorMsg, so the install does not
	 * run. The push target is the parent of destPath, i.e. the temp directory.
	 */
	private static void pushAppFile(IDevice selectDevice, File appFile) {
		SyncService service = null;
		try {
			String destPath = getAppTmpDirectory(selectDevice) + "/" + appFile.getName();
			service = selectDevice.getSyncService();
			// The file is pushed to the parent entry of destPath, which is the temp directory,
			// keeping its own name.
			SyncResult result = service.push(appFile.getAbsolutePath(), selectDevice.getFileEntry(destPath).getParent());
			if (!result.isOk()) {
				errorMsg = result.getMessage();
				FileDialogUtils.pushFileErrorMessage(result.getMessage());
			}
		} catch (FileNotFoundException e) {
			errorMsg = e.getMessage();
			FileDialogUtils.pushFileErrorMessage(e.getMessage());
		} catch (IOException e) {
			errorMsg = e.getMessage();
			FileDialogUtils.pushFileErrorMessage(e.getMessage());
		} finally {
			IOUtil.tryClose(service);
		}
	}

	private static String getInstallCommand(IDevice selectDevice, File appFile) {
		String cmd = WEB_APP_INSTALL_COMMAND;

		// The template holds one placeholder, so the loop body runs once; for "app.wgt" the result
		// ends in -p "<installPath>/tmp/app.wgt".
		StringBuffer sbcmd = new StringBuffer(WEB_APP_INSTALL_COMMAND);

		String regex = "%widgetPath";
		Pattern pattern = Pattern.compile(regex);
		Matcher match = pattern.matcher(sbcmd);
		while (match.find()) {
			cmd = cmd.replace(regex, "\"" + getAbsolutePathTmpAppFile(selectDevice, appFile) + "\"");
		}
		return cmd;
	}

	private static String getAbsolutePathTmpAppFile(IDevice selectDevice, File appFile) {
		// Yields the same path as getAppTmpDirectory plus "/" and the file name, which is where
		// pushAppFile puts the file.
		return new StringBuilder().append(selectDevice.getAppInstallPath()).append(TEMPORARY_DIR_PATH).append("/").append(appFile.getName()).toString();
	}

	private static String getAppTmpDirectory(IDevice device) {
		return device.getAppInstallPath() + TEMPORARY_DIR_PATH;
	}

	/**
	 * This method compares the versions.
	 * 
	 * @param checkVersion
	 * @return true : checkVersion is same or bigger 3.0 / false : checkVersion
	 *         is smaller 3.0
	 */
	public static boolean isSameOrBiggerThanVersion3(String checkVersion) {

		// Parts are compared as integers, and a missing part counts as 0. For example, "2.4" gives
		// 2 < 3, so the result is false, and "3" equals "3.0", so it is true. A non-numeric part
		// throws NumberFormatException.
		String[] thisParts = checkVersion.split(DELIMETER_REGEXP);
		String[] thatParts = VERSION_3.split(DELIMETER_REGEXP);

		int length = Math.max(thisParts.length, thatParts.length);
		for (int i = 0; i < length; i++) {
			int thisPart = i < thisParts.length ? Integer.parseInt(thisParts[i]) : 0;
			int thatPart = i < thatParts.length ? Integer.parseInt(thatParts[i]) : 0;
			if (thisPart < thatPart) {
				return false;
			}
			if (thisPart > thatPart) {
				return true;
			}
		}
		return true;
	}

	private static String makeCommandWithExitcode(String command) {
		return command + CMD_SUFFIX;
	}

	private static void sayError(String[] lines, String message) {
		// Only the first line of each batch is checked. The message reads
		// "<message>\n\nReason:\n<line>", and each later match overwrites the earlier one.
		if (lines[0].contains("failed")) {
			errorMsg = new StringBuilder().append(message).append("\n\n").append("Reason:\n").append(lines[0]).toString();
		}
	}
}
