/*
 * Builds the General settings page: a grid with two read-only fields showing the device manager
 * binary path and the SDK data path, both taken from InstallDeviceInfo. Both validity checks
 * return true, so isPageValueValidate always returns true. Registered listeners are stored in a
 * list, and no code in this class notifies them.
 */
package org.ixvanix.device.manager.ui.diaglog;

import java.util.ArrayList;

import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.GridPane;
import javafx.scene.text.Text;

import org.ixvanix.device.manager.InstallDeviceInfo;
import org.ixvanix.device.manager.Messages;
import org.ixvanix.device.manager.controller.SettingsPageChangeListener;

/**
 * The class for settings property General page
 */
public class SettingsGeneralPropertyPage implements ISettingsPropertyPage {
	private GridPane gridPane;
	private TextField textFieldDeviceManagerPath;
	private TextField textFieldDataPath;
	private ArrayList<SettingsPageChangeListener> pageChangeListeners = new ArrayList<SettingsPageChangeListener>();

	public SettingsGeneralPropertyPage() {
		createContent();
	}

	private void createContent() {
		gridPane = new GridPane();
		gridPane.setPadding(new Insets(20, 10, 10, 10));
		gridPane.setHgap(5);
		gridPane.setVgap(5);

		Label labelDeviceManagerPath = new Label(Messages.SETTINGS_DIALOG_LABEL_DEVICE_MANAGER_PATH);
		labelDeviceManagerPath.setMinWidth(120);

		textFieldDeviceManagerPath = new TextField();
		textFieldDeviceManagerPath.setMinWidth(420);
		textFieldDeviceManagerPath.setText(InstallDeviceInfo.getToolDeviceBinPath());
		textFieldDeviceManagerPath.setEditable(false);
		// This empty Text takes row 2 under the first path field, the row where the Device page
		// shows its guide text.
		Text text = new Text();

		gridPane.add(labelDeviceManagerPath, 0, 1);
		gridPane.add(textFieldDeviceManagerPath, 1, 1);
		gridPane.add(text, 1, 2);

		Label labelDataPath = new Label(Messages.SETTINGS_DIALOG_LABEL_DATA_PATH);
		labelDataPath.setMinWidth(120);

		textFieldDataPath = new TextField();
		textFieldDataPath.setMinWidth(420);
		textFieldDataPath.setText(InstallDeviceInfo.getTizenSDKDataPath());
		textFieldDataPath.setEditable(false);

		// Row 6 matches the row used for the second field on the Device page.
		gridPane.add(labelDataPath, 0, 6);
		gridPane.add(textFieldDataPath, 1, 6);
	}

	// TODO - Check Valid Code
	private boolean isValidDeviceManagerPath() {
		return true;
	}

	// TODO - Check Valid Code
	private boolean isValidDataPath() {
		return true;
	}

	@Override
	public Node getNode() {
		return gridPane;
	}

	@Override
	public String getTitle() {
		return TAB_NAME_GENERAL;
	}

	@Override
	public String getDescription() {
		return TAB_NAME_GENERAL;
	}

	@Override
	public boolean isPageValueValidate() {
		// Both checks return true, so this page never keeps the dialog's OK button disabled.
		return isValidDeviceManagerPath() && isValidDataPath();
	}

	@Override
	public void addSettingsPageChangeListener(SettingsPageChangeListener listener) {
		pageChangeListeners.add(listener);
	}
}
