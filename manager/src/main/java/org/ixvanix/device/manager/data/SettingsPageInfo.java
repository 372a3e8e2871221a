/*
 * Holds two integer settings in a single lazily created instance, backed by a properties file.
 * Each getter rereads the file, and each setter writes the file before notifying the registered
 * listeners. A missing file is replaced by one holding the defaults. An unreadable file or a
 * non-numeric value gives the defaults without writing anything.
 */
package org.ixvanix.device.manager.data;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Properties;
import java.util.logging.Level;

import org.ixvanix.device.manager.InstallDeviceInfo;
import org.ixvanix.device.manager.logging.DeviceLogger;
import org.ixvanix.device.manager.service.impl.SettingsInfoChangedListener;
import org.ixvanix.device.manager.util.IOUtil;

/**
 * 
 * Holds the settings (connection timeout, log buffer size) and keeps them in the settings file
 *
 */
public class SettingsPageInfo
{
	private int connectionTimeout;
	private int logBufferSize;
	private ArrayList<SettingsInfoChangedListener> changedListeners = new ArrayList<SettingsInfoChangedListener>();
	
	public static int DEFAULT_CONNECTION_TIMEOUT = 30000;
	public static int DEFAULT_LOG_BUFFER_SIZE = 20000;
	private static SettingsPageInfo settingsPageInfo = null;
	
	/**
	 * Created on first call; the constructor loads the file.
	 */
	public static SettingsPageInfo getInstance(){
		if(settingsPageInfo == null){
			settingsPageInfo = new SettingsPageInfo();
		}
		return settingsPageInfo;
	}

	private SettingsPageInfo(){
		readFromFile();
	}
	
	private void readFromFile(){
		FileInputStream fis = null;
		try{
			Properties props = new Properties();
			fis = new FileInputStream(InstallDeviceInfo.getDeviceSettingsFilePath());
			props.load(fis);
			
			String strTimeout = props.getProperty("DEVICE_CONNECTION_TIMEOUT");
			String strBufferSize = props.getProperty("LOG_BUFFER_SIZE");

			// A non-numeric value throws NumberFormatException, which the generic catch below
			// handles. It resets both fields, so LOG_BUFFER_SIZE=abc also resets the timeout.
			connectionTimeout = strTimeout == null ? DEFAULT_CONNECTION_TIMEOUT : Integer.parseInt(strTimeout);
			logBufferSize = strBufferSize == null ? DEFAULT_LOG_BUFFER_SIZE : Integer.parseInt(strBufferSize);
			
		}catch(FileNotFoundException e){
			connectionTimeout = DEFAULT_CONNECTION_TIMEOUT;
			logBufferSize = DEFAULT_LOG_BUFFER_SIZE;
			// Creates the file with the defaults so that later reads find it.
			writeToFile();
		}catch(Exception e){
			connectionTimeout = DEFAULT_CONNECTION_TIMEOUT;
			logBufferSize = DEFAULT_LOG_BUFFER_SIZE;
		}finally{
			if(fis != null){
				try{
					fis.close();
				}catch(IOException e){}
			}
		}
	}
	
	private void writeToFile(){
		PrintStream out = null;
		try{
			Properties props = new Properties();
			props.put("DEVICE_CONNECTION_TIMEOUT", Integer.toString(connectionTimeout));
			props.put("LOG_BUFFER_SIZE", Integer.toString(logBufferSize));
			
			File newfile = new File(InstallDeviceInfo.getDeviceSettingsFilePath());
			out = new PrintStream(newfile);
			// list prints a header line and then key=value lines, which load reads back.
			props.list(out);
			
		}catch(Exception e){
			DeviceLogger.getLogger().log(Level.SEVERE, "Failed to make the settings file.", e.getMessage());
		}finally{
			IOUtil.tryClose(out);
		}
	}
	
	/**
	 * The file wins over memory: if the last write failed, the reread returns the file's values or
	 * the defaults.
	 */
	public int getConnectionTimeout(){
		readFromFile();
		return connectionTimeout;
	}
	
	public int getLogBufferSize(){
		readFromFile();
		return logBufferSize;
	}
	
	/**
	 * Inclusive range: 5000 and 100000 pass, 4999 fails.
	 */
	public boolean isValidBufferSize(int size){
		return 5000 <= size&& size <= 100000;	
	}
	
	public boolean isValidTimeout(int timeout){
		// Accepts 0, or 30000 through 600000 inclusive; 15000 is rejected.
		return timeout == 0 || 30000 <= timeout && timeout <= 600000;
		
	}

	/**
	 * Stores any value without checking it; callers are expected to use isValidTimeout first.
	 * Listeners fire even when the value did not change.
	 */
	public void setDeviceConnectionTimeout(int newTimeout){
		connectionTimeout = newTimeout;
		writeToFile();
		for(SettingsInfoChangedListener listener : changedListeners){
			listener.settingsInfoChanged(this);
		}
	}
	
	public void setLogBufferSize(int newSize){
		logBufferSize = newSize;
		writeToFile();
		for(SettingsInfoChangedListener listener : changedListeners){
			listener.settingsInfoChanged(this);
		}
	}
	
	/**
	 * Duplicates are kept, so a listener added twice is notified twice; remove drops only the
	 * first occurrence.
	 */
	public void addChangedListener(SettingsInfoChangedListener listener){
		changedListeners.add(listener);
	}

	public void removeChangedListener(SettingsInfoChangedListener listener){
		changedListeners.remove(listener);
	}
}
