/*
 * A parser for threadtime-layout output, which carries thread ids, read through dlogutil -v
 * threadtime.
 */
package org.ixvanix.device.manager.logview.parser;

public class DlogParser_Mobile_3_0 extends DlogParser {
	public DlogParser_Mobile_3_0() {
		super(THREADTIME, "/usr/bin/dlogutil -v threadtime %s");
	}
}
