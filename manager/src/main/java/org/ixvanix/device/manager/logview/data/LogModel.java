/*
 * Collects one device's log lines into a size-limited buffer and passes newly arrived entries that
 * satisfy the matcher to listeners. The constructor picks a parser from the device profile and the
 * version found in its platform name. listen registers for settings changes and starts a thread
 * that waits for the device to come online, then runs the parser's shell command into a
 * LogReceiver. release unregisters and cancels that receiver. Criterion setters update the shared
 * LogMatcher and send matcherChanged, while getMatchedLogs filters the buffer again on demand.
 */
package org.ixvanix.device.manager.logview.data;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.ixvanix.device.manager.data.DeviceDescriptor;
import org.ixvanix.device.manager.data.SettingsPageInfo;
import org.ixvanix.device.manager.logging.DeviceLogger;
import org.ixvanix.device.manager.logview.parser.DlogParser_Mobile_2_4;
import org.ixvanix.device.manager.logview.parser.DlogParser_Mobile_3_0;
import org.ixvanix.device.manager.logview.parser.DlogParser_TV;
import org.ixvanix.device.manager.logview.parser.DlogParser_TV_4_0;
import org.ixvanix.device.manager.logview.parser.DlogParser_Wearable_2_3;
import org.ixvanix.device.manager.logview.parser.DlogParser_Wearable_3_0;
import org.ixvanix.device.manager.logview.parser.IDlogParser;
import org.ixvanix.device.manager.logview.service.LogModelChangedListener;
import org.ixvanix.device.manager.service.impl.SettingsInfoChangedListener;
import org.ixvanix.sdblib.receiver.MultiLineReceiver;
import org.ixvanix.sdblib.util.DeviceUtil;

public class LogModel {
	private DeviceDescriptor device;
	/**
	 * Replaced by a new queue when the buffer size setting changes, so a reference taken from
	 * getLogs earlier points at the old queue.
	 */
	private LimitedQueue<Log> logs;
	private LogMatcher logMatcher;
	private IDlogParser dlogParser;

	private LogReceiver logReceiver;
	private Thread logReceiverThread;

	private int limitedBufferSize;

	private ArrayList<LogModelChangedListener> logModelChangedListeners;

	/**
	 * Parses each batch of shell output. Every entry goes into the buffer, but only matching
	 * entries are passed to listeners. Once cancelled, it drops each batch.
	 */
	private class LogReceiver extends MultiLineReceiver {

		public boolean isCancelled = false;

		public LogReceiver() {
			setTrimLines(false);
		}

		public void processNewLines(String[] lines) {
			if (isCancelled) {
				return;
			}

			ArrayList<Log> matchedLogs = new ArrayList<Log>();
			ArrayList<Log> parsedLogs = dlogParser.parse(lines);
			// Unmatched entries are kept as well, so a later change of criteria can show them
			// through getMatchedLogs.
			logs.addAll(parsedLogs);

			for(Log log : parsedLogs){
				if(logMatcher.isMatched(log)){
					matchedLogs.add(log);
				}
			}

			// A batch with no matches sends no event.
			if(0 < matchedLogs.size()){
				for(LogModelChangedListener listener: logModelChangedListeners){
					listener.logAdded(matchedLogs);
				}
			}
		}

		public boolean isCancelled() {
			return isCancelled;
		}

	}

	/**
	 * Registered while the model listens. On a size change, reading stops and the buffer is
	 * replaced by an empty one, discarding held logs, then reading restarts; an equal size does
	 * nothing.
	 */
	private SettingsInfoChangedListener settingsChangedListener = new SettingsInfoChangedListener(){
		@Override
		public void settingsInfoChanged(SettingsPageInfo settingsPageInfo) {
			int newSize = settingsPageInfo.getLogBufferSize();
			if(limitedBufferSize != newSize){
				stopLogReceiverThread();
				logs = new LimitedQueue<Log>(newSize);
				limitedBufferSize = newSize;
				startLogReceiverThread();
			}
		}
	};

	public LogModel(DeviceDescriptor device, LogMatcher logMatcher) throws Exception{
		this.device = device;
		this.logMatcher = logMatcher;

		// Each getLogBufferSize call rereads the settings file.
		logs = new LimitedQueue<Log>(SettingsPageInfo.getInstance().getLogBufferSize());
		limitedBufferSize = SettingsPageInfo.getInstance().getLogBufferSize();
		logModelChangedListeners = new ArrayList<LogModelChangedListener>();
		logReceiver = new LogReceiver();

		// Takes the version after a dash. For example, "mobile-4.0" gives "4.0". At least two
		// characters are needed, so "mobile-4" does not match and the constructor throws.
		Pattern versionPattern = Pattern.compile("^.+\\-[.+\\-]*(\\d+[\\.\\d]+).*$");
		Matcher matcher = versionPattern.matcher(device.getPlatformName());
		if(matcher.matches()){
			String profileName = device.getProfileName();
			String version = matcher.group(1);

			// The profile comes from getProfileName, not from the platform name. A null profile
			// throws NullPointerException in a String switch.
			switch(profileName){
			case "wearable":
				switch(version){
				case "4.0":
				case "3.0":
					dlogParser = new DlogParser_Wearable_3_0();
					break;
				case "2.3":
				// Versions not listed, such as "5.5" or "4.0.1", fall to the default parser of
				// their profile.
				default:
					dlogParser = new DlogParser_Wearable_2_3();
					break;
				}
				break;

			case "tv":
				switch(version){
				case "4.0":
					dlogParser = new DlogParser_TV_4_0();
					break;
				case "2.3":
				default:
					dlogParser = new DlogParser_TV();
				}
				break;

			case "mobile":
				switch(version){
				case "4.0":
				case "3.0":
					dlogParser = new DlogParser_Mobile_3_0();
					break;
				case "2.4":
				default:
					dlogParser = new DlogParser_Mobile_2_4();
					break;
				}
				break;

			// Any other profile throws, so a model never exists without a parser.
			default:
				throw new Exception("cannot create parser for " + device.getPlatformName());
			}
		}else{
			throw new Exception("cannot parse platform version for " + device.getPlatformName());
		}
	}

	/**
	 * Interrupts any earlier thread first and reads into a new receiver. The new thread polls every
	 * 2 s until the device is online and the receiver is active, and an interrupt during that wait
	 * ends it.
	 */
	private void startLogReceiverThread(){
		if(logReceiverThread != null){
			logReceiverThread.interrupt();
		}
		// The outer field is replaced, so the waiting loop below always checks the newest
		// receiver.
		logReceiver = new LogReceiver();

		logReceiverThread = new Thread(device.getSerialId() + " Logger") {
			@Override
			public void run() {
				// The loop reads the fields device and logReceiver on every pass, so setDevice and
				// a replaced receiver take effect while it waits.
				while(!DeviceUtil.isOnline(device.getIDevice()) || logReceiver == null || logReceiver.isCancelled()){
					try {
						sleep(2000);
					} catch (InterruptedException e) {
						System.out.println("LogModel : Device is not online or logger is null/cancelled");
						return;
					}
				}

				if(logReceiver == null || logReceiver.isCancelled()){
					return;
				}
				
				try {
					// "*" fills the placeholder of the parser's command format. ISO-8859-1 maps
					// every byte to exactly one character, so no input fails to decode.
					String command = String.format(dlogParser.getDlogUtilCommandFormat(), "*");
					device.getIDevice().executeShellCommand(command, logReceiver, 0, "ISO-8859-1");
				} catch (Exception e) {
					// A failed or ended command is only logged; the thread exits and is not
					// restarted.
					DeviceLogger.getLogger().log(Level.FINE, e.getMessage());
				}
			}
		};

		logReceiverThread.start();
	}

	/**
	 * Interrupts the thread and cancels its receiver, which ends the shell command reading into it.
	 */
	private void stopLogReceiverThread(){
		if(logReceiverThread != null){
			logReceiverThread.interrupt();
		}
		// logReceiver is set in the constructor, so it is non-null even when listen was never
		// called.
		logReceiver.isCancelled = true;
	}

	public LimitedQueue<Log> getLogs() {
		return logs;
	}

	public ArrayList<Log> getMatchedLogs(){
		ArrayList<Log> matchedLogs = new ArrayList<Log>();

		// An empty matcher copies the whole buffer without testing each entry.
		if(logMatcher.isEmptyMatcher()){
			for(Log log : logs){
				matchedLogs.add(log);
			}
		}else{
			for(Log log : logs){
				if(logMatcher.isMatched(log)){
					matchedLogs.add(log);
				}
			}
		}

		return matchedLogs;
	}

	/**
	 * Keeps the first-seen order. The contains check on a list makes this and the three methods
	 * below scale with the square of the buffer size.
	 */
	public ArrayList<String> getUniqLogLevels(){
		ArrayList<String> levels = new ArrayList<String>();
		for(Log log : logs){
			String level = log.getLevelName();
			if(!levels.contains(level)){
				levels.add(level);
			}
		}
		return levels;
	}

	public ArrayList<String> getUniqPids(){
		ArrayList<String> pids = new ArrayList<String>();
		for(Log log : logs){
			String pid = log.getPid();
			if(pids.contains(pid)){
				continue;
			}
			pids.add(pid);
		}
		return pids;
	}

	public ArrayList<String> getUniqTids(){
		ArrayList<String> tids = new ArrayList<String>();
		for(Log log : logs){
			String tid = log.getTid();
			if(tids.contains(tid)){
				continue;
			}
			tids.add(tid);
		}
		return tids;
	}

	public ArrayList<String> getUniqTags(){
		ArrayList<String> tags = new ArrayList<String>();
		for(Log log : logs){
			String tag = log.getTag();
			if(tags.contains(tag)){
				continue;
			}
			tags.add(tag);
		}
		return tags;
	}

	public void addModelChangedListener(LogModelChangedListener listener){
		logModelChangedListeners.add(listener);
	}

	public void removeModelChangedListener(LogModelChangedListener listener){
		logModelChangedListeners.remove(listener);
	}

	public void listen(){
		SettingsPageInfo.getInstance().addChangedListener(settingsChangedListener);
		startLogReceiverThread();
	}

	public void release(){
		SettingsPageInfo.getInstance().removeChangedListener(settingsChangedListener);
		stopLogReceiverThread();
	}

	public boolean isSameDevice(DeviceDescriptor targetDevice){
		// Both the serial id and the device name must match, each ignoring case.
		return device.getSerialId().equalsIgnoreCase(targetDevice.getSerialId()) && device.getDeviceName().equalsIgnoreCase(targetDevice.getDeviceName());
	}

	public void setDevice(DeviceDescriptor targetDevice){
		// The running reader thread sees the new device on its next online check.
		device = targetDevice;
	}

	public ArrayList<String> getLogLevelCriterion(){
		return logMatcher.getLogLevel();
	}

	public ArrayList<String> getPidCriterion(){
		return logMatcher.getPids();
	}

	public ArrayList<String> getTidCriterion(){
		return logMatcher.getTids();
	}

	public ArrayList<String> getTagCriterion(){
		return logMatcher.getTags();
	}

	/**
	 * Only the matcher changes; the buffer is untouched, and listeners can call getMatchedLogs to
	 * filter it again.
	 */
	public void setLogLevelCriterion(ArrayList<String> levels){
		logMatcher.setLogLevels(levels);

		for(LogModelChangedListener listener: logModelChangedListeners){
			listener.matcherChanged(logMatcher);
		}
	}

	public void setPidCriterion(ArrayList<String> pids){
		logMatcher.setPids(pids);

		for(LogModelChangedListener listener: logModelChangedListeners){
			listener.matcherChanged(logMatcher);
		}
	}

	public void setTidCriterion(ArrayList<String> tids){
		logMatcher.setTids(tids);

		for(LogModelChangedListener listener: logModelChangedListeners){
			listener.matcherChanged(logMatcher);
		}
	}

	public void setTagCriterion(ArrayList<String> tags){
		logMatcher.setTags(tags);

		for(LogModelChangedListener listener: logModelChangedListeners){
			listener.matcherChanged(logMatcher);
		}
	}

	public void setMessageCriterion(ArrayList<String> messages){
		logMatcher.setMessages(messages);

		for(LogModelChangedListener listener: logModelChangedListeners){
			listener.matcherChanged(logMatcher);
		}
	}

	public void clearAllLogs(){
		// Only the held entries are removed; the receiver keeps adding new ones.
		logs.clear();
		for(LogModelChangedListener listener : logModelChangedListeners){
			listener.logCleared();
		}
	}

}
