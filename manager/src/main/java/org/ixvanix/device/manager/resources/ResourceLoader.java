/*
 * Opens a stream on a classpath resource under res/, returning null when the resource is absent.
 */
package org.ixvanix.device.manager.resources;

import java.io.InputStream;

import javafx.application.Platform;

class ResourceLoader {
	
	/**
	 * The platform argument is not used; the lookup depends only on name.
	 */
	static InputStream load(String name, Platform platform) {
		ClassLoader loader = ResourceLoader.class.getClassLoader();
		assert loader != null;
		return loader.getResourceAsStream("res/" + name);
	}
	
}
