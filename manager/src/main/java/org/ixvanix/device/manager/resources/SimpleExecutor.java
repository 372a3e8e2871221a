/*
 * Runs tasks on the inherited executor, with variants that serialise work across this user's
 * processes through an exclusive lock on a file in the tool's bin folder. The locked variants
 * synchronise on the singleton, take the file lock, run the task and release the lock in finally.
 * lockCount lets nested locked calls on one thread share a single lock, and the async variants do
 * the locking on the executing thread.
 */
package org.ixvanix.device.manager.resources;

import java.io.File;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.ixvanix.device.manager.InstallDeviceInfo;
import org.ixvanix.device.manager.controller.TaskCompletionListener;
import org.ixvanix.device.manager.exception.NoExceptionCallable;

/**
 * 외부 호출용 Executor
 * 
 */
public class SimpleExecutor extends ExecutorServiceDelegate {
	static final SimpleExecutor instance = new SimpleExecutor();

	private SimpleExecutor() {
	}

	/**
	 * The lock file is named per OS user, so only processes of that user wait on each other.
	 */
	final Path lockPath = Paths
			.get(InstallDeviceInfo.getToolDeviceBinPath() + File.separator + "."
					+ System.getProperty("user.name") + ".serialize.lock");
	FileChannel fc;
	FileLock lock;
	/**
	 * Counts nested acquisitions; the file lock is released only when the count drops back to
	 * zero.
	 */
	int lockCount = 0;

	private void getLock() {
		// The count is raised before the early return, so each getLock pairs with exactly one
		// releaseLock.
		lockCount++;
		if (lock != null && lock.isValid())
			return;
		try {
			// TRUNCATE_EXISTING empties the file, and lock() blocks until another process holding
			// it lets go. If this step fails, the trace is printed and the task runs without the
			// lock.
			fc = FileChannel.open(lockPath, StandardOpenOption.CREATE,
					StandardOpenOption.WRITE, StandardOpenOption.TRUNCATE_EXISTING);
			lock = fc.lock();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void releaseLock() {
		lockCount--;
		if (lockCount > 0)
			return;
		assert lock != null;
		try {
			if (lock != null && lock.isValid()) {
				lock.release();
				lock = null;
			}
			if (fc != null)
				fc.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static <T> T execute(Callable<T> task) throws Exception {
		return instance.executeInternal(task);
	}

	public static <T> T execute(NoExceptionCallable<T> task) {
		return instance.executeInternal(task);
	}

	public static <T> Future<T> asynExecute(Callable<T> task) {
		return instance.asyncExecuteInternal(task);
	}

	public static <T> Future<T> asynExecute(final Callable<T> task,
			final TaskCompletionListener<T> listener) {
		Callable<T> wrappedTask = new Callable<T>() {
			@Override
			public T call() throws Exception {
				T result = null;
				try {
					result = task.call();
				} finally {
					// Because this runs in finally, the listener receives null when the task
					// throws, before the exception reaches the Future.
					listener.completed(result);
				}
				return result;
			}
		};
		return instance.asyncExecuteInternal(wrappedTask);
	}

	public static <T> T lockedExecute(Callable<T> task) throws Exception {
		T result;
		// Synchronising on the instance confines lockCount, fc and lock to one thread at a time
		// within this JVM.
		synchronized (instance) {
			instance.getLock();
			try {
				result = instance.executeInternal(task);
			} finally {
				instance.releaseLock();
			}
		}
		return result;
	}

	public static <T> T lockedExecute(NoExceptionCallable<T> task) {
		T result;
		synchronized (instance) {
			instance.getLock();
			try {
				result = instance.executeInternal(task);
			} finally {
				instance.releaseLock();
			}
		}
		return result;
	}

	public static <T> Future<T> asyncLockedExecute(Callable<T> task) {
		return asyncLockedExecute(task, null);
	}

	public static <T> Future<T> asyncLockedExecute(final Callable<T> task,
			final TaskCompletionListener<T> listener) {
		Callable<T> wrappedTask = new Callable<T>() {
			@Override
			public T call() throws Exception {
				T result = null;
				// The lock is held for the whole task on the pool thread. The listener runs after
				// release and receives null if the task threw.
				synchronized (instance) {
					instance.getLock();
					try {
						result = task.call();
					} finally {
						instance.releaseLock();
						if (listener != null)
							listener.completed(result);
					}
				}
				return result;
			}
		};
		return instance.asyncExecuteInternal(wrappedTask);
	}

}
