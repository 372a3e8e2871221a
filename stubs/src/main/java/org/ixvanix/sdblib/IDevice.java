/*
 * Stand-in for the SDB client library (not available): a device or emulator known to the bridge.
 */
package org.ixvanix.sdblib;

import java.io.IOException;

import org.ixvanix.sdblib.exception.SdbCommandRejectedException;
import org.ixvanix.sdblib.exception.TimeoutException;
import org.ixvanix.sdblib.receiver.MultiLineReceiver;
import org.ixvanix.sdblib.service.FileEntry;
import org.ixvanix.sdblib.service.SyncService;

public interface IDevice {

	String getSerialNumber();

	String getDeviceName();

	/** Such as "mobile-4.0". */
	String getPlatformName();

	/** mobile, wearable or tv. */
	String getProfileName();

	boolean isEmulator();

	boolean isRemote();

	boolean isOnline();

	boolean isBootingDone() throws TimeoutException, IOException;

	String getAppInstallPath();

	/** The device's unique id, or null when the device has none. */
	String getDUID() throws TimeoutException, SdbCommandRejectedException, IOException;

	PlatformCapability getPlatformCapability() throws IOException;

	void executeShellCommand(String command, MultiLineReceiver receiver, int timeoutMs) throws IOException;

	void executeShellCommand(String command, MultiLineReceiver receiver, int timeoutMs, String encoding)
			throws IOException;

	SyncService getSyncService() throws IOException;

	FileEntry getFileEntry(String devicePath);
}
