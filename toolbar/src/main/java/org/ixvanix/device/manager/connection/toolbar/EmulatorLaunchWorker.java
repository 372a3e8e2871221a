/*
 * Waits, as a Runnable, for an emulator's device to appear on its DeviceDescriptor and then finish
 * booting, polling with 5 s blocking waits and reporting progress to a monitor. run loops until
 * the device reports booting done, 300 s of counted waiting pass, or cancellation is seen, and
 * keeps the outcome in exitCode and finished. Callers then read isFinished, which turns a timeout
 * or a cancel into a CoreException, and can stop the loop early with finish.
 */
package org.ixvanix.device.manager.connection.toolbar;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.ixvanix.sdblib.IDevice;

public class EmulatorLaunchWorker implements Runnable {
	
	private Logger logger = LoggerFactory.getLogger(EmulatorLaunchWorker.class);
	
	private DeviceDescriptor deviceDescriptor;
	
	private IProgressMonitor monitor;
	
	private static final int WAIT_INTERVAL_SEC = 5;
	
	private static final int WAIT_TOTAL_SEC = 300;
	
	private boolean finished = false;
	
	private static final int EXIT_OK = 0;
	
	private static final int EXIT_TIMEOUT = 1;
	
	private static final int EXIT_CANCELED = 2;
	
	private int exitCode = EXIT_OK;
	
	public EmulatorLaunchWorker(DeviceDescriptor deviceDescriptor) {
		this.deviceDescriptor = deviceDescriptor;
	}
	
	/**
	 * run reads this monitor for progress and cancellation on every poll, so it must be set
	 * through this constructor before run is called.
	 */
	public EmulatorLaunchWorker(DeviceDescriptor deviceDescriptor, IProgressMonitor monitor) {
		this(deviceDescriptor);
		this.monitor = monitor;
	}

	@Override
	public void run() {		
		
		IProgressMonitor submonitor = new SubProgressMonitor(monitor, 10);
		submonitor.subTask(String.format("Starting a emulator (%s)....", deviceDescriptor.getSerialId()));
		
		int currentWorkTime = 0;
		IDevice iDevice = null;
		
		boolean isTimeoutOccurred = false;
		
		while(!finished) {	
			// Skips a progress tick whenever the counted time is a multiple of 30: for example, no
			// tick at 0, 30 or 60 s, but one at 5 s.
			if(currentWorkTime % 30 != 0) {
				monitor.worked(1);
			}
			// 300 s at 5 s per poll that finds no device or one still booting allows at most 60
			// polls. A failed boot query adds 10 s instead.
			if(currentWorkTime >= WAIT_TOTAL_SEC) {
				logger.error("Timeout to wait for emulator booting done");
				exitCode = EXIT_TIMEOUT;
				break;
			}
			// Cancellation is recorded here, but the current poll still runs before the loop ends.
			if(monitor.isCanceled()) {
				finished = true;
				exitCode = EXIT_CANCELED;
			}
			// Blocks for up to 5 s, or less if notifyIDeviceCreated wakes it, then returns
			// whatever device is set, possibly null.
			iDevice = deviceDescriptor.getIDevice(true, WAIT_INTERVAL_SEC * 1000);
			if(iDevice == null) {
				currentWorkTime += WAIT_INTERVAL_SEC;
				continue;
			}
			// After a failed boot query, the next poll that finds a device ends the loop as
			// finished without querying again, and leaves exitCode unchanged.
			if(isTimeoutOccurred) {
				finished = true;
				break;
			}
			try {
				if(iDevice.isBootingDone()){
					finished = true;
					logger.error("Emulator has been booted up: " + deviceDescriptor.getSerialId());
					exitCode = EXIT_OK;
					break;
				}
				currentWorkTime += WAIT_INTERVAL_SEC;
			} catch (Exception e) {
				// if a timeout is occurred on command execution. We give a last time to check a 
				// emulator state and just checks the system is not frozen.
				logger.error(String.format("Timeout occurred to get (%s) booting done msg: %s", 
						iDevice.getSerialNumber(), e.getMessage()));
				currentWorkTime += 10;
				isTimeoutOccurred = true;
			}
		}
	}

	public DeviceDescriptor getDeviceDescriptor() {
		return deviceDescriptor;
	}

	public boolean isFinished() throws CoreException {
		switch(exitCode) {
		case EXIT_TIMEOUT:
			throw new CoreException(new Status(IStatus.ERROR, 
					"org.ixvanix.device.manager.connection", Messages.ExceptionTimeoutOperation));
		case EXIT_CANCELED:
			throw new CoreException(new Status(IStatus.ERROR, 
					"org.ixvanix.device.manager.connection", Messages.ExceptionCancleOperation));
		default:
			return finished;
		}
	}

	public void finish() {
		finished  = true;
	}

}
