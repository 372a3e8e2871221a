package org.ixvanix.device.manager.util;

import java.io.Closeable;
import java.io.IOException;

public class IOUtil {

	/**
	 * Closes each one given, skipping null and ignoring close errors.
	 */
	public static void tryClose(Closeable... closeables) {
		for (Closeable closeable : closeables) {
			if (closeable == null) {
				continue;
			}
			try {
				closeable.close();
			} catch (IOException e) {
				// nothing left to do with it
			}
		}
	}
}
