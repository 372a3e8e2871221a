/*
 * Checks SettingsPageInfo against its settings file: defaults when the file is missing, a fresh
 * read of the file on each get, listener notification on set, and the accepted ranges. The
 * instance is a shared singleton, so the first test deletes the file before reading and deletes it
 * again at the end.
 */
package org.ixvanix.device.manager.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;

import org.ixvanix.device.manager.InstallDeviceInfo;
import org.junit.jupiter.api.Test;

class SettingsPageInfoTest {

	@Test
	void missingFileGetsDefaultsAndStoredValuesReadBack() throws Exception {
		InstallDeviceInfo.initialize();
		Path file = Paths.get(InstallDeviceInfo.getDeviceSettingsFilePath());
		Files.deleteIfExists(file);
		SettingsPageInfo settings = SettingsPageInfo.getInstance();

		// With no file, the timeout is 30000 and the buffer size is 20000.
		assertEquals(30000, settings.getConnectionTimeout());
		assertEquals(20000, settings.getLogBufferSize());
		// Reading the defaults also writes them to a new file.
		assertTrue(Files.readString(file).contains("DEVICE_CONNECTION_TIMEOUT=30000"));

		AtomicInteger heard = new AtomicInteger();
		// The listener receives the updated info during the set call, so its value can be checked
		// right after.
		settings.addChangedListener(info -> heard.set(info.getConnectionTimeout()));
		settings.setDeviceConnectionTimeout(60000);
		assertEquals(60000, heard.get());
		// each save closes the file it wrote
		for (File fd : new File("/proc/self/fd").listFiles()) {
			assertNotEquals(file.toFile().getCanonicalPath(), fd.getCanonicalPath());
		}

		// Values written straight to the file are returned by the next get, without any call to a
		// setter.
		Files.writeString(file, "DEVICE_CONNECTION_TIMEOUT=45000\nLOG_BUFFER_SIZE=7000\n");
		assertEquals(45000, settings.getConnectionTimeout());
		assertEquals(7000, settings.getLogBufferSize());

		Files.writeString(file, "LOG_BUFFER_SIZE=many\n");
		// A value that is not a number falls back to the default 20000.
		assertEquals(20000, settings.getLogBufferSize());
		Files.deleteIfExists(file);
	}

	@Test
	void validRanges() {
		SettingsPageInfo settings = SettingsPageInfo.getInstance();
		// 0 is accepted besides the range 30000 to 600000; buffer sizes run from 5000 to 100000.
		assertTrue(settings.isValidTimeout(0));
		assertFalse(settings.isValidTimeout(29999));
		assertTrue(settings.isValidTimeout(30000));
		assertTrue(settings.isValidTimeout(600000));
		assertFalse(settings.isValidTimeout(600001));
		assertFalse(settings.isValidBufferSize(4999));
		assertTrue(settings.isValidBufferSize(5000));
		assertTrue(settings.isValidBufferSize(100000));
		assertFalse(settings.isValidBufferSize(100001));
	}
}
