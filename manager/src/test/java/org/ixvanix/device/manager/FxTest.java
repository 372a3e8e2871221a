package org.ixvanix.device.manager;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javafx.application.Platform;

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
}
