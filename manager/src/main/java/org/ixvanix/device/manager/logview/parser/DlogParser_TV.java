/*
 * A parser for time-layout output without thread ids, read through dlogutil -v time.
 */
package org.ixvanix.device.manager.logview.parser;

public class DlogParser_TV extends DlogParser {
	public DlogParser_TV() {
		super(TIME, "/usr/bin/dlogutil -v time %s");
	}
}
