package org.ixvanix.device.manager.exception;

/**
 * A task whose call throws no checked exception.
 */
public interface NoExceptionCallable<T> {
	T call();
}
