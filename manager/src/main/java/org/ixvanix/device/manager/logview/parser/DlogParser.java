/*
 * Turns dlogutil output lines into Log records. Each subclass picks one of two patterns together
 * with the dlogutil command whose -v option prints that layout. parse then fills the fields from
 * the pattern's groups and drops lines that don't match.
 */
package org.ixvanix.device.manager.logview.parser;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.ixvanix.device.manager.logview.data.Log;
import org.ixvanix.device.manager.logview.data.LogLevel;

/**
 * The parsers of the two dlog line layouts:
 * <ul>
 * <li>time (2.x platforms): {@code 12-17 09:00:00.100+0000 I/AUL( 101): app launched}, no thread
 * id;</li>
 * <li>threadtime (3.0 and later): {@code 12-17 09:00:00.100+0000 I/AUL ( 101: 102): app launched}.</li>
 * </ul>
 */
abstract class DlogParser implements IDlogParser {
	/**
	 * Groups: 1 is the time (two tokens without spaces), 2 the level letter, 3 the tag with
	 * trailing spaces trimmed, 4 the pid and 5 the message.
	 */
	static final Pattern TIME = Pattern.compile("^(\\S+ \\S+)\\s+([VDIWEF])/(.*?)\\s*\\(\\s*(\\d+)\\):\\s?(.*)$");
	/**
	 * The same as TIME, but group 5 is the tid and group 6 the message.
	 */
	static final Pattern THREADTIME = Pattern
			.compile("^(\\S+ \\S+)\\s+([VDIWEF])/(.*?)\\s*\\(\\s*(\\d+):\\s*(\\d+)\\):\\s?(.*)$");

	private final Pattern pattern;
	private final String commandFormat;

	DlogParser(Pattern pattern, String commandFormat) {
		this.pattern = pattern;
		this.commandFormat = commandFormat;
	}

	@Override
	public ArrayList<Log> parse(String[] lines) {
		ArrayList<Log> logs = new ArrayList<Log>();
		for (String line : lines) {
			Matcher m = pattern.matcher(line);
			if (m.matches()) {
				// The class [VDIWEF] allows exactly the LogLevel letters, so of finds a level for
				// every matched line.
				String level = LogLevel.of(m.group(2).charAt(0)).getName();
				// An identity comparison works because the subclasses pass the shared constant
				// itself.
				if (pattern == THREADTIME) {
					logs.add(new Log(m.group(1), level, m.group(4), m.group(5), m.group(3), m.group(6)));
				} else {
					logs.add(new Log(m.group(1), level, m.group(4), "", m.group(3), m.group(5)));
				}
			}
		}
		return logs;
	}

	@Override
	public String getDlogUtilCommandFormat() {
		return commandFormat;
	}
}
