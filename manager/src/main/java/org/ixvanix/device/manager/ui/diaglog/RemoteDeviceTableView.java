/*
 * Builds the remote device table as a TableView whose four columns each read an observable
 * property from the row's RemoteDeviceItem, so the table shows that item's current value. Each
 * column's preferred width follows a fixed fraction of the table's own width and is held between
 * its minimum and maximum. All columns are centered through inline CSS and cannot be sorted or
 * edited. The connection column is also drawn by cells from RemoteConnectionCell.
 */
package org.ixvanix.device.manager.ui.diaglog;

import javafx.beans.value.ObservableValue;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableColumn.CellDataFeatures;
import javafx.scene.control.TableView;
import javafx.util.Callback;

import org.ixvanix.device.manager.controller.RemoteConnectionCell;
import org.ixvanix.device.manager.model.RemoteDeviceItem;

/**
 * The Class representing the Remote Device table view
 */
public class RemoteDeviceTableView extends TableView<RemoteDeviceItem> {

	private TableColumn<RemoteDeviceItem, String> name = new TableColumn<RemoteDeviceItem, String>(RemoteDeviceManagerDialog.LABEL_NAME);
	private TableColumn<RemoteDeviceItem, String> ip = new TableColumn<RemoteDeviceItem, String>(RemoteDeviceManagerDialog.LABEL_IP);
	private TableColumn<RemoteDeviceItem, String> port = new TableColumn<RemoteDeviceItem, String>(RemoteDeviceManagerDialog.LABEL_PORT);
	private TableColumn<RemoteDeviceItem, String> connection = new TableColumn<RemoteDeviceItem, String>(
			RemoteDeviceManagerDialog.LABEL_CONNECTION);
	/**
	 * Inline CSS shared by all four columns so that their cell content is centered.
	 */
	private static final String FX_ALIGNMENT_CENTER = "-fx-alignment: CENTER;";

	public RemoteDeviceTableView() {
		// Each factory returns the row item's own property rather than a copy of its value, so the
		// cell refreshes whenever that property changes.
		name.setCellValueFactory(new Callback<CellDataFeatures<RemoteDeviceItem, String>, ObservableValue<String>>() {
			@Override
			public ObservableValue<String> call(CellDataFeatures<RemoteDeviceItem, String> param) {
				return param.getValue().nameProperty();
			}
		});

		ip.setCellValueFactory(new Callback<CellDataFeatures<RemoteDeviceItem, String>, ObservableValue<String>>() {
			@Override
			public ObservableValue<String> call(CellDataFeatures<RemoteDeviceItem, String> param) {
				return param.getValue().ipProperty();
			}
		});

		port.setCellValueFactory(new Callback<CellDataFeatures<RemoteDeviceItem, String>, ObservableValue<String>>() {
			@Override
			public ObservableValue<String> call(CellDataFeatures<RemoteDeviceItem, String> param) {
				return param.getValue().portProperty();
			}
		});

		connection.setCellValueFactory(new Callback<CellDataFeatures<RemoteDeviceItem, String>, ObservableValue<String>>() {
			@Override
			public ObservableValue<String> call(CellDataFeatures<RemoteDeviceItem, String> param) {
				return param.getValue().portProperty();
			}
		});
		// The value factory supplies the data, and this cell factory decides how each connection
		// cell is drawn.
		connection.setCellFactory(RemoteConnectionCell.extractor());

		name.setMinWidth(80);
		name.setMaxWidth(90);
		name.setSortable(false);
		name.setEditable(false);
		// The preferred width follows the table width but is clamped by the min and max set above:
		// at a width of 500 it is 0.15 * 500 = 75, raised to 80; at 800 it is 120, lowered to 90.
		name.prefWidthProperty().bind(this.widthProperty().multiply(0.15));
		name.setStyle(FX_ALIGNMENT_CENTER);

		ip.setMinWidth(110);
		ip.setMaxWidth(120);
		ip.setSortable(false);
		ip.setEditable(false);
		// At a table width of 400, 0.30 * 400 = 120 hits the max exactly; narrower tables push it
		// down toward the 110 floor.
		ip.prefWidthProperty().bind(this.widthProperty().multiply(0.30));
		ip.setStyle(FX_ALIGNMENT_CENTER);

		port.setMinWidth(80);
		port.setMaxWidth(90);
		port.setSortable(false);
		port.setEditable(false);
		port.prefWidthProperty().bind(this.widthProperty().multiply(0.15));
		port.setStyle(FX_ALIGNMENT_CENTER);
		
		// Unlike the other columns it has no max width, so it can grow with the table. The user
		// still cannot drag it, because it is not resizable.
		connection.setMinWidth(90);
		connection.setSortable(false);
		connection.setEditable(false);
		connection.prefWidthProperty().bind(this.widthProperty().multiply(0.26));
		connection.setStyle(FX_ALIGNMENT_CENTER);
		connection.setResizable(false);

		// Columns appear in the order they are added.
		this.getColumns().add(name);
		this.getColumns().add(ip);
		this.getColumns().add(port);
		this.getColumns().add(connection);
	}

}
