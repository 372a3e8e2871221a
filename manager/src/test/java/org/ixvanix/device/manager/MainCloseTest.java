/*
 * Launches the program as its own process, finds its "Device Manager" windows with xdotool and
 * sends each the close request a window manager would send. The test then expects exit code 0
 * within 30 seconds, the exit and usage lines in the device log, no JavaFX logger lines there, and
 * the single-instance lock free again. It needs an X display and xdotool.
 */
package org.ixvanix.device.manager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import com.sun.jna.NativeLong;
import com.sun.jna.platform.unix.X11;

import org.junit.jupiter.api.Test;

/**
 * Closing the main window, as the desktop's close button does, logs the usage and frees the lock.
 */
class MainCloseTest {

	/** Asks the X window to close: the WM_DELETE_WINDOW message that a window manager sends. */
	private static void closeWindow(long id) {
		X11 x11 = X11.INSTANCE;
		X11.Display display = x11.XOpenDisplay(null);
		X11.XEvent event = new X11.XEvent();
		event.setType(X11.XClientMessageEvent.class);
		event.xclient.type = X11.ClientMessage;
		event.xclient.display = display;
		event.xclient.window = new X11.Window(id);
		event.xclient.message_type = x11.XInternAtom(display, "WM_PROTOCOLS", false);
		event.xclient.format = 32;
		event.xclient.data.setType(NativeLong[].class);
		// With format 32 the data is read as longs, and the first one carries the WM_DELETE_WINDOW
		// atom.
		event.xclient.data.l[0] = new NativeLong(x11.XInternAtom(display, "WM_DELETE_WINDOW", false).longValue());
		// An event mask of 0 sends the message to the client that created the window.
		x11.XSendEvent(display, event.xclient.window, 0, new NativeLong(0), event);
		x11.XFlush(display);
		x11.XCloseDisplay(display);
	}

	private static String windows(Process main) {
		try {
			Process search = new ProcessBuilder("xdotool", "search", "--all", "--pid", Long.toString(main.pid()),
					"--name", "^Device Manager$").start();
			// The ids come one per line; the result is empty when there is no match or xdotool
			// fails.
			String ids = new String(search.getInputStream().readAllBytes()).trim();
			search.waitFor();
			return ids;
		} catch (Exception e) {
			return "";
		}
	}

	@Test
	void closingTheWindowLogsTheUsageAndFreesTheLock() throws Exception {
		Process main = MainStartTest.launch();
		try {
			assertTrue(FxTest.waitUntil(() -> !windows(main).isEmpty()));
			Thread.sleep(1000);
			for (String id : windows(main).split("\\s+")) {
				closeWindow(Long.parseLong(id));
			}
			assertTrue(main.waitFor(30, TimeUnit.SECONDS));
			assertEquals(0, main.exitValue());
		} finally {
			// Kills the program if it has not exited, so a failing test leaves no process behind.
			main.destroyForcibly();
		}
		Path log = Paths.get(InstallDeviceInfo.getDeviceLogFilePath());
		String logged = Files.readString(log);
		assertTrue(logged.contains("Exit Device Manager!!"), logged);
		// (?s) lets the dots cross newlines, so a line such as "usage: Device Manager 12 s"
		// matches anywhere in the log.
		assertTrue(logged.matches("(?s).*usage: Device Manager \\d+ s.*"), logged);
		// the program's own loggers only: no JavaFX lines
		assertFalse(logged.contains(" javafx."));
		// Acquiring succeeds only if the closed program gave the lock up; it is released again for
		// later tests.
		assertTrue(SingletonFocusManager.acquireSingleton());
		SingletonFocusManager.releaseSingleton();
	}
}
