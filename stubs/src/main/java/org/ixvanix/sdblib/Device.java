/*
 * Stand-in for the SDB client library (not available). A device is a folder of the bridge's
 * device folder: its device.properties describe it and its root/ folder is its file system. Shell
 * commands run in this machine's sh inside root/, with every absolute path taken under root/.
 */
package org.ixvanix.sdblib;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.ixvanix.sdblib.exception.TimeoutException;
import org.ixvanix.sdblib.receiver.MultiLineReceiver;
import org.ixvanix.sdblib.service.FileEntry;
import org.ixvanix.sdblib.service.SyncService;

public class Device implements IDevice {
	public static final String PROPERTIES_FILE = "device.properties";

	/** A "/" that starts a word, a quoted word or an assignment starts an absolute path. */
	private static final Pattern ABSOLUTE_PATH = Pattern.compile("(^|[\\s;|&(\"'=])/");

	private final Path folder;
	private volatile Properties properties;

	Device(Path folder, Properties properties) {
		this.folder = folder;
		this.properties = properties;
	}

	static Properties readProperties(Path folder) throws IOException {
		Properties props = new Properties();
		try (InputStream in = Files.newInputStream(folder.resolve(PROPERTIES_FILE))) {
			props.load(in);
		}
		return props;
	}

	Properties getProperties() {
		return properties;
	}

	void setProperties(Properties properties) {
		this.properties = properties;
	}

	/** Writes one property back to device.properties, as the sdb server keeps its state. */
	synchronized void storeProperty(String key, String value) throws IOException {
		Properties props = readProperties(folder);
		props.setProperty(key, value);
		try (OutputStream out = Files.newOutputStream(folder.resolve(PROPERTIES_FILE))) {
			props.store(out, null);
		}
		properties = props;
	}

	private String get(String key, String defaultValue) {
		return properties.getProperty(key, defaultValue).trim();
	}

	public Path getRoot() {
		return folder.resolve("root");
	}

	@Override
	public String getSerialNumber() {
		return folder.getFileName().toString();
	}

	@Override
	public String getDeviceName() {
		return get("name", getSerialNumber());
	}

	@Override
	public String getPlatformName() {
		return get("platform", "");
	}

	@Override
	public String getProfileName() {
		return get("profile", "mobile");
	}

	@Override
	public boolean isEmulator() {
		return get("type", "device").equals("emulator");
	}

	@Override
	public boolean isRemote() {
		return get("type", "device").equals("remote");
	}

	@Override
	public boolean isOnline() {
		return Boolean.parseBoolean(get("online", "true"));
	}

	@Override
	public boolean isBootingDone() throws TimeoutException {
		if (!isOnline()) {
			throw new TimeoutException("Device " + getSerialNumber() + " does not answer");
		}
		return Boolean.parseBoolean(get("booted", "true"));
	}

	@Override
	public String getAppInstallPath() {
		return get("app.install.path", "/opt/usr/apps");
	}

	@Override
	public String getDUID() {
		String duid = get("duid", "");
		return duid.isEmpty() ? null : duid;
	}

	@Override
	public PlatformCapability getPlatformCapability() {
		return new PlatformCapability(get("pkgcmd.debugmode", "disabled"));
	}

	@Override
	public void executeShellCommand(String command, MultiLineReceiver receiver, int timeoutMs) throws IOException {
		executeShellCommand(command, receiver, timeoutMs, Charset.defaultCharset().name());
	}

	/**
	 * Ends when the command is done, at the timeout (0: none), or when the receiver is cancelled
	 * or the calling thread interrupted; then the command's processes are destroyed.
	 */
	@Override
	public void executeShellCommand(String command, MultiLineReceiver receiver, int timeoutMs, String encoding)
			throws IOException {
		if (!isOnline()) {
			throw new IOException("device " + getSerialNumber() + " is offline");
		}
		String root = getRoot().toString();
		// Every absolute path is moved under root/: with root R, cd /opt/usr && ls '/tmp' runs as
		// cd R/opt/usr && ls 'R/tmp', while the SDB library sends the command to the device's own
		// shell as it is given.
		String cmd = ABSOLUTE_PATH.matcher(command).replaceAll(m -> Matcher.quoteReplacement(m.group(1) + root + "/"));
		ProcessBuilder builder = new ProcessBuilder("sh", "-c", cmd).directory(getRoot().toFile())
				.redirectErrorStream(true);
		builder.environment().put("DEVICE_ROOT", root);
		Process process = builder.start();
		long deadline = timeoutMs > 0 ? System.currentTimeMillis() + timeoutMs : Long.MAX_VALUE;
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), encoding))) {
			List<String> batch = new ArrayList<String>();
			while (!receiver.isCancelled() && !Thread.currentThread().isInterrupted()
					&& System.currentTimeMillis() < deadline) {
				boolean done = !process.isAlive();
				String line;
				while ((done || reader.ready()) && (line = reader.readLine()) != null) {
					batch.add(line);
				}
				if (!batch.isEmpty()) {
					receiver.addLines(batch.toArray(new String[0]));
					batch.clear();
				}
				if (done) {
					break;
				}
				try {
					Thread.sleep(20);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
		} finally {
			process.descendants().forEach(ProcessHandle::destroy);
			process.destroy();
		}
	}

	@Override
	public SyncService getSyncService() {
		return new SyncService();
	}

	@Override
	public FileEntry getFileEntry(String devicePath) {
		return new FileEntry(getRoot(), devicePath);
	}

	@Override
	public String toString() {
		return getSerialNumber();
	}
}
