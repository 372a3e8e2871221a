package org.ixvanix.device.manager.connection.toolbar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.ixvanix.sdblib.IDevice;

/**
 * Orders descriptors by item group only, so two descriptors in the same group compare as 0.
 */
public class DeviceDescriptor implements Comparable<DeviceDescriptor> {
	
	private Logger logger = LoggerFactory.getLogger(DeviceDescriptor.class);
	
	private String serialId;
	
	private int deviceType;
	
	private int deviceState;	
	
	private IDevice	device;
	
	private String descriptorName;
	
	private String tooltipName;
	
	public DeviceDescriptor(String serialId) {
		this.serialId = serialId;
		// Every new descriptor starts offline, and its type stays 0 until setDeviceType is called.
		this.deviceState = DeviceDescriptorConstant.STATE_OFFLINE;
	}
	
	public DeviceDescriptor(String serialId, String descriptorName) {
		this(serialId);
		this.descriptorName = descriptorName;
	}
	
	public DeviceDescriptor(String serialId, IDevice device) {
		this(serialId);
		this.device = device;
	}
	
	public void setIDevice(IDevice iDevice) {
		this.device = iDevice;
	}
	
	/**
	 * @return the iDevice for this descriptor. If it is just created, null is 
	 * returned and the iDevice should be set using below method.
	 * @see #setIDevice(IDevice)
	 */
	public IDevice getIDevice() {
		return this.device;
	}
	
	/**
	 * @return the serial id. It should never be null.
	 */
	public String getSerialId() {
		return this.serialId;
	}
	
	public void setSerialId(String serialId) {
		this.serialId = serialId;
	}
	
	@Override
	public int compareTo(DeviceDescriptor object) {
		return Integer.compare(getItemGroup(this.deviceType), getItemGroup(object.deviceType));
	}
	
	/**
	 * Maps a type to its sort group: local devices 1, local emulators 2, remote devices and
	 * emulators 3. Any other type, including the unset 0, gets 0 and sorts first.
	 */
	private int getItemGroup(int deviceType) {
		if(deviceType == DeviceDescriptorConstant.LOCAL_DEVICE) {
			return 1;			
		} else if (deviceType == DeviceDescriptorConstant.LOCAL_EMULATOR) {
			return 2;
		} else if ( deviceType == DeviceDescriptorConstant.REMOTE_DEVICE || 
				deviceType == DeviceDescriptorConstant.REMOTE_EMULATOR) {
			return 3;
		} else {
			return 0;
		}	
	}
	
	public String getDescriptorName() {
		return descriptorName;
	}

	public void setDescriptorName(String descriptorName) {
		this.descriptorName = descriptorName;
	}
	
	public int getDeviceState() {
		return deviceState;
	}

	public void setDeviceState(int deviceState) {
		this.deviceState = deviceState;
	}
	
	public int getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}
	
	/**
	 *  Invoked when iDevice is created; wakes up a thread waiting in
	 *  {@link #getIDevice(boolean, int)}.
	 */
	public void notifyIDeviceCreated() {
		// notify wakes only one thread blocked in getIDevice(boolean, int) on this descriptor.
		synchronized (this) {
			this.notify();
		}
	}
	
	/**
	 *  If <code>isBlocking</code> is true, it waits up to
	 *  <code>waitTimeout</code> milli-seconds or until notified
	 *  before returning the device.
	 *  @param isBlocking if blocking or not
	 *  @param waitTimeout the time to wait (ms)
	 *  @return the iDevice, possibly null
	 */
	public IDevice getIDevice(boolean isBlocking, int waitTimeout) {
		if (!isBlocking) {
			return this.getIDevice();
		}
		// The wait always lasts the full timeout unless it is notified, even if the device is
		// already set. An interrupt ends the wait early and returns whatever device is set by
		// then, possibly null.
		synchronized (this) {
			try {
				this.wait(waitTimeout);
			} catch (InterruptedException e) {
				logger.error("It is interrupted before main thread invokes: ", e);
			}
		}		
		return this.device;
	}

	public String getTooltipName() {
		return tooltipName;
	}

	public void setTooltipName(String tooltipName) {
		this.tooltipName = tooltipName;
	}

}
