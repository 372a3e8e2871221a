package org.ixvanix.device.manager.connection;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.Font;

/**
 * Fonts of the connection dialogs, from JFace's font registry.
 */
public class TizenFonts {

	/** The default font in bold. */
	public static Font getBoldFont() {
		return JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
	}
}
