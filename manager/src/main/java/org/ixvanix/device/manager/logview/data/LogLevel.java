package org.ixvanix.device.manager.logview.data;

/**
 * The dlog levels by the letter a dlog line gives them. The name is shown in the level column and
 * is the CSS pseudo-class of the rows of that level.
 */
public enum LogLevel {
	VERBOSE('V', "verbose"), DEBUG('D', "debug"), INFO('I', "info"), WARN('W', "warn"), ERROR('E', "error"),
	FATAL('F', "fatal");

	private final char letter;
	private final String name;

	private LogLevel(char letter, String name) {
		this.letter = letter;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** The level of a letter, or null for a letter no level has. */
	public static LogLevel of(char letter) {
		for (LogLevel level : values()) {
			if (level.letter == letter) {
				return level;
			}
		}
		return null;
	}
}
