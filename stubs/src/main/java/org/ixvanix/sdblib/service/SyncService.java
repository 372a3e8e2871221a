/*
 * Stand-in for the SDB client library (not available): copies files between this machine and a
 * device's folder.
 */
package org.ixvanix.sdblib.service;

import java.io.Closeable;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class SyncService implements Closeable {

	/** Copies a local file into a folder of the device. */
	public SyncResult push(String local, FileEntry remoteDir) {
		Path source = Paths.get(local);
		try {
			if (!remoteDir.isDirectory()) {
				return new SyncResult("No such folder on the device: " + remoteDir.getFullPath());
			}
			Files.copy(source, remoteDir.getHostPath().resolve(source.getFileName()),
					StandardCopyOption.REPLACE_EXISTING);
			return new SyncResult(null);
		} catch (IOException e) {
			return new SyncResult("Cannot push " + local + ": " + e.getMessage());
		}
	}

	@Override
	public void close() {
	}
}
