/*
 * Loads an image from res/ by file name, with no caching, and logs a severe message when nothing
 * could be loaded.
 */
package org.ixvanix.device.manager.resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;

import javafx.scene.image.Image;

import org.ixvanix.device.manager.logging.DeviceLogger;

final class ImageLoader extends ResourceLoader {

	Image get(final String resourceName) {
		Image i = null;
		InputStream is = load(resourceName, null);
		if (is != null) {
			i = new Image(is);
			try {
				is.close();
			} catch (IOException e) {
			}
		}
		if (i == null) {
			// This is reached only when the stream is null, since an Image is always built once a
			// stream exists.
			DeviceLogger.getLogger().log(Level.SEVERE, "Image resource loading" + " fail: " + resourceName);
		}
		return i;
	}
	
}
