/*
 * Fills the main window's device table and file explorer once FXML has injected the controls, and
 * keeps a static handle to itself that getInstance returns. Rows are DeviceItems keyed by serial,
 * and updateDevice adds, refreshes or removes them. Selecting a row rebuilds the file tree for
 * that device through DeviceEventHandler. Both context menus are rebuilt each time they open, from
 * the current selection and connection state. Device actions go to DeviceEventHandler, and
 * extension entries found through ServiceLoader are added for matching profiles.
 */
package org.ixvanix.device.manager.controller;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.ServiceLoader;
import java.util.logging.Level;

import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.control.Button;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.Label;
import javafx.scene.control.MenuItem;
import javafx.scene.control.ProgressIndicator;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TreeItem;
import javafx.scene.control.TreeView;
import javafx.scene.image.ImageView;
import javafx.scene.input.ContextMenuEvent;

import org.ixvanix.device.manager.Messages;
import org.ixvanix.device.manager.data.DeviceDescriptor;
import org.ixvanix.device.manager.data.DeviceStateType;
import org.ixvanix.device.manager.extension.IDeviceContextMenu;
import org.ixvanix.device.manager.file.explorer.FileEntryTreeData;
import org.ixvanix.device.manager.logging.DeviceLogger;
import org.ixvanix.device.manager.model.DeviceEventHandler;
import org.ixvanix.device.manager.model.DeviceItem;
import org.ixvanix.device.manager.resources.Images;
import org.ixvanix.device.manager.ui.diaglog.ButtonType;
import org.ixvanix.device.manager.ui.diaglog.Dialog;
import org.ixvanix.device.manager.ui.diaglog.FileEntryPropertyDialog;
import org.ixvanix.device.manager.ui.diaglog.RemoteDeviceManagerDialog;
import org.ixvanix.device.manager.ui.diaglog.SettingsDialog;
import org.ixvanix.sdblib.IDevice;

/**
 * The main window: the device table, the file explorer of the selected device, the log view, and
 * the Remote Device Manager, Settings and About buttons.
 */
public class FXMLDeviceManagerController implements Initializable {
	/**
	 * Set in initialize, so it stays null until the FXML has been loaded, and a later load
	 * replaces it.
	 */
	private static FXMLDeviceManagerController instance;

	@FXML
	private Button remoteDeviceManagerButton;
	@FXML
	private Button settingsButton;
	@FXML
	private Button aboutButton;
	@FXML
	private ProgressIndicator progressIndicator;
	@FXML
	private TableView<DeviceItem> deviceTable;
	@FXML
	private TreeView<FileEntryTreeData> fileExplorer;

	/** Context entries that other code adds; each shows for devices of its profile. */
	private final List<IDeviceContextMenu> extensionMenus = new ArrayList<IDeviceContextMenu>();

	/**
	 * The main window that was loaded last, or null before one is.
	 */
	public static FXMLDeviceManagerController getInstance() {
		return instance;
	}

	@Override
	public void initialize(URL location, ResourceBundle resources) {
		instance = this;
		remoteDeviceManagerButton.setText(Messages.REMOTE_DEVICE_MANAGER_TITLE);
		settingsButton.setText(Messages.SETTINGS_DIALOG_TITLE);
		aboutButton.setText(Messages.ABOUT_DIALOG_TITLE);
		// The spinner is visible exactly while the handler's visibility flag is true.
		progressIndicator.visibleProperty().bind(DeviceEventHandler.getIsVisible());
		// Every IDeviceContextMenu implementation found on the classpath is loaded once, at
		// initialization, and kept for the window's lifetime.
		ServiceLoader.load(IDeviceContextMenu.class).forEach(extensionMenus::add);

		TableColumn<DeviceItem, DeviceItem> type = new TableColumn<DeviceItem, DeviceItem>("");
		// The type column passes the whole row item through, so its cell can pick the device icon.
		type.setCellValueFactory(features -> new SimpleObjectProperty<DeviceItem>(features.getValue()));
		type.setCellFactory(column -> new TableCell<DeviceItem, DeviceItem>() {
			@Override
			protected void updateItem(DeviceItem item, boolean empty) {
				super.updateItem(item, empty);
				// Empty cells must clear their graphic, or a reused cell would keep the icon of
				// its previous row.
				setGraphic(empty || item == null ? null : new ImageView(item.getDeviceTypeImageData().getIcon()));
			}
		});
		type.setPrefWidth(32);
		TableColumn<DeviceItem, String> name = new TableColumn<DeviceItem, String>(Messages.REMOTE_DEVICE_MANAGER_LABEL_NAME);
		name.setCellValueFactory(features -> features.getValue().nameProperty());
		TableColumn<DeviceItem, String> platform = new TableColumn<DeviceItem, String>("Platform");
		platform.setCellValueFactory(features -> features.getValue().platformProperty());
		TableColumn<DeviceItem, String> serial = new TableColumn<DeviceItem, String>("Serial");
		// Shows the port, which updateDevice also matches against the bridge's serial number;
		// because it is wrapped in a fresh property, later changes are not observed.
		serial.setCellValueFactory(features -> new SimpleStringProperty(features.getValue().getPort()));
		TableColumn<DeviceItem, String> state = new TableColumn<DeviceItem, String>("State");
		state.setCellValueFactory(features -> features.getValue().connectProperty());
		deviceTable.getColumns().add(type);
		deviceTable.getColumns().add(name);
		deviceTable.getColumns().add(platform);
		deviceTable.getColumns().add(serial);
		deviceTable.getColumns().add(state);
		deviceTable.setPlaceholder(new Label(Messages.DEVICE_TABLE_EMPTY_MESSAGE));
		// The constrained policy shares the table width among the columns instead of scrolling
		// horizontally.
		deviceTable.setColumnResizePolicy(TableView.CONSTRAINED_RESIZE_POLICY);

		// The entries are made for the device at the moment the menu is asked for
		ContextMenu deviceMenu = new ContextMenu();
		// The filter runs before the menu shows, so its entries match the selection and connection
		// state at that moment.
		deviceTable.addEventFilter(ContextMenuEvent.CONTEXT_MENU_REQUESTED,
				event -> deviceMenu.getItems().setAll(createDeviceMenuItems(getSelectedDevice())));
		deviceTable.setContextMenu(deviceMenu);
		// Every selection change, including clearing the selection, rebuilds the file tree.
		deviceTable.getSelectionModel().selectedItemProperty()
				.addListener((observable, was, selected) -> showFileExplorer(selected));

		ContextMenu fileMenu = new ContextMenu();
		fileExplorer.addEventFilter(ContextMenuEvent.CONTEXT_MENU_REQUESTED,
				event -> fileMenu.getItems().setAll(createFileMenuItems()));
		fileExplorer.setContextMenu(fileMenu);
	}

	public DeviceItem getSelectedDevice() {
		return deviceTable.getSelectionModel().getSelectedItem();
	}

	/**
	 * Shows the device as the bridge has it now; a device that is gone leaves the table. The
	 * selected device's file explorer is shown again, empty when it is offline.
	 */
	public void updateDevice(IDevice device, boolean present) {
		// If several rows share the serial, the last one found is used.
		DeviceItem item = null;
		for (DeviceItem row : deviceTable.getItems()) {
			if (row.getPort().equals(device.getSerialNumber())) {
				item = row;
			}
		}
		// A departed device with no row leaves the table unchanged, since there is no null entry
		// for remove to find.
		if (!present) {
			deviceTable.getItems().remove(item);
		} else if (item == null) {
			deviceTable.getItems().add(new DeviceItem(new DeviceDescriptor(device)));
		} else {
			// The existing row object is kept, so the selection survives; only its descriptor is
			// replaced.
			item.setValue(new DeviceDescriptor(device));
			// This is a reference check: only the selected row's tree is rebuilt, e.g. it empties
			// when that device goes offline.
			if (item == getSelectedDevice()) {
				showFileExplorer(item);
			}
		}
	}

	private List<MenuItem> createDeviceMenuItems(DeviceItem item) {
		List<MenuItem> items = new ArrayList<MenuItem>();
		if (item == null) {
			return items;
		}
		// Any state other than ONLINE, compared by enum name, counts as offline and disables the
		// actions that need the device.
		boolean offline = !DeviceStateType.ONLINE.name().equals(item.getConnect());
		items.add(menuItem(Messages.Device_Table_Context_Menu_Label_Install_App, offline,
				event -> DeviceEventHandler.appInstallToDevice(item)));
		items.add(menuItem(Messages.Device_Table_Context_Menu_Label_Add_Log_Tab, offline,
				event -> DeviceEventHandler.addLogTab(item)));
		// Deleting log tabs does not need the device, so this entry is never disabled.
		items.add(menuItem(Messages.Device_Table_Context_Menu_Label_Delete_Log_Tab, false,
				event -> DeviceEventHandler.deleteLogTabs(item)));
		if (item.getDeviceType().isRemoteDevice()) {
			// Connect is enabled only while the device is offline, and Disconnect only while it is
			// online.
			items.add(menuItem(Messages.Device_Table_Context_Menu_Label_Connect, !offline,
					event -> DeviceEventHandler.connectRemoteDevice(item)));
			items.add(menuItem(Messages.Device_Table_Context_Menu_Label_Disconnet, offline,
					event -> DeviceEventHandler.disConnectRemoteDevice(item)));
		}
		items.add(menuItem(Messages.Device_Table_Context_Menu_Label_DUID, offline,
				event -> DeviceEventHandler.showDUID(item)));
		for (IDeviceContextMenu extension : extensionMenus) {
			// An extension is shown when its profile type name equals the device's profile,
			// ignoring case, e.g. type MOBILE matches profile mobile.
			if (extension.getDeviceProfileType().name().equalsIgnoreCase(item.getProfile())) {
				items.add(menuItem(extension.getLabel(), offline,
						event -> extension.run(item.getDeviceDescriptor().getIDevice())));
			}
		}
		return items;
	}

	private List<MenuItem> createFileMenuItems() {
		List<MenuItem> items = new ArrayList<MenuItem>();
		TreeItem<FileEntryTreeData> selected = fileExplorer.getSelectionModel().getSelectedItem();
		DeviceItem device = getSelectedDevice();
		// No entries are shown unless there is a selected device and a selected file node that
		// holds data.
		if (device == null || selected == null || selected.getValue() == null) {
			return items;
		}
		items.add(menuItem(Messages.Device_File_Context_menu_Label_Properties, false,
				event -> new FileEntryPropertyDialog(selected.getValue().getFileEntry()).showAndWait()));
		items.add(menuItem(Messages.Device_File_Context_menu_Label_Open_Shell, false,
				event -> DeviceEventHandler.openShell(device)));
		items.add(menuItem(Messages.Device_File_Context_menu_Label_Permit_To_Install, false,
				event -> DeviceEventHandler.permitToInstall(device)));
		return items;
	}

	private static MenuItem menuItem(String label, boolean disable,
			EventHandler<ActionEvent> action) {
		MenuItem item = new MenuItem(label);
		item.setDisable(disable);
		item.setOnAction(action);
		return item;
	}

	private void showFileExplorer(DeviceItem device) {
		// With no selection, or a device that is not online, the tree is left empty.
		if (device == null || !DeviceStateType.ONLINE.name().equals(device.getConnect())) {
			fileExplorer.setRoot(null);
			return;
		}
		FileEntryTreeData data = new FileEntryTreeData(device.getDeviceDescriptor());
		TreeItem<FileEntryTreeData> root = new TreeItem<FileEntryTreeData>(data, new ImageView(Images.get(data.getIcon())));
		fileExplorer.setRoot(root);
		// The root is set first, and DeviceEventHandler then fills it for the device.
		DeviceEventHandler.createFileExplorer(device, root);
	}

	@FXML
	public void openRemoteDeviceManager(ActionEvent event) {
		new RemoteDeviceManagerDialog().showAndWait();
	}

	@FXML
	public void openSettings(ActionEvent event) {
		new SettingsDialog().showAndWait();
	}

	@FXML
	public void openAbout(ActionEvent event) {
		Dialog<Void> about = new Dialog<Void>();
		about.setTitle(Messages.ABOUT_DIALOG_TITLE);
		about.setResizable(false);
		try {
			// The about content is loaded from the classpath on each open; if that fails, the
			// error is logged and no dialog is shown.
			about.getDialogPane().setContent(FXMLLoader.load(getClass().getResource("/view/AboutView.fxml")));
		} catch (IOException e) {
			DeviceLogger.getLogger().log(Level.WARNING, "Cannot load the about view", e);
			return;
		}
		about.getDialogPane().getButtonTypes().add(ButtonType.CLOSE);
		about.showAndWait();
	}
}
