/*
 * Caches one JavaFX Image per ImageKind through ResourceRegistry, loading the kind's file from
 * res/ on the first request.
 */
package org.ixvanix.device.manager.resources;

import java.io.IOException;
import java.io.InputStream;

import javafx.application.Platform;
import javafx.scene.image.Image;

import org.ixvanix.device.manager.logging.DeviceLogger;

final class ImageRegistry extends ResourceRegistry<ImageKind, Image>
{

	private final Platform platform;

	ImageRegistry(final Platform platform) {
		this.platform = platform;
	}

	@Override
	Image getInternal(final ImageKind kind) {
		Image i = null;
		// Yields null when the resource is absent; the base get then stores null, so a missing
		// file is looked up again on every request.
		InputStream is = ResourceLoader.load(kind.name + "." + kind.type, platform);
		if (is != null) {
			i = new Image(is);
			try {
				is.close();
			} catch (IOException e) {
				DeviceLogger.getLogger().info(e.getMessage());
			}
		}
		return i;
	}

	@Override
	void dispose() {
	}

}
