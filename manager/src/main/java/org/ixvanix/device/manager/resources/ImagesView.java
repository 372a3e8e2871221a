/*
 * Static helpers that load an image by file name through ImageLoader, uncached, and optionally
 * wrap it in a new ImageView.
 */
package org.ixvanix.device.manager.resources;

import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

public final class ImagesView implements Resources {
	
	static final ImageLoader loader = new ImageLoader();

	public static ImageView getImageView(final String resourceName) {
		Image img = getImage(resourceName);
		return new ImageView(img);
	}

	public static Image getImage(final String resourceName) {
		return loader.get(resourceName);
	}

}
