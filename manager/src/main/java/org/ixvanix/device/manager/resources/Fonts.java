/*
 * Static entry point that returns fonts from one shared FontRegistry for a given FontKind.
 */
package org.ixvanix.device.manager.resources;

import javafx.scene.text.Font;

public class Fonts {
	private static FontRegistry rootRegistry = new FontRegistry();

	public static Font get(FontKind kind) {
		return rootRegistry.get(kind);
	}
}
