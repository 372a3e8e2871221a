/*
 * An immutable record of one dlog line's fields, all as strings. The parsers build it, and
 * toString turns it back into one line.
 */
package org.ixvanix.device.manager.logview.data;

/**
 * One parsed dlog line.
 */
public class Log {
	private final String time;
	/**
	 * Holds the lower-case LogLevel name, such as "info", not the level letter.
	 */
	private final String levelName;
	private final String pid;
	/**
	 * Empty for time-layout lines, which have no thread id; an exported line then has two spaces
	 * between the pid and the tag.
	 */
	private final String tid;
	private final String tag;
	private final String message;

	public Log(String time, String levelName, String pid, String tid, String tag, String message) {
		this.time = time;
		this.levelName = levelName;
		this.pid = pid;
		this.tid = tid;
		this.tag = tag;
		this.message = message;
	}

	public String getTime() {
		return time;
	}

	public String getLevelName() {
		return levelName;
	}

	public String getPid() {
		return pid;
	}

	public String getTid() {
		return tid;
	}

	public String getTag() {
		return tag;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * One line for export, such as "12-17 09:00:00.100+0000 info 101 101 AUL: app launched".
	 */
	@Override
	public String toString() {
		return time + " " + levelName + " " + pid + " " + tid + " " + tag + ": " + message;
	}
}
