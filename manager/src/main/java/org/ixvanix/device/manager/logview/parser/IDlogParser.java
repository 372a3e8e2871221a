package org.ixvanix.device.manager.logview.parser;

import java.util.ArrayList;

import org.ixvanix.device.manager.logview.data.Log;

/**
 * Reads the lines that a device's dlogutil prints.
 */
public interface IDlogParser {

	/** The parsed logs; lines that don't parse are skipped. */
	ArrayList<Log> parse(String[] lines);

	/** The dlogutil command, with one %s for the filter. */
	String getDlogUtilCommandFormat();
}
