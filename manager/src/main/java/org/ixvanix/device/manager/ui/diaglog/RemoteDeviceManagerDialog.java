/*
 * Shows a table of remote devices with Add and Edit buttons that open
 * RemoteDeviceManagerSubDialog, which calls back into addDeviceInfo or modifyDeviceInfo here. The
 * row list is static, so every dialog instance shares it, and each construction merges the
 * bridge's current remote devices into it. isValid checks the name, the IPv4 address, the port and
 * that IP:PORT is not already listed, and shows an error box for the first check that fails.
 */
package org.ixvanix.device.manager.ui.diaglog;

import java.util.regex.Pattern;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.geometry.Insets;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;

import org.ixvanix.device.manager.Messages;
import org.ixvanix.device.manager.model.RemoteDeviceItem;
import org.ixvanix.sdblib.IDevice;
import org.ixvanix.sdblib.SmartDevelopmentBridge;

/**
 * Lists the remote devices with their connection toggles, and adds and edits them. The list holds
 * the bridge's remote devices and those added while the program runs.
 */
public class RemoteDeviceManagerDialog extends Dialog<String> {
	public static String LABEL_NAME = Messages.Remote_Device_Manager_Label_Name;
	public static String LABEL_IP = Messages.Remote_Device_Manager_Label_Ip;
	public static String LABEL_PORT = Messages.Remote_Device_Manager_Label_Port;
	public static String LABEL_CONNECTION = Messages.Remote_Device_Manager_Label_Connection;

	private static final Pattern IP_V4 = Pattern
			.compile("^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

	/**
	 * Being static, the rows survive closing the dialog and are seen by the next one.
	 */
	private static final ObservableList<RemoteDeviceItem> remoteDevices = FXCollections.observableArrayList();

	private final RemoteDeviceTableView tableView = new RemoteDeviceTableView();

	public RemoteDeviceManagerDialog() {
		setTitle(Messages.REMOTE_DEVICE_MANAGER_TITLE);
		addBridgeDevices();

		Button addButton = new Button(Messages.REMOTE_DEVICE_MANAGER_ADD_DEVICE_BUTTON_TOOLTIP);
		addButton.setOnAction(event -> new RemoteDeviceManagerSubDialog(this, true));
		Button editButton = new Button(Messages.REMOTE_DEVICE_MANAGER_EDIT_DEVICE_BUTTON_TOOLTIP);
		editButton.setOnAction(event -> new RemoteDeviceManagerSubDialog(this, false));
		// Edit is disabled while no row is selected, which keeps modifyDeviceInfo from running
		// without a selection in normal use.
		editButton.disableProperty().bind(tableView.getSelectionModel().selectedItemProperty().isNull());

		tableView.setItems(remoteDevices);
		tableView.setPlaceholder(new Label(Messages.REMOTE_DEVICE_MANAGER_EMPTY_MESSAGE));
		tableView.setPrefSize(560, 260);
		VBox content = new VBox(8, new HBox(8, addButton, editButton), tableView);
		content.setPadding(new Insets(10));
		getDialogPane().setContent(content);
		getDialogPane().getButtonTypes().add(ButtonType.CLOSE);
	}

	private static void addBridgeDevices() {
		if (SmartDevelopmentBridge.getBridge() == null) {
			return;
		}
		for (IDevice device : SmartDevelopmentBridge.getBridge().getDevices()) {
			String[] ipPort = device.getSerialNumber().split(":");
			if (!device.isRemote() || ipPort.length != 2) {
				continue;
			}
			// Passing null as the row to skip makes every row count.
			int listed = indexOf(ipPort[0], ipPort[1], null);
			if (listed < 0) {
				remoteDevices.add(new RemoteDeviceItem(device.getDeviceName(), ipPort[0], ipPort[1], device.isOnline()));
			} else {
				// a listed row takes its connection from the bridge as it is now
				remoteDevices.get(listed).setConnectionProperty(device.isOnline());
			}
		}
	}

	/** The row of IP:PORT, other than the given one; -1 when there is none. */
	private static int indexOf(String ip, String port, RemoteDeviceItem except) {
		for (int i = 0; i < remoteDevices.size(); i++) {
			RemoteDeviceItem item = remoteDevices.get(i);
			// The reference comparison skips only the row being edited, so saving it with its own
			// IP:PORT is not a duplicate.
			if (item != except && item.ipProperty().get().equals(ip) && item.portProperty().get().equals(port)) {
				return i;
			}
		}
		return -1;
	}

	public RemoteDeviceItem getSelectedRemoteDeviceItem() {
		return tableView.getSelectionModel().getSelectedItem();
	}

	/**
	 * Adds the device; false, after saying why, when a value is wrong or IP:PORT is listed already.
	 */
	public boolean addDeviceInfo(String name, String ip, String port) {
		if (!isValid(name, ip, port, null)) {
			return false;
		}
		// New rows start marked as not connected.
		remoteDevices.add(new RemoteDeviceItem(name, ip, port, false));
		return true;
	}

	/**
	 * Changes the selected device; false, after saying why, when a value is wrong or another row
	 * has IP:PORT.
	 */
	public boolean modifyDeviceInfo(String name, String ip, String port) {
		RemoteDeviceItem item = getSelectedRemoteDeviceItem();
		// Passing the selected item lets it keep its own IP:PORT while still clashing with any
		// other row.
		if (item == null || !isValid(name, ip, port, item)) {
			return false;
		}
		item.nameProperty().set(name);
		item.ipProperty().set(ip);
		item.portProperty().set(port);
		return true;
	}

	private static boolean isValid(String name, String ip, String port, RemoteDeviceItem except) {
		if (name == null || name.trim().isEmpty()) {
			FileDialogUtils.remoteAddDeviceEmptyNameErrorMessage();
			return false;
		}
		if (ip == null || !IP_V4.matcher(ip).matches()) {
			FileDialogUtils.remoteAddDeviceInvalidIpErrorMessage(ip);
			return false;
		}
		// The digit pattern runs first, so parseInt cannot throw or overflow; then the range check
		// rejects "0" and "70000", while "080" passes as 80. An empty string fails the pattern.
		if (port == null || !port.matches("\\d{1,5}") || Integer.parseInt(port) < 1 || Integer.parseInt(port) > 65535) {
			FileDialogUtils.remoteAddDeviceInvalidPortErrorMessage(port);
			return false;
		}
		// The duplicate check comes last, so it only runs on well-formed values.
		if (indexOf(ip, port, except) >= 0) {
			FileDialogUtils.remoteAddDeviceErrorMessage(ip + ":" + port);
			return false;
		}
		return true;
	}
}
