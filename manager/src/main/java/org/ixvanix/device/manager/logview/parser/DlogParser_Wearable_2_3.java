/*
 * A parser for time-layout output without thread ids, read through dlogutil -v time.
 */
package org.ixvanix.device.manager.logview.parser;

public class DlogParser_Wearable_2_3 extends DlogParser {
	public DlogParser_Wearable_2_3() {
		super(TIME, "/usr/bin/dlogutil -v time %s");
	}
}
