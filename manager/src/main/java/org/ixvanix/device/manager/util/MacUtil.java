/*
 * Sets the taskbar icon to the image read from the given stream.
 */
package org.ixvanix.device.manager.util;

import java.awt.Taskbar;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class MacUtil {

	public static void setDockIcon(InputStream is) throws IOException {
		Taskbar.getTaskbar().setIconImage(ImageIO.read(is));
	}
}
