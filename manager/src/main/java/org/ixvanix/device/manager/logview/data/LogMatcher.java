package org.ixvanix.device.manager.logview.data;

import java.util.ArrayList;

/**
 * The filter of a log tab. A log matches when, for each criterion that is not empty, its value is
 * one of the criterion's values; a message matches when it contains one of the message texts.
 */
public class LogMatcher {
	private ArrayList<String> logLevels = new ArrayList<String>();
	private ArrayList<String> pids = new ArrayList<String>();
	private ArrayList<String> tids = new ArrayList<String>();
	private ArrayList<String> tags = new ArrayList<String>();
	private ArrayList<String> messages = new ArrayList<String>();

	public boolean isMatched(Log log) {
		return matches(logLevels, log.getLevelName()) && matches(pids, log.getPid()) && matches(tids, log.getTid())
				&& matches(tags, log.getTag())
				&& (messages.isEmpty() || messages.stream().anyMatch(text -> log.getMessage().contains(text)));
	}

	private static boolean matches(ArrayList<String> criterion, String value) {
		return criterion.isEmpty() || criterion.contains(value);
	}

	public boolean isEmptyMatcher() {
		return logLevels.isEmpty() && pids.isEmpty() && tids.isEmpty() && tags.isEmpty() && messages.isEmpty();
	}

	public ArrayList<String> getLogLevel() {
		return logLevels;
	}

	public void setLogLevels(ArrayList<String> logLevels) {
		this.logLevels = logLevels;
	}

	public ArrayList<String> getPids() {
		return pids;
	}

	public void setPids(ArrayList<String> pids) {
		this.pids = pids;
	}

	public ArrayList<String> getTids() {
		return tids;
	}

	public void setTids(ArrayList<String> tids) {
		this.tids = tids;
	}

	public ArrayList<String> getTags() {
		return tags;
	}

	public void setTags(ArrayList<String> tags) {
		this.tags = tags;
	}

	public void setMessages(ArrayList<String> messages) {
		this.messages = messages;
	}
}
