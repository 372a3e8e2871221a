package org.ixvanix.device.manager.resources;

/**
 * A retriever of objects without parameters.
 */
public interface Supplier<T> {
	
	/**
	 * Takes no arguments; this package uses its own interface rather than the JDK one.
	 */
	T get();
	
}
