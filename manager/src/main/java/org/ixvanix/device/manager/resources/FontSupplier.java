/*
 * Loads a TrueType font bundled on the classpath at font/<name>.ttf, for example
 * font/BreezeSans.ttf, at the given point size. Each get call reads the file again and closes the
 * stream after loading.
 */
package org.ixvanix.device.manager.resources;

import java.io.InputStream;

import javafx.scene.text.Font;

import org.ixvanix.device.manager.Main;
import org.ixvanix.device.manager.util.IOUtil;

class FontSupplier implements Supplier<Font> {
	private final String name;
	private final double size;

	public FontSupplier(String name, double size) {
		this.name = name;
		this.size = size;
	}

	@Override
	public Font get() {
		// A ClassLoader resolves the name from the classpath root, not relative to this package.
		ClassLoader loader = Main.class.getClassLoader();
		InputStream is = loader.getResourceAsStream("font/" + name + ".ttf");
		Font font = Font.loadFont(is, size);
		IOUtil.tryClose(is);
		
		return font;
	}
}
