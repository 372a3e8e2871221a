/*
 * Stand-in for the maker's common plug-in (not available).
 */
package org.ixvanix.common.util;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class SWTUtil {

	/** The active shell of the default display, or a new one. */
	public static Shell getShell() {
		Display display = Display.getDefault();
		Shell shell = display.getActiveShell();
		return shell != null ? shell : new Shell(display);
	}
}
