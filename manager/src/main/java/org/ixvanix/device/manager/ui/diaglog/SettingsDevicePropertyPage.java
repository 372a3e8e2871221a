/*
 * Builds the Device settings page: a grid with an editable connection timeout field, pre-filled
 * from the SettingsPageInfo singleton, and a read-only terminal path field. Each change to the
 * timeout text first notifies every registered page listener and then re-checks the text. The
 * guide line below the field turns black with the guide message when the text is valid, or red
 * with an error when it is not. The owning dialog reads the raw text through getTimeout and the
 * page's validity through isPageValueValidate.
 */
package org.ixvanix.device.manager.ui.diaglog;

import java.util.ArrayList;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.GridPane;
import javafx.scene.paint.Color;
import javafx.scene.text.Text;

import org.ixvanix.device.manager.InstallDeviceInfo;
import org.ixvanix.device.manager.Messages;
import org.ixvanix.device.manager.controller.SettingsPageChangeListener;
import org.ixvanix.device.manager.data.SettingsPageInfo;

/**
 * The class for settings property Device page
 */
public class SettingsDevicePropertyPage implements ISettingsPropertyPage {
	private GridPane gridPane;
	private TextField textFieldTimeout;
	private Text textTimeout;
	private TextField textFieldTerminalPath;
	private ArrayList<SettingsPageChangeListener> pageChangeListeners = new ArrayList<SettingsPageChangeListener>();

	public SettingsDevicePropertyPage() {
		// The content must exist before the listener is attached, because addChangeListener hooks
		// the textFieldTimeout created here.
		createContent();
		addChangeListener();
	}

	private void createContent() {
		gridPane = new GridPane();
		gridPane.setPadding(new Insets(20, 10, 10, 10));
		gridPane.setHgap(5);
		gridPane.setVgap(5);

		Label labelTimeout = new Label(Messages.SETTINGS_DIALOG_LABEL_TIMEOUT);
		labelTimeout.setMinWidth(90);

		textFieldTimeout = new TextField();
		textFieldTimeout.setMinWidth(450);
		// The initial text is set before any listener is attached, so this first value notifies no
		// page listener.
		textFieldTimeout.setText(Integer.toString(SettingsPageInfo.getInstance().getConnectionTimeout()));
		textFieldTimeout.setEditable(true);

		textTimeout = new Text();
		textTimeout.setText(Messages.SETTINGS_DIALOG_TIMOUT_GUIDE_MESSAGE);

		gridPane.add(labelTimeout, 0, 1);
		gridPane.add(textFieldTimeout, 1, 1);
		gridPane.add(textTimeout, 1, 2);

		Label labelTerminalPath = new Label(Messages.SETTINGS_DIALOG_LABEL_TERMINAL_PATH);
		labelTerminalPath.setMinWidth(80);

		textFieldTerminalPath = new TextField();
		textFieldTerminalPath.setMinWidth(450);
		textFieldTerminalPath.setText(InstallDeviceInfo.getTerminalDefaultPath());
		// The terminal path is shown only for display. It cannot be edited and has no listener.
		textFieldTerminalPath.setEditable(false);

		gridPane.add(labelTerminalPath, 0, 6);
		gridPane.add(textFieldTerminalPath, 1, 6);
	}

	private void addChangeListener() {
		textFieldTimeout.textProperty().addListener(
				new ChangeListener<String>() {
					@Override
					public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
						// Listeners run before the validity check, so a listener that asks
						// isPageValueValidate already sees the new text, because the property
						// holds it when changed is called.
						if (newValue != null) {
							for (SettingsPageChangeListener listener : pageChangeListeners) {
								listener.pageValueChanged();
							}

							if (isValidTimeout()) {
								textTimeout.setText(Messages.SETTINGS_DIALOG_TIMOUT_GUIDE_MESSAGE);
								textTimeout.setFill(Color.BLACK);
							} else {
								textTimeout.setText(Messages.SETTINGS_DIALOG_INVALID_TIMOUT_MESSAGE);
								textTimeout.setFill(Color.RED);
							}
						}
					}
				});
	}

	/**
	 * Any parse failure counts as invalid: empty text, "abc" or "99999999999", which overflows
	 * int, all return false. Text that parses, such as "30", is then range-checked by
	 * SettingsPageInfo.
	 */
	private boolean isValidTimeout() {
		try {
			int timeout = Integer.parseInt(textFieldTimeout.getText());
			return SettingsPageInfo.getInstance().isValidTimeout(timeout);
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Returns the raw, unchecked text. Callers should confirm isPageValueValidate first before
	 * parsing it.
	 */
	public String getTimeout() {
		return textFieldTimeout.getText();
	}

	@Override
	public Node getNode() {
		return gridPane;
	}

	@Override
	public String getTitle() {
		return TAB_NAME_DEVICE;
	}

	@Override
	public String getDescription() {
		return TAB_NAME_DEVICE;
	}

	@Override
	public boolean isPageValueValidate() {
		return isValidTimeout();
	}

	@Override
	public void addSettingsPageChangeListener(SettingsPageChangeListener listener) {
		pageChangeListeners.add(listener);
	}
}
