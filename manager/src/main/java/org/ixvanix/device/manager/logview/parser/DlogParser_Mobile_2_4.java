/*
 * A parser for time-layout output, with no thread id, read through dlogutil -v time.
 */
package org.ixvanix.device.manager.logview.parser;

public class DlogParser_Mobile_2_4 extends DlogParser {
	public DlogParser_Mobile_2_4() {
		super(TIME, "/usr/bin/dlogutil -v time %s");
	}
}
