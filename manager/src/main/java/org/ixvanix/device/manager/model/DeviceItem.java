/*
 * Wraps a DeviceDescriptor as a table row, with JavaFX string properties for name, platform,
 * serial id and connection state, plus an observable row state. The constructor calls setValue to
 * copy the descriptor's fields and then builds icon data from the descriptor's device type.
 * setValue can be called again later to refresh the same row from a newer descriptor, but it does
 * not rebuild the icon data. equals, hashCode and toString all rest on the serial id alone.
 */
package org.ixvanix.device.manager.model;

import java.text.SimpleDateFormat;
import java.util.Date;

import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;

import org.ixvanix.device.manager.data.DeviceDescriptor;
import org.ixvanix.device.manager.data.DeviceType;
import org.ixvanix.device.manager.resources.ROW_STATE;

public class DeviceItem implements Cloneable {
	private final SimpleStringProperty name = new SimpleStringProperty("");
	private final SimpleStringProperty platform = new SimpleStringProperty("");
	private final SimpleStringProperty port = new SimpleStringProperty("");
	private final SimpleStringProperty connect = new SimpleStringProperty("");
	/**
	 * Starts as NORMAL and changes only through setRowState or through the property returned by
	 * getRowState.
	 */
	private final SimpleObjectProperty<ROW_STATE> rowState = new SimpleObjectProperty<ROW_STATE>(ROW_STATE.NORMAL);

	private DeviceDescriptor deviceDesc;
	private DeviceTypeImageData deviceTypeImageData;
	private DeviceType deviceType;

	/**
	 * Two items are equal when their serial ids match, whatever their names, platforms or states.
	 * A null serial id is stored as an empty string, so two items without one compare equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof DeviceItem)) {
			return false;
		}
		DeviceItem item = (DeviceItem) obj;

		if (!port.get().equals(item.getPort())) {
			return false;
		}

		return true;
	}

	/**
	 * Hashes the serial id, so equal items always share a hash code.
	 */
	@Override
	public int hashCode() {
		return port.get().hashCode();
	}

	public DeviceItem(DeviceDescriptor deviceInfo) {
		setValue(deviceInfo);
		setProfileImageData(deviceInfo.getDeviceType());
	}

	/**
	 * Overwrites the stored descriptor, the device type and every text property.
	 * deviceTypeImageData keeps its earlier value, so when the device type changes the caller must
	 * also call setProfileImageData.
	 */
	public void setValue(DeviceDescriptor deviceInfo) {
		deviceDesc = deviceInfo;
		name.set(deviceInfo.getDeviceName());
		platform.set(deviceInfo.getPlatformName());
		// Maps a null serial id to an empty string, so equals, hashCode and toString never meet
		// null.
		port.set(deviceInfo.getSerialId() == null ? "" : deviceInfo.getSerialId());
		// The displayed connection text is the enum constant name of the descriptor's state.
		connect.set(deviceInfo.getDeviceStateType().name());
		deviceType = deviceInfo.getDeviceType();
	}

	public SimpleStringProperty connectProperty() {
		return connect;
	}

	public SimpleStringProperty nameProperty() {
		return name;
	}

	public SimpleStringProperty platformProperty() {
		return platform;
	}

	public String getConnect() {
		return connect.get();
	}

	public String getName() {
		return name.get();
	}

	public String getPlatform() {
		return platform.get();
	}

	public String getPort() {
		return port.get();
	}

	public SimpleObjectProperty<ROW_STATE> getRowState() {
		return rowState;
	}

	public String toString() {
		return port.get();
	}

	public String getPlatformTooltip() {
		return "platform tool tip";
	}

	public String getProfile() {
		return deviceDesc.getProfileName();
	}

	public DeviceDescriptor getDeviceDescriptor() {
		return deviceDesc;
	}

	public void setRowState(ROW_STATE state) {
		rowState.set(state);
	}

	public DeviceTypeImageData getDeviceTypeImageData() {
		return deviceTypeImageData;
	}

	public void setProfileImageData(DeviceTypeImageData deviceTypeImageData) {
		this.deviceTypeImageData = deviceTypeImageData;
	}

	public void setProfileImageData(DeviceType deviceType) {
		this.setProfileImageData(new DeviceTypeImageData(deviceType));
	}

	public DeviceType getDeviceType() {
		return deviceType;
	}

	public String getDateTooltip() {
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd HH:mm");

		return "Last modified: " + format.format(new Date());
	}

	/**
	 * For a serial id abc and a name phone, this returns "abc (phone)".
	 */
	public String getDisplayDeviceName() {
		/* Serial Id(Device name) */
		return getPort() + " (" + getName() + ")";
	}
}
