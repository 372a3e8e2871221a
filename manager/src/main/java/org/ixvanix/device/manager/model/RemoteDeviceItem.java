/*
 * Row model for a remote device entry. Name, address, port and a connection flag are observable
 * properties for table binding, while the running, connected and hover states are plain booleans.
 * The connection property and the isConnect field are separate: setConnectionProperty updates only
 * the observable value and setConnect only the plain field, so code that needs both to agree must
 * call both.
 */
package org.ixvanix.device.manager.model;

import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;

public class RemoteDeviceItem implements Cloneable {
	private final SimpleStringProperty name = new SimpleStringProperty("");
	private final SimpleStringProperty ip = new SimpleStringProperty("");
	private final SimpleStringProperty port = new SimpleStringProperty("");
	private final SimpleObjectProperty<Boolean> connection = new SimpleObjectProperty<Boolean>(false);
	/**
	 * These three flags start false and fire no change events, so a view bound to this item is not
	 * told when they change.
	 */
	private boolean isRunning = false;
	private boolean isConnect = false;
	private boolean isHover = false;


	public RemoteDeviceItem(String name, String ip, String port, Boolean connection) {
		this.name.set(name);
		this.ip.set(ip);
		this.port.set(port);
		this.connection.set(connection);
	}

	public SimpleStringProperty nameProperty() {
		return name;
	}

	public SimpleStringProperty ipProperty() {
		return ip;
	}

	public SimpleStringProperty portProperty() {
		return port;
	}

	public SimpleObjectProperty<Boolean> connectionProperty() {
		return connection;
	}

	public void setConnectionProperty(boolean isConnect) {
		this.connection.set(isConnect);
	}

	public boolean isRunning() {
		return isRunning;
	}

	public void setRunning(boolean isRunning) {
		this.isRunning = isRunning;
	}

	public boolean isConnect() {
		return isConnect;
	}

	public void setConnect(boolean isConnect) {
		this.isConnect = isConnect;
	}

	public boolean isHover() {
		return isHover;
	}

	public void setHover(boolean isHover) {
		this.isHover = isHover;
	}
}
