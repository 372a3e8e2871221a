/*
 * Caches one ImageView per ImageKind, loading its image independently of ImageRegistry's cache.
 */
package org.ixvanix.device.manager.resources;

import java.io.IOException;
import java.io.InputStream;

import javafx.application.Platform;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

import org.ixvanix.device.manager.logging.DeviceLogger;

final class ImageViewRegistry extends ResourceRegistry<ImageKind, ImageView>
{

	private final Platform platform;

	ImageViewRegistry(final Platform platform) {
		this.platform = platform;
	}

	@Override
	ImageView getInternal(final ImageKind kind) {
		Image i = null;
		InputStream is = ResourceLoader.load(kind.name + "." + kind.type, platform);
		if (is != null) {
			i = new Image(is);
			try {
				is.close();
			} catch (IOException e) {
				DeviceLogger.getLogger().info(e.getMessage());
			}
		}
		// A missing file still gives a view holding a null image, and the result is never null.
		// The same view comes back on every later call, and a JavaFX node can sit in only one
		// parent at a time.
		return new ImageView(i);
	}

	@Override
	void dispose() {
	}

}
