/*
 * Base for helpers that run tasks either on the calling thread or on one cached thread pool shared
 * by every subclass. executeInternal runs the task directly and returns its result or rethrows its
 * exception. asyncExecuteInternal submits the task to the pool and returns a Future. Each
 * constructed instance registers a JVM shutdown hook that stops the shared pool.
 */
package org.ixvanix.device.manager.resources;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.ixvanix.device.manager.exception.NoExceptionCallable;
import org.ixvanix.device.manager.logging.DeviceLogger;

abstract class ExecutorServiceDelegate {
	static final ExecutorService executor = Executors.newCachedThreadPool(ThreadFactory.getDaemonThreadFactory());

	protected ExecutorServiceDelegate() {
		// On exit, running tasks get up to 5 seconds to finish. Then shutdownNow interrupts them
		// and the number of queued tasks that never started is logged, followed by a second wait
		// of up to 5 seconds. Every instance adds its own hook, and all of them act on the same
		// static executor.
		Runtime.getRuntime().addShutdownHook(new Thread() {
			public void run() {
				executor.shutdown();
				try {
					if (!executor.awaitTermination(5, TimeUnit.SECONDS)) {
						List<Runnable> tasks = executor.shutdownNow();
						DeviceLogger.getLogger().warning(
								"ExecutorServiceDelegate: dropped " + tasks.size() + " task(s).");
						// wait for termination again for interrupted tasks
						executor.awaitTermination(5, TimeUnit.SECONDS);
					}
				} catch (InterruptedException ex) {
					ex.printStackTrace();
					// Restores the interrupt flag that was cleared when awaitTermination threw.
					Thread.currentThread().interrupt();
				}
			}
		});
	}

	protected <T> T executeInternal(Callable<T> task) throws Exception {
		return task.call();
	}

	protected <T> T executeInternal(NoExceptionCallable<T> task) {
		return task.call();
	}

	protected <T> Future<T> asyncExecuteInternal(Callable<T> task) {
		return executor.submit(task);
	}
}
