package org.ixvanix.device.manager.resources;

import java.io.InputStream;

import javafx.application.Platform;

class ResourceLoader {
	
	/**
	 * The platform argument is ignored. This returns null when "res/" plus name is absent from
	 * this class's loader.
	 */
	static InputStream load(String name, Platform platform) {
		InputStream is = null;
		ClassLoader loader = null;
		loader = ResourceLoader.class.getClassLoader();
		assert loader != null;
		is = loader.getResourceAsStream("res/" + name);
		return is;
	}
	
}
