/*
 * Puts a toggle in each non-empty row of the remote device table and, on a click, connects or
 * disconnects that row's ip:port in the background. The toggle stays disabled and the row stays
 * marked as running until the result comes back on the FX thread, which then shows the state that
 * resulted.
 */
package org.ixvanix.device.manager.controller;

import javafx.application.Platform;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.ToggleButton;
import javafx.scene.image.ImageView;
import javafx.util.Callback;

import org.ixvanix.device.manager.model.RemoteDeviceItem;
import org.ixvanix.device.manager.resources.ImageKind;
import org.ixvanix.device.manager.resources.Images;
import org.ixvanix.device.manager.resources.SimpleExecutor;

/**
 * The connection cell of a remote device row: a toggle that connects or disconnects that device.
 */
public class RemoteConnectionCell extends TableCell<RemoteDeviceItem, String> {
	private final ToggleButton toggle = new ToggleButton();

	public static Callback<TableColumn<RemoteDeviceItem, String>, TableCell<RemoteDeviceItem, String>> extractor() {
		// Each cell gets its own toggle; the returned callback is suited to setCellFactory.
		return column -> new RemoteConnectionCell();
	}

	private RemoteConnectionCell() {
		toggle.setOnAction(event -> {
			RemoteDeviceItem item = getTableRow().getItem();
			// After the click, isSelected holds the requested state: true asks to connect.
			boolean connect = toggle.isSelected();
			String ipPort = item.ipProperty().get() + ":" + item.portProperty().get();
			toggle.setDisable(true);
			item.setRunning(true);
			// The connect call runs off the FX thread so the UI does not block; all UI updates go
			// back through runLater.
			SimpleExecutor.asynExecute(() -> {
				boolean done = RemoteDeviceConnectController.connect(ipPort, connect);
				Platform.runLater(() -> {
					item.setRunning(false);
					// With connect true, done true shows connected; with connect false, done true
					// shows disconnected; a failed request shows the opposite of what was asked.
					showConnection(item, done == connect);
					toggle.setDisable(false);
				});
				return done;
			});
		});
	}

	private void showConnection(RemoteDeviceItem item, boolean connected) {
		item.setConnect(connected);
		item.setConnectionProperty(connected);
		toggle.setSelected(connected);
		toggle.setGraphic(new ImageView(Images.get(connected ? ImageKind.TOGGLE_ON : ImageKind.TOGGLE_OFF)));
	}

	@Override
	protected void updateItem(String value, boolean empty) {
		super.updateItem(value, empty);
		// The cell's string value is not used; the state comes from the row's item.
		RemoteDeviceItem item = getTableRow() == null ? null : getTableRow().getItem();
		if (empty || item == null) {
			setGraphic(null);
		} else {
			// Toggle state and icon are rebuilt from the item each time the cell is reused for a
			// row.
			showConnection(item, item.connectionProperty().get());
			setGraphic(toggle);
		}
	}
}
