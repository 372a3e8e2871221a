/*
 * Lets only one instance run by holding an exclusive lock on a file in the tool bin folder, and
 * lets a later launch focus that instance's window. saveSingletonPid writes this process's id to a
 * file under the tools path. setFocusToRCP reads that id back and passes it to the activator
 * script for the current OS. The lock and its channel are static state: acquireSingleton sets them
 * and releaseSingleton frees them. executeCommand runs each external command, reading stdout and
 * stderr on two threads until the process exits.
 */
package org.ixvanix.device.manager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.List;

import org.ixvanix.device.manager.util.IOUtil;
import org.ixvanix.device.manager.util.OSUtil;

public class SingletonFocusManager {
	/**
	 * Set by acquireSingleton and closed by releaseSingleton; the lock stays valid only while this
	 * channel is open.
	 */
	private static FileChannel	singletonChannel		= null;
	private static FileLock		singletonLock			= null;

	public static final String	WINDOW_ACTIVATOR_LINUX	= "windowactivator.sh";
	public static final String	WINDOW_ACTIVATOR_WINDOWS= "windowactivator.bat";
	public static final String	WINDOW_ACTIVATOR_MACOS	= "macoswindowactivator.sh";
	private static final String SINGLETON_LOCK_FILE		= "RunningFileLock";
	private static final String SINGLETON_PID_FILE		= "RunningPID";
	
	/**
	 * Read once when the class loads. The activator paths join it with a separator, but the PID
	 * file name is appended directly.
	 */
	private static String toolsPath = null;

	static
	{ 
		toolsPath = InstallDeviceInfo.getSingletonToolPath();
	}
	
	/**
	 * Returns {script path, pid}, or null when no pid could be read from the PID file.
	 */
	private static String[] getSaveFocusPath()
	{
		String returnStr[] = null;
		
		String strPid = getPidFromSingletonFile();
		String activator = getWindowActivatorPath();

		if (strPid != null) {

			if (activator != null) {
				returnStr = new String[]{activator,strPid};
			} else {
				System.out.println("Failed - not Support OS");
			}
		}
		
		return returnStr;
	}
	
	public static void setFocusToRCP()
	{
		// A null array makes executeCommand return false without starting anything.
		executeCommand(getSaveFocusPath());
	}
	
	public static boolean executeCommand(String[] cmds)
	{
		// Both output streams are still read to the end; their lines are discarded.
		return executeCommand(cmds, null, null);
	}
	
	public static String getWindowActivatorPath()
	{
		// Any OS that is neither Windows nor macOS gets the Linux script.
		if( OSUtil.isWin() )
			return toolsPath + File.separator + WINDOW_ACTIVATOR_WINDOWS;
		else if ( OSUtil.isMac() )
			return toolsPath + File.separator + WINDOW_ACTIVATOR_MACOS;
		else 
			return toolsPath + File.separator + WINDOW_ACTIVATOR_LINUX;
	}
	
	private static String getPidFromSingletonFile()
	{
		String pid = null;
		File singletonFile = new File(toolsPath + SINGLETON_PID_FILE);

		if (! singletonFile.isFile()) {
			System.out.println("Failed get pid - exist config file");
		} else {
			BufferedReader in = null;
			FileReader fR = null;
			try {
				
				fR = new FileReader(singletonFile);
				in = new BufferedReader(fR);
				
				// Only the first line is used, without its line terminator; an empty file gives
				// null.
				pid= in.readLine();
				
			} catch (FileNotFoundException e) {
				System.out.println(e);
			} catch (IOException e) {
				System.out.println(e);
			} finally{
				// Closing the BufferedReader also closes the FileReader it wraps.
				IOUtil.tryClose(in);
			}
		}
		return pid;
	}
	
	/**
	 * Overwrites the PID file with this process's id and a line separator, which readLine strips
	 * on the next read.
	 */
	public static void saveSingletonPid()
	{
		File savefile = new File(toolsPath + SINGLETON_PID_FILE);
		FileWriter fileWriter = null;
		BufferedWriter buffWriter = null;
		PrintWriter printWriter = null;
		try {
			
			fileWriter = new FileWriter(savefile);
			buffWriter = new BufferedWriter(fileWriter);
			printWriter = new PrintWriter(buffWriter);
			
			printWriter.println(getCurrentPid());
			// PrintWriter does not throw on write failures, so checkError is the only way to see
			// one; the call also flushes the writer.
			if (printWriter.checkError()) {
				System.out.println("Failed save pid - write error");
			}
			
		} catch (IOException e) {
			System.out.println(e);
		} finally {
			IOUtil.tryClose(printWriter);
		}
	}
	
	public static boolean acquireSingleton()
	{
		boolean isFileLock = false;
		File file = null;
		
		String saveFolderPath = InstallDeviceInfo.getToolDeviceBinPath();
		File saveFile = new File(saveFolderPath);
		// The lock folder is created if it is missing; if that fails, no lock is tried and the
		// result is false.
		if (!saveFile.isDirectory() && !saveFile.mkdirs()) {
			System.out.println("da save file create failed...");
		} else {
			
			String activeFilePath = saveFolderPath + File.separator + SINGLETON_LOCK_FILE;

			file = new File(activeFilePath);

			try {
				
				singletonChannel = (new RandomAccessFile(file, "rw")).getChannel();
				// tryLock does not wait: it returns null when another process already holds the
				// lock.
				singletonLock = singletonChannel.tryLock();
			} catch (FileNotFoundException e) {
				System.out.println(e);
			} catch (IOException e) {
				System.out.println(e);
			} finally {

				// Runs after an exception as well, so a failed open also yields false and its
				// channel is closed.
				if (singletonLock == null) {
					isFileLock = false;
					IOUtil.tryClose(singletonChannel);
				} else {
					isFileLock = true;
				}
			}
		}

		return isFileLock;
	}
	
	/**
	 * Reads a child process stream line by line until it ends, so the child does not block on a
	 * full pipe. A null list discards the lines; otherwise each line is added from this reader's
	 * own thread.
	 */
	private static class StreamReader extends Thread {
		private InputStream is = null;
		private List<String> outputArray = null;

		protected StreamReader(InputStream is, List<String> sharedOutput) {
			super(StreamReader.class.getSimpleName() + is.getClass().getSimpleName());
			this.is = is;
			this.outputArray = sharedOutput;
		}

		@Override
		public void run() {
			BufferedReader reader = null;
			try {
				reader = new BufferedReader(new InputStreamReader(is));

				String line = null;
				while (null != (line = reader.readLine())) {
					if (this.outputArray != null) {
						this.outputArray.add(line);
					}
				}
			} catch (IOException e) {
				System.out.println(e);
			} finally {
				IOUtil.tryClose(reader);
			}
		}
	} 
	
	/**
	 * Returns true once the process has exited and both streams are read, whatever its exit code.
	 * Returns false for a null or empty command, a launch failure, or an interrupt. The process is
	 * destroyed in every case.
	 */
	public static boolean executeCommand(String cmd[], List<String> stdoutput, List<String> stderror) {
        boolean bret = false;
		Process process = null;
		
		if (cmd != null && cmd.length > 0) {
			
			try { 
				process = Runtime.getRuntime().exec(cmd);				
				
	            if (process != null) {
	            	 
                    final StreamReader inputReader = new StreamReader(
                            process.getInputStream(), stdoutput);
                    final StreamReader errorReader = new StreamReader(
                            process.getErrorStream(), stderror);

                    inputReader.start();
                    errorReader.start();
                    // Joining the readers after waitFor makes sure every output line is in the
                    // lists before the method returns.
                    process.waitFor();
                    inputReader.join();
                    errorReader.join();
                    
                    bret = true;
	            }
				
			} catch (IOException e) {
				System.out.println(e);
			} catch (InterruptedException e) {
				System.out.println(e);
			} finally {
				if(process !=null){
					process.destroy();
				}
			}
		}
		
		return bret;
    }
	
	/**
	 * Either field may be null after a failed acquire. Release and close are tried separately, so
	 * a failed release still closes the channel.
	 */
	public static void releaseSingleton()
	{
		try
		{
			if (singletonLock != null)
				singletonLock.release();
		}catch (IOException e) {

			System.out.println(e);
		}
		
		try {

			if (singletonChannel != null)
				singletonChannel.close();
		} catch (IOException e) {

			System.out.println(e);
		}
	}
	
	public static String getCurrentPid()
	{
		RuntimeMXBean rt = ManagementFactory.getRuntimeMXBean();
		// the runtime name has the form "pid@hostname"
		String runtimeName = rt.getName();
		// For example, "12345@host" gives "12345". A name with no '@' makes substring throw.
		return runtimeName.substring(0, runtimeName.indexOf("@"));
	}
}
