/*
 * Stand-in for the SDB client library (not available): a file or folder of a device, read from
 * the device's folder on this machine (see SmartDevelopmentBridge).
 */
package org.ixvanix.sdblib.service;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.PosixFilePermissions;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Stream;

public class FileEntry {

	public enum FileEntryType {
		FILE("File"), DIRECTORY("Directory"), LINK("Link");

		private final String label;

		private FileEntryType(String label) {
			this.label = label;
		}

		@Override
		public String toString() {
			return label;
		}
	}

	private final Path deviceRoot;
	private final String fullPath;

	/** devicePath is absolute on the device, "/" being the device's root folder. */
	public FileEntry(Path deviceRoot, String devicePath) {
		this.deviceRoot = deviceRoot;
		String path = devicePath.replaceAll("/+$", "");
		this.fullPath = path.isEmpty() ? "/" : path;
	}

	/** Where the entry lies on this machine. */
	public Path getHostPath() {
		return deviceRoot.resolve(fullPath.substring(1));
	}

	public String getName() {
		return fullPath.equals("/") ? "" : fullPath.substring(fullPath.lastIndexOf('/') + 1);
	}

	public String getFullPath() {
		return fullPath;
	}

	public FileEntry getParent() {
		int slash = fullPath.lastIndexOf('/');
		return slash <= 0 ? new FileEntry(deviceRoot, "/") : new FileEntry(deviceRoot, fullPath.substring(0, slash));
	}

	public FileEntryType getType() {
		Path host = getHostPath();
		if (Files.isSymbolicLink(host)) {
			return FileEntryType.LINK;
		}
		return Files.isDirectory(host) ? FileEntryType.DIRECTORY : FileEntryType.FILE;
	}

	public boolean isDirectory() {
		return Files.isDirectory(getHostPath());
	}

	/** A link's own size and date, not its target's, as ls -l gives them. */
	public long getSize() {
		try {
			return Files.readAttributes(getHostPath(), BasicFileAttributes.class, LinkOption.NOFOLLOW_LINKS).size();
		} catch (IOException e) {
			return 0;
		}
	}

	public String getDate() {
		return format("yyyy-MM-dd");
	}

	public String getTime() {
		return format("HH:mm");
	}

	private String format(String pattern) {
		long modified;
		try {
			modified = Files.getLastModifiedTime(getHostPath(), LinkOption.NOFOLLOW_LINKS).toMillis();
		} catch (IOException e) {
			modified = 0;
		}
		return new SimpleDateFormat(pattern).format(new Date(modified));
	}

	/** ls style: the type character, then read, write and execute for user, group and other. */
	public String getPermissions() {
		String type = getType() == FileEntryType.DIRECTORY ? "d" : getType() == FileEntryType.LINK ? "l" : "-";
		try {
			return type + PosixFilePermissions.toString(
					Files.getPosixFilePermissions(getHostPath(), LinkOption.NOFOLLOW_LINKS));
		} catch (IOException | UnsupportedOperationException e) {
			return type + "---------";
		}
	}

	/** The entries of a folder, sorted by name; none for a file. */
	public List<FileEntry> getChildren() throws IOException {
		List<FileEntry> children = new ArrayList<FileEntry>();
		if (!isDirectory()) {
			return children;
		}
		try (Stream<Path> list = Files.list(getHostPath())) {
			list.sorted().forEach(p -> children.add(new FileEntry(deviceRoot,
					(fullPath.equals("/") ? "" : fullPath) + "/" + p.getFileName())));
		}
		return children;
	}
}
