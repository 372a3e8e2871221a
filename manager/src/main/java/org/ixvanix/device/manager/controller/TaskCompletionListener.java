/*
 * A one-method callback that receives a task's result, of type T, when the task completes.
 */
package org.ixvanix.device.manager.controller;

public interface TaskCompletionListener<T> {
	void completed(T result);
}
