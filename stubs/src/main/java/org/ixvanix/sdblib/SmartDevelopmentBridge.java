/*
 * Stand-in for the SDB client library and its sdb server (not available). The devices are the
 * subfolders of one folder, named by the system property sdb.devices.path or else the environment
 * variable SDB_DEVICES_PATH; each is named by its serial (a remote one IP:PORT). The bridge rescans
 * the folder every second and tells its listeners which devices came, went or changed.
 */
package org.ixvanix.sdblib;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Stream;

public final class SmartDevelopmentBridge {
	public static final String DEVICES_PATH_PROPERTY = "sdb.devices.path";
	public static final String DEVICES_PATH_ENV = "SDB_DEVICES_PATH";
	private static final int RESCAN_MS = 1000;

	private static SmartDevelopmentBridge bridge;

	private final Path devicesPath;
	private final Map<String, Device> devices = new LinkedHashMap<String, Device>();
	private static final List<IDeviceChangeListener> listeners = new CopyOnWriteArrayList<IDeviceChangeListener>();
	private static volatile int connectionTimeout;
	private Thread scanner;

	private SmartDevelopmentBridge(Path devicesPath) {
		this.devicesPath = devicesPath;
	}

	public static String getDevicesPath() {
		String path = System.getProperty(DEVICES_PATH_PROPERTY, System.getenv(DEVICES_PATH_ENV));
		return path == null ? Paths.get(System.getProperty("user.home"), "sdb-devices").toString() : path;
	}

	/**
	 * Starts the bridge on the device folder, or returns the running one. The listeners hear of
	 * every device found by the first scan.
	 */
	public static synchronized SmartDevelopmentBridge createBridge() {
		if (bridge == null) {
			bridge = new SmartDevelopmentBridge(Paths.get(getDevicesPath()));
			bridge.scan();
			bridge.scanner = new Thread("sdb device monitor") {
				@Override
				public void run() {
					while (!isInterrupted()) {
						try {
							sleep(RESCAN_MS);
						} catch (InterruptedException e) {
							return;
						}
						bridge.scan();
					}
				}
			};
			bridge.scanner.setDaemon(true);
			bridge.scanner.start();
		}
		return bridge;
	}

	public static synchronized SmartDevelopmentBridge getBridge() {
		return bridge;
	}

	public static synchronized void terminate() {
		if (bridge != null) {
			bridge.scanner.interrupt();
			bridge = null;
		}
	}

	public static void addDeviceChangeListener(IDeviceChangeListener listener) {
		listeners.add(listener);
	}

	public static void removeDeviceChangeListener(IDeviceChangeListener listener) {
		listeners.remove(listener);
	}

	public synchronized IDevice[] getDevices() {
		return devices.values().toArray(new IDevice[0]);
	}

	/** The connection timeout in ms; the stand-in connects at once, so it never runs out. */
	public static void setConnectionTimeout(int timeout) {
		connectionTimeout = timeout;
	}

	public static int getConnectionTimeout() {
		return connectionTimeout;
	}

	/** Reads the device folder again and tells the listeners what differs from the last read. */
	synchronized void scan() {
		Map<String, Properties> found = new LinkedHashMap<String, Properties>();
		try (Stream<Path> folders = Files.list(devicesPath)) {
			folders.filter(Files::isDirectory).sorted().forEach(folder -> {
				try {
					found.put(folder.getFileName().toString(), Device.readProperties(folder));
				} catch (IOException e) {
					// a folder without device.properties is no device
				}
			});
		} catch (IOException e) {
			// no device folder: no devices
		}
		for (String serial : new ArrayList<String>(devices.keySet())) {
			if (!found.containsKey(serial)) {
				Device gone = devices.remove(serial);
				listeners.forEach(l -> l.deviceDisconnected(gone));
			}
		}
		for (Map.Entry<String, Properties> entry : found.entrySet()) {
			Device device = devices.get(entry.getKey());
			if (device == null) {
				Device added = new Device(devicesPath.resolve(entry.getKey()), entry.getValue());
				devices.put(entry.getKey(), added);
				listeners.forEach(l -> l.deviceConnected(added));
			} else if (!device.getProperties().equals(entry.getValue())) {
				device.setProperties(entry.getValue());
				listeners.forEach(l -> l.deviceChanged(device));
			}
		}
	}

	/** Puts the remote device IP:PORT online, if the sdb server has it. */
	public void connect(String ipPort) throws IOException {
		setOnline(ipPort, true);
	}

	public void disconnect(String ipPort) throws IOException {
		setOnline(ipPort, false);
	}

	private void setOnline(String ipPort, boolean online) throws IOException {
		Path folder = devicesPath.resolve(ipPort);
		if (!Files.isRegularFile(folder.resolve(Device.PROPERTIES_FILE))) {
			throw new IOException("failed to connect to " + ipPort + ": no such device");
		}
		new Device(folder, Device.readProperties(folder)).storeProperty("online", Boolean.toString(online));
		scan();
	}
}
