/*
 * A parser for threadtime-layout output with thread ids, read through dlogutil -v threadtime.
 */
package org.ixvanix.device.manager.logview.parser;

public class DlogParser_TV_4_0 extends DlogParser {
	public DlogParser_TV_4_0() {
		super(THREADTIME, "/usr/bin/dlogutil -v threadtime %s");
	}
}
