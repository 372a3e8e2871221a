package org.ixvanix.device.manager;

import java.util.Optional;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.Labeled;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.ixvanix.sdblib.IDevice;
import org.ixvanix.sdblib.SmartDevelopmentBridge;

/**
 * Test helper: starts the JavaFX toolkit once, runs code on its thread and waits for conditions.
 */
public final class FxTest {
	private static boolean started;

	public static synchronized void start() {
		if (!started) {
			Platform.startup(() -> {
			});
			Platform.setImplicitExit(false);
			started = true;
		}
	}

	public static <T> T call(Callable<T> task) throws Exception {
		start();
		FutureTask<T> future = new FutureTask<T>(task);
		Platform.runLater(future);
		return future.get(30, TimeUnit.SECONDS);
	}

	public static void run(Runnable task) throws Exception {
		call(() -> {
			task.run();
			return null;
		});
	}

	/** Polls until the condition holds, for ten seconds at most. */
	public static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > deadline) {
				return false;
			}
			Thread.sleep(50);
		}
		return true;
	}

	/**
	 * Waits in the background for a dialog showing a button with the given text, runs the check on
	 * that dialog, then presses the button (or, for null, closes the dialog).
	 */
	public static CompletableFuture<Void> answer(String buttonText, Consumer<Stage> check) {
		start();
		return CompletableFuture.runAsync(() -> {
			try {
				Stage[] found = new Stage[1];
				assertWaited(waitUntil(() -> {
					found[0] = uncheckedCall(() -> findWindow(buttonText));
					return found[0] != null;
				}));
				call(() -> {
					try {
						check.accept(found[0]);
					} finally {
						if (buttonText == null) {
							found[0].close();
						} else {
							((Button) findLabeled(found[0].getScene().getRoot(), buttonText).get()).fire();
						}
					}
					return null;
				});
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
	}

	private static void assertWaited(boolean waited) {
		if (!waited) {
			throw new AssertionError("no such window showed");
		}
	}

	private static <T> T uncheckedCall(Callable<T> task) {
		try {
			return call(task);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static Stage findWindow(String buttonText) {
		for (Window window : Window.getWindows()) {
			if (window instanceof Stage && window.isShowing() && window.getScene() != null
					&& ((Stage) window).getModality() != Modality.NONE
					&& (buttonText == null || findLabeled(window.getScene().getRoot(), buttonText).isPresent())) {
				return (Stage) window;
			}
		}
		return null;
	}

	/** The first control in the tree whose text is the given one. */
	public static Optional<Labeled> findLabeled(Node node, String text) {
		if (node instanceof Labeled && text.equals(((Labeled) node).getText())) {
			return Optional.of((Labeled) node);
		}
		if (node instanceof Parent) {
			for (Node child : ((Parent) node).getChildrenUnmodifiable()) {
				Optional<Labeled> found = findLabeled(child, text);
				if (found.isPresent()) {
					return found;
				}
			}
		}
		return Optional.empty();
	}

	/** The stand-in bridge's device of that serial, waiting for its next scan if needed. */
	public static IDevice device(String serial) throws InterruptedException {
		SmartDevelopmentBridge bridge = SmartDevelopmentBridge.createBridge();
		IDevice[] found = new IDevice[1];
		waitUntil(() -> {
			for (IDevice device : bridge.getDevices()) {
				if (device.getSerialNumber().equals(serial)) {
					found[0] = device;
				}
			}
			return found[0] != null;
		});
		return found[0];
	}

	/**
	 * Answers the native file chooser of that title with the path, typed as a user types it (with
	 * xdotool: the chooser is the desktop's own window). A slow desktop may lose the first keys, so
	 * they are typed again until the chooser closes.
	 */
	public static void chooseFile(String title, String path, boolean save) throws Exception {
		String[] window = new String[1];
		if (!waitUntil(() -> {
			window[0] = chooser(title);
			return !window[0].isEmpty();
		})) {
			throw new AssertionError("no file chooser " + title);
		}
		for (int attempt = 1; attempt <= 3; attempt++) {
			Thread.sleep(500 * attempt);
			xdotool("windowfocus", "--sync", window[0]);
			xdotool("key", "--window", window[0], save ? "ctrl+a" : "ctrl+l");
			Thread.sleep(300);
			xdotool("type", "--window", window[0], "--delay", "20", path);
			Thread.sleep(300);
			xdotool("key", "--window", window[0], "Return");
			if (waitUntil(() -> chooser(title).isEmpty())) {
				return;
			}
		}
		throw new AssertionError("file chooser " + title + " did not take " + path);
	}

	private static String chooser(String title) {
		return xdotool("search", "--onlyvisible", "--name", "^" + title + "$").trim().split("\\n")[0];
	}

	private static String xdotool(String... args) {
		try {
			String[] command = new String[args.length + 1];
			command[0] = "xdotool";
			System.arraycopy(args, 0, command, 1, args.length);
			Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
			String out = new String(process.getInputStream().readAllBytes());
			process.waitFor();
			return out;
		} catch (Exception e) {
			return "";
		}
	}
}
