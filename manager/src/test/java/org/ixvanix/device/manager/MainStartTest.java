/*
 * Checks single-instance start-up. This JVM holds the singleton lock and saves its pid, then
 * starts Main in a second JVM, which must pass that pid to the window activator and exit with 0.
 * startSecondInstance runs once and stores the exit code and the activator's output file in static
 * fields, and the tests only read them. For that one launch the activator is swapped for a shell
 * script that records its argument, and the real one is moved back in a finally block. Two further
 * checks cover refusing the lock when its folder cannot be made and keeping the previous log as a
 * backup.
 */
package org.ixvanix.device.manager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.ixvanix.sdblib.SmartDevelopmentBridge;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * While this test holds the singleton lock, a second start of the program (another JVM running
 * Main) runs the window activator with the saved pid and exits with 0.
 */
class MainStartTest {
	/**
	 * Device log path, seeded before the second start so its backup can be compared afterwards.
	 */
	private static Path logFile;
	/**
	 * File beside the activator into which the replacement script writes the pid it received.
	 */
	private static Path activated;
	/**
	 * Exit status of the second JVM, set once during setup.
	 */
	private static int exitCode;

	@BeforeAll
	static void startSecondInstance() throws Exception {
		InstallDeviceInfo.initialize();
		logFile = Paths.get(InstallDeviceInfo.getDeviceLogFilePath());
		// The second start must move this text into the ".bak" file and begin a new log.
		Files.writeString(logFile, "the previous run\n");
		// The activator records the pid it was asked to raise; the real one raises its windows.
		Path activator = Paths.get(SingletonFocusManager.getWindowActivatorPath());
		activated = activator.resolveSibling("activated");
		// Removes the file left by an earlier run, so a stale pid cannot make the test pass.
		Files.deleteIfExists(activated);
		Path original = activator.resolveSibling("windowactivator.orig");
		// The real activator is kept aside and restored in the finally block, even when the launch
		// fails.
		Files.move(activator, original);
		// The script writes $1 into "activated" in its own folder, which it finds through dirname
		// of $0.
		Files.writeString(activator, "#!/bin/sh\necho \"$1\" > \"$(dirname \"$0\")/activated\"\n");
		Files.setPosixFilePermissions(activator, PosixFilePermissions.fromString("rwxr-xr-x"));

		// This JVM must hold the lock first; otherwise the second instance would take it and start
		// normally instead of activating.
		assertTrue(SingletonFocusManager.acquireSingleton());
		SingletonFocusManager.saveSingletonPid();
		try {
			Process second = launch();
			// Waits at most 60 seconds, so a hung second instance fails here instead of blocking
			// the suite.
			assertTrue(second.waitFor(60, TimeUnit.SECONDS));
			exitCode = second.exitValue();
		} finally {
			Files.move(original, activator, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		}
	}

	/** Starts the program in another JVM, as the start command does, on the same folders. */
	static Process launch() throws Exception {
		String classPath = System.getProperty("java.class.path");
		// Class path entries containing "javafx-" become the module path, so the child JVM loads
		// the JavaFX jars as modules.
		String modulePath = Stream.of(classPath.split(File.pathSeparator)).filter(entry -> entry.contains("javafx-"))
				.collect(Collectors.joining(File.pathSeparator));
		List<String> command = new ArrayList<String>(
				List.of(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "--module-path",
						modulePath, "--add-modules", "javafx.controls,javafx.fxml", "-cp", classPath));
		// Both JVMs get the same SDK, SDK data and devices folders, so they share the lock, the
		// saved pid and the log.
		for (String property : new String[] { InstallDeviceInfo.SDK_PATH_PROPERTY,
				InstallDeviceInfo.SDK_DATA_PATH_PROPERTY, SmartDevelopmentBridge.DEVICES_PATH_PROPERTY }) {
			command.add("-D" + property + "=" + System.getProperty(property));
		}
		command.add(Main.class.getName());
		// inheritIO sends the child's output into the test output.
		return new ProcessBuilder(command).inheritIO().start();
	}

	@AfterAll
	static void release() {
		SingletonFocusManager.releaseSingleton();
	}

	@Test
	void secondStartActivatesTheRunningOneAndExits() throws Exception {
		assertEquals(0, exitCode);
		// Compared as text after trimming the newline that echo adds.
		assertEquals(SingletonFocusManager.getCurrentPid(), Files.readString(activated).trim());
	}

	@Test
	void noLockWhereItsFolderCannotBeMade() throws Exception {
		String sdk = System.getProperty(InstallDeviceInfo.SDK_PATH_PROPERTY);
		// A regular file used as the SDK path means the lock's folder cannot be created under it.
		Path file = Files.createTempFile("sdk", "");
		System.setProperty(InstallDeviceInfo.SDK_PATH_PROPERTY, file.toString());
		try {
			assertFalse(SingletonFocusManager.acquireSingleton());
		} finally {
			// Restored so that release in AfterAll works on the real path.
			System.setProperty(InstallDeviceInfo.SDK_PATH_PROPERTY, sdk);
			Files.delete(file);
		}
	}

	@Test
	void eachStartKeepsThePreviousLogAsBackup() throws Exception {
		assertEquals("the previous run\n", Files.readString(Paths.get(logFile + ".bak")));
		String log = Files.readString(logFile);
		assertTrue(log.contains("Start Device Manager!!"));
		// The log must hold both the start line and the line saying another instance is running.
		assertTrue(log.contains("Already Device Manager Running"));
		assertFalse(log.contains("the previous run"));
	}
}
